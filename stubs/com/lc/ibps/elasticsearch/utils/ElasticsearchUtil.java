// Stand-in for the Elasticsearch client: indexes are kept in memory; documents are stored under
// their id attribute and can be read back and counted.
package com.lc.ibps.elasticsearch.utils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.repository.IRepository;

public class ElasticsearchUtil {

	/** 索引名 → (文档 id → 文档) */
	private static final Map<String, Map<String, Map<String, Object>>> INDEXES = new ConcurrentHashMap<>();

	/**
	 * 建仓库的索引（名为 repository.getElasticsearchIndex()），已有时不变。
	 */
	public static void createIndex(IRepository<?, ?, ?> repository, Class<?> poClass, String idAttribute,
			Map<String, String> fieldSetting) {
		index(repository.getElasticsearchIndex());
	}

	private static Map<String, Map<String, Object>> index(String index) {
		return INDEXES.computeIfAbsent(index, k -> new ConcurrentHashMap<>());
	}

	/**
	 * 写入一个文档（索引不存在时自动建立），同 id 的文档被替换。
	 */
	public static void writeToElasticsearch(String index, String type, String idAttribute, Object data,
			Map<String, String> fieldSetting) {
		Map<String, Object> doc = JacksonUtil.getMapper().convertValue(data, new TypeReference<Map<String, Object>>() {
		});
		index(index).put(String.valueOf(doc.get(idAttribute)), doc);
	}

	public static void writeDatasToElasticsearch(String index, String type, String idAttribute, List<?> datas,
			Map<String, String> fieldSetting) {
		for (Object data : datas) {
			writeToElasticsearch(index, type, idAttribute, data, fieldSetting);
		}
	}

	public static boolean existsIndex(String index) {
		return INDEXES.containsKey(index);
	}

	public static long count(String index) {
		Map<String, Map<String, Object>> docs = INDEXES.get(index);
		return docs == null ? 0 : docs.size();
	}

	public static Map<String, Object> get(String index, String id) {
		Map<String, Map<String, Object>> docs = INDEXES.get(index);
		return docs == null ? null : docs.get(id);
	}
}
