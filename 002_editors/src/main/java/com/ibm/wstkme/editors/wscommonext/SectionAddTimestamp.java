/*
 * Builds the editor section for the add-timestamp element of a web service security configuration.
 * It has a check box that turns the timestamp on, a collapsible expires panel of duration combos,
 * and a table of name/value properties. createCollapsableClient builds the widgets and copies the
 * expires panel's controls into this section's fields. setEditModel then creates the single
 * adapter over those widgets and binds the property table, while adaptModel later points both at
 * another model. setEnabled gates every control, setEnabledToModify follows the add-timestamp
 * check box, and the duration combos follow the expires check box. If no configuration exists yet,
 * addParent creates the missing levels under the grandparent stored by setGrandParent and rebinds
 * to them.
 */
package com.ibm.wstkme.editors.wscommonext;

import com.ibm.etools.webservice.atk.ui.command.CommandAddElement;
import com.ibm.etools.webservice.atk.ui.editor.common.ATKAdapterFactoryLabelProvider;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionCommon;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionModelAbstract;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewerEditor;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewerEditorInitializer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.atk.was.ui.constants.InfopopConstants;
import com.ibm.etools.webservice.atk.was.ui.provider.ATKWASUIAdapterFactory;
import com.ibm.etools.webservice.atk.was.v6.ui.plugin.ATKWASUIPlugin;
import com.ibm.etools.webservice.wscext.ClientServiceConfig;
import com.ibm.etools.webservice.wscext.PortQnameBinding;
import com.ibm.etools.webservice.wscext.SecurityRequestGeneratorServiceConfig;
import com.ibm.etools.webservice.wscext.SecurityResponseConsumerServiceConfig;
import com.ibm.etools.webservice.wscommonext.AddTimestamp;
import com.ibm.etools.webservice.wscommonext.Property;
import com.ibm.etools.webservice.wscommonext.WscommonextFactory;
import com.ibm.etools.webservice.wscommonext.WscommonextPackage;
import com.ibm.etools.webservice.wsext.PcBinding;
import com.ibm.etools.webservice.wsext.SecurityRequestConsumerServiceConfig;
import com.ibm.etools.webservice.wsext.SecurityResponseGeneratorServiceConfig;
import com.ibm.etools.webservice.wsext.ServerServiceConfig;
import com.ibm.etools.webtools.flatui.WidgetFactory;
import com.ibm.wstkme.editors.constants.ATKWASUIConstants;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

public class SectionAddTimestamp extends SectionModelAbstract {

	/**
	 * Duration combos copied from the expires panel and handed to the adapter; they stay null
	 * until createCollapsableClient runs, which is why every use checks for null.
	 */
	private CCombo year_;
	private CCombo month_;
	private CCombo day_;
	private CCombo hour_;
	private CCombo minute_;
	private CCombo second_;
	private CCombo msecond_;

	/**
	 * Selection of this box is what setEditModel and adaptModel pass to setEnabledToModify, so it
	 * decides whether the table and the expires controls can be edited.
	 */
	private Button addTimeStampCheckBox_;
	/**
	 * The expires panel's own check box; its selection decides, through setTimestampComboToModify,
	 * whether the seven combos are editable.
	 */
	private Button useExpiresCheckBox_;

	/**
	 * Created once, on the first setEditModel call; adaptModel calls adapt on it directly, so
	 * setEditModel must run before adaptModel.
	 */
	private AdapterAddTimestamp adapter_;

	/**
	 * Object above the configuration level; addParent handles it only as a PcBinding or
	 * PortQnameBinding. While it is non-null the section stays enabled even with a null model, so
	 * the missing levels can still be created.
	 */
	private EObject grandParent_;

	protected SectionTableViewerEditor propertySection_;

	/**
	 * Class and containment feature used to create the middle level (server or client service
	 * config) under grandParent_ when it does not exist.
	 */
	private EStructuralFeature grandParentFeature_;
	private EClass grandParentClass_;

