package com.talvibex.laser.html.facade.est.project.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.est.project.bean.BuildingReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** Buildings (pt.project.*Building*) as the developer's sales-control pages use them. */
@Repository
public class PtBuildingRepository extends SupperFacade {

	/** a page of the buildings of map's conditions as a map of its list (each building a map) and total (pt.project.queryBuildingPage); null without an answer */
	@SuppressWarnings("unchecked")
	public Object queryBuildingPage(Map<String, Object> map, boolean order, boolean fuzzy) {
		if (null == map) {
			map = new HashMap<String, Object>();
		}
		map.put("order", order);
		map.put("fuzzy", fuzzy);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryBuildingPage");
		pmap.putParamToJson("map", map);
		SupQueryResult<Map<String, Object>> result = htmlIBaseService.sendReSupObject(pmap, HashMap.class);
		if (null == result) {
			return null;
		}
		Map<String, Object> page = new HashMap<String, Object>();
		page.put("list", result.getList());
		page.put("total", result.getTotal());
		return page;
	}

	/** the same page with each building a BuildingReBean; null without an answer */
	@SuppressWarnings("unchecked")
	public SupQueryResult<BuildingReBean> queryBuildingPage2(Map<String, Object> map, boolean order, boolean fuzzy) {
		map.put("order", order);
		map.put("fuzzy", fuzzy);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryBuildingPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, BuildingReBean.class);
	}
}
