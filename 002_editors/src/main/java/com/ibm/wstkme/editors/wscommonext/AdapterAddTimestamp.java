/*
 * Binds seven combo boxes and two check boxes to the expiry duration of an AddTimestamp element in
 * a web-services security extension model, and keeps the widgets and the model in step. Combo
 * edits are joined by expires() into a duration string and written through the edit model's
 * command stack. Model notifications are split back into the combos by setText. The add check box
 * creates or removes the AddTimestamp under its parent, and the expires check box clears or
 * rewrites the value. Only the longer constructor attaches the adapter and listeners, and dispose
 * removes them.
 */
package com.ibm.wstkme.editors.wscommonext;

import com.ibm.etools.webservice.atk.ui.command.CommandAddElement;
import com.ibm.etools.webservice.atk.ui.command.CommandModifyText;
import com.ibm.etools.webservice.atk.ui.command.CommandRemoveElement;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wscext.SecurityRequestGeneratorServiceConfig;
import com.ibm.etools.webservice.wscext.SecurityResponseConsumerServiceConfig;
import com.ibm.etools.webservice.wscext.WscextFactory;
import com.ibm.etools.webservice.wscommonext.AddTimestamp;
import com.ibm.etools.webservice.wscommonext.WscommonextFactory;
import com.ibm.etools.webservice.wsext.SecurityRequestConsumerServiceConfig;
import com.ibm.etools.webservice.wsext.SecurityResponseGeneratorServiceConfig;
import com.ibm.etools.webservice.wsext.WsextFactory;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

public class AdapterAddTimestamp extends AdapterImpl implements ModifyListener {

	private EditModel editModel_;
	private EObject eObject_;
	/**
	 * Owner of the AddTimestamp. It may be null until createTimeStamp asks the display section for
	 * one, or until setParent supplies it.
	 */
	private EObject parent_;
	private EStructuralFeature feature_;

	private CCombo year_;
	private CCombo month_;
	private CCombo day_;
	private CCombo hour_;
	private CCombo minute_;
	private CCombo second_;
	private CCombo msecond_;

	/**
	 * Passed to CommandModifyText on each combo-driven write.
	 */
	private boolean nillable_;
	private AddTimestamp addTimestamp_;
	private Button addCheckBox_;
	private Button useExpires_;
	private AddTimeSteampCheckBoxListener checkBoxListener;
	private ExpiresCheckBoxListener expiresListener;
	private SectionAddTimestamp displaySection_;

	/**
	 * Only stores the widgets and model references. It registers no listeners and adapts no
	 * element, so nothing reacts to edits until adapt is called.
	 */
	public AdapterAddTimestamp(
		EditModel editModel,
		EStructuralFeature feature,
		SectionAddTimestamp displaySection,
		CCombo year,
		CCombo month,
		CCombo day,
		CCombo hour,
		CCombo minute,
		CCombo second,
		CCombo msecond,
		Button addCheckBox,
		Button useExpires,
		boolean nillable) {

		editModel_ = editModel;
		eObject_ = null;
		feature_ = feature;

		year_ = year;
		month_ = month;
		day_ = day;
		hour_ = hour;
		minute_ = minute;
		second_ = second;
		msecond_ = msecond;
		nillable_ = nillable;
		addCheckBox_ = addCheckBox;
		useExpires_ = useExpires;
		displaySection_ = displaySection;
	}

	public AdapterAddTimestamp(
		EditModel editModel,
		EObject parent_,
		AddTimestamp addTimestamp,
		EStructuralFeature feature,
		SectionAddTimestamp displaySection,
		CCombo year,
		CCombo month,
		CCombo day,
		CCombo hour,
		CCombo minute,
		CCombo second,
		CCombo msecond,
		Button addCheckBox,
		Button useExpires,
		boolean nillable) {

		// The delegated constructor sets eObject_ to null, and parent_ and addTimestamp_ are
		// filled in afterwards. adapt must run before the listeners are added, so that its initial
		// setText loads the combos before this adapter listens to them.
		this(editModel, feature, displaySection, year, month, day, hour, minute, second, msecond, addCheckBox,useExpires, nillable);
		addTimestamp_ = addTimestamp;
		this.parent_ = parent_;
		adapt(addTimestamp_);
		addModifyListener();
		checkBoxListener = new AddTimeSteampCheckBoxListener();
		addCheckBox_.addSelectionListener(checkBoxListener);
		expiresListener = new ExpiresCheckBoxListener();
		useExpires_.addSelectionListener(expiresListener);
	}

