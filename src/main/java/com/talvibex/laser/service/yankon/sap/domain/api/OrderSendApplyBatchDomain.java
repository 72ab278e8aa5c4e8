/*
 * Holds one result line with ten String fields and is set up for both fastjson and Jackson.
 * fastjson takes its keys from @JSONField, while Jackson, which ignores those annotations, reads
 * and writes the fields directly. Because both paths use the same uppercase spellings, either
 * library produces and accepts the same keys.
 */
package com.talvibex.laser.service.yankon.sap.domain.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonAutoDetect;

/**
 * Field visibility ANY with getter and setter visibility NONE makes Jackson name each property
 * after the field itself. VBELN therefore stays VBELN instead of the lower-case name Jackson would
 * derive from getVBELN.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class OrderSendApplyBatchDomain {
    @JSONField(name = "VBELN")
    private String VBELN;
    @JSONField(name = "POSNR")
    private String POSNR;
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
    /**
     * ZTYPE and ZMESG are kept as free text, and nothing here limits their values, so any meaning
     * given to them is left to the code that reads this object.
     */
    @JSONField(name = "ZTYPE")
    private String ZTYPE;
    @JSONField(name = "ZMESG")
    private String ZMESG;

    public String getZTYPE() {
        return ZTYPE;
    }

    public void setZTYPE(String ZTYPE) {
        this.ZTYPE = ZTYPE;
    }

    public String getZMESG() {
        return ZMESG;
    }

    public void setZMESG(String ZMESG) {
        this.ZMESG = ZMESG;
    }
    public String getVBELN() {
        return VBELN;
    }

    public void setVBELN(String VBELN) {
        this.VBELN = VBELN;
    }

    public String getPOSNR() {
        return POSNR;
    }

    public void setPOSNR(String POSNR) {
        this.POSNR = POSNR;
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
}
