/*
 * Carries one timed stock record. It has the same JSON-bound codes as StockReleaseDomain, a
 * decimal quantity, the same three linked objects and a boolean flag. Values are only stored and
 * read back, and no method derives or checks any field.
 */
package com.talvibex.laser.service.yankon.sap.domain.api;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.talvibex.laser.service.organize.domain.OrgCompanyDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsBean;
import com.talvibex.laser.service.yankon.sap.domain.WhWarehouseDomain;
import java.math.BigDecimal;

public class TimingStockDomain {

    @JsonProperty("BUKRS")
    private String BUKRS;      //公司代码
    @JsonProperty("SGTXT")
    private String SGTXT;      //备注
    @JsonProperty("WERKS")
    private String WERKS;      //工厂
    @JsonProperty("LGFSB")
    private String LGFSB;      //采购存储地点
    @JsonProperty("MATNR")
    private String MATNR;      //物料号
    /**
     * BigDecimal keeps a fractional quantity such as 2.5 exactly, unlike the Integer MENGE in
     * StockReleaseDomain. Copying from here to there needs an explicit conversion, and 2.5 would
     * lose its fraction.
     */
    @JsonProperty("MENGE")
    private BigDecimal MENGE;       //数量
    private WhWarehouseDomain whWarehouseDomain;
    private OrgCompanyDomain orgCompanyDomain;
    private RsGoodsBean rsGoodsBean;
    /**
     * A primitive boolean defaults to false when never set. Jackson finds it through isCheckflag
     * and setCheckflag as the property checkflag.
     */
    private boolean checkflag;

    public String getSGTXT() {
        return SGTXT;
    }

    public void setSGTXT(String SGTXT) {
        this.SGTXT = SGTXT;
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
