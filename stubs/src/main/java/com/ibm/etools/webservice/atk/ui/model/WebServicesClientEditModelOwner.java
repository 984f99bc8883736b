// Stand-in for the vendor editor framework's WebServicesClientEditModelOwner (not available): the
// owner of a client edit model; it works as the server one does.
package com.ibm.etools.webservice.atk.ui.model;

import org.eclipse.core.resources.IFile;

public abstract class WebServicesClientEditModelOwner extends WebServicesEditModelOwner {

	public WebServicesClientEditModelOwner(IFile file) {
		super(file);
	}
}
