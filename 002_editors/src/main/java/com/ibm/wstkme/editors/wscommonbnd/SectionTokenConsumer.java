/*
 * Shows the token consumers held by a parent object in a table and edits them through
 * DialogTokenConsumer. Beyond the usual parent and child feature, each dialog receives a trust
 * anchor feature, a cert store list feature and an external object, all supplied earlier through
 * setters. adaptModel sets the table input from a parent and enables the section only when that
 * parent is non-null. setEditModel fixes the row class to TokenConsumer. After add or edit, any
 * object the dialog reports as added becomes the selection.
 */
package com.ibm.wstkme.editors.wscommonbnd;

import com.ibm.etools.webservice.atk.ui.adapter.AdapterViewerItem;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wscommonbnd.TokenConsumer;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndFactory;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;

public class SectionTokenConsumer extends SectionTableViewer {
	// stores the trust anchor feature
	private EStructuralFeature trustAnchorFeature_;
	// stores the certstore list feature
	private EStructuralFeature certStoreListFeature_;
	// external object passed on to the dialog
	private EObject extObject_;

	public SectionTokenConsumer(
		Composite parent,
		int labelFlag,
		String title,
		String description,
		SectionEditableControlInitializer controlInitialiser) {
		super(parent, labelFlag, title, description, controlInitialiser);
	}

	// sets the trust anchor feature
	public void setTrustAnchorFeature(EStructuralFeature feature) {
		trustAnchorFeature_ = feature;
	}

	// sets the certstore list feature
	public void setCertStoreListFeature(EStructuralFeature feature) {
		certStoreListFeature_ = feature;
	}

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
	 * The parent is kept in parent_ because both dialogs are built from it later.
	 */
	public void adaptModel(EObject parent) {
		setInput(parent != null ? new AdapterViewerItem(parent, childFeature_) : null);

		adapterViewer_.adapt(parent);
		parent_ = parent;

		setEnabled(parent != null);
	}

	public void setEditModel(EditModel editModel, EObject parent, EStructuralFeature feature) {
		WscommonbndFactory factory = WscommonbndFactory.eINSTANCE;
		WscommonbndPackage wsbndPackage = factory.getWscommonbndPackage();
		// Only the feature comes from the caller; the child class is always TokenConsumer.
		super.setEditModel(editModel, parent, wsbndPackage.getTokenConsumer(), feature);
	}

	@Override
	protected void handleAddButtonSelected(SelectionEvent e) {
		DialogTokenConsumer dialog =
			new DialogTokenConsumer(this.getShell(), editModel_, parent_, childFeature_, null);
		dialog.setTrustAnchorFeature(trustAnchorFeature_);
		dialog.setCertStoreListFeature(certStoreListFeature_);
		dialog.setExtRefObject(extObject_);
		dialog.open();

		Object newObject = dialog.getAddedObject();

		if (newObject != null) {
			setSelectionAsObject(newObject);
		}
	}

	@Override
	protected void handleEditButtonSelected(SelectionEvent e) {
		DialogTokenConsumer dialog =
			new DialogTokenConsumer(
				this.getShell(),
				editModel_,
				parent_,
				childFeature_,
				(TokenConsumer) getSelectionAsObject());
		dialog.setTrustAnchorFeature(trustAnchorFeature_);
		dialog.setCertStoreListFeature(certStoreListFeature_);
		dialog.setExtRefObject(extObject_);
		dialog.open();

		Object newObject = dialog.getAddedObject();

		if (newObject != null) {
			setSelectionAsObject(newObject);
		}
	}

}
