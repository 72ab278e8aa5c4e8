/*
 * Holds one record of uppercase-keyed JSON fields together with three related objects and a
 * boolean flag, all reached through plain getters and setters. MENGE is a BigDecimal, so a
 * fractional quantity is kept exactly. Nothing here checks that the attached objects match the
 * keyed fields.
 */
package com.talvibex.laser.service.yankon.sap.domain.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.talvibex.laser.service.yankon.sap.domain.OrgCompanyDomain;
import com.talvibex.laser.service.yankon.sap.domain.RsGoodsBean;
import com.talvibex.laser.service.yankon.sap.domain.WhWarehouseDomain;

import java.math.BigDecimal;

public class TimingStockDomain {
    @JSONField(name = "BUKRS")
    private String BUKRS;
    @JSONField(name = "SGTXT")
    private String SGTXT;
    @JSONField(name = "WERKS")
    private String WERKS;
    @JSONField(name = "LGFSB")
    private String LGFSB;
    @JSONField(name = "MATNR")
    private String MATNR;
    @JSONField(name = "MENGE")
    private BigDecimal MENGE;

    private WhWarehouseDomain whWarehouseDomain;
    private OrgCompanyDomain orgCompanyDomain;
    private RsGoodsBean rsGoodsBean;
    /**
     * A primitive boolean starts as false on every new instance and cannot be null, so a caller
     * that never sets it sees false. With fastjson, its key comes from isCheckflag.
     */
    private boolean checkflag;

    public String getSGTXT() {
        return SGTXT;
    }

    /**
     * The parameter name differs from the field only in case, so the unqualified SGTXT on the left
     * still refers to the field and the assignment works without this.
     */
    public void setSGTXT(String sGTXT) {
        SGTXT = sGTXT;
    }

    public String getBUKRS() {
        return BUKRS;
    }

    public void setBUKRS(String BUKRS) {
        this.BUKRS = BUKRS;
    }

    public String getWERKS() {
        return WERKS;
    }

    public void setWERKS(String WERKS) {
        this.WERKS = WERKS;
    }

    public String getLGFSB() {
        return LGFSB;
    }

    public void setLGFSB(String LGFSB) {
        this.LGFSB = LGFSB;
    }

    public String getMATNR() {
        return MATNR;
    }

    public void setMATNR(String MATNR) {
        this.MATNR = MATNR;
    }

    public BigDecimal getMENGE() {
        return MENGE;
    }

    public void setMENGE(BigDecimal MENGE) {
        this.MENGE = MENGE;
    }

    public WhWarehouseDomain getWhWarehouseDomain() {
        return whWarehouseDomain;
    }

    public void setWhWarehouseDomain(WhWarehouseDomain whWarehouseDomain) {
        this.whWarehouseDomain = whWarehouseDomain;
    }

    public OrgCompanyDomain getOrgCompanyDomain() {
        return orgCompanyDomain;
    }

    public void setOrgCompanyDomain(OrgCompanyDomain orgCompanyDomain) {
        this.orgCompanyDomain = orgCompanyDomain;
    }

    public RsGoodsBean getRsGoodsBean() {
        return rsGoodsBean;
    }

    public void setRsGoodsBean(RsGoodsBean rsGoodsBean) {
        this.rsGoodsBean = rsGoodsBean;
    }

    public boolean isCheckflag() {
        return checkflag;
    }

    public void setCheckflag(boolean checkflag) {
        this.checkflag = checkflag;
    }
}
