/*
 * Builds the first page of the client stub wizard: a source folder row with a browse button,
 * package and WSDL location fields, and an optional group of check boxes for application options.
 * Each edit in these widgets goes through dialogChanged, which saves the values into the plugin's
 * dialog settings and then validates them; initialize reads the same settings keys back when the
 * page is built. The display flags must be set before createControl, because it reads them once to
 * decide which check boxes exist. The isX getters report false for any box that was not created,
 * and the next page is reachable only while security configuration is checked and the page is
 * complete.
 */
package com.ibm.wstkme.wsdlwizard.wizards;

import com.ibm.wstkme.wsdlwizard.WSDLWizardPlugin;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ContainerSelectionDialog;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page that collects the source folder, package and WSDL location for
 * the generated client stub, plus optional application options.
 */

public class StubWizardPage extends WizardPage {
	
    /**
     * Source folder, package and WSDL text fields; they are created in createControl and read back
     * through getSourceText, getPackageText and getWsdlText, so those getters need createControl
     * to have run first.
     */
    private Text sourceFolderField = null;

    private Text packageField = null;
    
    private Text wsdlLocationField = null;
    
    private Text usernameField = null;
    
    private Text passwordField = null;
    
    private Button sessionMaintainButton = null;
    
    private Button jsr172FullButton = null;
    
    private Button jsr172L0Button = null;
    
    private Button kSoapButton = null;
    
    private Button sampleAppButton = null;

    private Button mGenMinButton = null;

    private ISelection selection = null;

    private Button configSecurityButton = null;

    // indicates whether to display the ApplGenButton
    protected boolean displayGenAppOption = false;
    
    // indicates whether to display the min class button
    protected boolean displayMinClassOption = false;
    
    // indicates whether to display the config security button
    protected boolean displayConfigSecurityButton = true;

    // indicates whether the user may choose the package
    protected boolean allowUserPackage = true;

    // this page configures a client, never a provider
    protected boolean configureProvider = false;

    // set when the WSDL location changes, until a page has read the new WSDL
    protected boolean updatedWSDL = false;
    
    /**
     * Owning wizard, kept so the constructor and createControl can read its platform type.
     */
    protected StubCreationWizard myWizard;
    
    /**
     * Constructor for StubWizardPage.
     */
    public StubWizardPage(ISelection selection, StubCreationWizard myWizard) {
        // The page name passed to WizardPage is the key the wizard uses to identify this page.
        super("StubWizardPage");
        
        this.myWizard = myWizard;
   
        // take platform and use as prefix for title message
        int platformType = myWizard.getMyStubPlatform();
        // Platforms that match no case below leave the prefix empty, so the title is just the
        // message text; the kSoap case needs no break because it is the last case.
        String pt = "";
        switch(platformType) {
            case StubCreationWizard.JSR172_WME:
                pt = "J2ME";
                break;
            case StubCreationWizard.JSR172_WCE:
                pt = "WCE";
                break;
            case StubCreationWizard.JSR172_SMF:
                pt = "SMF";
                break;
            case StubCreationWizard.KSOAP:
                pt = "kSoap";
        }
        
        setTitle(pt+WizardsMessages.getString("StubWizardPage.Web_Service_Client_Stub_Generator"));
        // The prefix is passed as the MessageFormat argument, so it is substituted wherever the
        // message text puts its first placeholder.
        setDescription(WizardsMessages.getString("StubWizardPage.This_wizard_creates_a_new", new String[] {pt}));
     	try {
   	    // If the icon key is missing, WizardsMessages returns the key wrapped in exclamation
   	    // marks, which is not a valid URL; the MalformedURLException is swallowed and the page
   	    // simply shows no image.
   	    setImageDescriptor(ImageDescriptor.createFromURL(new URL(WizardsMessages.getString("StubWizardPage_icon")))); //$NON-NLS-1$
   	    
        } catch(MalformedURLException e) {
        	// do nothing
        }

        this.selection = selection;
    }

