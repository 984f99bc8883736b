/*
 * A modal JFace dialog that creates a key locator or edits an existing one. It has fields for the
 * locator name and class, an optional key store with a key table, and a property table. When the
 * dialog is opened on an existing KeyLocator, init copies its values into the widgets. On OK,
 * okPressed builds a new KeyLocator from the widget contents and executes a command on the edit
 * model's command stack: it replaces the old locator in the given feature of eObject_, or adds the
 * new one when there is no old locator. While the key store box is checked, the OK button stays
 * disabled until store pass, path and type are all non-empty.
 */
package com.ibm.wstkme.editors.wscommonbnd;

import com.ibm.etools.webservice.atk.ui.command.CommandAddElement;
import com.ibm.etools.webservice.atk.ui.command.CommandSetElement;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;
import com.ibm.etools.webservice.wscommonbnd.Key;
import com.ibm.etools.webservice.wscommonbnd.KeyLocator;
import com.ibm.etools.webservice.wscommonbnd.KeyStore;
import com.ibm.etools.webservice.wscommonbnd.Property;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndFactory;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;
import com.ibm.wstkme.editors.constants.ATKWASUIConstants;

import java.util.Iterator;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

public class DialogKeyLocator extends Dialog implements Listener {

	private String INFOPOP_DIALOG_KEY_LOCATOR =
		"com.ibm.etools.webservice.atk.was.ui" + "." + "DKEY0001";

	private Shell shell_;

	private Label keyStoreStorePassLabel_;
	private Label keyStorePathLabel_;
	private Label keyStoreTypeLabel_;

	private Button useKeyStore_;
	private Text keyLocatorName_;
	private CCombo keyLocatorClassName_;
	private Text keyStoreStorePass_;
	private Text keyStorePath_;
	private Combo keyStoreType_;
	private DialogTableViewerEditor keyTable_;
	private DialogTableViewerEditor propertyTable_;

	private EditModel editModel_;
	private EObject eObject_;
	private EStructuralFeature feature_;
	/**
	 * The locator being edited, or null when the dialog creates a new one; it decides whether init
	 * copies values in and whether okPressed issues a set or an add command.
	 */
	private KeyLocator keyLocator_;
	/**
	 * Stays null when the dialog is cancelled; after OK it holds the newly built KeyLocator, in
	 * the replace case as well as the add case.
	 */
	private Object addedObject_;
	
	public DialogKeyLocator(
		Shell shell, 
		EditModel editModel, 
		EObject eObject,
		EStructuralFeature feature,
		KeyLocator keyLocator)
	{
		// No widgets are built here; they come from createDialogArea when the dialog opens, so
		// every widget field is null until then.
		super(shell);

		editModel_ = editModel;	
		eObject_ = eObject;
		feature_ = feature;
		keyLocator_ = keyLocator;
		addedObject_ = null;
	}


	// this method is called when user press Cancel button
	protected void cancelPressed()
	{
		// Cancel executes no command and leaves addedObject_ null, so the model is left as it was.
		setReturnCode(IDialogConstants.CANCEL_ID);
		super.cancelPressed();
	}


	// this method is called when user press OK button
	protected void okPressed()
	{                
		WscommonbndFactory oFactory = WscommonbndFactory.eINSTANCE;

		// create KeyLocator and set its name and classname
		KeyLocator keyLocator = oFactory.createKeyLocator();
		keyLocator.setName(keyLocatorName_.getText());
		keyLocator.setClassname(keyLocatorClassName_.getText());

		// The key store and keys are written only when the box is checked; if it is unchecked, any
		// rows in the key table are dropped, so an edited locator loses its key store and keys.
		if (useKeyStore_.getSelection()) {

			// create KeyStore object and set its storepass, path and type
			KeyStore keyStore = oFactory.createKeyStore();
			keyStore.setStorepass(keyStoreStorePass_.getText());
			keyStore.setPath(keyStorePath_.getText());
			keyStore.setType(keyStoreType_.getText());
			keyLocator.setKeyStore(keyStore);

			// create Keys objects and set its respectives values
			EList keys = keyLocator.getKeys();
			// Cell indices 0, 1 and 2 follow the alias, keypass and name order of keyColumn in
			// createDialogArea; change both places together.
			TableItem[] items = keyTable_.getItems();
			for (int i=0;i<items.length;i++) {
				Key key = oFactory.createKey();
				key.setAlias(items[i].getText(0));
				key.setKeypass(items[i].getText(1));
				key.setName(items[i].getText(2));
				keys.add(key);
			}
		}

		// create property objects and set its respectives values
		EList properties = keyLocator.getProperties();
		// Properties are saved whether or not the key store box is checked.
		TableItem[] items = propertyTable_.getItems();
		for (int i=0;i<items.length;i++) {
			Property property = oFactory.createProperty();
			property.setName(items[i].getText(0));
			property.setValue(items[i].getText(1));
			properties.add(property);
		}

		Object cmd = null;
		if (keyLocator_ != null) {
			// Editing case: the command gets both the new locator and the old keyLocator_, which
			// it is to replace; the add case below passes only the new one.
			cmd = new CommandSetElement(null, null, eObject_, feature_, keyLocator, keyLocator_);
		}
		else {
			cmd = new CommandAddElement(null,null,eObject_, feature_, keyLocator);
		}
		
		// Recorded before the command runs, so getAddedObject returns the same instance that the
		// command puts into the model.
		addedObject_ = keyLocator;
	
		// dirty model
		editModel_.getRootModelResource().setModified(true);

		editModel_.getCommandStack().execute((Command)cmd);

		setReturnCode(IDialogConstants.OK_ID);
		// The base okPressed closes the dialog; the return code was set just before it.
		super.okPressed();
	}
	