	/**
	 * Class and feature for the configuration level; addParent picks the getter to read by
	 * comparing parentClass_'s name.
	 */
	private EStructuralFeature parentFeature_;
	private EClass parentClass_;

	private ExpiresSection sectionExpires_;

	
	/**
	 * If generator is turned off, the expires section is disabled and hidden.
	 * @param on
	 */
	public void setGenerator(boolean on){
		// Only the off case acts; passing true does not re-show or re-enable a panel hidden by an
		// earlier call.
		if(!on){
			sectionExpires_.setEnabled(false);
			sectionExpires_.setVisible(false);
		}
	}
	
	public SectionAddTimestamp( Composite parent, int style, String title,
			String description, SectionControlInitializer initializer) {
		super(parent, style, title, description, initializer);
	}

	/**
	 * Builds a one-column stack: the add-timestamp check box, the expires panel, then the property
	 * table.
	 */
	protected Composite createCollapsableClient(Composite parentComposite) {
		Composite composite = wf.createComposite(parentComposite);
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		composite.setLayout(gl);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		addTimeStampCheckBox_ = wf.createButton(composite, ATKWASUIPlugin
				.getMessage("%LABEL_USE_ADD_TIMESTAMP"), SWT.CHECK); //$NON-NLS-1$
		addTimeStampCheckBox_.setToolTipText(ATKWASUIPlugin
				.getMessage("%TOOLTIP_USE_ADD_TIMESTAMP"));
		//create the section for expires
		createAddTimestampExpiresSection(composite);
		// Copies the expires panel's controls into this section's fields so setEnabled,
		// setEnabledToModify and dispose can reach them directly and setEditModel can hand them to
		// the adapter; this needs the panel built on the line above.
		useExpiresCheckBox_ = sectionExpires_.getExpiresButton();
		year_ = sectionExpires_.getYear();
		month_ = sectionExpires_.getMonth();
		day_ = sectionExpires_.getDay();
		hour_ = sectionExpires_.getHour();
		minute_ = sectionExpires_.getMinute();
		second_ = sectionExpires_.getSecond();
		msecond_ = sectionExpires_.getMsecond();

		//creates a table viewer section for properties
		SectionTableViewerEditorInitializer init = new SectionTableViewerEditorInitializer();
		init.setShouldCreateDefaultContentProvider(true);
		init.setShouldCreateDefaultLabelProvider(true);
		init.setHasSeparator(false);
		init.setCollapsable(true);
		init.setButtonsOnRight(false);
		init.setHasEditButton(false);
		init.setHasBorderOnTable(true);
		init.setUseHyperLinks(false);
		init.setHeaderVisible(true);
		init.setGridVisible(true);
		// Two columns, in the same order as the Name and Value features bound in setEditModel.
		init.setTableColumns(new String[] {
				ATKWASUIPlugin.getMessage("%LABEL_TABLE_NAME"), //$NON-NLS-1$
				ATKWASUIPlugin.getMessage("%LABEL_TABLE_VALUE") //$NON-NLS-1$
		});
		init.setUseDialog(false);
		propertySection_ = new SectionTableViewerEditor(composite,
				SWT.FLAT, ATKWASUIPlugin.getMessage("%TITLE_PROPERTY"),
				ATKWASUIPlugin.getMessage(""), init);
		GridData gd = new GridData(GridData.GRAB_HORIZONTAL);
		gd.horizontalSpan = 10;
		propertySection_.setLayoutData(gd);
		propertySection_.initCollapseState(true);

		wf.paintBordersFor(composite);
		return composite;
	}

