/*
 * Wraps three settlement calls of the order service: save, fetch by code and settle in full. Each
 * one builds a PostParamMap named by its api code and sends it through the inherited
 * htmlIBaseService. getSettl and updateCashSettlAll both need the settlement code, which saveSettl
 * answers.
 */
package com.talvibex.laser.html.facade.exchange.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.exchange.domian.OcSettlDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcSettlReDomain;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** Cash settlements (oc.settl.*) as the cash page uses them. */
@Repository
public class CashSettlRepository extends SupperFacade {

	/** saves the settlement and answers its code */
	public String saveSettl(OcSettlDomain ocSettlDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.settl.saveSettl");
		pmap.putParamToJson("ocSettlDomain", ocSettlDomain);
		return htmlIBaseService.senReObject(pmap, String.class);
	}

	/**
	 * Sends tenantCode and settlCode together in one map parameter, where updateCashSettlAll sends
	 * the same two as separate plain parameters. The answer is read as a single OcSettlReDomain.
	 */
	public OcSettlReDomain getSettl(String tenantCode, String settlCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("settlCode", settlCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.settl.getSettlByCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, OcSettlReDomain.class);
	}

	/** settles all of a cash settlement (oc.settl.updateCashSettlAll) */
	public HtmlJsonReBean updateCashSettlAll(String tenantCode, String settlCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.settl.updateCashSettlAll");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("settlCode", settlCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
