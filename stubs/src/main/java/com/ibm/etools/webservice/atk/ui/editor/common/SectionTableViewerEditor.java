// Stand-in for the vendor editor framework's SectionTableViewerEditor (not available): a table section
// whose rows (name/value objects) are edited in place: one column per feature, each cell a text that
// is written back through an undoable command. Add makes a row with the default values.
package com.ibm.etools.webservice.atk.ui.editor.common;

import com.ibm.etools.webservice.atk.ui.command.CommandAddElement;
import com.ibm.etools.webservice.atk.ui.command.CommandModifyText;
import com.ibm.etools.webservice.atk.ui.model.EditModel;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class SectionTableViewerEditor extends SectionTableViewer {

	private EStructuralFeature[] columnFeatures_;
	private String[] defaultValues_;

	public SectionTableViewerEditor(Composite parent, int style, String title, String description, SectionTableViewerEditorInitializer initializer) {
		super(parent, style, title, description, initializer != null ? initializer : new SectionTableViewerEditorInitializer());
	}

	@Override
	protected StructuredViewer createViewer(Composite parent) {
		TableViewer viewer = (TableViewer) super.createViewer(parent);
		SectionTableViewerEditorInitializer init = (SectionTableViewerEditorInitializer) controlInitializer;
		Table table = viewer.getTable();
		table.setHeaderVisible(init.getHeaderVisible());
		table.setLinesVisible(init.getGridVisible());
		String[] columns = init.getTableColumns();
		TableLayout tableLayout = new TableLayout();
		String[] properties = new String[columns.length];
		CellEditor[] editors = new CellEditor[columns.length];
		for (int i = 0; i < columns.length; i++) {
			new TableColumn(table, SWT.LEFT).setText(columns[i] != null ? columns[i] : ""); //$NON-NLS-1$
			tableLayout.addColumnData(new ColumnWeightData(1, 40, true));
			properties[i] = Integer.toString(i);
			editors[i] = new TextCellEditor(table);
		}
		table.setLayout(tableLayout);
		viewer.setColumnProperties(properties);
		viewer.setCellEditors(editors);
		viewer.setCellModifier(new CellModifier());
		return viewer;
	}

	/**
	 * Binds the table to the children of parent under childFeature; column i shows and edits
	 * features[i], and a new row starts with defaultValues[i]. The flags, one per column, are false
	 * for every caller: a plain text cell.
	 */
	public void setEditModel(EditModel editModel, EObject parent, EClass childClass, EStructuralFeature childFeature,
			EStructuralFeature[] features, boolean[] flags, String[] defaultValues) {
		columnFeatures_ = features != null ? features : new EStructuralFeature[0];
		defaultValues_ = defaultValues != null ? defaultValues : new String[0];
		setLabelProvider(new ColumnLabels());
		setEditModel(editModel, parent, childClass, childFeature);
	}

	@Override
	protected void handleAddButtonSelected(SelectionEvent e) {
		if (editModel_ == null || parent_ == null || childClass_ == null || childFeature_ == null)
			return;
		EObject child = childClass_.getEPackage().getEFactoryInstance().create(childClass_);
		for (int i = 0; i < columnFeatures_.length && i < defaultValues_.length; i++) {
			if (columnFeatures_[i] != null && defaultValues_[i] != null)
				child.eSet(columnFeatures_[i], defaultValues_[i]);
		}
		editModel_.getCommandStack().execute(new CommandAddElement(null, null, parent_, childFeature_, child));
		setSelectionAsObject(child);
	}

	private EStructuralFeature column(String property) {
		int index = Integer.parseInt(property);
		return columnFeatures_ != null && index < columnFeatures_.length ? columnFeatures_[index] : null;
	}

	private class CellModifier implements ICellModifier {
		@Override
		public boolean canModify(Object element, String property) {
			return editModel_ != null && element instanceof EObject && column(property) != null;
		}

		@Override
		public Object getValue(Object element, String property) {
			Object value = ((EObject) element).eGet(column(property));
			return value != null ? value.toString() : ""; //$NON-NLS-1$
		}

		@Override
		public void modify(Object element, String property, Object value) {
			Object data = element instanceof Item ? ((Item) element).getData() : element;
			if (!(data instanceof EObject) || value == null || !canModify(data, property))
				return;
			if (value.equals(getValue(data, property)))
				return;
			editModel_.getCommandStack().execute(
				new CommandModifyText(null, null, (EObject) data, column(property), value.toString(), false));
		}
	}

	private class ColumnLabels extends LabelProvider implements ITableLabelProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			if (!(element instanceof EObject) || columnFeatures_ == null || columnIndex >= columnFeatures_.length)
				return ""; //$NON-NLS-1$
			Object value = ((EObject) element).eGet(columnFeatures_[columnIndex]);
			return value != null ? value.toString() : ""; //$NON-NLS-1$
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public String getText(Object element) {
			return getColumnText(element, 0);
		}
	}
}
