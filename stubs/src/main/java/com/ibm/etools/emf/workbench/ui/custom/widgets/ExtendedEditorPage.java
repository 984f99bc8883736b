// Stand-in for the vendor editor framework's ExtendedEditorPage (not available): the interface that
// two editor pages implement; nothing in the stand-in calls it.
package com.ibm.etools.emf.workbench.ui.custom.widgets;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Control;

public interface ExtendedEditorPage {

	boolean canSelect(IStructuredSelection selection);

	Control getControl();

	boolean isCommonPageForm();

	void refresh();
}
