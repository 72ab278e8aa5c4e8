/*
 * Declares the log-record service contract that the ESB annotations expose. Each method carries an
 * @ApiMethod code under which it can be invoked, and paramStr names its parameters in call order.
 * The methods cover insertion of one record or a batch, updating a whole record, and changing only
 * its state against an expected old state. They also cover lookup and deletion by id, a paged
 * query driven by a parameter map, and a goods sync run for a tenant with an optional channel.
 * Only the methods that change data declare ApiException; getLog and queryLogPage declare no
 * checked exception.
 */
package com.talvibex.laser.service.log.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.log.domain.LogLogDomainBean;
import com.talvibex.laser.service.log.model.LogLog;

import java.util.List;
import java.util.Map;

/**
 * The annotation id identifies this service to the annotation-driven layer, while name and
 * description are display text only; the Chinese labels on the methods describe users even though
 * every signature works with LogLog records.
 */
@ApiService(id = "logService", name = "用户管理", description = "操作日志")
public interface LogService extends BaseService {
	
    /**
     * 
     * 用户新增
     *
     * @param:(|实体用户)
     * @return {void}
     */
	@ApiMethod(code = "log.log.saveLog", name = "用户新增", paramStr = "logLogDomainBean", description = "")
    void saveLog(LogLogDomainBean logLogDomainBean) throws ApiException;
	
    /**
     * 
     * 用户状态更新
     *
     * @param:(|实体用户主键|状态|原状态)
     * @return {void}
     */
	@ApiMethod(code = "log.log.updateLogState", name = "用户状态更新", paramStr = "logId,dataState,oldDataState", description = "")
    void updateLogState(Integer logId, Integer dataState, Integer oldDataState) throws ApiException;
	
    /**
     * 
     * 用户修改
     *
     * @param:(|实体用户)
     * @return {void}
     */
	@ApiMethod(code = "log.log.updateLog", name = "用户修改", paramStr = "logLogDomainBean", description = "")
    void updateLog(LogLogDomainBean logLogDomainBean) throws ApiException;
	
    /**
     * 
     * 根据ID获取用户
     *
     * @param:(|用户Id)
     * @return {LogLog}
     */
	@ApiMethod(code = "log.log.getLog", name = "根据ID获取用户", paramStr = "logId", description = "")
	LogLog getLog(Integer logId);
	
    /**
     * 
     * 根据ID删除用户
     *
     * @param:(|用户主键)
     * @return {void}
     */
	@ApiMethod(code = "log.log.deleteLog", name = "根据ID删除用户", paramStr = "logId", description = "")
    void deleteLog(Integer logId) throws ApiException;
	
    /**
     * 
     * 用户分页查询
     *
     * @param:(|Map参数)
     * @return {QueryResult<LogLog>}
     */
	@ApiMethod(code = "log.log.queryLogPage", name = "用户分页查询", paramStr = "map", description = "用户分页查询")
    QueryResult<LogLog> queryLogPage(Map<String, Object> map);
    
    /**
     * 
     * 批量新增
     *
     * @param: 用户JSON
     * @return {void}
     */
    @ApiMethod(code = "log.log.saveLogBatch", name = "批量新增", paramStr = "logLogDomainBeans", description = "批量新增")
    void saveLogBatch(List<LogLogDomainBean> logLogDomainBeans) throws ApiException;
    
    /**
     * 
     * 同步商品
     *
     * @param:(|租户代码|渠道代码)
     * @return {void}
     */
    @ApiMethod(code = "log.log.sendGoods", name = "同步商品", paramStr = "tenantCode,channelCode", description = "同步商品")
    void sendGoods(String tenantCode, String channelCode) throws ApiException;
	
}
