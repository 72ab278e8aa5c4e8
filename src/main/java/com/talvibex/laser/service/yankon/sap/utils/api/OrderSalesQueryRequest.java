/*
 * Query request for one order, keyed by ZDMSSO and paired with OrderSalesQueryResponse.
 */
package com.talvibex.laser.service.yankon.sap.utils.api;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.yankon.sap.utils.http.SupperRequest;

import java.util.HashMap;
import java.util.Map;

public class OrderSalesQueryRequest extends SupperRequest<OrderSalesQueryResponse> {
    @JsonProperty("ZDMSSO")
    private String ZDMSSO;

    public String getZDMSSO() {
        return ZDMSSO;
    }

    public void setZDMSSO(String ZDMSSO) {
        this.ZDMSSO = ZDMSSO;
    }


    /**
     * Builds the body by hand with the single key ZDMSSO. The key is put even when its value is
     * null, so a null is sent under it rather than left out.
     */
    @Override
    public Map<String, Object> getTextParams() throws Exception {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("ZDMSSO", getZDMSSO());
        return paramsMap;
    }

    @Override
    public Class<OrderSalesQueryResponse> getResponseClass() {
        return OrderSalesQueryResponse.class;
    }

    @Override
    public void check() throws ApiException {

    }
}
