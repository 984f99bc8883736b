// Stand-in for the vendor editor framework's CommandAddElement (not available): adds value to the
// feature of owner (appended to a list, or set on a single-valued feature), as an undoable EMF command.
package com.ibm.etools.webservice.atk.ui.command;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class CommandAddElement extends ElementCommand {

	private final Object value;
	private Object oldValue;
	private boolean wasSet;

	public CommandAddElement(String label, String description, EObject owner, EStructuralFeature feature, Object value) {
		super(label, description, owner, feature);
		this.value = value;
	}

	@Override
	protected boolean prepare() {
		return super.prepare() && fits(value);
	}

	@Override
	public void execute() {
		if (feature.isMany()) {
			list().add(value);
		} else {
			wasSet = owner.eIsSet(feature);
			oldValue = owner.eGet(feature);
			owner.eSet(feature, value);
		}
		markModified();
	}

	@Override
	public void undo() {
		if (feature.isMany())
			list().remove(value);
		else if (wasSet)
			owner.eSet(feature, oldValue);
		else
			owner.eUnset(feature);
		markModified();
	}
}
