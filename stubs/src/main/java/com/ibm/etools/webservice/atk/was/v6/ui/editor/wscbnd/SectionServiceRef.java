// Stand-in for the vendor editor framework's SectionServiceRef (not available): the table of the
// service references of the client binding file.
package com.ibm.etools.webservice.atk.was.v6.ui.editor.wscbnd;

import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wscbnd.WscbndPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;

public class SectionServiceRef extends SectionTableViewer {

	public SectionServiceRef(Composite parent, int style, String title, String description, SectionEditableControlInitializer initializer) {
		super(parent, style, title, description, initializer);
	}

	/** Lists the service references of root, a ClientBinding. */
	public void setEditModel(EditModel editModel, EObject root) {
		WscbndPackage pkg = WscbndPackage.eINSTANCE;
		setEditModel(editModel, root, pkg.getServiceRef(), pkg.getClientBinding_ServiceRefs());
	}
}