	/**
	 * Releases the adapter and every held widget after the superclass; the null checks cover a
	 * section disposed before its client was built or before setEditModel created the adapter.
	 */
	public void dispose() {
		super.dispose();
		if (adapter_ != null)
			adapter_.dispose();
		if (year_ != null)
			year_.dispose();
		if (month_ != null)
			month_.dispose();
		if (day_ != null)
			day_.dispose();
		if (hour_ != null)
			hour_.dispose();
		if (minute_ != null)
			minute_.dispose();
		if (second_ != null)
			second_.dispose();
		if (msecond_ != null)
			msecond_.dispose();
		if (addTimeStampCheckBox_ != null)
			addTimeStampCheckBox_.dispose();
		if (useExpiresCheckBox_ != null)
			useExpiresCheckBox_.dispose();
		if (propertySection_ != null)
			propertySection_.dispose();
		if (sectionExpires_ != null)
			sectionExpires_.dispose();
	}

	/**
	 * Retargets the existing adapter and the property table to the AddTimestamp of another model.
	 * getAddTimestamp yields null for a null model or an unrecognised type, and that null is
	 * passed on as is.
	 */
	public void adaptModel(EObject model) {
		//find the addtimestamp object
		AddTimestamp addTimestamp = getAddTimestamp(model);
		WscommonextPackage wePackage = WscommonextFactory.eINSTANCE
				.getWscommonextPackage();
		adapter_.adapt(addTimestamp);

		//according to whether the model is null, set the ModifyFlag
		Boolean addFlag = new Boolean(false);
		if (model != null) {
			addFlag = new Boolean(true);
		}
		// With a null model and no grandparent the section is disabled, which unticks both boxes
		// and resets the duration. With a null model but a grandparent set, it stays enabled so
		// addParent can still build the parent.
		this.setEnabled(addFlag.booleanValue() || (grandParent_ != null));
		propertySection_.adaptModel(addTimestamp);
		// Runs after setEnabled on purpose: if setEnabled(false) just unticked the add-timestamp
		// box, this call also disables the table and expires box and unticks the latter.
		this.setEnabledToModify(addTimeStampCheckBox_.getSelection());
	}

	/**
	 * Binds the section to an edit model and a configuration object. The adapter is built only on
	 * the first call, with the model, AddTimestamp and widgets seen then; later calls keep it, and
	 * adaptModel is what retargets it.
	 */
	public void setEditModel(EditModel editModel, EObject model) {
		super.setEditModel(editModel);
		//find the addtimestamp object
		AddTimestamp addTimestamp = getAddTimestamp(model);
		WscommonextPackage wePackage = WscommonextFactory.eINSTANCE
				.getWscommonextPackage();
		if (adapter_ == null) {
			adapter_ = new AdapterAddTimestamp(editModel, model, addTimestamp,
					wePackage.getAddTimestamp_Expires(), this, year_, month_,
					day_, hour_, minute_, second_, msecond_,
					addTimeStampCheckBox_, useExpiresCheckBox_,false);
		}

		//according to whether the model is null, set the ModifyFlag
		Boolean addFlag = new Boolean(false);
		if (model != null) {
			addFlag = new Boolean(true);
		}
		// Same enable rule as adaptModel: a non-null model or a stored grandparent keeps the
		// controls enabled.
		this.setEnabled(addFlag.booleanValue() || (grandParent_ != null));
		this.setEnabledToModify(addTimeStampCheckBox_.getSelection());

		ATKWASUIAdapterFactory factory = new ATKWASUIAdapterFactory();
		WscommonextPackage pkg = WscommonextFactory.eINSTANCE
				.getWscommonextPackage();
		// Fresh providers from a new adapter factory are installed on each call.
		propertySection_.setContentProvider(new AdapterFactoryContentProvider(
				factory));
		propertySection_.setLabelProvider(new ATKAdapterFactoryLabelProvider(
				factory));

		ATKWASUIConstants constants = new ATKWASUIConstants();

		// Binds the table to the AddTimestamp's properties list; new rows are Property objects
		// with their name and value features preset from ATKWASUIConstants defaults.
		propertySection_.setEditModel(editModel, addTimestamp, pkg
				.getProperty(), wePackage.getAddTimestamp_Properties(),
				new EStructuralFeature[] { pkg.getProperty_Name(),
						pkg.getProperty_Value(), },
				new boolean[] { false, false },
				new String[] { constants.defaultName(), constants.defaultValue(), });
		//      select the first property, if any
		Property prop = (Property) propertySection_.getElementAt(0);
		if (prop != null) {
			propertySection_.setSelectionAsObject(prop);
		}
	}

