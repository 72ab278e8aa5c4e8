// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): the request of jingdong.vop.goods.getGiftInfoSkuList; its parameters go as JSON (360buy_param_json).
package com.jd.open.api.sdk.request.vopsp;

import com.alibaba.fastjson.JSON;
import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetGiftInfoSkuListResponse;
import java.util.Map;
import java.util.TreeMap;

/**
 * Fastjson writes the SKU and four area ids in TreeMap key order (cityId, countyId, provinceId,
 * skuId, townId) and skips any that are null, so unset levels are simply absent.
 */
public class VopGoodsGetGiftInfoSkuListRequest implements JdRequest<VopGoodsGetGiftInfoSkuListResponse> {

	private String skuId;

	private Long provinceId;

	private Long cityId;

	private Long countyId;

	private Long townId;

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	public Long getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(Long provinceId) {
		this.provinceId = provinceId;
	}

	public Long getCityId() {
		return cityId;
	}

	public void setCityId(Long cityId) {
		this.cityId = cityId;
	}

	public Long getCountyId() {
		return countyId;
	}

	public void setCountyId(Long countyId) {
		this.countyId = countyId;
	}

	public Long getTownId() {
		return townId;
	}

	public void setTownId(Long townId) {
		this.townId = townId;
	}

	public String getApiMethod() {
		return "jingdong.vop.goods.getGiftInfoSkuList";
	}

	public String getAppJsonParams() {
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("skuId", skuId);
		params.put("provinceId", provinceId);
		params.put("cityId", cityId);
		params.put("countyId", countyId);
		params.put("townId", townId);
		return JSON.toJSONString(params);
	}

	public Class<VopGoodsGetGiftInfoSkuListResponse> getResponseClass() {
		return VopGoodsGetGiftInfoSkuListResponse.class;
	}
}
