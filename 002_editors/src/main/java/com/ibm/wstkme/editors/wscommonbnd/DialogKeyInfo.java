/*
 * A JFace dialog that creates or edits one key info element in an EMF model and records the change
 * through the edit model's command stack. createDialogArea builds a form with a name, a type, a
 * class name, an optional key locator mapping, an optional token reference and a property table;
 * init then copies an existing key info into it, and refresh applies the checkbox states to the
 * dependent controls. The locator and token reference features must be set before the dialog is
 * opened, because the combo choices are read from eObject_ through them only while the area is
 * built. On OK, a new KeyInfo is assembled from the widgets and either added to feature_ or put in
 * place of the edited one.
 */
package com.ibm.wstkme.editors.wscommonbnd;

import com.ibm.etools.webservice.atk.ui.command.CommandAddElement;
import com.ibm.etools.webservice.atk.ui.command.CommandSetElement;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;
import com.ibm.etools.webservice.wscommonbnd.Key;
import com.ibm.etools.webservice.wscommonbnd.KeyInfo;
import com.ibm.etools.webservice.wscommonbnd.KeyLocator;
import com.ibm.etools.webservice.wscommonbnd.KeyLocatorMapping;
import com.ibm.etools.webservice.wscommonbnd.Property;
import com.ibm.etools.webservice.wscommonbnd.TokenConsumer;
import com.ibm.etools.webservice.wscommonbnd.TokenGenerator;
import com.ibm.etools.webservice.wscommonbnd.TokenReference;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndFactory;
import com.ibm.etools.webservice.wscommonbnd.WscommonbndPackage;
import com.ibm.wstkme.editors.constants.ATKWASUIConstants;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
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

