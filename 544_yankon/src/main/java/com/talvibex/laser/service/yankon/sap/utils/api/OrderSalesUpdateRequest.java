/*
 * Builds the parameter map for an order update call. The caller sets VBELN, ZSOGB and a list of
 * OrderSalesUpdate rows. getTextParams then writes IV_VBELN and IV_ZSOGB and, when rows exist,
 * passes them to assSendMap under IT_ITEMS. The map has the same layout as the cancel request;
 * only the row type differs. OrderSalesUpdateResponse, named in the type parameter and in
 * getResponseClass, reads the reply.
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

public class OrderSalesUpdateRequest extends SupperRequest<OrderSalesUpdateResponse> {

    /**
     * These header values are sent as IV_VBELN and IV_ZSOGB. The JSONField names matter only if
     * the object itself is serialized.
     */
    @JSONField(name ="VBELN")
    private String VBELN;
    @JSONField(name ="ZSOGB")
    private String ZSOGB;

    public String getZSOGB() {
        return ZSOGB;
    }

    public void setZSOGB(String ZSOGB) {
        this.ZSOGB = ZSOGB;
    }


    /**
     * One row to change, with twelve fields. All are String except ZP04 and ZP05, which are
     * BigDecimal.
     */
    @JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
    public static class OrderSalesUpdate{

        /**
         * POSNR is a String here, while the cancel row uses Integer.
         */
        @JSONField(name ="POSNR")
        private String POSNR;

        @JSONField(name ="MATNR")
        private String MATNR;

        /**
         * KWMENG is text here, not a BigDecimal as in the create row, so this class keeps no
         * numeric scale for it.
         */
        @JSONField(name ="KWMENG")
        private String KWMENG;

        @JSONField(name ="VRKME")
        private String VRKME;

        @JSONField(name ="ZDMSSO")
        private String ZDMSSO;

        @JSONField(name ="ZDMSSOH")
        private String ZDMSSOH;

        @JSONField(name ="WERKS")
        private String WERKS;

        @JSONField(name ="EDATU")
        private String EDATU;

        @JSONField(name ="ZP04")
        private BigDecimal ZP04;

        @JSONField(name ="ZP05")
        private BigDecimal ZP05;

        @JSONField(name ="BSTKD_E")
        private String BSTKD_E;

        /**
         * ZHGB also appears on the cancel row.
         */
        @JSONField(name ="ZHGB")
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
     * When this is null or empty, IT_ITEMS is left out of the map.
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


    @Override
    public Map<String, Object> getTextParams() throws Exception{
        Map<String,Object> bodyParam = new HashMap<>();
        // Rows are added before the header keys. The order has no effect because the three keys
        // are distinct.
        if(ListUtil.isNotEmpty(getOrderSalesUpdateList())){
            assSendMap("IT_ITEMS" , bodyParam , getOrderSalesUpdateList());
        }
        // Both header keys are put in every time, whether null or not.
        bodyParam.put("IV_VBELN" , getVBELN());
        bodyParam.put("IV_ZSOGB" , getZSOGB());
        return bodyParam;
    }

    @Override
    public Class<OrderSalesUpdateResponse> getResponseClass() {
        return OrderSalesUpdateResponse.class;
    }

    /**
     * No validation is performed here.
     */
    @Override
    public void check() throws ApiException {

    }

}
