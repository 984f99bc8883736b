/*
 * Drives the provider wizard end to end against a small plug-in project and checks what Finish
 * writes into the project's manifest and activator. bundle builds the project. expose opens the
 * wizard with an empty selection, types the implementation path into the first text field, picks
 * an interface and presses Finish. read decodes a file as UTF-8 so it can be compared with the
 * strings used to create it. The first test checks the edits made when Finish succeeds; the second
 * checks that each refused input leaves both files exactly as bundle wrote them.
 */
package com.ibm.wstkmd.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.jar.Manifest;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.junit.Test;

/** The web-service provider wizard, run from the new-wizard registry in a bundle project. */
public class ProviderWizardTest {

    /**
     * The wizard's id, which Workbench.open uses to find it in the new-wizard registry.
     */
    static final String PROVIDER = "com.ibm.wstkme.wsdlwizard.wizards.WebServiceProviderWizard";

    /**
     * Baseline manifest; the refusal test compares the file with this exact string, so any change
     * a refused Finish makes, even to whitespace, fails it.
     */
    static final String MANIFEST = "Manifest-Version: 1.0\nBundle-ManifestVersion: 2\nBundle-SymbolicName: calc\n"
            + "Bundle-Activator: com.acme.Activator\nRequire-Bundle: org.eclipse.core.runtime\n";

    /**
     * Activator with empty start and stop bodies; a successful Finish must insert an exposeService
     * call into start, and a refused one must leave this text unchanged.
     */
    static final String ACTIVATOR = "package com.acme;\n\nimport org.osgi.framework.BundleActivator;\n"
            + "import org.osgi.framework.BundleContext;\n\npublic class Activator implements BundleActivator {\n"
            + "\tpublic void start(BundleContext context) throws Exception {\n\t}\n\n"
            + "\tpublic void stop(BundleContext context) throws Exception {\n\t}\n}\n";

    /** A plug-in project: its manifest (when asked), the activator, the interface Calc and CalcImpl. */
    static IProject bundle(String name, boolean manifest) throws Exception {
        IProject project = Workbench.javaProject(name).getProject();
        // With manifest false the project has no META-INF/MANIFEST.MF, which the last refusal case
        // relies on.
        if (manifest) {
            Workbench.file(project, "META-INF/MANIFEST.MF", MANIFEST);
        }
        Workbench.file(project, "src/com/acme/Activator.java", ACTIVATOR);
        Workbench.file(project, "src/com/acme/Calc.java", "package com.acme;\n\npublic interface Calc {\n"
                + "\tint add(int a, int b);\n}\n");
        // CalcImpl implements Serializable as well as Calc, so the wizard offers more than one
        // interface and the one picked in expose decides what is registered.
        Workbench.file(project, "src/com/acme/impl/CalcImpl.java", "package com.acme.impl;\n\nimport com.acme.Calc;\n\n"
                + "public class CalcImpl implements Calc, java.io.Serializable {\n"
                + "\tpublic int add(int a, int b) {\n\t\treturn a + b;\n\t}\n}\n");
        return project;
    }

    /** Opens the wizard as File > New does, enters the implementation, picks the interface, presses Finish. */
    static Workbench.Dialog expose(String implementation, String iface) throws Exception {
        Workbench.Dialog dialog = Workbench.open(PROVIDER, StructuredSelection.EMPTY);
        // The first text field takes the workspace path of the implementation source, for example
        // /calc/src/com/acme/impl/CalcImpl.java.
        Workbench.texts(dialog).get(0).setText(implementation);
        // Lets pending UI events run, so the page has read the path and listed its interfaces
        // before one is selected.
        Workbench.flush();
        Workbench.select(dialog, iface);
        // Finish must be enabled even for inputs that are refused later, because those refusals
        // show up in dialog.errors after finish, not on the page.
        assertTrue(dialog.canFinish());
        dialog.finish();
        return dialog;
    }

    static String read(IFile file) throws Exception {
        return new String(file.getContents().readAllBytes(), "UTF-8");
    }

