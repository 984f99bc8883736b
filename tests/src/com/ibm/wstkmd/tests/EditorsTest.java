package com.ibm.wstkmd.tests;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.MultiPageEditorPart;
import org.junit.After;
import org.junit.Test;

import com.ibm.etools.webservice.WebServiceWASInit;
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
        PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
    }

    /** A folder of a new project, holding the descriptor that the editor opens. */
    static IFolder folder(String project, String descriptor) throws Exception {
        IProject p = ResourcesPlugin.getWorkspace().getRoot().getProject(project);
        if (p.exists()) {
            p.delete(true, true, null);
        }
        p.create(null);
        p.open(null);
        IFolder f = p.getFolder("META-INF");
        f.create(true, true, null);
        f.getFile(descriptor).create(new ByteArrayInputStream("<x/>".getBytes()), true, null);
        return f;
    }

    /** Saves a model root into a file of the folder. */
    static void save(IFolder folder, String name, EObject root) throws Exception {
        WebServiceWASInit.init();
        Resource r = new ResourceSetImpl().createResource(URI.createPlatformResourceURI(folder.getFile(name).getFullPath().toString(), true));
        r.getContents().add(root);
        r.save(null);
    }

    /** Opens the file as a double-click in the IDE does. */
    static MultiPageEditorPart open(IFile file) throws Exception {
        IEditorPart editor = IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), file);
        Workbench.flush();
        return (MultiPageEditorPart) editor;
    }

    /** The first row of each table of the editor's page, in the order the page shows them. */
    static List<String> firstRows(MultiPageEditorPart editor, int page) throws Exception {
        Method getControl = MultiPageEditorPart.class.getDeclaredMethod("getControl", int.class);
        getControl.setAccessible(true);
        List<Table> tables = new ArrayList<Table>();
        Workbench.collect((Composite) getControl.invoke(editor, page), Table.class, tables);
        List<String> rows = new ArrayList<String>();
        for (Table t : tables) {
            rows.add(t.getItemCount() == 0 ? "" : t.getItem(0).getText());
        }
        return rows;
    }

    static int pageCount(MultiPageEditorPart editor) throws Exception {
        Method m = MultiPageEditorPart.class.getDeclaredMethod("getPageCount");
        m.setAccessible(true);
        return (Integer) m.invoke(editor);
    }

    @Test
    public void serverEditorShowsTheDescriptorsOfBothFiles() throws Exception {
        IFolder f = folder("server", "wssecurity.xml");
        WsExtension ext = WsextFactory.eINSTANCE.createWsExtension();
        WsDescExt desc = WsextFactory.eINSTANCE.createWsDescExt();
        desc.setWsDescNameLink("QuoteService");
        PcBinding pc = WsextFactory.eINSTANCE.createPcBinding();
        pc.setPcNameLink("QuotePort");
        desc.getPcBinding().add(pc);
        ext.getWsDescExt().add(desc);
        save(f, "ibm-webservices-ext.xmi", ext);
        WSBinding bnd = WsbndFactory.eINSTANCE.createWSBinding();
        WSDescBinding db = WsbndFactory.eINSTANCE.createWSDescBinding();
        db.setWsDescNameLink("QuoteService");
        PCBinding pb = WsbndFactory.eINSTANCE.createPCBinding();
        pb.setPcNameLink("QuotePort");
        db.getPcBindings().add(pb);
        bnd.getWsdescBindings().add(db);
        save(f, "ibm-webservices-bnd.xmi", bnd);

        MultiPageEditorPart editor = open(f.getFile("wssecurity.xml"));
        assertEquals("com.ibm.wstkme.editors.WSSecurityEditor", editor.getClass().getName());
        assertEquals(2, pageCount(editor));
        assertEquals("[QuoteService, QuotePort]", firstRows(editor, 0).subList(0, 2).toString());
        assertEquals("[QuoteService, QuotePort]", firstRows(editor, 1).subList(0, 2).toString());
    }

    @Test
    public void clientEditorShowsTheServiceRefsOfBothFiles() throws Exception {
        IFolder f = folder("client", "wssecurityclient.xml");
        WsClientExtension ext = WscextFactory.eINSTANCE.createWsClientExtension();
        com.ibm.etools.webservice.wscext.ServiceRef ref = WscextFactory.eINSTANCE.createServiceRef();
        ref.setServiceRefLink("service/QuoteService");
        PortQnameBinding port = WscextFactory.eINSTANCE.createPortQnameBinding();
        port.setPortQnameLocalNameLink("QuotePort");
        ClientServiceConfig config = WscextFactory.eINSTANCE.createClientServiceConfig();
        config.setSecurityRequestGeneratorServiceConfig(WscextFactory.eINSTANCE.createSecurityRequestGeneratorServiceConfig());
        config.setSecurityResponseConsumerServiceConfig(WscextFactory.eINSTANCE.createSecurityResponseConsumerServiceConfig());
        port.setClientServiceConfig(config);
        ref.getPortQnameBindings().add(port);
        ext.getServiceRefs().add(ref);
        save(f, "ibm-webservicesclient-ext.xmi", ext);
        ClientBinding bnd = WscbndFactory.eINSTANCE.createClientBinding();
        com.ibm.etools.webservice.wscbnd.ServiceRef bref = WscbndFactory.eINSTANCE.createServiceRef();
        bref.setServiceRefLink("service/QuoteService");
        com.ibm.etools.webservice.wscbnd.PortQnameBinding bport = WscbndFactory.eINSTANCE.createPortQnameBinding();
        bport.setPortQnameLocalNameLink("QuotePort");
        bref.getPortQnameBindings().add(bport);
        bnd.getServiceRefs().add(bref);
        save(f, "ibm-webservicesclient-bnd.xmi", bnd);

        MultiPageEditorPart editor = open(f.getFile("wssecurityclient.xml"));
        assertEquals("com.ibm.wstkme.editors.WSClientSecurityEditor", editor.getClass().getName());
        assertEquals(2, pageCount(editor));
        assertEquals("[service/QuoteService, QuotePort]", firstRows(editor, 0).subList(0, 2).toString());
        assertEquals("[service/QuoteService, QuotePort]", firstRows(editor, 1).subList(0, 2).toString());
    }
}
