/*
 * Integration tests for dictionary items, imported as XML into the category whose key is
 * `CAT_DIC`. `dicCategory` finds or creates that category through `CatTest.category`, and
 * `importDict` builds a type with items r (child r1), g and any extra items, then returns the
 * stored type. The tests cover merge-versus-cover import, per-type key uniqueness, tree ordering,
 * label building, the dictionary cache, cascading deletes and resolving the owner account.
 */
package com.lc.ibps.common.cat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

import com.lc.ibps.api.common.cat.constants.CategoryConstants;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.common.cat.domain.Category;
import com.lc.ibps.common.cat.domain.Dictionary;
import com.lc.ibps.common.cat.domain.Type;
import com.lc.ibps.common.cat.helper.DictionaryBuilder;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.model.DictionaryVo;
import com.lc.ibps.common.cat.repository.CategoryRepository;
import com.lc.ibps.common.cat.repository.DictionaryRepository;
import com.lc.ibps.common.cat.repository.TypeRepository;
import com.lc.ibps.common.cat.utils.DictCacheUtil;
import com.lc.ibps.common.vo.DictionaryTransfer2LabelVo;
import com.lc.ibps.common.vo.DictionaryTransferVo;
import com.lc.ibps.org.party.domain.DefaultPartyUser;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;

@SpringBootTest
class DictionaryTest {

	private static final String DIC = CategoryConstants.CAT_DIC.key();

	@Resource
	private Dictionary dictionary;
	@Resource
	private Type type;
	@Resource
	private Category category;
	@Resource
	private DictionaryRepository dictionaryRepository;
	@Resource
	private TypeRepository typeRepository;
	@Resource
	private CategoryRepository categoryRepository;
	@Resource
	private DefaultPartyUser defaultPartyUser;

	/**
	 * Synchronized on the test instance, so two calls cannot both find the category missing and
	 * both try to create it. The second create would be refused because the key is taken.
	 */
	private synchronized CategoryPo dicCategory() {
		CategoryPo cat = categoryRepository.getByCateKey(DIC);
		return cat != null ? cat : CatTest.category(category, DIC);
	}

