/*
 * Shows a list of EMF objects as rows of an editable SWT table, with Add and Remove buttons below
 * it. Rows come from an InputObject holding two lists, existing and new, which the content
 * provider concatenates in that order. The label provider reads column i from feature i. A second
 * click on a selected row lays a Text over the clicked cell. Its text is copied into the cell and
 * the object's feature only when internalRefresh runs: on refresh, the next mouse-down, getItems
 * or getItem. Removals and edit starts are reported to the registered TableModifyListeners.
 */
package com.ibm.wstkme.editors.wscommonbnd;

import com.ibm.etools.webservice.atk.was.v6.ui.editor.common.TableModifyListener;
import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class DialogTableViewerEditor extends Composite {
	/**
	 * Height hint in pixels for the table's grid cell.
	 */
	private int DEFAULT_TABLE_HEIGHT_HINT = 35;
	/**
	 * Smallest weight and width any column gets; also the starting value for the cell editor's
	 * minimum width.
	 */
	private int DEFAULT_COLUMN_WIDTH = 80;

	/**
	 * Header labels; their count sets the number of table columns and bounds which columns can be
	 * edited.
	 */
	private String columns_[];
	private TableViewer tableViewer_;
	private Table table_;
	private TableEditor editor_;
	private TableEditorListener tableEditorListener_;
	/**
	 * Non-null only while a cell edit is open; internalDispose closes it and clears it.
	 */
	private Text text_;
	private Button add_;
	private Button remove_;

	private EClass eClass_;
	/**
	 * Parallel to columns_: feature i is shown in, and written by edits to, column i. Columns past
	 * its end show element.toString() and edits there reach only the cell.
	 */
	private EStructuralFeature[] features_;
	/**
	 * Initial values for rows created by Add; addItem applies them only when their count equals
	 * features_.length.
	 */
	private Object[] featureValues_;
	private InputObject inputObject_;
	private InputObjectContentProvider contentProvider_;
	private InputObjectLabelProvider labelProvider_;

	private ArrayList tableModifyListeners_;

	/**
	 * The input and both providers must exist before createPartControl, which hands them to the
	 * viewer.
	 */
	public DialogTableViewerEditor(Composite parent, String[] columns, EClass eClass, EStructuralFeature features[], Object[] featureValues) {
		super(parent, SWT.NONE);

		columns_ = columns;

		eClass_ = eClass;
		features_ = features;
		featureValues_ = featureValues;

		inputObject_ = new InputObject();
		contentProvider_ = new InputObjectContentProvider();
		labelProvider_ = new InputObjectLabelProvider();

		createPartControl(this);
		tableModifyListeners_ = new ArrayList();
	}

	private void createPartControl(Composite parent) {
		GridLayout parentLayout = new GridLayout();
		parentLayout.marginHeight = 0;
		parentLayout.marginWidth = 0;
		this.setLayout(parentLayout);
		this.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Composite tableComposite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		tableComposite.setLayout(layout);
		tableComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// SINGLE selection, so the viewer's first selected element is the whole selection.
		table_ = new Table(tableComposite, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
		GridData tableGridData = new GridData(GridData.FILL_BOTH | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_VERTICAL);
		tableGridData.heightHint = DEFAULT_TABLE_HEIGHT_HINT;
		table_.setLayoutData(tableGridData);
		table_.setHeaderVisible(true);
		table_.setLinesVisible(true);
		TableLayout tableLayout = new TableLayout();
		int width = DEFAULT_COLUMN_WIDTH;
		for(int i=0; i<columns_.length; i++) {
			TableColumn column = new TableColumn(table_, SWT.NONE);
			column.setText(columns_[i]);
			column.pack();

			// A header packing to 50 pixels gets 80, one packing to 120 keeps 120; width ends as
			// the widest of these.
			int tempWidth = Math.max(DEFAULT_COLUMN_WIDTH, column.getWidth());
			width = Math.max(width, tempWidth);

			ColumnWeightData data = new ColumnWeightData(tempWidth, tempWidth, true);
			tableLayout.addColumnData(data);
		}
		table_.setLayout(tableLayout);

		editor_ = new TableEditor(table_);
		editor_.horizontalAlignment = SWT.LEFT;
		editor_.grabHorizontal = true;
		editor_.minimumWidth = width;

		tableEditorListener_ = new TableEditorListener();
		// Mouse clicks drive cell editing through TableEditorListener rather than viewer cell
		// editors.
		table_.addMouseListener(tableEditorListener_);

		tableViewer_ = new TableViewer(table_);
		tableViewer_.getControl().addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent event) {
				if(event.character == SWT.DEL) {
					handleDeleteKeyPressed();
				}
			}

			public void keyReleased(KeyEvent event) {
			}
		});
		tableViewer_.setContentProvider(contentProvider_);
		tableViewer_.setLabelProvider(labelProvider_);
		// Setting the input calls inputChanged, which adds the current elements (none yet) to the
		// viewer.
		tableViewer_.setInput(inputObject_);
		tableViewer_.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// Passing true still disables Remove when the new selection is empty.
				enableRemove(true);
			}
		});

		// Buttons
		Composite buttonComposite = new Composite(tableComposite, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = true;

		buttonComposite.setLayout(layout);
		GridData data = new GridData(GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_BEGINNING);
		buttonComposite.setLayoutData(data);

		add_ = new Button(buttonComposite, SWT.PUSH);
		add_.setText(ATKWASUIPlugin.getMessage("%LABEL_ADD"));
		add_.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		add_.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				handleAddButtonSelected(event);
			}
			public void widgetDefaultSelected(SelectionEvent event) {}
		});

		remove_ = new Button(buttonComposite, SWT.PUSH);
		remove_.setText(ATKWASUIPlugin.getMessage("%LABEL_REMOVE"));
		remove_.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		remove_.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				handleRemoveButtonSelected(event);
			}
			public void widgetDefaultSelected(SelectionEvent event) {}
		});

		// Nothing is selected yet, so Remove starts disabled.
		enableRemove(false);
	}

	private void enableRemove(boolean enable) {
		remove_.setEnabled(enable && !tableViewer_.getSelection().isEmpty());
	}

	/**
	 * The new object goes to the new list, which the content provider places last, so selecting
	 * the last row selects it. editSelection then opens the editor on its first column. refresh
	 * first commits any edit still open.
	 */
	private void handleAddButtonSelected(SelectionEvent event) {
		addItem(featureValues_);
		refresh();
		table_.select(table_.getItemCount()-1);
		tableEditorListener_.editSelection();
	}

	private void handleRemoveButtonSelected(SelectionEvent event) {
		handleDeleteKeyPressed();
	}

	private void handleDeleteKeyPressed() {
		// Closes any open cell editor without copying its text into the cell or model.
		internalDispose();

		ISelection selection = tableViewer_.getSelection();
		if(selection == null || selection.isEmpty() || !(selection instanceof IStructuredSelection)) {
			return;
		}
		// Index and count are read before the removal so the next selection can be worked out from
		// them.
		int index = table_.getSelectionIndex();
		int itemCount = table_.getItemCount();

		Object selectedObject = ((IStructuredSelection)selection).getFirstElement();
		inputObject_.remove(selectedObject);

		// Keeps the same index when a row followed the removed one, else takes the row before it.
		// Removing the only row gives itemCount-2 = -1 and selects nothing.
		if(index < itemCount - 1) {
			table_.select(index);
		} else if(itemCount - 2 >= 0) {
			table_.select(itemCount-2);
		}

		refresh();

		// Notify TableModifyListeners
		notifyRemoved(selectedObject);
	}

	/**
	 * Copies the open editor's text into its cell and into the row object's feature for that
	 * column, leaving the editor open. Out-of-range columns are skipped.
	 */
	private void internalRefresh() {
		if(text_ != null) {
			TableItem item = editor_.getItem();
			int col = editor_.getColumn();

			if(item != null && col >= 0 && col < columns_.length) {
				String str = text_.getText();
				item.setText(col, str);

				int index = table_.indexOf(item);
				// Table row index and viewer element index match because the viewer built the rows
				// from getElements.
				Object obj = tableViewer_.getElementAt(index);
				if(obj != null && obj instanceof EObject && features_.length > col) {
					((EObject)obj).eSet(features_[col], str);
				}
			}
		}
	}

	/**
	 * The edit must be committed before the viewer refresh, which redraws cells from the model and
	 * would otherwise drop the typed text.
	 */
	public void refresh() {
		internalRefresh();
		tableViewer_.refresh();
	}

	/**
	 * Creates an instance through eClass_'s package factory and adds it to the new list. It does
	 * nothing when eClass_ is null and does not refresh the viewer.
	 */
	public void addItem(Object[] values) {
		if(eClass_ != null) {
			EObject eObject = eClass_.getEPackage().getEFactoryInstance().create(eClass_);
			if(features_ != null && values != null && features_.length == values.length) {
				for(int i=0; i<features_.length; i++) {
					eObject.eSet(features_[i], values[i]);
				}
			}
			inputObject_.add(eObject);
		}
	}

	/**
	 * Like Add, but without opening a cell editor on the new row.
	 */
	public void addConfiguredItem(String[] values) {
		addItem(values);
		refresh();
		table_.select(table_.getItemCount()-1);
	}

	/**
	 * Returns the first object, existing before new, whose feature holds a String equal to name,
	 * or null.
	 */
	private Object findObject(String name, EStructuralFeature feature) {
		EList existing = inputObject_.getExistingEObjects();
		EList news = inputObject_.getNewEObjects();
		Iterator itr = existing.iterator();
		while(itr.hasNext()) {
			EObject obj = (EObject)itr.next();
			Object value = obj.eGet(feature);
			if(value instanceof String && ((String)value).equals(name)) {
				return obj;
			}
		}
		itr = news.iterator();
		while(itr.hasNext()) {
			EObject obj = (EObject)itr.next();
			Object value = obj.eGet(feature);
			if(value instanceof String && ((String)value).equals(name)) {
				return obj;
			}
		}
		return null;
	}

	/**
	 * With keyIndex 0, valueIndex 1, three columns, name "a" and value "b", a missing key adds a
	 * row {"a","b",""}. Because obj was looked up before that, the update branch then skips it. A
	 * found key with non-empty value gets that value set. A null or empty value removes the found
	 * object.
	 */
	public void notifyPropertyChanged(String name, int keyIndex, String value, int valueIndex) {
		Object obj = findObject(name, features_[keyIndex]);

		if(obj == null && value!=null && value.length()>0) {
			// Sized by the table's columns; addItem drops these values if that differs from
			// features_.length.
			String[] values = new String[table_.getColumnCount()];
			for(int i=0; i<values.length; i++) {
				if(i==keyIndex) {
					values[i] = name;
				} else if(i==valueIndex) {
					values[i] = value;
				} else {
					values[i] = "";
				}
			}
			addConfiguredItem(values);
		}

		if(value!=null && value.length()>0) {
			if(obj instanceof EObject) {
				internalRefresh();
				// Closing the editor before the set matters: otherwise refresh's internalRefresh
				// would write the editor's text over the new value.
				internalDispose();
				((EObject)obj).eSet(features_[valueIndex], value);
				refresh();
			}
		} else {// delete element
			inputObject_.remove(obj);
			refresh();
		}
	}

	/**
	 * Commits any open edit so the returned items show the typed text.
	 */
	public TableItem[] getItems() {
		internalRefresh();
		return table_.getItems();
	}

	public TableItem getItem(int index) {
		internalRefresh();
		return table_.getItem(index);
	}

	public int getNumColumns() {
		return this.table_.getColumnCount();
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		this.add_.setEnabled(enabled);
		// Remove still also needs a selection to become enabled.
		this.enableRemove(enabled);
	}

	public void dispose() {
		super.dispose();
		internalDispose();
		if(editor_ != null) editor_.dispose();
		if(table_ != null) table_.dispose();
		if(add_ != null) add_.dispose();
		if(remove_ != null) remove_.dispose();
	}

	/**
	 * Callers that want to keep the typed text call internalRefresh first.
	 */
	public void internalDispose() {
		if(text_ != null) text_.dispose();
		text_ = null;
	}

	public void addTableModifyListener(TableModifyListener l) {
		tableModifyListeners_.add(l);
	}

	public void removeTableModifyListener(TableModifyListener l) {
		tableModifyListeners_.remove(l);
	}

	private void updateTableModifyListeners(Text text, int row, int column) {
		// Iterates over a copy, so a listener may add or remove listeners while being notified.
		Object[] listeners = tableModifyListeners_.toArray();
		for (int i = 0; i < listeners.length; i++) {
			((TableModifyListener) listeners[i]).tableCellSelected(text, row, column);
		}
	}

	private void notifyRemoved(Object selectedObject) {
		Object[] listeners = tableModifyListeners_.toArray();
		for (int i = 0; i < listeners.length; i++) {
			((TableModifyListener) listeners[i]).tableItemRemoved(selectedObject, features_);
		}
	}

	/**
	 * Holds the viewer input as two lists; the viewer shows existing objects first, then new ones.
	 */
	private class InputObject {
		private EList existingEObjects_;
		private EList newEObjects_;

		public InputObject() {
			existingEObjects_ = new BasicEList();
			newEObjects_ = new BasicEList();
		}

		public EList getExistingEObjects() {
			return existingEObjects_;
		}

		public void setExistingEObjects(EList existingEObjects_) {
			this.existingEObjects_ = existingEObjects_;
		}

		public EList getNewEObjects() {
			return newEObjects_;
		}

		public void setNewEObjects(EList newEObjects_) {
			this.newEObjects_ = newEObjects_;
		}

		public void add(Object obj) {
			newEObjects_.add(obj);
		}

		/**
		 * Tries the existing list first and touches the new list only if nothing was removed
		 * there.
		 */
		public void remove(Object obj) {
			if(!existingEObjects_.remove(obj)) {
				newEObjects_.remove(obj);
			}
		}
	}

	/**
	 * Opens a cell editor on the second click on a row: the first click selects and records the
	 * row.
	 */
	private class TableEditorListener implements MouseListener {
		/**
		 * Row under the previous mouse-down in the focused table, or -1.
		 */
		private int currSelectionIndex_ = -1;

		public TableEditorListener() {}

		public void mouseDoubleClick(MouseEvent event) {
			mouseDown(event);
		}

		/**
		 * Any open edit is committed and closed first. Clicking row 2 records 2; clicking row 2
		 * again in column 1 opens the editor on cell (2,1).
		 */
		public void mouseDown(MouseEvent event) {
			internalRefresh();
			internalDispose();

			// Clicks while the table lacks focus leave the recorded row unchanged.
			if(table_.isFocusControl()) {
				int index = getSelectedRow(table_, event.y);
				if(currSelectionIndex_ != -1 && index != -1 && currSelectionIndex_ == index) {
					int column = getSelectedColumn(table_.getItem(index), event.x, event.y);
					if(column != -1 && (text_ == null || text_.isDisposed() || column != editor_.getColumn())) {
						editSelection(index, column);
					}
				}
				currSelectionIndex_ = index;
			}
		}

		public void mouseUp(MouseEvent event) {}

		/**
		 * Uses the first column's bounds for each row's vertical extent; a click below the last
		 * row gives -1.
		 */
		private int getSelectedRow(Table table, int y) {
			TableItem items[] = table.getItems();
			for(int i=0; i<items.length; i++) {
				Rectangle bounds = items[i].getBounds(0);
				if(bounds != null && y >= bounds.y && y<bounds.y+bounds.height) {
					return i;
				}
			}
			return -1;
		}

		/**
		 * Returns the first column whose cell rectangle contains the point, or -1.
		 */
		private int getSelectedColumn(TableItem item, int x, int y) {
			for(int i=0; i<columns_.length; i++) {
				if(item.getBounds(i).contains(x,y)) return i;
			}
			return -1;
		}

		/**
		 * The Text is a child of the table positioned by editor_. Selecting all its text lets
		 * typing replace the old value. Listeners are then told the row and column.
		 */
		private void editSelection(int index, int colNumber) {
			TableItem item = table_.getItem(index);
			text_ = new Text(table_, SWT.NONE);
			String text = item.getText(colNumber);
			text_.setText(text != null ? text : "");

			editor_.setEditor(text_, item, colNumber);
			text_.setFocus();
			text_.selectAll();

			updateTableModifyListeners(text_, index, colNumber);
		}

		/**
		 * Recording the row lets the next click on that row open another column directly.
		 */
		public void editSelection() {
			int index = table_.getSelectionIndex();
			if(index != -1 && columns_.length > 0) {
				internalRefresh();
				internalDispose();
				editSelection(index, 0);
			}
			currSelectionIndex_ = index;
		}
	}

	private class InputObjectContentProvider implements IStructuredContentProvider {
		InputObjectContentProvider() {
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			tableViewer_.add(getElements(newInput));
		}

		/**
		 * With 2 existing and 1 new object this returns 3 elements, the new one at index 2; any
		 * other input gives an empty array.
		 */
		public Object[] getElements(Object obj) {
			if(obj instanceof InputObject) {
				InputObject inputObj = (InputObject)obj;
				Object[] rtn1 = inputObj.getExistingEObjects().toArray();
				Object[] rtn2 = inputObj.getNewEObjects().toArray();
				Object[] rtn = new Object[rtn1.length+rtn2.length];
				int count = 0;
				for(int i=0; i<rtn1.length; i++) {
					rtn[count++] = rtn1[i];
				}
				for(int i=0; i<rtn2.length; i++) {
					rtn[count++] = rtn2[i];
				}
				return rtn;
			} else {
				return new Object[0];
			}
		}
	}

	private class InputObjectLabelProvider implements ITableLabelProvider {
		InputObjectLabelProvider() { }
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * Falls back to element.toString() when the column has no feature or the feature's value
		 * is null.
		 */
		public String getColumnText(Object element, int columnIndex) {
			if(features_ != null && features_.length>columnIndex && element instanceof EObject) {
				Object out = ((EObject)element).eGet(features_[columnIndex]);
				if(out != null) {
					return out.toString();
				}
			}
			return element.toString();
		}

		public void addListener(ILabelProviderListener listener) {}
		public void removeListener(ILabelProviderListener listener) {}
		public boolean isLabelProperty(Object element, String property) {
			// Every property change counts as affecting labels, so updates always relabel the
			// element.
			return true;
		}
		public void dispose() {}
	}
}
