package com.talvibex.laser.html.facade.pte.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.pte.bean.PtePtfchannelDomain;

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
}
