/*
 * Specializes the message-parts dialog for a required confidentiality element. It supplies that
 * element's labels, keyword list and default keyword, and reads the selected element's name,
 * usage, message parts, nonce and timestamp. The true passed to the base constructor makes the
 * dialog show a usage type combo instead of an order combo. okPressed fills a fresh element and
 * leaves the table rows and the add or replace command to the base class. addParent, called back
 * by the base class when there is no container, creates the consumer side configuration that holds
 * required confidentiality elements, on the server or on the client.
 */
package com.ibm.wstkme.editors.wscommonext;

import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wscext.ClientServiceConfig;
import com.ibm.etools.webservice.wscext.PortQnameBinding;
import com.ibm.etools.webservice.wscext.WscextFactory;
import com.ibm.etools.webservice.wscext.WscextPackage;
import com.ibm.etools.webservice.wscommonext.RequiredConfidentiality;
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

public class DialogRequiredConfidentiality extends DialogMessageParts implements Listener 
{
	private String INFOPOP_DIALOG_KEY_LOCATOR = "com.ibm.etools.webservice.atk.was.ui.DKEY0001";

	private Object addedObject_;


	public DialogRequiredConfidentiality(Shell shell, EditModel editModel, EObject eObject, EStructuralFeature feature, RequiredConfidentiality selectedObject)
	{
		// selectedObject is null when a new element is being added. The true argument gives the
		// usage type combo, prefilled with the first usage type name.
		super(shell, editModel, eObject, feature, selectedObject, true);
	}

	public String getDefaultKeyword()
	{
		// Default keyword for each new row of the message parts table.
		return "bodycontent";
	}

	public String[] getKeywords()
	{
		return ATKWASUIConstants.getConfidentialityKeywords();
	}

	public String getComponentName()
	{
		return getMessage("%LABEL_EXT_REQUIRED_CONFIDENTIALITY_NAME");
	}

	public String getSelectedObjectName()
	{
	        return ((RequiredConfidentiality)selectedObject_).getName();
	}

	public String getSelectedObjectUsageTypeName()
	{
	        // Returns the name of the stored usage literal; init writes it into the usage type
	        // combo.
	        return ((RequiredConfidentiality)selectedObject_).getUsage().getName();
	}

	public EList getSelectedObjectMessageParts()
	{
	        return ((RequiredConfidentiality)selectedObject_).getMessageParts();
	}

	public EList getSelectedObjectNonce()
	{
	        return ((RequiredConfidentiality)selectedObject_).getNonce();
	}

	public EList getSelectedObjectTimestamp()
	{
	        return ((RequiredConfidentiality)selectedObject_).getTimestamp();
	}

