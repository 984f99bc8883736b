/*
 * Builds a collapsible editor section for the request consumer binding of a port component binding
 * and keeps it in step with the model. createCollapsableClient stacks the subsections for trust
 * anchors, token consumers, key locators, key infos, signing info and encryption info, then a name
 * and value property table, in one column. setEditModel gives each subsection its providers and
 * the feature of the consumer binding config it edits, builds the adapter layer, then calls
 * adaptModel, which hands the config object found under a PCBinding to every subsection. The
 * subsection fields are shared by setEnabled, dispose, adaptModel and setEditModel, so widgets
 * must exist before any of those run, and setExtRefObject must come before setEditModel to reach
 * the subsections.
 */
package com.ibm.wstkme.editors.wsbnd;

import com.ibm.etools.webservice.atk.ui.adapter.AdapterLayer;
import com.ibm.etools.webservice.atk.ui.editor.common.ATKAdapterFactoryLabelProvider;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionModelAbstract;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewerEditor;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewerEditorInitializer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.atk.was.ui.constants.InfopopConstants;
import com.ibm.etools.webservice.atk.was.ui.provider.ATKWASUIAdapterFactory;
import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;
import com.ibm.etools.webservice.wsbnd.PCBinding;
import com.ibm.etools.webservice.wsbnd.WsbndFactory;
import com.ibm.etools.webservice.wsbnd.WsbndPackage;
import com.ibm.etools.webservice.wscommonbnd.Property;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndFactory;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;
import com.ibm.wstkme.editors.constants.ATKWASUIConstants;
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

public class RequestConsumerBnd extends SectionModelAbstract {
    //		 Signing info section 
    protected SectionSigningInfoMain signingInfo_;
    // Encryption Info 
    protected SectionEncryptionInfo encryptionInfo_;
    // Trust anchor
    protected SectionTrustAnchor trustAnchor_;
    // Key Info
    protected SectionKeyInfo keyInfo_;
    // Key Locator
    protected SectionKeyLocator keyLocator_;
    // Security Token Consumer
    protected SectionTokenConsumer tokenConsumer_;
    //	  Property
    protected SectionTableViewerEditor propertySection_;
    // Adapter Layer
    private AdapterLayer adapterLayer_;
    /**
     * Extension object passed on to the token consumer, signing info and encryption info
     * subsections; only its value at the time setEditModel runs is handed over.
     */
    private EObject extObject_;

    /**
     * All construction is left to the base section; the subsection fields stay null until
     * createCollapsableClient builds them.
     */
    public RequestConsumerBnd(Composite parent, int flags, String title, String desc, SectionControlInitializer aDSI) {
        super(parent, flags, title, desc, aDSI);
    }

    /**
     * Only stores the object; it reaches the subsections when setEditModel next runs, so calling
     * this afterwards has no effect on them.
     */
    public void setExtRefObject(EObject object) {
        extObject_ = object;
    }

    /**
     * The layout has a single column (GridLayout's default), so the call order below sets the
     * top-to-bottom order on screen, with the property table last.
     */
    protected Composite createCollapsableClient(Composite parent) {
        Composite composite = getWf().createComposite(parent, SWT.NULL);
        GridLayout layout = new GridLayout();
        composite.setLayout(layout);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        // Shifts the whole client 4 pixels in from the section's edge.
        gd.horizontalIndent = 4;
        composite.setLayoutData(gd);
        createTrustAnchorSection(composite);
        createCertStoreListSection(composite);
        createTokenConsumerSection(composite);
        createKeyLocatorSection(composite);
        createKeyInfoSection(composite);
        createSigningInfoSection(composite);
        createEncryptionInfoSection(composite);
        // Settings for the property table: default content and label providers, a separator,
        // collapsible, buttons not on the right, no edit button, a bordered table with headers and
        // grid lines, and no hyperlinks.
        SectionTableViewerEditorInitializer initializer = new SectionTableViewerEditorInitializer();
        initializer.setShouldCreateDefaultContentProvider(true);
        initializer.setShouldCreateDefaultLabelProvider(true);
        initializer.setHasSeparator(true);
        initializer.setCollapsable(true);
        initializer.setButtonsOnRight(false);
        initializer.setHasEditButton(false);
        initializer.setHasBorderOnTable(true);
        initializer.setUseHyperLinks(false);
        initializer.setHeaderVisible(true);
        initializer.setGridVisible(true);
        // Column order must match the feature arrays built in setEditModel, with the name at index
        // 0 and the value at index 1.
        String[] columnNames = { ATKWASUIPlugin.getMessage("%LABEL_TABLE_NAME"), ATKWASUIPlugin.getMessage("%LABEL_TABLE_VALUE") };
        initializer.setTableColumns(columnNames);
        initializer.setUseDialog(false);
        //create the Property Section container
        propertySection_ = new SectionTableViewerEditor(composite, SWT.FLAT, ATKWASUIPlugin.getMessage("%TITLE_PROPERTY"), ATKWASUIPlugin.getMessage("%DESC_PROPERTY"), initializer);
        propertySection_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_PROPERTY"));
        propertySection_.initCollapseState(true);
        GridData gridData = new GridData();
        gridData.horizontalSpan = 3;
        // An empty label is added after the property table as trailing filler in the composite.
        getWf().createLabel(composite, "").setLayoutData(gridData);
        getWf().paintBordersFor(parent);
        return composite;
    }

