/*
 * Provides the shared dialog for editing a named security element together with its message parts,
 * each of which is a dialect and keyword pair. createDialogArea builds a name field, either a
 * usage type combo or an order combo, and a two-column table, and init fills them from the
 * selected element when one is being edited. On OK a subclass builds a new element and passes it
 * in through setCurrentObject and setMessageParts. okPressed then adds one message part per table
 * row and runs a replace or an add command on the edit model's command stack. Callers that open
 * the dialog without a parent must first set the grandparent and the section table viewer, so that
 * addParent can create that parent.
 */
package com.ibm.wstkme.editors.wscommonext;

import com.ibm.etools.webservice.atk.ui.command.CommandAddElement;
import com.ibm.etools.webservice.atk.ui.command.CommandSetElement;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;
import com.ibm.etools.webservice.wscommonext.MessageParts;
import com.ibm.etools.webservice.wscommonext.WscommonextFactory;
import com.ibm.etools.webservice.wscommonext.WscommonextPackage;
import com.ibm.etools.webservice.wsext.WsextFactory;
import com.ibm.wstkme.editors.common.ManagedTableViewerEditor;
import com.ibm.wstkme.editors.constants.ATKWASUIConstants;

import java.util.Iterator;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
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

/**
 * Base dialog for editing a named element with a list of message parts.
 */
public abstract class DialogMessageParts extends Dialog implements Listener 
{
	private String INFOPOP_DIALOG_KEY_LOCATOR = "com.ibm.etools.webservice.atk.was.ui.DKEY0001";

	protected Shell                  shell_;

	protected Text	                 componentName_;
	/**
	 * Only one of usageTypeName_ and order_ is created, chosen by hasUsageType_; the other stays
	 * null.
	 */
	protected Combo	                 usageTypeName_;
	protected Combo	                 order_;
	protected ManagedTableViewerEditor	messagePartsTable_;

	protected EditModel  editModel_;
	/**
	 * Parent that receives the element. It may be null at construction, in which case addParent
	 * assigns it on OK.
	 */
	protected EObject        eObject_;
	/**
	 * Set through setGrandParent; its type decides which config chain the subclass addParent
	 * creates.
	 */
	protected EObject        grandParent_;
	/**
	 * Feature of eObject_ that the add or set command targets.
	 */
	protected EStructuralFeature  feature_;
	/**
	 * Null when adding. On OK this choice selects between a replace command and an add command.
	 */
	protected EObject        selectedObject_;
	/**
	 * Null until OK; then it holds the element just added, or the one that replaced the selected
	 * element.
	 */
	protected Object         addedObject_;

	/**
	 * List that okPressed appends the table rows to. A subclass points it at the new element's
	 * message parts list before calling okPressed.
	 */
	private EList            messagePartList_;
	private EObject          currentObject_;
	private boolean          hasUsageType_;       

	/**
	 * Table viewer that the subclass addParent rebinds to a newly created parent.
	 */
	protected SectionTableViewer	section_;

	/**
	 * Create the dialog
	 * 
	 * @param shell
	 * @param editModel
	 * @param eObject
	 * @param feature
	 * @param selectedObject the element being edited, or null for a new one
	 * @param hasUsageType true to show a usage type selection, false to show an order selection
	 */
	public DialogMessageParts(Shell shell, EditModel editModel, EObject eObject, EStructuralFeature feature, EObject selectedObject, boolean hasUsageType)
	{
		super(shell);

		editModel_      = editModel;
		eObject_        = eObject;
		feature_        = feature;
		selectedObject_ = selectedObject;
		addedObject_    = null;
		hasUsageType_   = hasUsageType;
	}
 
 	public void setSectionTableViewer(SectionTableViewer section)
 	{
 		section_ = section;
 	}
 	
	public void setGrandParent(EObject grandParent)
	{
		grandParent_ = grandParent;
	}

	protected void setMessageParts(EList messagePartList)
	{
		messagePartList_ = messagePartList;
	}
 
	protected void setCurrentObject(EObject currentObject)
	{
		currentObject_ = currentObject;
	}
 
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#cancelPressed()
	 */
	protected void cancelPressed()
	{
		// The JFace cancelPressed also sets CANCEL and closes the dialog. Nothing is written to
		// the model on cancel.
		setReturnCode(CANCEL);
		super.cancelPressed();
	}

