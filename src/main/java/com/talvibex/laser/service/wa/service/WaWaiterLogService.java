package com.talvibex.laser.service.wa.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.wa.domain.WaWaiterLogDomain;
import com.talvibex.laser.service.wa.model.WaWaiterLog;

import java.util.List;
import java.util.Map;

/**
 * 服务单流水信息
 *
 */
@ApiService(id = "waWaiterLogService", name = "服务单流水信息", description = "服务单流水信息服务")
public interface WaWaiterLogService extends BaseService {

    /**
     * 服务单流水信息新增
     * @param waWaiterLogDomain
     */
    @ApiMethod(code = "wa.waiterLog.saveWaiterLog", name = "服务单流水信息新增", paramStr = "waWaiterLogDomain", description = "服务单流水信息新增")
    public String saveWaiterLog(WaWaiterLogDomain waWaiterLogDomain)
                                                            throws ApiException;

    /**
     * 服务单流水信息批量新增
     * @param waWaiterLogDomainList
     */
    @ApiMethod(code = "wa.waiterLog.saveWaiterLogBatch", name = "服务单流水信息批量新增", paramStr = "waWaiterLogDomainList", description = "服务单流水信息批量新增")
    public String saveWaiterLogBatch(List<WaWaiterLogDomain> waWaiterLogDomainList)
                                                            throws ApiException;
    /**
     * 服务单流水信息状态更新ID
     * @param waiterLogId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "wa.waiterLog.updateWaiterLogState", name = "服务单流水信息状态更新ID", paramStr = "waiterLogId,dataState,oldDataState,map", description = "服务单流水信息状态更新ID")
    public void updateWaiterLogState(Integer waiterLogId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
                                                            throws ApiException;
    /**
     * 服务单流水信息状态更新CODE
     * @param tenantCode
     * @param waiterLogCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "wa.waiterLog.updateWaiterLogStateByCode", name = "服务单流水信息状态更新CODE", paramStr = "tenantCode,waiterLogCode,dataState,oldDataState,map", description = "服务单流水信息状态更新CODE")
    public void updateWaiterLogStateByCode(String tenantCode, String waiterLogCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
                                                            throws ApiException;

    /**
     * 服务单流水信息修改
     * @param waWaiterLogDomain
     */
    @ApiMethod(code = "wa.waiterLog.updateWaiterLog", name = "服务单流水信息修改", paramStr = "waWaiterLogDomain", description = "服务单流水信息修改")
    public void updateWaiterLog(WaWaiterLogDomain waWaiterLogDomain)
                                                            throws ApiException;
    /**
     * 根据ID获取服务单流水信息
     * @param waiterLogId
     */
    @ApiMethod(code = "wa.waiterLog.getWaiterLog", name = "根据ID获取服务单流水信息", paramStr = "waiterLogId", description = "根据ID获取服务单流水信息")
    public WaWaiterLog getWaiterLog(Integer waiterLogId);



    /**
     * 根据ID删除服务单流水信息
     * @param waiterLogId
     */
    @ApiMethod(code = "wa.waiterLog.deleteWaiterLog", name = "根据ID删除服务单流水信息", paramStr = "waiterLogId", description = "根据ID删除服务单流水信息")
    public void deleteWaiterLog(Integer waiterLogId)
                                                            throws ApiException;



	/**
	 * 获取服务单流水信息信息
	 * @param paramMap
	 */
	@ApiMethod(code = "wa.waiterLog.queryWaiterLogPage", name = "服务单流水信息分页查询", paramStr = "map", description = "服务单流水信息分页查询")
	QueryResult<WaWaiterLog> queryWaiterLogPage(Map<String, Object> paramMap);
	
	/**
     * 根据code获取服务单流水信息
     * @param tenantCode
     * @param waiterLogCode
     */
    @ApiMethod(code = "wa.waiterLog.getWaiterLogByCode", name = "根据code获取服务单流水信息", paramStr = "tenantCode,waiterLogCode", description = "根据code获取服务单流水信息")
    public WaWaiterLog getWaiterLogByCode(String tenantCode, String waiterLogCode)
                                                            throws ApiException;

    /**
     * 根据code删除服务单流水信息
     * @param tenantCode
     * @param waiterLogCode
     */
    @ApiMethod(code = "wa.waiterLog.deleteWaiterLogByCode", name = "根据code删除服务单流水信息", paramStr = "tenantCode,waiterLogCode", description = "根据code删除服务单流水信息")
    public void deleteWaiterLogByCode(String tenantCode, String waiterLogCode)
                                                            throws ApiException;
	
	
    
}
