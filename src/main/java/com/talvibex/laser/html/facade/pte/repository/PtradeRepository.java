/*
 * Sends pay-trade calls in three shapes. JSON maps under the key map serve the lookup, the pages
 * and the stats. A whole PtradeBean goes to the participant commit and send calls. Plain
 * parameters serve the state checks, the form cache and addCharStr. The two state checks share
 * state(). Both state() and getFormCachStr strip JSON string quoting through unquote, while
 * commit, send and addCharStr return the service's JSON text untouched.
 */
package com.talvibex.laser.html.facade.pte.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.pte.bean.PtePtradeDomain;
import com.talvibex.laser.html.facade.pte.bean.PtradeBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The pay trades of the pay trade engine (pte.ptrade.*, pte.ptradeBase.*) as the payment pages use
 * them: each method sends its api code through HtmlIBaseService.
 */
@Repository
public class PtradeRepository extends SupperFacade {

	/**
	 * The map is sent unchanged. The answer is cast to this package's PtePtradeDomain, which adds
	 * dataState and extension to the payment bean.
	 */
	public PtePtradeDomain getDomainByUK(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.ptrade.getPtradeByCode");
		pmap.putParamToJson("map", map);
		return (PtePtradeDomain) htmlIBaseService.senReObject(pmap, PtePtradeDomain.class);
	}

	/**
	 * This hits the same api code as the generic query below but fixes the row type.
	 */
	@SuppressWarnings("unchecked")
	public SupQueryResult<PtePtradeDomain> query(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.ptrade.queryPtradePage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, PtePtradeDomain.class);
	}

	/** a page of trades as the given bean (a page's own trade bean) */
	@SuppressWarnings("unchecked")
	public <T> SupQueryResult<T> query(Map<String, Object> map, Class<T> clazz) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.ptrade.queryPtradePage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, clazz);
	}

	/** a tenant's (a merchant's, when given) income and spending per trade type in a date range */
	public List<Map<String, Object>> statExpenditureInfo(String startDate, String endDate, String tenantCode, String merchantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.ptrade.statRevenueExpenditureInfo.byPtradeType");
		Map<String, Object> map = new HashMap<String, Object>();
		// All four keys are put even when null, so a missing merchantCode still travels as a key
		// with a null value.
		map.put("startDate", startDate);
		map.put("endDate", endDate);
		map.put("tenantCode", tenantCode);
		map.put("merchantCode", merchantCode);
		pmap.putParamToJson("map", map);
		// With raw Map.class, each row comes back as an untyped map of field to value.
		return htmlIBaseService.senReList(pmap, Map.class);
	}

	public String commitParticipantByPtrade(PtradeBean ptradeBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.ptradeBase.commitParticipantByPtrade");
		pmap.putParamToJson("ptradeBean", ptradeBean);
		// The answer is returned as raw JSON text, not passed through unquote.
		return htmlIBaseService.sendMesReJson(pmap);
	}

	public String sendParticipantByPtrade(PtradeBean ptradeBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.ptradeBase.sendParticipantByPtrade");
		pmap.putParamToJson("ptradeBean", ptradeBean);
		return htmlIBaseService.sendMesReJson(pmap);
	}

	/**
	 * dataState is sent here as a String, unlike the Integer states of the project-release calls.
	 */
	public String checkPtradeSuccess(String tenantCode, String ptradeSeqno, String dataState) {
		return state("pte.ptrade.checkPtradeSuccess", tenantCode, ptradeSeqno, dataState);
	}

	public String returnPtradeSuccess(String tenantCode, String ptradeSeqno, String dataState) {
		return state("pte.ptrade.returnPtradeSuccess", tenantCode, ptradeSeqno, dataState);
	}

	private String state(String code, String tenantCode, String ptradeSeqno, String dataState) {
		// This is the shared body of both state checks: three plain parameters go out, and the
		// string answer is unquoted.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(code);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("ptradeSeqno", ptradeSeqno);
		pmap.putParam("dataState", dataState);
		return unquote(htmlIBaseService.sendMesReJson(pmap));
	}

	public String getFormCachStr(String tenantCode, String ptradeSeqno) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.ptrade.getFormCachStr");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("ptradeSeqno", ptradeSeqno);
		return unquote(htmlIBaseService.sendMesReJson(pmap));
	}

	public String addCharStr(String token, String obj) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.ptrade.addCharStr");
		pmap.putParam("token", token);
		pmap.putParam("obj", obj);
		// token and obj are sent as plain parameters and the answer comes back without unquoting.
		return htmlIBaseService.sendMesReJson(pmap);
	}

	/** a string answer comes back as a JSON string */
	private static String unquote(String json) {
		// For example, "\"OK\"" starts with a quote and has length 4, so it is parsed to OK. A
		// null answer, one shorter than 2 characters such as "\"" alone, or one not starting with
		// a quote (a number or an object) is returned unchanged.
		if (null == json || json.length() < 2 || !json.startsWith("\""))
			return json;
		// Parsing the JSON literal also undoes escapes inside it, so "\"a\\\"b\"" becomes a"b.
		return (String) com.talvibex.laser.service.tool.util.JsonUtil.buildNormalBinder().getJsonToObject(json, String.class);
	}
}
