/*
 * Sends a single key, ZDMSSO, to the query call and pairs it with OrderSalesQueryResponse through
 * the generic type and getResponseClass.
 */
package com.talvibex.laser.service.yankon.sap.utils.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.yankon.sap.utils.http.SupperRequest;

import java.util.HashMap;
import java.util.Map;

public class OrderSalesQueryRequest extends SupperRequest<OrderSalesQueryResponse> {

    @JSONField(name ="ZDMSSO")
    private String ZDMSSO;

    public String getZDMSSO() {
        return ZDMSSO;
    }

    public void setZDMSSO(String ZDMSSO) {
        this.ZDMSSO = ZDMSSO;
    }

    @Override
    public Map<String, Object> getTextParams() throws Exception {
        // A raw HashMap is returned as Map<String, Object>. The key is written even when ZDMSSO is
        // null, and unlike the other requests it has no IV_ prefix.
        Map paramsMap = new HashMap();
        paramsMap.put("ZDMSSO",getZDMSSO());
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
