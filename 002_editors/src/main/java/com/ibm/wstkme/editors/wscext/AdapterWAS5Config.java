/*
 * Keeps a check box in step with the WAS5 configuration property in a request generator config's
 * property list, and edits that list when the user toggles the box. The model-bound constructor or
 * adapt points the adapter at a config's property list and calls check to set the box from it. The
 * inner listener then reads the box state on each selection, strips every property with the WAS5
 * name and, when the box is checked, adds a fresh one carrying the WAS5 value. Call dispose to
 * detach the listener before the box goes away.
 */
package com.ibm.wstkme.editors.wscext;

import com.ibm.etools.webservice.atk.ui.command.CommandAddElement;
import com.ibm.etools.webservice.atk.ui.command.CommandRemoveElement;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wscext.ClientServiceConfig;
import com.ibm.etools.webservice.wscext.PortQnameBinding;
import com.ibm.etools.webservice.wscext.SecurityRequestGeneratorServiceConfig;
import com.ibm.etools.webservice.wscext.WscextFactory;
import com.ibm.etools.webservice.wscommonext.Property;
import com.ibm.etools.webservice.wscommonext.WscommonextFactory;
import com.ibm.wstkme.editors.constants.ATKWASUIConstants;

import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

public class AdapterWAS5Config extends AdapterImpl {

	private EditModel editModel_;
	private boolean nillable_;
	
	private SecurityRequestGeneratorServiceConfig parent_;
	/**
	 * The property list of parent_ that both check and the listener work on; the listener ignores
	 * clicks while it is null.
	 */
	private EList properties_;
	private EList conprops_;
	private Button was5CheckBox_;
	private WAS5CheckBoxListener checkBoxListener;


	public AdapterWAS5Config(EditModel editModel, Button was5CheckBox, boolean nillable) {
		super();

		editModel_ = editModel;
		nillable_ = nillable;
		was5CheckBox_ = was5CheckBox;

	}

	/**
	 * The client config must already hold a request generator config, since its property list is
	 * read at once; the box is synced from that list before the listener is attached.
	 */
	public AdapterWAS5Config(EditModel editModel, ClientServiceConfig parent, Button was5CheckBox, boolean nillable) {
		this(editModel, was5CheckBox, nillable);

		parent_ = parent.getSecurityRequestGeneratorServiceConfig();
		properties_ = parent_.getProperties();
		check(properties_);
		checkBoxListener = new WAS5CheckBoxListener();
		was5CheckBox_.addSelectionListener(checkBoxListener);
	}

	public void dispose() {
		// The guard skips removal once the widget is disposed, because SWT rejects calls on a
		// disposed widget.
		if (was5CheckBox_ != null && !was5CheckBox_.isDisposed())
			was5CheckBox_.removeSelectionListener(checkBoxListener);
	}



	public void adapt(EObject newElement) {

		// Any other element type leaves the adapter on its current list and the box unchanged.
		if (newElement instanceof PortQnameBinding) {
			parent_ = ((PortQnameBinding)newElement).getClientServiceConfig().getSecurityRequestGeneratorServiceConfig();
			properties_ = parent_.getProperties();
			check(properties_);
		}
	}



	/**
	 * Checks the box only when one entry matches both the WAS5 name and the WAS5 value; an entry
	 * with the name but another value, an empty list or a null list all leave it unchecked.
	 */
	private void check(EList eList) {
		boolean bFound = false;
		if (eList != null) {
			int index, size;

			size = eList.size();
			for(index= 0; index<size; index++) {
				Property elem = (Property) eList.get(index);
				if (ATKWASUIConstants.getPropertyWAS5ConfigName().equals(elem.getName()) &&
						ATKWASUIConstants.getPropertyWAS5ConfigValue().equals(elem.getValue())) {
							was5CheckBox_.setSelection(true);
							bFound = true;
							break;
						}
			}

		}

		if (bFound == false)
			was5CheckBox_.setSelection(false);
	}

	class WAS5CheckBoxListener implements SelectionListener {

		/* (non-javadoc)
		 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
		 */
		public void widgetDefaultSelected(SelectionEvent e) {

		}

		/* (non-javadoc)
		 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
		 */
		public void widgetSelected(SelectionEvent e) {
			if (properties_ == null)
				return;

			editModel_.getRootModelResource().setModified(true);
			
			EReference feature = WscextFactory.eINSTANCE.getWscextPackage().getSecurityRequestGeneratorServiceConfig_Properties();

			int index, size;

			size = properties_.size();
			for(index= 0; index<size; index++) {
				Property elem = (Property) properties_.get(index);
				// Entries are matched by name alone, whatever their value, so old entries are
				// cleared before a checked box adds a new one.
				if (ATKWASUIConstants.getPropertyWAS5ConfigName().equals(elem.getName())) {
					properties_.remove(elem);
					// the list shrank, so stay on the same position
					index--;
					size--;
					
					CommandRemoveElement cmd = new CommandRemoveElement(null, null, parent_, elem, feature);
					editModel_.getCommandStack().execute(cmd);
					
				}
			}

			// An unchecked box ends here, with only the removals done.
			if (was5CheckBox_.getSelection()) {
				// checked: add the WAS5 config property
				Property elem = WscommonextFactory.eINSTANCE.getWscommonextPackage().getWscommonextFactory().createProperty();


				elem.setName(ATKWASUIConstants.getPropertyWAS5ConfigName());
				elem.setValue(ATKWASUIConstants.getPropertyWAS5ConfigValue());

				properties_.add(elem);

				CommandAddElement cmd = new CommandAddElement(null, null, parent_, feature, elem);
				editModel_.getCommandStack().execute(cmd);
			}
		}

	}
}
