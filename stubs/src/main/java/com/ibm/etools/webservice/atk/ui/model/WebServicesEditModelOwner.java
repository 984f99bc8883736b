// Stand-in for the vendor editor framework's WebServicesEditModelOwner (not available): creates the
// edit model for an editor input file and is told when that model is released for the last time.
package com.ibm.etools.webservice.atk.ui.model;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;

public abstract class WebServicesEditModelOwner {

	protected IFile fFile;
	protected IProject fProject;
	protected EditModel fEditModel;

	public WebServicesEditModelOwner(IFile file) {
		fFile = file;
		fProject = file != null ? file.getProject() : null;
	}

	public IFile getFile() {
		return fFile;
	}

	public abstract EditModel createEditModel();

	/** Called when the owned model has been released by its last user. */
	public void dispose() {
		fEditModel = null;
	}
}
