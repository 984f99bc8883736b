// Stand-in for the vendor editor framework's ATKWASUIPlugin (not available): only its message lookup
// is used; the texts come from atkwasui.properties beside this class.
package com.ibm.etools.webservice.atk.was.v6.ui.plugin;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ATKWASUIPlugin {

	private static final String BUNDLE_NAME = "com.ibm.etools.webservice.atk.was.v6.ui.plugin.atkwasui"; //$NON-NLS-1$

	private static ResourceBundle bundle;

	private ATKWASUIPlugin() {
	}

	/**
	 * Returns the text for a key written "%KEY". A key that is not "%"-prefixed, or is unknown, comes
	 * back as it was given.
	 */
	public static String getMessage(String key) {
		if (key == null || !key.startsWith("%")) //$NON-NLS-1$
			return key;
		try {
			return getBundle().getString(key.substring(1));
		} catch (MissingResourceException e) {
			return key;
		}
	}

	private static synchronized ResourceBundle getBundle() {
		if (bundle == null)
			bundle = ResourceBundle.getBundle(BUNDLE_NAME, java.util.Locale.getDefault(), ATKWASUIPlugin.class.getClassLoader());
		return bundle;
	}
}
