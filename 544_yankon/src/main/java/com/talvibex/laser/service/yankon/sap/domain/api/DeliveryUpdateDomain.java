/*
 * Carries one delivery update for a sales order as a plain bean whose @JSONField annotations map
 * each field to its upper-case SAP key, such as VBELN or VGPOS. Unlike ChargeAccountDomain and
 * InOrderInfoDomain, it neither extends BaseDomain nor implements Serializable.
 */
package com.talvibex.laser.service.yankon.sap.domain.api;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 描述：交货更新信息
 */
public class DeliveryUpdateDomain {

    /**
     * @Fields vBELN : 销售订单号[必填]
     */
    @JSONField(name = "VBELN")
    private String VBELN;

    /**
     * @Fields gBSTA : 整单发货完成状态[必填]
     */
    @JSONField(name = "GBSTA")
    private String GBSTA;

    /**
     * @Fields eDATU : 期望的发货日期[必填]
     */
    @JSONField(name = "EDATU")
    private String EDATU;

    /**
     * @Fields zDMSSO : 送货单号[必填]
     */
    @JSONField(name = "ZDMSSO")
    private String ZDMSSO;

    /**
     * @Fields zDMSSOH : Wms单号[必填]
     */
    @JSONField(name = "ZDMSSOH")
    private String ZDMSSOH;

    /**
     * @Fields vGBLE : 交货编号[必填]
     */
    @JSONField(name = "VGBLE")
    private String VGBLE;

    /**
     * @Fields vGPOS : 交货项目[必填]
     */
    @JSONField(name = "VGPOS")
    private String VGPOS;

    /**
     * All seven fields are Strings and the setters do no checks, so fields documented as required
     * can still be null when the bean is serialized.
     */
    public String getVBELN() {
        return VBELN;
    }

    public void setVBELN(String VBELN) {
        this.VBELN = VBELN;
    }

    public String getGBSTA() {
        return GBSTA;
    }

    public void setGBSTA(String GBSTA) {
        this.GBSTA = GBSTA;
    }

    /**
     * EDATU is a String, so the date format sent is whatever text the caller sets.
     */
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
