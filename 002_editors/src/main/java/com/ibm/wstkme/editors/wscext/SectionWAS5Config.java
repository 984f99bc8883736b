package com.ibm.wstkme.editors.wscext;

import com.ibm.etools.webservice.atk.ui.editor.common.SectionControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionModelAbstract;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wscext.ClientServiceConfig;
import com.ibm.etools.webservice.wscext.PortQnameBinding;
import com.ibm.wstkme.editors.EditorsMessages;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Section with one checkbox, bound to a ClientServiceConfig through AdapterWAS5Config.
 */
public class SectionWAS5Config extends SectionModelAbstract
{

	private Button was5CheckBox_;
	private AdapterWAS5Config was5Adapter_;

	/**
	 * SectionWAS5Config constructor comment.
	 * 
	 * @param parent
	 *            org.eclipse.swt.widgets.Composite
	 * @param style
	 *            int
	 * @param title
	 *            java.lang.String
	 * @param desc
	 *            java.lang.String
	 * @param sci
	 *            SectionControlInitializer
	 */
	
	public SectionWAS5Config(Composite parent, int style, String title, String desc,
			SectionControlInitializer sci)
	{
		super(parent, style, title, desc, sci);
	}

	protected Composite createCollapsableClient(Composite sectionComposite)
	{

		Composite sectionCompositeNew = wf.createComposite(sectionComposite);
		GridLayout gridlayout = new GridLayout();
		gridlayout.numColumns = 1;
		sectionCompositeNew.setLayout(gridlayout);
		sectionCompositeNew.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		was5CheckBox_ = wf.createButton(sectionCompositeNew, EditorsMessages
				.getString("%LABEL_WAS5_SERVER"), SWT.CHECK); //$NON-NLS-1$
		was5CheckBox_.setToolTipText(EditorsMessages
				.getString("%TOOLTIP_WAS5_SERVER")); //$NON-NLS-1$

		wf.paintBordersFor(sectionCompositeNew);
		return sectionCompositeNew;
	}

	/**
	 * Dispose the resources used by the section.
	 */
	public void dispose()
	{
		super.dispose();

		// Null checks allow disposal before the client area is created or before setEditModel is
		// called.
		if (was5CheckBox_ != null)
		{
			was5CheckBox_.dispose();
		}
		if (was5Adapter_ != null)
		{
			was5Adapter_.dispose();
		}
	}

	/**
	 * Refresh the components so that the content is in corresponding with the
	 * specified EObject
	 * 
	 * @param object
	 *            EObject
	 */

	public void adaptModel(EObject object)
	{
		// Throws a NullPointerException if setEditModel has not yet created the adapter.
		was5Adapter_.adapt(object);
		// The section is disabled while no object is shown.
		setEnabled(object != null);
	}

	/**
	 * Refresh the components in the section so that the content in editable
	 * components are in corresponding with the specified EObject
	 * 
	 * @param editModel
	 *            EditModel the edit model used to edit the object
	 * @param object
	 *            EObject
	 */
	public void setEditModel(EditModel editModel, EObject object)
	{
		super.setEditModel(editModel);
		ClientServiceConfig clientServiceConfig = null;
		// if object is an PortQnameBinding, we can get ClientServiceConfig from the object
		// otherwise null
		if (object instanceof PortQnameBinding)
		{
			clientServiceConfig = ((PortQnameBinding) object)
					.getClientServiceConfig();
		}

		// A new adapter is created on every call and the old one is not disposed here. If the
		// object is not a PortQnameBinding, the adapter receives a null config.
		was5Adapter_ = new AdapterWAS5Config(editModel, clientServiceConfig,
				was5CheckBox_, true);
		setEnabled(object != null);
	}
}
