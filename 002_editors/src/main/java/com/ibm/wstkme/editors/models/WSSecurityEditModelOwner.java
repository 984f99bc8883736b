package com.ibm.wstkme.editors.models;

import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.atk.ui.model.WebServicesEditModelOwner;

import org.eclipse.core.resources.IFile;

/**
 * <code>WSSecurityEditModelOwner</code> is an {@link WebServicesEditModelOwner EditModelOwner}
 * for the wssecurity edit model.
 */
public class WSSecurityEditModelOwner extends WebServicesEditModelOwner {
	
	/**
	 * Constructs a WSSecurityEditModelOwner for the specified file.
	 * @param file The input file
	 */
	public WSSecurityEditModelOwner(IFile file) {
		super(file);
	}
	
	/*
	 * @see EditModelOwner#createEditModel()
	 */
	public EditModel createEditModel() {
		// The model is kept in fEditModel so dispose can release it.
		fEditModel = new WSSecurityEditModel(this);
		return fEditModel;
	}
	
	/*
	 * @see EditModelOwner#dispose()
	 */
	public void dispose() {
		fEditModel = null;
		// Drops the cached model so the factory builds a fresh one on the next request for this
		// project.
		WSSecurityEditModelFactory.getEditModelFactory().disposeWebServicesEditModel(fProject);
	}
}
