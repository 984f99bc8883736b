// Stand-in for the vendor editor framework's WebServicesEditModel (not available): the parent edit
// model of an editor input. It reads no file itself: a file name is answered by the child edit model
// contributed for that file (see EditModel); other names give null.
package com.ibm.etools.webservice.atk.ui.model;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public abstract class WebServicesEditModel extends EditModel {

	private final WebServicesEditModelOwner owner;

	public WebServicesEditModel(WebServicesEditModelOwner owner) {
		super(owner.getFile());
		this.owner = owner;
	}

	@Override
	public EObject getRootModelObject(String name) {
		EditModel child = getChildForResource(name);
		return child != null ? child.getRootModelObject(name) : null;
	}

	@Override
	public Resource getModelResource(String name) {
		EditModel child = getChildForResource(name);
		return child != null ? child.getRootModelResource() : null;
	}

	@Override
	protected void dispose() {
		super.dispose();
		owner.dispose();
	}
}
