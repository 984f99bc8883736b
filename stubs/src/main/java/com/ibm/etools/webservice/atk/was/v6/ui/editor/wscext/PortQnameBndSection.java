// Stand-in for the vendor editor framework's PortQnameBndSection (not available): the table of the
// port bindings of one client extension service reference.
package com.ibm.etools.webservice.atk.was.v6.ui.editor.wscext;

import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewer;

import org.eclipse.swt.widgets.Composite;

public class PortQnameBndSection extends SectionTableViewer {

	public PortQnameBndSection(Composite parent, int style, String title, String description, SectionEditableControlInitializer initializer) {
		super(parent, style, title, description, initializer);
	}
}