	private void addModifyListener() {
		year_.addModifyListener(this);
		month_.addModifyListener(this);
		day_.addModifyListener(this);
		hour_.addModifyListener(this);
		minute_.addModifyListener(this);
		second_.addModifyListener(this);
		msecond_.addModifyListener(this);
	}

	/**
	 * Refreshes the combos only when the model no longer matches them. A write made by modifyText
	 * sets the model equal to the combo text, so the notification it causes finds no difference
	 * and does not call setText again.
	 */
	public void notifyChanged(Notification notification) {
		int eventType = notification.getEventType();
		if (eventType == Notification.SET
			|| eventType == Notification.UNSET) {
			/*
			 * Only refresh the combos when they no longer match the model.
			 */
			if (syncTextAndModel()) {
				if (notification.getFeature() == feature_) {
					setText(notification.getNewStringValue());
				}
			}
		}
	}

	/**
	 * The event is not read, so the expires listener calls this with null to push the current
	 * combo values. While the expires box is unchecked, edits never reach the model.
	 */
	public void modifyText(ModifyEvent event) {
		if (((useExpires_ != null) && (!useExpires_.getSelection()))) {
			return;
		}
		if (syncTextAndModel()) {
			CommandModifyText cmd =
				new CommandModifyText(
					null,
					null,
					addTimestamp_,
					feature_,
							expires(),
							nillable_);
			// The resource is marked modified before the command runs, so the editor shows it as
			// dirty even if the command fails.
			editModel_.getRootModelResource().setModified(true);
			editModel_.getCommandStack().execute(cmd);
		}
	}

