// Stand-in for the JD open platform SDK's ECLP (JD logistics warehouse) calls (com.jd.open.api.sdk, not on Maven Central): the request of jingdong.eclp.ib.queryOutsideMain; its parameters go as JSON (360buy_param_json).
package com.jd.open.api.sdk.request.ECLP;

import com.alibaba.fastjson.JSON;
import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.ECLP.EclpIbQueryOutsideMainResponse;
import java.util.Map;
import java.util.TreeMap;

public class EclpIbQueryOutsideMainRequest implements JdRequest<EclpIbQueryOutsideMainResponse> {

	private String outsideMainNo;

	public String getOutsideMainNo() {
		return outsideMainNo;
	}

	public void setOutsideMainNo(String outsideMainNo) {
		this.outsideMainNo = outsideMainNo;
	}

	public String getApiMethod() {
		return "jingdong.eclp.ib.queryOutsideMain";
	}

	public String getAppJsonParams() {
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("outsideMainNo", outsideMainNo);
		return JSON.toJSONString(params);
	}

	public Class<EclpIbQueryOutsideMainResponse> getResponseClass() {
		return EclpIbQueryOutsideMainResponse.class;
	}
}
