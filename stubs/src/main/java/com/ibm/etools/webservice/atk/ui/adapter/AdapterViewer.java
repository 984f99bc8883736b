// Stand-in for the vendor editor framework's AdapterViewer (not available): watches the parent object
// of a section table, and everything it contains, and refreshes the table when any of it changes.
package com.ibm.etools.webservice.atk.ui.adapter;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.jface.viewers.StructuredViewer;

public class AdapterViewer extends EContentAdapter {

	private final StructuredViewer viewer;
	private EObject adapted;

	public AdapterViewer(StructuredViewer viewer) {
		this.viewer = viewer;
	}

	/**
	 * Moves the watch from the previous parent to eObject; null only stops watching.
	 */
	public void adapt(EObject eObject) {
		if (adapted == eObject)
			return;
		if (adapted != null)
			adapted.eAdapters().remove(this);
		adapted = eObject;
		if (adapted != null)
			adapted.eAdapters().add(this);
	}

	@Override
	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);
		if (notification.isTouch() || notification.getEventType() == Notification.REMOVING_ADAPTER)
			return;
		if (viewer.getControl() != null && !viewer.getControl().isDisposed() && viewer.getInput() != null)
			viewer.refresh();
	}
}
