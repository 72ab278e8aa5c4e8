/*
 * Carries a batch of OrdeSendApply rows and turns them into request parameters. Callers store the
 * rows with setOrdeSendApplyList. The inherited request flow then calls getTextParams, which hands
 * the list to the inherited assSendMap only when it is non-empty. Replies are parsed by
 * OrdeSendBatchApplyResponse, as both getResponseClass and the generic type state.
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
 *
 * 出库申请
 */
public class OrdeSendBatchApplyRequest extends SupperRequest<OrdeSendBatchApplyResponse> {

    /**
     * Rows to send; stays null until the setter is called.
     */
    private List<OrdeSendApply> ordeSendApplyList;

    /**
     * Stops Jackson from finding properties through the getters. The JSONField names below are
     * fastjson annotations, so they give the wire keys only when fastjson serializes a row.
     */
    @JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
    public static class OrdeSendApply {

        /**
         * Each JSONField name equals its field name, so the wire key keeps the exact uppercase
         * spelling, BSTKD_E included, and renaming a Java field does not change the key.
         */
        @JSONField(name = "ZYFCDF")
        private String ZYFCDF;

        @JSONField(name = "VSTEL")
        private String VSTEL;

        @JSONField(name = "ZZSF")
        private String ZZSF;

        @JSONField(name = "ZDJS")
        private String ZDJS;

        @JSONField(name = "ZSHDZ1")
        private String ZSHDZ1;

        @JSONField(name = "ZJHBZ")
        private String ZJHBZ;


        @JSONField(name = "ZLXR")
        private String ZLXR;

        @JSONField(name = "ZLXDH")
        private String ZLXDH;

        @JSONField(name = "VSART")
        private String VSART ;

        @JSONField(name = "LGORT")
        private String LGORT;

        /**
         * The only numeric field: BigDecimal keeps the quantity exact with no floating-point
         * rounding, while every other field is text.
         */
        @JSONField(name = "LFIMG")
        private BigDecimal LFIMG;

        @JSONField(name = "VRKME")
        private String VRKME ;

        @JSONField(name = "BSTKD_E")
        private String BSTKD_E;

        /**
         * ZDMSDN, ZDMSDNH, ZDMSSO, ZDMSSOH, VGBEL and VGPOS share their keys with fields bound by
         * OrdeSendApplyResponse.
         */
        @JSONField(name = "ZDMSDN")
        private String ZDMSDN;

        @JSONField(name = "ZDMSDNH")
        private String ZDMSDNH;

        @JSONField(name = "ZDMSSO")
        private String ZDMSSO;

        @JSONField(name = "ZDMSSOH")
        private String ZDMSSOH;

        @JSONField(name = "VGBEL")
        private String VGBEL;

        @JSONField(name = "VGPOS")
        private String VGPOS;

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

        public BigDecimal getLFIMG() {
            return LFIMG;
        }

        public void setLFIMG(BigDecimal LFIMG) {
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

    /**
     * Stores the caller's list itself, so rows added to it before getTextParams runs are still
     * sent.
     */
    public void setOrdeSendApplyList(List<OrdeSendApply> ordeSendApplyList) {
        this.ordeSendApplyList = ordeSendApplyList;
    }

    /**
     * Builds a new map on each call; which keys it receives is decided by the inherited
     * assSendMap.
     */
    @Override
    public Map<String, Object> getTextParams() throws Exception {
        Map<String, Object> bodyParam = new HashMap<>();


        // When ListUtil reports the list empty, assSendMap is skipped and the map goes out with no
        // entries.
        if(ListUtil.isNotEmpty(getOrdeSendApplyList())){
            assSendMap(bodyParam,getOrdeSendApplyList());
        }

        return bodyParam;
    }

    /**
     * Tells the inherited request flow which class parses the reply; it must agree with the
     * generic type given to SupperRequest.
     */
    @Override
    public Class<OrdeSendBatchApplyResponse> getResponseClass() {
        return OrdeSendBatchApplyResponse.class;
    }

    @Override
    public void check() throws ApiException {

    }
}
