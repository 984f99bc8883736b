/*
 * Builds and wires one form page of a multi-page editor for a web services extension model.
 * createClient lays out six sections: the description-extension table, the port-component-binding
 * table, the server service config and WAS5 config sections in the left column, and
 * request-consumer and response-generator sections in the right column. adaptModel binds them to
 * the edit model as a chain: the first description extension feeds the binding table, and the
 * first binding feeds the four detail sections. Selection listeners keep that chain in step as the
 * user picks rows. adaptModel and dispose use the fields that createClient assigns, so both rely
 * on it having run first.
 */
package com.ibm.wstkme.editors.wsext;

import com.ibm.etools.webservice.atk.ui.adapter.AdapterViewerItem;
import com.ibm.etools.webservice.atk.ui.editor.IAbstractMultiPageEditor;
import com.ibm.etools.webservice.atk.ui.editor.common.ATKAdapterFactoryLabelProvider;
import com.ibm.etools.webservice.atk.ui.editor.common.FormControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.PageControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.PageModelAbstract;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.atk.was.ui.constants.InfopopConstants;
import com.ibm.etools.webservice.atk.was.ui.provider.ATKWASUIAdapterFactory;
import com.ibm.etools.webservice.atk.was.v6.ui.editor.wsext.SectionPcBindingExt;
import com.ibm.etools.webservice.atk.was.v6.ui.editor.wsext.SectionServerServiceConfigEditor;
import com.ibm.etools.webservice.atk.was.v6.ui.editor.wsext.WebServicesExtSection;
import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;
import com.ibm.etools.webservice.wsdd.WebServices;
import com.ibm.etools.webservice.wsext.PcBinding;
import com.ibm.etools.webservice.wsext.WsDescExt;
import com.ibm.etools.webservice.wsext.WsExtension;
import com.ibm.etools.webservice.wsext.WsextFactory;
import com.ibm.etools.webservice.wsext.WsextPackage;
import com.ibm.wstkme.editors.EditorsMessages;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class WebServicesExtPage extends PageModelAbstract {

	/**
	 * Top of the chain; its selection decides which description extension the binding table shows.
	 */
	private WebServicesExtSection wsDescExtSection_;

	/**
	 * Lists the PcBinding children of the selected description extension; its selection feeds the
	 * four sections below.
	 */
	private SectionPcBindingExt pcBindingSection_;

	private SectionServerServiceConfigEditor serverServiceConfigSection_;

	private SectionWAS5Config was5ConfigSection_;

	private RequestConsumerExt RequestConsumerExtension_;

	private ResponseGeneratorExt ResponseGeneratorExtension_;

	public WebServicesExtPage(Composite parent, int style, String title,
			String description, FormControlInitializer controlInitializer,
			IAbstractMultiPageEditor editor, EditModel editModel) {
		super(parent, style, title, description, controlInitializer, editor,
				editModel);
	}

	/**
	 * The split page provides the left and right column composites that createClient fetches; the
	 * right column is set not to scroll.
	 */
	protected PageControlInitializer createDefaultControlInitializer() {
		PageControlInitializer pci = new PageControlInitializer();
		pci.setIsHome(true);
		pci.setShowAlert(true);
		pci.setShouldSplitPage(true);
		pci.setIsScrollPage(true);
		pci.setIsScrollRight(false);
		return pci;
	}

	public void createClient(Composite page) {

		// Supplies the help context ids that are attached to the two table sections with
		// setInfopop.
		InfopopConstants ipc = new InfopopConstants();


		Composite leftComposite = getLeftColumnComposite();
		Composite rightComposite = getRightColumnComposite();
		SectionEditableControlInitializer sci = null;
		SectionControlInitializer plainSci = null;

		// The add, edit and remove buttons are all off, so these tables only list and select
		// existing entries; nothing is created or deleted from this page.
		sci = new SectionEditableControlInitializer();
		sci.setShouldCreateDefaultContentProvider(true);
		sci.setShouldCreateDefaultLabelProvider(true);
		sci.setHasSeparator(true);
		sci.setCollapsable(true);
		sci.setButtonsOnRight(false);
		sci.setHasAddButton(false);
		sci.setHasEditButton(false);
		sci.setHasRemoveButton(false);
		sci.setHasBorderOnTable(true);
		sci.setUseHyperLinks(false);

		wsDescExtSection_ = new WebServicesExtSection(leftComposite, 
				SWT.FLAT,
				ATKWASUIPlugin.getMessage("%TITLE_WS_DESC_EXT"),
				ATKWASUIPlugin.getMessage("%DESC_WS_DESC_EXT"),
				sci);

		wsDescExtSection_.setToolTipText(ATKWASUIPlugin
				.getMessage("%TOOLTIP_SECTION_WS_DESC_EXT"));
		wsDescExtSection_.setInfopop(ipc.getInfopopWebServiceDescExt());

		// A second initializer with the same settings is built for the binding table instead of
		// passing the first instance again.
		sci = new SectionEditableControlInitializer();
		sci.setShouldCreateDefaultContentProvider(true);
		sci.setShouldCreateDefaultLabelProvider(true);
		sci.setHasSeparator(true);
		sci.setCollapsable(true);
		sci.setButtonsOnRight(false);
		sci.setHasAddButton(false);
		sci.setHasEditButton(false);
		sci.setHasRemoveButton(false);
		sci.setHasBorderOnTable(true);
		sci.setUseHyperLinks(false);

		pcBindingSection_ = new SectionPcBindingExt(leftComposite,
				SWT.FLAT,
				ATKWASUIPlugin.getMessage("%TITLE_PORT_COMPONENTS_EXT"),
				ATKWASUIPlugin.getMessage("%DESC_PORT_COMPONENTS_EXT"),
				sci);
		pcBindingSection_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_PC_BINDING_EXT"));
		pcBindingSection_.setInfopop(ipc.getInfopopPortComponentBindingExt());
		
		// Default content and label providers are off for the form-style sections, since they get
		// the model through setEditModel or setEditModelAndEObject in adaptModel.
		plainSci = new SectionControlInitializer();
		plainSci.setShouldCreateDefaultContentProvider(false);
		plainSci.setShouldCreateDefaultLabelProvider(false);
		plainSci.setHasSeparator(true);
		plainSci.setCollapsable(true);
		
		serverServiceConfigSection_ = new SectionServerServiceConfigEditor(
				leftComposite, SWT.FLAT,
				ATKWASUIPlugin.getMessage("%TITLE_SERVER_SERVICE"),
				ATKWASUIPlugin.getMessage("%DESC_SERVER_SERVICE"),
				plainSci);
		serverServiceConfigSection_.initCollapseState(true);
		
		plainSci = new SectionControlInitializer();
		plainSci.setShouldCreateDefaultContentProvider(false);
		plainSci.setShouldCreateDefaultLabelProvider(false);
		plainSci.setHasSeparator(true);
		plainSci.setCollapsable(true);
		      
		// The title comes from EditorsMessages rather than ATKWASUIPlugin, and the description is
		// left empty.
		was5ConfigSection_ = new SectionWAS5Config(
				leftComposite,
				SWT.FLAT,
				EditorsMessages.getString("%TITLE_WAS5_CLIENT"),
				"",
				plainSci);

		was5ConfigSection_.initCollapseState(true);
		
		
		plainSci = new SectionControlInitializer();
		plainSci.setShouldCreateDefaultContentProvider(false);
		plainSci.setShouldCreateDefaultLabelProvider(false);
		plainSci.setHasSeparator(true);
		plainSci.setCollapsable(true);

		// The request-consumer and response-generator sections go in the right column; all other
		// sections go in the left.
		RequestConsumerExtension_ = new RequestConsumerExt(rightComposite, SWT.FLAT,
				ATKWASUIPlugin.getMessage("%TITLE_REQ_CON_EXTENSIONS"),
				ATKWASUIPlugin.getMessage("%DESC_REQ_CON_EXTENSIONS"),
				plainSci);
		RequestConsumerExtension_.initCollapseState(true);
		
		plainSci = new SectionControlInitializer();
		plainSci.setShouldCreateDefaultContentProvider(false);
		plainSci.setShouldCreateDefaultLabelProvider(false);
		plainSci.setHasSeparator(true);
		plainSci.setCollapsable(true);

		ResponseGeneratorExtension_ = new ResponseGeneratorExt(rightComposite, SWT.FLAT,
				ATKWASUIPlugin.getMessage("%TITLE_RES_GEN_EXTENSIONS"),
				ATKWASUIPlugin.getMessage("%DESC_RES_GEN_EXTENSIONS"),
				plainSci);
		ResponseGeneratorExtension_.initCollapseState(true);


	}

	/**
	 * The superclass dispose runs first, then each of the six sections is disposed; all six fields
	 * must be non-null, which holds once createClient has run.
	 */
	public void dispose() {
		super.dispose();
		wsDescExtSection_.dispose();
		pcBindingSection_.dispose();
		serverServiceConfigSection_.dispose();
		was5ConfigSection_.dispose();
		RequestConsumerExtension_.dispose();
		ResponseGeneratorExtension_.dispose();
	}

	/**
	 * Wiring order matters: description section first, then the binding section from its first
	 * row, then the four detail sections from the first binding.
	 */
	protected void adaptModel() {
		WsextPackage pkg = WsextFactory.eINSTANCE.getWsextPackage();
		ATKWASUIAdapterFactory adptFactory = new ATKWASUIAdapterFactory();
		EditModel editModel = getEditModel();
		WsExtension root_web_service_ext = (WsExtension) getRootModelObject();
		// The sibling webservices.xml root is read from the parent edit model and handed to both
		// tables.
		WebServices root_web_service = (WebServices) editModel
				.getParent().getRootModelObject("webservices.xml");
		wsDescExtSection_.setContentProvider(new AdapterFactoryContentProvider(adptFactory));
		wsDescExtSection_.setLabelProvider(new ATKAdapterFactoryLabelProvider(adptFactory));
		// The input wraps the root and its WsDescExt feature, so the table rows are that feature's
		// children.
		wsDescExtSection_.setInput(new AdapterViewerItem(root_web_service_ext, pkg
				.getWsExtension_WsDescExt()));
		wsDescExtSection_.setEditModel(editModel, root_web_service_ext, pkg.getWsDescExt(), 
				pkg.getWsExtension_WsDescExt());

		wsDescExtSection_.setWebServices(root_web_service);
		wsDescExtSection_.setWsExtension(root_web_service_ext);
		// The first existing description extension is preselected so the user sees a selected row
		// when the page opens.
		EList existing = root_web_service_ext.getWsDescExt();
		if (!existing.isEmpty()) {
			wsDescExtSection_.setSelectionAsObject(existing.get(0));
		}

		// getElementAt(0) reads the first row of the viewer and gives null when the table is
		// empty; in that case wsdesc stays null and the binding section is given a null owner.
		WsDescExt wsdesc = (WsDescExt) wsDescExtSection_.getElementAt(0);
		if (null != wsdesc) {
			wsDescExtSection_.setSelectionAsObject(wsdesc);
		}

		// The listener is added after the initial selection, so that selection does not fire it;
		// the binding section's starting state comes from the explicit setEditModel call below
		// instead.
		wsDescExtSection_.addSelectionChangedListener(new ISelectionChangedListener() {

			public void selectionChanged(SelectionChangedEvent event) {
				ISelection selection = event.getSelection(); 
				// An empty or non-structured selection leaves the binding section showing its
				// previous owner.
				if (selection != null && selection instanceof IStructuredSelection &&
						((IStructuredSelection) selection).size()>0) { 
					Object rawValue = ((IStructuredSelection) selection).getFirstElement(); 

					if (rawValue instanceof EObject) {  
						EObject eobj = (EObject) rawValue;  
						pcBindingSection_.adaptModel(eobj);
												
					}
				} 
				
			}

		});

		pcBindingSection_.setContentProvider(new AdapterFactoryContentProvider(adptFactory));
		pcBindingSection_.setLabelProvider(new ATKAdapterFactoryLabelProvider(adptFactory));
		// The binding section edits the PcBinding feature of the chosen description extension; for
		// example, a description with two bindings shows two rows.
		pcBindingSection_.setEditModel(editModel, wsdesc, pkg.getWsDescExt_PcBinding());

		pcBindingSection_.setWebServices(root_web_service);

		// pcb is the first binding row, or null when there is none; that null is passed on to all
		// four detail sections.
		PcBinding pcb = (PcBinding) pcBindingSection_.getElementAt(0);
		if (null != pcb) {
			pcBindingSection_.setSelectionAsObject(pcb);
		} 
		
		// All four detail sections start on the same binding, so they describe one PcBinding at a
		// time.
		serverServiceConfigSection_.setEditModel(editModel, pcb);
		was5ConfigSection_.setEditModel(editModel, pcb);
		RequestConsumerExtension_.setEditModelAndEObject(editModel, pcb, adptFactory);
		ResponseGeneratorExtension_.setEditModelAndEObject(editModel, pcb, adptFactory);
		
		// As with the first listener, it is added after the initial selection, so only later user
		// choices trigger it. It re-adapts all four detail sections to the same newly chosen
		// binding.
		pcBindingSection_.addSelectionChangedListener(new ISelectionChangedListener() {

			public void selectionChanged(SelectionChangedEvent event) {
				ISelection selection = event.getSelection(); 
				if (selection != null && selection instanceof IStructuredSelection &&
						((IStructuredSelection) selection).size()>0) { 
					Object rawValue = ((IStructuredSelection) selection).getFirstElement(); 

					// Only EObject rows are passed on; any other kind of first element is ignored.
					if (rawValue instanceof EObject) {  
						EObject eobj = (EObject) rawValue;  
						serverServiceConfigSection_.adaptModel(eobj);
						was5ConfigSection_.adaptModel(eobj);
						RequestConsumerExtension_.adaptModel(eobj);
						ResponseGeneratorExtension_.adaptModel(eobj);
					}
				} 
				



			}

		});

	}

}
