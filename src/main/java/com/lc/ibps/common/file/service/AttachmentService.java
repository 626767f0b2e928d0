/*
 * Reads attachments kept by the upload component. Each file id is resolved to its file information
 * through the upload service chosen by the strategy selector; the bytes are then read from the
 * reported file path, or the ids and file names are gathered into a JSON list.
 */
package com.lc.ibps.common.file.service;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

import com.lc.ibps.api.base.file.FileInfo;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.components.upload.UploadStrategySelector;
import com.lc.ibps.components.upload.service.IUploadService;

/**
 * 附件：上传服务存下的文件。
 */
@Service
public class AttachmentService {

	@Resource
	private UploadStrategySelector uploadStrategySelector;

	/**
	 * An id with no stored file raises BaseException, so a single bad id fails the whole call.
	 */
	private FileInfo getFile(String fileId) {
		IUploadService uploadService = uploadStrategySelector.getIUploadService(true);
		FileInfo fileInfo = uploadService.getFile(fileId);
		if (fileInfo == null) {
			throw new BaseException("附件不存在：" + fileId);
		}
		return fileInfo;
	}

	public byte[] getBytes(String fileId) throws Exception {
		// Reads the whole file into memory from the path the upload service reports; an I/O
		// failure is thrown to the caller.
		return Files.readAllBytes(Path.of(getFile(fileId).getFilePath()));
	}

	/**
	 * 逗号隔开的各附件的 id 与文件名：[{"id":"…","fileName":"…"}]。
	 */
	public String getFileNameJson(String fileIds) {
		List<Map<String, String>> files = new ArrayList<>();
		// Null or blank input skips the loop, so an empty list is serialized.
		if (StringUtil.isNotBlank(fileIds)) {
			// Ids are not trimmed: "a, b" looks up "a" and " b", leading space included.
			for (String fileId : fileIds.split(",")) {
				// Map.of rejects null values, so a file with no name throws NullPointerException.
				files.add(Map.of("id", fileId, "fileName", getFile(fileId).getFileName()));
			}
		}
		return JacksonUtil.toJsonString(files);
	}
}
