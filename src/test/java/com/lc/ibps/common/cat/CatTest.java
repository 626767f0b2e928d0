/*
 * Integration tests, run in a full Spring Boot context, for areas, categories and types, covering
 * key changes, cascading deletes, caches, ordering and XML import. Each test builds its own rows
 * from a random key suffix, so reruns and other tests do not clash with rows already stored. The
 * helpers write through the domain beans and return the saved PO, and the assertions read back
 * through the repositories. The static helpers `uniqueKey` and `category` are reused by
 * `DictionaryTest`.
 */
package com.lc.ibps.common.cat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.common.bootstrap.CategoryCacheLoadingInitialzation;
import com.lc.ibps.base.framework.utils.J2CacheUtil;
import com.lc.ibps.common.cat.domain.Area;
import com.lc.ibps.common.cat.domain.Category;
import com.lc.ibps.common.cat.domain.Type;
import com.lc.ibps.common.cat.helper.AreaBuilder;
import com.lc.ibps.common.cat.helper.TypeBuilder;
import com.lc.ibps.common.cat.persistence.entity.AreaPo;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.model.TypeVo;
import com.lc.ibps.common.cat.repository.AreaRepository;
import com.lc.ibps.common.cat.repository.CategoryRepository;
import com.lc.ibps.common.cat.repository.TypeRepository;
import com.lc.ibps.common.cat.utils.AreaCacheUtil;

@SpringBootTest
class CatTest {

	/**
	 * Serial numbers for `category`: the counter starts at a random multiple of 100 and goes up by
	 * one per call. Example: Math.random() = 0.123456789 gives (int) 123456.789 = 123456, and
	 * times 100 gives 12345600, so the first category gets sn 12345601. The start stays below
	 * 100,000,000, far from int overflow. Categories refuse an sn that is already taken, so the
	 * random start keeps one run's numbers apart from earlier runs.
	 */
	private static final AtomicInteger SN = new AtomicInteger((int) (Math.random() * 1_000_000) * 100);

	@Resource
	private Area area;
	@Resource
	private Category category;
	@Resource
	private Type type;
	@Resource
	private AreaRepository areaRepository;
	@Resource
	private CategoryRepository categoryRepository;
	@Resource
	private TypeRepository typeRepository;
	@Resource
	private CategoryCacheLoadingInitialzation categoryCacheLoading;

	/**
	 * Takes the first 8 hex digits of a random UUID; callers add a letter prefix so several keys
	 * can share one suffix.
	 */
	static String uniqueKey() {
		return UUID.randomUUID().toString().substring(0, 8);
	}

	/**
	 * The parent is given by key, not id, and `"0"` marks a top-level area. The tests then read
	 * `po.getId()`, so they rely on `save` filling in the id.
	 */
	private AreaPo area(String key, String name, String parentKey) {
		AreaPo po = new AreaPo();
		po.setKey(key);
		po.setName(name);
		po.setParentId(parentKey);
		po.setSn(1);
		area.save(po);
		return po;
	}

	/**
	 * Static and given the bean as an argument so that `DictionaryTest` can create categories
	 * through its own `Category` bean.
	 */
	static CategoryPo category(Category domain, String key) {
		CategoryPo po = new CategoryPo();
		po.setCategoryKey(key);
		po.setName("cat " + key);
		po.setSn(SN.incrementAndGet());
		po.setType("1");
		domain.save(po);
		return po;
	}

	/**
	 * The name doubles as the type key. The type is read back by category key and type key so that
	 * the returned PO carries the id, path, depth and leaf flag as stored.
	 */
	private TypePo saveType(TypeVo vo, String name) {
		vo.setName(name);
		vo.setTypeKey(name);
		type.saveType(vo);
		return typeRepository.getByCategoryKeyAndTypeKey(vo.getCategoryKey(), name);
	}

