package com.ibm.wstkmd.tests;

import static com.ibm.wstkmd.tests.EditorDriver.add;
import static com.ibm.wstkmd.tests.EditorDriver.answer;
import static com.ibm.wstkmd.tests.EditorDriver.button;
import static com.ibm.wstkmd.tests.EditorDriver.check;
import static com.ibm.wstkmd.tests.EditorDriver.edit;
import static com.ibm.wstkmd.tests.EditorDriver.editCell;
import static com.ibm.wstkmd.tests.EditorDriver.field;
import static com.ibm.wstkmd.tests.EditorDriver.labels;
import static com.ibm.wstkmd.tests.EditorDriver.read;
import static com.ibm.wstkmd.tests.EditorDriver.remove;
import static com.ibm.wstkmd.tests.EditorDriver.select;
import static com.ibm.wstkmd.tests.EditorDriver.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Test;

import com.ibm.wstkmd.tests.EditorDriver.Answer;
import com.ibm.wstkme.wss.converter.WCTME58ConfigConverter;

/**
 * The client WS-Security editor: on wssecurityclient.xml beside the descriptors that the
 * config converter wrote, it edits them through the sections of its two pages and their dialogs.
 */
public class ClientEditorTest {

    static final String EXT = ConfigConverterTest.EXT;
    static final String BND = ConfigConverterTest.BND;
    /**
     * Path prefixes into the extension and binding models, under the first service ref and its
     * first port binding. The tests append the rest, as in GEN + "properties.0.name".
     */
    static final String GEN = "serviceRefs.0.portQnameBindings.0.clientServiceConfig.securityRequestGeneratorServiceConfig.";
    static final String GBND = "serviceRefs.0.portQnameBindings.0.securityRequestGeneratorBindingConfig.";
    static final String WAS5 = "Work with a WAS 5 server";

    /** The _wssConfig.java that the stub wizard's security pages wrote, made once. */
    static String config;

    @After
    public void closeEditors() {
        EditorDriver.workbenchPage().closeAllEditors(false);
    }

    /**
     * wssecurityclient.xml in a new project, beside the converter's output for the stub wizard's
     * StockQuote client with signature, basic authentication (alice/secret), encryption and
     * decryption.
     */
    static IFolder converted(String project) throws Exception {
        // The key store and secured stub are made once and shared by both tests. Each test
        // converts into its own project, so one test's edits never reach the other's files.
        if (config == null) {
            File ks = SecurityWizardTest.keystore("storepw", "signer", "signpw", "encrypter", "encpw", "decrypter", "decpw");
            config = SecurityWizardTest.secureStub("client-stub", ks).getFile("StockQuote_wssConfig.java").getLocation().toOSString();
        }
        IFolder f = EditorDriver.folder(project, "wssecurityclient.xml");
        new WCTME58ConfigConverter().convert(config, "/bin/keys", f, ConfigConverterTest.names(), new NullProgressMonitor());
        return f;
    }

    /** The values at the paths under the root, joined by spaces. */
    static String values(EObject root, String prefix, String... paths) {
        StringBuilder sb = new StringBuilder();
        for (String p : paths) {
            sb.append(sb.length() > 0 ? " " : "").append(value(root, prefix + p));
        }
        return sb.toString();
    }

    static String text(Shell shell, String label) {
        // The control next to the label must be a Text, or the cast throws.
        return ((Text) Answer.labelled(shell, label)).getText();
    }

