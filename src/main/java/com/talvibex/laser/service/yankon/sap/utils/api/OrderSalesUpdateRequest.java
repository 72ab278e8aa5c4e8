/*
 * Update call for an existing order. VBELN and ZSOGB are sent as IV_VBELN and IV_ZSOGB, and the
 * changed lines go as a list of OrderSalesUpdate under IT_ITEMS. getTextParams builds the map on
 * each call from the current fields, so callers set the order key, ZSOGB and the lines first. The
 * reply goes to OrderSalesUpdateResponse, which counts the call as successful only when the
 * reply's E_TYPE is "S".
 */
package com.talvibex.laser.service.yankon.sap.utils.api;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.yankon.sap.utils.http.SupperRequest;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderSalesUpdateRequest extends SupperRequest<OrderSalesUpdateResponse> {

    /** SAP订单号*/

    @JsonProperty("VBELN")
    private String VBELN;

    /** 订单号备用字段*/

    @JsonProperty("ZSOGB")
    private String ZSOGB;

    public String getZSOGB() {
        return ZSOGB;
    }

    public void setZSOGB(String ZSOGB) {
        this.ZSOGB = ZSOGB;
    }

    /**
     * One changed line. Getter detection is off, so only the annotated fields reach the JSON, with
     * no second lower-case copy of each key taken from the getters.
     */
    @JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
    public static class OrderSalesUpdate {

        /** 行项目*/

        @JsonProperty("POSNR")
        private String POSNR;

        /** 物料号*/

        @JsonProperty("MATNR")
        private String MATNR;

        /** 订单数量*/

        @JsonProperty("KWMENG")
        private String KWMENG;

        /** 单位*/

        @JsonProperty("VRKME")
        private String VRKME;

        /** 经销商订单号*/

        @JsonProperty("ZDMSSO")
        private String ZDMSSO;

        /** 客户号*/

        @JsonProperty("ZDMSSOH")
        private String ZDMSSOH;

        /** 工厂*/

        @JsonProperty("WERKS")
        private String WERKS;

        /**ZP04*/

        @JsonProperty("ZP04")
        private BigDecimal ZP04;

        /**ZP05*/

        @JsonProperty("ZP05")
        private BigDecimal ZP05;

        /** 多订单合并过程中需要相同*/

        @JsonProperty("BSTKD_E")
        private String BSTKD_E;

        /**交货时间*/

        @JsonProperty("EDATU")
        private String EDATU;

        /**SAP明细号*/

        @JsonProperty("ZHGB")
        private String ZHGB;

        public String getZHGB() {
            return ZHGB;
        }

        public void setZHGB(String ZHGB) {
            this.ZHGB = ZHGB;
        }

        public String getPOSNR() {
            return POSNR;
        }

        public void setPOSNR(String POSNR) {
            this.POSNR = POSNR;
        }

        public String getMATNR() {
            return MATNR;
        }

        public void setMATNR(String MATNR) {
            this.MATNR = MATNR;
        }

        /**
         * This quantity is a String here, unlike OrderSalesCreatedItem where it is a BigDecimal.
         * Jackson therefore writes it as JSON text, and the caller chooses its format, for example
         * "10" or "10.000".
         */
        public String getKWMENG() {
            return KWMENG;
        }

        public void setKWMENG(String KWMENG) {
            this.KWMENG = KWMENG;
        }

        public String getVRKME() {
            return VRKME;
        }

        public void setVRKME(String VRKME) {
            this.VRKME = VRKME;
        }

        public String getZDMSSO() {
            return ZDMSSO;
        }

        public void setZDMSSO(String ZDMSSO) {
            this.ZDMSSO = ZDMSSO;
        }

        public String getZDMSSOH() {
            return ZDMSSOH;
        }

        public void setZDMSSOH(String ZDMSSOH) {
            this.ZDMSSOH = ZDMSSOH;
        }

        public String getWERKS() {
            return WERKS;
        }

        public void setWERKS(String WERKS) {
            this.WERKS = WERKS;
        }

        /**
         * ZP04 and ZP05 stay BigDecimal and go out as JSON numbers, while the quantity above goes
         * out as text.
         */
        public BigDecimal getZP04() {
            return ZP04;
        }

        public void setZP04(BigDecimal ZP04) {
            this.ZP04 = ZP04;
        }

        public BigDecimal getZP05() {
            return ZP05;
        }

        public void setZP05(BigDecimal ZP05) {
            this.ZP05 = ZP05;
        }

        public String getBSTKD_E() {
            return BSTKD_E;
        }

        public void setBSTKD_E(String BSTKD_E) {
            this.BSTKD_E = BSTKD_E;
        }

        public String getEDATU() {
            return EDATU;
        }

        public void setEDATU(String EDATU) {
            this.EDATU = EDATU;
        }
    }


    /**
     * Lines to change. With an empty list no IT_ITEMS key is added, and only the two IV_ keys are
     * sent.
     */
    private List<OrderSalesUpdate> orderSalesUpdateList;

    public List<OrderSalesUpdate> getOrderSalesUpdateList() {
        return orderSalesUpdateList;
    }

    public void setOrderSalesUpdateList(List<OrderSalesUpdate> orderSalesUpdateList) {
        this.orderSalesUpdateList = orderSalesUpdateList;
    }

    public String getVBELN() {
        return VBELN;
    }

    public void setVBELN(String VBELN) {
        this.VBELN = VBELN;
    }

    /**
     * Pairs this request with OrderSalesUpdateResponse. SendOrderSalesUpdateRequest uses the same
     * response type, so both follow its success rule.
     */
    @Override
    public Class<OrderSalesUpdateResponse> getResponseClass() {
        return OrderSalesUpdateResponse.class;
    }

    @Override
    public void check() throws ApiException {

    }

    @Override
    public Map<String, Object> getTextParams() throws Exception {
        Map<String, Object> bodyParam = new HashMap<String, Object>();
        if (ListUtil.isNotEmpty(getOrderSalesUpdateList())){
            assSendMap("IT_ITEMS",bodyParam,getOrderSalesUpdateList());
        }
        bodyParam.put("IV_VBELN",getVBELN());
        bodyParam.put("IV_ZSOGB",getZSOGB());
        return bodyParam;
    }
}