	/**
	 * Sends null for feature_ with the nillable flag forced to true, regardless of nillable_. The
	 * event argument is ignored.
	 */
	public void removeExpires(ModifyEvent event) {
			CommandModifyText cmd =
				new CommandModifyText(
					null,
					null,
					addTimestamp_,
					feature_,
					null,
					true);
			editModel_.getRootModelResource().setModified(true);
			editModel_.getCommandStack().execute(cmd);
	}
	/**
	 * This method is invoked when the add timestamp check box changed to
	 * checked.
	 */
	private void createTimeStamp() {
		// The parent must be resolved before the factory result is used. addParent is only asked
		// when no parent is known, and the element is only created once a parent exists.
		WscommonextFactory wscommonextFactory =
			WscommonextFactory.eINSTANCE.getWscommonextPackage().getWscommonextFactory();
		AddTimestamp addTimestamp = null;

		if (parent_ == null) {
			parent_ = displaySection_.addParent();
		}
		if (parent_ != null) {
			addTimestamp = wscommonextFactory.createAddTimestamp();
		}
		EReference eRef = null;
		// Each of the four supported parent types exposes its own AddTimestamp containment
		// reference, taken from the wsext or wscext package. The reference must match the parent's
		// class for the add command to place the element.
		if (parent_ instanceof SecurityRequestConsumerServiceConfig) {
			WsextFactory wsextFactory = WsextFactory.eINSTANCE;
			eRef =
				wsextFactory
					.getWsextPackage()
					.getSecurityRequestConsumerServiceConfig_AddTimestamp();
		} else if (parent_ instanceof SecurityResponseGeneratorServiceConfig) {
			WsextFactory wsextFactory = WsextFactory.eINSTANCE;
			eRef =
				wsextFactory
					.getWsextPackage()
					.getSecurityResponseGeneratorServiceConfig_AddTimestamp();
		} else if (parent_ instanceof SecurityRequestGeneratorServiceConfig) {
			WscextFactory wscextFactory = WscextFactory.eINSTANCE;
			eRef =
				wscextFactory
					.getWscextPackage()
					.getSecurityRequestGeneratorServiceConfig_AddTimestamp();
		} else if (parent_ instanceof SecurityResponseConsumerServiceConfig) {
			WscextFactory wscextFactory = WscextFactory.eINSTANCE;
			eRef =
				wscextFactory
					.getWscextPackage()
					.getSecurityResponseConsumerServiceConfig_AddTimestamp();
		}
		editModel_.getRootModelResource().setModified(true);
		CommandAddElement cmd =
			new CommandAddElement(
				null,
				null,
				parent_,
				eRef,
				addTimestamp);
		editModel_.getCommandStack().execute(cmd);
		// Adapting after the command runs registers this adapter on the new element, loads its
		// value into the combos and checks the add box. The section is then pointed at the same
		// element.
		addTimestamp_ = addTimestamp;
		adapt(addTimestamp_);
		addCheckBox_.setSelection(true);
		displaySection_.propertySectionAdapt(addTimestamp);

	}
	/**
	 * This method is invoked when the add timestamp check box changed to
	 * unchecked.
	 */
	private void removeTimeStamp() {
		// The combos are reset to a zero duration while addTimestamp_ is still set, before the
		// element is removed.
		setText("P0Y0M0DT0H0M0.0S");
		WscommonextFactory.eINSTANCE.getWscommonextPackage().getWscommonextFactory();
		EReference eRef = null;
			// The same four-way parent dispatch as in createTimeStamp selects the reference to
			// remove the element from.
			if (parent_ instanceof SecurityRequestConsumerServiceConfig) {
				WsextFactory wsextFactory = WsextFactory.eINSTANCE;
				eRef = wsextFactory.getWsextPackage().getSecurityRequestConsumerServiceConfig_AddTimestamp();
			} else if (parent_ instanceof SecurityResponseGeneratorServiceConfig) {
				WsextFactory wsextFactory = WsextFactory.eINSTANCE;
				eRef = wsextFactory.getWsextPackage().getSecurityResponseGeneratorServiceConfig_AddTimestamp();
			} else if (parent_ instanceof SecurityRequestGeneratorServiceConfig) {
				WscextFactory wscextFactory = WscextFactory.eINSTANCE;
				eRef = wscextFactory.getWscextPackage().getSecurityRequestGeneratorServiceConfig_AddTimestamp();
			} else if (parent_ instanceof SecurityResponseConsumerServiceConfig) {
				WscextFactory wscextFactory = WscextFactory.eINSTANCE;
				eRef = wscextFactory.getWscextPackage().getSecurityResponseConsumerServiceConfig_AddTimestamp();
			}
		editModel_.getRootModelResource().setModified(true);
		CommandRemoveElement cmd =
			new CommandRemoveElement(
				null,
				null,
				parent_,
				addTimestamp_,
				eRef);
		editModel_.getCommandStack().execute(cmd);
		// Clearing the field means the add listener will create a fresh element on the next check.
		// adaptModel(null) tells the section that no element is bound.
		addTimestamp_ = null;
		displaySection_.adaptModel(null);
	}
	/**
	 * Concatenates the combo texts between fixed designators without checking them. For example,
	 * the values 1, 2, 3, 4, 5, 6 and 7 give P1Y2M3DT4H5M6.7S. Empty combos still yield a
	 * non-empty string of designators only.
	 */
	public String expires() {
		StringBuffer result = new StringBuffer();
		result.append("P");
		result.append(year_.getText());
		result.append("Y");
		result.append(month_.getText());
		result.append("M");
		result.append(day_.getText());
		result.append("DT");
		result.append(hour_.getText());
		result.append("H");
		result.append(minute_.getText());
		result.append("M");
		result.append(second_.getText());
		result.append(".");
		result.append(msecond_.getText());
		result.append("S");
		return result.toString();
	}

	/**
	 * Moves this adapter from the previous element to the new one, so notifications come from only
	 * one element at a time. A non-null argument must be an AddTimestamp, or the cast throws
	 * ClassCastException. The expires box is checked exactly when the feature holds a value, and
	 * null disables editing in the section.
	 */
	public void adapt(EObject eObject) {
		if (addTimestamp_ != null) {
			addTimestamp_.eAdapters().remove(this);
		}
			
		addTimestamp_ = (AddTimestamp) eObject;
		if (addTimestamp_ != null) {
			addTimestamp_.eAdapters().add(this);
			setText((String) addTimestamp_.eGet(feature_));

			if (!useExpires_.isDisposed()) {
				useExpires_.setSelection(((addTimestamp_.eGet(feature_))!= null));
			}
			if (!addCheckBox_.isDisposed())
 {
				addCheckBox_.setSelection(true);
			}
			displaySection_.setEnabledToModify(true);
		} else
			displaySection_.setEnabledToModify(false);
	}

