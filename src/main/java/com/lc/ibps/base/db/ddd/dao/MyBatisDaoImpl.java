/*
 * Writes persistence objects through MyBatis. Each operation builds a statement id from the
 * subclass namespace and the key, then runs that statement on the injected session template.
 * Create and update first pass the object through a unique-property check. The batch and multi-id
 * methods loop over the single-row methods, so each element is its own validated statement.
 */
package com.lc.ibps.base.db.ddd.dao;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Resource;

import org.mybatis.spring.SqlSessionTemplate;

import com.lc.ibps.base.framework.helper.MapBuilder;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;
import com.lc.ibps.base.framework.validation.impl.UniquePropertyValidator;

/**
 * MyBatis 写 DAO：语句 id 为 getNamespace() + "." + key。
 */
public abstract class MyBatisDaoImpl<PK extends Serializable, P extends AbstractPo<PK>> implements IDao<PK, P>, Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Because this field is transient, a deserialized DAO has no session template until one is
	 * injected again.
	 */
	@Resource
	protected transient SqlSessionTemplate sqlSessionTemplate;

	/**
	 * Each DAO instance has one validator, which is also exposed through
	 * uniquePropertyValidator().
	 */
	private final UniquePropertyValidator uniquePropertyValidator = new UniquePropertyValidator();

	/**
	 * mapper 的命名空间，即 PO 的类名。
	 */
	public abstract String getNamespace();

	protected String getStatement(String key) {
		return getNamespace() + "." + key;
	}

	protected MapBuilder b() {
		return new MapBuilder();
	}

	@Override
	public UniquePropertyValidator uniquePropertyValidator() {
		return uniquePropertyValidator;
	}

	@Override
	public void create(P po) {
		// Validation runs before the insert, so a failing check keeps the statement from being
		// sent.
		uniquePropertyValidator.validateForInsert(po);
		sqlSessionTemplate.insert(getStatement("create"), po);
	}

	@Override
	public void update(P po) {
		uniquePropertyValidator.validateForUpdate(po);
		sqlSessionTemplate.update(getStatement("update"), po);
	}

	@Override
	public void delete(PK id) {
		// Deletion runs the statement named "remove", not "delete".
		sqlSessionTemplate.delete(getStatement("remove"), id);
	}

	@Override
	public void deleteByIds(List<PK> ids) {
		// Each id is sent as a separate statement, and an empty list does nothing.
		for (PK id : ids) {
			delete(id);
		}
	}

	@Override
	public void createBatch(List<P> list) {
		for (P po : list) {
			create(po);
		}
	}

	@Override
	public void updateBatch(List<P> list) {
		for (P po : list) {
			update(po);
		}
	}

	@Override
	public void updateByKey(String key, Object params) {
		sqlSessionTemplate.update(getStatement(key), params);
	}

	@Override
	public void deleteByKey(String key, Object params) {
		sqlSessionTemplate.delete(getStatement(key), params);
	}
}
