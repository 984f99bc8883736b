/*
 * Lists the Integrity children of a parent model object in a table section and opens an Integrity
 * dialog to add or edit one. setEditModel fixes the child type and feature, adaptModel sets the
 * parent, and setPcBinding or setPortQnameBinding sets a grandparent. The add handler passes the
 * grandparent and this section to the dialog; the edit handler passes only the selected entry.
 * When the dialog returns an object, the table selects it.
 */
package com.ibm.wstkme.editors.wscommonext;

import com.ibm.etools.webservice.atk.ui.adapter.AdapterViewerItem;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wscommonext.Integrity;
import com.ibm.etools.webservice.wscommonext.WscommonextFactory;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;

public class SectionIntegrity extends SectionTableViewer
{

	/**
	 * tableviewerの中身の高さ
	 */
	private final int DEFAULT_TABLE_HEIGHT = 50;

	/**
	 * Integrity Grand Parent
	 */
	private EObject grandParent_;

	public SectionIntegrity(Composite parent, int style ,String titleName, String descript,SectionEditableControlInitializer editControlInitializer) {
		super(parent, style, titleName, descript, editControlInitializer);

	}

	/**
	 * add
	 */
	protected void handleAddButtonSelected(SelectionEvent e) {
		// The null last argument, where edit passes the selected Integrity, marks the add path.
		DialogIntegrity dialog = new DialogIntegrity(getShell(), editModel_, parent_, childFeature_, null);
		
		dialog.setGrandParent(grandParent_);
		
		dialog.setSectionTableViewer(this);
		
		dialog.open();
		// Taken after open returns; a null result leaves the selection untouched.
		Object addModel = dialog.getAddedObject();
		if (null != addModel) {
			setSelectionAsObject(addModel);
		}
	}

	/**
	 * Both binding setters write the same field, so the last one called decides the grandparent.
	 */
	public void setPcBinding(EObject object) {
		grandParent_ = object;
	}

	public void setPortQnameBinding(EObject object) {
		grandParent_ = object;
	}

	/**
	 * edit
	 */
	protected void handleEditButtonSelected(SelectionEvent e) {
		// The cast requires the selection to be an Integrity; an empty selection passes null.
		DialogIntegrity dialog = new DialogIntegrity(getShell(), editModel_, parent_, childFeature_ , (Integrity)getSelectionAsObject());
		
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
	 * Without an object the table loses its input, yet a grandparent alone keeps the section
	 * enabled; parent_ is what the next dialog receives.
	 */
	public void adaptModel(EObject object) {
		setInput(object != null ? new AdapterViewerItem(object, childFeature_) : null);
		adapterViewer_.adapt(object);
		parent_ = object;
		setEnabled(object != null || grandParent_ != null);
	}

	public void setEditModel(EditModel model, EObject parentObj, EStructuralFeature feature) {
		// The child type is always the package's Integrity class; the caller chooses only the
		// feature.
		super.setEditModel(model, parentObj, WscommonextFactory.eINSTANCE.getWscommonextPackage().getIntegrity(), feature);
	}
}
