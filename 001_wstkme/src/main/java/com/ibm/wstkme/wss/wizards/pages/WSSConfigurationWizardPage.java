/*
 * Wizard page that collects the path and password of a keystore. createControl lays out a
 * three-column grid of label, text field and, for the path, a Browse button that opens a native
 * file dialog filtered to *.jks. Both text fields run dialogChanged on every edit. initialize
 * restores the fields from the plugin's dialog settings, and dialogChanged validates them, sets
 * the page's error message and completion, and writes the path back to the settings. keystoreText
 * has package visibility, so other classes in this package can read or set the path directly.
 */
package com.ibm.wstkme.wss.wizards.pages;

import com.ibm.wstkme.wsdlwizard.WSDLWizardPlugin;

import java.io.File;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ContainerSelectionDialog;
import org.eclipse.ui.dialogs.ResourceSelectionDialog;
import org.eclipse.ui.PlatformUI;

/**
 * WSS configuration page.
 */
public class WSSConfigurationWizardPage extends WizardPage{

	private final String STUB_FILE = "";
	private final String PACKAGE_NAME = "";
	private final String KEY_LOCATE = "";
	private final String PASSWORD = "";
	private Text srcFolderText;
	private Text packageText;
	private Text stubText;
	Text keystoreText;
	private Text passwdText;
	private ISelection selection;
	
	private static final String WAS_TEXT = "WAS 5.0.2";
	/**
	 * Constructor for WSSConfigurationWizardPage.
	 * 
	 * @param selection
	 */
	public WSSConfigurationWizardPage(ISelection selection) {
		super("wizardPage");
		setTitle(Messages.getString("WSSConfigurationWizardPage.page_title"));
		setDescription(Messages.getString("WSSConfigurationWizardPage.page_description"));
		this.selection = selection;
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, 0);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.verticalSpacing = 5;
		container.setLayout(layout);
		container.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		Label label = new Label(container, 0);
		label.setText(Messages.getString("WSSConfigurationWizardPage.keystore_name"));

		keystoreText = new Text(container, SWT.SINGLE | SWT.BORDER);
		keystoreText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		keystoreText.setEditable(true);
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(keystoreText, "com.ibm.wstkmd.wsdlwizard.keystoreLocation");
		
