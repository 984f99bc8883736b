/*
 * A wizard page that collects WS-Security configuration choices: the web service and port, and one
 * way of obtaining the configuration. The configuration can come from a workspace folder (WED
 * option), a file-system folder (WAS60), a Java file (WCTME58, client only), or a template chosen
 * by type and security level. createControl builds the widgets and restores saved paths from the
 * plugin's dialog settings, and every widget change routes to dialogChanged, which enables the
 * matching widgets, validates them and sets the page status. Each time the page is shown,
 * readWSFromWSDL fills the service combos. The public getters then hand the choices and
 * role-dependent fixed file names to the rest of the wizard.
 */
package com.ibm.wstkme.wss.wizards.pages;

import com.ibm.wstkme.wsdlwizard.WSDLWizardPlugin;
import com.ibm.wstkme.wsdlwizard.wizards.StubWizardPage;
import com.ibm.wstkme.wsdlwizard.wizards.WSDLHandler;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaModel;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.internal.ui.dialogs.StatusInfo;
import org.eclipse.jdt.internal.ui.wizards.TypedElementSelectionValidator;
import org.eclipse.jdt.internal.ui.wizards.TypedViewerFilter;
import org.eclipse.jdt.ui.JavaElementLabelProvider;
import org.eclipse.jdt.ui.JavaElementSorter;
import org.eclipse.jdt.ui.StandardJavaElementContentProvider;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.PlatformUI;

