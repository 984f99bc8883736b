/*
 * Shows the token generators held by a parent object in a table and edits them through
 * DialogTokenGenerator. adaptModel sets the table input from a parent and childFeature_, stores
 * the parent, and disables the section for a null parent. Add passes no object to the dialog,
 * while Edit passes the selected TokenGenerator. Both pass the external object set through
 * setExtRefObject, and afterwards any object the dialog reports as added becomes the selection.
 */
package com.ibm.wstkme.editors.wscommonbnd;

import com.ibm.etools.webservice.atk.ui.adapter.AdapterViewerItem;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wscommonbnd.TokenGenerator;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndFactory;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;

public class SectionTokenGenerator extends SectionTableViewer {
	// external object passed on to the dialog
	private EObject extObject_;

	public SectionTokenGenerator(
		Composite parent,
		int labelFlag,
		String title,
		String description,
		SectionEditableControlInitializer controlInitialiser) {
		super(parent, labelFlag, title, description, controlInitialiser);
	}

	/**
	 * This is stored for later dialogs and may remain null; it must be set before Add or Edit is
	 * pressed to take effect.
	 */
	public void setExtRefObject(EObject extObject) {
		extObject_ = extObject;
	}

	@Override
	public void setEnabled(boolean b) {
		super.setEnabled(b);
	}

	public void dispose() {
		super.dispose();
	}

	/**
	 * A null parent clears the table and disables the section.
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
		// The child class is always TokenGenerator; the caller supplies only the containment
		// feature.
		super.setEditModel(editModel, parent, wsbndPackage.getTokenGenerator(), feature);
	}

	@Override
	protected void handleAddButtonSelected(SelectionEvent e) {
		DialogTokenGenerator dialog =
			new DialogTokenGenerator(this.getShell(), editModel_, parent_, childFeature_, null);
		dialog.setExtRefObject(extObject_);
		dialog.open();

		Object newObject = dialog.getAddedObject();

		if (newObject != null) {
			setSelectionAsObject(newObject);
		}
	}

	@Override
	protected void handleEditButtonSelected(SelectionEvent e) {
		DialogTokenGenerator dialog =
			new DialogTokenGenerator(
				this.getShell(),
				editModel_,
				parent_,
				childFeature_,
				(TokenGenerator) getSelectionAsObject());
		dialog.setExtRefObject(extObject_);
		dialog.open();

		Object newObject = dialog.getAddedObject();

		if (newObject != null) {
			setSelectionAsObject(newObject);
		}
	}

}
