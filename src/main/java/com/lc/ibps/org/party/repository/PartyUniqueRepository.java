package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.base.framework.table.model.Column;
import com.lc.ibps.org.party.domain.PartyUnique;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyUniquePo;

import java.util.List;

/**
 * Duplicate checks on employee fields before a record is saved.
 */
public interface PartyUniqueRepository extends IRepository<String, PartyUniquePo, PartyUnique> {
	
	/**
	 * 	<pre>
	 * 	是否存在
	 * 	</pre>
	 *
	 * @param partyUniquePo	员工对象
	 * @return true or false
	 */
	@Deprecated
	boolean isExists(PartyEmployeePo partyUniquePo);
	
	/**
	 * 	<pre>
	 * 	是否存在
	 * 	</pre>
	 *	
	 * @param partyUniquePo 员工对象
	 * @param columns 检测字段
	 * @return true or false
	 */
	boolean isExists(PartyEmployeePo partyUniquePo, List<Column> columns);

}