	/**
	 * The feature is replaced first, so the adapt call that follows reads and displays the new
	 * feature.
	 */
	public void adapt(EObject eObject, EStructuralFeature feature) {
		feature_ = feature;

		adapt(eObject);
	}

	public void dispose() {
		// eObject_ is set only to null in the constructor, so the adapter on addTimestamp_ is
		// detached separately.
		if (eObject_ != null) {
			eObject_.eAdapters().remove(this);
		}
		if (addTimestamp_ != null) {
			addTimestamp_.eAdapters().remove(this);
		}
		// Each widget is checked for null and disposal, because dispose may run after the SWT
		// controls are gone.
		if (year_ != null) {
			if (!year_.isDisposed()) {
					year_.removeModifyListener(this);
			}
		}
		if (month_ != null) {
			if (!month_.isDisposed())
 {
				month_.removeModifyListener(this);
			}
		}
		if (day_ != null) {
			if (!day_.isDisposed())
 {
				day_.removeModifyListener(this);
			}
		}
		if (hour_ != null) {
			if (!hour_.isDisposed())
 {
				hour_.removeModifyListener(this);
			}
		}
		if (minute_ != null) {
			if (!minute_.isDisposed())
 {
				minute_.removeModifyListener(this);
			}
		}
		if (second_ != null) {
			if (!second_.isDisposed())
 {
				second_.removeModifyListener(this);
			}
		}
		if (msecond_ != null) {
			if (!msecond_.isDisposed())
 {
				msecond_.removeModifyListener(this);
			}
		}
		if (addCheckBox_ != null && !addCheckBox_.isDisposed())
 {
			addCheckBox_.removeSelectionListener(checkBoxListener);
		}

		if (useExpires_ != null && !useExpires_.isDisposed())
 {
			useExpires_.removeSelectionListener(expiresListener);
		}
	}

