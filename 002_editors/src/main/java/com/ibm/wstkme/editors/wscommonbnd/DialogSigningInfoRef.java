/*
 * Shows a modal dialog that creates or edits the part reference of a signing-information entry and
 * commits it to the edit model through the command stack. The part combo is filled from integrity
 * names found in the extension object passed to setExtRefObject; the generator flag decides which
 * request or response integrity lists are read. The digest combo lists the algorithms from
 * ATKWASUIConstants. createDialogArea builds the widgets and then loads any existing reference
 * into them. okPressed copies the widget values back into a PartReference and runs a set or add
 * command on the configured owner and feature.
 */
package com.ibm.wstkme.editors.wscommonbnd;

import com.ibm.etools.webservice.atk.ui.command.CommandAddElement;
import com.ibm.etools.webservice.atk.ui.command.CommandSetElement;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;
import com.ibm.etools.webservice.wscext.ClientServiceConfig;
import com.ibm.etools.webservice.wscext.PortQnameBinding;
import com.ibm.etools.webservice.wscext.ServiceRef;
import com.ibm.etools.webservice.wscext.WsClientExtension;
import com.ibm.etools.webservice.wscommonbnd.DigestMethod;
import com.ibm.etools.webservice.wscommonbnd.PartReference;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndFactory;
import com.ibm.etools.webservice.wscommonext.Integrity;
import com.ibm.etools.webservice.wscommonext.RequiredIntegrity;
import com.ibm.etools.webservice.wsext.PcBinding;
import com.ibm.etools.webservice.wsext.ServerServiceConfig;
import com.ibm.etools.webservice.wsext.WsDescExt;
import com.ibm.etools.webservice.wsext.WsExtension;
import com.ibm.wstkme.editors.constants.ATKWASUIConstants;

import java.util.Vector;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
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
import org.eclipse.swt.widgets.Text;

/**
 * Callers construct the dialog and set the extension object before opening it, because the part
 * list is read only once, while createDialogArea builds the widgets.
 */
public class DialogSigningInfoRef extends Dialog implements Listener {
	private String INFOPOP_DIALOG_ENCRYPTION_INFO = "com.ibm.etools.webservice.atk.was.ui.DENC0001";

	private Shell shell_;

	private ATKWASUIConstants atkWasUiConstants;

	private Text partReferenceName_;

	private Combo partReferencePart_;

	private Combo digestMethod_;

	private EditModel editModel_;

	private EObject eObject_;

	private EStructuralFeature feature_;

	private PartReference partReference_;

	private Object addedObject_;

	private EStructuralFeature locatorRefFeature_;

	private EObject extObject_;

	private boolean generator_;

	/**
	 * A null partReference puts the dialog in add mode; a non-null one is edited. isGenerator
	 * picks both the part label and which integrity lists supply the part names.
	 */
	public DialogSigningInfoRef(Shell shell, EditModel editModel,
			EObject eObject, EStructuralFeature feature,
			PartReference partReference, boolean isGenerator) {
		super(shell);
		editModel_ = editModel;
		eObject_ = eObject;
		feature_ = feature;
		partReference_ = partReference;
		addedObject_ = null;
		locatorRefFeature_ = null;
		generator_ = isGenerator;
		atkWasUiConstants = new ATKWASUIConstants();
	}

	public void setLocatorRefFeature(EStructuralFeature feature) {

		locatorRefFeature_ = feature;
	}

	/**
	 * Must be called before the dialog is opened; if it is still null when the widgets are built,
	 * the part combo gets no items.
	 */
	public void setExtRefObject(EObject extObject) {

		extObject_ = extObject;
	}

	protected void cancelPressed() {
		setReturnCode(Dialog.CANCEL);
		super.cancelPressed();
	}

