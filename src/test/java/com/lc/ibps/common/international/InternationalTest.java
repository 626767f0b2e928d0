/*
 * Spring Boot tests for internationalisation. saveMultiple takes a dotted code, creates one
 * resource node per prefix, linked by parent id with a depth and an id path, and stores one
 * content row per language. Saving again updates rows rather than adding them. deleteByCascade
 * refuses a node that has children and removes a leaf together with its contents. The last test
 * covers language create, update, paging and delete, and what the repository cache returns. The vo
 * helper builds the request from language/content pairs, and contentsOf reads content rows by
 * exact code.
 */
package com.lc.ibps.common.international;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.db.mybatis.domain.DefaultPage;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.common.international.domain.InternationalContent;
import com.lc.ibps.common.international.domain.InternationalLang;
import com.lc.ibps.common.international.domain.InternationalRes;
import com.lc.ibps.common.international.persistence.dao.InternationalResQueryDao;
import com.lc.ibps.common.international.persistence.entity.InternationalContentPo;
import com.lc.ibps.common.international.persistence.entity.InternationalLangPo;
import com.lc.ibps.common.international.persistence.entity.InternationalResPo;
import com.lc.ibps.common.international.repository.InternationalContentRepository;
import com.lc.ibps.common.international.repository.InternationalLangRepository;
import com.lc.ibps.common.vo.AddInternationalContentDetailVo;
import com.lc.ibps.common.vo.AddInternationalContentVo;

@SpringBootTest
class InternationalTest {

	@Resource
	private InternationalContent internationalContent;
	@Resource
	private InternationalRes internationalRes;
	@Resource
	private InternationalLang internationalLang;
	@Resource
	private InternationalResQueryDao internationalResQueryDao;
	@Resource
	private InternationalContentRepository internationalContentRepository;
	@Resource
	private InternationalLangRepository internationalLangRepository;

	/**
	 * langContents is read in pairs of language and content. The length is halved, so an odd last
	 * element is ignored. Example: ("a.b.c", "zh-CN", "你好", "en", "Hello") gives two details:
	 * zh-CN/你好 and en/Hello.
	 */
	private static AddInternationalContentVo vo(String code, String... langContents) {
		AddInternationalContentVo vo = new AddInternationalContentVo();
		vo.setCode(code);
		AddInternationalContentDetailVo[] details = new AddInternationalContentDetailVo[langContents.length / 2];
		for (int i = 0; i < details.length; i++) {
			details[i] = new AddInternationalContentDetailVo();
			details[i].setLang(langContents[2 * i]);
			details[i].setContent(langContents[2 * i + 1]);
		}
		vo.setContents(Arrays.asList(details));
		return vo;
	}

	/**
	 * Returns every content row whose CODE_ equals the code, unpaged.
	 */
	private List<InternationalContentPo> contentsOf(String code) {
		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.setPage(null);
		filter.addFilterWithRealValue("CODE_", code, code, QueryOP.EQUAL);
		return internationalContentRepository.query(filter);
	}

	@Test
	void saveMultipleCreatesResourceChainAndUpdatesOnRepeat() {
		// The code "a.b.c" is expected to create the resources "a", "a.b" and "a.b.c".
		internationalContent.saveMultiple(vo("a.b.c", "zh-CN", "你好", "en", "Hello"));

		InternationalResPo a = internationalResQueryDao.getByCode("a");
		InternationalResPo ab = internationalResQueryDao.getByCode("a.b");
		InternationalResPo abc = internationalResQueryDao.getByCode("a.b.c");
		// A top-level resource has parent id "0".
		assertEquals("0", a.getParentId());
		assertEquals(a.getId(), ab.getParentId());
		assertEquals(Long.valueOf(3), abc.getDepth());
		// The path joins the ids of the chain from root to leaf with dots, and the depth counts
		// the segments, 3 here.
		assertEquals(a.getId() + "." + ab.getId() + "." + abc.getId(), abc.getPath());
		assertEquals(2, contentsOf("a.b.c").size());

		// Saving only "en" again leaves two rows: the en row now holds "Hi" and the zh-CN row is
		// kept. The leaf keeps its id, so no node is recreated.
		internationalContent.saveMultiple(vo("a.b.c", "en", "Hi"));
		List<InternationalContentPo> contents = contentsOf("a.b.c");
		assertEquals(2, contents.size());
		assertTrue(contents.stream().anyMatch(c -> "en".equals(c.getLang()) && "Hi".equals(c.getContent())));
		assertEquals(abc.getId(), internationalResQueryDao.getByCode("a.b.c").getId());
	}

