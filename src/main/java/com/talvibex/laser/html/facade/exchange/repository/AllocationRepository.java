package com.talvibex.laser.html.facade.exchange.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.exchange.domian.store.RsAllocationDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Allocations (rs.allocation.*) as the delivery pages use them: each method sends its api code through HtmlIBaseService.
 */
@Repository
public class AllocationRepository extends SupperFacade {

	/** saves an allocation with its stock movements (rs.allocation.saveAllocation); a refusal comes back in the bean */
	public HtmlJsonReBean saveAllocation(RsAllocationDomain rsAllocationDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.allocation.saveAllocation");
		pmap.putParamToJson("rsAllocationDomain", rsAllocationDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the allocations with their stock records, with paging (rs.allocation.queryAllocationAndStore) */
	public SupQueryResult<RsAllocationDomain> queryRsAllocationAndStoreSkuPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.allocation.queryAllocationAndStore");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RsAllocationDomain.class);
	}

	/** moves an allocation's stock records of the member (and channel) to the state (rs.allocation.updateStoreSkuState) */
	public HtmlJsonReBean updateStoreSku(String tenantCode, String rsAllocationCode, String memberCode, String channelCode, Integer dataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.allocation.updateStoreSkuState");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("rsAllocationCode", rsAllocationCode);
		pmap.putParam("memberCode", memberCode);
		pmap.putParam("channelCode", channelCode);
		pmap.putParam("dateState", dataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
