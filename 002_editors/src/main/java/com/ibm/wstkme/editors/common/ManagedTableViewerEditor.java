/*
 * Builds an SWT composite around a single-selection table whose rows are EMF objects of one class
 * and whose columns each show one structural feature, with Add and Remove buttons below it. Rows
 * come from an InputObject holding two lists, existing and new objects; the content provider joins
 * them in that order, and the label provider reads each cell with eGet. A click on a row that was
 * already selected opens a Text or Combo over the clicked cell. internalRefresh writes the typed
 * value back into both the table item and the EObject before the next click, refresh or item read,
 * and internalDispose then throws the widget away. Removals are reported to registered
 * TableModifyListeners along with the feature array.
 */
package com.ibm.wstkme.editors.common;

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
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class ManagedTableViewerEditor extends Composite
{  
  /*
   * A reusable control that presents EObject instances in a table, one row per
   * instance and one column per structural feature. Rows can be added and removed,
   * and cell values can be modified through in-cell editing.
   * 
   * The style of editing used for each column can be specified as a combination of
   * the EDITOR_* flags:
   *  
   *  1. Text: Editing is done on a text widget.
   *  2. Combo Box: Editing is done using a combo box offering the items given for
   *  that column.
   *  3. Read-only: The text widget or combo box is created read-only.
  */
  
  // Editor styles for columns
  public static final int EDITOR_TEXT = 0;
  /**
   * The styles are tested as bit flags with &, so they combine: 3 gives a read-only combo, 2 a
   * read-only text and 0 an editable text.
   */
  public static final int EDITOR_COMBO = 1;
  public static final int EDITOR_READONLY = 2;
  
  /**
   * Pixel sizes: the table's height hint and the smallest width any column gets.
   */
  private int DEFAULT_TABLE_HEIGHT_HINT = 60;
  private int DEFAULT_COLUMN_WIDTH = 200;

  private String[] columns_; // The columns displayed
  
  private TableViewer tableViewer_;
  private Table table_;
  private TableEditor editor_;
  private TableEditorListener tableEditorListener_;
  private Combo combo_;  
  private Text text_;
  
  private Button add_;
  private Button remove_;
  
  private EClass eClass_; // The class of EObjects used as values
  private EStructuralFeature[] features_; // The EStructuralFeatures used in the columns
  /**
   * Passed to addItem on every Add; ignored unless its length equals features_.length.
   */
  private Object[] featureValues_; // The default values used in each column for added entries
  
  private InputObject inputObject_;
  private InputObjectContentProvider contentProvider_;
  private InputObjectLabelProvider labelProvider_;
  
  private ArrayList tableModifyListeners_;  
  
  /**
   * Both arrays are indexed by column with no bounds check in editSelection, so they need an entry
   * for every column a user can click.
   */
  private String[][] itemsForColumn_; // The items to be displayed in each column
  private int[] editorsForColumn_; // The editor style to use for each column

  /**
   * columns_ must be set before createPartControl, which builds one TableColumn per entry. The two
   * per-column arrays are assigned afterwards, which works because they are only read when a cell
   * is clicked.
   */
  public ManagedTableViewerEditor(Composite parent, String[] columns, EClass eClass, EStructuralFeature[] features,
                                  Object[] featureValues, String[][] itemsForColumn, int[] editorsForColumn)
  {
    super(parent, SWT.NONE);
    columns_ = columns;
    eClass_ = eClass;
    features_ = features;
    featureValues_ = featureValues;
    
    inputObject_ = new InputObject();
    
    contentProvider_ = new InputObjectContentProvider();
    labelProvider_ = new InputObjectLabelProvider();
    
    // contentProvider_, labelProvider_ and inputObject_ must already exist here because
    // createPartControl installs them on the viewer.
    createPartControl(this);
    
    tableModifyListeners_ = new ArrayList();
    
    itemsForColumn_ = itemsForColumn;
    editorsForColumn_ = editorsForColumn;
  }
  
  private void createPartControl(Composite parent) 
  {
    // Layout of this control
    GridLayout layout = new GridLayout();
    layout.marginHeight = 0;
    layout.marginWidth = 0;
    setLayout(layout);
    setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    
    // Creates table and button composite
    Composite comp = new Composite(parent, SWT.NONE);
    layout = new GridLayout();
	layout.marginHeight = 0;
	layout.marginWidth = 0;
	comp.setLayout(layout);
	comp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    
    // Create table viewer and editor
    table_ = new Table(comp, SWT.FULL_SELECTION | SWT.SINGLE | SWT.BORDER);
    GridData gd_table = new GridData(GridData.FILL_BOTH | GridData.GRAB_VERTICAL);
    gd_table.heightHint = DEFAULT_TABLE_HEIGHT_HINT;
    table_.setLayoutData(gd_table);
    table_.setHeaderVisible(true);
    table_.setLinesVisible(true);
    
    TableLayout tableLayout = new TableLayout();
    // Tracks the widest column so the cell editor is never narrower than it. For example, headers
    // that pack to 150 and 240 pixels give column widths 200 and 240, so the editor's minimum
    // width becomes 240.
    int minimumColumnSize = DEFAULT_COLUMN_WIDTH;
    
    for (int columnIndex = 0; columnIndex < columns_.length; columnIndex++)
    {
      TableColumn col = new TableColumn(table_, SWT.NONE);
      col.setText(columns_[columnIndex]);
      col.pack();
      
      int columnWidth = Math.max(DEFAULT_COLUMN_WIDTH, col.getWidth());
      minimumColumnSize = Math.max(minimumColumnSize, columnWidth);
      
      // Weight and minimum width are both the column width, so extra space is shared in proportion
      // to those widths.
      tableLayout.addColumnData(new ColumnWeightData(columnWidth, columnWidth, true));
    }
    
    table_.setLayout(tableLayout);
    
    editor_ = new TableEditor(table_);
    editor_.horizontalAlignment = SWT.LEFT;
    editor_.grabHorizontal = true;
    
    editor_.minimumWidth = minimumColumnSize;
    
    tableEditorListener_ = new TableEditorListener();
    // The mouse listener drives in-cell editing; TableViewer itself installs no cell editors here.
    table_.addMouseListener(tableEditorListener_);
    
    tableViewer_ = new TableViewer(table_);
    tableViewer_.getControl().addKeyListener(new KeyListener()
    {
    	public void keyPressed(KeyEvent event)
        {
      	  // The Delete key removes the selected row in the same way as the Remove button.
      	  if (event.character == SWT.DEL)
      	  {
      		  handleDeleteKeyPressed();
      	  }
        }

        public void keyReleased(KeyEvent event)
        {
        }
    });
    
    tableViewer_.setContentProvider(contentProvider_);
    tableViewer_.setLabelProvider(labelProvider_);
    // setInput makes the content provider's inputChanged add the InputObject's current rows.
    tableViewer_.setInput(inputObject_);
    
    tableViewer_.addSelectionChangedListener(new ISelectionChangedListener()
    {
      public void selectionChanged(SelectionChangedEvent event) 
      {
        // enableRemove still checks the selection, so a selection change that leaves nothing
        // selected disables Remove.
        enableRemove(true);
      }
    });
    
    // Create button composite
    comp = new Composite(comp, SWT.NONE);
    layout = new GridLayout();
    layout.numColumns = 2;
    layout.makeColumnsEqualWidth = true;
    comp.setLayout(layout);
    comp.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_BEGINNING));
    
    // Add button
	add_ = new Button(comp, SWT.PUSH);
	add_.setText(ATKWASUIPlugin.getMessage("%LABEL_ADD"));
	add_.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
	add_.addSelectionListener(new SelectionListener()
	{
	  public void widgetSelected(SelectionEvent e) 
	  {
	    handleAddButtonSelected(e);
	  }

	  public void widgetDefaultSelected(SelectionEvent e) 
	  {
	  }
	});
    
	// Remove button
	remove_ = new Button(comp, SWT.PUSH);
	remove_.setText(ATKWASUIPlugin.getMessage("%LABEL_REMOVE"));
	remove_.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
	remove_.addSelectionListener(new SelectionListener() 
	{
	  public void widgetSelected(SelectionEvent e) 
	  {
	    handleRemoveButtonSelected(e);
	  }

	  public void widgetDefaultSelected(SelectionEvent e) 
	  {
	  }
	});
	
    // Nothing is selected yet, so Remove starts disabled.
    enableRemove(false);
  }
  
  // Enable/Disable Remove button
  private void enableRemove(boolean enable) 
  {
	// Remove is enabled only when both the caller allows it and a row is selected.
	remove_.setEnabled(enable && !tableViewer_.getSelection().isEmpty());
  }
  
  /**
   * Opening an editor takes two clicks on the same row: the first selects it, and the second edits
   * the clicked cell. currSelectionIndex_ holds the row from the previous mouse-down, or -1.
   */
  private class TableEditorListener implements MouseListener
  {
    private int currSelectionIndex_ = -1;
    
    public TableEditorListener()
    {
    }
    
    public void mouseDoubleClick(MouseEvent event)
    {
      mouseDown(event);
    }
    
    public void mouseDown(MouseEvent event)
    {
      // Any open editor is committed and then disposed before the click is handled, so clicking
      // elsewhere saves the current edit.
      internalRefresh();
      internalDispose();
      
      if (table_.isFocusControl())
      {
        int selectedRow = getSelectedRow(table_, event.y);
        
        // For example, a first click on row 2 with currSelectionIndex_ at -1 opens nothing and
        // stores 2; a second click on row 2 opens an editor in the clicked column.
        if (currSelectionIndex_ != -1 && selectedRow != -1 && currSelectionIndex_ == selectedRow)        
        {
          int selectedColumn = getSelectedColumn(table_.getItem(selectedRow), event.x, event.y);        
          
          if (selectedColumn != -1)
          {
            // internalDispose above has just set combo_ and text_ to null, so the first clause
            // holds whenever a column was hit.
            if (((combo_ == null || combo_.getText() == null || combo_.isDisposed()) && 
                 (text_ == null || text_.getText() == null || text_.isDisposed())) ||
                selectedColumn != editor_.getColumn())
            {
              editSelection(selectedRow, selectedColumn);
            }
          }
        }
        
        currSelectionIndex_ = selectedRow;
      }
    }
    
    public void mouseUp(MouseEvent event)
    {
    }
    
    /**
     * Hit-tests only the y coordinate against each row's first-column bounds. It returns the first
     * row whose band contains y, or -1 when y is below the last row.
     */
    private int getSelectedRow(Table table, int selectionPtY)
    {
      TableItem[] items = table.getItems();
      for (int itemIndex = 0; itemIndex < items.length; itemIndex++)
      {
        Rectangle itemBounds = items[itemIndex].getBounds(0);
        
        if (itemBounds != null)
        {
          if (selectionPtY >= itemBounds.y && selectionPtY < itemBounds.y + itemBounds.height)
          {
            return itemIndex;
          }
        }
      }
      
      return -1;
    }
    
    /**
     * Returns the column whose cell rectangle contains the point, or -1 when the point lies past
     * the last column.
     */
    private int getSelectedColumn(TableItem item, int selectionPtX, int selectionPtY)
    {
   	  for (int columnIndex = 0; columnIndex < columns_.length; columnIndex++)
      {
   		if (item.getBounds(columnIndex).contains(selectionPtX, selectionPtY))
   		  return columnIndex;
   	  }
      
      return -1;
    }
    
    /**
     * The EDITOR_COMBO bit chooses a Combo, otherwise a Text is used, and EDITOR_READONLY adds
     * SWT.READ_ONLY. The widget is a child of the table placed over the cell by the TableEditor
     * and is given focus so typing goes straight into it.
     */
    private void editSelection(int row, int col)
    {
      TableItem item = table_.getItem(row);
      int editor = editorsForColumn_[col];
      boolean editable = (editor & EDITOR_COMBO) == EDITOR_COMBO;
      boolean readOnly = (editor & EDITOR_READONLY) == EDITOR_READONLY;
          
      if (editable)
      {
        if (readOnly)
        {
          combo_ = new Combo(table_, SWT.READ_ONLY);
        }
        else
        {
          combo_ = new Combo(table_, SWT.NONE);
        }
        
        String itemValue = item.getText(col);
        combo_.setItems(itemsForColumn_[col]);
        // The combo starts with the cell's current text and falls back to the first configured
        // item for the column.
        combo_.setText(itemValue != null ? itemValue : itemsForColumn_[col][0]);          
        editor_.setEditor(combo_, item, col);
        combo_.setFocus(); 
      }
      else
      {
        if (readOnly)
        {
          text_ = new Text(table_, SWT.READ_ONLY);
        }
        else
        {
          text_ = new Text(table_, SWT.NONE);
        }
        
        String itemValue = item.getText(col);
        text_.setText(itemValue != null ? itemValue : itemsForColumn_[col][0]);          
        editor_.setEditor(text_, item, col);
        text_.setFocus();
      }
    }
    
    /**
     * Opens an editor on column 0 of the selected row; Add uses it so a new row is editable at
     * once. It also records the row, so a later click on the same row edits the clicked cell.
     */
    public void editSelection()
    {
      int row = table_.getSelectionIndex();
      
      if (row != -1 && columns_.length > 0)
      {
        internalRefresh();
        internalDispose();
        
        editSelection(row, 0);
      }
      
      currSelectionIndex_ = row;
    }
  }
  
  /**
   * New objects are appended to the new-objects list, which the content provider lists last, so
   * selecting the last row selects the one just added. refresh runs first so that row exists in
   * the table.
   */
  private void handleAddButtonSelected(SelectionEvent e)
  {
	addItem(featureValues_);
	refresh();    
    table_.select(table_.getItemCount() - 1);
    tableEditorListener_.editSelection();
  }

  private void handleRemoveButtonSelected(SelectionEvent e) 
  {
    handleDeleteKeyPressed();
  }
  
  /**
   * The open editor is disposed without internalRefresh, so text typed into it is not saved; by
   * the time refresh runs there is no editor left to commit.
   */
  private void handleDeleteKeyPressed()
  {
    internalDispose();
    
    ISelection selection = tableViewer_.getSelection();
    if (selection != null && !selection.isEmpty() && selection instanceof IStructuredSelection)
    {
      int selectionIndex = table_.getSelectionIndex();
      int itemCount = table_.getItemCount();
      
      IStructuredSelection structuredSelection = (IStructuredSelection)selection;
      Object object = structuredSelection.getFirstElement();

      inputObject_.remove(object);
      
      // Keeps a nearby row selected. For example, with 5 rows, removing index 1 selects index 1,
      // removing index 4 selects 3, and removing the only row selects nothing.
      if (selectionIndex < itemCount - 1)
      {
        table_.select(selectionIndex);
      }
      else if (itemCount - 2 >= 0)
      {
        table_.select(itemCount - 2);
      }
      
      refresh();
      // Listeners are told after the table has been refreshed without the object.
      notifyRemoved(object);
    }
  }
  
  /**
   * Copies the text of the open editor into the table cell and, when the column has a feature,
   * into the row's EObject as a String. Both blocks run the same steps; at most one of combo_ and
   * text_ is set after editSelection. The widget stays open, and internalDispose removes it.
   */
  protected void internalRefresh()
  {
    if (combo_ != null && combo_.getText() != null)
    {
      TableItem item = editor_.getItem();
      int col = editor_.getColumn();
      
      if (item != null && col >= 0 && col < columns_.length)
      {
        String newText = combo_.getText();
        
        item.setText(col, newText);
        
        // Maps the edited item back to its model object through the viewer, which lists elements
        // in table order.
        int selectionIndex = table_.indexOf(item);
        Object selectedObject = tableViewer_.getElementAt(selectionIndex);
        
        if (selectedObject != null && selectedObject instanceof EObject)
        {
          if (features_.length > col)
          {
            ((EObject) selectedObject).eSet(features_[col], newText);
          }
        }
      }
    }
    
    if (text_ != null && text_.getText() != null)
    {
      TableItem item = editor_.getItem();
      int col = editor_.getColumn();
      
      if (item != null && col >= 0 && col < columns_.length)
      {
        String newText = text_.getText();
        
        item.setText(col, newText);
        
        int selectionIndex = table_.indexOf(item);
        Object selectedObject = tableViewer_.getElementAt(selectionIndex);
        
        if (selectedObject != null && selectedObject instanceof EObject)
        {
          if (features_.length > col)
          {
            ((EObject) selectedObject).eSet(features_[col], newText);
          }
        }
      }
    }
  }
  
  /**
   * Commits any pending cell edit, then reloads the rows so the label provider reads the features
   * again.
   */
  public void refresh()
  {
    internalRefresh();
    tableViewer_.refresh();
  }
  
  /**
   * Builds an instance through the class's package factory and sets the features in order only
   * when the value count matches the feature count; otherwise the instance keeps its defaults.
   * Nothing happens when eClass_ is null. It does not refresh the viewer, so callers must do that.
   */
  public void addItem(Object[] featureValues)
  {
	if (eClass_ != null)
	{ 
      // Create new eObject instance and add it to input object.
	  EObject eObject = eClass_.getEPackage().getEFactoryInstance().create(eClass_);
      
	  if (features_ != null)
      {
        if (featureValues != null && features_.length == featureValues.length)
        {
          for (int featureIndex = 0; featureIndex < features_.length; featureIndex++)
          {
            eObject.eSet(features_[featureIndex], featureValues[featureIndex]);
          }
        }
      }
      
      inputObject_.add(eObject);
    }
  }
  
  /**
   * Adds a row from string values and selects it without opening an editor.
   */
  public void addConfiguredItem(String[] configuredValues)
  {
    addItem(configuredValues);
    refresh();
    table_.select(table_.getItemCount() - 1);
  }
  
  /**
   * Searches existing objects, then new ones, and returns the first whose feature value is a
   * String equal to name. Non-String values and a null name never match, and null is returned when
   * nothing matches.
   */
  private Object findObject(String name, EStructuralFeature feature)
  {
	EList existingEObjects = inputObject_.getExistingEObjects();
    EList newEObjects = inputObject_.getNewEObjects();
    Object objValue = null; 
    
	for (Iterator iterator = existingEObjects.iterator(); iterator.hasNext(); )
	{
	  EObject eObject = (EObject)iterator.next();
	  objValue = eObject.eGet(feature);
      
	  if (objValue instanceof String && ((String)objValue).equals(name))
      {
        return eObject;  
      }
    }
    
    for (Iterator iterator = newEObjects.iterator(); iterator.hasNext(); )
    {
      EObject eObject = (EObject)iterator.next();
      objValue = eObject.eGet(feature);
      
      if (objValue instanceof String && ((String)objValue).equals(name))
      {
        return eObject;
      }
    }
    
	//Return null if not found
    return null;
  }  

  /**
   * Keeps the row whose nameColumn feature equals nameValue in step with newValue. An unknown name
   * with a non-empty value adds a row; a known name has its valueColumn feature set; a null or
   * empty value removes the row.
   */
  public void notifyPropertyChanged(String nameValue, int nameColumn, String newValue, int valueColumn)
  {
    Object obj = findObject(nameValue, features_[nameColumn]);
    
    if (obj == null)
    {
      if (newValue != null && newValue.length() > 0)
      {
        // For example, with 3 columns, nameColumn 0 and valueColumn 1, the new row is {nameValue,
        // newValue, ""}.
        String[] configuredValues = new String[table_.getColumnCount()];
        
        for (int colIndex = 0; colIndex < configuredValues.length; colIndex++)
        {
          if (colIndex == nameColumn)
            configuredValues[colIndex] = nameValue;
          else if (colIndex == valueColumn)
            configuredValues[colIndex] = newValue;
          else
            configuredValues[colIndex] = "";        
        }
        
        addConfiguredItem(configuredValues);
      }
    }
    
    // obj still holds the result from before any row was added, so a row added just above is not
    // set again here.
    if (newValue != null && newValue.length() > 0)
    {
      if (obj instanceof EObject)
      {
        internalRefresh();
        internalDispose();
        
    	((EObject) obj).eSet(features_[valueColumn], newValue);
    	refresh();
      }
    }
    else
    {
    	// When no row matched, obj is null and is passed to remove as it is.
    	inputObject_.remove(obj);
    	refresh();
    }
  }
  
  /**
   * Commits a pending edit first so the returned items show the text being typed.
   */
  public TableItem[] getItems()
  {
    internalRefresh();
    return table_.getItems();    
  }
  
  public TableItem getItem(int index)
  {
    internalRefresh();
    return table_.getItem(index);
  }

  public int getNumColumns()
  {
	return table_.getColumnCount();
  }

  /**
   * Remove stays disabled with no selection even when the control is enabled.
   */
  public void setEnabled(boolean enabled) 
  {
	super.setEnabled(enabled);	
	add_.setEnabled(enabled);
	enableRemove(enabled);
  }
  
  /**
   * Holds the rows in two lists; add always appends to the new list, and the content provider
   * shows existing rows first.
   */
  private class InputObject
  {
    private EList existingEObjects_;
    private EList newEObjects_;
    
    public InputObject()
    {
      existingEObjects_ = new BasicEList();
      newEObjects_ = new BasicEList();
    }
    
    public EList getExistingEObjects()
    {
      return existingEObjects_;
    }
    
    public void setExistingEObjects(EList existingEObjects)
    {
      existingEObjects_ = existingEObjects;
    }
    
    public EList getNewEObjects()
    {
      return newEObjects_;
    }
    
    public void setNewEObjects(EList newEObjects)
    {
      newEObjects_ = newEObjects;
    }
    
    public void add(Object o)
    {
      newEObjects_.add(o);
    }
    
    public void remove(Object o)
    {
      // Removes the first occurrence from the existing list if it is there, otherwise from the new
      // list.
      if (!existingEObjects_.remove(o))
        newEObjects_.remove(o);
    }
  }
  
  private class InputObjectContentProvider implements IStructuredContentProvider
  {
    InputObjectContentProvider()
    {
    }
    
    public void dispose() {}
    
    public void inputChanged(Viewer v, Object oldInput, Object newInput) 
    {
      // Called when setInput runs; it adds the elements of the new input to the viewer.
      tableViewer_.add(getElements(newInput));
    }
    
    public Object[] getElements(Object inputElement) 
    {      
      if (inputElement instanceof InputObject)
      {
        InputObject inputObject = (InputObject)inputElement; 
        
        Object[] exObjects = inputObject.getExistingEObjects().toArray();
        Object[] newObjects = inputObject.getNewEObjects().toArray();
        Object[] retObjects = new Object[exObjects.length + newObjects.length];
        int count = 0;
        
        for (int i = 0; i < exObjects.length; i++)
        {
          retObjects[count++] = exObjects[i];
        }
        
        for (int i = 0; i < newObjects.length; i++)
        {
          retObjects[count++] = newObjects[i];
        }
        
        return retObjects;
      }
      else
      {
    	// Any input other than an InputObject gives no rows.
    	return new Object[]{};
      }
    }
  }
  
  private class InputObjectLabelProvider implements ITableLabelProvider
  {
    InputObjectLabelProvider()
    {
    }

    public Image getColumnImage(Object element, int column) 
    {
      return null;
    }

    /**
     * Shows the feature's value as text. It falls back to the element's toString when the column
     * has no feature, the element is not an EObject or the value is null.
     */
    public String getColumnText(Object element, int column) 
    {      
      if (features_ != null && features_.length > column)
      {
        if (element instanceof EObject)
        {
          Object value = ((EObject) element).eGet(features_[column]);
          
          if (value != null)
          {
            return value.toString();
          }
        }
      }
      
      return element.toString();
    }

    public void addListener(ILabelProviderListener listener) {}

    public void removeListener(ILabelProviderListener listener) {}

    public boolean isLabelProperty(Object element, String property) 
    {
      // Returning true makes any property update relabel the row.
      return true;
    }

    public void dispose() {}
  }
  
  /**
   * Also discards an open cell editor without committing it, and releases the TableEditor helper,
   * which is not itself a widget.
   */
  public void dispose()
  {
    super.dispose();
    
    internalDispose();
    
    if (editor_ != null)
      editor_.dispose();
    
    if (table_ != null)
      table_.dispose();
    
    if (add_ != null)
      add_.dispose();
    
    if (remove_ != null)
      remove_.dispose(); 
  }
  
  /**
   * Setting the fields to null is what the null checks elsewhere use to see that no editor is
   * open. The text is not saved here, so callers that want it call internalRefresh first.
   */
  public void internalDispose()
  {
    if (combo_ != null)
      combo_.dispose();
    
    combo_ = null;

    if (text_ != null)
      text_.dispose();
    
    text_ = null;
  }
  
  public void addTableModifyListener(TableModifyListener listener)
  {
    tableModifyListeners_.add(listener);
  }
  
  public void removeTableModifyListener(TableModifyListener listener)
  {
    tableModifyListeners_.remove(listener);
  }
  
  private void updateTableModifyListeners(Text text, int row, int col)
  {
    // Iterates over a snapshot so a listener can deregister during the callback.
    Object[] listeners = tableModifyListeners_.toArray();
    
    for (int i = 0; i < listeners.length; i++)
    {
      ((TableModifyListener)listeners[i]).tableCellSelected(text, row, col);
    }
  }
    
  /**
   * Each listener receives the removed object and the column features so it can read the removed
   * row's values.
   */
  private void notifyRemoved(Object removedObject)
  {
     Object[] listeners = tableModifyListeners_.toArray();
    
     for (int i = 0; i < listeners.length; i++)
     {
       ((TableModifyListener)listeners[i]).tableItemRemoved(removedObject, features_);
     }
  }  
}
