/*
 * Holds nine fields of one record for JSON exchange, each mapped by @JSONField to an uppercase
 * key, with getters and setters that only copy values in and out.
 */
package com.talvibex.laser.service.yankon.sap.domain.api;

import com.alibaba.fastjson.annotation.JSONField;

public class ResGoodsStandateDomain {

    @JSONField(name = "MATNR")
    private String MATNR;

    @JSONField(name = "MAKTX")
    private String MAKTX;

    /**
     * JHJQ is a primitive int, so it can never be null. A missing key leaves it at 0, and a caller
     * cannot tell that apart from a real 0.
     */
    @JSONField(name = "JHJQ")
    private int JHJQ;

    @JSONField(name = "SPFL")
    private String SPFL;

    /**
     * ML1 to ML4 are four separate String fields with no list behind them, so adding a fifth level
     * needs a new field, getter, setter and annotation.
     */
    @JSONField(name = "ML1")
    private String ML1;

    @JSONField(name = "ML2")
    private String ML2;

    @JSONField(name = "ML3")
    private String ML3;

    @JSONField(name = "ML4")
    private String ML4;

    @JSONField(name = "LOEKZ")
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
