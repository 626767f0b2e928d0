/*
 * Value holder for a stored file's id, original name and storage path, all set once by the
 * constructor; the class has getters only, so the fields cannot change after construction.
 */
package com.lc.ibps.api.base.file;

/**
 * 已存的文件：id、原文件名与存放的路径。
 */
public class FileInfo {

	private String id;
	private String fileName;
	private String filePath;

	public FileInfo(String id, String fileName, String filePath) {
		this.id = id;
		this.fileName = fileName;
		this.filePath = filePath;
	}

	public String getId() {
		return id;
	}

	public String getFileName() {
		return fileName;
	}

	public String getFilePath() {
		return filePath;
	}
}
