/*
 * Builds a sales-order cancellation call. The header values VBELN and ZSOGB go out as IV_VBELN and
 * IV_ZSOGB, and optional line items are handed to the inherited assSendMap under the key IT_ITEMS.
 * OrderSalesCancelResponse parses the reply. Getter auto-detection is off for both the request and
 * its line-item class, so serialized keys follow the field annotations rather than the accessor
 * names.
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
 * 销售订单取消
 *
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class OrderSalesCancelRequest extends SupperRequest<OrderSalesCancelResponse> {


    /**
     * sap订单号
     */
    @JsonProperty("VBELN")
    private String VBELN;

    /**
     * DMS订单号
     */
    @JsonProperty("DMSSO")
    private String DMSSO;

    /**
     * 取消标志 01-整单取消 02-BOM件取消
     */
    @JsonProperty("ZSOGB")
    private String ZSOGB;

    /**
     * 订单行项目列表
     */
    private List<OrderSalesCancel> orderSalesCancelList;

    /**
     * 订单行项目
     */
    @JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
    public static class OrderSalesCancel {


        /**
         * The line number is an Integer, so it is written as a JSON number and is null when unset,
         * unlike the string identifiers beside it.
         */
        @JsonProperty("POSNR")
        private Integer POSNR;                   // 行项目号

        @JsonProperty("MATNR")
        private String MATNR;                    // 信息标识符号

        @JsonProperty("ZDMSSO")
        private String ZDMSSO;                   // DMS订单头号码

        @JsonProperty("ZDMSSOH")
        private String ZDMSSOH;                  // DMS行号

        @JsonProperty("ZHGB")
        private String ZHGB;                    // 行项目取消标志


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

    /**
     * The list is stored and returned by reference, so changes made after setting it show up in
     * the next getTextParams call.
     */
    public List<OrderSalesCancel> getOrderSalesCancelList() {
        return orderSalesCancelList;
    }

    public void setOrderSalesCancelList(List<OrderSalesCancel> orderSalesCancelList) {
        this.orderSalesCancelList = orderSalesCancelList;
    }

    @Override
    public Map<String, Object> getTextParams() throws Exception {

        Map<String, Object> bodyParam = new HashMap<>();

        // Items are added only when the list has elements. For example, a cancel with ZSOGB "01"
        // and no items sends only IV_VBELN and IV_ZSOGB.
        if (ListUtil.isNotEmpty(getOrderSalesCancelList())) {
            assSendMap("IT_ITEMS", bodyParam, getOrderSalesCancelList());
        }
        // Both header keys are put unconditionally, so a null VBELN or ZSOGB is still present as a
        // null entry rather than left out.
        bodyParam.put("IV_VBELN", getVBELN());
        bodyParam.put("IV_ZSOGB", getZSOGB());
        return bodyParam;
    }

    @Override
    public Class<OrderSalesCancelResponse> getResponseClass() {
        return OrderSalesCancelResponse.class;
    }


    /**
     * Never throws, so the pairing of the cancel flag with the item list is not checked here.
     */
    @Override
    public void check() throws ApiException {

    }

}
