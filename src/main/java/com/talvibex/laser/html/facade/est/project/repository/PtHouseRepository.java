package com.talvibex.laser.html.facade.est.project.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.est.project.bean.HouseReBean;
import com.talvibex.laser.html.facade.est.project.domain.PtHouseDomain;
import com.talvibex.laser.html.facade.est.project.domain.PtHouseReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** Houses (pt.project.*House*) as the developer's house, sales-control and statistics pages use them. */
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

	public HtmlJsonReBean saveHouse(PtHouseDomain ptHouseDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.saveHouse");
		pmap.putParamToJson("ptHouseDomain", ptHouseDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateHouse(PtHouseDomain ptHouseDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.updateHouse");
		pmap.putParamToJson("ptHouseDomain", ptHouseDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteHouse(Integer houseId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.deleteHouse");
		pmap.putParam("houseId", houseId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateHouseState(String houseId, String dataState, String oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.updateHouseState");
		pmap.putParam("houseId", Integer.valueOf(houseId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HouseReBean getHouse(Integer houseId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.getHouse");
		pmap.putParam("houseId", houseId);
		return htmlIBaseService.senReObject(pmap, HouseReBean.class);
	}

	/** the house of the code and tenant (pt.project.getHouseByCode); null without one */
	public PtHouseReDomain getHouseByCode(String houseCode, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("houseCode", houseCode);
		map.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.getHouseByCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, PtHouseReDomain.class);
	}

	/** a page of the houses of map's conditions, in order and fuzzily as the flags say (pt.project.queryHousePage) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<HouseReBean> queryHousePage2(Map<String, Object> map, boolean order, boolean fuzzy) {
		map.put("order", order);
		map.put("fuzzy", fuzzy);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryHousePage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, HouseReBean.class);
	}

	/** the same page as queryHousePage2 */
	public SupQueryResult<HouseReBean> queryHousePageSup(Map<String, Object> map, boolean order, boolean fuzzy) {
		return queryHousePage2(map, order, fuzzy);
	}

	/** the same page as a map of its list (each house a map) and total; null without an answer */
	@SuppressWarnings("unchecked")
	public Object queryHousePage(Map<String, Object> map, boolean order, boolean fuzzy) {
		if (null == map) {
			map = new HashMap<String, Object>();
		}
		map.put("order", order);
		map.put("fuzzy", fuzzy);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryHousePage");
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

	/** sets the hand-over date of the house of the code and tenant (pt.project.updateHouseHandoverDate); false when not set */
	public boolean updateHouseHandoverDate(String houseCode, Object houseHandoverDate, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("houseCode", houseCode);
		map.put("houseHandoverDate", houseHandoverDate);
		map.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.updateHouseHandoverDate");
		pmap.putParamToJson("map", map);
		return "true".equals(htmlIBaseService.sendMesReJson(pmap));
	}

	/** the houses still for sale, their figures of map's conditions (pt.project.queryStatisUnSellFinance); empty without an answer */
	public List<Map<String, Object>> queryStatisUnSellFinance(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryStatisUnSellFinance");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReList(pmap, Map.class);
	}
}
