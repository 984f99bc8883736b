package com.ibm.wstkme.editors.wscommonbnd;

import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wscommonbnd.EncryptionInfo;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndFactory;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;

/**
 * Table of encryption infos, added and edited through DialogEncryptionInfo; in single mode the
 * Enable button adds the one encryption info. The generator flag, the key info feature and the
 * external object are only passed on to the dialog.
 */
public class SectionEncryptionInfo extends SectionTableViewerSingle {
	// feature of the parent that holds the key infos an encryption info can refer to
	private EStructuralFeature keyInfoRefFeature_;
	// external object passed on to the dialog
	private EObject extObject_;
	// passed on to the dialog
	private boolean generator_;

	public SectionEncryptionInfo(
		Composite parent,
		int labelFlag,
		String title,
		String description,
		SectionWASEditableControlInitializer controlInitialiser,
		boolean generator) {
		super(parent, labelFlag, title, description, controlInitialiser);
		generator_ = generator;
	}

	public void setKeyInfoRefFeature(EStructuralFeature feature) {
		keyInfoRefFeature_ = feature;
	}

	public void setExtRefObject(EObject extObject) {
		extObject_ = extObject;
	}

	public void setEditModel(EditModel editModel, EObject parent, EStructuralFeature feature) {
		WscommonbndFactory factory = WscommonbndFactory.eINSTANCE;
		WscommonbndPackage wsbndPackage = factory.getWscommonbndPackage();
		super.setEditModel(editModel, parent, wsbndPackage.getEncryptionInfo(), feature);
	}

	/**
	 * Opens the dialog on element (null: a new encryption info) and selects what it added.
	 */
	private int openDialog(EncryptionInfo element) {
		// The generator flag is handed over at construction.
		DialogEncryptionInfo dialog =
			new DialogEncryptionInfo(this.getShell(), editModel_, parent_, childFeature_, element, generator_);
		// Must be set before open(), since the dialog fills its combos from them.
		dialog.setKeyInfoRefFeature(keyInfoRefFeature_);
		dialog.setExtRefObject(extObject_);
		int result = dialog.open();

		// Only a non-null added object moves the selection; otherwise the selection stays as it
		// was.
		Object newObject = dialog.getAddedObject();

		if (newObject != null) {
			setSelectionAsObject(newObject);
		}
		// The result of open() is passed through unchanged.
		return result;
	}

	/**
	 * Same as the Add button: the dialog starts on a new encryption info.
	 */
	protected int openDialog() {
		return openDialog(null);
	}

	@Override
	protected void handleAddButtonSelected(SelectionEvent e) {
		// The dialog's result is not needed here.
		openDialog(null);
	}

	@Override
	protected void handleEditButtonSelected(SelectionEvent e) {
		// In single mode the table cannot be selected, so the one element is edited.
		Object selected = getSelectionAsObject() != null ? getSelectionAsObject() : getElementAt(0);
		// The cast fails unless the element is an EncryptionInfo.
		openDialog((EncryptionInfo) selected);
	}

}
