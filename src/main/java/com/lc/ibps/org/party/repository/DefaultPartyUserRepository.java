/*
 * Declares lookups for DefaultPartyUserPo records keyed by String ids, on top of the generic
 * IRepository save/get contract. The lookups find one user by account, WeChat account, email or
 * mobile, or list users by relation, attribute, role or party. Several lookups come in pairs: a
 * plain method and a "4Cache" twin with the same parameters and return type.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.DefaultPartyUser;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;

import java.util.List;
import java.util.Map;

public interface DefaultPartyUserRepository extends IRepository<String, DefaultPartyUserPo, DefaultPartyUser> {
    /**
     * 使用账号作为参数查找对象
     */
    DefaultPartyUserPo getByAccount(String account);

    /**
     * Same signature as getByAccount; the email, mobile and wcAccount getters below follow the
     * same plain/4Cache pairing.
     */
    DefaultPartyUserPo getByAccount4Cache(String account);

    DefaultPartyUserPo getByWcAccount(String wcAccount);

    DefaultPartyUserPo getByWcAccount4Cache(String wcAccount);

    DefaultPartyUserPo getByEmail(String email);

    DefaultPartyUserPo getByEmail4Cache(String email);

    DefaultPartyUserPo getByMobile(String mobile);

    DefaultPartyUserPo getByMobile4Cache(String mobile);

    /**
     * This overload takes a raw parameter map plus a separate Page; the next one carries
     * conditions and paging in a single QueryFilter.
     */
    List<DefaultPartyUserPo> findDialogUserByParam(Map<String, Object> params, Page page);

    List<DefaultPartyUserPo> findDialogUserByParam(QueryFilter queryFilter);

    List<DefaultPartyUserPo> findByParams(Map<String, Object> params);

    /**
     * 找到用户所有有关联关系的实体列表
     * @param currUserId
     * @return
     */
    List<DefaultPartyUserPo> findByCurrUserIdRelType(String currUserId, String relType, String types);

    /**
     * 找到用户所有有关联关系的实体列表（查询缓存）
     * @param currUserId
     * @param relType
     * @param types
     * @return
     */
    List<DefaultPartyUserPo> findByCurrUserIdRelType4Cahe(String currUserId, String relType, String types);

    /**
     * Takes the same relType and types strings as findByCurrUserIdRelType, but keyed by relUserId
     * instead of currUserId.
     */
    List<DefaultPartyUserPo> findByRelUserIdRelType(String relUserId, String relType, String types);

    /**
     * value is an Object, so non-string attribute values can be passed as they are.
     */
    List<DefaultPartyUserPo> findByAttrKeyValue(String key, Object value);

    /**
     * Both attribute queries take their conditions as one JSON string rather than typed
     * parameters.
     */
    List<DefaultPartyUserPo> findByPartyAttrParam(String json);

    List<DefaultPartyUserPo> findByUserAttrParam(String json);

    List<DefaultPartyUserPo> findByRoleId(String roleId);

    List<DefaultPartyUserPo> queryByRoleIds(QueryFilter queryFilter);
    
    List<DefaultPartyUserPo> findByParty(String typeId, String type);
    
    /**
     * Same signature as findByParty(typeId, type); a map-based overload of findByParty appears
     * further down.
     */
    List<DefaultPartyUserPo> findByParty4Cache(String typeId, String type);
    
    /**
     * 通过角色ID查询用户，逗号分隔
     * @param roleId
     * @return
     */
    String findUserByRoleId(String roleId);
    
    /**
     * 通过角色ID查询用户，逗号分隔
     * @param roleId
     * @return
     */
    String findUserByRoleId4Cache(String roleId);
    
    /**
     * 通过组织ID查询用户
     * @param partyEntityId
     * @return
     */
    List<String> findUserByOrg(String partyEntityId, Boolean includeSub);
    
    List<DefaultPartyUserPo> findByParty(Map<String, Object> params);
    
    /**
     * 查询所有需要发起角色授权权限的用户数据
     * @param filter
     * @param roleId
     * @return
     */
    List<DefaultPartyUserPo> query4RoleAll(QueryFilter filter, String roleId);
    
    /**
     * 查询角色已有的用户数据
     * @param filter
     * @param roleId
     * @return
     */
    List<DefaultPartyUserPo> query4RoleCurrent(QueryFilter filter, String roleId);
    
    /**
     * 查询角色发起授权的用户数据
     * @param filter
     * @param roleId
     * @param assignedId
     * @return
     */
    List<DefaultPartyUserPo> query4RoleAssignation(QueryFilter filter, String roleId, String assignedId);

}
