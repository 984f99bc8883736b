// Stand-in for the vendor editor framework's SectionUpdateSelectionListener (not available): hands
// the object selected in one section to other sections; an empty selection clears them.
package com.ibm.etools.webservice.atk.ui.editor.common;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class SectionUpdateSelectionListener implements ISelectionChangedListener {

	private final SectionModelAbstract[] sections;

	public SectionUpdateSelectionListener(SectionModelAbstract[] sections) {
		this.sections = sections != null ? sections : new SectionModelAbstract[0];
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		ISelection selection = event.getSelection();
		Object first = selection instanceof IStructuredSelection ? ((IStructuredSelection) selection).getFirstElement() : null;
		EObject object = first instanceof EObject ? (EObject) first : null;
		for (SectionModelAbstract section : sections) {
			if (section != null && !section.isDisposed())
				section.adaptModel(object);
		}
	}
}
