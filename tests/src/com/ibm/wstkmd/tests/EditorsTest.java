/*
 * Checks that the IDE opens the server and client WS-Security editors on their descriptor files
 * and that both pages of each show rows from the ext and bnd XMI files. Each test deletes and
 * recreates its project, writes an ext and a bnd model beside the descriptor, opens the descriptor
 * with EditorDriver.open, then reads the first row of the first two tables on each page.
 * closeEditors runs after every test, so each test starts with no editor open.
 */
package com.ibm.wstkmd.tests;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Test;

import com.ibm.etools.webservice.wsbnd.PCBinding;
import com.ibm.etools.webservice.wsbnd.WSBinding;
import com.ibm.etools.webservice.wsbnd.WSDescBinding;
import com.ibm.etools.webservice.wsbnd.WsbndFactory;
import com.ibm.etools.webservice.wscbnd.ClientBinding;
import com.ibm.etools.webservice.wscbnd.WscbndFactory;
import com.ibm.etools.webservice.wscext.ClientServiceConfig;
import com.ibm.etools.webservice.wscext.PortQnameBinding;
import com.ibm.etools.webservice.wscext.WsClientExtension;
import com.ibm.etools.webservice.wscext.WscextFactory;
import com.ibm.etools.webservice.wsext.PcBinding;
import com.ibm.etools.webservice.wsext.WsDescExt;
import com.ibm.etools.webservice.wsext.WsExtension;
import com.ibm.etools.webservice.wsext.WsextFactory;

/** The two WS-Security editors, opened on their files in a project as the IDE opens them. */
public class EditorsTest {

    @After
    public void closeEditors() {
        // The false flag closes dirty editors without saving, so edits a test leaves behind are
        // dropped instead of being written back into the project.
        PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
    }

    /** The first row of each table of the editor's page, in the order the page shows them. */
    static List<String> firstRows(EditorDriver editor, int page) {
        // The collected tables are in the order Workbench.collect visits the page's controls, and
        // only the first two are read.
        List<Table> tables = new ArrayList<Table>();
        Workbench.collect(editor.page(page), Table.class, tables);
        List<String> rows = new ArrayList<String>();
        // subList throws if the page has fewer than two tables; an empty table gives "", so "[,
        // QuotePort]" would mean the first table had no rows.
        for (Table t : tables.subList(0, 2)) {
            // getText of the first item is the text of its first column, which is what the
            // assertions compare.
            rows.add(t.getItemCount() == 0 ? "" : t.getItem(0).getText());
        }
        return rows;
    }

    @Test
    public void serverEditorShowsTheDescriptorsOfBothFiles() throws Exception {
        // The new project gets META-INF/wssecurity.xml with placeholder content; the rows the test
        // expects come from the two XMI files written next to it.
        IFolder f = EditorDriver.folder("server", "wssecurity.xml");
        WsExtension ext = WsextFactory.eINSTANCE.createWsExtension();
        WsDescExt desc = WsextFactory.eINSTANCE.createWsDescExt();
        desc.setWsDescNameLink("QuoteService");
        PcBinding pc = WsextFactory.eINSTANCE.createPcBinding();
        pc.setPcNameLink("QuotePort");
        desc.getPcBinding().add(pc);
        ext.getWsDescExt().add(desc);
        EditorDriver.write(f, "ibm-webservices-ext.xmi", ext);
        WSBinding bnd = WsbndFactory.eINSTANCE.createWSBinding();
        WSDescBinding db = WsbndFactory.eINSTANCE.createWSDescBinding();
        // The bnd model uses the same service and port names as the ext model, so either file
        // alone would explain the expected rows.
        db.setWsDescNameLink("QuoteService");
        PCBinding pb = WsbndFactory.eINSTANCE.createPCBinding();
        pb.setPcNameLink("QuotePort");
        db.getPcBindings().add(pb);
        bnd.getWsdescBindings().add(db);
        EditorDriver.write(f, "ibm-webservices-bnd.xmi", bnd);

        EditorDriver editor = EditorDriver.open(f.getFile("wssecurity.xml"));
        // The class name shows which editor the IDE picked for the file, as a double-click would.
        assertEquals("com.ibm.wstkme.editors.WSSecurityEditor", editor.editor.getClass().getName());
        assertEquals(2, editor.pageCount());
        // On both pages the expected rows are the service name, then the port name.
        assertEquals("[QuoteService, QuotePort]", firstRows(editor, 0).toString());
        assertEquals("[QuoteService, QuotePort]", firstRows(editor, 1).toString());
    }

    @Test
    public void clientEditorShowsTheServiceRefsOfBothFiles() throws Exception {
        IFolder f = EditorDriver.folder("client", "wssecurityclient.xml");
        WsClientExtension ext = WscextFactory.eINSTANCE.createWsClientExtension();
        com.ibm.etools.webservice.wscext.ServiceRef ref = WscextFactory.eINSTANCE.createServiceRef();
        ref.setServiceRefLink("service/QuoteService");
        PortQnameBinding port = WscextFactory.eINSTANCE.createPortQnameBinding();
        port.setPortQnameLocalNameLink("QuotePort");
        ClientServiceConfig config = WscextFactory.eINSTANCE.createClientServiceConfig();
        // The port's client config gets an empty request generator config and an empty response
        // consumer config.
        config.setSecurityRequestGeneratorServiceConfig(WscextFactory.eINSTANCE.createSecurityRequestGeneratorServiceConfig());
        config.setSecurityResponseConsumerServiceConfig(WscextFactory.eINSTANCE.createSecurityResponseConsumerServiceConfig());
        port.setClientServiceConfig(config);
        ref.getPortQnameBindings().add(port);
        ext.getServiceRefs().add(ref);
        EditorDriver.write(f, "ibm-webservicesclient-ext.xmi", ext);
        ClientBinding bnd = WscbndFactory.eINSTANCE.createClientBinding();
        com.ibm.etools.webservice.wscbnd.ServiceRef bref = WscbndFactory.eINSTANCE.createServiceRef();
        bref.setServiceRefLink("service/QuoteService");
        com.ibm.etools.webservice.wscbnd.PortQnameBinding bport = WscbndFactory.eINSTANCE.createPortQnameBinding();
        bport.setPortQnameLocalNameLink("QuotePort");
        bref.getPortQnameBindings().add(bport);
        bnd.getServiceRefs().add(bref);
        EditorDriver.write(f, "ibm-webservicesclient-bnd.xmi", bnd);

        EditorDriver editor = EditorDriver.open(f.getFile("wssecurityclient.xml"));
        assertEquals("com.ibm.wstkme.editors.WSClientSecurityEditor", editor.editor.getClass().getName());
        assertEquals(2, editor.pageCount());
        // The first table shows the service ref link as written, including its "service/" prefix.
        assertEquals("[service/QuoteService, QuotePort]", firstRows(editor, 0).toString());
        assertEquals("[service/QuoteService, QuotePort]", firstRows(editor, 1).toString());
    }
}
