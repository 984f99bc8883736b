// Stand-in for the vendor editor framework's CommandRemoveElement (not available): removes value from
// the feature of owner (from a list, or unsets a single-valued feature), as an undoable EMF command.
// A value that the caller has already taken out of the list (the WAS 5 check box adapters do so
// before they run the command) is still a change to record: there is then nothing left to remove.
package com.ibm.etools.webservice.atk.ui.command;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class CommandRemoveElement extends ElementCommand {

	private final Object value;
	private int index = -1;

	public CommandRemoveElement(String label, String description, EObject owner, Object value, EStructuralFeature feature) {
		super(label, description, owner, feature);
		this.value = value;
	}

	/**
	 * The flag comes from a section that holds a single element; removing works the same way.
	 */
	public CommandRemoveElement(String label, String description, EObject owner, Object value, EStructuralFeature feature, boolean single) {
		this(label, description, owner, value, feature);
	}

	@Override
	protected boolean prepare() {
		if (!super.prepare() || value == null)
			return false;
		return feature.isMany() || owner.eGet(feature) == value;
	}

	@Override
	public void execute() {
		if (feature.isMany()) {
			index = list().indexOf(value);
			if (index >= 0)
				list().remove(index);
		} else {
			owner.eUnset(feature);
		}
		markModified();
	}

	@Override
	public void undo() {
		if (!feature.isMany())
			owner.eSet(feature, value);
		else if (index >= 0)
			list().add(index, value);
		markModified();
	}
}
