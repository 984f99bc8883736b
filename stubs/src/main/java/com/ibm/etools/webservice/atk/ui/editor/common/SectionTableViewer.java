// Stand-in for the vendor editor framework's SectionTableViewer (not available): a section holding a
// JFace table of the children of parent_ under childFeature_, with the add, edit and remove buttons
// that the initializer asks for. Add makes an empty child of childClass_ unless a subclass handles
// it; edit is left to subclasses; remove takes the selected child out. Every change runs as a command
// on the edit model's command stack, and the table follows the model.
package com.ibm.etools.webservice.atk.ui.editor.common;

import com.ibm.etools.webservice.atk.ui.adapter.AdapterViewer;
import com.ibm.etools.webservice.atk.ui.adapter.AdapterViewerItem;
import com.ibm.etools.webservice.atk.ui.command.CommandAddElement;
import com.ibm.etools.webservice.atk.ui.command.CommandRemoveElement;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.atk.was.ui.provider.ATKWASUIAdapterFactory;
import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class SectionTableViewer extends SectionModelAbstract {

	protected AdapterViewer adapterViewer_;
	protected EObject parent_;
	protected EClass childClass_;
	protected EStructuralFeature childFeature_;
	protected StructuredViewer viewer_;
	protected Button addButton;
	protected Button editButton;
	protected Button removeButton;

	public SectionTableViewer(Composite parent, int style, String title, String description, SectionEditableControlInitializer initializer) {
		super(parent, style, title, description, initializer != null ? initializer : new SectionEditableControlInitializer());
	}

	@Override
	protected Composite createCollapsableClient(Composite parent) {
		SectionEditableControlInitializer init = (SectionEditableControlInitializer) controlInitializer;
		Composite client = wf.createComposite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(init.getButtonsOnRight() ? 2 : 1, false);
		layout.marginWidth = 0;
		client.setLayout(layout);

		viewer_ = createViewer(client);
		adapterViewer_ = new AdapterViewer(viewer_);
		if (init.getShouldCreateDefaultContentProvider())
			viewer_.setContentProvider(new AdapterFactoryContentProvider(new ATKWASUIAdapterFactory()));
		if (init.getShouldCreateDefaultLabelProvider())
			viewer_.setLabelProvider(new ATKAdapterFactoryLabelProvider(new ATKWASUIAdapterFactory()));
		viewer_.addSelectionChangedListener(event -> updateButtons());
		viewer_.addDoubleClickListener(event -> {
			if (init.getUseHyperLinks())
				handleHyperLink(getSelectionAsObject());
		});

		if (init.getHasAddButton() || init.getHasEditButton() || init.getHasRemoveButton()) {
			Composite buttons = wf.createComposite(client, SWT.NONE);
			RowLayout rowLayout = new RowLayout(init.getButtonsOnRight() ? SWT.VERTICAL : SWT.HORIZONTAL);
			rowLayout.fill = true;
			rowLayout.marginLeft = 0;
			buttons.setLayout(rowLayout);
			buttons.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
			if (init.getHasAddButton()) {
				addButton = wf.createButton(buttons, ATKWASUIPlugin.getMessage("%LABEL_ADD"), SWT.PUSH); //$NON-NLS-1$
				addButton.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						handleAddButtonSelected(e);
					}
				});
			}
			if (init.getHasEditButton()) {
				editButton = wf.createButton(buttons, ATKWASUIPlugin.getMessage("%LABEL_EDIT"), SWT.PUSH); //$NON-NLS-1$
				editButton.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						handleEditButtonSelected(e);
					}
				});
			}
			if (init.getHasRemoveButton()) {
				removeButton = wf.createButton(buttons, ATKWASUIPlugin.getMessage("%LABEL_REMOVE"), SWT.PUSH); //$NON-NLS-1$
				removeButton.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						handleRemoveButtonSelected(e);
					}
				});
			}
		}
		client.addDisposeListener(event -> adapterViewer_.adapt(null));
		updateButtons();
		return client;
	}

	/**
	 * A single-selection table, laid out in a GridLayout.
	 */
	protected StructuredViewer createViewer(Composite parent) {
		int style = SWT.SINGLE | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL;
		if (((SectionEditableControlInitializer) controlInitializer).getHasBorderOnTable())
			style |= SWT.BORDER;
		TableViewer viewer = new TableViewer(parent, style);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 80;
		data.widthHint = 100;
		viewer.getTable().setLayoutData(data);
		return viewer;
	}

	public void setContentProvider(IContentProvider provider) {
		viewer_.setContentProvider(provider);
	}

	public void setLabelProvider(ILabelProvider provider) {
		viewer_.setLabelProvider(provider);
	}

	public void setInput(Object input) {
		if (viewer_.getContentProvider() == null)
			viewer_.setContentProvider(new AdapterFactoryContentProvider(new ATKWASUIAdapterFactory()));
		viewer_.setInput(input);
		updateButtons();
	}

	/**
	 * Binds the table to the children of parent under feature (parent may be null: an empty table).
	 */
	public void setEditModel(EditModel editModel, EObject parent, EClass childClass, EStructuralFeature feature) {
		setEditModel(editModel);
		parent_ = parent;
		childClass_ = childClass;
		childFeature_ = feature;
		setInput(parent != null && feature != null ? new AdapterViewerItem(parent, feature) : null);
		adapterViewer_.adapt(parent);
	}

	/**
	 * Shows the children of parent under the same feature; a null parent empties and disables the
	 * table.
	 */
	@Override
	public void adaptModel(EObject parent) {
		setInput(parent != null && childFeature_ != null ? new AdapterViewerItem(parent, childFeature_) : null);
		adapterViewer_.adapt(parent);
		parent_ = parent;
		setEnabled(parent != null);
	}

	/** The element in the given row, or null. */
	public Object getElementAt(int index) {
		return viewer_ instanceof TableViewer ? ((TableViewer) viewer_).getElementAt(index) : null;
	}

	public void setSelectionAsObject(Object object) {
		viewer_.setSelection(object != null ? new StructuredSelection(object) : StructuredSelection.EMPTY, true);
	}

	public Object getSelectionAsObject() {
		return ((IStructuredSelection) viewer_.getSelection()).getFirstElement();
	}

	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		viewer_.addSelectionChangedListener(listener);
	}

	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		viewer_.removeSelectionChangedListener(listener);
	}

	private void updateButtons() {
		if (removeButton != null)
			removeButton.setEnabled(getSelectionAsObject() != null);
		handleEditButtonEnablementSelectionChanged();
	}

	/** The edit button is usable while a row is selected. */
	protected void handleEditButtonEnablementSelectionChanged() {
		if (editButton != null)
			editButton.setEnabled(getSelectionAsObject() != null);
	}

	/** Adds an empty child of childClass_ to parent_ and selects it. */
	protected void handleAddButtonSelected(SelectionEvent e) {
		if (editModel_ == null || parent_ == null || childClass_ == null || childFeature_ == null)
			return;
		EObject child = childClass_.getEPackage().getEFactoryInstance().create(childClass_);
		editModel_.getCommandStack().execute(new CommandAddElement(null, null, parent_, childFeature_, child));
		setSelectionAsObject(child);
	}

	/** Nothing here: the sections that can edit a row open their own dialogs. */
	protected void handleEditButtonSelected(SelectionEvent e) {
	}

	/** Removes the selected child from parent_. */
	protected void handleRemoveButtonSelected(SelectionEvent e) {
		Object selected = getSelectionAsObject();
		if (editModel_ == null || parent_ == null || childFeature_ == null || selected == null)
			return;
		editModel_.getCommandStack().execute(new CommandRemoveElement(null, null, parent_, selected, childFeature_));
	}

	/** A row of a section that uses hyperlinks was opened; nothing here. */
	protected void handleHyperLink(Object object) {
	}
}
