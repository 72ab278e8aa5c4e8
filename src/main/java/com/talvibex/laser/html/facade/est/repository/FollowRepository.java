package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.est.bean.EstFollow;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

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
