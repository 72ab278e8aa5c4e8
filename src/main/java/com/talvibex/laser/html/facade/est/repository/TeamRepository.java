package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Teams (um.user.*, um.user.*Team*) as the elevator and est pages use them: each method sends its api code through
 * HtmlIBaseService.
 */
@Repository
public class TeamRepository extends SupperFacade {

	/** the team code of the user (um.user.getTeamCodeByPhone by userCode); null where the user has none */
	public String getTeamCode(String userCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.getTeamCodeByPhone");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userCode", userCode);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReJson(pmap);
	}

	/**
	 * the user codes under a manager: the team of the manager (getTeamCode), then its members all levels down
	 * (um.user.getSonUserCodeByTeamCode, managers among them too); empty where the manager has no team
	 */
	@SuppressWarnings("unchecked")
	public List<String> getSonUserCodesByUserCodeManager(String userCode, String tenantCode) {
		String teamCode = getTeamCode(userCode);
		if (null == teamCode || "".equals(teamCode)) {
			return new ArrayList<String>();
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.getSonUserCodeByTeamCode");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("teamCode", teamCode);
		map.put("userCode", userCode);
		map.put("tenantCode", tenantCode);
		map.put("queryManager", true);
		pmap.putParamToJson("map", map);
		Object obj = htmlIBaseService.senBySupRq(pmap, new ArrayList<String>());
		return obj instanceof List ? (List<String>) obj : new ArrayList<String>();
	}

	/**
	 * The team of the query (a user's, userCode; its parent team with queryParentTeam) as {teamCode, teamName, companyCode}, read from
	 * um.user.queryTeamByUser as the pages' own getTeamNameAndCode reads it: each from the last team that has one.
	 */
	@SuppressWarnings("unchecked")
	public String[] getTeamInfo(Map<String, Object> map) {
		String[] teamArgs = new String[3];
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.queryTeamByUser");
		pmap.putParamToJson("map", map);
		Object obj = htmlIBaseService.senBySupRq(pmap, new HashMap<String, Object>());
		if (!(obj instanceof List)) {
			return teamArgs;
		}
		for (Map<String, Object> team : (List<Map<String, Object>>) obj) {
			if (team.get("teamCode") != null && !"".equals(team.get("teamCode"))) {
				teamArgs[0] = (String) team.get("teamCode");
			}
			if (team.get("teamName") != null && !"".equals(team.get("teamName"))) {
				teamArgs[1] = (String) team.get("teamName");
			}
			if (team.get("companyCode") != null && !"".equals(team.get("companyCode"))) {
				teamArgs[2] = (String) team.get("companyCode");
			}
		}
		return teamArgs;
	}

	/** the members of a team (teamCode; its parent team's with queryParentTeam), each a map with its userCode (um.user.queryTeamsPersons) */
	public Object getTeam(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.queryTeamsPersons");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senBySupRq(pmap, new HashMap<String, Object>());
	}

	/** the user codes of the teams under the given users (inUserCodes) as a list of sz (um.user.getSonUserCodeByTeamCode) */
	public <T> T getSonUserCodeByTeamCode(Map<String, Object> map, Class<T> sz) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.getSonUserCodeByTeamCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, sz);
	}

	/** the codes of the teams below map's team (relationBillno) (um.user.getSonTeamCodeByTeamCode), read as sz */
	public <T> T getSonTeamCodeByTeamCode(Map<String, Object> map, Class<T> sz) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.getSonTeamCodeByTeamCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, sz);
	}

	/** the teams of map's conditions, each with its members (um.user.queryTeamsPersons), read as type reads it */
	public <T> Object queryTeamsPersons(Map<String, Object> map, T type) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.queryTeamsPersons");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senBySupRq(pmap, type);
	}

	/** the groups of map's team with their members (um.user.queryMyTeamGroup); null without an answer */
	@SuppressWarnings("unchecked")
	public Map<String, Object> queryMyTeamGroupInfo(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.queryMyTeamGroup");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, Map.class);
	}
}
