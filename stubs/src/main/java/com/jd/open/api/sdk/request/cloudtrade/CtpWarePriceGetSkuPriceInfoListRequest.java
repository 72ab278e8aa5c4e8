// Stand-in for the JD open platform SDK (com.jd.open.api.sdk, not on Maven Central): the request of jingdong.ctp.ware.price.getSkuPriceInfoList; its parameters go as JSON (360buy_param_json).
package com.jd.open.api.sdk.request.cloudtrade;

import com.alibaba.fastjson.JSON;
import com.jd.open.api.sdk.domain.cloudtrade.ApiGetSkuPriceService.request.getSkuPriceInfoList.ApiSkuPriceInfoParam;
import com.jd.open.api.sdk.domain.cloudtrade.ApiGetSkuPriceService.request.getSkuPriceInfoList.CtpProtocol;
import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.cloudtrade.CtpWarePriceGetSkuPriceInfoListResponse;
import java.util.Map;
import java.util.TreeMap;

public class CtpWarePriceGetSkuPriceInfoListRequest implements JdRequest<CtpWarePriceGetSkuPriceInfoListResponse> {

	private CtpProtocol ctpProtocol;

	private ApiSkuPriceInfoParam skuPriceInfoParam;

	public CtpProtocol getCtpProtocol() {
		return ctpProtocol;
	}

	public void setCtpProtocol(CtpProtocol ctpProtocol) {
		this.ctpProtocol = ctpProtocol;
	}

	public ApiSkuPriceInfoParam getSkuPriceInfoParam() {
		return skuPriceInfoParam;
	}

	public void setSkuPriceInfoParam(ApiSkuPriceInfoParam skuPriceInfoParam) {
		this.skuPriceInfoParam = skuPriceInfoParam;
	}

	public String getApiMethod() {
		return "jingdong.ctp.ware.price.getSkuPriceInfoList";
	}

	public String getAppJsonParams() {
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("ctpProtocol", ctpProtocol);
		params.put("skuPriceInfoParam", skuPriceInfoParam);
		return JSON.toJSONString(params);
	}

	public Class<CtpWarePriceGetSkuPriceInfoListResponse> getResponseClass() {
		return CtpWarePriceGetSkuPriceInfoListResponse.class;
	}
}
