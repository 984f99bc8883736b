// Part of the stand-in for the vendor editor framework's detail sections (not available): what the
// four read-only detail sections share. It shows the object it is given: its set attributes, and the
// single objects it contains, nested; a list is shown by its size. It follows changes of the object.
package com.ibm.etools.webservice.atk.was.v6.ui.editor.common;

import com.ibm.etools.webservice.atk.ui.editor.common.SectionControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionModelAbstract;
import com.ibm.etools.webservice.atk.ui.model.EditModel;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.SharedScrolledComposite;

public class DetailsSection extends SectionModelAbstract {

	private Text text_;
	private EObject shown_;
	private Watcher watcher_;

	public DetailsSection(Composite parent, int style, String title, String description, SectionControlInitializer initializer) {
		super(parent, style, title, description, initializer);
	}

	@Override
	protected Composite createCollapsableClient(Composite parent) {
		Composite client = wf.createComposite(parent, SWT.NONE);
		client.setLayout(new GridLayout());
		text_ = new Text(client, SWT.MULTI | SWT.READ_ONLY | SWT.WRAP | SWT.BORDER);
		text_.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		client.addDisposeListener(event -> watch(null));
		return client;
	}

	public void setEditModel(EditModel editModel, EObject object) {
		setEditModel(editModel);
		adaptModel(object);
	}

	@Override
	public void adaptModel(EObject object) {
		watch(object);
		show();
		setEnabled(object != null);
	}

	private void watch(EObject object) {
		if (watcher_ == null)
			watcher_ = new Watcher();
		if (shown_ != null)
			shown_.eAdapters().remove(watcher_);
		shown_ = object;
		if (shown_ != null)
			shown_.eAdapters().add(watcher_);
	}

	private void show() {
		if (text_ == null || text_.isDisposed())
			return;
		StringBuilder out = new StringBuilder();
		if (shown_ != null)
			describe(shown_, "", out); //$NON-NLS-1$
		text_.setText(out.toString().trim());
		// the text may have grown or shrunk: lay the page out again
		for (Composite c = getParent(); c != null; c = c.getParent()) {
			if (c instanceof SharedScrolledComposite) {
				((SharedScrolledComposite) c).reflow(true);
				break;
			}
		}
	}

	private static void describe(EObject object, String indent, StringBuilder out) {
		for (EAttribute attribute : object.eClass().getEAllAttributes()) {
			if (object.eIsSet(attribute))
				out.append(indent).append(attribute.getName()).append(": ").append(object.eGet(attribute)).append('\n'); //$NON-NLS-1$
		}
		for (EReference reference : object.eClass().getEAllContainments()) {
			if (!object.eIsSet(reference))
				continue;
			if (reference.isMany()) {
				out.append(indent).append(reference.getName()).append(": ") //$NON-NLS-1$
					.append(((List<?>) object.eGet(reference)).size()).append('\n');
			} else {
				out.append(indent).append(reference.getName()).append('\n');
				describe((EObject) object.eGet(reference), indent + "    ", out); //$NON-NLS-1$
			}
		}
	}

	private class Watcher extends EContentAdapter {
		@Override
		public void notifyChanged(Notification notification) {
			super.notifyChanged(notification);
			if (!notification.isTouch() && notification.getEventType() != Notification.REMOVING_ADAPTER)
				show();
		}
	}
}
