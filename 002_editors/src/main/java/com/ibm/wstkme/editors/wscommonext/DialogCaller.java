/*
 * Dialog that edits one Caller element of a web service security extension model. A Caller holds a
 * name, a message part chosen from the container's required integrity and confidentiality names, a
 * token type that fills in a URI and local name, and a table of name/value properties.
 * createDialogArea builds the widgets, then init copies an existing Caller into them when one was
 * passed in. On OK a fresh Caller is assembled from the widgets and executed on the edit model's
 * command stack, either replacing the selected Caller or being appended to eObject_'s feature.
 * When no container exists yet, addParent first builds the missing configuration chain under the
 * grandparent and retargets the section table.
 */
package com.ibm.wstkme.editors.wscommonext;

import com.ibm.etools.webservice.atk.ui.command.CommandAddElement;
import com.ibm.etools.webservice.atk.ui.command.CommandSetElement;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.wstkme.editors.wscommonbnd.DialogTableViewerEditor;
import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;
import com.ibm.etools.webservice.wscext.ClientServiceConfig;
import com.ibm.etools.webservice.wscext.PortQnameBinding;
import com.ibm.etools.webservice.wscext.WscextFactory;
import com.ibm.etools.webservice.wscext.WscextPackage;
import com.ibm.etools.webservice.wscommonext.Caller;
import com.ibm.etools.webservice.wscommonext.Property;
import com.ibm.etools.webservice.wscommonext.RequiredConfidentiality;
import com.ibm.etools.webservice.wscommonext.RequiredIntegrity;
import com.ibm.etools.webservice.wscommonext.WscommonextFactory;
import com.ibm.etools.webservice.wscommonext.WscommonextPackage;
import com.ibm.etools.webservice.wsext.PcBinding;
import com.ibm.etools.webservice.wsext.ServerServiceConfig;
import com.ibm.etools.webservice.wsext.WsextFactory;
import com.ibm.etools.webservice.wsext.WsextPackage;
import com.ibm.wstkme.editors.constants.ATKWASUIConstants;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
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
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class DialogCaller extends Dialog implements Listener {
	
	@SuppressWarnings("unused")
	private String INFOPOP_DIALOG_KEY_LOCATOR = "com.ibm.etools.webservice.atk.was.ui.DKEY0001";
	protected Shell shell_;
	protected Text name_;
	/**
	 * Read-only list whose first entry is empty, followed by the required integrity names and then
	 * the required confidentiality names found on eObject_.
	 */
	protected Combo part_;
	/**
	 * The token type is not saved in the Caller itself; only the URI and local name it fills in
	 * are saved.
	 */
	protected Combo type_;
	protected Text uri_;
	protected Text lName_;
	private DialogTableViewerEditor propertyTable_;
	protected EditModel editModel_;
	/**
	 * Container whose feature_ receives the Caller. It may be null at construction, in which case
	 * okPressed fills it through addParent when grandParent_ is set.
	 */
	protected EObject eObject_;
	protected EStructuralFeature feature_;
	/**
	 * Caller being edited, or null to add a new one; okPressed uses it to choose between replace
	 * and add.
	 */
	protected Caller selectedObject_;
	/**
	 * Caller built by the last OK press, whether it was appended or used as a replacement; it
	 * stays null after cancel.
	 */
	protected Caller addedObject_;
	/**
	 * A PcBinding or PortQnameBinding under which addParent builds the container chain; any other
	 * type makes addParent return null.
	 */
	protected EObject grandParent_;
	protected SectionTableViewer section_;
	private EStructuralFeature IntegrityFeature_;
	private EStructuralFeature ConfidentialityFeature_;
	/**
	 * Features read from eObject_ to list message part names. Set both before the dialog opens,
	 * because the part combo is filled only once, in createDialogArea.
	 */
	private EStructuralFeature requiredIntegrityFeature_;
	private EStructuralFeature requiredConfidentialityFeature_;
	private boolean was6Config_;
	
	
	public DialogCaller(Shell shell,EditModel editModel,
				  EObject eObject,
				  EStructuralFeature feature,
				  Caller selectedObject
	) {
		super(shell);
		editModel_ = editModel;
		eObject_ = eObject;
		feature_ = feature;
		selectedObject_ = selectedObject;
		addedObject_ = null;
		// Computed from the initial container only; if addParent later replaces eObject_, this
		// flag keeps its first value.
		was6Config_ = DialogSecurityToken.isWAS6Config(eObject_);		
	}

	public void setIntegrityFeature(EStructuralFeature feature){
		IntegrityFeature_=feature;
	}
	
	public void setConfidentialityFeature(EStructuralFeature feature){
		ConfidentialityFeature_=feature;
	}
	
	public void setRequiredIntegrityFeature(EStructuralFeature requiredIntegrityFeature_) {
		this.requiredIntegrityFeature_ = requiredIntegrityFeature_;
	}

	public void setRequiredConfidentialityFeature(EStructuralFeature requiredConfidentialityFeature_) {
		this.requiredConfidentialityFeature_ = requiredConfidentialityFeature_;
	}

	
	/**
	 * Must be set whenever addParent takes one of its branches, since both branches call
	 * setEditModel on it.
	 */
	public void setSectionTableViewer(SectionTableViewer section) {
		this.section_ = section;
	}

	public void setGrandParent(EObject grandParent) {
		this.grandParent_ = grandParent;
	}

	protected void cancelPressed() {
		setReturnCode(CANCEL);
		super.cancelPressed();
	}
	
	/**
	 * Builds a new Caller instead of editing selectedObject_ in place, so the whole change is a
	 * single command on the edit model's stack.
	 */
	protected void okPressed(){
		int resultNum;
		WsextFactory wsextFactory = WsextFactory.eINSTANCE;
		WsextPackage packageWsext = wsextFactory.getWsextPackage();
		
		WscommonextFactory wscommonextFactory = WscommonextFactory.eINSTANCE;
		WscommonextPackage packageWscommonext = wscommonextFactory.getWscommonextPackage();
		wscommonextFactory = packageWscommonext.getWscommonextFactory();
		
		Caller changedObject = wscommonextFactory.createCaller();
		changedObject.setName(name_.getText());
		changedObject.setPart(part_.getText());
		changedObject.setUri(uri_.getText());
		changedObject.setLocalName(lName_.getText());
		EList newPropertySet = changedObject.getProperties();
		
		// Each table row becomes a Property, with column 0 as the name and column 1 as the value;
		// an empty table yields a Caller with no properties.
		TableItem[] items = propertyTable_.getItems();
		for (int i=0; i < items.length; i++) {
			Property property = wscommonextFactory.createProperty();
			property.setName(items[i].getText(0));
			property.setValue(items[i].getText(1));
			newPropertySet.add(property);
		}
		
		Command cmd;
		// Edit mode: CommandSetElement swaps selectedObject_ for changedObject in eObject_'s
		// feature_.
		if (selectedObject_ != null){
			cmd = new CommandSetElement(null,
											   null,
											   eObject_,
											   feature_,
											   changedObject,
											   selectedObject_
								   );			
		}
		else {
			// addParent must run before the add command is built, because the command captures
			// eObject_. If grandParent_ is neither supported type, eObject_ stays null.
			if (eObject_== null && grandParent_ != null) {
				addParent();
			}
			cmd = new CommandAddElement(null,
											   null,
											   eObject_,
											   feature_,
											   changedObject
								   );
		}
		
		editModel_.getRootModelResource().setModified(true);
		editModel_.getCommandStack().execute(cmd);	
		// This is set in both the add and the replace case, so getAddedObject returns the new
		// instance either way.
		addedObject_ = changedObject;
		// 0 is the value of the dialog's OK return code.
		resultNum = 0;
		setReturnCode(resultNum);
		super.okPressed();
	}
	
	public Caller getAddedObject(){
		return addedObject_;
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(getMessage("%DIALOG_TITLE_AUTH_METHOD"));
	}

	/**
	 * Two-column grid: each label sits in the left column and its input in the right, except the
	 * property composite, which spans both columns.
	 */
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite)super.createDialogArea(parent);

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.verticalSpacing = 5;
		composite.setLayout(layout);
		
		GridData gData = new GridData(GridData.FILL_BOTH);
		gData.widthHint = 500;
		gData.grabExcessVerticalSpace = true;
		gData.grabExcessHorizontalSpace = true;
		composite.setLayoutData(gData);

		WscommonextPackage packageWscommonext = WscommonextFactory.eINSTANCE.getWscommonextPackage();
		ATKWASUIConstants atkWasUiConstants = new ATKWASUIConstants();
		
		// Extension Name
		Label extensionNameLabel = new Label(composite, SWT.WRAP);
		extensionNameLabel.setText(getMessage("%LABEL_EXT_NAME"));
		extensionNameLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		
		name_ = new Text(composite, SWT.BORDER | SWT.WRAP | SWT.SINGLE);
		name_.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		// Token Type
		Label tokenTypeLabel = new Label(composite, SWT.WRAP);
		tokenTypeLabel.setText(getMessage("%LABEL_EXT_TOKEN"));
		tokenTypeLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		
		//select box for message parts
		part_ = new Combo(composite, SWT.BORDER|SWT.READ_ONLY|SWT.DROP_DOWN);
		part_.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// The leading empty entry lets a Caller be saved with no part.
		part_.add("");
		// Integrity names are added first, then confidentiality names; a name present in both
		// lists appears twice.
		String[] requiredIntegrityNames = getRequiredIntegrityNames();
		for(int i = 0; i < requiredIntegrityNames.length; i++) {
			part_.add(requiredIntegrityNames[i]);
		}
		String[] requiredConfidentialityNames = getRequiredConfidentialityNames();
		for(int i = 0; i < requiredConfidentialityNames.length; i++) {
			part_.add(requiredConfidentialityNames[i]);
		}
		
		part_.addListener(SWT.Modify, this);

		// Security Token Type
		Label securityTokenLabel = new Label(composite, SWT.WRAP);
		securityTokenLabel.setText(getMessage("%LABEL_EXT_TYPE"));
		securityTokenLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		
		type_ = new Combo(composite,SWT.BORDER|SWT.READ_ONLY|SWT.DROP_DOWN);
		type_.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		String[] secTokens = atkWasUiConstants.getSecurityTokenNames();
		for(int i = 0; i < secTokens.length; i++) {
			type_.add(secTokens[i]);
		}
		// Maps the chosen token to its URI and local name by index into the parallel name, URI and
		// local-name arrays. The loop stops before the last name, so picking the last entry leaves
		// uri_ and lName_ as typed. For example, with names [A, B, C], choosing B copies uris[1],
		// while choosing C changes nothing. uri_ and lName_ are created further down, but they
		// exist by the time init or the user changes the type.
		type_.addModifyListener(new ModifyListener() {

			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
			 */
			public void modifyText(ModifyEvent event) {
				int index;
				String[] secTokens = atkWasUiConstants.getSecurityTokenNames();
				String[] uri = atkWasUiConstants.getSecurityTokenURIs(was6Config_);
				String[] lName = atkWasUiConstants.getSecurityTokenLocalNames(was6Config_);
				String type = type_.getText();
				if (type != null) {
					for (index = 0; index < secTokens.length - 1; index++) {
						if (type.equals(secTokens[index])) {
							uri_.setText(uri[index]);
							lName_.setText(lName[index]);
							break;
						}	
					}	
				}
			}
			
		});
		
		type_.addListener(SWT.Modify, this);		

		// URI
		Label uriLabel = new Label(composite, SWT.WRAP);
		uriLabel.setText(getMessage("%LABEL_EXT_URI"));
		uriLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		
		uri_ = new Text(composite, SWT.BORDER | SWT.WRAP | SWT.SINGLE);
		uri_.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		// Local Name

		Label localNameLabel = new Label(composite, SWT.WRAP);
		localNameLabel.setText(getMessage("%LABEL_EXT_LOCALNAME"));
		localNameLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		
		lName_ = new Text(composite, SWT.BORDER | SWT.WRAP | SWT.SINGLE);
		lName_.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		// Property name-value pair

		Composite compProperties = new Composite(composite, SWT.NONE);

		GridLayout labelProperty = new GridLayout();
		compProperties.setLayout(labelProperty);
		
		GridData dataProperty = new GridData(GridData.FILL_BOTH);
		dataProperty.horizontalSpan = 2;
		compProperties.setLayoutData(dataProperty);
		
		Label propertyLabel = new Label(compProperties,SWT.WRAP);
		propertyLabel.setText(getMessage("%LABEL_PROPERTY"));
		propertyLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));

		String propertyNameLabel = getMessage("%LABEL_TABLE_NAME");
		String propertyValueLabel = getMessage("%LABEL_TABLE_VALUE");
		
		// Column headings, model features and default values are parallel arrays with one entry
		// per column: the name column first, then the value column.
		String[] label = { propertyNameLabel, propertyValueLabel };
		EStructuralFeature[] features = { packageWscommonext.getProperty_Name(), packageWscommonext.getProperty_Value() };
		String[] defaultvalues = {atkWasUiConstants.defaultName(),
				                  atkWasUiConstants.defaultValue()};
		
		propertyTable_ = new DialogTableViewerEditor(compProperties,
														label,
													  	packageWscommonext.getProperty(),
													  	features,
													  	defaultvalues
									   	);

		// Tab order follows the visual order, with the property table reached last.
		composite.setTabList(new Control[]{name_, part_, type_, uri_, lName_, compProperties});
		
		// init needs every widget to exist already, because filling type_ can trigger the listener
		// that writes uri_ and lName_.
		init();

		return composite;
	}
	
	/**
	 * Collects the names of RequiredIntegrity objects held in eObject_'s
	 * requiredIntegrityFeature_, whether the feature holds a list or a single value, and skips
	 * objects of other types. With no container or no feature set it returns an empty array, which
	 * leaves only the blank part choice.
	 */
	private String[] getRequiredIntegrityNames() {
		String[] names;
		if (eObject_ != null && requiredIntegrityFeature_ != null) {
			Vector vector = new Vector();
			Object obj = eObject_.eGet(requiredIntegrityFeature_);
			if (obj instanceof EList) {
				Iterator iterator = ((EList)obj).iterator();
				while(iterator.hasNext()) {
					obj = iterator.next();
					if (obj instanceof RequiredIntegrity) {
						vector.add(((RequiredIntegrity)obj).getName());
					}
				}
			} else if (obj instanceof RequiredIntegrity) {
				vector.add(((RequiredIntegrity)obj).getName());
			}
			names = new String[vector.size()];
			vector.copyInto(names);
		} else {
			names = new String[0];
		}
		return names;
	}
	
	/**
	 * Works like getRequiredIntegrityNames, but for RequiredConfidentiality objects under
	 * requiredConfidentialityFeature_.
	 */
	private String[] getRequiredConfidentialityNames() {
		String[] names;
		if (eObject_ != null && requiredConfidentialityFeature_ != null) {
			Vector vector = new Vector();
			Object obj = eObject_.eGet(requiredConfidentialityFeature_);
			if (obj instanceof EList) {
				Iterator iterator = ((EList)obj).iterator();
				while(iterator.hasNext()) {
					obj = iterator.next();
					if (obj instanceof RequiredConfidentiality) {
						vector.add(((RequiredConfidentiality)obj).getName());
					}
				}
			} else if (obj instanceof RequiredConfidentiality) {
				vector.add(((RequiredConfidentiality)obj).getName());
			}
			names = new String[vector.size()];
			vector.copyInto(names);
		} else {
			names = new String[0];
		}	
		return names;
	}
	
	public void handleEvent(Event e){
	}
	
	private void verifyKeyStoreSettings() {
		// Dialog not completely initialized yet
		if (getButton(IDialogConstants.OK_ID) == null)
			return;
	}

	/**
	 * Fills the widgets from selectedObject_ in edit mode. For a new Caller every field stays
	 * blank and no token type is preselected.
	 */
	private void init(){
		if (selectedObject_ != null){ 
			String str;

			str = selectedObject_.getName();
			setText(name_, str);
			
			str = selectedObject_.getPart();
			setComboText(part_, str);
			
			str = selectedObject_.getUri();
			setText(uri_, str);

			String uri = str;
			str = selectedObject_.getLocalName();
			setText(lName_, str);
			String localName = str;
			ATKWASUIConstants atkWasUiConstants = new ATKWASUIConstants();
			String[] secTokens = atkWasUiConstants.getSecurityTokenNames();
			String[] uris = atkWasUiConstants.getSecurityTokenURIs(was6Config_);
			String[] localNames = atkWasUiConstants.getSecurityTokenLocalNames(was6Config_);
			// The token type is not stored, so it is recovered by finding the index whose URI and
			// local name both equal the stored pair.
			int index;
			boolean matched = false;
			// Uses the same bound as the type listener, so the last name is never matched and
			// serves as the fallback. For example, a stored pair found in no table entry selects
			// the last name while uri_ and lName_ keep the stored values.
			for (index = 0; index < secTokens.length - 1; index++) {
				if (uris[index].equals(uri) && localNames[index].equals(localName)) {
					setComboText(type_, secTokens[index]);
					matched = true;
					break;
				}
			}
			if (!matched) {
				// no known token matches, so select the last entry
				setComboText(type_, secTokens[secTokens.length - 1]);
			}		
			

			// Properties are copied into table rows; okPressed later rebuilds Property objects
			// from these rows rather than reusing the originals.
			Iterator iterator = selectedObject_.getProperties().iterator();
			while(iterator.hasNext()){
				Property property = (Property)iterator.next();
				String nameValue = property.getName();
				String valueValue = property.getValue();
				propertyTable_.addItem(new Object[]{nameValue,valueValue});
			}
			propertyTable_.refresh();
		}
	}

	/**
	 * SWT text setters reject null, so a missing model value is shown as an empty string.
	 */
	private void setText(Text textField, String str) {
		if (str != null) textField.setText(str); else textField.setText("");
	}
	
	private void setComboText(Combo comboField, String str) {
		if (str != null) comboField.setText(str); else comboField.setText("");
	}

	protected String getMessage(String key) {
		return ATKWASUIPlugin.getMessage(key);
	}
	
	/**
	 * Makes sure the container for Caller elements exists under grandParent_, creating each
	 * missing level with its own add command and re-reading it afterwards. For a PcBinding the
	 * chain is ServerServiceConfig then SecurityRequestConsumerServiceConfig; for a
	 * PortQnameBinding it is ClientServiceConfig then SecurityResponseConsumerServiceConfig. It
	 * sets eObject_, points section_ at the container's Caller feature and returns the container,
	 * or null for any other grandparent. feature_ is not changed here, so it must already be the
	 * Caller feature of that container.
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
				addElement(grandParent_,
						   wsextPackage.getServerServiceConfig(),
						   wsextPackage.getPcBinding_ServerServiceConfig());
				serverServiceConfig = pcBinding.getServerServiceConfig();
			}
			
			eObject_ = serverServiceConfig.getSecurityRequestConsumerServiceConfig();
			if (eObject_ == null) {
				addElement(serverServiceConfig,
						   wsextPackage.getSecurityRequestConsumerServiceConfig(),
						   wsextPackage.getServerServiceConfig_SecurityRequestConsumerServiceConfig());
				eObject_ = serverServiceConfig.getSecurityRequestConsumerServiceConfig();
			}

			// section_ must be set by now; retargeting it lets the table show the Callers of the
			// newly reached container.
			section_.setEditModel(editModel_, eObject_, wscommonextPackage.getCaller(), wsextPackage.getSecurityRequestConsumerServiceConfig_Caller());
			eObject = eObject_;

		} else if (grandParent_ instanceof PortQnameBinding) {
			WscextPackage wscextPackage = WscextFactory.eINSTANCE.getWscextPackage();
			WscommonextPackage wscommonextPackage = WscommonextFactory.eINSTANCE.getWscommonextPackage();
			WscommonextFactory wscommonextFactory = wscommonextPackage.getWscommonextFactory();
			
			PortQnameBinding pqb = (PortQnameBinding)grandParent_;
			ClientServiceConfig csc = pqb.getClientServiceConfig();
			if (csc == null) {
				addElement(grandParent_,
						   wscextPackage.getClientServiceConfig(),
						   wscextPackage.getPortQnameBinding_ClientServiceConfig());
				csc = pqb.getClientServiceConfig();
			}
			
			eObject_ = csc.getSecurityResponseConsumerServiceConfig();
			if (eObject_ == null) {
				addElement(csc,
						   wscextPackage.getSecurityResponseConsumerServiceConfig(),
						   wscextPackage.getClientServiceConfig_SecurityResponseConsumerServiceConfig());
				eObject_ = csc.getSecurityResponseConsumerServiceConfig();
			}

			section_.setEditModel(editModel_, eObject_, wscommonextPackage.getCaller(), wscextPackage.getSecurityResponseConsumerServiceConfig_Caller());
			eObject = eObject_;

		}
		return eObject;
	}
	
	/**
	 * Creates an empty instance of eClass through its own package's factory and adds it to
	 * eFeature of eObject as a separate command on the stack, marking the resource modified first.
	 */
	protected void addElement(EObject eObject,
							  EClass eClass,
							  EStructuralFeature eFeature) {
		
		EFactory eFactory = eClass.getEPackage().getEFactoryInstance();
		EObject elem = eFactory.create(eClass);
		Command command = new CommandAddElement(null, null, eObject, eFeature, elem);
		editModel_.getRootModelResource().setModified(true);
		editModel_.getCommandStack().execute(command);
	}
	
}