	public EObject addParent()
	{
		// A PcBinding grandparent leads to the server's security request consumer config, which
		// holds the required confidentiality list. A missing server service config is created
		// first.
		if(grandParent_ instanceof PcBinding)
		{
			// Create Parent Element
			WsextPackage wsextPackage             = WsextFactory.eINSTANCE.getWsextPackage();
			WscommonextPackage wscommonextPkg     = WscommonextFactory.eINSTANCE.getWscommonextPackage();
			WscommonextFactory wscommonextFactory = wscommonextPkg.getWscommonextFactory();
			ServerServiceConfig serverServiceConfig  = ((PcBinding)grandParent_).getServerServiceConfig();

			// Each missing level is added through AddElement's command and then read back from its
			// parent, so the next step sees the object now in the model.
			if (serverServiceConfig == null)
			{
				AddElement(grandParent_, wsextPackage.getServerServiceConfig(), wsextPackage.getPcBinding_ServerServiceConfig());
				serverServiceConfig = ((PcBinding)grandParent_).getServerServiceConfig();
			}
			// Assigns eObject_ as a side effect. The base okPressed ignores the return value and
			// uses this field as the parent for its add command.
			eObject_ = serverServiceConfig.getSecurityRequestConsumerServiceConfig();
			if (eObject_ == null)
			{
				AddElement(serverServiceConfig, wsextPackage.getSecurityRequestConsumerServiceConfig(), wsextPackage.getServerServiceConfig_SecurityRequestConsumerServiceConfig());
				eObject_ = serverServiceConfig.getSecurityRequestConsumerServiceConfig();
			}
			// Points the section table at the config found or created here. section_ must already
			// be set through setSectionTableViewer.
			section_.setEditModel(editModel_, eObject_, wscommonextPkg.getRequiredConfidentiality(), wsextPackage.getSecurityRequestConsumerServiceConfig_RequiredConfidentiality());
			return eObject_;
		}
		else if	(grandParent_ instanceof PortQnameBinding)
		{
			// Create Parent Element
			WscextPackage wscextPackage           = WscextFactory.eINSTANCE.getWscextPackage();
			WscommonextPackage wscommonextPkg     = WscommonextFactory.eINSTANCE.getWscommonextPackage();
			WscommonextFactory wscommonextFactory = wscommonextPkg.getWscommonextFactory();
			// A PortQnameBinding grandparent takes the same steps on the client side, ending at
			// the security response consumer config.
			ClientServiceConfig clientServiceConfig  = ((PortQnameBinding)grandParent_).getClientServiceConfig();

			if (clientServiceConfig == null)
			{
				AddElement(grandParent_, wscextPackage.getClientServiceConfig(), wscextPackage.getPortQnameBinding_ClientServiceConfig());
				clientServiceConfig = ((PortQnameBinding)grandParent_).getClientServiceConfig();
			}
			eObject_ = clientServiceConfig.getSecurityResponseConsumerServiceConfig();
			if (eObject_ == null)
			{
				AddElement(clientServiceConfig, wscextPackage.getSecurityResponseConsumerServiceConfig(), wscextPackage.getClientServiceConfig_SecurityResponseConsumerServiceConfig());
				eObject_ = clientServiceConfig.getSecurityResponseConsumerServiceConfig();
			}
			section_.setEditModel(editModel_, eObject_, wscommonextPkg.getRequiredConfidentiality(), wscextPackage.getSecurityResponseConsumerServiceConfig_RequiredConfidentiality());
			return eObject_;
		}
		// Any other grandparent leaves eObject_ untouched, so it is still null when called from
		// the base okPressed.
		return null;
	}


	protected void okPressed()
	{
		// Build the required confidentiality element from the dialog fields
		WsextPackage wsextPackage             = WsextFactory.eINSTANCE.getWsextPackage();
		WscommonextPackage wscommonextPkg     = WscommonextFactory.eINSTANCE.getWscommonextPackage();
		wsextPackage.getWsextFactory();
		WscommonextFactory wscommonextFactory = wscommonextPkg.getWscommonextFactory();
		// A new element is built even when editing; the base okPressed replaces the selected
		// element with it.
		RequiredConfidentiality requiredConfidentiality = wscommonextFactory.createRequiredConfidentiality();

		requiredConfidentiality.setName(componentName_.getText());
		// UsageType.get maps the chosen combo text back to the matching usage literal by name.
		requiredConfidentiality.setUsage(UsageType.get(usageTypeName_.getText()));

		if (selectedObject_ != null) {
			// copyAll adds copies, so the selected element's nonce and timestamp lists stay
			// intact. Message parts are rebuilt from the table by the base class instead.
			requiredConfidentiality.getNonce().addAll(EcoreUtil.copyAll(getSelectedObjectNonce()));
			requiredConfidentiality.getTimestamp().addAll(EcoreUtil.copyAll(getSelectedObjectTimestamp()));
		}
		// Both setters must run before super.okPressed, which appends the table rows to this list
		// and adds or sets this object.
		setCurrentObject(requiredConfidentiality);
		setMessageParts(requiredConfidentiality.getMessageParts());
		
		super.okPressed();
	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		// The title is set after the base configuration of the shell.
		shell.setText(getMessage("%DIALOG_TITLE_REQUIRED_CONFIDENTIALITY"));
	}

	protected Control createDialogArea(Composite parent)
	{
		Composite composite = (Composite)super.createDialogArea(parent);
		return composite;
	}
}
