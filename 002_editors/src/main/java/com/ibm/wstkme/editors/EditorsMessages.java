/*
 * Resolves localized strings from the editors resource bundle, which is loaded once when the class
 * initializes; the two-argument form also fills the pattern's placeholders using MessageFormat.
 */
package com.ibm.wstkme.editors;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class EditorsMessages {

  private static final String BUNDLE_NAME = "com.ibm.wstkme.editors.editors"; //$NON-NLS-1$

  private static final ResourceBundle RESOURCE_BUNDLE =
    ResourceBundle.getBundle(BUNDLE_NAME);

  private EditorsMessages() {
  }
  
  public static String getString(String key) {
	try {
      return RESOURCE_BUNDLE.getString(key);
	} catch (MissingResourceException e) {
      // A missing key becomes visible text instead of an exception: key "title" yields "!title!".
      return '!' + key + '!';
	}
  }

  public static String getString(String key, Object[] arguments){
	String value = "";
	try{
		value = RESOURCE_BUNDLE.getString(key);
		return MessageFormat.format(value,arguments);
	}catch(MissingResourceException e){
		return '!' + key + '!';
	}
  }
}
