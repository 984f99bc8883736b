/*
 * Specializes the message-parts dialog for an integrity element. It supplies the integrity labels,
 * keyword list and default keyword, and reads the name, order, message parts, nonce and timestamp
 * of the element being edited. On OK it builds a fresh integrity element and hands it to the base
 * okPressed, which adds the table rows as message parts and runs the add or replace command. The
 * base class calls addParent back when the dialog has no container yet; it then creates the server
 * or client configuration chain that holds integrity elements.
 */
package com.ibm.wstkme.editors.wscommonext;

import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wscext.ClientServiceConfig;
import com.ibm.etools.webservice.wscext.PortQnameBinding;
import com.ibm.etools.webservice.wscext.WscextFactory;
import com.ibm.etools.webservice.wscext.WscextPackage;
import com.ibm.etools.webservice.wscommonext.Integrity;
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

public class DialogIntegrity extends DialogMessageParts implements Listener 
{
	private String INFOPOP_DIALOG_KEY_LOCATOR = "com.ibm.etools.webservice.atk.was.ui.DKEY0001";

	private Object addedObject_;


	/**
	 * selectedObject is null when a new element is being added. The false argument makes the base
	 * dialog show the order combo, with items 1 to 10, instead of the usage type combo.
	 */
	public DialogIntegrity(Shell shell, EditModel editModel, EObject eObject, EStructuralFeature feature, Integrity selectedObject)
	{
		super(shell, editModel, eObject, feature, selectedObject, false);
	}

	public String getDefaultKeyword()
	{
		// Default keyword for each new row of the message parts table. The dialect column gets its
		// own fixed default in the base class.
		return "body";
	}

	public String[] getKeywords()
	{
		return ATKWASUIConstants.getIntegrityKeywords();
	}

	public String getComponentName()
	{
		return getMessage("%LABEL_EXT_INTEGRITY_NAME");
	}

	public String getSelectedObjectName()
	{
	        return ((Integrity)selectedObject_).getName();
	}

	public String getSelectedObjectUsageTypeName()
	{
	        // Returns the stored order, because this dialog has no usage type; the base init
	        // writes it into the order combo.
	        return ((Integrity)selectedObject_).getOrder();
	}

	public EList getSelectedObjectMessageParts()
	{
	        return ((Integrity)selectedObject_).getMessageParts();
	}

	public EList getSelectedObjectNonce()
	{
	        return ((Integrity)selectedObject_).getNonce();
	}

	public EList getSelectedObjectTimestamp()
	{
	        return ((Integrity)selectedObject_).getTimestamp();
	}

