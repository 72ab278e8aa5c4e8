/*
 * Pages through replenishment orders. page and size are stored as strings and become the only text
 * parameters, and the reply is parsed as OcContractResponse.
 */
package com.talvibex.laser.service.exdate.facade.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.exdate.common.request.SupperRequest;
import com.talvibex.laser.service.exdate.facade.response.OcContractResponse;

import java.util.HashMap;
import java.util.Map;

/** 直营门店补货订单 of the outside store system, page by page. */
public class OcContractRequest extends SupperRequest<OcContractResponse> {

	private String page;

	private String size;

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

	@Override
	public Map<String, Object> getTextParams() {
		// A null page or size is left out, so with neither set the map is empty. Nothing checks
		// that the strings are numeric.
		Map<String, Object> requestMap = new HashMap<String, Object>();
		if (null != getPage()) {
			requestMap.put("page", getPage());
		}
		if (null != getSize()) {
			requestMap.put("size", getSize());
		}
		return requestMap;
	}

	@Override
	public Class<OcContractResponse> getResponseClass() {
		return OcContractResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
