/*
 * Builds and drives the editor section for the request generator security settings of a client
 * port binding. createCollapsableClient stacks the actor, integrity, confidentiality, security
 * token and timestamp subsections and a name/value property table in one container.
 * setEditModelAndEObject then binds each of them to the binding's request generator config,
 * creating that config first when it is missing. adaptModel rebinds them to the config of another
 * binding. All of these, and dispose, work on the subsection fields, so createCollapsableClient
 * has to run first.
 */
package com.ibm.wstkme.editors.wscext;

import com.ibm.etools.webservice.atk.ui.command.CommandAddElement;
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
import com.ibm.etools.webservice.atk.was.v6.ui.editor.wscext.ClientActorSection;
import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;
import com.ibm.etools.webservice.wscext.ClientServiceConfig;
import com.ibm.etools.webservice.wscext.PortQnameBinding;
import com.ibm.etools.webservice.wscext.SecurityRequestGeneratorServiceConfig;
import com.ibm.etools.webservice.wscext.WscextFactory;
import com.ibm.etools.webservice.wscext.WscextPackage;
import com.ibm.etools.webservice.wscommonext.Property;
import com.ibm.etools.webservice.wscommonext.WscommonextFactory;
import com.ibm.etools.webservice.wscommonext.WscommonextPackage;
import com.ibm.wstkme.editors.wscommonext.SectionAddTimestamp;
import com.ibm.wstkme.editors.wscommonext.SectionConfidentiality;
import com.ibm.wstkme.editors.wscommonext.SectionIntegrity;
import com.ibm.wstkme.editors.wscommonext.SectionSecurityToken;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Section for the request generator extension settings of a client port binding.
 */
public class RequestGeneratorExt extends SectionModelAbstract {

	protected InfopopConstants infopopConst;
	/**
	 * These subsection fields stay null until createCollapsableClient runs; dispose, adaptModel
	 * and setEditModelAndEObject dereference each of them.
	 */
	protected SectionIntegrity integritySection_;
	protected SectionConfidentiality confidentialitySection_;
	protected SectionSecurityToken securityTokenSection_;
	protected SectionTableViewerEditor propertySection_;
	protected SectionAddTimestamp sectionTimeStamp_;
	protected ClientActorSection actorSection_;

	public RequestGeneratorExt(final Composite parent, final int style, String title, String description, SectionControlInitializer sectionInitializer) {

		super(parent, style, title, description, sectionInitializer);
	}


	protected Composite createCollapsableClient(Composite parent) {

		// Assigned before any subsection is made, because the integrity, confidentiality and
		// security token create methods read infopop context IDs from it.
		infopopConst = new InfopopConstants();
		
		// create container for the subsections
		Composite constraintClient = getWf().createComposite(parent, SWT.NONE);
		// A default GridLayout has one column, so the subsections stack vertically in the order
		// they are created below.
		GridLayout constraintLayout = new GridLayout();
		constraintClient.setLayout(constraintLayout);

		GridData constraintLayoutData = new GridData(GridData.FILL_HORIZONTAL);
		constraintLayoutData.horizontalIndent = 4;
		constraintClient.setLayoutData(constraintLayoutData);

		createActorSection(constraintClient);

		createIntegritySection(constraintClient);

		createConfidentialitySection(constraintClient);
		
		createSecurityTokenSection(constraintClient);
		
		createAddTimestampSection(constraintClient);
		
		// The property table is given default content and label providers here;
		// setEditModelAndEObject replaces both later.
		SectionTableViewerEditorInitializer init = new SectionTableViewerEditorInitializer();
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

		// Columns are Name then Value, the same order as the features, editables and defaults
		// arrays set up in setEditModelAndEObject.
		String cols[] = new String[2];
		cols[0] = ATKWASUIPlugin.getMessage("%LABEL_TABLE_NAME");
		cols[1] = ATKWASUIPlugin.getMessage("%LABEL_TABLE_VALUE");					
		init.setTableColumns(cols);
		init.setUseDialog(false);

		propertySection_ = new SectionTableViewerEditor(constraintClient, SWT.FLAT, ATKWASUIPlugin.getMessage("%TITLE_PROPERTY"), ATKWASUIPlugin.getMessage("%DESC_PROPERTY"), init);
		propertySection_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_PROPERTY_EXT"));
		propertySection_.initCollapseState(true);

		GridData gd = new GridData();
		gd.horizontalSpan = 3;

		// An empty label placed after the property table ends the container.
		Label separator = getWf().createLabel(constraintClient, "");
		separator.setLayoutData(gd);

		getWf().paintBordersFor(parent); // make sure the borders of the parent get painted
		return constraintClient;
	}

