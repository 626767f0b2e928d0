/*
 * Stores one log event either in the database or in Elasticsearch. execute chooses a path by
 * payload. A DataLogModel is converted into a list of DataLogPo and written as a batch. Otherwise
 * a LogPo is completed with a title, stack trace and new id and then written. Before saving, the
 * event's access token, and for system logs the record's tenant id, are placed in context; the
 * finally block clears them again, so the next event handled starts with an empty context. Each
 * save path asks its repository whether Elasticsearch is open for "query" and, if it is, writes
 * there instead of to the domain object.
 */
package com.lc.ibps.common.log.disruptor.handler;

import com.lc.ibps.auth.repository.AuthAppApiRepository;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.ExceptionUtil;
import com.lc.ibps.base.framework.data.logger.event.DataLogModel;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.common.log.disruptor.event.LogEvent;
import com.lc.ibps.common.log.domain.DataLog;
import com.lc.ibps.common.log.domain.Log;
import com.lc.ibps.common.log.persistence.entity.DataLogPo;
import com.lc.ibps.common.log.persistence.entity.LogModulePo;
import com.lc.ibps.common.log.persistence.entity.LogPo;
import com.lc.ibps.common.log.repository.DataLogRepository;
import com.lc.ibps.common.log.repository.LogModuleRepository;
import com.lc.ibps.common.log.repository.LogRepository;
import com.lc.ibps.common.log.utils.DataLogUtils;
import com.lc.ibps.common.log.utils.LogUtils;
import com.lc.ibps.elasticsearch.utils.ElasticsearchUtil;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 日志事件处理器
 *
 */
public class LogHandler {
	private static Logger LOGGER = LoggerFactory.getLogger(LogHandler.class);
	private AuthAppApiRepository authAppApiRepository;
	private LogRepository logRepository;
	private Log log;
	private DataLogRepository dataLogRepository;
	private DataLog dataLog;
	private LogModuleRepository logModuleRepository;
	
	public LogHandler(AuthAppApiRepository authAppApiRepository, LogRepository logRepository, Log log, DataLogRepository dataLogRepository, DataLog dataLog, LogModuleRepository logModuleRepository) {
		super();
		this.authAppApiRepository = authAppApiRepository;
		this.logRepository = logRepository;
		this.log = log;
		this.dataLogRepository = dataLogRepository;
		this.dataLog = dataLog;
		this.logModuleRepository = logModuleRepository;
	}
	
	protected void execute(LogEvent event) {
		DataLogModel dataLogModel = event.getDataLogModel();
		LogPo logPo = event.getLogPo();
		Object handler = event.getHandler();
		Exception ex = event.getEx();
		try {
			ContextUtil.setCurrentAccessToken(event.getToken());
			// A data log takes precedence: if both dataLogModel and logPo are set, only the data
			// log is saved.
			if(Objects.nonNull(dataLogModel)) {
				saveLog(dataLogModel);
			} else if(Objects.nonNull(logPo)) {
				// The tenant comes from the record itself, so the save runs under the tenant that
				// created the log.
				TenantContext.setTenantId(logPo.getTenantId());
				saveLog(logPo, handler, ex);
			} else {
				LOGGER.warn("dataLogModel and logPo is null.");
			}
		} catch(Exception e) {
			LOGGER.warn("日志记录失败:{}", e.getMessage(), e);
		} finally {
			// Runs on both success and failure. event.clear then nulls the payload so the slot no
			// longer holds it.
			ContextUtil.cleanAll();
			TenantContext.clear();
			event.clear();
		}
	}
	
	/**********************************存储数据日志对象begin********************************************/
	/**
	 * 保存日志。
	 * 
	 * @param dataLogModel
	 */
	public void saveLog(DataLogModel dataLogModel) {
		// 转换对象
		List<DataLogPo> dataLogs = DataLogUtils.transfers(dataLogModel, logModuleRepository, authAppApiRepository);
		// When Elasticsearch is open, the method returns early and nothing is written to the
		// database.
		if(dataLogRepository.isElasticsearchOpenning("query")){
			createToES(dataLogs);
			return;
		}
		//批量创建对象
		dataLog.createBatch(dataLogs);
	}
	
