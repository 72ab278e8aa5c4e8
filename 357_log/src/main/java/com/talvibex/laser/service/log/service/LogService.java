/*
 * Declares the operation-log operations published through the ESB: saving and updating a
 * LogLogDomainBean, changing only a record's dataState, fetching or deleting one LogLog by integer
 * id, and a paged query driven by a criteria map. Each method carries an @ApiMethod code under the
 * log.log prefix, and the interface itself is registered with @ApiService as logService.
 */
package com.talvibex.laser.service.log.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.log.domain.LogLogDomainBean;
import com.talvibex.laser.service.log.model.LogLog;

import java.util.Map;

@ApiService(id = "logService", name = "用户管理", description = "操作日志")
public interface LogService extends BaseService {
	
	@ApiMethod(code = "log.log.saveLog", name = "用户新增", paramStr = "logLogDomainBean", description = "")
	public void saveLog(LogLogDomainBean logLogDomainBean)throws ApiException;
	
	/**
	 * Takes both the new dataState and oldDataState for the record named by logId, so callers must
	 * know the record's current state as well as the target one.
	 */
	@ApiMethod(code = "log.log.updateLogState", name = "用户状态更新", paramStr = "logId,dataState,oldDataState", description = "")
	public void updateLogState(Integer logId,Integer dataState,Integer oldDataState)throws ApiException;
	
	@ApiMethod(code = "log.log.updateLog", name = "用户修改", paramStr = "logLogDomainBean", description = "")
	public void updateLog(LogLogDomainBean logLogDomainBean)throws ApiException;
	
	/**
	 * Unlike the write methods, getLog declares no ApiException, so callers need no checked
	 * handling here.
	 */
	@ApiMethod(code = "log.log.getLog", name = "根据ID获取用户", paramStr = "logId", description = "")
	public LogLog getLog(Integer logId);
	
	@ApiMethod(code = "log.log.deleteLog", name = "根据ID删除用户", paramStr = "logId", description = "")
	public void deleteLog(Integer logId)throws ApiException;
	
	/**
	 * Filters and paging arrive as an untyped map, so any key names must be agreed with the
	 * implementation; results come back wrapped in QueryResult of LogLog.
	 */
	@ApiMethod(code = "log.log.queryLogPage", name = "用户分页查询", paramStr = "map", description = "用户分页查询")
    public QueryResult<LogLog> queryLogPage(Map<String, Object> map);

}
