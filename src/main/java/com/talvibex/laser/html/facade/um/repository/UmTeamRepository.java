package com.talvibex.laser.html.facade.um.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.um.domain.UmTeamDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Teams (um.team.*) as the elevator company pages use them: each method sends its api code through HtmlIBaseService.
 */
@Repository
public class UmTeamRepository extends SupperFacade {

	/** the team code of the user (um.team.getTeamCodeByPhone by userCode); null where the user has none */
	public String getTeamCode(String userCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.team.getTeamCodeByPhone");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userCode", userCode);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReJson(pmap);
	}

	@SuppressWarnings("unchecked")
	public SupQueryResult<UmTeamDomain> queryTeamPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.team.queryTeamPage");
		pmap.putParamToJson("parammap", map);
		return htmlIBaseService.sendReSupObject(pmap, UmTeamDomain.class);
	}

	/** saves the team, answers its code (um.team.saveTeam) */
	public String saveTeam(UmTeamDomain umTeamDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.team.saveTeam");
		pmap.putParamToJson("umTeamDomain", umTeamDomain);
		return (String) htmlIBaseService.senReObject(pmap, String.class);
	}
}
