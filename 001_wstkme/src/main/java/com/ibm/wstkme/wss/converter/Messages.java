package com.ibm.wstkme.wss.converter;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {

  private static final String BUNDLE_NAME = "com.ibm.wstkme.wss.converter.messages"; //$NON-NLS-1$

  /**
   * Loaded once when the class is initialised; a missing bundle makes class loading fail.
   */
  private static final ResourceBundle RESOURCE_BUNDLE =
    ResourceBundle.getBundle(BUNDLE_NAME);

  private Messages() {
  }

  public static String getString(String key) {
    try {
      return RESOURCE_BUNDLE.getString(key);
    } catch (MissingResourceException e) {
      // A missing key is shown as "!key!" instead of throwing, e.g. "!Foo.bar!".
      return '!' + key + '!';
    }
  }

  /**
   * Get and format message string.
   * @param key Message key.
   * @param args An array of objects each of which is to be substituted in a suitable order in this pattern.
   * @return The String which formatted using the specified pattern.
   */
  public static String getString(String key, Object[] args) {
    String message = "";

    try {
      // Placeholders such as {0} are replaced from args in order.
      message = MessageFormat.format(RESOURCE_BUNDLE.getString(key), args);
    } catch (MissingResourceException e) {
      return '!' + key + '!';
    }

    return message;
  }
}
