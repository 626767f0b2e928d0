/*
 * Attachment for sending: the file name shown to the recipient and a stream that MailUtil.send
 * reads fully into memory.
 */
package com.lc.ibps.components.mail.model;

import java.io.InputStream;

/**
 * 邮件附件：文件名与内容。
 */
public class MailAttachment {

	private String fileName;
	/**
	 * Consumed when the message is built.
	 */
	private InputStream inputStream;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public InputStream getInputStream() {
		return inputStream;
	}

	public void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}
}
