// Stand-in for the vendor editor framework's WebServicesExtSection (not available): the table of the
// web service description extensions of the server extension file.
package com.ibm.etools.webservice.atk.was.v6.ui.editor.wsext;

import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewer;
import com.ibm.etools.webservice.wsdd.WebServices;
import com.ibm.etools.webservice.wsext.WsExtension;

import org.eclipse.swt.widgets.Composite;

public class WebServicesExtSection extends SectionTableViewer {

	private WebServices webServices_;
	private WsExtension wsExtension_;

	public WebServicesExtSection(Composite parent, int style, String title, String description, SectionEditableControlInitializer initializer) {
		super(parent, style, title, description, initializer);
	}

	/** The deployment descriptor (null when there is none); kept for reference only. */
	public void setWebServices(WebServices webServices) {
		webServices_ = webServices;
	}

	public void setWsExtension(WsExtension wsExtension) {
		wsExtension_ = wsExtension;
	}
}
