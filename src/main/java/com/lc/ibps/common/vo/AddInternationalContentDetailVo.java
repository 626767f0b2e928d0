/*
 * Holds one language code and its text, through plain getters and setters.
 */
package com.lc.ibps.common.vo;

/**
 * 一种语言的国际化内容。
 */
public class AddInternationalContentDetailVo {

	/**
	 * Language key that the content below belongs to.
	 */
	private String lang;
	private String content;

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
