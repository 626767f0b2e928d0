/*
 * Keeps links from a source to the services it calls as EventPo rows, each with on/off flags and a
 * sequence number. The DAOs and repositories are looked up through AppUtil.getBean on first use
 * and kept in fields. save appends rows after those already stored for the source, the change
 * methods pass one row to a named update statement, and saveSort renumbers rows from the order of
 * an id array.
 */
package com.lc.ibps.common.serv.domain;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.serv.persistence.dao.EventDao;
import com.lc.ibps.common.serv.persistence.dao.EventQueryDao;
import com.lc.ibps.common.serv.persistence.entity.EventPo;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;
import com.lc.ibps.common.serv.persistence.model.EventVo;
import com.lc.ibps.common.serv.repository.EventRepository;
import com.lc.ibps.common.serv.repository.ServiceRepository;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 事件领域类
 * 
 */
@org.springframework.stereotype.Service
public class Event extends AbstractDomain<String, EventPo> {
	private static final long serialVersionUID = -6585014852040414860L;

	private EventDao eventDao;
	
	private EventQueryDao eventQueryDao;
	
	private EventRepository eventRepository;
	
	private ServiceRepository serviceRepository;
	
	public Event(){
	}
	
	/**
	 * Each of these accessors looks up its bean only while the field is null and reuses the cached
	 * bean afterwards.
	 */
	private EventDao eventDao() {
		if(eventDao == null) {
			eventDao = AppUtil.getBean(EventDao.class);
		}
		return eventDao;
	}
	
	private EventQueryDao eventQueryDao() {
		if(eventQueryDao == null) {
			eventQueryDao = AppUtil.getBean(EventQueryDao.class);
		}
		return eventQueryDao;
	}
	
	private EventRepository eventRepository() {
		if(eventRepository == null) {
			eventRepository = AppUtil.getBean(EventRepository.class);
		}
		return eventRepository;
	}
	
	private ServiceRepository serviceRepository() {
		if(serviceRepository == null) {
			serviceRepository = AppUtil.getBean(ServiceRepository.class);
		}
		return serviceRepository;
	}
	
	@Override
	protected void init() {
	}
	
	@Override
	public Class<EventPo> getPoClass() {
		return EventPo.class;
	}
	
	@Override
	protected IQueryDao<String, EventPo> getInternalQueryDao() {
		return eventQueryDao();
	}
	
	@Override
	protected IDao<String, EventPo> getInternalDao() {
		return eventDao();
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.sys";
	}
	
	/**
	 * 切换是否忽略异常的状态
	 * 
	 * @param eventPo
	 */
	public void changeIgnoreException(EventPo eventPo) {
		// The id is read from the po, so it must be set before the call.
		update("updateIgnoreException", eventPo.getId(), eventPo);
	}
	
	/**
	 * 切换是否启用的状态
	 * 
	 * @param eventPo
	 */
	public void changeEnabled(EventPo eventPo) {
		update("updateEnabled", eventPo.getId(), eventPo);
	}
	
	/**
	 * 切换事件之前是否启用
	 * @param eventPo
	 */
	public void changeEnabledBeforeEvent(EventPo eventPo) {
		update("updateEnabledBeforeEvent", eventPo.getId(), eventPo);
	}
	
	/**
	 * 切换事件之后是否启用
	 * @param eventPo
	 */
	public void changeEnabledAfterEvent(EventPo eventPo) {
		update("updateEnabledAfterEvent", eventPo.getId(), eventPo);
	}
	
	/**
	 * 新增事件
	 * 
	 * @param eventVo
	 */
	public void save(EventVo eventVo) {
		String type = eventVo.getType();
		String sourceId = eventVo.getSourceId();
		String[] serviceIds = eventVo.getServiceIds();
		// An empty service id array returns without creating rows or raising an error.
		if(BeanUtils.isEmpty(serviceIds)) {
			return;
		}
		
		// A source may not list itself among its own services, and this is checked before any row
		// is made.
		if(Arrays.asList(serviceIds).contains(sourceId)){
			throw new BaseException(StateEnum.ERROR_SERVICE_UNADD_OWN_EVENT.getCode(), StateEnum.ERROR_SERVICE_UNADD_OWN_EVENT.getText());
		}
		
		// The set is read once, so it holds only service ids already stored, not ones created
		// earlier in this call.
		Set<String> oldServiceIds = getServiceIdSet(sourceId);
		int size = oldServiceIds.size();
		for(int i=0; i<serviceIds.length; i++) {
			if(oldServiceIds.contains(serviceIds[i])) {
				ServicePo oldPo = serviceRepository().get(serviceIds[i]);
				// When this throws, rows for earlier ids in the array have already been passed to
				// create.
				throw new BaseException(StateEnum.ERROR_SERVICE_EVENT_ALREADY_EXISTS.getCode(), String.format(StateEnum.ERROR_SERVICE_EVENT_ALREADY_EXISTS.getText(), oldPo.getName()), oldPo.getName());
			}
			
			EventPo po = new EventPo();
			po.setType(type);
			po.setSourceId(sourceId);
			po.setServiceId(serviceIds[i]);
			// New links start enabled, with exceptions not ignored and both the before and after
			// flags off.
			po.setIgnoreException("N");
			po.setEnabled("Y");
			po.setEnabledBeforeEvent("N");
			po.setEnabledAfterEvent("N");
			// With 2 stored service ids, the first new entry gets 2 + 0 + 1 = 3 and the second
			// gets 4.
			po.setSn(size + i + 1);
			create(po);
		}
	}
	
	/**
	 * Returns an empty set when the source has no rows, and repeated service ids collapse into one
	 * entry.
	 */
	private Set<String> getServiceIdSet(String sourceId){
		Set<String> set = new HashSet<String>();
		List<EventPo> list = eventRepository().findBySourceId(sourceId);
		if(BeanUtils.isEmpty(list)) {
			return set;
		}
		for(EventPo po : list) {
			set.add(po.getServiceId());
		}
		
		return set;
	}
	
	/**
	 * 保存排序。
	 * 
	 * @param eventIds
	 */
	public void saveSort(String[] eventIds){
		EventPo po = null;
		for(int i = 0; i < eventIds.length; i++){
			String id = eventIds[i];
			// The sequence is the 1-based array position, so for [a, b, c], a gets 1 and c gets 3.
			int sn = i+1;

			po = new EventPo();
			po.setId(id);
			po.setSn(sn);
			// Each update gets a fresh po that holds only the id and sn.
			update("updateSort", id, po);
		}
	}
}
