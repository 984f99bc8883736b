/*
 * Builds a collapsible editor section for the request generator security binding of a port
 * binding. It holds five sub-sections (token generator, key locator, key info, signing info,
 * encryption info) and a name/value property table. createCollapsableClient must run first,
 * because every other method dereferences the sub-section fields it fills. setEditModel then binds
 * each sub-section to one feature of the request generator config and links key info, signing and
 * encryption to the features they refer to. It builds the adapter layer and finally calls
 * adaptModel and setEnabled. adaptModel hands each sub-section either the config child of a
 * PortQnameBinding or null.
 */
package com.ibm.wstkme.editors.wscbnd;

import com.ibm.etools.webservice.atk.ui.adapter.AdapterLayer;
import com.ibm.etools.webservice.atk.ui.editor.common.ATKAdapterFactoryLabelProvider;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionModelAbstract;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewerEditor;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewerEditorInitializer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.wstkme.editors.constants.ATKWASUIConstants;
import com.ibm.etools.webservice.atk.was.ui.constants.InfopopConstants;
import com.ibm.etools.webservice.atk.was.ui.provider.ATKWASUIAdapterFactory;
import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;
import com.ibm.etools.webservice.wscbnd.PortQnameBinding;
import com.ibm.etools.webservice.wscbnd.WscbndFactory;
import com.ibm.etools.webservice.wscbnd.WscbndPackage;
import com.ibm.etools.webservice.wscommonbnd.Property;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndFactory;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;
import com.ibm.wstkme.editors.wscommonbnd.SectionEncryptionInfo;
import com.ibm.wstkme.editors.wscommonbnd.SectionKeyInfo;
import com.ibm.wstkme.editors.wscommonbnd.SectionKeyLocator;
import com.ibm.wstkme.editors.wscommonbnd.SectionSigningInfoMain;
import com.ibm.wstkme.editors.wscommonbnd.SectionTokenGenerator;
import com.ibm.wstkme.editors.wscommonbnd.SectionWASEditableControlInitializer;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * The <b>Request Generator</b> section for the Generator Binding
 *
 */
public class RequestGeneratorClientBnd extends SectionModelAbstract {
  protected SectionSigningInfoMain signingInfo_;
  protected SectionEncryptionInfo encryptionInfo_;
  protected SectionKeyInfo keyInfo_;
  protected SectionKeyLocator keyLocator_;
  protected SectionTokenGenerator tokenGenerator_;
  protected SectionTableViewerEditor propertySection_;
  /**
   * Created in setEditModel; adaptModel dereferences it when given a PortQnameBinding, so
   * setEditModel has to run before any such call.
   */
  private AdapterLayer adapterLayer_;
  /**
   * Passed to the token generator, signing and encryption sub-sections only inside setEditModel,
   * so its value at that moment is the one they receive.
   */
  private EObject extObject_;

  /**
   * Constructor.
   */
  public RequestGeneratorClientBnd(Composite parent, int style, String title, String desc, SectionControlInitializer sci) {
    super(parent, style, title, desc, sci);
  }

  /**
   * Method setExtRefObject.
   * 
   * @param object
   */
  public void setExtRefObject(EObject object) {
    // Only stores the object; set it before setEditModel, since a later call does not reach
    // sub-sections already wired.
    extObject_ = object;
  }