    protected void createSigningInfoSection(Composite parent) {
        // Unlike the other subsections, signing info is built without default content and label
        // providers, and setEditModel gives it none either.
        SectionControlInitializer initializer = new SectionControlInitializer();
        initializer.setShouldCreateDefaultContentProvider(false);
        initializer.setShouldCreateDefaultLabelProvider(false);
        initializer.setHasSeparator(true);
        initializer.setCollapsable(true);
        signingInfo_ = new SectionSigningInfoMain(parent, SWT.FLAT, getMessage("%TITLE_SIGNING_INFO"), getMessage("%DESC_SIGNING_INFO"), initializer, false);
        signingInfo_.initCollapseState(true);
    }

    protected void createEncryptionInfoSection(Composite parent) {
        InfopopConstants infopopConstants = new InfopopConstants();
        // Uses the WAS-specific initializer with its single flag set to false, so the same
        // editable settings apply plus that flag.
        encryptionInfo_ = new SectionEncryptionInfo(parent, SWT.FLAT, getMessage("%TITLE_ENCRYPTION_INFO"), getMessage("%DESC_ENCRYPTION_INFO"), getSectionWASEditableControlInitializer(false), false);
        encryptionInfo_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_ENCRYPTION_INFO"));
        encryptionInfo_.setInfopop(infopopConstants.getInfopopWsbndReqRecEncryptionInfo());
        encryptionInfo_.initCollapseState(true);
    }

    protected void createTrustAnchorSection(Composite parent) {
        InfopopConstants infopopConstants = new InfopopConstants();
        // Trust anchors, token consumers and key locators all use the shared editable initializer,
        // each getting its own new instance.
        trustAnchor_ = new SectionTrustAnchor(parent, SWT.FLAT, getMessage("%TITLE_TRUST_ANCHOR"), getMessage("%DESC_TRUST_ANCHOR"), getSectionEditableControlInitializer());
        trustAnchor_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_TRUST_ANCHOR"));
        trustAnchor_.setInfopop(infopopConstants.getInfopopWscbndRespRecTrustAnchor());
        trustAnchor_.initCollapseState(true);
    }

    protected void createCertStoreListSection(Composite parent) {
        SectionControlInitializer initializer = new SectionControlInitializer();
        initializer.setShouldCreateDefaultContentProvider(false);
        initializer.setShouldCreateDefaultLabelProvider(false);
        initializer.setHasSeparator(true);
        initializer.setCollapsable(true);
    }

    protected void createKeyInfoSection(Composite parent) {
        InfopopConstants infopopConstants = new InfopopConstants();
        // Key info also takes a false flag here, like signing and encryption info.
        keyInfo_ = new SectionKeyInfo(parent, SWT.FLAT, getMessage("%TITLE_KEY_INFOS"), getMessage("%DESC_KEY_INFOS"), getSectionEditableControlInitializer(), false);
        keyInfo_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_KEY_INFO"));
        keyInfo_.setInfopop(infopopConstants.getInfopopWsbndReqRecKeyLocators());
        keyInfo_.initCollapseState(true);
    }

    protected void createKeyLocatorSection(Composite parent) {
        InfopopConstants infopopConstants = new InfopopConstants();
        keyLocator_ = new SectionKeyLocator(parent, SWT.FLAT, getMessage("%TITLE_KEY_LOCATORS"), getMessage("%DESC_KEY_LOCATORS"), getSectionEditableControlInitializer());
        keyLocator_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_KEY_LOCATOR"));
        keyLocator_.setInfopop(infopopConstants.getInfopopWsbndReqRecKeyLocators());
        keyLocator_.initCollapseState(true);
    }

    protected void createTokenConsumerSection(Composite parent) {
        InfopopConstants infopopConstants = new InfopopConstants();
        tokenConsumer_ = new SectionTokenConsumer(parent, SWT.FLAT, getMessage("%TITLE_TOKEN_CONSUMER"), getMessage("%DESC_TOKEN_CONSUMER"), getSectionEditableControlInitializer());
        tokenConsumer_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_TOKEN_CONSUMER"));
        tokenConsumer_.setInfopop(infopopConstants.getInfopopWsbndReqRecKeyLocators());
        tokenConsumer_.initCollapseState(true);
    }

