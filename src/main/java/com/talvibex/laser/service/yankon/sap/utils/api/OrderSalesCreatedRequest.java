/*
 * Holds one order-creation call: a header object and a list of line items are kept on the request,
 * and getTextParams turns them into a body map with the header under IS_HEADER and the items under
 * IT_ITEMS. The two nested classes turn off Jackson getter detection, so each one is written only
 * through its @JsonProperty fields, using the upper-case keys shown. getResponseClass pairs the
 * request with OrderSalesCreatedResponse. Callers fill the header and the item list through the
 * setters before the body is built.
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

public class OrderSalesCreatedRequest extends SupperRequest<OrderSalesCreatedResponse> {

    /**
     * Order header. getTextParams puts this object itself under IS_HEADER, so a null header still
     * gives an IS_HEADER entry whose value is null.
     */
    private OrderSalesCreated orderSalesCreated;

    /**
     * Line items. They are sent under IT_ITEMS only when the list has at least one element.
     */
    private List<OrderSalesCreatedItem> orderSalesCreatedList;

    /**
     * Pairs this request with OrderSalesCreatedResponse, whose makeDomain treats any non-blank
     * reply body as success.
     */
    @Override
    public Class<OrderSalesCreatedResponse> getResponseClass() {
        return OrderSalesCreatedResponse.class;
    }

    @Override
    public void check() throws ApiException {

    }

    /**
     * Getter detection is off, so Jackson takes properties only from the annotated fields.
     * Otherwise a getter such as getZDMSSO would add a second property under a lower-case name
     * beside the upper-case ZDMSSO key, and the header would carry each value twice.
     */
    @JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
    public static class OrderSalesCreated {

        /**
         * Uses the same JSON key as the ZDMSSO field of each item, so the header and its items can
         * carry matching values.
         */
        @JsonProperty("ZDMSSO")
        private String ZDMSSO;

        @JsonProperty("KUNNR")
        private String KUNNR;

        @JsonProperty("AUART")
        private String AUART;

    /** ORG组织*/

        @JsonProperty("VKORG")
        private String VKORG;

    /** 渠道*/

        @JsonProperty("VTWEG")
        private String VTWEG;

    /** 付款条件*/

        @JsonProperty("ZTERM")
        private String ZTERM;

    /** 收货方*/

        @JsonProperty("ZSHDZ")
        private String ZSHDZ;

    /** 经销商提货公司等*/

        @JsonProperty("ZZDPO")
        private String ZZDPO;

    /** 创建日期*/

        @JsonProperty("ERDAT")
        private String ERDAT;

        /**
         * Kept as a String, like ERDAT. No date formatting happens here, so the caller supplies
         * the exact text to send.
         */
        @JsonProperty("AUDAT")
        private String AUDAT;

        public String getZDMSSO() {
            return ZDMSSO;
        }

        public void setZDMSSO(String ZDMSSO) {
            this.ZDMSSO = ZDMSSO;
        }

        public String getKUNNR() {
            return KUNNR;
        }

        public void setKUNNR(String KUNNR) {
            this.KUNNR = KUNNR;
        }

        public String getAUART() {
            return AUART;
        }

        public void setAUART(String AUART) {
            this.AUART = AUART;
        }

        public String getVKORG() {
            return VKORG;
        }

        public void setVKORG(String VKORG) {
            this.VKORG = VKORG;
        }

        public String getVTWEG() {
            return VTWEG;
        }

        public void setVTWEG(String VTWEG) {
            this.VTWEG = VTWEG;
        }

        public String getZTERM() {
            return ZTERM;
        }

        public void setZTERM(String ZTERM) {
            this.ZTERM = ZTERM;
        }

        public String getZSHDZ() {
            return ZSHDZ;
        }

        public void setZSHDZ(String ZSHDZ) {
            this.ZSHDZ = ZSHDZ;
        }

        public String getZZDPO() {
            return ZZDPO;
        }

        public void setZZDPO(String ZZDPO) {
            this.ZZDPO = ZZDPO;
        }

        public String getERDAT() {
            return ERDAT;
        }

        public void setERDAT(String ERDAT) {
            this.ERDAT = ERDAT;
        }

        public String getAUDAT() {
            return AUDAT;
        }

        public void setAUDAT(String AUDAT) {
            this.AUDAT = AUDAT;
        }
    }

    /**
     * One order line. Getter detection is off for the same reason as in OrderSalesCreated, so only
     * the annotated fields reach the JSON.
     */
    @JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
    public static class OrderSalesCreatedItem {

        @JsonProperty("ZDMSSO")
        private String ZDMSSO;

        @JsonProperty("ZDMSSOH")
        private String ZDMSSOH;

        @JsonProperty("MATNR")
        private String MATNR;

        /**
         * The quantity is a BigDecimal, so when Jackson serializes it, it goes out as a JSON
         * number that keeps its scale. For example, new BigDecimal("2.50") is written as 2.50, not
         * as a string.
         */
        @JsonProperty("KWMENG")
        private BigDecimal KWMENG;

        @JsonProperty("VRKME")
        private String VRKME;

    /** 工厂*/

        @JsonProperty("WERKS")
        private String WERKS;

    /** 交货时间*/

        @JsonProperty("EDATU")
        private String EDATU;

    /**控制点价*/

        @JsonProperty("ZP02")
        private BigDecimal ZP02;

    /**ZP04*/

        @JsonProperty("ZP04")
        private BigDecimal ZP04;

    /**ZP05*/

        @JsonProperty("ZP05")
        private BigDecimal ZP05;




        /**
         * ZP04X and ZP05X are separate BigDecimal keys next to ZP04 and ZP05. Setting one pair
         * does not fill the other pair.
         */
        @JsonProperty("ZP04X")
        private BigDecimal ZP04X;

        @JsonProperty("ZP05X")
        private BigDecimal ZP05X;
        /** 搭赠标记*/
        @JsonProperty("ZSFFL")
        private String ZSFFL;
        /** 经销商订单号*/
        @JsonProperty("BSTKD_E")
        private String BSTKD_E;


        /**发货仓库*/
        @JsonProperty("LGORT")
        private String LGORT;

        @JsonProperty("ZHDH")
        private String ZHDH;

        public String getZDMSSOH() {
            return ZDMSSOH;
        }

        public void setZDMSSOH(String ZDMSSOH) {
            this.ZDMSSOH = ZDMSSOH;
        }

        public String getZDMSSO() {
            return ZDMSSO;
        }

        public void setZDMSSO(String ZDMSSO) {
            this.ZDMSSO = ZDMSSO;
        }

        public String getMATNR() {
            return MATNR;
        }

        public void setMATNR(String MATNR) {
            this.MATNR = MATNR;
        }

        public BigDecimal getKWMENG() {
            return KWMENG;
        }

        public void setKWMENG(BigDecimal KWMENG) {
            this.KWMENG = KWMENG;
        }

        public String getVRKME() {
            return VRKME;
        }

        public void setVRKME(String VRKME) {
            this.VRKME = VRKME;
        }

        public String getWERKS() {
            return WERKS;
        }

        public void setWERKS(String WERKS) {
            this.WERKS = WERKS;
        }

        public String getEDATU() {
            return EDATU;
        }

        public void setEDATU(String EDATU) {
            this.EDATU = EDATU;
        }

        public BigDecimal getZP02() {
            return ZP02;
        }

        public void setZP02(BigDecimal ZP02) {
            this.ZP02 = ZP02;
        }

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

        public BigDecimal getZP04X() {
            return ZP04X;
        }

        public void setZP04X(BigDecimal ZP04X) {
            this.ZP04X = ZP04X;
        }

        public BigDecimal getZP05X() {
            return ZP05X;
        }

        public void setZP05X(BigDecimal ZP05X) {
            this.ZP05X = ZP05X;
        }

        public String getZSFFL() {
            return ZSFFL;
        }

        public void setZSFFL(String ZSFFL) {
            this.ZSFFL = ZSFFL;
        }

        public String getBSTKD_E() {
            return BSTKD_E;
        }

        public void setBSTKD_E(String BSTKD_E) {
            this.BSTKD_E = BSTKD_E;
        }

        public String getLGORT() {
            return LGORT;
        }

        public void setLGORT(String LGORT) {
            this.LGORT = LGORT;
        }

        public String getZHDH() {
            return ZHDH;
        }

        public void setZHDH(String ZHDH) {
            this.ZHDH = ZHDH;
        }
    }

    public OrderSalesCreated getOrderSalesCreated() {
        return orderSalesCreated;
    }

    public void setOrderSalesCreated(OrderSalesCreated orderSalesCreated) {
        this.orderSalesCreated = orderSalesCreated;
    }

    public List<OrderSalesCreatedItem> getOrderSalesCreatedList() {
        return orderSalesCreatedList;
    }

    public void setOrderSalesCreatedList(List<OrderSalesCreatedItem> orderSalesCreatedList) {
        this.orderSalesCreatedList = orderSalesCreatedList;
    }

    /**
     * Builds a fresh body map on each call from the current fields. IS_HEADER is always present,
     * and IT_ITEMS is present only for a non-empty list. Example: a header with two items gives
     * both keys, while the same header with an empty list gives a map holding only IS_HEADER.
     */
    @Override
    public Map<String, Object> getTextParams() throws Exception {
        // A new HashMap is made per call, so repeated calls never share a map. The order of its
        // keys is not defined.
        Map<String, Object> bodyParam = new HashMap<String, Object>();
        bodyParam.put("IS_HEADER",getOrderSalesCreated());
        if (ListUtil.isNotEmpty(getOrderSalesCreatedList()) ){
            // The list goes through the base-class helper assSendMap, with the target key and the
            // map, rather than through a plain put. That helper decides how the items are stored
            // under IT_ITEMS.
            assSendMap("IT_ITEMS",bodyParam,getOrderSalesCreatedList());
        }

        return bodyParam;
    }
}
