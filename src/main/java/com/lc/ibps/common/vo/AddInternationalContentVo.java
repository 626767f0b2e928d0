/*
 * Groups the per-language entries of one internationalisation code; each entry is an
 * AddInternationalContentDetailVo.
 */
package com.lc.ibps.common.vo;

import java.util.List;

/**
 * 一个国际化编码（如 a.b.c）在各语言下的内容。
 */
public class AddInternationalContentVo {

	private String code;
	/**
	 * One entry per language; the setter stores the given list itself.
	 */
	private List<AddInternationalContentDetailVo> contents;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public List<AddInternationalContentDetailVo> getContents() {
		return contents;
	}

	public void setContents(List<AddInternationalContentDetailVo> contents) {
		this.contents = contents;
	}
}
