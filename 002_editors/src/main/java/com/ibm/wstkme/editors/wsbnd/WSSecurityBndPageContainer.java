/*
 * Builds the web services bindings page lazily and caches it in the container. The first getPage
 * call whose editor is a WSSecurityEditor creates a WebServicesBndPage as a scrolling, split home
 * page that shows alerts, and registers its help context. Later calls return the cached page and
 * ignore their arguments. Until such a call arrives, getPage returns null.
 */
package com.ibm.wstkme.editors.wsbnd;

import com.ibm.etools.webservice.atk.ui.editor.IAbstractMultiPageEditor;
import com.ibm.etools.webservice.atk.ui.editor.IPageContainer;
import com.ibm.etools.webservice.atk.ui.editor.common.PageControlInitializer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.atk.was.ui.constants.InfopopConstants;
import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;
import com.ibm.wstkme.editors.WSSecurityEditor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

public class WSSecurityBndPageContainer implements IPageContainer {

	private WebServicesBndPage page_;

	public WSSecurityBndPageContainer() {

		page_ = null;
	}

	public Control getPage(IAbstractMultiPageEditor pageContent,
			EditModel editModel, Composite parent) {

		// Once page_ is set, the parent and edit model of later calls are not used.
		if (page_ == null && pageContent instanceof WSSecurityEditor) {

			PageControlInitializer pageInit = new PageControlInitializer();
			pageInit.setIsHome(true);
			pageInit.setShowAlert(true);
			pageInit.setShouldSplitPage(true);
			pageInit.setIsScrollPage(true);
			pageInit.setIsScrollRight(false);

			page_ = new WebServicesBndPage(parent, SWT.FLAT,
					ATKWASUIPlugin.getMessage("%PAGE_TITLE_WS_BINDINGS"),
					ATKWASUIPlugin.getMessage("%PAGE_DESC_WS_BINDINGS"), pageInit,
					pageContent, editModel);

			InfopopConstants ids = new InfopopConstants();
			PlatformUI.getWorkbench().getHelpSystem().setHelp(page_, ids.getInfopopWebServicesBndPage());
		}

		return page_;
	}
}
