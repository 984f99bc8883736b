/*
 * Client-side edit model tied to wssecurityclient.xml. The root object and root resource both come
 * from the inherited lookups under that single file name, and contributions are read from the
 * wssecurityclienteditmodelcontainer extension point in the platform extension registry.
 */
package com.ibm.wstkme.editors.models;

import com.ibm.etools.webservice.atk.ui.model.WebServicesClientEditModel;
import com.ibm.etools.webservice.atk.ui.model.WebServicesClientEditModelOwner;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class WSSecurityClientEditModel extends WebServicesClientEditModel{

	public WSSecurityClientEditModel(WebServicesClientEditModelOwner model) {
		super(model);
	}
	
	public IConfigurationElement[] getExtensions(){
		return Platform.getExtensionRegistry().getConfigurationElementsFor("com.ibm.wstkmd.wsseditor", "wssecurityclienteditmodelcontainer");
	}
	
	public EObject getRootModelObject(){
		return getRootModelObject("wssecurityclient.xml");
	}
	
	public Resource getRootModelResource(){
		return getModelResource("wssecurityclient.xml");
	}
}
