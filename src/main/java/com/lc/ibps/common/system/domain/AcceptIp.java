/*
 * Domain model for accepted IP records that binds the generic AbstractDomain operations to the IP
 * entity class and its two DAOs, both fetched from the application context on first use.
 */
package com.lc.ibps.common.system.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.system.persistence.dao.AcceptIpDao;
import com.lc.ibps.common.system.persistence.dao.AcceptIpQueryDao;
import com.lc.ibps.common.system.persistence.entity.AcceptIpPo;

import org.springframework.stereotype.Service;

/**
 * <pre> 
 * 描述：接收Ip管理 领域模型
 * 
 * </pre>
 */
@Service
public class AcceptIp extends AbstractDomain<String, AcceptIpPo> {
	private static final long serialVersionUID = 7583704890733971173L;
	
	/**
	 * Stays null until acceptIpDao() first runs, so read it only through that accessor.
	 */
	private AcceptIpDao acceptIpDao;
	
	/**
	 * Looks the DAO bean up through AppUtil once and reuses the cached instance on later calls, so
	 * no bean is fetched while the object is being constructed.
	 */
	private AcceptIpDao acceptIpDao(){
		if(acceptIpDao == null){
			acceptIpDao =  AppUtil.getBean(AcceptIpDao.class);
		}
		return acceptIpDao;
	}
	
	
	private AcceptIpQueryDao acceptIpQueryDao;
	
	private AcceptIpQueryDao acceptIpQueryDao(){
		if(acceptIpQueryDao == null){
			acceptIpQueryDao =  AppUtil.getBean(AcceptIpQueryDao.class);
		}
		return acceptIpQueryDao;
	}
	
	

	@Override
	protected void init() {
			
	}

	@Override
	public Class<AcceptIpPo> getPoClass() {
		return AcceptIpPo.class;
	}

	@Override
	protected IDao<String, AcceptIpPo> getInternalDao()  {
		return acceptIpDao();
	}

	@Override
	protected IQueryDao<String, AcceptIpPo> getInternalQueryDao()  {
		return acceptIpQueryDao();
	}


}
