/*
 * Looks up UI strings in the messages resource bundle, which is loaded once when the class
 * initialises.
 */
package com.sytalin.update.ui.internal;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle("com.sytalin.update.ui.internal.messages");

	private Messages() {
		// nothing
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A key missing from the bundle does not throw: for example, Foo.Bar comes back as
			// !Foo.Bar!.
			return '!' + key + '!';
		}
	}

}
