package com.lc.ibps.components.upload.service.impl;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.springframework.stereotype.Service;

import com.lc.ibps.api.base.file.FileInfo;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.FileUtil;
import com.lc.ibps.base.core.util.MapUtil;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.components.upload.service.IUploadService;

/**
 * 存于本地文件夹（设置 upload.root-path，默认为程序根目录下的 upload）：每个文件一个以其 id 为名的文件夹，内存原文件名的文件。
 */
@Service("localUploadService")
public class LocalUploadService implements IUploadService {

	private Path root() {
		// The property is read on every call, not cached.
		return Path.of(AppUtil.getProperty("upload.root-path", FileUtil.getWebRootPath() + File.separator + "upload"));
	}

	@Override
	public FileInfo uploadFile(InputStream inputStream, Map<String, Object> params) throws Exception {
		String name = MapUtil.getString(params, "originalFilename");
		String id = UniqueIdUtil.getId();
		// Each upload gets a new id directory, so files with the same original name do not
		// collide.
		Path file = root().resolve(id).resolve(name);
		Files.createDirectories(file.getParent());
		// The caller's stream is closed here, as the interface promises.
		try (InputStream in = inputStream) {
			Files.copy(in, file);
		}
		return new FileInfo(id, name, file.toString());
	}

	@Override
	public FileInfo getFile(String fileId) {
		// listFiles returns null when the id directory does not exist. Only the first file in the
		// directory is used.
		File[] files = root().resolve(fileId).toFile().listFiles();
		if (files == null || files.length == 0) {
			return null;
		}
		return new FileInfo(fileId, files[0].getName(), files[0].getPath());
	}
}
