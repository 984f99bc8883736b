/*
 * Wizard page that asks whether messages are signed and, if so, with which algorithm (RSA-SHA1 or
 * DSA-SHA1) and which key alias and password. createControl builds the widgets and then calls
 * initialize, which restores the answers from the plugin's dialog settings. Every radio click or
 * text edit then runs dialogChanged, which writes the fields back to those settings and sets the
 * page's error message and completion. getSignatureAlgorithm, reached from dialogChanged, also
 * calls setSignature on the wizard's EncryptionPage, so the page must belong to a wizard before
 * createControl runs.
 */
package com.ibm.wstkme.wss.wizards.pages;

import com.ibm.wstkme.wsdlwizard.WSDLWizardPlugin;


import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.IWizardPage;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ContainerSelectionDialog;

/** 
 * This page is for configuring the signature parameters.
 *  
 */
public class SignaturePage extends WizardPage {

	private final String SIGNINGKEY_ALIAS = "";

	private final String SIGNINGKEY_KEYPASS = "";

	private Label aliasLabel;

	private Label pwdLabel;

	private Label signLabel;

	private Text aliasText;

	private Text pwdText;

    private ISelection selection;

	/**
	 * Both answer radios start unselected; initialize selects one of them, and dialogChanged
	 * reports an error while neither is selected.
	 */
	private Button yesButton;
	
	private Button noButton;
	
	private Button rsaButton;
	
	private Button dsaButton;

