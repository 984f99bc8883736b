/*
 * Builds a dialog that creates or edits one token generator in a web service security binding
 * model. The caller passes the owning object, the feature that holds the generator and, when
 * editing, the existing generator, then calls setExtRefObject before the dialog area is built,
 * because the reference part list and the value type arrays depend on it. createDialogArea builds
 * the widgets, init copies an existing generator into them and refresh sets which groups are
 * enabled. okPressed builds a fresh TokenGenerator from the widgets and runs a set or add command
 * on the edit model's command stack, while the static helpers find the matching extension service
 * config.
 */
package com.ibm.wstkme.editors.wscommonbnd;

import com.ibm.etools.webservice.atk.ui.command.CommandAddElement;
import com.ibm.etools.webservice.atk.ui.command.CommandSetElement;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;
import com.ibm.etools.webservice.wsbnd.PCBinding;
import com.ibm.etools.webservice.wsbnd.SecurityRequestConsumerBindingConfig;
import com.ibm.etools.webservice.wsbnd.SecurityResponseGeneratorBindingConfig;
import com.ibm.etools.webservice.wsbnd.WSDescBinding;
import com.ibm.etools.webservice.wscbnd.BasicAuth;
import com.ibm.etools.webservice.wscbnd.PortQnameBinding;
import com.ibm.etools.webservice.wscbnd.SecurityRequestGeneratorBindingConfig;
import com.ibm.etools.webservice.wscbnd.SecurityResponseConsumerBindingConfig;
import com.ibm.etools.webservice.wscbnd.ServiceRef;
import com.ibm.etools.webservice.wscbnd.WscbndFactory;
import com.ibm.etools.webservice.wscext.ClientServiceConfig;
import com.ibm.etools.webservice.wscext.SecurityRequestGeneratorServiceConfig;
import com.ibm.etools.webservice.wscext.WsClientExtension;
import com.ibm.etools.webservice.wscommonbnd.CallbackHandler;
import com.ibm.etools.webservice.wscommonbnd.Key;
import com.ibm.etools.webservice.wscommonbnd.KeyStore;
import com.ibm.etools.webservice.wscommonbnd.PartReference;
import com.ibm.etools.webservice.wscommonbnd.Property;
import com.ibm.etools.webservice.wscommonbnd.TokenGenerator;
import com.ibm.etools.webservice.wscommonbnd.ValueType;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndFactory;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;
import com.ibm.etools.webservice.wscommonext.SecurityToken;
import com.ibm.etools.webservice.wsext.PcBinding;
import com.ibm.etools.webservice.wsext.SecurityResponseGeneratorServiceConfig;
import com.ibm.etools.webservice.wsext.ServerServiceConfig;
import com.ibm.etools.webservice.wsext.WsDescExt;
import com.ibm.etools.webservice.wsext.WsExtension;
import com.ibm.wstkme.editors.constants.ATKWASUIConstants;

import java.util.Iterator;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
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

/**
 * Listens for selection and modify events through handleEvent, which reacts only to the key store
 * widgets by checking again whether OK may be enabled.
 */
public class DialogTokenGenerator extends Dialog implements Listener {
    private String INFOPOP_DIALOG_TOKEN_GENERATOR =
        "com.ibm.etools.webservice.atk.was.ui.DKEY0001";
    private Shell shell_;

    // widgets
    private Text tokenGeneratorName_;
    /**
     * Editable combo filled with the known generator class names; the user may also type a class
     * that is not in the list.
     */
    private CCombo tokenGeneratorClassName_;
    /**
     * Read-only list of the security token names found in the matching extension service config,
     * with an empty first entry that means no part.
     */
    private Combo referencePart_;
    private Button useValueType_;
    private Label valueTypeNameLabel_;
    private Label valueTypeLocalNameLabel_;
    private Label valueTypeUriLabel_;
    /**
     * Read-only list of value type names; choosing any name except the last fills the local name
     * and URI fields.
     */
    private Combo valueTypeName_;
    private Text valueTypeLocalName_;
    private Text valueTypeUri_;
    private CCombo callbackHandlerClassname_;
    private Text userid_;
    private Text password_;
    private Button useKeyStore_;
    private Label keyStoreStorePassLabel_;
    private Label keyStorePathLabel_;
    private Label keyStoreTypeLabel_;
    private Text keyStoreStorePass_;
    private Text keyStorePath_;
    private Combo keyStoreType_;
    /**
     * Rows of alias, key pass and name in that column order, which okPressed reads back by index
     * 0, 1 and 2.
     */
    private DialogTableViewerEditor keyTable_;
    /**
     * Name and value rows that okPressed writes to the callback handler's properties.
     */
    private DialogTableViewerEditor callbackPropertyTable_;
    /**
     * Name and value rows that okPressed writes to the token generator's own properties.
     */
    private DialogTableViewerEditor propertyTable_;

    /**
     * Supplies the root resource that okPressed marks modified and the command stack it executes
     * on.
     */
    private EditModel editModel_;
    /**
     * Object that owns the token generator feature; it is also passed as the binding config to the
     * service config lookups.
     */
    private EObject eObject_;
    /**
     * Feature of eObject_ that the add or set command writes the new token generator into.
     */
    private EStructuralFeature feature_;
    /**
     * Existing generator being edited, or null when adding; this decides both what init loads and
     * which command okPressed builds.
     */
    private TokenGenerator tokenGenerator_;
    /**
     * Null until OK is pressed, then the newly built TokenGenerator.
     */
    private Object addedObject_;
    /**
     * Extension root, client or server side, used to find the service config; while null the
     * reference part list holds only the empty entry.
     */
    private EObject extObject_;
    /**
     * Result of isWAS6Config once setExtRefObject runs, false before that; it selects which local
     * name and URI arrays the value type lookups use.
     */
    private boolean was6Config_;

    /**
     * Only stores its arguments; no widget exists until the dialog area is created.
     */
    public DialogTokenGenerator(
        Shell shell,
        EditModel editModel,
        EObject eObject,
        EStructuralFeature feature,
        TokenGenerator tokenGenerator) {
        super(shell);
        editModel_ = editModel;
        eObject_ = eObject;
        feature_ = feature;
        tokenGenerator_ = tokenGenerator;
        addedObject_ = null;
    }

