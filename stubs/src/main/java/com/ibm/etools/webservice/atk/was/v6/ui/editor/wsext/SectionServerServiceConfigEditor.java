// Stand-in for the vendor editor framework's SectionServerServiceConfigEditor (not available): shows
// the port component binding it is given, with its server service configuration.
package com.ibm.etools.webservice.atk.was.v6.ui.editor.wsext;

import com.ibm.etools.webservice.atk.ui.editor.common.SectionControlInitializer;
import com.ibm.etools.webservice.atk.was.v6.ui.editor.common.DetailsSection;

import org.eclipse.swt.widgets.Composite;

public class SectionServerServiceConfigEditor extends DetailsSection {

	public SectionServerServiceConfigEditor(Composite parent, int style, String title, String description, SectionControlInitializer initializer) {
		super(parent, style, title, description, initializer);
	}
}
