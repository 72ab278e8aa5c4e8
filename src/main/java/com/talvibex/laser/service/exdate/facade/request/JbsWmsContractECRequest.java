/*
 * Request with no fields of its own, typed to the JbsWmsPurInWhNoticeResponse reply; it returns
 * null text parameters.
 */
package com.talvibex.laser.service.exdate.facade.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.exdate.common.request.SupperRequest;
import com.talvibex.laser.service.exdate.facade.response.JbsWmsPurInWhNoticeResponse;

import java.util.Map;

public class JbsWmsContractECRequest extends SupperRequest<JbsWmsPurInWhNoticeResponse> {
	@Override
	public Map<String, Object> getTextParams() {
		return null;
	}

	@Override
	public Class<JbsWmsPurInWhNoticeResponse> getResponseClass() {
		return JbsWmsPurInWhNoticeResponse.class;
	}

	/**
	 * Empty and never throws ApiException, so nothing is rejected here.
	 */
	@Override
	public void check() throws ApiException {

	}
}
