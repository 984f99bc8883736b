/*
 * Lazily creates the web services client extensions page for a WSClientSecurityEditor, caches it,
 * and attaches the page's context help.
 */
package com.ibm.wstkme.editors.wscext;

import com.ibm.etools.webservice.atk.ui.editor.IAbstractMultiPageEditor;
import com.ibm.etools.webservice.atk.ui.editor.IPageContainer;
import com.ibm.etools.webservice.atk.ui.editor.common.PageControlInitializer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.atk.was.ui.constants.InfopopConstants;
import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;
import com.ibm.wstkme.editors.WSClientSecurityEditor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

public class WSSecurityClientExtPageContainer implements IPageContainer
{
	/**
	 * The cached page; once set, later getPage calls return it and ignore their arguments.
	 */
	private WebServicesClientExtPage page_ = null;

	public WSSecurityClientExtPageContainer()
	{
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.etools.webservice.atk.ui.editor.IPageContainer#getPage()
	 */
	public Control getPage(
		IAbstractMultiPageEditor editor,
		EditModel editModel,
		Composite composite)
	{
		// For any other editor type page_ stays null and null is returned.
		if (page_ == null && editor instanceof WSClientSecurityEditor)
		{

			// Configures the page as the home page: split, vertically scrolling and with alerts
			// shown.
			PageControlInitializer pci = new PageControlInitializer();
			pci.setIsHome(true);
			pci.setShowAlert(true);
			pci.setShouldSplitPage(true);
			pci.setIsScrollPage(true);
			pci.setIsScrollRight(false);
			page_ =
				new WebServicesClientExtPage(
					composite,
					SWT.FLAT,
					ATKWASUIPlugin.getMessage("%PAGE_TITLE_WSC_EXTENSIONS"), //$NON-NLS-1$
					ATKWASUIPlugin.getMessage("%PAGE_DESC_WSC_EXTENSIONS"), //$NON-NLS-1$
					pci,
					editor,
					editModel);

			// Create the infopops for the page
			InfopopConstants infopopsConst = new InfopopConstants();
			// Registers the page-level infopop with the workbench help system, so context help is
			// tied to this page control.
			PlatformUI.getWorkbench().getHelpSystem().setHelp(
				page_,
				infopopsConst.getInfopopWebServicesClientExtPage());
		}
		// Null whenever no WSClientSecurityEditor has been passed in yet.
		return page_;
	}
}
