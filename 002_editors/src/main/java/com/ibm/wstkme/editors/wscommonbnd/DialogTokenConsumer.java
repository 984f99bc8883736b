/*
 * Presents a modal dialog that creates or edits one TokenConsumer in a web service security
 * binding model and writes the result back through the edit model's command stack. The caller
 * builds it with the owning object, feature and any existing consumer, may inject the trust anchor
 * feature and the extension object through the setters, and then opens it. createDialogArea builds
 * the widgets, loads an existing consumer in init and syncs enabled states in refresh. On OK a new
 * TokenConsumer is assembled from the widgets and either replaces the edited one or is added to
 * the feature. The reference combo lists the required security tokens found by walking the client
 * or server extension entry that matches the binding element.
 */
package com.ibm.wstkme.editors.wscommonbnd;

import com.ibm.etools.webservice.atk.ui.command.CommandAddElement;
import com.ibm.etools.webservice.atk.ui.command.CommandSetElement;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;
import com.ibm.etools.webservice.wsbnd.PCBinding;
import com.ibm.etools.webservice.wsbnd.SecurityRequestConsumerBindingConfig;
import com.ibm.etools.webservice.wsbnd.WSDescBinding;
import com.ibm.etools.webservice.wscbnd.PortQnameBinding;
import com.ibm.etools.webservice.wscbnd.SecurityResponseConsumerBindingConfig;
import com.ibm.etools.webservice.wscbnd.ServiceRef;
import com.ibm.etools.webservice.wscext.SecurityResponseConsumerServiceConfig;
import com.ibm.etools.webservice.wscext.WsClientExtension;
import com.ibm.etools.webservice.wscommonbnd.CertPathSettings;
import com.ibm.etools.webservice.wscommonbnd.PartReference;
import com.ibm.etools.webservice.wscommonbnd.Property;
import com.ibm.etools.webservice.wscommonbnd.TokenConsumer;
import com.ibm.etools.webservice.wscommonbnd.TrustAnchor;
import com.ibm.etools.webservice.wscommonbnd.TrustAnchorRef;
import com.ibm.etools.webservice.wscommonbnd.TrustAnyCertificate;
import com.ibm.etools.webservice.wscommonbnd.ValueType;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndFactory;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;
import com.ibm.etools.webservice.wscommonext.RequiredSecurityToken;
import com.ibm.etools.webservice.wsext.PcBinding;
import com.ibm.etools.webservice.wsext.SecurityRequestConsumerServiceConfig;
import com.ibm.etools.webservice.wsext.WsDescExt;
import com.ibm.etools.webservice.wsext.WsExtension;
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
import org.eclipse.swt.widgets.Widget;

/**
 * Extends JFace Dialog, so the OK and Cancel buttons and the return codes come from the base
 * class; the form's behaviour lives in the anonymous selection and modify listeners attached while
 * the widgets are built.
 */
public class DialogTokenConsumer extends Dialog implements Listener {

	// The infopop keys
	private String INFOPOP_DIALOG_KEY_LOCATOR = "com.ibm.etools.webservice.atk.was.ui.DKEY0001";

	private Shell shell_;

	// The GUI controls
	private Text tokenConsumerName_;

	/**
	 * Editable combo: the list offers known class names, but whatever text it holds, typed or
	 * picked, is what okPressed stores as the class name.
	 */
	private CCombo tokenConsumerClassname_;

	/**
	 * Read-only; its first entry is an empty string meaning no part, followed by the names of the
	 * required security tokens.
	 */
	private Combo reference_; 

	private Button useValueType_;
	private Label valueTypeLocalNameLabel_, valueTypeUriLabel_,
			valueTypeNameLabel_;
	private Text valueTypeLocalName_, valueTypeUri_; 
	/**
	 * Read-only list of value type names; picking one fills the local name and URI fields from
	 * parallel tables at the same index.
	 */
	private Combo valueTypeName_;

	/**
	 * Each row becomes one Property on OK, with column 0 as the name and column 1 as the value.
	 */
	private DialogTableViewerEditor propertyTable_; // Property table

	// Certificate path settings
	private Button useCertPathSettings_; 
	/**
	 * Mutually exclusive radios: one writes a trust anchor reference, the other a
	 * trust-any-certificate element.
	 */
	private Button specifyCertPathRefButton_, trustAnyCertButton_;
	private Label trustAnchorRefLabel_;
	/**
	 * Holds the names of the trust anchors read through trustAnchorFeature_; enabled only while
	 * the reference radio is selected.
	 */
	private Combo trustAnchorRef_;

