package com.talvibex.laser.service.share.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.share.domain.ShShsettlUserLogDomain;
import com.talvibex.laser.service.share.model.ShShsettlUserLog;

import java.util.List;
import java.util.Map;

/**
 * ShShsettl用户日志接口
 *
 */
@ApiService(id = "shShsettlUserLogService", name = "ShShsettl用户日志", description = "ShShsettl用户日志服务")
public interface ShShsettlUserLogService extends BaseService{

    
    /**
    * 保存ShShsettl用户日志
    * 
    * @param shShsettlUserLogDomain
    * @return String
    */
    @ApiMethod(code = "sh.ShShsettlUserLog.saveShShsettlUserLog", name = "ShShsettl用户日志新增", paramStr = "shShsettlUserLogDomain", description = "ShShsettl用户日志新增")
    public String saveShShsettlUserLog(ShShsettlUserLogDomain shShsettlUserLogDomain) throws ApiException;
    
    /**
    * 保存ShShsettl用户日志（批量）
    * 
    * @param shShsettlUserLogDomainList
    * @return String
    */
    @ApiMethod(code = "sh.ShShsettlUserLog.saveShShsettlUserLogBatch", name = "ShShsettl用户日志批量新增", paramStr = "shShsettlUserLogDomainList", description = "ShShsettl用户日志批量新增")
    public String saveShShsettlUserLogBatch(List<ShShsettlUserLogDomain> shShsettlUserLogDomainList) throws ApiException;
    
    /**
    * ShShsettl用户日志状态修改--ID
    * 
    * @param shsettlUserlogId,dataState,oldDataState,map
    * @return void
    */
    @ApiMethod(code = "sh.ShShsettlUserLog.updateShShsettlUserLogState", name = "ShShsettl用户日志状态更新ID", paramStr = "shsettlUserlogId,dataState,oldDataState,map", description = "ShShsettl用户日志状态更新ID")
    public void updateShShsettlUserLogState(Integer shsettlUserlogId,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**
    * ShShsettl用户日志状态修改--CODE
    * 
    * @param tenantCode,shsettlUserlogCode,dataState,oldDataState,map
    * @return void
    */
    @ApiMethod(code = "sh.ShShsettlUserLog.updateShShsettlUserLogStateByCode", name = "ShShsettl用户日志状态更新CODE", paramStr = "tenantCode,shsettlUserlogCode,dataState,oldDataState,map", description = "ShShsettl用户日志状态更新CODE")
    public void updateShShsettlUserLogStateByCode(String tenantCode,String shsettlUserlogCode,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**
    * 修改ShShsettl用户日志
    * 
    * @param shShsettlUserLogDomain
    * @return void
    */
    @ApiMethod(code = "sh.ShShsettlUserLog.updateShShsettlUserLog", name = "ShShsettl用户日志修改", paramStr = "shShsettlUserLogDomain", description = "ShShsettl用户日志修改")
    public void updateShShsettlUserLog(ShShsettlUserLogDomain shShsettlUserLogDomain) throws ApiException;
    
    /**
    * 通过id获取ShShsettl用户日志
    * 
    * @param shsettlUserlogId
    * @return ShShsettlUserLog
    */
    @ApiMethod(code = "sh.ShShsettlUserLog.getShShsettlUserLog", name = "根据ID获取ShShsettl用户日志", paramStr = "shsettlUserlogId", description = "根据ID获取ShShsettl用户日志")
    public ShShsettlUserLog getShShsettlUserLog(Integer shsettlUserlogId);

    /**
    * 通过id删除ShShsettl用户日志
    * 
    * @param shsettlUserlogId
    * @return void
    */
    @ApiMethod(code = "sh.ShShsettlUserLog.deleteShShsettlUserLog", name = "根据ID删除ShShsettl用户日志", paramStr = "shsettlUserlogId", description = "根据ID删除ShShsettl用户日志")
    public void deleteShShsettlUserLog(Integer shsettlUserlogId) throws ApiException;
    
    /**
    * 查询ShShsettl用户日志信息（分页）
    * 
    * @param map
    * @return QueryResult<ShShsettlUserLog>
    */
    @ApiMethod(code = "sh.ShShsettlUserLog.queryShShsettlUserLogPage", name = "ShShsettl用户日志分页查询", paramStr = "map", description = "ShShsettl用户日志分页查询")
    public QueryResult<ShShsettlUserLog> queryShShsettlUserLogPage(Map<String, Object> map);
    
    /**
    * 通过code获取ShShsettl用户日志
    * 
    * @param tenantCode,shsettlUserlogCode
    * @return ShShsettlUserLog
    */
    @ApiMethod(code = "sh.ShShsettlUserLog.getShShsettlUserLogByCode", name = "根据code获取ShShsettl用户日志", paramStr = "tenantCode,shsettlUserlogCode", description = "根据code获取ShShsettl用户日志")
    public ShShsettlUserLog getShShsettlUserLogByCode(String tenantCode, String shsettlUserlogCode) throws ApiException;

    /**
    * 通过code删除ShShsettl用户日志
    * 
    * @param tenantCode,shsettlUserlogCode
    * @return void
    */
    @ApiMethod(code = "sh.ShShsettlUserLog.deleteShShsettlUserLogByCode", name = "根据code删除ShShsettl用户日志", paramStr = "tenantCode,shsettlUserlogCode", description = "根据code删除ShShsettl用户日志")
    public void deleteShShsettlUserLogByCode(String tenantCode, String shsettlUserlogCode) throws ApiException;

}
