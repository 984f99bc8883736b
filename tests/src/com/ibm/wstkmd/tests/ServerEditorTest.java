/*
 * Exercises the server WS-Security editor on a folder that server builds: wssecurity.xml beside an
 * extension descriptor and a binding descriptor, both naming the port component QuotePort of
 * QuoteService. The first test adds one entry to every section on the extension page and the
 * binding page through their add and edit dialogs, removes a transform and restores it with undo,
 * then saves. It reads both descriptors back, checks each value by path, and reopens the editor to
 * check that the sections list the same entries. The second test checks that incomplete dialogs
 * are refused without dirtying the editor, that the expiry follows the timestamp fields, and that
 * removal and undo keep row order.
 */
package com.ibm.wstkmd.tests;

import static com.ibm.wstkmd.tests.EditorDriver.add;
import static com.ibm.wstkmd.tests.EditorDriver.answer;
import static com.ibm.wstkmd.tests.EditorDriver.button;
import static com.ibm.wstkmd.tests.EditorDriver.check;
import static com.ibm.wstkmd.tests.EditorDriver.choose;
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

import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.custom.CCombo;
import org.junit.After;
import org.junit.Test;

import com.ibm.etools.webservice.wscommonbnd.EncryptionInfo;
import com.ibm.etools.webservice.wsbnd.PCBinding;
import com.ibm.etools.webservice.wsbnd.WSBinding;
import com.ibm.etools.webservice.wsbnd.WSDescBinding;
import com.ibm.etools.webservice.wsbnd.WsbndFactory;
import com.ibm.etools.webservice.wsext.PcBinding;
import com.ibm.etools.webservice.wsext.ServerServiceConfig;
import com.ibm.etools.webservice.wsext.WsDescExt;
import com.ibm.etools.webservice.wsext.WsExtension;
import com.ibm.etools.webservice.wsext.WsextFactory;
import com.ibm.wstkmd.tests.EditorDriver.Answer;

/**
 * The server WS-Security editor: on wssecurity.xml it edits the extension and binding
 * descriptors beside it, through the sections of its two pages and their dialogs.
 */
public class ServerEditorTest {

    /**
     * Names of the two descriptor files written beside wssecurity.xml and later read back by name.
     */
    static final String EXT = "ibm-webservices-ext.xmi";
    static final String BND = "ibm-webservices-bnd.xmi";

    @After
    public void closeEditors() {
        // Closes without saving, so edits a test leaves behind never reach the files the next test
        // builds.
        EditorDriver.workbenchPage().closeAllEditors(false);
    }

    /**
     * wssecurity.xml beside an extension and a binding file that describe the port component
     * QuotePort of QuoteService; the port's server config holds only an empty response generator
     * config, as a server answering WAS 5 clients is set up.
     */
    static IFolder server(String project) throws Exception {
        // The editor is opened on wssecurity.xml in this folder, and the two descriptors are
        // written into the same folder below.
        IFolder f = EditorDriver.folder(project, "wssecurity.xml");
        WsextFactory xf = WsextFactory.eINSTANCE;
        WsExtension ext = xf.createWsExtension();
        WsDescExt desc = xf.createWsDescExt();
        // The extension and the binding use the same QuoteService and QuotePort names for the
        // service description and the port component.
        desc.setWsDescNameLink("QuoteService");
        PcBinding pc = xf.createPcBinding();
        pc.setPcNameLink("QuotePort");
        ServerServiceConfig config = xf.createServerServiceConfig();
        // Only the response generator config exists; there is no request consumer config, so the
        // editor must create one on the first add. The checkbox in was5ConfigSection_ later writes
        // its property into this response generator config.
        config.setSecurityResponseGeneratorServiceConfig(xf.createSecurityResponseGeneratorServiceConfig());
        pc.setServerServiceConfig(config);
        desc.getPcBinding().add(pc);
        ext.getWsDescExt().add(desc);
        EditorDriver.write(f, EXT, ext);
        WsbndFactory bf = WsbndFactory.eINSTANCE;
        WSBinding bnd = bf.createWSBinding();
        WSDescBinding db = bf.createWSDescBinding();
        db.setWsDescNameLink("QuoteService");
        PCBinding pb = bf.createPCBinding();
        // The binding's port component starts with no request consumer binding config.
        pb.setPcNameLink("QuotePort");
        db.getPcBindings().add(pb);
        bnd.getWsdescBindings().add(db);
        EditorDriver.write(f, BND, bnd);
        return f;
    }

