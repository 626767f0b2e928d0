package com.lc.ibps.base.core.util;

/**
 * 汉字拼音（引擎为 pinyin4j）。
 */
public class PinyinUtil {

	/**
	 * 各字拼音的首字母，非汉字原样保留，如 "北京a" 得 "bja"。
	 */
	public static String getPinYinHeadChar(String str) {
		// The empty separator joins the letters with nothing between them.
		return cn.hutool.extra.pinyin.PinyinUtil.getFirstLetter(str, "");
	}
}
