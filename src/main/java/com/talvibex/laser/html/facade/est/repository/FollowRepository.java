package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.est.bean.EstFollow;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.HashMap;

/**
 * The reports' follow-up records (est.estate.*Follow*) as the est pages use them.
 */
@Repository
public class FollowRepository extends SupperFacade {

	/** saves a follow-up record (est.estate.saveFollow) */
	public HtmlJsonReBean addSave(EstFollow follow) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.saveFollow");
		pmap.putParamToJson("estFollowDomain", follow);
		return htmlIBaseService.sendMesReBean(pmap);
	}



	/** how many customers of the user, project and tenant wait for a follow-up (est.estate.waitingForFollowUpCount); 0 without an answer */
	public Integer waitingForFollowUpCount(String userCode, String projectCode, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userCode", userCode);
		map.put("projectCode", projectCode);
		map.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.waitingForFollowUpCount");
		pmap.putParamToJson("queryParam", map);
		String json = htmlIBaseService.sendMesReJson(pmap);
		return StringUtils.isBlank(json) ? 0 : Integer.valueOf(json.trim());
	}

	/** the follow-ups of map's conditions (est.estate.queryFollowList); null without an answer */
	public java.util.List<com.talvibex.laser.html.facade.est.bean.EstFollow> listQuery(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryFollowList");
		pmap.putParamToJson("paramMap", map);
		return htmlIBaseService.getForList(pmap, com.talvibex.laser.html.facade.est.bean.EstFollow.class);
	}

	/** a page of follow-up records (est.estate.queryFollowPage) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<EstFollow> listQueryPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryFollowPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, EstFollow.class);
	}

	/** the follow-up count of each report of map's reportCodes (est.estate.getCountFollowList) */
	@SuppressWarnings("unchecked")
	public Map<String, Object> getCountFollowList(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getCountFollowList");
		pmap.putParamToJson("map", map);
		return (Map<String, Object>) htmlIBaseService.senReObject(pmap, Map.class);
	}
}
