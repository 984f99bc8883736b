/*
 * Looks up localized strings for the wizard pages from a resource bundle loaded once at class
 * initialization; a missing key comes back wrapped in exclamation marks, such as
 * "!SignaturePage.Yes!", instead of throwing.
 */
package com.ibm.wstkme.wss.wizards.pages;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This is the Messages class for the WS-Security wizard pages.
 */
public class Messages {
	private static final String BUNDLE_NAME = "com.ibm.wstkme.wss.wizards.pages.messages";

	private static final ResourceBundle RESOURCE_BUNDLE =
		ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}

	/**
	 * Fills the bundle text's placeholders from arguments through MessageFormat; only a missing
	 * key is caught here.
	 */
	public static String getString(String key, Object[] arguments) {
		String result = "";

		try {
			result =
				java.text.MessageFormat.format(
					RESOURCE_BUNDLE.getString(key),
					arguments);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}

		return result;
	}

}
