/*
 * Domain service for third-party client records: it approves or rejects clients that are pending
 * review, resets client secrets and extends the system client's expiry. The batch audit and reject
 * methods load each client between setForUpdate and removeForUpdate on the repository, then pass
 * it to the single-record version. That version requires PEDDING status, stamps the auditor, time
 * and cause, persists the record through update and returns its creator id.
 * renewalSystemExpriedTime renews the client on the current data source. When tenancy is enabled,
 * it repeats the renewal for each passed tenant after forcing that tenant's context and data
 * source, and restores both afterwards.
 */
package com.lc.ibps.auth.domain;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.auth.constants.ClientStatus;
import com.lc.ibps.auth.persistence.dao.AuthClientDao;
import com.lc.ibps.auth.persistence.dao.AuthClientQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.auth.repository.AuthClientRepository;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.LogUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.core.util.time.DateUtil;
import com.lc.ibps.base.datasource.dynamic.DbContextHolder;
import com.lc.ibps.base.datasource.util.DbUtil;
import com.lc.ibps.base.db.tenant.utils.TenantQueryUtil;
import com.lc.ibps.base.db.tenant.utils.TenantUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.saas.context.TenantContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
  * <pre> 
  * 描述：AUTH客户端 领域对象
  * </pre>
  */
@Service
public class AuthClient extends AbstractDomain<String, AuthClientPo> {
	private static final long serialVersionUID = -5303098999809414627L;
	
	
	private static final Logger LOGGER = LoggerFactory.getLogger(AuthClient.class);
	/**
	 * Fixed cause text stored on every approval, in place of a caller-supplied reason.
	 */
	private static final String cause = "审核通过！";
	
	private AuthClientDao  authClientDao;
	private AuthClientQueryDao authClientQueryDao;
	private AuthClientRepository authClientRepository;
	
	private AuthClientDao authClientDao() {
		if (authClientDao == null) {
			authClientDao = AppUtil.getBean(AuthClientDao.class);
		}
		return authClientDao;
	}

	private AuthClientQueryDao authClientQueryDao() {
		if (authClientQueryDao == null) {
			authClientQueryDao = AppUtil.getBean(AuthClientQueryDao.class);
		}
		return authClientQueryDao;
	}
	
	private AuthClientRepository authClientRepository() {
		if (authClientRepository == null) {
			authClientRepository = AppUtil.getBean(AuthClientRepository.class);
		}
		return authClientRepository;
	}

	@Override
	protected void init() {

	}
	
	@Override
	public Class<AuthClientPo> getPoClass() {
		return AuthClientPo.class;
	}

	@Override
	protected IQueryDao<String, AuthClientPo> getInternalQueryDao() {
		return authClientQueryDao();
	}

	@Override
	protected IDao<String, AuthClientPo> getInternalDao() {
		return authClientDao();
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.client";
	}
	
	
	/**
	 * Returns null without error for an empty record, throws when the status is not PEDDING, and
	 * otherwise returns the creator id so callers can notify that user.
	 */
	public String audit(String currentUserId, AuthClientPo po) {
        if (BeanUtils.isEmpty(po)) {
            return null;
        }
        if (!ClientStatus.PEDDING.getValue().equals(po.getStatus())) {
            throw new BaseException(StateEnum.ERROR_THIRD_PART_NOT_PENDING_REVIEW.getCode(), StateEnum.ERROR_THIRD_PART_NOT_PENDING_REVIEW.getText());
        }
        po.setStatus(ClientStatus.EFFECT.getValue());
        po.setAuditBy(currentUserId);
        po.setAuditTime(new Date());
        po.setCause(cause);

        update(po);
        return po.getCreateBy();
    }

