package com.ibm.wstkme.editors.wsext;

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

/**
 * Supplies the web services extension page, but only to a WSSecurityEditor.
 */
public class WSSecurityExtPageContainer implements IPageContainer {

  private WebServicesExtPage page_     = null;  
  
  
  /**
   * Gets the page.
   * 
   * @return The page
   */
  public Control getPage(IAbstractMultiPageEditor editor, EditModel editModel,
      Composite parent) {

    // Only create the page if the editor is a WSSecurityEditor object and if
    // the page has not yet been created. If the page has already been created, 
    // do not create it again.    
    if (page_ == null
        && editor instanceof WSSecurityEditor) {
      
      PageControlInitializer initializer = new PageControlInitializer();
      initializer.setIsHome(true);
      initializer.setShowAlert(true);
      initializer.setShouldSplitPage(true);
      initializer.setIsScrollPage(true);
      initializer.setIsScrollRight(false);

      page_ =
        new WebServicesExtPage(
            parent,
            SWT.FLAT,
            ATKWASUIPlugin.getMessage("%PAGE_TITLE_WS_EXTENSIONS"),
            ATKWASUIPlugin.getMessage("%PAGE_DESC_WS_EXTENSIONS"),
            initializer,
            editor,
            editModel);

      InfopopConstants infopopConst = new InfopopConstants();
      // Context help is attached once, at the moment the page is created.
      PlatformUI.getWorkbench().getHelpSystem().setHelp(page_, infopopConst.getInfopopWebServicesExtPage());
    }

    return page_;
  }
}
