// Stand-in for the vendor editor framework's EditModelListener (not available): told when an edit
// model's command stack changes or the model is saved, so an editor can update its dirty state.
package com.ibm.etools.webservice.atk.ui.model;

public interface EditModelListener {

	void editModelChanged(EditModel editModel);
}
