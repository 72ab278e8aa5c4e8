/*
 * Builds the request body for a document-creation call from eight header values and an optional
 * list of line items. getTextParams copies each header value by hand into a nested map stored
 * under IS_HEADER. Only when itemList is non-empty does it hand the items to the inherited
 * assSendMap with the key IT_ITEMS. The header keys are typed out separately from the
 * @JsonProperty names, so the two sets must be kept in step when a field is renamed.
 * getResponseClass pairs the request with AppFaccountDtResponse, the type argument given to
 * SupperRequest.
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

/**
 * 凭证创建
 */
public class AppFaccountDtRequest extends SupperRequest<AppFaccountDtResponse> {

    @JsonProperty("ZSKTK")
    private String ZSKTK;
    @JsonProperty("BUKRS")
    private String BUKRS;
    @JsonProperty("BLDAT")
    private String BLDAT;
    @JsonProperty("BUDAT")
    private String BUDAT;
    @JsonProperty("BLART")
    private String BLART;
    /**
     * MONAT is the only Integer header value. It goes into the header map as a number rather than
     * text, and stays null when unset.
     */
    @JsonProperty("MONAT")
    private Integer MONAT;
    @JsonProperty("WAERS")
    private String WAERS;
    @JsonProperty("BKTXT")
    private String BKTXT;
    private List<Item> itemList;

    public String getBUKRS() {
        return BUKRS;
    }

    public void setBUKRS(String BUKRS) {
        this.BUKRS = BUKRS;
    }

    public String getBLDAT() {
        return BLDAT;
    }

    public void setBLDAT(String BLDAT) {
        this.BLDAT = BLDAT;
    }

    public String getBUDAT() {
        return BUDAT;
    }

    public void setBUDAT(String BUDAT) {
        this.BUDAT = BUDAT;
    }

    public String getBLART() {
        return BLART;
    }

    public void setBLART(String BLART) {
        this.BLART = BLART;
    }

    public Integer getMONAT() {
        return MONAT;
    }

    public void setMONAT(Integer MONAT) {
        this.MONAT = MONAT;
    }

    public String getWAERS() {
        return WAERS;
    }

    public void setWAERS(String WAERS) {
        this.WAERS = WAERS;
    }

    public String getBKTXT() {
        return BKTXT;
    }

    public void setBKTXT(String BKTXT) {
        this.BKTXT = BKTXT;
    }

    /**
     * Getter detection is off, so Jackson sees only the annotated fields, under their exact
     * upper-case names. Getters such as getKUNNR therefore add no second, differently cased
     * property.
     */
    @JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
    public static class Item {
        @JsonProperty("KUNNR")
        private String KUNNR;
        /**
         * WRBTR and DMBTR are BigDecimal, so amounts keep their exact decimal digits instead of
         * passing through double.
         */
        @JsonProperty("WRBTR")
        private BigDecimal WRBTR;
        @JsonProperty("DMBTR")
        private BigDecimal DMBTR;
        @JsonProperty("ZZFI012")
        private String ZZFI012;
        @JsonProperty("PRCTR")
        private String PRCTR;

        public String getKUNNR() {
            return KUNNR;
        }

        public void setKUNNR(String KUNNR) {
            this.KUNNR = KUNNR;
        }

        public BigDecimal getWRBTR() {
            return WRBTR;
        }

        public void setWRBTR(BigDecimal WRBTR) {
            this.WRBTR = WRBTR;
        }

        public BigDecimal getDMBTR() {
            return DMBTR;
        }

        public void setDMBTR(BigDecimal DMBTR) {
            this.DMBTR = DMBTR;
        }

        public String getZZFI012() {
            return ZZFI012;
        }

        public void setZZFI012(String ZZFI012) {
            this.ZZFI012 = ZZFI012;
        }

        public String getPRCTR() {
            return PRCTR;
        }

        public void setPRCTR(String PRCTR) {
            this.PRCTR = PRCTR;
        }
    }

    public List<Item> getItemList() {
        return itemList;
    }

    public void setItemList(List<Item> itemList) {
        this.itemList = itemList;
    }

    public String getZSKTK() {
        return ZSKTK;
    }

    public void setZSKTK(String ZSKTK) {
        this.ZSKTK = ZSKTK;
    }

    /**
     * No validation is done here, so a request with every field null still gets through this step.
     */
    @Override
    public void check() throws ApiException {

    }

    @Override
    public Map<String, Object> getTextParams() throws Exception {
        Map<String, Object> bodyParam = new HashMap<>();
        // Every header key is put even when its getter returns null, because HashMap accepts null
        // values. For example, a fresh request yields IS_HEADER with eight keys, all mapped to
        // null.
        Map necessaryMap = new HashMap();
        necessaryMap.put("ZSKTK",getZSKTK());
        necessaryMap.put("BUKRS",getBUKRS());
        necessaryMap.put("BLDAT",getBLDAT());
        necessaryMap.put("BUDAT",getBUDAT());
        necessaryMap.put("BLART",getBLART());
        necessaryMap.put("MONAT",getMONAT());
        necessaryMap.put("WAERS",getWAERS());
        necessaryMap.put("BKTXT",getBKTXT());

        bodyParam.put("IS_HEADER",necessaryMap);

        // When ListUtil reports itemList as empty, IT_ITEMS is not added and the body holds only
        // IS_HEADER.
        if(ListUtil.isNotEmpty(this.getItemList())){
            assSendMap("IT_ITEMS",bodyParam,this.getItemList());
        }
        return bodyParam;
    }

    @Override
    public Class<AppFaccountDtResponse> getResponseClass() {
        return AppFaccountDtResponse.class;
    }
}
