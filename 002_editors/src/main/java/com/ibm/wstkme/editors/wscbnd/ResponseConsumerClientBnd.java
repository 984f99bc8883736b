/*
 * Builds a collapsible editor section for a response consumer binding and fills it with six
 * security sub-sections and a name/value property table. createCollapsableClient creates the child
 * sections in a vertical grid. setEditModel then gives each section the shared edit model, the
 * structural feature of the response consumer binding config it edits, and cross-reference
 * features so sections can point at entries held by other sections. adaptModel finally goes from a
 * PortQnameBinding to its child object through an AdapterLayer and passes that object to every
 * sub-section. Calls must come in this order: create the controls, call setExtRefObject if needed,
 * call setEditModel, then adapt.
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
import com.ibm.wstkme.editors.wscommonbnd.SectionTokenConsumer;
import com.ibm.wstkme.editors.wscommonbnd.SectionTrustAnchor;
import com.ibm.wstkme.editors.wscommonbnd.SectionWASEditableControlInitializer;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * <p>
 * This is the parent section that holds sub sections.
 * </p>
 */
public class ResponseConsumerClientBnd extends SectionModelAbstract {

    /**
     * Sub-sections are built in createCollapsableClient. setEnabled, dispose, adaptModel and
     * setEditModel call every one of them without null checks, so none of those methods may run
     * before the controls exist.
     */
    protected SectionSigningInfoMain signingInfo_;
    protected SectionEncryptionInfo encryptionInfo_;
    protected SectionTrustAnchor trustAnchor_;
    protected SectionKeyInfo keyInfo_;
    protected SectionKeyLocator keyLocator_;
    protected SectionTokenConsumer tokenConsumer_;
    /**
     * Two-column name/value table, bound in setEditModel to the config's Properties list.
     */
    protected SectionTableViewerEditor propertySection_;
    /**
     * Assigned only near the end of setEditModel. adaptModel uses it whenever it receives a
     * PortQnameBinding, so setEditModel must have run before that call.
     */
    private AdapterLayer adapterLayer_;
    /**
     * Forwarded to the token consumer, signing and encryption sections, but only inside
     * setEditModel. A setExtRefObject call made after setEditModel does not reach sections that
     * are already wired.
     */
    private EObject extObject_;

    public ResponseConsumerClientBnd(Composite parent,
                                     int style,
                                     String title,
                                     String description,
                                     SectionControlInitializer init) {

        super(parent, style, title, description, init);
    }

    public void setExtRefObject(EObject ext) {
        // Only stored here; it takes effect at the next setEditModel call.
        extObject_ = ext;
    }

