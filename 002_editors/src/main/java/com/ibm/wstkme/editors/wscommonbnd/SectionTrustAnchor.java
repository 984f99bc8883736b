/*
 * Edits the trust anchors of a binding object in a table. setEditModel fixes the child type to
 * TrustAnchor, adaptModel binds the table to a parent, and Add and Edit open the nested
 * DialogTrustAnchor. On OK the dialog builds a fresh TrustAnchor with its own KeyStore from its
 * four fields. It then runs an add or set command on the edit model's command stack, and the
 * section selects the new object. Cancel changes nothing, because the command is built only in
 * okPressed.
 */
package com.ibm.wstkme.editors.wscommonbnd;

import com.ibm.etools.webservice.atk.ui.adapter.AdapterViewerItem;
import com.ibm.etools.webservice.atk.ui.command.CommandAddElement;
import com.ibm.etools.webservice.atk.ui.command.CommandSetElement;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;
import com.ibm.etools.webservice.wscommonbnd.KeyStore;
import com.ibm.etools.webservice.wscommonbnd.TrustAnchor;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndFactory;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;
import com.ibm.wstkme.editors.constants.ATKWASUIConstants;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Table of trust anchors: a name and the key store (path, password, type) that holds the trusted
 * certificates. Added and edited through a small dialog; removed with the Remove button.
 */
public class SectionTrustAnchor extends SectionTableViewer {

	public SectionTrustAnchor(
		Composite parent,
		int labelFlag,
		String title,
		String description,
		SectionEditableControlInitializer controlInitialiser) {
		super(parent, labelFlag, title, description, controlInitialiser);
	}

	@Override
	public void setEnabled(boolean b) {
		super.setEnabled(b);
	}

	public void dispose() {
		super.dispose();
	}

	/**
	 * A null parent clears the table and disables the section.
	 */
	public void adaptModel(EObject parent) {
		setInput(
			parent != null ? new AdapterViewerItem(parent, childFeature_) : null
		);

		adapterViewer_.adapt(parent);
		parent_ = parent;

		setEnabled(parent != null);
	}

	public void setEditModel(EditModel editModel, EObject parent, EStructuralFeature feature) {
		WscommonbndFactory factory = WscommonbndFactory.eINSTANCE;
		WscommonbndPackage wsbndPackage = factory.getWscommonbndPackage();
		super.setEditModel(editModel, parent, wsbndPackage.getTrustAnchor(), feature);
	}

	@Override
	protected void handleAddButtonSelected(SelectionEvent e) {
		// A null element tells the dialog to create a new trust anchor.
		DialogTrustAnchor dialog =
			new DialogTrustAnchor(this.getShell(), editModel_, parent_, childFeature_, null);
		// JFace dialogs block on open, so by the next line okPressed has already run its command
		// if OK was pressed.
		dialog.open();

		Object newObject = dialog.getAddedObject();

		// addedObject_ is set only in okPressed, so Cancel leaves the selection as it was.
		if (newObject != null) {
			setSelectionAsObject(newObject);
		}
	}

	@Override
	protected void handleEditButtonSelected(SelectionEvent e) {
		// With nothing selected the cast yields null, and the dialog then adds a new trust anchor
		// instead of editing one.
		DialogTrustAnchor dialog =
			new DialogTrustAnchor(
				this.getShell(),
				editModel_,
				parent_,
				childFeature_,
				(TrustAnchor) getSelectionAsObject());
		dialog.open();

		Object newObject = dialog.getAddedObject();

		if (newObject != null) {
			setSelectionAsObject(newObject);
		}
	}

	/**
	 * Creates a trust anchor in feature of eObject, or replaces the given one, on OK.
	 */
	private static class DialogTrustAnchor extends Dialog {
		private EditModel editModel_;
		private EObject eObject_;
		private EStructuralFeature feature_;
		/**
		 * Null for a new anchor; otherwise the element that OK replaces. It is never changed in
		 * place.
		 */
		private TrustAnchor trustAnchor_;
		/**
		 * Stays null unless OK was pressed.
		 */
		private Object addedObject_;

		private Text name_;
		private Text keyStorePath_;
		private Text keyStoreStorePass_;
		/**
		 * Editable drop-down, so a type that is not in the list can be typed.
		 */
		private Combo keyStoreType_;

