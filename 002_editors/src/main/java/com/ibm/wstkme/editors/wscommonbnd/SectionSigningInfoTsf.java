/*
 * Shows the transforms held by a parent object in a table and edits them through
 * DialogSigningInfoTsf. adaptModel sets the table input from a parent and childFeature_, stores
 * that parent, and enables the section only when the parent is non-null. Add opens the dialog with
 * no object, and Edit opens it with the selected Transform. Either way, any object the dialog
 * reports as added is then selected.
 */
package com.ibm.wstkme.editors.wscommonbnd;

import com.ibm.etools.webservice.atk.ui.adapter.AdapterViewerItem;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wscommonbnd.Transform;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndFactory;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;

public class SectionSigningInfoTsf extends SectionTableViewer {

	public SectionSigningInfoTsf(
		Composite parent,
		int labelFlag,
		String title,
		String description,
		SectionEditableControlInitializer controlInitialiser) {
		super(parent, labelFlag, title, description, controlInitialiser);
	}

	@Override
	public void setEnabled(boolean b) {
		super.setEnabled(b);
	}

	public void dispose() {
		super.dispose();
	}

	/**
	 * A null parent clears the table and disables it; this happens when the master reference table
	 * has no row selected.
	 */
	public void adaptModel(EObject parent) {
		setInput(
			parent != null ? new AdapterViewerItem(parent, childFeature_) : null
		);

		adapterViewer_.adapt(parent);
		parent_ = parent;

		setEnabled(parent != null);
	}

	public void setEditModel(EditModel editModel, EObject parent, EStructuralFeature feature) {
		WscommonbndFactory factory = WscommonbndFactory.eINSTANCE;
		WscommonbndPackage wsbndPackage = factory.getWscommonbndPackage();
		// The row class is always Transform; the caller supplies only the containment feature.
		super.setEditModel(editModel, parent, wsbndPackage.getTransform(), feature);
	}

	@Override
	protected void handleAddButtonSelected(SelectionEvent e) {
		DialogSigningInfoTsf dialog =
			new DialogSigningInfoTsf(this.getShell(), editModel_, parent_, childFeature_, null);
		dialog.open();

		Object newObject = dialog.getAddedObject();

		if (newObject != null) {
			setSelectionAsObject(newObject);
		}
	}

	@Override
	protected void handleEditButtonSelected(SelectionEvent e) {
		DialogSigningInfoTsf dialog =
			new DialogSigningInfoTsf(
				this.getShell(),
				editModel_,
				parent_,
				childFeature_,
				(Transform) getSelectionAsObject());
		dialog.open();

		Object newObject = dialog.getAddedObject();

		if (newObject != null) {
			setSelectionAsObject(newObject);
		}
	}

}
