/*
 * Builds the wizard page that lets the user tick which WSDL data types get custom marshalling, and
 * hands the ticked QNames to Helper. setVisible refills the tree from WSDLHandler.getList() each
 * time the page is shown, but only for a dynamic stub, and disables the controls when no types
 * exist. Tree clicks and the select-all and deselect-all buttons all end in dialogChanged, which
 * gathers the checked items' QNames and passes them to Helper.setCustomDefinedQNames.
 * customTypesCheckListItems is the array shared between populateCheckList, which fills it, and the
 * methods that read it.
 */
package com.ibm.wstkme.wsdlwizard.wizards;

import com.ibm.wstkme.generators.Helper;
import com.ibm.wstkme.wsdlwizard.WSDLWizardPlugin;

import java.util.Hashtable;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.apache.axis.wsdl.toJava.Utils;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

public class WSDLTypesWizardPage extends WizardPage {

	private Button selectAllButton;
	private Button deselectAllButton;
	private Tree customTypesCheckList;
	/**
	 * Indexed in insertion order, but sized to the raw type count, so slots past the last distinct
	 * name stay null when duplicates are skipped.
	 */
	private TreeItem[] customTypesCheckListItems;
	private ISelection selection;
	/**
	 * QNames of the checked items, rebuilt on every dialogChanged call.
	 */
	private Vector selectedTypes;
	private IWizard wizard = null;

	private java.util.Vector types;
	private StubWizardPage page;
	private StubWizardPage stubPage;

	private Tree midLtContainer;

	/**
	 * Read from the "dynamicStub" dialog setting; types are listed only when this is true.
	 */
	boolean isDynamic = false;

	IDialogSettings settings;

