/*
 * Wraps four remote calls on commission records. Each method builds a PostParamMap named by its
 * api code, puts its argument into it as JSON, and hands it to the inherited htmlIBaseService,
 * returning what that service decodes. The methods keep no state of their own and need no call
 * order. Reads return a bean or a page; writes return the service's HtmlJsonReBean.
 */
package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.est.domain.EstCommissionReDomain;
import com.talvibex.laser.service.estate.domain.EstCommissionDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** Brokers' commissions (est.estate.*Commission*): each method sends its api code through HtmlIBaseService. */
@Repository
public class EstCommissionRepository extends SupperFacade {

	/**
	 * A page of the commissions of map's conditions; the whole map goes as JSON under the key
	 * "map", and each row is decoded into EstCommissionReDomain.
	 */
	@SuppressWarnings("unchecked")
	public SupQueryResult<EstCommissionReDomain> queryCommissionPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryCommissionPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, EstCommissionReDomain.class);
	}

	/** a commission by its code, tenant and user, each only where given (est.estate.getCommissionByCode) */
	public EstCommissionReDomain getCommissionByCode(String commissionCode, String tenantCode, String userCode) {
		// Each key is put even when its argument is null, so the map always holds all three names.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("commissionCode", commissionCode);
		map.put("tenantCode", tenantCode);
		map.put("userCode", userCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getCommissionByCode");
		pmap.putParamToJson("map", map);
		return (EstCommissionReDomain) htmlIBaseService.senReObject(pmap, EstCommissionReDomain.class);
	}

	/** saves a new commission (est.estate.saveCommission) */
	public HtmlJsonReBean saveCommission(EstCommissionDomain estCommissionDomain) {
		// Save sends the service's own EstCommissionDomain under this key.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.saveCommission");
		pmap.putParamToJson("estCommissionDomain", estCommissionDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** writes the commission over the one of its id (est.estate.updateCommission) */
	public HtmlJsonReBean updateCommission(EstCommissionReDomain estCommissionDomain) {
		// Update sends EstCommissionReDomain under the same key estCommissionDomain that
		// saveCommission uses.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.updateCommission");
		pmap.putParamToJson("estCommissionDomain", estCommissionDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