	/* (non-Javadoc)
         * @see org.eclipse.jface.dialogs.Dialog#okPressed()
         */
	protected void okPressed()
	{
		WsextFactory.eINSTANCE.getWsextPackage();
		WscommonextPackage wscommonextPkg     = WscommonextFactory.eINSTANCE.getWscommonextPackage();
		WscommonextFactory wscommonextFactory = wscommonextPkg.getWscommonextFactory();

		// Each table row becomes a new MessageParts, with column 0 as the dialect and column 1 as
		// the keyword. With two rows, the new element gets two message parts in table order.
		TableItem[] items = messagePartsTable_.getItems();
		for(int i = 0; i < items.length; i++)
		{
			MessageParts msgpart = wscommonextFactory.createMessageParts();
			msgpart.setDialect(items[i].getText(0));
			msgpart.setKeyword(items[i].getText(1));
			// messagePartList_ must already be set by the subclass; if it is not, this throws a
			// NullPointerException as soon as the table has a row.
			messagePartList_.add(msgpart);
		}

		Command command;
		if (selectedObject_ != null)
		{
			// Editing: the command puts currentObject_ into feature_ of eObject_ in place of
			// selectedObject_.
			command = new CommandSetElement(null, null, eObject_, feature_, currentObject_, selectedObject_);
		}
		else
		{
			// Adding with no parent yet: addParent creates the container chain and assigns
			// eObject_. feature_ keeps the value given at construction. If grandParent_ is null as
			// well, eObject_ stays null.
			if ((eObject_ == null) && (grandParent_!=null))
			{
				addParent();
			}
			command = new CommandAddElement(null, null, eObject_, feature_, currentObject_);
		}

		// The resource is flagged as modified before the command is executed on the edit model's
		// command stack.
		editModel_.getRootModelResource().setModified(true);
		editModel_.getCommandStack().execute(command);
		// Recorded in both the add case and the edit case, for getAddedObject.
		addedObject_ = currentObject_;

            setReturnCode(OK);

		// The base JFace okPressed also sets OK and closes the dialog.
		super.okPressed();
	}

	/**
	 * Create a new EObject and add it to the extensions for the specified object.
	 * 
	 * @param eObject EObject - The parent of the just created object.  
	 * @param eClass EClass - The class of the object to create. 
	 * @param feature EStructuralFeature - The feature to add the created object to. 
	 */
	protected void AddElement(EObject eObject, EClass eClass, EStructuralFeature feature)
	{
		// Add Element
		EObject childObject   = eClass.getEPackage().getEFactoryInstance().create(eClass);
		// The child is created by the factory of eClass's own package. It is then added through a
		// command, like the other model changes in this class.
		Command command;
		command = new CommandAddElement(null, null, eObject, feature, childObject);
		editModel_.getRootModelResource().setModified(true);
		editModel_.getCommandStack().execute(command);
	}

	/**
	 * Returns the added EObject, or null..
	 * <br>
	 * @return Object
	 */
	public Object getAddedObject()
	{
		return addedObject_;
	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
	}

	/**
	 * Subclass hooks. They give the labels, the selected element's values, the default keyword and
	 * keyword choices for the table, and the creation of a missing parent.
	 */
	abstract public String getComponentName();
	abstract public String getSelectedObjectName();
	abstract public String getSelectedObjectUsageTypeName();
	abstract public EList  getSelectedObjectMessageParts();
	abstract public EList  getSelectedObjectNonce();
	abstract public EList  getSelectedObjectTimestamp();
	abstract public EObject addParent();
	abstract public String getDefaultKeyword();
	abstract public String[] getKeywords();
    
    