	/**
	 * The actor and timestamp subsections use a plain initializer without default providers,
	 * unlike the three table sections built from getSectionEditableControlInitializer.
	 */
	protected void createActorSection(final Composite parent) {
		SectionControlInitializer sectionInitializer = new SectionControlInitializer();
		sectionInitializer.setShouldCreateDefaultContentProvider(false);
		sectionInitializer.setShouldCreateDefaultLabelProvider(false);
		sectionInitializer.setHasSeparator(true);
		sectionInitializer.setCollapsable(true);

		actorSection_ = new ClientActorSection(parent, SWT.FLAT, ATKWASUIPlugin.getMessage("%TITLE_EXT_DETAILS"), "", sectionInitializer);
		actorSection_.initCollapseState(true);
	}

	protected void createIntegritySection(final Composite parent) {
		SectionEditableControlInitializer sectionInitializer = getSectionEditableControlInitializer();

		integritySection_ = new SectionIntegrity(parent, SWT.NONE, ATKWASUIPlugin.getMessage("%TITLE_INTEGRITY"), "", sectionInitializer);
		integritySection_.initCollapseState(true);
		integritySection_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_INTEGRITY_PART"));
		// set section infopop context ID
		integritySection_.setInfopop(infopopConst.getInfoPopWSCExtReqSendIntegrity());
	}

	protected void createConfidentialitySection(final Composite parent) {
		SectionEditableControlInitializer sectionInitializer = getSectionEditableControlInitializer();

		confidentialitySection_ = new SectionConfidentiality(parent, SWT.NONE, ATKWASUIPlugin.getMessage("%TITLE_CONFIDENTIALITY"), "", sectionInitializer);
		confidentialitySection_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_CONFIDENTIAL_PART"));
		confidentialitySection_.setInfopop(infopopConst.getInfopopConfidentialParts());
		confidentialitySection_.initCollapseState(true);
	}	
	

	protected void createSecurityTokenSection(final Composite parent) {
		SectionEditableControlInitializer sectionInitializer = getSectionEditableControlInitializer();
				
		securityTokenSection_ = new SectionSecurityToken(parent, SWT.NONE, ATKWASUIPlugin.getMessage("%TITLE_SECURITY_TOKEN"), "", sectionInitializer);
		securityTokenSection_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_SECURITY_TOKEN"));
		// The security token section is given the same infopop context ID as the confidentiality
		// section.
		securityTokenSection_.setInfopop(infopopConst.getInfopopConfidentialParts());
		securityTokenSection_.initCollapseState(true);
	}


	protected void createAddTimestampSection(final Composite constraintClient) {
		SectionControlInitializer sectionInitializer = new SectionControlInitializer();
		sectionInitializer.setShouldCreateDefaultContentProvider(false);
		sectionInitializer.setShouldCreateDefaultLabelProvider(false);
		sectionInitializer.setHasSeparator(true);
		sectionInitializer.setCollapsable(true);

		sectionTimeStamp_ = new SectionAddTimestamp(constraintClient, SWT.FLAT, ATKWASUIPlugin.getMessage("%TITLE_EXT_ADD_TIMESTAMP"), "", sectionInitializer);
		sectionTimeStamp_.initCollapseState(true);
		sectionTimeStamp_.setGenerator(true);
	}
	
