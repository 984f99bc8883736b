// Part of the stand-in for the vendor editor framework's commands (not available): what the four
// element commands share. An undoable EMF command on one feature of one owner object; after a change
// it marks the owner's resource modified, so that saving writes it.
package com.ibm.etools.webservice.atk.ui.command;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

abstract class ElementCommand extends AbstractCommand {

	protected final EObject owner;
	protected final EStructuralFeature feature;

	ElementCommand(String label, String description, EObject owner, EStructuralFeature feature) {
		super(label, description);
		this.owner = owner;
		this.feature = feature;
	}

	/**
	 * The command can run only on an owner that has the feature, and the feature can be changed.
	 */
	@Override
	protected boolean prepare() {
		return owner != null && feature != null && feature.isChangeable()
			&& owner.eClass().getEAllStructuralFeatures().contains(feature);
	}

	/** A value the feature can hold: null is never accepted. */
	protected boolean fits(Object value) {
		return value != null && feature.getEType().isInstance(value);
	}

	@SuppressWarnings("unchecked")
	protected EList<Object> list() {
		return (EList<Object>) owner.eGet(feature);
	}

	protected void markModified() {
		Resource resource = owner.eResource();
		if (resource != null)
			resource.setModified(true);
	}

	@Override
	public void redo() {
		execute();
	}

	@Override
	public Collection<?> getAffectedObjects() {
		return Collections.singleton(owner);
	}
}
