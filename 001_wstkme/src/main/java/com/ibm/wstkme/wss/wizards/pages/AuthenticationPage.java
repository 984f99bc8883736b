/*
 * Builds a wizard page that asks whether authentication is required, which method to use (basic
 * auth or signature), and a user name and password. createControl lays out the widgets and wires
 * their listeners, then calls initialize, which restores the choices from the plugin's dialog
 * settings. Each radio or text change runs through pressCheckButton or pressMethodButton, which
 * enable or disable the dependent widgets, and ends in dialogChanged. dialogChanged writes the
 * state back to the same settings and sets the error message and page completion. The getters read
 * the live widgets, so they work only after createControl has run.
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

public class AuthenticationPage extends WizardPage
{
  private Text pwdText;
  private Text usernameText;
  private Label optionLabel;
  private Label pwdLabel;
  private Label usernameLabel;
  private ISelection selection;
  private Button yesButton;
  private Button noButton;
  private Button basicAuthButton;
  private Button signatureButton;
  /**
   * Codes passed to pressMethodButton. Only OPTION_BASICAUTH enables the credential fields;
   * OPTION_SIGNATURE, 0 or any other value fall to its default branch and disable them.
   */
  private static final int OPTION_BASICAUTH = 1;
  private static final int OPTION_SIGNATURE = 3;
  private final String AUTH_USERNAME = "client";
  private final String AUTH_PASSWORD = "tneilc";

  public AuthenticationPage(ISelection selection)
  {
    super("authenticationPage");

    setTitle(Messages.getString("AuthenticationPage.page_title"));

    setDescription(Messages.getString("AuthenticationPage.page_description"));

    this.selection = selection;
  }

  /**
   * Builds a two-column grid in which each row is a label followed by its control. All listeners
   * are attached before initialize runs, so the text that initialize restores already reaches
   * dialogChanged.
   */
  @Override
