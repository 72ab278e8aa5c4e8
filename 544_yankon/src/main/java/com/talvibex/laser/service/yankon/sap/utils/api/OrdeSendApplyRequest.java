/*
 * Builds the request body for a shipping application from a list of OrdeSendApply rows. Each row
 * carries upper-case fastjson keys through JSONField. getTextParams hands the list to the
 * two-argument assSendMap inherited from SupperRequest. Unlike the other requests, it names no
 * wrapping key, so where the rows land in the body is decided by that inherited overload.
 * getResponseClass names OrdeSendApplyResponse as the reply type, and check performs no checks.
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
 * 订单发运申请
 */
public class OrdeSendApplyRequest extends SupperRequest<OrdeSendApplyResponse> {

    /**
     * The only data this request sends; rows are passed on in list order.
     */
    private List<OrdeSendApply> ordeSendApplyList;

    /**
     * Jackson's getter detection is off for this row type; the keys that matter are the fastjson
     * JSONField names on the fields.
     */
    @JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
    public static class OrdeSendApply {
        /**
         * 邮费承担方
         */
        @JSONField(name = "ZYFCDF")
        private String ZYFCDF;
        /**
         * 发运工厂
         */
        @JSONField(name = "VSTEL")
        private String VSTEL;
        /**
         * 总是否
         */
        @JSONField(name = "ZZSF")
        private String ZZSF;
        /**
         * 单据角色
         */
        @JSONField(name = "ZDJS")
        private String ZDJS;
        /**
         * 送货地址
         */
        @JSONField(name = "ZSHDZ1")
        private String ZSHDZ1;
        /**
         * 交货备注
         */
        @JSONField(name = "ZJHBZ")
        private String ZJHBZ;
        /**
         * 联系人
         */
        @JSONField(name = "ZLXR")
        private String ZLXR;
        /**
         * 联系电话
         */
        @JSONField(name = "ZLXDH")
        private String ZLXDH;
        /**
         * 发货类型
         */
        @JSONField(name = "VSART")
        private String VSART;
        /**
         * Sent under the key LGORT; nothing in this class constrains its value.
         */
        @JSONField(name = "LGORT")
        private String LGORT;
        /**
         * 发货数量
         */
        @JSONField(name = "LFIMG")
        private BigDecimal LFIMG;
        /**
         * Sent under the key VRKME, next to LFIMG in the row.
         */
        @JSONField(name = "VRKME")
        private String VRKME;
        /**
         * 车厢
         */
        @JSONField(name = "BSTKD_E")
        private String BSTKD_E;
        /**
         * 投放计划单号
         */
        @JSONField(name = "ZDMSDN")
        private String ZDMSDN;
        /**
         * 投放计划单号项目编号
         */
        @JSONField(name = "ZDMSDNH")
        private String ZDMSDNH;
        /**
         * Sent under the key ZDMSSO and paired with ZDMSSOH below.
         */
        @JSONField(name = "ZDMSSO")
        private String ZDMSSO;
        /**
         * 返利政策号项目编号
         */
        @JSONField(name = "ZDMSSOH")
        private String ZDMSSOH;
        /**
         * 参考单据
         */
        @JSONField(name = "VGBEL")
        private String VGBEL;
        /**
         * 参考单据项目编号
         */
        @JSONField(name = "VGPOS")
        private String VGPOS;
        /**
         * 预计申请交期
         */
        @JSONField(name = "EDATU")
        private String EDATU;
        /**
         * 自定车厢备注
         */
        @JSONField(name = "ZDZCBS")
        private String ZDZCBS;
        /**
         * 自定单号
         */
        @JSONField(name = "ZDZDDH")
        private String ZDZDDH;


        public String getZDZCBS() {
            return ZDZCBS;
        }

        public void setZDZCBS(String ZDZCBS) {
            this.ZDZCBS = ZDZCBS;
        }

        public String getZDZDDH() {
            return ZDZDDH;
        }

        public void setZDZDDH(String ZDZDDH) {
            this.ZDZDDH = ZDZDDH;
        }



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

    public void setOrdeSendApplyList(List<OrdeSendApply> ordeSendApplyList) {
        this.ordeSendApplyList = ordeSendApplyList;
    }

    @Override
    public Map<String, Object> getTextParams() throws Exception {
        // A fresh map per call, so calling getTextParams twice builds two independent bodies.
        Map<String, Object> bodyParam = new HashMap<>();
        // When the list is empty, no rows are added and an empty map is returned.
        if (ListUtil.isNotEmpty(getOrdeSendApplyList())) {
            // The two-argument overload is used here, while the other requests pass a key such as
            // INPUT or IT_ITEMS; switching overloads would change the body's shape.
            assSendMap(bodyParam, getOrdeSendApplyList());
        }
        return bodyParam;
    }

    @Override
    public Class<OrdeSendApplyResponse> getResponseClass() {
        return OrdeSendApplyResponse.class;
    }

    /**
     * Empty, so no row field is required before sending.
     */
    @Override
    public void check() throws ApiException {

    }
}
