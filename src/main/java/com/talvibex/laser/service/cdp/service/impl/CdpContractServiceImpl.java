/*
 * Pages a member's orders. It checks userInfoCode, converts page and rows into an offset and a
 * limit, and fills a SupQueryResult with the rows and the total from two OcContractMapper queries
 * on the same map.
 */
package com.talvibex.laser.service.cdp.service.impl;

import com.talvibex.laser.service.cdp.dao.OcContractMapper;
import com.talvibex.laser.service.cdp.domain.CdpContractDomain;
import com.talvibex.laser.service.cdp.service.CdpContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * A member's orders with the guide of each (zyCdp.contract.queryUserContractPage): no part holds
 * the implementation; it pages the member's orders of the contract core (oc_contract) through the
 * cdp OcContractMapper.
 */
public class CdpContractServiceImpl extends BaseServiceImpl implements CdpContractService {

	@Autowired
	private OcContractMapper ocContractMapper;

	@Override
	public SupQueryResult<CdpContractDomain> queryUserContractPage(Map<String, Object> map) {
		// A null map, a missing key or an empty string is rejected; the value is not trimmed, so a
		// string of only spaces passes.
		if (map == null || map.get("userInfoCode") == null || "".equals(map.get("userInfoCode").toString())) {
			throw new ApiException("userInfoCode不能为空");
		}
		if (map.get("page") != null && map.get("rows") != null) {
			// rows is made an Integer first so the cast on the next line works; for example, page
			// 2 with rows 15 becomes offset 15. Both keys are rewritten in the caller's map.
			map.put("rows", Integer.parseInt(map.get("rows").toString()));
			map.put("page", (Integer.parseInt(map.get("page").toString()) - 1) * (Integer) map.get("rows"));
		}
		SupQueryResult<CdpContractDomain> result = new SupQueryResult<CdpContractDomain>();
		result.setList(ocContractMapper.queryUserContract(map));
		result.setTotal(ocContractMapper.countUserContract(map));
		return result;
	}
}
