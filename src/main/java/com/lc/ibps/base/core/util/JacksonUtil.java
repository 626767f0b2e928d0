/*
 * One shared Jackson mapper serves all methods: writing and typed reads throw BaseException on bad
 * JSON, while the isJson checks parse to a tree and answer false instead. Blank input makes the
 * readers return null.
 */
package com.lc.ibps.base.core.util;

import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lc.ibps.base.core.exception.BaseException;

/**
 * JSON 读写。
 */
public class JacksonUtil {

	/**
	 * Unknown fields are ignored, so DTOs may declare fewer properties than the JSON has;
	 * getMapper exposes this instance, so changes to it affect every caller.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	public static ObjectMapper getMapper() {
		return MAPPER;
	}

	public static String toJsonString(Object obj) {
		try {
			return MAPPER.writeValueAsString(obj);
		} catch (JsonProcessingException e) {
			throw new BaseException(e);
		}
	}

	public static <T> T getDTO(String json, Class<T> cls) {
		if (BeanUtils.isEmpty(json)) {
			return null;
		}
		try {
			return MAPPER.readValue(json, cls);
		} catch (JsonProcessingException e) {
			throw new BaseException(e);
		}
	}

	public static <T> List<T> getDTOList(String json, Class<T> cls) {
		if (BeanUtils.isEmpty(json)) {
			return null;
		}
		try {
			// The List<cls> type makes elements cls instances rather than maps.
			return MAPPER.readValue(json, MAPPER.getTypeFactory().constructCollectionType(List.class, cls));
		} catch (JsonProcessingException e) {
			throw new BaseException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public static Map<String, Object> toMap(String json) {
		// A JSON array here fails the read and throws BaseException.
		return getDTO(json, Map.class);
	}

	private static JsonNode read(String json) {
		if (BeanUtils.isEmpty(json)) {
			return null;
		}
		try {
			return MAPPER.readTree(json);
		} catch (JsonProcessingException e) {
			// Parse errors yield null so the checks answer false.
			return null;
		}
	}

	public static boolean isJsonArray(String json) {
		JsonNode node = read(json);
		return node != null && node.isArray();
	}

	public static boolean isJsonObject(String json) {
		JsonNode node = read(json);
		return node != null && node.isObject();
	}

	public static boolean isNotJsonObject(String json) {
		return !isJsonObject(json);
	}

	public static boolean isNotEmpty(String json) {
		return BeanUtils.isNotEmpty(json);
	}
}
