/*
 * Shows the key locators that one feature of a binding object holds, as a table. setEditModel
 * fixes the child type to KeyLocator. adaptModel points the table at a parent. Add and Edit open
 * DialogKeyLocator, which makes the change; the section then selects whatever the dialog reports
 * as added.
 */
package com.ibm.wstkme.editors.wscommonbnd;

import com.ibm.etools.webservice.atk.ui.adapter.AdapterViewerItem;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wscommonbnd.KeyLocator;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndFactory;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;

/**
 * Table of key locators, added and edited through DialogKeyLocator.
 */
public class SectionKeyLocator extends SectionTableViewer {

	public SectionKeyLocator(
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
	 * A null parent clears the input and disables the section, so parent_ is null exactly when the
	 * section is disabled.
	 */
	public void adaptModel(EObject parent) {
		setInput(
			parent != null ? new AdapterViewerItem(parent, childFeature_) : null
		);

		adapterViewer_.adapt(parent);
		parent_ = parent;

		setEnabled(parent != null);
	}

	/**
	 * The caller picks only the parent's list feature; the child type is always KeyLocator.
	 */
	public void setEditModel(EditModel editModel, EObject parent, EStructuralFeature feature) {
		WscommonbndFactory factory = WscommonbndFactory.eINSTANCE;
		WscommonbndPackage wsbndPackage = factory.getWscommonbndPackage();
		super.setEditModel(editModel, parent, wsbndPackage.getKeyLocator(), feature);
	}

	@Override
	protected void handleAddButtonSelected(SelectionEvent e) {
		// A null element tells the dialog to create a new key locator.
		DialogKeyLocator dialog =
			new DialogKeyLocator(this.getShell(), editModel_, parent_, childFeature_, null);
		dialog.open();

		Object newObject = dialog.getAddedObject();

		// A null result means the dialog added nothing, and the current selection is then kept.
		if (newObject != null) {
			setSelectionAsObject(newObject);
		}
	}

	/**
	 * With no selection the cast gives null, which the dialog takes as a new key locator, the same
	 * as Add.
	 */
	@Override
	protected void handleEditButtonSelected(SelectionEvent e) {
		DialogKeyLocator dialog =
			new DialogKeyLocator(
				this.getShell(),
				editModel_,
				parent_,
				childFeature_,
				(KeyLocator) getSelectionAsObject());
		dialog.open();

		Object newObject = dialog.getAddedObject();

		if (newObject != null) {
			setSelectionAsObject(newObject);
		}
	}

}