	@Test
	void areaKeyChangeRepointsChildrenAndDeleteRemovesSubtree() {
		String k = uniqueKey();
		AreaPo top = area("t" + k, "上级", "0");
		AreaPo child = area("c" + k, "下级", "t" + k);
		AreaPo grand = area("g" + k, "末级", "c" + k);
		assertEquals("t" + k, areaRepository.get(child.getId()).getParentId());

		AreaPo changed = new AreaPo();
		changed.setId(top.getId());
		changed.setKey("n" + k);
		changed.setName("上级");
		changed.setParentId("0");
		area.save(changed);
		// Changing the top area's key rewrites the `parentId` of its direct child to the new key.
		assertEquals("n" + k, areaRepository.get(child.getId()).getParentId());
		// Set before the reads that must reflect storage. It is cleared in the finally block, so
		// the setting cannot outlast this test even when an assertion fails.
		areaRepository.setSkipCache();
		try {
			// The grandchild still points at the child's unchanged key; only areas pointing at the
			// renamed key move.
			assertEquals("c" + k, areaRepository.get(grand.getId()).getParentId());

			// Deleting the top area removes the whole subtree, all three levels.
			area.delete(top.getId());
			assertNull(areaRepository.get(top.getId()));
			assertNull(areaRepository.get(child.getId()));
			assertNull(areaRepository.get(grand.getId()));

			// a batch with a parent and its child: the child is gone with the parent's subtree
			AreaPo parent = area("p" + k, "上级", "0");
			AreaPo leaf = area("l" + k, "下级", "p" + k);
			// The leaf is already gone with its parent's subtree when its own id comes up, and the
			// batch still completes.
			area.deleteByIds(parent.getId(), leaf.getId());
			assertNull(areaRepository.get(parent.getId()));
			assertNull(areaRepository.get(leaf.getId()));
		} finally {
			areaRepository.removeSkipCache();
		}
	}

	@SuppressWarnings("unchecked")
	@Test
	void areaCacheCleansAndPickerGroupsTopLevelsByInitial() {
		String k = uniqueKey();
		area("bj" + k, "北京", "0");
		area("sh" + k, "上海", "0");
		area("hd" + k, "海淀", "bj" + k);
		area("zg" + k, "中关村", "hd" + k);
		// The cache is cleared before reading, so the list is rebuilt and includes the four areas
		// just saved.
		AreaCacheUtil.cleanCache();
		List<AreaPo> cached = AreaCacheUtil.getAreaCache();
		assertTrue(cached.stream().anyMatch(a -> ("zg" + k).equals(a.getKey())));

		area("tj" + k, "天津", "0");
		// Saving an area does not refresh the cache, so the new area shows up only after the next
		// `cleanCache`.
		assertFalse(AreaCacheUtil.getAreaCache().stream().anyMatch(a -> ("tj" + k).equals(a.getKey())));
		AreaCacheUtil.cleanCache();
		cached = AreaCacheUtil.getAreaCache();
		assertTrue(cached.stream().anyMatch(a -> ("tj" + k).equals(a.getKey())));

		// Top-level areas sit under key `"0"`, bucketed by the initial of their name: 北京 goes to
		// A-G, 上海 to L-S and 天津 to T-Z. Children are bucketed the same way under their parent's
		// key (海淀 to H-K). The lowest level, 海淀's children, is a flat key-to-name map.
		Map<String, Object> picker = AreaBuilder.buildPickerData(cached);
		Map<String, Object> top = (Map<String, Object>) picker.get("0");
		assertTrue(((List<Map<String, Object>>) top.get("A-G")).stream().anyMatch(m -> ("bj" + k).equals(m.get("code")) && "北京".equals(m.get("address"))));
		assertTrue(((List<Map<String, Object>>) top.get("L-S")).stream().anyMatch(m -> ("sh" + k).equals(m.get("code"))));
		assertTrue(((List<Map<String, Object>>) top.get("T-Z")).stream().anyMatch(m -> ("tj" + k).equals(m.get("code"))));
		Map<String, Object> second = (Map<String, Object>) picker.get("bj" + k);
		assertEquals("hd" + k, ((List<Map<String, Object>>) second.get("H-K")).get(0).get("code"));
		assertEquals(Map.of("zg" + k, "中关村"), picker.get("hd" + k));
	}