	/**
	 * `red` is the name of item r, `extra` is appended as further `<dict>` elements after g,
	 * `owner` is the raw owner attribute, and `cover` is passed through to `importDict`. The inner
	 * `<typeDict>` names the category by key, while the target category id is passed separately.
	 */
	private TypePo importDict(String typeKey, String owner, String red, String extra, boolean cover) throws Exception {
		String xml = "<typeDict><typeDict categoryKey=\"" + DIC + "\" typeKey=\"" + typeKey + "\" name=\"Color\" struType=\"1\" sn=\"1\" owner=\"" + owner + "\">"
				+ "<dict key=\"r\" name=\"" + red + "\" sn=\"1\"><dict key=\"r1\" name=\"Dark\" sn=\"1\"/></dict>"
				+ "<dict key=\"g\" name=\"Green\" sn=\"2\"/>" + extra + "</typeDict></typeDict>";
		dictionary.importDict(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), dicCategory().getId(), cover);
		return typeRepository.getByCategoryKeyAndTypeKey(DIC, typeKey);
	}

	private String name(TypePo t, String key) {
		return dictionaryRepository.getByTypeIdKey(t.getId(), key).getName();
	}

	@Test
	void importDictWithAndWithoutCoverAndUniqueKeyPerType() throws Exception {
		String k = "c" + CatTest.uniqueKey();
		TypePo t = importDict(k, "0", "Red", "", false);
		assertEquals(dicCategory().getId(), t.getParentId());
		// A dictionary type hangs directly under the category, and its path is `categoryId.typeId`
		// with no trailing dot. Nested `<dict>` elements take the enclosing item as parent, and
		// top items take the type.
		assertEquals(dicCategory().getId() + "." + t.getId(), t.getPath());
		assertEquals("0", t.getOwnerId());
		DictionaryPo r = dictionaryRepository.getByTypeIdKey(t.getId(), "r");
		assertEquals(t.getId(), r.getParentId());
		assertEquals(r.getId(), dictionaryRepository.getByTypeIdKey(t.getId(), "r1").getParentId());

		// Without cover, an existing item keeps its name (r stays Red) while new keys such as b
		// are still added. With cover, names are overwritten and the type keeps its id.
		importDict(k, "0", "Rouge", "<dict key=\"b\" name=\"Blue\" sn=\"3\"/>", false);
		assertEquals("Red", name(t, "r"));
		assertEquals("Blue", name(t, "b"));
		importDict(k, "0", "Rouge", "", true);
		assertEquals("Rouge", name(t, "r"));
		assertEquals(t.getId(), typeRepository.getByCategoryKeyAndTypeKey(DIC, k).getId());

		DictionaryPo dup = new DictionaryPo();
		dup.setTypeId(t.getId());
		dup.setParentId(t.getId());
		dup.setKey("g");
		dup.setSn(5);
		// Keys are unique per type: g already exists in t, so `create` fails. In another type, g2
		// is accepted, and an update renaming it to that type's own g fails.
		assertThrows(BaseException.class, () -> dictionary.create(dup));
		dup.setTypeId(importDict(k + "x", "0", "Red", "", false).getId());
		dup.setKey("g2");
		dictionary.create(dup);
		dup.setKey("g");
		assertThrows(BaseException.class, () -> dictionary.update(dup));
	}

	@Test
	void treeLabelsCacheAndCascades() throws Exception {
		String k = "c" + CatTest.uniqueKey();
		TypePo t = importDict(k, "0", "Red", "", false);
		// Items come back depth-first (r, r1, g) with level 0 for top items. Only r has a child,
		// so it alone is not a leaf.
		List<DictionaryVo> tree = dictionaryRepository.getByTypeId(t.getId(), true);
		assertEquals(Arrays.asList("r", "r1", "g"), tree.stream().map(DictionaryVo::getKey).collect(Collectors.toList()));
		assertEquals(Arrays.asList(0, 1, 0), tree.stream().map(DictionaryVo::getLevel).collect(Collectors.toList()));
		assertEquals(Arrays.asList(false, true, true), tree.stream().map(DictionaryVo::isLeaf).collect(Collectors.toList()));
		// A second call returns the very same list instance, so the tree is served from a cache.
		assertSame(tree, dictionaryRepository.getByTypeId(t.getId(), true));

		DictionaryTransferVo path = new DictionaryTransferVo();
		path.setDictionaryKey(k);
		path.setDictionaryValue("r1");
		path.setDisplayMode("path");
		path.setDisplaySplit("/");
		DictionaryTransferVo plain = new DictionaryTransferVo();
		plain.setDictionaryKey(k);
		plain.setDictionaryValue("r1");
		// In path mode the ancestor names are joined with the split, giving Red/Dark for r1.
		// Without a display mode only the item's own name is used.
		DictionaryBuilder.setPathName(Arrays.asList(path, plain));
		assertEquals("Red/Dark", path.getDictionaryName());
		assertEquals("Dark", plain.getDictionaryName());

		Map<String, Map<String, String>> options = new HashMap<>();
		// Option keys are `typeKey:mode[:split]`, and each inner key is a comma-separated list of
		// item keys whose value is filled with the labels. Unknown keys are dropped: "g,zz,r"
		// becomes "Green,Red".
		options.put(k + ":path:/", new HashMap<>(Map.of("r,r1", "")));
		options.put(k + ":name", new HashMap<>(Map.of("g,zz,r", "")));
		DictionaryTransfer2LabelVo labels = new DictionaryTransfer2LabelVo();
		labels.setOptions(options);
		DictionaryBuilder.setPathName(labels);
		assertEquals("Red,Red/Dark", options.get(k + ":path:/").get("r,r1"));
		assertEquals("Green,Red", options.get(k + ":name").get("g,zz,r"));
		// Building labels leaves the cached tree's own names unchanged.
		assertEquals("Red", tree.get(0).getName());

		DictCacheUtil.cleanCache();
		assertEquals(3, DictCacheUtil.getDictCache(k).size());
		// An import does not refresh the dictionary cache, so the new type's items appear only
		// after `cleanCache`.
		importDict(k + "y", "0", "Red", "", false);
		assertTrue(DictCacheUtil.getDictCache(k + "y").isEmpty());
		DictCacheUtil.cleanCache();
		assertEquals(3, DictCacheUtil.getDictCache(k + "y").size());

		// Deleting r also deletes its child r1, leaving only g.
		dictionary.delCascadeById(dictionaryRepository.getByTypeIdKey(t.getId(), "r").getId());
		assertNull(dictionaryRepository.getByTypeIdKey(t.getId(), "r1"));
		assertEquals(Arrays.asList("g"), dictionaryRepository.getByTypeId(t.getId(), true).stream().map(DictionaryVo::getKey).collect(Collectors.toList()));

		// Deleting the type removes all of its items as well.
		type.delCascadeById(t.getId());
		assertNull(typeRepository.get(t.getId()));
		assertTrue(dictionaryRepository.findByTypeId(t.getId()).isEmpty());
		assertFalse(dictionaryRepository.getByTypeId(t.getId(), true).stream().anyMatch(d -> "g".equals(d.getKey())));
	}

	@Test
	void importDictResolvesOwnerAccount() throws Exception {
		String k = "c" + CatTest.uniqueKey();
		DefaultPartyUserPo user = new DefaultPartyUserPo();
		user.setAccount("acc" + k);
		user.setPassword("p");
		defaultPartyUser.create(user);
		// The owner attribute is looked up as an account and replaced by that user's id. An
		// account with no user is stored as the text given.
		assertEquals(user.getId(), importDict(k, "acc" + k, "Red", "", false).getOwnerId());
		assertEquals("nobody" + k, importDict(k + "n", "nobody" + k, "Red", "", false).getOwnerId());
	}
}
