package com.ibm.wstkme.editors.models;

import com.ibm.etools.webservice.atk.ui.model.WebServicesEditModel;
import com.ibm.etools.webservice.atk.ui.model.WebServicesEditModelOwner;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * <code>WSSecurityEditModel</code> is an {@link WebServicesEditModel EditModel}
 * for the wssecurity edit model.
 */
public class WSSecurityEditModel extends WebServicesEditModel{

	/**
	 * @param model The associated model owner
	 */
	public WSSecurityEditModel(WebServicesEditModelOwner model) {
		super(model);
	}
	
	/*
	 * @see EditModel#getExtensions()
	 */
	public IConfigurationElement[] getExtensions(){
		// Only extensions contributed to this extension point under com.ibm.wstkmd.wsseditor are
		// returned.
		return Platform.getExtensionRegistry().getConfigurationElementsFor("com.ibm.wstkmd.wsseditor", "wssecurityeditmodelcontainer");
	}
	
	/*
	 * @see EditModel#getRootModelObject()
	 */
	public EObject getRootModelObject(){
		// The root is looked up by the file name "wssecurity.xml", which must match the name used
		// in getRootModelResource.
		return getRootModelObject("wssecurity.xml");
	}
	
	/*
	 * @see EditModel#getRootModelResource()
	 */
	public Resource getRootModelResource(){
		return getModelResource("wssecurity.xml");
	}
}
