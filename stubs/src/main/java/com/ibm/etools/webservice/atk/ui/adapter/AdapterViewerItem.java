// Stand-in for the vendor editor framework's AdapterViewerItem (not available): the input of a section
// table: the values of one feature of one parent object. The stand-in adapter factory hands it out as
// its own content provider, so a table shows exactly those values.
package com.ibm.etools.webservice.atk.ui.adapter;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;

public class AdapterViewerItem implements IStructuredItemContentProvider {

	private final EObject parent;
	private final EStructuralFeature feature;

	public AdapterViewerItem(EObject parent, EStructuralFeature feature) {
		this.parent = parent;
		this.feature = feature;
	}

	public EObject getParent() {
		return parent;
	}

	public EStructuralFeature getFeature() {
		return feature;
	}

	@Override
	public Collection<?> getElements(Object object) {
		if (parent == null || feature == null || !parent.eClass().getEAllStructuralFeatures().contains(feature))
			return Collections.emptyList();
		Object value = parent.eGet(feature);
		if (feature.isMany())
			return (Collection<?>) value;
		return value != null ? Collections.singletonList(value) : Collections.emptyList();
	}
}