	private EditModel editModel_;

	/**
	 * Owner of feature_. The new or replacement consumer is stored here, trust anchors are read
	 * from it, and it is the binding element whose container chain locates the matching extension
	 * config.
	 */
	private EObject eObject_;

	private EStructuralFeature feature_;

	/**
	 * Consumer being edited; null means the dialog adds a new consumer instead of replacing one.
	 */
	private TokenConsumer tokenConsumer_;

	/**
	 * Stays null until OK is pressed; then holds the newly built consumer in both add and edit
	 * mode.
	 */
	private Object addedObject_;

	/**
	 * Feature of eObject_ that holds trust anchors, either as a list or as a single value; if it
	 * is never set, the trust anchor combo stays empty.
	 */
	private EStructuralFeature trustAnchorFeature_;

	private EStructuralFeature certStoreListFeature_;

	/**
	 * Client or server extension root that is searched for required security tokens; if it is
	 * null, the reference combo holds only its empty entry.
	 */
	private EObject extObject_;

	/**
	 * Selects which local name and URI tables ATKWASUIConstants supplies for the value types.
	 */
	private boolean was6Config_;

	/**
	 * Only stores the arguments, because no widgets exist yet. The setters below must run before
	 * open so that their values are available when createDialogArea runs.
	 */
	public DialogTokenConsumer(Shell shell, EditModel editModel,
			EObject eObject, EStructuralFeature feature,
			TokenConsumer tokenConsumer) {
		super(shell);
		editModel_ = editModel;
		eObject_ = eObject;
		feature_ = feature;
		tokenConsumer_ = tokenConsumer;
		addedObject_ = null;
	}

	public void setTrustAnchorFeature(EStructuralFeature trustAnchorFeature) {
		trustAnchorFeature_ = trustAnchorFeature;
	}

	public void setCertStoreListFeature(EStructuralFeature certStoreListFeature) {
		certStoreListFeature_ = certStoreListFeature;
	}

	/**
	 * Also derives was6Config_ from the extension and eObject_, which the constructor has already
	 * set.
	 */
	public void setExtRefObject(EObject extRefObject) {
		extObject_ = extRefObject;
		was6Config_ = DialogTokenGenerator.isWAS6Config(extRefObject,
				eObject_);
	}

	/**
	 * Sets the return code to CANCEL before the base class closes the dialog; nothing is written
	 * to the model, and addedObject_ stays null.
	 */
	protected void cancelPressed() {

		setReturnCode(CANCEL);
		super.cancelPressed();

	}

	/**
	 * Builds a fresh TokenConsumer from the current widget values instead of changing
	 * tokenConsumer_ in place, so the whole change goes through one command on the command stack.
	 */
	protected void okPressed() {

		WscommonbndFactory factory = WscommonbndFactory.eINSTANCE;
		TokenConsumer tc = factory.createTokenConsumer();

		tc.setClassname(tokenConsumerClassname_.getText());
		tc.setName(tokenConsumerName_.getText());

		// Set the value type.
		if (useValueType_.getSelection()) {

			ValueType valueType = factory.createValueType();
			valueType.setLocalName(valueTypeLocalName_.getText());
			valueType.setUri(valueTypeUri_.getText());
			valueType.setName(valueTypeName_.getText());
			tc.setValueType(valueType);
		}

		// Set the part reference
		PartReference partReference = factory.createPartReference();
		// An empty reference, such as the blank first combo entry, leaves the part unset, but a
		// PartReference element is still attached to the consumer.
		String text = reference_.getText();
		if (text != null && text.length() > 0)
			partReference.setPart(text);
		tc.setPartReference(partReference);
		// Set the property list.
		EList list = tc.getProperties();

		// Each table row becomes one Property, in row order; rows with duplicate names stay
		// separate properties.
		TableItem[] items = propertyTable_.getItems();

		for (int i = 0; i < items.length; i++) {
			Property property = factory.createProperty();
			property.setName(items[i].getText(0));
			property.setValue(items[i].getText(1));
			list.add(property);
		}

		// Set the cert path settings.
		if (useCertPathSettings_.getSelection()) {

			CertPathSettings settings = factory.createCertPathSettings();
			// When the reference radio is off, the trust-any-certificate element is written; when
			// it is on, the combo text is written, even if that text is empty.
			if (specifyCertPathRefButton_.getSelection()) {
				TrustAnchorRef ref = factory.createTrustAnchorRef();
				ref.setRef(trustAnchorRef_.getText());
				settings.setTrustAnchorRef(ref);
			} else {
				TrustAnyCertificate any = factory.createTrustAnyCertificate();
				settings.setTrustAnyCertificate(any);
			}
			tc.setCertPathSettings(settings);
		}

		Command command;

		// In edit mode CommandSetElement receives the old consumer so that tc can take its place;
		// otherwise CommandAddElement adds tc under feature_ of eObject_.
		if (tokenConsumer_ != null) {
			command = new CommandSetElement(null, null, eObject_, feature_, tc,
					tokenConsumer_);
		} else {
			command = new CommandAddElement(null, null, eObject_, feature_, tc);
		}

		addedObject_ = tc;

		// Flags the root resource as modified, then runs the command on the edit model's command
		// stack, where it can be undone.
		editModel_.getRootModelResource().setModified(true);
		editModel_.getCommandStack().execute(command);

		setReturnCode(OK);
		super.okPressed();

	}

