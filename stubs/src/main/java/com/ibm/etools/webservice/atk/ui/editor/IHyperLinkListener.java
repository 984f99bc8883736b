// Stand-in for the vendor editor framework's IHyperLinkListener (not available): told when a row of a
// section that uses hyperlinks is opened.
package com.ibm.etools.webservice.atk.ui.editor;

public interface IHyperLinkListener {

	void jumpToHyperLink(Object object);
}
