/*
 * Spring Boot tests for data-source definitions. The definition-set service reads the shipped
 * "default" definition and saves, renames and removes definitions as an XML file under a web root.
 * The definition service reads data-source rows from the ibps_ds_datasource table. A static
 * initializer creates a temporary directory and sets it as the system property app.web-root, and
 * removeWebRoot undoes both after all tests. The save test resets a static map on the service
 * implementation through reflection, so each step has to read the definitions again.
 */
package com.lc.ibps.common.ds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.util.FileSystemUtils;

import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.api.common.ds.model.DataSourceModel;
import com.lc.ibps.api.common.ds.service.IDataSourceDefService;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.db.util.TableMetaUtil;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.common.ds.persistence.entity.DataSourceDefPo;
import com.lc.ibps.common.ds.persistence.entity.DataSourcePo;
import com.lc.ibps.common.ds.persistence.entity.VariableDefPo;
import com.lc.ibps.common.ds.persistence.service.DataSourceDefSetService;
import com.lc.ibps.common.ds.persistence.service.impl.DataSourceDefSetServiceImpl;

@SpringBootTest
class DataSourceDefTest {

	/** Saved definitions go to a temporary web root, not into the repository. */
	private static final File WEB_ROOT;
	static {
		// WEB_ROOT is static final, so every path must assign it or throw; the checked IOException
		// is rethrown unchecked because a static initializer cannot declare it.
		try {
			WEB_ROOT = Files.createTempDirectory("ibps-web").toFile();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		// saveReloadRenameAndRemove looks for the saved XML under this directory, so the service
		// must resolve its web root from this property.
		System.setProperty("app.web-root", WEB_ROOT.getAbsolutePath());
	}

	@AfterAll
	static void removeWebRoot() {
		// Clearing the property stops later test classes in the same JVM from being pointed at a
		// directory that is about to be deleted.
		System.clearProperty("app.web-root");
		FileSystemUtils.deleteRecursively(WEB_ROOT);
	}

	@Resource
	private DataSourceDefSetService dataSourceDefSetService;
	@Resource
	private IDataSourceDefService dsDefService;

	/**
	 * Keeps the list order, so assertEquals against a list also checks the order of the variables.
	 */
	private static List<String> names(List<VariableDefPo> variables) {
		return variables.stream().map(VariableDefPo::getName).collect(Collectors.toList());
	}

	/**
	 * Builds an unpaged filter with one condition on a column. The same value is passed as both
	 * the value and the real value.
	 */
	private static DefaultQueryFilter filter(String column, String value) {
		DefaultQueryFilter filter = new DefaultQueryFilter();
		// With no page, query returns every match rather than the first page only.
		filter.setPage(null);
		filter.addFilterWithRealValue(column, value, value, QueryOP.EQUAL);
		return filter;
	}

	@Test
	void readsShippedDefinitions() throws Exception {
		// Reads the shipped definitions again, so this test does not depend on state left by the
		// save test.
		dataSourceDefSetService.reload();
		assertEquals("dataSource_Default", dataSourceDefSetService.get("default").getAlias());
		assertEquals("default", dataSourceDefSetService.getActivate().getName());
		assertEquals("dataSource_Default", dsDefService.getDefDsAlias());
		// Both the active definition's variables and the parameter template are expected to be
		// exactly these four names, in this order.
		List<String> fields = Arrays.asList("driverClassName", "url", "username", "password");
		assertEquals(fields, names(dataSourceDefSetService.getActVariable()));
		assertEquals(fields, names(dataSourceDefSetService.getParam()));
		assertTrue(dataSourceDefSetService.getAllName().contains("default"));

		// The operator is EQUAL, yet "%EFAU%" is expected to find "default", so this query treats
		// % as a wildcard and ignores case.
		assertTrue(dataSourceDefSetService.query(filter("NAME_", "%EFAU%")).stream().anyMatch(d -> "default".equals(d.getName())));
		assertTrue(dataSourceDefSetService.query(filter("NAME_", "%no-such-def%")).isEmpty());
	}

	@Test
	void saveReloadRenameAndRemove() throws Exception {
		// as on a fresh start: nothing read yet
		ReflectionTestUtils.setField(DataSourceDefSetServiceImpl.class, "dataSourceDefMap", null);
		// A unique name keeps repeated runs from colliding with definitions saved earlier.
		String name = "def" + UniqueIdUtil.getId();
		DataSourceDefPo def = new DataSourceDefPo();
		def.setName(name);
		def.setAlias(name + "_alias");
		def.setStatus("inactive");
		// The parameter template supplies the four variable definitions that the read-back check
		// expects.
		def.setVariableDefs(dataSourceDefSetService.getParam());
		// The second argument is null for a new definition. The rename below passes the old name
		// in its place.
		dataSourceDefSetService.save(def, null);
		assertTrue(new File(WEB_ROOT, "WEB-INF/classes/conf/dataSourceDef.xml").isFile());

		dataSourceDefSetService.reload();
		DataSourceDefPo read = dataSourceDefSetService.get(name);
		assertEquals(name + "_alias", read.getAlias());
		assertEquals(4, read.getVariableDefs().size());
		// Saving a new definition must keep the shipped default in the file and leave the default
		// alias unchanged.
		assertNotNull(dataSourceDefSetService.get("default"));
		assertEquals("dataSource_Default", dsDefService.getDefDsAlias());

		read.setName(name + "b");
		// Passing the old name replaces that entry, so after reload only the new name is found.
		dataSourceDefSetService.save(read, name);
		dataSourceDefSetService.reload();
		assertNull(dataSourceDefSetService.get(name));
		assertNotNull(dataSourceDefSetService.get(name + "b"));

		// The map is cleared again, so removeByName must read the definitions itself before it can
		// remove one. The default must survive the removal.
		ReflectionTestUtils.setField(DataSourceDefSetServiceImpl.class, "dataSourceDefMap", null);
		dataSourceDefSetService.removeByName(new String[] { name + "b" });
		dataSourceDefSetService.reload();
		assertNull(dataSourceDefSetService.get(name + "b"));
		assertNotNull(dataSourceDefSetService.get("default"));
	}

	@Test
	void dataSourceNamesFromStoredRows() {
		String alias = "ds" + UniqueIdUtil.getId();
		String id = UniqueIdUtil.getId();
		// Inserts the row directly through JDBC on the default data source, so the reads below are
		// tested without any save code.
		TableMetaUtil.getJdbcTemplateByDsAlias("dataSource_Default").update("INSERT INTO ibps_ds_datasource (ID_, NAME_, ALIAS_, URL_) VALUES (?, ?, ?, ?)",
				id, "name-" + alias, alias, "jdbc:h2:mem:" + alias);

		assertEquals("name-" + alias, dsDefService.getDsName(alias));
		// An unknown alias gives an empty string, not null.
		assertEquals("", dsDefService.getDsName("no-such-alias"));
		List<DataSourceModel> models = dsDefService.query(filter("ALIAS_", alias));
		assertEquals(1, models.size());
		// query returns the DataSourceModel interface. The cast checks that the rows are
		// DataSourcePo and carry the inserted id.
		assertEquals(id, ((DataSourcePo) models.get(0)).getId());
		assertTrue(dsDefService.query(filter("ALIAS_", "no-such-alias")).isEmpty());
	}
}
