/*
 * Sends a list of IT_MATNR values under the API key sendOcInvoice and reads the reply as
 * RsEsbGoodsResponse. Unlike the oc requests, getTextParams builds its single-entry map by hand
 * instead of copying properties.
 */
package com.talvibex.laser.service.ext.channel.asd.facade.request.rs;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.ext.channel.yz.facade.response.rs.RsEsbGoodsResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.HashMap;
import java.util.Map;

public class RsEsbGoodsRequest extends SupperRequest<RsEsbGoodsResponse> {
    private static String SYS_CODE = "RsEsbGoodsRequest";

    private static final SupperLogUtil logger = new SupperLogUtil(RsEsbGoodsRequest.class);
    private String[] IT_MATNR;

    @Override
    public void intOutsideApiUrl() {
        setOutsideApiUrl("sendOcInvoice");
    }

    public String[] getIT_MATNR() {
        return IT_MATNR;
    }

    /**
     * Stores the caller's array reference, so edits to that array after this call change what is
     * sent.
     */
    public void setIT_MATNR(String[] IT_MATNR) {
        this.IT_MATNR = IT_MATNR;
    }

    @Override
    public Map<String, Object> getTextParams() {
        Map<String, Object> bodyParams = new HashMap<>();
        // The key is always present; its value is null if setIT_MATNR was never called.
        bodyParams.put("IT_MATNR", IT_MATNR);
        return  bodyParams;
    }


    @Override
    public Class<RsEsbGoodsResponse> getResponseClass() {
        return RsEsbGoodsResponse.class;
    }

    @Override
    public void check() throws ApiException {
    }
}