	/**
	 * 日志对象保存到ES中。
	 * 
	 * @param dataLogs
	 */
	private void createToES(List<DataLogPo> dataLogs) {
		// Writes the whole list in one call, using the index, type and id attribute taken from the
		// repository.
		Map<String, String> fieldAttributeSetting = dataLogRepository.createFieldAttributeSetting();
		ElasticsearchUtil.writeDatasToElasticsearch(dataLogRepository.getElasticsearchIndex(), dataLogRepository.getElasticsearchType(), dataLogRepository.getIdAttribute(), dataLogs,fieldAttributeSetting);
	}
	/**********************************存储数据日志对象end********************************************/
	
	/**
	 * 保存系统日志
	 */
	public void saveLog(LogPo logPo, Object handler, Exception ex) {
		// createLogPo returns null for a record that has neither a title nor an exception; such a
		// record is dropped.
		LogPo newLogPo = createLogPo(logPo, ex);
		if(Objects.isNull(newLogPo)) return;
		if(logRepository.isElasticsearchOpenning("query")){
			createToES(newLogPo);
			return;
		}
		log.create(newLogPo);
	}
	
	/**
	 * 构造日志对象
	 * @param logPo
	 * @param ex
	 */
	private LogPo createLogPo(LogPo logPo,Exception ex) {
		// Changes the given LogPo in place and returns it. The module name is resolved by type:
		// login, loginError, access and data go through LogUtils; 400, 403 and 404 use the module
		// whose alias equals the type, but only if its enabled flag is "Y"; any other type keeps
		// an empty name.
		String module = logPo.getModule();// 模块。如db-dicType-get
		String moduleName = "";
		if ("login".equals(logPo.getType()) || "loginError".equals(logPo.getType()) 
				|| "access".equals(logPo.getType()) || "data".equals(logPo.getType())) {
			moduleName = LogUtils.createModuleName(logModuleRepository, module);
		} else if ("400".equals(logPo.getType()) || "403".equals(logPo.getType()) || "404".equals(logPo.getType())) {
			LogModulePo logModulePo = logModuleRepository.getByAlias(logPo.getType());
			if(BeanUtils.isNotEmpty(logModulePo) && "Y".equals(logModulePo.getEnabled())){
				moduleName = logModulePo.getName();
			}
		} else if ("exception".equals(logPo.getType()) || "500".equals(logPo.getType())){
			if(StringUtils.isBlank(logPo.getTitle())) {
				logPo.setTitle("系统异常");
			}
		}
		// A caller-supplied title is kept. Only a blank title is built, from the request URI and
		// the resolved module name.
		if(StringUtils.isBlank(logPo.getTitle())) {
			String title = LogUtils.createTitle(authAppApiRepository, logPo.getRequestUri(), moduleName);// 标题
			logPo.setTitle(title);
		}
		// The stack trace of ex replaces any exception text the record already carried.
		logPo.setException(ExceptionUtil.getStackTraceAsString(ex));
		// For exception and 500 records the title is already set by this point, so those records
		// are never dropped here.
		if (StringUtils.isBlank(logPo.getTitle()) && StringUtils.isBlank(logPo.getException())) {
			if (LOGGER.isWarnEnabled()) {
				LOGGER.warn("The title of Log[{}] is null.", logPo);
			}
			return null;
		}
		// Each record that is kept gets a fresh id, which replaces any id the caller set.
		logPo.setId(UniqueIdUtil.getId());
		return logPo;
	}
	
	/**
	 * 日志对象保存到ES中。
	 * @param logPo
	 */
	private void createToES(LogPo logPo) {
		Map<String, String> fieldAttributeSetting = logRepository.createFieldAttributeSetting();
		ElasticsearchUtil.writeToElasticsearch(logRepository.getElasticsearchIndex(), logRepository.getElasticsearchType(), logRepository.getIdAttribute(), logPo,fieldAttributeSetting);
	}
	/**********************************日志对象end********************************************/
}
