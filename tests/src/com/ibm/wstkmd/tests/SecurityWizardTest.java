/*
 * Drives the security pages of the J2ME stub wizard and checks three things Finish writes: the
 * generated configuration class, the copied keystore and the stub property. It also checks the
 * page messages for missing input and, separately, that the configuration writer refuses one
 * incomplete setup when called directly. keystore and selfSigned build a real JKS file holding RSA
 * keys so the wizard has a keystore to copy, and der encodes the certificate fields by hand.
 * openSecurity fills the stub wizard's first page through StubWizardTest and turns security on.
 * secureStub then walks the five pages in order with fixed names and passwords, which the first
 * test looks for in the generated files.
 */
package com.ibm.wstkmd.tests;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import com.ibm.wstkme.wsdlwizard.WSDLWizardPlugin;
import com.ibm.wstkme.wss.generators.WSSConfigWriter;
import com.ibm.wstkme.wss.generators.WSSGeneratorFactory;

/** WS-Security from the J2ME stub wizard: the five security pages and the configuration they write. */
public class SecurityWizardTest {

    /**
     * Algorithm identifiers that the generated config must contain; the writer test also passes
     * them in its signature setting.
     */
    static final String RSA_SHA1 = "http://www.w3.org/2000/09/xmldsig#rsa-sha1";
    static final String SHA1 = "http://www.w3.org/2000/09/xmldsig#sha1";

