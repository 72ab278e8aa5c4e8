/*
 * Builds the query for a paged store lookup. page, size and modifiedDate are held as strings and
 * are copied into the text-parameter map only when set, and the reply is parsed as
 * AydStoreInfoResponse. check accepts any state. The static getUrl only hands its three codes to
 * FlagSettingUtils to resolve the endpoint.
 */
package com.talvibex.laser.service.exdate.facade.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.exdate.common.request.SupperRequest;
import com.talvibex.laser.service.exdate.facade.response.AydStoreInfoResponse;
import com.talvibex.laser.service.exdate.utils.FlagSettingUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 爱婴岛门店查询: pages of direct or franchise stores, optionally those changed since modifiedDate.
 */
public class AydStoreInfoRequest extends SupperRequest<AydStoreInfoResponse> {

	private String page;

	private String size;

	private String modifiedDate;

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	@Override
	public Map<String, Object> getTextParams() {
		// Null fields are left out of the map rather than sent with a null value, so an unset
		// modifiedDate means that key is absent. A request with nothing set yields an empty map.
		Map<String, Object> requestMap = new HashMap<String, Object>();
		if (null != getPage()) {
			requestMap.put("page", getPage());
		}
		if (null != getSize()) {
			requestMap.put("size", getSize());
		}
		if (null != getModifiedDate()) {
			requestMap.put("modifiedDate", getModifiedDate());
		}
		return requestMap;
	}

	@Override
	public Class<AydStoreInfoResponse> getResponseClass() {
		return AydStoreInfoResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}

	public static String getUrl(String tenantCode, String flagSettingType, String flagSettingCode) {
		return FlagSettingUtils.getUrl(tenantCode, flagSettingType, flagSettingCode);
	}
}
