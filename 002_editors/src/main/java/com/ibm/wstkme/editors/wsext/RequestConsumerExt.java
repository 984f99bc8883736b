/*
 * Builds and drives an editor section for the request-consumer security settings of a PcBinding.
 * createCollapsableClient lays out six child sections: required integrity, required
 * confidentiality, required security token, caller, timestamp and a name/value property table.
 * setEditModelAndEObject gives each child its providers, the edit model, the
 * SecurityRequestConsumerServiceConfig found under the binding's ServerServiceConfig, and the
 * class and feature that child edits. adaptModel re-points the children when another binding is
 * given. The children exist only after createCollapsableClient, so it must run before the wiring,
 * adapting and dispose methods, which call them without null checks.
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
import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;
import com.ibm.etools.webservice.wscommonext.Property;
import com.ibm.etools.webservice.wscommonext.WscommonextFactory;
import com.ibm.etools.webservice.wscommonext.WscommonextPackage;
import com.ibm.etools.webservice.wsext.PcBinding;
import com.ibm.etools.webservice.wsext.SecurityRequestConsumerServiceConfig;
import com.ibm.etools.webservice.wsext.ServerServiceConfig;
import com.ibm.etools.webservice.wsext.WsextFactory;
import com.ibm.etools.webservice.wsext.WsextPackage;
import com.ibm.wstkme.editors.constants.ATKWASUIConstants;
import com.ibm.wstkme.editors.wscommonext.SectionAddTimestamp;
import com.ibm.wstkme.editors.wscommonext.SectionCaller;
import com.ibm.wstkme.editors.wscommonext.SectionRequiredConfidentiality;
import com.ibm.wstkme.editors.wscommonext.SectionRequiredIntegrity;
import com.ibm.wstkme.editors.wscommonext.SectionRequiredSecurityToken;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RequestConsumerExt extends SectionModelAbstract {

	/**
	 * Created at the start of createCollapsableClient, before any child section, because the
	 * section builders read infopop references from it.
	 */
	protected InfopopConstants infopopConst;
	protected SectionRequiredIntegrity requiredIntegritySection_;
	protected SectionRequiredConfidentiality requiredConfidentialitySection_;
	protected SectionRequiredSecurityToken requiredSecurityTokenSection_;
	protected SectionCaller callerSection_;
	/**
	 * The only child built directly as a SectionTableViewerEditor. It lists Property objects in
	 * Name and Value columns.
	 */
	protected SectionTableViewerEditor propertySection_;
	protected SectionAddTimestamp sectionTimeStamp_;

	public RequestConsumerExt(
		Composite parent,
		int style,
		String title,
		String desc,
		SectionControlInitializer controlsProperties) {
		super(parent, style, title, desc, controlsProperties);
	}

	protected Composite createCollapsableClient(Composite parent) {
		infopopConst = new InfopopConstants();
		Composite client = getWf().createComposite(parent, SWT.NULL);
		client.setLayout(new GridLayout());

		GridData layoutData = new GridData(GridData.FILL_HORIZONTAL);
		layoutData.horizontalIndent = 4;
		client.setLayoutData(layoutData);

		// The call order fixes the top-to-bottom order of the child sections in the single-column
		// GridLayout. The property table is built last.
		createRequiredIntegritySection(client);
		createRequiredConfidentialitySection(client);
		createRequiredSecurityTokenSection(client);
		createAuthMethodSection(client);
		createAddTimestampSection(client);

		// Unlike the sections built from getSectionEditableControlInitializer, the property table
		// has no edit button and sets useDialog to false. Its two column headers come from the
		// plugin's message bundle.
		SectionTableViewerEditorInitializer controlsProperties =
			new SectionTableViewerEditorInitializer();
		controlsProperties.setShouldCreateDefaultContentProvider(true);
		controlsProperties.setShouldCreateDefaultLabelProvider(true);
		controlsProperties.setHasSeparator(true);
		controlsProperties.setCollapsable(true);
		controlsProperties.setButtonsOnRight(false);
		controlsProperties.setHasEditButton(false);
		controlsProperties.setHasBorderOnTable(true);
		controlsProperties.setUseHyperLinks(false);
		controlsProperties.setHeaderVisible(true);
		controlsProperties.setGridVisible(true);
		String[] columnNames = { ATKWASUIPlugin.getMessage("%LABEL_TABLE_NAME"),
			                     ATKWASUIPlugin.getMessage("%LABEL_TABLE_VALUE")};
		controlsProperties.setTableColumns(columnNames);
		controlsProperties.setUseDialog(false);
		propertySection_ =
			new SectionTableViewerEditor(
				client,
				SWT.FLAT,
				ATKWASUIPlugin.getMessage("%TITLE_PROPERTY"),
				ATKWASUIPlugin.getMessage("%DESC_PROPERTY"),
				controlsProperties);
		propertySection_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_PROPERTY"));
		propertySection_.initCollapseState(true);
		
		// An empty label placed after the property table as a spacer, with a horizontal span of 3.
		GridData layoutdata = new GridData();
		layoutdata.horizontalSpan = 3;
		Label separator = getWf().createLabel(client, "");
		separator.setLayoutData(layoutdata);

		// Runs after all children exist, so that their controls are in place when borders are
		// painted for the parent composite.
		getWf().paintBordersFor(parent);

		return client;
	}

	/**
	 * Takes a fresh initializer, so no settings are shared with other sections. The empty string
	 * passed below is the section description.
	 */
	protected void createRequiredIntegritySection(Composite parent) {
		SectionEditableControlInitializer sectionOneControlsProperties =
			getSectionEditableControlInitializer();
		requiredIntegritySection_ =
			new SectionRequiredIntegrity(
				parent,
				SWT.NONE,
				ATKWASUIPlugin.getMessage("%TITLE_REQUIRED_INTEGRITY"),
				"",
				sectionOneControlsProperties);
		requiredIntegritySection_.setToolTipText(
			ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_INTEGRITY_PORT"));
		requiredIntegritySection_.setInfopop(infopopConst.getInfopopReferences());
	    requiredIntegritySection_.initCollapseState(true);
	}

	protected void createRequiredConfidentialitySection(Composite parent) {
		SectionEditableControlInitializer sectionOneControlsProperties =
			getSectionEditableControlInitializer();
		requiredConfidentialitySection_ =
			new SectionRequiredConfidentiality(
				parent,
				SWT.NONE,
				ATKWASUIPlugin.getMessage("%TITLE_REQUIRED_CONFIDENTIALITY"),
				"",
				sectionOneControlsProperties);
		requiredConfidentialitySection_.setToolTipText(
			ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_CONFIDENTIAL_PORT"));
		requiredConfidentialitySection_.setInfopop(infopopConst.getInfopopConfidentialParts());
	    requiredConfidentialitySection_.initCollapseState(true);
	}

	protected void createRequiredSecurityTokenSection(Composite parent) {
		SectionEditableControlInitializer sectionOneControlsProperties =
			getSectionEditableControlInitializer();
		requiredSecurityTokenSection_ =
			new SectionRequiredSecurityToken(
				parent,
				SWT.NONE,
				ATKWASUIPlugin.getMessage("%TITLE_REQUIRED_SECURITY_TOKEN"),
				"",
				sectionOneControlsProperties);
		requiredSecurityTokenSection_.setToolTipText(
			ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_SECURITY_TOKEN_PORT"));
		requiredSecurityTokenSection_.setInfopop(infopopConst.getInfopopConfidentialParts());
	    requiredSecurityTokenSection_.initCollapseState(true);
	}

	protected void createAuthMethodSection(Composite parent) {
		SectionEditableControlInitializer sectionOneControlsProperties =
			getSectionEditableControlInitializer();
		callerSection_ =
			new SectionCaller(
				parent,
				SWT.NONE,
				ATKWASUIPlugin.getMessage("%TITLE_AUTH_METHOD"),
				"",
				sectionOneControlsProperties);
		callerSection_.setToolTipText(
				ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_AUTH_METHOD_PORT"));
		callerSection_.setInfopop(infopopConst.getInfopopConfidentialParts());
		callerSection_.initCollapseState(true);
	}
	
	/**
	 * Uses a plain SectionControlInitializer without default content or label providers.
	 * setEditModelAndEObject gives this section none either; it receives the binding path and the
	 * config instead.
	 */
	protected void createAddTimestampSection(Composite parent) {
		SectionControlInitializer csi = new SectionControlInitializer();
		csi.setShouldCreateDefaultContentProvider(false);
		csi.setShouldCreateDefaultLabelProvider(false);
		csi.setHasSeparator(true);
		csi.setCollapsable(true);
		
		// section one (AddTimestamp)
		
		sectionTimeStamp_ =
			new SectionAddTimestamp(
				parent,
				SWT.FLAT,
				ATKWASUIPlugin.getMessage("%TITLE_EXT_ADD_TIMESTAMP"),
			"",
				csi);
		sectionTimeStamp_.initCollapseState(true);
	}

	/**
	 * Returns a new object on each call, so each of the four editable sections gets its own
	 * initializer. All four get default providers and an edit button.
	 */
	protected SectionEditableControlInitializer getSectionEditableControlInitializer() {
		SectionEditableControlInitializer cp2 =
			new SectionEditableControlInitializer();
		cp2.setShouldCreateDefaultContentProvider(true);
		cp2.setShouldCreateDefaultLabelProvider(true);
		cp2.setHasSeparator(true);
		cp2.setCollapsable(true);
	    cp2.setButtonsOnRight(false);
		cp2.setHasEditButton(true); 
		cp2.setHasBorderOnTable(true);
		cp2.setUseHyperLinks(false);
		return cp2;
	}

	/**
	 * @see com.ibm.etools.webservice.atk.ui.editor.common.SectionModelAbstract#dispose()
	 */
	public void dispose() {
		// super.dispose runs first, then each child is disposed. This requires
		// createCollapsableClient to have run, because no child is checked for null.
		super.dispose();
		requiredIntegritySection_.dispose();
		requiredConfidentialitySection_.dispose();
		requiredSecurityTokenSection_.dispose();
		callerSection_.dispose();
		propertySection_.dispose();
		sectionTimeStamp_.dispose();
	}

	/**
	 * eObject must be null or a PcBinding, since it is cast without a type check. config stays
	 * null when the binding, its ServerServiceConfig or its consumer config is missing, and every
	 * child then receives null.
	 */
	public void adaptModel(EObject eObject) {
		SecurityRequestConsumerServiceConfig config = null;
		if(eObject != null){
			PcBinding pcBnding = (PcBinding) eObject;
			ServerServiceConfig ssc = pcBnding.getServerServiceConfig();
			if(ssc != null && ssc.getSecurityRequestConsumerServiceConfig() != null)
			config = ssc.getSecurityRequestConsumerServiceConfig();
		}
		
		// Sections that also need the binding get it before their adaptModel call. The property
		// table takes only the config, and the timestamp section gets the binding as its
		// grandparent.
		requiredIntegritySection_.setPcBinding(eObject);
		requiredIntegritySection_.adaptModel(config);
		requiredConfidentialitySection_.setPcBinding(eObject);
		requiredConfidentialitySection_.adaptModel(config);
		requiredSecurityTokenSection_.setPcBinding(eObject);
		requiredSecurityTokenSection_.adaptModel(config);
		callerSection_.setPcBinding(eObject);
		callerSection_.adaptModel(config);
		propertySection_.adaptModel(config);
		sectionTimeStamp_.setGrandParent(eObject);
		sectionTimeStamp_.adaptModel(config);
	}
	
	/**
	 * Each of the four editable sections is wired in the same order: content provider, label
	 * provider, edit model with the class to create and the config's containment feature, then the
	 * binding.
	 */
	public void setEditModelAndEObject(
		EditModel editModel,
		PcBinding pcBinding,
		ATKWASUIAdapterFactory factory) {
		WscommonextPackage wscommonextPackage =
			WscommonextFactory.eINSTANCE.getWscommonextPackage();
		WsextPackage wsextPackage = WsextFactory.eINSTANCE.getWsextPackage();
		// A new adapter factory used only for the property table's providers. The other sections
		// use the factory passed in.
		ATKWASUIAdapterFactory adaptFactory = new ATKWASUIAdapterFactory();
		// Same lookup as in adaptModel: null unless the binding, its ServerServiceConfig and its
		// consumer config all exist.
		SecurityRequestConsumerServiceConfig config = null;
		if(pcBinding != null){
			ServerServiceConfig ssc = pcBinding.getServerServiceConfig();
			if(ssc != null && ssc.getSecurityRequestConsumerServiceConfig() != null)
			config = ssc.getSecurityRequestConsumerServiceConfig();
		}

		requiredIntegritySection_.setContentProvider(
			new AdapterFactoryContentProvider(factory));
		requiredIntegritySection_.setLabelProvider(
			new ATKAdapterFactoryLabelProvider(factory));
		requiredIntegritySection_.setEditModel(
			editModel,
			config,
			wscommonextPackage.getRequiredIntegrity(),
			wsextPackage.getSecurityRequestConsumerServiceConfig_RequiredIntegrity());
		requiredIntegritySection_.setPcBinding(pcBinding);
		
		requiredConfidentialitySection_.setContentProvider(
			new AdapterFactoryContentProvider(factory));
		requiredConfidentialitySection_.setLabelProvider(
			new ATKAdapterFactoryLabelProvider(factory));
		requiredConfidentialitySection_.setEditModel(
			editModel,
			config,
			wscommonextPackage.getRequiredConfidentiality(),
			wsextPackage.getSecurityRequestConsumerServiceConfig_RequiredConfidentiality());
		requiredConfidentialitySection_.setPcBinding(pcBinding);
		
		requiredSecurityTokenSection_.setContentProvider(
			new AdapterFactoryContentProvider(factory));
		requiredSecurityTokenSection_.setLabelProvider(
			new ATKAdapterFactoryLabelProvider(factory));
		requiredSecurityTokenSection_.setEditModel(
			editModel,
			config,
			wscommonextPackage.getRequiredSecurityToken(),
			wsextPackage.getSecurityRequestConsumerServiceConfig_RequiredSecurityToken());
		requiredSecurityTokenSection_.setPcBinding(pcBinding);
		
		callerSection_.setContentProvider(
				new AdapterFactoryContentProvider(factory));
		callerSection_.setLabelProvider(
				new ATKAdapterFactoryLabelProvider(factory));
		callerSection_.setEditModel(
				editModel,
				config,
				wscommonextPackage.getCaller(),
				wsextPackage.getSecurityRequestConsumerServiceConfig_Caller());
		callerSection_.setIntegrityFeature(
				wsextPackage.getSecurityResponseGeneratorServiceConfig_Integrity());
		callerSection_.setConfidentialityFeature(
				wsextPackage.getSecurityResponseGeneratorServiceConfig_Confidentiality());
		// Along with the binding, the caller section also receives the consumer config's required
		// integrity and required confidentiality features.
		callerSection_.setRequiredIntegrityFeature(
				wsextPackage.getSecurityRequestConsumerServiceConfig_RequiredIntegrity());
		callerSection_.setRequiredConfidentialityFeature(
				wsextPackage.getSecurityRequestConsumerServiceConfig_RequiredConfidentiality());
		callerSection_.setPcBinding(pcBinding);
		
		// Passes the binding together with the classes and features on the path PcBinding to
		// ServerServiceConfig to SecurityRequestConsumerServiceConfig. This lets the timestamp
		// section reach the config starting from the binding.
		sectionTimeStamp_.setGrandParent(
			pcBinding,
			wsextPackage.getServerServiceConfig(),
			wsextPackage.getPcBinding_ServerServiceConfig(),
				wsextPackage.getSecurityRequestConsumerServiceConfig(),
				wsextPackage.getServerServiceConfig_SecurityRequestConsumerServiceConfig());
		sectionTimeStamp_.setEditModel(editModel, config);
		
		propertySection_.setContentProvider(
			new AdapterFactoryContentProvider(adaptFactory));
		propertySection_.setLabelProvider(
			new ATKAdapterFactoryLabelProvider(adaptFactory));
			
		ATKWASUIConstants wasUIConst = new ATKWASUIConstants();
		// Index 0 is the Name attribute and index 1 the Value attribute, matching the two table
		// columns. defaultCheckState and defaultValues use the same indexes, so a new row starts
		// with the default name and default value, and both check states are false.
		EStructuralFeature[] features = new EStructuralFeature[2];
		features[0] = wscommonextPackage.getProperty_Name();
		features[1] = wscommonextPackage.getProperty_Value();	

		boolean[] defaultCheckState = new boolean[2];
		defaultCheckState[0] = false;
		defaultCheckState[1] = false;
		String[] defaultValues = new String[2];
		defaultValues[0] = wasUIConst.defaultName();
		defaultValues[1] = wasUIConst.defaultValue();
		
		propertySection_.setEditModel(
			editModel,
			config,
			wscommonextPackage.getProperty(),
			wsextPackage.getSecurityRequestConsumerServiceConfig_Properties(),
			features,
			defaultCheckState,
			defaultValues
			);
		// Selects the first listed property so the table opens with a row chosen. Nothing is
		// selected when getElementAt(0) returns null.
		Property obj = (Property) propertySection_.getElementAt(0);
		if (obj != null) {
			propertySection_.setSelectionAsObject(obj);
		}
	}
	
	/**
	 * Creates an empty instance of eClass through the factory of eClass's own package, so classes
	 * from different packages are handled alike. The instance is then added under eFeature of
	 * eParent through a command on the edit model's stack.
	 */
	protected void addElement(
		EditModel editModel,
		EObject eParent,
		EClass eClass,
		EStructuralFeature eFeature) {
		EPackage ePackage = eClass.getEPackage();
		EFactory eFactory = ePackage.getEFactoryInstance();
		EObject eObject = eFactory.create(eClass);
		CommandAddElement command =
			new CommandAddElement(null, null, eParent, eFeature, eObject);
		// The root resource is flagged as modified before the command runs.
		editModel.getRootModelResource().setModified(true);
		editModel.getCommandStack().execute(command);
	}

}
