/*
 * Sends an array of material numbers under the API code sendOcInvoice, the same code
 * EsbInvoiceRequest uses, and parses replies as RsEsbGoodsResponse.
 */
package com.talvibex.laser.service.ext.maihe.facade.request.rs;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.ext.maihe.facade.response.rs.RsEsbGoodsResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.HashMap;
import java.util.Map;

public class RsEsbGoodsRequest extends SupperRequest<RsEsbGoodsResponse>{
    private static String SYS_CODE="RsEsbGoodsRequest";
    private static final SupperLogUtil logger = new SupperLogUtil(RsEsbGoodsRequest.class);

    /**
     * The getter, setter and getTextParams all share the caller's array, so changes made to it
     * after setting appear in the parameters.
     */
    private String[] IT_MATNR;


    @Override
    public void intOutsideApiUrl(){                 //接口代码  接口编号
        setOutsideApiUrl("sendOcInvoice"); 
    }

	public String[] getIT_MATNR() {
		return IT_MATNR;
	}

	public void setIT_MATNR(String[] IT_MATNR) {
		this.IT_MATNR = IT_MATNR;
	}

	@Override
	public Map<String, Object> getTextParams() {
        Map<String, Object> bodyParams = new HashMap<String, Object>();
        // The whole array is one map value under IT_MATNR, and a null array gives a null value.
        bodyParams.put("IT_MATNR", IT_MATNR);
        return bodyParams;
	}

	@Override
	public Class<RsEsbGoodsResponse> getResponseClass() {
		return RsEsbGoodsResponse.class;
	}

	/**
	 * No validation: a null or empty array is accepted.
	 */
	@Override
	public void check() throws ApiException {
	}

}
