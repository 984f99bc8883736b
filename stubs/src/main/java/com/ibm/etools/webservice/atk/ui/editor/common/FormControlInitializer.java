// Stand-in for the vendor editor framework's FormControlInitializer (not available): the common base
// of the settings that pages and sections are built with.
package com.ibm.etools.webservice.atk.ui.editor.common;

public class FormControlInitializer {
}
