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
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.ptfchannel.queryPtfchannel.distinct");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		pmap.putParamToJson("map", map);
		return (List<PtePtfchannelDomain>) htmlIBaseService.senReList(pmap, PtePtfchannelDomain.class);
	}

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
		map.put("fchannelDr", "OUT");
		map.put("dataState", 1);
		SupQueryResult<PtePtfchannelDomain> result = queryPtfchannelPage(map);
		return null == result ? null : result.getList();
	}
}
