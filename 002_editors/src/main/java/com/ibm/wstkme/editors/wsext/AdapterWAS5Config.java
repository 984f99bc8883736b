/*
 * Keeps a checkbox in step with one name/value Property in the properties list of a
 * SecurityResponseGeneratorServiceConfig, and writes checkbox changes back into that list. The
 * config is reached through a ServerServiceConfig, either passed to the four-argument constructor
 * or taken from a PcBinding given to adapt. Both paths store the config in parent_ and its list in
 * properties_, then call check to set the box. An inner listener turns each click into list edits
 * run through the edit model's command stack. Only the four-argument constructor registers that
 * listener, and dispose removes it.
 */
package com.ibm.wstkme.editors.wsext;

import com.ibm.etools.webservice.atk.ui.command.CommandAddElement;
import com.ibm.etools.webservice.atk.ui.command.CommandRemoveElement;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wscommonext.Property;
import com.ibm.etools.webservice.wscommonext.WscommonextFactory;
import com.ibm.etools.webservice.wscommonext.WscommonextPackage;
import com.ibm.etools.webservice.wsext.PcBinding;
import com.ibm.etools.webservice.wsext.SecurityResponseGeneratorServiceConfig;
import com.ibm.etools.webservice.wsext.ServerServiceConfig;
import com.ibm.etools.webservice.wsext.WsextFactory;
import com.ibm.etools.webservice.wsext.WsextPackage;
import com.ibm.wstkme.editors.constants.ATKWASUIConstants;

import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

public class AdapterWAS5Config extends AdapterImpl {
	private EditModel editModel_ = null;
	private boolean nillable_ = false;
	private SecurityResponseGeneratorServiceConfig parent_ = null;
	/**
	 * Live list of the config's Property objects. It is null when there is no config, and then the
	 * listener ignores clicks.
	 */
	private EList properties_ = null;
	private EList conprops_ = null;
	private Button was5CheckBox_ = null;
	private WAS5CheckBoxListener checkBoxListener;

	/**
	 * Sets the fields only. No listener is added and the box is not synced, so with this
	 * constructor alone the box never writes to the model.
	 */
	public AdapterWAS5Config(EditModel editModel, Button wsddCheckBox,boolean nillable) {
		super();
		editModel_ = editModel;
		nillable_ = nillable;
		was5CheckBox_ = wsddCheckBox;
	}

	public AdapterWAS5Config(EditModel editModel,ServerServiceConfig ssc,Button was5CheckBox, boolean nillable) {
		this(editModel, was5CheckBox, nillable);
		if(ssc != null){
			parent_ = ssc.getSecurityResponseGeneratorServiceConfig();
		}else{
			parent_ = null;
		}
		if(parent_ != null){
			properties_ = parent_.getProperties();
			check(properties_);
		}
		checkBoxListener = new WAS5CheckBoxListener();
		was5CheckBox_.addSelectionListener(checkBoxListener);
	}
	
	public void dispose(){
		// Skips removal when the widget is already disposed, because SWT widgets throw on calls
		// made after disposal.
		if (checkBoxListener != null && was5CheckBox_ != null && !was5CheckBox_.isDisposed()) {
			was5CheckBox_.removeSelectionListener(checkBoxListener);
		}
	}
	
	/**
	 * Objects other than PcBinding are ignored and leave the previous parent_ and properties_ in
	 * place. For a PcBinding with no config, properties_ and parent_ become null and the checkbox
	 * is cleared.
	 */
	public void adapt(EObject eObject) {
		if(eObject instanceof PcBinding){
			parent_ = null;
			properties_ = null;
			PcBinding pcb = (PcBinding)eObject;
			ServerServiceConfig ssc = pcb.getServerServiceConfig();
			if(ssc != null){
				parent_ = ssc.getSecurityResponseGeneratorServiceConfig();
			}
			if(parent_ != null){
				properties_ = parent_.getProperties();
			}
			check(properties_);
		}
	}
	
	/**
	 * Selects the box only when some property has both the expected name and the expected value. A
	 * property with the right name but another value, an empty list or a null list all leave the
	 * box cleared.
	 */
	private void check(EList props){
		boolean checked = false;
		if(props != null){
			int size = props.size();
			for(int j=0; j<size; j++){
			Property prop = (Property)props.get(j);
				if(ATKWASUIConstants.getPropertyWAS5ConfigName().equals(prop.getName()) &&
				   ATKWASUIConstants.getPropertyWAS5ConfigValue().equals(prop.getValue())) {
					was5CheckBox_.setSelection(true);
					checked = true;
					break;
				}
			}
		}
		if(!checked) {
			was5CheckBox_.setSelection(false);
		}
	}
	
	class WAS5CheckBoxListener implements SelectionListener {

		public void widgetSelected(SelectionEvent e) {
			// With no config list a click changes only the widget, not the model, so box and model
			// can differ until the next adapt.
			if(properties_ != null){
				editModel_.getRootModelResource().setModified(true);
				boolean checked = false;
				CommandRemoveElement cre = null;
				EReference sf = null;
				WsextPackage wsextPackage = WsextFactory.eINSTANCE.getWsextPackage();
				sf = wsextPackage.getSecurityResponseGeneratorServiceConfig_Properties();
				int size = properties_.size();

				// Remove (backwards, so removals do not shift the elements still to visit)
				for(int j=size-1; j>=0; j--){
					Property prop = (Property)properties_.get(j);
					// Matches by name only, so every property with that name is dropped whatever
					// its value. For example, [A, N=x, N=y] becomes [A] before the add step runs.
					if(ATKWASUIConstants.getPropertyWAS5ConfigName().equals(prop.getName())) {
						properties_.remove(prop);
						cre = new CommandRemoveElement(null, null, parent_, prop, sf);
						editModel_.getCommandStack().execute(cre);
					}
				}
				
				// Add
				checked = was5CheckBox_.getSelection();
				// The box's new state decides whether one fresh property with the expected name
				// and value is appended. Checking [A, N=x] ends as [A, N=value]; unchecking it
				// ends as [A].
				if (checked) {
					WscommonextPackage wscommonextPackage = WscommonextFactory.eINSTANCE.getWscommonextPackage();
					WscommonextFactory wscommonextFactory = wscommonextPackage.getWscommonextFactory();
					Property property = wscommonextFactory.createProperty();
					property.setName(ATKWASUIConstants.getPropertyWAS5ConfigName());
					property.setValue(ATKWASUIConstants.getPropertyWAS5ConfigValue());
					properties_.add(property);
					CommandAddElement value = new CommandAddElement(null,null,parent_,sf,property);
					editModel_.getCommandStack().execute(value);
				}
			}
		}

		public void widgetDefaultSelected(SelectionEvent e) {
		}
		
}
}
