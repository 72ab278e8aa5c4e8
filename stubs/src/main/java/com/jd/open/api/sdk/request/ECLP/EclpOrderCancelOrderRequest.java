// Stand-in for the JD open platform SDK's ECLP (JD logistics warehouse) calls (com.jd.open.api.sdk, not on Maven Central): the request of jingdong.eclp.order.cancelOrder; its parameters go as JSON (360buy_param_json).
package com.jd.open.api.sdk.request.ECLP;

import com.alibaba.fastjson.JSON;
import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.ECLP.EclpOrderCancelOrderResponse;
import java.util.Map;
import java.util.TreeMap;

public class EclpOrderCancelOrderRequest implements JdRequest<EclpOrderCancelOrderResponse> {

	private String eclpSoNo;

	public String getEclpSoNo() {
		return eclpSoNo;
	}

	public void setEclpSoNo(String eclpSoNo) {
		this.eclpSoNo = eclpSoNo;
	}

	public String getApiMethod() {
		return "jingdong.eclp.order.cancelOrder";
	}

	public String getAppJsonParams() {
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("eclpSoNo", eclpSoNo);
		return JSON.toJSONString(params);
	}

	public Class<EclpOrderCancelOrderResponse> getResponseClass() {
		return EclpOrderCancelOrderResponse.class;
	}
}
