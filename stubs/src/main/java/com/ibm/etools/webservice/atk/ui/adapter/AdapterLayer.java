// Stand-in for the vendor editor framework's AdapterLayer (not available): steps from an adapted
// object to its single child under one feature. When the child is missing, a new child of the given
// class stands in for it; it is put into the model only when something is first added to it or set
// on it (that change is part of the command that makes it), so merely looking creates nothing.
package com.ibm.etools.webservice.atk.ui.adapter;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class AdapterLayer {

	private final EStructuralFeature feature;
	private final EClass childClass;
	private EObject parent;
	private EObject child;

	/**
	 * @param owner not used: the callers pass null
	 * @param feature the single-valued feature that holds the child
	 * @param childClass the class of a child made when it is missing
	 */
	public AdapterLayer(Object owner, EStructuralFeature feature, EClass childClass) {
		this.feature = feature;
		this.childClass = childClass;
	}

	public void adapt(EObject object) {
		parent = object;
		child = null;
		if (parent == null || feature == null || !parent.eClass().getEAllStructuralFeatures().contains(feature))
			return;
		child = (EObject) parent.eGet(feature);
		if (child == null && childClass != null) {
			child = childClass.getEPackage().getEFactoryInstance().create(childClass);
			child.eAdapters().add(new Attacher(parent));
		}
	}

	public EObject getChild() {
		return child;
	}

	/** Puts a stand-in child into its parent at its first change. */
	private class Attacher extends AdapterImpl {
		private final EObject owner;

		Attacher(EObject owner) {
			this.owner = owner;
		}

		@Override
		public void notifyChanged(Notification notification) {
			if (notification.isTouch() || notification.getEventType() == Notification.REMOVING_ADAPTER)
				return;
			EObject standIn = (EObject) getTarget();
			standIn.eAdapters().remove(this);
			if (standIn.eContainer() == null && owner.eGet(feature) == null)
				owner.eSet(feature, standIn);
		}
	}
}
