/*
 * Carries OrderInserviceSync rows to be sent. Callers store them with setOrderInserviceSyncList,
 * getTextParams passes a non-empty list to the inherited assSendMap, and
 * OrderInserviceSyncResponse parses the reply.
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

/**
 *
 * 内部订单申请
 */
public class OrderInserviceSyncRequest extends SupperRequest<OrderInserviceSyncResponse> {

    /**
     * Rows to send; the setter stores the caller's list itself, so later changes to it are seen by
     * getTextParams.
     */
    private List<OrderInserviceSync> orderInserviceSyncList;

    /**
     * Jackson may not use the getters to find properties; the JSONField names are read by
     * fastjson.
     */
    @JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
    public static class OrderInserviceSync {

        /**
         * All six fields are text, and each JSONField name equals the field name, so renaming a
         * Java field leaves the wire key unchanged.
         */
        @JSONField(name = "KOKRS")
        private String KOKRS;

        @JSONField(name = "BUKRS")
        private String BUKRS;

        @JSONField(name = "AUART")
        private String AUART;

        @JSONField(name = "KTEXT")
        private String KTEXT;

        @JSONField(name = "PRCTR")
        private String PRCTR;

        /**
         * ZGCXM is also a field of OrderInserviceSyncResponse, the only key shared by the request
         * row and the reply.
         */
        @JSONField(name = "ZGCXM")
        private String ZGCXM;

        public String getKOKRS() {
            return KOKRS;
        }

        public void setKOKRS(String KOKRS) {
            this.KOKRS = KOKRS;
        }

        public String getBUKRS() {
            return BUKRS;
        }

        public void setBUKRS(String BUKRS) {
            this.BUKRS = BUKRS;
        }

        public String getAUART() {
            return AUART;
        }

        public void setAUART(String AUART) {
            this.AUART = AUART;
        }

        public String getKTEXT() {
            return KTEXT;
        }

        public void setKTEXT(String KTEXT) {
            this.KTEXT = KTEXT;
        }

        public String getPRCTR() {
            return PRCTR;
        }

        public void setPRCTR(String PRCTR) {
            this.PRCTR = PRCTR;
        }

        public String getZGCXM() {
            return ZGCXM;
        }

        public void setZGCXM(String ZGCXM) {
            this.ZGCXM = ZGCXM;
        }
    }

    public List<OrderInserviceSync> getOrderInserviceSyncList() {
        return orderInserviceSyncList;
    }

    public void setOrderInserviceSyncList(List<OrderInserviceSync> orderInserviceSyncList) {
        this.orderInserviceSyncList = orderInserviceSyncList;
    }

    /**
     * Returns a new map on each call; with an empty list, assSendMap is skipped and the map has no
     * entries.
     */
    @Override
    public Map<String, Object> getTextParams() throws Exception {
        Map<String, Object> bodyParam = new HashMap<>();


        if(ListUtil.isNotEmpty(getOrderInserviceSyncList())){
            assSendMap(bodyParam,getOrderInserviceSyncList());
        }

        return bodyParam;
    }

    /**
     * Must agree with the generic type given to SupperRequest, since both name the reply class.
     */
    @Override
    public Class<OrderInserviceSyncResponse> getResponseClass() {
        return OrderInserviceSyncResponse.class;
    }

    @Override
    public void check() throws ApiException {

    }
}
