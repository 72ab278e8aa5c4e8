/*
 * Sends a single ZDMSDN value as a query and has the reply parsed as OrdeSendQueryResponse.
 */
package com.talvibex.laser.service.yankon.sap.utils.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.yankon.sap.utils.http.SupperRequest;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 出库信息查询
 */
public class OrdeSendQueryRequest extends SupperRequest<OrdeSendQueryResponse> {

    @JSONField(name = "ZDMSDN")
    private String ZDMSDN;

    public String getZDMSDN() {
        return ZDMSDN;
    }

    public void setZDMSDN(String ZDMSDN) {
        this.ZDMSDN = ZDMSDN;
    }


    /**
     * The key is put even when ZDMSDN is unset; HashMap accepts that, so the map then holds ZDMSDN
     * with a null value.
     */
    @Override
    public Map<String, Object> getTextParams() throws Exception {
        Map paramsMap = new HashMap<>();
        paramsMap.put("ZDMSDN", getZDMSDN());

        return paramsMap;
    }

    @Override
    public Class<OrdeSendQueryResponse> getResponseClass() {
        return OrdeSendQueryResponse.class;
    }

    @Override
    public void check() throws ApiException {

    }
}
