/*
 * Domain service for a data adapter: a main record plus detail rows that each map a source field
 * to a target field. It provides cascading save and delete of the main record with its details.
 * sync copies every row of the source table into the target table over two data-source aliases.
 * The DAOs are fetched lazily from the bean container on first use and then kept in fields.
 */
package com.lc.ibps.common.dataadaptor.domain;

import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.util.TableMetaUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.dataadaptor.persistence.dao.DataAdapterDao;
import com.lc.ibps.common.dataadaptor.persistence.dao.DataAdapterDetailDao;
import com.lc.ibps.common.dataadaptor.persistence.dao.DataAdapterQueryDao;
import com.lc.ibps.common.dataadaptor.persistence.entity.DataAdapterDetailPo;
import com.lc.ibps.common.dataadaptor.persistence.entity.DataAdapterPo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.stereotype.Service;

@Service
public class DataAdapter extends AbstractDomain<String, DataAdapterPo> {
	
	private static final long serialVersionUID = -3379699343528571675L;
	
	private DataAdapterDao dataAdapterDao;
	
	private DataAdapterQueryDao dataAdapterQueryDao;
	
	private DataAdapterDetailDao dataAdapterDetailDao;
	
	private DataAdapterDao dataAdapterDao(){
		if(dataAdapterDao == null){
			dataAdapterDao = AppUtil.getBean(DataAdapterDao.class);
		}
		return dataAdapterDao;
	}
	
	private DataAdapterQueryDao dataAdapterQueryDao(){
		if(dataAdapterQueryDao == null){
			dataAdapterQueryDao = AppUtil.getBean(DataAdapterQueryDao.class);
		}
		return dataAdapterQueryDao;
	}
	
	private DataAdapterDetailDao dataAdapterDetailDao(){
		if(dataAdapterDetailDao == null){
			dataAdapterDetailDao = AppUtil.getBean(DataAdapterDetailDao.class);
		}
		return dataAdapterDetailDao;
	}
	
	@Override
	protected void init() {
	}
	
	@Override
	public Class<DataAdapterPo> getPoClass() {
		return DataAdapterPo.class;
	}

	@Override
	protected IDao<String, DataAdapterPo> getInternalDao() {
		return dataAdapterDao();
	}

	@Override
	protected IQueryDao<String, DataAdapterPo> getInternalQueryDao() {
		return dataAdapterQueryDao();
	}
	

	/**
	 * 级联保存
	 * @param dataAdapterPo
	 */
	public void saveCascade(DataAdapterPo dataAdapterPo){
		// The main record is saved first, so the id it holds afterwards can be used as the detail
		// rows' main id.
		save(dataAdapterPo);
		// Without this flag, existing detail rows stay in place and every detail in the list is
		// passed to create again.
		if(dataAdapterPo.isDelBeforeSave()){
			dataAdapterDetailDao().deleteByMainId(dataAdapterPo.getId());
		}
		//级联保存子表
		for(DataAdapterDetailPo dataAdapterDetailPo:dataAdapterPo.getDataAdapterDetailPoList()){
			dataAdapterDetailPo.setMainId(dataAdapterPo.getId());
			// Details without an id get a generated one; details that already have one keep it.
			if(StringUtil.isEmpty(dataAdapterDetailPo.getId())){
				dataAdapterDetailPo.setId(getIdGenerator().getId());
			}
			dataAdapterDetailDao().create(dataAdapterDetailPo);
		}
	}
	
	/**
	 * 级联删除
	 * @param ids
	 */
	public void deleteByIdsCascade(String[] ids){
		// Details are removed for each id before the main records, so no detail keeps pointing at
		// a deleted main record.
		for(String id:ids){
			dataAdapterDetailDao().deleteByMainId(id);
		}
		this.deleteByIds(ids);
	}

