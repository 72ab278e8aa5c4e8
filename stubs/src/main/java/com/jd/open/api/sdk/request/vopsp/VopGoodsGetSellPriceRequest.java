// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): the request of jingdong.vop.goods.getSellPrice; its parameters go as JSON (360buy_param_json).
package com.jd.open.api.sdk.request.vopsp;

import com.alibaba.fastjson.JSON;
import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSellPriceResponse;
import java.util.Map;
import java.util.TreeMap;

public class VopGoodsGetSellPriceRequest implements JdRequest<VopGoodsGetSellPriceResponse> {

	private String skuId;

	private String queryExts;

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	public String getQueryExts() {
		return queryExts;
	}

	public void setQueryExts(String queryExts) {
		this.queryExts = queryExts;
	}

	public String getApiMethod() {
		return "jingdong.vop.goods.getSellPrice";
	}

	public String getAppJsonParams() {
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("skuId", skuId);
		params.put("queryExts", queryExts);
		return JSON.toJSONString(params);
	}

	public Class<VopGoodsGetSellPriceResponse> getResponseClass() {
		return VopGoodsGetSellPriceResponse.class;
	}
}
