/*
 * Builds a composite editor section that stacks three table sections: signing infos, the part
 * references of a signing info, and the transforms of a part reference. The three sections are
 * wired as a master-detail chain. createCollapsableClient creates the three sub-sections, so
 * setEnabled, dispose, adaptModel and setEditModel need it to have run first. setEditModel gives
 * the signing info table the caller's parent. It then seeds the reference table with the first
 * signing info and the transform table with the first reference. It also registers selection
 * listeners so a row chosen in one table becomes the input of the next. The generator flag, key
 * info feature and external object are copied into the sub-sections only during setEditModel, so
 * their setters must be called before it.
 */
package com.ibm.wstkme.editors.wscommonbnd;

import com.ibm.etools.webservice.atk.ui.editor.common.ATKAdapterFactoryLabelProvider;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionModelAbstract;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionUpdateSelectionListener;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.atk.was.ui.constants.InfopopConstants;
import com.ibm.etools.webservice.atk.was.ui.provider.ATKWASUIAdapterFactory;
import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;
import com.ibm.etools.webservice.wscbnd.WscbndFactory;
import com.ibm.etools.webservice.wscommonbnd.PartReference;
import com.ibm.etools.webservice.wscommonbnd.SigningInfo;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndFactory;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class SectionSigningInfoMain extends SectionModelAbstract {
	// sub-sections for signingInfo objects
	protected SectionSigningInfo signingInfo_;
	protected SectionSigningInfoRef signingInfoRef_;
	protected SectionSigningInfoTsf signingInfoTsf_;

	// additional information for sub section initialization
	private EStructuralFeature keyInfoRefFeature_ = null;

	// if not null then this object is passed on as external object to the reference section
	private EObject extObject_;

	// passed on to the signing info and reference sections
	private boolean generator_;

	/**
	 * The generator flag is only stored here; setEditModel later hands it to the signing info and
	 * reference sections, but not to the transform section.
	 */
	public SectionSigningInfoMain(Composite parent, int labelFlag, String title, String description,
			SectionControlInitializer controlInitializer, boolean generator) {
		super(parent, labelFlag, title, description, controlInitializer);
		generator_ = generator;
	}

	/**
	 * Read once in setEditModel and copied into the signing info section, so a call made after
	 * setEditModel has no effect on that section.
	 */
	public void setKeyInfoRefFeature(EStructuralFeature feature) {
		keyInfoRefFeature_ = feature;
	}

	/**
	 * Forwarded only to the reference section, and only when setEditModel runs; it may stay null.
	 */
	public void setExtRefObject(EObject extObject) {
		extObject_ = extObject;
	}

	@Override
	protected Composite createCollapsableClient(Composite parent) {
		Composite client = getWf().createComposite(parent);
		// A default GridLayout has a single column, so the three sub-sections are laid out one
		// below the other, each filling the width.
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 5;
		gridLayout.marginHeight = 5;
		client.setLayout(gridLayout);
		client.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		InfopopConstants infopop = new InfopopConstants();
		// initialize generic control
		SectionEditableControlInitializer sectionControlInitializer;

		//------------------------------------
		// SigningInfoSection
		// data management ( abstract table viewer )
		sectionControlInitializer = new SectionEditableControlInitializer();
		// The top signing info table is not collapsable and is created with null title and
		// description, while the two detail sections below get titles and are collapsable.
		sectionControlInitializer.setShouldCreateDefaultContentProvider(true);
		sectionControlInitializer.setShouldCreateDefaultLabelProvider(true);
		sectionControlInitializer.setHasSeparator(false);
		sectionControlInitializer.setCollapsable(false);
		sectionControlInitializer.setButtonsOnRight(false);
		sectionControlInitializer.setHasEditButton(true);
		sectionControlInitializer.setHasBorderOnTable(true);
		sectionControlInitializer.setUseHyperLinks(false);

		signingInfo_ =
			new SectionSigningInfo(
				client,
				SWT.FLAT,
				null,
				null,
				sectionControlInitializer);
		signingInfo_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_SIGNING_INFO"));
		signingInfo_.setInfopop(infopop.getInfopopWsbndReqRecSigningInfo());

		//------------------------------------
		// SigningInfo Ref Section
		// data management ( abstract table viewer )
		sectionControlInitializer = new SectionEditableControlInitializer();
		sectionControlInitializer.setShouldCreateDefaultContentProvider(true);
		sectionControlInitializer.setShouldCreateDefaultLabelProvider(true);
		sectionControlInitializer.setHasSeparator(false);
		sectionControlInitializer.setCollapsable(true);
		sectionControlInitializer.setButtonsOnRight(false);
		sectionControlInitializer.setHasEditButton(true);
		sectionControlInitializer.setHasBorderOnTable(true);
		sectionControlInitializer.setUseHyperLinks(false);

		signingInfoRef_ =
			new SectionSigningInfoRef(
				client,
				SWT.FLAT,
				getMessage("%TITLE_REFERENCE"),
				getMessage("%DESC_REFERENCE"),
				sectionControlInitializer);
		signingInfoRef_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_SIGNING_INFO"));
		signingInfoRef_.setInfopop(infopop.getInfopopWsbndReqRecSigningInfo());
		// The reference and transform sections both start with the same initial collapse state.
		signingInfoRef_.initCollapseState(true);

		//------------------------------------
		// SigningInfo Tsf Section
		// data management ( abstract table viewer )
		sectionControlInitializer = new SectionEditableControlInitializer();
		sectionControlInitializer.setShouldCreateDefaultContentProvider(true);
		sectionControlInitializer.setShouldCreateDefaultLabelProvider(true);
		sectionControlInitializer.setHasSeparator(false);
		sectionControlInitializer.setCollapsable(true);
		sectionControlInitializer.setButtonsOnRight(false);
		sectionControlInitializer.setHasEditButton(true);
		sectionControlInitializer.setHasBorderOnTable(true);
		sectionControlInitializer.setUseHyperLinks(false);

		signingInfoTsf_ =
			new SectionSigningInfoTsf(
				client,
				SWT.FLAT,
				getMessage("%TITLE_TRANSFORM"),
				getMessage("%DESC_TRANSFORM"),
				sectionControlInitializer);
		signingInfoTsf_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_SIGNING_INFO"));
		signingInfoTsf_.setInfopop(infopop.getInfopopWsbndReqRecSigningInfo());
		signingInfoTsf_.initCollapseState(true);

		// specify tab order
		client.setTabList(new Control[] { signingInfo_, signingInfoRef_, signingInfoTsf_ });
		// The tab list follows the visual order, from master to detail.
		return client;
	}

	@Override
	public void setEnabled(boolean b) {
		// Only the sub-sections are toggled, and the superclass is not called; the fields are null
		// until createCollapsableClient has run.
		signingInfo_.setEnabled(b);
		signingInfoRef_.setEnabled(b);
		signingInfoTsf_.setEnabled(b);
	}

	public void dispose() {
		// The superclass is disposed first, then each sub-section.
		super.dispose();
		signingInfo_.dispose();
		signingInfoRef_.dispose();
		signingInfoTsf_.dispose();
	}

	public void adaptModel(EObject parent) {
		// Only the signing info table is adapted here; the reference and transform tables get
		// their inputs from setEditModel and the selection listeners.
		signingInfo_.adaptModel(parent);
	}

	public void setEditModel(EditModel editModel, EObject parent, EStructuralFeature feature) {
		super.setEditModel(editModel);

		// define the adapter factory that is used to adapt the model for the particular
		ATKWASUIAdapterFactory extendedAF = new ATKWASUIAdapterFactory();

		// initializes the wscbnd package
		WscbndFactory.eINSTANCE.getWscbndPackage();
		// The signing info section gets its parent here; adaptModel at the end of this method
		// adapts it again.
		WscommonbndFactory factory = WscommonbndFactory.eINSTANCE;
		// The package supplies the containment features that link a signing info to its references
		// and a reference to its transforms.
		WscommonbndPackage wsbndPackage = factory.getWscommonbndPackage();

		// adapt each sub section

		signingInfo_.setContentProvider(new AdapterFactoryContentProvider(extendedAF));
		signingInfo_.setLabelProvider(new ATKAdapterFactoryLabelProvider(extendedAF));
		// we need wscbnd
		signingInfo_.setEditModel(editModel, parent, feature);
		signingInfo_.setKeyInfoRefFeature(keyInfoRefFeature_);
		signingInfo_.setGenerator(generator_);

		// This may be null; then nothing is selected and the reference table is given a null
		// parent.
		SigningInfo topSigningInfo = (SigningInfo) signingInfo_.getElementAt(0);

		// selection of first element
		if (topSigningInfo != null) {
			signingInfo_.setSelectionAsObject(topSigningInfo);
		}

		signingInfoRef_.setContentProvider(new AdapterFactoryContentProvider(extendedAF));
		signingInfoRef_.setLabelProvider(new ATKAdapterFactoryLabelProvider(extendedAF));
		// The reference table's parent is the first signing info, and its rows come from that
		// signing info's part reference feature.
		signingInfoRef_.setEditModel(
			editModel,
			topSigningInfo,
			wsbndPackage.getSigningInfo_PartReference());
		// This is the only point where the external object reaches the reference section.
		signingInfoRef_.setExtRefObject(extObject_);
		signingInfoRef_.setGenerator(generator_);

		// connect the selection of the signing info table with the input of the reference table 
		signingInfo_.addSelectionChangedListener(
			new SectionUpdateSelectionListener(
				new SectionModelAbstract[] { signingInfoRef_ }));

		// retrieve element for selection
		PartReference topSigningInfoRef = (PartReference) signingInfoRef_.getElementAt(0);

		// selection of first element
		if (topSigningInfoRef != null) {
			// Selecting the first reference makes the transform table start on a concrete part
			// reference when one exists.
			signingInfoRef_.setSelectionAsObject(topSigningInfoRef);
		}

		signingInfoTsf_.setContentProvider(new AdapterFactoryContentProvider(extendedAF));
		signingInfoTsf_.setLabelProvider(new ATKAdapterFactoryLabelProvider(extendedAF));
		// The transform table's parent is the first reference, which may be null, and its rows
		// come from that reference's transform feature.
		signingInfoTsf_.setEditModel(
			editModel,
			topSigningInfoRef,
			wsbndPackage.getPartReference_Transform());

		// This is the second link of the chain: a new reference selection replaces the transform
		// table's input.
		signingInfoRef_.addSelectionChangedListener(
			new SectionUpdateSelectionListener(
				new SectionModelAbstract[] { signingInfoTsf_ }));

		// The signing info table is adapted again after both listeners are attached, which repeats
		// the parent it was given earlier in this method.
		adaptModel(parent);
	}

	/**
	 * Keys with a leading percent sign are resolved through the plugin's message lookup.
	 */
	protected String getMessage(String key) {
		return ATKWASUIPlugin.getMessage(key);
	}
}
