/*
 * Covers notices: INewsService saves, expires and removes NewsPo rows, INewsRightsService grants a
 * notice to organisations given as comma-separated ids, and the repositories list notices by
 * organisation, public flag and creating user. Organisations are saved through PartyEntity with
 * parent links, so a right granted to a parent also reaches its sub-organisation. Expiry is
 * checked both by calling updateStatus directly and by looking for the thread that runs it on a
 * schedule.
 */
package com.lc.ibps.common.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.common.system.domain.News;
import com.lc.ibps.common.system.persistence.entity.NewsPo;
import com.lc.ibps.common.system.repository.NewsRepository;
import com.lc.ibps.common.system.repository.NewsRightsRepository;
import com.lc.ibps.common.system.service.INewsRightsService;
import com.lc.ibps.common.system.service.INewsService;
import com.lc.ibps.org.party.domain.PartyEntity;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

/**
 * 公告，自动过期。
 */
@SpringBootTest
class NewsTest {

	@Resource
	private INewsService newsService;
	@Resource
	private NewsRepository newsRepository;
	@Resource
	private INewsRightsService newsRightsService;
	@Resource
	private NewsRightsRepository newsRightsRepository;
	@Resource
	private News news;
	@Resource
	private PartyEntity partyEntity;

	/**
	 * Saves an organisation under parentId, null for a top-level one, and returns the generated
	 * id.
	 */
	private String org(String parentId) {
		PartyEntityPo po = new PartyEntityPo();
		po.setName("org");
		po.setAlias("org" + UniqueIdUtil.getId());
		po.setPartyType(PartyType.ORG.getValue());
		po.setParentId(parentId);
		partyEntity.save(po);
		return po.getId();
	}

	/**
	 * Every notice is published; expiry is relative to now, so a negative value gives one already
	 * past its expiry time.
	 */
	private NewsPo news(String depId, String isPublic, long expiresInMs) {
		NewsPo po = new NewsPo();
		po.setTitle("t" + UniqueIdUtil.getId());
		po.setDepId(depId);
		po.setIsPublic(isPublic);
		po.setStatus("publish");
		po.setExpTime(new Date(System.currentTimeMillis() + expiresInMs));
		newsService.save(po);
		return po;
	}

	@Test
	void rightsForTwoOrgsReachSubOrgAndGoWithTheNews() {
		String parent = org(null);
		String sub = org(parent);
		String other = org(null);
		NewsPo both = news(null, "0", 3_600_000);
		// One call grants the notice to both organisations.
		newsRightsService.saveNewsRights(parent + "," + other, both.getId());
		NewsPo otherOnly = news(null, "0", 3_600_000);
		newsRightsService.saveNewsRights(other, otherOnly.getId());

		NewsPo subOnly = news(null, "0", 3_600_000);
		newsRightsService.saveNewsRights(sub, subOnly.getId());

		// The sub-organisation sees the notice granted to its parent plus its own, but not
		// otherOnly. findByDeptId with true also counts rows of sub-organisations, here 2 for the
		// parent against 1 without it.
		assertEquals(Set.of(both.getId(), subOnly.getId()), new HashSet<>(newsRightsService.getNewsIdList(sub)));
		assertEquals(both.getId(), newsRightsService.getNewsIdStr(parent));
		assertEquals(1, newsRightsRepository.findByDeptId(parent).size());
		assertEquals(2, newsRightsRepository.findByDeptId(parent, true).size());
		assertEquals(2, newsRightsService.getNewsIdList(other).size());
		assertTrue(newsRightsService.getNewsIdList("absent" + sub).isEmpty());

		// deleteNews also removes the notice's rights rows, leaving only otherOnly's row for the
		// other organisation.
		String rightsId = newsRightsRepository.findByNewsId(both.getId()).get(0).getId();
		news.deleteNews(both.getId());
		assertNull(newsService.get(both.getId()));
		assertTrue(newsRightsRepository.findByNewsId(both.getId()).isEmpty());
		assertNull(newsRightsRepository.get(rightsId));
		assertEquals(1, newsRightsRepository.findByDeptId(other).size());
	}

	@Test
	void updateStatusExpiresPastNewsAndJobIsScheduled() {
		NewsPo past = news("d" + UniqueIdUtil.getId(), "1", -60_000);
		NewsPo future = news(past.getDepId(), "1", 3_600_000);
		assertEquals("publish", newsService.get(past.getId()).getStatus());

		// updateStatus turns published notices whose expiry time has passed into expired and
		// leaves later ones published; the public listing then drops the expired one.
		newsService.updateStatus();
		assertEquals("expired", newsService.get(past.getId()).getStatus());
		assertEquals("publish", newsService.get(future.getId()).getStatus());
		List<String> publicIds = newsRepository.findByIdAndPublic(Collections.emptyMap(), null).stream().map(NewsPo::getId).toList();
		assertTrue(publicIds.contains(future.getId()) && !publicIds.contains(past.getId()));

		// A live thread whose name starts with auto-expire-news shows that expiry is scheduled.
		assertTrue(Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("auto-expire-news")));
	}

	@Test
	void listsByOrgPublicAndNotPublic() {
		String user = "u" + UniqueIdUtil.getId();
		// The current user is set while saving so the notices record it, then cleared.
		ContextUtil.setCurrentUserId(user);
		NewsPo open = news("d" + UniqueIdUtil.getId(), "1", 3_600_000);
		NewsPo closed = news(open.getDepId(), "0", 3_600_000);
		NewsPo other = news("d" + UniqueIdUtil.getId(), "0", 3_600_000);
		ContextUtil.setCurrentUserId(null);

		assertEquals(2, newsRepository.getListByOrg(open.getDepId()).size());
		// The listing returns public notices plus those whose ids appear in newsIds; the unknown
		// id x matches nothing.
		List<String> visible = newsRepository.findByIdAndPublic(Collections.singletonMap("newsIds", "x," + closed.getId()), null)
				.stream().map(NewsPo::getId).toList();
		assertTrue(visible.contains(open.getId()) && visible.contains(closed.getId()) && !visible.contains(other.getId()));
		List<NewsPo> notPublic = newsRepository.findNotPublicNewsOutOfUser(user);
		assertEquals(2, notPublic.size());

		newsService.remove(new String[] { closed.getId() });
		assertNull(newsService.get(closed.getId()));
	}
}
