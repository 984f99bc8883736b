// Stand-in for EMF's edit UI AdapterFactoryContentProvider (that bundle is not on Maven Central): a
// JFace content provider that gets the elements of an input from the item provider the adapter
// factory gives for it, and refreshes its viewer when the factory's item providers report a change.
package org.eclipse.emf.edit.ui.provider;

import java.util.Collection;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;

/**
 * Unlike EMF's class, which is also a tree content provider, this stub gives no children or
 * parents.
 */
public class AdapterFactoryContentProvider implements IStructuredContentProvider, INotifyChangedListener {

	protected AdapterFactory adapterFactory;
	protected Viewer viewer;

	public AdapterFactoryContentProvider(AdapterFactory adapterFactory) {
		this.adapterFactory = adapterFactory;
		if (adapterFactory instanceof IChangeNotifier)
			((IChangeNotifier) adapterFactory).addListener(this);
	}

	public AdapterFactory getAdapterFactory() {
		return adapterFactory;
	}

	@Override
	public Object[] getElements(Object object) {
		if (object == null || adapterFactory == null)
			return new Object[0];
		Object provider = adapterFactory.adapt(object, IStructuredItemContentProvider.class);
		if (!(provider instanceof IStructuredItemContentProvider))
			return new Object[0];
		Collection<?> elements = ((IStructuredItemContentProvider) provider).getElements(object);
		return elements != null ? elements.toArray() : new Object[0];
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		this.viewer = viewer;
	}

	@Override
	public void notifyChanged(Notification notification) {
		Viewer current = viewer;
		if (current == null || current.getControl() == null || current.getControl().isDisposed())
			return;
		Runnable refresh = () -> {
			if (current.getControl() != null && !current.getControl().isDisposed() && current.getInput() != null)
				current.refresh();
		};
		if (Display.getCurrent() != null)
			refresh.run();
		else
			current.getControl().getDisplay().asyncExec(refresh);
	}

	@Override
	public void dispose() {
		if (adapterFactory instanceof IChangeNotifier)
			((IChangeNotifier) adapterFactory).removeListener(this);
		viewer = null;
	}
}