	public Object getAddedObject()
	{
		return addedObject_;
	}


	protected void configureShell(Shell shell) {
		super.configureShell(shell);

		// Set the dialog title
		shell.setText(getMessage("%DIALOG_TITLE_KEY_LOCATOR"));
	}

	// Validates the initial key store settings once the OK button exists.
	protected void createButtonsForButtonBar(Composite parent) {
		// In JFace the dialog area is created before the button bar, so the earlier checks return
		// early on a null OK button; this is the first call that can set the button's state.
		super.createButtonsForButtonBar(parent);
		verifyKeyStoreSettings();
	}



	protected Control createDialogArea(Composite parent)
	{   
		Composite composite = (Composite) super.createDialogArea(parent);

		// Set the layout data for the dialog
		GridLayout layout = new GridLayout();
		// Two columns: a label on the left and its input on the right. The checkbox and the two
		// table containers span both columns.
		layout.numColumns = 2;
		layout.verticalSpacing = 5;
		composite.setLayout(layout);
		GridData data = new GridData( GridData.FILL_BOTH);
		data.grabExcessVerticalSpace = true;
		data.grabExcessHorizontalSpace = true;
		composite.setLayoutData(data);

		WscommonbndPackage oPackage = WscommonbndFactory.eINSTANCE.getWscommonbndPackage();
		ATKWASUIConstants oConstants = new ATKWASUIConstants();

		Label keyLocatorNameLabel = new Label(composite, SWT.WRAP);
		keyLocatorNameLabel.setText(getMessage("%LABEL_KEY_LOCATOR_NAME"));
		keyLocatorNameLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));

		keyLocatorName_ = new Text(composite, SWT.BORDER | SWT.WRAP | SWT.SINGLE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		keyLocatorName_.setLayoutData(data);


		Label keyLocatorClassNameLabel = new Label(composite, SWT.WRAP);
		keyLocatorClassNameLabel.setText(getMessage("%LABEL_KEY_LOCATOR_CLASS_NAME"));
		keyLocatorClassNameLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));

		keyLocatorClassName_ = new CCombo(composite, SWT.BORDER | SWT.WRAP | SWT.SINGLE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		keyLocatorClassName_.setLayoutData(data);
		String[] keyLocatorClassNames = oConstants.getKeyLocatorClassNames();
		for (int i=0;i<keyLocatorClassNames.length; i++) {
			keyLocatorClassName_.add(keyLocatorClassNames[i]);
		}
		// Selects the first known class name as the default for a new locator; init overwrites it
		// with the stored class name. The CCombo has no READ_ONLY flag, so other names can be
		// typed in.
		keyLocatorClassName_.select(0);

		useKeyStore_ = new Button(composite, SWT.CHECK);
		useKeyStore_.setText(getMessage("%LABEL_USE_KEY_STORE"));
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.horizontalSpan = 2;
		useKeyStore_.setLayoutData(data);
		useKeyStore_.setSelection(false);
		// This listener re-runs OK validation through handleEvent; the selection listener added
		// next enables or disables the key store widgets. Both fire on every toggle.
		useKeyStore_.addListener(SWT.Selection, this);
		useKeyStore_.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent source) { }
			public void widgetSelected(SelectionEvent source) {
				enableKeyStore(useKeyStore_.getSelection());
			}
		});

		// key store properties
		keyStoreStorePassLabel_ = new Label(composite, SWT.WRAP);
		keyStoreStorePassLabel_.setText(getMessage("%LABEL_KEY_STORE_STORE_PASS"));
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.horizontalIndent = 10;
		keyStoreStorePassLabel_.setLayoutData(data);

		keyStoreStorePass_ = new Text(composite, SWT.BORDER | SWT.WRAP | SWT.SINGLE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		keyStoreStorePass_.setLayoutData(data);
		// Every edit of pass, path or type re-runs validation, so the OK button follows the text
		// as it is typed.
		keyStoreStorePass_.addListener(SWT.Modify, this);

		keyStorePathLabel_ = new Label(composite, SWT.WRAP);
		keyStorePathLabel_.setText(getMessage("%LABEL_KEY_STORE_PATH"));
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.horizontalIndent = 10;
		keyStorePathLabel_.setLayoutData(data);

		keyStorePath_ = new Text(composite, SWT.BORDER | SWT.WRAP | SWT.SINGLE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		keyStorePath_.setLayoutData(data);
		keyStorePath_.addListener(SWT.Modify, this);

		keyStoreTypeLabel_ = new Label(composite, SWT.WRAP);
		keyStoreTypeLabel_.setText(getMessage("%LABEL_KEY_STORE_TYPE"));
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.horizontalIndent = 10;
		keyStoreTypeLabel_.setLayoutData(data);

		// Read-only, and nothing is selected initially. For a new locator the type text therefore
		// starts empty, and checking the box disables OK until a type is picked.
		keyStoreType_ = new Combo(composite, SWT.BORDER | SWT.SINGLE | SWT.READ_ONLY);
		data = new GridData(GridData.FILL_HORIZONTAL);
		keyStoreType_.setLayoutData(data);
		String keyStoreTypes[] = oConstants.getKeyStoreTypes();
		for (int i=0; i < keyStoreTypes.length; i++) {
			keyStoreType_.add(keyStoreTypes[i]);
		}
		keyStoreType_.addListener(SWT.Modify, this);


		// Set the keys information
		Composite keysParent = new Composite(composite, SWT.NONE);
		keysParent.setLayout(new GridLayout());
		data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 2;
		keysParent.setLayoutData(data);
		
		Label keyLabel = new Label(keysParent, SWT.WRAP);
		keyLabel.setText(getMessage("%LABEL_KEY"));
		keyLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));

		// Three parallel arrays: index i holds the header, the Key feature and the default value
		// of table column i.
		String[] keyColumn = new String[3];
		EStructuralFeature[] keyFeature = new EStructuralFeature[3];
		String[] keyDefault = new String[3];

		keyColumn[0] = getMessage("%LABEL_TABLE_KEY_ALIAS");
		keyFeature[0] = oPackage.getKey_Alias();
		keyDefault[0] = oConstants.defaultKeyAlias();

		keyColumn[1] = getMessage("%LABEL_TABLE_KEY_KEY_PASS");
		keyFeature[1] = oPackage.getKey_Keypass();
		keyDefault[1] = oConstants.defaultKeyKeypass();

		keyColumn[2] = getMessage("%LABEL_TABLE_KEY_NAME");
		keyFeature[2] = oPackage.getKey_Name();
		keyDefault[2] = oConstants.defaultKeyName();

		keyTable_ = new DialogTableViewerEditor(
			keysParent, 
			keyColumn, 
			oPackage.getKey(), 
			keyFeature,
			keyDefault);

        // Set the property container information
        Composite propertiesParent = new Composite(composite, SWT.NONE);
        propertiesParent.setLayout(new GridLayout());
        data = new GridData(GridData.FILL_BOTH);
        data.horizontalSpan = 2;
        propertiesParent.setLayoutData(data);

		// Set the property information  
		Label propertyList = new Label(propertiesParent, SWT.WRAP);
		propertyList.setText(getMessage("%LABEL_PROPERTY"));
		propertyList.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));

		String[] column = new String[2];
		EStructuralFeature[] feature = new EStructuralFeature[2];
		String[] defaultvalue = new String[2];

		column[0] = getMessage("%LABEL_TABLE_NAME");
		feature[0] = oPackage.getProperty_Name();
		defaultvalue[0] = oConstants.defaultName();

		column[1] = getMessage("%LABEL_TABLE_VALUE");
		feature[1] = oPackage.getProperty_Value();
		defaultvalue[1] = oConstants.defaultValue();

		propertyTable_ = new DialogTableViewerEditor(
				propertiesParent, 
				column, 
				oPackage.getProperty(), 
				feature,
				defaultvalue);

		// Tab order starts at the checkbox rather than the name field; each table container is a
		// single tab stop.
		Control tabList[] = new Control[8];
		tabList[0] = useKeyStore_;
		tabList[1] = keyLocatorName_;
		tabList[2] = keyLocatorClassName_;
		tabList[3] = keyStoreStorePass_;
		tabList[4] = keyStorePath_;
		tabList[5] = keyStoreType_;
		tabList[6] = keysParent;
		tabList[7] = propertiesParent;
		composite.setTabList(tabList);

		// Copy-in existing keylocator values
		init();
		refresh();

		// Return the control
		return composite;
	}


	public void handleEvent(Event e)  {
		Widget w = e.widget;

		// Only the checkbox (Selection) and the three key store inputs (Modify) are registered
		// with this listener; events from any other widget are ignored.
		if ((useKeyStore_ == w) ||
			(keyStoreStorePass_ == w) ||
			(keyStorePath_ == w) ||
			(keyStoreType_ == w))
		{
			verifyKeyStoreSettings();
		}
	}

	// this method checks to see if use key store has been checked
	// if so, check to see that password, path, and store type
	// have been entered.
	// This method enables/disables the ok button accordingly.
	private void verifyKeyStoreSettings() {
		boolean enable = false;
		Button okButton = getButton(IDialogConstants.OK_ID);
		if (okButton == null) {
			return;
		}
		
		// Example: box checked, pass "a", path "b", type "" gives enable false, so OK is disabled.
		// With the box unchecked, OK is enabled whatever the fields hold.
		if (useKeyStore_.getSelection()) {
			String pwd = keyStoreStorePass_.getText();
			String path = keyStorePath_.getText();
			String type = keyStoreType_.getText();
			if ((pwd != null) && (pwd.length() != 0) &&
				(path != null) && (path.length() != 0) &&
				(type != null) && (type.length() != 0)) 
			{
				enable = true;
			}
			
			okButton.setEnabled(enable);
		}
		else {
			okButton.setEnabled(true);
		}
	}

	private void refresh()
	{
		enableKeyStore(useKeyStore_.getSelection());
	}

	private void enableKeyStore(boolean enable)
	{
		keyStoreStorePassLabel_.setEnabled(enable);
		keyStorePathLabel_.setEnabled(enable);
		keyStoreTypeLabel_.setEnabled(enable);
		keyStoreStorePass_.setEnabled(enable);
		keyStorePath_.setEnabled(enable);
		keyStoreType_.setEnabled(enable);
		// The property table is not touched here; it stays enabled in both states.
		keyTable_.setEnabled(enable);
	}

	private void init() 
	{
		if (keyLocator_ == null) {
			return;
		}

		// Key locator name & class name
		setText(keyLocatorName_, keyLocator_.getName());
		setCComboText(keyLocatorClassName_, keyLocator_.getClassname());

		KeyStore keyStore = keyLocator_.getKeyStore();
		EList keys = keyLocator_.getKeys();

		// The box is checked if the locator has a key store or at least one key. With keys but no
		// key store, pass, path and type stay empty, so OK starts disabled until they are filled.
		if ((keyStore != null) || 
			((keys != null) && (keys.size() > 0)))
		{
			useKeyStore_.setSelection(true);
			enableKeyStore(true);
			if (keyStore != null) {
				setText(keyStoreStorePass_, keyStore.getStorepass());
				setText(keyStorePath_, keyStore.getPath());
				setText(keyStoreType_, keyStore.getType());
			}
			for (Iterator iter = keys.iterator(); iter.hasNext();) {
				Key key = (Key) iter.next();
				keyTable_.addItem(new Object[] { 
					key.getAlias(), 
					key.getKeypass(), 
					key.getName() } );
			}
			// Refreshes the viewer so that the rows added above are shown.
			keyTable_.refresh();
		}
		else {
			useKeyStore_.setSelection(false);
		}

		// Copy-in properties
		for (Iterator iter = keyLocator_.getProperties().iterator(); iter.hasNext();) {
			Property property = (Property) iter.next();
				// Properties are copied in whatever the key store state is, matching okPressed,
				// which always writes them back.
				propertyTable_.addItem(new Object[] { property.getName(), property.getValue() } );  
		}
		propertyTable_.refresh();
	}


	// General utility to set text for a Text input control.
	private void setText(Text control, String text)
	{
		// A null model value becomes an empty string, and verifyKeyStoreSettings then counts that
		// field as missing.
		if (text != null) {
			control.setText(text);
		} else {
			control.setText("");
		}
	}

	// General utility to set text for a Combo input control.
	private void setText(Combo control, String text)
	{
		if (text != null) {
			control.setText(text);
		} else {
			control.setText("");
		}
	}

	// General utility to set text for a CCombo input control.
	private void setCComboText(CCombo control, String text)
	{
		if (text != null) {
			control.setText(text);
		} else {
			control.setText("");
		}
	}

	// Load resource bundle value
	protected String getMessage(String key)
	{
		// The lookup goes through the plugin's static getMessage with the key as given, percent
		// sign included.
		return ATKWASUIPlugin.getMessage(key);		
	}

}