    @Test
    public void finishExportsTheInterfaceAndRegistersTheServiceInTheActivator() throws Exception {
        IProject project = bundle("calc", true);
        // a package exported before stays exported
        String exported = MANIFEST + "Export-Package: com.acme.impl\n";
        // force true writes even when the file is out of sync with disk, and keepHistory false
        // keeps no local history; afterwards the manifest already exports com.acme.impl.
        project.getFile("META-INF/MANIFEST.MF").setContents(new ByteArrayInputStream(exported.getBytes()), true, false, null);
        Workbench.Dialog dialog = expose("/calc/src/com/acme/impl/CalcImpl.java", "com.acme.Calc");
        // An empty error list means Finish went through.
        assertEquals("[]", dialog.errors.toString());

        Manifest mf = new Manifest(project.getFile("META-INF/MANIFEST.MF").getContents());
        // The provider bundle is appended after the existing requirement, comma separated with no
        // space.
        assertEquals("org.eclipse.core.runtime,com.ibm.pvcws.osgi", mf.getMainAttributes().getValue("Require-Bundle"));
        // The interface's package is added after the package exported before, and the
        // implementation package is not listed a second time.
        assertEquals("com.acme.impl,com.acme", mf.getMainAttributes().getValue("Export-Package"));

        String src = read(project.getFile("src/com/acme/Activator.java"));
        assertTrue(src, src.contains("import com.ibm.pvcws.osgi.proxy.WebServiceProvider;"));
        // start's body must hold only the exposeService call; the (?s) flag lets .* match across
        // line breaks.
        assertTrue(src, src.matches("(?s).*void start\\(BundleContext context\\) throws Exception \\{\\s*exposeService\\(context\\);\\s*\\}.*"));
        assertTrue(src, src.contains("private WebServiceProvider getProvider(BundleContext context)"));
        // The registration uses the interface picked in expose as the service name and a new
        // instance of the implementation as the service.
        assertTrue(src, src.contains("context.registerService(com.acme.Calc.class.getName(),new com.acme.impl.CalcImpl(),props);"));
        // with no provider service running, getProvider gives null and the bundle still starts
        assertTrue(src, src.matches("(?s).*if \\(provider != null\\) \\{\\s*provider\\.exportPid\\(\"CalcImpl\"\\);\\s*\\}.*"));
    }

    @Test
    public void finishChangesNothingForWhatItRefuses() throws Exception {
        IProject project = bundle("calc", true);
        Workbench.file(project, "src/com/acme/MoreCalc.java", "package com.acme;\n\npublic interface MoreCalc extends Calc {\n}\n");
        Workbench.file(project, "src/com/acme/Overloaded.java", "package com.acme;\n\npublic class Overloaded implements Calc {\n"
                + "\tpublic int add(int a, int b) {\n\t\treturn a + b;\n\t}\n\n"
                + "\tpublic double add(double a, double b) {\n\t\treturn a + b;\n\t}\n}\n");
        Workbench.file(project, "src/com/acme/Plain.java", "package com.acme;\n\npublic class Plain {\n}\n");
        // Each pair is a source file name under com/acme and the interface to pick: MoreCalc is
        // itself an interface, Activator is the bundle activator, and Overloaded declares two add
        // methods.
        String[][] refused = { { "MoreCalc", "com.acme.Calc" }, { "Activator", "org.osgi.framework.BundleActivator" },
                { "Overloaded", "com.acme.Calc" } };
        for (String[] r : refused) {
            Workbench.Dialog refusal = expose("/calc/src/com/acme/" + r[0] + ".java", r[1]);
            // Each refusal must report exactly one error, and the checks that follow require both
            // files to still match what bundle wrote.
            assertEquals(r[0] + " " + refusal.errors, 1, refusal.errors.size());
            refusal.close();
            assertEquals(r[0], MANIFEST, read(project.getFile("META-INF/MANIFEST.MF")));
            assertEquals(r[0], ACTIVATOR, read(project.getFile("src/com/acme/Activator.java")));
        }

        // a class that implements no interface is refused on the page
        Workbench.Dialog dialog = Workbench.open(PROVIDER, StructuredSelection.EMPTY);
        Workbench.texts(dialog).get(0).setText("/calc/src/com/acme/Plain.java");
        Workbench.flush();
        // This case never reaches Finish: the page rejects Plain as soon as its path is read, so
        // canFinish is false and the page shows the message.
        assertFalse(dialog.canFinish());
        assertEquals("The class must implement an interface.", ((WizardPage) dialog.getCurrentPage()).getErrorMessage());
        dialog.close();

        // A second project without a manifest: Finish is refused with one error, and no manifest
        // file is created.
        IProject bare = bundle("bare", false);
        Workbench.Dialog refusal = expose("/bare/src/com/acme/impl/CalcImpl.java", "com.acme.Calc");
        assertEquals(refusal.errors.toString(), 1, refusal.errors.size());
        refusal.close();
        assertFalse(bare.getFile("META-INF/MANIFEST.MF").exists());
        assertEquals(ACTIVATOR, read(bare.getFile("src/com/acme/Activator.java")));
    }
}
