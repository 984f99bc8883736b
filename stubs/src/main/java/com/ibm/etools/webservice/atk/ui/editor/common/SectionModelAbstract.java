// Stand-in for the vendor editor framework's SectionModelAbstract (not available): a section bound to
// an edit model, which shows the model object given to adaptModel.
package com.ibm.etools.webservice.atk.ui.editor.common;

import com.ibm.etools.webservice.atk.ui.model.EditModel;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;

public class SectionModelAbstract extends SectionCommon {

	protected EditModel editModel_;

	public SectionModelAbstract(Composite parent, int style, String title, String description, SectionControlInitializer initializer) {
		super(parent, style, title, description, initializer);
	}

	public void setEditModel(EditModel editModel) {
		editModel_ = editModel;
	}

	/**
	 * Shows object (null: nothing); subclasses say how.
	 */
	public void adaptModel(EObject object) {
	}
}
