// Stand-in for the JD open platform SDK's ECLP (JD logistics warehouse) calls (com.jd.open.api.sdk, not on Maven Central): the request of jingdong.eclp.po.queryPoOrder; its parameters go as JSON (360buy_param_json).
package com.jd.open.api.sdk.request.ECLP;

import com.alibaba.fastjson.JSON;
import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.ECLP.EclpPoQueryPoOrderResponse;
import java.util.Map;
import java.util.TreeMap;

public class EclpPoQueryPoOrderRequest implements JdRequest<EclpPoQueryPoOrderResponse> {

	private String poOrderNo;

	public String getPoOrderNo() {
		return poOrderNo;
	}

	public void setPoOrderNo(String poOrderNo) {
		this.poOrderNo = poOrderNo;
	}

	public String getApiMethod() {
		return "jingdong.eclp.po.queryPoOrder";
	}

	public String getAppJsonParams() {
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("poOrderNo", poOrderNo);
		return JSON.toJSONString(params);
	}

	public Class<EclpPoQueryPoOrderResponse> getResponseClass() {
		return EclpPoQueryPoOrderResponse.class;
	}
}
