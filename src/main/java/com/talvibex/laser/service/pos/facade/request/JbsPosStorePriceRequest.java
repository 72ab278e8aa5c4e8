package com.talvibex.laser.service.pos.facade.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.pos.common.request.SupperRequest;
import com.talvibex.laser.service.pos.domain.RsSkuDomain;
import com.talvibex.laser.service.pos.facade.response.JbsPosGoodsResponse;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Request that sends a store's SKU prices (adjustSkuPrice), filled from a goods record by
 * GoodsServiceImpl.sendResourceGoodsPriceData: one entry per SKU, keyed like JbsPosStoreSkuRequest
 * (store code = memberCode, sku code = skuNo), sent as one JSON array under "reqJson".
 */
public class JbsPosStorePriceRequest extends SupperRequest<JbsPosGoodsResponse> {

	/** 卖家代码 (the store) */
	private String memberCode;

	private List<RsSkuDomain> rsSkuDomainList;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public List<RsSkuDomain> getRsSkuDomainList() {
		return rsSkuDomainList;
	}

	public void setRsSkuDomainList(List<RsSkuDomain> rsSkuDomainList) {
		this.rsSkuDomainList = rsSkuDomainList;
	}

	@Override
	public Map<String, Object> getTextParams() {
		List<Map<String, Object>> paramList = new ArrayList<>();
		if (null != rsSkuDomainList) {
			for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
				Map<String, Object> paramMap = new HashMap<>();
				paramMap.put("storeCode", getMemberCode());
				paramMap.put("skuCode", rsSkuDomain.getSkuNo());
				paramMap.put("price", rsSkuDomain.getPricesetNprice());
				paramList.add(paramMap);
			}
		}
		Map<String, Object> sendMap = new HashMap<>();
		sendMap.put("reqJson", JsonUtil.buildNormalBinder().toJson(paramList));
		return sendMap;
	}

	@Override
	public Class<JbsPosGoodsResponse> getResponseClass() {
		return JbsPosGoodsResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