	@Test
	void categoryRefusesTakenKeyOrSnAndCascadeDeletesTypes() {
		String k = uniqueKey();
		CategoryPo cat = category(category, "k" + k);
		cat.setName("renamed");
		// Saving a PO that already has an id updates it, so the rename does not trip the key
		// check.
		category.save(cat);
		assertEquals("renamed", categoryRepository.getByCateKey("k" + k).getName());

		// A second category with the same key is refused with `ERROR_CAT_ALREADY_EXISTS`. A
		// different key with a taken sn is refused with `ERROR_CAT_SERIALNUM_ALREADY_EXISTS`.
		BaseException e = assertThrows(BaseException.class, () -> category(category, "k" + k));
		assertEquals(StateEnum.ERROR_CAT_ALREADY_EXISTS.getCode(), e.getState());
		CategoryPo sameSn = new CategoryPo();
		sameSn.setCategoryKey("o" + k);
		sameSn.setSn(cat.getSn());
		e = assertThrows(BaseException.class, () -> category.save(sameSn));
		assertEquals(StateEnum.ERROR_CAT_SERIALNUM_ALREADY_EXISTS.getCode(), e.getState());

		TypePo top = saveType(TypeBuilder.buildTypeVo(cat, null), "a" + k);
		TypePo sub = saveType(TypeBuilder.buildTypeVo(top, null), "b" + k);
		CategoryPo fixed = category(category, "f" + k);
		// A category whose flag is `FLAG_Y` survives `delCascadeByIds`, while the other category
		// in the same batch is removed along with its type tree.
		fixed.setFlag(CategoryPo.FLAG_Y);
		category.save(fixed);

		category.delCascadeByIds(new String[] { cat.getId(), fixed.getId() });
		assertNull(categoryRepository.get(cat.getId()));
		assertNull(typeRepository.get(top.getId()));
		assertNull(typeRepository.get(sub.getId()));
		assertNotNull(categoryRepository.get(fixed.getId()));
	}

	@Test
	void typeSaveSortAndCascadeDelete() {
		String k = uniqueKey();
		CategoryPo cat = category(category, "k" + k);
		TypePo top = saveType(TypeBuilder.buildTypeVo(cat, null), "t" + k);
		// The path is the category id, then each type id, each followed by a dot. Example:
		// category `c` and type `t` give `"c.t."`. Depth counts types only, so the first type has
		// depth 1 and starts as a leaf.
		assertEquals(cat.getId() + "." + top.getId() + ".", top.getPath());
		assertEquals(Integer.valueOf(1), top.getDepth());
		assertEquals("Y", top.getIsLeaf());

		TypePo c1 = saveType(TypeBuilder.buildTypeVo(top, null), "c1" + k);
		TypePo c2 = saveType(TypeBuilder.buildTypeVo(top, null), "c2" + k);
		TypePo g = saveType(TypeBuilder.buildTypeVo(c1, null), "g" + k);
		// Adding children turns the parent's leaf flag to `"N"`. The grandchild under c1 has depth
		// 3 and a path extended by c1's and its own id.
		assertEquals("N", typeRepository.get(top.getId()).getIsLeaf());
		assertEquals(Integer.valueOf(3), g.getDepth());
		assertEquals(top.getPath() + c1.getId() + "." + g.getId() + ".", g.getPath());

		TypeVo edit = new TypeVo();
		edit.setId(c2.getId());
		edit.setName("second");
		edit.setTypeKey(c2.getTypeKey());
		edit.setSn(9);
		// A VO that carries an id is updated in place, and `saveType` returns the update message
		// instead of creating a new type.
		assertEquals("更新分类成功", type.saveType(edit));
		assertEquals("second", typeRepository.get(c2.getId()).getName());

		// `sortSave` assigns sn by position in the array, starting at 1, so c2 becomes 1 and c1
		// becomes 2.
		type.sortSave(new String[] { c2.getId(), c1.getId() });
		assertEquals(Integer.valueOf(1), typeRepository.get(c2.getId()).getSn());
		assertEquals(Integer.valueOf(2), typeRepository.get(c1.getId()).getSn());

		// Deleting c1 also deletes its child g. top keeps `"N"` because c2 remains, and it turns
		// `"Y"` only after its last child is removed.
		type.delCascadeById(c1.getId());
		assertNull(typeRepository.get(c1.getId()));
		assertNull(typeRepository.get(g.getId()));
		assertEquals("N", typeRepository.get(top.getId()).getIsLeaf());
		type.delCascadeById(c2.getId());
		assertEquals("Y", typeRepository.get(top.getId()).getIsLeaf());
	}

