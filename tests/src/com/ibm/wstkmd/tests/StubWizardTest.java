package com.ibm.wstkmd.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

/** The client stub wizards, run from the new-wizard registry in a Java project. */
public class StubWizardTest {

    static final String J2ME = "com.ibm.wstkme.wsdlwizard.wizards.J2MEStubCreationWizard";

    /** Fills the first page: source folder, package and WSDL. */
    static void fill(Workbench.Dialog dialog, String source, String pkg, String wsdl) {
        List<Text> texts = Workbench.texts(dialog);
        texts.get(0).setText(source);
        texts.get(1).setText(pkg);
        texts.get(2).setText(wsdl);
        Workbench.flush();
    }

    static int runtimeEntries(IJavaProject jp, String jar) throws Exception {
        int n = 0;
        for (IClasspathEntry e : jp.getRawClasspath()) {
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
        Workbench.check(Workbench.button(dialog, "Configure security"), false);
        Workbench.check(Workbench.button(dialog, "Generate a sample MIDlet"), true);
        assertTrue(dialog.canFinish());
        dialog.finish();
        assertEquals("[]", dialog.errors.toString());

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
}
