/*
 * A JFace dialog that creates a SigningInfo binding element in an EMF model or edits an existing
 * one. createDialogArea builds the form: a name field, canonicalization and signature combos,
 * signing key input, and a property table. Signing key input is either a single name/reference
 * pair in generator mode or an editable table otherwise. init then fills the widgets from the
 * SigningInfo given to the constructor, if there is one. okPressed copies the widget contents back
 * into that object, or into a new one, and runs a set or add command on the edit model's command
 * stack for feature_ of eObject_. setKeyInfoRefFeature has to be called before the dialog area is
 * built, because getKeyInfoNames reads that feature to offer key info reference choices.
 */
package com.ibm.wstkme.editors.wscommonbnd;

import com.ibm.etools.webservice.atk.ui.command.CommandAddElement;
import com.ibm.etools.webservice.atk.ui.command.CommandSetElement;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;
import com.ibm.etools.webservice.wscommonbnd.CanonicalizationMethod;
import com.ibm.etools.webservice.wscommonbnd.KeyInfo;
import com.ibm.etools.webservice.wscommonbnd.Property;
import com.ibm.etools.webservice.wscommonbnd.SignatureMethod;
import com.ibm.etools.webservice.wscommonbnd.SigningInfo;
import com.ibm.etools.webservice.wscommonbnd.SigningKeyInfo;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndFactory;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;
import com.ibm.wstkme.editors.common.ManagedTableViewerEditor;
import com.ibm.wstkme.editors.constants.ATKWASUIConstants;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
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

public class DialogSigningInfo extends Dialog implements Listener {
	private Shell shell_ = null;
	private ATKWASUIConstants atkWasUiConstants;
	private Text Name_ = null;
	private Combo canonicalizationMethodAlgorithm_ = null;
	private Combo signatureMethodAlgorithm_ = null;
	private Text sKeyInfoName_ = null;
	private Combo sKeyInfoRef_ = null;
	private Composite sKeyInfoComposite = null;
	private ManagedTableViewerEditor sKeyInfoTable_ = null;
	private DialogTableViewerEditor propertyTable_ = null;
	private EditModel editModel_ = null;
	private EObject eObject_ = null;
	private EStructuralFeature feature_ = null;
	private SigningInfo signingInfo_ = null;
	/**
	 * Holds the SigningInfo written by okPressed; it stays null until OK is pressed, and
	 * getAddedObject returns it.
	 */
	private Object addedObject_ = null;
	private EStructuralFeature keyInfoRefFeature_ = null;
	/**
	 * Chooses the layout for signing key input: true shows one name field and one reference combo,
	 * false shows a table with any number of rows.
	 */
	private boolean generator_;

	public DialogSigningInfo(
			Shell shell,
			EditModel editModel,
			EObject eObject,
			EStructuralFeature feature,
			SigningInfo signingInfo,
			boolean generator) {
		super(shell);
		editModel_ = editModel;
		eObject_ = eObject;
		feature_ = feature;
		signingInfo_ = signingInfo;
		addedObject_ = null;
		generator_ = generator;
		atkWasUiConstants=new ATKWASUIConstants();
	}

	/**
	 * The feature is read from eObject_ by getKeyInfoNames while the dialog area is built, so
	 * setting it later leaves the reference choices empty.
	 */
	public void setKeyInfoRefFeature(EStructuralFeature feature) {
		keyInfoRefFeature_ = feature;
	}

	/**
	 * @see Dialog#cancelPressed
	 */
	protected void cancelPressed() {
		setReturnCode(Dialog.CANCEL);
		super.cancelPressed();
	}

