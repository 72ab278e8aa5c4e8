/*
 * Builds the request body for an expected delivery date lookup from a list of WERKS and MATNR
 * pairs. getTextParams passes the list to the inherited assSendMap under the key INPUT. It returns
 * an empty map when there are no entries. The reply is parsed by ExDeliveryDateResponse, and check
 * performs no checks.
 */
package com.talvibex.laser.service.yankon.sap.utils.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.yankon.sap.utils.http.SupperRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExDeliveryDateRequest extends SupperRequest<ExDeliveryDateResponse> {
    /**
     * 预计交期参数
     */
    private List<ExDeliveryDate> exDeliveryDateList;

    /**
     * Jackson getter detection is turned off; the upper-case keys come from the fastjson JSONField
     * names.
     */
    @JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
    public static class ExDeliveryDate {
        @JSONField(name = "WERKS")
        private String WERKS;
        @JSONField(name = "MATNR")
        private String MATNR;

        public String getWERKS() {
            return WERKS;
        }

        public void setWERKS(String WERKS) {
            this.WERKS = WERKS;
        }

        public String getMATNR() {
            return MATNR;
        }

        public void setMATNR(String MATNR) {
            this.MATNR = MATNR;
        }
    }

    public List<ExDeliveryDate> getExDeliveryDateList() {
        return exDeliveryDateList;
    }

    public void setExDeliveryDateList(List<ExDeliveryDate> exDeliveryDateList) {
        this.exDeliveryDateList = exDeliveryDateList;
    }

    @Override
    public Map<String, Object> getTextParams() throws Exception {
        Map<String, Object> bodyParam = new HashMap<>();
        // With an empty list no INPUT key is added, and the call goes out with an empty body map.
        if (ListUtil.isNotEmpty(getExDeliveryDateList())){
            // The whole list is sent under the single key INPUT, not split into one entry per
            // request.
            assSendMap("INPUT", bodyParam, getExDeliveryDateList());
        }
        return bodyParam;
    }

    @Override
    public Class<ExDeliveryDateResponse> getResponseClass() {
        return ExDeliveryDateResponse.class;
    }

    @Override
    public void check() throws ApiException {

    }
}
