/*
 * Holds one material master record for SAP as a plain bean. @JSONField maps each field to its
 * upper-case key, and the accessors only read and write fields. Twelve of the fifteen values are
 * text and three are boxed Integer quantities or weights. Unlike ChargeAccountDomain and
 * InOrderInfoDomain, it does not extend BaseDomain or implement Serializable.
 */
package com.talvibex.laser.service.yankon.sap.domain.api;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 描述：物料主数据信息
 */
public class GoodsDataDomain{
    /**
     * @Fields vKORG : 销售组织[ 必填 ]
     */
    @JSONField(name = "VKORG")
    private String VKORG;
    /**
     * @Fields zXMJL : 销项品目码[ 必填 ]
     */
    @JSONField(name = "ZXMJL")
    private String ZXMJL;
    /**
     * @Fields mATNR : 物料[ 必填 ]
     */
    @JSONField(name = "MATNR")
    private String MATNR;
    /**
     * @Fields mAKTX : 物料描述[ 必填 ]
     */
    @JSONField(name = "MAKTX")
    private String MAKTX;
    /**
     * @Fields fLD11 : 物料定位编号[  ]
     */
    @JSONField(name = "FLD11")
    private String FLD11;
    /**
     * @Fields bESKZ : 采购类型： E：自制、F：外购[ 必填 ]
     */
    @JSONField(name = "BESKZ")
    private String BESKZ;
    /**
     * @Fields mEINS : 单位[ 必填 ]
     */
    @JSONField(name = "MEINS")
    private String MEINS;
    /**
     * @Fields lGFSB : 发货仓库[ 必填 ]
     */
    @JSONField(name = "LGFSB")
    private String LGFSB;
    /**
     * @Fields lGOBE : 仓库描述[ 必填 ]
     */
    @JSONField(name = "LGOBE")
    private String LGOBE;
    /**
     * @Fields bSTMI : 采购 SPQ[  ]
     */
    @JSONField(name = "BSTMI")
    private Integer BSTMI;
    /**
     * @Fields nTGEW : 净重[ 必填 ]
     */
    @JSONField(name = "NTGEW")
    private Integer NTGEW;
    /**
     * @Fields gROES : 产品尺寸[ 必填 ]
     */
    @JSONField(name = "GROES")
    private String GROES;
    /**
     * @Fields bSTRF : MPQ[  ]
     */
    @JSONField(name = "BSTRF")
    private Integer BSTRF;
    /**
     * @Fields wGBEZ : 物料组描述[ 必填 ]
     */
    @JSONField(name = "WGBEZ")
    private String WGBEZ;
    /**
     * @Fields aTWRT : 物料特性值[ 必填 ]
     */
    @JSONField(name = "ATWRT")
    private String ATWRT;

    /**
     * The accessors are declared in a different order from the fields, with ATWRT first and ZXMJL
     * and WGBEZ last, so look each one up by name.
     */
    public String getATWRT() {
        return ATWRT;
    }

    public void setATWRT(String ATWRT) {
        this.ATWRT = ATWRT;
    }

    public String getVKORG() {
        return VKORG;
    }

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

    /**
     * FLD11 is one of three fields whose doc leaves the required marker empty. Nothing here
     * enforces either case, and every setter accepts null.
     */
    public String getFLD11() {
        return FLD11;
    }

    public void setFLD11(String FLD11) {
        this.FLD11 = FLD11;
    }

    /**
     * BESKZ takes any string, and nothing here checks it for the E and F values.
     */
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

    /**
     * BSTMI, NTGEW and BSTRF are Integer, so they hold whole numbers only and are null until set.
     * A fractional net weight such as 0.5 cannot be stored in NTGEW.
     */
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

    /**
     * GROES is text, so dimensions are sent exactly as the caller formats them.
     */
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
