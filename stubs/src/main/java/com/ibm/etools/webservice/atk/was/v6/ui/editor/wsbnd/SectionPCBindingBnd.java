// Stand-in for the vendor editor framework's SectionPCBindingBnd (not available): the table of the
// port component bindings of one web service description binding. With hyperlinks on, opening a row
// (double click) is reported to the hyperlink listeners.
package com.ibm.etools.webservice.atk.was.v6.ui.editor.wsbnd;

import com.ibm.etools.webservice.atk.ui.editor.IHyperLinkListener;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;
import com.ibm.etools.webservice.atk.ui.editor.common.SectionTableViewer;
import com.ibm.etools.webservice.atk.ui.model.EditModel;
import com.ibm.etools.webservice.wsbnd.WsbndPackage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.widgets.Composite;

public class SectionPCBindingBnd extends SectionTableViewer {

	private List<IHyperLinkListener> hyperLinkListeners_;

	public SectionPCBindingBnd(Composite parent, int style, String title, String description, SectionEditableControlInitializer initializer) {
		super(parent, style, title, description, initializer);
	}

	public void addHyperLinkListener(IHyperLinkListener listener) {
		if (hyperLinkListeners_ == null)
			hyperLinkListeners_ = new ArrayList<IHyperLinkListener>();
		hyperLinkListeners_.add(listener);
	}

	public void setEditModel(EditModel editModel, EObject parent, EStructuralFeature feature) {
		setEditModel(editModel, parent, WsbndPackage.eINSTANCE.getPCBinding(), feature);
	}

	@Override
	protected void handleHyperLink(Object object) {
		if (hyperLinkListeners_ != null && object != null)
			for (IHyperLinkListener listener : hyperLinkListeners_)
				listener.jumpToHyperLink(object);
	}
}