	/**
	 * Returns a new initializer on every call, so the integrity, confidentiality and security
	 * token sections never share one object; each gets an edit button, a bordered table and
	 * default providers.
	 */
	protected SectionEditableControlInitializer getSectionEditableControlInitializer() {
		SectionEditableControlInitializer sectionInitializer = new SectionEditableControlInitializer();
		sectionInitializer.setShouldCreateDefaultContentProvider(true);
		sectionInitializer.setShouldCreateDefaultLabelProvider(true);
		sectionInitializer.setHasSeparator(true);
		sectionInitializer.setCollapsable(true);
		sectionInitializer.setButtonsOnRight(false);
		sectionInitializer.setHasEditButton(true);
		sectionInitializer.setHasBorderOnTable(true);
		sectionInitializer.setUseHyperLinks(false);
		
		return sectionInitializer;
	}
	
	/**
	 * Disposes this section first, then each subsection; every subsection field must already be
	 * set.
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
	 * The actor section gets the binding itself, the other subsections get its request generator
	 * config; a non-null element must be a PortQnameBinding, since it is cast.
	 */
	public void adaptModel(EObject element) {
		actorSection_.adaptModel(element);
		
		SecurityRequestGeneratorServiceConfig srgsc = null;
		if (element != null) {
			ClientServiceConfig csc = ((PortQnameBinding) element).getClientServiceConfig();
			// No element, a binding without a client config, or a client config without a request
			// generator config all leave srgsc null, and the subsections are then adapted to null.
			if (csc != null && csc.getSecurityRequestGeneratorServiceConfig() != null) {
				srgsc = csc.getSecurityRequestGeneratorServiceConfig();
			}
		}
		// Sections that need the binding receive it through setPortQnameBinding or setGrandParent
		// before their adaptModel call.
		integritySection_.setPortQnameBinding(element);
		integritySection_.adaptModel(srgsc);

		confidentialitySection_.setPortQnameBinding(element);
		confidentialitySection_.adaptModel(srgsc);

		securityTokenSection_.setPortQnameBinding(element);
		securityTokenSection_.adaptModel(srgsc);
		
		propertySection_.adaptModel(srgsc);
		
		sectionTimeStamp_.setGrandParent(element);
		sectionTimeStamp_.adaptModel(srgsc);

	}

