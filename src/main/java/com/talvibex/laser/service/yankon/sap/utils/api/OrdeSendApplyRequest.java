/*
 * Collects rows of OrdeSendApply, each a flat set of twenty annotated values, and turns them into
 * a request body. getTextParams hands the list to the two-argument assSendMap overload; unlike the
 * sibling requests here, it passes no explicit key name. When the list is empty, nothing is added
 * and the body map stays empty. No header map is built, so every value travels per row.
 * getResponseClass pairs the request with OrdeSendApplyResponse, which declares fields with
 * several of the same names (ZDMSDN, ZDMSDNH, ZDMSSO, ZDMSSOH, VGBEL and VGPOS).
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
 * 创建发货单
 */
public class OrdeSendApplyRequest extends SupperRequest<OrdeSendApplyResponse>{

    /**
     * ordeSendApplyList carries no annotation. Its rows reach the body only through getTextParams.
     */
    private List<OrdeSendApply> ordeSendApplyList;
    /**
     * Getter detection is off, so Jackson takes each row's properties only from the annotated
     * fields. The getters, which are declared in a different order from the fields, play no part
     * in the output names.
     */
    @JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
    public static class OrdeSendApply {
        @JsonProperty("ZYFCDF")
        private String ZYFCDF;
        @JsonProperty("VSTEL")
        private String VSTEL;
        @JsonProperty("ZZSF")
        private String ZZSF;
        @JsonProperty("ZDJS")
        private String ZDJS;
        @JsonProperty("ZSHDZ1")
        private String ZSHDZ1;
        @JsonProperty("ZJHBZ")
        private String ZJHBZ;
        @JsonProperty("ZLXR")
        private String  ZLXR;
        @JsonProperty("ZLXDH")
        private String  ZLXDH;
        @JsonProperty("VSART")
        private String VSART;
        @JsonProperty("LGORT")
        private String  LGORT;
        /**
         * LFIMG is the only Integer, so it is written as a number. Every other value is a String,
         * including the date-like EDATU; an unset value stays null.
         */
        @JsonProperty("LFIMG")
        private Integer  LFIMG;
        @JsonProperty("VRKME")
        private String   VRKME;
        /**
         * BSTKD_E keeps its underscore in the JSON name and in the accessors getBSTKD_E and
         * setBSTKD_E.
         */
        @JsonProperty("BSTKD_E")
        private String  BSTKD_E;
        /**
         * ZDMSDN, ZDMSDNH, ZDMSSO and ZDMSSOH form two pairs of a base name and an H-suffixed
         * name. The same four names are declared in OrdeSendApplyResponse.
         */
        @JsonProperty("ZDMSDN")
        private String  ZDMSDN;
        @JsonProperty("ZDMSDNH")
        private String  ZDMSDNH;
        @JsonProperty("ZDMSSO")
        private String  ZDMSSO;
        @JsonProperty("ZDMSSOH")
        private String  ZDMSSOH;
        /**
         * VGBEL and VGPOS are also declared as fields of OrdeSendApplyResponse under the same
         * names.
         */
        @JsonProperty("VGBEL")
        private String  VGBEL;
        @JsonProperty("VGPOS")
        private String  VGPOS;
        @JsonProperty("EDATU")
        private String EDATU;

        public String getZZSF() {
            return ZZSF;
        }

        public void setZZSF(String ZZSF) {
            this.ZZSF = ZZSF;
        }

        public String getZDJS() {
            return ZDJS;
        }

        public void setZDJS(String ZDJS) {
            this.ZDJS = ZDJS;
        }

        public String getZSHDZ1() {
            return ZSHDZ1;
        }

        public void setZSHDZ1(String ZSHDZ1) {
            this.ZSHDZ1 = ZSHDZ1;
        }

        public String getZJHBZ() {
            return ZJHBZ;
        }

        public void setZJHBZ(String ZJHBZ) {
            this.ZJHBZ = ZJHBZ;
        }

        public String getZLXR() {
            return ZLXR;
        }

        public void setZLXR(String ZLXR) {
            this.ZLXR = ZLXR;
        }

        public String getZLXDH() {
            return ZLXDH;
        }

        public void setZLXDH(String ZLXDH) {
            this.ZLXDH = ZLXDH;
        }

        public String getVSART() {
            return VSART;
        }

        public void setVSART(String VSART) {
            this.VSART = VSART;
        }

        public String getEDATU() {
            return EDATU;
        }

        public void setEDATU(String EDATU) {
            this.EDATU = EDATU;
        }

        public String getZYFCDF() {
            return ZYFCDF;
        }

        public void setZYFCDF(String ZYFCDF) {
            this.ZYFCDF = ZYFCDF;
        }

        public String getVSTEL() {
            return VSTEL;
        }

        public void setVSTEL(String VSTEL) {
            this.VSTEL = VSTEL;
        }

        public String getLGORT() {
            return LGORT;
        }

        public void setLGORT(String LGORT) {
            this.LGORT = LGORT;
        }

        public Integer getLFIMG() {
            return LFIMG;
        }

        public void setLFIMG(Integer LFIMG) {
            this.LFIMG = LFIMG;
        }

        public String getBSTKD_E() {
            return BSTKD_E;
        }

        public void setBSTKD_E(String BSTKD_E) {
            this.BSTKD_E = BSTKD_E;
        }

        public String getZDMSDN() {
            return ZDMSDN;
        }

        public void setZDMSDN(String ZDMSDN) {
            this.ZDMSDN = ZDMSDN;
        }

        public String getZDMSDNH() {
            return ZDMSDNH;
        }

        public void setZDMSDNH(String ZDMSDNH) {
            this.ZDMSDNH = ZDMSDNH;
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

        public String getVGBEL() {
            return VGBEL;
        }

        public void setVGBEL(String VGBEL) {
            this.VGBEL = VGBEL;
        }

        public String getVGPOS() {
            return VGPOS;
        }

        public void setVGPOS(String VGPOS) {
            this.VGPOS = VGPOS;
        }

        public String getVRKME() {
            return VRKME;
        }

        public void setVRKME(String VRKME) {
            this.VRKME = VRKME;
        }
    }

    public List<OrdeSendApply> getOrdeSendApplyList() {
        return ordeSendApplyList;
    }

    public void setOrdeSendApplyList(List<OrdeSendApply> ordeSendApplyList) {
        this.ordeSendApplyList = ordeSendApplyList;
    }

    /**
     * No validation is done here, so rows whose fields are all null still pass this step.
     */
    @Override
    public void check() throws ApiException {

    }

    @Override
    public Map<String, Object> getTextParams() throws Exception {

        Map<String, Object> bodyParam = new HashMap<>();
        // For example, a list of two rows is handed to assSendMap in a single call; an empty list
        // returns {}.
        if(ListUtil.isNotEmpty(this.getOrdeSendApplyList())){
            assSendMap(bodyParam,this.getOrdeSendApplyList());
        }
        return bodyParam;
    }
    @Override
    public Class<OrdeSendApplyResponse> getResponseClass() {
        return OrdeSendApplyResponse.class;
    }
}