    /**
     * Dotted paths of feature names with zero-based list indexes. REQ and RES reach the first port
     * component's request consumer and response generator configs in the extension; CON reaches
     * the request consumer binding config in the binding.
     */
    static final String REQ = "wsDescExt.0.pcBinding.0.serverServiceConfig.securityRequestConsumerServiceConfig.";
    static final String RES = "wsDescExt.0.pcBinding.0.serverServiceConfig.securityResponseGeneratorServiceConfig.";
    static final String CON = "wsdescBindings.0.pcBindings.0.securityRequestConsumerBindingConfig.";

    /** The values at the paths under the root, joined by spaces. */
    static String values(EObject root, String prefix, String... paths) {
        // Values are joined with single spaces and none before the first. Each goes through
        // StringBuilder.append, so a null value appears as the word null, as in the encryption
        // check that ends in null.
        StringBuilder sb = new StringBuilder();
        for (String p : paths) {
            sb.append(sb.length() > 0 ? " " : "").append(value(root, prefix + p));
        }
        return sb.toString();
    }

    @Test
    public void everyEditOfBothPagesIsSavedAndShownAgain() throws Exception {
        IFolder f = server("server-edits");
        EditorDriver ed = EditorDriver.open(f.getFile("wssecurity.xml"));
        // The editor opened for wssecurity.xml must be this class, and a freshly opened editor has
        // nothing to save.
        assertEquals("com.ibm.wstkme.editors.WSSecurityEditor", ed.editor.getClass().getName());
        assertFalse(ed.isDirty());

        // Extension page: the request consumer of the selected port component binding.
        select(ed.section(0, "pcBindingSection_"), 0);
        Object rc = ed.section(0, "RequestConsumerExtension_");
        Object integrity = field(rc, "requiredIntegritySection_");
        // The message part row added by Add... gets the keyword timestamp. The confidentiality
        // entry below adds a row without setting it and is saved with bodycontent.
        add(integrity, answer().set("Required integrity name:", "ri1").set("Usage type:", "Optional")
                .press("Add...").cell(0, 0, 1, "timestamp"));
        // That add made the binding's request consumer config; picking the binding again shows it
        // to the other sections (the property table has no config to add to before).
        select(ed.section(0, "pcBindingSection_"), 0);
        add(field(rc, "requiredConfidentialitySection_"), answer().set("Required confidentiality name:", "rc1").press("Add..."));
        add(field(rc, "requiredSecurityTokenSection_"), answer().set("Name:", "rst1").set("Security token:", "X509 certificate token"));
        // read records the choices in the Token type combo: an empty choice first, then the
        // integrity and confidentiality names added before.
        Answer caller = answer().read("Token type:").set("Name:", "caller1").set("Token type:", "ri1")
                .set("Security token:", "Username token");
        add(field(rc, "callerSection_"), caller);
        assertEquals("[, ri1, rc1]", caller.items("Token type:").toString());
        Object stamp = field(rc, "sectionTimeStamp_");
        // With both boxes on, year 1 and day 2 feed the expiry and the other five fields stay 0,
        // which gives P1Y0M2DT0H0M0.0S on save.
        check(stamp, "Add a timestamp", true);
        check(stamp, "Use an expiry time", true);
        choose((CCombo) field(stamp, "year_"), "1");
        choose((CCombo) field(stamp, "day_"), "2");
        Object properties = field(rc, "propertySection_");
        // A null answer adds a property row without a dialog; the row's default name is Name, and
        // the cell edit puts v1 in its value column.
        add(properties, null);
        editCell(properties, 0, 1, "v1");
        // This tick writes a property set to true into the response generator config, not into the
        // request consumer.
        check(ed.section(0, "was5ConfigSection_"), "Work with WAS 5 clients", true);
        select(integrity, 0);
        // Edit changes only the usage of the selected entry, from Optional to Required, and keeps
        // its name and part.
        edit(integrity, answer().set("Usage type:", "Required"));

        // Binding page: the request consumer binding of the selected port component binding.
        select(ed.section(1, "portCompsSection_"), 0);
        Object rcb = ed.section(1, "RequestConsumerBnd_");
        Object anchors = field(rcb, "trustAnchor_");
        add(anchors, answer().set("Name:", "ta1").set("Key store path:", "/keys/trust.jks").set("Key store password:", "tpw")
                .set("Key store type:", "JKS"));
        select(anchors, 0);
        // Only the key store path changes; the name, password and type stay as added.
        edit(anchors, answer().set("Key store path:", "/keys/anchors.jks"));
        // Use a key store enables the key store fields; the row added by Add... gets alias1 and
        // the key name CN=key1.
        add(field(rcb, "keyLocator_"), answer().set("Key locator name:", "kl1").check("Use a key store", true)
                .set("Key store password:", "kpw").set("Key store path:", "/keys/key.jks").set("Key store type:", "JCEKS")
                .press("Add...").cell(0, 0, 0, "alias1").cell(0, 0, 2, "CN=key1"));
        // The key locator and key name chosen here are the ones the previous add defined.
        add(field(rcb, "keyInfo_"), answer().set("Key information name:", "ki1").set("Key information type:", "KEYID")
                .check("Use a key locator", true).set("Key locator:", "kl1").set("Key name:", "CN=key1"));
        Object signing = field(rcb, "signingInfo_");
        add(field(signing, "signingInfo_"), answer().set("Signing information name:", "si1").press("Add...").cell(0, 0, 1, "ki1"));
        Answer reference = answer().read("Required integrity part:").set("Part reference name:", "pr1")
                .set("Required integrity part:", "ri1");
        add(field(signing, "signingInfoRef_"), reference);
        // Only required integrity names are offered as parts here, unlike the caller's token type
        // list.
        assertEquals("[ri1]", reference.items("Required integrity part:").toString());
        Object transforms = field(signing, "signingInfoTsf_");
        add(transforms, answer().set("Transform name:", "tf1"));
        add(field(rcb, "encryptionInfo_"), answer().set("Encryption name:", "ei1").set("Confidentiality part:", "rc1")
                .press("Add...").cell(0, 0, 1, "ki1"));
        // The key encryption method is optional: an entry without one, edited unchanged, gets none.
        Object encryption = field(rcb, "encryptionInfo_");
        ((EncryptionInfo) value(ed.root(BND), CON + "encryptionInfo.0")).setKeyEncryptionMethod(null);
        select(encryption, 0);
        edit(encryption, answer());
        // The token consumer refers by name to the security token rst1 and the trust anchor ta1
        // added earlier.
        add(field(rcb, "tokenConsumer_"), answer().set("Token consumer name:", "tc1").set("Security token reference:", "rst1")
                .check("Use certificate path settings", true).choose("Use a certificate path reference")
                .set("Trust anchor reference:", "ta1"));
        select(transforms, 0);
        remove(transforms);
        assertEquals("[]", labels(transforms).toString());
        ed.undo();
        assertEquals("[tf1]", labels(transforms).toString());
        // After the remove and its undo, the editor is still dirty with all earlier edits pending.
        assertTrue(ed.isDirty());

        // Saving clears the dirty state; the checks below use the descriptors read back after the
        // save.
        ed.save();
        assertFalse(ed.isDirty());
        WsExtension ext = read(f, EXT);
        assertEquals("ri1 Required timestamp rc1 bodycontent", values(ext, REQ, "requiredIntegrity.0.name",
                "requiredIntegrity.0.usage", "requiredIntegrity.0.messageParts.0.keyword", "requiredConfidentiality.0.name",
                "requiredConfidentiality.0.messageParts.0.keyword"));
        // Usage was never set in the dialog and is saved as Required; the local name follows the
        // Security token choice.
        assertEquals("rst1 Required http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-x509-token-profile-1.0#X509",
                values(ext, REQ, "requiredSecurityToken.0.name", "requiredSecurityToken.0.usage", "requiredSecurityToken.0.localName"));
        assertEquals("caller1 ri1 http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#UsernameToken",
                values(ext, REQ, "caller.0.name", "caller.0.part", "caller.0.localName"));
        assertEquals("P1Y0M2DT0H0M0.0S Name v1", values(ext, REQ, "addTimestamp.expires", "properties.0.name", "properties.0.value"));
        assertEquals("com.ibm.pvcws.wss.config.was5 true", values(ext, RES, "properties.0.name", "properties.0.value"));
        WSBinding bnd = read(f, BND);
        assertEquals("ta1 /keys/anchors.jks JKS", values(bnd, CON, "trustAnchor.0.name", "trustAnchor.0.keyStore.path",
                "trustAnchor.0.keyStore.type"));
        assertEquals("kl1 /keys/key.jks JCEKS alias1 CN=key1", values(bnd, CON, "keyLocator.0.name", "keyLocator.0.keyStore.path",
                "keyLocator.0.keyStore.type", "keyLocator.0.keys.0.alias", "keyLocator.0.keys.0.name"));
        // The key info type KEYID is saved together with a consumer class name, here
        // KeyIdContentConsumer.
        assertEquals("ki1 KEYID com.ibm.pvcws.wss.internal.keyinfo.KeyIdContentConsumer kl1 CN=key1", values(bnd, CON,
                "keyInfo.0.name", "keyInfo.0.type", "keyInfo.0.classname", "keyInfo.0.keyLocatorMapping.locatorRef",
                "keyInfo.0.keyLocatorMapping.keynameRef"));
        assertEquals("si1 ki1 pr1 ri1 tf1", values(bnd, CON, "signingInfo.0.name", "signingInfo.0.signingKeyInfo.0.keyinfoRef",
                "signingInfo.0.partReference.0.name", "signingInfo.0.partReference.0.part",
                "signingInfo.0.partReference.0.transform.0.name"));
        assertEquals("ei1 rc1 ki1 null", values(bnd, CON, "encryptionInfo.0.name", "encryptionInfo.0.partReference.part",
                "encryptionInfo.0.encryptionKeyInfo.0.keyinfoRef", "encryptionInfo.0.keyEncryptionMethod"));
        assertEquals("tc1 rst1 ta1", values(bnd, CON, "tokenConsumer.0.name", "tokenConsumer.0.partReference.part",
                "tokenConsumer.0.certPathSettings.trustAnchorRef.ref"));

        // Reopening creates new sections, so every section object is fetched again from the new
        // editor.
        ed = ed.reopen();
        assertFalse(ed.isDirty());
        rc = ed.section(0, "RequestConsumerExtension_");
        assertEquals("[ri1] [rc1] [rst1] [caller1] [Name]", labels(field(rc, "requiredIntegritySection_")) + " "
                + labels(field(rc, "requiredConfidentialitySection_")) + " " + labels(field(rc, "requiredSecurityTokenSection_"))
                + " " + labels(field(rc, "callerSection_")) + " " + labels(field(rc, "propertySection_")));
        stamp = field(rc, "sectionTimeStamp_");
        // The checkboxes and the year and day combos are restored from the saved expiry.
        assertTrue(button(stamp, "Add a timestamp").getSelection() && button(stamp, "Use an expiry time").getSelection());
        assertEquals("1 2", ((CCombo) field(stamp, "year_")).getText() + " " + ((CCombo) field(stamp, "day_")).getText());
        assertTrue(button(ed.section(0, "was5ConfigSection_"), "Work with WAS 5 clients").getSelection());
        rcb = ed.section(1, "RequestConsumerBnd_");
        signing = field(rcb, "signingInfo_");
        // The part reference and transform tables show entries for the row selected above them, so
        // the signing info and its reference are selected before their labels are read.
        select(field(signing, "signingInfo_"), 0);
        select(field(signing, "signingInfoRef_"), 0);
        assertEquals("[ta1] [kl1] [ki1] [si1] [pr1] [tf1] [ei1] [tc1]", labels(field(rcb, "trustAnchor_")) + " "
                + labels(field(rcb, "keyLocator_")) + " " + labels(field(rcb, "keyInfo_")) + " "
                + labels(field(signing, "signingInfo_")) + " " + labels(field(signing, "signingInfoRef_")) + " "
                + labels(field(signing, "signingInfoTsf_")) + " " + labels(field(rcb, "encryptionInfo_")) + " "
                + labels(field(rcb, "tokenConsumer_")));
    }

