// Stand-in for the vendor editor framework's ATKWASUIAdapterFactory (not available): the item
// providers behind the section tables. Any model object is labelled by its name (or the first text
// attribute that names it); a table input (AdapterViewerItem) lists its own elements.
package com.ibm.etools.webservice.atk.was.ui.provider;

import com.ibm.etools.webservice.atk.ui.adapter.AdapterViewerItem;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ReflectiveItemProvider;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;

public class ATKWASUIAdapterFactory extends ReflectiveItemProviderAdapterFactory {

	public ATKWASUIAdapterFactory() {
		reflectiveItemProviderAdapter = new ItemProvider(this);
	}

	@Override
	public Object adapt(Object object, Object type) {
		if (object instanceof AdapterViewerItem && type == IStructuredItemContentProvider.class)
			return object;
		return super.adapt(object, type);
	}

	private static class ItemProvider extends ReflectiveItemProvider {

		ItemProvider(AdapterFactory adapterFactory) {
			super(adapterFactory);
		}

		@Override
		public String getText(Object object) {
			if (!(object instanceof EObject))
				return super.getText(object);
			EObject eObject = (EObject) object;
			EStructuralFeature labelFeature = getLabelFeature(eObject.eClass());
			Object value = labelFeature != null ? eObject.eGet(labelFeature) : null;
			if (value != null && value.toString().length() > 0)
				return value.toString();
			return format(capName(eObject.eClass().getName()), ' ');
		}
	}
}