    /**
     * @see IDialogPage#createControl(Composite)
     */
    public void createControl(Composite parent) {
        // set description
    	setDescription(((StubCreationWizard)getWizard()).getWizardDescription());
    	
        GridLayout grid = new GridLayout();
        // A single column stacks the field block above the options group, with 18 pixels between
        // them.
        grid.numColumns = 1;
        grid.verticalSpacing = 18;

        Composite container = new Composite(parent, SWT.NULL);
        container.setLayout(grid);

        /*
         * TOP PART - Source and package information
         *  
         */
        
        GridLayout smgrid = new GridLayout();
        // Two columns pair each label with its input on the same row.
        smgrid.numColumns = 2;
        smgrid.verticalSpacing = 9;

        Composite smContainer = new Composite(container, SWT.NULL);
        smContainer.setLayout(smgrid);
        smContainer.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        // label
        Label label = new Label(smContainer, SWT.NULL);
        label.setText(WizardsMessages.getString("StubWizardPage.Source_Folder")); //$NON-NLS-1$

        // The nested composite holds the text field and Browse button together, so that pair fills
        // the one input cell of the two-column grid; zero margins keep the field lined up with the
        // package and WSDL fields below it.
        GridLayout ssgrid = new GridLayout();
        ssgrid.numColumns = 2;
        ssgrid.verticalSpacing = 0;
        ssgrid.marginHeight = 0;
        ssgrid.marginWidth = 0;
        
        Composite ssContainer = new Composite(smContainer, SWT.NULL);
        ssContainer.setLayout(ssgrid);
        ssContainer.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        
        // source folder field
        sourceFolderField = new Text(ssContainer, SWT.BORDER | SWT.SINGLE);
        
        sourceFolderField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        sourceFolderField.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent e) {
                dialogChanged();
            }
        });

        // browse button for the folder field
        Button button = new Button(ssContainer, SWT.PUSH);
        button.setText(WizardsMessages.getString("StubWizardPage.Btn_Browse")); //$NON-NLS-1$
        button.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                handleBrowse();
            }
        });

        // label
        label = new Label(smContainer, SWT.NULL);
        label.setText(WizardsMessages.getString("StubWizardPage.Btn_Package")); //$NON-NLS-1$

        // package field
        packageField = new Text(smContainer, SWT.BORDER | SWT.SINGLE);
        packageField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        // When the user may not choose a package, the label and field are only hidden, and
        // initialize also leaves the field empty.
        label.setVisible(allowUserPackage);
        packageField.setVisible(allowUserPackage);
        packageField.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent e) {
                dialogChanged();
            }
        });

        // label
        label = new Label(smContainer, SWT.NULL);
        label.setText(WizardsMessages.getString("StubWizardPage.Btn_WSDL_Location")); 
        
        // wsdl location
        wsdlLocationField = new Text(smContainer, SWT.BORDER | SWT.SINGLE);
        wsdlLocationField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        wsdlLocationField.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent e) {
                // Any edit of the location, including the one made by initialize, marks the WSDL
                // as changed until setUpdatedWSDL clears it.
                updatedWSDL = true;
                dialogChanged();
            }
        });

        // set help context
        PlatformUI.getWorkbench().getHelpSystem().setHelp(sourceFolderField, "com.ibm.wstkmd.wsdlwizard.sourceFolderField");
        // These help context ids are the same strings as the constants in
        // StubWizardPageHelpContextIds.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(packageField, "com.ibm.wstkmd.wsdlwizard.packageField");
        PlatformUI.getWorkbench().getHelpSystem().setHelp(wsdlLocationField, "com.ibm.wstkmd.wsdlwizard.wsdlLocationField");
        
        /*
         * GROUP part for choice options
         * 
         */
        
        if (displayGenAppOption || displayMinClassOption || displayConfigSecurityButton) {
	    
            // The group is built only if at least one option is enabled; otherwise none of the
            // three buttons exists and their getters return false.
            GridLayout bgbox = new GridLayout();
		    bgbox.numColumns = 1;
		    bgbox.verticalSpacing = 14;
	
		    Group buttonGroup = new Group(container, SWT.SHADOW_ETCHED_IN);
		    buttonGroup.setLayout(bgbox);
		    buttonGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

            buttonGroup.setText(WizardsMessages.getString("StubWizardPage.Grp_title_Application_Options"));
            
            // obtain dialog settings
            IDialogSettings settings = WSDLWizardPlugin.getDefault().getDialogSettings();
    	    
            if (displayGenAppOption) {
			// create button that determines if a sample application should be generated
	        sampleAppButton = new Button(buttonGroup, SWT.CHECK);
			sampleAppButton.setEnabled(true);
			sampleAppButton.setVisible(true);
			sampleAppButton.setSelection(true);
			// IDialogSettings.getBoolean yields false when the key has never been stored, so on
			// first use the box starts unchecked and later opens show the last saved choice.
			sampleAppButton.setSelection(settings.getBoolean("sampleAppSelect"));
			sampleAppButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			sampleAppButton.addSelectionListener(new SelectionAdapter() {
			    public void widgetSelected(SelectionEvent e) {
			        dialogChanged();
			    }
			});
			
			// set help context
			PlatformUI.getWorkbench().getHelpSystem().setHelp(sampleAppButton, "com.ibm.wstkmd.wsdlwizard.applGenSelection");
            }
            
			if (displayMinClassOption) {
				// Button to generate minimum classes
			    mGenMinButton = new Button(buttonGroup, SWT.CHECK);
				mGenMinButton.setEnabled(true);
				mGenMinButton.setVisible(true);
			    mGenMinButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			    mGenMinButton.setText(WizardsMessages.getString("StubWizardPage.Generate_Minimum_Classes"));
			    mGenMinButton.setSelection(true);
			    // Same rule as the sample application box: a previously saved choice wins, and a
			    // missing key gives false.
			    mGenMinButton.setSelection(settings.getBoolean("genMinimumClasses"));
			    mGenMinButton.addSelectionListener(new SelectionAdapter() {
			        public void widgetSelected(SelectionEvent e) {
			            dialogChanged();
			        }
			    });
	
			}
			
			if (displayConfigSecurityButton) {
				// Button to enable security configuration
			    configSecurityButton = new Button(buttonGroup, SWT.CHECK);
				configSecurityButton.setEnabled(true);
				configSecurityButton.setVisible(true);
			    configSecurityButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			    configSecurityButton.setText(WizardsMessages.getString("StubWizardPage.Config_Security_Btn"));
			    configSecurityButton.setSelection(false);
			    configSecurityButton.setSelection(settings.getBoolean("configSecurity"));
			    configSecurityButton.addSelectionListener(new SelectionAdapter() {
			        public void widgetSelected(SelectionEvent e) {
			            // Unlike the other boxes, this one goes through securitySelected, which
			            // still runs dialogChanged so the choice is saved and the page
			            // revalidated.
			            securitySelected();
			        }
			    });
			    PlatformUI.getWorkbench().getHelpSystem().setHelp(configSecurityButton, "com.ibm.wstkmd.wsdlwizard.configSecurity");
			}
            
			// see if need to change name of the sample application button
	        int platformType = myWizard.getMyStubPlatform();
	        
	        // Only the J2ME platform gets the MIDlet label for the sample application box.
	        switch(platformType) {
	        case StubCreationWizard.JSR172_WME:
	        	// sampleAppButton is created only when displayGenAppOption is true, so a J2ME
	        	// wizard that hides that option has no button to rename here.
	        	if (sampleAppButton != null) {
	        		sampleAppButton.setText(WizardsMessages.getString("StubWizardPage.Btn_Generate_Midlet"));
	        	}
	        	break;
	        default:
	        	break;
	        }
	        
        }

        // initialize the fields
        initialize();

        setControl(container);
   }

    /**
     * Initializes the fields on the page.
     */
    private void initialize() {
		// Setting each field's text fires the modify listeners added in createControl, so restored
		// values run through dialogChanged straight away. Fields are filled in order, source
		// folder first: when its listener runs, the package and WSDL fields are still empty, and
		// the length checks in dialogChanged keep those saved values from being overwritten.
		IDialogSettings settings = WSDLWizardPlugin.getDefault().getDialogSettings();
		String sourceText = settings.get("sourceText");
		sourceFolderField.setText(sourceText != null ? sourceText : "");
		String packageText = settings.get("packageText");
		packageField.setText(packageText != null && allowUserPackage ? packageText : "");
		String wsdlText = settings.get("wsdlText");
		wsdlLocationField.setText(wsdlText != null ? wsdlText : "");
    }

    /**
     * Uses the standard container selection dialog to choose the new value for
     * the container field.
     */
    final void handleBrowse() {
        // The dialog lists workspace containers starting at the workspace root, and the false
        // argument means the user cannot type a new container name.
        ContainerSelectionDialog dialog = new ContainerSelectionDialog(getShell(),
            ResourcesPlugin.getWorkspace().getRoot(), false,
            WizardsMessages.getString("StubWizardPage.Dialog_Select_a_source_directory"));
        if (dialog.open() == ContainerSelectionDialog.OK) {
            Object[] result = dialog.getResult();
            // An empty result leaves the field unchanged.
            if (result.length < 1) {
                return;
            }
            Object selection = result[0];
            if (selection instanceof IContainer) {
                IContainer container = (IContainer) selection;
                // Either branch puts a path string into the field, for example the full path of a
                // source folder inside a project; the field's modify listener then saves and
                // validates it.
                sourceFolderField.setText(container.getFullPath().toString());
            }
            else {
            	sourceFolderField.setText(selection.toString());
            }
        }
    }

    final void securitySelected() {
    	dialogChanged();
    	if(configSecurityButton.getSelection()) {
    	}
    }
    
    /**
     * Stores the current field values in the dialog settings and validates
     * the source folder, package and WSDL location.
     */
    final void dialogChanged() {
        // These reads need createControl to have run, because the field references are null until
        // then.
        String container = getSourceText();
        String objectname = getPackageText();
        String wsdlLocation = getWsdlText();
        
        IDialogSettings settings = WSDLWizardPlugin.getDefault().getDialogSettings();
        // Empty values are never stored, so clearing a field keeps the last non-empty value for
        // the next time the wizard opens.
        if (container.length() > 0) settings.put("sourceText", container);
        if (objectname.length() > 0) settings.put("packageText", objectname);
        if (wsdlLocation.length() > 0) settings.put("wsdlText", wsdlLocation);
        
        if (sampleAppButton != null) {
            settings.put("sampleAppSelect", sampleAppButton.getSelection());
        }
        
        if (mGenMinButton != null) {
            settings.put("genMinimumClasses", mGenMinButton.getSelection());
        }

        if (configSecurityButton != null) {
            settings.put("configSecurity", configSecurityButton.getSelection());
        }
        
        // With every field empty, the page shows the wizard's normal description and returns
        // before updateStatus, so any earlier error message and completion state are left as they
        // were.
        if (container.length() == 0 && objectname.length() == 0 && wsdlLocation.length() == 0) {
            setDescription(((StubCreationWizard)getWizard()).getWizardDescription());
            return;
        }
        // Checks run in a fixed order and stop at the first failure. For example, source "src",
        // package ".util" and an empty WSDL location report only the package error. An empty
        // package passes the period check, since an empty string neither starts nor ends with a
        // period.
        if (container.length() == 0) {
            updateStatus(WizardsMessages.getString("StubWizardPage.Source_Folder_must_be_specified"));
            return;
        }
        if (objectname.startsWith(".") || objectname.endsWith(".")) { //$NON-NLS-1$ //$NON-NLS-2$
            updateStatus(WizardsMessages.getString("StubWizardPage.Package_cannot_start_or_end_with_period_29"));
            return;
        }
        if (wsdlLocation.length() == 0) {
            updateStatus(WizardsMessages.getString("StubWizardPage.WSDL_Location_must_be_specified_30"));
            return;
        }
        // Reached only when the source folder and WSDL location are non-empty and the package has
        // no period at either end.
        updateStatus(null);
    }
    
    /**
     * Flip to next page
     */
    public boolean canFlipToNextPage() {
		// the next page is only reachable when security configuration is selected
    	if(isConfigSecurity()) {
    		// With security selected, the usual completeness from dialogChanged decides whether
    		// the next page can be opened.
    		return (super.isPageComplete());
    	}
    	else {
    		return false;
    	}
    }
    
    private void updateStatus(String message) {
        // A null message clears the error line and marks the page complete; any other message
        // shows the error and blocks completion.
        setErrorMessage(message);
        setPageComplete(message == null);
    }

    public String getSourceText() {
        return sourceFolderField.getText();
    }

    public String getPackageText() {
        return packageField.getText();
    }

    public String getWsdlText() {
        return wsdlLocationField.getText();
    }
    
    public String getUsernameText() {
    	return usernameField.getText();
    }
    
    public String getPasswordText() {
    	return passwordField.getText();
    }
    
    public boolean getSessionMaintain() {
        return sessionMaintainButton.getSelection();
    }
    
    public boolean isDisplayGenAppOption() {
        return displayGenAppOption;
    }

    public boolean isDisplayMinClassOption() {
        return displayMinClassOption;
    }

    public void setDisplayGenAppOption(boolean displayGenAppOption) {
        // Has effect only if called before createControl, which reads the flag once when building
        // the group.
        this.displayGenAppOption = displayGenAppOption;
    }

    public void setDisplayMinClassOption(boolean displayMinClassOption) {
        this.displayMinClassOption = displayMinClassOption;
    }

    /**
     * Returns true if user selected option of generating a sample application.
     * 
     * @return true if generate sample application option was selected
     */
    public boolean isGenSampleApp() {
        // The button exists only if createControl ran with displayGenAppOption set, so false
        // covers both a hidden option and an unbuilt page.
        if (sampleAppButton != null) {
            return sampleAppButton.getSelection();
        }
        else {
            return false;
        }
    }
    
    /**
     * Returns true if user selected option of generating minimum classes
     * @return true if generate minimum classes option was selected
     */
    public boolean isGenMinClasses() {
        // Returns false when the box was not created, for the same reasons as isGenSampleApp.
        if (mGenMinButton != null) {
            return mGenMinButton.getSelection();
        }
        else {
            return false;
        }
    }
    
    public boolean isConfigSecurity() {
        // Returns false when the box was not created, so canFlipToNextPage then refuses the next
        // page.
        if (configSecurityButton != null) {
            return configSecurityButton.getSelection();
        }
        else {
            return false;
        }
    }
    
    public boolean isDisplayConfigSecurityButton() {
        return displayConfigSecurityButton;
    }

    public void setDisplayConfigSecurityButton(boolean displayConfigSecurityButton) {
        this.displayConfigSecurityButton = displayConfigSecurityButton;
    }

    public void setAllowUserPackage(boolean allowUserPackage) {
        // Must be called before createControl; afterwards the field's visibility and the restored
        // text no longer change.
        this.allowUserPackage = allowUserPackage;
    }

    public boolean isConfigureProvider() {
        return configureProvider;
    }

    public boolean isUpdatedWSDL() {
        // True after any edit of the WSDL location, and stays true until setUpdatedWSDL(false) is
        // called.
        return updatedWSDL;
    }

    public void setUpdatedWSDL(boolean updatedWSDL) {
        this.updatedWSDL = updatedWSDL;
    }
}
