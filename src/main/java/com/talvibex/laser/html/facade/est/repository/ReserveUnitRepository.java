package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitBean;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitMemberBean;
import com.talvibex.laser.html.facade.est.bean.EstReserveUnitReBean;
import com.talvibex.laser.html.facade.est.project.bean.HouseReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** Reservations (est.estate.*ReserveUnit*) as the developer pages use them. */
@Repository
public class ReserveUnitRepository extends SupperFacade {

	/** how many reservations of map's conditions the project and tenant hold (est.estate.getCountReserveUnit); 0 without an answer */
	public Integer getReserveUnitCount(Map<String, Object> map, String projectCode, String tenantCode) {
		Map<String, Object> param = new HashMap<String, Object>(map);
		param.put("projectCode", projectCode);
		param.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getCountReserveUnit");
		pmap.putParamToJson("map", param);
		String json = htmlIBaseService.sendMesReJson(pmap);
		return StringUtils.isBlank(json) ? 0 : Integer.valueOf(json.trim());
	}

	/** the subscriptions' or deals' figures (flowLinkType) of map's conditions (est.estate.queryStatisticalSellTrans); empty without an answer */
	public List<Map<String, Object>> queryStatisticalSellTrans(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryStatisticalSellTrans");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReList(pmap, Map.class);
	}

	/** the payments' figures of map's conditions (est.estate.queryStatisticalSellPayment); empty without an answer */
	public List<Map<String, Object>> queryStatisticalSellPayment(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryStatisticalSellPayment");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReList(pmap, Map.class);
	}

	/** a page of the sales' details of map's conditions (est.estate.queryStatisticalSellDetails); null without an answer */
	@SuppressWarnings("unchecked")
	public SupQueryResult<Map<String, Object>> queryStatisticalSellDetails(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryStatisticalSellDetails");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, HashMap.class);
	}