public void createControl(Composite parent)
  {
    Composite mainGroup = new Composite(parent, SWT.NULL);

    GridLayout mainLayout = new GridLayout();
    mainGroup.setLayout(mainLayout);
    mainLayout.numColumns = 2;
    mainLayout.verticalSpacing = 5;

    Label label = new Label(mainGroup, SWT.NULL);
    label.setText(Messages.getString("AuthenticationPage.auth_label"));

    GridLayout yesNoLayout = new GridLayout();
    yesNoLayout.numColumns = 2;
    yesNoLayout.verticalSpacing = 1;

    Composite yesNoGroup = new Composite(mainGroup, SWT.NULL);
    yesNoGroup.setLayout(yesNoLayout);
    yesNoGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

    // Yes and No sit in their own composite, so they form one radio group,
    // separate from the method buttons.
    this.yesButton = new Button(yesNoGroup, SWT.RADIO);
    this.yesButton.setText(Messages.getString("AuthenticationPage.Yes"));
    this.yesButton.setSelection(false);
    this.yesButton.addSelectionListener(new SelectionAdapter()
    {
      @Override
	public void widgetSelected(SelectionEvent e)
      {
        AuthenticationPage.this.pressCheckButton(true);
      }
    });
 
    this.noButton = new Button(yesNoGroup, SWT.RADIO);
    this.noButton.setText(Messages.getString("AuthenticationPage.No"));
    this.noButton.setSelection(false);
    this.noButton.addSelectionListener(new SelectionAdapter()
    {
      @Override
	public void widgetSelected(SelectionEvent e)
      {
        AuthenticationPage.this.pressCheckButton(false);
      }
    });

    // Kept as a field so that it can be enabled and disabled together with the method buttons.
    this.optionLabel = new Label(mainGroup, SWT.NULL);
    this.optionLabel.setText(Messages.getString("AuthenticationPage.Option"));

    GridLayout methodLayout = new GridLayout();
    methodLayout.numColumns = 3;
    methodLayout.verticalSpacing = 1;

    Composite methodGroup = new Composite(mainGroup, SWT.NULL);
    methodGroup.setLayout(methodLayout);
    methodGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

    this.basicAuthButton = new Button(methodGroup, SWT.RADIO);
    this.basicAuthButton
      .setText(Messages.getString("AuthenticationPage.Basic_Auth"));
    this.basicAuthButton.setSelection(false);
    this.basicAuthButton.addSelectionListener(new SelectionAdapter()
    {
      @Override
	public void widgetSelected(SelectionEvent e)
      {
        AuthenticationPage.this.pressMethodButton(OPTION_BASICAUTH);
      }
    });

    this.signatureButton = new Button(methodGroup, SWT.RADIO);
    this.signatureButton.setText(Messages
      .getString("AuthenticationPage.Signature"));
    this.signatureButton.setSelection(false);
    this.signatureButton.addSelectionListener(new SelectionAdapter()
    {
      @Override
	public void widgetSelected(SelectionEvent e)
      {
        AuthenticationPage.this.pressMethodButton(OPTION_SIGNATURE);
      }
    });

    this.usernameLabel = new Label(mainGroup, SWT.NULL);
    this.usernameLabel.setText(Messages.getString("AuthenticationPage.Username"));

    this.usernameText = new Text(mainGroup, SWT.BORDER | SWT.SINGLE);
    this.usernameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
   
    this.usernameText.addModifyListener(new ModifyListener()
    {
      public void modifyText(ModifyEvent e)
      {
        AuthenticationPage.this.dialogChanged();
      }
    });

    this.pwdLabel = new Label(mainGroup, SWT.NULL);
    this.pwdLabel.setText(Messages.getString("AuthenticationPage.Password"));

    this.pwdText = new Text(mainGroup, SWT.BORDER | SWT.SINGLE);
    this.pwdText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    this.pwdText.addModifyListener(new ModifyListener()
    {
      public void modifyText(ModifyEvent e)
      {
        AuthenticationPage.this.dialogChanged();
      }
    });
    initialize();
    setControl(mainGroup);
  }

  /**
   * Must run after every widget exists. "Signature" selects the signature button and disables both
   * fields. "IDAssertion" selects no method button, enables only the user name (when
   * authentication is required) and disables the password. Any other value, including none saved,
   * selects basic auth.
   */
  private void initialize()
  {
    IDialogSettings settings = WSDLWizardPlugin.getDefault()
      .getDialogSettings();

    // Comparing from the literal side makes a missing key (null) read as false, so the No button
    // is preselected.
    boolean authenticationRequired = "true".equals(
      settings.get("authenticationRequired"));

    if (authenticationRequired) {
      this.yesButton.setSelection(true);
    } else {
      this.noButton.setSelection(true);
    }
    this.optionLabel.setEnabled(authenticationRequired);
    this.basicAuthButton.setEnabled(authenticationRequired);
    this.signatureButton.setEnabled(authenticationRequired);

    String method = settings.get("authenticationMethod");
    if ("Signature".equals(method))
    {
      this.signatureButton.setSelection(true);
      this.usernameLabel.setEnabled(false);
      this.usernameText.setEnabled(false);
      this.pwdLabel.setEnabled(false);
      this.pwdText.setEnabled(false);
    } else {
      if ("IDAssertion".equals(method)) {
        this.usernameLabel.setEnabled(authenticationRequired);
        this.usernameText.setEnabled(authenticationRequired);
        this.pwdLabel.setEnabled(false);
        this.pwdText.setEnabled(false);
      } else {
        this.basicAuthButton.setSelection(true);
        this.usernameLabel.setEnabled(authenticationRequired);
        this.usernameText.setEnabled(authenticationRequired);
        this.pwdLabel.setEnabled(authenticationRequired);
        this.pwdText.setEnabled(authenticationRequired);
      }
    }

    // With no saved userInfo, the fields start with the same values as AUTH_USERNAME and
    // AUTH_PASSWORD. The setText calls fire the modify listeners, which call dialogChanged() and
    // save the user name.
    String userInfo = settings.get("userInfo");
    if (userInfo == null) {
      this.usernameText.setText("client");
      this.pwdText.setText("tneilc");
    }
    else {
      // Cleared first so that a saved value without the separator leaves both fields empty.
      this.usernameText.setText("");
      this.pwdText.setText("");
      // The stored "{user}<<>>{password}" is split at "}<<>>{", so '<' and '>' inside either
      // field stay part of it.
      int sep = userInfo.indexOf("}<<>>{");
      // The check requires sep > 0 because the user name starts after the opening brace. For
      // "{client}<<>>{}" (length 14), sep is 7, the user name is substring(1, 7) = "client", and
      // the password is substring(13, 13) = "".
      if (sep > 0) {
        this.usernameText.setText(userInfo.substring(1, sep));
        this.pwdText.setText(userInfo.substring(sep + 6, userInfo.length() - 1));
      }
    }
    // Programmatic setSelection on SWT radio buttons fires no selection event. This final call
    // therefore makes the status and the saved settings match the restored radios, even when the
    // text fields did not change.
    dialogChanged();
  }

  /**
   * Here state is true for Yes. With Yes and basic auth selected, the fields are enabled. With No,
   * or with Yes and no method selected, they are disabled. With Yes and signature selected,
   * neither branch runs and the fields keep their current state.
   */
  final void pressCheckButton(boolean state)
  {
    this.optionLabel.setEnabled(state);
    this.basicAuthButton.setEnabled(state);
    this.signatureButton.setEnabled(state);

    if ((state) && (this.basicAuthButton.getSelection())) {
      pressMethodButton(OPTION_BASICAUTH);
    }
    else
    {
      if ((!state) || (!this.signatureButton.getSelection())) {
        pressMethodButton(0);
      }
    }
    dialogChanged();
  }

  /**
   * Switches the credential fields as one set, so the labels always match their text fields.
   */
  final void pressMethodButton(int state)
  {
    switch (state) {
    case OPTION_BASICAUTH:
      this.usernameLabel.setEnabled(true);
      this.usernameText.setEnabled(true);
      this.pwdLabel.setEnabled(true);
      this.pwdText.setEnabled(true);
      break;
    default:
      this.usernameLabel.setEnabled(false);
      this.usernameText.setEnabled(false);
      this.pwdLabel.setEnabled(false);
      this.pwdText.setEnabled(false);
    }

    dialogChanged();
  }

  private void handleBrowse()
  {
    ContainerSelectionDialog dialog = new ContainerSelectionDialog(
      getShell(), 
      ResourcesPlugin.getWorkspace()
      .getRoot(),false, Messages.getString("AuthenticationPage.dialog_title"));

    // The result is used only when exactly one container was chosen.
    if (dialog.open() == ContainerSelectionDialog.OK) {
      Object[] result = dialog.getResult();
      if (result.length == 1) {
        IContainer file = (IContainer)result[0];
        this.usernameText.setText(file.getFullPath().toString());
      }
    }
  }

  /**
   * Saves first, then validates, so the settings follow every change even while the page shows an
   * error. The method is saved as "Signature" whenever basic auth is not selected. userInfo is
   * written only when at least one field has text, so clearing both fields keeps the last saved
   * entry.
   */
  private void dialogChanged()
  {
    String temp_is_required = isNecessary() ? "true" : "false";
    String temp_module_name = getAuthenticationAlgorithm();
    String temp_username = getUsername();
    String temp_password = getPassword();

    IDialogSettings settings = WSDLWizardPlugin.getDefault()
      .getDialogSettings();
    if (temp_is_required.length() > 0) {
      settings.put("authenticationRequired", temp_is_required);
    }
    if (temp_module_name.length() > 0) {
      settings.put("authenticationMethod", temp_module_name);
    }
    if ((temp_username.length() > 0) || (temp_password.length() > 0))
    {
      // Written in the brace-wrapped form that initialize() parses back, with the password
      // left empty so that it is not kept on disk, e.g. "{client}<<>>{}".
      settings.put("userInfo", "{" + temp_username + "}" + "<<>>" + "{}");
    }

    // Neither answer selected means the page is incomplete. initialize always selects one of the
    // two, so this state arises only if both buttons become deselected.
    if ((!this.noButton.getSelection()) && (!this.yesButton.getSelection())) {
      updateStatus(Messages.getString("AuthenticationPage.required"));
      return;
    }
    // Credentials are checked only for Yes with basic auth, and the user name is checked before
    // the password. With No, or with the signature method, the page is complete even if the fields
    // are empty.
    if (this.yesButton.getSelection()) {
      if ((this.basicAuthButton.getSelection()) && (
        temp_username.length() == 0)) {
        updateStatus(Messages.getString("AuthenticationPage.username_error"));
        return;
      }if ((this.basicAuthButton.getSelection()) && (
        temp_password.length() == 0)) {
        updateStatus(Messages.getString("AuthenticationPage.password_error"));
        return;
      }
    }
    updateStatus(null);
  }

  /**
   * A null message clears the error and marks the page complete. Any other message is shown and
   * marks the page incomplete.
   */
  private void updateStatus(String message) {
    setErrorMessage(message);
    setPageComplete(message == null);
  }

  public boolean isNecessary() {
    return this.yesButton.getSelection();
  }

  /**
   * Returns "Signature" for any state other than basic auth selected, including when no method
   * button is selected.
   */
  public String getAuthenticationAlgorithm()
  {
    if (this.basicAuthButton.getSelection()) {
      return "BasicAuth";
    }
    return "Signature";
  }

  /**
   * Reads the widget directly. Calling this before createControl has created usernameText fails on
   * the null field.
   */
  public String getUsername() {
    return this.usernameText.getText();
  }
  /**
   * Returns the password as typed. Unlike the user name, it is not saved by dialogChanged, so it
   * is not restored on the next opening.
   */
  public String getPassword() {
    return this.pwdText.getText();
  }
}
