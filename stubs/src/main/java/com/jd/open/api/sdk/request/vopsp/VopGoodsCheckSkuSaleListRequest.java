// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): the request of jingdong.vop.goods.checkSkuSaleList; its parameters go as JSON (360buy_param_json).
package com.jd.open.api.sdk.request.vopsp;

import com.alibaba.fastjson.JSON;
import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.vopsp.VopGoodsCheckSkuSaleListResponse;
import java.util.Map;
import java.util.TreeMap;

public class VopGoodsCheckSkuSaleListRequest implements JdRequest<VopGoodsCheckSkuSaleListResponse> {

	private String skuId;

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	public String getApiMethod() {
		return "jingdong.vop.goods.checkSkuSaleList";
	}

	public String getAppJsonParams() {
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("skuId", skuId);
		return JSON.toJSONString(params);
	}

	public Class<VopGoodsCheckSkuSaleListResponse> getResponseClass() {
		return VopGoodsCheckSkuSaleListResponse.class;
	}
}