	/**
	 * Builds the reference from the widgets, records it as the added object, marks the root
	 * resource modified and runs the command, so the change goes through the undoable command
	 * stack before the dialog closes.
	 */
	protected void okPressed() {
		WscommonbndFactory factory = WscommonbndFactory.eINSTANCE;
		// In edit mode the existing PartReference is updated in place, so the set command below
		// receives the same object as both its new and its old value.
		PartReference partRef = (partReference_ != null) ? partReference_
				: factory.createPartReference();

		partRef.setName(partReferenceName_.getText());

		partRef.setPart(partReferencePart_.getText());

		// A fresh DigestMethod replaces any previous one on every OK. Its algorithm is set only
		// when the combo text is non-empty.
		DigestMethod dm = factory.createDigestMethod();
		String temp = digestMethod_.getText();
		if (temp != null && temp.length() > 0)
			dm.setAlgorithm(temp);
		partRef.setDigestMethod(dm);
		partRef.getTransform();

		Command command = null;
		// The presence of an original reference decides between replacing it in feature_ and
		// appending a new element to eObject_.
		if (partReference_ != null) {
			command = new CommandSetElement(null, null, eObject_, feature_,
					partRef, partReference_);
		} else {
			command = new CommandAddElement(null, null, eObject_, feature_,
					partRef);
		}
		addedObject_ = partRef;
		editModel_.getRootModelResource().setModified(true);
		editModel_.getCommandStack().execute(command);
		setReturnCode(Dialog.OK);
		super.okPressed();
	}

	public Object getAddedObject() {
		return addedObject_;
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);

