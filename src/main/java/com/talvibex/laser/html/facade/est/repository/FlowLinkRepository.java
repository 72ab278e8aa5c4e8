package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.est.bean.EstFlowLinkBean;
import com.talvibex.laser.html.facade.est.bean.EstFlowLinkReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** A reservation's flow links (est.estate.*FlowLink*) as the developer pages use them. */
@Repository
public class FlowLinkRepository extends SupperFacade {

	/** a page of the flow links of map's conditions, oldest first where order is set (est.estate.queryFlowLinkPage) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<EstFlowLinkReBean> queryFlowLinkPage(Map<String, Object> map, boolean order) {
		map.put("order", order);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryFlowLinkPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, EstFlowLinkReBean.class);
	}

	/** the flow links of map's conditions, oldest first where order is set (est.estate.queryFlowLinkPage); empty without an answer */
	@SuppressWarnings("unchecked")
	public List<EstFlowLinkBean> getFlowLinkList(Map<String, Object> map, boolean order) {
		map.put("order", order);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryFlowLinkPage");
		pmap.putParamToJson("map", map);
		SupQueryResult<EstFlowLinkBean> result = htmlIBaseService.sendReSupObject(pmap, EstFlowLinkBean.class);
		return null == result || null == result.getList() ? new ArrayList<EstFlowLinkBean>() : result.getList();
	}

	/** the last flow link of the reservation (est.estate.getFlowLinkLastModelByCode); null without one */
	public EstFlowLinkBean getFlowLinkLast(String reserveUnitCode) {
		Map<String, Object> map = new java.util.HashMap<String, Object>();
		map.put("reserveUnitCode", reserveUnitCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getFlowLinkLastModelByCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, EstFlowLinkBean.class);
	}

	/** the flow links waiting for approval of map's conditions, as their table's columns, in order where order is set
	 * (est.estate.queryApproveLinks) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<Map<String, Object>> queryApproveLinks(Map<String, Object> map, boolean order) {
		map.put("order", order);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryApproveLinks");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, HashMap.class);
	}

	/** the flow link of map's flowLinkCode and tenantCode (est.estate.getFlowLinkByCode); null without one */
	public EstFlowLinkReBean getFlowLinkByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getFlowLinkByCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, EstFlowLinkReBean.class);
	}

	/** the first flow link of map's conditions, oldest first where order is set (est.estate.queryFlowLinkPage); null without one */
	public EstFlowLinkBean getFlowLink(Map<String, Object> map, boolean order) {
		List<EstFlowLinkBean> list = getFlowLinkList(map, order);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * adds the reservation's flow link of the type, approval status and operation, made by the user (est.estate.saveFlowLink).
	 * The member's name and phone, the house and the flag its callers give are not sent: the flow link holds none of them
	 * (README: what they went to is not known).
	 */
	public HtmlJsonReBean addSave(String reserveUnitCode, Integer reserveUnitType, String memberName, String memberPhone,
			String houseCode, String projectCode, String tenantCode, Integer flowLinkType, UserSession user,
			int approvalStatus, boolean lockHouse, int operationType) {
		EstFlowLinkBean flowLink = new EstFlowLinkBean();
		flowLink.setReserveUnitCode(reserveUnitCode);
		flowLink.setReserveUnitType(reserveUnitType);
		flowLink.setProjectCode(projectCode);
		flowLink.setTenantCode(tenantCode);
		flowLink.setFlowLinkType(flowLinkType);
		flowLink.setUserCode(user.getUserCode());
		flowLink.setUserName(user.getUserName());
		flowLink.setApprovalStatus(approvalStatus);
		flowLink.setOperationType(operationType);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.saveFlowLink");
		pmap.putParamToJson("estFlowLinkDomain", flowLink);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the dictionary of the flow links' approval statuses (sf.serviceflow.queryDdList, EstFlowLink approvalStatus) */
	@SuppressWarnings("rawtypes")
	public List getApprovalStatusDdList() {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.serviceflow.queryDdList");
		pmap.putParam("ddTable", "EstFlowLink");
		pmap.putParam("ddColumn", "approvalStatus");
		return htmlIBaseService.sendMes(pmap, List.class);
	}
}