	/**
	 * Returns the AddTimestamp of whichever of the four security configuration types the model is,
	 * server side or client side. A null model or any other type falls through every instanceof
	 * test and gives null.
	 */
	private AddTimestamp getAddTimestamp(EObject model) {
		AddTimestamp timestamp = null;
		if (model instanceof SecurityRequestConsumerServiceConfig) {
			timestamp = ((SecurityRequestConsumerServiceConfig) model)
					.getAddTimestamp();
		} else if (model instanceof SecurityResponseGeneratorServiceConfig) {
			timestamp = ((SecurityResponseGeneratorServiceConfig) model)
					.getAddTimestamp();
		} else if (model instanceof SecurityRequestGeneratorServiceConfig) {
			timestamp = ((SecurityRequestGeneratorServiceConfig) model)
					.getAddTimestamp();
		} else if (model instanceof SecurityResponseConsumerServiceConfig) {
			timestamp = ((SecurityResponseConsumerServiceConfig) model)
					.getAddTimestamp();
		}
		return timestamp;
	}

	/**
	 * Enabling switches on every combo and both check boxes, whatever the expires box holds;
	 * callers follow with setEnabledToModify to narrow that. Disabling also clears state: both
	 * boxes are unticked and the adapter text is reset.
	 */
	public void setEnabled(boolean enabled) {
		if (year_ != null)
			year_.setEnabled(enabled);
		if (month_ != null)
			month_.setEnabled(enabled);
		if (day_ != null)
			day_.setEnabled(enabled);
		if (hour_ != null)
			hour_.setEnabled(enabled);
		if (minute_ != null)
			minute_.setEnabled(enabled);
		if (second_ != null)
			second_.setEnabled(enabled);
		if (msecond_ != null)
			msecond_.setEnabled(enabled);
		if (addTimeStampCheckBox_ != null) {
			if (enabled == false) {
				addTimeStampCheckBox_.setSelection(false);
				if (adapter_ != null)
					adapter_.setText("P0Y0M0DT0H0M0.0S");
				if (useExpiresCheckBox_ != null)
					useExpiresCheckBox_.setSelection(false);
			}
			addTimeStampCheckBox_.setEnabled(enabled);
		}
		if (useExpiresCheckBox_ != null)
			useExpiresCheckBox_.setEnabled(enabled);
	}

	/**
	 * Toggles only the seven duration combos and leaves both check boxes untouched.
	 */
	public void setTimestampComboToModify(boolean enabled) {
		if (year_ != null)
			year_.setEnabled(enabled);
		if (month_ != null)
			month_.setEnabled(enabled);
		if (day_ != null)
			day_.setEnabled(enabled);
		if (hour_ != null)
			hour_.setEnabled(enabled);
		if (minute_ != null)
			minute_.setEnabled(enabled);
		if (second_ != null)
			second_.setEnabled(enabled);
		if (msecond_ != null)
			msecond_.setEnabled(enabled);

	}

	/**
	 * Example: enabled true with the expires box ticked turns on the table, the combos and the
	 * box; with it unticked the combos stay off. enabled false unticks the box first, so the
	 * combos go off too and the box is disabled.
	 */
	public void setEnabledToModify(boolean enabled) {
		if (propertySection_ != null)
			propertySection_.setEnabled(enabled);
		if (useExpiresCheckBox_ != null) {
			if (enabled == false)
				useExpiresCheckBox_.setSelection(false);
			setTimestampComboToModify(useExpiresCheckBox_.getSelection());
			useExpiresCheckBox_.setEnabled(enabled);
		}

	}