		newShell.setText(getMessage("%DIALOG_TITLE_SIGNING_INF_REFERENCE"));
	}

	/**
	 * Widget order matters: both combos must exist before getAlgorithms and init run, and init
	 * must come last so that existing values override the default selection.
	 */
	protected Control createDialogArea(Composite parent) {

		Composite composite = (Composite) super.createDialogArea(parent);

		Composite panel = new Composite(composite, SWT.NONE);

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		panel.setLayout(gridLayout);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		panel.setLayoutData(gridData);

		WscommonbndFactory factory = WscommonbndFactory.eINSTANCE;
		factory.getWscommonbndPackage();

		partReferenceName_ = createText(panel, getMessage("%LABEL_REFERENCE_NAME"));
		// Generator and consumer modes use different label keys for the same part combo.
		partReferencePart_ = createComboBox(panel,
				generator_ ? getMessage("%LABEL_REFERENCE_PART")
						: getMessage("%LABEL_REFERENCE_PART_REQ"));
		partReferencePart_.setItems(getPartNames());
		digestMethod_ = createComboBox(panel,
				getMessage("%LABEL_DIGEST_METHOD"));
		getAlgorithms();
		init();
		return composite;
	}

	/**
	 * Adds a label and a read-only combo as one two-column grid row, so the user can only choose
	 * one of the listed items.
	 */
	private Combo createComboBox(Composite parent, String labelString) {
		Label label = new Label(parent, SWT.WRAP);
		label.setText(labelString);
		label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		Combo combo = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
		combo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		return combo;
	}

	private Button creatCheckBox(Composite parent, String labelString,
			boolean selected) {
		Button checkBox = new Button(parent, SWT.CHECK);
		checkBox.setText(labelString);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.horizontalSpan = 2;
		checkBox.setLayoutData(gridData);
		checkBox.setSelection(selected);
		return checkBox;
	}

	private Text createText(Composite parent, String labelString) {
		Label label = new Label(parent, SWT.WRAP);
		label.setText(labelString);
		label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		Text text = new Text(parent, SWT.SINGLE | SWT.WRAP | SWT.BORDER);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		return text;
	}

	/**
	 * Replaces the combo items with the known digest algorithms. When the combo was empty, as it
	 * is right after creation, item 0 is selected; otherwise the previous text is looked up again,
	 * and an index of -1 is ignored by SWT.
	 */
	private void getAlgorithms() {

		String[] algorithms = atkWasUiConstants.getSigningInfoDigestMethodAlgorithms();
		String oldText = digestMethod_.getText();
		digestMethod_.setItems(algorithms);
		digestMethod_.select(oldText.equals("") ? 0 : digestMethod_
				.indexOf(oldText));
	}

	/**
	 * Appends, for each port binding of each service reference, the names of the client-side
	 * integrity entries. The generator reads the request generator's Integrity list; the consumer
	 * reads the response consumer's RequiredIntegrity list. Duplicate names are kept.
	 */
	private Vector getPartInfo(EList serviceRefs, Vector retVector) {
		try {

			for (int i = 0; i < serviceRefs.size(); i++) {
				ServiceRef ref = (ServiceRef) serviceRefs.get(i);
				EList portQnameBindings = ref.getPortQnameBindings();
				for (int j = 0; j < portQnameBindings.size(); j++) {
					PortQnameBinding binding = (PortQnameBinding) portQnameBindings.get(j);
					ClientServiceConfig clientServiceConfig = binding.getClientServiceConfig();
					if (generator_) {
						EList integrities = clientServiceConfig
								.getSecurityRequestGeneratorServiceConfig()
								.getIntegrity();
						for (int k = 0; k < integrities.size(); k++) {
							String name = ((Integrity) integrities.get(k))
									.getName();
							retVector.add(name);
						}
					} else {
						EList integrities = clientServiceConfig
								.getSecurityResponseConsumerServiceConfig()
								.getRequiredIntegrity();
						for (int k = 0; k < integrities.size(); k++) {
							String name = ((RequiredIntegrity) integrities
									.get(k)).getName();
							retVector.add(name);
						}
					}
				}
			}
			return retVector;
		} catch (Exception e) {
			return retVector;
		}
	}

	/**
	 * Returns an empty array when no extension object has been set. Client extensions are handled
	 * by getPartInfo. Server extensions are walked here through their description extensions and
	 * port-component bindings.
	 */
	private String[] getPartNames() {
		if (null == extObject_)
			return new String[] {};
		try {
			Vector retVector = new Vector();
			if (extObject_ instanceof WsClientExtension) {
				EList serviceRefs = ((WsClientExtension) extObject_)
						.getServiceRefs();
				retVector = getPartInfo(serviceRefs, retVector);
			} else if (extObject_ instanceof WsExtension) {
				EList wsDescExts = ((WsExtension) extObject_).getWsDescExt();
				for (int i = 0; i < wsDescExts.size(); i++) {
					EList pcBindings = ((WsDescExt) wsDescExts.get(i))
							.getPcBinding();
					for (int j = 0; j < pcBindings.size(); j++) {
						PcBinding binding = (PcBinding) pcBindings.get(j);
						ServerServiceConfig serverServiceConfig = binding
								.getServerServiceConfig();
						// Server side mirrors the client one with the directions swapped: the
						// generator reads response-generator Integrity names and the consumer
						// reads request-consumer RequiredIntegrity names.
						if (generator_) {
							EList integrities = serverServiceConfig
									.getSecurityResponseGeneratorServiceConfig()
									.getIntegrity();
							for (int k = 0; k < integrities.size(); k++) {
								String name = ((Integrity) integrities.get(k))
										.getName();
								retVector.add(name);
							}
						} else {
							EList integrities = serverServiceConfig
									.getSecurityRequestConsumerServiceConfig()
									.getRequiredIntegrity();
							for (int k = 0; k < integrities.size(); k++) {
								String name = ((RequiredIntegrity) integrities
										.get(k)).getName();
								retVector.add(name);
							}
						}
					}
				}
			}

			String[] temp = new String[retVector.size()];
			retVector.copyInto(temp);
			return temp;
		} catch (Exception e) {
		}
		return new String[] {};
	}

	/**
	 * Runs only in edit mode. It fills the name and part from the existing reference and selects
	 * its digest algorithm in the combo.
	 */
	private void init() {
		if (partReference_ != null) {
			setText(partReferenceName_, partReference_.getName());
			setComboText(partReferencePart_, partReference_.getPart());
			com.ibm.etools.webservice.wscommonbnd.DigestMethod model_dm = partReference_.getDigestMethod();
			if (model_dm != null) {
				String dmContent = model_dm.getAlgorithm();

				// If the stored algorithm is not one of the items, indexOf gives -1 and the select
				// is ignored, so item 0 chosen by getAlgorithms stays selected.
				digestMethod_.select(digestMethod_.indexOf(dmContent));
			} else {
				digestMethod_.select(0);
			}
		}
	}

	public void handleEvent(Event event) {

	}

	/**
	 * Null model values are shown as empty text instead of being passed to the widget.
	 */
	private void setText(Text text, String value) {
		if (value != null) {
			text.setText(value);
		} else {
			text.setText("");
		}
	}

	/**
	 * Same null-to-empty handling for combos. Because the combo is read-only, the text can only
	 * match one of the part names loaded earlier.
	 */
	private void setComboText(Combo combo, String value) {
		if (value != null) {
			combo.setText(value);
		} else {
			combo.setText("");
		}
	}

	protected String getMessage(String key) {
		return ATKWASUIPlugin.getMessage(key);
	}
}