public class InputConfigSettingPage
    extends WizardPage
    implements Listener {

    /**
     * Fallback text when a settings key is absent; also used to reject a browse dialog result that
     * holds no path.
     */
    private static final String EMPTY_STRING = ""; //$NON-NLS-1$

    /**
     * Shared error status returned by the validator in browsePackage and by both include*Config
     * checks; dialogChanged compares results against this exact instance with ==, so those methods
     * must return this object and not an equal copy.
     */
    IStatus fgErrorStatus = new StatusInfo(IStatus.ERROR, EMPTY_STRING);

    /**
     * Shared success status returned by the include*Config checks when the extension file exists.
     */
    private IStatus fgOKStatus = new StatusInfo();

    private static final String EXPORT_PACKAGE_NAME = "export";

    /**
     * The keystore name, password and type constants are returned unchanged by getKeystore,
     * getKeystorePwd and getKeystoreType; the client or provider value is picked by
     * _page.isConfigureProvider().
     */
    private static final String CLIENT_KEYSTORE_FILE_NAME = "clientSample.jks";

    private static final String CLIENT_KEYSTORE_PASSWORD = "{xor}PDM2OjEr";

    private static final String CLIENT_KEYSTORE_TYPE = "JKS";

    /**
     * Provider counterparts of the client keystore constants above, chosen whenever _page
     * configures a provider.
     */
    private static final String PROVIDER_KEYSTORE_FILE_NAME = "serverSample.jks";

    private static final String PROVIDER_KEYSTORE_PASSWORD = "{xor}LDotKTot";

    private static final String PROVIDER_KEYSTORE_TYPE = "JKS";

    /**
     * The XML, ext and bnd file names come in client and provider pairs. The ext names also serve
     * as the marker file that includeWEDConfig and includeWAS60Config look for inside a folder.
     */
    private static final String CLIENT_XML_FILE_NAME  = "wssecurityclient.xml";

    private static final String CLIENT_EXT_FILE_NAME  = "ibm-webservicesclient-ext.xmi";

    private static final String CLIENT_BND_FILE_NAME  = "ibm-webservicesclient-bnd.xmi";

    private static final String PROVIDER_XML_FILE_NAME  = "wssecurity.xml";

    private static final String PROVIDER_EXT_FILE_NAME  = "ibm-webservices-ext.xmi";

    private static final String PROVIDER_BND_FILE_NAME  = "ibm-webservices-bnd.xmi";

    /**
     * The TYPE_ values equal the provider type combo's selection index minus one. The combo holds
     * prompt 0, WED 1, WAS60 2, WAS5x 3, WCTME58 4 and others 5, which map to 0 through 4;
     * getVersionType switches on them.
     */
    private final int TYPE_WED         = 0;

    private final int TYPE_WAS60       = 1;

    private final int TYPE_WAS5X       = 2;

    private final int TYPE_WCTME58     = 3;

    private final int TYPE_OTHERS      = 4;

    /**
     * The TEMPLATE_ values equal the security combo index minus one: prompt 0, signing and
     * encryption 1 maps to 0, signing 2 maps to 1, encryption 3 maps to 2.
     */
    private final int TEMPLATE_SIGNING_AND_ENCRYPTION = 0;

    private final int TEMPLATE_SIGNING_ONLY = 1;

    private final int TEMPLATE_ENCRYPTION_ONLY = 2;

    /**
     * Labels, texts and browse buttons are enabled only while their radio option is the selected
     * one. The three _wctme58 widgets are created only for a client, so they stay null when _page
     * configures a provider.
     */
    private Label    _wedLabel;
    private Label    _was60Label;
    private Label    _wctme58Label;
    private Label    _typeLabel;
    private Label    _securityLabel;

    private Text     _wedText;
    private Text     _was60Text;
    private Text     _wctme58Text;

    private Combo    _wsNameCombo;
    private Combo    _wsPortCombo;
    private Combo    _typeCombo;
    private Combo    _securityCombo;

    private Button   _wedRadio;
    private Button   _was60Radio;
    private Button   _wctme58Radio;
    private Button   _templateRadio;
    private Button   _wedBrowse;
    private Button   _was60Browse;
    private Button   _wctme58Browse;
    private ISelection _selection;

    /**
     * Supplies the isConfigureProvider and isUpdatedWSDL flags that decide layout, validation and
     * returned names; it must be non-null before createControl runs.
     */
    StubWizardPage _page;

    /**
     * Assigned at the start of createControl; dialogChanged and readWSFromWSDL both read it, so
     * neither may run before the control is created.
     */
    private IDialogSettings _settings;

    /**
     * _type and _template are written only when the template option passes validation in
     * dialogChanged; getVersionType and getSecurityTemplate read them.
     */
    private int _type = TYPE_WED;
    private int _template = TEMPLATE_SIGNING_AND_ENCRYPTION;

    /**
     * The same localized string serves as both the page name and its title.
     */
    public InputConfigSettingPage(ISelection selection, StubWizardPage page) {
        super(Messages.getString("InputConfigSettingPage.WS_Security_setting_page")); //$NON-NLS-1$

        setTitle(Messages.getString("InputConfigSettingPage.WS_Security_setting_page")); //$NON-NLS-1$
        setDescription(Messages.getString("InputConfigSettingPage.description_of_WS-Security_setting_page")); //$NON-NLS-1$
        this._selection = selection;
        this._page = page;
    }


    /*
     * @see IDialogPage#createControl(Composite)
     */
    public void createControl(Composite parent) {

        // Settings are fetched before any widget is built, because the text fields below are
        // seeded from stored values.
        _settings = WSDLWizardPlugin.getDefault().getDialogSettings();

        Composite container = new Composite(parent, SWT.NULL);
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        layout.verticalSpacing = 5;
        container.setLayout(layout);
        container.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        // The outer container listens for SWT.Show, so handleEvent refills or restores the service
        // combos every time the page becomes visible.
        container.addListener(SWT.Show, this);

        GridLayout layout1 = new GridLayout();
        layout1.numColumns = 2;
        layout1.verticalSpacing = 5;

        Composite container1 = new Composite(container, SWT.NULL);
        container1.setLayout(layout1);
        container1.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        Label name = new Label(container1, SWT.NULL);
        name.setText(Messages.getString("InputConfigSettingPage.Web_Service_name")); //$NON-NLS-1$
        // Index 0 of the name combo is a prompt entry. dialogChanged treats the prompt text as
        // "nothing chosen", and readWSFromWSDL adds real entries after it.
        _wsNameCombo = new Combo(container1, SWT.READ_ONLY);
        _wsNameCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        _wsNameCombo.add(Messages.getString("InputConfigSettingPage.Web_Service_name.select_message")); //$NON-NLS-1$
        _wsNameCombo.select(0);
        _wsNameCombo.setEnabled(true);
        _wsNameCombo.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                dialogChanged();
            }
        });
        PlatformUI.getWorkbench().getHelpSystem().setHelp(_wsNameCombo, "com.ibm.wstkmd.wsdlwizard.webServicesNameCombo");

        Label port = new Label(container1, SWT.NULL);
        port.setText(Messages.getString("InputConfigSettingPage.Web_Service_port")); //$NON-NLS-1$
        // The port combo follows the same prompt-at-index-0 rule as the name combo.
        _wsPortCombo = new Combo(container1, SWT.READ_ONLY);
        _wsPortCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        _wsPortCombo.add(Messages.getString("InputConfigSettingPage.Web_Service_port.select_message")); //$NON-NLS-1$
        _wsPortCombo.select(0);
        _wsPortCombo.setEnabled(true);
        _wsPortCombo.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                dialogChanged();
            }
        });
        PlatformUI.getWorkbench().getHelpSystem().setHelp(_wsPortCombo, "com.ibm.wstkmd.wsdlwizard.webServicesPortCombo");

        Group grp = new Group(container, SWT.SHADOW_ETCHED_IN);
        GridLayout layoutG = new GridLayout();
        layoutG.numColumns = 1;
        layoutG.verticalSpacing = 5;
        grp.setLayout(layoutG);
        grp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        grp.setText(Messages.getString("InputConfigSettingPage.Grp_title_how_to_create_config")); //$NON-NLS-1$

        // The radios are direct children of the same Group, so SWT keeps at most one of them
        // selected. Each selection event re-runs dialogChanged, which enables only the widgets of
        // the chosen option.
        _wedRadio = new Button(grp, SWT.RADIO);
        _wedRadio.setText(Messages.getString("InputConfigSettingPage.Option_use_WED")); //$NON-NLS-1$
        _wedRadio.setSelection(false);
        _wedRadio.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                dialogChanged();
            }
        });
        if (_page.isConfigureProvider())
            PlatformUI.getWorkbench().getHelpSystem().setHelp(_wedRadio, "com.ibm.wstkmd.wsdlwizard.useOtherWEDServerConfigOption");
        else
            PlatformUI.getWorkbench().getHelpSystem().setHelp(_wedRadio, "com.ibm.wstkmd.wsdlwizard.useOtherWEDClientConfigOption");

        // Each option gets its own two-column row (label, then a nested field plus browse button)
        // placed under its radio.
        GridLayout layoutwo = new GridLayout();
        layoutwo.numColumns = 2;
        layoutwo.verticalSpacing = 4;
        Composite containerwo = new Composite(grp, SWT.NULL);
        containerwo.setLayout(layoutwo);
        containerwo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        _wedLabel = new Label(containerwo, SWT.NULL);
        _wedLabel.setText(Messages.getString("InputConfigSettingPage.Folder_WED")); //$NON-NLS-1$
        _wedLabel.setEnabled(false);

        GridLayout layout3 = new GridLayout();
        layout3.numColumns = 2;
        layout3.verticalSpacing = 0;
        layout3.marginHeight = 0;
        layout3.marginWidth = 0;

        Composite container3 = new Composite(containerwo, SWT.NULL);
        container3.setLayout(layout3);
        container3.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        _wedText = new Text(container3, SWT.BORDER | SWT.SINGLE);
        _wedText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        // The path can only be set through the browse button, which writes the text and fires the
        // modify listener below.
        _wedText.setEditable(false);
        _wedText.setEnabled(false);
        _wedText.setBackground(new Color(null,255,255,255));

        // Restores the folder stored under "wedFolder". When the key is absent it stays empty, so
        // selecting this option shows the "must be specified" message.
        String config = _settings.get("wedFolder");
        if (config == null)
            config = EMPTY_STRING;
        _wedText.setText(config);
        _wedText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                dialogChanged();
            }
        });

        // Opens the workspace tree chooser in browsePackage; this button is enabled only while the
        // WED radio is selected.
        _wedBrowse = new Button(container3, SWT.PUSH);
        _wedBrowse.setText(Messages.getString("InputConfigSettingPage.Browse")); //$NON-NLS-1$
        _wedBrowse.setEnabled(false);
        _wedBrowse.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                browsePackage();
            }
        });
        if (_page.isConfigureProvider()) {
            PlatformUI.getWorkbench().getHelpSystem().setHelp(_wedText, "com.ibm.wstkmd.wsdlwizard.wedServerConfigText");
            PlatformUI.getWorkbench().getHelpSystem().setHelp(_wedBrowse, "com.ibm.wstkmd.wsdlwizard.wedServerConfigButton");
        }
        else {
            PlatformUI.getWorkbench().getHelpSystem().setHelp(_wedText, "com.ibm.wstkmd.wsdlwizard.wedClientConfigText");
            PlatformUI.getWorkbench().getHelpSystem().setHelp(_wedBrowse, "com.ibm.wstkmd.wsdlwizard.wedClientConfigButton");
        }

        _was60Radio = new Button(grp, SWT.RADIO);
        _was60Radio.setText(Messages.getString("InputConfigSettingPage.Option_import_WAS60")); //$NON-NLS-1$
        _was60Radio.setSelection(false);
        _was60Radio.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                dialogChanged();
            }
        });
        if (_page.isConfigureProvider())
            PlatformUI.getWorkbench().getHelpSystem().setHelp(_was60Radio, "com.ibm.wstkmd.wsdlwizard.importWAS6ServerConfigOption");
        else
            PlatformUI.getWorkbench().getHelpSystem().setHelp(_was60Radio, "com.ibm.wstkmd.wsdlwizard.importWAS6ClientConfigOption");

        GridLayout layout4 = new GridLayout();
        layout4.numColumns = 2;
        layout4.verticalSpacing = 4;
        Composite container4 = new Composite(grp, SWT.NULL);
        container4.setLayout(layout4);
        container4.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        _was60Label = new Label(container4, SWT.NULL);
        _was60Label.setText(Messages.getString("InputConfigSettingPage.Folder_WAS60")); //$NON-NLS-1$
        _was60Label.setEnabled(false);

        GridLayout layout5 = new GridLayout();
        layout5.numColumns = 2;
        layout5.verticalSpacing = 0;
        layout5.marginHeight = 0;
        layout5.marginWidth = 0;

        Composite container5 = new Composite(container4, SWT.NULL);
        container5.setLayout(layout5);
        container5.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        _was60Text = new Text(container5, SWT.BORDER | SWT.SINGLE);
        _was60Text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        _was60Text.setEditable(false);
        _was60Text.setEnabled(false);
        _was60Text.setBackground(new Color(null,255,255,255));

        // Restores the WAS60 folder path from settings, empty when the key is absent.
        config = _settings.get("was60Folder");
        if (config == null)
            config = EMPTY_STRING;
        _was60Text.setText(config);
        _was60Text.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                dialogChanged();
            }
        });

        // Unlike the WED browse, this button opens a native directory dialog, so its path is a
        // file-system path and not a workspace path.
        _was60Browse = new Button(container5, SWT.PUSH);
        _was60Browse.setText(Messages.getString("InputConfigSettingPage.Browse")); //$NON-NLS-1$
        _was60Browse.setEnabled(false);
        _was60Browse.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                browseFolder();
            }
        });
        if (_page.isConfigureProvider()) {
            PlatformUI.getWorkbench().getHelpSystem().setHelp(_was60Text, "com.ibm.wstkmd.wsdlwizard.was60ServerConfigText");
            PlatformUI.getWorkbench().getHelpSystem().setHelp(_was60Browse, "com.ibm.wstkmd.wsdlwizard.was60ServerConfigButton");
        }
        else {
            PlatformUI.getWorkbench().getHelpSystem().setHelp(_was60Text, "com.ibm.wstkmd.wsdlwizard.was60ClientConfigText");
            PlatformUI.getWorkbench().getHelpSystem().setHelp(_was60Browse, "com.ibm.wstkmd.wsdlwizard.was60ClientConfigButton");
        }

        // The WCTME58 option exists only when configuring a client; for a provider this whole
        // block is skipped and its fields stay null.
        if (_page.isConfigureProvider() == false) {
            _wctme58Radio = new Button(grp, SWT.RADIO);
            _wctme58Radio.setText(Messages.getString("InputConfigSettingPage.Option_convert_WCTME58")); //$NON-NLS-1$
            _wctme58Radio.setSelection(false);
            _wctme58Radio.addSelectionListener(new SelectionAdapter() {
                public void widgetSelected(SelectionEvent e) {
                    dialogChanged();
                }
            });
            PlatformUI.getWorkbench().getHelpSystem().setHelp(_wctme58Radio, "com.ibm.wstkmd.wsdlwizard.convertWCTME58ClientConfigOption");

            GridLayout layout6 = new GridLayout();
            layout6.numColumns = 2;
            layout6.verticalSpacing = 4;
            Composite container6 = new Composite(grp, SWT.NULL);
            container6.setLayout(layout6);
            container6.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

            _wctme58Label = new Label(container6, SWT.NULL);
            _wctme58Label.setText(Messages.getString("InputConfigSettingPage.Java_WCTME58")); //$NON-NLS-1$
            _wctme58Label.setEnabled(false);

            GridLayout layout7 = new GridLayout();
            layout7.numColumns = 2;
            layout7.verticalSpacing = 0;
            layout7.marginHeight = 0;
            layout7.marginWidth = 0;

            Composite container7 = new Composite(container6, SWT.NULL);
            container7.setLayout(layout7);
            container7.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

            _wctme58Text = new Text(container7, SWT.BORDER | SWT.SINGLE);
            _wctme58Text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
            _wctme58Text.setEditable(false);
            _wctme58Text.setEnabled(false);
            _wctme58Text.setBackground(new Color(null,255,255,255));

            // Restores the Java file path stored under "wctme58File", empty when the key is
            // absent.
            config = _settings.get("wctme58File");
            if (config == null)
                config = EMPTY_STRING;
            _wctme58Text.setText(config);
            _wctme58Text.addModifyListener(new ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    dialogChanged();
                }
            });

            _wctme58Browse = new Button(container7, SWT.PUSH);
            _wctme58Browse.setText(Messages.getString("InputConfigSettingPage.Browse")); //$NON-NLS-1$
            _wctme58Browse.setEnabled(false);
            _wctme58Browse.addSelectionListener(new SelectionAdapter() {
                public void widgetSelected(SelectionEvent e) {
                    browseJava();
                }
            });
            PlatformUI.getWorkbench().getHelpSystem().setHelp(_wctme58Text, "com.ibm.wstkmd.wsdlwizard.wctme58ClientConfigText");
            PlatformUI.getWorkbench().getHelpSystem().setHelp(_wctme58Browse, "com.ibm.wstkmd.wsdlwizard.wctme58ClientConfigButton");
        }

        _templateRadio = new Button(grp, SWT.RADIO);
        _templateRadio.setText(Messages.getString("InputConfigSettingPage.Option_use_template")); //$NON-NLS-1$
        _templateRadio.setSelection(false);
        _templateRadio.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                dialogChanged();
            }
        });
        if (_page.isConfigureProvider())
            PlatformUI.getWorkbench().getHelpSystem().setHelp(_templateRadio, "com.ibm.wstkmd.wsdlwizard.useTemplateServerConfigOption");
        else
            PlatformUI.getWorkbench().getHelpSystem().setHelp(_templateRadio, "com.ibm.wstkmd.wsdlwizard.useTemplateClientConfigOption");

        GridLayout layout8 = new GridLayout();
        layout8.numColumns = 2;
        layout8.verticalSpacing = 4;
        Composite container8 = new Composite(grp, SWT.NULL);
        container8.setLayout(layout8);
        container8.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        _typeLabel = new Label(container8, SWT.NULL);
        _typeLabel.setEnabled(false);

        _typeCombo = new Combo(container8, SWT.READ_ONLY);
        _typeCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        // The prompt entry differs by role, and dialogChanged compares the combo text against the
        // prompt matching the same role.
        if (_page.isConfigureProvider()) {

            _typeLabel.setText(Messages.getString("InputConfigSettingPage.Client_type"));
            _typeCombo.add(Messages.getString("InputConfigSettingPage.Client_type.select_message")); //$NON-NLS-1$
        }
        else {
            _typeLabel.setText(Messages.getString("InputConfigSettingPage.Server_type"));
            _typeCombo.add(Messages.getString("InputConfigSettingPage.Server_type.select_message")); //$NON-NLS-1$
        }
        _typeCombo.add(Messages.getString("InputConfigSettingPage.Type_WED")); //$NON-NLS-1$
        _typeCombo.add(Messages.getString("InputConfigSettingPage.Type_WAS60")); //$NON-NLS-1$
        _typeCombo.add(Messages.getString("InputConfigSettingPage.Type_WAS5x")); //$NON-NLS-1$
        // Only the provider list has a WCTME58 entry, so "others" sits at index 5 for a provider
        // and index 4 for a client; dialogChanged compensates when computing _type.
        if (_page.isConfigureProvider())
            _typeCombo.add(Messages.getString("InputConfigSettingPage.Type_WCTME58")); //$NON-NLS-1$
        _typeCombo.add(Messages.getString("InputConfigSettingPage.Type_others")); //$NON-NLS-1$
        _typeCombo.select(0);
        _typeCombo.setEnabled(false);
        _typeCombo.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                dialogChanged();
            }
        });
        if (_page.isConfigureProvider())
            PlatformUI.getWorkbench().getHelpSystem().setHelp(_typeCombo, "com.ibm.wstkmd.wsdlwizard.templateClientTypeCombo");
        else
            PlatformUI.getWorkbench().getHelpSystem().setHelp(_typeCombo, "com.ibm.wstkmd.wsdlwizard.templateServerTypeCombo");

        _securityLabel = new Label(container8, SWT.NULL);
        _securityLabel.setText(Messages.getString("InputConfigSettingPage.Security")); //$NON-NLS-1$
        _securityLabel.setEnabled(false);

        // Four entries, prompt first, whose order fixes the TEMPLATE_ mapping used by
        // dialogChanged.
        _securityCombo = new Combo(container8, SWT.READ_ONLY);
        _securityCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        _securityCombo.add(Messages.getString("InputConfigSettingPage.Security.select_message")); //$NON-NLS-1$
        _securityCombo.add(Messages.getString("InputConfigSettingPage.Security_signing_encryption")); //$NON-NLS-1$
        _securityCombo.add(Messages.getString("InputConfigSettingPage.Security_signing")); //$NON-NLS-1$
        _securityCombo.add(Messages.getString("InputConfigSettingPage.Security_encryption")); //$NON-NLS-1$
        _securityCombo.select(0);
        _securityCombo.setEnabled(false);
        _securityCombo.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                dialogChanged();
            }
        });
        if (_page.isConfigureProvider())
            PlatformUI.getWorkbench().getHelpSystem().setHelp(_securityCombo, "com.ibm.wstkmd.wsdlwizard.templateServerConfigCombo");
        else
            PlatformUI.getWorkbench().getHelpSystem().setHelp(_securityCombo, "com.ibm.wstkmd.wsdlwizard.templateClientConfigCombo");

        // Runs one validation pass before the control is installed. With both combos on their
        // prompts and no radio chosen, it takes the first branch: the plain description shows and
        // the page starts incomplete.
        dialogChanged();
        setControl(container);
    }

    /**
     * Shows a tree of the workspace Java model limited to projects, source folders and packages,
     * and preselects the element whose path equals the current folder text. The validator accepts
     * a single Java element only when that folder holds the role's ext file. The chosen element's
     * path is written into _wedText, which triggers dialogChanged.
     */
    final void browsePackage() {

        StandardJavaElementContentProvider provider = new StandardJavaElementContentProvider();
        ILabelProvider labelProvider = new JavaElementLabelProvider(JavaElementLabelProvider.SHOW_DEFAULT);
        ElementTreeSelectionDialog dialog =
            new ElementTreeSelectionDialog(getShell(), labelProvider, provider);
        dialog.setTitle(Messages.getString("InputConfigSettingPage.Dialog_Select_a_folder_including_WED60")); //$NON-NLS-1$
        dialog.setSorter(new JavaElementSorter());

        TypedElementSelectionValidator validator = new TypedElementSelectionValidator(
            new Class[] { IJavaProject.class, IPackageFragmentRoot.class, IPackageFragment.class }, false)
        {
            // Rejects empty, multiple or non-Java selections outright, so the OK button stays
            // disabled for them.
            public IStatus validate(Object[] elements) {
                if (elements == null || elements.length != 1 || (!(elements[0] instanceof IJavaElement))) {
                    return fgErrorStatus;
                }
                // The element path is workspace-relative, for example "/P/src"; includeWEDConfig
                // appends the role's ext file name and checks that the file exists.
                return includeWEDConfig(((IJavaElement) elements[0]).getPath().toString(), _page.isConfigureProvider());
            }
        };
        dialog.setValidator(validator);
        ViewerFilter filter = new TypedViewerFilter(new Class[] { IJavaProject.class, IPackageFragmentRoot.class,
            IPackageFragment.class }) {
            // Projects are always shown; package fragment roots and packages show only when
            // getKind equals K_SOURCE. A JavaModelException is printed and the element is hidden.
            public boolean select(Viewer viewer, Object parent, Object element) {
                try {
                    if (element instanceof IJavaProject)
                        return true;
                    else if (element instanceof IPackageFragmentRoot)
                        return(((IPackageFragmentRoot) element).getKind() == IPackageFragmentRoot.K_SOURCE);
                    else if (element instanceof IPackageFragment)
                        return(((IPackageFragment) element).getKind() == IPackageFragmentRoot.K_SOURCE);
                }
                catch (JavaModelException e) {
                    System.err.println("There was a java model exception: " + e);
                }
                return false;
            }
        };
        dialog.addFilter(filter);

        // Uses the whole workspace as the dialog input, so every Java project is a top-level node.
        IJavaModel javaModel = JavaCore.create(ResourcesPlugin.getWorkspace().getRoot());
        dialog.setInput(javaModel);
        // Stays null if listing projects fails, in which case no initial selection is attempted.
        IJavaProject[] projects = null;
        try {
            projects = javaModel.getJavaProjects();
        }
        catch (JavaModelException e1) {
            System.err.println("There was a java model exception: " + e1);
        }
        // Preselect the project, source folder or package whose path matches the current folder text
        Object element = null;

        String path = _wedText.getText();
        if (path != null && projects != null) {
            // The first match wins, checked per project in this order: the project itself, then
            // its package fragment roots, then its packages. break top leaves both loops; for
            // example, text "/P/src" stops at P's source root.
            top: for (int i = 0; i < projects.length; i++) {
                IJavaProject jProject = projects[i];
                if (path.equals(jProject.getPath().toString())) {
                    element = jProject;
                    break top;
                }
                try {
                    IPackageFragmentRoot[] packages = jProject.getPackageFragmentRoots();
                    if (packages != null) {
                        for (int j = 0; j < packages.length; j++) {
                            IPackageFragmentRoot p = packages[j];
                            if (path.equals(p.getPath().toString())) {
                                element = p;
                                break top;
                            }
                        }
                    }
                    IPackageFragment[] fragments = jProject.getPackageFragments();
                    if (fragments != null) {
                        for (int j = 0; j < fragments.length; j++) {
                            IPackageFragment f = fragments[j];
                            if (path.equals(f.getPath().toString())) {
                                element = f;
                                break top;
                            }
                        }
                    }
                }
                catch (JavaModelException e) {
                    System.err.println("Exception getting JavaProject: " + e);
                }
            }
        }
        // element stays null when nothing matched, leaving the tree without a preselection.
        dialog.setInitialSelection(element);

        if (dialog.open() != Window.OK)
            return;
        Object[] result = dialog.getResult();
        // OK with an empty result is treated like cancel, leaving the text unchanged.
        if (result.length < 1) {
            return;
        }
        // The validator accepts only IJavaElement instances, so the first result is one.
        IJavaElement type = (IJavaElement) result[0];
        _wedText.setText((type).getPath().toString());
    }

    /**
     * Puts the chosen file-system directory into _was60Text. A cancelled dialog returns null and
     * an empty answer is ignored, so the previous path is kept.
     */
    final void browseFolder() {

        DirectoryDialog dialog = new DirectoryDialog(getShell());
        String folder = dialog.open();
        if (folder != null && !EMPTY_STRING.equals(folder))
            _was60Text.setText(folder);
    }

    /**
     * Lets the user pick a file filtered to "*.java" and stores the returned path in _wctme58Text;
     * cancel keeps the old value.
     */
    final void browseJava() {

        FileDialog dialog = new FileDialog(getShell());
        String[] extensions = new String[1];
        extensions[0] = "*.java";
        dialog.setFilterExtensions(extensions);
        String java = dialog.open();
        if (java != null && !EMPTY_STRING.equals(java))
            _wctme58Text.setText(java);
    }

    /**
     * Treats path as a workspace path and appends "/" plus the role's ext file name. For example,
     * "/P/src" for a provider becomes "/P/src/ibm-webservices-ext.xmi", resolved through the
     * workspace root. Returns the shared OK status if that resource exists, otherwise the shared
     * error status.
     */
    final IStatus includeWEDConfig(String path, boolean isProvider) {

        String extfilePath;
        if (isProvider)
           extfilePath = path + "/" + PROVIDER_EXT_FILE_NAME; //$NON-NLS-1$
        else
           extfilePath = path + "/" + CLIENT_EXT_FILE_NAME; //$NON-NLS-1$

        IWorkspace workspace = WSDLWizardPlugin.getWorkspace();
        IPath root = workspace.getRoot().getFullPath();
        IFile xmlFile = workspace.getRoot().getFile(root.append(extfilePath));
        if (xmlFile.exists())
            return fgOKStatus;
        else
            return fgErrorStatus;
    }

    /**
     * File-system variant of the check: the path is joined with the platform separator and the
     * role's ext file name, then tested with java.io.File.exists.
     */
    private IStatus includeWAS60Config(String path, boolean isProvider) {

        String extfilePath;
        if (isProvider)
           extfilePath = path + File.separatorChar + PROVIDER_EXT_FILE_NAME;
        else
           extfilePath = path + File.separatorChar + CLIENT_EXT_FILE_NAME;

        File extFile = new File(extfilePath);
        if (extFile.exists())
            return fgOKStatus;
        else
            return fgErrorStatus;
    }

    /**
     * Central validator, run on every widget change. It always saves the combo indices first, then
     * stops at the first failing rule: all unset, name missing, port missing, no option, then
     * option-specific checks. Because each failure returns early, each option branch sets the
     * enabled state of the other options' widgets itself before validating.
     */
    final void dialogChanged() {

        boolean isProvider = _page.isConfigureProvider();
        boolean noWS = _wsNameCombo.getText().equals(Messages.getString("InputConfigSettingPage.Web_Service_name.select_message"));
        boolean noPort =  _wsPortCombo.getText().equals(Messages.getString("InputConfigSettingPage.Web_Service_port.select_message"));
        // Stores 0 for both indices while _page reports an updated WSDL, otherwise the current
        // selections. readWSFromWSDL restores them on a later show, and the keys exist by then
        // because this runs at the end of createControl.
        if (_page.isUpdatedWSDL()) {
            _settings.put("webServicesName", 0);
            _settings.put("webServicesPort", 0);
        }
        else {
            _settings.put("webServicesName", _wsNameCombo.getSelectionIndex());
            _settings.put("webServicesPort", _wsPortCombo.getSelectionIndex());
        }
        boolean isWED = _wedRadio.getSelection();
        boolean isWAS60 = _was60Radio.getSelection();
        boolean isWCTME58 = false;
        // The WCTME58 radio exists only for a client; reading it for a provider would hit a null
        // field.
        if (isProvider == false)
        	isWCTME58 = _wctme58Radio.getSelection();
        boolean isTemplate = _templateRadio.getSelection();

        boolean isNoSel = (isWED == false && isWAS60 == false && isWCTME58 == false && isTemplate == false);

        // On a fresh page, with nothing chosen anywhere, the original description is shown instead
        // of an error and the page is simply marked incomplete.
        if (noWS && noPort && isNoSel) {
            setDescription(Messages.getString("InputConfigSettingPage.description_of_WS-Security_setting_page")); //$NON-NLS-1$
            setPageComplete(false);
            return;
        }
        else if (noWS) {
            updateStatus(Messages.getString("InputConfigSettingPage.Web_Service_name_must_be_selected")); //$NON-NLS-1$
            return;
        }
        else if (noPort) {
            updateStatus(Messages.getString("InputConfigSettingPage.Web_Service_port_must_be_selected")); //$NON-NLS-1$
            return;
        }
        else if (isNoSel) {
            _wedLabel.setEnabled(false);
            _wedText.setEnabled(false);
            _wedBrowse.setEnabled(false);
            _was60Label.setEnabled(false);
            _was60Text.setEnabled(false);
            _was60Browse.setEnabled(false);
            if (isProvider == false) {
                _wctme58Label.setEnabled(false);
                _wctme58Text.setEnabled(false);
                _wctme58Browse.setEnabled(false);
            }
            _typeLabel.setEnabled(false);
            _typeCombo.setEnabled(false);
            _securityLabel.setEnabled(false);
            _securityCombo.setEnabled(false);
            updateStatus(Messages.getString("InputConfigSettingPage.How_to_create_must_be_selected")); //$NON-NLS-1$
            return;
        }
        else if (isWED) {
            _wedLabel.setEnabled(true);
            _wedText.setEnabled(true);
            _wedBrowse.setEnabled(true);
            _was60Label.setEnabled(false);
            _was60Text.setEnabled(false);
            _was60Browse.setEnabled(false);
            if (isProvider == false) {
                _wctme58Label.setEnabled(false);
                _wctme58Text.setEnabled(false);
                _wctme58Browse.setEnabled(false);
            }
            _typeLabel.setEnabled(false);
            _typeCombo.setEnabled(false);
            _securityLabel.setEnabled(false);
            _securityCombo.setEnabled(false);

            String path = _wedText.getText();
            if (path == null || path.length() == 0) {
                updateStatus(Messages.getString("InputConfigSettingPage.WED_folder_must_be_specified")); //$NON-NLS-1$
                return;
            }
            // The identity comparison works only because includeWEDConfig returns the shared
            // fgErrorStatus instance.
            if (includeWEDConfig(path, isProvider) == fgErrorStatus) {
                updateStatus(Messages.getString("InputConfigSettingPage.WED_folder_has_no_config")); //$NON-NLS-1$
                return;
            }
        }
        else {
            _wedLabel.setEnabled(false);
            _wedText.setEnabled(false);
            _wedBrowse.setEnabled(false);
        }

        // The WAS60 folder must be non-empty and must contain the role's ext file on disk.
        if (isWAS60) {
            _was60Label.setEnabled(true);
            _was60Text.setEnabled(true);
            _was60Browse.setEnabled(true);
            if (isProvider == false) {
                _wctme58Label.setEnabled(false);
                _wctme58Text.setEnabled(false);
                _wctme58Browse.setEnabled(false);
            }
            _typeLabel.setEnabled(false);
            _typeCombo.setEnabled(false);
            _securityLabel.setEnabled(false);
            _securityCombo.setEnabled(false);

            String path = _was60Text.getText();
            if (path == null || path.length() == 0) {
                updateStatus(Messages.getString("InputConfigSettingPage.WAS60_folder_must_be_specified")); //$NON-NLS-1$
                return;
            }
            if (includeWAS60Config(path, isProvider) == fgErrorStatus) {
                updateStatus(Messages.getString("InputConfigSettingPage.WAS60_folder_has_no_config")); //$NON-NLS-1$
                return;
            }
        }
        else {
            _was60Label.setEnabled(false);
            _was60Text.setEnabled(false);
            _was60Browse.setEnabled(false);
        }

        if (isProvider == false) {
            if (isWCTME58) {
                _wctme58Label.setEnabled(true);
                _wctme58Text.setEnabled(true);
                _wctme58Browse.setEnabled(true);
                _typeLabel.setEnabled(false);
                _typeCombo.setEnabled(false);
                _securityLabel.setEnabled(false);
                _securityCombo.setEnabled(false);

                // For WCTME58, only a non-empty path is required; the file itself is not checked
                // here.
                String path = _wctme58Text.getText();
                if (path == null || path.length() == 0) {
                    updateStatus(Messages.getString("InputConfigSettingPage.WCTME58_java_must_be_specified")); //$NON-NLS-1$
                    return;
                }
            }
            else {
                _wctme58Label.setEnabled(false);
                _wctme58Text.setEnabled(false);
                _wctme58Browse.setEnabled(false);
            }
        }

        // The template option requires a real type and security entry; the prompt text in either
        // combo blocks completion.
        if (isTemplate) {

            _typeLabel.setEnabled(true);
            _typeCombo.setEnabled(true);
            _securityLabel.setEnabled(true);
            _securityCombo.setEnabled(true);
            if (isProvider) {
                String service = _typeCombo.getText();
                if (service.equals(Messages.getString("InputConfigSettingPage.Client_type.select_message"))) { //$NON-NLS-1$
                     updateStatus(Messages.getString("InputConfigSettingPage.Client_type_must_be_selected")); //$NON-NLS-1$
                     return;
                }
                else
                    _type = _typeCombo.getSelectionIndex() - 1;
            }
            else {
                String service = _typeCombo.getText();
                if (service.equals(Messages.getString("InputConfigSettingPage.Server_type.select_message"))) { //$NON-NLS-1$
                     updateStatus(Messages.getString("InputConfigSettingPage.Server_type_must_be_selected")); //$NON-NLS-1$
                     return;
                }
                else {
                    // Client indices WED 1, WAS60 2 and WAS5x 3 map to 0, 1 and 2 directly;
                    // "others" at index 4 gives 3 and is remapped below.
                    _type = _typeCombo.getSelectionIndex() - 1;
                    // the client list has no WCTME58 entry, so its last index means "others"
                    if (_type == TYPE_WCTME58)
                        _type = TYPE_OTHERS;
                }
            }
            String security = _securityCombo.getText();
            if (security.equals(Messages.getString("InputConfigSettingPage.Security.select_message"))) { //$NON-NLS-1$
                 updateStatus(Messages.getString("InputConfigSettingPage.Security_must_be_selected")); //$NON-NLS-1$
                 return;
            }
            else
                _template = _securityCombo.getSelectionIndex() - 1;
        }
        else {
            _typeLabel.setEnabled(false);
            _typeCombo.setEnabled(false);
            _securityLabel.setEnabled(false);
            _securityCombo.setEnabled(false);
        }

        // Every check passed: clears any error message and marks the page complete.
        updateStatus(null);
    }

    /**
     * A null message clears the error and completes the page; any non-null message is shown and
     * marks the page incomplete.
     */
    private void updateStatus(String message) {
        setErrorMessage(message);
        setPageComplete(message == null);
    }

    public String getExportPackage() {
        return EXPORT_PACKAGE_NAME;
    }

    /**
     * Each of the following name getters picks the provider or client constant from _page on every
     * call, so they follow the role at call time.
     */
    public String getKeystore() {
        if (_page.isConfigureProvider())
            return PROVIDER_KEYSTORE_FILE_NAME;
        else
            return CLIENT_KEYSTORE_FILE_NAME;
    }

    public String getKeystorePwd() {
        if (_page.isConfigureProvider())
            return PROVIDER_KEYSTORE_PASSWORD;
        else
            return CLIENT_KEYSTORE_PASSWORD;
    }

    public String getKeystoreType() {
        if (_page.isConfigureProvider())
            return PROVIDER_KEYSTORE_TYPE;
        else
            return CLIENT_KEYSTORE_TYPE;
    }

    public String getXMLFileName() {
        if (_page.isConfigureProvider())
            return PROVIDER_XML_FILE_NAME;
        else
            return CLIENT_XML_FILE_NAME;
    }

    public String getExtFileName() {
        if (_page.isConfigureProvider())
            return PROVIDER_EXT_FILE_NAME;
        else
            return CLIENT_EXT_FILE_NAME;
    }

    public String getBndFileName() {
        if (_page.isConfigureProvider())
            return PROVIDER_BND_FILE_NAME;
        else
            return CLIENT_BND_FILE_NAME;
    }

    /**
     * Returns the combo text, which is the prompt string when no service was chosen.
     */
    public String getWSName() {
        return _wsNameCombo.getText();
    }

    public String getWSPort() {
        return _wsPortCombo.getText();
    }

    /**
     * Returns null unless the WED radio is selected, so callers can tell which option applies from
     * which getter is non-null.
     */
    public String getWEDConfigFolder() {
        String wedConfigFile = null;
        if (_wedRadio.getSelection())
            wedConfigFile = _wedText.getText();
        return wedConfigFile;
    }

    /**
     * Returns null unless the WAS60 radio is selected; otherwise it returns the folder path as
     * typed in by browseFolder.
     */
    public String getWAS60ConfigFolder() {
        String was60ConfigFile = null;
        if (_was60Radio.getSelection())
            was60ConfigFile = _was60Text.getText();
        return was60ConfigFile;

    }

    /**
     * The null check covers the provider role, where the WCTME58 radio is never created.
     */
    public String getWCTME58ConfigClass() {
        String wctme58ConfigFile = null;
        if ((_wctme58Radio != null) && (_wctme58Radio.getSelection()))
            wctme58ConfigFile = _wctme58Text.getText();
        return wctme58ConfigFile;
    }

    /**
     * Returns null unless the template option is selected. WAS5x and WCTME58 yield "WAS5"; WED,
     * WAS60, others and any unexpected value yield "WAS6".
     */
    public String getVersionType() {
        String versionType = null;
        if (_templateRadio.getSelection()) {
            switch (_type) {
                case TYPE_WAS5X :
                case TYPE_WCTME58 :
                    versionType = "WAS5";
                    break;
                case TYPE_WED :
                case TYPE_WAS60 :
                case TYPE_OTHERS :
                default :
                    versionType = "WAS6";
                    break;
            }
        }
        return versionType;
    }

    /**
     * Returns null unless the template option is selected; any value outside the three constants
     * falls to the signing-and-encryption default.
     */
    public String getSecurityTemplate() {
        String securityTemplate = null;
        if (_templateRadio.getSelection()) {
            switch (_template) {
                case TEMPLATE_SIGNING_AND_ENCRYPTION :
                default :
                    securityTemplate = "dsig_enc";
                    break;
                case TEMPLATE_SIGNING_ONLY :
                    securityTemplate = "dsig_x";
                    break;
                case TEMPLATE_ENCRYPTION_ONLY :
                    securityTemplate = "x_enc";
                    break;
            }
        }
        return securityTemplate;
    }

    /**
     * After a WSDL update, it removes every entry above the prompt, starting from the last so the
     * remaining indices stay valid, and reselects the prompt. It then adds the single service name
     * and every port from WSDLHandler, and clears the flag so later shows restore instead of
     * refilling. For example, a port combo with three items gives m=2, which removes index 2, then
     * index 1.
     */
    private void readWSFromWSDL() {
        if (_page.isUpdatedWSDL()) {
            int n = _wsNameCombo.getItemCount() - 1;
            if (n > 0) {
                for (int i = n; i > 0; i--)
                    _wsNameCombo.remove(i);
                _wsNameCombo.select(0);
            }
            _wsNameCombo.add(WSDLHandler.getWebServiceName());

            int m = _wsPortCombo.getItemCount() - 1;
            if (m > 0) {
                for (int i = m; i > 0; i--)
                    _wsPortCombo.remove(i);
                _wsPortCombo.select(0);
            }
            Vector portList = WSDLHandler.getWebServicePortList();
            for (Enumeration e = portList.elements(); e.hasMoreElements();)
                _wsPortCombo.add((String)e.nextElement());
            _page.setUpdatedWSDL(false);
        }
        else {
            // Restores the indices saved by dialogChanged, keeping the user's choice when
            // returning to the page.
            _wsNameCombo.select(_settings.getInt("webServicesName"));
            _wsPortCombo.select(_settings.getInt("webServicesPort"));
        }
    }

    /**
     * Only SWT.Show events are acted on; they come from the container listener registered in
     * createControl.
     */
    public void handleEvent(Event event) {
        if (event.type == SWT.Show)
            readWSFromWSDL();
    }
}
