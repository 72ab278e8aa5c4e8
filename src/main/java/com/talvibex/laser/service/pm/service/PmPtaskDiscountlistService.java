/*
 * Declares the callable operations for PmPtaskDiscountlist records (prize detail entries), which
 * can be found by an Integer ptaskDiscountlistId or by the pair tenantCode and
 * ptaskDiscountlistCode. Saves and updates accept PmPtaskDiscountlistDomain input, one at a time
 * or as a List for the batch save, while reads return the PmPtaskDiscountlist model. Each state
 * update takes the new dataState alongside the oldDataState the record is expected to hold, and a
 * map of further values. Paging takes every filter and paging value from one Map and returns a
 * QueryResult of PmPtaskDiscountlist rows.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmPtaskDiscountlistDomain;
import com.talvibex.laser.service.pm.model.PmPtaskDiscountlist;

import java.util.List;
import java.util.Map;

/**
 * Method codes are literal strings built as pm.PmPtaskDiscountlist.<method name>, so they do not
 * follow a Java rename automatically. Every paramStr lists the parameter names separated by commas
 * in the exact order of the signature, for example
 * tenantCode,ptaskDiscountlistCode,dataState,oldDataState,map for the code-based state update, and
 * must be kept in step when a parameter is added, dropped or moved. The save, batch save, update,
 * state update and delete methods, plus getPtaskDiscountlistByCode, declare ApiException;
 * getPtaskDiscountlist and queryPtaskDiscountlistPage do not. Both save methods return a String,
 * described in the Javadoc as the business key.
 */
@ApiService(id = "pmPtaskDiscountlistService", name = "奖品明细", description = "奖品明细服务")
public interface PmPtaskDiscountlistService extends BaseService {
	/**
	 * 增加奖品明细
	 * @param pmPtaskDiscountlistDomain
	 * @return String 业务主键
	 * @exception ApiException
	 */
	@ApiMethod(code = "pm.PmPtaskDiscountlist.savePtaskDiscountlist", name = "奖品明细新增", paramStr = "pmPtaskDiscountlistDomain", description = "奖品明细新增")
	public String savePtaskDiscountlist(PmPtaskDiscountlistDomain pmPtaskDiscountlistDomain) throws ApiException;

	/**
	 * 批量增加奖品明细
	 * @param pmPtaskDiscountlistDomainList
	 * @return String 业务主键
	 * @exception ApiException
	 */
	@ApiMethod(code = "pm.PmPtaskDiscountlist.savePtaskDiscountlistBatch", name = "奖品明细批量新增", paramStr = "pmPtaskDiscountlistDomainList", description = "奖品明细批量新增")
	public String savePtaskDiscountlistBatch(List<PmPtaskDiscountlistDomain> pmPtaskDiscountlistDomainList) throws ApiException;
		
	/**
	 * 奖品明细状态更新ID
	 * @param ptaskDiscountlistId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "pm.PmPtaskDiscountlist.updatePtaskDiscountlistState", name = "奖品明细状态更新ID", paramStr = "ptaskDiscountlistId,dataState,oldDataState,map", description = "奖品明细状态更新ID")
	public void updatePtaskDiscountlistState(Integer ptaskDiscountlistId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
	
	/**
	 * 奖品明细状态更新CODE
	 * @param tenantCode
	 * @param ptaskDiscountlistCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "pm.PmPtaskDiscountlist.updatePtaskDiscountlistStateByCode", name = "奖品明细状态更新CODE", paramStr = "tenantCode,ptaskDiscountlistCode,dataState,oldDataState,map", description = "奖品明细状态更新CODE")
	public void updatePtaskDiscountlistStateByCode(String tenantCode,String ptaskDiscountlistCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
		
	/**
	 * 更新奖品明细
	 * @param pmPtaskDiscountlistDomain
	 */
	@ApiMethod(code = "pm.PmPtaskDiscountlist.updatePtaskDiscountlist", name = "奖品明细修改", paramStr = "pmPtaskDiscountlistDomain", description = "奖品明细修改")
	public void updatePtaskDiscountlist(PmPtaskDiscountlistDomain pmPtaskDiscountlistDomain) throws ApiException;
	
	/**
	 * 获取奖品明细
	 * @param ptaskDiscountlistId
	 */
	@ApiMethod(code = "pm.PmPtaskDiscountlist.getPtaskDiscountlist", name = "根据ID获取奖品明细", paramStr = "ptaskDiscountlistId", description = "根据ID获取奖品明细")
	public PmPtaskDiscountlist getPtaskDiscountlist(Integer ptaskDiscountlistId);
	
	/**
	 * 删除奖品明细
	 * @param ptaskDiscountlistId
	 */
	@ApiMethod(code = "pm.PmPtaskDiscountlist.deletePtaskDiscountlist", name = "根据ID删除奖品明细", paramStr = "ptaskDiscountlistId", description = "根据ID删除奖品明细")
	public void deletePtaskDiscountlist(Integer ptaskDiscountlistId) throws ApiException;
	/**
	 * 
	 *查询分页方法.
	 * 
	 * @param map
	 */
	@ApiMethod(code = "pm.PmPtaskDiscountlist.queryPtaskDiscountlistPage", name = "奖品明细分页查询", paramStr = "map", description = "奖品明细分页查询")
	public QueryResult<PmPtaskDiscountlist> queryPtaskDiscountlistPage(Map<String, Object> map);
	
	/**
	 * 根据CODE获取奖品明细
	 * @param tenantCode
	 * @param ptaskDiscountlistCode
	 */
	@ApiMethod(code = "pm.PmPtaskDiscountlist.getPtaskDiscountlistByCode", name = "根据code获取奖品明细", paramStr = "tenantCode,ptaskDiscountlistCode", description = "根据code获取奖品明细")
	public PmPtaskDiscountlist getPtaskDiscountlistByCode( String tenantCode,String ptaskDiscountlistCode)throws ApiException;
	
	/**
	 * 根据CODE删除奖品明细
	 * @param tenantCode
	 * @param ptaskDiscountlistCode
	 */
	@ApiMethod(code = "pm.PmPtaskDiscountlist.deletePtaskDiscountlistByCode", name = "根据code删除奖品明细", paramStr = "tenantCode,ptaskDiscountlistCode", description = "根据code删除奖品明细")
	public void deletePtaskDiscountlistByCode( String tenantCode,String ptaskDiscountlistCode)throws ApiException;

}
