/*
 * Sends a list of material numbers as one array parameter under the key IT_MATNR, using the
 * "sendOcInvoice" endpoint name and EsbInvoiceResponse as the reply type. The array is stored and
 * returned by reference, so changes the caller makes to it after setIT_MATNR show up in the next
 * map that getTextParams builds.
 */
package com.talvibex.laser.service.ext.skshu.facade.request.rs;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.common.SupperRequest;
import com.talvibex.laser.service.ext.skshu.facade.response.inv.EsbInvoiceResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.HashMap;
import java.util.Map;

public class RsEsbGoodsRequest extends SupperRequest<EsbInvoiceResponse> {
	
	private static String SYS_CODE="RsEsbGoodsRequest";
	
	private static final SupperLogUtil logger = new SupperLogUtil(RsEsbGoodsRequest.class);

	@Override
	public void intOutsideApiUrl() {
		this.setOutsideApiUrl("sendOcInvoice");
	}
	
	
	private  String[] IT_MATNR;


	
	@Override
	public Map<String, Object> getTextParams() {
		Map<String, Object> bodyParams = new HashMap<String, Object>();
		// The whole array goes in as a single map value, not one entry per element; a null array
		// gives IT_MATNR=null.
		bodyParams.put( "IT_MATNR", IT_MATNR);
		return bodyParams;
	}
    
	public Class<EsbInvoiceResponse> getResponseClass() {
        return EsbInvoiceResponse.class;
    }

	@Override
	public void check() throws ApiException {
	}


	public String[] getIT_MATNR() {
		return IT_MATNR;
	}


	public void setIT_MATNR(String[] iT_MATNR) {
		IT_MATNR = iT_MATNR;
	}

    
}
