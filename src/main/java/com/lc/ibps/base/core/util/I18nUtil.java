/*
 * Loads one bundle for the JVM default locale when the class initialises.
 */
package com.lc.ibps.base.core.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * 读 i18n/messages 资源包中的提示文字，参数按 {0}、{1} 填入。
 */
public class I18nUtil {

	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("i18n/messages");

	public static String getMessage(String key, Object... args) {
		String text = BUNDLE.containsKey(key) ? BUNDLE.getString(key) : key;
		// Without args the text is returned raw, so MessageFormat quoting never applies; unknown
		// keys come back as the key.
		return args.length == 0 ? text : MessageFormat.format(text, args);
	}
}
