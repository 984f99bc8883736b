/*
 * Lists the Confidentiality children of a parent model object in a table section and opens a
 * Confidentiality dialog to add or edit one. The editor sets the edit model and containment
 * feature with setEditModel, the parent with adaptModel, and a grandparent with setPcBinding or
 * setPortQnameBinding. The add handler hands the dialog that grandparent and this section, while
 * the edit handler passes only the selected entry. Either handler selects whatever object the
 * dialog returns.
 */
package com.ibm.wstkme.editors.wscommonext;

import com.ibm.etools.webservice.atk.ui.adapter.AdapterViewerItem;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wscommonext.Confidentiality;
import com.ibm.etools.webservice.wscommonext.WscommonextFactory;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;

public class SectionConfidentiality extends SectionTableViewer
{

	/**
	 * tableviewerの中身の高さ
	 */
	private final int DEFAULT_TABLE_HEIGHT = 50;

	/**
	 * Confidentiality Grand Parent
	 */
	private EObject grandParent_;

	public SectionConfidentiality(Composite parent, int style ,String titleName, String descript,SectionEditableControlInitializer editControlInitializer) {
		super(parent, style, titleName, descript, editControlInitializer);
	}

	/**
	 * add
	 */
	protected void handleAddButtonSelected(SelectionEvent e) {
		// Null in the last position, where edit passes the selected Confidentiality, marks the add
		// path.
		DialogConfidentiality dialog = new DialogConfidentiality(getShell(), editModel_, parent_, childFeature_, null);
		
		dialog.setGrandParent(grandParent_);
		
		dialog.setSectionTableViewer(this);
		
		dialog.open();
		// Read after open returns; only a non-null result moves the table selection.
		Object addModel = dialog.getAddedObject();
		if (null != addModel) {
			setSelectionAsObject(addModel);
		}
	}

	/**
	 * edit
	 */
	protected void handleEditButtonSelected(SelectionEvent e) {
		// The selection is cast to Confidentiality, so it must be one; with nothing selected, null
		// is passed.
		DialogConfidentiality dialog = new DialogConfidentiality(getShell(), editModel_, parent_, childFeature_ , (Confidentiality)getSelectionAsObject());
		
		dialog.open();
		Object addModel = dialog.getAddedObject();
		if (null != addModel) {
			setSelectionAsObject(addModel);
		}

	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
	}

	public void dispose() {
		super.dispose();
	}

	/**
	 * Shares one field with setPortQnameBinding, so the later call wins.
	 */
	public void setPcBinding(EObject object) {
		grandParent_ = object;
	}

	public void setPortQnameBinding(EObject object) {
		grandParent_ = object;
	}

	/**
	 * A null object clears the table input, but the section stays enabled if a grandparent was set
	 * earlier; parent_ tracks object for the next dialog.
	 */
	public void adaptModel(EObject object) {
		setInput(object != null ? new AdapterViewerItem(object, childFeature_) : null);
		adapterViewer_.adapt(object);
		parent_ = object;
		setEnabled(object != null || grandParent_ != null);
	}

	public void setEditModel(EditModel model, EObject parentObj, EStructuralFeature feature) {
		// Fixes the child type to the package's Confidentiality class, whatever the caller wants;
		// only the feature comes from the argument.
		super.setEditModel(model, parentObj, WscommonextFactory.eINSTANCE.getWscommonextPackage().getConfidentiality(), feature);
	}
}
