// Stand-in for the vendor editor framework's ClientServiceConfigDetails (not available): shows the
// port binding it is given, with its client service configuration.
package com.ibm.etools.webservice.atk.was.v6.ui.editor.wscext;

import com.ibm.etools.webservice.atk.ui.editor.common.SectionControlInitializer;
import com.ibm.etools.webservice.atk.was.v6.ui.editor.common.DetailsSection;

import org.eclipse.swt.widgets.Composite;

public class ClientServiceConfigDetails extends DetailsSection {

	public ClientServiceConfigDetails(Composite parent, int style, String title, String description, SectionControlInitializer initializer) {
		super(parent, style, title, description, initializer);
	}
}