	public EObject addParent()
	{
		// A PcBinding grandparent leads down the server side chain: its server service config,
		// then that config's security response generator config, which holds the integrity list.
		if(grandParent_ instanceof PcBinding)
		{
			// Create Parent Element
			WsextPackage wsextPackage             = WsextFactory.eINSTANCE.getWsextPackage();
			WscommonextPackage wscommonextPkg     = WscommonextFactory.eINSTANCE.getWscommonextPackage();
			WscommonextFactory wscommonextFactory = wscommonextPkg.getWscommonextFactory();
			ServerServiceConfig serverServiceConfig  = ((PcBinding)grandParent_).getServerServiceConfig();

			// Each missing level is created through AddElement, which runs an add command. It is
			// then read back from its parent, so the next step works on the object now in the
			// model.
			if (serverServiceConfig == null)
			{
				AddElement(grandParent_, wsextPackage.getServerServiceConfig(), wsextPackage.getPcBinding_ServerServiceConfig());
				serverServiceConfig = ((PcBinding)grandParent_).getServerServiceConfig();
			}
			// eObject_ is assigned as a side effect. The base okPressed ignores the return value
			// and uses this field as the parent for its add command.
			eObject_ = serverServiceConfig.getSecurityResponseGeneratorServiceConfig();
			if (eObject_ == null)
			{
				AddElement(serverServiceConfig, wsextPackage.getSecurityResponseGeneratorServiceConfig(), wsextPackage.getServerServiceConfig_SecurityResponseGeneratorServiceConfig());
				eObject_ = serverServiceConfig.getSecurityResponseGeneratorServiceConfig();
			}
			// Rebinds the section table to the config found or created here, so it lists that
			// object's integrity elements. section_ must already be set through
			// setSectionTableViewer.
			section_.setEditModel(editModel_, eObject_, wscommonextPkg.getIntegrity(), wsextPackage.getSecurityResponseGeneratorServiceConfig_Integrity());
			return eObject_;
		}
		else if	(grandParent_ instanceof PortQnameBinding)
		{
			// Create Parent Element
			WscextPackage wscextPackage           = WscextFactory.eINSTANCE.getWscextPackage();
			WscommonextPackage wscommonextPkg     = WscommonextFactory.eINSTANCE.getWscommonextPackage();
			WscommonextFactory wscommonextFactory = wscommonextPkg.getWscommonextFactory();
			// A PortQnameBinding grandparent takes the same steps on the client side: client
			// service config, then security request generator config.
			ClientServiceConfig clientServiceConfig  = ((PortQnameBinding)grandParent_).getClientServiceConfig();

			if (clientServiceConfig == null)
			{
				AddElement(grandParent_, wscextPackage.getClientServiceConfig(), wscextPackage.getPortQnameBinding_ClientServiceConfig());
				clientServiceConfig = ((PortQnameBinding)grandParent_).getClientServiceConfig();
			}
			eObject_ = clientServiceConfig.getSecurityRequestGeneratorServiceConfig();
			if (eObject_ == null)
			{
				AddElement(clientServiceConfig, wscextPackage.getSecurityRequestGeneratorServiceConfig(), wscextPackage.getClientServiceConfig_SecurityRequestGeneratorServiceConfig());
				eObject_ = clientServiceConfig.getSecurityRequestGeneratorServiceConfig();
			}
			section_.setEditModel(editModel_, eObject_, wscommonextPkg.getIntegrity(), wscextPackage.getSecurityRequestGeneratorServiceConfig_Integrity());
			return eObject_;
		}
		// Any other grandparent leaves eObject_ untouched, and it is still null when called from
		// the base okPressed.
		return null;
	}


	protected void okPressed()
	{
		// Build the integrity element from the dialog fields
		WsextPackage wsextPackage             = WsextFactory.eINSTANCE.getWsextPackage();
		WscommonextPackage wscommonextPkg     = WscommonextFactory.eINSTANCE.getWscommonextPackage();
		wsextPackage.getWsextFactory();
		WscommonextFactory wscommonextFactory = wscommonextPkg.getWscommonextFactory();
		// A new element is built even when editing; the base okPressed then replaces the selected
		// element with it instead of changing it in place.
		Integrity integrity = wscommonextFactory.createIntegrity();

		integrity.setName(componentName_.getText());
		integrity.setOrder(order_.getText());

		// Carry the nonce and timestamp entries of the element being edited over to the new one.
		if (selectedObject_ != null)
		{
			// copyAll adds copies, so the selected element's own lists stay as they are. Message
			// parts are not carried over here; the base class rebuilds them from the table rows.
			integrity.getNonce().addAll(EcoreUtil.copyAll(getSelectedObjectNonce()));
			integrity.getTimestamp().addAll(EcoreUtil.copyAll(getSelectedObjectTimestamp()));
		}

		// Both setters must run before super.okPressed. The base method appends one message part
		// per table row to this list and adds or sets this object.
		setCurrentObject(integrity);
		setMessageParts(integrity.getMessageParts());
		
		super.okPressed();
	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(getMessage("%DIALOG_TITLE_INTEGRITY"));
	}

	protected Control createDialogArea(Composite parent)
	{
		Composite composite = (Composite)super.createDialogArea(parent);
		return composite;
	}
}
