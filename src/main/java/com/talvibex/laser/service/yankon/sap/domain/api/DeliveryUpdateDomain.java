/*
 * Carries the fields of one signing-letter update as a plain Jackson-bound bean keyed by
 * upper-case names. Unlike the BaseDomain types alongside it, it extends nothing and is not
 * Serializable.
 */
package com.talvibex.laser.service.yankon.sap.domain.api;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * SAP签收函更新
 */
public class DeliveryUpdateDomain {
    @JsonProperty("VBELN")
    private String VBELN;// 交货单编号

    @JsonProperty("GBSTA")
    private String GBSTA;// 处理状态

    /**
     * Kept as a String, so the date passes through in whatever text form it arrives, with no
     * parsing or format check.
     */
    @JsonProperty("EDATU")
    private String EDATU;// 交货日期

    @JsonProperty("ZDMSSO")
    private String ZDMSSO;// 签收函

    @JsonProperty("ZDMSSOH")
    private String ZDMSSOH;// 用章

    @JsonProperty("VGBLE")
    private String VGBLE;//订单编号

    @JsonProperty("VGPOS")
    private String VGPOS;//行号

    public String getVBELN() {
        return VBELN;
    }

    /**
     * The parameter has the same name as the field, so this. is required; a bare assignment would
     * only reassign the parameter.
     */
    public void setVBELN(String VBELN) {
        this.VBELN = VBELN;
    }

    public String getGBSTA() {
        return GBSTA;
    }

    public void setGBSTA(String GBSTA) {
        this.GBSTA = GBSTA;
    }

    public String getEDATU() {
        return EDATU;
    }

    public void setEDATU(String EDATU) {
        this.EDATU = EDATU;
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

    public String getVGBLE() {
        return VGBLE;
    }

    public void setVGBLE(String VGBLE) {
        this.VGBLE = VGBLE;
    }

    public String getVGPOS() {
        return VGPOS;
    }

    public void setVGPOS(String VGPOS) {
        this.VGPOS = VGPOS;
    }
}
