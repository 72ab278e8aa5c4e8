package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Teams (um.team.*) as the elevator pages use them: each method sends its api code through HtmlIBaseService.
 */
@Repository
public class TeamRepository extends SupperFacade {

	/** the team code of the user (um.team.getTeamCodeByPhone by userCode); null where the user has none */
	public String getTeamCode(String userCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.team.getTeamCodeByPhone");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userCode", userCode);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReJson(pmap);
	}
}
