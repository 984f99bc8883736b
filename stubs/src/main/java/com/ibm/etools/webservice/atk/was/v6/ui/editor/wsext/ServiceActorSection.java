// Stand-in for the vendor editor framework's ServiceActorSection (not available): shows the server
// object it is given.
package com.ibm.etools.webservice.atk.was.v6.ui.editor.wsext;

import com.ibm.etools.webservice.atk.ui.editor.common.SectionControlInitializer;
import com.ibm.etools.webservice.atk.was.v6.ui.editor.common.DetailsSection;

import org.eclipse.swt.widgets.Composite;

public class ServiceActorSection extends DetailsSection {

	public ServiceActorSection(Composite parent, int style, String title, String description, SectionControlInitializer initializer) {
		super(parent, style, title, description, initializer);
	}
}
