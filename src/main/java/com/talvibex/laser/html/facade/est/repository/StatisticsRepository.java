package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.est.bean.Statistics;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Sales figures (est.estate.*Statistics*, the rankings) as the est pages use them: each method sends its api code
 * through HtmlIBaseService.
 */
@Repository
public class StatisticsRepository extends SupperFacade {

	/** the groups of a team ranked by one figure (est.estate.queryGroupRanking) */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> queryGroupRanking(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryGroupRanking");
		pmap.putParamToJson("map", map);
		return (List<Map<String, Object>>) htmlIBaseService.senReList(pmap, HashMap.class);
	}

	/** a page of the members of a group ranked by one figure (est.estate.queryMemberRankingPage) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<Map<String, Object>> queryMemberRankingPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryMemberRankingPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, HashMap.class);
	}

	/** the day's registrations, subscriptions, deals and visits of the project, user (or users) and tenant (est.estate.getTodaySalesStatistics) */
	public Statistics getTodaySalesStatistics(String projectCode, String tenantCode, String userCode, List<String> userCodes) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("projectCode", projectCode);
		map.put("tenantCode", tenantCode);
		map.put("userCode", userCode);
		map.put("userCodes", userCodes);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getTodaySalesStatistics");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, Statistics.class);
	}

	/** the teams of map's team codes ranked by map's figure, per team its members' counts (est.estate.queryTeamRanking) */
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Long>> queryTeamRanking(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryTeamRanking");
		pmap.putParamToJson("map", map);
		return (Map<String, Map<String, Long>>) htmlIBaseService.senReObject(pmap, HashMap.class);
	}
}