	/** 
	 * Constructor for signature page.
	 *  
	 */
	public SignaturePage(ISelection selection) {
		super("SignaturePage");
		setTitle(Messages.getString("SignaturePage.page_title"));
		setDescription(Messages.getString("SignaturePage.page_description"));
		this.selection = selection;
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		// Two-column grid: each row pairs a label with either a nested radio group or a text
		// field.
		Composite container = new Composite(parent, 0);
		GridLayout layout = new GridLayout();
		container.setLayout(layout);
		layout.numColumns = 2;
		layout.verticalSpacing = 5;

		Label label = new Label(container, 0);
		label.setText(Messages.getString("SignaturePage.Signature"));

		GridLayout layout1 = new GridLayout();
		layout1.numColumns = 2;
		layout1.verticalSpacing = 1;
		Composite g1 = new Composite(container, 0);
		g1.setLayout(layout1);
		g1.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		yesButton = new Button(g1, SWT.RADIO);
		yesButton.setText(Messages.getString("SignaturePage.Yes"));
		yesButton.setSelection(false);
		// Yes passes true to pressCheckButton, which enables the algorithm and key widgets; No
		// passes false and disables them.
		yesButton.addSelectionListener(new SelectionAdapter() {
		    public void widgetSelected(SelectionEvent e) {
		    	pressCheckButton(true);
		    }
		});
		
		noButton = new Button(g1, SWT.RADIO);
		noButton.setText(Messages.getString("SignaturePage.No"));
		noButton.setSelection(false);
		noButton.addSelectionListener(new SelectionAdapter() {
		    public void widgetSelected(SelectionEvent e) {
		    	pressCheckButton(false);
		    }
		});
		
		signLabel = new Label(container, 0);
		signLabel.setText(Messages.getString("SignaturePage.Signature_Algorithm"));
		
		GridLayout layout2 = new GridLayout();
		layout2.numColumns = 2;
		layout2.verticalSpacing = 1;
		Composite g2 = new Composite(container, 0);
		g2.setLayout(layout2);
		g2.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// RSA starts selected here, but initialize replaces this choice with the stored one.
		rsaButton = new Button(g2, SWT.RADIO);
		rsaButton.setText("RSA-SHA1");
		rsaButton.setSelection(true);
		rsaButton.addSelectionListener(new SelectionAdapter() {
		    public void widgetSelected(SelectionEvent e) {
		    	dialogChanged();
		    }
		});
		
		dsaButton = new Button(g2, SWT.RADIO);
		dsaButton.setText("DSA-SHA1");
		dsaButton.setSelection(false);
		dsaButton.addSelectionListener(new SelectionAdapter() {
		    public void widgetSelected(SelectionEvent e) {
		    	dialogChanged();
		    }
		});

		aliasLabel = new Label(container, 0);
		aliasLabel.setText(Messages.getString("SignaturePage.Alias"));

		aliasText = new Text(container, SWT.SINGLE | SWT.BORDER);
		aliasText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		aliasText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});

		pwdLabel = new Label(container, 0);
		pwdLabel.setText(Messages.getString("SignaturePage.Password"));
		pwdText = new Text(container, SWT.SINGLE | SWT.BORDER | SWT.PASSWORD);
		pwdText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		pwdText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});

		// initialize must run after every widget exists, because it enables, disables and fills
		// them.
		initialize();
		setControl(container);
	}

	/**
	 * Restores the page fields from the stored dialog settings.
	 */
	private void initialize() {
	    IDialogSettings settings = 
	    	WSDLWizardPlugin.getDefault().
	    		getDialogSettings();
	    // A missing value, as on first use, or anything but "true" counts as No.
	    boolean signatureRequired = 
	    	"true".equals(settings.get(
	    			"signatureRequired"));
	    if(signatureRequired)
	    	yesButton.setSelection(true);
	    else
	    	noButton.setSelection(true);
	    this.signLabel.setEnabled(signatureRequired);
	    this.rsaButton.setEnabled(signatureRequired);
	    this.dsaButton.setEnabled(signatureRequired);
	    this.aliasLabel.setEnabled(signatureRequired);
	    this.aliasText.setEnabled(signatureRequired);
	    this.pwdLabel.setEnabled(signatureRequired);
	    this.pwdText.setEnabled(signatureRequired);
	    // Read before the text fields are set, since setting them saves the current radio choice.
	    String signatureAlgorithm = settings.get("signatureAlgorithm");
	    // The stored key has the form {alias}<<>>{password}; dialogChanged writes the password empty.
	    String signingKey = settings.get("signingKey");
	    // With no saved key the fields take the class constants; otherwise they are cleared and
	    // refilled only when the separator is found after the first character.
	    if (signingKey == null) {
	        aliasText.setText(SIGNINGKEY_ALIAS);
	        pwdText.setText(SIGNINGKEY_KEYPASS);
	    }
	    else {
	        aliasText.setText("");
	        pwdText.setText("");
	        // stored as {alias}<<>>{password}; strip the braces of each part
	        int sep = signingKey.indexOf("}<<>>{");
	        // For "{mykey}<<>>{}" the separator starts at 6, so the alias is characters 1 to 5,
	        // "mykey", and the password runs from 12 to length-1 = 12, which is empty; without a
	        // separator both fields stay empty.
	        if (sep > 0) {
	            aliasText.
	            	setText(
	            			signingKey.substring(1, sep));
	            pwdText.
	            	setText(
	            			signingKey.substring(
	            					sep + 6,
	            					signingKey.length() - 1));
	        }
	    }
	    
	    // Any stored value other than the RSA URI, including none at all on first use, selects
	    // DSA.
	    if ("http://www.w3.org/2000/09/xmldsig#rsa-sha1".
	    	equals(signatureAlgorithm)) {
	    	rsaButton.setSelection(true);
	    } else {
	    	rsaButton.setSelection(false);
	    	dsaButton.setSelection(true);
	    }
	    
		// Validates once more so the page status is set after every field has been restored.
		dialogChanged();
	}

	/**
	 * Called with true from the Yes radio and false from No. Answering No first calls
	 * setSignature(false) on the wizard's EncryptionPage, if present. Clearing the two texts fires
	 * their modify listeners, so dialogChanged runs several times and saves an empty alias as
	 * {}<<>>{}.
	 */
	final void pressCheckButton(boolean button) {
	    if (!button) {
			IWizardPage pg =
				getWizard().getPage("EncryptionPage");
			if (pg != null
					&& pg instanceof EncryptionPage)
				((EncryptionPage) pg).setSignature(false);
	    }
		rsaButton.setEnabled(button);
		dsaButton.setEnabled(button);
		aliasText.setText("");
		aliasText.setEnabled(button);
		pwdText.setText("");
		pwdText.setEnabled(button);
	    aliasLabel.setEnabled(button);
	    pwdLabel.setEnabled(button);
		signLabel.setEnabled(button);
	    dialogChanged();
	}
	
	/**
	 * Uses the standard container selection dialog to choose the new value for
	 * the container field.
	 */

	private void handleBrowse() {
		ContainerSelectionDialog dialog =
			new ContainerSelectionDialog(
				getShell(),
				ResourcesPlugin.getWorkspace().getRoot(),
				false,
				Messages.getString("SignaturePage.dialog_title"));
		if (dialog.open() == ContainerSelectionDialog.OK) {
			Object[] result = dialog.getResult();
			// Only a single selected container is copied, as its workspace path, into the alias
			// field; cancelling or any other count leaves the field unchanged.
			if (result.length == 1) {
				IContainer c = (IContainer) result[0];
				aliasText.setText(c.getFullPath().toString());
			}
		}
	}

	/**
	 * Ensures that both text fields are set.
	 */

	final void dialogChanged() {
		// Validates the page and, as a side effect, saves every field but the password to the
		// plugin dialog settings on each change, so the next initialize restores them.
		String error = "";
		String signatureRequired = 
		    (this.isNecessary() ? "true" : "false");
		String alias = 
		    this.getAlias();
		String passwd = 
		    this.getPassword();
		String signatureAlgorithm =
			this.getSignatureAlgorithm();
        IDialogSettings settings = 
        	WSDLWizardPlugin.getDefault().
        		getDialogSettings();
        if (signatureRequired.length() > 0) {
            settings.
            	put("signatureRequired", signatureRequired);
        }
		// Written whether signing is on or off; the password is not kept on disk, so it is
		// stored empty and an empty alias gives {}<<>>{}.
		settings.put("signingKey",
				"{" + alias + "}" + "<<>>" + "{}");
		if (signatureAlgorithm.length() > 0) {
    	    settings.
	    	put("signatureAlgorithm", signatureAlgorithm);
		}
		// Checks run in a fixed order and stop at the first failure: unanswered question, then
		// (when signing) empty alias, then empty password, then no algorithm.
		if (!noButton.getSelection() &&
			!yesButton.getSelection()) {
			error = Messages.getString("SignaturePage.sign_question");
			updateStatus(error);
			return;
		}
		if (yesButton.getSelection()) {
		    error = Messages.getString("SignaturePage.alias_passwd_error");
		    updateStatus(error);
            // With Yes chosen, alias "k1" and an empty password, the alias check passes and the
            // page shows password_error and stays incomplete.
            if (alias.length() == 0) {
    	        error = 
    	        	Messages.
        	    	getString(
        	    			"SignaturePage.alias_error");
                updateStatus(error);
                return;
            }
            if (passwd.length() == 0) {
        	    error = 
        	    	Messages.
        	    	getString(
        	    			"SignaturePage.password_error");
                updateStatus(error);
                return;
            }
		}
		
		// Also reached when No is chosen; the algorithm radios keep their selection while
		// disabled, and initialize always leaves one of them selected.
		if (!rsaButton.getSelection() &&
			!dsaButton.getSelection()) {
			error = Messages.getString("SignaturePage.choose_algorithm");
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

	public boolean isNecessary() {
		return yesButton.getSelection();
	}

	public String getAlias() {
		return aliasText.getText();
	}

	public String getPassword() {
		return pwdText.getText();
	}

	/**
	 * No widget chooses the digest; it is always the XML Signature SHA-1 URI.
	 */
	public String getDigestAlgorithm() {
		return "http://www.w3.org/2000/09/xmldsig#sha1";
	}
	
	/**
	 * Returns the XML Signature URI of the selected radio, or an empty string when neither is
	 * selected, which dialogChanged then does not save. As a side effect it calls setSignature on
	 * the wizard's EncryptionPage, with false for RSA and true for DSA, but only while that radio
	 * is enabled, so with No answered the EncryptionPage is not touched here.
	 */
	public String getSignatureAlgorithm() {
		// getWizard must already return the owning wizard, since this runs from createControl by
		// way of initialize.
		IWizardPage pg =
			getWizard().getPage("EncryptionPage");
		if (rsaButton.getSelection()) {
			if (pg != null
				&& pg instanceof EncryptionPage
				&& rsaButton.getEnabled())
				((EncryptionPage) pg).setSignature(false);
			return "http://www.w3.org/2000/09/xmldsig#rsa-sha1"; 
		} else if (dsaButton.getSelection()) {
			if (pg != null
					&& pg instanceof EncryptionPage
					&& dsaButton.getEnabled())
					((EncryptionPage) pg).setSignature(true);
				
			return "http://www.w3.org/2000/09/xmldsig#dsa-sha1";
		} else {
			return "";
		}
	}
}
