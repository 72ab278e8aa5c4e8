/*
 * Declares the callable operations for PmPtaskDiscount records (task prizes), addressed either by
 * an Integer ptaskDiscountId or by tenantCode together with ptaskDiscountCode. Creation and update
 * accept PmPtaskDiscountDomain objects, singly or as a List, and reads hand back the
 * PmPtaskDiscount model. Status changes carry the target dataState, the oldDataState the caller
 * expects and an extra map, and the paged query reads its filters and paging values from one Map
 * and returns a QueryResult. Beyond the usual create, read, update and delete calls,
 * sendPtaskDiscount acts on behalf of one user, named by userinfoCode, for a chosen prize code
 * within a tenant.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmPtaskDiscountDomain;
import com.talvibex.laser.service.pm.model.PmPtaskDiscount;

import java.util.List;
import java.util.Map;

@ApiService(id = "pmPtaskDiscountService", name = "任务奖品", description = "任务奖品服务")
public interface PmPtaskDiscountService extends BaseService {
	/**
	 * 增加任务奖品
	 * @param pmPtaskDiscountDomain
	 * @return String 业务主键
	 * @exception ApiException
	 */
	@ApiMethod(code = "pm.PmPtaskDiscount.savePtaskDiscount", name = "任务奖品新增", paramStr = "pmPtaskDiscountDomain", description = "任务奖品新增")
	public String savePtaskDiscount(PmPtaskDiscountDomain pmPtaskDiscountDomain) throws ApiException;

	/**
	 * 批量增加任务奖品
	 * @param pmPtaskDiscountDomainList
	 * @return String 业务主键
	 * @exception ApiException
	 */
	@ApiMethod(code = "pm.PmPtaskDiscount.savePtaskDiscountBatch", name = "任务奖品批量新增", paramStr = "pmPtaskDiscountDomainList", description = "任务奖品批量新增")
	public String savePtaskDiscountBatch(List<PmPtaskDiscountDomain> pmPtaskDiscountDomainList) throws ApiException;
		
	/**
	 * 任务奖品状态更新ID
	 * @param ptaskDiscountId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "pm.PmPtaskDiscount.updatePtaskDiscountState", name = "任务奖品状态更新ID", paramStr = "ptaskDiscountId,dataState,oldDataState,map", description = "任务奖品状态更新ID")
	public void updatePtaskDiscountState(Integer ptaskDiscountId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
	
	/**
	 * 任务奖品状态更新CODE
	 * @param tenantCode
	 * @param ptaskDiscountCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "pm.PmPtaskDiscount.updatePtaskDiscountStateByCode", name = "任务奖品状态更新CODE", paramStr = "tenantCode,ptaskDiscountCode,dataState,oldDataState,map", description = "任务奖品状态更新CODE")
	public void updatePtaskDiscountStateByCode(String tenantCode,String ptaskDiscountCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
		
	/**
	 * 更新任务奖品
	 * @param pmPtaskDiscountDomain
	 */
	@ApiMethod(code = "pm.PmPtaskDiscount.updatePtaskDiscount", name = "任务奖品修改", paramStr = "pmPtaskDiscountDomain", description = "任务奖品修改")
	public void updatePtaskDiscount(PmPtaskDiscountDomain pmPtaskDiscountDomain) throws ApiException;
	
	/**
	 * 获取任务奖品
	 * @param ptaskDiscountId
	 */
	@ApiMethod(code = "pm.PmPtaskDiscount.getPtaskDiscount", name = "根据ID获取任务奖品", paramStr = "ptaskDiscountId", description = "根据ID获取任务奖品")
	public PmPtaskDiscount getPtaskDiscount(Integer ptaskDiscountId);
	
	/**
	 * 删除任务奖品
	 * @param ptaskDiscountId
	 */
	@ApiMethod(code = "pm.PmPtaskDiscount.deletePtaskDiscount", name = "根据ID删除任务奖品", paramStr = "ptaskDiscountId", description = "根据ID删除任务奖品")
	public void deletePtaskDiscount(Integer ptaskDiscountId) throws ApiException;
	/**
	 * 
	 *查询分页方法.
	 * 
	 * @param map
	 */
	@ApiMethod(code = "pm.PmPtaskDiscount.queryPtaskDiscountPage", name = "任务奖品分页查询", paramStr = "map", description = "任务奖品分页查询")
	public QueryResult<PmPtaskDiscount> queryPtaskDiscountPage(Map<String, Object> map);
	
	/**
	 * 根据CODE获取任务奖品
	 * @param tenantCode
	 * @param ptaskDiscountCode
	 */
	@ApiMethod(code = "pm.PmPtaskDiscount.getPtaskDiscountByCode", name = "根据code获取任务奖品", paramStr = "tenantCode,ptaskDiscountCode", description = "根据code获取任务奖品")
	public PmPtaskDiscount getPtaskDiscountByCode( String tenantCode,String ptaskDiscountCode)throws ApiException;
	
	/**
	 * 根据CODE删除任务奖品
	 * @param tenantCode
	 * @param ptaskDiscountCode
	 */
	@ApiMethod(code = "pm.PmPtaskDiscount.deletePtaskDiscountByCode", name = "根据code删除任务奖品", paramStr = "tenantCode,ptaskDiscountCode", description = "根据code删除任务奖品")
	public void deletePtaskDiscountByCode( String tenantCode,String ptaskDiscountCode)throws ApiException;
	/**
	 * 
	 *选择奖品发送操作.
	 * 
	 * @param userinfoCode
	 * @param ptaskDiscountCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "pm.PmPtaskDiscount.sendPtaskDiscount", name = "选择奖品发送操作", paramStr = "userinfoCode,ptaskDiscountCode,tenantCode", description = "任务奖品分页查询")
	public QueryResult<PmPtaskDiscount> sendPtaskDiscount(String userinfoCode,String ptaskDiscountCode,String tenantCode);

}
