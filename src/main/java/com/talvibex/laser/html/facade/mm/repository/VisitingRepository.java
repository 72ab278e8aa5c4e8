package com.talvibex.laser.html.facade.mm.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.mm.bean.VisitingReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** The members' visits (mm.merber.*Visiting*) as the developer pages use them. */
@Repository
public class VisitingRepository extends SupperFacade {

	/**
	 * A page of visits (mm.merber.queryVisitingPage) of map's conditions; a project (opCode) and tenant given here are
	 * added to them, and fuzzy says whether the names match in part.
	 */
	@SuppressWarnings("unchecked")
	public SupQueryResult<VisitingReBean> getVisitingReBeanSupQueryResult(Map<String, Object> map, String opCode, String tenantCode,
			boolean fuzzy) {
		if (null == map) {
			map = new HashMap<String, Object>();
		}
		if (null != opCode) {
			map.put("opCode", opCode);
		}
		if (null != tenantCode) {
			map.put("tenantCode", tenantCode);
		}
		map.put("fuzzy", fuzzy);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.queryVisitingPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, VisitingReBean.class);
	}

	/** how many visits of map's conditions the project (opCode) and tenant hold (mm.merber.countVisiting); 0 without an answer */
	public Integer getVisitingCount(Map<String, Object> map, String projectCode, String tenantCode) {
		Map<String, Object> param = new HashMap<String, Object>(map);
		param.put("opCode", projectCode);
		param.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.countVisiting");
		pmap.putParamToJson("map", param);
		String json = htmlIBaseService.sendMesReJson(pmap);
		return StringUtils.isBlank(json) ? 0 : Integer.valueOf(json.trim());
	}

	/**
	 * how many visits of the day the project and tenant hold, of the staff member (opBillno), of the relative (opRelative),
	 * of the staff members (userCodes) or of the relatives (opRelatives) where given (mm.merber.countVisiting); 0 without an answer
	 */
	public Integer getTodayVisitingCount(String projectCode, String opBillno, String opRelative, java.util.List<String> userCodes,
			java.util.List<String> opRelatives, String tenantCode) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("opCode", projectCode);
		param.put("opBillno", opBillno);
		param.put("opRelative", opRelative);
		param.put("userCodes", userCodes);
		param.put("opRelatives", opRelatives);
		param.put("gmtCreate", com.talvibex.laser.service.tool.util.DateUtil.getDateString(new java.util.Date(), "yyyy-MM-dd"));
		param.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.countVisiting");
		pmap.putParamToJson("map", param);
		String json = htmlIBaseService.sendMesReJson(pmap);
		return StringUtils.isBlank(json) ? 0 : Integer.valueOf(json.trim());
	}

	/** per staff member, how many visits of the members, project and day (mm.merber.getVisitingTotalByCode) */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public java.util.List<Map<String, Object>> getVisitingTotalByCode(java.util.Collection<String> userCodes, String projectCode, String tenantCode,
			String queryDate) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userCodes", userCodes);
		map.put("opCode", projectCode);
		map.put("tenantCode", tenantCode);
		map.put("queryDate", queryDate);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.getVisitingTotalByCode");
		pmap.putParamToJson("map", map);
		return (java.util.List) htmlIBaseService.getForList(pmap, Map.class);
	}
}