	@Test
	void saveMultipleRefusesEmptyCode() {
		// An empty code is refused with a BaseException whose state is the code-empty error.
		BaseException e = assertThrows(BaseException.class, () -> internationalContent.saveMultiple(vo("", "en", "x")));
		assertEquals(StateEnum.ERROR_INTERNATIONAL_CODE_EMPTY.getCode(), e.getState());
	}

	@Test
	void deleteByCascadeRemovesLeafAndRefusesParent() {
		internationalContent.saveMultiple(vo("d.e", "en", "leaf"));
		InternationalResPo d = internationalResQueryDao.getByCode("d");
		InternationalResPo de = internationalResQueryDao.getByCode("d.e");

		// "d" has the child "d.e", so deleting it throws and the node stays.
		assertThrows(BaseException.class, () -> internationalRes.deleteByCascade(new String[] { d.getId() }));
		assertNotNull(internationalResQueryDao.getByCode("d"));

		// Deleting the leaf also removes its content rows.
		internationalRes.deleteByCascade(new String[] { de.getId() });
		assertNull(internationalResQueryDao.getByCode("d.e"));
		assertTrue(contentsOf("d.e").isEmpty());
	}

	@Test
	void languageCrudWithPagingAndCacheEviction() {
		InternationalLangPo lang = new InternationalLangPo();
		lang.setCode("fr");
		lang.setName("French");
		internationalLang.save(lang);
		// save with no id assigns one on the object passed in.
		assertNotNull(lang.getId());
		// read once so the row sits in the cache, then update: the next read sees the change
		assertEquals("French", internationalLangRepository.get(lang.getId()).getName());
		// a caller changing what it got does not change the cached row
		internationalLangRepository.get(lang.getId()).setName("changed");
		assertEquals("French", internationalLangRepository.get(lang.getId()).getName());

		// An object carrying an existing id makes save update that row.
		InternationalLangPo changed = new InternationalLangPo();
		changed.setId(lang.getId());
		changed.setCode("fr");
		changed.setName("Français");
		internationalLang.save(changed);
		assertEquals("Français", internationalLangRepository.get(lang.getId()).getName());

		// The caller-chosen id "fixed-id" has no row yet, and save is expected to insert the row
		// under that id.
		InternationalLangPo other = new InternationalLangPo();
		other.setId("fixed-id");
		other.setCode("de");
		other.setName("German");
		internationalLang.save(other);
		assertNotNull(internationalLangRepository.get("fixed-id"));

		DefaultQueryFilter filter = new DefaultQueryFilter();
		// Page 1 of size 1 returns one row, while the total count includes both saved languages,
		// so it is at least 2.
		filter.setPage(new DefaultPage(1, 1));
		List<InternationalLangPo> page = internationalLangRepository.query(filter);
		assertEquals(1, page.size());
		// A paged query returns a PageList, which carries the total count.
		assertTrue(((PageList<InternationalLangPo>) page).getPageResult().getTotalCount() >= 2);

		internationalLang.delete(lang.getId());
		internationalLang.delete("fixed-id");
		// After delete, get returns null, so the cache does not keep serving deleted rows.
		assertNull(internationalLangRepository.get(lang.getId()));
		assertNull(internationalLangRepository.get("fixed-id"));
	}
}
