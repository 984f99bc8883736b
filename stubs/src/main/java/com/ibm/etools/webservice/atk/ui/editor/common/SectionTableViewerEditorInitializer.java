// Stand-in for the vendor editor framework's SectionTableViewerEditorInitializer (not available): the
// columns of a table whose rows are edited in place.
package com.ibm.etools.webservice.atk.ui.editor.common;

public class SectionTableViewerEditorInitializer extends SectionEditableControlInitializer {

	private boolean headerVisible = true;
	private boolean gridVisible = true;
	private String[] tableColumns = new String[0];
	private boolean useDialog;

	public void setHeaderVisible(boolean value) {
		headerVisible = value;
	}

	public boolean getHeaderVisible() {
		return headerVisible;
	}

	public void setGridVisible(boolean value) {
		gridVisible = value;
	}

	public boolean getGridVisible() {
		return gridVisible;
	}

	public void setTableColumns(String[] columns) {
		tableColumns = columns != null ? columns : new String[0];
	}

	public String[] getTableColumns() {
		return tableColumns;
	}

	/** False for every caller: rows are edited in the table, not in a dialog. */
	public void setUseDialog(boolean value) {
		useDialog = value;
	}

	public boolean getUseDialog() {
		return useDialog;
	}
}