  /**
   * @see SectionModelAbstract#createCollapsableClient(Composite)
   */
  protected Composite createCollapsableClient(Composite parent) {
    Composite client = getWf().createComposite(parent, SWT.NONE);
    GridLayout glayout = new GridLayout();
    client.setLayout(glayout);
    // The horizontal indent is set by casting back the GridData just installed, so this line must
    // come before it.
    client.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    GridData layoutData = (GridData) client.getLayoutData();
    layoutData.horizontalIndent = 4;

    // Create the sub-sections
    createTokenGeneratorSection(client);
    createKeyLocatorSection(client);
    createKeyInfoSection(client);
    createSigningInfoSection(client);
    createEncryptionInfoSection(client);
    // The property table uses its own initializer: no edit button and no dialog, with a visible
    // header and grid.
    SectionTableViewerEditorInitializer sci = new SectionTableViewerEditorInitializer();
    sci.setShouldCreateDefaultContentProvider(true);
    sci.setShouldCreateDefaultLabelProvider(true);
    sci.setHasSeparator(true);
    sci.setCollapsable(true);
    sci.setButtonsOnRight(false);
    sci.setHasEditButton(false);
    sci.setHasBorderOnTable(true);
    sci.setUseHyperLinks(false);
    sci.setHeaderVisible(true);
    sci.setGridVisible(true);
    // Column headers in name, value order; this must match the attribute feature array built in
    // setEditModel.
    String[] tables = new String[] {
      ATKWASUIPlugin.getMessage("%LABEL_TABLE_NAME"),
      ATKWASUIPlugin.getMessage("%LABEL_TABLE_VALUE")};
    sci.setTableColumns(tables);
    sci.setUseDialog(false);
    propertySection_ = new SectionTableViewerEditor(
      client,
      SWT.FLAT,
      ATKWASUIPlugin.getMessage("%TITLE_PROPERTY"),
      ATKWASUIPlugin.getMessage("%DESC_PROPERTY"),
      sci);
    propertySection_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_PROPERTY"));
    propertySection_.initCollapseState(true);

    // An empty label added after the property table as trailing filler.
    Label filler = getWf().createLabel(client, "");
    GridData gd = new GridData();
    gd.horizontalSpan = 3;
    filler.setLayoutData(gd);

    getWf().paintBordersFor(parent);
    // The keyboard tab order runs signing, encryption, key info, key locator, token generator,
    // properties, which is not the visual order. Every entry must be a child of client, and it is,
    // because each sub-section was created on client.
    Control[] tabList = new Control[] {
      signingInfo_,
      encryptionInfo_,
      keyInfo_,
      keyLocator_,
      tokenGenerator_,
      propertySection_};
    client.setTabList(tabList);

    return client;
  }

  /**
   * Creates the Binding Signing Info Section
   */
  protected void createSigningInfoSection(Composite parent) {
    // Unlike the other sub-sections, signing info gets a plain initializer without default
    // providers, and setEditModel never sets content or label providers on it.
    SectionControlInitializer sci = new SectionControlInitializer();
    sci.setShouldCreateDefaultContentProvider(false);
    sci.setShouldCreateDefaultLabelProvider(false);
    sci.setHasSeparator(true);
    sci.setCollapsable(true);
    signingInfo_ =
      new SectionSigningInfoMain(
        parent,
        SWT.FLAT,
        getMessage("%TITLE_SIGNING_INFO"),
        getMessage("%DESC_SIGNING_INFO"),
        sci,
        true);
    signingInfo_.initCollapseState(true);
  }

  /**
   * Creates the Binding Encryption Info Section
   */
  protected void createEncryptionInfoSection(Composite parent) {
    InfopopConstants ic = new InfopopConstants();
    // Encryption info is the only sub-section built with the WAS initializer, passing false for
    // its single flag.
    encryptionInfo_ =
      new SectionEncryptionInfo(
        parent,
        SWT.FLAT,
        getMessage("%TITLE_ENCRYPTION_INFO"),
        getMessage("%DESC_ENCRYPTION_INFO"),
        getSectionWASEditableControlInitializer(false),
        true);
    encryptionInfo_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_ENCRYPTION_INFO"));
    encryptionInfo_.setInfopop(ic.getInfopopWsbndReqRecEncryptionInfo());
    encryptionInfo_.initCollapseState(true);
  }

  /**
   * Creates the Binding Key Info Section
   */
  protected void createKeyInfoSection(Composite parent) {
    InfopopConstants ic = new InfopopConstants();
    // The trailing true goes to the SectionKeyInfo constructor, as it does for signing and
    // encryption; key locator and token generator take no such argument.
    keyInfo_ =
      new SectionKeyInfo(
        parent,
        SWT.FLAT,
        getMessage("%TITLE_KEY_INFOS"),
        getMessage("%DESC_KEY_INFOS"),
        getSectionEditableControlInitializer(),
        true);
    keyInfo_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_KEY_INFO"));
    keyInfo_.setInfopop(ic.getInfopopWsbndReqRecKeyLocators());
    keyInfo_.initCollapseState(true);
  }

  /**
   * Creates the Binding Key Locator Section
   */
  protected void createKeyLocatorSection(Composite parent) {
    InfopopConstants ic = new InfopopConstants();
    keyLocator_ =
      new SectionKeyLocator(
        parent,
        SWT.FLAT,
        getMessage("%TITLE_KEY_LOCATORS"),
        getMessage("%DESC_KEY_LOCATORS"),
        getSectionEditableControlInitializer());
    keyLocator_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_KEY_LOCATOR"));
    keyLocator_.setInfopop(ic.getInfopopWsbndReqRecKeyLocators());
    keyLocator_.initCollapseState(true);
  }

