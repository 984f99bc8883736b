/*
 * Builds a two-column editor page for a web services client extension model and ties its sections
 * together through selection. createClient places the service reference table, the port QName
 * binding table and two detail sections in the left column, and two more detail sections in the
 * right column. adaptModel then attaches the model: it shows the root extension's service
 * references, lists the selected reference's port QName bindings in the second table, and hands
 * the selected binding to the four detail sections. Selection listeners repeat this chain whenever
 * the user picks another reference or binding. adaptModel and dispose use the section fields that
 * createClient assigns, so createClient has to run first.
 */
package com.ibm.wstkme.editors.wscext;

import com.ibm.etools.emf.workbench.ui.custom.widgets.ExtendedEditorPage;
import com.ibm.etools.webservice.atk.ui.adapter.AdapterViewerItem;
import com.ibm.etools.webservice.atk.ui.editor.IAbstractMultiPageEditor;
import com.ibm.etools.webservice.atk.ui.editor.common.ATKAdapterFactoryLabelProvider;
import com.ibm.etools.webservice.atk.ui.editor.common.FormControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.PageControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.PageModelAbstract;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewerEditorInitializer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.atk.was.ui.constants.InfopopConstants;
import com.ibm.etools.webservice.atk.was.ui.provider.ATKWASUIAdapterFactory;
import com.ibm.etools.webservice.atk.was.v6.ui.editor.wscext.ClientServiceConfigDetails;
import com.ibm.etools.webservice.atk.was.v6.ui.editor.wscext.PortQnameBndSection;
import com.ibm.etools.webservice.atk.was.v6.ui.editor.wscext.ServiceRefSection;
import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;
import com.ibm.etools.webservice.wscext.PortQnameBinding;
import com.ibm.etools.webservice.wscext.ServiceRef;
import com.ibm.etools.webservice.wscext.WsClientExtension;
import com.ibm.etools.webservice.wscext.WscextFactory;
import com.ibm.etools.webservice.wscext.WscextPackage;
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
import org.eclipse.swt.widgets.Control;

/**
 * Web Services Client Extension Page
 * 
 */
public class WebServicesClientExtPage extends PageModelAbstract implements ExtendedEditorPage {

	/**
	 * Table of service references; its current selection decides which bindings
	 * portQnameBndSection_ shows.
	 */
	private ServiceRefSection serviceRefSection_;
	/**
	 * Table of port QName bindings for one service reference; its selection is passed to each of
	 * the four detail sections below.
	 */
	private PortQnameBndSection portQnameBndSection_;
	/**
	 * The four detail sections have no model of their own; each is given the same selected binding
	 * in adaptModel and again by the binding listener.
	 */
	private ClientServiceConfigDetails clientServiceConfigSection_;
	private SectionWAS5Config was5ConfigSection_;
	private RequestGeneratorExt requestGeneratorExtension_;
	private ResponseConsumerExt responseConsumerExtension_;

	public WebServicesClientExtPage(Composite parent, int style, String pageTitle,
			String errorString, FormControlInitializer controlInit,
			IAbstractMultiPageEditor multiPageEditor, EditModel model) {
		super(parent, style, pageTitle, errorString, controlInit, multiPageEditor, model);
	}

	/**
	 * Page layout settings; the split page supplies the left and right column composites that
	 * createClient fills.
	 */
	protected PageControlInitializer createDefaultControlInitializer() {
		PageControlInitializer ctrlInit = new PageControlInitializer();
		ctrlInit.setIsHome(true);
		ctrlInit.setShowAlert(true);
		ctrlInit.setShouldSplitPage(true);
		ctrlInit.setIsScrollPage(true);
		ctrlInit.setIsScrollRight(false);
		return ctrlInit;
	}