	/**
	 * Retargets only the property table; the adapter keeps whatever object it was last given.
	 */
	public void propertySectionAdapt(AddTimestamp addTimeStamp) {
		propertySection_.adaptModel(addTimeStamp);
	}

	/**
	 * Creates the missing chain down to a security configuration and rebinds the section to it.
	 * Server side: PcBinding, then ServerServiceConfig, then a request consumer or response
	 * generator config. Client side: PortQnameBinding, then ClientServiceConfig, then a request
	 * generator or response consumer config. Existing levels are reused. It returns null when the
	 * grandparent is neither type, parentClass_ is null, or its name matches neither option for
	 * that side. By then the middle level may already have been created.
	 */
	public EObject addParent() {
		//create the parent
		EObject parent_ = null;
		if (grandParent_ instanceof PcBinding) {
			//add serverserviceconfig first
			ServerServiceConfig serverServiceConfig = ((PcBinding) grandParent_)
					.getServerServiceConfig();
			if (serverServiceConfig == null) {
				// addElement instantiates grandParentClass_ under grandParentFeature_; the getter
				// is then read again to pick up the new object. This relies on setGrandParent
				// having passed a class and feature that fill this slot.
				this.addElement(grandParent_, grandParentClass_,
						grandParentFeature_);
				serverServiceConfig = ((PcBinding) grandParent_)
						.getServerServiceConfig();
			}

			//add parent_ second
			if (parentClass_ != null
					&& (parentClass_.getName()
							.equals("SecurityRequestConsumerServiceConfig"))) {
				parent_ = serverServiceConfig
						.getSecurityRequestConsumerServiceConfig();
				if (parent_ == null) {
					this.addElement(serverServiceConfig, parentClass_,
							parentFeature_);
					parent_ = serverServiceConfig
							.getSecurityRequestConsumerServiceConfig();
				}
				// Rebinds the property table and enable state to the configuration just found or
				// created; the existing adapter is kept, since setEditModel builds one only when
				// none exists.
				setEditModel(editModel_, parent_);
				return parent_;
			} else if (parentClass_ != null
					&& (parentClass_.getName()
							.equals("SecurityResponseGeneratorServiceConfig"))) {
				parent_ = serverServiceConfig
						.getSecurityResponseGeneratorServiceConfig();
				if (parent_ == null) {
					this.addElement(serverServiceConfig, parentClass_,
							parentFeature_);
					parent_ = serverServiceConfig
							.getSecurityResponseGeneratorServiceConfig();
				}
				setEditModel(editModel_, parent_);
				return parent_;
			}

		} else if (grandParent_ instanceof PortQnameBinding) {
			ClientServiceConfig clientServiceConfig = ((PortQnameBinding) grandParent_)
					.getClientServiceConfig();
			if (clientServiceConfig == null) {
				this.addElement(grandParent_, grandParentClass_,
						grandParentFeature_);
				clientServiceConfig = ((PortQnameBinding) grandParent_)
						.getClientServiceConfig();
			}

			if (parentClass_ != null
					&& (parentClass_.getName()
							.equals("SecurityRequestGeneratorServiceConfig"))) {
				parent_ = clientServiceConfig
						.getSecurityRequestGeneratorServiceConfig();
				if (parent_ == null) {
					this.addElement(clientServiceConfig, parentClass_,
							parentFeature_);
					parent_ = clientServiceConfig
							.getSecurityRequestGeneratorServiceConfig();
				}
				setEditModel(editModel_, parent_);
				return parent_;
			} else if (parentClass_ != null
					&& (parentClass_.getName()
							.equals("SecurityResponseConsumerServiceConfig"))) {
				parent_ = clientServiceConfig
						.getSecurityResponseConsumerServiceConfig();
				if (parent_ == null) {
					this.addElement(clientServiceConfig, parentClass_,
							parentFeature_);
					parent_ = clientServiceConfig
							.getSecurityResponseConsumerServiceConfig();
				}
				setEditModel(editModel_, parent_);
				return parent_;
			}
		}
		return null;
	}