    protected Composite createCollapsableClient(Composite parentSection) {
        // The GridLayout below keeps its default of one column, so the sub-sections stack
        // vertically in the order they are created.
        Composite composite = getWf().createComposite(parentSection,
                                                      SWT.NULL);
        /* GridLayout */
        GridLayout gridLayout = new GridLayout();
        composite.setLayout(gridLayout);
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        // A 4-pixel indent sets the nested sections slightly in from the parent's edge.
        gridData.horizontalIndent = 4;
        composite.setLayoutData(gridData);

        /**************************************************************************/
        /*** Create the sections/models                                         ***/
        /**************************************************************************/
        createTrustAnchorSection(composite);
        createTokenConsumerSection(composite);
        createKeyLocatorSection(composite);
        createKeyInfoSection(composite);

        // On screen, trust anchor, token consumer, key locator and key info appear above signing
        // and encryption. The tab list set at the end puts signing and encryption first, so
        // keyboard traversal follows a different sequence than the layout.
        createSigningInfoSection(composite);
        createEncryptionInfoSection(composite);

        // Settings for the property table: default content and label providers, a separator, a
        // collapsible frame, and a bordered table with header and grid lines, with no edit button,
        // no hyperlinks and no dialog.
        SectionTableViewerEditorInitializer sectionTableView = new SectionTableViewerEditorInitializer();
        sectionTableView.setShouldCreateDefaultContentProvider(true);
        sectionTableView.setShouldCreateDefaultLabelProvider(true);
        sectionTableView.setHasSeparator(true);
        sectionTableView.setCollapsable(true);
        sectionTableView.setButtonsOnRight(false);
        sectionTableView.setHasEditButton(false);
        sectionTableView.setHasBorderOnTable(true);
        sectionTableView.setUseHyperLinks(false);
        sectionTableView.setHeaderVisible(true);
        sectionTableView.setGridVisible(true);
        // Headings come from the plugin's message bundle. Their order, name then value, must match
        // the propertyFes and labels arrays built in setEditModel.
        String[] columns = new String[]{ATKWASUIPlugin.getMessage("%LABEL_TABLE_NAME"),
                                        ATKWASUIPlugin.getMessage("%LABEL_TABLE_VALUE")};
        sectionTableView.setTableColumns(columns);
        sectionTableView.setUseDialog(false);

        propertySection_ = new SectionTableViewerEditor(
                                                        composite,
                                                        SWT.FLAT,
                                                        ATKWASUIPlugin.getMessage("%TITLE_PROPERTY"),
                                                        ATKWASUIPlugin.getMessage("%DESC_PROPERTY"),
                                                        sectionTableView);

        // The property table gets a tooltip but no infopop, unlike the sections created in the
        // helper methods below.
        propertySection_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_PROPERTY"));

        propertySection_.initCollapseState(true);

        // An empty label placed after the property table acts as a trailing spacer.
        GridData gd = new GridData();
        gd.horizontalSpan = 3;
        getWf().createLabel(composite, "").setLayoutData(gd);

        /**************************************************************************/
        //Paint final control boundaries
        getWf().paintBordersFor(parentSection);

        // Set the tab ordering so cycling through the sections works
        composite.setTabList(new Control[]{signingInfo_,
                                           encryptionInfo_,
                                           trustAnchor_,
                                           keyInfo_,
                                           keyLocator_,
                                           tokenConsumer_,
                                           propertySection_});
        return composite;
    }

    /**
    * This is the sub-section of the parent section.
    * This section sets up the ATK signing section.
    */
    protected void createSigningInfoSection(Composite parentSection) {
        // Only the signing section uses a plain SectionControlInitializer, with default content
        // and label providers turned off. setEditModel also gives it no explicit content or label
        // provider, unlike every other section.
        SectionControlInitializer sectionInit = new SectionControlInitializer();
        sectionInit.setShouldCreateDefaultContentProvider(false);
        sectionInit.setShouldCreateDefaultLabelProvider(false);
        sectionInit.setHasSeparator(true);
        sectionInit.setCollapsable(true);

        signingInfo_ = new SectionSigningInfoMain(parentSection,
                                                  SWT.FLAT,
                                                  getMessage("%TITLE_SIGNING_INFO"),
                                                  getMessage("%DESC_SIGNING_INFO"),
                                                  sectionInit,
                                                  false);
        // All sub-sections, and the property table, go through initCollapseState(true) right after
        // construction.
        signingInfo_.initCollapseState(true);
    }

    /**
    * This is the sub-section of the parent section.
    * This section sets up the WAS encryption info section.
    */
    protected void createEncryptionInfoSection(Composite parentSection) {

        // An InfopopConstants instance is created only to fetch the value passed to setInfopop;
        // each section factory makes its own.
        InfopopConstants infopops = new InfopopConstants();
        // Uses the WAS-specific initializer, with false forwarded to setSingle. The other editable
        // sections use getSectionEditableControlInitializer.
        encryptionInfo_ = new SectionEncryptionInfo(parentSection,
                SWT.FLAT,
                getMessage("%TITLE_ENCRYPTION_INFO"),
                getMessage("%DESC_ENCRYPTION_INFO"),
                            getSectionWASEditableControlInitializer(false),
                            false);
        encryptionInfo_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_ENCRYPTION_INFO"));
        encryptionInfo_.setInfopop(infopops.getInfopopWsbndReqRecEncryptionInfo());

        encryptionInfo_.initCollapseState(true);
    }

    /**
     * This is the sub-section of the parent section.
     * This section sets up the trust anchor section.
     */
    protected void createTrustAnchorSection(Composite parentSection) {
        InfopopConstants infopops = new InfopopConstants();
        // Built with a fresh editable initializer. Its content and label providers and its model
        // feature are attached later, in setEditModel.
        trustAnchor_ = new SectionTrustAnchor(parentSection, SWT.FLAT,
                                              getMessage("%TITLE_TRUST_ANCHOR"),
                                              getMessage("%DESC_TRUST_ANCHOR"),
                                              getSectionEditableControlInitializer());
        trustAnchor_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_TRUST_ANCHOR"));
        trustAnchor_.setInfopop(infopops.getInfopopWscbndRespRecTrustAnchor());

        trustAnchor_.initCollapseState(true);
    }

