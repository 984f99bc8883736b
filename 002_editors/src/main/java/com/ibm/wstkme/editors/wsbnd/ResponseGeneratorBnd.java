/*
 * Builds a collapsible editor section for a response generator binding, stacking token generator,
 * key locator, key info, signing info, encryption info and property table subsections in that
 * order. setEditModel gives each subsection its structural feature of the binding config and links
 * key info, signing and encryption to the key locator, token generator and key info features. It
 * then creates the adapter layer and adapts the input. adaptModel resolves the child config from a
 * PCBinding and hands it, or null, to the subsections. setExtRefObject must precede setEditModel
 * to reach them, and setEnabled and dispose fan out to all six.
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
import com.ibm.wstkme.editors.wscommonbnd.SectionTokenGenerator;
import com.ibm.wstkme.editors.wscommonbnd.SectionWASEditableControlInitializer;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class ResponseGeneratorBnd extends SectionModelAbstract {

	/**
	 * These six fields are filled only by the create methods that createCollapsableClient calls;
	 * setEnabled, dispose, adaptModel and setEditModel dereference all of them, so the client must
	 * be created before any of those calls.
	 */
	protected SectionSigningInfoMain signingInfo_;
	protected SectionEncryptionInfo encryptionInfo_;
	protected SectionKeyInfo keyInfo_;
	protected SectionKeyLocator keyLocator_;
	protected SectionTokenGenerator tokenGenerator_;
	protected SectionTableViewerEditor propertySection_;

	/**
	 * Created at the end of setEditModel; adaptModel uses it to go from a PCBinding to its
	 * security response generator binding config child through adapt followed by getChild.
	 */
	private AdapterLayer adapterLayer_;
	
	/**
	 * Read only inside setEditModel, which passes it to the token generator, signing info and
	 * encryption info subsections; a later setExtRefObject reaches them only if setEditModel runs
	 * again.
	 */
	private EObject extObject_;

	public ResponseGeneratorBnd(Composite parent, int sectionStyle,
			String title, String description,
			SectionControlInitializer sectionInit) {

		super(parent, sectionStyle, title, description, sectionInit);

	}
	
	public void setExtRefObject(EObject obj)
	{
		extObject_ = obj;
	}

	/**
	 * Builds a client composite with a default one-column grid that fills horizontally with a
	 * 4-pixel indent, then adds the subsections, each constructed directly on that client.
	 */
	protected Composite createCollapsableClient(Composite composite) {
		Composite client = getWf().createComposite(composite,
				SWT.NONE);

		GridLayout layout;
		GridData gd;

		layout = new GridLayout();

		client.setLayout(layout);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalIndent = 4;
		client.setLayoutData(gd);

		// The order of these calls fixes the top-to-bottom order of the subsections in the
		// single-column grid; the property table is added last.
		createCertStoreListSection(client);
		createTokenGeneratorSection(client);
		createKeyLocatorSection(client);
		createKeyInfoSection(client);
		createSigningInfoSection(client);
		createEncryptionInfoSection(client);

		// property section

		SectionTableViewerEditorInitializer init = new SectionTableViewerEditorInitializer();
		// The property table gets default providers, a header, grid lines and a bordered table,
		// but no edit button and no dialog, so its two columns are labelled from the name and
		// value message keys.
		init.setShouldCreateDefaultContentProvider(true);
		init.setShouldCreateDefaultLabelProvider(true);
		init.setHasSeparator(true);
		init.setCollapsable(true);
		init.setButtonsOnRight(false);
		init.setHasEditButton(false);
		init.setHasBorderOnTable(true);
		init.setUseHyperLinks(false);
		init.setHeaderVisible(true);
		init.setGridVisible(true);

		String[] mappingColumn = new String[] {
				ATKWASUIPlugin.getMessage("%LABEL_TABLE_NAME"),
				ATKWASUIPlugin.getMessage("%LABEL_TABLE_VALUE") };
		init.setTableColumns(mappingColumn);
		init.setUseDialog(false);
		propertySection_ = new SectionTableViewerEditor(client,
				SWT.FLAT, ATKWASUIPlugin
						.getMessage("%TITLE_PROPERTY"), ATKWASUIPlugin
						.getMessage("%DESC_PROPERTY"), init);
		propertySection_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_PROPERTY"));
		// Every subsection calls initCollapseState(true) right after construction, so all start in
		// the same collapse state.
		propertySection_.initCollapseState(true);

		gd = new GridData();
		// A blank label ends the client; borders are then painted on the outer composite passed
		// in, which holds the client.
		Label label = getWf().createLabel(client, "");
		gd.horizontalSpan = 3;
		label.setLayoutData(gd);
		getWf().paintBordersFor(composite);
		return client;
	}

	/**
	 * Unlike the other subsections, signing info gets a plain initializer with default content and
	 * label providers turned off, and setEditModel does not give it providers either.
	 */
	protected void createSigningInfoSection(Composite client) {
		SectionControlInitializer init = new SectionControlInitializer();
		init.setShouldCreateDefaultContentProvider(false);
		init.setShouldCreateDefaultLabelProvider(false);
		init.setHasSeparator(true);
		init.setCollapsable(true);
		signingInfo_ = new SectionSigningInfoMain(client,
				SWT.FLAT, getMessage("%TITLE_SIGNING_INFO"),
				getMessage("%DESC_SIGNING_INFO"), init, true);
		signingInfo_.initCollapseState(true);
	}

	protected void createEncryptionInfoSection(Composite client) {

		InfopopConstants ids = new InfopopConstants();
		// Encryption info uses the WAS editable initializer with single set to false; the other
		// editable subsections use the plain editable initializer.
		encryptionInfo_ = new SectionEncryptionInfo(client,
				SWT.FLAT, getMessage("%TITLE_ENCRYPTION_INFO"),
				getMessage("%DESC_ENCRYPTION_INFO"),
				getSectionWASEditableControlInitializer(false), true);
		encryptionInfo_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_ENCRYPTION_INFO"));
		encryptionInfo_.setInfopop(ids.getInfopopWsbndReqRecEncryptionInfo());
		encryptionInfo_.initCollapseState(true);
	}

	// Builds an initializer only; no cert store list section is created
	protected void createCertStoreListSection(Composite client) {

		
		SectionControlInitializer init = new SectionControlInitializer();
		init.setShouldCreateDefaultContentProvider(false);
		init.setShouldCreateDefaultLabelProvider(false);
		init.setHasSeparator(true);
		init.setCollapsable(true);
	}

	protected void createKeyInfoSection(Composite client) {

		InfopopConstants ids = new InfopopConstants();
		// Key info, key locator and token generator all set the same infopop id,
		// getInfopopWsbndReqRecKeyLocators.
		keyInfo_ = new SectionKeyInfo(client, SWT.FLAT,
				getMessage("%TITLE_KEY_INFOS"), getMessage("%DESC_KEY_INFOS"),
				getSectionEditableControlInitializer(), true);
		keyInfo_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_KEY_INFO"));
		keyInfo_.setInfopop(ids.getInfopopWsbndReqRecKeyLocators());
		keyInfo_.initCollapseState(true);
	}

	protected void createKeyLocatorSection(Composite client) {

		InfopopConstants ids = new InfopopConstants();
		keyLocator_ = new SectionKeyLocator(client,
				SWT.FLAT, getMessage("%TITLE_KEY_LOCATORS"),
				getMessage("%DESC_KEY_LOCATORS"),
				getSectionEditableControlInitializer());
		keyLocator_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_KEY_LOCATOR"));
		keyLocator_.setInfopop(ids.getInfopopWsbndReqRecKeyLocators());
		keyLocator_.initCollapseState(true);
	}

	protected void createTokenGeneratorSection(Composite client) {

		InfopopConstants ids = new InfopopConstants();
		tokenGenerator_ = new SectionTokenGenerator(client,
				SWT.FLAT, getMessage("%TITLE_TOKEN_GENERATOR"),
				getMessage("%DESC_TOKEN_GENERATOR"),
				getSectionEditableControlInitializer());
		tokenGenerator_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_TOKEN_GENERATOR"));
		tokenGenerator_.setInfopop(ids.getInfopopWsbndReqRecKeyLocators());
		tokenGenerator_.initCollapseState(true);
	}

	/**
	 * Returns a new initializer on every call, so each subsection gets its own instance: default
	 * providers, separator, collapsible, edit button on, buttons placed below rather than on the
	 * right, bordered table and no hyperlinks.
	 */
	protected SectionEditableControlInitializer getSectionEditableControlInitializer() {

		SectionEditableControlInitializer init = new SectionEditableControlInitializer();
		init.setShouldCreateDefaultContentProvider(true);
		init.setShouldCreateDefaultLabelProvider(true);
		init.setHasSeparator(true);
		init.setCollapsable(true);
		init.setButtonsOnRight(false);
		init.setHasEditButton(true);
		init.setHasBorderOnTable(true);
		init.setUseHyperLinks(false);

		return init;
	}

	/**
	 * Same settings as getSectionEditableControlInitializer, plus the single flag passed through
	 * to the WAS initializer.
	 */
	protected SectionWASEditableControlInitializer getSectionWASEditableControlInitializer(
			boolean single) {

		SectionWASEditableControlInitializer init = new SectionWASEditableControlInitializer();
		init.setShouldCreateDefaultContentProvider(true);
		init.setShouldCreateDefaultLabelProvider(true);
		init.setHasSeparator(true);
		init.setCollapsable(true);
		init.setButtonsOnRight(false);
		init.setHasEditButton(true);
		init.setHasBorderOnTable(true);
		init.setUseHyperLinks(false);
		init.setSingle(single);

		return init;
	}
	

	/**
	 * Applies the flag to all six subsections; the section itself is not changed here.
	 */
	public void setEnabled(boolean enable) {

		signingInfo_.setEnabled(enable);
		encryptionInfo_.setEnabled(enable);
		keyInfo_.setEnabled(enable);
		keyLocator_.setEnabled(enable);
		tokenGenerator_.setEnabled(enable);
		propertySection_.setEnabled(enable);
	}

	public void dispose() {

		// The superclass is disposed first, then each subsection in the same order setEnabled
		// uses.
		super.dispose();
		signingInfo_.dispose();
		encryptionInfo_.dispose();
		keyInfo_.dispose();
		keyLocator_.dispose();
		tokenGenerator_.dispose();
		propertySection_.dispose();
	}

	/**
	 * Only a PCBinding is adapted; any other model, including null, leaves respGen null and every
	 * subsection is adapted to null. Example: passing a PCBinding yields its response generator
	 * config child, which all six subsections then share.
	 */
	public void adaptModel(EObject model) {

		EObject respGen = null;
		if (model instanceof PCBinding) {
			// Uses the adapter layer created in setEditModel, so adaptModel with a PCBinding must
			// follow setEditModel.
			adapterLayer_.adapt(model);
			respGen = adapterLayer_.getChild();
		}

		signingInfo_.adaptModel(respGen);
		encryptionInfo_.adaptModel(respGen);
		keyInfo_.adaptModel(respGen);
		keyLocator_.adaptModel(respGen);
		tokenGenerator_.adaptModel(respGen);
		propertySection_.adaptModel(respGen);
	}

	public void setEditModel(EditModel model, EObject input) {
		super.setEditModel(model);

		ATKAdapterFactoryLabelProvider labelProvider;
		AdapterFactoryContentProvider contentProvider;

		// One adapter factory backs every provider, while each subsection gets its own content and
		// label provider instances.
		ATKWASUIAdapterFactory adapterFactory = new ATKWASUIAdapterFactory();

		// Each subsection's setEditModel gets one feature of the security response generator
		// binding config, and that feature chooses which part of the config it edits.
		WsbndPackage pkg = WsbndFactory.eINSTANCE
				.getWsbndPackage();

		contentProvider = new AdapterFactoryContentProvider( adapterFactory );
		tokenGenerator_.setContentProvider( contentProvider );
		labelProvider = new ATKAdapterFactoryLabelProvider( adapterFactory );
		tokenGenerator_.setLabelProvider( labelProvider );
		tokenGenerator_.setEditModel(model, null, pkg.getSecurityResponseGeneratorBindingConfig_TokenGenerator());
		tokenGenerator_.setExtRefObject( extObject_ );

		contentProvider = new AdapterFactoryContentProvider(adapterFactory);
		keyLocator_.setContentProvider( contentProvider );
		labelProvider = new ATKAdapterFactoryLabelProvider( adapterFactory );
		keyLocator_.setLabelProvider( labelProvider );
		keyLocator_.setEditModel(model, null, pkg.getSecurityResponseGeneratorBindingConfig_KeyLocator());

		contentProvider = new AdapterFactoryContentProvider( adapterFactory );
		keyInfo_.setContentProvider( contentProvider );
		labelProvider = new ATKAdapterFactoryLabelProvider( adapterFactory );
		keyInfo_.setLabelProvider( labelProvider );
		keyInfo_.setEditModel(model, null, pkg.getSecurityResponseGeneratorBindingConfig_KeyInfo());
		// Key info receives the key locator and token generator features as reference features,
		// matching the two subsections set up just above; signing and encryption likewise receive
		// the key info feature.
		keyInfo_.setLocatorRefFeature(pkg.getSecurityResponseGeneratorBindingConfig_KeyLocator());
		keyInfo_.setTokenRefFeature(pkg.getSecurityResponseGeneratorBindingConfig_TokenGenerator());

		signingInfo_.setKeyInfoRefFeature(pkg.getSecurityResponseGeneratorBindingConfig_KeyInfo());
		signingInfo_.setExtRefObject( extObject_ );
		signingInfo_.setEditModel(model, null, pkg.getSecurityResponseGeneratorBindingConfig_SigningInfo());
		
		contentProvider = new AdapterFactoryContentProvider( adapterFactory );	
		encryptionInfo_.setContentProvider( contentProvider );
		labelProvider = new ATKAdapterFactoryLabelProvider( adapterFactory );
		encryptionInfo_.setLabelProvider( labelProvider );
		encryptionInfo_.setEditModel(model, null, pkg.getSecurityResponseGeneratorBindingConfig_EncryptionInfo());
		encryptionInfo_.setKeyInfoRefFeature(pkg.getSecurityResponseGeneratorBindingConfig_KeyInfo());
		encryptionInfo_.setExtRefObject( extObject_ );

		contentProvider = new AdapterFactoryContentProvider( adapterFactory ); 
		propertySection_.setContentProvider( contentProvider );
		labelProvider = new ATKAdapterFactoryLabelProvider( adapterFactory );
		propertySection_.setLabelProvider( labelProvider );

		WscommonbndPackage commonPkg = WscommonbndFactory.eINSTANCE.getWscommonbndPackage();
		ATKWASUIConstants commonConsts = new ATKWASUIConstants();
		// These arrays line up by index with the Name and Value columns: column 0 maps to Property
		// name, column 1 to Property value, neither is selectable, and new rows start from the
		// ATKWASUIConstants defaults.
		EStructuralFeature[] mappingEStructuralFeatures = new EStructuralFeature[] { commonPkg.getProperty_Name(), commonPkg.getProperty_Value() };
		boolean[] mappingSelectableArray = new boolean[] { false, false };
		String[] mappingDefaultValueArray = new String[] { commonConsts.defaultName(), commonConsts.defaultValue() };
		propertySection_.setEditModel(model, null, commonPkg.getProperty(), pkg.getSecurityResponseGeneratorBindingConfig_Properties(),
				mappingEStructuralFeatures, mappingSelectableArray, mappingDefaultValueArray);

		// Selects the first row when getElementAt(0) gives a non-null Property; a null result
		// leaves the selection alone.
		Property prop = (Property) propertySection_.getElementAt(0);
		if(prop != null)
		{
			propertySection_.setSelectionAsObject(prop);
		}
		// The adapter layer is built just before adaptModel(input), which needs it; it maps a
		// PCBinding through its response generator config feature to that config type.
		adapterLayer_ = new AdapterLayer(null, pkg.getPCBinding_SecurityResponseGeneratorBindingConfig(),
				pkg.getSecurityResponseGeneratorBindingConfig());

		adaptModel(input);
	}

	/**
	 * Resolves a message key through the plugin, the same lookup the rest of the class calls
	 * directly.
	 */
	protected String getMessage(String title) {

		return ATKWASUIPlugin.getMessage(title);
	}
}
