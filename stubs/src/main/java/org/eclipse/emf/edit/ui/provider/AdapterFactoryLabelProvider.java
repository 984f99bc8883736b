// Stand-in for EMF's edit UI AdapterFactoryLabelProvider (that bundle is not on Maven Central): a
// JFace label provider that takes the text of an object from the item provider the adapter factory
// gives for it (every column shows that text). It shows no images.
package org.eclipse.emf.edit.ui.provider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class AdapterFactoryLabelProvider implements ILabelProvider, ITableLabelProvider {

	protected AdapterFactory adapterFactory;

	public AdapterFactoryLabelProvider(AdapterFactory adapterFactory) {
		this.adapterFactory = adapterFactory;
	}

	public AdapterFactory getAdapterFactory() {
		return adapterFactory;
	}

	@Override
	public String getText(Object object) {
		if (object == null)
			return ""; //$NON-NLS-1$
		Object provider = adapterFactory != null ? adapterFactory.adapt(object, IItemLabelProvider.class) : null;
		if (provider instanceof IItemLabelProvider) {
			String text = ((IItemLabelProvider) provider).getText(object);
			return text != null ? text : ""; //$NON-NLS-1$
		}
		return object.toString();
	}

	@Override
	public Image getImage(Object object) {
		return null;
	}

	@Override
	public String getColumnText(Object object, int columnIndex) {
		return getText(object);
	}

	@Override
	public Image getColumnImage(Object object, int columnIndex) {
		return null;
	}

	/**
	 * This stub drops label listeners, so viewers get no label change events; EMF's class keeps
	 * them and fires such events.
	 */
	@Override
	public void addListener(ILabelProviderListener listener) {
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		return true;
	}

	@Override
	public void dispose() {
	}
}