	/**
	 * Must be called before addParent; it stores everything needed to create both missing levels.
	 */
	public void setGrandParent(EObject grandParent, EClass grandParentClass,
			EStructuralFeature grandParentFeature, EClass parentClass,
			EStructuralFeature parentFeature) {
		grandParent_ = grandParent;
		grandParentClass_ = grandParentClass;
		grandParentFeature_ = grandParentFeature;
		parentClass_ = parentClass;
		parentFeature_ = parentFeature;
	}

	/**
	 * Replaces only the grandparent object and keeps the class and feature settings; clearing it
	 * also clears the adapter's parent.
	 */
	public void setGrandParent(EObject grandParent) {
		grandParent_ = grandParent;
		if (grandParent_ == null && adapter_ != null)
			adapter_.setParent(null);
	}

	/**
	 * Creates an instance of featureHolder through its package's factory and adds it to parent at
	 * feature by executing a CommandAddElement on the edit model's command stack. It marks the
	 * root resource modified first, and it needs editModel_ set by setEditModel.
	 */
	protected void addElement(EObject parent, EClass featureHolder,
			EStructuralFeature feature) {
		//adds a new element
		EObject newObject = featureHolder.getEPackage().getEFactoryInstance()
				.create(featureHolder);
		CommandAddElement command = new CommandAddElement(null, null, parent,
				feature, newObject);
		editModel_.getRootModelResource().setModified(true);
		editModel_.getCommandStack().execute(command);
	}

	/**
	 * The expires panel takes this section as its owner and reuses the expires label key as its
	 * title.
	 */
	protected void createAddTimestampExpiresSection(Composite parent) {
		SectionControlInitializer init = new SectionControlInitializer();
		init.setShouldCreateDefaultContentProvider(false);
		init.setShouldCreateDefaultLabelProvider(false);
		init.setHasSeparator(false);
		init.setCollapsable(true);
		sectionExpires_ = new ExpiresSection(this, parent, SWT.FLAT,
				ATKWASUIPlugin.getMessage("%LABEL_WSCEXT_EXP"), "", init);
		sectionExpires_.initCollapseState(true);
	}

	/**
	 * Collapsible panel with the expires check box and seven read-only combos that spell a
	 * duration between literal labels: P years Y months M days D, then T hours H minutes M
	 * seconds, a dot, one digit, S. Years run 0 to 99, months 0 to 11, days 0 to 30, hours 0 to
	 * 23, minutes and seconds 0 to 59, and the digit after the dot 0 to 9. Each combo starts at 0.
	 */
	static class ExpiresSection extends SectionCommon {
		private Button expiresButton;
		private Label expiresLabel;
		private Label durationLabel;
		private CCombo year;
		private CCombo month;
		private CCombo day;
		private CCombo hour;
		private CCombo minute;
		private CCombo second;
		private CCombo msecond;
		final SectionAddTimestamp owner;

		public ExpiresSection(SectionAddTimestamp adSection, Composite parent,
				int style, String title, String description,
				SectionControlInitializer init) {
			super(parent, style, title, description, init);
			owner = adSection;
		}

