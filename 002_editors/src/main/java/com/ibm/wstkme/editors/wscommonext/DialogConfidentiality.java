/*
 * Confidentiality variant of the shared message-parts dialog. It supplies the keyword list,
 * default keyword, title and the accessors that read a selected Confidentiality, and it builds the
 * Confidentiality saved on OK. When no container exists, addParent creates the generator-side
 * configuration under the grandparent and points the section at its Confidentiality feature: the
 * response generator for a PcBinding and the request generator for a PortQnameBinding. okPressed
 * fills the new object's name and order, copies the nonce and timestamp, and then hands it to the
 * inherited OK handling.
 */
package com.ibm.wstkme.editors.wscommonext;

import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wscext.ClientServiceConfig;
import com.ibm.etools.webservice.wscext.PortQnameBinding;
import com.ibm.etools.webservice.wscext.WscextFactory;
import com.ibm.etools.webservice.wscext.WscextPackage;
import com.ibm.etools.webservice.wscommonext.Confidentiality;
import com.ibm.etools.webservice.wscommonext.WscommonextFactory;
import com.ibm.etools.webservice.wscommonext.WscommonextPackage;
import com.ibm.etools.webservice.wsext.PcBinding;
import com.ibm.etools.webservice.wsext.ServerServiceConfig;
import com.ibm.etools.webservice.wsext.WsextFactory;
import com.ibm.etools.webservice.wsext.WsextPackage;
import com.ibm.wstkme.editors.constants.ATKWASUIConstants;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

public class DialogConfidentiality extends DialogMessageParts implements Listener{

	@SuppressWarnings("unused")
	private String INFOPOP_DIALOG_KEY_LOCATOR = "com.ibm.etools.webservice.atk.was.ui.DKEY0001";

	private Object addedObject_;
	
	/**
	 * selectedObject_ may be null for a new element; the selected-object accessors below cast it,
	 * so they apply to edit mode only.
	 */
	public DialogConfidentiality(Shell shell, EditModel editModel, EObject eObject, EStructuralFeature feature, Confidentiality selectedObject) {
		super(shell, editModel, eObject, feature , selectedObject, false);	
	}
	
	public String getDefaultKeyword() {
		return "bodycontent";
	}
	
	public String[] getKeywords() {
		return ATKWASUIConstants.getConfidentialityKeywords();
	}
	
	public String getComponentName() {
		return getMessage("%LABEL_EXT_CONFIDENTIALITY_NAME");
	}
	
	public String getSelectedObjectName() {
		return ((Confidentiality)selectedObject_).getName();
	}
	
	/**
	 * The order value is what the inherited dialog reads as the usage type name.
	 */
	public String getSelectedObjectUsageTypeName() {
		return ((Confidentiality)selectedObject_).getOrder();
	}
	
	public EList getSelectedObjectMessageParts() {
		return ((Confidentiality)selectedObject_).getMessageParts();
	}
	
	public EList getSelectedObjectNonce() {
		return ((Confidentiality)selectedObject_).getNonce();
	}
	
	public EList getSelectedObjectTimestamp() {
		return ((Confidentiality)selectedObject_).getTimestamp();
	}

