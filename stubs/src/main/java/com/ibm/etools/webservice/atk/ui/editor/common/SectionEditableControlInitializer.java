// Stand-in for the vendor editor framework's SectionEditableControlInitializer (not available): the
// buttons and table look of a table section. Add and remove buttons are there unless turned off.
package com.ibm.etools.webservice.atk.ui.editor.common;

public class SectionEditableControlInitializer extends SectionControlInitializer {

	private boolean buttonsOnRight;
	private boolean hasAddButton = true;
	private boolean hasEditButton = true;
	private boolean hasRemoveButton = true;
	private boolean hasBorderOnTable = true;
	private boolean useHyperLinks;

	public void setButtonsOnRight(boolean value) {
		buttonsOnRight = value;
	}

	public boolean getButtonsOnRight() {
		return buttonsOnRight;
	}

	public void setHasAddButton(boolean value) {
		hasAddButton = value;
	}

	public boolean getHasAddButton() {
		return hasAddButton;
	}

	public void setHasEditButton(boolean value) {
		hasEditButton = value;
	}

	public boolean getHasEditButton() {
		return hasEditButton;
	}

	public void setHasRemoveButton(boolean value) {
		hasRemoveButton = value;
	}

	public boolean getHasRemoveButton() {
		return hasRemoveButton;
	}

	public void setHasBorderOnTable(boolean value) {
		hasBorderOnTable = value;
	}

	public boolean getHasBorderOnTable() {
		return hasBorderOnTable;
	}

	public void setUseHyperLinks(boolean value) {
		useHyperLinks = value;
	}

	public boolean getUseHyperLinks() {
		return useHyperLinks;
	}
}
