package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.est.bean.EstReport;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** The customers' reports (est.estate.*Report*) as the developer pages use them. */
@Repository
public class ReportRepository extends SupperFacade {

	/** a page of reports of map's conditions (est.estate.queryReportPage) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<EstReport> queryReportPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryReportPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, EstReport.class);
	}

	/** a page of reports as the screening lists show them (est.estate.queryReportScreeningPage) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<EstReport> queryReportScreeningPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryReportScreeningPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, EstReport.class);
	}

	/** how many reports of map's conditions the project and tenant hold (est.estate.getCountReport); 0 without an answer */
	public Integer getReportCount(Map<String, Object> map, String projectCode, String tenantCode) {
		Map<String, Object> param = new HashMap<String, Object>(map);
		param.put("projectCode", projectCode);
		param.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getCountReport");
		pmap.putParamToJson("map", param);
		String json = htmlIBaseService.sendMesReJson(pmap);
		return StringUtils.isBlank(json) ? 0 : Integer.valueOf(json.trim());
	}

	/** the reports of map's conditions (est.estate.getReportList); empty without an answer */
	public List<EstReport> getReportList(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getReportList");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReList(pmap, EstReport.class);
	}

	/** the report whose key (e.g. reportCode) is value, in the project and of the data state where given (est.estate.getReportByCode) */
	public EstReport getReportByCode(String key, Object value, String projectCode, Integer dataState) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(key, value);
		if (StringUtils.isNotBlank(projectCode)) {
			map.put("projectCode", projectCode);
		}
		if (null != dataState) {
			map.put("dataState", dataState);
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getReportByCode");
		pmap.putParamToJson("map", map);
		return (EstReport) htmlIBaseService.senReObject(pmap, EstReport.class);
	}

	/** sets the data state of a user's reports (est.estate.updateReportStateByCode) */
	public HtmlJsonReBean updateReportStateByCode(String userCode, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userCode", userCode);
		map.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.updateReportStateByCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * how many reports each user holds, as user code to count maps (est.estate.getReportTotalByCode), of the data
	 * state and project, the role and the day when given
	 */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> getReportTotalByCode(List<String> userCodes, String tenantCode, Integer dataState,
			String projectCode, String roleCode, String queryDate) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userCodes", userCodes);
		map.put("tenantCode", tenantCode);
		map.put("dataState", dataState);
		map.put("projectCode", projectCode);
		if (StringUtils.isNotBlank(roleCode))
			map.put("roleCode", roleCode);
		if (StringUtils.isNotBlank(queryDate))
			map.put("queryDate", queryDate);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getReportTotalByCode");
		pmap.putParamToJson("map", map);
		return (List<Map<String, Object>>) htmlIBaseService.senReList(pmap, HashMap.class);
	}

	/** saves a changed report (est.estate.updateReport) */
	public HtmlJsonReBean updateReport(EstReport estReport) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.updateReport");
		pmap.putParamToJson("estReportDomain", estReport);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** how many reports of the day the project and tenant hold, of the user (or users) where given (est.estate.getCountReport); 0 without an answer */
	public Integer getTodayReportCount(String projectCode, String userCode, List<String> userCodes, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		if (StringUtils.isNotBlank(userCode)) {
			map.put("userCode", userCode);
		}
		if (null != userCodes) {
			map.put("userCodes", userCodes);
		}
		map.put("reportDate", com.talvibex.laser.service.tool.util.DateUtil.getDateString(new java.util.Date(), "yyyy-MM-dd"));
		return getReportCount(map, projectCode, tenantCode);
	}

	/** a page of reports whose member name is like likeVal in the project, role and data state (est.estate.queryReportScreeningPage) */
	public SupQueryResult<EstReport> queryReportScreeningPage(Map<String, Object> map, String likeVal, String projectCode,
			String roleCode, String dataState, String tenantCode) {
		map.put("memberName", likeVal);
		if (StringUtils.isNotBlank(projectCode))
			map.put("projectCode", projectCode);
		if (StringUtils.isNotBlank(roleCode))
			map.put("roleCode", roleCode);
		if (StringUtils.isNotBlank(dataState))
			map.put("dataState", dataState);
		map.put("tenantCode", tenantCode);
		return queryReportScreeningPage(map);
	}
}
