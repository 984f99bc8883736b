/*
 * Dialog that edits a required-integrity security element, reusing the message-parts dialog it
 * extends and supplying the integrity-specific model types. addParent starts from grandParent_ and
 * walks down to a security consumer config, creating any missing element along the way. It stores
 * that config in eObject_ and points section_ at its required-integrity feature. okPressed builds
 * a new RequiredIntegrity from the name and usage fields, carries over nonce and timestamp lists
 * from the previously selected object, and hands it to the superclass before the dialog closes.
 */
package com.ibm.wstkme.editors.wscommonext;

import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wscext.ClientServiceConfig;
import com.ibm.etools.webservice.wscext.PortQnameBinding;
import com.ibm.etools.webservice.wscext.WscextFactory;
import com.ibm.etools.webservice.wscext.WscextPackage;
import com.ibm.etools.webservice.wscommonext.RequiredIntegrity;
import com.ibm.etools.webservice.wscommonext.UsageType;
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

public class DialogRequiredIntegrity extends DialogMessageParts implements Listener {
	private String INFOPOP_DIALOG_KEY_LOCATOR = "com.ibm.etools.webservice.atk.was.ui.DKEY0001";
	private Object addedObject_;
	
	/**
	 * Constructor for DialogRequiredIntegrity.
	 */
	public DialogRequiredIntegrity(
		Shell shell,
		EditModel model,
		EObject ob,
		EStructuralFeature feature,
		RequiredIntegrity requiredintegrity) {
		super(shell, model, ob, feature, requiredintegrity, true);
	}

	public String getDefaultKeyword() {
		// A fixed literal, not read from the keyword list that getKeywords returns.
		return "body";
	}

	public String[] getKeywords() {
		return ATKWASUIConstants.getIntegrityKeywords();
	}
		
	/*
	 * @see DialogMessageParts#getComponentName()
	 */
	public String getComponentName() {
		return getMessage("%LABEL_EXT_REQUIRED_INTEGRITY_NAME");
	}
	
	/*
	 * @see DialogMessageParts#getSelectedObjectName()
	 */
	public String getSelectedObjectName() {
		// Casts assume selectedObject_ holds a RequiredIntegrity; the same holds for the accessors
		// below.
		return ((RequiredIntegrity) selectedObject_).getName();
	}

	/*
	 * @see DialogMessageParts#getSelectedObjectUsageTypeName()
	 */
	public String getSelectedObjectUsageTypeName() {
		// Requires a usage to be set on the selected object, since getName is called on it
		// directly.
		return ((RequiredIntegrity) selectedObject_).getUsage().getName();
	}

	/*
	 * @see DialogMessageParts#getSelectedObjectMessageParts()
	 */
	public EList getSelectedObjectMessageParts() {
		return ((RequiredIntegrity) selectedObject_).getMessageParts();
	}

	public EList getSelectedObjectNonce() {
		return ((RequiredIntegrity) selectedObject_).getNonce();
	}

	public EList getSelectedObjectTimestamp() {
		return ((RequiredIntegrity) selectedObject_).getTimestamp();
	}

