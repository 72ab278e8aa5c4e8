/*
 * Reads tenants' payment channels through two api codes. queryDistinctPtfchannel asks the
 * distinct-list code. Every other method goes through queryPtfchannelPage: each builds a filter
 * map holding tenantCode plus its own keys, then unwraps the page. The three list helpers answer
 * null when there is no page, while queryPtfchannelByFchannelDr answers a map that is empty rather
 * than null.
 */
package com.talvibex.laser.html.facade.pte.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.pte.bean.PtePtfchannelDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The tenants' payment channels of the pay trade engine (pte.ptfchannel.*): each method sends its
 * api code through HtmlIBaseService.
 */
@Repository
public class PtfchannelRepository extends SupperFacade {

	/** the tenant's payment channels, one per channel type (pte.ptfchannel.queryPtfchannel.distinct) */
	@SuppressWarnings("unchecked")
	public List<PtePtfchannelDomain> queryDistinctPtfchannel(String tenantCode) {
		// The tenant is wrapped in a one-key map under the key map, the same shape the page query
		// receives.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.ptfchannel.queryPtfchannel.distinct");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		pmap.putParamToJson("map", map);
		return (List<PtePtfchannelDomain>) htmlIBaseService.senReList(pmap, PtePtfchannelDomain.class);
	}

	/**
	 * The caller's map is sent unchanged. Within this class, the four helpers below build that map
	 * and are its only callers; none of them adds paging keys.
	 */
	@SuppressWarnings("unchecked")
	public SupQueryResult<PtePtfchannelDomain> queryPtfchannelPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.ptfchannel.queryPtfchannelPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, PtePtfchannelDomain.class);
	}

	/** the tenant's channels that pay out (fchannelDr OUT) */
	public List<PtePtfchannelDomain> getptfchannelOut(String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		// Both the direction "OUT" and dataState 1 become filters, so only channels matching both
		// come back.
		map.put("fchannelDr", "OUT");
		map.put("dataState", 1);
		SupQueryResult<PtePtfchannelDomain> result = queryPtfchannelPage(map);
		// A page whose list is null also yields null here, not an empty list.
		return null == result ? null : result.getList();
	}

	/** the tenant's payment channels (pte.ptfchannel.queryPtfchannelPage) */
	public List<PtePtfchannelDomain> queryPtfchannel(String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		// Only the tenant filters this query, so it covers channels of every direction and mode.
		SupQueryResult<PtePtfchannelDomain> result = queryPtfchannelPage(map);
		return null == result ? null : result.getList();
	}

	/** the tenant's payment channels of a payment mode (fchannelPmodeCode) */
	public List<PtePtfchannelDomain> queryPtfchannelByModelCode(String tenantCode, String fchannelPmodeCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		// The mode is matched as given; for example, FchannelPModeCodeEnum.JSAPI.getCode() gives
		// "JSAPI".
		map.put("fchannelPmodeCode", fchannelPmodeCode);
		SupQueryResult<PtePtfchannelDomain> result = queryPtfchannelPage(map);
		return null == result ? null : result.getList();
	}

	/** the tenant's payment channels of a direction (fchannelDr), by channel code */
	public Map<String, PtePtfchannelDomain> queryPtfchannelByFchannelDr(String tenantCode, String fchannelDr) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("fchannelDr", fchannelDr);
		SupQueryResult<PtePtfchannelDomain> result = queryPtfchannelPage(map);
		// Unlike the list helpers, this answers an empty map when there is no page or list. Two
		// channels with the same fchannelCode leave only the later one, and a null code becomes
		// the HashMap's null key.
		Map<String, PtePtfchannelDomain> channels = new HashMap<String, PtePtfchannelDomain>();
		if (null != result && null != result.getList())
			for (PtePtfchannelDomain channel : result.getList())
				channels.put(channel.getFchannelCode(), channel);
		return channels;
	}
}
