// Stand-in for the vendor editor framework's IAbstractMultiPageEditor (not available): the type by
// which page containers receive the multi-page editor they build a page for.
package com.ibm.etools.webservice.atk.ui.editor;

public interface IAbstractMultiPageEditor {
}