		DialogTrustAnchor(
			Shell shell,
			EditModel editModel,
			EObject eObject,
			EStructuralFeature feature,
			TrustAnchor trustAnchor) {
			super(shell);
			editModel_ = editModel;
			eObject_ = eObject;
			feature_ = feature;
			trustAnchor_ = trustAnchor;
		}

		public Object getAddedObject() {
			return addedObject_;
		}

		protected void configureShell(Shell shell) {
			super.configureShell(shell);
			shell.setText(ATKWASUIPlugin.getMessage("%TITLE_TRUST_ANCHOR"));
		}

		protected Control createDialogArea(Composite parent) {
			Composite composite = (Composite) super.createDialogArea(parent);
			GridLayout layout = new GridLayout();
			// Each row is a label and then its field, so every createText call fills one row.
			layout.numColumns = 2;
			composite.setLayout(layout);

			name_ = createText(composite, "%LABEL_EXT_NAME");
			keyStorePath_ = createText(composite, "%LABEL_KEY_STORE_PATH");
			keyStoreStorePass_ = createText(composite, "%LABEL_KEY_STORE_STORE_PASS");
			new Label(composite, SWT.NONE).setText(ATKWASUIPlugin.getMessage("%LABEL_KEY_STORE_TYPE"));
			keyStoreType_ = new Combo(composite, SWT.BORDER | SWT.DROP_DOWN);
			keyStoreType_.setItems(new ATKWASUIConstants().getKeyStoreTypes());
			keyStoreType_.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

			// An existing trust anchor fills the fields; a new one starts empty.
			if (trustAnchor_ != null) {
				name_.setText(valueOf(trustAnchor_.getName()));
				KeyStore keyStore = trustAnchor_.getKeyStore();
				// An anchor without a key store leaves the path, password and type fields empty.
				if (keyStore != null) {
					keyStorePath_.setText(valueOf(keyStore.getPath()));
					keyStoreStorePass_.setText(valueOf(keyStore.getStorepass()));
					// An editable combo shows this text even when it matches none of its items.
					keyStoreType_.setText(valueOf(keyStore.getType()));
				}
			}
			return composite;
		}

		/**
		 * The width hint asks for 250 pixels, and the field can grow beyond that to fill the
		 * column.
		 */
		private Text createText(Composite composite, String labelKey) {
			new Label(composite, SWT.NONE).setText(ATKWASUIPlugin.getMessage(labelKey));
			Text text = new Text(composite, SWT.BORDER | SWT.SINGLE);
			GridData data = new GridData(GridData.FILL_HORIZONTAL);
			data.widthHint = 250;
			text.setLayoutData(data);
			return text;
		}

		/**
		 * SWT's Text.setText rejects null, so a missing model value becomes an empty field.
		 */
		private static String valueOf(String s) {
			return s != null ? s : "";
		}

		/**
		 * Builds a new TrustAnchor and KeyStore on every OK, even when nothing was changed, and
		 * empty fields are stored as empty strings, not null. Example: editing anchor A with an
		 * unchanged name still runs a set command that puts the new anchor in A's place.
		 */
		protected void okPressed() {
			WscommonbndFactory factory = WscommonbndFactory.eINSTANCE;
			TrustAnchor trustAnchor = factory.createTrustAnchor();
			trustAnchor.setName(name_.getText());
			KeyStore keyStore = factory.createKeyStore();
			keyStore.setPath(keyStorePath_.getText());
			keyStore.setStorepass(keyStoreStorePass_.getText());
			keyStore.setType(keyStoreType_.getText());
			trustAnchor.setKeyStore(keyStore);

			// Editing replaces the old trust anchor with the new one in one undoable step.
			Command command;
			if (trustAnchor_ != null)
				command = new CommandSetElement(null, null, eObject_, feature_, trustAnchor, trustAnchor_);
			else
				command = new CommandAddElement(null, null, eObject_, feature_, trustAnchor);
			// Set before the command runs, so the section can select this object once the dialog
			// closes.
			addedObject_ = trustAnchor;

			// The root resource is flagged modified on every OK, whether or not any value differs.
			editModel_.getRootModelResource().setModified(true);
			editModel_.getCommandStack().execute(command);
			// The dialog closes with OK only after the command has run, so a command that throws
			// leaves the dialog open.
			super.okPressed();
		}
	}

}