	/**
	 * 同步数据：清空目标表后，将来源表数据批量插入目标表。
	 * 
	 * @param dataAdapterPo
	 */
	public void sync(DataAdapterPo dataAdapterPo) {
		Connection sourceConn = null;
		PreparedStatement sourceStmt = null;
		ResultSet sourceRs = null;
		Connection targetConn = null;
		PreparedStatement targetStmt = null;
		try {
			List<DataAdapterDetailPo> dataAdapterDetailPos = dataAdapterPo.getDataAdapterDetailPoList();
			StringBuilder sourceSelects = new StringBuilder();
			StringBuilder targetInsert = new StringBuilder();
			StringBuilder comma = new StringBuilder();
			sourceConn = TableMetaUtil.getJdbcTemplateByDsAlias(dataAdapterPo.getSourceConnInfo()).getDataSource().getConnection();
			// With no details, the method returns before the target is touched; the source
			// connection opened above is closed in finally.
			if (dataAdapterDetailPos.isEmpty()) {
				return;
			}
			for(DataAdapterDetailPo dataAdapterDetailPo : dataAdapterDetailPos) {
				//用户没有填写来源字段，跳过
				if(StringUtil.isNotBlank(dataAdapterDetailPo.getSourceField())) {
					targetInsert.append(dataAdapterDetailPo.getTargetField()).append(",");
					sourceSelects.append(dataAdapterDetailPo.getSourceField()).append(",");
					comma.append("?,");
				}
			}
			// If no detail has a source field, the method returns without clearing the target
			// table.
			if (comma.length() == 0) {
				return;
			}
			// Trims the trailing comma left by each append.
			targetInsert.setLength(targetInsert.length()-1);
			sourceSelects.setLength(sourceSelects.length()-1);
			comma.setLength(comma.length()-1);
			StringBuilder sql = new StringBuilder("insert into ");
			sql.append(dataAdapterPo.getTargetTable()).append(" (");
			sql.append(targetInsert.toString()).append(") values(");
			sql.append(comma.toString()).append(")");
			//言外之意来源每次插入都是全表的数据量
			String delTarget = StringUtil.build("DELETE FROM ", dataAdapterPo.getTargetTable());
			//来源表和目标表可能是存在目标环境中的
			targetConn = TableMetaUtil.getJdbcTemplateByDsAlias(dataAdapterPo.getTargetConnInfo()).getDataSource().getConnection();
			
			// With auto-commit off, the delete and the batch insert commit together at the end, or
			// roll back together on an SQLException.
			targetConn.setAutoCommit(false);
			
			targetStmt = targetConn.prepareStatement(delTarget);
			//将数据插入目标库之前，先将该此同次之间插入的数据清空
			targetStmt.execute();
			// The delete statement is closed before the variable is reused for the insert
			// statement.
			targetStmt.close();
			
			targetStmt = targetConn.prepareStatement(sql.toString());
			sourceStmt = sourceConn.prepareStatement(StringUtil.build("select ", sourceSelects.toString(), " from ", dataAdapterPo.getSourceTable()));
			sourceRs = sourceStmt.executeQuery();
			int idx = 0;
			while (sourceRs.next()) {
				idx = 0;
				//源字段应该都是有的
				for(DataAdapterDetailPo dataAdapterDetailPo : dataAdapterDetailPos) {
					if(StringUtil.isNotBlank(dataAdapterDetailPo.getSourceField())) {
						// Values are read from the source row by column name and bound at JDBC's
						// 1-based positions.
						targetStmt.setObject(idx+1, sourceRs.getObject(dataAdapterDetailPo.getSourceField()));
						idx++;
					}
				}
				// Every source row is added to one batch, which runs once after the loop.
				targetStmt.addBatch();
			}
			targetStmt.executeBatch();
			targetConn.commit();
		} catch (DataAccessException e) {
			// Spring data-access exceptions are rethrown unchanged, without the rollback done for
			// SQLException.
			throw e;
		} catch (SQLException e) {
			// The rollback leaves the target table as it was before the delete; a rollback failure
			// is ignored so that the original error is the one thrown.
			try {
				if (null != targetConn) {
					targetConn.rollback();
				}
			} catch (SQLException re) {
			}
			throw new BaseException(e);
		} finally {
			// Resources are closed target first, then source, and any error while closing is
			// ignored.
			try {
				if (null != targetStmt && !targetStmt.isClosed()) {
					targetStmt.close();
				}
				if (null != targetConn && !targetConn.isClosed()) {
					targetConn.close();
				}
				if (null != sourceRs && !sourceRs.isClosed()) {
					sourceRs.close();
				}
				if (null != sourceStmt && !sourceStmt.isClosed()) {
					sourceStmt.close();
				}
				if (null != sourceConn && !sourceConn.isClosed()) {
					sourceConn.close();
				}
			} catch (SQLException e) {
			}
		}
	}
}