	/** the reservations of map's house (est.estate.queryOrderByHouseCode), each with its flow links and members; empty without an answer */
	public List<EstReserveUnitReBean> queryOrderByHouseCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryOrderByHouseCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReList(pmap, EstReserveUnitReBean.class);
	}

	/** the latest reservation of the house (of the project, where given) and tenant (est.estate.queryReserveUnitPage); null without one */
	@SuppressWarnings("unchecked")
	public EstReserveUnitReBean getReserveUnitByHouseCode(String houseCode, String projectCode, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("houseCode", houseCode);
		if (StringUtils.isNotBlank(projectCode)) {
			map.put("projectCode", projectCode);
		}
		map.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryReserveUnitPage");
		pmap.putParamToJson("map", map);
		SupQueryResult<EstReserveUnitReBean> result = htmlIBaseService.sendReSupObject(pmap, EstReserveUnitReBean.class);
		if (null == result || ListUtil.isEmpty(result.getList())) {
			return null;
		}
		return result.getList().get(0);
	}

	/** the reservation of the code and tenant (est.estate.getReserveUnitByCode); null without one */
	public EstReserveUnitReBean getReserveUnitByCode(String reserveUnitCode, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("reserveUnitCode", reserveUnitCode);
		map.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getReserveUnitByCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, EstReserveUnitReBean.class);
	}

	/** writes the bean's set fields over the reservation of its code and tenant (est.estate.updateReserveUnitNew); false when not written */
	public boolean updateReserveUnit(EstReserveUnitBean estReserveUnitBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.updateReserveUnitNew");
		pmap.putParamToJson("estReserveUnitDomain", estReserveUnitBean);
		return "true".equals(htmlIBaseService.sendMesReJson(pmap));
	}

	/** gives the reservations of a report to its new user (est.estate.updateReserveUnitByReport) */
	public HtmlJsonReBean updateReserveUnitByReport(String userCode, String reportCode, String projectCode, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userCode", userCode);
		map.put("reportCode", reportCode);
		map.put("projectCode", projectCode);
		map.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.updateReserveUnitByReport");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the reservations' sales and receivables figures of map's conditions (est.estate.queryFstatisticalAll); empty without an answer */
	public List<Map<String, Object>> queryFstatisticalAll(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryFstatisticalAll");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReList(pmap, Map.class);
	}

	/** the reservations' loan figures of map's conditions (est.estate.queryTotalLoanAmount); empty without an answer */
	public List<Map<String, Object>> queryTotalLoanAmount(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryTotalLoanAmount");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReList(pmap, Map.class);
	}

	/** the reservations of the house (of the project, where given), tenant and state: 1 in force, -1 replaced by a change
	 * (est.estate.queryReserveUnitPage); empty without an answer */
	@SuppressWarnings("unchecked")
	public List<EstReserveUnitReBean> queryReserveUnitByHouseCode(String houseCode, String projectCode, String tenantCode, Integer dataState) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("houseCode", houseCode);
		if (StringUtils.isNotBlank(projectCode)) {
			map.put("projectCode", projectCode);
		}
		map.put("tenantCode", tenantCode);
		map.put("dataState", dataState);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryReserveUnitPage");
		pmap.putParamToJson("map", map);
		SupQueryResult<EstReserveUnitReBean> result = htmlIBaseService.sendReSupObject(pmap, EstReserveUnitReBean.class);
		return null == result || null == result.getList() ? new ArrayList<EstReserveUnitReBean>() : result.getList();
	}

	/** a page of the subscriptions of map's conditions not signed in time (est.estate.queryOverdueNotSignedPage) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<EstReserveUnitBean> queryOverdueNotSignedPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryOverdueNotSignedPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, EstReserveUnitBean.class);
	}

	/** the house of the code, project (where given) and tenant (pt.project.getHouseByCode); null without one */
	public HouseReBean getHouse(String houseCode, String projectCode, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("houseCode", houseCode);
		map.put("projectCode", projectCode);
		map.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.getHouseByCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, HouseReBean.class);
	}

	/** a page of the reservations of map's conditions, each with its main member and flow links
	 * (est.estate.queryAuditReserveUnitPage) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<EstReserveUnitReBean> queryAuditReserveUnitPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryAuditReserveUnitPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, EstReserveUnitReBean.class);
	}

	/** the latest reservation of the member, report, project, house and type (est.estate.queryReserveUnitPage), with its
	 * main member (membership 0, est.estate.queryReserveUnitMemberPage); null without one */
	@SuppressWarnings("unchecked")
	public EstReserveUnitReBean getReserveUnit(String memberCode, String reportCode, String projectCode, String houseCode,
			Integer reserveUnitType, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("memberCode", memberCode);
		map.put("reportCode", reportCode);
		map.put("projectCode", projectCode);
		map.put("houseCode", houseCode);
		map.put("reserveUnitType", reserveUnitType);
		map.put("tenantCode", tenantCode);
		map.put("order", true);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryReserveUnitPage");
		pmap.putParamToJson("map", map);
		SupQueryResult<EstReserveUnitReBean> result = htmlIBaseService.sendReSupObject(pmap, EstReserveUnitReBean.class);
		if (null == result || ListUtil.isEmpty(result.getList())) {
			return null;
		}
		EstReserveUnitReBean reserveUnit = result.getList().get(0);
		Map<String, Object> memberMap = new HashMap<String, Object>();
		memberMap.put("reserveUnitCode", reserveUnit.getReserveUnitCode());
		memberMap.put("membership", 0);
		PostParamMap<String, Object> mpmap = new PostParamMap<String, Object>("est.estate.queryReserveUnitMemberPage");
		mpmap.putParamToJson("map", memberMap);
		SupQueryResult<EstReserveUnitMemberBean> members = htmlIBaseService.sendReSupObject(mpmap, EstReserveUnitMemberBean.class);
		if (null != members && ListUtil.isNotEmpty(members.getList())) {
			reserveUnit.setEstReserveUnitMember(members.getList().get(0));
		}
		return reserveUnit;
	}

	/** frees the house the reservation of the type held (est.estate.unlockHouseUpdate) */
	public void unlockHouseUpdate(String houseCode, Integer reserveUnitType, String tenantCode) {
		EstReserveUnitBean reserveUnit = new EstReserveUnitBean();
		reserveUnit.setHouseCode(houseCode);
		reserveUnit.setReserveUnitType(reserveUnitType);
		reserveUnit.setTenantCode(tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.unlockHouseUpdate");
		pmap.putParamToJson("estReserveUnit", reserveUnit);
		pmap.putParam("tenantCode", tenantCode);
		htmlIBaseService.sendMesReBean(pmap);
	}
}
