// Stand-in for the vendor editor framework's WebServicesClientEditModel (not available): the parent
// edit model of a client editor input; it works as the server one does.
package com.ibm.etools.webservice.atk.ui.model;

public abstract class WebServicesClientEditModel extends WebServicesEditModel {

	public WebServicesClientEditModel(WebServicesClientEditModelOwner owner) {
		super(owner);
	}
}
