// Stand-in for the vendor editor framework's IPageContainer (not available): a contribution to a
// page-container extension point that builds one page of a multi-page editor.
package com.ibm.etools.webservice.atk.ui.editor;

import com.ibm.etools.webservice.atk.ui.model.EditModel;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public interface IPageContainer {

	/**
	 * Returns the page for the editor, created under parent and bound to editModel, or null when this
	 * container has no page for that editor.
	 */
	Control getPage(IAbstractMultiPageEditor editor, EditModel editModel, Composite parent);
}
