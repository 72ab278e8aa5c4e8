package com.talvibex.laser.service.gd.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gd.domain.GdRsinfoPriceLogDomain;
import com.talvibex.laser.service.gd.model.GdRsinfoPriceLog;

import java.util.List;
import java.util.Map;

/**
 * 供求商品价格变动日志表接口<br/>
 * 
 */
@ApiService(id = "gdRsinfoPriceLogService", name = "供求商品价格变动日志表", description = "供求商品价格变动日志表服务")
public interface GdRsinfoPriceLogService extends BaseService {

	/**
	 * 供求商品价格变动日志表新增<br/>
	 * 
	 * @param gdRsinfoPriceLogDomain
	 * @return
	 * @throws ApiException
	 */
	 @ApiMethod(code = "gd.rsinfoPricelog.saveRsinfoPriceLog", name = "供求商品价格变动日志表新增", paramStr = "gdRsinfoPriceLogDomain", description = "供求商品价格变动日志表新增")
	    String saveRsinfoPriceLog(GdRsinfoPriceLogDomain gdRsinfoPriceLogDomain) throws ApiException;
	
    /**
     * 供求商品价格变动日志表批量新增
     * 
     * @param gdRsinfoPriceLogDomainList
     * @return
     * @throws ApiException
     */
	 @ApiMethod(code = "gd.rsinfoPricelog.saveRsinfoPriceLogBatch", name = "供求商品价格变动日志表批量新增", paramStr = "gdRsinfoPriceLogDomainList", description = "供求商品价格变动日志表批量新增")
	    String saveRsinfoPriceLogBatch(List<GdRsinfoPriceLogDomain> gdRsinfoPriceLogDomainList) throws ApiException;
	
	/**
	 * 供求商品价格变动日志表状态更新ID<br/>
	 * 
	 * @param rsinfoLogId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	 @ApiMethod(code = "gd.rsinfoPricelog.updateRsinfoPriceLogState", name = "供求商品价格变动日志表状态更新ID", paramStr = "rsinfoLogId,dataState,oldDataState,map", description = "供求商品价格变动日志表状态更新ID")
	    void updateRsinfoPriceLogState(Integer rsinfoLogId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	
	/**
	 * 供求商品价格变动日志表状态更新CODE<br/>
	 * 
	 * @param tenantCode
	 * @param rsinfoLogCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	 @ApiMethod(code = "gd.rsinfoPricelog.updateRsinfoPriceLogStateByCode", name = "供求商品价格变动日志表状态更新CODE", paramStr = "tenantCode,rsinfoLogCode,dataState,oldDataState,map", description = "供求商品价格变动日志表状态更新CODE")
	    void updateRsinfoPriceLogStateByCode(String tenantCode, String rsinfoLogCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
	            throws ApiException;
	
	/**
	 * 供求商品价格变动日志表修改<br/>
	 * 
	 * @param gdRsinfoPriceLogDomain
	 * @throws ApiException
	 */
	 @ApiMethod(code = "gd.rsinfoPricelog.updateRsinfoPriceLog", name = "供求商品价格变动日志表修改", paramStr = "gdRsinfoPriceLogDomain", description = "供求商品价格变动日志表修改")
	    void updateRsinfoPriceLog(GdRsinfoPriceLogDomain gdRsinfoPriceLogDomain) throws ApiException;
	
	/**
	 * 根据ID获取供求商品价格变动日志表<br/>
	 * 
	 * @param rsinfoLogId
	 * @return
	 */
	 @ApiMethod(code = "gd.rsinfoPricelog.getRsinfoPriceLog", name = "根据ID获取供求商品价格变动日志表", paramStr = "rsinfoLogId", description = "根据ID获取供求商品价格变动日志表")
	    GdRsinfoPriceLog getRsinfoPriceLog(Integer rsinfoLogId);
		
	/**
	 * 供求商品价格变动日志表ID删除<br/>
	 * 
	 * @param rsinfoLogId
	 * @throws ApiException
	 */
	 @ApiMethod(code = "gd.rsinfoPricelog.deleteRsinfoPriceLog", name = "根据ID删除供求商品价格变动日志表", paramStr = "rsinfoLogId", description = "根据ID删除供求商品价格变动日志表")
	    void deleteRsinfoPriceLog(Integer rsinfoLogId) throws ApiException;
	
    /**
     * 供求商品价格变动日志表分页查询
     * 
     * @param map
     * @return
     */
	 @ApiMethod(code = "gd.rsinfoPricelog.queryRsinfoPriceLogPage", name = "供求商品价格变动日志表分页查询", paramStr = "map", description = "供求商品价格变动日志表分页查询")
	    QueryResult<GdRsinfoPriceLog> queryRsinfoPriceLogPage(Map<String, Object> map);
	
	/**
	 * 根据code获取供求商品价格变动日志表
	 * 
	 * @param tenantCode
	 * @param rsinfoLogCode
	 * @return
	 * @throws ApiException 
	 */
	 @ApiMethod(code = "gd.rsinfoPricelog.getRsinfoPriceLogByCode", name = "根据code获取供求商品价格变动日志表", paramStr = "tenantCode,rsinfoLogCode", description = "根据code获取供求商品价格变动日志表")
	    GdRsinfoPriceLog getRsinfoPriceLogByCode(String tenantCode, String rsinfoLogCode) throws ApiException;
	
	/**
	 * 根据code删除供求商品价格变动日志表
	 * 
	 * @param tenantCode
	 * @param rsinfoLogCode
	 * @throws ApiException 
	 */
	 @ApiMethod(code = "gd.rsinfoPricelog.deleteRsinfoPriceLogByCode", name = "根据code删除供求商品价格变动日志表", paramStr = "tenantCode,rsinfoLogCode", description = "根据code删除供求商品价格变动日志表")
	    void deleteRsinfoPriceLogByCode(String tenantCode, String rsinfoLogCode) throws ApiException;
	
}
