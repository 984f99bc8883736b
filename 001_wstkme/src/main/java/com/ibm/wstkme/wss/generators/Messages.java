/*
 * Looks up localized text in one resource bundle, loaded once when the class initializes,
 * optionally filling placeholders through MessageFormat.
 */
package com.ibm.wstkme.wss.generators;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "com.ibm.wstkme.wss.generators.wss_generator"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key yields the key wrapped in exclamation marks, e.g. "X" gives "!X!",
			// instead of throwing.
			return '!' + key + '!';
		}
	}
	
	public static String getString(String key, Object[] args) {
		String result = ""; //$NON-NLS-1$
		try {
			result = MessageFormat.format(RESOURCE_BUNDLE.getString(key), args);
			return result;
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
		
	}
}