	/**
	 * Unlike adaptModel, this creates the request generator config when the client config lacks
	 * one, so it can change the model.
	 */
	public void setEditModelAndEObject(EditModel editModel, PortQnameBinding pqb, ATKWASUIAdapterFactory atkAdapterFactory) {
		actorSection_.setEditModel(editModel, pqb);
		
		SecurityRequestGeneratorServiceConfig req = null;
		
		WscommonextPackage wep = WscommonextFactory.eINSTANCE.getWscommonextPackage();
		WscextPackage wep2 = WscextFactory.eINSTANCE.getWscextPackage();

		// With no binding or no client config, req stays null and every section is bound to null.
		if (pqb != null) {
			ClientServiceConfig csc = pqb.getClientServiceConfig();
			if (csc != null) {
				if (csc.getSecurityRequestGeneratorServiceConfig() != null) {
					req = csc.getSecurityRequestGeneratorServiceConfig();

				} else {
					// The missing config is created through addElement, which marks the resource
					// modified and runs the add on the command stack; it is then read back from
					// csc so req refers to the new instance.
					addElement(editModel, csc, wep2.getSecurityRequestGeneratorServiceConfig(), wep2.getClientServiceConfig_SecurityRequestGeneratorServiceConfig());
					req = csc.getSecurityRequestGeneratorServiceConfig();
				}
			}
		}

		// The three table sections share the caller's adapter factory, but each gets its own
		// content and label provider instances.
		integritySection_.setContentProvider(new AdapterFactoryContentProvider(atkAdapterFactory));
		integritySection_.setLabelProvider(new ATKAdapterFactoryLabelProvider(atkAdapterFactory));
		integritySection_.setEditModel(editModel, req, wep.getIntegrity(), wep2.getSecurityRequestGeneratorServiceConfig_Integrity());
		integritySection_.setPortQnameBinding(pqb);

		confidentialitySection_.setContentProvider(new AdapterFactoryContentProvider(atkAdapterFactory));
		confidentialitySection_.setLabelProvider(new ATKAdapterFactoryLabelProvider(atkAdapterFactory));
		confidentialitySection_.setEditModel(editModel, req, wep.getConfidentiality(), wep2.getSecurityRequestGeneratorServiceConfig_Confidentiality());
		confidentialitySection_.setPortQnameBinding(pqb);

		securityTokenSection_.setContentProvider(new AdapterFactoryContentProvider(atkAdapterFactory));
		securityTokenSection_.setLabelProvider(new ATKAdapterFactoryLabelProvider(atkAdapterFactory));
		securityTokenSection_.setEditModel(editModel, req, wep.getSecurityToken(), wep2.getSecurityRequestGeneratorServiceConfig_SecurityToken());
		securityTokenSection_.setPortQnameBinding(pqb);
		
		// The timestamp section receives the binding plus the classes and containment features
		// leading from binding to client config to request generator config, then req itself.
		sectionTimeStamp_.setGrandParent(pqb , wep2.getClientServiceConfig(), wep2.getPortQnameBinding_ClientServiceConfig(),
								wep2.getSecurityRequestGeneratorServiceConfig(), wep2.getClientServiceConfig_SecurityRequestGeneratorServiceConfig());
		sectionTimeStamp_.setEditModel(editModel, req);

		// The property table uses a new ATKWASUIAdapterFactory instead of the caller's
		// atkAdapterFactory.
		ATKWASUIAdapterFactory factory = new ATKWASUIAdapterFactory();

		propertySection_.setContentProvider(new AdapterFactoryContentProvider(factory));
		propertySection_.setLabelProvider(new ATKAdapterFactoryLabelProvider(factory));
		ATKWASUIConstants constants = new ATKWASUIConstants();
		// Index 0 is the Name column and 1 the Value column; the editables and defaults arrays
		// follow that same order.
		EStructuralFeature[] eStructuralFeatures = new EStructuralFeature[2];
		eStructuralFeatures[0] = wep.getProperty_Name();
		eStructuralFeatures[1] = wep.getProperty_Value();

		boolean[] editables = new boolean[2];
		editables[0] = false;
		editables[1] = false;

		// Default name and value come from a fresh ATKWASUIConstants instance.
		String[] defaults = new String[2];
		defaults[0] = constants.defaultName();
		defaults[1] = constants.defaultValue();

		propertySection_.setEditModel(editModel, req, wep.getProperty(), wep2.getSecurityRequestGeneratorServiceConfig_Properties(), eStructuralFeatures, editables, defaults);
		
		// Preselects the first row when getElementAt(0) yields an element; the null check covers
		// the case where none comes back.
		Property selelement = (Property)propertySection_.getElementAt(0);
		if (selelement != null)
			propertySection_.setSelectionAsObject(selelement);

	}
	
    /**
     * Creates a new instance of parentEClass and adds it to element under eStructuralFeature.
     * @param editModel
     * @param element
     * @param parentEClass
     * @param eStructuralFeature
     */
    protected void addElement(EditModel editModel, EObject element, EClass parentEClass, EStructuralFeature eStructuralFeature) {
    	// The factory comes from the package that owns parentEClass, so the new object has exactly
    	// that class.
    	EFactory factory = parentEClass.getEPackage().getEFactoryInstance();
    	EObject parentElement = factory.create(parentEClass);
        CommandAddElement cmd = new CommandAddElement(null, null, element, eStructuralFeature, parentElement);
        // The resource is flagged modified before the add command runs on the edit model's command
        // stack.
        editModel.getRootModelResource().setModified(true);
        editModel.getCommandStack().execute(cmd);
    }


}
