// Stand-in for the vendor editor framework's ClientActorSection (not available): shows the client
// object it is given.
package com.ibm.etools.webservice.atk.was.v6.ui.editor.wscext;

import com.ibm.etools.webservice.atk.ui.editor.common.SectionControlInitializer;
import com.ibm.etools.webservice.atk.was.v6.ui.editor.common.DetailsSection;

import org.eclipse.swt.widgets.Composite;

public class ClientActorSection extends DetailsSection {

	public ClientActorSection(Composite parent, int style, String title, String description, SectionControlInitializer initializer) {
		super(parent, style, title, description, initializer);
	}
}
