package com.talvibex.laser.html.facade.um.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.um.domain.UmTeamDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Teams (um.user.*Team*) as the elevator company pages use them: each method sends its api code through HtmlIBaseService.
 */
@Repository
public class UmTeamRepository extends SupperFacade {

	/** the team code of the user (um.user.getTeamCodeByPhone by userCode); null where the user has none */
	public String getTeamCode(String userCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.getTeamCodeByPhone");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userCode", userCode);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReJson(pmap);
	}

	@SuppressWarnings("unchecked")
	public SupQueryResult<UmTeamDomain> queryTeamPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.queryTeamPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, UmTeamDomain.class);
	}

	/** saves the team, answers its code (um.user.saveTeam) */
	public String saveTeam(UmTeamDomain umTeamDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.saveTeam");
		pmap.putParamToJson("umTeamDomain", umTeamDomain);
		return (String) htmlIBaseService.senReObject(pmap, String.class);
	}

	/** the codes of the teams below map's team (um.user.querySonTeamsByTeamCode) */
	public java.util.List<String> querySonTeamsByTeamCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.querySonTeamsByTeamCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.getForList(pmap, String.class);
	}

	/** the people of map's role and tenant with their teams (um.user.queryPersonTeamByParam) */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public java.util.List<Map<String, Object>> queryPersonTeamByParam(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.queryPersonTeamByParam");
		pmap.putParamToJson("map", map);
		return (java.util.List) htmlIBaseService.getForList(pmap, Map.class);
	}

	/** the relations (user to team) of map's conditions (um.user.queryRelationList) */
	public java.util.List<com.talvibex.laser.html.facade.um.domain.UmRelationReDomain> queryRelationList(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.queryRelationList");
		pmap.putParamToJson("param", map);
		return htmlIBaseService.getForList(pmap, com.talvibex.laser.html.facade.um.domain.UmRelationReDomain.class);
	}
}
