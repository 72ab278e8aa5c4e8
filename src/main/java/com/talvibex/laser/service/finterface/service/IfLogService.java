/*
 * Declares the remote operations over IfLog call-log records under if.finterface codes: save,
 * update, state change, get and delete by ID, paged query, and get and delete by code. Writes take
 * an IfLogDomain and reads return the IfLog model. State changes pass the new and previous
 * dataState together. By-code operations and paging take an untyped Map.
 */
package com.talvibex.laser.service.finterface.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.finterface.domain.IfLogDomain;
import com.talvibex.laser.service.finterface.model.IfLog;

import java.util.Map;

/**
 * description 对外接口调用日志Service
 */
@ApiService(id = "ifLogService", name = "对外接口调用日志", description = "对外接口调用日志")
public interface IfLogService extends BaseService {

    /**
     * Returns a String; the typed domain object goes in and the record itself does not come back.
     */
    @ApiMethod(code = "if.finterface.saveLog", name = "对外接口调用日志新增", paramStr = "ifLogDomain", description = "")
    public String saveLog(IfLogDomain ifLogDomain) throws ApiException;

    /**
     * paramStr names logId, dataState and oldDataState in the same order as the Java parameters.
     */
    @ApiMethod(code = "if.finterface.updateLogState", name = "对外接口调用日志状态更新", paramStr = "logId,dataState,oldDataState", description = "")
    public void updateLogState(Integer logId, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "if.finterface.updateLog", name = "对外接口调用日志修改", paramStr = "ifLogDomain", description = "")
    public void updateLog(IfLogDomain ifLogDomain) throws ApiException;

    @ApiMethod(code = "if.finterface.getLog", name = "根据ID获取对外接口调用日志", paramStr = "logId", description = "")
    public IfLog getLog(Integer logId);

    @ApiMethod(code = "if.finterface.deleteLog", name = "根据ID删除对外接口调用日志", paramStr = "logId", description = "")
    public void deleteLog(Integer logId) throws ApiException;

    /**
     * Returns a QueryResult of IfLog; page and filter keys are carried in the map, which the
     * signature does not constrain.
     */
    @ApiMethod(code = "if.finterface.queryLogPage", name = "对外接口调用日志分页查询", paramStr = "map", description = "对外接口调用日志分页查询")
    public QueryResult<IfLog> queryLogPage(Map<String, Object> map);

    @ApiMethod(code = "if.finterface.getLogByCode", name = "根据code获取对外接口调用日志", paramStr = "map", description = "根据code获取对外接口调用日志")
    public IfLog getLogByCode(Map<String, Object> map);

    /**
     * Void and without a checked exception, whereas deleteLog by ID declares ApiException.
     */
    @ApiMethod(code = "if.finterface.delLogByCode", name = "根据code删除对外接口调用日志", paramStr = "map", description = "根据code删除对外接口调用日志")
    public void delLogByCode(Map<String, Object> map);
}
