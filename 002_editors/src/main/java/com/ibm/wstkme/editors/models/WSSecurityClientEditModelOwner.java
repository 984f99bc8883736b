package com.ibm.wstkme.editors.models;

import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.atk.ui.model.WebServicesClientEditModelOwner;

import org.eclipse.core.resources.IFile;

/**
 * <code>WSSecurityClientEditModelOwner</code> is an {@link WebServicesClientEditModelOwner EditModelOwner}
 * for the wssecurityclient edit model.
 */
public class WSSecurityClientEditModelOwner extends WebServicesClientEditModelOwner {
	
	/**
	 * Constructs a WSSecurityClientEditModelOwner for the specified file.
	 * @param file The input file
	 */
	public WSSecurityClientEditModelOwner(IFile file) {
		super(file);
	}
	
	/*
	 * @see EditModelOwner#createEditModel()
	 */
	public EditModel createEditModel() {
		// The model is kept in fEditModel as well, so dispose can clear it.
		fEditModel = new WSSecurityClientEditModel(this);
		return fEditModel;
	}
	
	/*
	 * @see EditModelOwner#dispose()
	 */
	public void dispose() {
		// Clears the local model first, then drops the factory cache entry for this project, so
		// the next request builds a new model.
		fEditModel = null;
		WSSecurityEditModelFactory.getEditModelFactory().disposeWebServicesClientEditModel(fProject);
	}
}