    /**
     * The converter's output shows on both pages; an integrity with message parts, a security
     * token, a key locator, a token generator with basic authentication and a property are added,
     * an integrity edited and a confidentiality removed; the files hold it and a reopened editor
     * shows it.
     */
    @Test
    public void converterOutputIsShownEditedSavedAndShownAgain() throws Exception {
        IFolder f = converted("client-edits");
        EditorDriver ed = EditorDriver.open(f.getFile("wssecurityclient.xml"));
        assertEquals("com.ibm.wstkme.editors.WSClientSecurityEditor", ed.editor.getClass().getName());
        assertFalse(ed.isDirty());

        // Extension page: the request generator of the converter's port binding.
        Object gen = ed.section(0, "requestGeneratorExtension_");
        Object stamp = field(gen, "sectionTimeStamp_");
        // The last three terms are the timestamp check boxes and the expiry hour that the
        // converter set.
        assertEquals("[StockQuoteService] [StockQuotePort] [int_body] [conf_body] [sec_token_unt] true true 1",
                labels(ed.section(0, "serviceRefSection_")) + " " + labels(ed.section(0, "portQnameBndSection_")) + " "
                + labels(field(gen, "integritySection_")) + " " + labels(field(gen, "confidentialitySection_")) + " "
                + labels(field(gen, "securityTokenSection_")) + " " + button(stamp, "Add a timestamp").getSelection() + " "
                + button(stamp, "Use an expiry time").getSelection() + " " + ((CCombo) field(stamp, "hour_")).getText());
        // Binding page: the request generator binding and the response consumer's trust anchor.
        Object gbnd = ed.section(1, "reqBndConfig_");
        assertEquals("[StockQuoteService] [StockQuotePort] [gen_dsig] [gen_enc] [gen_dsigkeyinfo, gen_enckeyinfo] [gen_klocator]"
                + " [gen_dsigtgen, gen_untgen] [dsigtrustanchor]",
                labels(ed.section(1, "serviceRefs_")) + " " + labels(ed.section(1, "portQNameBinding_")) + " "
                + labels(field(gbnd, "signingInfo_.signingInfo_")) + " " + labels(field(gbnd, "encryptionInfo_")) + " "
                + labels(field(gbnd, "keyInfo_")) + " " + labels(field(gbnd, "keyLocator_")) + " "
                + labels(field(gbnd, "tokenGenerator_")) + " " + labels(ed.section(1, "respBndConfig_.trustAnchor_")));

        // Picking the port binding on each page shows its configs to the sections below.
        select(ed.section(0, "portQnameBndSection_"), 0);
        select(ed.section(1, "portQNameBinding_"), 0);
        Object integrity = field(gen, "integritySection_");
        add(integrity, answer().set("Integrity name:", "int_ts").set("Order:", "2").press("Add...").cell(0, 0, 1, "timestamp"));
        select(integrity, 0);
        // This edits the selected row 0, int_body, so the saved int_body has order 3.
        edit(integrity, answer().set("Order:", "3"));
        add(field(gen, "securityTokenSection_"), answer().set("Name:", "tok_x509").set("Security token:", "X509 certificate token"));
        Object confidentiality = field(gen, "confidentialitySection_");
        select(confidentiality, 0);
        // This removes the only confidentiality, so after saving confidentiality.0 reads null and
        // the reopened section shows [].
        remove(confidentiality);
        add(field(gbnd, "keyLocator_"), answer().set("Key locator name:", "klocator2").check("Use a key store", true)
                .set("Key store password:", "kpw").set("Key store path:", "/keys/other.jks").set("Key store type:", "JCEKS")
                .press("Add...").cell(0, 0, 0, "other"));
        add(field(gbnd, "tokenGenerator_"), answer().set("Token generator name:", "gen_bob")
                .set("Security token reference:", "tok_x509").check("Use a value type", true).set("Value type name:", "Username token")
                .set("User ID:", "bob").set("Password:", "pw2"));
        Object properties = field(gbnd, "propertySection_");
        // No dialog opens here. A blank row is added, and its name and value come from the two
        // cell edits.
        add(properties, null);
        editCell(properties, 0, 0, "timeout");
        editCell(properties, 0, 1, "30");
        assertTrue(ed.isDirty());

        ed.save();
        assertFalse(ed.isDirty());
        EObject ext = read(f, EXT);
        // The new security token is at index 1, after the converter's sec_token_unt.
        assertEquals("int_body 3 timestamp int_ts 2 timestamp tok_x509 null", values(ext, GEN, "integrity.0.name",
                "integrity.0.order", "integrity.0.messageParts.1.keyword", "integrity.1.name", "integrity.1.order",
                "integrity.1.messageParts.0.keyword", "securityToken.1.name", "confidentiality.0"));
        EObject bnd = read(f, BND);
        assertEquals("klocator2 /keys/other.jks JCEKS other", values(bnd, GBND, "keyLocator.1.name", "keyLocator.1.keyStore.path",
                "keyLocator.1.keyStore.type", "keyLocator.1.keys.0.alias"));
        // Index 2 follows the converter's two generators. The class name is the one the "Username
        // token" value type gives.
        assertEquals("gen_bob tok_x509 bob pw2 com.ibm.pvcws.wss.internal.token.UsernameTokenGenerator", values(bnd, GBND,
                "tokenGenerator.2.name", "tokenGenerator.2.partReference.part", "tokenGenerator.2.callbackHandler.basicAuth.userid",
                "tokenGenerator.2.callbackHandler.basicAuth.password", "tokenGenerator.2.classname"));
        assertEquals("timeout 30", values(bnd, GBND, "properties.0.name", "properties.0.value"));

        // Reopening reads the saved files again, so these labels show what was persisted, not the
        // editor's memory.
        ed = ed.reopen();
        gen = ed.section(0, "requestGeneratorExtension_");
        gbnd = ed.section(1, "reqBndConfig_");
        assertEquals("[int_body, int_ts] [] [sec_token_unt, tok_x509] [gen_klocator, klocator2]"
                + " [gen_dsigtgen, gen_untgen, gen_bob] [timeout]",
                labels(field(gen, "integritySection_")) + " " + labels(field(gen, "confidentialitySection_")) + " "
                + labels(field(gen, "securityTokenSection_")) + " " + labels(field(gbnd, "keyLocator_")) + " "
                + labels(field(gbnd, "tokenGenerator_")) + " " + labels(field(gbnd, "propertySection_")));
    }

