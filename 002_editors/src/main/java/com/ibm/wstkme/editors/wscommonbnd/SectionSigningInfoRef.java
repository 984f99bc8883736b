/*
 * Shows the part references held by a parent object in a table and edits them through
 * DialogSigningInfoRef. adaptModel swaps the table input and records the parent. That parent, the
 * child feature, the edit model, the external object and the generator flag are all handed to the
 * dialog on add and edit. After the dialog closes, any object it reports as added becomes the
 * selection.
 */
package com.ibm.wstkme.editors.wscommonbnd;

import com.ibm.etools.webservice.atk.ui.adapter.AdapterViewerItem;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wscommonbnd.PartReference;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndFactory;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;

public class SectionSigningInfoRef extends SectionTableViewer {
	// external object passed on to the dialog
	private EObject extObject_;
	
	// passed on to the dialog
	private boolean generator_;

	public SectionSigningInfoRef(
		Composite parent,
		int labelFlag,
		String title,
		String description,
		SectionEditableControlInitializer controlInitialiser) {
		super(parent, labelFlag, title, description, controlInitialiser);
	}

	/**
	 * This is read each time a dialog opens, so it must be set before the user presses Add or
	 * Edit.
	 */
	public void setExtRefObject(EObject extObject) {
		extObject_ = extObject;
	}
	
	public void setGenerator(boolean generator) {
		generator_ = generator;
	}
	
	@Override
	public void setEnabled(boolean b) {
		super.setEnabled(b);
	}

	public void dispose() {
		super.dispose();
	}

	/**
	 * A null parent clears the input and disables the section; otherwise the parent is wrapped
	 * with childFeature_ and kept in parent_ for later dialogs.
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
		// The child class is fixed to PartReference whatever the caller passes; only the feature
		// comes from the caller.
		super.setEditModel(
			editModel,
			parent,
			wsbndPackage.getPartReference(),
			feature);
	}

	@Override
	protected void handleAddButtonSelected(SelectionEvent e) {
		// Passing null as the edited object lets the dialog create a new reference under parent_.
		DialogSigningInfoRef dialog =
			new DialogSigningInfoRef(this.getShell(), editModel_, parent_, childFeature_, null, generator_);
		dialog.setExtRefObject(extObject_);
		dialog.open();

		Object newObject = dialog.getAddedObject();

		if (newObject != null) {
			// The selection moves only when the dialog reports an added object.
			setSelectionAsObject(newObject);
		}
	}

	@Override
	protected void handleEditButtonSelected(SelectionEvent e) {
		// The current selection is cast to PartReference and handed to the dialog for editing.
		DialogSigningInfoRef dialog =
			new DialogSigningInfoRef(
				this.getShell(),
				editModel_,
				parent_,
				childFeature_,
				(PartReference) getSelectionAsObject(),
				generator_);
		dialog.setExtRefObject(extObject_);
		dialog.open();

		Object newObject = dialog.getAddedObject();

		if (newObject != null) {
			setSelectionAsObject(newObject);
		}
	}

}
