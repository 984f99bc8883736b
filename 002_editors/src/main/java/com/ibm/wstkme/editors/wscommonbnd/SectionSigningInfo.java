package com.ibm.wstkme.editors.wscommonbnd;

import com.ibm.etools.webservice.atk.ui.adapter.AdapterViewerItem;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wscommonbnd.SigningInfo;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndFactory;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;

/**
 * Table of signing infos, added and edited through DialogSigningInfo. The generator flag and the
 * key info feature are only passed on to the dialog.
 */
public class SectionSigningInfo extends SectionTableViewer {
	// feature of the parent that holds the key infos a signing info can refer to
	private EStructuralFeature keyInfoRefFeature_;
	// passed on to the dialog
	private boolean generator_;

	public SectionSigningInfo(
		Composite parent,
		int labelFlag,
		String title,
		String description,
		SectionEditableControlInitializer controlInitialiser) {
		// Unlike the other sections, the constructor takes no generator flag.
		super(parent, labelFlag, title, description, controlInitialiser);
	}

	public void setKeyInfoRefFeature(EStructuralFeature feature) {
		keyInfoRefFeature_ = feature;
	}

	public void setGenerator(boolean generator) {
		// generator_ stays false until this is called, so call it before the first dialog opens.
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
	 * A null parent clears and disables the table.
	 */
	public void adaptModel(EObject parent) {
		// With a non-null parent, the table shows childFeature_ of that parent.
		setInput(
			parent != null ? new AdapterViewerItem(parent, childFeature_) : null
		);

		adapterViewer_.adapt(parent);
		// Later Add and Edit dialogs work on this parent.
		parent_ = parent;

		setEnabled(parent != null);
	}

	public void setEditModel(EditModel editModel, EObject parent, EStructuralFeature feature) {
		WscommonbndFactory factory = WscommonbndFactory.eINSTANCE;
		WscommonbndPackage wsbndPackage = factory.getWscommonbndPackage();
		// The child class is always SigningInfo, whatever the caller passes.
		super.setEditModel(editModel, parent, wsbndPackage.getSigningInfo(), feature);
	}

	@Override
	protected void handleAddButtonSelected(SelectionEvent e) {
		// A null element tells the dialog to create a new signing info.
		DialogSigningInfo dialog =
			new DialogSigningInfo(this.getShell(), editModel_, parent_, childFeature_, null, generator_);
		// Must be set before open(), since the dialog reads the key info names while it is built.
		dialog.setKeyInfoRefFeature(keyInfoRefFeature_);
		dialog.open();

		Object newObject = dialog.getAddedObject();

		if (newObject != null) {
			setSelectionAsObject(newObject);
		}
	}

	@Override
	protected void handleEditButtonSelected(SelectionEvent e) {
		// The selection is cast, so it must be a SigningInfo or null.
		DialogSigningInfo dialog =
			new DialogSigningInfo(
				this.getShell(),
				editModel_,
				parent_,
				childFeature_,
				(SigningInfo) getSelectionAsObject(),
				generator_);
		// Set before open(), as for Add.
		dialog.setKeyInfoRefFeature(keyInfoRefFeature_);
		dialog.open();

		// Only a non-null added object moves the selection.
		Object newObject = dialog.getAddedObject();

		if (newObject != null) {
			setSelectionAsObject(newObject);
		}
	}

}
