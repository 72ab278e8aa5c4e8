// Stand-in for the JD open platform SDK (com.jd.open.api.sdk, not on Maven Central): the request of jingdong.ctp.ware.sku.getSkuDetail; its parameters go as JSON (360buy_param_json).
package com.jd.open.api.sdk.request.cloudtrade;

import com.alibaba.fastjson.JSON;
import com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.request.getSkuDetail.CtpProtocol;
import com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.request.getSkuDetail.SkuDetailParam;
import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.cloudtrade.CtpWareSkuGetSkuDetailResponse;
import java.util.Map;
import java.util.TreeMap;

public class CtpWareSkuGetSkuDetailRequest implements JdRequest<CtpWareSkuGetSkuDetailResponse> {

	private CtpProtocol ctpProtocol;

	private SkuDetailParam skuDetailParam;

	public CtpProtocol getCtpProtocol() {
		return ctpProtocol;
	}

	public void setCtpProtocol(CtpProtocol ctpProtocol) {
		this.ctpProtocol = ctpProtocol;
	}

	public SkuDetailParam getSkuDetailParam() {
		return skuDetailParam;
	}

	public void setSkuDetailParam(SkuDetailParam skuDetailParam) {
		this.skuDetailParam = skuDetailParam;
	}

	public String getApiMethod() {
		return "jingdong.ctp.ware.sku.getSkuDetail";
	}

	public String getAppJsonParams() {
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("ctpProtocol", ctpProtocol);
		params.put("skuDetailParam", skuDetailParam);
		return JSON.toJSONString(params);
	}

	public Class<CtpWareSkuGetSkuDetailResponse> getResponseClass() {
		return CtpWareSkuGetSkuDetailResponse.class;
	}
}
