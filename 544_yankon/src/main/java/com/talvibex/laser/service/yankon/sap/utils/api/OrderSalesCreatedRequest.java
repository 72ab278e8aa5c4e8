/*
 * Builds the parameter map for an order create call from one header object and a list of item
 * rows. A caller sets both through setters. getTextParams then places the header object itself
 * under IS_HEADER and hands the rows to assSendMap under IT_ITEMS. The generic type and
 * getResponseClass pair the request with OrderSalesCreatedResponse. Unlike the cancel and update
 * requests, no top-level scalar fields are sent; every value travels inside the header or the
 * rows.
 */
package com.talvibex.laser.service.yankon.sap.utils.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.yankon.sap.utils.http.SupperRequest;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderSalesCreatedRequest extends SupperRequest<OrderSalesCreatedResponse> {

    /**
     * The order header is put into the map as a whole object, not flattened. Its JSONField names
     * therefore decide the keys when fastjson writes it.
     */
    private OrderSalesCreated orderSalesCreated;

    /**
     * Item rows, sent only when the list is non-empty.
     */
    private List<OrderSalesCreatedItem> orderSalesCreatedList;

    /**
     * Header type with ten String fields. Each is mapped by JSONField to an upper-case key equal
     * to its own name, and Jackson getter detection is switched off as for the row types.
     */
    @JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
    public static class OrderSalesCreated{

        @JSONField(name ="ZDMSSO")
        private String ZDMSSO;

        @JSONField(name ="KUNNR")
        private String KUNNR;

        @JSONField(name ="AUART")
        private String AUART;

        @JSONField(name ="VKORG")
        private String VKORG;

        @JSONField(name ="VTWEG")
        private String VTWEG;

        @JSONField(name ="ZTERM")
        private String ZTERM;

        @JSONField(name ="ZSHDZ")
        private String ZSHDZ;

        @JSONField(name ="ZZDPO")
        private String ZZDPO;

        /**
         * ERDAT and AUDAT are plain strings. No date parsing or format check happens in this
         * class, so the caller must supply the text in the form the receiver expects.
         */
        @JSONField(name ="ERDAT")
        private String ERDAT;

        @JSONField(name ="AUDAT")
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
     * Item row type with sixteen fields. Codes are strings, while KWMENG and the five ZP fields
     * are BigDecimal, so numeric values keep their exact decimal scale instead of passing through
     * floating point.
     */
    @JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
    public static class OrderSalesCreatedItem{

        /**
         * ZDMSSO repeats the header key on every row. Nothing here copies it from the header, so
         * each row must be filled separately.
         */
        @JSONField(name ="ZDMSSO")
        private String ZDMSSO;

        @JSONField(name ="ZDMSSOH")
        private String ZDMSSOH;

        @JSONField(name ="MATNR")
        private String MATNR;

        /**
         * KWMENG is a BigDecimal here but a String in the update row, so the caller must convert
         * values that move between the two types.
         */
        @JSONField(name ="KWMENG")
        private BigDecimal KWMENG;

        @JSONField(name ="VRKME")
        private String VRKME;

        @JSONField(name ="WERKS")
        private String WERKS;

        /**
         * EDATU is held as text, like the header dates.
         */
        @JSONField(name ="EDATU")
        private String EDATU;

        @JSONField(name ="ZP02")
        private BigDecimal ZP02;

        @JSONField(name ="ZP04")
        private BigDecimal ZP04;

        @JSONField(name ="ZP05")
        private BigDecimal ZP05;

        @JSONField(name ="ZP04X")
        private BigDecimal ZP04X;

        @JSONField(name ="ZP05X")
        private BigDecimal ZP05X;

        @JSONField(name ="ZSFFL")
        private String ZSFFL;

        /**
         * BSTKD_E keeps its underscore in the field, in the JSONField key and in the getter name
         * getBSTKD_E.
         */
        @JSONField(name ="BSTKD_E")
        private String BSTKD_E;

        @JSONField(name ="LGORT")
        private String LGORT;

        @JSONField(name ="ZHDH")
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


    /**
     * Both fields start null. Until the setters run, getTextParams would put a null IS_HEADER and
     * skip IT_ITEMS.
     */
    public OrderSalesCreatedRequest(){

    }

    public OrderSalesCreated getOrderSalesCreated() {
        return orderSalesCreated;
    }

    public void setOrderSalesCreated(
            OrderSalesCreated orderSalesCreated) {
        this.orderSalesCreated = orderSalesCreated;
    }

    public List<OrderSalesCreatedItem> getOrderSalesCreatedList() {
        return orderSalesCreatedList;
    }

    public void setOrderSalesCreatedList(
            List<OrderSalesCreatedItem> orderSalesCreatedList) {
        this.orderSalesCreatedList = orderSalesCreatedList;
    }

    @Override
    public Map<String, Object> getTextParams() throws Exception {
        Map<String,Object> bodyParam = new HashMap<>();
        // IS_HEADER is always written, even when the header is null, so the key is present in
        // every map this method returns.
        bodyParam.put("IS_HEADER" , getOrderSalesCreated());
        // For example, two rows give an IT_ITEMS entry built by assSendMap, while zero rows or a
        // null list give a map holding IS_HEADER only.
        if(ListUtil.isNotEmpty(getOrderSalesCreatedList())){
            assSendMap("IT_ITEMS" , bodyParam , getOrderSalesCreatedList());
        }
        return bodyParam;
    }

    @Override
    public Class<OrderSalesCreatedResponse> getResponseClass() {
        return OrderSalesCreatedResponse.class;
    }

    /**
     * No validation is done, so a missing header or empty rows reach getTextParams unchanged.
     */
    @Override
    public void check() throws ApiException {

    }
}
