// Stand-in for the vendor editor framework's CommandSetElement (not available): puts newValue in the
// place of oldValue in the feature of owner (same list position; appended when oldValue is not in the
// list; set on a single-valued feature), as an undoable EMF command.
package com.ibm.etools.webservice.atk.ui.command;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class CommandSetElement extends ElementCommand {

	private final Object newValue;
	private final Object oldValue;
	private int index = -1;
	private Object previous;
	private boolean wasSet;

	public CommandSetElement(String label, String description, EObject owner, EStructuralFeature feature, Object newValue, Object oldValue) {
		super(label, description, owner, feature);
		this.newValue = newValue;
		this.oldValue = oldValue;
	}

	@Override
	protected boolean prepare() {
		return super.prepare() && fits(newValue);
	}

	@Override
	public void execute() {
		if (feature.isMany()) {
			index = oldValue != null ? list().indexOf(oldValue) : -1;
			if (index >= 0)
				list().set(index, newValue);
			else
				list().add(newValue);
		} else {
			wasSet = owner.eIsSet(feature);
			previous = owner.eGet(feature);
			owner.eSet(feature, newValue);
		}
		markModified();
	}

	@Override
	public void undo() {
		if (feature.isMany()) {
			if (index >= 0)
				list().set(index, oldValue);
			else
				list().remove(newValue);
		} else if (wasSet) {
			owner.eSet(feature, previous);
		} else {
			owner.eUnset(feature);
		}
		markModified();
	}
}
