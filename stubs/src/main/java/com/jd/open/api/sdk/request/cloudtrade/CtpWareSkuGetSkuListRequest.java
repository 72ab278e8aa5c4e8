// Stand-in for the JD open platform SDK (com.jd.open.api.sdk, not on Maven Central): the request of jingdong.ctp.ware.sku.getSkuList; its parameters go as JSON (360buy_param_json).
package com.jd.open.api.sdk.request.cloudtrade;

import com.alibaba.fastjson.JSON;
import com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.request.getSkuList.ApiSkuListParam;
import com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.request.getSkuList.CtpProtocol;
import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.cloudtrade.CtpWareSkuGetSkuListResponse;
import java.util.Map;
import java.util.TreeMap;

public class CtpWareSkuGetSkuListRequest implements JdRequest<CtpWareSkuGetSkuListResponse> {

	private CtpProtocol ctpProtocol;

	private ApiSkuListParam apiSkuListParam;

	public CtpProtocol getCtpProtocol() {
		return ctpProtocol;
	}

	public void setCtpProtocol(CtpProtocol ctpProtocol) {
		this.ctpProtocol = ctpProtocol;
	}

	public ApiSkuListParam getApiSkuListParam() {
		return apiSkuListParam;
	}

	public void setApiSkuListParam(ApiSkuListParam apiSkuListParam) {
		this.apiSkuListParam = apiSkuListParam;
	}

	public String getApiMethod() {
		return "jingdong.ctp.ware.sku.getSkuList";
	}

	public String getAppJsonParams() {
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("ctpProtocol", ctpProtocol);
		params.put("apiSkuListParam", apiSkuListParam);
		return JSON.toJSONString(params);
	}

	public Class<CtpWareSkuGetSkuListResponse> getResponseClass() {
		return CtpWareSkuGetSkuListResponse.class;
	}
}
