package com.talvibex.laser.html.facade.vd.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * A member's outer accounts (vd.faccountOuter.queryOuterFaccountInfo, which answers the text
 * {"list":[...]}; an empty faccountType asks for every type). The accounts are the pages' bean, which extends
 * the vd service's: callers read the list as either.
 */
@Repository
public class VdFaccountRepository extends SupperFacade {

	@SuppressWarnings("unchecked")
	public <T extends VdFaccountInfo> List<T> queryOuterFaccount(String merchantCode, String faccountType, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("vd.faccountOuter.queryOuterFaccountInfo");
		pmap.putParam("merchantCode", merchantCode);
		pmap.putParam("faccountType", faccountType);
		pmap.putParam("tenantCode", tenantCode);
		String json = htmlIBaseService.sendMesReJson(pmap);
		if (null != json && json.startsWith("\""))
			json = (String) JsonUtil.buildNormalBinder().getJsonToObject(json, String.class);
		if (StringUtils.isBlank(json) || !json.trim().startsWith("{"))
			return new ArrayList<T>();
		Object list = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class).get("list");
		if (null == list)
			return new ArrayList<T>();
		return (List<T>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(list),
				com.talvibex.laser.html.facade.vd.bean.VdFaccountInfo.class);
	}

	/** a page of account flow lines (vd.faccountOuter.queryOuterFaccountDtAll) */
	public SupQueryResult<com.talvibex.laser.html.facade.vd.bean.VdFaccountOuterDtAll> queryOuterFaccountDtAll(Map<String, Object> map) {
		return queryOuterFaccountDtAll(map, com.talvibex.laser.html.facade.vd.bean.VdFaccountOuterDtAll.class);
	}

	/** a page of account flow lines as the given bean (a page's own flow bean) */
	@SuppressWarnings("unchecked")
	public <T> SupQueryResult<T> queryOuterFaccountDtAll(Map<String, Object> map, Class<T> clazz) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("vd.faccountOuter.queryOuterFaccountDtAll");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, clazz);
	}

	/** income and spending totals of the accounts (vd.faccountOuter.queryFaccountOverview) */
	public List<Map<String, Object>> queryOuterFaccountDtOverviewMap(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("vd.faccountOuter.queryFaccountOverview");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReList(pmap, Map.class);
	}

	/** the accounts' totals per day (vd.faccountOuter.queryFaccountOverview.byDay) */
	public List<Map<String, Object>> stateQuterFaccountDtOverviewByDay(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("vd.faccountOuter.queryFaccountOverview.byDay");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReList(pmap, Map.class);
	}

	/** opens the member's accounts of the type from the account definitions and answers them (vd.faccountOuter.savePolishAccountInfo) */
	public List<com.talvibex.laser.html.facade.vd.bean.VdFaccountInfo> savePolishAccountInfo(String merchantCode, String faccountType, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("vd.faccountOuter.savePolishAccountInfo");
		pmap.putParam("merchantCode", merchantCode);
		pmap.putParam("faccountType", faccountType);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.getForList(pmap, com.talvibex.laser.html.facade.vd.bean.VdFaccountInfo.class);
	}

	/** the number of the tenant's first inner account of the type (vd.faccountInner.queryFaccountInnerPage), null without one */
	@SuppressWarnings("unchecked")
	public String getInnerFaccountNo(String tenantCode, String faccountType) {
		Map<String, Object> map = new java.util.HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("faccountType", faccountType);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("vd.faccountInner.queryFaccountInnerPage");
		pmap.putParamToJson("map", map);
		SupQueryResult<Map<String, Object>> result = htmlIBaseService.sendReSupObject(pmap, Map.class);
		if (null == result || null == result.getList() || result.getList().isEmpty())
			return null;
		Object no = result.getList().get(0).get("faccountInnerNo");
		return null == no ? null : String.valueOf(no);
	}
}