    /**
     * This is the sub-section of the parent section.
     * This section sets up the key info section.
     */
    protected void createKeyInfoSection(Composite parentSection) {
        InfopopConstants infopops = new InfopopConstants();
        // The trailing false goes to the SectionKeyInfo constructor. Content, label provider and
        // reference features are supplied in setEditModel.
        keyInfo_ = new SectionKeyInfo(parentSection, SWT.FLAT,
                                      getMessage("%TITLE_KEY_INFOS"),
                                      getMessage("%DESC_KEY_INFOS"),
                                      getSectionEditableControlInitializer(),
                                      false);

        keyInfo_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_KEY_INFO"));
        keyInfo_.setInfopop(infopops.getInfopopWsbndReqRecKeyLocators());

        keyInfo_.initCollapseState(true);
    }

    /**
     * This is the sub-section of the parent section.
     * This section sets up the key locator section.
     */
    protected void createKeyLocatorSection(Composite parentSection) {
        InfopopConstants infopops = new InfopopConstants();
        // The key locator's list is the feature that key info later uses as its locator reference
        // feature, so both sections work over the same entries.
        keyLocator_ = new SectionKeyLocator(parentSection, SWT.FLAT,
                                      getMessage("%TITLE_KEY_LOCATORS"),
                                      getMessage("%DESC_KEY_LOCATORS"),
                                      getSectionEditableControlInitializer());
        keyLocator_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_KEY_LOCATOR"));
        keyLocator_.setInfopop(infopops.getInfopopWsbndReqRecKeyLocators());

        keyLocator_.initCollapseState(true);
    }

    /**
     * This is the sub-section of the parent section.
     * This section sets up the token consumer section.
     */
    protected void createTokenConsumerSection(Composite parentSection) {
        InfopopConstants infopops = new InfopopConstants();
        // Token consumer entries are what key info refers to through its token reference feature
        // in setEditModel.
        tokenConsumer_ = new SectionTokenConsumer(parentSection, SWT.FLAT,
                                                  getMessage("%TITLE_TOKEN_CONSUMER"),
                                                  getMessage("%DESC_TOKEN_CONSUMER"),
                                                  getSectionEditableControlInitializer());
        tokenConsumer_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_TOKEN_CONSUMER"));
        tokenConsumer_.setInfopop(infopops.getInfopopWsbndReqRecKeyLocators());

        tokenConsumer_.initCollapseState(true);
    }

    /**
     * Utility method to create descriptor for the section control.
     */
    protected SectionEditableControlInitializer getSectionEditableControlInitializer() {
        // Returns a new initializer on every call, so sections never share one instance. It
        // enables default providers, a separator, collapsing, an edit button and a bordered table,
        // with buttons not on the right and no hyperlinks.
        SectionEditableControlInitializer sectionInit = new SectionEditableControlInitializer();
        sectionInit.setShouldCreateDefaultContentProvider(true);
        sectionInit.setShouldCreateDefaultLabelProvider(true);
        sectionInit.setHasSeparator(true);
        sectionInit.setCollapsable(true);
        sectionInit.setButtonsOnRight(false);
        sectionInit.setHasEditButton(true);
        sectionInit.setHasBorderOnTable(true);
        sectionInit.setUseHyperLinks(false);
        return sectionInit;
    }

    /**
      * Utility method to create descriptor for the section control.
      */
    protected SectionWASEditableControlInitializer getSectionWASEditableControlInitializer(boolean selBtnsVisible) {
        // Same settings as getSectionEditableControlInitializer, built on the WAS subclass, with
        // selBtnsVisible forwarded to setSingle. The only caller in this class passes false.
        SectionWASEditableControlInitializer sectionInit = new SectionWASEditableControlInitializer();
        sectionInit.setShouldCreateDefaultContentProvider(true);
        sectionInit.setShouldCreateDefaultLabelProvider(true);
        sectionInit.setHasSeparator(true);
        sectionInit.setCollapsable(true);
        sectionInit.setButtonsOnRight(false);
        sectionInit.setHasEditButton(true);
        sectionInit.setHasBorderOnTable(true);
        sectionInit.setUseHyperLinks(false);
        sectionInit.setSingle(selBtnsVisible);
        return sectionInit;
    }

