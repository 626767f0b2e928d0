/*
 * Validates and saves extended-attribute definitions, and deletes them by id array or by
 * comma-separated string. A save parses the JSON and requires the key to consist of word
 * characters. It then asks the repository to verify the id and key pair, and only after that hands
 * the record to the PartyAttr domain bean.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.org.service.IPartyAttrService;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.org.party.domain.PartyAttr;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;
import com.lc.ibps.org.party.repository.PartyAttrRepository;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：扩展属性 管理服务接口实现类
 * </pre>
 */
@Service
public class DefaultPartyAttrService implements IPartyAttrService {
	@Resource
	@Lazy
	private PartyAttrRepository partyAttrRepository;
	@Resource
	@Lazy
	private PartyAttr partyAttr;
	/**
	 * Matches one or more letters, digits or underscores, so dept_code1 passes while dept-code or
	 * an empty key fails.
	 */
	private static final Pattern PATTERN = Pattern.compile("^\\w+$");

	@Override
	public void save(String jsonData) {
		
		PartyAttrPo po = JacksonUtil.getDTO(jsonData, PartyAttrPo.class);
		Matcher mt = PATTERN.matcher(po.getKey());
		if(!mt.matches()) {
			throw new BaseException(StateEnum.ERROR_SQL_BUSINESS_PRIMARY_KEY_TYPE.getCode(), String.format(StateEnum.ERROR_SQL_BUSINESS_PRIMARY_KEY_TYPE.getText()));
		}
		// Runs after the format check, so the repository is consulted only for keys that are well
		// formed.
		partyAttrRepository.verify(po.getId(), po.getKey());
		partyAttr.save(po);
	}

	@Override
	public void deleteByIds(String[] ids) {
		// Called before the domain delete, with the same array.
		partyAttrRepository.canDelete(ids);
		partyAttr.deleteByIds(ids);
	}

	@Override
	public void deleteByIds(String ids) {
		// A null or empty string deletes nothing; otherwise "a1,a2" becomes [a1, a2] and takes the
		// array path, including canDelete.
		if (StringUtil.isNotEmpty(ids)) {
			deleteByIds(ids.split(","));
		}
	}

}
