/*
 * Builds an editor page for web-service client bindings in two columns. The left column lists
 * service refs, the port QName bindings of a service ref, and name/value parameter tables for each
 * of them. The right column holds request-generator and response-consumer binding sections.
 * createClient creates the section widgets, and adaptModel later connects them to a
 * WscbndEditModel. adaptModel also preselects the first service ref and the first port QName
 * binding and passes them to the sections that depend on them. It then adds selection listeners
 * that tie the sections to later choices.
 */
package com.ibm.wstkme.editors.wscbnd;

import com.ibm.etools.webservice.atk.ui.editor.IAbstractMultiPageEditor;
import com.ibm.etools.webservice.atk.ui.editor.common.ATKAdapterFactoryLabelProvider;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionModelAbstract;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewerEditor;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionUpdateSelectionListener;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.atk.was.ui.constants.InfopopConstants;
import com.ibm.etools.webservice.atk.was.ui.provider.ATKWASUIAdapterFactory;
import com.ibm.etools.webservice.atk.was.v6.ui.editor.wscbnd.SectionPortQNameBinding;
import com.ibm.etools.webservice.atk.was.v6.ui.editor.wscbnd.SectionServiceRef;
import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;
import com.ibm.etools.webservice.wscbnd.PortQnameBinding;
import com.ibm.etools.webservice.wscbnd.ServiceRef;
import com.ibm.etools.webservice.wscbnd.WscbndFactory;
import com.ibm.etools.webservice.wscbnd.WscbndPackage;
import com.ibm.etools.webservice.wscext.WsClientExtension;
import com.ibm.wstkme.editors.models.WscbndEditModel;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * The page is itself the SWT control the editor shows, which is why getControl returns this; the
 * ExtendedEditorPage methods at the end give fixed answers.
 */