    public void setEnabled(boolean enabled) {
        // Each sub-section is switched individually. This method never calls the parent's
        // setEnabled.
        signingInfo_.setEnabled(enabled);
        encryptionInfo_.setEnabled(enabled);
        trustAnchor_.setEnabled(enabled);
        keyInfo_.setEnabled(enabled);
        keyLocator_.setEnabled(enabled);
        tokenConsumer_.setEnabled(enabled);
        propertySection_.setEnabled(enabled);
    }

    /******************************************************************************/
    /*** All the disposing.                                                     ***/
    /******************************************************************************/
    public void dispose() {
        // The parent is disposed first, then each of the seven child sections receives its own
        // dispose call.
        super.dispose();
        signingInfo_.dispose();
        encryptionInfo_.dispose();
        trustAnchor_.dispose();
        keyInfo_.dispose();
        keyLocator_.dispose();
        tokenConsumer_.dispose();
        propertySection_.dispose();
    }

    /******************************************************************************/
    /*** Adapts all sub sections to the model object.                           ***/
    /******************************************************************************/
    public void adaptModel(EObject eobject) {
        // eo stays null for anything that is not a PortQnameBinding, including a null argument,
        // because instanceof is false for null. Every sub-section is then adapted to null.
        EObject eo = null;
        if (eobject instanceof PortQnameBinding) {
            // The layer was configured with the PortQnameBinding-to-config feature, so after
            // adapt, getChild yields the security response consumer config that all sections edit.
            adapterLayer_.adapt(eobject);
            eo = adapterLayer_.getChild();
        }
        // All seven sections receive the same object, so the features set in setEditModel are
        // resolved against one config instance.
        signingInfo_.adaptModel(eo);
        encryptionInfo_.adaptModel(eo);
        trustAnchor_.adaptModel(eo);
        keyInfo_.adaptModel(eo);
        keyLocator_.adaptModel(eo);
        tokenConsumer_.adaptModel(eo);
        propertySection_.adaptModel(eo);
    }

