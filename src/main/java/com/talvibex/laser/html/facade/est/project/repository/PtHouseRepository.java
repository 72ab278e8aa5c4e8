package com.talvibex.laser.html.facade.est.project.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** Houses (pt.project.*House*) as the developer's statistics pages use them. */
@Repository
public class PtHouseRepository extends SupperFacade {

	/** the unsold houses' figures of map's conditions (pt.project.queryUnSellStatistical); empty without an answer */
	public List<Map<String, Object>> queryUnSellStatistical(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryUnSellStatistical");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReList(pmap, Map.class);
	}

	/** the houses on presale, their figures of map's conditions (pt.project.queryPreSellStatistical); empty without an answer */
	public List<Map<String, Object>> queryPreSellStatistical(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryPreSellStatistical");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReList(pmap, Map.class);
	}
}
