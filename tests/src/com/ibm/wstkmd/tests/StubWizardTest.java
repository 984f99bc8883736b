/*
 * Tests for the client stub wizards: each test builds a fresh Java project through Workbench,
 * opens a wizard by id from the new-wizard registry, fills the first page's text fields by
 * position, turns security off and presses Finish. It then checks the generated sources in the
 * package folder, any error boxes that Workbench.Dialog.finish recorded, and how many WS_RUNTIME
 * variable entries ended up on the raw classpath. Wizards can share dialog settings, so one
 * wizard's run can feed values into another wizard's fields.
 */
package com.ibm.wstkmd.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.Manifest;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.launching.JavaRuntime;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

/** The client stub wizards, run from the new-wizard registry in a Java project. */
public class StubWizardTest {

    /**
     * Wizard ids are this prefix plus a wizard name; generate takes just the name and adds the
     * prefix.
     */
    static final String WIZARDS = "com.ibm.wstkme.wsdlwizard.wizards.";

    static final String J2ME = WIZARDS + "J2MEStubCreationWizard";

    /** Fills the first page: source folder, package (left as it is when null) and WSDL. */
    static void fill(Workbench.Dialog dialog, String source, String pkg, String wsdl) {
        // Fields are taken by position in creation order from collect's depth-first walk: 0 is the
        // source folder, 1 the package, 2 the WSDL; an extra text field earlier on the page would
        // shift these indices.
        List<Text> texts = Workbench.texts(dialog);
        texts.get(0).setText(source);
        // A null package keeps whatever the page already shows; the SMF test relies on this
        // because its package field is hidden.
        if (pkg != null) {
            texts.get(1).setText(pkg);
        }
        texts.get(2).setText(wsdl);
        // Dispatching pending events lets the page's listeners validate before the caller reads
        // canFinish or presses Finish.
        Workbench.flush();
    }

    /** Runs a stub wizard on the WSDL with the given source folder and package, security off. */
    static Workbench.Dialog generate(String wizard, String source, String pkg, String wsdl) throws Exception {
        Workbench.Dialog dialog = Workbench.open(WIZARDS + wizard);
        List<Button> buttons = new ArrayList<Button>();
        // Every button labelled "Configure security" is unchecked by scanning, unlike
        // Workbench.button, which throws when none exists, so a page without that box still runs.
        Workbench.collect((Composite) dialog.getCurrentPage().getControl(), Button.class, buttons);
        for (Button b : buttons) {
            if (b.getText().equals("Configure security")) {
                Workbench.check(b, false);
            }
        }
        fill(dialog, source, pkg, wsdl);
        // While Finish runs, any message box opened over the dialog is closed and its title and
        // labels are added to dialog.errors for the caller to check.
        dialog.finish();
        return dialog;
    }

    static String read(IFile file) throws Exception {
        // Reads the whole file and decodes it with the charset the workspace reports for that
        // file.
        return new String(file.getContents().readAllBytes(), file.getCharset());
    }