    /**
     * The client-only parts: the token generator's basic authentication, the key store it refuses
     * to take without its path, and the WAS 5 server check box with the names it makes the
     * security token and token generator dialogs fill in.
     */
    @Test
    public void tokenGeneratorBasicAuthAndKeyStoreAndTheWas5ServerCheckBox() throws Exception {
        IFolder f = converted("client-rules");
        EditorDriver ed = EditorDriver.open(f.getFile("wssecurityclient.xml"));
        Object gen = ed.section(0, "requestGeneratorExtension_");
        Object tokens = ed.section(1, "reqBndConfig_.tokenGenerator_");
        final String[] seen = new String[4];

        // The user's token generator shows the user and password of its basic authentication; a
        // blank user is left out, the generator keeps its place.
        select(tokens, 1);
        // look runs before the sets, so seen[0] holds the converter's alice/secret. Setting a
        // blank user saves userid as null, and the generator stays at index 1.
        edit(tokens, answer().look(s -> seen[0] = text(s, "User ID:") + " " + text(s, "Password:")).set("User ID:", "")
                .set("Password:", "secret2"));
        assertEquals("alice secret", seen[0]);
        assertEquals("gen_untgen null secret2", values(ed.root(BND), GBND, "tokenGenerator.1.name",
                "tokenGenerator.1.callbackHandler.basicAuth.userid", "tokenGenerator.1.callbackHandler.basicAuth.password"));
        // A token generator that uses a key store needs its password, path and type.
        Answer noPath = answer().set("Token generator name:", "tg").check("Use a key store", true)
                .set("Key store password:", "pw").set("Key store type:", "JKS");
        // The key store path is missing, so the dialog refuses and the list keeps only the
        // converter's two generators.
        add(tokens, noPath);
        assertTrue(noPath.refused());
        assertEquals("[gen_dsigtgen, gen_untgen]", labels(tokens).toString());

        // Working with a WAS 5 server: the request generator gets the WAS 5 property, and the
        // security token and token generator dialogs fill in the WAS 5 names.
        ed.save();
        Object was5 = ed.section(0, "was5ConfigSection_");
        check(was5, WAS5, true);
        assertTrue(ed.isDirty());
        // Checking the box adds the property to the model at once, before any save.
        assertEquals("com.ibm.pvcws.wss.config.was5 true", values(ed.root(EXT), GEN, "properties.0.name", "properties.0.value"));
        add(field(gen, "securityTokenSection_"), answer().set("Security token:", "Username token")
                .look(s -> seen[1] = text(s, "URI:") + " " + text(s, "Local name:")).cancel());
        add(tokens, answer().check("Use a value type", true).set("Value type name:", "X509 certificate token")
                .look(s -> seen[2] = text(s, "URI:") + " " + text(s, "Local name:")).cancel());
        assertEquals("http://schemas.xmlsoap.org/ws/2003/06/secext UsernameToken", seen[1]);
        assertEquals("http://schemas.xmlsoap.org/ws/2003/06/secext X509v3", seen[2]);
        ed.save();
        assertEquals("com.ibm.pvcws.wss.config.was5", value(read(f, EXT), GEN + "properties.0.name"));

        check(was5, WAS5, false);
        assertTrue(ed.isDirty());
        ed.save();
        // Unchecking removes the property, so properties.0 reads null after saving.
        assertNull(value(read(f, EXT), GEN + "properties.0"));
        add(field(gen, "securityTokenSection_"), answer().set("Security token:", "Username token")
                .look(s -> seen[3] = text(s, "URI:") + " " + text(s, "Local name:")).cancel());
        // Without WAS 5 the URI field is blank, so the string starts with a space, and the local
        // name holds the full token profile URI.
        assertEquals(" http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#UsernameToken", seen[3]);
    }
}
