/*
 * Declares the ESB operations for client error-log records, registered as logErrorLogService with
 * codes under the log.log prefix. Records can be saved, fully updated, state-changed, fetched,
 * deleted and paged by integer id, and also fetched or deleted through a criteria map.
 */
package com.talvibex.laser.service.log.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.log.domain.LogErrorLogDomain;
import com.talvibex.laser.service.log.model.LogErrorLog;

import java.util.Map;

@ApiService(id = "logErrorLogService", name = "客户端异常操作", description = "操作日志")
public interface LogErrorLogService extends BaseService {
	
	/**
	 * Returns a String, where LogService.saveLog returns nothing.
	 */
	@ApiMethod(code = "log.log.saveErrorLog", name = "客户端异常操作新增", paramStr = "logErrorLogDomain", description = "")
	public String saveErrorLog(LogErrorLogDomain logErrorLogDomain) throws ApiException ;
	
	/**
	 * Needs both the new dataState and oldDataState for the record named by logErrorId.
	 */
	@ApiMethod(code = "log.log.updateErrorLogState", name = "客户端异常操作状态更新", paramStr = "logErrorId,dataState,oldDataState", description = "")
	public void updateErrorLogState(Integer logErrorId,Integer dataState,Integer oldDataState)throws ApiException;
	
	@ApiMethod(code = "log.log.updateErrorLog", name = "客户端异常操作修改", paramStr = "logErrorLogDomain", description = "")
	public void updateErrorLog(LogErrorLogDomain logErrorLogDomain)throws ApiException;
	
	@ApiMethod(code = "log.log.getErrorLog", name = "根据ID获取客户端异常操作", paramStr = "logErrorId", description = "")
	public LogErrorLog getErrorLog(Integer logErrorId);
	
	@ApiMethod(code = "log.log.deleteErrorLog", name = "根据ID删除客户端异常操作", paramStr = "logErrorId", description = "")
	public void deleteErrorLog(Integer logErrorId)throws ApiException;
	
	@ApiMethod(code = "log.log.queryErrorLogPage", name = "客户端异常操作分页查询", paramStr = "map", description = "客户端异常操作分页查询")
    public QueryResult<LogErrorLog> queryErrorLogPage(Map<String, Object> map);
	
	/**
	 * Selection criteria come as a map rather than typed arguments, so the key names must match
	 * what the implementation reads.
	 */
	@ApiMethod(code = "log.log.getErrorLogByCode", name = "根据code获取客户端异常操作", paramStr = "map", description = "根据code获取客户端异常操作")
	public LogErrorLog getErrorLogByCode(Map<String, Object> map);

	/**
	 * Without an explicit modifier this method is still public, as interface methods are; unlike
	 * the id-based delete it declares no ApiException.
	 */
	@ApiMethod(code = "log.log.delErrorLogByCode", name = "根据code删除客户端异常操作", paramStr = "map", description = "根据code删除客户端异常操作")
	void delErrorLogByCode(Map<String, Object> paramMap);

}
