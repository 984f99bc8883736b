/*
 * Wizard page that collects RSA decryption keys as alias and password pairs and shows them in a
 * two-column table. A Yes/No radio pair turns the entry fields on or off, and checkFilled enables
 * Add only when both fields hold text. Add appends a row after a duplicate-alias check, and Remove
 * deletes the selected row. After each add or remove, updateSettingsKeyInfo rewrites the plug-in
 * dialog settings entry "decryptingKeys" from the table. initialize parses that entry back into
 * rows when createControl builds the page. getKeys and getNumKey expose the table contents to
 * callers.
 */
package com.ibm.wstkme.wss.wizards.pages;

import com.ibm.wstkme.wsdlwizard.WSDLWizardPlugin;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ContainerSelectionDialog;

/**
 * Every widget field is created in createControl, so the helper methods that touch them must not
 * run before it.
 */
public class DecryptionPage extends WizardPage {

	/**
	 * Fixed text shown in keyLabel; the user cannot change it.
	 */
	private final static String KEY_ENCRYPTION_ALGORITHM = "RSA-1.5";
	/**
	 * Shown in dataLabel. Like the key method, it is display text only.
	 */
	private final static String DATA_ENCRYPTION_ALGORITHM = Messages.getString("DecryptionPage.des_message");
	public final static String RSA_TEXT = "RSA";
	public final static String NULL_TEXT = "nothing";

	private final static String[][] DEC_KEYS = {
    	{"", "", "", ""}
	};

    private final static int INIT = -1;
    private final static int NO_KEY = 0;
    private final static int RSA_ID = 1;
    /**
     * getKeys sizes its result as KEY_NUM_ATTRIBUTE + 2, which gives four parallel lists.
     */
    private final static int KEY_NUM_ATTRIBUTE = 2;

	private Label aliasLabel;
	private Label pwdLabel;
	private Text aliasText;
	private Text pwdText;
	private Label keyMethodLabel;
	private Label keyLabel;
	private Label dataMethodLabel;
	private Label dataLabel;

	private ISelection selection;


	private Button addButton = null;
	private Button deleteButton = null;
	private Button yesButton;
	private Button noButton;
	private Table table = null;

	private static final int TABLE_WIDTH = 360;
	private static final int TABLE_HEIGHT = 150;

	/**
	 * Only the radio listeners set this. In initialize, setSelection on the buttons does not fire
	 * selection events in SWT, so the field keeps its default false there, which matches the No
	 * choice made in that method.
	 */
	boolean _addKey;

