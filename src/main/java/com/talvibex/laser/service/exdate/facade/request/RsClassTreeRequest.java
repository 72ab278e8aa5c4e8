/*
 * Asks for the class tree, with parentCode as its only parameter and RsClassTreeResponse as the
 * reply type. check accepts any state.
 */
package com.talvibex.laser.service.exdate.facade.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.exdate.common.request.SupperRequest;
import com.talvibex.laser.service.exdate.facade.response.RsClassTreeResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品分类查询: the class tree under parentCode (all of it when none).
 */
public class RsClassTreeRequest extends SupperRequest<RsClassTreeResponse> {

	private String parentCode;

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	@Override
	public Map<String, Object> getTextParams() {
		Map<String, Object> requestMap = new HashMap<String, Object>();
		// When parentCode is null, the key is omitted and the map is empty, rather than sending
		// parentCode with a null value.
		if (null != getParentCode()) {
			requestMap.put("parentCode", getParentCode());
		}
		return requestMap;
	}

	@Override
	public Class<RsClassTreeResponse> getResponseClass() {
		return RsClassTreeResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
