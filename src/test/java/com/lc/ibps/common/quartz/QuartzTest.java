/*
 * Exercises the scheduling module inside a Spring Boot context: JobDetail and Trigger write jobs
 * and triggers to the scheduler, the repositories read them back, and each run leaves a row in the
 * job log. Each test works in its own group built from UniqueIdUtil.getId(), so rows from other
 * tests or earlier runs never match its lookups. Jobs run on scheduler threads, not the test
 * thread, so results are checked by polling the log through awaitLogs and by the static RUNS queue
 * that RecordingJob fills.
 */
package com.lc.ibps.common.quartz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.ParseException;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.ObjectAlreadyExistsException;
import org.springframework.boot.test.context.SpringBootTest;

import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.db.mybatis.domain.DefaultPage;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.common.quartz.domain.JobDetail;
import com.lc.ibps.common.quartz.domain.Trigger;
import com.lc.ibps.common.quartz.persistence.entity.JobLogPo;
import com.lc.ibps.common.quartz.repository.JobDetailRepository;
import com.lc.ibps.common.quartz.repository.JobLogRepository;
import com.lc.ibps.common.quartz.repository.TriggerRepository;
import com.lc.ibps.common.quartz.vo.JobDetailVo;
import com.lc.ibps.common.quartz.vo.TriggerVo;

@SpringBootTest
class QuartzTest {

	/** A user's job: records the parameter "n" it is given. */
	public static class RecordingJob implements Job {
		/**
		 * Shared by every test and never cleared, so it gathers the runs of all tests; checks use
		 * contains, not an exact size. It is a concurrent queue because scheduler threads add to
		 * it while the test thread reads it.
		 */
		static final Queue<Object> RUNS = new ConcurrentLinkedQueue<>();

		@Override
		public void execute(JobExecutionContext context) {
			// The merged map holds the job's and the trigger's data; the parameter JSON {"n":2}
			// reaches the job as key n, so String.valueOf yields "2", or "null" when the key is
			// absent.
			RUNS.add(String.valueOf(context.getMergedJobDataMap().get("n")));
		}
	}

	public static class FailingJob implements Job {
		@Override
		public void execute(JobExecutionContext context) {
			throw new IllegalStateException("boom");
		}
	}

	/**
	 * A plan is a JSON object with a type and, for type cron, a Quartz cron expression; the
	 * trigger stores this string unchanged as its description.
	 */
	private static final String CRON = "{\"type\":\"cron\",\"cron\":\"0 0 3 * * ?\"}";

	@Resource
	private JobDetail jobDetail;
	@Resource
	private Trigger trigger;
	@Resource
	private JobDetailRepository jobDetailRepository;
	@Resource
	private TriggerRepository triggerRepository;
	@Resource
	private JobLogRepository jobLogRepository;

	/**
	 * Re-queries the log for this group and job name up to 100 more times, 100 ms apart (about 10
	 * s), stopping once count rows exist. The final assertEquals also fails when more than count
	 * rows appear, so callers must expect an exact number.
	 */
	private List<JobLogPo> awaitLogs(String group, String jobName, int count) throws InterruptedException {
		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.setPage(null);
		filter.addFilterWithRealValue("GROUP_", group, group, QueryOP.EQUAL);
		filter.addFilterWithRealValue("JOB_NAME_", jobName, jobName, QueryOP.EQUAL);
		List<JobLogPo> logs = jobLogRepository.query(filter);
		for (int i = 0; i < 100 && logs.size() < count; i++) {
			Thread.sleep(100);
			logs = jobLogRepository.query(filter);
		}
		assertEquals(count, logs.size());
		return logs;
	}

	@Test
	void jobAddedUpdatedExecutedLoggedAndRemoved() throws Exception {
		String group = "g" + UniqueIdUtil.getId();
		String cls = RecordingJob.class.getName();
		// Parameter JSON that is an array rather than an object is refused with BaseException, and
		// an unknown class name with ClassNotFoundException; the check that follows shows neither
		// attempt stores a job.
		assertThrows(BaseException.class, () -> jobDetail.create("ok", group, cls, "[1]", null));
		assertThrows(ClassNotFoundException.class, () -> jobDetail.create("ok", group, "no.such.Job", null, null));
		assertFalse(jobDetailRepository.isExists("ok", group));

		jobDetail.create("ok", group, cls, "{\"n\":1}", "first");
		// update replaces both the description and the parameter JSON of the existing job.
		jobDetail.update("ok", group, cls, "{\"n\":2}", "second");
		JobDetailVo vo = jobDetailRepository.getByJobNameAndGroup("ok", group);
		assertEquals("second", vo.getDescription());
		assertEquals("{\"n\":2}", vo.getParameterJson());

		// execute fires the job once, right away, and the log row is written asynchronously. State
		// 1 marks success, the trigger name and start time are filled, content stays null, and
		// RUNS holding "2" shows the updated parameters were used.
		jobDetail.execute("ok", group);
		JobLogPo log = awaitLogs(group, "ok", 1).get(0);
		assertEquals(Integer.valueOf(1), log.getState());
		assertNotNull(log.getTrigName());
		assertNotNull(log.getStartTime());
		assertNull(log.getContent());
		assertTrue(RecordingJob.RUNS.contains("2"));

		// A failing run is still logged, with state 0 and content carrying the exception message.
		jobDetail.create("bad", group, FailingJob.class.getName(), null, null);
		jobDetail.execute("bad", group);
		log = awaitLogs(group, "bad", 1).get(0);
		assertEquals(Integer.valueOf(0), log.getState());
		assertTrue(log.getContent().contains("boom"));

		// The trigger is attached first so the removal below also shows that removing a job
		// removes its triggers.
		trigger.create("ok", "daily", CRON, group);
		// Names and groups are paired by index, so arrays of different lengths are refused with
		// BaseException.
		assertThrows(BaseException.class, () -> jobDetail.remove(new String[] { "ok" }, new String[0]));
		jobDetail.remove(new String[] { "ok", "bad" }, new String[] { group, group });
		assertFalse(jobDetailRepository.isExists("ok", group));
		assertFalse(jobDetailRepository.isExists("bad", group));
		assertFalse(triggerRepository.isExists("daily", group));
	}