	/*
	 * @see DialogMessageParts#addParent()
	 */
	public EObject addParent() {
		// The grandparent's type picks the path: server side for PcBinding, client side for
		// PortQnameBinding.
		if (grandParent_ instanceof PcBinding) {
			
			WsextPackage pkg = WsextFactory.eINSTANCE.getWsextPackage();
			WscommonextPackage extpkg = WscommonextFactory.eINSTANCE.getWscommonextPackage();
			extpkg.getWscommonextFactory();

			ServerServiceConfig serverservconfig = ((PcBinding) grandParent_).getServerServiceConfig();
			// A missing ServerServiceConfig is created first so the consumer config below has a
			// container to live in.
			if (serverservconfig == null) {
				AddElement(
					grandParent_,
					pkg.getServerServiceConfig(),
					pkg.getPcBinding_ServerServiceConfig());
				// Re-reads the getter after AddElement so the local variable refers to the element
				// now attached to the binding.
				serverservconfig = ((PcBinding) grandParent_).getServerServiceConfig();
			}
			// eObject_ is the shared field that section_ is bound to below, so it must hold the
			// consumer config and not the service config.
			eObject_ = serverservconfig.getSecurityRequestConsumerServiceConfig();
			if (eObject_ == null) {
				AddElement(
					serverservconfig,
					pkg.getSecurityRequestConsumerServiceConfig(),
					pkg.getServerServiceConfig_SecurityRequestConsumerServiceConfig());
				eObject_ = serverservconfig.getSecurityRequestConsumerServiceConfig();
			}
			// Rebinds the section so new required-integrity entries go into this consumer config's
			// list.
			section_.setEditModel(editModel_, eObject_, extpkg.getRequiredIntegrity(), pkg.getSecurityRequestConsumerServiceConfig_RequiredIntegrity());
			return eObject_;
		} else if (grandParent_ instanceof PortQnameBinding) {

			// Client path: same create-if-missing steps, but through ClientServiceConfig and the
			// response consumer config.
			WscextPackage pkg = WscextFactory.eINSTANCE.getWscextPackage();
			WscommonextPackage extpkg = WscommonextFactory.eINSTANCE.getWscommonextPackage();
			extpkg.getWscommonextFactory();

			ClientServiceConfig clientservconfig = ((PortQnameBinding) grandParent_).getClientServiceConfig();
			if (clientservconfig == null) {
				AddElement(
					grandParent_,
					pkg.getClientServiceConfig(),
					pkg.getPortQnameBinding_ClientServiceConfig());
				clientservconfig = ((PortQnameBinding) grandParent_).getClientServiceConfig();
			}
			eObject_ = clientservconfig.getSecurityResponseConsumerServiceConfig();
			if (eObject_ == null) {
				AddElement(
					clientservconfig,
					pkg.getSecurityResponseConsumerServiceConfig(),
					pkg.getClientServiceConfig_SecurityResponseConsumerServiceConfig());
				eObject_ = clientservconfig.getSecurityResponseConsumerServiceConfig();
			}
			section_.setEditModel(editModel_, eObject_, extpkg.getRequiredIntegrity(), pkg.getSecurityResponseConsumerServiceConfig_RequiredIntegrity());
			return eObject_;
		}
		// Any other grandparent type gets no parent element, and section_ is left unchanged.
		return null;
	}

	protected void okPressed() {
		
		WscommonextPackage extpkg = WscommonextFactory.eINSTANCE.getWscommonextPackage();
		WscommonextFactory factory = extpkg.getWscommonextFactory();
		// A fresh object is built on every OK rather than editing the selected one in place.
		RequiredIntegrity requiredIntegrity = factory.createRequiredIntegrity();
		requiredIntegrity.setName(componentName_.getText());
		requiredIntegrity.setUsage(UsageType.get(usageTypeName_.getText()));
		if (selectedObject_ != null) {
			// copyAll adds copies, so the nonce and timestamp entries stay with the old object
			// instead of moving out of its EMF containment list.
			requiredIntegrity.getNonce().addAll(EcoreUtil.copyAll(getSelectedObjectNonce()));
			requiredIntegrity.getTimestamp().addAll(EcoreUtil.copyAll(getSelectedObjectTimestamp()));
		}
		// The new object and its message-parts list must be set before super.okPressed closes the
		// dialog.
		setCurrentObject(requiredIntegrity);
		setMessageParts(requiredIntegrity.getMessageParts());
		super.okPressed();
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(getMessage("%DIALOG_TITLE_REQUIRED_INTEGRITY"));
	}
	/*
	 * @see Dialog#createDialogArea(Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		// No extra controls are added beyond the parent's area.
		Composite composite = (Composite) super.createDialogArea(parent);
		return composite;
	}

}
