/*
 * Shows the Caller children of a parent model object in an editable table section, and opens a
 * Caller dialog to add or edit one. The owning editor supplies the edit model and containment
 * feature through setEditModel, the parent through adaptModel, and a grandparent plus four
 * structural features through setters. Each button handler hands that stored state to a new dialog
 * and, when the dialog returns an object, selects it in the table. The grandparent and features
 * must be set before a button is pressed, because the dialog gets whatever the fields hold at that
 * moment.
 */
package com.ibm.wstkme.editors.wscommonext;

import com.ibm.etools.webservice.atk.ui.adapter.AdapterViewerItem;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wscommonext.Caller;
import com.ibm.etools.webservice.wscommonext.WscommonextFactory;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;

public class SectionCaller extends SectionTableViewer
{

	/**
	 * tableviewerの中身の高さ
	 */
	private final int DEFAULT_TABLE_HEIGHT = 50;

	/**
	 * Caller Grand Parent
	 */
	private EObject grandParent_;
	
	/**
	 * IntegrityFeature
	 */
	private EStructuralFeature IntegrityFeature_;
	
	/**
	 * ConfidentialityFeature
	 */
	private EStructuralFeature ConfidentialityFeature_;
	
	/**
	 * requiredIntegrityFeature
	 */
	private EStructuralFeature requiredIntegrityFeature_;
	
	/**
	 * requiredConfidentialityFeature
	 */
	private EStructuralFeature requiredConfidentialityFeature_;
	

	public SectionCaller(Composite parent, int style ,String titleName, String descript,SectionEditableControlInitializer editControlInitializer) {
		super(parent, style, titleName, descript, editControlInitializer);
	}

	/**
	 * The feature is only stored here and is passed to each dialog built by the add and edit
	 * handlers; the three setters below work the same way.
	 */
	public void setIntegrityFeature(EStructuralFeature feature) {
		IntegrityFeature_ = feature;
	}

	public void setConfidentialityFeature(EStructuralFeature feature) {
		ConfidentialityFeature_ = feature;
	}

	public void setRequiredIntegrityFeature(EStructuralFeature requiredIntegrityFeature_) {
		this.requiredIntegrityFeature_ = requiredIntegrityFeature_;
	}

	public void setRequiredConfidentialityFeature(EStructuralFeature requiredConfidentialityFeature_) {
		this.requiredConfidentialityFeature_ = requiredConfidentialityFeature_;
	}

	/**
	 * add
	 */
	protected void handleAddButtonSelected(SelectionEvent e) {
		// Passing null where the edit path passes the selected Caller is what marks this as the
		// add path; parent_ and childFeature_ come from the last adaptModel and setEditModel
		// calls.
		DialogCaller dialog = new DialogCaller(getShell(), editModel_, parent_, childFeature_, null);
		
		dialog.setGrandParent(grandParent_);
		
		dialog.setIntegrityFeature(IntegrityFeature_);
		
		dialog.setConfidentialityFeature(ConfidentialityFeature_);
		
		dialog.setRequiredIntegrityFeature(requiredIntegrityFeature_);
		
		dialog.setRequiredConfidentialityFeature(requiredConfidentialityFeature_);
		
		// The dialog also gets this section, which the edit path below does not pass.
		dialog.setSectionTableViewer(this);
		
		dialog.open();
		// The dialog's result is read only after open returns; a non-null Caller becomes the table
		// selection, and a null one leaves the selection as it was.
		Caller addModel = dialog.getAddedObject();
		if (null != addModel) {
			setSelectionAsObject(addModel);
		}
	}

	/**
	 * edit
	 */
	protected void handleEditButtonSelected(SelectionEvent e) {
		// The current selection is cast to Caller, so it must be one; with nothing selected, null
		// reaches the dialog just as on the add path.
		DialogCaller dialog = new DialogCaller(getShell(), editModel_, parent_, childFeature_ , (Caller)getSelectionAsObject());
		
		
		dialog.setGrandParent(grandParent_);
		
		dialog.setIntegrityFeature(IntegrityFeature_);
		
		dialog.setConfidentialityFeature(ConfidentialityFeature_);
		
		dialog.setRequiredIntegrityFeature(requiredIntegrityFeature_);
		
		dialog.setRequiredConfidentialityFeature(requiredConfidentialityFeature_);
		
		
		dialog.open();
		Caller addModel = dialog.getAddedObject();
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
	 * This setter and setPortQnameBinding write the same field, so whichever runs last decides the
	 * grandparent that dialogs and adaptModel see.
	 */
	public void setPcBinding(EObject object) {
		grandParent_ = object;
	}

	public void setPortQnameBinding(EObject object) {
		grandParent_ = object;
	}

	/**
	 * A null object gives the table no input, which clears it; otherwise the rows are object's
	 * children under childFeature_. parent_ is replaced so later dialogs target the new object.
	 * The section stays enabled while either value is set: for example, adaptModel(null) after
	 * setPcBinding(binding) still leaves it enabled.
	 */
	public void adaptModel(EObject object) {
		setInput(object != null ? new AdapterViewerItem(object, childFeature_) : null);
		adapterViewer_.adapt(object);
		parent_ = object;
		setEnabled(object != null || grandParent_ != null);
	}

	public void setEditModel(EditModel model, EObject parentObj, EStructuralFeature feature) {
		// The child class is Caller from the wscommonext package; the models have no AuthMethod.
		super.setEditModel(model, parentObj, WscommonextFactory.eINSTANCE.getWscommonextPackage().getCaller(), feature);
	}
}