		protected Composite createCollapsableClient(Composite parentComposite) {
			Composite composite = wf.createComposite(parentComposite);
			GridLayout gl = new GridLayout();
			gl.numColumns = 1;
			composite.setLayout(gl);
			composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

			expiresButton = wf.createButton(composite, ATKWASUIPlugin
					.getMessage("%LABEL_USE_ADD_TIMESTAMP_EXPIRES"),
					SWT.CHECK); //$NON-NLS-1$
			expiresButton.setToolTipText(ATKWASUIPlugin
					.getMessage("%TOOLTIP_USE_ADD_TIMESTAMP_EXPIRES"));

			// create composite for timestamp expires section
			Composite timestampExpiresComposite = wf.createComposite(composite);
			GridLayout gridlayout2 = new GridLayout();
			gridlayout2.marginWidth = 5;
			gridlayout2.marginHeight = 5;
			// Twenty controls in ten columns give two rows. Row one holds the label, P, year, Y,
			// month, M, day, D and two spacers. Row two starts with the third spacer, so T sits
			// under P.
			gridlayout2.numColumns = 10;
			timestampExpiresComposite.setLayout(gridlayout2);
			timestampExpiresComposite.setLayoutData(new GridData(
					GridData.FILL_HORIZONTAL));

			// create expires section in timestamp expires composite for expires section
			createExpiresSection(timestampExpiresComposite);

			//Set tab list
			timestampExpiresComposite.setTabList(new Control[] { year, month,
					day, hour, minute, second, msecond });

			wf.paintBordersFor(composite);
			wf.paintBordersFor(timestampExpiresComposite);

			return composite;
		}