    @Test
    public void dialogsRefuseIncompleteEntriesTimestampsFollowTheirFieldsAndRemovingTakesOut() throws Exception {
        IFolder f = server("server-rules");
        EditorDriver ed = EditorDriver.open(f.getFile("wssecurity.xml"));
        Object rcb = ed.section(1, "RequestConsumerBnd_");

        // A key locator that uses a key store needs its password, path and type.
        Answer noPath = answer().set("Key locator name:", "kl").check("Use a key store", true).set("Key store password:", "pw")
                .set("Key store type:", "JKS");
        add(field(rcb, "keyLocator_"), noPath);
        // refused tells whether the dialog turned down OK for these entries.
        assertTrue("OK is refused without the key store path", noPath.refused());
        // A key info that maps to a key locator needs the locator.
        Answer noLocator = answer().set("Key information name:", "ki").check("Use a key locator", true);
        add(field(rcb, "keyInfo_"), noLocator);
        assertTrue("OK is refused without the key locator", noLocator.refused());
        // Neither refused dialog changed the model.
        assertFalse(ed.isDirty());

        // The expiry is the duration of the seven fields, written while "Use an expiry time" is on.
        Object stamp = ed.section(0, "RequestConsumerExtension_.sectionTimeStamp_");
        check(stamp, "Add a timestamp", true);
        check(stamp, "Use an expiry time", true);
        List<String> fields = Arrays.asList("year_", "month_", "day_", "hour_", "minute_", "second_", "msecond_");
        for (int i = 0; i < fields.size(); i++) {
            // Field i gets i + 1, so year is 1, month 2 and so on up to msecond 7, which the
            // expiry shows as the seconds fraction .7.
            choose((CCombo) field(stamp, fields.get(i)), Integer.toString(i + 1));
        }
        EObject ext = ed.root(EXT);
        // Read from the editor's model with no save in between.
        assertEquals("P1Y2M3DT4H5M6.7S", value(ext, REQ + "addTimestamp.expires"));
        // With the expiry off the combos are reset, so the year reads 0.
        check(stamp, "Use an expiry time", false);
        assertNull(value(ext, REQ + "addTimestamp.expires"));
        assertEquals("0", ((CCombo) field(stamp, "year_")).getText());

        // Removing: unticking the timestamp takes it out; Remove takes out the selected row, undo
        // puts it back where it was.
        check(stamp, "Add a timestamp", false);
        // Unticking the timestamp removes the whole addTimestamp element, not only its expiry.
        assertNull(value(ext, REQ + "addTimestamp"));
        Object integrity = ed.section(0, "RequestConsumerExtension_.requiredIntegritySection_");
        add(integrity, answer().set("Required integrity name:", "a"));
        add(integrity, answer().set("Required integrity name:", "b"));
        select(integrity, 0);
        // With rows a and b, removing index 0 leaves [b], and undo gives [a, b].
        remove(integrity);
        assertEquals("[b]", labels(integrity).toString());
        ed.undo();
        assertEquals("[a, b]", labels(integrity).toString());
    }
}
