/*
 * Creates the client binding page the first time the multi-page editor asks for it and then
 * returns that same page on every later call. The page is built only when the asking editor is a
 * WSClientSecurityEditor, and it is also given a workbench help context.
 */
package com.ibm.wstkme.editors.wscbnd;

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

public class WSSecurityClientBndPageContainer implements IPageContainer {    
	/**
	 * Stays null until getPage first receives a WSClientSecurityEditor.
	 */
	private WSSecurityClientBndPage page_ = null;
    
	
	public WSSecurityClientBndPageContainer(){
		super();
	}
    /**
     * @see com.ibm.etools.webservice.atk.ui.editor.IPageContainer#getPage(IAbstractMultiPageEditor, EditModel, Composite)
     */
    public Control getPage(IAbstractMultiPageEditor parent, EditModel model, Composite container) {
        // Later calls return the page made the first time, even if they pass a different editor,
        // model or container. If the first editor is not a WSClientSecurityEditor, the result is
        // null.
        if (page_ == null && parent instanceof WSClientSecurityEditor) {

            PageControlInitializer initializer = new PageControlInitializer();       
            initializer.setIsHome(true);
            initializer.setShowAlert(true);
            initializer.setShouldSplitPage(true);
            initializer.setIsScrollPage(true);
            initializer.setIsScrollRight(false);
            // This initializer is built here and passed in, with the same settings as the page's
            // own default initializer.
            page_ =
                new WSSecurityClientBndPage(container, SWT.FLAT,
                		ATKWASUIPlugin.getMessage("%PAGE_TITLE_WSC_BINDING"), ATKWASUIPlugin.getMessage("%PAGE_DESC_WSC_BINDING"),
                        initializer, parent, model);
            
            InfopopConstants contexts = new InfopopConstants();
            // The help context is set on the whole page control, so it covers every section inside
            // it.
            PlatformUI.getWorkbench().getHelpSystem().setHelp(page_, contexts.getInfopopWebServicesClientBndPage());
            
        }        
        return page_;
    }

}
