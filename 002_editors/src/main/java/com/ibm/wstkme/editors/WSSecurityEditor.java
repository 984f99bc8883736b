/*
 * Multi-page editor for a file's security settings, set up like the client editor but using the
 * factory's non-client model lookup and this editor's own page container name.
 */
package com.ibm.wstkme.editors;

import com.ibm.etools.webservice.WebServiceInit;
import com.ibm.etools.webservice.atk.ui.editor.common.AbstractMultiPageEditor;
import com.ibm.etools.webservice.atk.ui.editor.common.PageCollection;
import com.ibm.wstkme.editors.models.WSSecurityEditModelFactory;
import com.ibm.wtp.webservice.WebServicesNavigatorSynchronizer;

public class WSSecurityEditor extends AbstractMultiPageEditor {
	
	protected PageCollection pageCollection_ = PageCollection.newCollection(
			WSSEditorPlugin.PLUGIN_ID, "wssecuritypagecontainer"); //$NON-NLS-1$

	protected PageCollection getPageCollection() { return pageCollection_; }	
	
	public void initializeEditModel(){
	   // The flag is set only from a successful access(), so a null model or a failed access lets
	   // a later call retry the whole setup.
	   if (fInitializedEditModel)
	   	return;
	   
       WebServiceInit.init();
       fEditModel = WSSecurityEditModelFactory.getEditModelFactory().getWSSecurityEditModel(fFile);
       if (fEditModel != null)
       {
         fInitializedEditModel = fEditModel.access();
         // The editor registers itself with the model only after access(), and only when a model
         // was found.
         fEditModel.addListener(this);
         // for navigator synchronization
		 WebServicesNavigatorSynchronizer navigatorSynchronizer = WebServicesNavigatorSynchronizer.getInstance();
       }	   
	}

	/**
	 * Both hooks are empty overrides, so calling either one does nothing for this editor.
	 */
	public void initializeProviders()
	{
		
	}
	public void initializeEditingDomain()
	{
		
	}
}
