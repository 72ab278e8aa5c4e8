/*
 * Declares the remote operations for report sum-order (report汇总单) records: single and batch save,
 * state changes by ID or by tenant plus code, whole-record updates, lookups, deletes and a paged
 * query driven by a parameter map. The ApiService annotation publishes the interface under the id
 * daSumOrderService. Each ApiMethod gives an operation a dotted code under the da.dasumorder
 * prefix and a paramStr that spells its arguments in declaration order. Operations keyed by code
 * take tenantCode first, so a sum-order code is always passed together with its tenant, and state
 * updates take the new dataState, the prior oldDataState and a free-form map. Every method except
 * getSumOrder and querySumOrderPage declares ApiException.
 */
package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaSumOrderDomain;
import com.talvibex.laser.service.data.model.DaSumOrder;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 
 * 
 * <p>
 * 
 *  report汇总单服务接口
 * </p>
 *
 */
@ApiService(id="daSumOrderService",name="report汇总单",description="report汇总单服务")
public interface DaSumOrderService extends BaseService {
	/**
	  * 保存report汇总单信息
	 * @param daSumOrderDomain
	 * @return String
	 */
	@ApiMethod(code="da.dasumorder.saveSumOrder",name="report汇总单新增",paramStr="daSumOrderDomain",description="report汇总单新增")
	String saveSumOrder(DaSumOrderDomain daSumOrderDomain) throws ApiException ;
	/**
	  * 批量保存report汇总单信息
	 * @param daSumOrderDomainList
	 * @return String
	 */
	@ApiMethod(code="da.dasumorder.saveSumOrderBatch",name="report汇总单批量新增",paramStr="daSumOrderDomainList",description="report汇总单批量新增")
	String saveSumOrderBatch(List<DaSumOrderDomain> daSumOrderDomainList) throws ApiException ;
	
	/**
	 * 根据ID更新report汇总单
	 * @param sumOrderId
	 * @return void
	 */
	@ApiMethod(code="da.dasumorder.updateSumOrderState",name="report汇总单状态更新ID",paramStr="sumOrderId,dataState,oldDataState,map",description="report汇总单状态更新ID")
	void updateSumOrderState(Integer sumOrderId,Integer dataState,Integer oldDataState, Map<String,Object> paramMap) throws ApiException ;
	
	/**
	 * 根据CODE更新report汇总单状态
	 * @param sumOrderCode
	 * @return void
	 */
	@ApiMethod(code="da.dasumorder.updateSumOrderStateByCode",name="report汇总单状态更新CODE",paramStr="tenantCode,sumOrderCode,dataState,oldDataState,map",description="report汇总单状态更新CODE")
	void updateSumOrderStateByCode(String tenantCode,String sumOrderCode,Integer dataState,Integer oldDataState, Map<String,Object> paramMap) throws ApiException ;
	
	/**
	 * 更新报表单信息
	 * @param daSumOrderDomain
	 */
	@ApiMethod(code="da.dasumorder.updateSumOrder",name="report汇总单修改",paramStr="daSumOrderDomain",description="report汇总单修改")
	void updateSumOrder(DaSumOrderDomain daSumOrderDomain)throws ApiException ;
	
	/**
	 * 根据id获取report汇总单
	 * @param sumOrderId
	 * @return daSumOrder
	 */
	@ApiMethod(code="da.dasumorder.getSumOrder",name="根据ID获取report汇总单",paramStr="sumOrderId",description="根据ID获取report汇总单")
	DaSumOrder getSumOrder(Integer sumOrderId);
	
	/**
	 * 根据id删除report汇总单
	 * @param sumOrderId
	 * @return void
	 */
	@ApiMethod(code="da.dasumorder.deleteSumOrder",name="根据ID删除report汇总单",paramStr="sumOrderId",description="根据ID删除report汇总单")
	void deleteSumOrder(Integer sumOrderId) throws ApiException ;
	
	/**
	 * 根据查询map查询符合条件的report汇总单
	 * @param map
	 * @return QueryResult
	 */
	@ApiMethod(code="da.dasumorder.querySumOrderPage",name="report汇总单分页查询",paramStr="map",description="report汇总单分页查询")
	QueryResult<DaSumOrder> querySumOrderPage(Map<String,Object> map);
	
	/**
	 * 根据code值获取符合条件的report汇总单
	 * @param sumOrderCode
	 * @return DaSumOrder
	 */
	@ApiMethod(code="da.dasumorder.getSumOrderByCode",name="根据code获取report汇总单",paramStr="tenantCode,sumOrderCode",description="根据code获取report汇总单")
	DaSumOrder getSumOrderByCode(String tenantCode,String sumOrderCode) throws ApiException ;
	/**
	 * 根据code值删除符合条件的report汇总单
	 * @param sumOrderCode
	 * @return void
	 */
	@ApiMethod(code="da.dasumorder.deleteSumOrderByCode",name="根据code删除report汇总单",paramStr="tenantCode,sumOrderCode",description="根据code删除report汇总单")
	void deleteSumOrderByCode(String tenantCode,String sumOrderCode) throws ApiException ;

	/**
	 * Has the same shape as updateSumOrder, taking one DaSumOrderDomain and returning nothing, but
	 * it is published under its own code, da.dasumorder.updateSumOrderDomain. Callers therefore
	 * reach one update or the other only by the code string they invoke. Like updateSumOrder, it
	 * declares ApiException.
	 */
	@ApiMethod(code="da.dasumorder.updateSumOrderDomain",name="report汇总单修改domain",paramStr="daSumOrderDomain",description="report汇总单修改domain")
	void updateSumOrderDomain(DaSumOrderDomain daSumOrderDomain) throws ApiException ;

}
