package com.talvibex.laser.service.ext.channel.elm.order.service;

import java.util.Map;

import com.talvibex.laser.service.distribution.domain.DisContractDomain;
import com.talvibex.laser.service.distribution.domain.DisContractGoodsDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;

/**
 * The Ele.me order service's beans from the platform's order maps: a contract from the order's
 * parameters, a goods line from one goods map, on the contract's channel, tenant and code.
 */
public class OrderUtil {

	public static DisContractDomain getDisContractDomain(Map<String, Object> param) {
		if (null == param)
			return null;
		return JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(param), DisContractDomain.class);
	}

	public static DisContractGoodsDomain getDisContractGoodsDomain(Map<String, Object> goodsMap, DisContractDomain contract) {
		if (null == goodsMap || null == contract)
			return null;
		DisContractGoodsDomain goods = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(goodsMap), DisContractGoodsDomain.class);
		if (null == goods)
			return null;
		goods.setChannelCode(contract.getChannelCode());
		goods.setTenantCode(contract.getTenantCode());
		goods.setContractBillcode(contract.getContractBillcode());
		return goods;
	}
}