	/*
	 * Returns the added object. Null if nothing has been added.
	 */
	public Object getAddedObject() {
		return addedObject_;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(getMessage("%DIALOG_TITLE_TOKEN_CONSUMER"));
	}

	/**
	 * Widgets are laid out in a two-column grid, label then control. The method ends with init
	 * followed by refresh, and both need every widget to exist.
	 */
	protected Control createDialogArea(Composite parent) {
        ScrolledComposite sc = new ScrolledComposite(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        sc.setLayoutData(new GridData(GridData.FILL_BOTH));
        // The base dialog area is created inside the scrolled composite and made its content; its
        // size is set at the end from computeSize, because ScrolledComposite does not size its
        // content by itself.
        Composite ret = (Composite) super.createDialogArea(sc);
        sc.setContent(ret);

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.verticalSpacing = 5;
		ret.setLayout(layout);

		GridData fillGridData = new GridData(GridData.FILL_BOTH);
		fillGridData.grabExcessVerticalSpace = true;
		fillGridData.grabExcessHorizontalSpace = true;
		ret.setLayoutData(fillGridData);

		WscommonbndPackage pkg = WscommonbndFactory.eINSTANCE
				.getWscommonbndPackage();

		ATKWASUIConstants constants = new ATKWASUIConstants();

		// Token consumer name
		Label tokenConsumerLabel = new Label(ret, SWT.WRAP);
		tokenConsumerLabel.setText(getMessage("%LABEL_TOKEN_CONS_NAME"));
		tokenConsumerLabel.setLayoutData(new GridData(
				GridData.HORIZONTAL_ALIGN_FILL));

		tokenConsumerName_ = new Text(ret, SWT.BORDER | SWT.SINGLE | SWT.WRAP);
		tokenConsumerName_.setLayoutData(new GridData(
				GridData.FILL_HORIZONTAL));

		// Token consumer class name
		Label tokenConsumerClassLabel = new Label(ret, SWT.WRAP);
		tokenConsumerClassLabel
				.setText(getMessage("%LABEL_TOKEN_CONS_CLASS_NAME"));
		tokenConsumerClassLabel.setLayoutData(new GridData(
				GridData.HORIZONTAL_ALIGN_FILL));

		tokenConsumerClassname_ = new CCombo(ret, SWT.SINGLE | SWT.BORDER | SWT.WRAP);
		tokenConsumerClassname_.setLayoutData(new GridData(
				GridData.FILL_HORIZONTAL));

		// Preselects the first known class name, so a new consumer gets that class unless the user
		// picks or types another.
		String[] classNames = constants.getTokenConsumerClassNames();
		for (int i = 0; i < classNames.length; i++)
			tokenConsumerClassname_.add(classNames[i]);
		tokenConsumerClassname_.select(0);

		// Reference used.
		Label referenceLabel = new Label(ret, SWT.WRAP);
		referenceLabel.setText(getMessage("%LABEL_TOKEN_CONS_REFERENCE_PART"));
		referenceLabel.setLayoutData(new GridData(
				GridData.HORIZONTAL_ALIGN_FILL));

		reference_ = new Combo(ret, SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY);
		reference_.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// The blank first entry lets the user choose no part; okPressed skips setting the part
		// when the text is empty.
		reference_.add("");

		String[] elements = getSecurityTokens();

		for (int i = 0; i < elements.length; i++) {
			reference_.add(elements[i]);
		}

		// Value Type
		// Checkbox to enable using the valuetype
		useValueType_ = new Button(ret, SWT.CHECK);
		useValueType_.setText(getMessage("%LABEL_USE_VALUE_TYPE"));
		GridData twoColumnGridData = new GridData(
				GridData.HORIZONTAL_ALIGN_FILL);
		twoColumnGridData.horizontalSpan = 2;
		useValueType_.setLayoutData(twoColumnGridData);
		// The value type checkbox starts checked, and init keeps it checked even for consumers
		// that have no value type.
		useValueType_.setSelection(true);
		useValueType_.addListener(SWT.Selection, this);
		useValueType_.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {

			}

			public void widgetSelected(SelectionEvent e) {

				// Toggling the checkbox enables or disables the three value type labels and fields
				// together.
				enableValueType(useValueType_.getSelection());

			}

		});

