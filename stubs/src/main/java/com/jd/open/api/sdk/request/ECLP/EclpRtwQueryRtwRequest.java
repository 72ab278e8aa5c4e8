// Stand-in for the JD open platform SDK's ECLP (JD logistics warehouse) calls (com.jd.open.api.sdk, not on Maven Central): the request of jingdong.eclp.rtw.queryRtw; its parameters go as JSON (360buy_param_json).
package com.jd.open.api.sdk.request.ECLP;

import com.alibaba.fastjson.JSON;
import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.ECLP.EclpRtwQueryRtwResponse;
import java.util.Map;
import java.util.TreeMap;

public class EclpRtwQueryRtwRequest implements JdRequest<EclpRtwQueryRtwResponse> {

	private String isvRtwNum;

	public String getIsvRtwNum() {
		return isvRtwNum;
	}

	public void setIsvRtwNum(String isvRtwNum) {
		this.isvRtwNum = isvRtwNum;
	}

	public String getApiMethod() {
		return "jingdong.eclp.rtw.queryRtw";
	}

	public String getAppJsonParams() {
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("isvRtwNum", isvRtwNum);
		return JSON.toJSONString(params);
	}

	public Class<EclpRtwQueryRtwResponse> getResponseClass() {
		return EclpRtwQueryRtwResponse.class;
	}
}
