package com.talvibex.laser.html.facade.mm.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.mm.bean.VisitingReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** The members' visits (mm.merber.*Visiting*) as the developer pages use them. */
@Repository
public class VisitingRepository extends SupperFacade {

	/**
	 * A page of visits (mm.merber.queryVisitingPage) of map's conditions; a project (opCode) and tenant given here are
	 * added to them, and fuzzy says whether the names match in part.
	 */
	@SuppressWarnings("unchecked")
	public SupQueryResult<VisitingReBean> getVisitingReBeanSupQueryResult(Map<String, Object> map, String opCode, String tenantCode,
			boolean fuzzy) {
		if (null == map) {
			map = new HashMap<String, Object>();
		}
		if (null != opCode) {
			map.put("opCode", opCode);
		}
		if (null != tenantCode) {
			map.put("tenantCode", tenantCode);
		}
		map.put("fuzzy", fuzzy);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.queryVisitingPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, VisitingReBean.class);
	}

	/** how many visits of map's conditions the project (opCode) and tenant hold (mm.merber.countVisiting); 0 without an answer */
	public Integer getVisitingCount(Map<String, Object> map, String projectCode, String tenantCode) {
		Map<String, Object> param = new HashMap<String, Object>(map);
		param.put("opCode", projectCode);
		param.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.countVisiting");
		pmap.putParamToJson("map", param);
		String json = htmlIBaseService.sendMesReJson(pmap);
		return StringUtils.isBlank(json) ? 0 : Integer.valueOf(json.trim());
	}
}
