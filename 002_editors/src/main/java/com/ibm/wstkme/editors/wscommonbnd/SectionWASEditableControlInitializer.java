package com.ibm.wstkme.editors.wscommonbnd;

import com.ibm.etools.webservice.atk.ui.editor.common.SectionEditableControlInitializer;

/**
 * Initializer of a table section that may hold a single element; see SectionTableViewerSingle.
 */
public class SectionWASEditableControlInitializer extends SectionEditableControlInitializer {
	// true: the section holds one element, switched on and off by an Enable/Disable button
	private boolean single_;

	/**
	 * false by default, so a section holds one element only when this is set.
	 */
	public void setSingle(boolean single) {
		single_ = single;
	}

	public boolean getSingle() {
		return single_;
	}

}