	/**
	 * @see Dialog#okPressed
	 */
	protected void okPressed() {
		WscommonbndFactory factory = WscommonbndFactory.eINSTANCE;
		// When an existing SigningInfo was supplied, the edits below change that object directly
		// rather than a copy.
		SigningInfo signingInfo =
			(signingInfo_ != null) ? signingInfo_ : factory.createSigningInfo();
		signingInfo.setName(Name_.getText());
		String text = canonicalizationMethodAlgorithm_.getText();
		// A read-only combo with nothing selected returns an empty string, and in that case the
		// existing canonicalization method is left as it was rather than removed.
		if (text != null && text.length() > 0) {
			CanonicalizationMethod canonicalizationMethod =
				factory.createCanonicalizationMethod();
			canonicalizationMethod.setAlgorithm(text);
			signingInfo.setCanonicalizationMethod(canonicalizationMethod);
		}
		String text1 = signatureMethodAlgorithm_.getText();
		if (text1 != null && text1.length() > 0) {
			SignatureMethod signatureMethod = factory.createSignatureMethod();
			signatureMethod.setAlgorithm(text1);
			signingInfo.setSignatureMethod(signatureMethod);
		}
		// Both branches clear the list before adding to it, so pressing OK replaces the earlier
		// entries instead of appending to them.
		EList skinfoList = signingInfo.getSigningKeyInfo();
		if (!generator_) {
			skinfoList.clear();
			TableItem[] items = sKeyInfoTable_.getItems();
			for (int i = 0; i < items.length; i++) {
				SigningKeyInfo info = factory.createSigningKeyInfo();
				// Table column 0 holds the key name and column 1 the key info reference, matching
				// the column order set up in createDialogArea.
				info.setName(items[i].getText(0));
				info.setKeyinfoRef(items[i].getText(1));
				skinfoList.add(info);
			}
		} else {
			skinfoList.clear();
			// Generator mode always stores exactly one entry, even when both fields are empty.
			SigningKeyInfo info = factory.createSigningKeyInfo();
			info.setKeyinfoRef(sKeyInfoRef_.getText());
			info.setName(sKeyInfoName_.getText());
			skinfoList.add(info);
		}
		EList propertyList = signingInfo.getProperties();
		// Properties are rebuilt from the table rows, so a row deleted in the table is also
		// dropped from the model.
		propertyList.clear();
		TableItem[] sobjects = propertyTable_.getItems();
		for (int ii = 0; ii < sobjects.length; ii++) {
			Property property = factory.createProperty();
			property.setName(sobjects[ii].getText(0));
			property.setValue(sobjects[ii].getText(1));
			propertyList.add(property);
		}
		Command cmd = null;
		// An existing object goes through a set command with the same object passed as both new
		// and old value; a new object is appended to feature_ of eObject_ through an add command.
		if (signingInfo_ != null) {
			cmd =
				new CommandSetElement(
					null,
					null,
					eObject_,
					feature_,
					signingInfo,
					signingInfo_);
		} else {
			cmd = new CommandAddElement(null, null, eObject_, feature_, signingInfo);
		}
		addedObject_ = signingInfo;
		// The resource is marked modified before the command runs, so the editor sees the change
		// even if the command itself does not mark it.
		editModel_.getRootModelResource().setModified(true);
		editModel_.getCommandStack().execute(cmd);
		setReturnCode(Dialog.OK);
		super.okPressed();
	}
	/**
	 * @return Object
	 */
	public Object getAddedObject() {
		return addedObject_;
	}
	/**
	 * @see Window#configureShell
	 */
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(this.getMessage("%DIALOG_TITLE_SIGNING_INFO"));
	}
	/**
	 * @see Dialog#createDialogArea
	 */
	protected Control createDialogArea(Composite parent) {
		Composite dialogArea = (Composite) super.createDialogArea(parent);
		 
		
        // Two columns let each label and its field share one row.
        Composite cComposite = new Composite(dialogArea,SWT.NONE);
        GridLayout grant=new GridLayout();
        grant.numColumns=2;
        grant.verticalSpacing=5;
        cComposite.setLayout(grant);
        GridData cGrant=new GridData(GridData.FILL_BOTH);
        cGrant.grabExcessVerticalSpace=true;
        cGrant.grabExcessHorizontalSpace=true;
        cComposite.setLayoutData(cGrant);		
		WscommonbndPackage wsBndPkg =
			WscommonbndFactory.eINSTANCE.getWscommonbndPackage();
		Name_ = createText(cComposite, getMessage("%LABEL_SIGNING_INF_NAME")); //$NON-NLS-1$
		canonicalizationMethodAlgorithm_ = createComboBox(cComposite,getMessage("%LABEL_CANONICALIZATION_METHOD_ALGORITHM"));
        canonicalizationMethodAlgorithm_.setItems(atkWasUiConstants.getSigningInfoCanonicalizationMethods());
        // Selecting index 0 makes the first listed algorithm the default for a new entry; init may
        // change the selection afterwards.
        canonicalizationMethodAlgorithm_.select(0);		
		signatureMethodAlgorithm_ = createComboBox(cComposite,getMessage("%LABEL_SIGNATURE_METHOD_ALGORITHM"));
		signatureMethodAlgorithm_.setItems(atkWasUiConstants.getSigningInfoSignatureMethods());
		signatureMethodAlgorithm_.select(0);

		if (generator_) {
			Composite generatorComposite = new Composite(dialogArea,SWT.NONE);
			GridLayout gGrant=new GridLayout();
			gGrant.numColumns=2;
			generatorComposite.setLayout(gGrant);
			GridData gGranLayout=new GridData(GridData.FILL_BOTH);
			gGranLayout.grabExcessVerticalSpace=true;
			gGranLayout.grabExcessHorizontalSpace=true;
			generatorComposite.setLayoutData(gGranLayout);						
			sKeyInfoName_ = createText(generatorComposite, getMessage("%LABEL_SIGNING_KEY_INF_NAME"));//$NON-NLS-1$
			sKeyInfoRef_ = createComboBox(generatorComposite, getMessage("%LABEL_SIGNING_KEY_INF_REF")); //$NON-NLS-1$
			// The reference combo is read-only, so only the names of KeyInfo objects already in
			// the model can be chosen.
			sKeyInfoRef_.setItems(getKeyInfoNames());
		} else {
			sKeyInfoComposite = new Composite(dialogArea,SWT.NONE);
			GridLayout layout=new GridLayout();
			sKeyInfoComposite.setLayout(layout);
			GridData lGrantData=new GridData(GridData.FILL_BOTH);
			lGrantData.horizontalSpan=2;
			sKeyInfoComposite.setLayoutData(lGrantData);
			createLabel(sKeyInfoComposite, getMessage("%LABEL_SIGNING_KEY_INFO"));
			String stc[] = new String[2];
			stc[0] = getMessage("%LABEL_SIGNING_KEY_INF_NAME");
			stc[1] = getMessage("%LABEL_SIGNING_KEY_INF_REF");
			EStructuralFeature sfc[] = new EStructuralFeature[2];
			sfc[0] = wsBndPkg.getSigningKeyInfo_Name();
			sfc[1] = wsBndPkg.getSigningKeyInfo_KeyinfoRef();
			String dc[] = new String[2];
			// Default cell values used for each new row added to the signing key table.
			dc[0] = atkWasUiConstants.defaultName() ;
			dc[1] =atkWasUiConstants.defaultKeyInfo();
			// cell editor kind for each column
			int tts[] = new int[2];
			// Column 0 is free text, and column 1 a read-only combo given the key info names as its
			// choices, while column 0 is given an empty array.
			tts[0] = ManagedTableViewerEditor.EDITOR_TEXT;
			tts[1] = ManagedTableViewerEditor.EDITOR_COMBO | ManagedTableViewerEditor.EDITOR_READONLY;
			// Each entry lines up with a column in the tts array.
			String content[][] = { new String[0], getKeyInfoNames()};
			sKeyInfoTable_ =
				new ManagedTableViewerEditor(
				sKeyInfoComposite,
					stc,
					wsBndPkg.getSigningKeyInfo(),
					sfc,
					dc,
					content,
					tts);
		}
		Composite tabComposite = new Composite(dialogArea,SWT.NONE);
		tabComposite.setLayout(new GridLayout());
		GridData tabCompSite=new GridData(GridData.FILL_BOTH);
		tabCompSite.horizontalSpan=2;
		tabComposite.setLayoutData(tabCompSite);
		createLabel(tabComposite, getMessage("%LABEL_PROPERTY")); //$NON-NLS-1$
		String st[] = new String[2];
		st[0] = getMessage("%LABEL_TABLE_NAME"); //$NON-NLS-1$
		st[1] = getMessage("%LABEL_TABLE_VALUE");
		EStructuralFeature sf[] = new EStructuralFeature[2];
		sf[0] = wsBndPkg.getProperty_Name();
		sf[1] = wsBndPkg.getProperty_Value();
		// Default name and value cell text used for each new property row.
		String content[] = new String[2];
		content[0] = atkWasUiConstants.defaultName();
		content[1] = atkWasUiConstants.defaultValue();
		propertyTable_ =
			new DialogTableViewerEditor(
				tabComposite,
				st,
				wsBndPkg.getProperty(),
				sf,
				content);
		// Must run after every widget exists, since init writes directly into the fields and
		// tables created above.
		init();
		return dialogArea;
	}
	/**
	 * @see Listener#handleEvent
	 */
	public void handleEvent(Event evt) {
	}
	/**
	 * Adds a wrapping label and a read-only combo, which together fill one row of a two-column
	 * grid; the user can only pick values that are already among the combo's items.
	 */
	private Combo createComboBox(Composite composite, String str) {
		Label label = new Label(composite, SWT.WRAP);
		label.setText(str);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		label.setLayoutData(gridData);
		Combo combo = new Combo(composite, SWT.SINGLE | SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		combo.setLayoutData(gridData);
		return combo;
	}
	/**
	 * The horizontal span of 2 gives the check box a whole row in a two-column grid.
	 */
	private Button creatCheckBox(
		Composite composite,
		String str,
		boolean isDefault) {
		Button button = new Button(composite, SWT.CHECK);
		button.setText(str);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.horizontalSpan = 2;
		button.setLayoutData(gridData);
		button.setSelection(isDefault);
		return button;
	}
	/**
	 * Adds a label followed by a single-line bordered text field that fills the rest of the row.
	 */
	private Text createText(Composite composite, String str) {
		Label label = new Label(composite, SWT.WRAP);
		label.setText(str);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		label.setLayoutData(gridData);
		Text text = new Text(composite, SWT.SINGLE | SWT.WRAP | SWT.BORDER);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		text.setLayoutData(gridData);
		return text;
	}
	private void createLabel(Composite composite, String str) {
		Label label = new Label(composite, SWT.WRAP);
		label.setText(str);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		label.setLayoutData(gridData);
	}
	/**
	 * The feature value may be a list or a single object, and only KeyInfo instances add a name.
	 * For example, a list holding two KeyInfo objects and one other object yields a two-element
	 * array. If eObject_ or the feature is missing, an empty array is returned and no choices are
	 * offered.
	 */
	private String[] getKeyInfoNames() {
		if (eObject_ == null || keyInfoRefFeature_ == null)
			return new String[0];
		Vector keyInfoNameVector = new Vector();
		Object obj = eObject_.eGet(keyInfoRefFeature_);
		if (obj instanceof EList) {
			Iterator itr = ((EList) obj).iterator();
			while (itr.hasNext()) {
				Object infoObj = itr.next();
				if (infoObj instanceof KeyInfo)
					keyInfoNameVector.add(((KeyInfo) infoObj).getName());
			}
		} else if (obj instanceof KeyInfo)
			keyInfoNameVector.add(((KeyInfo) obj).getName());
		String strs[] = new String[keyInfoNameVector.size()];
		// The array is sized from the vector, so copyInto fills it exactly.
		keyInfoNameVector.copyInto(strs);
		return strs;
	}
	private void init() {
		// For a new SigningInfo nothing is loaded, and the defaults chosen in createDialogArea
		// remain.
		if (signingInfo_ != null) {
			setText(Name_, signingInfo_.getName());
			CanonicalizationMethod canonicalizationMethod =signingInfo_.getCanonicalizationMethod();
										  
			// SWT ignores select with an out-of-range index, so an algorithm not in the list
			// (indexOf gives -1) leaves the first item selected.
			if (canonicalizationMethod != null)
				canonicalizationMethodAlgorithm_.select(canonicalizationMethodAlgorithm_.indexOf(canonicalizationMethod.getAlgorithm()));
			else
				canonicalizationMethodAlgorithm_.select(canonicalizationMethodAlgorithm_.indexOf(""));

			SignatureMethod signatureMethod = signingInfo_.getSignatureMethod();
			if (signatureMethod != null) {
				String algo = signatureMethod.getAlgorithm();			
				// An unknown algorithm clears the selection instead. okPressed then reads an empty
				// string and leaves the stored signature method unchanged.
				int selectedIndex = signatureMethodAlgorithm_.indexOf(algo);
				if (selectedIndex >= 0)
					signatureMethodAlgorithm_.select(selectedIndex);
				else
					signatureMethodAlgorithm_.deselectAll();
			} else
				signatureMethodAlgorithm_.select(0);
			EList sKeyInfoList = signingInfo_.getSigningKeyInfo();
			if (!generator_) {
				Iterator itr = sKeyInfoList.iterator();
				while (itr.hasNext()) {
					SigningKeyInfo info = (SigningKeyInfo) itr.next();
					Object obj[] =
						{ info.getName(), info.getKeyinfoRef()};
				// Each row is built as name then reference, matching the table's column order.
				sKeyInfoTable_.addItem(obj);
				}
				// Refreshing once after all rows are added updates the table view a single time.
				sKeyInfoTable_.refresh();
			} else if (!sKeyInfoList.isEmpty()) {
				// In generator mode the fields stay empty when no signing key entry exists. Only
				// the first entry is shown.
				setText(sKeyInfoRef_, ((SigningKeyInfo) sKeyInfoList.get(0)).getKeyinfoRef());
				setText(sKeyInfoName_, ((SigningKeyInfo) sKeyInfoList.get(0)).getName());
			}
			Iterator p = signingInfo_.getProperties().iterator();
			while (p.hasNext()) {
				Property property = (Property) p.next();
				Object objs[] = { property.getName(), property.getValue()};
				propertyTable_.addItem(objs);
			}
			// Property rows are loaded in list order as name and value pairs.
			propertyTable_.refresh();
		}
	}
	/**
	 * Null values are turned into an empty string, because SWT rejects null text.
	 */
	private void setText(Text text, String str) {
		if (str != null)
			text.setText(str);
		else
			text.setText("");
	}
	private void setText(Combo combo, String str) {
		if (str != null)
			combo.setText(str);
		else
			combo.setText("");
	}
	/**
	 * Does the same null-to-empty mapping as the setText overloads, for a CCombo.
	 */
	private void setCComboText(CCombo ccombo, String str) {
		if (str != null)
			ccombo.setText(str);
		else
			ccombo.setText("");
	}

	/**
	 * Keys keep their leading percent sign and are looked up through the plugin's message
	 * resources.
	 */
	protected String getMessage(String key) {
		return ATKWASUIPlugin.getMessage(key);
	}
}
