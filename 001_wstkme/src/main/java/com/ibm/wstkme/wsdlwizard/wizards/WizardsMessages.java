package com.ibm.wstkme.wsdlwizard.wizards;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class WizardsMessages {

	private static final String BUNDLE_NAME = "com.ibm.wstkme.wsdlwizard.wizards.wizards";

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private WizardsMessages() {
		// Do not instantiate
	}

	/**
	 * @param key key for msg to retrieve
	 * @return associated msg
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key yields the key wrapped in exclamation marks, such as "!Foo!", so the
			// gap shows in the UI instead of throwing.
			return '!' + key + '!';
		}
	}
	
	/**
	 * @param arguments to substitute into the message
	 * @param key key for msg to retrieve
	 * @return associated msg
	 */
	public static String getString(String key, Object[] arguments) {
		String msgText = "";
		try {
		    msgText = RESOURCE_BUNDLE.getString(key);
			// MessageFormat replaces placeholders like {0} with the arguments in order.
			return MessageFormat.format(msgText,arguments); //$NON-NLS-1$
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}

}