    /**
     * 通过
     *
     * @param currentUserId 当前用户ID
     * @param ids           第三方用户账户ID
     * @param expireTime    过期时间
     */
    public List<String> audit(String currentUserId, String[] ids, Date expireTime, AuthClientPo po) {
        if (BeanUtils.isEmpty(ids)) {
            return Collections.emptyList();
        }
        // 用户ID
        List<String> uids = new ArrayList<>();
        String uid = null;

        for (String id : ids) {
        	// The for-update flag is set only around this single get. A missing id yields an empty
        	// record that audit skips, while a non-pending client throws and stops the loop after
        	// earlier ids have already been updated.
        	authClientRepository().setForUpdate();
            po = authClientRepository().get(id);
            authClientRepository().removeForUpdate();
            // The expiry is overwritten only when both the record and a new expiry are present;
            // otherwise the stored expiry stays.
            if (BeanUtils.isNotEmpty(po) && BeanUtils.isNotEmpty(expireTime)) {
                po.setExpireTime(expireTime);
            }
            uid = audit(currentUserId, po);
            if (StringUtil.isNotEmpty(uid)) {
                uids.add(uid);
            }
        }
        return uids;
    }
    
    
    /**
     * 拒绝
     *
     * @param currentUserId 当前用户
     * @param cause         原因
     * @param expireTime    过期时间
     */
    public String reject(String currentUserId, String cause, Date expireTime, AuthClientPo po) {
        // Same pending-status rule as audit, but the status becomes NOPASS, the cause comes from
        // the caller, and the expiry changes only when one is given.
        if (BeanUtils.isEmpty(po)) {
            return null;
        }
        if (!ClientStatus.PEDDING.getValue().equals(po.getStatus())) {
            throw new BaseException(StateEnum.ERROR_THIRD_PART_NOT_PENDING_REVIEW.getCode(), StateEnum.ERROR_THIRD_PART_NOT_PENDING_REVIEW.getText());
        }
        po.setStatus(ClientStatus.NOPASS.getValue());
        po.setAuditBy(currentUserId);
        po.setAuditTime(new Date());
        po.setCause(cause);
        if (BeanUtils.isNotEmpty(expireTime)) {
            po.setExpireTime(expireTime);
        }

        update(po);
        return po.getCreateBy();
    }
    
    
    /**
     * 拒绝
     *
     * @param ids           第三方用户账户ID
     * @param currentUserId 当前用户
     * @param cause         拒绝原因
     * @param expireTime    过期时间
     */
    public List<String> reject(String currentUserId, String[] ids, String cause, Date expireTime, AuthClientPo po) {
        if (BeanUtils.isEmpty(ids)) {
            return Collections.emptyList();
        }
        // 用户ID
        List<String> uids = new ArrayList<>();
        String uid = null;

        for (String id : ids) {
        	authClientRepository().setForUpdate();
            // Each id is loaded fresh under the for-update flag, and ids whose rejection returns
            // no creator are left out of the result.
            po = authClientRepository().get(id);
            authClientRepository().removeForUpdate();
            uid = reject(currentUserId, cause, expireTime, po);
            if (StringUtil.isNotEmpty(uid)) {
                uids.add(uid);
            }
        }
        return uids;
    }


    /**
     * 重置客户端密钥
     */
    public void reset(String id, String clientSecret) {
    	authClientRepository().setForUpdate();
        AuthClientPo po = authClientRepository().get(id);
        authClientRepository().removeForUpdate();
        // An unknown id is ignored silently, leaving the secret unchanged.
        if (BeanUtils.isEmpty(po)) {
            return;
        }
        po.setClientSecret(clientSecret);
        update(po);
    }
    
    
    /**
     * 延续系统到期时间
     */
    public void renewalSystemExpriedTime() {
    	renewalSystemExpriedTimeInner();
    	// The renewal above applies to the current data source; this loop repeats it for each
    	// passed tenant of this application.
    	if(TenantUtil.isTenantEnabled()){
			List<Map> allPassed = TenantQueryUtil.findAllPassed(AppUtil.getApplicationName());
			if(BeanUtils.isNotEmpty(allPassed)){
				for (Map passed : allPassed) {
					try{
						// A tenant entry without an id is looked up with an empty string.
						String id = Optional.ofNullable(passed.get("id")).orElse("").toString();
						TenantContext.forceTenantObject(TenantQueryUtil.get(id));
						String dsAlias = TenantUtil.TenantSchemaUtil.getRealDsAlias(id, TenantUtil.getProviderId());
						//设置租户数据源
						if(StringUtil.isNotBlank(dsAlias)){
							DbContextHolder.setDataSource(dsAlias, DbUtil.getCurDBtype());
						}
						renewalSystemExpriedTimeInner();
					}catch (Exception ignore){
						// Each tenant's failure is logged and swallowed so the remaining tenants
						// are still renewed.
						LogUtil.error(LOGGER, ignore,"Renewal System Expried Time error");
					}finally {
						// Runs after every tenant, failed or not, restoring the data source to the
						// tenant context's alias and clearing the forced tenant so the next
						// iteration and the caller are not left on that tenant.
						DbContextHolder.setDataSource(TenantContext.getTenantDsAlias(),DbUtil.getCurDBtype());
						TenantContext.clearForceTenantObject();
					}
				}
			}
		}
    }
    
    private void renewalSystemExpriedTimeInner() {
        // The system client is identified by the configured client id, default "ibps".
        String clientKey = AppUtil.getProperty("auth.client.system.identify", "ibps");
        authClientRepository().setForUpdate();
        AuthClientPo po = authClientRepository().getByClientId(clientKey);
        authClientRepository().removeForUpdate();
        Date now = new Date();
        // 往后推7天，到期前7天内即续期
        now = DateUtil.add(now, 5, 7);
        // Renewal happens only when the shifted time is after the stored expiry. Example: a client
        // expiring in 3 days is renewed to the shifted time plus one year, so the new expiry
        // counts from the shifted time, not from the old expiry.
        if (BeanUtils.isNotEmpty(po) && cn.hutool.core.date.DateUtil.compare(now, po.getExpireTime()) > 0) {
        	po.setExpireTime(DateUtil.addYears(now, 1));

            update(po);
        }
    }
    
}
