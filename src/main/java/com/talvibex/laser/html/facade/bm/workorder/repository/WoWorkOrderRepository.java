package com.talvibex.laser.html.facade.bm.workorder.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.bm.workorder.domain.WoWorkOrderDomain;
import com.talvibex.laser.html.facade.bm.workorder.domain.WoWorkOrderReDomain;
import com.talvibex.laser.html.facade.bm.workorder.domain.WoWorkSolutionDomain;
import com.talvibex.laser.html.facade.bm.workorder.domain.WoWorkSolutionReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Work orders and their solutions (wo.workOrder.*) as the elevator pages use them: each method sends its api
 * code through HtmlIBaseService.
 */
@Repository
public class WoWorkOrderRepository extends SupperFacade {

	/** the user code of the solution a new work order gets from its fault's resolvent (BadManageCon) */
	private static final String SYS_USER = "sys";

	/** raises a work order; its code back */
	public String saveWorkOrder(WoWorkOrderDomain woWorkOrderDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wo.workOrder.saveWorkOrder");
		pmap.putParamToJson("woWorkOrderDomain", woWorkOrderDomain);
		return (String) htmlIBaseService.senReObject(pmap, String.class);
	}

	public HtmlJsonReBean updateWorkOrder(WoWorkOrderDomain woWorkOrderDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wo.workOrder.updateWorkOrder");
		pmap.putParamToJson("woWorkOrderDomain", woWorkOrderDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateWorkOrderState(Integer workOrderId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wo.workOrder.updateWorkOrderState");
		pmap.putParam("workOrderId", workOrderId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the work order of map's workOrderCode (and tenantCode) */
	public WoWorkOrderReDomain getWorkOrderByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wo.workOrder.getWorkOrderByCode");
		pmap.putParamToJson("map", map);
		return (WoWorkOrderReDomain) htmlIBaseService.senReObject(pmap, WoWorkOrderReDomain.class);
	}

	public SupQueryResult<WoWorkOrderReDomain> queryWorkOrderPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wo.workOrder.queryWorkOrderPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, WoWorkOrderReDomain.class);
	}

	/** the work orders map's userCode has a part in */
	public SupQueryResult<WoWorkOrderReDomain> queryOrderSolution(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wo.workOrder.queryOrderSolutionPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, WoWorkOrderReDomain.class);
	}

	/** saves a solution; its code back */
	public String saveWorkSolution(WoWorkSolutionDomain woWorkSolutionDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wo.workOrder.saveWorkSolution");
		pmap.putParamToJson("woWorkSolutionDomain", woWorkSolutionDomain);
		return (String) htmlIBaseService.senReObject(pmap, String.class);
	}

	public Boolean saveWorkSolutionBatch(List<WoWorkSolutionDomain> list) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wo.workOrder.saveWorkSolutionBatch");
		pmap.putParamToJson("woWorkSolutionDomainList", list);
		return htmlIBaseService.sendMesReBean(pmap).isSuccess();
	}

	/** the person's latest solution in the work order */
	public WoWorkSolutionReDomain getWorkSolutionByUserCode(String workOrderCode, String tenantCode, String userCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wo.workOrder.getWorkSolutionByUserCode");
		pmap.putParam("workOrderCode", workOrderCode);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("userCode", userCode);
		return (WoWorkSolutionReDomain) htmlIBaseService.senReObject(pmap, WoWorkSolutionReDomain.class);
	}

	/** the solution the work order got from its fault's resolvent */
	public WoWorkSolutionReDomain getSysWorkSolutionByOrderCode(String workOrderCode, String tenantCode) {
		return getWorkSolutionByUserCode(workOrderCode, tenantCode, SYS_USER);
	}
}
