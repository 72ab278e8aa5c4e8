/*
 * Holds basic goods data for a shipment query as a Jackson-bound bean, with each field tied to its
 * upper-case JSON key by @JsonProperty and reached through plain getters and setters. It does not
 * extend BaseDomain and is not Serializable. Numeric fields use Integer, so an absent key leaves
 * null rather than zero.
 */
package com.talvibex.laser.service.yankon.sap.domain.api;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 *SAP发货情况商品基本信息
 */
public class GoodsDataDomain {

    @JsonProperty("VKORG")
    private String VKORG;// 销售组织

    @JsonProperty("ZXMJL")
    private String ZXMJL;// 销售经理

    @JsonProperty("MATNR")
    private String MATNR;// 物料

    @JsonProperty("MAKTX")
    private String MAKTX;// 物料描述

    @JsonProperty("FLD11")
    private String FLD11;// 联系地址

    /**
     * This field has no inline note; the annotation alone fixes its JSON key.
     */
    @JsonProperty("BESKZ")
    private String BESKZ;

    @JsonProperty("MEINS")
    private String MEINS;// 单位

    @JsonProperty("LGFSB")
    private String LGFSB;// 仓库

    @JsonProperty("LGOBE")
    private String LGOBE;// 仓库描述

    /**
     * Like BSTRF and NTGEW this is an Integer, so unboxing it while it is null throws
     * NullPointerException; callers must check for null first.
     */
    @JsonProperty("BSTMI")
    private Integer BSTMI;

    /**
     * Integer keeps no fractional part, so a decimal weight in the input is not kept as a
     * fraction.
     */
    @JsonProperty("NTGEW")
    private Integer NTGEW;// 净量

    @JsonProperty("GROES")
    private String GROES;// 规格

    @JsonProperty("BSTRF")
    private Integer BSTRF;

    @JsonProperty("WGBEZ")
    private String WGBEZ;// 商品产品组描述

    @JsonProperty("ATWRT")
    private String ATWRT;

    public String getATWRT() {
        return ATWRT;
    }

    public void setATWRT(String ATWRT) {
        this.ATWRT = ATWRT;
    }

    public String getVKORG() {
        return VKORG;
    }

    /**
     * The setter stores the argument unchanged, so null or empty text is kept as given.
     */
    public void setVKORG(String VKORG) {
        this.VKORG = VKORG;
    }

    public String getMATNR() {
        return MATNR;
    }

    public void setMATNR(String MATNR) {
        this.MATNR = MATNR;
    }

    public String getMAKTX() {
        return MAKTX;
    }

    public void setMAKTX(String MAKTX) {
        this.MAKTX = MAKTX;
    }

    public String getFLD11() {
        return FLD11;
    }

    public void setFLD11(String FLD11) {
        this.FLD11 = FLD11;
    }

    public String getBESKZ() {
        return BESKZ;
    }

    public void setBESKZ(String BESKZ) {
        this.BESKZ = BESKZ;
    }

    public String getMEINS() {
        return MEINS;
    }

    public void setMEINS(String MEINS) {
        this.MEINS = MEINS;
    }

    public String getLGFSB() {
        return LGFSB;
    }

    public void setLGFSB(String LGFSB) {
        this.LGFSB = LGFSB;
    }

    public String getLGOBE() {
        return LGOBE;
    }

    public void setLGOBE(String LGOBE) {
        this.LGOBE = LGOBE;
    }

    public Integer getBSTMI() {
        return BSTMI;
    }

    public void setBSTMI(Integer BSTMI) {
        this.BSTMI = BSTMI;
    }

    public Integer getNTGEW() {
        return NTGEW;
    }

    public void setNTGEW(Integer NTGEW) {
        this.NTGEW = NTGEW;
    }

    public String getGROES() {
        return GROES;
    }

    public void setGROES(String GROES) {
        this.GROES = GROES;
    }

    public Integer getBSTRF() {
        return BSTRF;
    }

    public void setBSTRF(Integer BSTRF) {
        this.BSTRF = BSTRF;
    }

    public String getZXMJL() {
        return ZXMJL;
    }

    public void setZXMJL(String ZXMJL) {
        this.ZXMJL = ZXMJL;
    }

    public String getWGBEZ() {
        return WGBEZ;
    }

    public void setWGBEZ(String WGBEZ) {
        this.WGBEZ = WGBEZ;
    }
}
