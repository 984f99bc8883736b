// Stand-in for the vendor editor framework's SectionPortQNameBinding (not available): the table of
// the port bindings of one client binding service reference.
package com.ibm.etools.webservice.atk.was.v6.ui.editor.wscbnd;

import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wscbnd.WscbndPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;

public class SectionPortQNameBinding extends SectionTableViewer {

	public SectionPortQNameBinding(Composite parent, int style, String title, String description, SectionEditableControlInitializer initializer) {
		super(parent, style, title, description, initializer);
	}

	/** Lists the port bindings of serviceRef, a ServiceRef (null: an empty table). */
	public void setEditModel(EditModel editModel, EObject serviceRef) {
		WscbndPackage pkg = WscbndPackage.eINSTANCE;
		setEditModel(editModel, serviceRef, pkg.getPortQnameBinding(), pkg.getServiceRef_PortQnameBindings());
	}
}
