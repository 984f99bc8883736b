/*
 * Builds the web services binding page of a multi-page form editor and ties its sections to the
 * binding model. createClient lays out five sections: description bindings and port component
 * bindings in the left column, and request consumer, response generator and a name/value parameter
 * table in the right. adaptModel then gives each section its providers and its model owner,
 * starting from the root WSBinding and the first description binding and port component binding
 * shown. Selection chains the sections together: the description selection updates the port
 * component and parameter sections, and the port component selection updates the request and
 * response sections. adaptModel and dispose both dereference the section fields, so createClient
 * must have run first.
 */
package com.ibm.wstkme.editors.wsbnd;

import com.ibm.etools.webservice.atk.ui.adapter.AdapterViewerItem;
import com.ibm.etools.webservice.atk.ui.editor.IAbstractMultiPageEditor;
import com.ibm.etools.webservice.atk.ui.editor.IHyperLinkListener;
import com.ibm.etools.webservice.atk.ui.editor.common.ATKAdapterFactoryLabelProvider;
import com.ibm.etools.webservice.atk.ui.editor.common.FormControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.PageControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.PageModelAbstract;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionModelAbstract;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewerEditor;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewerEditorInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionUpdateSelectionListener;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.wstkme.editors.constants.ATKWASUIConstants;
import com.ibm.etools.webservice.atk.was.ui.constants.InfopopConstants;
import com.ibm.etools.webservice.atk.was.ui.provider.ATKWASUIAdapterFactory;
import com.ibm.etools.webservice.atk.was.v6.ui.editor.wsbnd.SectionPCBindingBnd;
import com.ibm.etools.webservice.atk.was.v6.ui.editor.wsbnd.WebServicesBndSection;
import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;
import com.ibm.etools.webservice.wsbnd.PCBinding;
import com.ibm.etools.webservice.wsbnd.WSBinding;
import com.ibm.etools.webservice.wsbnd.WSDescBinding;
import com.ibm.etools.webservice.wsbnd.WsbndFactory;
import com.ibm.etools.webservice.wsbnd.WsbndPackage;
import com.ibm.etools.webservice.wscommonbnd.Parameter;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndFactory;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;
import com.ibm.etools.webservice.wsext.WsExtension;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Web Services binding page model class for the WebServices Editor
 */
