package com.lc.ibps.common.desktop.util;

import java.io.File;

/**
 * 桌面资源的位置。
 */
public class DesktopUtil {

	/**
	 * desktop.xml 与 templates 所在的类路径目录，以分隔符结尾。
	 */
	public static String getDesktopTemplatePath() {
		// File.separator depends on the platform, giving desktop/ on Unix and desktop\ on Windows.
		return "desktop" + File.separator;
	}
}
