/*
 * Lists the RequiredSecurityToken children of a parent model object in a table section and opens
 * the shared security token dialog to add or edit one. setEditModel fixes the child type and
 * feature, adaptModel sets the parent, and either binding setter stores a grandparent. Adding
 * passes the grandparent and this section, while editing passes only the selected token. Both
 * paths select any object the dialog returns.
 */
package com.ibm.wstkme.editors.wscommonext;

import com.ibm.etools.webservice.atk.ui.adapter.AdapterViewerItem;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wscommonext.RequiredSecurityToken;
import com.ibm.etools.webservice.wscommonext.WscommonextFactory;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;

public class SectionRequiredSecurityToken extends SectionTableViewer
{

	/**
	 * tableviewerの中身の高さ
	 */
	private final int DEFAULT_TABLE_HEIGHT = 50;

	/**
	 * Required Security Token Grand Parent
	 */
	private EObject grandParent_;

	public SectionRequiredSecurityToken(Composite parent, int style ,String titleName, String descript,SectionEditableControlInitializer editControlInitializer) {
		super(parent, style, titleName, descript, editControlInitializer);
	}

	/**
	 * add
	 */
	protected void handleAddButtonSelected(SelectionEvent e) {
		// The trailing true is the only difference from SectionSecurityToken, which builds the
		// same dialog with false; the null before it marks the add path.
		DialogSecurityToken dialog = new DialogSecurityToken(getShell(), editModel_, parent_, childFeature_, null,true);
		
		dialog.setGrandParent(grandParent_);
		
		dialog.setSectionTableViewer(this);
		
		dialog.open();
		// Only a non-null result changes the table selection.
		Object addModel = dialog.getAddedObject();
		if (null != addModel) {
			setSelectionAsObject(addModel);
		}
	}

	/**
	 * edit
	 */
	protected void handleEditButtonSelected(SelectionEvent e) {
		// The selection is cast to RequiredSecurityToken, so it must be one; an empty selection
		// passes null, and the flag stays true as on add.
		DialogSecurityToken dialog = new DialogSecurityToken(getShell(), editModel_, parent_, childFeature_ , (RequiredSecurityToken)getSelectionAsObject(),true);
		
		dialog.open();
		Object addModel = dialog.getAddedObject();
		if (null != addModel) {
			setSelectionAsObject(addModel);
		}
	}

	/**
	 * Both binding setters overwrite the same field, so the later call wins.
	 */
	public void setPcBinding(EObject object) {
		grandParent_ = object;
	}

	public void setPortQnameBinding(EObject object) {
		grandParent_ = object;
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
	}

	public void dispose() {
		super.dispose();
	}

	/**
	 * A null object clears the table but leaves it enabled if a grandparent exists; parent_ is
	 * what later dialogs receive.
	 */
	public void adaptModel(EObject object) {
		setInput(object != null ? new AdapterViewerItem(object, childFeature_) : null);
		adapterViewer_.adapt(object);
		parent_ = object;
		setEnabled(object != null || grandParent_ != null);
	}

	public void setEditModel(EditModel model, EObject parentObj, EStructuralFeature feature) {
		// The child type is fixed to the package's RequiredSecurityToken class.
		super.setEditModel(model, parentObj, WscommonextFactory.eINSTANCE.getWscommonextPackage().getRequiredSecurityToken(), feature);
	}
}