	@Test
	void triggerCreatedStoppedStartedRemoved() throws Exception {
		String group = "g" + UniqueIdUtil.getId();
		jobDetail.create("job", group, RecordingJob.class.getName(), null, null);

		// Arguments are job name, trigger name, plan JSON and group; a cron plan gives state
		// NORMAL and a computed next fire time.
		trigger.create("job", "daily", CRON, group);
		TriggerVo vo = triggerRepository.getByTrigNameAndGroup("daily", group);
		assertEquals("NORMAL", vo.getState());
		assertEquals(CRON, vo.getDescription());
		assertNotNull(vo.getNextFireTime());
		// Reusing a trigger name in a group gives the scheduler's ObjectAlreadyExistsException; an
		// invalid cron expression and an unknown plan type both give ParseException.
		assertThrows(ObjectAlreadyExistsException.class, () -> trigger.create("job", "daily", CRON, group));
		assertThrows(ParseException.class, () -> trigger.create("job", "bad", "{\"type\":\"cron\",\"cron\":\"nope\"}", group));
		assertThrows(ParseException.class, () -> trigger.create("job", "bad", "{\"type\":\"weekly\"}", group));

		// stop pauses (PAUSED) and start resumes (NORMAL), each returning true; stop on an unknown
		// trigger returns false instead of throwing.
		assertTrue(trigger.stop("daily", group));
		assertEquals("PAUSED", triggerRepository.getByTrigNameAndGroup("daily", group).getState());
		assertTrue(trigger.start("daily", group));
		assertEquals("NORMAL", triggerRepository.getByTrigNameAndGroup("daily", group).getState());
		assertFalse(trigger.stop("missing", group));

		// without a plan the trigger fires once, now
		trigger.create("job", "now", group);
		JobLogPo log = awaitLogs(group, "job", 1).get(0);
		assertEquals("now", log.getTrigName());
		assertEquals(Integer.valueOf(1), log.getState());

		// A null groups array is refused with BaseException, and the daily trigger stays until the
		// proper call after it.
		assertThrows(BaseException.class, () -> trigger.remove(new String[] { "daily" }, null));
		trigger.remove(new String[] { "daily" }, new String[] { group });
		assertFalse(triggerRepository.isExists("daily", group));
		assertNull(triggerRepository.getByTrigNameAndGroup("daily", group));
	}

	@Test
	void listingPagesAndLookups() throws Exception {
		String group = "g" + UniqueIdUtil.getId();
		String cls = RecordingJob.class.getName();
		for (String name : new String[] { "a1", "a2", "b1" }) {
			jobDetail.create(name, group, cls, null, null);
		}
		// DefaultPage takes page number then size: page 1 of size 2 holds a1 and a2, page 2 holds
		// b1, and page 3 starts at offset 4, past the 3 rows, so it is empty, while the PageList
		// total count stays 3.
		List<JobDetailVo> page = jobDetailRepository.query(null, group, new DefaultPage(1, 2));
		assertEquals(List.of("a1", "a2"), page.stream().map(JobDetailVo::getJobName).toList());
		assertEquals(3, ((PageList<JobDetailVo>) page).getPageResult().getTotalCount());
		page = jobDetailRepository.query(null, group, new DefaultPage(2, 2));
		assertEquals(List.of("b1"), page.stream().map(JobDetailVo::getJobName).toList());
		assertTrue(jobDetailRepository.query(null, group, new DefaultPage(3, 2)).isEmpty());
		// A first argument of "a" narrows the names to a1 and a2.
		assertEquals(2, jobDetailRepository.query("a", group, new DefaultPage(1, 10)).size());
		// a page that starts exactly at the end of the data is empty
		assertTrue(jobDetailRepository.query("a", group, new DefaultPage(2, 2)).isEmpty());

		assertTrue(jobDetailRepository.isExists("a1", group));
		assertEquals(cls, jobDetailRepository.getByJobNameAndGroup("a1", group).getJobClass());
		assertFalse(jobDetailRepository.isExists("zz", group));
		assertNull(jobDetailRepository.getByJobNameAndGroup("zz", group));
		assertEquals(List.of("a1", "a2", "b1"), jobDetailRepository.findAllJobNameMap().get(group));
		assertEquals(List.of("group1"), jobDetailRepository.getAllGroups());

		trigger.create("a1", "t1", CRON, group);
		trigger.create("a1", "t2", CRON, group);
		// Two triggers on a1 with page size 1: page 2 holds one trigger, and the total count on
		// the PageList stays 2.
		List<TriggerVo> triggers = triggerRepository.query("a1", group, new DefaultPage(2, 1));
		assertEquals(1, triggers.size());
		assertEquals(2, ((PageList<TriggerVo>) triggers).getPageResult().getTotalCount());
		assertEquals(group, triggers.get(0).getGroup());
		// a page that starts exactly at the end of the triggers is empty
		assertTrue(triggerRepository.query("a1", group, new DefaultPage(3, 1)).isEmpty());
		assertTrue(triggerRepository.query("a2", group, new DefaultPage(1, 5)).isEmpty());
	}
}
