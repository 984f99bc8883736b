/*
 * Shows a modal dialog that creates or edits a signing-information Transform: a name, an algorithm
 * chosen from a fixed list, and a table of name/value properties. createDialogArea builds the
 * widgets and, in edit mode, init copies the existing transform into them. okPressed always builds
 * a new Transform from the widgets. It then runs a command that either replaces the original in
 * the given feature or adds the new one, and exposes the result through getAddedObject.
 */
package com.ibm.wstkme.editors.wscommonbnd;

import com.ibm.etools.webservice.atk.ui.command.CommandAddElement;
import com.ibm.etools.webservice.atk.ui.command.CommandSetElement;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;
import com.ibm.etools.webservice.wscommonbnd.Property;
import com.ibm.etools.webservice.wscommonbnd.Transform;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndFactory;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;
import com.ibm.wstkme.editors.constants.ATKWASUIConstants;

import java.util.Iterator;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class DialogSigningInfoTsf extends Dialog implements Listener {
	private Shell shell_;

	private Text Name_;

	private Combo Algorithm_;

	private DialogTableViewerEditor transformPropertyTable_;

	private EditModel editModel_;

	private EObject eObject_;

	private EStructuralFeature feature_;

	private Transform transform_;

	private Object addedObject_;

	private EStructuralFeature locatorRefFeature_;

	/**
	 * A null transform means a new element will be added; a non-null one will be replaced by a
	 * newly built copy when OK is pressed.
	 */
	public DialogSigningInfoTsf(Shell shell, EditModel editModel,
			EObject eObject, EStructuralFeature feature, Transform transform) {
		super(shell);
		editModel_ = editModel;
		eObject_ = eObject;
		feature_ = feature;
		transform_ = transform;
		addedObject_ = null;
		locatorRefFeature_ = null;
	}

	protected void cancelPressed() {
		setReturnCode(Dialog.CANCEL);
		super.cancelPressed();
	}

	/**
	 * Unlike the part-reference dialog, the original transform is never modified. A new object
	 * carries all the values, so the set command swaps two distinct objects.
	 */
	protected void okPressed() {
		WscommonbndFactory factory = WscommonbndFactory.eINSTANCE;
		Transform transform = factory.createTransform();
		transform.setName(Name_.getText());
		transform.setAlgorithm(Algorithm_.getText());
		EList propertyList = transform.getProperties();
		TableItem[] items = transformPropertyTable_.getItems();
		// Each table row becomes one Property, with column 0 as its name and column 1 as its
		// value. An empty table gives a transform with no properties.
		for (int i = 0; i < items.length; i++) {
			Property prop = factory.createProperty();
			prop.setName(items[i].getText(0));
			prop.setValue(items[i].getText(1));
			propertyList.add(prop);
		}
		Command command = null;
		// The original transform, if any, decides between a replace command and an add command on
		// eObject_ and feature_.
		if (transform_ != null) {
			command = new CommandSetElement(null, null, eObject_, feature_,
					transform, transform_);
		} else {
			command = new CommandAddElement(null, null, eObject_, feature_,
					transform);
		}
		addedObject_ = transform;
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

		newShell.setText(getMessage("%DIALOG_TITLE_SIGNING_INF_TRANSFORM"));
	}

	/**
	 * The dialog area itself uses a two-column grid, one label and one input per row. The property
	 * panel spans both columns below the name and algorithm rows.
	 */
	protected Control createDialogArea(Composite parent) {

		Composite composite = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;

		composite.setLayout(gridLayout);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		composite.setLayoutData(gridData);

		WscommonbndFactory factory = WscommonbndFactory.eINSTANCE;
		WscommonbndPackage packge = factory.getWscommonbndPackage();
		ATKWASUIConstants constants = new ATKWASUIConstants();

		Label label = new Label(composite, SWT.WRAP);
		label.setText(getMessage("%LABEL_TRANSFORM_NAME"));
		label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		Name_ = new Text(composite, SWT.SINGLE | SWT.WRAP | SWT.BORDER);
		Name_.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		label = new Label(composite, SWT.WRAP);
		label.setText(getMessage("%LABEL_TRANSFORM_ALGORITHM"));
		label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));

		Algorithm_ = new Combo(composite, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
		Algorithm_.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Item 0 is selected as the default. init may change it later for an existing transform.
		String algorithms[] = constants.getSigningInfoTransformsAlgorithms();
		for (int i = 0; i < algorithms.length; i++) {
			Algorithm_.add(algorithms[i]);
		}
		Algorithm_.select(0);

		Composite compositeTransformProperty = new Composite(composite, SWT.NONE);
		compositeTransformProperty.setLayout(new GridLayout());
		GridData gridDataCTP = new GridData(GridData.FILL_BOTH);
		gridDataCTP.horizontalSpan = 2;
		compositeTransformProperty.setLayoutData(gridDataCTP);

		label = new Label(compositeTransformProperty, SWT.WRAP);
		label.setText(getMessage("%LABEL_TRANSFORM_PROPERTY"));
		label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));

		String[] columnsTerm = new String[2];
		columnsTerm[0] = getMessage("%LABEL_TABLE_NAME");
		columnsTerm[1] = getMessage("%LABEL_TABLE_VALUE");
		EStructuralFeature[] featuresTerm = new EStructuralFeature[2];
		featuresTerm[0] = packge.getProperty_Name();
		featuresTerm[1] = packge.getProperty_Value();
		String[] defaultsTerm = new String[2];
		defaultsTerm[0] = constants.defaultName();
		defaultsTerm[1] = constants.defaultValue();
		// The table editor is given the Property class, its name and value features, and default
		// texts for new rows, matched by index to the two column headers.
		transformPropertyTable_ = new DialogTableViewerEditor(compositeTransformProperty, columnsTerm, packge.getProperty(), featuresTerm, defaultsTerm);

		// The tab order covers only the name field and the property panel.
		composite.setTabList(new Control[] { Name_,
				compositeTransformProperty });

		init();
		return composite;
	}

	/**
	 * Runs only when editing. The name, algorithm and every existing property row are copied into
	 * the widgets, and the table is refreshed once after all rows are added.
	 */
	private void init() {
		if (transform_ != null) {
			setText(Name_, transform_.getName());

			// A missing algorithm is looked up as empty text. If no item matches, indexOf returns
			// -1, SWT ignores the select, and the default item 0 stays chosen.
			if (transform_.getAlgorithm() != null) {
				Algorithm_.select(Algorithm_.indexOf(transform_.getAlgorithm()));
			} else {
				Algorithm_.select(Algorithm_.indexOf(""));
			}
			com.ibm.etools.webservice.wscommonbnd.Property pr;
			for (Iterator i = transform_.getProperties().iterator(); i
					.hasNext();) {
				pr = (com.ibm.etools.webservice.wscommonbnd.Property) i.next();
				transformPropertyTable_.addItem(new Object[] { pr.getName(),
						pr.getValue() });
			}
			transformPropertyTable_.refresh();
		}
	}

	public void handleEvent(Event event) {

	}

	/**
	 * Null values are shown as empty text.
	 */
	private void setText(Text text, String value) {
		if (value != null) {
			text.setText(value);
		} else {
			text.setText("");
		}
	}

	protected String getMessage(String key) {
		return ATKWASUIPlugin.getMessage(key);
	}
}