	/* constructor */
	public DecryptionPage(ISelection selection) {
		super("DecryptionPage");
		setTitle(Messages.getString("DecryptionPage.page_title"));
		setDescription(Messages.getString("DecryptionPage.page_description"));
		this.selection = selection;
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		// The container has two grid columns, so widgets fill cells in pairs in creation order:
		// label on the left, control on the right.
		Composite container = new Composite(parent, SWT.NULL);

		GridLayout layout = new GridLayout();
		container.setLayout(layout);
		layout.numColumns = 2;
		layout.verticalSpacing = 5;

		Label label_title = new Label(container, SWT.NULL);
		label_title.setText(Messages.getString("DecryptionPage.addkey_label"));

		/* yes / no の配置用 */
		GridLayout newlayout = new GridLayout();
		newlayout.numColumns = 2;
		newlayout.verticalSpacing = 1;

		Composite checkButtons = new Composite(container, SWT.NULL);
		checkButtons.setLayout(newlayout);
		GridData gdcheckButtons = new GridData(GridData.FILL_HORIZONTAL);
		checkButtons.setLayoutData(gdcheckButtons);

		yesButton = new Button(checkButtons, SWT.RADIO);
		yesButton.setText(Messages.getString("DecryptionPage.Yes"));
		// Neither radio is selected here; initialize later picks No and disables the fields to
		// match.
		yesButton.setSelection(false);

		yesButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				_addKey = true;
				pressCheckButton(true);
			}
		});

		noButton = new Button(checkButtons, SWT.RADIO);
		noButton.setText(Messages.getString("DecryptionPage.No"));
		noButton.setSelection(false);

		noButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				_addKey = false;
				pressCheckButton(false);
			}
		});

		keyMethodLabel = new Label(container, SWT.NULL);
		keyMethodLabel.setText(Messages.getString("DecryptionPage.Key_Encryption_Method"));
		keyLabel = new Label(container, SWT.NULL);
		keyLabel.setText(KEY_ENCRYPTION_ALGORITHM);

		aliasLabel = new Label(container, SWT.NULL);
		aliasLabel.setText(Messages.getString("DecryptionPage.Alias_for_Key_Encryption"));
		aliasText = new Text(container, SWT.SINGLE | SWT.BORDER);
		GridData gdd = new GridData(GridData.FILL_HORIZONTAL);
		aliasText.setLayoutData(gdd);
		aliasText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				checkFilled();
			}
		});

		pwdLabel = new Label(container, SWT.NULL);
		pwdLabel.setText(Messages.getString("DecryptionPage.Password_for_Key_Encryption"));
		pwdText = new Text(container, SWT.SINGLE | SWT.BORDER);
		GridData pwd = new GridData(GridData.FILL_HORIZONTAL);
		pwdText.setLayoutData(pwd);
		pwdText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				checkFilled();
			}
		});

		dataMethodLabel = new Label(container, SWT.NULL);
		dataMethodLabel.setText(Messages.getString("DecryptionPage.Data_Encryption_Method"));
		dataLabel = new Label(container, SWT.NULL);
		dataLabel.setText(DATA_ENCRYPTION_ALGORITHM);

		/* Add , Delete を配置するためのグループ作成 */
		Composite group1 = new Composite(container, SWT.NULL);
		GridLayout layout1 = new GridLayout();
		layout1.numColumns = 2;
		layout1.horizontalSpacing = 20;
		layout1.marginWidth = 80;

		Composite horiz = new Composite(container, SWT.NULL);
		horiz.setLayout(layout1);
		GridData horizdata = new GridData(GridData.FILL_HORIZONTAL);
		horiz.setLayoutData(horizdata);

		/* Add ボタンの配置 */
		addButton = new Button(horiz, SWT.PUSH);
		addButton.setText(Messages.getString("DecryptionPage.add_with_space"));
		Point s = addButton.getSize();
		addButton.setSize(200, s.y);
		// Add starts disabled; only checkFilled enables it, once Yes is chosen and both fields are
		// non-empty.
		addButton.setEnabled(false);

		// The action runs on mouse release, because this is a mouse listener rather than a
		// selection listener.
		addButton.addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e) {
				addButtonPressed();
			}
		});

		/* Delete ボタンの配置 */
		deleteButton = new Button(horiz, SWT.PUSH);
		deleteButton.setText(Messages.getString("DecryptionPage.remove_with_space"));
		deleteButton.setEnabled(false);
		/* ACTION for deleting selected Items */
		deleteButton.addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e) {
		    	deleteButtonPressed();
		    }
		});

		Label label = new Label(container, SWT.NULL);
        label.setText(Messages.getString("DecryptionPage.Registered_Keys"));
        GridData gridData = new GridData();
        gridData.verticalAlignment = GridData.CENTER;
        gridData.horizontalAlignment = GridData.HORIZONTAL_ALIGN_FILL;
        label.setLayoutData(gridData);

		table = new Table(container, SWT.BORDER | SWT.SINGLE | SWT.FULL_SELECTION
				                                             | SWT.V_SCROLL);

		gridData = new GridData(GridData.VERTICAL_ALIGN_FILL |
		                        GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_VERTICAL | GridData.GRAB_HORIZONTAL);
		table.setLayoutData(gridData);

        table.setHeaderVisible(true);
        table.setSize(TABLE_WIDTH, TABLE_HEIGHT);

        final String[] attr_name = { "Alias", "Password" };
        final int[] attr_len = { 180, 180 };
        TableColumn column;
        for (int i = 0; i < attr_name.length; i++) {
            column = new TableColumn(table, SWT.LEFT);
            column.setText(attr_name[i]);
            column.setWidth(attr_len[i]);
        }

		// A row selection is what lets Remove act. deleteButtonPressed still checks for a missing
		// selection itself.
		table.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
		    	deleteButton.setEnabled(true);
			}
		});

		initialize();
		setControl(container);
	}

	/**
	 * Resets the input fields and restores the registered keys
	 * from the dialog settings.
	 */
	private void initialize() {
		IDialogSettings settings = WSDLWizardPlugin.getDefault().getDialogSettings();
		yesButton.setSelection(false);
		noButton.setSelection(true);
		// Called directly because the setSelection calls above send no events; with No selected it
		// passes false, which disables the fields and clears any error.
		pressCheckButton(yesButton.getSelection());
		aliasText.setText("");
		pwdText.setText("");

		String keys = settings.get("decryptingKeys");
		if (keys != null) {
			// StringTokenizer treats each character of the delimiter string as a separator, so any
			// run of '[' and ']' splits records. Example: "{k1}<<>>{p1}[[]]{k2}<<>>{}" yields
			// "{k1}<<>>{p1}" and "{k2}<<>>{}".
			StringTokenizer keyTocken = new StringTokenizer(keys, "[" + "[" + "]" + "]");
			/* tableを初期化 */
			int numColumn = 2;
			while (keyTocken.hasMoreTokens()) {
				String wkEachData = keyTocken.nextToken();
				// Alias
				StringTokenizer eachTocken = new StringTokenizer(wkEachData, "<" + "<" + ">" + ">");
				String[] dataToTable = {"", ""};
				// for each tokken
				int countData = 0;
				// At most two tokens are read per record; extra tokens are ignored, and a missing
				// token leaves its slot as "".
				while (eachTocken.hasMoreTokens() && countData < numColumn) {
					while (countData < numColumn && eachTocken.hasMoreTokens()) {
						String tmp = eachTocken.nextToken();
						// Drops the first and last character, the braces added when saving, so
						// "{k1}" becomes "k1" and "{}" becomes "".
						dataToTable[countData++] = tmp.substring(1, tmp.length() - 1);
					}
				}
				// a key saved without its password is left out: its row could not take one again
				if (dataToTable[1].length() > 0) {
					TableItem item = new TableItem(table, SWT.NONE);
					item.setText(dataToTable);
					table.pack();
					table.getParent().pack();
				}
			}
		}
	}

	/* Yes / No button の only one セレクト制御および、 できるfield の制御 */
	final void pressCheckButton(final boolean selected) {
		keyMethodLabel.setEnabled(selected);
		keyLabel.setEnabled(selected);
		dataMethodLabel.setEnabled(selected);
		dataLabel.setEnabled(selected);
		aliasLabel.setEnabled(selected);
		aliasText.setEnabled(selected);
		pwdLabel.setEnabled(selected);
		pwdText.setEnabled(selected);
		// Add is disabled first on both paths; for Yes, checkFilled below turns it back on only
		// when both fields are filled.
		addButton.setEnabled(false);

		if (selected) {
			checkFilled();
		}
		if (!selected) {
			setErrorMessage(null);
		}
	}

	/* Refreshの実装 */
	private void refresh() {
		aliasText.setText("");
		pwdText.setText("");
		addButton.setSelection(false);
	}

	/* 値が入力されたor選択されたかの確認 */
	private void checkFilled() {
		final String alias = getAlias();
		final String pwd = getPassword();

		// yesButtonが選択されている時にのみ確認して良い
		if (yesButton.getSelection()) {
			// The product is zero exactly when at least one length is zero. Example: alias "k1"
			// (2) and password "" (0) give 0, so the password message is shown. When both fields
			// are empty, the alias message wins.
			if (alias.length() * pwd.length() == 0) { // alias or pwdが未記入
				addButton.setEnabled(false);

				if (alias.length() == 0) {
					setErrorMessage(Messages.getString("DecryptionPage.alias_error"));
				} else if (pwd.length() == 0) {
					setErrorMessage(Messages.getString("DecryptionPage.password_error"));
				}
			}
			else {
				setErrorMessage(null);
				addButton.setEnabled(true);
			}
		}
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
				Messages.getString("DecryptionPage.dialog_title"));
		// The false argument keeps the dialog from offering a new container name. Only a single
		// chosen container fills the alias field.
		if (dialog.open() == ContainerSelectionDialog.OK) {
			Object[] result = dialog.getResult();
			if (result.length == 1) {
				IContainer container = (IContainer) result[0];
				aliasText.setText(container.getFullPath().toString());
			}
		}
	}

	/* update */
	/* get informations from text boxes */
	private void updateSettingsKeyInfo() {

		//alias
		getAlias();
		//password
		getPassword();
		//dname
		getDname();

		/* all data in buffer */
		// in dialog setting
		ArrayList[] allKeys = getKeys();
		// Stays null when the table is empty; the check further down then stores "" instead.
		StringBuffer wk1 = null;

		// updation
		IDialogSettings settings = WSDLWizardPlugin.getDefault().getDialogSettings();
		// Index 0 of getKeys holds the aliases in table row order, so the stored string follows
		// the table rows.
		if ( allKeys[0].size() > 0 ) {
			wk1 = new StringBuffer();
			for (int i = 0; i < allKeys[0].size(); i++) {
				// alias
				wk1.append('{').append(allKeys[0].get(i)).append("}" + "<" + "<" + ">" + ">");
				// password: not kept on disk
				wk1.append("{}");
				if ( i < allKeys[0].size()-1 ) {
					wk1.append("[" + "[" + "]" + "]");
				}
			}
		}

		if ( wk1 == null ) {
			wk1 = new StringBuffer();
			wk1.append("");
		}
		// An empty table stores "". initialize then finds no tokens in it and adds no rows.
		settings.put("decryptingKeys", wk1.toString());
	}

	private void updateStatus(String message) {
		setErrorMessage(message);
		// The page is marked complete only when no message is given.
		setPageComplete(message == null);
	}

	/* Key list にkeyを追加 */
	final void addButtonPressed() {
		// list の中に入れる
		String wkAlias = getAlias();
		String wkPass = getPassword();
		// contains sets the duplicate error itself, or clears the error and marks the page
		// complete. A duplicate alias adds nothing and leaves the settings unchanged.
		if (!contains()) {
			TableItem item = new TableItem(table, SWT.NONE);
			item.setText(new String[] {wkAlias, wkPass});
			table.update();
			// update the value in preference
			updateSettingsKeyInfo();
		}
	}

    final void deleteButtonPressed() {
      	final int index = table.getSelectionIndex();
      	// getSelectionIndex returns -1 when no row is selected, so nothing is removed and the
      	// settings stay as they were.
      	if ( index < 0 ) {
			setErrorMessage(Messages.getString("DecryptionPage.choose_to_remove"));
			return;
      	}
    	// The settings entry is rebuilt from the whole remaining table, so removed rows drop out
    	// of it.
    	table.remove(index);
    	// update the value in preference
    	updateSettingsKeyInfo();
    }

	/* 登録keyの中に重複した(aliasが)keyがないかどうかの確認 */
	public boolean contains() {
		// 重複チェックのループ(alias)
		final int numKey = getNumKey();
		for (int i = 0; i < numKey; i++) {
			// Aliases are compared exactly with equals, so "Key" and "key" count as different.
			final String alias1 = table.getItem(i).getText(0);
			final String alias2 = getAlias();
			// aliasが重複した場合
			if (alias2.equals(alias1)) {
				setErrorMessage(Messages.getString("DecryptionPage.alias_duplicate"));
				return true;
			}
		}
		// With no duplicate found, this clears the error message and also sets the page complete
		// as a side effect.
		updateStatus(null);
		return false;
	}

	/* -----------------------pageの値を返す--------------------- */
	private String getAlias() {
		return aliasText.getText();
	}

	private String getPassword() {
		return pwdText.getText();
	}

	private String getDname() {
    	// Always empty; getKeys likewise fills its third list with "" for every row.
    	return "";
	}

	private int getType() {
		// NO_KEY whenever Yes is not selected, including before any radio choice; otherwise
		// RSA_ID.
		if (!yesButton.getSelection()) {
			return NO_KEY;
		}
		return RSA_ID;
	}

	public ArrayList[] getKeys() {
		// Four lists with one entry per table row at the same index: alias, password, an empty
		// string and RSA_TEXT. An empty table gives four empty lists, never null.
		ArrayList[] keyList = new ArrayList[KEY_NUM_ATTRIBUTE + 2];
		keyList[0] = new ArrayList();
		keyList[1] = new ArrayList();
		keyList[2] = new ArrayList();
		keyList[3] = new ArrayList();

		// getKeyList
		final int numKey = getNumKey();

		for (int i = 0; i < numKey; i++) {
			TableItem wkData = table.getItem(i);
			// alias
			keyList[0].add(wkData.getText(0));
			// password
			keyList[1].add(wkData.getText(1));
			// dname
			keyList[2].add("");
			// enc mode
			keyList[3].add(RSA_TEXT);
		}
		return keyList;
	}

	/* keyの数を返す */
	public int getNumKey() {
		// Counts the table rows, so it matches the size of each list from getKeys.
		return table.getItemCount();
	}
}
