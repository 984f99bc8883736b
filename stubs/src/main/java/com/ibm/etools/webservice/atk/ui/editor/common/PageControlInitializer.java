// Stand-in for the vendor editor framework's PageControlInitializer (not available): how an editor
// page is laid out. The stand-in page always scrolls; it has two columns when the page is split.
package com.ibm.etools.webservice.atk.ui.editor.common;

public class PageControlInitializer extends FormControlInitializer {

	private boolean isHome;
	private boolean showAlert;
	private boolean shouldSplitPage = true;
	private boolean isScrollPage = true;
	private boolean isScrollRight;

	public void setIsHome(boolean isHome) {
		this.isHome = isHome;
	}

	public boolean isHome() {
		return isHome;
	}

	public void setShowAlert(boolean showAlert) {
		this.showAlert = showAlert;
	}

	public boolean getShowAlert() {
		return showAlert;
	}

	public void setShouldSplitPage(boolean shouldSplitPage) {
		this.shouldSplitPage = shouldSplitPage;
	}

	public boolean getShouldSplitPage() {
		return shouldSplitPage;
	}

	public void setIsScrollPage(boolean isScrollPage) {
		this.isScrollPage = isScrollPage;
	}

	public boolean isScrollPage() {
		return isScrollPage;
	}

	public void setIsScrollRight(boolean isScrollRight) {
		this.isScrollRight = isScrollRight;
	}

	public boolean isScrollRight() {
		return isScrollRight;
	}
}