	@Test
	void importXmlCreatesThenUpdatesByKey() throws Exception {
		String k = uniqueKey();
		CategoryPo cat = category(category, "k" + k);
		// `%1$s` is the key suffix and `%2$s` is the name of type `a`. The root has `isCate="0"`
		// and hangs directly under the category, and nested `<type>` elements become children of
		// the enclosing one.
		String xml = "<type name=\"Root\" typeKey=\"r%1$s\" isCate=\"0\"><type name=\"%2$s\" typeKey=\"a%1$s\"/>"
				+ "<type name=\"B\" typeKey=\"b%1$s\"><type name=\"B1\" typeKey=\"b1%1$s\"/></type></type>";
		type.importXml(new ByteArrayInputStream(String.format(xml, k, "A").getBytes(StandardCharsets.UTF_8)), cat.getId(), "u1");
		TypePo root = typeRepository.getByCategoryKeyAndTypeKey("k" + k, "r" + k);
		TypePo a = typeRepository.getByCategoryKeyAndTypeKey("k" + k, "a" + k);
		TypePo b1 = typeRepository.getByCategoryKeyAndTypeKey("k" + k, "b1" + k);
		assertEquals(cat.getId(), root.getParentId());
		assertEquals(root.getId(), a.getParentId());
		// The third argument of `importXml` is stored as `createBy`. b, the second child of the
		// root, gets sn 2, so sn follows sibling order.
		assertEquals("u1", a.getCreateBy());
		assertEquals(typeRepository.getByCategoryKeyAndTypeKey("k" + k, "b" + k).getId(), b1.getParentId());
		assertEquals(Integer.valueOf(2), typeRepository.getByCategoryKeyAndTypeKey("k" + k, "b" + k).getSn());

		// Importing the same keys again updates the existing types by key instead of adding rows:
		// there are still 4 types, and `a` keeps its id with the new name.
		type.importXml(new ByteArrayInputStream(String.format(xml, k, "A2").getBytes(StandardCharsets.UTF_8)), cat.getId(), "u1");
		assertEquals(4, typeRepository.findByCategoryKey("k" + k).size());
		assertEquals("A2", typeRepository.get(a.getId()).getName());
	}

	@SuppressWarnings("unchecked")
	@Test
	void categoryLoaderFillsRegion() {
		String k = uniqueKey();
		CategoryPo cat = category(category, "k" + k);
		// `initialize()` fills the `ibps.category` region under the keys `category`, `type` and
		// `dictionary`, and the category list includes the one just created.
		categoryCacheLoading.initialize();
		List<CategoryPo> rows = (List<CategoryPo>) J2CacheUtil.getChannel().get("ibps.category", "category").getValue();
		assertTrue(rows.stream().anyMatch(c -> cat.getId().equals(c.getId())));
		assertNotNull(J2CacheUtil.getChannel().get("ibps.category", "type").getValue());
		assertNotNull(J2CacheUtil.getChannel().get("ibps.category", "dictionary").getValue());
	}
}
