// Stand-in for the vendor editor framework's ServiceRefSection (not available): the table of the
// service references of the client extension file.
package com.ibm.etools.webservice.atk.was.v6.ui.editor.wscext;

import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wscext.WsClientExtension;
import com.ibm.etools.webservice.wscext.WscextPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;

public class ServiceRefSection extends SectionTableViewer {

	private WsClientExtension wsClientExtension_;

	public ServiceRefSection(Composite parent, int style, String title, String description, SectionEditableControlInitializer initializer) {
		super(parent, style, title, description, initializer);
	}

	/** Lists the service references of root, a WsClientExtension. */
	public void setEditModel(EditModel editModel, EObject root) {
		WscextPackage pkg = WscextPackage.eINSTANCE;
		setEditModel(editModel, root, pkg.getServiceRef(), pkg.getWsClientExtension_ServiceRefs());
	}

	public void setWsClientExtension(WsClientExtension wsClientExtension) {
		wsClientExtension_ = wsClientExtension;
	}
}
