// Stand-in for the vendor editor framework's WebServicesBndSection (not available): the table of the
// web service description bindings of the server binding file.
package com.ibm.etools.webservice.atk.was.v6.ui.editor.wsbnd;

import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewer;
import com.ibm.etools.webservice.wsbnd.WSBinding;

import org.eclipse.swt.widgets.Composite;

public class WebServicesBndSection extends SectionTableViewer {

	private WSBinding wsBinding_;

	public WebServicesBndSection(Composite parent, int style, String title, String description, SectionEditableControlInitializer initializer) {
		super(parent, style, title, description, initializer);
	}

	public void setWSBinding(WSBinding wsBinding) {
		wsBinding_ = wsBinding;
	}
}