	/**
	 * Checks if the text and model has different value.
	 * 
	 * @return true if the combos and the model value differ
	 */
	private boolean syncTextAndModel() {
		// Returns false when no element is bound, so both modifyText and notifyChanged do nothing
		// in that state.
		if (addTimestamp_ != null) {
			String currentValue = (String) addTimestamp_.eGet(feature_);
			String newValue = expires();
			/**
			 * If the model has a value, they differ when it is not equal to
			 * the text; otherwise they differ when the text is filled.
			 */
			if ((currentValue != null) && (currentValue.length() > 0)) {
				return !currentValue.equals(newValue);
			} else if ((newValue != null) && (newValue.length() > 0)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Set text
	 * 
	 * @param value
	 */
	public void setText(String value) {
		// Locates each designator by its first occurrence, except MM, which takes the last M so
		// the minute is found after T. For P1Y2M3DT4H5M6.7S the positions are P=0, Y=2, M=4, D=6,
		// T=7, H=9, MM=11, dot=13 and S=15, giving 1, 2, 3, 4, 5, 6 and 7.
		if (value != null) {
			int P = value.indexOf("P");
			int Y = value.indexOf("Y");
			int M = value.indexOf("M");
			int D = value.indexOf("D");
			int T = value.indexOf("T");
			int H = value.indexOf("H");
			int MM = value.lastIndexOf("M");
			int dot = value.indexOf(".");
			int S = value.indexOf("S");

			if (!year_.isDisposed()) {
				// Y must sit beyond index 1, so that at least one digit follows P.
				if (Y > 1) {
					year_.setText(value.substring(1, Y));
				}
			}
			if (!month_.isDisposed()) {
				if (M > 0) {
					// The month is taken after Y only when Y precedes M and M precedes T, which
					// keeps a minute M from being read as a month.
					if (Y > 0 && Y < M && T > M) {
						if (M > Y + 1) {
							month_.setText(value.substring(Y + 1, M));
						}
					} else if (P > -1 && T > M) {
						if (M > P + 1) {
							month_.setText(value.substring(P + 1, M));
						}
					}
				}
			}
			if (!day_.isDisposed()) {
				if (D > 0) {
					if (M > 0 && D > M) {
						if (D > M + 1) {
							day_.setText(value.substring(M + 1, D));
						}
					} else if (Y > 0 && D > Y) {
						if (D > Y + 1) {
							day_.setText(value.substring(Y + 1, D));
						}
					} else if (P > -1 && D > P) {
						day_.setText(value.substring(P + 1, D));
					}
				}
			}
			if (!hour_.isDisposed()) {
				if (H > 0) {
					// Starts at D + 2 to skip both D and the T that follows it. In the example
					// this gives substring(8, 9), which is 4.
					if (D > 0 && T > D) {
						if (H > D + 2) {
							hour_.setText(value.substring(D + 2, H));
						}
					} else if (T > 0) {
						if (H > T + 1) {
							hour_.setText(value.substring(T + 1, H));
						}
					}
				}
			}
			if (!minute_.isDisposed()) {
				if (MM > 0) {
					if (H > 0) {
						if (MM > H + 1) {
							minute_.setText(value.substring(H + 1, MM));
						}
					} else if (T > 0) {
						if (MM > T + 1) {
							minute_.setText(value.substring(T + 1, MM));
						}
					}
				}
			}
			if (!second_.isDisposed()) {
				if (dot > 0) {
					// Seconds run from the last M to the dot when a minute is present. Otherwise
					// they run from H, and if H is also absent they run from T.
					if (MM > 0 && MM > T) {
						if (dot > MM + 1) {
							second_.setText(value.substring(MM + 1, dot));
						}
					} else if (H > 0) {
						if (dot > H + 1) {
							second_.setText(value.substring(H + 1, dot));
						}
					} else if (T > 0) {
						if (dot > T + 1) {
							second_.setText(value.substring(T + 1, dot));
						}
					}
				}
			}
			if (!msecond_.isDisposed()) {
				// With a dot, the digits between the dot and S go to msecond_. Without one, the
				// other branches write into second_.
				if (S > 0) {
					if (dot > 0) {
						if (dot > 0 && S > dot + 1) {
							msecond_.setText(value.substring(dot + 1, S));
						}
					} else if (MM > 0 && MM > T) {
						if (S > MM + 1) {
							second_.setText(value.substring(MM + 1, S));
						}
					} else if (H > 0) {
						if (S > H + 1) {
							second_.setText(value.substring(H + 1, S));
						}
					} else if (T > 0) {
						if (S > T + 1) {
							second_.setText(value.substring(T + 1, S));
						}
					}
				}
			}
		}
	}
	/**
	 * @param parent
	 */
	public void setParent(EObject parent) {
		// Lets the section supply a parent created elsewhere, so that createTimeStamp does not ask
		// for another one.
		parent_	 = parent;	
	}	
	class AddTimeSteampCheckBoxListener implements SelectionListener {
		public void widgetDefaultSelected(SelectionEvent e) {
		}

		/**
		 * Acts only when the box state and the element disagree. Unchecking removes an existing
		 * element, and checking creates one only if none exists, so repeated events make no
		 * duplicates.
		 */
		public void widgetSelected(SelectionEvent e) {

				if ((!addCheckBox_.getSelection())
					&& (addTimestamp_ != null)) {
					removeTimeStamp();
					displaySection_.setEnabledToModify(false);
				} else if (addCheckBox_.getSelection() && (addTimestamp_ == null)){
				createTimeStamp();
			}
		}
	}
	class ExpiresCheckBoxListener implements SelectionListener {
		public void widgetDefaultSelected(SelectionEvent e) {
		}

		public void widgetSelected(SelectionEvent e) {

			// Unchecking clears the model value and resets the combos to zero. Checking writes the
			// current combos through modifyText, which now passes its guard because the box is
			// selected. Both branches need a bound element.
			if ((!useExpires_.getSelection())
			&& (addTimestamp_ != null)) {
				removeExpires(null);
				setText("P0Y0M0DT0H0M0.0S");
				displaySection_.setTimestampComboToModify(false);
			} else if (useExpires_.getSelection() && (addTimestamp_ != null)){
				modifyText(null);
				displaySection_.setTimestampComboToModify(true);
			}
			}
		}
	}
