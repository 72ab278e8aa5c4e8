package com.talvibex.laser.service.ext.bus.data.facade.request.rs;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.app.common.SupperRequest;
import com.talvibex.laser.service.ext.bus.data.facade.response.rs.RsEsbGoodsResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * The data bridge's SAP material check at the ESB (218's busRsGoods.checkSkuByESB): the material numbers as IT_MATNR,
 * posted to the outside api "sendOcInvoice" as the other bridges' RsEsbGoodsRequest (maihe's, asd's) do.
 */
public class RsEsbGoodsRequest extends SupperRequest<RsEsbGoodsResponse> {

	private String[] IT_MATNR;

	@Override
	public void intOutsideApiUrl() {
		setOutsideApiUrl("sendOcInvoice");
	}

	@Override
	public void check() throws ApiException {
	}

	@Override
	public Map<String, Object> getTextParams() {
		Map<String, Object> bodyParams = new HashMap<String, Object>();
		bodyParams.put("IT_MATNR", IT_MATNR);
		return bodyParams;
	}

	@Override
	public Class<RsEsbGoodsResponse> getResponseClass() {
		return RsEsbGoodsResponse.class;
	}

	public String[] getIT_MATNR() {
		return IT_MATNR;
	}

	public void setIT_MATNR(String[] IT_MATNR) {
		this.IT_MATNR = IT_MATNR;
	}
}
