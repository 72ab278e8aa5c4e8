/*
 * Describes a stock release request: six fields bound to upper-case JSON keys, plus linked
 * WhWarehouseDomain, OrgCompanyDomain and RsGoodsBean objects that callers attach separately. Only
 * accessors exist, so nothing ties the JSON codes such as WERKS or MATNR to the linked objects.
 * Code filling both sides must keep them consistent itself.
 */
package com.talvibex.laser.service.yankon.sap.domain.api;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.talvibex.laser.service.organize.domain.OrgCompanyDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsBean;
import com.talvibex.laser.service.yankon.sap.domain.WhWarehouseDomain;

public class StockReleaseDomain {

    @JsonProperty("BUKRS")
    private String BUKRS;      //公司代码
    @JsonProperty("WERKS")
    private String WERKS;      //工厂
    @JsonProperty("LGFSB")
    private String LGFSB;      //采购存储地点
    @JsonProperty("SGTXT")
    private String SGTXT;      //备注
    @JsonProperty("MATNR")
    private String MATNR;      //物料号
    /**
     * MENGE is Integer here, so it holds whole quantities only and is null when the key is absent.
     * TimingStockDomain uses BigDecimal for the same key.
     */
    @JsonProperty("MENGE")
    private Integer MENGE;       //数量

    private WhWarehouseDomain whWarehouseDomain;
    private OrgCompanyDomain orgCompanyDomain;
    private RsGoodsBean rsGoodsBean;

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

    public Integer getMENGE() {
        return MENGE;
    }

    public void setMENGE(Integer MENGE) {
        this.MENGE = MENGE;
    }

    public String getSGTXT() {
        return SGTXT;
    }

    public void setSGTXT(String SGTXT) {
        this.SGTXT = SGTXT;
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
}
