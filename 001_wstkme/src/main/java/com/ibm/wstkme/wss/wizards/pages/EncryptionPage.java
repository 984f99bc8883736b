/*
 * Shows a wizard page where the user picks whether encryption is needed and enters the key alias,
 * with fixed key and data algorithm labels. createControl builds the widgets, then initialize
 * restores their state from the plugin's shared dialog settings, including signature keys written
 * elsewhere. Radio clicks, alias edits and setSignature calls all lead to dialogChanged, which
 * writes encryptionRequired and encryptingKey back to those settings and sets the error message
 * and page completion. The widgets must exist before dialogChanged, getAlias or isNecessary run.
 */
package com.ibm.wstkme.wss.wizards.pages;

import com.ibm.wstkme.wsdlwizard.WSDLWizardPlugin;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.IDialogSettings;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ContainerSelectionDialog;

/**
 * Wizard page for choosing whether encryption is required and the
 * alias of the key used for key encryption.
 */

public class EncryptionPage extends WizardPage {

	private final static String KEY_ENCRYPTION_ALGORITHM = "RSA-1.5";
	/**
	 * Only shown as label text; getDataEncryptionAlgorithm returns its own fixed URI and does not
	 * depend on this value.
	 */
	private final static String DATA_ENCRYPTION_ALGORITHM = Messages.getString("EncryptionPage.des_description");

	private final String	ENCRYPTINGKEY_ALIAS = "";

	private Label aliasLabel;
	private Text aliasText;

	private ISelection selection;

	private Button yesButton;
	private Button noButton;

	/**
	 * Set by the radio listeners and initialize; setSignature reads it so a Yes choice can come
	 * back after a signature setting is undone.
	 */
	boolean _encryptionRequired;

	/**
	 * Constructor for EncryptionPage.
	 *
	 * @param selection
	 */
	public EncryptionPage(ISelection selection) {
		super("EncryptionPage");
		setTitle(Messages.getString("EncryptionPage.page_title"));
		setDescription(Messages.getString("EncryptionPage.page_description"));
		this.selection = selection;
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);

		GridLayout layout = new GridLayout();
		container.setLayout(layout);
		layout.numColumns = 2;
		layout.verticalSpacing = 5;

		Label lbl = new Label(container, SWT.NULL);
		lbl.setText(Messages.getString("EncryptionPage.encryption_label"));
		GridLayout newlayout = new GridLayout();
		newlayout.numColumns = 2;
		newlayout.verticalSpacing = 1;

		Composite checkButtons = new Composite(container, SWT.NULL);
		checkButtons.setLayout(newlayout);
		GridData gdcheckButtons = new GridData(GridData.FILL_HORIZONTAL);
		checkButtons.setLayoutData(gdcheckButtons);

		yesButton = new Button(checkButtons, SWT.RADIO);
		yesButton.setText(Messages.getString("EncryptionPage.Yes"));
		// Neither radio starts selected; initialize selects exactly one of them.
		yesButton.setSelection(false);

		yesButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				_encryptionRequired = true;
				pressCheckButton(true);
			}
		});

		noButton = new Button(checkButtons, SWT.RADIO);
		noButton.setText(Messages.getString("EncryptionPage.No"));
		noButton.setSelection(false);

		noButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				_encryptionRequired = false;
				pressCheckButton(false);
			}
		});

		Label lblKeyEncryptionMethod = new Label(container, SWT.NULL);
		lblKeyEncryptionMethod.setText(Messages.getString("EncryptionPage.Key_Encryption_Method"));
		Label lblKeyEncryptionType = new Label(container, SWT.NULL);
		lblKeyEncryptionType.setText(KEY_ENCRYPTION_ALGORITHM);

		aliasLabel = new Label(container, SWT.NULL);
		aliasLabel.setText(Messages.getString("EncryptionPage.Alias_for_Key_Encryption"));
		aliasText = new Text(container, SWT.SINGLE | SWT.BORDER);
		GridData gdd = new GridData(GridData.FILL_HORIZONTAL);
		aliasText.setLayoutData(gdd);
		aliasText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});

		Label lblDataEncryptionMethod = new Label(container, SWT.NULL);
		lblDataEncryptionMethod.setText(Messages.getString("EncryptionPage.Data_Encryption_Method"));
		Label lblDataEncryptionType = new Label(container, SWT.NULL);
		lblDataEncryptionType.setText(DATA_ENCRYPTION_ALGORITHM);

		// Must run after every widget is created, because initialize enables widgets and calls
		// dialogChanged, which reads both buttons and the alias field.
		initialize();
		setControl(container);
	}

	/**
	 * Restores the page state from the dialog settings. Encryption
	 * cannot be chosen when a DSA signature is required.
	 */

	private void initialize() {

		IDialogSettings settings = WSDLWizardPlugin.getDefault().getDialogSettings();
		// needSignature ends true only when a signature is required and its algorithm is the DSA
		// URI; in that case encryption is forced off and Yes is disabled.
		boolean needSignature = "true".equals(settings.get("signatureRequired"));
		if (needSignature) {
			needSignature = "http://www.w3.org/2000/09/xmldsig#dsa-sha1".equals(settings.get("signatureAlgorithm"));
		}
		_encryptionRequired = "true".equals(settings.get("encryptionRequired")) &&
		                      !needSignature;
		if (_encryptionRequired) {
			yesButton.setSelection(true);
		} else {
			noButton.setSelection(true);
		}

		yesButton.setEnabled(!needSignature);
		// The alias widgets are enabled only while encryption is chosen, matching what
		// pressCheckButton does later.
		aliasLabel.setEnabled(_encryptionRequired);
		aliasText.setEnabled(_encryptionRequired);

		String encryptingKey = settings.get("encryptingKey");
		if (encryptingKey == null) {
			aliasText.setText(ENCRYPTINGKEY_ALIAS);
		} else {
			// alias;
			aliasText.setText(ENCRYPTINGKEY_ALIAS);
			// A stored key can hold more than the alias; when the separator is found past index 0,
			// the text from index 1 up to it is taken, so "{abc}<<>>{x}" gives sep 4 and alias
			// "abc".
			int sep = encryptingKey.indexOf("}<<>>{");
			if ( sep > 0 ) {
				aliasText.setText(encryptingKey.substring(1, sep));
			} else {
				aliasText.setText(encryptingKey);
			}
		}
		// Writes back only the alias, so a stored key in the separated form is replaced by the
		// bare alias.
		dialogChanged();
	}

	public void setSignature(boolean signed) {
		if (yesButton != null) {
			// Yes is restored only if the user chose encryption and no signature is now set;
			// otherwise No is selected and Yes stays disabled while signed. _encryptionRequired is
			// left unchanged here, so the earlier choice survives.
			if (_encryptionRequired && !signed) {
				yesButton.setSelection(true);
				yesButton.setEnabled(true);
				noButton.setSelection(false);
				pressCheckButton(true);
			} else {
				yesButton.setSelection(false);
				yesButton.setEnabled(!signed);
				noButton.setSelection(true);
				pressCheckButton(false);
			}
		}
	}

	/* Yes / No button の only one セレクト制御および、 できるfield の制御 */
	final void pressCheckButton(final boolean selected) {
		// Clearing the text fires the modify listener, so dialogChanged runs once here and again
		// below.
		if (!selected) aliasText.setText("");
		aliasLabel.setEnabled(selected);
		aliasText.setEnabled(selected);

		dialogChanged();
	}

	/**
	 * Uses the standard container selection dialog to
	 * choose a container whose path is put into the alias field.
	 */
	private void handleBrowse() {
		ContainerSelectionDialog dialog =
			new ContainerSelectionDialog(
				getShell(),
				ResourcesPlugin.getWorkspace().getRoot(),
				false,
				Messages.getString("EncryptionPage.dialog_title"));
		if (dialog.open() == ContainerSelectionDialog.OK) {
			Object[] result = dialog.getResult();
			if (result.length == 1) {
				IContainer container = (IContainer) result[0];
				aliasText.setText(container.getFullPath().toString());
			}
		}
	}

	/**
	 * Stores the current values in the dialog settings and ensures that a radio
	 * button is checked and, when 'Yes' is checked, the alias field is filled.
	 */
	private void dialogChanged() {

		// Reads the Yes button directly rather than _encryptionRequired, so the stored flag always
		// matches what the widget shows.
		final String isNecessary = isNecessary() ? "true" : "false";
		final String alias = getAlias();

		IDialogSettings settings = WSDLWizardPlugin.getDefault().getDialogSettings();

		if (isNecessary.length() > 0) {
			settings.put("encryptionRequired", isNecessary);
		}
		// Stored even when empty, which overwrites any earlier alias in the settings.
		settings.put("encryptingKey", alias);

		// Both radios can be unselected only before initialize selects one, or after code clears
		// both.
		if (!noButton.getSelection() && !yesButton.getSelection()){
			updateStatus(Messages.getString("EncryptionPage.encrypt_error"));
			return;
		}

		// An alias is required only when Yes is selected; with No, an empty alias still completes
		// the page.
		if (yesButton.getSelection() && alias.length() == 0) { //Yes is selected and alias is empty -> error
			updateStatus(Messages.getString("EncryptionPage.alias_error"));
			return;
		}

		updateStatus(null);
	}

	private void updateStatus(String message) {
		setErrorMessage(message);
		// The page counts as complete exactly when no error message is set.
		setPageComplete(message == null);
	}

	/* ----------------- pageの値を返す ------------------ */
	public String getAlias() {
		return aliasText.getText();
	}

	public String getPassword() {
		return "";
	}

	public String getDname() {
		return "";
	}

	public boolean isNecessary() {
		return yesButton.getSelection();
	}

	public String getDataEncryptionAlgorithm() {
		// Fixed URIs are returned whatever the labels show, so changing the message bundle does
		// not change the algorithms used.
		return "http://www.w3.org/2001/04/xmlenc#tripledes-cbc";
	}

	public String getKeyEncryptionAlgorithm() {
		return "http://www.w3.org/2001/04/xmlenc#rsa-1_5";
	}
}
