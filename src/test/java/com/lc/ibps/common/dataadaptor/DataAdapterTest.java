/*
 * Integration tests for data adapters, where a main record names source and target connection
 * aliases and tables, and detail rows map a source field to a target field. The first test saves,
 * reloads, resaves and deletes an adapter with its details. The second registers a second H2
 * database as a data source and checks that `sync` replaces the target table's rows with the
 * mapped source columns, and that failures leave the target as it was.
 */
package com.lc.ibps.common.dataadaptor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.db.util.TableMetaUtil;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.common.dataadaptor.domain.DataAdapter;
import com.lc.ibps.common.dataadaptor.persistence.dao.DataAdapterDetailQueryDao;
import com.lc.ibps.common.dataadaptor.persistence.entity.DataAdapterDetailPo;
import com.lc.ibps.common.dataadaptor.persistence.entity.DataAdapterPo;
import com.lc.ibps.common.dataadaptor.repository.DataAdapterRepository;

@SpringBootTest
class DataAdapterTest {

	@Resource
	private DataAdapter dataAdapter;
	@Resource
	private DataAdapterRepository dataAdapterRepository;
	@Resource
	private DataAdapterDetailQueryDao dataAdapterDetailQueryDao;

	/**
	 * `fields` is read in pairs (source, then target). An odd count makes `fields[i + 1]` run past
	 * the end and throw.
	 */
	private static DataAdapterPo adapter(String source, String sourceTable, String target, String targetTable, String... fields) {
		DataAdapterPo po = new DataAdapterPo();
		po.setSourceConnInfo(source);
		po.setSourceTable(sourceTable);
		po.setTargetConnInfo(target);
		po.setTargetTable(targetTable);
		for (int i = 0; i < fields.length; i += 2) {
			DataAdapterDetailPo detail = new DataAdapterDetailPo();
			detail.setSourceField(fields[i]);
			detail.setTargetField(fields[i + 1]);
			po.getDataAdapterDetailPoList().add(detail);
		}
		return po;
	}

	/**
	 * Renders each detail as "source>target" in list order, for compact comparison.
	 */
	private static List<String> mappings(DataAdapterPo po) {
		return po.getDataAdapterDetailPoList().stream().map(d -> d.getSourceField() + ">" + d.getTargetField()).collect(Collectors.toList());
	}

	@Test
	void saveLoadResaveAndDeleteCascade() {
		DataAdapterPo po = adapter("dataSource_Default", "S1", "other", "T1", "A_", "X_", "B_", "Y_");
		dataAdapter.saveCascade(po);

		DataAdapterPo loaded = dataAdapterRepository.loadCascade(po.getId());
		assertEquals("T1", loaded.getTargetTable());
		assertEquals(Arrays.asList("A_>X_", "B_>Y_"), mappings(loaded));

		// saved again over the stored details (same ids): delBeforeSave clears them first
		List<DataAdapterDetailPo> details = new ArrayList<>(loaded.getDataAdapterDetailPoList());
		details.get(1).setTargetField("Z_");
		loaded.setTargetTable("T2");
		loaded.setDelBeforeSave(true);
		loaded.setDataAdapterDetailPoList(details);
		dataAdapter.saveCascade(loaded);
		DataAdapterPo again = dataAdapterRepository.loadCascade(po.getId());
		assertEquals("T2", again.getTargetTable());
		assertEquals(Arrays.asList("A_>X_", "B_>Z_"), mappings(again));

		dataAdapter.deleteByIdsCascade(new String[] { po.getId() });
		assertNull(dataAdapterRepository.loadCascade(po.getId()));
		assertTrue(dataAdapterDetailQueryDao.findByMainId(po.getId()).isEmpty());
		// An empty id loads nothing.
		assertNull(dataAdapterRepository.loadCascade(""));
	}

	@Test
	void syncCopiesMappedColumnsIntoSecondDatabase() {
		String alias = "sync" + UniqueIdUtil.getId();
		JdbcTemplate source = TableMetaUtil.getJdbcTemplateByDsAlias("dataSource_Default");
		// Registers a second data source by inserting its row directly. `DB_CLOSE_DELAY=-1` keeps
		// the named in-memory H2 database alive between connections, so the table created below
		// persists.
		source.update("INSERT INTO ibps_ds_datasource (ID_, NAME_, ALIAS_, DRIVER_CLASS_NAME_, URL_, USERNAME_, PASSWORD_) VALUES (?, ?, ?, ?, ?, ?, ?)",
				UniqueIdUtil.getId(), "second", alias, "org.h2.Driver", "jdbc:h2:mem:" + alias + ";DB_CLOSE_DELAY=-1", "sa", "");

		// The alias carries a unique id, so the table name is unique per run.
		String sourceTable = "SYNC_SRC_" + alias;
		source.execute("CREATE TABLE " + sourceTable + " (A_ VARCHAR(20), B_ INT, C_ VARCHAR(20))");
		source.update("INSERT INTO " + sourceTable + " VALUES ('x', 1, 'cx'), ('y', 2, 'cy')");
		JdbcTemplate target = TableMetaUtil.getJdbcTemplateByDsAlias(alias);
		target.execute("CREATE TABLE T (NAME_ VARCHAR(20), NUM_ INT, NOTE_ VARCHAR(20))");
		target.update("INSERT INTO T VALUES ('old', 9, 'old')");
		// Table T exists only in the second database, which shows the two templates reach
		// different databases.
		assertThrows(Exception.class, () -> source.queryForList("SELECT * FROM T"));

		// a detail without source field is skipped: NOTE_ stays empty
		dataAdapter.sync(adapter("dataSource_Default", sourceTable, alias, "T", "A_", "NAME_", "B_", "NUM_", "", "NOTE_"));
		List<Map<String, Object>> rows = target.queryForList("SELECT * FROM T ORDER BY NAME_");
		// The old row is gone and both source rows were copied. NOTE_ is null because its mapping
		// has an empty source field and is skipped.
		assertEquals("[{NAME_=x, NUM_=1, NOTE_=null}, {NAME_=y, NUM_=2, NOTE_=null}]", rows.toString());

		// An unknown target alias fails with a `BaseException`, and the two rows already in T
		// stay.
		assertThrows(BaseException.class,
				() -> dataAdapter.sync(adapter("dataSource_Default", sourceTable, "no_such_alias", "T", "A_", "NAME_")));
		assertEquals(2, target.queryForList("SELECT * FROM T").size());

		// a source column that does not exist: the sync fails and the target keeps its rows
		assertThrows(BaseException.class,
				() -> dataAdapter.sync(adapter("dataSource_Default", sourceTable, alias, "T", "A_", "NAME_", "Q_", "NUM_")));
		assertEquals(2, target.queryForList("SELECT * FROM T").size());
	}
}
