/*
 * Carries the after-sale id for a manual receipt call. It extends the raw SupperRequest type, so
 * getResponseClass returns a plain Class.
 */
package com.talvibex.laser.service.ext.channel.fxg.utils.apim;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.discom.request.SupperRequest;

import java.util.Map;

/**
 * 人工收货
 *
 */
public class PutOffReceiveRequest extends SupperRequest{

    /**
     * Held as a String here, while DisRefundResponse.AfterSaleItem holds its after-sale id as a
     * Long.
     */
    private String aftersale_id;

    public String getAftersale_id() {
        return aftersale_id;
    }

    public void setAftersale_id(String aftersale_id) {
        this.aftersale_id = aftersale_id;
    }

    @Override
    public Map<String, Object> getTextParams() {
        return null;
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

    public void check() throws ApiException {

    }
}