		/**
		 * Create Widgets in the Expires section.
		 */
		private void createExpiresSection(Composite parent) {
			WidgetFactory wf = getWf();

			//create Expires Widgets
			String toolTipText = ATKWASUIPlugin
					.getMessage("%TOOLTIP_ADD_TIMESTAMP_EXPIRES");
			expiresLabel = wf.createLabel(parent, ATKWASUIPlugin
					.getMessage("%LABEL_WSCEXT_EXP"));
			GridData ld = new GridData(GridData.GRAB_HORIZONTAL);
			expiresLabel.setLayoutData(ld);
			expiresLabel.setToolTipText(toolTipText);

			durationLabel = wf.createLabel(parent, "P");
			GridData dd = new GridData(GridData.GRAB_HORIZONTAL);
			durationLabel.setLayoutData(dd);
			durationLabel.setToolTipText(toolTipText);
			// Read-only, so only listed values can be picked. Items are added from 0 upward, so
			// each item's index equals its value.
			year = wf.createCCombo(parent, SWT.READ_ONLY | SWT.DROP_DOWN);
			for (int i = 0; i < 100; i++) {
				year.add(Integer.toString(i));
			}
			year.select(0); //default value is zero
			GridData id = new GridData(GridData.FILL_HORIZONTAL);
			year.setLayoutData(id);
			year.setToolTipText(toolTipText);

			durationLabel = wf.createLabel(parent, "Y");
			dd = new GridData(GridData.GRAB_HORIZONTAL);
			durationLabel.setLayoutData(dd);
			durationLabel.setToolTipText(toolTipText);

			month = wf.createCCombo(parent, SWT.READ_ONLY | SWT.DROP_DOWN);
			for (int i = 0; i < 12; i++) {
				month.add(Integer.toString(i));
			}
			month.select(0); //default value is zero 
			id = new GridData(GridData.FILL_HORIZONTAL);
			month.setLayoutData(id);
			month.setToolTipText(toolTipText);

			durationLabel = wf.createLabel(parent, "M");
			dd = new GridData(GridData.GRAB_HORIZONTAL);
			durationLabel.setLayoutData(dd);
			durationLabel.setToolTipText(toolTipText);

			day = wf.createCCombo(parent, SWT.READ_ONLY | SWT.DROP_DOWN);
			for (int i = 0; i < 31; i++) {
				day.add(Integer.toString(i));
			}
			day.select(0); //default value is zero
			id = new GridData(GridData.FILL_HORIZONTAL);
			day.setLayoutData(id);
			day.setToolTipText(toolTipText);

			durationLabel = wf.createLabel(parent, "D");
			dd = new GridData(GridData.GRAB_HORIZONTAL);
			durationLabel.setLayoutData(dd);
			durationLabel.setToolTipText(toolTipText);

			// Three blank spacer labels fill the layout so the time part starts a new row aligned
			// under the date part.
			durationLabel = wf.createLabel(parent, " ");
			dd = new GridData(GridData.GRAB_HORIZONTAL);
			durationLabel.setLayoutData(dd);

			durationLabel = wf.createLabel(parent, " ");
			dd = new GridData(GridData.GRAB_HORIZONTAL);
			durationLabel.setLayoutData(dd);

			durationLabel = wf.createLabel(parent, " ");
			dd = new GridData(GridData.GRAB_HORIZONTAL);
			durationLabel.setLayoutData(dd);

			durationLabel = wf.createLabel(parent, "T");
			dd = new GridData(GridData.GRAB_HORIZONTAL);
			durationLabel.setLayoutData(dd);
			durationLabel.setToolTipText(toolTipText);

			hour = wf.createCCombo(parent, SWT.READ_ONLY | SWT.DROP_DOWN);
			for (int i = 0; i < 24; i++) {
				hour.add(Integer.toString(i));
			}
			hour.select(0); //default value is zero
			id = new GridData(GridData.FILL_HORIZONTAL);
			hour.setLayoutData(id);
			hour.setToolTipText(toolTipText);

			durationLabel = wf.createLabel(parent, "H");
			dd = new GridData(GridData.GRAB_HORIZONTAL);
			durationLabel.setLayoutData(dd);
			durationLabel.setToolTipText(toolTipText);

			minute = wf.createCCombo(parent, SWT.READ_ONLY | SWT.DROP_DOWN);
			for (int i = 0; i < 60; i++) {
				minute.add(Integer.toString(i));
			}
			minute.select(0); //default value is zero
			id = new GridData(GridData.FILL_HORIZONTAL);
			minute.setLayoutData(id);
			minute.setToolTipText(toolTipText);

			durationLabel = wf.createLabel(parent, "M");
			dd = new GridData(GridData.GRAB_HORIZONTAL);
			durationLabel.setLayoutData(dd);
			durationLabel.setToolTipText(toolTipText);

			second = wf.createCCombo(parent, SWT.READ_ONLY | SWT.DROP_DOWN);
			for (int i = 0; i < 60; i++) {
				second.add(Integer.toString(i));
			}
			second.select(0); //default value is zero
			id = new GridData(GridData.FILL_HORIZONTAL);
			second.setLayoutData(id);
			second.setToolTipText(toolTipText);

			durationLabel = wf.createLabel(parent, ".");
			dd = new GridData(GridData.GRAB_HORIZONTAL);
			durationLabel.setLayoutData(dd);
			durationLabel.setToolTipText(toolTipText);

			msecond = wf.createCCombo(parent, SWT.READ_ONLY | SWT.DROP_DOWN);
			for (int i = 0; i < 10; i++) {
				msecond.add(Integer.toString(i));
			}
			msecond.select(0); //default value is zero
			id = new GridData(GridData.FILL_HORIZONTAL);
			msecond.setLayoutData(id);
			msecond.setToolTipText(toolTipText);

			durationLabel = wf.createLabel(parent, "S");
			dd = new GridData(GridData.GRAB_HORIZONTAL);
			durationLabel.setLayoutData(dd);
			durationLabel.setToolTipText(toolTipText);

			// The help context is attached to the year combo only.
			PlatformUI.getWorkbench().getHelpSystem().setHelp(year,
					new InfopopConstants().getInfopopExpires());

		}

		/**
		 * These getters return the panel's widgets. Each is null until the panel's
		 * createCollapsableClient has run.
		 */
		public CCombo getDay() {
			return day;
		}

		public Button getExpiresButton() {
			return expiresButton;
		}

		public CCombo getHour() {
			return hour;
		}

		public CCombo getMinute() {
			return minute;
		}

		public CCombo getMonth() {
			return month;
		}

		public CCombo getMsecond() {
			return msecond;
		}

		public CCombo getSecond() {
			return second;
		}

		public CCombo getYear() {
			return year;
		}
	}
}
