/*
 * Builds a query body from a list of ExDeliveryDate rows, each carrying a WERKS and a MATNR value.
 * getTextParams passes the list to the inherited assSendMap under the key INPUT, but only when the
 * list is non-empty. With no rows, the returned body map stays empty. getResponseClass links the
 * request to ExDeliveryDateResponse.
 */
package com.talvibex.laser.service.yankon.sap.utils.api;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.yankon.sap.utils.http.SupperRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 因公送货日期查询
 */
public class ExDeliveryDateRequest extends SupperRequest<ExDeliveryDateResponse>{

    private List<ExDeliveryDate> exDeliveryDateList;
    /**
     * Getter detection is off, so Jackson builds each row only from its two annotated fields,
     * under their exact upper-case names.
     */
    @JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
    public static class ExDeliveryDate {
        @JsonProperty("WERKS")
        private String WERKS;

        @JsonProperty("MATNR")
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

    /**
     * No validation is done here, so an empty or unset list still passes.
     */
    @Override
    public void check() throws ApiException {

    }

    @Override
    public Map<String, Object> getTextParams() throws Exception {
        Map<String, Object> bodyParam = new HashMap<>();
        // For example, a list of two rows leads to one assSendMap call carrying both rows; an
        // empty list returns {}.
        if(ListUtil.isNotEmpty(this.getExDeliveryDateList())){
            assSendMap("INPUT",bodyParam,this.getExDeliveryDateList());
        }
        return bodyParam;
    }

    @Override
    public Class<ExDeliveryDateResponse> getResponseClass() {
        return ExDeliveryDateResponse.class;
    }
}
