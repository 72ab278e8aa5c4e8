// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): the request of jingdong.vop.order.predictSkuPromise; its parameters go as JSON (360buy_param_json).
package com.jd.open.api.sdk.request.vopdd;

import com.alibaba.fastjson.JSON;
import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.vopdd.VopOrderPredictSkuPromiseResponse;
import java.util.Map;
import java.util.TreeMap;

public class VopOrderPredictSkuPromiseRequest implements JdRequest<VopOrderPredictSkuPromiseResponse> {

	private Long skuId;

	public Long getSkuId() {
		return skuId;
	}

	public void setSkuId(Long skuId) {
		this.skuId = skuId;
	}

	public String getApiMethod() {
		return "jingdong.vop.order.predictSkuPromise";
	}

	public String getAppJsonParams() {
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("skuId", skuId);
		return JSON.toJSONString(params);
	}

	public Class<VopOrderPredictSkuPromiseResponse> getResponseClass() {
		return VopOrderPredictSkuPromiseResponse.class;
	}
}
