/*
 * Runs the public converter on a security config that the stub wizard wrote, then checks the
 * extension and binding descriptors and the key store copy it leaves in the output folder. It also
 * feeds the converter configs that lack the signing key pass, the digest algorithm or the whole
 * file, and checks that each one fails with a CoreException. These failures must leave the output
 * folder empty. The names built here are shared with the client editor tests, which convert the
 * same wizard output.
 */
package com.ibm.wstkmd.tests;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.Test;

import com.ibm.wstkme.wsdlwizard.data.WSDLWizardPageData;
import com.ibm.wstkme.wss.converter.WCTME58ConfigConverter;

/** The public config converter: a _wssConfig.java written by the security pages to the client descriptors. */
public class ConfigConverterTest {

    /**
     * These file names go to the converter through names() and are read back from the output
     * folder under the same names; ClientEditorTest reuses both.
     */
    static final String EXT = "ibm-webservicesclient-ext.xmi";
    static final String BND = "ibm-webservicesclient-bnd.xmi";

    /**
     * The service and port names set here come back as serviceRefLink and portQnameLocalNameLink
     * in both descriptors, as the assertions below check.
     */
    static WSDLWizardPageData names() {
        WSDLWizardPageData data = new WSDLWizardPageData();
        data.setWsName("StockQuoteService");
        data.setWsPort("StockQuotePort");
        data.setExtFileName(EXT);
        data.setBndFileName(BND);
        return data;
    }

    static IFolder folder(IProject project, String name) throws Exception {
        IFolder out = project.getFolder(name);
        // IFolder.create throws a CoreException when the folder already exists, so each test
        // passes a project of its own.
        out.create(true, true, null);
        return out;
    }

    @Test
    public void convertsWizardConfigToExtensionAndBinding() throws Exception {
        File ks = SecurityWizardTest.keystore("storepw", "signer", "signpw", "encrypter", "encpw", "decrypter", "decpw");
        IFolder pkg = SecurityWizardTest.secureStub("convert", ks);
        IFolder out = folder(pkg.getProject(), "wss");

        // The key directory becomes the prefix of the key store path in the binding, so it reads
        // /bin/keys/client.jks.
        new WCTME58ConfigConverter().convert(pkg.getFile("StockQuote_wssConfig.java").getLocation().toOSString(),
                "/bin/keys", out, names(), new NullProgressMonitor());

        // The converter copies the wizard's key store byte for byte into the output folder as
        // client.jks.
        assertArrayEquals(Files.readAllBytes(ks.toPath()),
                Files.readAllBytes(out.getFile("client.jks").getLocation().toFile().toPath()));
        String ext = SecurityWizardTest.read(out.getFile(EXT));
        for (String s : new String[] { "serviceRefLink=\"StockQuoteService\"", "portQnameLocalNameLink=\"StockQuotePort\"",
                "<integrity xmi:id=\"Integrity_1\" name=\"int_body\" order=\"1\">",
                "<confidentiality xmi:id=\"Confidentiality_11\" name=\"conf_body\" order=\"2\">", "keyword=\"usernametoken\"",
                "<requiredConfidentiality " }) {
            // Passing the fragment as the message makes a failure name the text that is missing.
            assertTrue(s, ext.contains(s));
        }
        String bnd = SecurityWizardTest.read(out.getFile(BND));
        for (String s : new String[] { "serviceRefLink=\"StockQuoteService\"", "portQnameLocalNameLink=\"StockQuotePort\"",
                "storepass=\"storepw\" path=\"/bin/keys/client.jks\" type=\"JKS\"",
                "<signatureMethod xmi:id=\"SignatureMethod_1\" algorithm=\"" + SecurityWizardTest.RSA_SHA1 + "\"/>",
                "<digestMethod xmi:id=\"DigestMethod_1\" algorithm=\"" + SecurityWizardTest.SHA1 + "\"/>",
                "algorithm=\"http://www.w3.org/2001/04/xmlenc#tripledes-cbc\"", "algorithm=\"http://www.w3.org/2001/04/xmlenc#rsa-1_5\"",
                "alias=\"signer\" keypass=\"signpw\"", "alias=\"encrypter\" keypass=\"\"", "alias=\"decrypter\" keypass=\"decpw\"",
                "userid=\"alice\" password=\"secret\"" }) {
            assertTrue(s, bnd.contains(s));
        }
    }

    /** A signing config as the security pages write it, without the line that holds the given text. */
    static String signingConfigWithout(File dir, String name, String missing) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (String line : new String[] { "private static final java.lang.String KEYSTORE_PATH = \"/client.jks\";",
                "private static final java.lang.String KEYSTORE_PASSWORD = \"storepw\";",
                "private static final java.lang.String SIGNATURE_ALIAS = \"signer\";",
                "private static final java.lang.String SIGNATURE_KEYPASS = \"signpw\";",
                "java.lang.String sigatureAlgorithm = \"" + SecurityWizardTest.RSA_SHA1 + "\";",
                "java.lang.String digestAlgorithm = \"" + SecurityWizardTest.SHA1 + "\";" }) {
            // Each key passed by the test matches exactly one of these lines, so only that line is
            // dropped and the rest of the signing config stays valid.
            if (!line.contains(missing)) {
                sb.append("  ").append(line).append('\n');
            }
        }
        File config = new File(dir, name);
        Files.write(config.toPath(), sb.toString().getBytes("UTF-8"));
        return config.getPath();
    }

    @Test
    public void refusesConfigWithoutSigningKeyOrAlgorithmAndMissingFile() throws Exception {
        // The configs are written to a temporary directory, so only the output folder sits in the
        // workspace.
        File dir = Files.createTempDirectory("wss").toFile();
        IFolder out = folder(Workbench.javaProject("refuseconvert").getProject(), "wss");
        // Each case pairs a config path with the expected start of the cause's message.
        // None_wssConfig.java is never written, and for it the message is expected to start with
        // its own path.
        String[][] cases = {
                { signingConfigWithout(dir, "NoKey_wssConfig.java", "SIGNATURE_KEYPASS"), "No information about signing key" },
                { signingConfigWithout(dir, "NoDigest_wssConfig.java", "digestAlgorithm"),
                        "No information about the algorithm of digest" },
                { new File(dir, "None_wssConfig.java").getPath(), new File(dir, "None_wssConfig.java").getPath() } };
        for (String[] c : cases) {
            try {
                new WCTME58ConfigConverter().convert(c[0], "/bin/keys", out, names(), new NullProgressMonitor());
                fail(c[0]);
            } catch (CoreException e) {
                // The status message only wraps the path, while the cause carries the reason that
                // the next line checks.
                assertEquals("Loading " + c[0] + " failed.", e.getStatus().getMessage());
                assertTrue(e.getStatus().getException().getMessage(), e.getStatus().getException().getMessage().startsWith(c[1]));
            }
        }
        // Checked after all three cases: a refused conversion writes nothing, not even the key
        // store copy.
        assertEquals(0, out.members().length);
    }
}
