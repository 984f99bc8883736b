/*
 * Multi-page editor for a file's client security settings: its pages come from the collection
 * registered under the plugin ID, and its edit model comes from the shared factory's client
 * lookup.
 */
package com.ibm.wstkme.editors;

import com.ibm.etools.webservice.WebServiceInit;
import com.ibm.etools.webservice.atk.ui.editor.common.AbstractMultiPageEditor;
import com.ibm.etools.webservice.atk.ui.editor.common.PageCollection;
import com.ibm.wstkme.editors.models.WSSecurityEditModelFactory;

public class WSClientSecurityEditor extends AbstractMultiPageEditor {
	
	protected PageCollection pageCollection_ = PageCollection.newCollection(
			WSSEditorPlugin.PLUGIN_ID, "wsclientsecuritypagecontainer"); //$NON-NLS-1$

	protected PageCollection getPageCollection() { return pageCollection_; }	
	
	public void initializeEditModel(){
	   // Once access() has succeeded, repeat calls return early; a null model or a false access()
	   // leaves the flag false, so the next call tries again.
	   if (fInitializedEditModel)
	   	return;
	   
	   WebServiceInit.init();
	   fEditModel = WSSecurityEditModelFactory.getEditModelFactory().getWSSecurityClientEditModel(fFile);
	   if (fEditModel != null)
	   {
	   	 fInitializedEditModel = fEditModel.access();
	   	 fEditModel.addListener(this);	   	
	   }
   
	}
	public void initializeProviders()
	{
		
	}
	public void initializeEditingDomain()
	{
		
	}
}