	/**
	 * The composite argument is not used; every section is created in the column composites of the
	 * superclass.
	 */
	public void createClient(Composite clientExtPage_) {

		// Supplies the help context ids attached to the two table sections.
		InfopopConstants ipc = new InfopopConstants();

		Composite leftColumnComposite = getLeftColumnComposite();
		Composite rightColumnComposite = getRightColumnComposite();

		// Table settings for the service reference list: default providers and a bordered table,
		// with no add, edit or remove buttons.
		SectionEditableControlInitializer controlInit = new SectionEditableControlInitializer();
		controlInit.setShouldCreateDefaultContentProvider(true);
		controlInit.setShouldCreateDefaultLabelProvider(true);
		controlInit.setHasSeparator(true);
		controlInit.setCollapsable(true);

		controlInit.setButtonsOnRight(false);
		controlInit.setHasAddButton(false);
		controlInit.setHasEditButton(false);
		controlInit.setHasRemoveButton(false);
		controlInit.setHasBorderOnTable(true);
		controlInit.setUseHyperLinks(false);

		// The same message key is used for both the title and the description.
		serviceRefSection_ = new ServiceRefSection(leftColumnComposite, SWT.FLAT,
				ATKWASUIPlugin.getMessage("%TITLE_WSC_DESC_EXT"),
				ATKWASUIPlugin.getMessage("%TITLE_WSC_DESC_EXT"), controlInit);
		serviceRefSection_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_SERVICE_REF"));
		serviceRefSection_.setInfopop(ipc.getInfoPopWSCExtServiceRef());

		// The binding table uses a table-viewer-editor initializer but the same flags as the
		// service reference table.
		SectionTableViewerEditorInitializer controlInit1 = new SectionTableViewerEditorInitializer();
		controlInit1.setShouldCreateDefaultContentProvider(true);
		controlInit1.setShouldCreateDefaultLabelProvider(true);
		controlInit1.setHasSeparator(true);
		controlInit1.setCollapsable(true);

		controlInit1.setButtonsOnRight(false);
		controlInit1.setHasAddButton(false);
		controlInit1.setHasEditButton(false);
		controlInit1.setHasRemoveButton(false);
		controlInit1.setHasBorderOnTable(true);
		controlInit1.setUseHyperLinks(false);

		portQnameBndSection_ = new PortQnameBndSection(leftColumnComposite, SWT.FLAT,
				ATKWASUIPlugin.getMessage("%TITLE_WSCEXT_PQNAME"),
				ATKWASUIPlugin.getMessage("%DESC_WSCEXT_PQNAME"), controlInit1);
		portQnameBndSection_.setToolTipText(ATKWASUIPlugin.getMessage("%TOOLTIP_SECTION_PQ_BINDING"));
		portQnameBndSection_.setInfopop(ipc.getInfoPopWSCExtPortQnameBnd());
		//Service Ref Config section
		SectionControlInitializer controlInit2 = new SectionControlInitializer();
		// The detail sections turn off default content and label providers; they get their model
		// through setEditModel and adaptModel instead.
		controlInit2.setShouldCreateDefaultContentProvider(false);
		controlInit2.setShouldCreateDefaultLabelProvider(false);
		controlInit2.setHasSeparator(true);
		controlInit2.setCollapsable(true);
		
		clientServiceConfigSection_ =new ClientServiceConfigDetails(leftColumnComposite,SWT.FLAT
				,ATKWASUIPlugin.getMessage("%TITLE_WSCEXT_CSCD"),ATKWASUIPlugin.getMessage("%DESC_WSCEXT_CSCD"),controlInit2);
		clientServiceConfigSection_.initCollapseState(true);
		
		//WAS Specific 5 section
		SectionControlInitializer controlInit3 = new SectionControlInitializer();
		controlInit3.setShouldCreateDefaultContentProvider(false);
		controlInit3.setShouldCreateDefaultLabelProvider(false);
		controlInit3.setHasSeparator(true);
		controlInit3.setCollapsable(true);
		// WAS 5 Config Section
		was5ConfigSection_ =new SectionWAS5Config(leftColumnComposite,SWT.FLAT
				,EditorsMessages.getString("%TITLE_WAS5_SERVER"),"",controlInit3);
		was5ConfigSection_.initCollapseState(true);
		// RequestGenerator Extension Element Details
		SectionControlInitializer controlInit4 = new SectionControlInitializer();
		controlInit4.setShouldCreateDefaultContentProvider(false);
		controlInit4.setShouldCreateDefaultLabelProvider(false);
		controlInit4.setHasSeparator(true);
		controlInit4.setCollapsable(true);
		// The request generator and response consumer sections are the only ones placed in the
		// right column.
		requestGeneratorExtension_ = new RequestGeneratorExt(rightColumnComposite,SWT.FLAT
				,ATKWASUIPlugin.getMessage("%TITLE_REQ_GEN_EXTENSIONS"),ATKWASUIPlugin.getMessage("%DESC_REQ_GEN_EXTENSIONS")	
																				,controlInit4);
		requestGeneratorExtension_.initCollapseState(true);

		//ResponseConsumerExt Element details
		SectionControlInitializer controlInit5 = new SectionControlInitializer();
		controlInit5.setShouldCreateDefaultContentProvider(false);
		controlInit5.setShouldCreateDefaultLabelProvider(false);
		controlInit5.setHasSeparator(true);
		controlInit5.setCollapsable(true);
		responseConsumerExtension_=new ResponseConsumerExt(rightColumnComposite,SWT.FLAT
			,ATKWASUIPlugin.getMessage("%TITLE_RES_CON_EXTENSIONS"),ATKWASUIPlugin.getMessage("%DESC_RES_CON_EXTENSIONS"),controlInit5);
		responseConsumerExtension_.initCollapseState(true);
	}

	/**
	 * The superclass is disposed first, then each section that createClient created.
	 */
	public void dispose() {
	    super.dispose();
	    serviceRefSection_.dispose();
	    portQnameBndSection_.dispose();
	    clientServiceConfigSection_.dispose();
	    was5ConfigSection_.dispose();
	    requestGeneratorExtension_.dispose();
	    responseConsumerExtension_.dispose();
	}