    /**
     * Builds a new initializer per call, so sections never share one: default providers,
     * separator, collapsible, buttons not on the right, an edit button, a bordered table and no
     * hyperlinks.
     */
    protected SectionEditableControlInitializer getSectionEditableControlInitializer() {
        SectionEditableControlInitializer inf = new SectionEditableControlInitializer();
        inf.setShouldCreateDefaultContentProvider(true);
        inf.setShouldCreateDefaultLabelProvider(true);
        inf.setHasSeparator(true);
        inf.setCollapsable(true);
        inf.setButtonsOnRight(false);
        inf.setHasEditButton(true);
        inf.setHasBorderOnTable(true);
        inf.setUseHyperLinks(false);
        return inf;
    }

    /**
     * Same settings as getSectionEditableControlInitializer plus the single flag taken from the
     * caller.
     */
    protected SectionWASEditableControlInitializer getSectionWASEditableControlInitializer(boolean bool) {
        SectionWASEditableControlInitializer inf = new SectionWASEditableControlInitializer();
        inf.setShouldCreateDefaultContentProvider(true);
        inf.setShouldCreateDefaultLabelProvider(true);
        inf.setHasSeparator(true);
        inf.setCollapsable(true);
        inf.setButtonsOnRight(false);
        inf.setHasEditButton(true);
        inf.setHasBorderOnTable(true);
        inf.setUseHyperLinks(false);
        inf.setSingle(bool);
        return inf;
    }

    /**
     * Forwards to all seven subsections; each must already have been built by
     * createCollapsableClient.
     */
    public void setEnabled(boolean enabled) {
        signingInfo_.setEnabled(enabled);
        encryptionInfo_.setEnabled(enabled);
        trustAnchor_.setEnabled(enabled);
        keyInfo_.setEnabled(enabled);
        keyLocator_.setEnabled(enabled);
        tokenConsumer_.setEnabled(enabled);
        propertySection_.setEnabled(enabled);
    }

    /**
     * The base section is disposed first, then each subsection in turn.
     */
    public void dispose() {
        super.dispose();
        signingInfo_.dispose();
        encryptionInfo_.dispose();
        trustAnchor_.dispose();
        keyInfo_.dispose();
        keyLocator_.dispose();
        tokenConsumer_.dispose();
        propertySection_.dispose();
    }

    /**
     * For a PCBinding the adapter layer follows its request consumer binding config reference, and
     * that child object goes to every subsection; any other input, including null, hands null to
     * all seven.
     */
    public void adaptModel(EObject object) {
        EObject sectionObject = null;
        if (object instanceof PCBinding) {
            // adapterLayer_ is only set inside setEditModel, so a PCBinding can be adapted only
            // after that has run.
            adapterLayer_.adapt(object);
            sectionObject = adapterLayer_.getChild();
        }
        signingInfo_.adaptModel(sectionObject);
        encryptionInfo_.adaptModel(sectionObject);
        trustAnchor_.adaptModel(sectionObject);
        keyInfo_.adaptModel(sectionObject);
        keyLocator_.adaptModel(sectionObject);
        tokenConsumer_.adaptModel(sectionObject);
        propertySection_.adaptModel(sectionObject);
    }

