package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsSenddataLogDomain;
import com.talvibex.laser.service.resources.model.RsSenddataLog;

import java.util.List;
import java.util.Map;

/**
 * 商品同步 服务类
 *
 */
@ApiService(id = "rsSenddataLogService", name = "商品同步", description = "商品同步服务")
public interface RsSenddataLogService extends BaseService {

    /**
     * 商品同步新增
     * @param rsSenddataLogDomain
     */
    @ApiMethod(code = "rs.senddataLog.savesenddataLog", name = "商品同步新增", paramStr = "rsSenddataLogDomain", description = "商品同步新增")
    public String savesenddataLog(RsSenddataLogDomain rsSenddataLogDomain) throws  ApiException ;

    /**
     * 商品同步新增
     * @param rsSenddataLogDomain
     */
    @ApiMethod(code = "rs.senddataLog.senddataLog", name = "商品同步新增", paramStr = "rsSenddataLogDomain", description = "商品同步新增")
    public String senddataLog(RsSenddataLogDomain rsSenddataLogDomain) throws  ApiException ;

    /**
     * 商品同步新增
     * @param rsSenddataLog
     */
    @ApiMethod(code = "rs.senddataLog.sendRsSenddataLog", name = "商品同步新增", paramStr = "rsSenddataLogDomain", description = "商品同步新增")
    public String sendRsSenddataLog(RsSenddataLog rsSenddataLog) throws  ApiException ;

    /**
     * 商品同步新增
     * @param rsSenddataLog
     */
    @ApiMethod(code = "rs.senddataLog.sendsavedataLogByPcode", name = "商品同步新增", paramStr = "rsSenddataLog", description = "商品同步新增")
    public String sendsavedataLogByPcode(RsSenddataLog rsSenddataLog) throws  ApiException ;

    /**
     * 商品同步批量新增
     * @param rsSenddataLogDomainList
     */
    @ApiMethod(code = "rs.senddataLog.savesenddataLogBatch", name = "商品同步批量新增", paramStr = "rsSenddataLogDomainList", description = "商品同步批量新增")
    public String savesenddataLogBatch(List<RsSenddataLogDomain> rsSenddataLogDomainList) throws  ApiException ;

    /**
     * 商品同步状态更新ID
     * @param senddataLogId 主键ID
     * @param dataState  数据状态
     * @param oldDataState  旧数据状态
     * @param map  扩展map
     */
    @ApiMethod(code = "rs.senddataLog.updatesenddataLogState", name = "商品同步状态更新ID", paramStr = "senddataLogId,dataState,oldDataState,map", description = "商品同步状态更新ID")
    public void updatesenddataLogState(Integer senddataLogId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws  ApiException ;

    /**
     * 商品同步状态更新CODE
     * @param tenantCode 租户码
     * @param senddataLogCode  编码
     * @param dataState 数据状态
     * @param oldDataState  旧数据状态
     * @param map  扩展map
     */
    @ApiMethod(code = "rs.senddataLog.updatesenddataLogStateByCode", name = "商品同步状态更新CODE", paramStr = "tenantCode,senddataLogCode,dataState,oldDataState,map", description = "商品同步状态更新CODE")
    public void updatesenddataLogStateByCode(String tenantCode, String senddataLogCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws  ApiException ;

    /**
     * 商品同步修改
     * @param rsSenddataLogDomain
     */
    @ApiMethod(code = "rs.senddataLog.updatesenddataLog", name = "商品同步修改", paramStr = "rsSenddataLogDomain", description = "商品同步修改")
    public  void updatesenddataLog(RsSenddataLogDomain rsSenddataLogDomain) throws  ApiException ;

    /**
     * 根据ID获取商品同步
     * @param senddataLogId
     * @return
     */
    @ApiMethod(code = "rs.senddataLog.getsenddataLog", name = "根据ID获取商品同步", paramStr = "senddataLogId", description = "根据ID获取商品同步")
    public  RsSenddataLog getsenddataLog(Integer senddataLogId);

    /**
     * 根据ID删除商品同步
     * @param senddataLogId
     */
    @ApiMethod(code = "rs.senddataLog.deletesenddataLog", name = "根据ID删除商品同步", paramStr = "senddataLogId", description = "根据ID删除商品同步")
    public  void deletesenddataLog(Integer senddataLogId) throws  ApiException ;

    /**
     * 商品同步分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "rs.senddataLog.querysenddataLogPage", name = "商品同步分页查询", paramStr = "map", description = "商品同步分页查询")
    public  QueryResult<RsSenddataLog> querysenddataLogPage(Map<String, Object> map);

    /**
     * 根据code获取商品同步
     * @param tenantCode
     * @param senddataLogCode
     * @return
     */
    @ApiMethod(code = "rs.senddataLog.getsenddataLogByCode", name = "根据code获取商品同步", paramStr = "tenantCode,senddataLogCode", description = "根据code获取商品同步")
    public  RsSenddataLog getsenddataLogByCode(String tenantCode, String senddataLogCode) throws  ApiException ;

    /**
     * 根据code删除商品同步
     * @param tenantCode
     * @param senddataLogCode
     */
    @ApiMethod(code = "rs.senddataLog.deletesenddataLogByCode", name = "根据code删除商品同步", paramStr = "tenantCode,senddataLogCode", description = "根据code删除商品同步")
    public  void deletesenddataLogByCode(String tenantCode, String senddataLogCode) throws  ApiException ;

    /**
     * 定时任务
     * @throws ApiException
     */
    @ApiMethod(code = "rs.senddataLog.senddataLogByJob", name = "定时任务", paramStr = "", description = "定时任务")
    void senddataLogByJob()throws ApiException;

    /**
     * 同步商品
     * @param rsSenddataLog
     */
    @ApiMethod(code = "rs.senddataLog.sendGoodsByLog", name = "同步商品", paramStr = "rsSenddataLog", description = "")
    String sendGoodsByLog(RsSenddataLog rsSenddataLog)throws ApiException;

}