	/**
	 * Attaches the edit model to the sections in dependency order: service references, then the
	 * bindings of the selected reference, then the detail sections for the selected binding.
	 */
	protected void adaptModel() {

		WscextPackage wscextPackage = WscextFactory.eINSTANCE.getWscextPackage();
		// One adapter factory serves the providers of both tables and the two extension sections.
		ATKWASUIAdapterFactory factory = new ATKWASUIAdapterFactory();
		
		EditModel editModel = getEditModel();
		WsClientExtension wscext = (WsClientExtension) getRootModelObject();

		serviceRefSection_.setContentProvider(new AdapterFactoryContentProvider(factory));
		serviceRefSection_.setLabelProvider(new ATKAdapterFactoryLabelProvider(factory));
		serviceRefSection_.setEditModel(editModel, editModel.getRootModelObject());
		serviceRefSection_.setWsClientExtension(wscext);

		// The first row is null when the extension has no service references; in that case no
		// selection is set.
		ServiceRef sRef = (ServiceRef) serviceRefSection_.getElementAt(0);
		if (sRef != null) {
			serviceRefSection_.setSelectionAsObject(sRef);
		}
		// Reads the selection back so sRef is whatever the table holds now, which is null when the
		// table is empty.
		sRef = (ServiceRef) serviceRefSection_.getSelectionAsObject();

		portQnameBndSection_.setContentProvider(new AdapterFactoryContentProvider(factory));
		portQnameBndSection_.setLabelProvider(new ATKAdapterFactoryLabelProvider(factory));
		// The input pairs the reference with its bindings feature, so the table lists that
		// reference's bindings; sRef may be null here.
		portQnameBndSection_.setInput(new AdapterViewerItem(sRef, wscextPackage.getServiceRef_PortQnameBindings()));
		portQnameBndSection_.setEditModel(editModel, sRef, wscextPackage.getPortQnameBinding(), wscextPackage.getServiceRef_PortQnameBindings());

		// Preselects the first binding straight from the model list when the reference has any.
		if (sRef != null) {
			EList portQnameBndlist = sRef.getPortQnameBindings();
			if (!portQnameBndlist.isEmpty()) {
				portQnameBndSection_.setSelectionAsObject(portQnameBndlist.get(0));
			}
		}
		// Reads the first row of the binding table and selects it; portQnameBnd stays null if the
		// table is empty and becomes the detail sections' starting object.
		PortQnameBinding portQnameBnd = (PortQnameBinding) portQnameBndSection_.getElementAt(0);
		if (portQnameBnd != null) {
			portQnameBndSection_.setSelectionAsObject(portQnameBnd);
		}
		// When the user picks a service reference, the first element of a non-empty structured
		// selection is passed to the binding section if it is an EObject; empty or other
		// selections are ignored.
		serviceRefSection_.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				ISelection slc = event.getSelection();
				if (slc != null && slc instanceof IStructuredSelection) {
					if (((IStructuredSelection) slc).size() > 0) {
						Object object = ((IStructuredSelection) slc).getFirstElement();
						if (object instanceof EObject) {
							EObject parentObject = (EObject) object;
							portQnameBndSection_.adaptModel(parentObject);
						}
					}
				}
			}
		});
		// When the user picks a binding, the first selected EObject is passed to all four detail
		// sections so they show that binding.
		portQnameBndSection_.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				ISelection slc = event.getSelection();
				if (slc != null && slc instanceof IStructuredSelection) {
					if (((IStructuredSelection) slc).size() > 0) {
						Object object = ((IStructuredSelection) slc).getFirstElement();
						if (object instanceof EObject) {
							EObject parentObject = (EObject) object;
							clientServiceConfigSection_.adaptModel(parentObject);
							was5ConfigSection_.adaptModel(parentObject);
							requestGeneratorExtension_.adaptModel(parentObject);
							responseConsumerExtension_.adaptModel(parentObject);
							
						}
					}
				}
			}
		});
		// The selections above were made before the listeners were added, so the detail sections
		// are given the first binding, possibly null, directly here.
		clientServiceConfigSection_.setEditModel(editModel,portQnameBnd);
		was5ConfigSection_.setEditModel(editModel,portQnameBnd);
		requestGeneratorExtension_.setEditModelAndEObject(editModel,portQnameBnd,factory);
		responseConsumerExtension_.setEditModelAndEObject(editModel,portQnameBnd,factory);
	}

	/**
	 * Does nothing; the model reaches the sections through adaptModel.
	 */
	public void load(Object rootModelObject) {

	}

	/**
	 * The page is itself the control that is returned.
	 */
	public Control getControl() {
		return this;
	}

	/**
	 * Does nothing; the sections update through the selection listeners.
	 */
	public void refresh() {

	}

	public boolean isCommonPageForm() {
		return false;
	}

	/**
	 * Returns false for every selection.
	 */
	public boolean canSelect(IStructuredSelection selection) {
		return false;
	}

}
