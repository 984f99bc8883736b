/*
 * Shows a modal dialog that creates or edits one encryption info element of a web service security
 * binding, then writes it back to the model through an undoable command. The caller passes the
 * owning object, its feature and, when editing, the current element; the two setters must be
 * called before the dialog opens, because the widgets read them when they are built.
 * createDialogArea builds the widgets for one of two modes, chosen by the generator flag, fills
 * the combos and then calls init to copy an existing element into them. On OK, okPressed builds a
 * new element from the widget contents and replaces or adds it through the edit model's command
 * stack.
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
import com.ibm.etools.webservice.wscommonbnd.DataEncryptionMethod;
import com.ibm.etools.webservice.wscommonbnd.EncryptionInfo;
import com.ibm.etools.webservice.wscommonbnd.EncryptionKeyInfo;
import com.ibm.etools.webservice.wscommonbnd.KeyEncryptionMethod;
import com.ibm.etools.webservice.wscommonbnd.KeyInfo;
import com.ibm.etools.webservice.wscommonbnd.PartReference;
import com.ibm.etools.webservice.wscommonbnd.Property;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndFactory;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;
import com.ibm.etools.webservice.wscommonext.Confidentiality;
import com.ibm.etools.webservice.wscommonext.RequiredConfidentiality;
import com.ibm.etools.webservice.wsext.PcBinding;
import com.ibm.etools.webservice.wsext.ServerServiceConfig;
import com.ibm.etools.webservice.wsext.WsDescExt;
import com.ibm.etools.webservice.wsext.WsExtension;
import com.ibm.wstkme.editors.common.ManagedTableViewerEditor;
import com.ibm.wstkme.editors.constants.ATKWASUIConstants;

import java.util.Iterator;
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
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class DialogEncryptionInfo extends Dialog implements Listener {
  private String INFOPOP_DIALOG_ENCRYPTION_INFO =
    "com.ibm.etools.webservice.atk.was.ui.DENC0001";

  private Shell shell_ = null;
  /**
   * Supplies the algorithm lists for both method combos and the default column values for the
   * property table.
   */
  private ATKWASUIConstants atkWasUiConstants = null;

  private Text encryptName_;
  private Combo dataEncryptMethodAlgorithm_;
  private Combo keyEncryptMethodAlgorithm_;

  /**
   * Created only in generator mode, where a single key info is edited; these stay null in the
   * other mode.
   */
  private Text eKeyInfoName_;
  private Combo eKeyInfoRef_;
  /**
   * Created only when the generator flag is false, where any number of key infos are edited as
   * table rows.
   */
  private Composite eKeyInfoComposite;
  private ManagedTableViewerEditor eKeyInfoTable_;


  /**
   * Built in both modes, but placed under a different label and composite; its items are the
   * confidentiality part names from getPartNames.
   */
  private Combo reference_;

  private DialogTableViewerEditor propertyTable_;
  private EditModel editModel_;
  /**
   * Owner and feature that the OK command writes to; the owner is also read for the key info names
   * offered in the reference combos.
   */
  private EObject eObject_;
  private EStructuralFeature feature_;
  private EStructuralFeature keyInfoRefFeature_;
  /**
   * The element being edited, or null when a new one is added; it decides whether init fills the
   * widgets and whether OK replaces or adds.
   */
  private EncryptionInfo encryptionInfo_;
  /**
   * Stays null unless OK was pressed; it then holds the element built from the widgets, also when
   * an existing element was replaced.
   */
  private Object addedObject_;

  /**
   * Model root searched for part names; a WsClientExtension or a WsExtension gives names, anything
   * else gives none.
   */
  private EObject extObject_;
  /**
   * True selects the generator side: one key info and generator confidentiality configs; false
   * selects the consumer side: a key info table and required confidentiality configs.
   */
  private boolean generator_;
	
  /**
   * Only stores the arguments; no widget exists until the dialog area is created, so nothing here
   * touches the UI.
   */
  public DialogEncryptionInfo(
    Shell parentShell,
    EditModel em,
    EObject o,
    EStructuralFeature f,
    EncryptionInfo info,
    boolean generator) {
    super(parentShell);
    editModel_ = em;
    eObject_ = o;
    feature_ = f;
    encryptionInfo_ = info;
    addedObject_ = null;
    keyInfoRefFeature_ = null;
    generator_ = generator;
    atkWasUiConstants = new ATKWASUIConstants();
  }
  
  /**
   * Sets the feature of the edited object that holds the key information
   * which the encryption key info entries can refer to.
   * @param ref
   */
  public void setKeyInfoRefFeature(EStructuralFeature ref){
  	// Read only when the dialog area is built; while it is null, both key info reference lists
  	// stay empty.
  	keyInfoRefFeature_ = ref;
  }
  
  /**
   * Tells the dialog which EObject holds the information to select the security tokens
   * @param refObject
   */
  public void setExtRefObject(EObject refObject){
  	// Also read only when the dialog area is built; without it the part reference combo has no
  	// items.
  	extObject_ = refObject;
  }

  protected void cancelPressed() {
    setReturnCode(Dialog.CANCEL);

    super.cancelPressed();
  }

  /**
   * Builds a completely new element instead of changing the edited one in place, so the change
   * goes through a single command that the command stack can undo.
   */
  protected void okPressed() {
    Command cmd;

    WscommonbndFactory factory = WscommonbndFactory.eINSTANCE;
    EncryptionInfo encryptInfo = factory.createEncryptionInfo();

    encryptInfo.setName(encryptName_.getText());

    // A part reference is always attached; its part is only set when a name was chosen, so an
    // empty combo yields a reference with no part.
    PartReference partReference = factory.createPartReference();
    String refText = reference_.getText();
    if (refText != null && refText.length() > 0)
      partReference.setPart(refText); 
    encryptInfo.setPartReference(partReference);

    DataEncryptionMethod dataEncryptionMethod = factory.createDataEncryptionMethod();
    // The data encryption method is always created, even if the combo text is empty.
    dataEncryptionMethod.setAlgorithm(dataEncryptMethodAlgorithm_.getText());
    encryptInfo.setEncryptionMethod(dataEncryptionMethod);
    
    // An empty key algorithm means no selection in the read-only combo; the key encryption method
    // is then left out of the element.
    String algorithm = keyEncryptMethodAlgorithm_.getText();
    if (algorithm != null && algorithm.length() > 0){
      KeyEncryptionMethod keyEncryptionMethod = factory.createKeyEncryptionMethod();
      keyEncryptionMethod.setAlgorithm(algorithm);
      encryptInfo.setKeyEncryptionMethod(keyEncryptionMethod);
    }
    
    EList eKeyInfoList = encryptInfo.getEncryptionKeyInfo();
    // Table mode copies every row in order, column 0 as the name and column 1 as the key info
    // reference; generator mode always adds exactly one entry, even when both fields are empty.
    if (!generator_){
      TableItem[] encryptKeyInfos = eKeyInfoTable_.getItems();
      for (int i=0; i<encryptKeyInfos.length; i++) {
              EncryptionKeyInfo eKeyInfo = factory.createEncryptionKeyInfo();
              eKeyInfo.setName(encryptKeyInfos[i].getText(0));
              eKeyInfo.setKeyinfoRef(encryptKeyInfos[i].getText(1));
              eKeyInfoList.add(eKeyInfo);
          }
    } else {
      EncryptionKeyInfo eKeyInfo = factory.createEncryptionKeyInfo();
      eKeyInfo.setKeyinfoRef(eKeyInfoRef_.getText());
      eKeyInfo.setName(eKeyInfoName_.getText());
      eKeyInfoList.add(eKeyInfo);
    }

    // Each property table row becomes one Property, column 0 as its name and column 1 as its
    // value.
    EList propertyList = encryptInfo.getProperties();
    TableItem[] properties = propertyTable_.getItems();
    for (int i=0; i<properties.length; i++) {
      Property property = factory.createProperty();
      property.setName(properties[i].getText(0));
      property.setValue(properties[i].getText(1));
      propertyList.add(property);
    }

    // Editing swaps the old element for the new one in the owner's feature; adding appends the new
    // element.
    if (encryptionInfo_ != null)
      cmd =
        new CommandSetElement(
          null,
          null,
          eObject_,
          feature_,
          encryptInfo,
          encryptionInfo_);
    else
      cmd =
        new CommandAddElement(
          null,
          null,
          eObject_,
          feature_,
          encryptInfo);

    // Recorded before the command runs, so callers can read the new element through getAddedObject
    // once the dialog has closed.
    addedObject_ = encryptInfo;

    // The resource is flagged as modified before the command executes.
    editModel_.getRootModelResource().setModified(true);
    editModel_.getCommandStack().execute(cmd);

    setReturnCode(Dialog.OK);
    super.okPressed();
  }

  /**
   * Returns null if the dialog was cancelled or OK was never pressed.
   */
  public Object getAddedObject() {
    return addedObject_;
  }

  protected void configureShell(Shell shell) {
    super.configureShell(shell);
    shell.setText(getMessage("%DIALOG_TITLE_ENCRYPTION_INFO"));
  }

  /**
   * Builds the name and algorithm fields, then the mode-specific key info and part reference
   * widgets, then the property table; init runs last because it needs every widget and the combo
   * items to exist.
   */
  protected Control createDialogArea(Composite parent) {
    Composite parentComposite =
      (Composite) super.createDialogArea(parent);

    Composite basicComposite = new Composite(parentComposite, SWT.NONE);
    GridLayout layout = new GridLayout();
    layout.numColumns = 2;
    basicComposite.setLayout(layout);
    GridData data = new GridData(GridData.FILL_BOTH);
    data.grabExcessVerticalSpace = true;
    data.grabExcessHorizontalSpace = true;
    basicComposite.setLayoutData(data);

    WscommonbndPackage pkg = WscommonbndFactory.eINSTANCE.getWscommonbndPackage();
    encryptName_    = createText      (basicComposite, getMessage("%LABEL_ENCRYPTION_NAME"));
    dataEncryptMethodAlgorithm_ = createComboBox(basicComposite, getMessage("%LABEL_DATA_ENCRYPTION_METHOD_ALGORITHM"));
    keyEncryptMethodAlgorithm_  = createComboBox(basicComposite, getMessage("%LABEL_KEY_ENCRYPTION_METHOD_ALGORITHM"));        

    // Fills both algorithm combos right after they are created, so init can select the stored
    // algorithms among their items.
    getAlgorithms();
	
     
    if (generator_){
	    Composite generatorComposite = new Composite(parentComposite, SWT.NONE);
	    layout = new GridLayout();
	    layout.numColumns = 2;
	    generatorComposite.setLayout(layout);
	    data = new GridData(GridData.FILL_BOTH);
	    data.grabExcessVerticalSpace = true;
	    data.grabExcessHorizontalSpace = true;
	    generatorComposite.setLayoutData(data);

        eKeyInfoName_ = createText(generatorComposite, getMessage("%LABEL_ENC_KEY_INF_NAME"));
        eKeyInfoRef_ = createComboBox(generatorComposite, getMessage("%LABEL_ENC_KEY_INF_REF"));
        // Offers the names of the key infos held by the owner object, as read through the key info
        // reference feature.
        eKeyInfoRef_.setItems(getKeyInfoNames());
        reference_ = createComboBox(generatorComposite, getMessage("%LABEL_ENC_REFERENCE_PART_GENERATOR"));
    } else {
        eKeyInfoComposite = new Composite(parentComposite, SWT.NONE);
        layout = new GridLayout();
        eKeyInfoComposite.setLayout(layout);
        data = new GridData(GridData.FILL_BOTH);
        // Spans two columns so the key info table is as wide as the label and field pairs.
        data.horizontalSpan = 2;
        eKeyInfoComposite.setLayoutData(data);

        Label label3 = new Label(eKeyInfoComposite, SWT.WRAP);
        label3.setText(getMessage("%LABEL_ENC_KEY_INFO"));
        label3.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));

        String[] eKeyInfoHeaderNames = {getMessage("%LABEL_ENC_KEY_INF_NAME"), getMessage("%LABEL_ENC_KEY_INF_REF")};
        EStructuralFeature[] eKeyInfoFeatures = new EStructuralFeature[2];
        eKeyInfoFeatures[0] = pkg.getEncryptionKeyInfo_Name();
        eKeyInfoFeatures[1] = pkg.getEncryptionKeyInfo_KeyinfoRef();
        String[] eKeyInfoColNames = {"Name", "KeyInfo"};
        // column kinds: free text name, key info chosen from a combo
        int[] eKeyInfoColTypes = {ManagedTableViewerEditor.EDITOR_TEXT, ManagedTableViewerEditor.EDITOR_COMBO | ManagedTableViewerEditor.EDITOR_READONLY};
        // The name column offers no choices; the reference column offers the key info names in a
        // read-only combo, so only existing key infos can be referenced.
        String[][] contents = {{}, getKeyInfoNames()}; 

        eKeyInfoTable_ = new ManagedTableViewerEditor(eKeyInfoComposite, eKeyInfoHeaderNames, pkg.getEncryptionKeyInfo(), eKeyInfoFeatures, 
        		  eKeyInfoColNames, contents, eKeyInfoColTypes);

	    Composite referenceComposite = new Composite(parentComposite, SWT.NONE);
	    layout = new GridLayout();
	    layout.numColumns = 2;
	    referenceComposite.setLayout(layout);
	    data = new GridData(GridData.FILL_BOTH);
	    data.grabExcessVerticalSpace = true;
	    data.grabExcessHorizontalSpace = true;
	    referenceComposite.setLayoutData(data);            
        reference_ = createComboBox(referenceComposite, getMessage("%LABEL_ENC_REFERENCE_PART"));
    }
    // Set after both branches because each branch creates the reference combo in its own
    // composite.
    reference_.setItems(getPartNames());


    // property table
    Composite composite2 = new Composite(parentComposite, SWT.NONE);
    layout = new GridLayout();
    composite2.setLayout(layout);
    data = new GridData(GridData.FILL_BOTH);
    data.horizontalSpan = 2;
    composite2.setLayoutData(data);

    Label label = new Label(composite2, SWT.WRAP);
    label.setText(getMessage("%LABEL_PROPERTY"));
    label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));

    String[] propertyHeaderNames = {getMessage("%LABEL_TABLE_NAME"), getMessage("%LABEL_TABLE_VALUE")};
    EStructuralFeature[] propertyFeatures = new EStructuralFeature[2];
    propertyFeatures[0] = pkg.getProperty_Name();
    propertyFeatures[1] = pkg.getProperty_Value();
    String[] colNames = new String[2];
    colNames[0] = atkWasUiConstants.defaultName();
    colNames[1] = atkWasUiConstants.defaultValue();
    propertyTable_ = new DialogTableViewerEditor(
                                   composite2, propertyHeaderNames,
                                   pkg.getProperty(),
                                   propertyFeatures,
                                   colNames);

    // Called once the widgets exist; when a new element is being added, it does nothing and the
    // defaults from getAlgorithms remain.
    init();
    return parentComposite;
  }

  private void init() {
    // Copies the edited element into the widgets; a null name or reference is shown as empty text.
    if (encryptionInfo_ != null) {
      setText(encryptName_, encryptionInfo_.getName());
      
      DataEncryptionMethod dataEncryptionMethod = encryptionInfo_.getEncryptionMethod();
      if (dataEncryptionMethod != null) {
          String algorithm = dataEncryptionMethod.getAlgorithm();
          // indexOf returns -1 for an algorithm that is not in the list; SWT ignores that
          // out-of-range index, so the first item chosen by getAlgorithms stays selected.
          dataEncryptMethodAlgorithm_.select(dataEncryptMethodAlgorithm_.indexOf(algorithm));
      } else {
          // An element without a data encryption method shows the first algorithm, which OK then
          // writes back.
          dataEncryptMethodAlgorithm_.select(0);
      }
      
      KeyEncryptionMethod keyEncryptionMethod = encryptionInfo_.getKeyEncryptionMethod();
      if (keyEncryptionMethod != null) {
          String algorithm = keyEncryptionMethod.getAlgorithm();
          // The same lookup as above; an unlisted stored key algorithm leaves the first item
          // selected.
          keyEncryptMethodAlgorithm_.select(keyEncryptMethodAlgorithm_.indexOf(algorithm));
      } else {
          // The key encryption method is optional: nothing is selected, so OK leaves it out.
          keyEncryptMethodAlgorithm_.deselectAll();
      }
      
      EList encryptKeyInfoList = encryptionInfo_.getEncryptionKeyInfo();
      if (!generator_){
        // Each stored key info becomes one table row: the name first, then its key info reference.
        Iterator it = encryptKeyInfoList.iterator();
        EncryptionKeyInfo encKeyInfo = null;
	      while (it.hasNext()) {
		       encKeyInfo = (EncryptionKeyInfo) it.next();
		       eKeyInfoTable_.addItem(new Object[] { encKeyInfo.getName(),
		                                            encKeyInfo.getKeyinfoRef()});
	      }
        // The table is refreshed once after all rows are added, rather than once per row.
        eKeyInfoTable_.refresh();
      } else if (!encryptKeyInfoList.isEmpty()) {
        // Generator mode reads only the first key info; further entries are not shown and are
        // dropped when OK rebuilds the element. An existing element with an empty key info list
        // leaves both fields empty.
        EncryptionKeyInfo encKeyInfo = (EncryptionKeyInfo) encryptKeyInfoList.get(0);
        setComboText(eKeyInfoRef_, encKeyInfo.getKeyinfoRef());
        setText(eKeyInfoName_, encKeyInfo.getName());
      }
      PartReference partReference = encryptionInfo_.getPartReference();
      if (partReference != null) {
          // The reference combo is read-only, so a stored part name that is not among its items
          // is added to them before it is shown.
          String part = partReference.getPart();
          if (part != null && reference_.indexOf(part) < 0)
              reference_.add(part);
          setComboText(reference_, part);
      }
      
      Iterator it = encryptionInfo_.getProperties().iterator();
      Property property = null;
      while (it.hasNext()) {
	      property = (Property) it.next();
	      propertyTable_.addItem(new Object[] {property.getName(),
                                                       property.getValue()});
      }
      propertyTable_.refresh();
    }
  }
  
  /**
   * Retrieves the name of all available KeyInfo elements
   * @return the key info names, or an empty array if none are available
   */
  private String[] getKeyInfoNames(){
    // Without an owner or a reference feature there is nothing to read, so an empty list is
    // offered.
    if(eObject_ == null || keyInfoRefFeature_==null)
    	return new String[0];
    Vector tmpVec = new Vector();
    Object object = eObject_.eGet(keyInfoRefFeature_);
    // The feature may hold a list or a single value; list entries that are not KeyInfo objects are
    // skipped, and names are kept in list order, with duplicates.
    if(object instanceof EList){
    	Iterator iter = ((EList)object).iterator();
    	while(iter.hasNext()){
    		Object nextObject = iter.next();
    		if(nextObject instanceof KeyInfo)
    			tmpVec.add(((KeyInfo)nextObject).getName());
    	}
    } else if (object instanceof KeyInfo){
    	tmpVec.add(((KeyInfo)object).getName());
    }
    // An owner whose feature holds neither gives an empty array.
    String[] result = new String[tmpVec.size()];
    tmpVec.copyInto(result);
    return result;
  }
  /**
   *  Collects the confidentiality part names of the client service configs of the given ServiceRefs
   * @param refList List of references to ServiceRefs
   * @param partNames_ List to add the names to
   * @return the list with the names added
   */
  private Vector getPartInfo(EList refList, Vector partNames_){
    // Walks every port binding of every service ref; any exception ends the walk without an error,
    // and the names found before it are still returned, e.g. two names from the first ref survive
    // a failure in the second.
    try {
        for (int i=0; i<refList.size(); i++)  {
            ServiceRef ref = (ServiceRef) refList.get(i);
            EList portQnameBindings = ref.getPortQnameBindings();
            for (int j=0; j < portQnameBindings.size(); j++){
                ClientServiceConfig clientServiceConfig = ((PortQnameBinding) portQnameBindings.get(j)).getClientServiceConfig();
                // Generator mode reads the request generator config's confidentiality list;
                // consumer mode reads the response consumer config's required confidentiality
                // list.
                if (generator_){
                    EList requiredConf = clientServiceConfig.getSecurityRequestGeneratorServiceConfig().getConfidentiality();
                    for(int k=0; k < requiredConf.size(); k++)
                        partNames_.add(((Confidentiality) requiredConf.get(k)).getName());
                } else {
                    EList requiredConf = clientServiceConfig.getSecurityResponseConsumerServiceConfig().getRequiredConfidentiality();
                    for(int k=0; k < requiredConf.size(); k++)
                        partNames_.add(((RequiredConfidentiality) requiredConf.get(k)).getName());
                }
            }
        }
    } catch (Exception e) {
    }
    return partNames_;
  }

  /**
   * Collects the confidentiality part names, depending on context either from the
   * ServiceRefs of a WsClientExtension or from the port component bindings of a WsExtension.
   */
    private String[] getPartNames(){
      // Without a root object set by setExtRefObject there are no part names to offer.
      if (extObject_ == null) {
          return new String[0];
      } else {
          try {
              Vector partNames = new Vector();
              // Client extensions are handled by getPartInfo, which keeps partial results; server
              // extensions are walked inline, where an exception discards every name and yields an
              // empty array.
              if(extObject_ instanceof WsClientExtension)
                  partNames = getPartInfo(((WsClientExtension)extObject_).getServiceRefs(), partNames);
              else if (extObject_ instanceof WsExtension) {
                  EList wsDescExtList = ((WsExtension)extObject_).getWsDescExt();
                  for (int i=0; i<wsDescExtList.size(); i++){
                      EList pcBindings = ((WsDescExt)wsDescExtList.get(i)).getPcBinding();
                      for (int j=0; j<pcBindings.size(); j++){
                          ServerServiceConfig serverServiceConfig = ((PcBinding) pcBindings.get(j)).getServerServiceConfig();
                          // On the server side the roles are reversed: generator mode reads the
                          // response generator config, consumer mode the request consumer config.
                          if (generator_){
                              EList requiredConf = serverServiceConfig.getSecurityResponseGeneratorServiceConfig().getConfidentiality();
                              for(int k=0; k < requiredConf.size(); k++)
                                  partNames.add(((Confidentiality) requiredConf.get(k)).getName());
                          } else {
                              EList requiredConf = serverServiceConfig.getSecurityRequestConsumerServiceConfig().getRequiredConfidentiality();
                              for(int k=0; k < requiredConf.size(); k++)
                                  partNames.add(((RequiredConfidentiality) requiredConf.get(k)).getName());
                          }
                      }
                  }
              }
  
              // Names are not checked for duplicates, so a part named by several bindings appears
              // more than once in the combo.
              if(partNames.size() == 0)
                  return new String[0];
              String[] currNames = new String[partNames.size()];
              partNames.copyInto(currNames);
              return currNames;
          } catch (Exception e) {
              return new String[0];
          }   
      }
    }

  /**
   * Events are not handled; the dialog acts only on its OK and Cancel buttons.
   */
  public void handleEvent(Event event) {
  }

  /**
   * Adds a label and a combo to the next two grid cells; the combo fills the remaining width.
   */
  private Combo createComboBox(Composite parent, String text) {
    Label label = new Label(parent, SWT.WRAP);
    label.setText(text);
    GridData labelData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
    label.setLayoutData(labelData);

    // Read-only, so the text is always the selected item or an empty string, which okPressed uses
    // to decide whether an optional value is present.
    Combo comboBox = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
    GridData comboBoxData = new GridData(GridData.FILL_HORIZONTAL);
    comboBox.setLayoutData(comboBoxData);
    return comboBox;
  }

  /**
   * Adds a check box spanning both columns of a two-column grid, with the given initial selection.
   */
  private Button creatCheckBox(Composite parent, String text, boolean selection) {
    Button button = new Button(parent, SWT.CHECK);
    button.setText(text);
    GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
    data.horizontalSpan = 2;
    button.setLayoutData(data);
    button.setSelection(selection);
    return button;
  }

  /**
   * Adds a label and a single-line text field that fills the remaining width.
   */
  private Text createText(Composite parent, String text) {
    Label label = new Label(parent, SWT.WRAP);
    label.setText(text);
    label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));

    Text t = new Text(parent, SWT.SINGLE | SWT.BORDER | SWT.WRAP);
    t.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    return t;
  }

  /**
   * Adds a label that fills its grid cell horizontally.
   */
  private void createLabel(Composite parent, String text) {
    Label label = new Label(parent, SWT.WRAP);
    label.setText(text);
    label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
  }

   
  /**
   * Loads the algorithm lists and keeps any text already chosen; for freshly created combos the
   * text is empty, so the first algorithm is selected in both.
   */
  private void getAlgorithms() {
      String str = dataEncryptMethodAlgorithm_.getText();
      dataEncryptMethodAlgorithm_.setItems(
              atkWasUiConstants.getEncryptionInfoDataEncryptionMethods());
      dataEncryptMethodAlgorithm_.select(str.equals("")? 0: dataEncryptMethodAlgorithm_.indexOf(str));
      
      str = keyEncryptMethodAlgorithm_.getText();
      keyEncryptMethodAlgorithm_.setItems(
              atkWasUiConstants.getEncryptionInfoKeyEncryptionMethods());
      // Selecting the first key algorithm here means a new element gets a key encryption method
      // unless the user clears it.
      keyEncryptMethodAlgorithm_.select(str.equals("")? 0: keyEncryptMethodAlgorithm_.indexOf(str));
  }

  /**
   * Maps a null model value to an empty field, since SWT text widgets do not accept null.
   */
  private void setText(Text t, String value) {
    if (value != null)
      t.setText(value);
    else
      t.setText("");
  }

  /**
   * Same null handling for combos; on a read-only combo a value that is not among the items does
   * not show.
   */
  private void setComboText(Combo combo, String value) {
    if (value != null)
      combo.setText(value);
    else
      combo.setText("");
  }

  /**
   * Looks up the display text for a message key through the plugin's message lookup.
   */
  protected String getMessage(String key) {
    return ATKWASUIPlugin.getMessage(key);
  }
	
}
