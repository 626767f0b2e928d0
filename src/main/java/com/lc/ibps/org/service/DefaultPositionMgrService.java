/*
 * Exposes position management as the Spring service "positionMgrService", turning JSON strings and
 * comma-separated id lists into PartyPositionPo objects or id arrays and handing them to the
 * PartyPosition and PartyEmployee domain beans. Create and save share one sequence: parse, check
 * the alias, default an empty parent id to "0", run PartyPositionValidator.checkNullValue, then
 * persist. Update follows the same sequence but skips the parent default. Employee and manager
 * operations first confirm that the position exists, and for managers also the user, and throw
 * OrgException otherwise. Each collaborator is injected with @Resource and @Lazy.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.api.org.service.IPartyPositionMgrService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.org.party.builder.PartyParamsValidator;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.domain.PartyPosition;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.persistence.helper.PartyPositionValidator;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyPositionRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 参与者岗位(员工)管理对外实现
 * 
 *
 */
@Service("positionMgrService")
public class DefaultPositionMgrService implements IPartyPositionMgrService {
	@Resource
	@Lazy
	private PartyEntityRepository partyEntityRepository;
	@Resource
	@Lazy
	private PartyPositionRepository partyPositionRepository;
	@Resource
	@Lazy
	private PartyEmployeeRepository partyEmployeeRepository;
	/**
	 * PartyEmployee and PartyPosition are domain beans that carry every write. The repositories
	 * are used here only for lookups and checks.
	 */
	@Resource
	@Lazy
	private PartyEmployee partyEmployee;
	@Resource
	@Lazy
	private PartyPosition partyPosition;
	
	@Override
	public void createPosition(String json) {
		// Only a JSON object is accepted. Any other input throws OrgException before parsing.
		if (JacksonUtil.isNotJsonObject(json)) throw new OrgException("数据不完整！");
		PartyPositionPo po = PartyPositionPo.fromJsonString(json);
		
		// Checks the alias among position-type entities, passing the id along with it. The return
		// value is ignored, so this call changes the flow only if it throws.
		partyEntityRepository.isAliasExist(po.getId(), po.getPosAlias(), PartyType.POSITION.getValue());
		
		// A missing or empty parentId is stored as "0". It is set before validation runs.
		if(StringUtil.isEmpty(po.getParentId())) po.setParentId("0");
		PartyPositionValidator.checkNullValue(po);
		partyPosition.create(po);
	}
	
	@Override
	public void updatePosition(String json) {
		if (JacksonUtil.isNotJsonObject(json)) throw new OrgException("数据不完整！");
		PartyPositionPo po = PartyPositionPo.fromJsonString(json);
		
		partyEntityRepository.isAliasExist(po.getId(), po.getPosAlias(), PartyType.POSITION.getValue());
		
		// Unlike createPosition, the parent id is not defaulted here, so an update keeps whatever
		// parentId the JSON carries.
		PartyPositionValidator.checkNullValue(po);
		partyPosition.update(po);
	}
	
