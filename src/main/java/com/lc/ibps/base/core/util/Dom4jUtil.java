/*
 * Reads XML into a dom4j Document and writes XML text to a file, each wrapping its failure in
 * BaseException.
 */
package com.lc.ibps.base.core.util;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;

import com.lc.ibps.base.core.exception.BaseException;

/**
 * XML 读写。
 */
public class Dom4jUtil {

	public static Document loadXml(InputStream is) {
		try {
			return new SAXReader().read(is);
		} catch (DocumentException e) {
			throw new BaseException(e);
		}
	}

	/**
	 * 把 xml 文本写入文件，目录不存在时创建。
	 */
	public static void write(String xml, String fileName) {
		try {
			File file = new File(fileName);
			// A bare file name has no parent, so directory creation is skipped.
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			// Written as UTF-8, creating the file or replacing its content.
			Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			throw new BaseException(e);
		}
	}
}