    public void setEditModel(EditModel model, EObject portQnameBinding) {
        // The parent receives only the model. The portQnameBinding is used solely for the final
        // adaptModel call.
        super.setEditModel(model);

        // One adapter factory is shared. Each section that receives providers gets its own new
        // content and label provider instances built from it.
        ATKWASUIAdapterFactory adapterFactory = new ATKWASUIAdapterFactory();
        // pkg supplies the SecurityResponseConsumerBindingConfig features. Each section gets the
        // feature of the list it edits, always with null as the second argument.
        WscbndPackage pkg = WscbndFactory.eINSTANCE.getWscbndPackage();
        // allow trust anchor model to handle its side of things.
        trustAnchor_.setContentProvider(new AdapterFactoryContentProvider(adapterFactory));
        trustAnchor_.setLabelProvider(new ATKAdapterFactoryLabelProvider(adapterFactory));
        trustAnchor_.setEditModel(model, null, pkg.getSecurityResponseConsumerBindingConfig_TrustAnchor());

        tokenConsumer_.setContentProvider(new AdapterFactoryContentProvider(adapterFactory));
        tokenConsumer_.setLabelProvider(new ATKAdapterFactoryLabelProvider(adapterFactory));
        tokenConsumer_.setEditModel(model, null, pkg.getSecurityResponseConsumerBindingConfig_TokenConsumer());
        // The token consumer also learns the trust anchor and cert store list features, so it can
        // refer to entries that other parts of the same config hold.
        tokenConsumer_.setTrustAnchorFeature(pkg.getSecurityResponseConsumerBindingConfig_TrustAnchor());
        tokenConsumer_.setCertStoreListFeature(pkg.getSecurityResponseConsumerBindingConfig_CertStoreList());
        // extObject_ is read here, at setEditModel time.
        tokenConsumer_.setExtRefObject(extObject_);

        // allow key locator binding model to handle its side of things.
        keyLocator_.setContentProvider(new AdapterFactoryContentProvider(adapterFactory));
        keyLocator_.setLabelProvider(new ATKAdapterFactoryLabelProvider(adapterFactory));
        keyLocator_.setEditModel(model, null, pkg.getSecurityResponseConsumerBindingConfig_KeyLocator());

        // allow key info binding model to handle its side of things.
        keyInfo_.setContentProvider(new AdapterFactoryContentProvider(adapterFactory));
        keyInfo_.setLabelProvider(new ATKAdapterFactoryLabelProvider(adapterFactory));
        keyInfo_.setEditModel(model, null, pkg.getSecurityResponseConsumerBindingConfig_KeyInfo());
        // These are the same features the key locator and token consumer sections edit, which lets
        // key info entries point at items from those sections.
        keyInfo_.setLocatorRefFeature(pkg.getSecurityResponseConsumerBindingConfig_KeyLocator());
        keyInfo_.setTokenRefFeature(pkg.getSecurityResponseConsumerBindingConfig_TokenConsumer());

        // allow signing info model to handle its side of things.
        signingInfo_.setKeyInfoRefFeature(pkg.getSecurityResponseConsumerBindingConfig_KeyInfo());
        // The signing section refers to key info entries through the key info feature. It receives
        // the external object and its edit model, but no content or label provider.
        signingInfo_.setExtRefObject(extObject_);
        signingInfo_.setEditModel(model, null, pkg.getSecurityResponseConsumerBindingConfig_SigningInfo());

        // allow encryption info model to handle its side of things.
        encryptionInfo_.setContentProvider(new AdapterFactoryContentProvider(adapterFactory));
        encryptionInfo_.setLabelProvider(new ATKAdapterFactoryLabelProvider(adapterFactory));
        encryptionInfo_.setEditModel(model, null, pkg.getSecurityResponseConsumerBindingConfig_EncryptionInfo());

        // Encryption info refers to key info entries through the same feature as signing info.
        encryptionInfo_.setKeyInfoRefFeature(pkg.getSecurityResponseConsumerBindingConfig_KeyInfo());
        encryptionInfo_.setExtRefObject(extObject_);

        propertySection_.setContentProvider(new AdapterFactoryContentProvider(adapterFactory));
        propertySection_.setLabelProvider(new ATKAdapterFactoryLabelProvider(adapterFactory));
        // The name and value features come from the common binding package, while the list holding
        // the Property objects is the Properties feature from pkg.
        WscommonbndPackage pkg2 = WscommonbndFactory.eINSTANCE.getWscommonbndPackage();

        ATKWASUIConstants constants = new ATKWASUIConstants();
        // Index i in propertyFes, isEnumList and labels describes the same column: 0 is the name,
        // 1 is the value. Both entries are false in isEnumList.
        EStructuralFeature[] propertyFes = new EStructuralFeature[2];
        propertyFes[0] = pkg2.getProperty_Name();
        propertyFes[1] = pkg2.getProperty_Value();
        boolean[] isEnumList = new boolean[2];
        isEnumList[0] = false;
        isEnumList[1] = false;
        String[] labels = new String[2];
        labels[0] = constants.defaultName();
        labels[1] = constants.defaultValue();
        propertySection_.setEditModel(model, null,
                                      pkg2.getProperty(),
                                      pkg.getSecurityResponseConsumerBindingConfig_Properties(),
                                      propertyFes, isEnumList,
                                      labels);

        // Preselects the first row of the freshly bound table; a null result skips the selection.
        Property firstProperty = (Property)propertySection_.getElementAt(0);
        if (firstProperty != null) {
            propertySection_.setSelectionAsObject(firstProperty);
        }

        // The layer is built only after every section is wired. It uses null as its first argument
        // and is set up with the PortQnameBinding-to-config feature and the config class that
        // adaptModel relies on.
        adapterLayer_ = new AdapterLayer(null,
                                         pkg.getPortQnameBinding_SecurityResponseConsumerBindingConfig(),
                                         pkg.getSecurityResponseConsumerBindingConfig());

        // This must stay the last step. The adapter layer is created just above, and every section
        // already has its edit model and features, so the portQnameBinding can be adapted at once.
        adaptModel(portQnameBinding);
    }

    /**
     * Shorthand for ATKWASUIPlugin.getMessage used by the section factories. The keys passed in
     * start with %.
     */
    protected String getMessage(String msg1) {
        return ATKWASUIPlugin.getMessage(msg1);
    }
}
