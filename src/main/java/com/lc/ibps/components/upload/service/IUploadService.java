package com.lc.ibps.components.upload.service;

import java.io.InputStream;
import java.util.Map;

import com.lc.ibps.api.base.file.FileInfo;

/**
 * 文件上传与取回。
 */
public interface IUploadService {

	/**
	 * 存下流的内容（读完后关闭），文件名为参数 originalFilename。
	 */
	FileInfo uploadFile(InputStream inputStream, Map<String, Object> params) throws Exception;

	/**
	 * 已存的文件，没有时为 null。
	 */
	FileInfo getFile(String fileId);
}