public class WSSecurityClientBndPage
        extends com.ibm.etools.webservice.atk.ui.editor.common.PageModelAbstract
        implements com.ibm.etools.emf.workbench.ui.custom.widgets.ExtendedEditorPage {
    /**
     * Section widgets created in createClient and connected to model objects in adaptModel; all of
     * them stay null until createClient runs.
     */
    private SectionServiceRef serviceRefs_; 
    private SectionPortQNameBinding portQNameBinding_; 
    private SectionTableViewerEditor parameters_;
    
    /**
     * Right-column sections; unlike the table sections they are also given the client extension
     * object in adaptModel.
     */
    private RequestGeneratorClientBnd reqBndConfig_;
    private ResponseConsumerClientBnd respBndConfig_;    
    private SectionTableViewerEditor portParameters_;
   

    /**
     * Constructor for WSSecurityClientBndPage
     * @param parent Composite
     * @param style int
     * @param title String
     * @param description String
     */
    public WSSecurityClientBndPage(Composite parent, int style, String title, 
            String description, com.ibm.etools.webservice.atk.ui.editor.common.FormControlInitializer initializer, 
            IAbstractMultiPageEditor abstractMultiPageEditor, EditModel editModel) {
        // All layout and model handling is left to the superclass; the sections themselves are
        // built later through createClient.
        super(parent, style, title, description, initializer, abstractMultiPageEditor, editModel);
    }

    /**
     * This method is called during the construction. This enables a subclass to substitute
     * a different initializer.
     * @return com.ibm.etools.webservice.atk.ui.editor.common.PageControlInitializer
     */
    protected com.ibm.etools.webservice.atk.ui.editor.common.PageControlInitializer createDefaultControlInitializer() {
        // The page is marked as home, shows alerts, and is split and scrolled with the right
        // column not scrolled; the container builds an initializer with the same five settings.
        com.ibm.etools.webservice.atk.ui.editor.common.PageControlInitializer controlInitializer = 
            new com.ibm.etools.webservice.atk.ui.editor.common.PageControlInitializer();
        controlInitializer.setIsHome(true);
        controlInitializer.setShowAlert(true);
        controlInitializer.setShouldSplitPage(true);        
        controlInitializer.setIsScrollPage(true);
        controlInitializer.setIsScrollRight(false);
        return controlInitializer;
    }

    /**
     * Creates the client of the page.
     */
    public void createClient(Composite parent) {

        // Supplies the help context IDs attached to each section below.
        InfopopConstants contexts = new InfopopConstants();
        com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer sectionInit = null;

        // Section Service Ref 
        Composite left = getLeftColumnComposite();
        // The four table sections go in the left column and the two binding configuration sections
        // in the right one.
        Composite right = getRightColumnComposite();

        // Each section gets a fresh initializer, so settings made for one section do not leak into
        // the next.
        sectionInit =
            new com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer();
        sectionInit.setShouldCreateDefaultContentProvider(true);
        sectionInit.setShouldCreateDefaultLabelProvider(true);
        sectionInit.setHasSeparator(true);
        sectionInit.setCollapsable(true);
        sectionInit.setButtonsOnRight(false);
        sectionInit.setHasAddButton(false);
        sectionInit.setHasEditButton(false);
        sectionInit.setHasRemoveButton(false);
        sectionInit.setHasBorderOnTable(true);
        sectionInit.setUseHyperLinks(false);
        // With add, edit and remove buttons turned off, the service ref list is read-only on this
        // page.
        serviceRefs_ = new SectionServiceRef(left, SWT.FLAT, 
                getMessage("%TITLE_SERVICE_REFS"), 
                getMessage("%DESC_SERVICE_REFS"), sectionInit);
        serviceRefs_.setToolTipText(ATKWASUIPlugin.getMessage(
                "%TOOLTIP_SECTION_SERVICE_REF_BND"));     
         serviceRefs_.setInfopop(contexts.getInfopopWscbndServiceRef());

        // PortQName Binding
        sectionInit =
            new com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer();
        sectionInit.setShouldCreateDefaultContentProvider(true);
        sectionInit.setShouldCreateDefaultLabelProvider(true);
        sectionInit.setHasSeparator(true);
        sectionInit.setCollapsable(true);
        sectionInit.setButtonsOnRight(false);
        sectionInit.setHasAddButton(false);
        sectionInit.setHasEditButton(false);
        sectionInit.setHasRemoveButton(false);
        sectionInit.setHasBorderOnTable(true);
        // This is the only left-column section that uses hyperlinks; apart from that its settings
        // match the service ref section.
        sectionInit.setUseHyperLinks(true);
        portQNameBinding_ = new SectionPortQNameBinding(left, SWT.FLAT, 
                getMessage("%TITLE_PORT_QNAME_BINDING"), 
                getMessage("%DESC_PORT_QNAME_BINDING"), sectionInit);
        portQNameBinding_.setToolTipText(ATKWASUIPlugin.getMessage(
                "%TOOLTIP_SECTION_PQ_BINDING"));  
        portQNameBinding_.setInfopop(contexts.getInfopopWscbndPortQNameBinding());

        // Service Ref Parameters
        com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewerEditorInitializer sectionTableInit =
                new com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewerEditorInitializer();
        sectionTableInit.setShouldCreateDefaultContentProvider(true);
        sectionTableInit.setShouldCreateDefaultLabelProvider(true);
        sectionTableInit.setHasSeparator(true);
        sectionTableInit.setCollapsable(true);
        sectionTableInit.setButtonsOnRight(false);
        sectionTableInit.setHasEditButton(false);
        sectionTableInit.setHasBorderOnTable(true);
        sectionTableInit.setUseHyperLinks(false);
        sectionTableInit.setHeaderVisible(true);
        sectionTableInit.setGridVisible(true);
        // Two column headers, name then value, which line up with the two parameter features
        // passed to setEditModel in adaptModel.
        String[] names = new String[2];
        names[0] = getMessage("%LABEL_TABLE_NAME");
        names[1] = getMessage("%LABEL_TABLE_VALUE");
        sectionTableInit.setTableColumns(names);
        // No dialog is used, so the table is handled directly in the section, with edit buttons
        // hidden.
        sectionTableInit.setUseDialog(false);
        parameters_ = new SectionTableViewerEditor(left, 
                SWT.FLAT, 
                getMessage("%TITLE_PARAMETERS"), 
                getMessage("%DESC_PARAMETERS"), sectionTableInit);
        
        parameters_.setToolTipText(ATKWASUIPlugin.getMessage(
                "%TOOLTIP_SECTION_PARAMETER_CLIENT_BND"));
        parameters_.setInfopop(contexts.getInfopopWscbndParameters());        
        // Both parameter tables call initCollapseState with true.
        parameters_.initCollapseState(true);

        // Port Parameters
        sectionTableInit =
                new com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewerEditorInitializer();
        sectionTableInit.setShouldCreateDefaultContentProvider(true);
        sectionTableInit.setShouldCreateDefaultLabelProvider(true);
        sectionTableInit.setHasSeparator(true);
        sectionTableInit.setCollapsable(true);
        sectionTableInit.setButtonsOnRight(false);
        sectionTableInit.setHasEditButton(false);
        sectionTableInit.setHasBorderOnTable(true);
        sectionTableInit.setUseHyperLinks(false);
        sectionTableInit.setHeaderVisible(true);
        sectionTableInit.setGridVisible(true);
        names = new String[2];
        names[0] = getMessage("%LABEL_TABLE_NAME");
        names[1] = getMessage("%LABEL_TABLE_VALUE");
        sectionTableInit.setTableColumns(names);
        sectionTableInit.setUseDialog(false);
        // Built the same way as the service ref parameter table; adaptModel ties it to the
        // parameters of a port QName binding instead.
        portParameters_ = new SectionTableViewerEditor(left, 
                SWT.FLAT, 
                getMessage("%TITLE_PORT_PARAMETERS"), 
                getMessage("%DESC_PORT_PARAMETERS"), sectionTableInit);
        
        portParameters_.setToolTipText(getMessage(
                "%TOOLTIP_SECTION_PARAMETER_CLIENT_PORT"));
        portParameters_.setInfopop(contexts.getInfopopWscbndPortQNameBndParameters());        
        portParameters_.initCollapseState(true);
        
        
        // Request Generator Bnd
        com.ibm.etools.webservice.atk.ui.editor.common.SectionControlInitializer initializer =
                new com.ibm.etools.webservice.atk.ui.editor.common.SectionControlInitializer();
        // These sections do not ask for default content or label providers, and adaptModel never
        // sets any on them; it gives them an extension object and a port binding instead.
        initializer.setShouldCreateDefaultContentProvider(false);
        initializer.setShouldCreateDefaultLabelProvider(false);
        initializer.setHasSeparator(true);
        initializer.setCollapsable(true);
        reqBndConfig_ = new RequestGeneratorClientBnd(right, SWT.FLAT, 
                getMessage("%TITLE_SECURITY_REQ_GENERATOR_BND_CONFIG"), 
                getMessage("%DESC_SECURITY_REQ_GENERATOR_BND_CONFIG"), initializer);
        reqBndConfig_.initCollapseState(true);
        

        // Response Consumer Bnd
        initializer =
            new com.ibm.etools.webservice.atk.ui.editor.common.SectionControlInitializer();
        initializer.setShouldCreateDefaultContentProvider(false);
        initializer.setShouldCreateDefaultLabelProvider(false);
        initializer.setHasSeparator(true);
        initializer.setCollapsable(true);
        respBndConfig_= new ResponseConsumerClientBnd(right, SWT.FLAT, 
                getMessage("%TITLE_SECURITY_RESP_CONSUMER_BND_CONFIG"), 
                getMessage("%DESC_SECURITY_RESP_CONSUMER_BND_CONFIG") , initializer);
        respBndConfig_.initCollapseState(true);
    }

    /**
     * Disposes of the page.
     */
    public void dispose() {
        // Assumes createClient has run, since each section field is dereferenced without a null
        // check.
        super.dispose();
        serviceRefs_.dispose();
        portQNameBinding_.dispose();
        parameters_.dispose();
        reqBndConfig_.dispose();
        respBndConfig_.dispose();
        portParameters_.dispose();
    }

    /**
     * This finalizes the construction of the class by adapting the various widgets.
     */
    protected void adaptModel() {
        // Both EMF packages are needed: the client binding package supplies the owning parameter
        // lists, and the common binding package supplies the Parameter class and its name and
        // value features.
        WscbndPackage pkg = WscbndFactory.eINSTANCE.getWscbndPackage();
        com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage cbndPackage = com.ibm.etools.webservice.wscommonbnd.WscommonbndFactory.eINSTANCE.getWscommonbndPackage();
        ATKWASUIAdapterFactory adaptFactory = new ATKWASUIAdapterFactory();
        WscbndEditModel editModel = (WscbndEditModel) getEditModel();
        com.ibm.wstkme.editors.constants.ATKWASUIConstants displayConstants = new com.ibm.wstkme.editors.constants.ATKWASUIConstants();
        // The client extension root is read from the parent edit model under that resource name;
        // it may be null if the parent has no such root.
        WsClientExtension ext = (WsClientExtension) editModel.getParent().getRootModelObject("ibm-webservicesclient-ext.xmi");

        // Section Service Ref
        serviceRefs_.setContentProvider(new AdapterFactoryContentProvider(adaptFactory));
        serviceRefs_.setLabelProvider(new ATKAdapterFactoryLabelProvider(adaptFactory));
        // The edit model must be set before getElementAt(0) is called, or the list would have no
        // elements to return.
        serviceRefs_.setEditModel(editModel, editModel.getRootModelObject());
        
        // Only select when there is a service ref to select.
         ServiceRef selecteObj = (ServiceRef) serviceRefs_.getElementAt(0);
         if(selecteObj != null){
             serviceRefs_.setSelectionAsObject(selecteObj);
         }
         
        // Section PortQName Binding
        portQNameBinding_.setContentProvider(new AdapterFactoryContentProvider(adaptFactory));
        portQNameBinding_.setLabelProvider(new ATKAdapterFactoryLabelProvider(adaptFactory));
        // The port bindings shown depend on the first service ref, not on the whole model root.
        portQNameBinding_.setEditModel(editModel, selecteObj);
        // Same pattern one level down: the first port binding of that service ref, or null if
        // there is none.
        PortQnameBinding selectedObj2 = (PortQnameBinding) portQNameBinding_.getElementAt(0);
        if(selectedObj2 != null){
            portQNameBinding_.setSelectionAsObject(selectedObj2);
        }

        // Section Parameters
        parameters_.setContentProvider(new AdapterFactoryContentProvider(adaptFactory));
        parameters_.setLabelProvider(new AdapterFactoryLabelProvider(adaptFactory));
        // The name and value features match the two column headers set in createClient.
        EStructuralFeature[] features = new EStructuralFeature[2];
        features[0] = cbndPackage.getParameter_Name();
        features[1] = cbndPackage.getParameter_Value();
        // Both columns are marked not editable, and rows get the default name and value from the
        // constants when needed.
        boolean[] isEditables = new boolean[2];
        isEditables[0] = false;
        isEditables[1] = false;
        String[] defaults = new String[2];
        defaults[0] = displayConstants.defaultName();
        defaults[1] = displayConstants.defaultValue();
        // Rows are Parameter objects held in the ServiceRef parameters feature of the first
        // service ref.
        parameters_.setEditModel(editModel, selecteObj, cbndPackage.getParameter(), 
                pkg.getServiceRef_Parameters(), features, isEditables, defaults);

        // Request Generator section
        reqBndConfig_.setExtRefObject(ext);
        // Both binding sections start on the first port binding, or on null when the first service
        // ref has none.
        reqBndConfig_.setEditModel(editModel, selectedObj2);

        // Response Consumer section
        respBndConfig_.setExtRefObject(ext);
        respBndConfig_.setEditModel(editModel, selectedObj2);

        // Port QName Parameters section
        portParameters_.setContentProvider(new AdapterFactoryContentProvider(adaptFactory));
        portParameters_.setLabelProvider(new AdapterFactoryLabelProvider(adaptFactory));
        EStructuralFeature[] portFeatures = new EStructuralFeature[2];
        portFeatures[0] = cbndPackage.getParameter_Name();
        portFeatures[1] = cbndPackage.getParameter_Value();
        boolean[] portIsEditables = new boolean[2];
        portIsEditables[0] = false;
        portIsEditables[1] = false;
        String[] portDefaults = new String[2];
        portDefaults[0] = displayConstants.defaultName();
        portDefaults[1] = displayConstants.defaultValue();
        // Same column setup as the service ref table, but rows come from the PortQnameBinding
        // parameters feature of the first port binding.
        portParameters_.setEditModel(editModel, selectedObj2, cbndPackage.getParameter(), 
                pkg.getPortQnameBinding_Parameters(), portFeatures, portIsEditables, portDefaults);

        // Create and add listeners.
        serviceRefs_.addSelectionChangedListener(new SectionUpdateSelectionListener(new SectionModelAbstract[] { portQNameBinding_, parameters_ }));
        portQNameBinding_.addSelectionChangedListener(new SectionUpdateSelectionListener(new SectionModelAbstract[] { reqBndConfig_, respBndConfig_, portParameters_ }));
        
        
        
    }

    /**
     * Return the message for a key within the scope of this page.
     * @param messageKey java.lang.String
     * @return java.lang.String
     */
    protected String getMessage(String messageKey) {
        // Every page string comes from the plugin's message lookup; the keys passed in keep their
        // leading percent sign.
        return ATKWASUIPlugin.getMessage(messageKey);
    }

    public boolean canSelect(IStructuredSelection selection) {
        // The page never accepts an outside selection.
        return false;
    }

    public Control getControl() {
        return this;
    }

    public boolean isCommonPageForm() {
        // refresh does nothing; the sections are updated through their own listeners set up in
        // adaptModel.
        return false;
    }

    public void refresh() {}
}