	protected Control createDialogArea(Composite parent)
	{
	        // Create composite
		Composite base = (Composite)super.createDialogArea(parent);

		//Create composite for widgets
	    GridLayout layout = new GridLayout();
	    // Two columns: labels on the left and input widgets on the right.
	    layout.numColumns = 2;
	    layout.verticalSpacing = 5;
		base.setLayout(layout);

		// Set layout
		GridData data = new GridData(GridData.FILL_BOTH);
		// The 500-pixel width hint sets the preferred width, and the grab flags let the area grow
		// with the shell.
		data.widthHint = 500;

		data.grabExcessVerticalSpace = true;
		data.grabExcessHorizontalSpace = true;
		base.setLayoutData(data);

		WscommonextPackage wscommonextPkg     = WscommonextFactory.eINSTANCE.getWscommonextPackage();
		// The instance is used only for getUsageTypeNames; the dialect and keyword lists come from
		// static methods.
		ATKWASUIConstants constants = new ATKWASUIConstants();

		// Component Name
		Label label;
		label = new Label(base, SWT.WRAP);
		label.setText(getComponentName());
		data = new GridData (GridData.HORIZONTAL_ALIGN_FILL);
		label.setLayoutData (data);

		// Text field for the component name
		componentName_ = new Text(base, SWT.BORDER | SWT.WRAP | SWT.SINGLE);
		data = new GridData (GridData.FILL_HORIZONTAL);
		componentName_.setLayoutData (data);

		if (hasUsageType_)
		{
			// Usage Type Name
			label = new Label(base, SWT.WRAP);
			label.setText(getMessage("%LABEL_EXT_USAGE_TYPE"));
			data = new GridData (GridData.HORIZONTAL_ALIGN_FILL);
			label.setLayoutData (data);
			usageTypeName_ = new Combo(base, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
			data = new GridData (GridData.FILL_HORIZONTAL);
			usageTypeName_.setLayoutData(data);
			String[]  usageTypeNames = constants.getUsageTypeNames();
			for(int i = 0; i < usageTypeNames.length; i++)
			{
				usageTypeName_.add(usageTypeNames[i]);
			}
			// A new element starts with the first usage type, because init changes the combo only
			// when editing.
			usageTypeName_.select(0);
		}
		else
		{
			// Order
			label = new Label(base, SWT.WRAP);
			label.setText(getMessage("%LABEL_EXT_ORDER"));
			data = new GridData (GridData.HORIZONTAL_ALIGN_FILL);
			label.setLayoutData (data);
			order_ = new Combo(base, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
			data = new GridData (GridData.FILL_HORIZONTAL);
			order_.setLayoutData(data);
			// The order choices are the strings "1" to "10", and "1" is preselected.
			for(int i = 1; i <= 10; i++)
			{
				order_.add(Integer.toString(i));
			}
			order_.select(0);
		}

		Composite composite = new Composite(base, SWT.NONE);
		layout = new GridLayout();
		composite.setLayout(layout);
		data = new GridData(GridData.FILL_BOTH);
		// Spans both grid columns, so the message parts table takes the full width below the
		// fields.
		data.horizontalSpan = 2;
		composite.setLayoutData(data);
		
		// Message Parts
		label = new Label(composite, SWT.WRAP);
		label.setText(getMessage("%LABEL_EXT_MESSAGE_PARTS"));
		data = new GridData (GridData.HORIZONTAL_ALIGN_FILL);
		label.setLayoutData (data);

		String[] tableHeaders = new String[] {getMessage("%LABEL_EXT_MESSAGE_PARTS_DIALECT"), getMessage("%LABEL_EXT_MESSAGE_PARTS_KEYWORD")};
		EStructuralFeature[] structuralFeatures = new EStructuralFeature[] {wscommonextPkg.getMessageParts_Dialect(), wscommonextPkg.getMessageParts_Keyword()};
		// Defaults for new rows: a fixed dialect and the subclass keyword, for example "body" in
		// the integrity dialog.
		String[] tableDefaultValues = new String[] {"http://www.ibm.com/wct/webservices/wssecurity/dialect-predefined", getDefaultKeyword()};
		// Both columns are read-only combos.
		int[] editorsForColumn = new int[] {ManagedTableViewerEditor.EDITOR_COMBO | ManagedTableViewerEditor.EDITOR_READONLY, ManagedTableViewerEditor.EDITOR_COMBO | ManagedTableViewerEditor.EDITOR_READONLY};
		// Choices for the two read-only combo columns: the shared dialect list and the subclass
		// keyword list.
		String[][] tableComboValues = new String[][] {ATKWASUIConstants.getDialects(), getKeywords()};

		messagePartsTable_ = new ManagedTableViewerEditor(composite, tableHeaders, wscommonextPkg.getMessageParts(), structuralFeatures, tableDefaultValues, tableComboValues, editorsForColumn);
		
		// The tab list names only the combo that was actually created, since the other one is
		// null.
		if (hasUsageType_)
		{
			base.setTabList(new Control[] {componentName_, usageTypeName_, composite});		
		}
		else
		{
			base.setTabList(new Control[] {componentName_, order_, composite});			
		}
		
		// init must run after all widgets exist, because it writes into them.
		init();
		refresh();
		return base;
	}




	private void verifyKeyStoreSettings()
	{
		// Return if the OK button hasn't been created yet
		if (getButton(IDialogConstants.OK_ID) == null) return;

	}

	public void handleEvent(Event event)
	{
	}

	private void refresh()
	{
	}


	private void init()
	{
		// Only an edit fills the fields. For a new element the widgets keep their defaults and the
		// table starts empty.
		if (selectedObject_ != null)
		{
			setText(componentName_, getSelectedObjectName());
			if (hasUsageType_)
			{
				setComboText(usageTypeName_, getSelectedObjectUsageTypeName());
			}
			else
			{
				setComboText(order_, getSelectedObjectUsageTypeName());				
			}

			// Each existing message part becomes a table row. okPressed later rebuilds the parts
			// from these rows rather than reusing these objects.
			for (Iterator i = getSelectedObjectMessageParts().iterator(); i.hasNext(); )
			{
				MessageParts msgpart = (MessageParts)i.next();
				messagePartsTable_.addItem(new Object[] {msgpart.getDialect(), msgpart.getKeyword()});
			}
			messagePartsTable_.refresh();
		}
	}

	private void setText(Text text, String value)
	{
		// A null value is shown as empty text.
		if (value != null)
			text.setText(value);
		else
			text.setText("");
	}

	private void setText(Combo fld, String value)
	{
		if (value != null)
			fld.setText(value);
		else
			fld.setText("");
	}

	private void setComboText(Combo text, String value)
	{
		if (value != null)
			text.setText(value);
		else
			text.setText("");
	}

	/**
	 * getMessage(String labelID)
	 * <br>
	 * @param java.lang.String labelID
	 * @return java.lang.String
	 */
	protected String getMessage(String labelID)
	{
		// Resolves a label key, such as "%LABEL_EXT_ORDER", through the plugin's getMessage.
		return ATKWASUIPlugin.getMessage(labelID);
	}
}
