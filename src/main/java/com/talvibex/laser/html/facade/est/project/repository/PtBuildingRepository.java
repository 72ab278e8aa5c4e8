package com.talvibex.laser.html.facade.est.project.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.est.project.bean.BuildingReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Buildings (pt.project.*Building*) as the pages use them: each method sends its api code through HtmlIBaseService.
 */
@Repository
public class PtBuildingRepository extends SupperFacade {

	/** the page of buildings map picks, in order and fuzzily as the flags say (pt.project.queryBuildingPage) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<BuildingReBean> queryBuildingPage2(Map<String, Object> map, boolean order, boolean fuzzy) {
		if (null == map) {
			map = new HashMap<String, Object>();
		}
		map.put("order", order);
		map.put("fuzzy", fuzzy);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryBuildingPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, BuildingReBean.class);
	}
}
