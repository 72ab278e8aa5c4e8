/*
 * Builds the parameter map for an order cancel call. A caller fills VBELN, ZSOGB and optional item
 * rows through setters, then getTextParams turns them into a map keyed IV_VBELN, IV_ZSOGB and
 * IT_ITEMS. The generic type and getResponseClass tie the request to OrderSalesCancelResponse,
 * which reads the reply. Fields are plain mutable state with no checks, so whatever was set last
 * is what gets sent.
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
 * Getters are hidden from Jackson's auto-detection, and under fastjson each key comes from the
 * JSONField name rather than from the getter name.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class OrderSalesCancelRequest extends SupperRequest<OrderSalesCancelResponse> {

    @JSONField(name ="VBELN")
    private String VBELN;

    @JSONField(name ="DMSSO")
    private String DMSSO;

    @JSONField(name ="ZSOGB")
    private String ZSOGB;

    /**
     * Item rows for the call. When this is null or empty, getTextParams adds no IT_ITEMS entry at
     * all.
     */
    private List<OrderSalesCancel> orderSalesCancelList;

    /**
     * One item row of the cancel call. POSNR is an Integer here, while the update row holds POSNR
     * as a String.
     */
    @JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
    public static class OrderSalesCancel{

        @JSONField(name ="POSNR")
        private Integer POSNR;

        @JSONField(name ="MATNR")
        private String MATNR;

        @JSONField(name ="ZDMSSO")
        private String ZDMSSO;

        @JSONField(name ="ZDMSSOH")
        private String ZDMSSOH;

        @JSONField(name ="ZHGB")
        private String ZHGB;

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

        public Integer getPOSNR() {
            return POSNR;
        }

        public void setPOSNR(Integer POSNR) {
            this.POSNR = POSNR;
        }

        public String getMATNR() {
            return MATNR;
        }

        public void setMATNR(String MATNR) {
            this.MATNR = MATNR;
        }

        public String getZHGB() {
            return ZHGB;
        }

        public void setZHGB(String ZHGB) {
            this.ZHGB = ZHGB;
        }
    }

    public String getVBELN() {
        return VBELN;
    }

    public void setVBELN(String VBELN) {
        this.VBELN = VBELN;
    }

    public String getDMSSO() {
        return DMSSO;
    }

    public void setDMSSO(String DMSSO) {
        this.DMSSO = DMSSO;
    }

    public String getZSOGB() {
        return ZSOGB;
    }

    public void setZSOGB(String ZSOGB) {
        this.ZSOGB = ZSOGB;
    }

    public List<OrderSalesCancel> getOrderSalesCancelList() {
        return orderSalesCancelList;
    }

    public void setOrderSalesCancelList(List<OrderSalesCancel> orderSalesCancelList) {
        this.orderSalesCancelList = orderSalesCancelList;
    }

    @Override
    public Map<String, Object> getTextParams() throws Exception{
        Map<String,Object> bodyParam = new HashMap<>();
        // IT_ITEMS goes in only when the list has at least one row, so a null list and an empty
        // list both leave the key absent.
        if(ListUtil.isNotEmpty(getOrderSalesCancelList())){
            assSendMap("IT_ITEMS" , bodyParam , getOrderSalesCancelList());
        }
        // The header values are put in unconditionally, so a null VBELN or ZSOGB is stored as a
        // null value under its key, which HashMap allows.
        bodyParam.put("IV_VBELN" , getVBELN());
        bodyParam.put("IV_ZSOGB" , getZSOGB());
        return bodyParam;
    }

    @Override
    public Class<OrderSalesCancelResponse> getResponseClass() {
        return OrderSalesCancelResponse.class;
    }

    /**
     * No validation is done here, so a request without VBELN still reaches getTextParams.
     */
    @Override
    public void check() throws ApiException {

    }

}
