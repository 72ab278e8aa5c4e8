package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Teams (um.user.*Team*) as the est pages use them.
 */
@Repository
public class TeamRepository extends SupperFacade {

	/**
	 * The team of the query (a user's, userCode; its parent team with queryParentTeam) as {teamCode, teamName}, read from
	 * um.user.queryTeamByUser as the pages' own getTeamNameAndCode reads it: each from the last team that has one.
	 */
	@SuppressWarnings("unchecked")
	public String[] getTeamInfo(Map<String, Object> map) {
		String[] teamArgs = new String[2];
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
		}
		return teamArgs;
	}
}
