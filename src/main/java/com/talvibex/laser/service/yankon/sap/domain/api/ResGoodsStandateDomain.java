/*
 * Holds one material record read from JSON, binding each upper-case key to a field through
 * @JsonProperty. The class only stores values and offers plain accessors with no checks.
 */
package com.talvibex.laser.service.yankon.sap.domain.api;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ResGoodsStandateDomain {

    @JsonProperty("MATNR")
    private String MATNR;    //物料号

    @JsonProperty("MAKTX")
    private String MAKTX;    //物料描述，中文

    /**
     * JHJQ is a primitive int, so a missing key leaves it at 0. Callers cannot tell an absent
     * value from a real 0, unlike the String fields, which stay null.
     */
    @JsonProperty("JHJQ")
    private int JHJQ;        //建议交期

    @JsonProperty("SPFL")    //商品分类
    private String SPFL;

    /**
     * ML1 to ML4 and LOEKZ are kept as plain strings exactly as received, with no checks or
     * conversion.
     */
    @JsonProperty("ML1")
    private String ML1;
    @JsonProperty("ML2")
    private String ML2;
    @JsonProperty("ML3")
    private String ML3;
    @JsonProperty("ML4")
    private String ML4;
    @JsonProperty("LOEKZ")
    private String LOEKZ;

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

    public int getJHJQ() {
        return JHJQ;
    }

    public void setJHJQ(int JHJQ) {
        this.JHJQ = JHJQ;
    }

    public String getSPFL() {
        return SPFL;
    }

    public void setSPFL(String SPFL) {
        this.SPFL = SPFL;
    }

    public String getML1() {
        return ML1;
    }

    public void setML1(String ML1) {
        this.ML1 = ML1;
    }

    public String getML2() {
        return ML2;
    }

    public void setML2(String ML2) {
        this.ML2 = ML2;
    }

    public String getML3() {
        return ML3;
    }

    public void setML3(String ML3) {
        this.ML3 = ML3;
    }

    public String getML4() {
        return ML4;
    }

    public void setML4(String ML4) {
        this.ML4 = ML4;
    }

    public String getLOEKZ() {
        return LOEKZ;
    }

    public void setLOEKZ(String LOEKZ) {
        this.LOEKZ = LOEKZ;
    }

}