	/**
	 * Unlike the caller dialog, which targets consumer configs, this chain ends at the generator
	 * configs. For a PcBinding it runs ServerServiceConfig then
	 * SecurityResponseGeneratorServiceConfig; for a PortQnameBinding it runs ClientServiceConfig
	 * then SecurityRequestGeneratorServiceConfig. Each missing level is added and then re-read.
	 * Any other grandparent returns null and leaves eObject_ unchanged.
	 */
	public EObject addParent() {
		EObject eObject = null;
		if (grandParent_ instanceof PcBinding) {
			WsextPackage wsextPackage = WsextFactory.eINSTANCE.getWsextPackage();
			WscommonextPackage wscommonextPackage = WscommonextFactory.eINSTANCE.getWscommonextPackage();
			WscommonextFactory wscommonextFactory = wscommonextPackage.getWscommonextFactory();
			
			PcBinding pcBinding = (PcBinding)grandParent_;
			ServerServiceConfig serverServiceConfig = pcBinding.getServerServiceConfig();
			if (serverServiceConfig == null) {
				AddElement(grandParent_,
						   wsextPackage.getServerServiceConfig(),
						   wsextPackage.getPcBinding_ServerServiceConfig());
				serverServiceConfig = pcBinding.getServerServiceConfig();
			}
			
			eObject_ = serverServiceConfig.getSecurityResponseGeneratorServiceConfig();
			if (eObject_ == null) {
				AddElement(serverServiceConfig,
						   wsextPackage.getSecurityResponseGeneratorServiceConfig(),
						   wsextPackage.getServerServiceConfig_SecurityResponseGeneratorServiceConfig());
				eObject_ = serverServiceConfig.getSecurityResponseGeneratorServiceConfig();
			}

			// section_ must be set before this runs; it is switched to the Confidentiality feature
			// of the new container.
			section_.setEditModel(editModel_, eObject_, wscommonextPackage.getConfidentiality(), wsextPackage.getSecurityResponseGeneratorServiceConfig_Confidentiality());
			eObject = eObject_;

		} else if (grandParent_ instanceof PortQnameBinding) {
			WscextPackage wscextPackage = WscextFactory.eINSTANCE.getWscextPackage();
			WscommonextPackage wscommonextPackage = WscommonextFactory.eINSTANCE.getWscommonextPackage();
			WscommonextFactory wscommonextFactory = wscommonextPackage.getWscommonextFactory();
			
			PortQnameBinding pqb = (PortQnameBinding)grandParent_;
			ClientServiceConfig csc = pqb.getClientServiceConfig();
			if (csc == null) {
				AddElement(grandParent_,
						   wscextPackage.getClientServiceConfig(),
						   wscextPackage.getPortQnameBinding_ClientServiceConfig());
				csc = pqb.getClientServiceConfig();
			}
			
			eObject_ = csc.getSecurityRequestGeneratorServiceConfig();
			if (eObject_ == null) {
				AddElement(csc,
						   wscextPackage.getSecurityRequestGeneratorServiceConfig(),
						   wscextPackage.getClientServiceConfig_SecurityRequestGeneratorServiceConfig());
				eObject_ = csc.getSecurityRequestGeneratorServiceConfig();
			}

			section_.setEditModel(editModel_, eObject_, wscommonextPackage.getConfidentiality(), wscextPackage.getSecurityRequestGeneratorServiceConfig_Confidentiality());
			eObject = eObject_;

		}
		return eObject;
	}
	
	/**
	 * A fresh Confidentiality is built instead of editing the selected one in place.
	 */
	protected void okPressed() {
		WscommonextFactory wscommonextFactory = WscommonextFactory.eINSTANCE;
		WscommonextPackage packageWscommonext = wscommonextFactory.getWscommonextPackage();
		wscommonextFactory = packageWscommonext.getWscommonextFactory();
		
		Confidentiality confidentiality = wscommonextFactory.createConfidentiality();
		confidentiality.setName(componentName_.getText());
		confidentiality.setOrder(order_.getText());
		// Nonce and timestamp are not edited in this dialog, so in edit mode they are carried over
		// as copies, which leaves the selected object's own lists intact; a new element starts
		// with none.
		if (selectedObject_ != null) {
			confidentiality.getNonce().addAll(EcoreUtil.copyAll(getSelectedObjectNonce()));
			confidentiality.getTimestamp().addAll(EcoreUtil.copyAll(getSelectedObjectTimestamp()));
		}
		// The new object and its message parts list are registered with the inherited dialog
		// before super.okPressed runs.
		setCurrentObject(confidentiality);
		setMessageParts(confidentiality.getMessageParts());
		super.okPressed();	
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(getMessage("%DIALOG_TITLE_CONFIDENTIALITY"));
	}

	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite)super.createDialogArea(parent);
		return composite;
	}
}