    /**
     * Must run before createDialogArea: getSecurityTokens reads extObject_, and the value type
     * listener and init read was6Config_, which is computed here with eObject_ as the binding
     * config.
     */
    public void setExtRefObject(EObject extRefObject) {
        extObject_ = extRefObject;
        was6Config_ = isWAS6Config(extObject_, eObject_);
    }

    /**
     * Cancelling builds no generator and runs no command, so getAddedObject keeps returning null.
     */
    protected void cancelPressed() {
        setReturnCode(CANCEL);
        super.cancelPressed();
    }

    /**
     * Builds a brand new TokenGenerator from the widgets instead of changing the edited one, so
     * the model changes only through the command executed below.
     */
    protected void okPressed() {
        // create new TokenGenerator
        WscommonbndFactory factory = WscommonbndFactory.eINSTANCE;
        TokenGenerator newToken = factory.createTokenGenerator();
        newToken.setName(tokenGeneratorName_.getText());
        newToken.setClassname(tokenGeneratorClassName_.getText());

        // A PartReference is always attached; its part is set only for a non-empty entry, so the
        // empty first item yields a reference with no part.
        PartReference partReference = factory.createPartReference();
        String referencePart = referencePart_.getText();
        if (referencePart != null && referencePart.length() > 0) {
            partReference.setPart(referencePart);
        }
        newToken.setPartReference(partReference);

        // Value type fields are copied only while the checkbox is on; otherwise the new token has
        // no value type, even if the disabled fields still hold text.
        if (useValueType_.getSelection()) {
            ValueType valueType = factory.createValueType();
            valueType.setLocalName(valueTypeLocalName_.getText());
            valueType.setUri(valueTypeUri_.getText());
            valueType.setName(valueTypeName_.getText());
            newToken.setValueType(valueType);
        }

        String callBackClassName = callbackHandlerClassname_.getText();
        TableItem[] callBackProperties = callbackPropertyTable_.getItems();
        // A callback handler is created when there is a class name, at least one callback property
        // row, or the key store checkbox is on. Example: an empty class name, no property rows and
        // the key store off create no handler, so any user id and password typed are not stored.
        if (((callBackClassName != null) && (callBackClassName.length() != 0))
            || callBackProperties.length > 0
                || useKeyStore_.getSelection()) {
            CallbackHandler callbackHandler = factory.createCallbackHandler();
            callbackHandler.setClassname(callbackHandlerClassname_.getText());
            newToken.setCallbackHandler(callbackHandler);
            
            // BasicAuth is attached whenever a handler exists; user id and password are set only
            // when non-empty, so blank fields leave those attributes unset.
            BasicAuth basicAuth = 
                WscbndFactory.eINSTANCE.createBasicAuth();
            String userId = userid_.getText();
            if (userId != null && userId.length() > 0) {
                basicAuth.setUserid(userId);
            }
            String password = password_.getText();
            if (password != null && password.length() > 0) {
                basicAuth.setPassword(password);
            }
            callbackHandler.setBasicAuth(basicAuth);
            
            // Keys are collected only with the key store on; rows left in the key table are
            // dropped otherwise.
            if (useKeyStore_.getSelection()) {
                KeyStore keyStore = factory.createKeyStore();
                keyStore.setStorepass(keyStoreStorePass_.getText());
                keyStore.setPath(keyStorePath_.getText());
                keyStore.setType(keyStoreType_.getText());
                callbackHandler.setKeyStore(keyStore);

                EList keyList = callbackHandler.getKey();
                TableItem[] keys = keyTable_.getItems();

                // Each row maps column 0 to alias, 1 to key pass and 2 to name, matching the
                // column order given to keyTable_ in createDialogArea.
                for (int i = 0; i < keys.length; i++) {
                    Key key = factory.createKey();
                    key.setAlias(keys[i].getText(0));
                    key.setKeypass(keys[i].getText(1));
                    key.setName(keys[i].getText(2));

                    keyList.add(key);
                }
            }

            EList propertyList = callbackHandler.getProperties();

            // Column 0 is the property name and column 1 its value, as set up for
            // callbackPropertyTable_.
            for (int i = 0; i < callBackProperties.length; i++) {
                Property property = factory.createProperty();
                property.setName(callBackProperties[i].getText(0));
                property.setValue(callBackProperties[i].getText(1));

                propertyList.add(property);
            }
        }

        // Generator level properties are copied whether or not a callback handler was built.
        EList propertyList = newToken.getProperties();
        TableItem[] properties = propertyTable_.getItems();
        for (int i = 0; i < properties.length; i++) {
            Property property = factory.createProperty();
            property.setName(properties[i].getText(0));
            property.setValue(properties[i].getText(1));

            propertyList.add(property);
        }

        Command command;
        // When editing, the command gets both the new token and the existing one so the new token
        // takes its place; when adding, only the new token is passed.
        if(tokenGenerator_ != null) {
            command =
                new CommandSetElement(
                    null,
                    null,
                    eObject_,
                    feature_,
                    newToken,
                    tokenGenerator_);
        }
        else {
            command =
                new CommandAddElement(null, null, eObject_, feature_, newToken);
        }

        // Recorded before execution so callers can fetch the new token through getAddedObject once
        // the dialog closes.
        addedObject_ = newToken;

        // The root resource is flagged modified before the command runs on the edit model's stack,
        // which is where eObject_ actually changes.
        editModel_.getRootModelResource().setModified(true);
        editModel_.getCommandStack().execute(command);

        // Return code OK tells the caller that addedObject_ holds the new generator.
        setReturnCode(OK);
        super.okPressed();
    }