		valueTypeNameLabel_ = new Label(ret, SWT.WRAP);
		valueTypeNameLabel_.setText(getMessage("%LABEL_VALUE_TYPE_NAME"));
		GridData indentGridData = new GridData(
				GridData.HORIZONTAL_ALIGN_FILL);
		indentGridData.horizontalIndent = 10;
		valueTypeNameLabel_.setLayoutData(indentGridData);

		valueTypeName_ = new Combo(ret, SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY);
		valueTypeName_
				.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		valueTypeName_.addListener(SWT.Modify, this);

		// Add the value types.
		final String[] valueTypeNames = constants.getValueTypeNames();
		final String[] localName = constants.getValueTypeLocalNames(was6Config_);
		final String[] uri = constants.getValueTypeURIs(was6Config_);

		for (int i = 0; i < valueTypeNames.length; i++)
			valueTypeName_.add(valueTypeNames[i]);
		// Selecting name 0 here, together with localName[0] and uri[0] in the fields below, keeps
		// the initial fields consistent with the selected name.
		valueTypeName_.select(0);

		valueTypeName_.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {

				String valueTypeName = valueTypeName_.getText();

				if (valueTypeName != null) {

					// The last name is left out of the search, so selecting it keeps whatever
					// local name and URI are already in the fields. init relies on this to show a
					// stored pair that matches no table entry under that last name.
					for (int i = 0; i < valueTypeNames.length - 1; i++) {

						if (valueTypeName.equals(valueTypeNames[i])) {
							valueTypeLocalName_.setText(localName[i]);
							valueTypeUri_.setText(uri[i]);
							return;
						}
					}

				}

			}

		});

		valueTypeName_.addListener(SWT.Modify, this);

		// localname
		valueTypeLocalNameLabel_ = new Label(ret, SWT.WRAP);
		valueTypeLocalNameLabel_.setText(getMessage("%LABEL_LOCAL_NAME"));
		indentGridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		indentGridData.horizontalIndent = 10;
		valueTypeLocalNameLabel_.setLayoutData(indentGridData);

		valueTypeLocalName_ = new Text(ret, SWT.BORDER | SWT.SINGLE | SWT.WRAP);
		valueTypeLocalName_.setLayoutData(new GridData(
				GridData.FILL_HORIZONTAL));
		valueTypeLocalName_.setText(localName[0]);
		valueTypeLocalName_.addListener(SWT.Modify, this);

		// URI.
		valueTypeUriLabel_ = new Label(ret, SWT.WRAP);
		valueTypeUriLabel_.setText(getMessage("%LABEL_URI"));
		indentGridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		indentGridData.horizontalIndent = 10;
		valueTypeUriLabel_.setLayoutData(indentGridData);

		valueTypeUri_ = new Text(ret, SWT.BORDER | SWT.SINGLE | SWT.WRAP);
		valueTypeUri_.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		valueTypeUri_.setText(uri[0]);
		valueTypeUri_.addListener(SWT.Modify, this);

		// Property list.
		Composite propertyComposite = new Composite(ret, SWT.NONE);
		propertyComposite.setLayout(new GridLayout());

		GridData twoColumngridData = new GridData(GridData.FILL_BOTH);
		twoColumngridData.horizontalSpan = 2;
		propertyComposite.setLayoutData(twoColumngridData);

		Label propertiesTableLabel_ = new Label(propertyComposite, SWT.WRAP);
		propertiesTableLabel_.setText(getMessage("%LABEL_PROPERTY"));
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		propertiesTableLabel_.setLayoutData(gridData);

		String[] propertyColumns = { getMessage("%LABEL_TABLE_NAME"),
				getMessage("%LABEL_TABLE_VALUE") };
		EStructuralFeature[] propertyFeatures = {
				pkg.getProperty_Name(),
				pkg.getProperty_Value() };
		String[] defaultPropertyValues = { constants.defaultName(),
				constants.defaultValue() };

		propertyTable_ = new DialogTableViewerEditor(propertyComposite,
				propertyColumns, pkg.getProperty(), propertyFeatures,
				defaultPropertyValues
				);

		Composite certGroup = createCertificateComposite(ret);

		// Keyboard traversal order is set explicitly and differs from creation order: the value
		// type name comes after its fields, and the reference combo comes after the value type
		// section.
		ret.setTabList(new Control[] { tokenConsumerName_,
				tokenConsumerClassname_, useValueType_, valueTypeLocalName_,
				valueTypeUri_, valueTypeName_, reference_, 
				propertyComposite, certGroup });

		// Set up the combo values in case we are editing an existing entry.
		init();
		refresh();

		ret.setSize(ret.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		return ret;
	}

	/**
	 * Builds the cert path section: a checkbox that gates two radios, where only the reference
	 * radio enables the trust anchor combo. It starts unchecked, with trust-any selected.
	 */
	private Composite createCertificateComposite(Composite parent) {
		Composite certComposite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;

		certComposite.setLayout(layout);
		GridData fillGridData = new GridData(GridData.FILL_BOTH);
		fillGridData.horizontalSpan = 2;
		certComposite.setLayoutData(fillGridData);

		useCertPathSettings_ = new Button(certComposite, SWT.CHECK);
		useCertPathSettings_.setText(getMessage("%LABEL_USE_CERT_PATH_SETTINGS"));
		GridData oneLineGridData = new GridData(
				GridData.HORIZONTAL_ALIGN_FILL);
		oneLineGridData.horizontalSpan = 2;
		useCertPathSettings_
				.setLayoutData(oneLineGridData);
		useCertPathSettings_.setSelection(false);
		useCertPathSettings_.addListener(SWT.Selection, this);
		useCertPathSettings_.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {

			}

			public void widgetSelected(SelectionEvent e) {

				// Toggling the checkbox enables or disables the whole section; the trust anchor
				// controls then follow the radio state.
				enableCertPathSettings(useCertPathSettings_.getSelection());
			}

		});

		specifyCertPathRefButton_ = new Button(certComposite, SWT.RADIO);
		specifyCertPathRefButton_.setText(getMessage("%LABEL_USE_CERT_PATH_REF"));
		oneLineGridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		oneLineGridData.horizontalSpan = 2;
		specifyCertPathRefButton_.setLayoutData(oneLineGridData);
		specifyCertPathRefButton_.setSelection(false);
		specifyCertPathRefButton_.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {

			}

			public void widgetSelected(SelectionEvent e) {

				handleRadioButtonSelected(e.widget);

			}

		});
		specifyCertPathRefButton_.addListener(SWT.Selection, this);

		trustAnchorRefLabel_ = new Label(certComposite, SWT.WRAP);
		trustAnchorRefLabel_.setText(getMessage("%LABEL_TRUST_ANCHOR_REF"));
		GridData indentGridData = new GridData(
				GridData.HORIZONTAL_ALIGN_FILL);
		indentGridData.horizontalIndent = 10;
		trustAnchorRefLabel_.setLayoutData(indentGridData);

		trustAnchorRef_ = new Combo(certComposite, SWT.SINGLE | SWT.BORDER
				| SWT.READ_ONLY);
		trustAnchorRef_.setLayoutData(new GridData(
				GridData.FILL_HORIZONTAL));

		String[] trustAnchors = getTrustAnchorNames();

		for (int i = 0; i < trustAnchors.length; i++) {
			trustAnchorRef_.add(trustAnchors[i]);
		}

		trustAnchorRef_.addListener(SWT.Modify, this);

		trustAnyCertButton_ = new Button(certComposite, SWT.RADIO);
		trustAnyCertButton_.setText(getMessage("%LABEL_TRUST_ANY_CERTIFICATE"));
		GridData trustAnyGridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		trustAnyGridData.horizontalSpan = 2;
		trustAnyCertButton_.setLayoutData(trustAnyGridData);
		trustAnyCertButton_.setSelection(true);
		trustAnyCertButton_.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {

			}

			public void widgetSelected(SelectionEvent e) {

				handleRadioButtonSelected(e.widget);
			}

		});

		certComposite
				.setTabList(new Control[] { useCertPathSettings_,
						specifyCertPathRefButton_, trustAnchorRef_,
						trustAnyCertButton_ });

		return certComposite;

	}

	/**
	 * Reads trustAnchorFeature_ from eObject_, accepting either a list or a single value, and
	 * returns the names of the TrustAnchor instances found, skipping other objects. For a list
	 * with anchors named a and b the result is {a, b}; a single anchor gives one name; a null
	 * object or feature gives an empty array.
	 */
	private String[] getTrustAnchorNames() {

		if (eObject_ == null || trustAnchorFeature_ == null) {
			return new String[0];
		}
		// The trust anchors may be held as a list or as a single element
		Vector v = new Vector();

		Object get = eObject_.eGet(trustAnchorFeature_);

		if (get instanceof EList) {
			for (Iterator iterator = ((EList) get).iterator(); iterator
					.hasNext();) {
				Object object = iterator.next();

				if (object instanceof TrustAnchor) {
					TrustAnchor anchor = (TrustAnchor) object;
					v.add(anchor.getName());
				}
			}
		} else {

			if (get instanceof TrustAnchor) {
				TrustAnchor anchor = (TrustAnchor) get;
				v.add(anchor.getName());
			}
		}
		String[] ret = new String[v.size()];
		v.copyInto(ret);
		return ret;

	}

	/**
	 * Enables the trust anchor label and combo only while the reference radio is selected. The
	 * null check covers calls made before the radios exist, and events from other widgets are
	 * ignored.
	 */
	private void handleRadioButtonSelected(Widget widget) {

		if (specifyCertPathRefButton_ == null || trustAnyCertButton_ == null) {
			return;
		}

		if (!(widget == specifyCertPathRefButton_ || widget == trustAnyCertButton_)) {
			return;
		}
		boolean selected = specifyCertPathRefButton_.getSelection();
		trustAnchorRefLabel_.setEnabled(selected);
		trustAnchorRef_.setEnabled(selected);

	}

	public void handleEvent(Event event) {
	}

	/**
	 * Re-applies the enabled states from the two checkboxes; it is called once, after init.
	 */
	private void refresh() {
		enableValueType(useValueType_.getSelection());
		enableCertPathSettings(useCertPathSettings_.getSelection());

	}

	private void enableValueType(boolean shouldEnable) {

		valueTypeLocalNameLabel_.setEnabled(shouldEnable);
		valueTypeUriLabel_.setEnabled(shouldEnable);
		valueTypeNameLabel_.setEnabled(shouldEnable);
		valueTypeLocalName_.setEnabled(shouldEnable);
		valueTypeUri_.setEnabled(shouldEnable);
		valueTypeName_.setEnabled(shouldEnable);
	}

	/**
	 * Sets every cert path control to shouldEnable, then hands over to handleRadioButtonSelected.
	 * The trust-any radio is passed only to get through its widget filter, so the reference label
	 * and combo end up following the radio selection.
	 */
	private void enableCertPathSettings(boolean shouldEnable) {
		// Enable the controls
		specifyCertPathRefButton_.setEnabled(shouldEnable);
		trustAnyCertButton_.setEnabled(shouldEnable);
	
		trustAnchorRefLabel_.setEnabled(shouldEnable);
		trustAnchorRef_.setEnabled(shouldEnable);

		// The trust anchor reference follows the selected radio button.
		handleRadioButtonSelected(trustAnyCertButton_);

	}

	/**
	 * Copies an existing consumer into the widgets. In add mode it does nothing, so the defaults
	 * from createDialogArea stay. Null model strings become empty text through the set helpers.
	 */
	private void init() {

		if (tokenConsumer_ != null) {
			setCComboText(tokenConsumerClassname_, tokenConsumer_.getClassname());
			setText(tokenConsumerName_, tokenConsumer_.getName());

			// Check if the component has a value type.
			ValueType valueType = tokenConsumer_.getValueType();

			if (valueType != null) {
				String localName = valueType.getLocalName();

				setText(valueTypeLocalName_, localName);
				String uri = valueType.getUri();
				setText(valueTypeUri_, uri);

				useValueType_.setSelection(true);
				enableValueType(true);

				ATKWASUIConstants constants = new ATKWASUIConstants();
				String[] valueTypeNames = constants.getValueTypeNames();
				String[] uris = constants.getValueTypeURIs(was6Config_);
				String[] localNames = constants.getValueTypeLocalNames(was6Config_);

				String type = null;
				boolean isUserDefined = false;
				
				// Looks for the predefined name whose URI and local name both match the stored
				// pair. If both equal entry 2 of the tables, name 2 is selected. If no entry
				// before the last matches, the last name is selected and the loaded fields keep
				// their values.
				for (int i = 0; i < valueTypeNames.length - 1; i++) {

					if (uris[i].equals(uri) && localNames[i].equals(localName)) {
						type = valueTypeNames[i];
						isUserDefined = true;
						break;
					}
				}

				if (!isUserDefined) {
					setComboText(valueTypeName_, valueTypeNames[valueTypeNames.length - 1]);
				} else {
					setComboText(valueTypeName_, type);
				}

			} else {
				useValueType_.setSelection(true);
			}

			// Add the part references
			PartReference partReference = tokenConsumer_.getPartReference();
			if (partReference != null) {
				setComboText(reference_, partReference.getPart());
			}

			// Add the properties to the table
			EList properties = tokenConsumer_.getProperties();
			// Every stored property is added as one table row, in list order.
			for (Iterator iterator = properties.iterator(); iterator.hasNext();) {
				Property property = (Property) iterator.next();
				propertyTable_.addItem(new Object[] { property.getName(),
						property.getValue() });
			}
			propertyTable_.refresh();

			// Add the CertPathSettings if any
		CertPathSettings certPathSettings = tokenConsumer_
					.getCertPathSettings();

			// Stored CertPathSettings turn the section on. A trust anchor reference selects the
			// reference radio and puts its name in the combo; otherwise trust-any is selected.
			if (certPathSettings != null) {
				useCertPathSettings_.setSelection(true);
				enableCertPathSettings(true);

				TrustAnchorRef trustAnchorRef = certPathSettings
						.getTrustAnchorRef();
				TrustAnyCertificate anyCertificate = certPathSettings
						.getTrustAnyCertificate();

				if (trustAnchorRef != null) {
					specifyCertPathRefButton_.setSelection(true);
					trustAnyCertButton_.setSelection(false);
					if (trustAnchorRef != null)
						setComboText(trustAnchorRef_, trustAnchorRef.getRef());
				} else {

					specifyCertPathRefButton_.setSelection(false);
					trustAnyCertButton_.setSelection(true);
				}

			} else
				useCertPathSettings_.setSelection(false);
		}

	}

	/**
	 * Appends to v the names of the required security tokens from the consumer service config that
	 * matches resourceElement: client extensions are searched through getResponseServiceConfig and
	 * server extensions through getRequestServiceConfig. Any other root, or no matching config,
	 * returns v unchanged. An exception stops the walk and returns v with whatever names were
	 * added so far.
	 */
	private static Vector getPartInfo(Vector v, EObject root,
			EObject resourceElement) {

		try {

			SecurityResponseConsumerServiceConfig config = null;

			EList securityElements = null;

			if (root instanceof WsClientExtension) {
				// If SecurityResponseConsumerServiceConfig exists
				config = getResponseServiceConfig(root, resourceElement);

			} else if (root instanceof WsExtension) {
				SecurityRequestConsumerServiceConfig requestConfig = getRequestServiceConfig(
						root, resourceElement);

				if (requestConfig != null)
					securityElements = requestConfig.getRequiredSecurityToken();

			}

			// For a server root the request list is already set here; otherwise the response
			// config supplies the list, and without either there is nothing to add.
			if (securityElements == null) {

				if (config != null)
					securityElements = config.getRequiredSecurityToken();
				else
					return v; 

			}

			for (int i = 0; i < securityElements.size(); i++) {

				RequiredSecurityToken requiredSecurityToken = (RequiredSecurityToken) securityElements
						.get(i);

				v.add(requiredSecurityToken.getName());
			}

		} catch (Exception e) {
		}

		return v;

	}

	/**
	 * Finds the client extension entry that matches a response consumer binding, whose container
	 * must be a PortQnameBinding inside a ServiceRef. A binding under service ref link S and port
	 * link P returns the config of the extension service ref S with port binding P; the first
	 * match wins. A binding of another type leaves both links null, which never equals a non-null
	 * link, so the result is null. Exceptions also give null.
	 */
	private static SecurityResponseConsumerServiceConfig getResponseServiceConfig(
			EObject root, EObject resourceElement) {
		try {
			if (resourceElement == null)
				return null;

			String serviceRefLink = null;
			String portQnameLocalNameLink = null;

			if (resourceElement instanceof SecurityResponseConsumerBindingConfig) {

				PortQnameBinding portQnameBinding = (PortQnameBinding) resourceElement
						.eContainer();
				ServiceRef serviceRef = (ServiceRef) portQnameBinding
						.eContainer();
				serviceRefLink = serviceRef.getServiceRefLink();
				portQnameLocalNameLink = portQnameBinding
						.getPortQnameLocalNameLink();

			}

			if (root instanceof WsClientExtension) {

				EList serviceRefs = ((WsClientExtension) root).getServiceRefs();

				for (int i = 0; i < serviceRefs.size(); i++) {

					com.ibm.etools.webservice.wscext.ServiceRef serviceRef = (com.ibm.etools.webservice.wscext.ServiceRef) serviceRefs
							.get(i);

					if (serviceRef.getServiceRefLink() != null
							&& serviceRef.getServiceRefLink().equals(
									serviceRefLink)) {

						EList portQnameBindings = serviceRef
								.getPortQnameBindings();
						for (int j = 0; j < portQnameBindings.size(); j++) {

							com.ibm.etools.webservice.wscext.PortQnameBinding portQnameBinding = (com.ibm.etools.webservice.wscext.PortQnameBinding) portQnameBindings
									.get(j);
							if (portQnameBinding.getPortQnameLocalNameLink() != null
									&& portQnameBinding
											.getPortQnameLocalNameLink()
											.equals(portQnameLocalNameLink)) {

								return portQnameBinding
										.getClientServiceConfig()
										.getSecurityResponseConsumerServiceConfig();

							}
						}
					}
				}
			}

			return null;

		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Server-side counterpart of getResponseServiceConfig. The binding's container PCBinding and
	 * its WSDescBinding supply the description and port component links, which are matched against
	 * the WsDescExt and PcBinding entries of the extension. Returns the first match's request
	 * consumer config or null; exceptions are printed and give null.
	 */
	private static SecurityRequestConsumerServiceConfig getRequestServiceConfig(
			EObject root, EObject resourceElement) {
		try {
			if (resourceElement == null)
				return null;

			String wsDescNameLink = null;
			String pcNameLink = null;

			if (resourceElement instanceof SecurityRequestConsumerBindingConfig) {
				PCBinding pcBinding = (PCBinding) resourceElement
						.eContainer();
				WSDescBinding wSDescBinding = (WSDescBinding) pcBinding
						.eContainer();
				wsDescNameLink = wSDescBinding.getWsDescNameLink();
				pcNameLink = pcBinding.getPcNameLink();
			}

			if (root instanceof WsExtension) {

				EList wsDescExts = ((WsExtension) root).getWsDescExt();

				for (int i = 0; i < wsDescExts.size(); i++) {
					WsDescExt wsDescExt = (WsDescExt) wsDescExts.get(i);

					if (wsDescExt.getWsDescNameLink() != null
							&& wsDescExt.getWsDescNameLink().equals(
									wsDescNameLink)) {
						EList pcBindings = wsDescExt
								.getPcBinding();
						for (int j = 0; j < pcBindings.size(); j++) {

							PcBinding pcBinding = (PcBinding) pcBindings.get(j);
							if (pcBinding.getPcNameLink() != null
									&& pcBinding.getPcNameLink().equals(
											pcNameLink)) {

								return pcBinding.getServerServiceConfig()
										.getSecurityRequestConsumerServiceConfig();

							}
						}
					}
				}
			}

			return null;

		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	/**
	 * Supplies the token names for the reference combo; the result is empty when no extension
	 * object was set or the lookup fails.
	 */
	private String[] getSecurityTokens() {

		if (extObject_ == null)
			return new String[0];

		try {

			Vector v = getPartInfo(new Vector(), extObject_, eObject_);

			String[] ret = new String[v.size()];
			v.copyInto(ret);
			return ret;
		} catch (Exception e) {
		}

		return new String[0];
	}

	/**
	 * Writes s, or an empty string for null, because SWT rejects null text; setComboText and
	 * setCComboText do the same for the two combo types.
	 */
	private void setText(Text t, String s) {
		if (s != null)
			t.setText(s);
		else
			t.setText("");
	}

	private void setComboText(Combo t, String s) {
		if (s != null)
			t.setText(s);
		else
			t.setText("");
	}

	private void setCComboText(CCombo t, String s) {
		if (s != null)
			t.setText(s);
		else
			t.setText("");
	}

    /**
     * Resolves a key through the plugin's message lookup; every key in this dialog is passed with
     * a leading percent sign.
     */
    protected String getMessage(String messageKey) {
        return ATKWASUIPlugin.getMessage(messageKey);
    }
}