		keystoreText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});
		
		Button button1 = new Button(container, SWT.PUSH);
		button1.setText(Messages.getString("WSSConfigurationWizardPage.Browse"));
		// Browse replaces the keystore field only when a file name comes back; see fileDialog.
		button1.addSelectionListener( new
	   			SelectionAdapter() {
	   				public void widgetSelected(SelectionEvent e) {
	   					String[] extensions = new String[1];
	   					extensions[0] = "*.jks";
	   					fileDialog(keystoreText,extensions);
	   				}
	   			}
	   		);
	
		label = new Label(container, 0);
		label.setText(Messages.getString("WSSConfigurationWizardPage.Keystore_Password"));
		passwdText = new Text(container, SWT.SINGLE | SWT.BORDER | SWT.PASSWORD);
		passwdText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		passwdText.setEditable(true);
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(passwdText, 
			"com.ibm.wstkmd.wsdlwizard.keystorePassword");
		
		passwdText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});
		// Selecting all on focus lets a newly typed password overwrite the restored one.
		passwdText.addFocusListener(new FocusListener(){
			public void focusLost(FocusEvent e){
				
			}
			public void focusGained(FocusEvent e){
				passwdText.selectAll();
			}
		});
		
		// Empty label occupies the third column of the password row, which has no Browse button.
		label = new Label(container,0);

		// initialize runs after both text fields exist, since it fills and validates them.
		initialize();
		setControl(container);
	}


	/**
	 * Restores the keystore fields from the stored dialog settings.
	 */

	private void initialize() {
	    IDialogSettings settings = 
	    	WSDLWizardPlugin.getDefault().
	    				getDialogSettings();
	    // Setting the keystore text fires its modify listener, so dialogChanged runs while the
	    // password field is still empty; the final call below validates again with both fields
	    // filled.
	    String temp = settings.get("keystorePath");
	    keystoreText.setText(temp == null ? "" : temp);
	    // dialogChanged only ever stores an empty string under keystorePass, so a password saved
	    // that way restores as empty and the page starts incomplete.
	    temp = settings.get("keystorePass");
	    passwdText.setText(temp == null ? "" : temp);
		dialogChanged();
	}


	/**
	 * Uses the standard container selection dialog to choose the new value for
	 * the container field.
	 */

	private void handleBrowse(Text temp) {
		ContainerSelectionDialog dialog =
			new ContainerSelectionDialog(
				getShell(),
				ResourcesPlugin.getWorkspace().getRoot(),
				false,
				Messages.getString("WSSConfigurationWizardPage.source_dialog_title"));
		if (dialog.open() == Window.OK) {
			Object[] result = dialog.getResult();
			if (result.length < 1)
				return;
			// Only the first selected item is used; a container gives its workspace path, anything
			// else its toString text.
			Object s = result[0];
			if (s instanceof IContainer)
				temp.setText(
						((IContainer)s).getFullPath().toString());
			else
				temp.setText(s.toString());
		}
	}
	
	private void stubDialog(Text temp) {
		ResourceSelectionDialog dialog =
			new ResourceSelectionDialog(
				getShell(),
				ResourcesPlugin.getWorkspace().getRoot(),
				Messages.getString("WSSConfigurationWizardPage.stub_dialog_title"));
		if (dialog.open() == Window.OK) {
			Object[] result = dialog.getResult();
			if (result.length < 1)
				return;
			// More than one picked resource shows choose_file and leaves the field unchanged; that
			// error stays until the next dialogChanged.
			if (result.length > 1) {
				String error = Messages.getString("WSSConfigurationWizardPage.choose_file");
				updateStatus(error);
				return;
			}
			Object s = result[0];
			if (s instanceof IContainer)
				temp.setText(
						((IContainer)s).getFullPath().toString());
			else 
				temp.setText(s.toString());
		}
	}
	
	/**
	 * Opens a native file dialog, filtered by ext when it is given, and writes filter path,
	 * separator and name into temp; for example, /keys and a.jks give /keys/a.jks on Unix. An
	 * empty or null name leaves temp unchanged, and a new value fires temp's modify listener.
	 */
	final void fileDialog(Text temp,String[] ext) {
		String oldText = null;
		oldText = temp.getText();
		FileDialog dialog = new FileDialog(getShell());
		if (ext != null)
			dialog.setFilterExtensions(ext);
		dialog.open();
		String fileName = dialog.getFileName();
		if (fileName != null) {
			if (fileName.equals(""))
				return;
			temp.setText(dialog.getFilterPath()+File.separator+fileName);
		} else {
			return;
		}
	}



	/**
	 * Empty values are never saved, so clearing the keystore field keeps the last saved non-empty
	 * value for the next time the wizard opens. The password is not kept on disk: typing one
	 * clears any password saved before.
	 */
	private void dialogChanged(){
		String keystore = 
			getKeystoreName();
		String password = 
			this.getKeystorePassword();
        IDialogSettings settings = 
        	WSDLWizardPlugin.getDefault().
        				getDialogSettings();
        if (keystore.length() > 0) {
            settings.put("keystorePath", keystore);
        }
        if (password.length() > 0) {
            settings.put("keystorePass", "");
        }
        // The keystore path is checked before the password, so with both empty only the keystore
        // error shows.
        String error = null;
        if (keystore.length() == 0) {
            error = Messages.getString("WSSConfigurationWizardPage.keystore_error");
            updateStatus(error);
            return;
        }
        if (password.length() == 0) {
            error = Messages.getString("WSSConfigurationWizardPage.password_error");
            updateStatus(error);
            return;
        }
        updateStatus(null);
		
	}

	/**
	 * A null message clears the error and marks the page complete; any other string is shown and
	 * marks the page incomplete.
	 */
	private void updateStatus(String message) {
		setErrorMessage(message);
		setPageComplete(message == null);
	}
	
	public String getKeystoreName() {
	    return keystoreText.getText();
	}
	
	public String getKeystorePassword() {
	    return passwdText.getText();
	}
}
