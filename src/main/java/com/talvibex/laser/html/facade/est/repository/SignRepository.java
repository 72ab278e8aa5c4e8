package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The users' signs (um.user.*Sign*) as the est pages use them: each method sends its api code through HtmlIBaseService.
 */
@Repository
public class SignRepository extends SupperFacade {

	/** the signs of map's conditions, each a map (um.user.querySignList, the sign trajectory); order and fuzzy as the page query's */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<Map<String, Object>> getSignList(Map<String, Object> map, boolean order, boolean fuzzy) {
		map.put("order", order);
		map.put("fuzzy", fuzzy);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.querySignList");
		pmap.putParamToJson("map", map);
		return (List) htmlIBaseService.senReList(pmap, HashMap.class);
	}
}
