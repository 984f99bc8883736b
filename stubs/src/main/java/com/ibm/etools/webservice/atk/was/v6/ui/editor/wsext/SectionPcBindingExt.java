// Stand-in for the vendor editor framework's SectionPcBindingExt (not available): the table of the
// port component bindings of one web service description extension.
package com.ibm.etools.webservice.atk.was.v6.ui.editor.wsext;

import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wsdd.WebServices;
import com.ibm.etools.webservice.wsext.WsextPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.widgets.Composite;

public class SectionPcBindingExt extends SectionTableViewer {

	private WebServices webServices_;

	public SectionPcBindingExt(Composite parent, int style, String title, String description, SectionEditableControlInitializer initializer) {
		super(parent, style, title, description, initializer);
	}

	public void setEditModel(EditModel editModel, EObject parent, EStructuralFeature feature) {
		setEditModel(editModel, parent, WsextPackage.eINSTANCE.getPcBinding(), feature);
	}

	/** The deployment descriptor (null when there is none); kept for reference only. */
	public void setWebServices(WebServices webServices) {
		webServices_ = webServices;
	}
}
