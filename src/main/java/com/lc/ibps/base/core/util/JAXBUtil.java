/*
 * Unmarshals XML from a stream or a string into the given class, wrapping JAXBException in
 * BaseException.
 */
package com.lc.ibps.base.core.util;

import java.io.InputStream;
import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import com.lc.ibps.base.core.exception.BaseException;

/**
 * JAXB 反序列化。
 */
public class JAXBUtil {

	public static Object unmarshall(InputStream is, Class<?> cls) {
		try {
			// A fresh JAXBContext bound to cls alone is built on every call.
			return JAXBContext.newInstance(cls).createUnmarshaller().unmarshal(is);
		} catch (JAXBException e) {
			throw new BaseException(e);
		}
	}

	public static Object unmarshall(String xml, Class<?> cls) {
		try {
			return JAXBContext.newInstance(cls).createUnmarshaller().unmarshal(new StringReader(xml));
		} catch (JAXBException e) {
			throw new BaseException(e);
		}
	}
}