    /**
     * Returns the generator built by okPressed, or null if OK was never pressed.
     */
    public Object getAddedObject() {
        return addedObject_;
    }

    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        // The title text is looked up in the plugin's message bundle through getMessage.
        shell.setText(getMessage("%DIALOG_TITLE_TOKEN_GENERATOR"));
    }

    /**
     * Lays out a two column grid of labels and inputs inside a scrolled composite, followed by
     * three table sections that span both columns; init and refresh run only after every widget
     * exists, since they write to and enable them.
     */
    protected Control createDialogArea(Composite parent) {
        ScrolledComposite scrolledComposite = 
            new ScrolledComposite(parent, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        GridData data = new GridData(GridData.FILL_BOTH);
        scrolledComposite.setLayoutData(data); 

        // create a composite with standard margins and spacing
        Composite composite = (Composite) super.createDialogArea(scrolledComposite);
        scrolledComposite.setContent(composite);

        GridLayout layout = new GridLayout();
        // Each row is a label followed by its input; checkboxes and table sections span both
        // columns.
        layout.numColumns = 2;
        layout.verticalSpacing = 2;
        composite.setLayout(layout);
        data = new GridData(GridData.FILL_BOTH);
        data.grabExcessVerticalSpace = true;
        data.grabExcessHorizontalSpace = true;
        composite.setLayoutData(data);

        // The package supplies the EMF features for the key and property columns handed to the
        // table editors.
        WscommonbndPackage commonPackage = WscommonbndFactory.eINSTANCE.getWscommonbndPackage();
        
        // One constants instance feeds every list and default value here, and the value type
        // listener below captures it as well.
        ATKWASUIConstants localConstants = new ATKWASUIConstants();
        
        Label label = new Label(composite, SWT.WRAP);
        label.setText(getMessage("%LABEL_TOKEN_GEN_NAME"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        label.setLayoutData(data);

        tokenGeneratorName_ = new Text(composite, SWT.SINGLE | SWT.WRAP | SWT.BORDER);
        data = new GridData(GridData.FILL_HORIZONTAL);
        tokenGeneratorName_.setLayoutData(data);

        label = new Label(composite, SWT.WRAP);
        label.setText(getMessage("%LABEL_TOKEN_GEN_CLASS_NAME"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        label.setLayoutData(data);

        tokenGeneratorClassName_ = new CCombo(composite, SWT.SINGLE | SWT.WRAP | SWT.BORDER);
        data = new GridData(GridData.FILL_HORIZONTAL);
        tokenGeneratorClassName_.setLayoutData(data);
        String tokenGeneratorClassNames [] =
        		localConstants.getTokenGeneratorClassNames();
        for (int j=0 ; j< tokenGeneratorClassNames.length; j++) {
        	tokenGeneratorClassName_.add(tokenGeneratorClassNames[j]);	
		}
        // The first known class name is preselected for a new generator; init replaces it when
        // editing.
        tokenGeneratorClassName_.select(0);

        label = new Label(composite, SWT.WRAP);
        label.setText(getMessage("%LABEL_TOKEN_GEN_REFERENCE_PART"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        label.setLayoutData(data);

        referencePart_ = new Combo(composite, SWT.BORDER | SWT.DROP_DOWN | SWT.READ_ONLY);
        data = new GridData(GridData.FILL_HORIZONTAL);
        referencePart_.setLayoutData(data);
        // The empty first item lets the user choose no part, in which case okPressed leaves the
        // part unset.
        referencePart_.add("");
        // Depends on extObject_ being set through setExtRefObject before this runs; otherwise only
        // the empty item is offered.
        String[] securityTokens = getSecurityTokens();
        for(int i=0; i<securityTokens.length; i++) {
            referencePart_.add(securityTokens[i]);
        }

        useValueType_ = new Button(composite, SWT.CHECK);
        useValueType_.setText(getMessage("%LABEL_USE_VALUE_TYPE"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalSpan = 2;
        useValueType_.setLayoutData(data);
        useValueType_.setSelection(false);
        // Registering the dialog routes this checkbox to handleEvent, which ignores it; the
        // selection listener below does the enabling.
        useValueType_.addListener(SWT.Selection, this);
        useValueType_.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            public void widgetSelected(SelectionEvent e) {
                // Enables or disables the three value type labels and inputs together with the
                // checkbox.
                enableValueType(useValueType_.getSelection());
            }
        });

        valueTypeNameLabel_ = new Label(composite, SWT.WRAP);
        valueTypeNameLabel_.setText(getMessage("%LABEL_VALUE_TYPE_NAME"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        // The indent places the value type rows under their checkbox.
        data.horizontalIndent = 10;
        valueTypeNameLabel_.setLayoutData(data);

        valueTypeName_ = new Combo(composite, SWT.BORDER | SWT.DROP_DOWN | SWT.READ_ONLY);
        data = new GridData(GridData.FILL_HORIZONTAL);
        valueTypeName_.setLayoutData(data);
        valueTypeName_.addListener(SWT.Modify, this);
        String valueTypeNames[] = localConstants.getValueTypeNames();
        for(int i=0; i<valueTypeNames.length; i++) {
            valueTypeName_.add(valueTypeNames[i]);
        }
        // Fills local name and URI from the arrays for the current was6Config_, indexed like
        // valueTypeNames. Example: choosing valueTypeNames[1] writes valueTypeLocalNames[1] and
        // valueTypeURIs[1]; choosing the last name changes nothing, so the user types both values.
        valueTypeName_.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                String valueTypeNames[] = localConstants.getValueTypeNames();
                String valueTypeLocalNames[] = 
                    localConstants.getValueTypeLocalNames(was6Config_);
                String valueTypeURIs[] = 
                    localConstants.getValueTypeURIs(was6Config_);
                String newValue = valueTypeName_.getText();
                if (newValue != null) {
                    // Check all value type names except the last one,
                    // which stands for any other value type
                    for (int k=0; k<valueTypeNames.length-1; k++) {
                        if (newValue.equals(valueTypeNames[k])) {
                            valueTypeLocalName_.setText(valueTypeLocalNames[k]);
                            valueTypeUri_.setText(valueTypeURIs[k]);
                            return;
                        }
                    }
                }
            }
        });
        valueTypeName_.addListener(SWT.Modify, this);

        valueTypeLocalNameLabel_ = new Label(composite, SWT.WRAP);
        valueTypeLocalNameLabel_.setText(getMessage("%LABEL_LOCAL_NAME"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalIndent = 10;
        valueTypeLocalNameLabel_.setLayoutData(data);

        valueTypeLocalName_ = new Text(composite, SWT.SINGLE | SWT.WRAP | SWT.BORDER);
        data = new GridData(GridData.FILL_HORIZONTAL);
        valueTypeLocalName_.setLayoutData(data);
        valueTypeLocalName_.addListener(SWT.Modify, this);

        valueTypeUriLabel_ = new Label(composite, SWT.WRAP);
        valueTypeUriLabel_.setText(getMessage("%LABEL_URI"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalIndent = 10;
        valueTypeUriLabel_.setLayoutData(data);

        valueTypeUri_ = new Text(composite, SWT.SINGLE | SWT.WRAP | SWT.BORDER);
        data = new GridData(GridData.FILL_HORIZONTAL);
        valueTypeUri_.setLayoutData(data);
        valueTypeUri_.addListener(SWT.Modify, this);

        label = new Label(composite, SWT.WRAP);
        label.setText(getMessage("%LABEL_CALLBACK_HANDLER_CLASSNAME"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        label.setLayoutData(data);

        callbackHandlerClassname_ = new CCombo(composite, SWT.SINGLE | SWT.WRAP | SWT.BORDER);
        data = new GridData(GridData.FILL_HORIZONTAL);
        callbackHandlerClassname_.setLayoutData(data);
        String callBackClassNames[] = localConstants.getCallBackClassNames();
        for(int i=0; i<callBackClassNames.length; i++) {
            callbackHandlerClassname_.add(callBackClassNames[i]);
        }
        // The first known callback class name is preselected, and init overwrites it when the
        // edited generator has a handler.
        callbackHandlerClassname_.select(0);

        label = new Label(composite, SWT.WRAP);
        label.setText(getMessage("%LABEL_USER_ID"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        label.setLayoutData(data);

        userid_ = new Text(composite, SWT.SINGLE | SWT.WRAP | SWT.BORDER);
        data = new GridData(GridData.FILL_HORIZONTAL);
        userid_.setLayoutData(data);

        label = new Label(composite, SWT.WRAP);
        label.setText(getMessage("%LABEL_PASSWORD"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        label.setLayoutData(data);

        password_ = new Text(composite, SWT.SINGLE | SWT.WRAP | SWT.BORDER);
        data = new GridData(GridData.FILL_HORIZONTAL);
        password_.setLayoutData(data);

        useKeyStore_ = new Button(composite, SWT.CHECK);
        useKeyStore_.setText(getMessage("%LABEL_USE_KEY_STORE"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalSpan = 2;
        useKeyStore_.setLayoutData(data);
        useKeyStore_.setSelection(false);
        // Both listeners run on a toggle: handleEvent checks again whether OK may be enabled, and
        // the selection listener enables or disables the key store widgets.
        useKeyStore_.addListener(SWT.Selection, this);
        useKeyStore_.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            public void widgetSelected(SelectionEvent e) {
                enableKeyStore(useKeyStore_.getSelection());
            }
        });

        keyStoreStorePassLabel_ = new Label(composite, SWT.WRAP);
        keyStoreStorePassLabel_.setText(
            getMessage("%LABEL_KEY_STORE_STORE_PASS"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalIndent = 10;
        keyStoreStorePassLabel_.setLayoutData(data);

        keyStoreStorePass_ = new Text(composite, SWT.SINGLE | SWT.WRAP | SWT.BORDER);
        data = new GridData(GridData.FILL_HORIZONTAL);
        keyStoreStorePass_.setLayoutData(data);
        // Each key store field reports edits to handleEvent so the OK button follows whether all
        // three are filled.
        keyStoreStorePass_.addListener(SWT.Modify, this);

        keyStorePathLabel_ = new Label(composite, SWT.WRAP);
        keyStorePathLabel_.setText(getMessage("%LABEL_KEY_STORE_PATH"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalIndent = 10;
        keyStorePathLabel_.setLayoutData(data);

        keyStorePath_ = new Text(composite, SWT.SINGLE | SWT.WRAP | SWT.BORDER);
        data = new GridData(GridData.FILL_HORIZONTAL);
        keyStorePath_.setLayoutData(data);
        keyStorePath_.addListener(SWT.Modify, this);

        keyStoreTypeLabel_ = new Label(composite, SWT.WRAP);
        keyStoreTypeLabel_.setText(getMessage("%LABEL_KEY_STORE_TYPE"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalIndent = 10;
        keyStoreTypeLabel_.setLayoutData(data);

        keyStoreType_ = new Combo(composite, SWT.BORDER | SWT.DROP_DOWN | SWT.READ_ONLY);
        data = new GridData(GridData.FILL_HORIZONTAL);
        keyStoreType_.setLayoutData(data);
        String keyStoreTypes[] = localConstants.getKeyStoreTypes();
        for(int i=0; i<keyStoreTypes.length; i++) {
            keyStoreType_.add(keyStoreTypes[i]);
        }
        keyStoreType_.addListener(SWT.Modify, this);

        // Each table sits in its own one column composite spanning both grid columns, so its label
        // stacks above it.
        Composite innerComposite1 = new Composite(composite, SWT.NONE);
        layout = new GridLayout();
        innerComposite1.setLayout(layout);
        data = new GridData(GridData.FILL_BOTH);
        data.horizontalSpan = 2;
        innerComposite1.setLayoutData(data);

        label = new Label(innerComposite1, SWT.WRAP);
        label.setText(getMessage("%LABEL_KEY"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        label.setLayoutData(data);

        // Titles, features and default values are parallel arrays; index 0, 1 and 2 mean alias,
        // key pass and name in all three and in okPressed.
        String callbackKeyTitles[] =
            new String[] {
                getMessage("%LABEL_TABLE_KEY_ALIAS"),
                getMessage("%LABEL_TABLE_KEY_KEY_PASS"),
                getMessage("%LABEL_TABLE_KEY_NAME")};
        EStructuralFeature callbackKeyFeatures[] =
            new EStructuralFeature[] {
                commonPackage.getKey_Alias(),
                commonPackage.getKey_Keypass(),
                commonPackage.getKey_Name()};
        String callbackKeyDefaultValues[] =
            new String[] {
                localConstants.defaultKeyAlias(),
                localConstants.defaultKeyKeypass(),
                localConstants.defaultKeyName()};
        keyTable_ =
            new DialogTableViewerEditor(
                innerComposite1,
                callbackKeyTitles,
                commonPackage.getKey(),
                callbackKeyFeatures,
                callbackKeyDefaultValues);

        Composite innerComposite2 = new Composite(composite, SWT.NONE);
        layout = new GridLayout();
        innerComposite2.setLayout(layout);
        data = new GridData(GridData.FILL_BOTH);
        data.horizontalSpan = 2;
        innerComposite2.setLayoutData(data);

        label = new Label(innerComposite2, SWT.WRAP);
        label.setText(getMessage("%LABEL_CALLBACK_HANDLER_PROPERTY"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        label.setLayoutData(data);

        // Callback handler properties use name and value columns in that order, which okPressed
        // reads back by index 0 and 1.
        String callbackPropertyTitles[] =
            new String[] {
                getMessage("%LABEL_TABLE_NAME"),
                getMessage("%LABEL_TABLE_VALUE")};
        EStructuralFeature callbackPropertyFeatures[] =
            new EStructuralFeature[] {
                commonPackage.getProperty_Name(),
                commonPackage.getProperty_Value()};
        String callbackPropertyDefaultValues[] =
            new String[] { localConstants.defaultName(), localConstants.defaultValue()  };
        callbackPropertyTable_ =
            new DialogTableViewerEditor(
                innerComposite2,
                callbackPropertyTitles,
                commonPackage.getProperty(),
                callbackPropertyFeatures,
                callbackPropertyDefaultValues);

        Composite innerComposite3 = new Composite(composite, SWT.NONE);
        layout = new GridLayout();
        innerComposite3.setLayout(layout);
        data = new GridData(GridData.FILL_BOTH);
        data.horizontalSpan = 2;
        innerComposite3.setLayoutData(data);

        label = new Label(innerComposite3, SWT.WRAP);
        label.setText(getMessage("%LABEL_PROPERTY"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        label.setLayoutData(data);

        // A second, separate name and value table holds properties of the token generator itself
        // rather than of its callback handler.
        String propertyTitles[] =
            new String[] {
                getMessage("%LABEL_TABLE_NAME"),
                getMessage("%LABEL_TABLE_VALUE")};
        EStructuralFeature propertyFeatures[] =
            new EStructuralFeature[] {
                commonPackage.getProperty_Name(),
                commonPackage.getProperty_Value()};
        String propertyDefaultValues[] =
            new String[] { localConstants.defaultName(), localConstants.defaultValue() };
        propertyTable_ =
            new DialogTableViewerEditor(
                innerComposite3,
                propertyTitles,
                commonPackage.getProperty(),
                propertyFeatures,
                propertyDefaultValues);

        // Sets the keyboard focus order among the form's controls; the three table sections are
        // reached through their composites.
        composite.setTabList(
            new Control[] {
                tokenGeneratorName_,
                tokenGeneratorClassName_,

                useValueType_,
                valueTypeLocalName_,
                valueTypeUri_,
                valueTypeName_,

                referencePart_,
                callbackHandlerClassname_,
                userid_,
                password_,

                useKeyStore_,
                keyStoreStorePass_,
                keyStorePath_,
                keyStoreType_,
                innerComposite1,

                innerComposite2,
                innerComposite3 });
        // init must run first: it sets the checkboxes from the existing generator, and refresh
        // then enables each group to match. For a new generator both checkboxes are off, so both
        // groups start disabled.
        init();
        refresh();

        // A scrolled composite does not size its content by itself, so the form would not show
        // without this; the computed natural size also sets how far the scroll bars reach.
        composite.setSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT)); 

        return composite;
    }

    /**
     * Only the key store checkbox and its three fields lead to a check; events from the value type
     * widgets, which also register this listener, have no effect.
     */
    public void handleEvent(Event event) {
        if (useKeyStore_ == event.widget
            || keyStoreStorePass_ == event.widget
            || keyStorePath_ == event.widget
            || keyStoreType_ == event.widget) {
            verifyKeyStoreSettings();
        }
    }

    /**
     * Enables OK unless the key store is on and any of store password, path or type is empty.
     * Example: key store on, path and type filled, store password blank gives a disabled OK.
     */
    private void verifyKeyStoreSettings() {
        // JFace builds the dialog area before the button bar, so modify events fired while init
        // fills the fields arrive here with no OK button yet.
        Button okButton = getButton(OK);
        if (okButton == null) {
            return;
        }
        if (useKeyStore_.getSelection()) {
            String keyStoreStorePass = keyStoreStorePass_.getText();
            String keyStorePath = keyStorePath_.getText();
            String keyStoreType = keyStoreType_.getText();

            if ((keyStoreStorePass == null) || (keyStoreStorePass.length() == 0)
                || (keyStorePath == null) || (keyStorePath.length() == 0)
                || (keyStoreType == null) || (keyStoreType.length() == 0)) {
                okButton.setEnabled(false);
            } else {
                okButton.setEnabled(true);
            }
        } else {
            okButton.setEnabled(true);
        }
    }

    /**
     * Applies enablement from the current checkbox states; the key table follows the key store
     * checkbox, while the two property tables stay enabled.
     */
    private void refresh() {
        boolean useValueType = useValueType_.getSelection();
        enableValueType(useValueType);

        boolean useKeyStore = useKeyStore_.getSelection();
        enableKeyStore(useKeyStore);
    }

    private void enableValueType(boolean use) {
        valueTypeLocalNameLabel_.setEnabled(use);
        valueTypeUriLabel_.setEnabled(use);
        valueTypeNameLabel_.setEnabled(use);

        valueTypeLocalName_.setEnabled(use);
        valueTypeUri_.setEnabled(use);
        valueTypeName_.setEnabled(use);
    }

    private void enableKeyStore(boolean use) {
        keyStoreStorePassLabel_.setEnabled(use);
        keyStorePathLabel_.setEnabled(use);
        keyStoreTypeLabel_.setEnabled(use);

        keyStoreStorePass_.setEnabled(use);
        keyStorePath_.setEnabled(use);
        keyStoreType_.setEnabled(use);
        // The key table is disabled with the store fields, matching okPressed, which reads it only
        // when the key store is on.
        keyTable_.setEnabled(use);
    }

    /**
     * Copies an existing generator into the widgets; for a new generator it returns at once and
     * the widgets keep their defaults. Missing model parts map to empty text or an unchecked box.
     */
    private void init() {
        if(tokenGenerator_ == null) {
            return;
        }

        setText(tokenGeneratorName_, tokenGenerator_.getName());
        setCComboText(tokenGeneratorClassName_, tokenGenerator_.getClassname());

        PartReference partReference = tokenGenerator_.getPartReference();
        if (partReference != null) {
            // With no PartReference the combo is left alone, so okPressed reads empty text and
            // sets no part.
            setComboText(referencePart_, partReference.getPart());
        }

        // Local name and URI are restored from the model first; the name combo is then chosen by
        // matching both of them against the known arrays.
        ValueType valueType = tokenGenerator_.getValueType();
        if (valueType != null) {
            String valueTypeLocalName = valueType.getLocalName();
            setText(valueTypeLocalName_, valueTypeLocalName);
            String valueTypeUri = valueType.getUri();
            setText(valueTypeUri_, valueTypeUri);
            useValueType_.setSelection(true);
            enableValueType(true);
            ATKWASUIConstants localConstants = new ATKWASUIConstants();
            String valueTypeNames[] = localConstants.getValueTypeNames();
            String valueTypeURIs[] = 
                localConstants.getValueTypeURIs(was6Config_);
            String valueTypeLocalNames[] =
                localConstants.getValueTypeLocalNames(was6Config_);
            // Value type names line up with the URIs and local names,
            // except the last name, which is the fallback for other values
            boolean found = false;
            // Example: a stored URI equal to valueTypeURIs[2] and a local name equal to
            // valueTypeLocalNames[2] select valueTypeNames[2]; if only one of the two matches, the
            // search goes on, and with no full match the last name is chosen, which leaves the
            // stored values in the text fields.
            for (int i=0; i<valueTypeNames.length-1; i++) {
                if (valueTypeURIs[i].equals(valueTypeUri)
                    && valueTypeLocalNames[i].equals(valueTypeLocalName)) {
                    setComboText(valueTypeName_, valueTypeNames[i]);
                    found = true;
                    break;
                }
            }
            if (!found) {
                setComboText(valueTypeName_, valueTypeNames[valueTypeNames.length-1]);
            }
        } else {
            useValueType_.setSelection(false);
        }

        // A handler supplies class name, basic auth, key store and two tables; without one the key
        // store checkbox is cleared and the callback fields keep their defaults.
        CallbackHandler callbackHandler = tokenGenerator_.getCallbackHandler();
        if (callbackHandler != null) {
            setCComboText(callbackHandlerClassname_, callbackHandler.getClassname());

            BasicAuth basicAuth = callbackHandler.getBasicAuth();            
            if (basicAuth != null) {
                setText(userid_, basicAuth.getUserid());
                setText(password_, basicAuth.getPassword());
            }


            KeyStore keyStore = callbackHandler.getKeyStore();
            EList keyList = callbackHandler.getKey();

            // The box is checked when a KeyStore or at least one key exists, so keys without a
            // store still appear, with empty store fields.
            if ((keyStore != null)
                || ((keyList != null) && (keyList.size() > 0))) {
                useKeyStore_.setSelection(true);
                enableKeyStore(true);

                if (keyStore != null) {
                    setText(keyStoreStorePass_, keyStore.getStorepass());
                    setText(keyStorePath_, keyStore.getPath());
                    setText(keyStoreType_, keyStore.getType());
                }

                // Keys are loaded only inside this branch, in model order, as alias, key pass and
                // name columns.
                for (Iterator iter = keyList.iterator(); iter.hasNext();) {
                    Key key = (Key) iter.next();
                    keyTable_.addItem(
                        new Object[] {
                            key.getAlias(),
                            key.getKeypass(),
                            key.getName()});
                }
                keyTable_.refresh();
            } else {
                useKeyStore_.setSelection(false);
            }

            // Callback handler properties load whether or not a key store is used.
            EList tempList = callbackHandler.getProperties();
            for (Iterator iter = tempList.iterator(); iter.hasNext();) {
                Property property = (Property) iter.next();
                callbackPropertyTable_.addItem(
                    new Object[] { property.getName(), property.getValue()});
            }
            callbackPropertyTable_.refresh();
        } else {
            useKeyStore_.setSelection(false);
        }

        // Generator level properties load last and independently of the callback handler.
        EList tempList = tokenGenerator_.getProperties();
        for (Iterator iter = tempList.iterator(); iter.hasNext();) {
            Property property = (Property) iter.next();
            propertyTable_.addItem(
                new Object[] { property.getName(), property.getValue()});
        }
        propertyTable_.refresh();
    }

    /**
     * Appends the name of each security token in the matching service config to partsVector and
     * returns the same vector. Client extensions use the request generator config and server
     * extensions the response generator config; any other extension type, or no matching config,
     * adds nothing.
     */
    private static java.util.Vector getPartInfo(java.util.Vector partsVector,
                                                EObject extObject, //WsClientExtension, WsExtension
                                                EObject configObject) //SecurityRequestGeneratorBindingConfig, SecurityResponseConsumerBindingConfig, SecurityResponseGeneratorBindingConfig, SecurityRequestConsumerBindingConfig
    {
    	EList securityTokens = null;
    	// An exception part way through keeps the names appended so far.
    	try {
    		if (extObject instanceof WsClientExtension) {
    			SecurityRequestGeneratorServiceConfig reqGenServiceConfig = 
    				DialogTokenGenerator.getRequestServiceConfig(extObject, configObject);
    			if (reqGenServiceConfig != null)
    				securityTokens = reqGenServiceConfig.getSecurityToken();
    		}else if (extObject instanceof WsExtension) {
    			SecurityResponseGeneratorServiceConfig respGenServiceConfig = 
    				DialogTokenGenerator.getResponseServiceConfig(extObject, configObject);
    			if (respGenServiceConfig != null)
    				securityTokens = respGenServiceConfig.getSecurityToken();
    		}
    		
    		if (securityTokens != null) {
    			for (int i=0; i<securityTokens.size(); i++)
    			{
    				partsVector.add(((SecurityToken)securityTokens.get(i)).getName());
    			}
    		}
        } catch (Exception e) {
        	// No exception handling required
        }
        return partsVector;        
    }
    
    /**
     * Get the SecurityRequestGeneratorServiceConfig for the specified object; 
     * either the one matching the binding config's service reference and port 
     * or, if the binding config carries no such links, the first Client Service config 
     *   
     * @param extObject must be an instance of WsClientExtension
     * @param configObject a binding object (e.g., keyLocatorBinding); null yields null
     * @return the matching service config, or null if none is found
     */
    private static SecurityRequestGeneratorServiceConfig getRequestServiceConfig(EObject extObject, // WsClientExtension
    														EObject configObject) {
    	try {
    		if (configObject != null) {
        		String serviceRefLink=null, portNameLink=null;
        		// Only these two binding config types are read for links; for any other type both
        		// links stay null and the first config fallback below is used.
        		if (configObject instanceof SecurityRequestGeneratorBindingConfig ||
        				configObject instanceof SecurityResponseConsumerBindingConfig) {
            		// The config's container is taken as the port binding and that one's container
            		// as the service reference; their links name which entries to find in the
            		// extension.
            		PortQnameBinding portBinding = (PortQnameBinding)configObject.eContainer();
            		if (portBinding != null) {
            			portNameLink = portBinding.getPortQnameLocalNameLink();
            			ServiceRef serviceRef = (ServiceRef)portBinding.eContainer();
            			if (serviceRef != null) {
            				serviceRefLink = serviceRef.getServiceRefLink();
            			}
            		}
        		}
        		if (extObject instanceof WsClientExtension) {
        			// Both links must be present to search; the first service ref and port binding
        			// whose links equal them decide the result, and if no entry matches, control
        			// falls through to return null.
        			if (serviceRefLink != null && portNameLink != null) {
        				EList serviceRefs = ((WsClientExtension) extObject).getServiceRefs();
                		for (int i=0; i<serviceRefs.size(); i++)  {
                		    // The extension's ServiceRef and PortQnameBinding are written out in
                		    // full because the binding classes imported above share their simple
                		    // names.
                		    com.ibm.etools.webservice.wscext.ServiceRef serviceRef = 
                		    	(com.ibm.etools.webservice.wscext.ServiceRef)serviceRefs.get(i);
                		    if ((serviceRef.getServiceRefLink() != null) && serviceRef.getServiceRefLink().equals(serviceRefLink)) {
                		    	EList portQnameBindings = serviceRef.getPortQnameBindings();
                		    	for (int j=0; j<portQnameBindings.size(); j++)  {
                		    		com.ibm.etools.webservice.wscext.PortQnameBinding pqb = 
                		    			(com.ibm.etools.webservice.wscext.PortQnameBinding)portQnameBindings.get(j);
                		    		if ((pqb.getPortQnameLocalNameLink() != null) && pqb.getPortQnameLocalNameLink().equals(portNameLink)) {
                		    			return (pqb.getClientServiceConfig().getSecurityRequestGeneratorServiceConfig());
                		    		}
                		    	}
                		    }
            		    }        				
        			} else {
            			// Without links, the first port binding of the first service ref is used;
            			// an empty list at either level gives null.
            			EList serviceRefs = ((WsClientExtension) extObject).getServiceRefs();
            			if (serviceRefs.size()>0) {
            				EList portQnameBindings = 
            					((com.ibm.etools.webservice.wscext.ServiceRef)serviceRefs.get(0)).getPortQnameBindings();
            				if (portQnameBindings.size()>0) {
            					com.ibm.etools.webservice.wscext.PortQnameBinding pqb =
            						((com.ibm.etools.webservice.wscext.PortQnameBinding)portQnameBindings.get(0));
            					ClientServiceConfig clientServiceConfig = pqb.getClientServiceConfig(); 
                		    		if (clientServiceConfig != null)
            			    			return (clientServiceConfig.getSecurityRequestGeneratorServiceConfig());
                		    	} 
            				}
            		}
        		}
    		}
    	} catch (Exception e) {
       		// Any failure, such as a container of an unexpected type, is printed and the method
       		// returns null.
       		e.printStackTrace();
    	}
    	return null;
    }
   
    /**
     * Get the SecurityResponseGeneratorServiceConfig for the specified object; 
     * either the one matching the binding config's web service description and port component 
     * or, if the binding config carries no such links, the first Server Service config 
     *   
     * @param extObject must be an instance of WsExtension
     * @param configObject a binding object (e.g., keyGeneratorBinding); null yields null
     * @return the matching service config, or null if none is found
     */
    private static SecurityResponseGeneratorServiceConfig getResponseServiceConfig(EObject extObject, // WsExtension 
    														EObject configObject) {      
    	try {
    		if (configObject != null) {
    			String wsdescLink=null, pcLink=null;
    			// Only these two binding config types carry the port component and description
    			// links read here; other types leave both null and use the first config fallback.
    			if (configObject instanceof SecurityResponseGeneratorBindingConfig ||
    				configObject instanceof SecurityRequestConsumerBindingConfig) {
            		// The config's container is taken as the port component binding and that one's
            		// container as the description binding.
            		PCBinding pcBinding = (PCBinding)configObject.eContainer();
            		if (pcBinding != null) {
            			pcLink = pcBinding.getPcNameLink();
            			WSDescBinding wsDescBinding = (WSDescBinding)pcBinding.eContainer();
            			if (wsDescBinding != null) {
            				wsdescLink = wsDescBinding.getWsDescNameLink();
            			}
            		}
    			}
    			if (extObject instanceof WsExtension) {
    				// Matches the description link first, then the port component link inside it;
    				// with no match, control falls through to return null.
    				if (wsdescLink != null && pcLink != null) {
            			EList wsDescExt = ((WsExtension) extObject).getWsDescExt();
                		for (int i=0; i<wsDescExt.size(); i++)  {
                		    WsDescExt wsde = 
                		    	(WsDescExt)wsDescExt.get(i);
                		    if ((wsde.getWsDescNameLink() != null) && wsde.getWsDescNameLink().equals(wsdescLink)) {
                		    	EList pcBindings = wsde.getPcBinding();
                		    	for (int j=0; j<pcBindings.size(); j++)  {
                		    		PcBinding pcb = 
                		    			(PcBinding)pcBindings.get(j);
                		    		if ((pcb.getPcNameLink() != null) && pcb.getPcNameLink().equals(pcLink)) {
                		    			return (pcb.getServerServiceConfig().getSecurityResponseGeneratorServiceConfig());
                		    		}
                		    	}
                		    }
            		    }      			
    				} else {
            			// The fallback takes the first port component binding of the first
            			// description extension; an empty list at either level gives null.
            			EList wsDescExt = ((WsExtension) extObject).getWsDescExt();
            			if (wsDescExt.size()>0) {
            				EList pcBindings = 
            					((WsDescExt)wsDescExt.get(0)).getPcBinding();
            				if (pcBindings.size()>0) {
            					PcBinding pcBinding =
            						((PcBinding)pcBindings.get(0));
                				ServerServiceConfig serverServiceConfig = pcBinding.getServerServiceConfig();
            					if (serverServiceConfig != null)
            						return (serverServiceConfig.getSecurityResponseGeneratorServiceConfig());
            				}
            			}
    				}
    			}
    		}
    	}catch (Exception e) {
    	    // Failures are printed and end in null, as on the request side.
    	    e.printStackTrace();
    	}
    	return null;
    }

    /**
	 * @param extObject the root document with extension for the binding.
	 * @param configObject the ObjectModel representing the bindings
	 * @return false if the service config is marked as a WAS 5 configuration, true otherwise
	 */
	protected static boolean isWAS6Config(EObject extObject, // WsClientExtension, WsExtension 
    										EObject configObject) { //SecurityRequestGeneratorBindingConfig, SecurityResponseConsumerBindingConfig, SecurityResponseGeneratorBindingConfig, SecurityRequestConsumerBindingConfig
    	EList configList = null;
    	try {
    		if (extObject instanceof WsClientExtension) {
    			SecurityRequestGeneratorServiceConfig reqGenServiceConfig = 
    				DialogTokenGenerator.getRequestServiceConfig(extObject, configObject);
    			if (reqGenServiceConfig != null) 
    				configList = reqGenServiceConfig.getProperties();
    		}else if (extObject instanceof WsExtension) {
    			SecurityResponseGeneratorServiceConfig respGenServiceConfig = 
    				DialogTokenGenerator.getResponseServiceConfig(extObject, configObject);
    			if (respGenServiceConfig != null) 
    				configList = respGenServiceConfig.getProperties();
    		}
    		
    		// Scans the chosen config's properties for the WAS 5 marker. Example: a property whose
    		// name and value both equal the WAS 5 constants returns false; the right name with
    		// another value is skipped and the scan continues.
    		if (configList != null) {
    			for (int i=0; i<configList.size(); i++)
    			{
    				com.ibm.etools.webservice.wscommonext.Property prop =
    					(com.ibm.etools.webservice.wscommonext.Property)configList.get(i);
    				// The constants sit on the left of equals, so properties with a null name or
    				// value are skipped without error.
    				if ( ATKWASUIConstants.getPropertyWAS5ConfigName().equals(prop.getName())) {
    					if (ATKWASUIConstants.getPropertyWAS5ConfigValue().equals(prop.getValue())) {
    						return false;
    					}
    				}
    			}
    			// A config found without the marker counts as WAS 6.
    			return true;
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	// No config, a failed lookup or an exception also lead here.
    	return true; //default
    }

	/**
	 * Returns the security token names for the reference part combo, or an empty array without an
	 * extension root or on failure.
	 */
	private String[] getSecurityTokens() {
        if (extObject_ == null)
            return new String[0];

        try {
            // Add securityToken into the dropdown list
            java.util.Vector securityTokensVector = 
                DialogTokenGenerator.getPartInfo(new java.util.Vector(), extObject_, eObject_);
            String[] securityTokens =
                new String[securityTokensVector.size()];
            // The array is sized to the vector beforehand, so the combo loop sees no empty slots.
            securityTokensVector.copyInto(securityTokens);
            return securityTokens;
        } catch (Exception e) {
            return new String[0];
        }
    }

    /**
     * Null model values become empty text, so widgets never receive null.
     */
    private void setText(Text widget, String value) {
        if (value != null) {
            widget.setText(value);
        } else {
            widget.setText("");
        }
    }

    /**
     * Same null to empty rule for a Combo; init uses it for the key store type.
     */
    private void setText(Combo widget, String value) {
        if (value != null) {
            widget.setText(value);
        } else {
            widget.setText("");
        }
    }

    /**
     * Same rule as the Combo setText; init uses it for the part reference and value type name
     * combos.
     */
    private void setComboText(Combo widget, String value) {
        if (value != null) {
            widget.setText(value);
        } else {
            widget.setText("");
        }
    }

    /**
     * Same null to empty rule for the editable CCombo class name fields.
     */
    private void setCComboText(CCombo widget, String value) {
        if (value != null) {
            widget.setText(value);
        } else {
            widget.setText("");
        }
    }
    
    /**
     * Every key passed here starts with % and is resolved through the plugin's message lookup.
     */
    protected String getMessage(String key) {
        return ATKWASUIPlugin.getMessage(key);
    }
}
