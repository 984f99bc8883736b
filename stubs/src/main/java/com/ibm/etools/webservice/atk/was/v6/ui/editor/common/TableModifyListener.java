// Stand-in for the vendor editor framework's TableModifyListener (not available): the listener that
// the own editable tables tell about cell edits and removed rows.
package com.ibm.etools.webservice.atk.was.v6.ui.editor.common;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.widgets.Text;

public interface TableModifyListener {

	/** A cell of the table is being edited in the given text control. */
	void tableCellSelected(Text text, int row, int column);

	/** A row was removed; features are the table's column features. */
	void tableItemRemoved(Object removedObject, EStructuralFeature[] features);
}