  /**
   * Creates the Binding Token Generator Section
   */
  protected void createTokenGeneratorSection(Composite parent) {
    InfopopConstants ic = new InfopopConstants();
    tokenGenerator_ =
      new SectionTokenGenerator(
        parent,
        SWT.FLAT,
        getMessage("%TITLE_TOKEN_GENERATOR"),
        getMessage("%DESC_TOKEN_GENERATOR"),
        getSectionEditableControlInitializer());
    tokenGenerator_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_TOKEN_GENERATOR"));
    tokenGenerator_.setInfopop(ic.getInfopopWsbndReqRecKeyLocators());
    tokenGenerator_.initCollapseState(true);
  }

  /**
   * Common init for editable sections
   */
  protected SectionEditableControlInitializer getSectionEditableControlInitializer() {
    // Returns a new instance on each call, so the key info, key locator and token generator
    // sections never share one initializer object.
    SectionEditableControlInitializer sci = new SectionEditableControlInitializer();
    sci.setShouldCreateDefaultContentProvider(true);
    sci.setShouldCreateDefaultLabelProvider(true);
    sci.setHasSeparator(true);
    sci.setCollapsable(true);
    sci.setButtonsOnRight(false);
    sci.setHasEditButton(true);
    sci.setHasBorderOnTable(true);
    sci.setUseHyperLinks(false);

    return sci;
  }

  /**
   * Same settings as getSectionEditableControlInitializer plus the single flag; its only caller
   * here passes false.
   */
  protected SectionWASEditableControlInitializer getSectionWASEditableControlInitializer(boolean single) {
    SectionWASEditableControlInitializer sci = new SectionWASEditableControlInitializer();
    sci.setShouldCreateDefaultContentProvider(true);
    sci.setShouldCreateDefaultLabelProvider(true);
    sci.setHasSeparator(true);
    sci.setCollapsable(true);
    sci.setButtonsOnRight(false);
    sci.setHasEditButton(true);
    sci.setHasBorderOnTable(true);
    sci.setUseHyperLinks(false);
    sci.setSingle(single);

    return sci;
  }

  /**
   * @see SectionModelAbstract#setEnabled(boolean)
   */
  public void setEnabled(boolean enable) {
    // Forwards the flag to all six sub-sections and does not call the superclass, so this
    // section's own controls are not toggled here.
    signingInfo_.setEnabled(enable);
    encryptionInfo_.setEnabled(enable);
    keyInfo_.setEnabled(enable);
    keyLocator_.setEnabled(enable);
    tokenGenerator_.setEnabled(enable);
    propertySection_.setEnabled(enable);
  }

  /**
   * Disposes this object.
   */
  public void dispose() {
    // Disposes the superclass first, then each sub-section; all six fields must be non-null by
    // then.
    super.dispose();
    signingInfo_.dispose();
    encryptionInfo_.dispose();
    keyInfo_.dispose();
    keyLocator_.dispose();
    tokenGenerator_.dispose();
    propertySection_.dispose();
  }

  /**
   * @see SectionModelAbstract#adaptModel(EObject)
   */
  public void adaptModel(EObject object) {
    // Stays null when object is null or not a PortQnameBinding, so every sub-section is then
    // adapted to null.
    EObject adapted = null;
    if (object instanceof PortQnameBinding) {
      // The layer adapts the port binding and exposes as its child the request generator config
      // found through the feature given when the layer was built.
      adapterLayer_.adapt(object);
      adapted = adapterLayer_.getChild();
    }
    signingInfo_.adaptModel(adapted);
    encryptionInfo_.adaptModel(adapted);
    keyInfo_.adaptModel(adapted);
    keyLocator_.adaptModel(adapted);
    tokenGenerator_.adaptModel(adapted);
    propertySection_.adaptModel(adapted);
  }

