package com.talvibex.laser.html.facade.pt.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.pt.bean.OtherBean;
import com.talvibex.laser.html.facade.pt.bean.UnitReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Units (pt.project.*Unit*) as the elevator pages use them: each method sends its api code through HtmlIBaseService.
 */
@Repository
public class PtUnitRepository extends SupperFacade {

	/** the page of units map picks, in order and fuzzily as the flags say (pt.project.queryUnitPage) */
	public SupQueryResult<UnitReBean> queryUnitPage(Map<String, Object> map, boolean order, boolean fuzzy) {
		if (null == map) {
			map = new HashMap<String, Object>();
		}
		map.put("order", order);
		map.put("fuzzy", fuzzy);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryUnitPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, UnitReBean.class);
	}

	/** the unit the map names (unitCode) (pt.project.getUnitByCode) */
	public UnitReBean getUnitByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.getUnitByCode");
		pmap.putParamToJson("map", map);
		return (UnitReBean) htmlIBaseService.senReObject(pmap, UnitReBean.class);
	}

	/** the units of map's building and project (pt.project.queryUnitByBuildingProject); empty without an answer */
	public List<OtherBean> queryUnitByBuildingProject(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryUnitByBuildingProject");
		pmap.putParamToJson("param", map);
		return htmlIBaseService.senReList(pmap, OtherBean.class);
	}

	/** the buildings of map's project (pt.project.queryBuildingByProjectCode); empty without an answer */
	public List<OtherBean> queryBuildingByProjectCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryBuildingByProjectCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReList(pmap, OtherBean.class);
	}
}