    /** A JKS keystore client.jks in a new folder, with an RSA key pair for each alias/password pair. */
    static File keystore(String storepass, String... aliasAndPass) throws Exception {
        KeyStore ks = KeyStore.getInstance("JKS");
        ks.load(null, null);
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        for (int i = 0; i < aliasAndPass.length; i += 2) {
            // A new key pair is generated for each alias, so every entry has its own key.
            KeyPair kp = g.generateKeyPair();
            // A private key can only be stored with a certificate chain; a one-element chain
            // holding the self-signed certificate is enough.
            ks.setKeyEntry(aliasAndPass[i], kp.getPrivate(), aliasAndPass[i + 1].toCharArray(),
                    new Certificate[] { selfSigned(kp, aliasAndPass[i]) });
        }
        File f = new File(Files.createTempDirectory("wss").toFile(), "client.jks");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The store password protects the file; secureStub types the same value into the
            // keystore page.
            ks.store(out, storepass.toCharArray());
        }
        return f;
    }

    /** A self-signed X.509 (v1) certificate CN=cn for the key pair, DER written by hand. */
    static Certificate selfSigned(KeyPair kp, String cn) throws Exception {
        // The signature algorithm identifier, used both inside the signed part and beside the
        // signature, since X.509 requires the two to match.
        byte[] alg = der(0x30, der(0x06, new byte[] { 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 1, 1, 0x0b }),
                der(0x05));
        // The same name serves as issuer and subject, which is what makes the certificate
        // self-signed.
        byte[] name = der(0x30, der(0x31, der(0x30, der(0x06, new byte[] { 0x55, 4, 3 }), der(0x0c, cn.getBytes("UTF-8")))));
        byte[] validity = der(0x30, der(0x17, "240101000000Z".getBytes()), der(0x17, "440101000000Z".getBytes()));
        // With no explicit version field the certificate parses as version 1. The serial number is
        // the single byte 1, and getEncoded supplies the public key already in its DER form.
        byte[] tbs = der(0x30, der(0x02, new byte[] { 1 }), alg, name, validity, name, kp.getPublic().getEncoded());
        // Only the to-be-signed part is signed, using the private key of the pair being certified.
        Signature s = Signature.getInstance("SHA256withRSA");
        s.initSign(kp.getPrivate());
        s.update(tbs);
        byte[] sig = s.sign();
        // A DER bit string starts with a byte counting unused bits; it stays zero because the
        // signature fills whole bytes.
        byte[] bits = new byte[sig.length + 1];
        System.arraycopy(sig, 0, bits, 1, sig.length);
        // CertificateFactory parses the assembled DER, so any encoding mistake shows up here as an
        // exception.
        return CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(der(0x30, tbs, alg, der(0x03, bits))));
    }

    /**
     * Joins the parts as the content, then prefixes the tag and a DER length. Up to 127 bytes the
     * length is one byte; from 128 to 255 it is 0x81 followed by the byte; above that it is 0x82
     * followed by two bytes, so a 300-byte content gets 0x82 0x01 0x2C. Content must be under
     * 65536 bytes for this form to hold its length.
     */
    static byte[] der(int tag, byte[]... parts) {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            content.writeBytes(p);
        }
        int n = content.size();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        if (n > 255) {
            out.write(0x82);
            // The high byte; the shared write below adds the low byte in both long forms.
            out.write(n >> 8);
        } else if (n > 127) {
            out.write(0x81);
        }
        // The low byte of a long-form length, or the whole length in the short form.
        out.write(n & 0xff);
        out.writeBytes(content.toByteArray());
        return out.toByteArray();
    }

    /** Types the values into the text fields of the current page, in order. */
    static void type(Workbench.Dialog dialog, String... values) {
        // Values go to text fields by index in page order, so passing fewer values leaves the
        // later fields unchanged.
        List<Text> texts = Workbench.texts(dialog);
        for (int i = 0; i < values.length; i++) {
            texts.get(i).setText(values[i]);
        }
        // Flushing lets the page handle the modify events and update its error message before the
        // caller checks it.
        Workbench.flush();
    }

    static String read(IFile file) throws Exception {
        // Reads the bytes on disk through the file's location, not through the workspace resource.
        return new String(Files.readAllBytes(file.getLocation().toFile().toPath()), "UTF-8");
    }

    /** Opens the J2ME stub wizard on a new project and goes to the keystore page with security on. */
    static Workbench.Dialog openSecurity(String project) throws Exception {
        Workbench.javaProject(project);
        Workbench.Dialog dialog = Workbench.open(StubWizardTest.J2ME);
        // The first page gets the source folder, the stub package com.acme.quote and the
        // StockQuote.wsdl test data; these fix the folder and the names of the generated files.
        StubWizardTest.fill(dialog, "/" + project + "/src", "com.acme.quote", Workbench.data("StockQuote.wsdl"));
        // Ticking Configure security adds the security pages after the first one, so next lands on
        // the keystore page.
        Workbench.check(Workbench.button(dialog, "Configure security"), true);
        dialog.next();
        return dialog;
    }

    /**
     * Runs the stub wizard in a new project with signature (RSA, key signer/signpw), basic
     * authentication (alice/secret), encryption (key encrypter) and decryption (key decrypter/decpw)
     * on the keystore (password storepw); returns the package folder of the stub.
     */
    static IFolder secureStub(String project, File keystore) throws Exception {
        Workbench.Dialog dialog = openSecurity(project);
        // Keystore page: the file path, then the store password.
        type(dialog, keystore.getPath(), "storepw");
        dialog.next();
        // Signing page: Yes turns signing on, RSA-SHA1 selects the algorithm, then come the key
        // alias and key password.
        Workbench.choose(Workbench.button(dialog, "Yes"));
        Workbench.choose(Workbench.button(dialog, "RSA-SHA1"));
        type(dialog, "signer", "signpw");
        dialog.next();
        // Authentication page: basic authentication, then user name and password.
        Workbench.choose(Workbench.button(dialog, "Yes"));
        Workbench.choose(Workbench.button(dialog, "Basic authentication"));
        type(dialog, "alice", "secret");
        dialog.next();
        // The encryption page takes only a key alias, with no password.
        Workbench.choose(Workbench.button(dialog, "Yes"));
        type(dialog, "encrypter");
        dialog.next();
        Workbench.choose(Workbench.button(dialog, "Yes"));
        // Decryption page: the alias and key password are entered first and only kept once Add is
        // pressed.
        type(dialog, "decrypter", "decpw");
        Workbench.click(Workbench.button(dialog, "Add "));
        assertTrue(dialog.canFinish());
        dialog.finish();
        assertEquals("[]", dialog.errors.toString());
        // The stub's package folder, where the config class, the keystore copy and the stub are
        // expected.
        return ResourcesPlugin.getWorkspace().getRoot().getProject(project).getFolder("src/com/acme/quote");
    }

    @Test
    public void securityPagesWriteConfigBesideTheStub() throws Exception {
        // Three aliases, each with its own key password; encpw is never typed, because the
        // encryption page asks only for the alias.
        File ks = keystore("storepw", "signer", "signpw", "encrypter", "encpw", "decrypter", "decpw");
        IFolder pkg = secureStub("secure", ks);

        String config = read(pkg.getFile("StockQuote_wssConfig.java"));
        // KEYSTORE_PATH is the copy's path inside the source folder, not the original file's
        // location. The two encryption algorithms are set on no page, yet the config still carries
        // the values shown.
        for (String s : new String[] { "package com.acme.quote;", "public class StockQuote_wssConfig ",
                "KEYSTORE_PATH = \"/com/acme/quote/client.jks\";", "KEYSTORE_PASSWORD = \"storepw\";",
                "SIGNATURE_ALIAS = \"signer\";", "SIGNATURE_KEYPASS = \"signpw\";",
                "sigatureAlgorithm = \"" + RSA_SHA1 + "\";", "digestAlgorithm = \"" + SHA1 + "\";",
                "param.setUsername(\"alice\");", "param.setPassword(\"secret\");",
                "ENCRYPTION_ALIAS = \"encrypter\";",
                "dataEncryptionAlgorithm = \"http://www.w3.org/2001/04/xmlenc#tripledes-cbc\";",
                "keyEncryptionAlgorithm = \"http://www.w3.org/2001/04/xmlenc#rsa-1_5\";",
                "DECRYPTION_ALIASES = { \"decrypter\" };", "DECRYPTION_KEYPASSES = { \"decpw\" };" }) {
            assertTrue(s, config.contains(s));
        }
        // The keystore is copied byte for byte into the stub package, next to the config that
        // points at it.
        assertArrayEquals(Files.readAllBytes(ks.toPath()),
                Files.readAllBytes(pkg.getFile("client.jks").getLocation().toFile().toPath()));
        // The stub names the config class through this property, which ties the generated stub to
        // its security settings.
        assertTrue(read(pkg.getFile("StockQuote_Stub.java")).contains(
                "properties.put(\"com.ibm.pvcws.jaxrpc.msg.config\", \"com.acme.quote.StockQuote_wssConfig\");"));
        // The runtime library is added to the project's classpath exactly once.
        assertEquals(1, StubWizardTest.runtimeEntries(JavaCore.create(pkg.getProject()), "WS-Security.jar"));
        // the pages keep their names for the next run, but no password
        IDialogSettings saved = WSDLWizardPlugin.getDefault().getDialogSettings();
        // keystorePass comes back empty, which gives the leading space. Each other setting keeps
        // its name in the first braces and leaves the second pair, where a password would go,
        // empty.
        assertEquals(" {signer}<<>>{} {alice}<<>>{} {decrypter}<<>>{}", saved.get("keystorePass") + " "
                + saved.get("signingKey") + " " + saved.get("userInfo") + " " + saved.get("decryptingKeys"));
    }

    @Test
    public void securityPagesRefuseMissingKeystoreKeysAndUser() throws Exception {
        Workbench.Dialog dialog = openSecurity("refuse");
        // Fields are checked in order: an empty path is reported while the password is filled, and
        // an empty password once the path is filled.
        type(dialog, "", "storepw");
        assertEquals("Enter the keystore file.", ((WizardPage) dialog.getCurrentPage()).getErrorMessage());
        type(dialog, "/tmp/client.jks", "");
        assertEquals("Enter the keystore password.", ((WizardPage) dialog.getCurrentPage()).getErrorMessage());
        // While the page shows an error, Finish stays disabled.
        assertFalse(dialog.canFinish());
        type(dialog, "/tmp/client.jks", "storepw");
        dialog.next();

        Workbench.choose(Workbench.button(dialog, "Yes"));
        type(dialog, "", "signpw");
        assertEquals("Enter the key alias.", ((WizardPage) dialog.getCurrentPage()).getErrorMessage());
        type(dialog, "signer", "");
        assertEquals("Enter the key password.", ((WizardPage) dialog.getCurrentPage()).getErrorMessage());
        assertFalse(dialog.canFinish());
        type(dialog, "signer", "signpw");
        dialog.next();

        Workbench.choose(Workbench.button(dialog, "Yes"));
        Workbench.choose(Workbench.button(dialog, "Basic authentication"));
        type(dialog, "", "secret");
        assertEquals("Enter a user name.", ((WizardPage) dialog.getCurrentPage()).getErrorMessage());
        assertFalse(dialog.canFinish());
        type(dialog, "alice", "secret");
        dialog.next();

        Workbench.choose(Workbench.button(dialog, "Yes"));
        // The encryption page has a single field, the alias.
        type(dialog, "");
        assertEquals("Enter the key alias.", ((WizardPage) dialog.getCurrentPage()).getErrorMessage());
        assertFalse(dialog.canFinish());
        type(dialog, "encrypter");
        dialog.next();

        Workbench.choose(Workbench.button(dialog, "Yes"));
        type(dialog, "decrypter", "");
        assertEquals("Enter the key password.", ((WizardPage) dialog.getCurrentPage()).getErrorMessage());
        // On the decryption page a missing key password also disables Add, not just shows the
        // message.
        assertFalse(Workbench.button(dialog, "Add ").isEnabled());
        dialog.close();
    }

    @Test
    public void configWriterRefusesSignatureWithoutSigningKey() throws Exception {
        // Builds a config writer straight from the factory, without the wizard, and gives it
        // setting info, a keystore, and signing turned on with both algorithms but no signing key
        // setting.
        WSSGeneratorFactory factory = new WSSGeneratorFactory();
        WSSConfigWriter writer = factory.getWriter("WAS");
        writer.setProperty(WSSConfigWriter.SETTING_INFORMATION, new Object[] { factory.getSettingInfo("WAS") });
        writer.setProperty(WSSConfigWriter.KEYSTORE_SETTING, new Object[] { "/tmp/client.jks", "storepw" });
        writer.setProperty(WSSConfigWriter.SIGNATURE_SETTING, new Object[] { Boolean.TRUE, SHA1, RSA_SHA1 });
        try {
            // write must throw; fail marks the test failed if it returns. The expected message
            // names the missing signing key.
            writer.write();
            fail();
        } catch (RuntimeException e) {
            assertEquals("No information about signing key", e.getMessage());
        }
    }
}
