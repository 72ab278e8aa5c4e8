/*
 * Sends recharge queries and state changes to cp.recharge.*, and offline recharge saves and
 * updates to cp.trade.*, each through the inherited htmlIBaseService. The query and the update
 * take a caller's map under the key map, the save takes the page's RequestObject, and the state
 * change takes ids.
 */
package com.talvibex.laser.html.facade.cp.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.cp.bean.CpRecharge;
import com.talvibex.laser.html.facade.cp.domain.RequestObject;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** Recharges (cp.recharge.*) and the offline recharge requests of the trade service (cp.trade.*). */
@Repository
public class ReChargeRepository extends SupperFacade {

	@SuppressWarnings("unchecked")
	public SupQueryResult<CpRecharge> list(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.recharge.queryRechargePage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, CpRecharge.class);
	}

	/**
	 * Takes the facade RequestObject, so the account name, app code and bank card fields that a
	 * page filled are handed to putParamToJson together with the base request.
	 */
	public HtmlJsonReBean saveRechargeUnline(RequestObject requestObject) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.trade.saveRechargeUnline");
		pmap.putParamToJson("requestObject", requestObject);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Sends cp.trade.updateRechargeUnline with the caller's map as given; nothing here checks
	 * which keys it holds.
	 */
	public HtmlJsonReBean auditRechargeUnline(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.trade.updateRechargeUnline");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateRechargeState(Integer rechargeId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.recharge.updateRechargeState");
		pmap.putParam("rechargeId", rechargeId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		// An empty map is also sent under the key map next to the three ids, so the request
		// carries that key even though the caller passes no map.
		pmap.putParamToJson("map", new HashMap<String, Object>());
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
