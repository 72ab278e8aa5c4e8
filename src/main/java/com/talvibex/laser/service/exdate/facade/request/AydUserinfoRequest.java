package com.talvibex.laser.service.exdate.facade.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.exdate.common.request.SupperRequest;
import com.talvibex.laser.service.exdate.facade.response.AydStoreInfoResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 爱婴岛用户资料查询 (suppliers, stores, departments, store to department): page "page" of size "size"
 * of the company dmsId, only the record "code" when given; answered as a store list.
 */
public class AydUserinfoRequest extends SupperRequest<AydStoreInfoResponse> {

	private String page;

	private String size;

	private String code;

	private String dmsId;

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

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDmsId() {
		return dmsId;
	}

	public void setDmsId(String dmsId) {
		this.dmsId = dmsId;
	}

	@Override
	public Map<String, Object> getTextParams() {
		Map<String, Object> requestMap = new HashMap<String, Object>();
		if (null != getPage()) {
			requestMap.put("page", getPage());
		}
		if (null != getSize()) {
			requestMap.put("size", getSize());
		}
		if (null != getCode()) {
			requestMap.put("code", getCode());
		}
		if (null != getDmsId()) {
			requestMap.put("dmsId", getDmsId());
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
}