    static int runtimeEntries(IJavaProject jp, String jar) throws Exception {
        int n = 0;
        for (IClasspathEntry e : jp.getRawClasspath()) {
            // Counting instead of testing presence lets a test catch a duplicate entry; for
            // example, two WCE runs must still give 1 for WebServicesWCE.jar.
            if (e.getEntryKind() == IClasspathEntry.CPE_VARIABLE && e.getPath().toString().equals("WS_RUNTIME/" + jar)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void j2meWizardWritesStubBeansAndMidlet() throws Exception {
        IJavaProject jp = Workbench.javaProject("j2me");
        Workbench.Dialog dialog = Workbench.open(J2ME);
        fill(dialog, "/j2me/src", "com.acme.quote", Workbench.data("StockQuote.wsdl"));
        // Security is set after fill; the sample MIDlet box must be on for StockQuote_Midlet.java
        // to appear.
        Workbench.check(Workbench.button(dialog, "Configure security"), false);
        Workbench.check(Workbench.button(dialog, "Generate a sample MIDlet"), true);
        assertTrue(dialog.canFinish());
        dialog.finish();
        // "[]" means no error box opened during Finish.
        assertEquals("[]", dialog.errors.toString());

        // The package com.acme.quote maps to nested folders under src.
        IFolder pkg = jp.getProject().getFolder("src/com/acme/quote");
        for (String f : new String[] { "StockQuotePortType.java", "StockQuote_Stub.java", "Quote.java",
                "StockQuote_Midlet.java" }) {
            assertTrue(f, pkg.getFile(f).exists());
        }
        assertEquals(1, runtimeEntries(jp, "WebServicesWME.jar"));
    }

    @Test
    public void firstPageKeepsFinishOffUntilSourceAndWsdlAreGiven() throws Exception {
        Workbench.javaProject("j2me");
        Workbench.Dialog dialog = Workbench.open(J2ME);
        Workbench.check(Workbench.button(dialog, "Configure security"), false);
        WizardPage page = (WizardPage) dialog.getCurrentPage();

        // Each fill sets all three fields, so each case leaves exactly one field at fault.
        fill(dialog, "/j2me/src", "com.acme", "");
        assertFalse(dialog.canFinish());
        assertEquals("The WSDL location must be specified.", page.getErrorMessage());

        fill(dialog, "", "com.acme", Workbench.data("StockQuote.wsdl"));
        assertFalse(dialog.canFinish());
        assertEquals("The source folder must be specified.", page.getErrorMessage());

        fill(dialog, "/j2me/src", ".com.acme", Workbench.data("StockQuote.wsdl"));
        assertFalse(dialog.canFinish());
        assertEquals("The package cannot start or end with a period.", page.getErrorMessage());
        dialog.close();
    }

    @Test
    public void wceWizardWritesJsr172StubsAndAddsItsRuntimeOnce() throws Exception {
        IJavaProject jp = Workbench.javaProject("wce");
        // Two runs into the same package check that regenerating raises no error and that the
        // runtime entry is not added twice.
        for (int run = 0; run < 2; run++) {
            Workbench.Dialog dialog = generate("WCEStubCreationWizard", "/wce/src", "com.acme.wce", Workbench.data("StockQuote.wsdl"));
            assertEquals("[]", dialog.errors.toString());
        }
        IFolder pkg = jp.getProject().getFolder("src/com/acme/wce");
        assertTrue(read(pkg.getFile("StockQuote_Stub.java")).contains("javax.xml.rpc.Stub"));
        assertTrue(pkg.getFile("StockQuotePortType.java").exists());
        // Unlike the J2ME wizard, WCE writes no MIDlet.
        assertFalse(pkg.getFile("StockQuote_Midlet.java").exists());
        assertEquals(1, runtimeEntries(jp, "WebServicesWCE.jar"));
    }

    @Test
    public void smfWizardUpdatesTheBundleManifest() throws Exception {
        IJavaProject jp = Workbench.javaProject("smf");
        IProject project = jp.getProject();
        // a bundle project whose source folder is the project itself, as SMF bundles are laid out
        jp.setRawClasspath(new IClasspathEntry[] { JavaCore.newSourceEntry(project.getFullPath()),
                JavaRuntime.getDefaultJREContainerEntry() }, project.getFullPath().append("bin"), null);
        // The wizard reads META-INF/MANIFEST.MF and writes its Import-Package and Export-Package
        // headers into it.
        project.getFolder("META-INF").create(true, true, null);
        String mf = "Manifest-Version: 1.0\nBundle-SymbolicName: smf\n";
        project.getFile("META-INF/MANIFEST.MF").create(new ByteArrayInputStream(mf.getBytes()), true, null);

        // another stub wizard leaves its package in the dialog settings; the hidden field must not take it
        Workbench.javaProject("other");
        generate("kSoapStubCreationWizard", "/other/src", "com.acme.other", Workbench.data("StockQuote.wsdl"));
        Workbench.Dialog dialog = Workbench.open(WIZARDS + "SMFStubCreationWizard");
        // Index 1 is the package field, which this wizard hides.
        assertFalse("no package choice", Workbench.texts(dialog).get(1).isVisible());
        // With the package left alone, the stub goes to com.example.stockquote, not the
        // com.acme.other that the kSoap run left behind.
        fill(dialog, "/smf", null, Workbench.data("StockQuote.wsdl"));
        dialog.finish();
        assertEquals("[]", dialog.errors.toString());

        assertTrue(project.getFile("com/example/stockquote/StockQuote_Stub.java").exists());
        Manifest manifest = new Manifest(project.getFile("META-INF/MANIFEST.MF").getContents());
        assertEquals("javax.xml.rpc", manifest.getMainAttributes().getValue("Import-Package"));
        assertEquals("com.example.stockquote", manifest.getMainAttributes().getValue("Export-Package"));
        // SMF stubs use the same WCE runtime jar.
        assertEquals(1, runtimeEntries(jp, "WebServicesWCE.jar"));
    }

    @Test
    public void kSoapWizardWritesAStubThatCallsThroughKSoap() throws Exception {
        IJavaProject jp = Workbench.javaProject("ksoap");
        Workbench.Dialog dialog = generate("kSoapStubCreationWizard", "/ksoap/src", "com.acme.k", Workbench.data("StockQuote.wsdl"));
        assertEquals("[]", dialog.errors.toString());
        String stub = read(jp.getProject().getFile("src/com/acme/k/StockQuote_Stub.java"));
        // Passing the stub text as the assertion message shows the generated code when the check
        // fails.
        assertTrue(stub, stub.contains("new org.ksoap.SoapObject(\"http://example.com/stockquote\", \"getQuote\")"));
        assertEquals(1, runtimeEntries(jp, "ksoap.jar"));
        // The kSoap wizard adds two runtime entries, each once.
        assertEquals(1, runtimeEntries(jp, "ksoap.cod"));
    }

    @Test
    public void generatorMapsTypesPerPlatformTakesTheEndpointAndRefusesRpc() throws Exception {
        IJavaProject jp = Workbench.javaProject("types");
        String wsdl = Workbench.data("StockQuote.wsdl");
        // Both platforms generate into the same project under different packages, so their Quote
        // beans can be compared.
        generate("J2MEStubCreationWizard", "/types/src", "com.acme.wme", wsdl);
        generate("WCEStubCreationWizard", "/types/src", "com.acme.wce", wsdl);
        IProject project = jp.getProject();
        // MIDP has no float: the bean carries it as a String; WCE keeps the float
        assertTrue(read(project.getFile("src/com/acme/wme/Quote.java")).contains("private java.lang.String price;"));
        assertTrue(read(project.getFile("src/com/acme/wce/Quote.java")).contains("private float price;"));
        assertTrue(read(project.getFile("src/com/acme/wme/StockQuote_Stub.java"))
                .contains("ENDPOINT_ADDRESS_PROPERTY, \"http://localhost:8080/stockquote\""));

        // An RPC-style WSDL is refused with a single error box.
        Workbench.Dialog rpc = generate("J2MEStubCreationWizard", "/types/src", "com.acme.rpc", Workbench.data("StockQuoteRpc.wsdl"));
        assertEquals(1, rpc.errors.size());
        assertTrue(rpc.errors.get(0), rpc.errors.get(0).contains("WSDL is not Document Literal"));
    }

    @Test
    public void wizardReportsAMissingSourceFolderAndAnUnreadableWsdl() throws Exception {
        IJavaProject jp = Workbench.javaProject("bad");
        Workbench.Dialog dialog = generate("WCEStubCreationWizard", "/bad/nowhere", "com.acme", Workbench.data("StockQuote.wsdl"));
        // A missing source folder gives exactly this one message and no other errors.
        assertEquals("[Stub generation error: Source folder \"/bad/nowhere\" does not exist.]", dialog.errors.toString());

        dialog = generate("WCEStubCreationWizard", "/bad/src", "com.acme", "/bad/missing.wsdl");
        assertEquals(1, dialog.errors.size());
        assertTrue(dialog.errors.get(0), dialog.errors.get(0).contains("FileNotFoundException"));
        // When generation fails, no runtime entry is added to the classpath.
        assertEquals(0, runtimeEntries(jp, "WebServicesWCE.jar"));
    }
}
