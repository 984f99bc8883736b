/*
 * Builds a collapsible editor section for the security response generator settings of a PcBinding,
 * stacking actor, integrity, confidentiality, security token, timestamp and property subsections
 * in one client composite. The subsection fields are only assigned in createCollapsableClient, so
 * it must have run before setEditModelAndEObject, adaptModel or dispose, which all use those
 * fields without null checks. setEditModelAndEObject wires each subsection to the edit model and
 * to the SecurityResponseGeneratorServiceConfig found under the binding's ServerServiceConfig.
 * adaptModel later re-points the subsections when the binding changes. When no such config exists,
 * the subsections receive null as their model object, while the binding itself is still handed on
 * separately.
 */
package com.ibm.wstkme.editors.wsext;

import com.ibm.etools.webservice.atk.ui.command.CommandAddElement;
import com.ibm.etools.webservice.atk.ui.editor.common.ATKAdapterFactoryLabelProvider;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionModelAbstract;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewerEditor;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewerEditorInitializer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.atk.was.ui.constants.InfopopConstants;
import com.ibm.etools.webservice.atk.was.ui.provider.ATKWASUIAdapterFactory;
import com.ibm.etools.webservice.atk.was.v6.ui.editor.wsext.ServiceActorSection;
import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;
import com.ibm.etools.webservice.wscommonext.Property;
import com.ibm.etools.webservice.wscommonext.WscommonextFactory;
import com.ibm.etools.webservice.wscommonext.WscommonextPackage;
import com.ibm.etools.webservice.wsext.PcBinding;
import com.ibm.etools.webservice.wsext.SecurityResponseGeneratorServiceConfig;
import com.ibm.etools.webservice.wsext.ServerServiceConfig;
import com.ibm.etools.webservice.wsext.WsextFactory;
import com.ibm.etools.webservice.wsext.WsextPackage;
import com.ibm.wstkme.editors.constants.ATKWASUIConstants;
import com.ibm.wstkme.editors.wscommonext.SectionAddTimestamp;
import com.ibm.wstkme.editors.wscommonext.SectionConfidentiality;
import com.ibm.wstkme.editors.wscommonext.SectionIntegrity;
import com.ibm.wstkme.editors.wscommonext.SectionSecurityToken;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The base class supplies getWf(), the widget factory used for every composite and label created
 * directly in this section.
 */
public class ResponseGeneratorExt extends SectionModelAbstract {
  
  /**
   * Created at the start of createCollapsableClient; it must exist before the integrity,
   * confidentiality and security token sections are built, because they read their help references
   * from it.
   */
  protected InfopopConstants infopopConst;
  protected SectionIntegrity integritySection_;
  protected SectionConfidentiality confidentialitySection_;
  protected SectionSecurityToken securityTokenSection_;
  /**
   * Unlike the other security subsections, this table is configured inline rather than through a
   * helper, and setEditModelAndEObject gives it its own adapter factory.
   */
  protected SectionTableViewerEditor propertySection_;
  protected SectionAddTimestamp sectionTimeStamp_;
  protected ServiceActorSection actorSection_;
  
  public ResponseGeneratorExt(            
          Composite parent,
          int style,
          String title,
          String description,
          SectionControlInitializer initializer)
    {
      super(parent, style, title, description, initializer);
    }
  