public class WebServicesBndPage extends PageModelAbstract
  implements IHyperLinkListener 
{
  
  /**
   * Table of the root's description bindings; its selection is the source that updates the port
   * component and parameter sections.
   */
  private WebServicesBndSection wsDescBindingSection_;
  /**
   * Two-column parameter table (name, value) whose rows belong to the selected description
   * binding.
   */
  private SectionTableViewerEditor parameterSection_;    
  /**
   * Port component bindings of the selected description binding; the only section here with
   * hyperlinks enabled, and its selection updates the request and response sections.
   */
  private SectionPCBindingBnd	portCompsSection_;
  /**
   * Request consumer section; it gets no content or label provider, only the extension root and a
   * port component binding as its model.
   */
  private RequestConsumerBnd	RequestConsumerBnd_;
  private ResponseGeneratorBnd	ResponseGeneratorBnd_;
  
  /**
   * Hands every argument to the superclass; the section fields stay null until createClient runs.
   */
  public WebServicesBndPage(Composite parent, int span, String title, String description,
                              FormControlInitializer initializer, IAbstractMultiPageEditor editor, 
                              EditModel model) 
  {
	  super(parent, span, title, description, initializer, editor, model);
  }
  
  /**
   * <p>
   * Initializes the default control initializer.
   * </p>
   */
  protected PageControlInitializer createDefaultControlInitializer() 
  {
    // Marks this page as the home page with alerts, and per these flags splits it into two columns
    // where only the right side scrolls.
    PageControlInitializer initializer = new PageControlInitializer();
    initializer.setIsHome(true);
    initializer.setShowAlert(true);
	initializer.setShouldSplitPage(true);
	initializer.setIsScrollPage(false);
	initializer.setIsScrollRight(true);
    return initializer;
  }
  
  /**
   * Binding Page Editor create page.
   */
  @Override
public void createClient(Composite parent) 
  {
    // Supplies the infopop help context ids attached to three of the sections below.
    InfopopConstants IP = new InfopopConstants();
    Composite leftParent = getLeftColumnComposite();
    Composite rightParent = getRightColumnComposite();
    
    // With add, edit and remove buttons all off, the description table offers no buttons for
    // changing its rows.
    SectionEditableControlInitializer wsDescBndSectionInitializer = new SectionEditableControlInitializer();
    wsDescBndSectionInitializer.setShouldCreateDefaultContentProvider(true);
    wsDescBndSectionInitializer.setShouldCreateDefaultLabelProvider(true);
    wsDescBndSectionInitializer.setHasSeparator(true);
    wsDescBndSectionInitializer.setCollapsable(true);
    wsDescBndSectionInitializer.setButtonsOnRight(false);
    wsDescBndSectionInitializer.setHasAddButton(false);
    wsDescBndSectionInitializer.setHasEditButton(false);
    wsDescBndSectionInitializer.setHasRemoveButton(false); 
    wsDescBndSectionInitializer.setHasBorderOnTable(true);
    wsDescBndSectionInitializer.setUseHyperLinks(false);
        
    // 1.1 section    
    wsDescBindingSection_ = new WebServicesBndSection(leftParent, SWT.FLAT,
	                                                   ATKWASUIPlugin.getMessage("%TITLE_WS_DESC_BND"),
	                                                   ATKWASUIPlugin.getMessage("%DESC_WS_DESC_BND"),
	                                                   wsDescBndSectionInitializer);
    wsDescBindingSection_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_WS_DESC_BND")); 
    wsDescBindingSection_.setInfopop(IP.getInfopopWsbndDescBinding()); 

    // add PCBinding 1.2 section  following Binding Description
    SectionEditableControlInitializer pcBndSectionInitializer = new SectionEditableControlInitializer();
    pcBndSectionInitializer.setShouldCreateDefaultContentProvider(true);
    pcBndSectionInitializer.setShouldCreateDefaultLabelProvider(true);
    pcBndSectionInitializer.setHasSeparator(true);
    pcBndSectionInitializer.setCollapsable(true);
    pcBndSectionInitializer.setButtonsOnRight(false);
    pcBndSectionInitializer.setHasAddButton(false);
    pcBndSectionInitializer.setHasEditButton(false);
    pcBndSectionInitializer.setHasRemoveButton(false); 
    pcBndSectionInitializer.setHasBorderOnTable(true);
    // Hyperlinks are on here, unlike the description section, which is why the page registers
    // itself as a hyperlink listener below.
    pcBndSectionInitializer.setUseHyperLinks(true);
        
    // 1.2 section    
    portCompsSection_ = new SectionPCBindingBnd(leftParent, SWT.FLAT,
	                                                   ATKWASUIPlugin.getMessage("%TITLE_PORT_COMPONENTS_BND"),
	                                                   ATKWASUIPlugin.getMessage("%DESC_PORT_COMPONENTS_BND"),
	                                                   pcBndSectionInitializer);
    // Clicks on port component hyperlinks are delivered to jumpToHyperLink on this page.
    portCompsSection_.addHyperLinkListener(this);
    portCompsSection_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_PC_BINDING_BND")); 
    portCompsSection_.setInfopop(IP.getInfopopWsbndPCBinding()); 

    // add Request Consumer 1.3 section  following PortComponents    
    SectionControlInitializer controllerSectionInitializer = new SectionControlInitializer();
    // Default providers are off because adaptModel sets no content or label provider on the
    // request or response sections; they take setExtRefObject and setEditModel instead.
    controllerSectionInitializer.setShouldCreateDefaultContentProvider(false);
    controllerSectionInitializer.setShouldCreateDefaultLabelProvider(false);
    controllerSectionInitializer.setHasSeparator(true);
    controllerSectionInitializer.setCollapsable(true);
    
    RequestConsumerBnd_ = new RequestConsumerBnd(rightParent, SWT.FLAT,
                                     ATKWASUIPlugin.getMessage("%TITLE_R_R_BINDINGS"),
                                     ATKWASUIPlugin.getMessage("%DESC_R_R_BINDINGS"),
                                     controllerSectionInitializer);
    // The request consumer section starts collapsed, as do the response and parameter sections.
    RequestConsumerBnd_.initCollapseState(true);
                
    // add Response Generator 1.4 section
    SectionControlInitializer ResponseGeneratorSectionInitializer = new SectionControlInitializer();
    ResponseGeneratorSectionInitializer.setShouldCreateDefaultContentProvider(false);
    ResponseGeneratorSectionInitializer.setShouldCreateDefaultLabelProvider(false);
    ResponseGeneratorSectionInitializer.setHasSeparator(true);
    ResponseGeneratorSectionInitializer.setCollapsable(true);
	
    ResponseGeneratorBnd_ = new ResponseGeneratorBnd(rightParent, SWT.FLAT,
                                     ATKWASUIPlugin.getMessage("%TITLE_R_S_BINDINGS"),
                                     ATKWASUIPlugin.getMessage("%DESC_R_S_BINDINGS"),
                                     ResponseGeneratorSectionInitializer);
	ResponseGeneratorBnd_.initCollapseState(true);
				
	// add Parameters 1.5 section
	SectionTableViewerEditorInitializer tableSectionInitializer = new SectionTableViewerEditorInitializer();
	tableSectionInitializer.setShouldCreateDefaultContentProvider(true);
	tableSectionInitializer.setShouldCreateDefaultLabelProvider(true);
	tableSectionInitializer.setHasSeparator(true);
	tableSectionInitializer.setCollapsable(true);
	tableSectionInitializer.setButtonsOnRight(false);
	tableSectionInitializer.setHasEditButton(false);
	tableSectionInitializer.setHasBorderOnTable(true);
	tableSectionInitializer.setUseHyperLinks(false);
	tableSectionInitializer.setHeaderVisible(true);
	tableSectionInitializer.setGridVisible(true);
	// Column order, name then value, matches the feature order in propNoEditable1 set up in
	// adaptModel.
	String[] columns = new String[2];
	columns[0] = ATKWASUIPlugin.getMessage("%LABEL_BND_PARA_NAME");
	columns[1] = ATKWASUIPlugin.getMessage("%LABEL_BND_PARP_VALUE");
	tableSectionInitializer.setTableColumns(columns);
	tableSectionInitializer.setUseDialog(false);
    
	parameterSection_ = new SectionTableViewerEditor(rightParent, SWT.FLAT,
		                                   ATKWASUIPlugin.getMessage("%TITLE_WS_PARAMETER_DESC_BND"),
		                                   ATKWASUIPlugin.getMessage("%DESC_WS_PARAMETER_DESC_BND"),
		                                   tableSectionInitializer);
	parameterSection_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_PARAMETER_BND")); 
	parameterSection_.setInfopop(IP.getInfopopWsbndParameters()); 
	parameterSection_.initCollapseState(true);
  }
  
  /*
   * This method will clean up artifacts that need to be
   * disposed properly
   */
  public void dispose()
  {
    // Superclass disposal runs first, then each section the page built in createClient.
    super.dispose();
    wsDescBindingSection_.dispose();
    portCompsSection_.dispose();    
    RequestConsumerBnd_.dispose();
    ResponseGeneratorBnd_.dispose();
    parameterSection_.dispose();
  }
      
  @Override
  protected void adaptModel() 
  {
    // The package objects supply the EMF feature descriptors used to point each section at its
    // part of the model.
    WsbndPackage bndPkg = WsbndFactory.eINSTANCE.getWsbndPackage();
    WscommonbndPackage commInitMetadata = WscommonbndFactory.eINSTANCE.getWscommonbndPackage();
    // One adapter factory is shared by the content and label providers of the three table
    // sections.
    ATKWASUIAdapterFactory factory = new ATKWASUIAdapterFactory();
    
    EditModel  editModel = getEditModel();
	ATKWASUIConstants wasuiconstants = new ATKWASUIConstants();
	// The page's root model object is cast to WSBinding; a different root type would throw
	// ClassCastException here.
	WSBinding wsBndRoot = (WSBinding)getRootModelObject();

    // The parent edit model holds the sibling resources; the extension root is fetched from it by
    // resource name and later given to the request and response sections.
    EditModel biEditModel =  editModel.getParent();
    WsExtension wsExt = (WsExtension) biEditModel.getRootModelObject("ibm-webservices-ext.xmi");
            
    //setup wsDesc section
	wsDescBindingSection_.setContentProvider(new AdapterFactoryContentProvider(factory));
	wsDescBindingSection_.setLabelProvider(new ATKAdapterFactoryLabelProvider(factory));
    // The input pairs the root with its wsdescBindings feature, so the table lists the root's
    // description bindings.
    AdapterViewerItem input = new AdapterViewerItem(wsBndRoot, bndPkg.getWSBinding_WsdescBindings());
	wsDescBindingSection_.setInput(input);
	wsDescBindingSection_.setEditModel(editModel, wsBndRoot, bndPkg.getWSDescBinding(), bndPkg.getWSBinding_WsdescBindings());
	wsDescBindingSection_.setWSBinding(wsBndRoot);
	

	// Selection is set twice: first from index 0 of the model list, then from element 0 as the
	// viewer shows it, so the viewer's first row ends up selected.
	EList wsDescList = wsBndRoot.getWsdescBindings();

	if (!wsDescList.isEmpty())
		wsDescBindingSection_.setSelectionAsObject(wsDescList.get(0));
	
	// firstObj is null when the viewer shows no elements, and that null is then passed as the
	// owner to the port component and parameter sections.
	WSDescBinding  firstObj = (WSDescBinding)wsDescBindingSection_.getElementAt(0);
	if(firstObj!=null){
		wsDescBindingSection_.setSelectionAsObject(firstObj);
	}	
	// The listener is added after the initial selection, so setting it does not update sections
	// that have no model yet.
	wsDescBindingSection_.addSelectionChangedListener(new SectionUpdateSelectionListener(new SectionModelAbstract[] {
		    portCompsSection_, parameterSection_}));

   //setup portcompsSection_ section	
    portCompsSection_.setContentProvider(new AdapterFactoryContentProvider(factory));
    portCompsSection_.setLabelProvider(new ATKAdapterFactoryLabelProvider(factory));
    // The port component table lists the pcBindings of firstObj, the initially selected
    // description binding.
    portCompsSection_.setEditModel(editModel, firstObj, bndPkg.getWSDescBinding_PcBindings());
    
    // pcBind is null when firstObj has no port component bindings or is itself null; it is still
    // passed on to the request and response sections.
    PCBinding pcBind = (PCBinding) portCompsSection_.getElementAt(0);
    
	if(pcBind!=null){
		portCompsSection_.setSelectionAsObject(pcBind);
	}
    // The port component selection drives the request and response sections. As with
    // the description listener, it is added after the initial selection so that selecting pcBind
    // does not fire into sections that are still unset.
    portCompsSection_.addSelectionChangedListener(new SectionUpdateSelectionListener(
		      new SectionModelAbstract[] {RequestConsumerBnd_, ResponseGeneratorBnd_}));
		

    // Both request and response sections get the same extension root and the same initial port
    // component binding.
    RequestConsumerBnd_.setExtRefObject(wsExt);
    RequestConsumerBnd_.setEditModel(editModel, pcBind);
    ResponseGeneratorBnd_.setExtRefObject(wsExt);
    ResponseGeneratorBnd_.setEditModel(editModel, pcBind);
	
	// This section uses the plain AdapterFactoryLabelProvider, while the other two tables use the
	// ATK variant.
	parameterSection_.setContentProvider(new AdapterFactoryContentProvider(factory));
	parameterSection_.setLabelProvider(new AdapterFactoryLabelProvider(factory));
	// One feature per table column, name then value, in the same order as the column labels.
	EStructuralFeature [] propNoEditable1;
	propNoEditable1 = new EStructuralFeature[2];
	propNoEditable1[0] = commInitMetadata.getParameter_Name();
	propNoEditable1[1] = commInitMetadata.getParameter_Value();
	boolean[] isActive;
	// One flag per feature, both false.
	isActive = new boolean[] { false, false };
	String[] values;
	values = new String[2];
	// Default strings for the name and value features, in the same order as propNoEditable1.
	values[0] = wasuiconstants.defaultName();
	values[1] = wasuiconstants.defaultValue();

	// Binds the table to the parameters of firstObj, with Parameter as the element type and the
	// feature, flag and default arrays above applied by position.
	parameterSection_.setEditModel(editModel, firstObj, commInitMetadata.getParameter(), bndPkg.getWSDescBinding_Parameters(), propNoEditable1, isActive, values );
	
	// Selects the first parameter row when the table shows one; with no rows getElementAt returns
	// null and nothing is selected.
	Parameter para = (Parameter) parameterSection_.getElementAt(0);
	if(para!=null){
		parameterSection_.setSelectionAsObject(para);
	}

  }
  
  /**
   * IHyperLinkListener callback, reached from the port component section's hyperlinks with the
   * clicked object.
   */
  public void jumpToHyperLink(Object object) {
}

}