public class DialogKeyInfo
   extends Dialog
   implements Listener
{
    private String INFOPOP_DIALOG_KEY_INFO =
        "com.ibm.etools.webservice.atk.was.ui.DKEY0001";
    private Shell shell_;
    
    private Text keyInfoName_;
    private Combo keyInfoType_;
    private Text keyInfoClassName_;
    private Button useKeyLocMap_;
    private Label keyLocMapLocatorRefLabel_;
    private Label keyLocMapKeyNameRefLabel_;
    private Combo keyLocMapLocatorRef_;
    private Combo keyLocMapKeyNameRef_;
    private Button useTokenRef_;
    private Label tokenRefTokenRefLabel_;
    private Combo tokenRefTokenRef_;
    private DialogTableViewerEditor propertyTable_;
    
    private EditModel editModel_;
    private EObject eObject_;
    private EStructuralFeature feature_; // feature the key info is added to or set on
    private KeyInfo keyInfo_;            // key info being edited, or null for a new one
    /**
     * True for a generator: the type combo then fills in generator class names rather than
     * consumer ones, and a key locator mapping also needs a key name before OK is enabled.
     */
    private boolean generator_;
    /**
     * Set in okPressed to the KeyInfo just built, so callers can fetch the new element after the
     * dialog closes; it stays null after cancel.
     */
    private Object addedObject_;
    /**
     * Feature of eObject_ that holds the key locators (one or a list), read when the locator and
     * key name combos are filled.
     */
    private EStructuralFeature locatorRefFeature_;
    /**
     * Feature of eObject_ that holds token consumers or generators, read to fill the token
     * reference combo.
     */
    private EStructuralFeature tokenRefFeature_;

    // If key Info is null, create a new keyInfo
    public DialogKeyInfo( Shell       shell,
                          EditModel   editModel,
                          EObject     eObject,
                          EStructuralFeature  feature,
                          KeyInfo keyInfo,
                          boolean     generator )
    {
        super( shell );
        // Only stores its arguments; no widgets exist until the dialog is opened, and the two
        // reference features must be set through the setters before that.
        editModel_  = editModel;
        eObject_        = eObject;
        feature_    = feature;
        keyInfo_ = keyInfo;
        generator_ = generator;
        addedObject_ = null;
    }

    public void setLocatorRefFeature( EStructuralFeature feature )
    {
        // Must be called before open(); if it is left null, both key locator combos stay empty.
        locatorRefFeature_ = feature;
    }

    public void setTokenRefFeature( EStructuralFeature feature )
    {
        // Must be called before open(); if it is left null, the token reference combo stays empty.
        tokenRefFeature_ = feature;
    }

    protected void cancelPressed()
    {
        setReturnCode( CANCEL );
        super.cancelPressed();
    }
    
    protected void okPressed()
    {
        WscommonbndFactory factory = WscommonbndFactory.eINSTANCE;
        // A fresh KeyInfo is always built, even when editing, so the old element is never changed
        // in place; it is swapped out by the command below.
        KeyInfo keyInfo = factory.createKeyInfo();
        keyInfo.setType( keyInfoType_.getText() );
        keyInfo.setName( keyInfoName_.getText() );
        keyInfo.setClassname( keyInfoClassName_.getText() );

        // A mapping or token reference is created only when its checkbox is ticked, so unticking
        // one drops it from the edited element.
        if ( useKeyLocMap_.getSelection() ) {
            KeyLocatorMapping keyLocMapping = factory.createKeyLocatorMapping();
            keyLocMapping.setLocatorRef( keyLocMapLocatorRef_.getText() );
            keyLocMapping.setKeynameRef( keyLocMapKeyNameRef_.getText() );
            keyInfo.setKeyLocatorMapping( keyLocMapping );
        }
        if ( useTokenRef_.getSelection() ) {
            TokenReference tokenRef = factory.createTokenReference();
            tokenRef.setTokenRef( tokenRefTokenRef_.getText() );
            keyInfo.setTokenReference( tokenRef );
        }
        EList properties = keyInfo.getProperties();
        TableItem[] items = propertyTable_.getItems();
        // Each table row becomes one Property, with column 0 as the name and column 1 as the
        // value; an empty table gives a key info with no properties.
        for ( int i = 0; i < items.length; i++ ) {
            Property prop = factory.createProperty();
            prop.setName( items[i].getText( 0 ) );
            prop.setValue( items[i].getText( 1 ) );
            properties.add( prop );
        }
        // replace the existing key info, or add a new one
        Command cmd = null;
        // Editing passes both the new and the old element so the set command can put the new one
        // where the old one was in feature_; otherwise the new element is appended.
        if ( keyInfo_ != null ) {
            cmd = new CommandSetElement( null, null, eObject_, feature_, keyInfo, keyInfo_ );
        }
        else {
            cmd = new CommandAddElement( null, null, eObject_, feature_, keyInfo );
        }
        addedObject_ = keyInfo;
        // The resource is flagged as modified before the command runs, so the editor sees it as
        // changed.
        editModel_.getRootModelResource().setModified( true );
        editModel_.getCommandStack().execute( cmd );
            
        setReturnCode( OK );
        super.okPressed();
    }
    public Object getAddedObject()
    {
        return addedObject_;
    }
    
    
    protected void configureShell( Shell shell ) {
        super.configureShell( shell );
        // Keys starting with "%" are resolved to display text through getMessage.
        shell.setText( getMessage( "%DIALOG_TITLE_KEY_INFO" ) );        
    }    

    protected Control createDialogArea( Composite parent ) {
        // The base dialog area gets a two-column grid: a label on the left and its control on the
        // right, while checkboxes and the table span both columns.
        Composite comp1 = (Composite) super.createDialogArea( parent );

        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        layout.verticalSpacing = 5;
        comp1.setLayout( layout );
        GridData data = new GridData( GridData.FILL_BOTH );
        data.grabExcessVerticalSpace   = true;
        data.grabExcessHorizontalSpace = true;
        comp1.setLayoutData( data );
        
        WscommonbndPackage wscommonbndPackage = WscommonbndFactory.eINSTANCE.getWscommonbndPackage();
        // Supplies the key info type list, the generator and consumer class names matched to it,
        // and the defaults for new property rows.
        final ATKWASUIConstants atkWasUiConstants = new ATKWASUIConstants();

        Label lab1 = new Label( comp1, SWT.WRAP );
        lab1.setText( getMessage( "%LABEL_KEY_INF_NAME" ));
        data = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
        lab1.setLayoutData( data );

        keyInfoName_ = new Text( comp1,  SWT.BORDER | SWT.SINGLE | SWT.WRAP  );
        data = new GridData( GridData.FILL_HORIZONTAL);
        keyInfoName_.setLayoutData( data );

        Label lab2 = new Label( comp1, SWT.WRAP );
        lab2.setText( getMessage( "%LABEL_KEY_INF_TYPE" ));
        data = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
        lab2.setLayoutData( data );

        keyInfoType_       = new Combo( comp1,
                                        SWT.BORDER
                                        | SWT.DROP_DOWN
                                        | SWT.READ_ONLY );
        data = new GridData( GridData.FILL_HORIZONTAL);
        keyInfoType_.setLayoutData( data );
        // The type combo is read-only, so only these types can be chosen.
        String[]  types = atkWasUiConstants.getKeyInfoTypes();
        for ( int i = 0; i < types.length; i++ )
        {
            keyInfoType_.add( types[i] );
        }
        // fill in the class name that belongs to the selected type
        keyInfoType_.addModifyListener(new ModifyListener() {
            // Fills the class name with the entry at the same index as the chosen type. For
            // example, if the chosen type is the second entry of getKeyInfoTypes, the second
            // generator or consumer class name is used. The class name arrays must be at least as
            // long as the type list. A text not in the list leaves the class name alone.
            public void modifyText(ModifyEvent event) {
              String[] types = atkWasUiConstants.getKeyInfoTypes();
              String[] cNames = null;
              if (generator_)
                  cNames = atkWasUiConstants.getKeyInfoGeneratorClassNames();
              else
            	  cNames = atkWasUiConstants.getKeyInfoConsumerClassNames();
              String  text = keyInfoType_.getText();
              if (text == null)  return;
              for (int i=0; i< types.length; i++) {
                if (text.equals(types[i])) {
                    keyInfoClassName_.setText(cNames[i]);
                    break;
                }
              }
            }
        });
        
        // handleEvent does nothing for the type combo; this registration has no effect on OK.
        keyInfoType_.addListener( SWT.Modify, this );

        Label lab3 = new Label( comp1, SWT.WRAP );
        lab3.setText( getMessage( "%LABEL_KEY_INF_CLASS_NAME" ));
        data = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
        lab3.setLayoutData( data );        

        keyInfoClassName_ = new Text( comp1,SWT.BORDER | SWT.SINGLE | SWT.WRAP  );
        data = new GridData( GridData.FILL_HORIZONTAL);
        keyInfoClassName_.setLayoutData( data );

        useKeyLocMap_ = new Button( comp1, SWT.CHECK );
        useKeyLocMap_.setText( getMessage( "%LABEL_USE_KEY_LOC_MAP" ) );
        data = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
        data.horizontalSpan = 2;
        useKeyLocMap_.setLayoutData( data );
        useKeyLocMap_.setSelection(false);
        // Two listeners are attached: the Listener one re-checks whether OK may be enabled, and
        // the selection listener enables or disables the locator and key name rows.
        useKeyLocMap_.addListener( SWT.Selection, this );
        useKeyLocMap_.
            addSelectionListener( new SelectionListener() {
                public void widgetDefaultSelected(SelectionEvent e) {}
                public void widgetSelected(SelectionEvent e) {
                    enableKeyLocMap( useKeyLocMap_.getSelection() );
                }

            } );

        keyLocMapLocatorRefLabel_ = new Label( comp1, SWT.WRAP );
        keyLocMapLocatorRefLabel_.setText( getMessage( "%LABEL_LOCATOR_REF" ));
        GridData gd = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
        // The indent shows the locator and key name rows as belonging to the checkbox above them.
        gd.horizontalIndent = 10;
        keyLocMapLocatorRefLabel_.setLayoutData( gd );
        keyLocMapLocatorRef_ = new Combo( comp1,
                                                   SWT.BORDER
                                                   | SWT.DROP_DOWN
                                                   | SWT.READ_ONLY );
        data = new GridData( GridData.FILL_HORIZONTAL);
        keyLocMapLocatorRef_.setLayoutData( data );
        // Choices are the names of the key locators found under locatorRefFeature_.
        String[] keyLocatorNames = getKeyLocatorNames();
        for ( int i = 0; i < keyLocatorNames.length; i++ )
        {
            keyLocMapLocatorRef_.add( keyLocatorNames[i] );
        }
        keyLocMapLocatorRef_.addListener( SWT.Modify, this );

        keyLocMapKeyNameRefLabel_ = new Label( comp1, SWT.WRAP );
        keyLocMapKeyNameRefLabel_.setText( getMessage( "%LABEL_KEY_NAME_REF" ));
        gd = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
        gd.horizontalIndent = 10;
        keyLocMapKeyNameRefLabel_.setLayoutData( gd );
        keyLocMapKeyNameRef_ = new Combo( comp1,
                                                   SWT.BORDER
                                                   | SWT.DROP_DOWN
                                                   | SWT.READ_ONLY );
        data = new GridData( GridData.FILL_HORIZONTAL);
        keyLocMapKeyNameRef_.setLayoutData( data );
        // The leading empty item lets the key name be left blank, which only a consumer may do
        // when a mapping is used.
        keyLocMapKeyNameRef_.add( "" );
        // Key names from every locator are listed together, not only those of the chosen locator.
        String[] keyLocatorKeysNames = getKeyLocatorKeysNames();
        for ( int i = 0; i < keyLocatorKeysNames.length; i++ )
        {
            keyLocMapKeyNameRef_.add( keyLocatorKeysNames[i] );
        }
        keyLocMapKeyNameRef_.addListener( SWT.Modify, this );

        useTokenRef_ = new Button( comp1, SWT.CHECK );
        useTokenRef_.setText( getMessage( "%LABEL_USE_TOKEN_REF" ) );
        data = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
        data.horizontalSpan = 2;
        useTokenRef_.setLayoutData( data );
        useTokenRef_.setSelection(false);
        // Only the selection listener below has an effect here; handleEvent ignores this checkbox
        // and the token reference combo.
        useTokenRef_.addListener( SWT.Selection, this );
        useTokenRef_.
            addSelectionListener( new SelectionListener() {
                public void widgetDefaultSelected(SelectionEvent e) {}
                public void widgetSelected(SelectionEvent e) {
                    enableTokenRef( useTokenRef_.getSelection() );
                }

            } );
              
        tokenRefTokenRefLabel_ = new Label( comp1, SWT.WRAP );
        tokenRefTokenRefLabel_.setText( getMessage( "%LABEL_TOKEN_REF" ));
        gd = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
        gd.horizontalIndent = 10;
        tokenRefTokenRefLabel_.setLayoutData( gd );
        tokenRefTokenRef_ = new Combo( comp1,
                                                   SWT.BORDER
                                                   | SWT.DROP_DOWN
                                                   | SWT.READ_ONLY );
        data = new GridData( GridData.FILL_HORIZONTAL);
        tokenRefTokenRef_.setLayoutData( data );
        // Choices are the names of the token consumers and generators found under
        // tokenRefFeature_.
        String[] tokenNames = getTokenNames();
        for ( int i = 0; i < tokenNames.length; i++ )
        {
            tokenRefTokenRef_.add( tokenNames[i] );
        }
        tokenRefTokenRef_.addListener( SWT.Modify, this );

        // table
        Composite comp2 = new Composite( comp1, SWT.NONE );
        comp2.setLayout( new GridLayout() );
        data = new GridData( GridData.FILL_BOTH );
        data.horizontalSpan = 2;
        comp2.setLayoutData( data );

        Label lab5 = new Label( comp2, SWT.WRAP );
        lab5.setText( getMessage( "%LABEL_PROPERTY" ));
        data = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
        lab5.setLayoutData( data );

        String[] columnNames = new String[2];
        columnNames[0] = getMessage( "%LABEL_TABLE_NAME" );
        columnNames[1] = getMessage( "%LABEL_TABLE_VALUE" );

        EStructuralFeature[] features = new EStructuralFeature[2];
        // The feature order must match the column order above: name first, then value.
        features[0] = wscommonbndPackage.getProperty_Name();
        features[1] = wscommonbndPackage.getProperty_Value();

        String[] defaults = new String[2];
        defaults[0] = atkWasUiConstants.defaultName();
        defaults[1] = atkWasUiConstants.defaultValue();
        propertyTable_ = new DialogTableViewerEditor( comp2,
                                                 columnNames,
                                                 wscommonbndPackage.getProperty(),
                                                 features,
                                                 defaults );
        // define tab list
        comp1.setTabList(new Control[] {
                                        keyInfoType_,
                                        keyInfoName_,
                                        keyInfoClassName_,
                                        useKeyLocMap_,
                                        keyLocMapLocatorRef_,
                                        keyLocMapKeyNameRef_,
                                        useTokenRef_,
                                        tokenRefTokenRef_,
                                        comp2 });
        // init must run after every widget exists, and refresh after init so that the checkboxes
        // it set control the enabled state.
        init();
        refresh();
        return comp1;
    }

    // return key locator names that are defined under "locator ref" element of WSCommonbnd
    private String[] getKeyLocatorNames()
    {
        // An empty array is returned when there is no model object or feature, so the combo simply
        // has no choices.
        String[] names = new String[0];
        if ( eObject_ == null
            || locatorRefFeature_ == null ) {
            return names;
        }
        Vector v_locatorNames = new Vector();
        // eGet gives either a list, for a multi-valued feature, or a single object; both shapes
        // are handled, and anything else gives an empty array.
        Object object = eObject_.eGet( locatorRefFeature_ );
        if ( object instanceof EList ) {
            EList list = (EList) object;
            Iterator i = list.iterator();
            while( i.hasNext() ) {
                object = i.next();
                if ( object instanceof KeyLocator ) {
                    // Elements that are not KeyLocators are skipped.
                    v_locatorNames.add(((KeyLocator) object).getName());
                }
            }
        }
        else if ( object instanceof KeyLocator ) {
            v_locatorNames.add(((KeyLocator) object).getName());
        }

        names = new String[v_locatorNames.size()];
        v_locatorNames.copyInto( names );
        
        return names;
    }
    // return the key names of all key locators for the "key locator mapping" property
    private String[] getKeyLocatorKeysNames()
    {
        // Follows the same path as getKeyLocatorNames, but collects the names of each locator's
        // keys.
        String[] names = new String[0];
        if ( eObject_ == null
            || locatorRefFeature_ == null ) {
            return names;
        }
        Vector v_keyNames = new Vector();
        Object object = eObject_.eGet( locatorRefFeature_ );
        if ( object instanceof EList ) {
            EList list = (EList) object;
            Iterator i = list.iterator();
            while( i.hasNext() ) {
                object = i.next();
                if ( object instanceof KeyLocator ) {
                    EList keyList = ((KeyLocator) object).getKeys();
                    Iterator ii = keyList.iterator();
                    while ( ii.hasNext() ) {
                        // Each element of a locator's key list is cast to Key without a check.
                        Key key = (Key) ii.next();
                        // Duplicate key names from different locators are all kept.
                        v_keyNames.add(key.getName());
                    }
                }
            }
        }
        else if ( object instanceof KeyLocator ) {
            EList keyList = ((KeyLocator) object).getKeys();
            Iterator i = keyList.iterator();
            while ( i.hasNext() ) {
                Key key = (Key) i.next();
                v_keyNames.add(key.getName());
            }
        }

        names = new String[v_keyNames.size()];
        v_keyNames.copyInto( names );
        
        return names;
    }
    // return token names that are defined under "token generator or token consumer" element of WSCommonbnd
    private String[] getTokenNames()
    {
        // Returns an empty array when there is no model object or token feature.
        String[] names = new String[0];
        if ( eObject_ == null
            || tokenRefFeature_ == null ) {
            return names;
        }
        Vector v_tokenNames = new Vector();
        Object object = eObject_.eGet( tokenRefFeature_ );
        if ( object instanceof EList ) {
            EList list = (EList) object;
            Iterator i = list.iterator();
            while( i.hasNext() ) {
                object = i.next();
                // The two type checks are separate, so an object that is both a consumer and a
                // generator is listed twice.
                if ( object instanceof TokenConsumer ) {
                    v_tokenNames.add(((TokenConsumer) object).getName());
                }
                if ( object instanceof TokenGenerator ) {
                    v_tokenNames.add(((TokenGenerator) object).getName());
                }
            }
        }
        else if ( object instanceof TokenConsumer ) {
            v_tokenNames.add(((TokenConsumer) object).getName());
        }
        else if ( object instanceof TokenGenerator ) {
            v_tokenNames.add(((TokenGenerator) object).getName());
        }

        names = new String[v_tokenNames.size()];
        v_tokenNames.copyInto( names );
        
        return names;
    }
    // implements Listener
    public void handleEvent( Event event ) {
        // Only the mapping checkbox and its two combos affect whether OK is enabled; events from
        // other widgets are ignored.
        if (   useKeyLocMap_   == event.widget
               || keyLocMapLocatorRef_ == event.widget
               || keyLocMapKeyNameRef_ == event.widget )
        {
            verifyKeyLocMapSettings();
            return;
        }
    }
    
    private void verifyKeyLocMapSettings() {
        // The OK button is created after the dialog area, so modify events raised while the area
        // is built or filled by init find no button and return here.
        Button okButton = getButton( IDialogConstants.OK_ID );
        if ( okButton == null )
            return;
        if ( useKeyLocMap_.getSelection() )
        {
            String locatorName = keyLocMapLocatorRef_.getText();
            String keyName     = keyLocMapKeyNameRef_.getText();
            // With a mapping ticked, OK needs a locator. For example, a consumer with locator "L"
            // and an empty key name enables OK, while a generator with the same values enables it
            // first and then disables it below.
            if ( locatorName==null || locatorName.length()==0 ) {
                okButton.setEnabled( false );
            }
            else {
                okButton.setEnabled( true );
            }
            if (generator_) {
                // a generator also needs a key name
                if ( keyName==null || keyName.length()==0 ) {
                    okButton.setEnabled( false );
                }
            }
        }
        else {
            // Without a mapping, nothing here blocks OK.
            okButton.setEnabled( true );
        }
    }
    private void refresh() {
        // Makes the enabled state of the dependent rows match the checkboxes, which are unticked
        // for a new key info.
        enableKeyLocMap( useKeyLocMap_.getSelection() );
        enableTokenRef( useTokenRef_.getSelection() );
    }
    private void enableKeyLocMap( boolean enable )
    {
        // Labels are dimmed along with their combos so the whole block reads as inactive.
        keyLocMapLocatorRefLabel_.setEnabled( enable );
        keyLocMapKeyNameRefLabel_.setEnabled( enable );
        keyLocMapLocatorRef_.setEnabled( enable );
        keyLocMapKeyNameRef_.setEnabled( enable );
    }        
    private void enableTokenRef( boolean enable )
    {
        tokenRefTokenRefLabel_.setEnabled( enable );
        tokenRefTokenRef_.setEnabled( enable );
    }        

    private void init() {

        // For a new key info the form stays blank, and the checkboxes stay unticked.
        if ( keyInfo_ == null ) return;
        
        // Name
        setText( keyInfoName_, keyInfo_.getName() );
        // Type
        setComboText( keyInfoType_, keyInfo_.getType() );
        // Class Name
        setText( keyInfoClassName_, keyInfo_.getClassname() );
        // keyLocatorMap
        KeyLocatorMapping keyLocatorMapping = keyInfo_.getKeyLocatorMapping();
        if ( keyLocatorMapping != null ) {
            // locator Reference
            setComboText( keyLocMapLocatorRef_, keyLocatorMapping.getLocatorRef() );
            // keyName Reference
            setComboText( keyLocMapKeyNameRef_, keyLocatorMapping.getKeynameRef() );
            // Editing an element that has a mapping ticks the box and enables its rows.
            useKeyLocMap_.setSelection(true);
            enableKeyLocMap( true );
        }
        else {
            useKeyLocMap_.setSelection(false);
        }
        // tokenReference
        TokenReference tokenReference = keyInfo_.getTokenReference();
        // A present token reference ticks its checkbox; otherwise the box stays unticked.
        if ( tokenReference != null ) {
            // tokenRef
            setComboText( tokenRefTokenRef_, tokenReference.getTokenRef() );
            useTokenRef_.setSelection(true);
            enableTokenRef( true );
        }
        else {
            useTokenRef_.setSelection(false);
        }

        // Properties
        Iterator propertyIter = keyInfo_.getProperties().iterator();
        while ( propertyIter.hasNext() )
        {
            Property property = (Property) (propertyIter.next());
            // Existing properties are loaded as name and value rows, in the same column order that
            // okPressed reads back.
            propertyTable_.addItem( new Object[] { property.getName(),
                                                   property.getValue() });
        }
        // The table is refreshed once, after all rows have been added.
        propertyTable_.refresh();
    }

    private void setText( Text t, String value ) {
        // A null model value is shown as an empty field rather than being passed to the widget.
        if ( value != null )
            t.setText( value );
        else
            t.setText("" );
    }
    private void setComboText( Combo cb, String value ) {
        // Null becomes an empty string. On the read-only combos used here, SWT only applies text
        // that matches an item, so a value missing from the choices leaves the combo unchanged.
        if ( value != null )
            cb.setText( value );
        else
            cb.setText("" );
    }
    protected String getMessage( String key )
    {
        // Message lookup is delegated to the plugin so that every label and the title share one
        // source of text.
        return ATKWASUIPlugin.getMessage( key );
    }
}