  /**
   * The order of the create calls below fixes the vertical order of the subsections, since the
   * client area stacks its children in a single column.
   */
  protected Composite createCollapsableClient(Composite parent)
  {
    // Initialize the InfopopConstants object
    infopopConst = new InfopopConstants();

    Composite clientArea = getWf().createComposite(parent, SWT.NONE);
    // A default GridLayout has one column, so each subsection takes a full row in creation order.
    clientArea.setLayout(new GridLayout());
    GridData gd = new GridData(GridData.FILL_HORIZONTAL);
    gd.horizontalIndent = 4;
    clientArea.setLayoutData(gd);

    // Field: actor
    createActorSection(clientArea);
    
    // Field: integrity
    createIntegritySection(clientArea);
    
    // Field: confidentiality
    createConfidentialitySection(clientArea);
    
    // Field: security token
    createSecurityTokenSection(clientArea);
    
    // Field: generateTimestamp
    createAddTimestampSection(clientArea);

    // Field: property
    SectionTableViewerEditorInitializer propertyInitializer =
        new SectionTableViewerEditorInitializer();
    // Default providers are requested here, but setEditModelAndEObject later sets adapter-factory
    // based content and label providers on this table.
    propertyInitializer.setShouldCreateDefaultContentProvider(true);
    propertyInitializer.setShouldCreateDefaultLabelProvider(true);
    propertyInitializer.setHasSeparator(true);
    propertyInitializer.setCollapsable(true);
    propertyInitializer.setButtonsOnRight(false);
    // No edit button for properties, whereas the shared editable initializer used by the
    // integrity, confidentiality and token sections turns it on.
    propertyInitializer.setHasEditButton(false);
    propertyInitializer.setHasBorderOnTable(true);
    propertyInitializer.setUseHyperLinks(false);
    propertyInitializer.setHeaderVisible(true);
    propertyInitializer.setGridVisible(true);
    // Two columns, name then value, matching the two property features and the two default values
    // set up in setEditModelAndEObject.
    String[] tableColumns = new String[2];
    tableColumns[0] =
        ATKWASUIPlugin.getMessage("%LABEL_TABLE_NAME");
    tableColumns[1] =
        ATKWASUIPlugin.getMessage("%LABEL_TABLE_VALUE");
    propertyInitializer.setTableColumns(tableColumns);
    propertyInitializer.setUseDialog(false);

    propertySection_ =
        new SectionTableViewerEditor(
            clientArea,
            SWT.FLAT,
            ATKWASUIPlugin.getMessage("%TITLE_PROPERTY"),
            ATKWASUIPlugin.getMessage("%DESC_PROPERTY"),
            propertyInitializer);
    propertySection_.setToolTipText(
        ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_PROPERTY"));
    // Uses the same initial collapse flag as every other subsection built in this class.
    propertySection_.initCollapseState(true);

    // pad end of form with an empty label
    gd = new GridData();
    gd.horizontalSpan = 3;
    // An empty label is added after the property table as padding at the end of the form.
    getWf().createLabel(clientArea, "").setLayoutData(gd);

    getWf().paintBordersFor(parent);

    return clientArea;
  }

  /**
   * creates the actor composite and controls
   */
  protected void createActorSection(Composite clientArea) {
    // A plain initializer without table options is used here, unlike the editable initializer
    // shared by the integrity, confidentiality and token sections.
    SectionControlInitializer initializer = new SectionControlInitializer();
    initializer.setShouldCreateDefaultContentProvider(false);
    initializer.setShouldCreateDefaultLabelProvider(false);
    initializer.setHasSeparator(true);
    initializer.setCollapsable(true);

    actorSection_ = new ServiceActorSection(clientArea,
                         SWT.FLAT,
                         ATKWASUIPlugin.getMessage("%TITLE_EXT_DETAILS"),
                         "",
                         initializer);
    
    actorSection_.initCollapseState(true);
  }
  
  /**
   * creates the integrity section and controls
   */
  protected void createIntegritySection(Composite clientArea) {
    // The helper returns a fresh initializer on each call, so each section gets its own instance
    // rather than sharing one.
    SectionEditableControlInitializer editInitializer =
      getSectionEditableControlInitializer();
    integritySection_ =
      new SectionIntegrity(
        clientArea, 
          SWT.NONE,
          ATKWASUIPlugin.getMessage("%TITLE_INTEGRITY"),
          "",
          editInitializer);
    integritySection_.setToolTipText(
      ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_INTEGRITY_PORT"));
    // Help references come from infopopConst, so it must already have been created in
    // createCollapsableClient.
    integritySection_.setInfopop(infopopConst.getInfopopReferences());
    integritySection_.initCollapseState(true);
  }
  
  /**
   * creates the confidential parts section and controls
   */
  protected void createConfidentialitySection(Composite clientArea) {
    SectionEditableControlInitializer editInitializer =
      getSectionEditableControlInitializer();
    confidentialitySection_ =
        new SectionConfidentiality(
          clientArea, 
            SWT.NONE,
            ATKWASUIPlugin.getMessage("%TITLE_CONFIDENTIALITY"),
            "",
            editInitializer);
      confidentialitySection_.setToolTipText(
        ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_CONFIDENTIAL_PORT"));
      // Confidentiality uses the confidential parts help entry.
      confidentialitySection_.setInfopop(infopopConst.getInfopopConfidentialParts());
      confidentialitySection_.initCollapseState(true);
  }

  /**
   * creates the Security Token section and controls
   */
  protected void createSecurityTokenSection(Composite clientArea) {
    SectionEditableControlInitializer editInitializer =
      getSectionEditableControlInitializer();
    securityTokenSection_ =
        new SectionSecurityToken(
          clientArea, 
            SWT.NONE,
            ATKWASUIPlugin.getMessage("%TITLE_SECURITY_TOKEN"),
            "",
            editInitializer);
    securityTokenSection_.setToolTipText(
      ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_SECURITY_TOKEN_PORT"));
    securityTokenSection_.setInfopop(infopopConst.getInfopopConfidentialParts());
    securityTokenSection_.initCollapseState(true);
  }

  /**
   * creates the generate timestamp section and controls
   */
  protected void createAddTimestampSection(Composite clientArea) {
    SectionControlInitializer initializer = new SectionControlInitializer();
    initializer.setShouldCreateDefaultContentProvider(false);
    initializer.setShouldCreateDefaultLabelProvider(false);
    initializer.setHasSeparator(true);
    initializer.setCollapsable(true);

    // The timestamp section uses the same plain initializer settings as the actor section.
    sectionTimeStamp_ = new SectionAddTimestamp(clientArea,
                                SWT.FLAT,
                                ATKWASUIPlugin.getMessage("%TITLE_EXT_ADD_TIMESTAMP"),
                                "",
                                initializer);
    
    sectionTimeStamp_.initCollapseState(true);
  }
  
  
  /**
   * Common settings for the table-style security subsections: default providers, separator,
   * collapsible, buttons below the table, an edit button, a bordered table and no hyperlinks.
   */
  protected SectionEditableControlInitializer
      getSectionEditableControlInitializer() {
    // common initializer details
    SectionEditableControlInitializer editInitializer =
      new SectionEditableControlInitializer();
    editInitializer.setShouldCreateDefaultContentProvider(true);
    editInitializer.setShouldCreateDefaultLabelProvider(true);
    editInitializer.setHasSeparator(true);
    editInitializer.setCollapsable(true);
    editInitializer.setButtonsOnRight(false);
    editInitializer.setHasEditButton(true);
    editInitializer.setHasBorderOnTable(true);
    editInitializer.setUseHyperLinks(false);
    return editInitializer;
  }
  
  /**
   * The base class is disposed first, then each subsection; every field is dereferenced without a
   * null check, so createCollapsableClient must have completed.
   */
  public void dispose() {
    super.dispose();
    actorSection_.dispose();
    integritySection_.dispose();
    confidentialitySection_.dispose();
    securityTokenSection_.dispose();
    propertySection_.dispose();
    sectionTimeStamp_.dispose();
  }

  /**
   * eObject must be a PcBinding or null; any other EObject fails the cast with a
   * ClassCastException.
   */
  public void adaptModel(EObject eObject)
  {
    
      // The actor section is the only one given the raw argument alone, before any lookup.
      actorSection_.adaptModel(eObject);

      // srgsc stays null when eObject is null, when the binding has no ServerServiceConfig, or
      // when that config holds no response generator config; in each case the subsections below
      // adapt to null.
      SecurityResponseGeneratorServiceConfig srgsc = null;
      if (eObject != null) {
          PcBinding pcs = (PcBinding)eObject;
          ServerServiceConfig scs = pcs.getServerServiceConfig();
          if (scs != null && scs.getSecurityResponseGeneratorServiceConfig() != null) {
            srgsc = scs.getSecurityResponseGeneratorServiceConfig();
          }
      }
      // Each security subsection receives both the binding and the nested config, so it still has
      // the binding when srgsc is null.
      integritySection_.setPcBinding(eObject);
      integritySection_.adaptModel(srgsc);
      confidentialitySection_.setPcBinding(eObject);
      confidentialitySection_.adaptModel(srgsc);
      securityTokenSection_.setPcBinding(eObject);
      securityTokenSection_.adaptModel(srgsc);
    
      // The property table gets only the nested config, with no binding.
      propertySection_.adaptModel(srgsc);
      
      // The binding is the grandparent of srgsc along the path PcBinding to ServerServiceConfig to
      // the response generator config, which is why it is passed to the timestamp section as its
      // grandparent.
      sectionTimeStamp_.setGrandParent(eObject);
      sectionTimeStamp_.adaptModel(srgsc);
  }

  /**
   * Repeats the same null-safe lookup as adaptModel, then configures each subsection with
   * providers, the edit model, the owning config and the EClass and feature its rows belong to.
   */
  public void setEditModelAndEObject(EditModel serverEditModel,
                                     PcBinding root,
                                     ATKWASUIAdapterFactory adapterFactory)
  {
      actorSection_.setEditModel(serverEditModel, root);
    
      // Package singletons supply the EClass and structural feature metadata passed to the
      // subsections below.
      WscommonextPackage wscp = WscommonextFactory.eINSTANCE.getWscommonextPackage();
      WsextPackage wep = WsextFactory.eINSTANCE.getWsextPackage();
      // A separate factory instance is used only by the property table; the other subsections
      // share the adapterFactory argument.
      ATKWASUIAdapterFactory propAdapterFactory = new ATKWASUIAdapterFactory();
   
      SecurityResponseGeneratorServiceConfig srgsc = null;
      if (root != null) {
          ServerServiceConfig scs = root.getServerServiceConfig();
          if (scs != null && scs.getSecurityResponseGeneratorServiceConfig() != null) {
            srgsc = scs.getSecurityResponseGeneratorServiceConfig();
          }
      }  
     
      // Call setEditModel on each subsection table
      integritySection_.setContentProvider(new AdapterFactoryContentProvider(adapterFactory));
      integritySection_.setLabelProvider(
                 new ATKAdapterFactoryLabelProvider((adapterFactory)));
      // Arguments are the edit model, the owning config (possibly null), the EClass of the rows
      // and the containment feature of the config that holds them.
      integritySection_.setEditModel(serverEditModel,
                                 srgsc,
                                 wscp.getIntegrity(),
                                 wep.getSecurityResponseGeneratorServiceConfig_Integrity());
      integritySection_.setPcBinding(root);
      
      confidentialitySection_.setContentProvider(new AdapterFactoryContentProvider(adapterFactory));
      confidentialitySection_.setLabelProvider(
                 new ATKAdapterFactoryLabelProvider((adapterFactory)));
      confidentialitySection_.setEditModel(serverEditModel,
                                 srgsc,
                                 wscp.getConfidentiality(),
                                 wep.getSecurityResponseGeneratorServiceConfig_Confidentiality());
      confidentialitySection_.setPcBinding(root);
      
      securityTokenSection_.setContentProvider(new AdapterFactoryContentProvider(adapterFactory));
      securityTokenSection_.setLabelProvider(
                 new ATKAdapterFactoryLabelProvider((adapterFactory)));
      securityTokenSection_.setEditModel(serverEditModel,
                                 srgsc,
                                 wscp.getSecurityToken(),
                                 wep.getSecurityResponseGeneratorServiceConfig_SecurityToken());
      securityTokenSection_.setPcBinding(root);
    
      
      // The grandparent call passes, for each level below the binding, the class to create and the
      // feature that holds it: ServerServiceConfig under PcBinding, then the response generator
      // config under ServerServiceConfig.
      sectionTimeStamp_.setGrandParent(root,
                               wep.getServerServiceConfig(),
                               wep.getPcBinding_ServerServiceConfig(),
                               wep.getSecurityResponseGeneratorServiceConfig(),
                               wep.getServerServiceConfig_SecurityResponseGeneratorServiceConfig());
      // The timestamp section gets the same possibly null config as the other subsections.
      sectionTimeStamp_.setEditModel(serverEditModel, srgsc);
      
      propertySection_.setContentProvider(new AdapterFactoryContentProvider(propAdapterFactory));
      propertySection_.setLabelProvider(
                 new ATKAdapterFactoryLabelProvider((propAdapterFactory)));
      ATKWASUIConstants wasuiConstants = new ATKWASUIConstants();
      EStructuralFeature[] propertyMembers = new EStructuralFeature[2];
      // name
      propertyMembers[0] = wscp.getProperty_Name();
      // value
      propertyMembers[1] = wscp.getProperty_Value();
      // Both the name and value cells are set not editable in place.
      boolean[] propertyCellEditable = {false, false};
      String[] propertyDefaultValues = new String[2];
      // New properties get the name and value defaults from the constants class, in the same order
      // as the columns.
      propertyDefaultValues[0] = wasuiConstants.defaultName();
      propertyDefaultValues[1] = wasuiConstants.defaultValue();
      propertySection_.setEditModel(serverEditModel,
                                 srgsc,
                                 wscp.getProperty(),
                                 wep.getSecurityResponseGeneratorServiceConfig_Properties(),
                                 propertyMembers,
                                 propertyCellEditable,
                                 propertyDefaultValues);
                                          
      // Set the selection of the property table
      Property p = (Property)propertySection_.getElementAt(0);
      // Selection is skipped when getElementAt(0) returns no element; otherwise the first property
      // row is selected.
      if (p != null) {
        propertySection_.setSelectionAsObject(p);
      }
  }
  
  /**
   * Creates a new instance of eClass through its own package's factory and adds it to root under
   * feature sf as a command.
   */
  protected void addElement(EditModel modelWrapper,
          EObject root,
          EClass eClass,
          EStructuralFeature sf) {
    EObject newObject =
    eClass.getEPackage().getEFactoryInstance().create(eClass);

    CommandAddElement command =
            new CommandAddElement(null, null, root, sf, newObject);

    // Set the model to be dirty
    modelWrapper.getRootModelResource().setModified(true);

    // Running the add through the command stack rather than changing root directly keeps it in the
    // editor's undo history.
    modelWrapper.getCommandStack().execute(command);
  }

}
