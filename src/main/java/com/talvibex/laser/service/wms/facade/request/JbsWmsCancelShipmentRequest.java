package com.talvibex.laser.service.wms.facade.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.wms.common.request.SupperRequest;
import com.talvibex.laser.service.wms.facade.response.JbsWmsPurInWhNoticeResponse;

import java.util.HashMap;
import java.util.Map;

/** JBS WMS: 取消出库单 (swift.order.cancel); the order or refund travels as the data body, the answer is read as JbsWmsPurInWhNoticeResponse. */
public class JbsWmsCancelShipmentRequest extends SupperRequest<JbsWmsPurInWhNoticeResponse> {

	@Override
	public void check() throws ApiException {

	}

	@Override
	public Map<String, Object> getTextParams() {
		return new HashMap<>();
	}

	@Override
	public Class<JbsWmsPurInWhNoticeResponse> getResponseClass() {
		return JbsWmsPurInWhNoticeResponse.class;
	}
}