  /**
   * @see SectionModelAbstract#setEditModel(EditModel, EObject)
   */
  public void setEditModel(EditModel aModel, EObject anObject) {
    // Only the edit model reaches the superclass; anObject is handled later through adaptModel.
    super.setEditModel(aModel);

    // One adapter factory backs every content and label provider created below.
    ATKWASUIAdapterFactory aAdapterFactory = new ATKWASUIAdapterFactory();

    WscbndPackage wscbndPackage = WscbndFactory.eINSTANCE.getWscbndPackage();
    EStructuralFeature tGenESF = wscbndPackage.getSecurityRequestGeneratorBindingConfig_TokenGenerator();
    tokenGenerator_.setContentProvider(new AdapterFactoryContentProvider(aAdapterFactory));
    tokenGenerator_.setLabelProvider(new ATKAdapterFactoryLabelProvider(aAdapterFactory));
    // Each sub-section gets the edit model, null, and the config feature whose value it shows and
    // edits.
    tokenGenerator_.setEditModel(aModel, null, tGenESF);
    tokenGenerator_.setExtRefObject(extObject_);

    // Fill Key Locator Section from the model
    EStructuralFeature klocESF = wscbndPackage.getSecurityRequestGeneratorBindingConfig_KeyLocator();
    keyLocator_.setContentProvider(new AdapterFactoryContentProvider(aAdapterFactory));
    keyLocator_.setLabelProvider(new ATKAdapterFactoryLabelProvider(aAdapterFactory));
    keyLocator_.setEditModel(aModel, null, klocESF);

    // Fill Key Info Section from the model
    EStructuralFeature kinfESF = wscbndPackage.getSecurityRequestGeneratorBindingConfig_KeyInfo();
    keyInfo_.setContentProvider(new AdapterFactoryContentProvider(aAdapterFactory));
    keyInfo_.setLabelProvider(new ATKAdapterFactoryLabelProvider(aAdapterFactory));
    keyInfo_.setEditModel(aModel, null, kinfESF);
    // Key info learns the key locator and token generator features so it can refer to entries held
    // under them.
    keyInfo_.setLocatorRefFeature(klocESF);
    keyInfo_.setTokenRefFeature(tGenESF);

    // Fill Binding Signing Info Section from the model
    EStructuralFeature sigEsf = wscbndPackage.getSecurityRequestGeneratorBindingConfig_SigningInfo();
    // Signing info gets the key info feature and external object before its edit model, and no
    // content or label providers.
    signingInfo_.setKeyInfoRefFeature(kinfESF);
    signingInfo_.setExtRefObject(extObject_);
    signingInfo_.setEditModel(aModel, null, sigEsf);

    // Fill Binding Encryption Info Section from the model
    EStructuralFeature encEsf = wscbndPackage.getSecurityRequestGeneratorBindingConfig_EncryptionInfo();
    encryptionInfo_.setContentProvider(new AdapterFactoryContentProvider(aAdapterFactory));
    encryptionInfo_.setLabelProvider(new ATKAdapterFactoryLabelProvider(aAdapterFactory));
    encryptionInfo_.setEditModel(aModel, null, encEsf);
    // Encryption info gets its key info feature and external object after its edit model, the
    // reverse of the signing info order.
    encryptionInfo_.setKeyInfoRefFeature(kinfESF);
    encryptionInfo_.setExtRefObject(extObject_);

    propertySection_.setContentProvider(new AdapterFactoryContentProvider(aAdapterFactory));
    propertySection_.setLabelProvider(new ATKAdapterFactoryLabelProvider(aAdapterFactory));
    WscommonbndPackage wscommonbndPackage = WscommonbndFactory.eINSTANCE.getWscommonbndPackage();
    // The property table needs the Property class to create, the config feature that holds the
    // list, name and value features in column order, editable flags, and default values.
    org.eclipse.emf.ecore.EClass propertyESF = wscommonbndPackage.getProperty();
    EStructuralFeature targetEST = wscbndPackage.getSecurityRequestGeneratorBindingConfig_Properties();
    EStructuralFeature[] attrESF =
      new EStructuralFeature[] { wscommonbndPackage.getProperty_Name(), wscommonbndPackage.getProperty_Value()};
    // Both columns are marked not editable.
    boolean[] aEditableAttrs = new boolean[] { false, false};
    ATKWASUIConstants atkcons = new ATKWASUIConstants();
    String[] delimitedAttrDefaults = new String[] { atkcons.defaultName(), atkcons.defaultValue()};
    propertySection_.setEditModel(aModel, null, propertyESF, targetEST, attrESF, aEditableAttrs, delimitedAttrDefaults);
    // Selects the first property if one exists; getElementAt(0) gives null for an empty table, and
    // then nothing is selected.
    Property prop = (Property)propertySection_.getElementAt(0);
    // Select the first one.
    if (prop != null) {
      propertySection_.setSelectionAsObject(prop);
    }

    EStructuralFeature genESF = wscbndPackage.getPortQnameBinding_SecurityRequestGeneratorBindingConfig();
    // Built here, after the sub-sections are wired but before the adaptModel call below, which
    // needs it for PortQnameBinding input.
    adapterLayer_ = new AdapterLayer(null, genESF, wscbndPackage.getSecurityRequestGeneratorBindingConfig());

    adaptModel(anObject);
    // For example, setEditModel(model, null) adapts all sub-sections to null and disables them,
    // while a PortQnameBinding enables them.
    setEnabled(anObject != null);
  }

  /**
   * @see com.ibm.etools.webservice.atk.ui.editor.common.SectionModelAbstract#getMessage(String)
   */
  protected String getMessage(String aKey) {
    // Resolves message keys through the plugin, used for the sub-section titles and descriptions.
    return ATKWASUIPlugin.getMessage(aKey);
  }
}
