/*
 * Turns header values and a list of line items into the request body for a call whose reply is
 * parsed by AppFaccountDtResponse. Callers fill the fields through setters; getTextParams then
 * puts the eight header values into a nested map under IS_HEADER. If the item list has entries, it
 * adds them under IT_ITEMS through assSendMap, inherited from SupperRequest. getResponseClass
 * names the reply type for the inherited sending code. check performs no checks, so no setter is
 * required at this level.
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

/**
 * 财务凭证同步
 */
public class AppFaccountDtRequest extends SupperRequest<AppFaccountDtResponse> {

    /**
     * The JSONField names match the field names, so the keys stay upper case under fastjson;
     * getTextParams, though, writes the header keys by hand and does not rely on these
     * annotations.
     */
    @JSONField(name = "ZSKTK")
    private String ZSKTK;

    @JSONField(name = "BUKRS")
    private String BUKRS;

    @JSONField(name = "BLDAT")
    private String BLDAT;

    @JSONField(name = "BUDAT")
    private String BUDAT;

    @JSONField(name = "BLART")
    private String BLART;

    /**
     * The only header value held as an Integer, so it goes into the header map as a number rather
     * than a string.
     */
    @JSONField(name = "MONAT")
    private Integer MONAT;

    @JSONField(name = "WAERS")
    private String WAERS;

    @JSONField(name = "BKTXT")
    private String BKTXT;

    /**
     * Has no JSONField name because it is never sent under its own name; getTextParams hands it to
     * assSendMap under IT_ITEMS.
     */
    private List<Item> itemList;

    /**
     * Jackson's getter detection is switched off, so Jackson does not derive properties from these
     * getters; the upper-case keys come from the fastjson JSONField names.
     */
    @JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
    public static class Item {

        @JSONField(name = "KUNNR")
        private String KUNNR;

        /**
         * WRBTR and DMBTR are BigDecimal, so amounts keep their exact decimal value instead of
         * passing through double.
         */
        @JSONField(name = "WRBTR")
        private BigDecimal WRBTR;

        @JSONField(name = "DMBTR")
        private BigDecimal DMBTR;

        @JSONField(name = "ZZFI012")
        private String ZZFI012;

        @JSONField(name = "PRCTR")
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

    @Override
    public Map<String, Object> getTextParams() throws Exception {
        Map<String,Object> bodyParam = new HashMap();
        // Raw map: a header value left unset is still put with a null value, since HashMap accepts
        // nulls, so all eight keys are always present.
        Map necessaryMap = new HashMap<>();
        necessaryMap.put("ZSKTK",getZSKTK());
        necessaryMap.put("BUKRS",getBUKRS());
        necessaryMap.put("BLDAT",getBLDAT());
        necessaryMap.put("BUDAT",getBUDAT());
        necessaryMap.put("BLART",getBLART());
        necessaryMap.put("MONAT",getMONAT());
        necessaryMap.put("WAERS",getWAERS());
        necessaryMap.put("BKTXT",getBKTXT());
        // The header goes in as one nested map, so the body has at most two top-level keys,
        // IS_HEADER and IT_ITEMS.
        bodyParam.put("IS_HEADER",necessaryMap);
        // An empty item list writes no IT_ITEMS key at all, rather than an empty list.
        if (ListUtil.isNotEmpty(getItemList())) {
            assSendMap("IT_ITEMS",bodyParam, getItemList());
        }
        return bodyParam;
    }

    @Override
    public Class<AppFaccountDtResponse> getResponseClass() {
        return AppFaccountDtResponse.class;
    }

    /**
     * Left empty, so nothing is rejected before sending.
     */
    @Override
    public void check() throws ApiException {

    }
}
