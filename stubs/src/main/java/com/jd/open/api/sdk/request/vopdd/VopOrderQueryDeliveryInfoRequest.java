// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): the request of jingdong.vop.order.queryDeliveryInfo; its parameters go as JSON (360buy_param_json).
package com.jd.open.api.sdk.request.vopdd;

import com.alibaba.fastjson.JSON;
import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.vopdd.VopOrderQueryDeliveryInfoResponse;
import java.util.Map;
import java.util.TreeMap;

public class VopOrderQueryDeliveryInfoRequest implements JdRequest<VopOrderQueryDeliveryInfoResponse> {

	private Long jdOrderId;

	public Long getJdOrderId() {
		return jdOrderId;
	}

	public void setJdOrderId(Long jdOrderId) {
		this.jdOrderId = jdOrderId;
	}

	public String getApiMethod() {
		return "jingdong.vop.order.queryDeliveryInfo";
	}

	public String getAppJsonParams() {
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("jdOrderId", jdOrderId);
		return JSON.toJSONString(params);
	}

	public Class<VopOrderQueryDeliveryInfoResponse> getResponseClass() {
		return VopOrderQueryDeliveryInfoResponse.class;
	}
}
