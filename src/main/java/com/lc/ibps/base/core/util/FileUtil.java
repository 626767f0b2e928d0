/*
 * Resolves paths against a web root, reads classpath text with an on-disk override, reads whole
 * streams and copies files, turning I/O failures into BaseException.
 */
package com.lc.ibps.base.core.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.springframework.core.io.ClassPathResource;

import com.lc.ibps.base.core.exception.BaseException;

/**
 * 文件读写。
 */
public class FileUtil {

	/**
	 * 程序的根目录（工作目录），可由设置 app.web-root 改为别处。
	 */
	public static String getWebRootPath() {
		return AppUtil.getProperty("app.web-root", new File("").getAbsolutePath());
	}

	/**
	 * 读类路径上的文件；根目录下 WEB-INF/classes 中（程序写回的）同名文件优先。
	 */
	public static String readByClassPath(String path) {
		// e.g. path "conf/a.xml" under root "/app" checks "/app/WEB-INF/classes/conf/a.xml" first.
		File written = new File(getWebRootPath() + File.separator + "WEB-INF" + File.separator + "classes", path);
		// Either stream is closed by try-with-resources; a missing classpath entry throws
		// IOException, hence BaseException.
		try (InputStream is = written.isFile() ? Files.newInputStream(written.toPath()) : new ClassPathResource(path).getInputStream()) {
			return new String(is.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new BaseException(e);
		}
	}

	/**
	 * 以 charset 读出流的全部文字，close 为真时读后关闭流。
	 */
	public static String readFile(InputStream is, String charset, boolean close) {
		try {
			return new String(is.readAllBytes(), charset);
		} catch (IOException e) {
			throw new BaseException(e);
		} finally {
			// Runs even when reading fails, and close errors are swallowed so they cannot replace
			// the read result or exception.
			if (close) {
				try {
					is.close();
				} catch (IOException ignore) {
				}
			}
		}
	}

	public static void copyFile(String from, String to) {
		try {
			File target = new File(to);
			// Missing target directories are created first; an existing target is overwritten.
			if (target.getParentFile() != null) {
				target.getParentFile().mkdirs();
			}
			Files.copy(new File(from).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new BaseException(e);
		}
	}
}
