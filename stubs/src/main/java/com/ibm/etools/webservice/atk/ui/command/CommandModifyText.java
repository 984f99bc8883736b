// Stand-in for the vendor editor framework's CommandModifyText (not available): sets a single-valued
// attribute of owner from text, as an undoable EMF command. A null text, or an empty one when the
// attribute is nillable, unsets the attribute.
package com.ibm.etools.webservice.atk.ui.command;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class CommandModifyText extends ElementCommand {

	private final String text;
	private final boolean nillable;
	private Object oldValue;
	private boolean wasSet;

	public CommandModifyText(String label, String description, EObject owner, EStructuralFeature feature, String text, boolean nillable) {
		super(label, description, owner, feature);
		this.text = text;
		this.nillable = nillable;
	}

	@Override
	protected boolean prepare() {
		return super.prepare() && feature instanceof EAttribute && !feature.isMany();
	}

	@Override
	public void execute() {
		wasSet = owner.eIsSet(feature);
		oldValue = owner.eGet(feature);
		if (text == null || (nillable && text.length() == 0)) {
			owner.eUnset(feature);
		} else {
			EAttribute attribute = (EAttribute) feature;
			Object value = attribute.getEAttributeType().getInstanceClass() == String.class
				? text : EcoreUtil.createFromString(attribute.getEAttributeType(), text);
			owner.eSet(feature, value);
		}
		markModified();
	}

	@Override
	public void undo() {
		if (wasSet)
			owner.eSet(feature, oldValue);
		else
			owner.eUnset(feature);
		markModified();
	}
}