	@Override
	public void addEmployee2Position(String posId, String users) {
		// A missing posId or users string is rejected with the given message before any lookup.
		PartyParamsValidator.paramValidateObject(posId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(users, "用户users为空");

		// The existence check comes before splitting, so an unknown position fails with
		// OrgException and PartyEmployee is never called.
		if(BeanUtils.isEmpty(partyPositionRepository.get(posId))){
			throw new OrgException("岗位不存在");
		}
		// users is a comma-separated id list, so "u1,u2" becomes ["u1","u2"]. No trimming is done,
		// so "u1, u2" yields " u2".
		String[] aryIds = users.split(",");
		partyEmployee.addUsertoPos(posId, aryIds);
	}
	
	@Override
	public void addRole2Position(String posId, String roles) {
		PartyParamsValidator.paramValidateObject(posId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(roles, "角色roles为空");
		
		// Roles reach the domain layer inside a new PartyPositionPo that carries only the id and
		// the raw roles string.
		PartyPositionPo po = new PartyPositionPo();
		po.setId(posId);
		po.setRelRoles(roles);
		
		partyPosition.addRoleIds(po);
	}
	
	@Override
	public void modifyRole(String posId, String roles) {
		PartyParamsValidator.paramValidateObject(posId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(roles, "角色roles为空");
		
		// This is the same id-and-roles carrier as in addRole2Position, but it is passed to
		// modifyRoleIds instead of addRoleIds.
		PartyPositionPo po = new PartyPositionPo();
		po.setId(posId);
		po.setRelRoles(roles);
		
		partyPosition.modifyRoleIds(po);
	}
	
	@Override
	public void addOrg4Position(String posId, String orgId) {
		PartyParamsValidator.paramValidateObject(posId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(orgId, "组织orgId为空");
		
		PartyPositionPo po = new PartyPositionPo();
		po.setId(posId);
		po.setOrgID(orgId);
		
		partyPosition.addOrgId(po);
	}
	
	@Override
	public void addOrg(String orgId,String[] posIds) {
		// No argument checks are made here. orgId and posIds go straight to addOrgInfo.
		partyPosition.addOrgInfo(orgId, posIds);
	}
	
	@Override
	public void addManager4Position(String posId, String userId) {
		PartyParamsValidator.paramValidateObject(posId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(userId, "用户userId为空");
		
		// The position is checked before the user, so when both are missing the error names the
		// position.
		if(BeanUtils.isEmpty(partyPositionRepository.get(posId))){
			throw new OrgException("岗位不存在");
		}
		if(BeanUtils.isEmpty(partyEmployeeRepository.get(userId))){
			throw new OrgException("用户不存在");
		}
		partyEmployee.assignPrincipal(posId, userId);
	}
	
	@Override
	public void removeEmployee4Position(String posId, String users) {
		PartyParamsValidator.paramValidateObject(posId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(users, "用户users为空");

		if(BeanUtils.isEmpty(partyPositionRepository.get(posId))){
			throw new OrgException("岗位不存在");
		}
				
		// The same comma split as addEmployee2Position, with no trimming of spaces.
		String[] aryIds = users.split(",");
			
		partyEmployee.removePositionInfo(posId, aryIds);
	}
	
	@Override
	public void removeRole4Position(String posId, String roles) {
		PartyParamsValidator.paramValidateObject(posId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(roles, "角色roles为空");
		
		// This builds the same id-and-roles carrier as modifyRole and calls the same
		// modifyRoleIds.
		PartyPositionPo po = new PartyPositionPo();
		po.setId(posId);
		po.setRelRoles(roles);
		
		partyPosition.modifyRoleIds(po);
	}
	
	@Override
	public void removeOrg4Position(String posId, String orgId) {
		PartyParamsValidator.paramValidateObject(posId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(orgId, "组织orgId为空");
		
		PartyPositionPo po = new PartyPositionPo();
		po.setId(posId);
		po.setOrgID(orgId);
		
		partyPosition.removeOrgId(po);
	}
	
	@Override
	public void removeOrg(String posId) {
		PartyParamsValidator.paramValidateObject(posId, "组织ID为空");
		
		// Only the id is set here. removeOrgId gets the same call shape as in removeOrg4Position,
		// but with no org id set.
		PartyPositionPo po = new PartyPositionPo();
		po.setId(posId);
		
		partyPosition.removeOrgId(po);
	}
	
	@Override
	public void removeOrg(String[] posIds) {
		// Batch variant with no argument checks. posIds go straight to removeOrgInfo.
		partyPosition.removeOrgInfo(posIds);
	}
	
	@Override
	public void removeManager4Position(String posId, String userId) {
		PartyParamsValidator.paramValidateObject(posId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(userId, "用户userId为空");
		
		if(BeanUtils.isEmpty(partyPositionRepository.get(posId))){
			throw new OrgException("岗位不存在");
		}
		if(BeanUtils.isEmpty(partyEmployeeRepository.get(userId))){
			throw new OrgException("用户不存在");
		}
		partyEmployee.removePrincipal(posId, userId);
	}

	@Override
	public void save(String json) {
		// Parsed with JacksonUtil.getDTO. Unlike createPosition, the input is not first tested to
		// be a JSON object.
		PartyPositionPo po = JacksonUtil.getDTO(json, PartyPositionPo.class);
		partyEntityRepository.isAliasExist(po.getId(), po.getPosAlias(), PartyType.POSITION.getValue());
		// 设置所属上级
		if (StringUtil.isEmpty(po.getParentId())) {
			po.setParentId("0");
		}
		PartyPositionValidator.checkNullValue(po);
		// The parent default applies on every call, whether or not the JSON carries an id.
		partyPosition.save(po);
	}

	@Override
	public void deleteByIds(String[] ids) {
		// The result of canDelete is not read. Only an exception from it prevents deleteByIds from
		// running.
		partyPositionRepository.canDelete(ids);
		partyPosition.deleteByIds(ids);
	}

	@Override
	public void move(String id, String destId) {
		// The stored position is loaded by id and passed to move. The destination id is the first
		// argument.
		PartyPositionPo partyPositionPo = partyPositionRepository.get(id);
		partyPosition.move(destId,partyPositionPo);
	}
	
	@Override
	public void moveAndMoveAsc(String id, String destinationId) {
		PartyPositionPo partyPositionPo = partyPositionRepository.get(id);
		partyPosition.move(destinationId,partyPositionPo);
		// moveAsc is called with the moved position's id only after move returns.
		partyPosition.moveAsc(id);
	}
}
