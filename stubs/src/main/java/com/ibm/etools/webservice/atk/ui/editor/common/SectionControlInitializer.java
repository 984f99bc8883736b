// Stand-in for the vendor editor framework's SectionControlInitializer (not available): how a
// section is built: collapsible or not, and whether a table section gets default providers.
package com.ibm.etools.webservice.atk.ui.editor.common;

public class SectionControlInitializer extends FormControlInitializer {

	private boolean shouldCreateDefaultContentProvider;
	private boolean shouldCreateDefaultLabelProvider;
	private boolean hasSeparator;
	private boolean collapsable;

	public void setShouldCreateDefaultContentProvider(boolean value) {
		shouldCreateDefaultContentProvider = value;
	}

	public boolean getShouldCreateDefaultContentProvider() {
		return shouldCreateDefaultContentProvider;
	}

	public void setShouldCreateDefaultLabelProvider(boolean value) {
		shouldCreateDefaultLabelProvider = value;
	}

	public boolean getShouldCreateDefaultLabelProvider() {
		return shouldCreateDefaultLabelProvider;
	}

	public void setHasSeparator(boolean value) {
		hasSeparator = value;
	}

	public boolean getHasSeparator() {
		return hasSeparator;
	}

	public void setCollapsable(boolean value) {
		collapsable = value;
	}

	public boolean getCollapsable() {
		return collapsable;
	}
}
