/*
 * Plain bean for one piece of translated text, tying a resource id and a language to its content,
 * with no behaviour beyond getters and setters.
 */
package com.lc.ibps.common.international.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 国际化内容：一个资源在一种语言下的文字。
 */
public class InternationalContentPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * Id of the owning InternationalResPo; InternationalContentDao deletes content rows by this
	 * value.
	 */
	protected String resId;
	protected String name;
	protected String code;
	/**
	 * Together with resId, this is what a lookup for one resource in one language is meant to
	 * distinguish.
	 */
	protected String lang;
	protected String content;

	public String getResId() {
		return resId;
	}

	public void setResId(String resId) {
		this.resId = resId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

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