    public void setEditModel(EditModel editModel, EObject aRootObject) {
        // The base model is set first; one adapter factory then backs every content and label
        // provider given out below.
        super.setEditModel(editModel);
        ATKWASUIAdapterFactory factory = new ATKWASUIAdapterFactory();
        WsbndPackage wsbndPackage = WsbndFactory.eINSTANCE.getWsbndPackage();
        trustAnchor_.setContentProvider(new AdapterFactoryContentProvider(factory));
        trustAnchor_.setLabelProvider(new ATKAdapterFactoryLabelProvider(factory));
        // Each subsection edits one list feature of the request consumer binding config, here its
        // trust anchors.
        trustAnchor_.setEditModel(
            editModel,
            null,
            wsbndPackage.getSecurityRequestConsumerBindingConfig_TrustAnchor());
        tokenConsumer_.setContentProvider(new AdapterFactoryContentProvider(factory));
        tokenConsumer_.setLabelProvider(new ATKAdapterFactoryLabelProvider(factory));
        tokenConsumer_.setEditModel(
            editModel,
            null,
            wsbndPackage.getSecurityRequestConsumerBindingConfig_TokenConsumer());
        // The token consumer also learns which features of the same config hold the trust anchors
        // and cert store lists.
        tokenConsumer_.setTrustAnchorFeature(wsbndPackage.getSecurityRequestConsumerBindingConfig_TrustAnchor());
        tokenConsumer_.setCertStoreListFeature(wsbndPackage.getSecurityRequestConsumerBindingConfig_CertStoreList());
        // Gets extObject_ as it stands now, so setExtRefObject must have been called already.
        tokenConsumer_.setExtRefObject(extObject_);
        keyLocator_.setContentProvider(new AdapterFactoryContentProvider(factory));
        keyLocator_.setLabelProvider(new ATKAdapterFactoryLabelProvider(factory));
        keyLocator_.setEditModel(
            editModel,
            null,
            wsbndPackage.getSecurityRequestConsumerBindingConfig_KeyLocator());
        keyInfo_.setContentProvider(new AdapterFactoryContentProvider(factory));
        keyInfo_.setLabelProvider(new ATKAdapterFactoryLabelProvider(factory));
        keyInfo_.setEditModel(
            editModel,
            null,
            wsbndPackage.getSecurityRequestConsumerBindingConfig_KeyInfo());
        // Key info is told where the key locators and token consumers live so it can refer to
        // them.
        keyInfo_.setLocatorRefFeature(wsbndPackage.getSecurityRequestConsumerBindingConfig_KeyLocator());
        keyInfo_.setTokenRefFeature(wsbndPackage.getSecurityRequestConsumerBindingConfig_TokenConsumer());
        // Key info references for the signing info
        signingInfo_.setKeyInfoRefFeature(wsbndPackage.getSecurityRequestConsumerBindingConfig_KeyInfo());
        signingInfo_.setExtRefObject(extObject_);
        signingInfo_.setEditModel(
            editModel,
            null,
            wsbndPackage.getSecurityRequestConsumerBindingConfig_SigningInfo());
        encryptionInfo_.setContentProvider(new AdapterFactoryContentProvider(factory));
        encryptionInfo_.setLabelProvider(new ATKAdapterFactoryLabelProvider(factory));
        encryptionInfo_.setEditModel(
            editModel,
            null,
            wsbndPackage.getSecurityRequestConsumerBindingConfig_EncryptionInfo());
        // Encryption info refers to key infos through the same feature as signing info.
        encryptionInfo_.setKeyInfoRefFeature(wsbndPackage.getSecurityRequestConsumerBindingConfig_KeyInfo());
        encryptionInfo_.setExtRefObject(extObject_);
        // Related to Property Table  
        propertySection_.setContentProvider(new AdapterFactoryContentProvider(factory));
        propertySection_.setLabelProvider(new ATKAdapterFactoryLabelProvider(factory));
        WscommonbndPackage wscommonbndPackage = WscommonbndFactory.eINSTANCE.getWscommonbndPackage();
        ATKWASUIConstants constants = new ATKWASUIConstants();
        // Parallel arrays indexed like the table columns: 0 for the property name, 1 for its
        // value, with editControl off for both and defaults taken from the constants for new rows.
        EStructuralFeature[] getForFeature = new EStructuralFeature[2];
        getForFeature[0] = wscommonbndPackage.getProperty_Name();
        getForFeature[1] = wscommonbndPackage.getProperty_Value();
        boolean[] editControl = new boolean[2];
        editControl[0] = false;
        editControl[1] = false;
        String[] defaultValue = new String[2];
        defaultValue[0] = constants.defaultName();
        defaultValue[1] = constants.defaultValue();
        // The table lists Property objects held in the config's properties feature, each column
        // bound to the matching feature above.
        propertySection_.setEditModel(
            editModel,
            null,
            wscommonbndPackage.getProperty(),
            wsbndPackage.getSecurityRequestConsumerBindingConfig_Properties(),
            getForFeature,
            editControl,
            defaultValue);
        // Select the first element
        Property property = (Property) propertySection_.getElementAt(0);
        // Selection is set only when a first element was found.
        if (property != null)
            propertySection_.setSelectionAsObject(property);
        // Must be built before the adaptModel call below, which dereferences it when given a
        // PCBinding; it navigates from a PCBinding through its request consumer binding config
        // reference to an object of that class.
        adapterLayer_ =
            new AdapterLayer(
                null,
                wsbndPackage.getPCBinding_SecurityRequestConsumerBindingConfig(),
                wsbndPackage.getSecurityRequestConsumerBindingConfig());
        // Pushes the initial root into every subsection, or clears them if the root is not a
        // PCBinding.
        adaptModel(aRootObject);
    }

    /**
     * Keys are passed through unchanged, including their leading percent sign, to the plugin's
     * message lookup.
     */
    protected String getMessage(String key) {
        return ATKWASUIPlugin.getMessage(key);
    }
}
