/*
 * An abstract table section with an optional "single" mode, chosen by the WAS control initializer.
 * In that mode the table is shrunk and disabled, and an Enable/Disable button is added next to the
 * edit button. isEnabled_ tracks whether the child feature is set on parent_. Pressing the button
 * either removes the child through the edit model's command stack or asks the subclass's
 * openDialog to create one. The button label and edit button enablement follow isEnabled_.
 */
package com.ibm.wstkme.editors.wscommonbnd;

import com.ibm.etools.webservice.atk.ui.adapter.AdapterViewerItem;
import com.ibm.etools.webservice.atk.ui.command.CommandRemoveElement;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public abstract class SectionTableViewerSingle extends SectionTableViewer {

	protected Button enableButton_;
	/**
	 * True when the child feature is set on parent_; it is recomputed in adaptModel and flipped in
	 * handleEnableClicked.
	 */
	protected boolean isEnabled_;

	public SectionTableViewerSingle(
		Composite parent,
		int labelFlag,
		String title,
		String description,
		SectionWASEditableControlInitializer controlInitialiser) {
		super(parent, labelFlag, title, description, controlInitialiser);
	}

	@Override
	public Composite createCollapsableClient(Composite parent) {

		Composite client = super.createCollapsableClient(parent);
		// The enable button exists only in single mode, which is why every later use of
		// enableButton_ checks getSingle first.
		if (((SectionWASEditableControlInitializer) controlInitializer).getSingle()) {
			Composite editButtonColumn = editButton.getParent();

			enableButton_ =
				this.getWf().createButton(editButtonColumn, getMessage("%LABEL_ENABLE"), SWT.PUSH);
			enableButton_.addSelectionListener(new SelectionListener() {
				public void widgetSelected(SelectionEvent e) {
					handleEnableClicked(e);
				}

				public void widgetDefaultSelected(SelectionEvent e) {}
			});
		}
		return client;
	}

	@Override
	protected StructuredViewer createViewer(Composite parent) {
		TableViewer viewer = (TableViewer) super.createViewer(parent);
		if (((SectionWASEditableControlInitializer) controlInitializer).getSingle()) {
			// hide the sub section table
			((GridData) viewer.getTable().getLayoutData()).heightHint = 10;
			viewer.getTable().setEnabled(false);
		}
		return viewer;
	}

	protected void handleEnableClicked(SelectionEvent e) {

		// Without a parent there is nothing to add to or remove from, so the click is ignored.
		if (parent_ != null) {

			if (isEnabled_) {
				CommandRemoveElement removeCmd =
					new CommandRemoveElement(
						null,
						null,
						parent_,
						getElementAt(0),
						childFeature_,
						true);

				// The resource is marked modified before the removal command of the first element
				// is executed on the command stack.
				editModel_.getRootModelResource().setModified(true);
				editModel_.getCommandStack().execute(removeCmd);
			} else {
				// Any nonzero result from openDialog cancels the action, and isEnabled_ and the
				// labels stay unchanged.
				if (this.openDialog() != 0)
					return;
			}
			// For example, an enabled section whose removal ran ends with isEnabled_ false, the
			// label Enable and the edit button disabled.
			isEnabled_ = !isEnabled_;
			internalEnable();

		}
	}

	private void internalEnable() {
		if (((SectionWASEditableControlInitializer) controlInitializer).getSingle()) {
			editButton.setEnabled(isEnabled_);
			if (isEnabled_) {
				enableButton_.setText(getMessage("%LABEL_DISABLE"));
			} else {
				enableButton_.setText(getMessage("%LABEL_ENABLE"));
			}
		}

	}

	@Override
	public void setEnabled(boolean b) {
		super.setEnabled(b);
		if (((SectionWASEditableControlInitializer) controlInitializer).getSingle()) {
			enableButton_.setEnabled(b);
		}
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	public void adaptModel(EObject parent) {
		setInput(
			parent != null ? new AdapterViewerItem(parent, childFeature_) : null
		);

		adapterViewer_.adapt(parent);
		parent_ = parent;
		// For example, when the parent has the child feature set, isEnabled_ becomes true, the
		// button reads Disable and the edit button is enabled.
		isEnabled_ = (parent_ != null ? parent_.eIsSet(childFeature_) : false);
		internalEnable();
		// This runs after internalEnable, so a null parent still disables both the section and the
		// enable button.
		setEnabled(parent != null);
	}

	public void setEditModel(EditModel editModel, EObject parent, EClass childClass, EStructuralFeature feature) {

		super.setEditModel(editModel, parent, childClass, feature);

	}

	protected void handleEditButtonEnablementSelectionChanged() {
		// in single mode the edit button follows the enable state
		if (((SectionWASEditableControlInitializer) controlInitializer).getSingle()) {
			// In single mode, edit is allowed only while a child exists, whatever the table
			// selection.
			editButton.setEnabled(isEnabled_);
		} else {
			super.handleEditButtonEnablementSelectionChanged();			
		}
	}

	/**
	 * Subclasses show their creation dialog here; a return of 0 is treated as success.
	 */
	abstract protected int openDialog();

	protected String getMessage(String key) {
		return ATKWASUIPlugin.getMessage(key);
	}

}
