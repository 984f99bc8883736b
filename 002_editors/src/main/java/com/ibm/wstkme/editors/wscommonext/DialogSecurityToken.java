/*
 * Builds a JFace dialog that adds or replaces one token in an EMF web-service extension model. The
 * token is a RequiredSecurityToken when the integrity flag is set and a SecurityToken otherwise.
 * createDialogArea builds the input fields, and init fills them from the selected token when
 * editing. Choosing a type copies a URI and local name from ATKWASUIConstants tables, picked by
 * the configuration flag the constructor computes from the parent. okPressed builds a new token
 * from the field text and runs a set or add command on the edit model's command stack. When there
 * is no parent but a grandparent was given, addParent first creates the missing containers and
 * points the section viewer at them.
 */
package com.ibm.wstkme.editors.wscommonext;

import com.ibm.etools.webservice.atk.ui.command.CommandAddElement;
import com.ibm.etools.webservice.atk.ui.command.CommandSetElement;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;
import com.ibm.etools.webservice.wscext.ClientServiceConfig;
import com.ibm.etools.webservice.wscext.PortQnameBinding;
import com.ibm.etools.webservice.wscext.SecurityRequestGeneratorServiceConfig;
import com.ibm.etools.webservice.wscext.SecurityResponseConsumerServiceConfig;
import com.ibm.etools.webservice.wscext.WscextFactory;
import com.ibm.etools.webservice.wscext.WscextPackage;
import com.ibm.etools.webservice.wscommonext.Property;
import com.ibm.etools.webservice.wscommonext.RequiredSecurityToken;
import com.ibm.etools.webservice.wscommonext.SecurityToken;
import com.ibm.etools.webservice.wscommonext.UsageType;
import com.ibm.etools.webservice.wscommonext.WscommonextFactory;
import com.ibm.etools.webservice.wscommonext.WscommonextPackage;
import com.ibm.etools.webservice.wsext.PcBinding;
import com.ibm.etools.webservice.wsext.SecurityRequestConsumerServiceConfig;
import com.ibm.etools.webservice.wsext.SecurityResponseGeneratorServiceConfig;
import com.ibm.etools.webservice.wsext.ServerServiceConfig;
import com.ibm.etools.webservice.wsext.WsextFactory;
import com.ibm.etools.webservice.wsext.WsextPackage;
import com.ibm.wstkme.editors.constants.ATKWASUIConstants;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class DialogSecurityToken extends Dialog implements Listener {
	private String INFOPOP_DIALOG_KEY_LOCATOR = "com.ibm.etools.webservice.atk.was.ui.DKEY0001";

	protected Shell shell_;
	protected Text name_;
	protected Combo type_;
	protected Text uri_;
	protected Text localName_;
	/**
	 * Created only when the integrity flag is set and left null otherwise; every read of it is
	 * inside an integrity branch.
	 */
	protected Combo usageTypeName_;

	protected EditModel editModel_;
	/**
	 * Parent that receives the token through feature_. It may be null at construction, and
	 * addParent can replace it before the add command is built.
	 */
	protected EObject eObject_;
	protected EStructuralFeature feature_;
	/**
	 * Token being edited, or null when adding. Its runtime type must match the integrity flag,
	 * because init casts it to RequiredSecurityToken or SecurityToken on that basis.
	 */
	protected EObject selectedObject_;
	protected EObject addedObject_;

	/**
	 * Only PcBinding and PortQnameBinding lead addParent to create containers; any other value
	 * makes it do nothing.
	 */
	protected EObject grandParent_;
	protected SectionTableViewer section_;
	private boolean isRequiredIntegrity_;
	/**
	 * Fixed for the dialog's lifetime; it chooses which URI and local-name tables the type combo
	 * and init read.
	 */
	private boolean was6Config_;
	
	public DialogSecurityToken(Shell parentShell, EditModel editModel, EObject eObject, EStructuralFeature feature, EObject selectedObject, boolean isRequiredIntegrity) {
		super(parentShell);
		editModel_ = editModel;
		eObject_ = eObject;
		feature_ = feature;
		selectedObject_ = selectedObject;
		addedObject_ = null;
		isRequiredIntegrity_ = isRequiredIntegrity;
		// Computed from the parent as given, so a null parent falls through every instanceof test
		// in isWAS6Config and yields true.
		was6Config_ = isWAS6Config(eObject_);
	}
	
	public void setSectionTableViewer(SectionTableViewer section) {
		section_ = section;
	}

	public void setGrandParent(EObject grandParent) {
		grandParent_ = grandParent;
	}

	protected void cancelPressed() {
		setReturnCode(CANCEL);
		super.cancelPressed();
	}

	protected void okPressed() {
		WsextPackage xep = WsextFactory.eINSTANCE.getWsextPackage();
		WscommonextPackage xcep = WscommonextFactory.eINSTANCE.getWscommonextPackage();
		xep.getWsextFactory();
		WscommonextFactory xcef = xcep.getWscommonextFactory();
	
		// A fresh token is always built, even when editing. The old object is later swapped for it
		// rather than changed field by field.
		if (isRequiredIntegrity_) {
			RequiredSecurityToken xe = xcef.createRequiredSecurityToken();
			xe.setName(name_.getText());
			xe.setUri(uri_.getText());
			xe.setLocalName(localName_.getText());
			// The usage combo is not read-only, so its text may be typed freely instead of chosen
			// from the list.
			xe.setUsage(UsageType.get(usageTypeName_.getText()));
			addedObject_ = xe;
		}
		else {
			SecurityToken xe = xcef.createSecurityToken();
			xe.setName(name_.getText());
			xe.setUri(uri_.getText());
			xe.setLocalName(localName_.getText());
			addedObject_ = xe;
		}
		Command command = null;
	
		// Editing replaces selectedObject_ under the same parent and feature with the new token;
		// adding appends it.
		if (selectedObject_ != null)
			command = new CommandSetElement(null, null, eObject_, feature_, addedObject_, selectedObject_);
		else {
			// addParent must run before the command is built, because it sets eObject_, the parent
			// the command captures.
			if (eObject_ == null && grandParent_ != null)
				addParent();
			command = new CommandAddElement(null, null, eObject_, feature_, addedObject_);
		}
		
		// The resource is flagged modified before the command runs, so it counts as changed even
		// if execution fails.
		editModel_.getRootModelResource().setModified(true);
		editModel_.getCommandStack().execute(command);
	
		// The return code is set explicitly before super.okPressed closes the dialog, so callers
		// can read OK and then getAddedObject.
		setReturnCode(OK);
		super.okPressed();
	}
	
	/**
	 * Returns null until OK has been pressed, and stays null after Cancel.
	 */
	public Object getAddedObject() {
		return addedObject_;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
	
		if (isRequiredIntegrity_)
			shell.setText(getMessage("%DIALOG_TITLE_REQUIRED_SECURITY_TOKEN"));
		else
			shell.setText(getMessage("%DIALOG_TITLE_SECURITY_TOKEN"));
	}
	
	/**
	 * Main area for dialog box
	 */
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite)super.createDialogArea(parent);

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 5;
		composite.setLayout(gridLayout);
	
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.widthHint = 500;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		composite.setLayoutData(gridData);

		final ATKWASUIConstants atkWasUiConstants = new ATKWASUIConstants();
		
		Label ll = new Label(composite, SWT.WRAP);
		ll.setText(getMessage("%LABEL_EXT_NAME"));
		ll.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));

		name_ = new Text(composite, SWT.SINGLE | SWT.WRAP | SWT.BORDER);
		name_.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		ll = new Label(composite, SWT.WRAP);
		ll.setText(getMessage("%LABEL_EXT_TYPE"));
		ll.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));

		// Read-only, so the type can only be one of the listed names.
		type_ = new Combo(composite, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.SINGLE | SWT.BORDER);
		type_.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		String[] securityTokenNames = atkWasUiConstants.getSecurityTokenNames();
		for (int i = 0; i < securityTokenNames.length; i++)
			type_.add(securityTokenNames[i]);
		// The loop stops before the last name, so that entry is never matched. Choosing it leaves
		// the URI and local-name fields as they are, for the user to edit. With names [A, B, C],
		// choosing B writes URIs[1] and localNames[1] into the fields; choosing C writes nothing.
		type_.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				String[] securityTokenNames = atkWasUiConstants.getSecurityTokenNames();
				String[] securityTokenURIs = atkWasUiConstants.getSecurityTokenURIs(was6Config_);
				String[] securityTokenLocalNames = atkWasUiConstants.getSecurityTokenLocalNames(was6Config_);
				
				String securityTokenType = type_.getText();
				// The listener refers to uri_ and localName_, which are created further down. It
				// only fires on later changes, once those fields exist.
				if (securityTokenType != null) {
					for (int i = 0; i < securityTokenNames.length - 1; ++i) {
						if (securityTokenType.equals(securityTokenNames[i])) {
							uri_.setText(securityTokenURIs[i]);
							localName_.setText(securityTokenLocalNames[i]);
							break;
						}
					}
				}
			}
		});
		type_.addListener(SWT.Modify, this);

		ll = new Label(composite, SWT.WRAP);
		ll.setText(getMessage("%LABEL_EXT_URI"));
		ll.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));

		uri_ = new Text(composite, SWT.SINGLE | SWT.WRAP | SWT.BORDER);
		uri_.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		ll = new Label(composite, SWT.WRAP);
		ll.setText(getMessage("%LABEL_EXT_LOCALNAME"));
		ll.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));

		localName_ = new Text(composite, SWT.SINGLE | SWT.WRAP | SWT.BORDER);
		localName_.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		if (isRequiredIntegrity_) {
			ll = new Label(composite, SWT.WRAP);
			ll.setText(getMessage("%LABEL_EXT_USAGE_TYPE"));
			ll.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
	
			// Unlike the type combo this one is editable. select(0) makes the first usage name the
			// default for a new token.
			usageTypeName_ = new Combo(composite, SWT.SINGLE | SWT.WRAP | SWT.BORDER);
			usageTypeName_.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			String[] usageTypeNames = atkWasUiConstants.getUsageTypeNames();
			for (int i = 0; i < usageTypeNames.length; i++)
				usageTypeName_.add(usageTypeNames[i]);
			usageTypeName_.select(0);

			// Explicit tab order, so the usage combo is reached last and only exists in this
			// branch.
			composite.setTabList(new Control[] {
				name_,
				type_,
				uri_,
				localName_,
				usageTypeName_,
			});
		}
		else {
			composite.setTabList(new Control[] {
				name_,
				type_,
				uri_,
				localName_,
			});
		}

		// init must run after every widget is created, because it writes into all of them.
		init();
		refresh();

		return composite;
	}
	
	public void handleEvent(Event event) {
	}

	private void verifyKeyStoreSettings() {
		if (getButton(0) == null)
			return;  // hasn't been created yet -- exit

	}

	private void refresh() {
	}

	/**
	 * When editing, fills the fields from selectedObject_ and then derives the type combo from the
	 * stored URI and local name. Null strings are shown as empty text. In the required-integrity
	 * case, a missing usage is also shown as empty text.
	 */
	private void init() {
		// When adding, nothing is filled: the text fields stay empty, the type combo has no
		// selection, and the usage combo keeps its first entry.
		if (selectedObject_ != null) {
			String uri, localName;
			Object securityType = null;
			Object usageType = null;
			if (isRequiredIntegrity_) {
				setText(name_, ((RequiredSecurityToken)selectedObject_).getName());
				uri = ((RequiredSecurityToken)selectedObject_).getUri();
				setText(uri_, uri);
				localName = ((RequiredSecurityToken)selectedObject_).getLocalName();
				setText(localName_, localName);
				UsageType usage = ((RequiredSecurityToken)selectedObject_).getUsage();
				setComboText(usageTypeName_, usage != null ? usage.getName() : null);
			} else {
				setText(name_, ((SecurityToken)selectedObject_).getName());
				uri = ((SecurityToken)selectedObject_).getUri();
				setText(uri_, uri);
				localName = ((SecurityToken)selectedObject_).getLocalName();
				setText(localName_, localName);
			}
	
			ATKWASUIConstants atkWasUiConstants = new ATKWASUIConstants();
			String[] securityTokenNames = atkWasUiConstants.getSecurityTokenNames();
			String[] securityTokenURIs = atkWasUiConstants.getSecurityTokenURIs(was6Config_);
			String[] securityTokenLocalNames = atkWasUiConstants.getSecurityTokenLocalNames(was6Config_);
			boolean found = false;
			// Reverse lookup: a table row is chosen only when both the stored URI and the stored
			// local name equal that row's entries. A null URI never matches, because the table
			// string's equals(null) is false.
			for (int i = 0; i < securityTokenNames.length - 1; ++i) {
				if (securityTokenURIs[i].equals(uri) && securityTokenLocalNames[i].equals(localName)) {
					setComboText(type_, securityTokenNames[i]);
					found = true;
					break;
				}
			}
			// Any token that matches no row, including one with null or hand-edited values, is
			// shown under the last type name. That entry is the one the modify listener leaves
			// alone, so the stored URI and local name survive.
			if (!found)
				setComboText(type_, securityTokenNames[securityTokenNames.length - 1]);
		}
	
	}

	/**
	 * A null model string becomes empty text, because SWT's setText does not accept null.
	 */
	private void setText(Text textField, String text) {
		if (text != null)
			textField.setText(text);
		else
			textField.setText("");
	}

	private void setText(Combo comboField, String text) {
		if (text != null)
			comboField.setText(text);
		else
			comboField.setText("");
	}

	/**
	 * Setting the text on the read-only type combo fires its modify listener. Since this only
	 * happens after a table match, the listener rewrites the same URI and local name.
	 */
	private void setComboText(Combo combo, String selection) {
		if (selection != null)
			combo.setText(selection);
		else
			combo.setText("");
	}

	protected String getMessage(String key) {
		return ATKWASUIPlugin.getMessage(key);
	}

	/**
	 * Ensures the container chain below grandParent_ exists, creating each missing level through a
	 * separate add command. It then sets eObject_ to the innermost container and retargets
	 * section_ to it, so section_ must be set before this runs. Returns the new eObject_, or null
	 * when the grandparent is neither binding type.
	 */
	public EObject addParent() {
		
		EObject pcGrandparent = null;
		
		// Server side: a required token goes under the request-consumer config, and a plain token
		// under the response-generator config, both inside the binding's ServerServiceConfig.
		if (grandParent_ instanceof PcBinding) {
			if (isRequiredIntegrity_) {
				WsextPackage xep = WsextFactory.eINSTANCE.getWsextPackage();
				WscommonextPackage xcep = WscommonextFactory.eINSTANCE.getWscommonextPackage();
				xcep.getWscommonextFactory();
			
				pcGrandparent = ((PcBinding)grandParent_).getServerServiceConfig();
				// addElement returns nothing, so the getter is called again to obtain the object
				// it just attached.
				if (pcGrandparent == null) {
					addElement(grandParent_, xep.getServerServiceConfig(), xep.getPcBinding_ServerServiceConfig());
					pcGrandparent = ((PcBinding)grandParent_).getServerServiceConfig();
				}
			
				eObject_ = ((ServerServiceConfig)pcGrandparent).getSecurityRequestConsumerServiceConfig();
				if (eObject_ == null) {
					addElement(pcGrandparent, xep.getSecurityRequestConsumerServiceConfig(), xep.getServerServiceConfig_SecurityRequestConsumerServiceConfig());
					eObject_ = ((ServerServiceConfig)pcGrandparent).getSecurityRequestConsumerServiceConfig();
				}
			
				// Points the section viewer at the new parent, the token class and the containment
				// feature, so its table shows the list the token is added to.
				section_.setEditModel(editModel_, eObject_, xcep.getRequiredSecurityToken(), xep.getSecurityRequestConsumerServiceConfig_RequiredSecurityToken());
			}
			else {
				WsextPackage xep = WsextFactory.eINSTANCE.getWsextPackage();
				WscommonextPackage xcep = WscommonextFactory.eINSTANCE.getWscommonextPackage();
				xcep.getWscommonextFactory();
			
				pcGrandparent = ((PcBinding)grandParent_).getServerServiceConfig();
				if (pcGrandparent == null) {
					addElement(grandParent_, xep.getServerServiceConfig(), xep.getPcBinding_ServerServiceConfig());
					pcGrandparent = ((PcBinding)grandParent_).getServerServiceConfig();
				}

				eObject_ = ((ServerServiceConfig)pcGrandparent).getSecurityResponseGeneratorServiceConfig();
				if (eObject_ == null) {
					addElement(pcGrandparent, xep.getSecurityResponseGeneratorServiceConfig(), xep.getServerServiceConfig_SecurityResponseGeneratorServiceConfig());
					eObject_ = ((ServerServiceConfig)pcGrandparent).getSecurityResponseGeneratorServiceConfig();
				}
			
				section_.setEditModel(editModel_, eObject_, xcep.getSecurityToken(), xep.getSecurityResponseGeneratorServiceConfig_SecurityToken());
			}
			return eObject_;
		}
		else if (grandParent_ instanceof PortQnameBinding) {
			if (isRequiredIntegrity_) {
				WscextPackage xep = WscextFactory.eINSTANCE.getWscextPackage();
				WscommonextPackage xcep = WscommonextFactory.eINSTANCE.getWscommonextPackage();
				xcep.getWscommonextFactory();
			
				pcGrandparent = ((PortQnameBinding)grandParent_).getClientServiceConfig();
				if (pcGrandparent == null) {
					addElement(grandParent_, xep.getClientServiceConfig(), xep.getPortQnameBinding_ClientServiceConfig());
					pcGrandparent = ((PortQnameBinding)grandParent_).getClientServiceConfig();
				}
			
				eObject_ = ((ClientServiceConfig)pcGrandparent).getSecurityResponseConsumerServiceConfig();
				if (eObject_ == null) {
					addElement(pcGrandparent, xep.getSecurityResponseConsumerServiceConfig(), xep.getClientServiceConfig_SecurityResponseConsumerServiceConfig());
					eObject_ = ((ClientServiceConfig)pcGrandparent).getSecurityResponseConsumerServiceConfig();
				}
			
				section_.setEditModel(editModel_, eObject_, xcep.getRequiredSecurityToken(), xep.getSecurityResponseConsumerServiceConfig_RequiredSecurityToken());
			}
			else {
				WscextPackage xep = WscextFactory.eINSTANCE.getWscextPackage();
				WscommonextPackage xcep = WscommonextFactory.eINSTANCE.getWscommonextPackage();
				xcep.getWscommonextFactory();
			
				pcGrandparent = ((PortQnameBinding)grandParent_).getClientServiceConfig();
				if (pcGrandparent == null) {
					addElement(grandParent_, xep.getClientServiceConfig(), xep.getPortQnameBinding_ClientServiceConfig());
					pcGrandparent = ((PortQnameBinding)grandParent_).getClientServiceConfig();
				}
			
				eObject_ = ((ClientServiceConfig)pcGrandparent).getSecurityRequestGeneratorServiceConfig();
				if (eObject_ == null) {
					addElement(pcGrandparent, xep.getSecurityRequestGeneratorServiceConfig(), xep.getClientServiceConfig_SecurityRequestGeneratorServiceConfig());
					eObject_ = ((ClientServiceConfig)pcGrandparent).getSecurityRequestGeneratorServiceConfig();
				}
			
				section_.setEditModel(editModel_, eObject_, xcep.getSecurityToken(), xep.getSecurityRequestGeneratorServiceConfig_SecurityToken());
			}
			return eObject_;
		}
		else
			return null;
	}
	
	/**
	 * Instantiates type through its own package's factory and attaches it to parent via feature,
	 * as an undoable command on the edit model's stack.
	 */
	protected void addElement(EObject parent, EClass type, EStructuralFeature feature) {
		EFactory factory = type.getEPackage().getEFactoryInstance();
		EObject xe = factory.create(type);
		Command command = new CommandAddElement(null, null, parent, feature, xe);
		editModel_.getRootModelResource().setModified(true);
		editModel_.getCommandStack().execute(command);
	}

	/**
	 * Returns true unless the relevant generator config has a property whose name and value both
	 * equal the WAS5 constants. Any exception, such as a container that is not the expected config
	 * type, is printed, and true is returned.
	 */
	protected static boolean isWAS6Config(EObject object) {
		boolean was6Config = true;
		try {
			EList properties = null;
			if (object instanceof SecurityRequestGeneratorServiceConfig)
				properties = ((SecurityRequestGeneratorServiceConfig)object).getProperties();
			else if (object instanceof SecurityResponseConsumerServiceConfig) {
				// Consumer configs carry no marker of their own. The check reads the sibling
				// request-generator config in the same ClientServiceConfig, and the result stays
				// true when that sibling is absent.
				SecurityRequestGeneratorServiceConfig generatorConfig = ((ClientServiceConfig)object.eContainer())
					.getSecurityRequestGeneratorServiceConfig();
				if (generatorConfig != null)
					properties = generatorConfig.getProperties();
			}
			else if (object instanceof SecurityResponseGeneratorServiceConfig)
				properties = ((SecurityResponseGeneratorServiceConfig)object).getProperties();
			else if (object instanceof SecurityRequestConsumerServiceConfig) {
				// Server-side equivalent: the request consumer looks at the response-generator
				// sibling in its ServerServiceConfig.
				SecurityResponseGeneratorServiceConfig generatorConfig = ((ServerServiceConfig)object.eContainer())
					.getSecurityResponseGeneratorServiceConfig();
				if (generatorConfig != null)
					properties = generatorConfig.getProperties();
			}

			// Null here covers a null object, a type not tested above, and a consumer without a
			// generator sibling; all of these keep the default true.
			if (properties != null) {
				// The first matching property decides the result; later properties are not
				// examined.
				for (int i = 0; i < properties.size(); i++) {
					Property property = (Property)properties.get(i);
					if (ATKWASUIConstants.getPropertyWAS5ConfigName().equals(property.getName())
						&& ATKWASUIConstants.getPropertyWAS5ConfigValue().equals(property.getValue())) {
						was6Config = false;
						break;
					}
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
			
		return was6Config;
	}

}
