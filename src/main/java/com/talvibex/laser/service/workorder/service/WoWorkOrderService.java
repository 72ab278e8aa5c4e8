/*
 * Declares the work-order operations with the ApiService and ApiMethod annotations, each method
 * carrying an api code under wo.workOrder. Orders and solutions come in as WoWorkOrderDomain and
 * WoWorkSolutionDomain and go out as the WoWorkOrder and WoWorkSolution models. Lookups and page
 * queries take a Map of parameters. The single saves return a String and the batch save a Boolean.
 * The writing methods declare ApiException while the reads do not.
 */
package com.talvibex.laser.service.workorder.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.workorder.domain.WoWorkOrderDomain;
import com.talvibex.laser.service.workorder.domain.WoWorkSolutionDomain;
import com.talvibex.laser.service.workorder.model.WoWorkOrder;
import com.talvibex.laser.service.workorder.model.WoWorkSolution;

import java.util.List;
import java.util.Map;

/**
 * 工单服务: no part holds it; written with the calls the elevator pages (008_html, 012_html) make through
 * html.facade.bm.workorder.repository.WoWorkOrderRepository.
 */
@ApiService(id = "woWorkOrderService", name = "工单", description = "工单")
public interface WoWorkOrderService extends BaseService {

	/**
	 * saveWorkOrder returns a String while updateWorkOrder returns nothing; both take the whole
	 * WoWorkOrderDomain.
	 */
	@ApiMethod(code = "wo.workOrder.saveWorkOrder", name = "工单新增", paramStr = "woWorkOrderDomain", description = "")
	public String saveWorkOrder(WoWorkOrderDomain woWorkOrderDomain) throws ApiException;

	@ApiMethod(code = "wo.workOrder.updateWorkOrder", name = "工单修改", paramStr = "woWorkOrderDomain", description = "")
	public void updateWorkOrder(WoWorkOrderDomain woWorkOrderDomain) throws ApiException;

	/**
	 * paramStr names the three parameters in signature order; callers pass an oldDataState along
	 * with the new dataState.
	 */
	@ApiMethod(code = "wo.workOrder.updateWorkOrderState", name = "工单状态更新", paramStr = "workOrderId,dataState,oldDataState", description = "")
	public void updateWorkOrderState(Integer workOrderId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "wo.workOrder.getWorkOrderByCode", name = "根据code获取工单", paramStr = "map", description = "")
	public WoWorkOrder getWorkOrderByCode(Map<String, Object> map);

	@ApiMethod(code = "wo.workOrder.queryWorkOrderPage", name = "工单分页查询", paramStr = "map", description = "")
	public QueryResult<WoWorkOrder> queryWorkOrderPage(Map<String, Object> map);

	/**
	 * Takes the same Map and returns the same QueryResult<WoWorkOrder> type as queryWorkOrderPage.
	 */
	@ApiMethod(code = "wo.workOrder.queryOrderSolutionPage", name = "处理人的工单分页查询", paramStr = "map", description = "工单中有userCode的处理记录的")
	public QueryResult<WoWorkOrder> queryOrderSolutionPage(Map<String, Object> map);

	@ApiMethod(code = "wo.workOrder.saveWorkSolution", name = "工单处理新增", paramStr = "woWorkSolutionDomain", description = "")
	public String saveWorkSolution(WoWorkSolutionDomain woWorkSolutionDomain) throws ApiException;

	/**
	 * Returns a Boolean, which as a boxed value may be null, rather than the String that
	 * saveWorkSolution returns, so no per-solution result comes back.
	 */
	@ApiMethod(code = "wo.workOrder.saveWorkSolutionBatch", name = "工单处理批量新增", paramStr = "woWorkSolutionDomainList", description = "")
	public Boolean saveWorkSolutionBatch(List<WoWorkSolutionDomain> woWorkSolutionDomainList) throws ApiException;

	/**
	 * paramStr names workOrderCode, tenantCode and userCode in signature order, and the result is
	 * one WoWorkSolution, not a list.
	 */
	@ApiMethod(code = "wo.workOrder.getWorkSolutionByUserCode", name = "获取处理人的工单处理", paramStr = "workOrderCode,tenantCode,userCode", description = "")
	public WoWorkSolution getWorkSolutionByUserCode(String workOrderCode, String tenantCode, String userCode);
}