	/**
	 * Constructor for WSDLTypesWizardPage.
	 * 
	 * @param selection
	 */
	public WSDLTypesWizardPage(ISelection selection) {
		super("WSDLTypesWizardPage");

		setTitle(WizardsMessages.getString("WSDLTypesWizardPage.data_type_marshalling"));
		setDescription(WizardsMessages.getString("WSDLTypesWizardPage.please_select_the_types"));
		this.selection = selection;
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		container.setLayout(layout);
		layout.numColumns = 1;
		layout.verticalSpacing = 5;
		Composite topPageContainer = new Composite(container, SWT.NULL);
		GridLayout topPagelayout = new GridLayout();
		topPageContainer.setLayout(topPagelayout);
		topPagelayout.numColumns = 1;
		topPagelayout.verticalSpacing = 5;
		Composite midPageContainer = new Composite(container, SWT.NULL);
		GridLayout midPagelayout = new GridLayout();
		midPageContainer.setLayout(midPagelayout);
		midPagelayout.numColumns = 2;
		midPagelayout.verticalSpacing = 5;

		Label label = new Label(topPageContainer, SWT.NULL);
		label.setText(WizardsMessages.getString("WSDLTypesWizardPage.found_data_types"));

		this.midLtContainer = new Tree(midPageContainer, SWT.CHECK | SWT.MULTI | SWT.BORDER);
		GridLayout layoutMidLtContainer = new GridLayout();
		GridData layoutMLCData = new GridData(320, 320);
		this.midLtContainer.setLayout(layoutMidLtContainer);
		layoutMidLtContainer.numColumns = 1;
		layoutMidLtContainer.verticalSpacing = 5;
		this.midLtContainer.setLayoutData(layoutMLCData);
		new TreeViewer(this.midLtContainer);

		midLtContainer.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// In SWT, toggling a check box also fires a selection event, so ticking a type
				// reaches this handler.
				dialogChanged();
			}
		});
		// Both fields refer to the same Tree: this one is used for its items and midLtContainer
		// for enabling and disabling it.
		this.customTypesCheckList = this.midLtContainer;

		Composite rightPageContainer = new Composite(midPageContainer, SWT.NULL);
		GridLayout rightPagelayout = new GridLayout();
		rightPageContainer.setLayout(rightPagelayout);
		rightPagelayout.numColumns = 1;
		rightPagelayout.verticalSpacing = 5;

		selectAllButton = new Button(rightPageContainer, SWT.PUSH);
		selectAllButton.setText(WizardsMessages.getString("WSDLTypesWizardPage.select_all"));
		selectAllButton.setSelection(false);
		selectAllButton.setAlignment(SWT.UP);

		GridData selectAllButtonGridData = new GridData();
		selectAllButtonGridData.horizontalAlignment = GridData.FILL;
		selectAllButtonGridData.grabExcessHorizontalSpace = true;
		selectAllButton.setLayoutData(selectAllButtonGridData);

		selectAllButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				selectAll();
			}
		});

		PlatformUI.getWorkbench().getHelpSystem().setHelp(selectAllButton,"com.ibm.wstkmd.wsdlwizard.selectAllTypesToCustomMarshal");

		deselectAllButton = new Button(rightPageContainer, SWT.PUSH);
		deselectAllButton.setText(WizardsMessages.getString("WSDLTypesWizardPage.deselect_all"));
		deselectAllButton.setSelection(false);
		deselectAllButton.setAlignment(SWT.UP);

		GridData selectAllButtonGridData_no_2_ = new GridData();
		selectAllButtonGridData_no_2_.horizontalAlignment = GridData.FILL;
		selectAllButtonGridData_no_2_.grabExcessHorizontalSpace = true;
		deselectAllButton.setLayoutData(selectAllButtonGridData_no_2_);

		deselectAllButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				deselectAll();
			}
		});
		PlatformUI.getWorkbench().getHelpSystem().setHelp(deselectAllButton,"com.ibm.wstkmd.wsdlwizard.deselectAllTypesToCustomMarshal");
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(customTypesCheckList,"com.ibm.wstkmd.wsdlwizard.selectTypesToCustomMarshal");
		

		// The item array is still null here, so this call returns at once; it does no work until
		// the page is populated.
		dialogChanged();
		setControl(container);
	}

	/**
	 * Next is offered only when the "configSecurity" dialog setting is the string "true"; a
	 * missing setting counts as false.
	 */
	public boolean canFlipToNextPage() {
		IDialogSettings settings = WSDLWizardPlugin.getDefault().getDialogSettings();

		if (settings.get("configSecurity") != null && settings.get("configSecurity").equals("true")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Refills the tree and returns whether WSDLHandler reported any types at all, even when none
	 * are listed because the stub is not dynamic.
	 */
	private boolean populateCheckList() {
		isDynamic = WSDLWizardPlugin.getDefault().getDialogSettings().get("dynamicStub").equals("true");

		this.customTypesCheckList.removeAll();
		this.customTypesCheckListItems = null;

		Hashtable typeNamesList = new Hashtable();

		Vector predefines = null;
		// A null vector is handed to Helper before the rebuild; dialogChanged later hands it the
		// checked types.
		Helper.setCustomDefinedQNames(predefines);

		types = WSDLHandler.getList();
		int typesListLength = types.size();

		/** only list the types when there are any and the stub is dynamic */
		if (typesListLength > 0 && this.isDynamic) {
			TreeItem item;
			int count = 0;
			this.customTypesCheckListItems = new TreeItem[typesListLength];
			for (int i = 0; i < typesListLength; i++) {
				QName type = (QName) types.get(i);

				String typeName = "";

				if (Helper.isCustomDefinedType(type)) {
					// Custom-defined types show as their key followed by the local part in
					// parentheses.
					typeName = new StringBuffer(String.valueOf(Helper.customkeyValue(type))).append(" (").append(type.getLocalPart()).append(")").toString();
				} else {
					// Other types show as the Java package derived from the namespace, a dot, then
					// the Java form of the local part.
					String packageName = Utils.makePackageName(type.getNamespaceURI());

					String tempName = Utils.getJavaLocalName(type.getLocalPart());

					typeName = new StringBuffer(String.valueOf(packageName)).append(".").append(tempName).toString();
				}

				// Types whose display names collide keep only the first; for example, with three
				// types where the second repeats the first's name, two items are made and slot 2
				// of the array stays null.
				if (typeNamesList.containsKey(typeName)) {
					continue;
				} else {
					item = new TreeItem(this.customTypesCheckList, SWT.CHECK);
					item.setText(typeName);
					item.setData(type);
					// count advances only for added items, which keeps the array dense from index
					// 0.
					customTypesCheckList.showItem(customTypesCheckListItems[count++] = item);
					typeNamesList.put(typeName, typeName);
				}
			}
		}
		if (typesListLength == 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Does nothing while no items exist, so Helper keeps whatever it last received. Null slots are
	 * skipped, and each checked item contributes the QName stored by setData.
	 */
	final void dialogChanged() {
		if (this.customTypesCheckListItems == null || this.customTypesCheckListItems.length == 0) {
			return;
		}

		int itemsCount = this.customTypesCheckListItems.length;

		this.selectedTypes = new Vector(itemsCount);
		for (int i = 0; i < itemsCount; i++) {
			TreeItem item = this.customTypesCheckListItems[i];
			if (item != null && item.getChecked() == true) {
				this.selectedTypes.add(item.getData());
			}
		}
		Helper.setCustomDefinedQNames(this.selectedTypes);
		updateStatus(null);
	}

	private void updateStatus(String message) {
		setMessage(message);
	}
	final void selectAll() {
		// Besides checking each item, the rows are highlighted, and dialogChanged publishes the
		// new set.
		this.customTypesCheckList.selectAll();
		for (int i = 0; i < this.customTypesCheckList.getItemCount(); i++)			
			this.customTypesCheckListItems[i].setChecked(true);
		
		if (this.customTypesCheckListItems != null)
			this.customTypesCheckList.setSelection(this.customTypesCheckListItems);
		dialogChanged();
	}

	final void deselectAll() {
		// Clears the check marks, then republishes the now empty set through dialogChanged.
		this.customTypesCheckList.deselectAll();
		for (int i = 0; i < this.customTypesCheckList.getItemCount(); i++)
			this.customTypesCheckListItems[i].setChecked(false);
		if (this.customTypesCheckListItems != null)
			this.customTypesCheckList.setSelection(this.customTypesCheckListItems);
		dialogChanged();
	}

	public void setVisible(boolean visible) {

		// The list is refilled only when the page is becoming visible; when hidden, the
		// short-circuit skips populateCheckList and the else branch re-enables the controls.
		if (visible && (!populateCheckList())) {
			this.midLtContainer.setEnabled(false);
			selectAllButton.setEnabled(false);
			deselectAllButton.setEnabled(false);
			updateStatus(WizardsMessages.getString("WSDLTypesWizardPage.no_custom_marshalling_required"));

		} else {
			this.midLtContainer.setEnabled(true);
			selectAllButton.setEnabled(true);
			deselectAllButton.setEnabled(true);
			updateStatus(null);
		}
		super.setVisible(visible);
	}
	

	/**
	 * Always complete, so the wizard may finish with no types ticked.
	 */
	public boolean isPageComplete() {
		return true;
	}

}
