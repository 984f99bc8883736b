package com.ibm.wstkme.editors.wscommonbnd;

import com.ibm.etools.webservice.atk.ui.adapter.AdapterViewerItem;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wscommonbnd.KeyInfo;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndFactory;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;

/**
 * Table of key infos, added and edited through DialogKeyInfo. The generator flag and the key
 * locator and token features are only passed on to the dialog.
 */
public class SectionKeyInfo extends SectionTableViewer {
	// feature of the parent that holds the key locators a key info can refer to
	private EStructuralFeature locatorRefFeature_;
	// feature of the parent that holds the token generators or consumers a key info can refer to
	private EStructuralFeature tokenRefFeature_;
	// passed on to the dialog
	private boolean generator_;

	public SectionKeyInfo(
		Composite parent,
		int labelFlag,
		String title,
		String description,
		SectionEditableControlInitializer controlInitialiser,
		boolean generator) {
		super(parent, labelFlag, title, description, controlInitialiser);
		generator_ = generator;
	}

	public void setLocatorRefFeature(EStructuralFeature feature) {
		locatorRefFeature_ = feature;
	}

	public void setTokenRefFeature(EStructuralFeature feature) {
		tokenRefFeature_ = feature;
	}

	@Override
	public void setEnabled(boolean b) {
		// Only delegates to the superclass.
		super.setEnabled(b);
	}

	public void dispose() {
		super.dispose();
	}

	/**
	 * A null parent clears and disables the table.
	 */
	public void adaptModel(EObject parent) {
		// With a non-null parent, the table shows childFeature_ of that parent.
		setInput(
			parent != null ? new AdapterViewerItem(parent, childFeature_) : null
		);

		// adapt is called with a null parent too.
		adapterViewer_.adapt(parent);
		// Later Add and Edit dialogs work on this parent.
		parent_ = parent;

		setEnabled(parent != null);
	}

	public void setEditModel(EditModel editModel, EObject parent, EStructuralFeature feature) {
		WscommonbndFactory factory = WscommonbndFactory.eINSTANCE;
		WscommonbndPackage wsbndPackage = factory.getWscommonbndPackage();
		// The child class is always KeyInfo, whatever the caller passes; feature is the parent's
		// feature that holds the key infos.
		super.setEditModel(editModel, parent, wsbndPackage.getKeyInfo(), feature);
	}

	@Override
	protected void handleAddButtonSelected(SelectionEvent e) {
		// A null element tells the dialog to create a new key info.
		DialogKeyInfo dialog =
			new DialogKeyInfo(this.getShell(), editModel_, parent_, childFeature_, null, generator_);
		// Must be set before open(), since the dialog fills its combos from them.
		dialog.setLocatorRefFeature(locatorRefFeature_);
		dialog.setTokenRefFeature(tokenRefFeature_);
		dialog.open();

		Object newObject = dialog.getAddedObject();

		if (newObject != null) {
			setSelectionAsObject(newObject);
		}
	}

	@Override
	protected void handleEditButtonSelected(SelectionEvent e) {
		// The selection is cast, so it must be a KeyInfo or null.
		DialogKeyInfo dialog =
			new DialogKeyInfo(
				this.getShell(),
				editModel_,
				parent_,
				childFeature_,
				(KeyInfo) getSelectionAsObject(),
				generator_);
		// Set before open(), as for Add.
		dialog.setLocatorRefFeature(locatorRefFeature_);
		dialog.setTokenRefFeature(tokenRefFeature_);
		dialog.open();

		// Only a non-null added object moves the selection.
		Object newObject = dialog.getAddedObject();

		if (newObject != null) {
			setSelectionAsObject(newObject);
		}
	}

}
