/*
 * Combines the uppercase JSON fields of one record with three related objects held beside them.
 * The @JSONField fields set the keys used for fastjson exchange, while the WhWarehouseDomain,
 * OrgCompanyDomain and RsGoodsBean references are kept alongside on the same object. No method
 * checks that these parts agree with each other, so callers must set them consistently.
 */
package com.talvibex.laser.service.yankon.sap.domain.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.talvibex.laser.service.yankon.sap.domain.OrgCompanyDomain;
import com.talvibex.laser.service.yankon.sap.domain.RsGoodsBean;
import com.talvibex.laser.service.yankon.sap.domain.WhWarehouseDomain;

public class StockReleaseDomain {
    
    @JSONField(name = "BUKRS")
    private String BUKRS;
    @JSONField(name = "WERKS")
    private String WERKS;
    @JSONField(name = "LGFSB")
    private String LGFSB;
    @JSONField(name = "SGTXT")
    private String SGTXT;
    @JSONField(name = "MATNR")
    private String MATNR;
    /**
     * MENGE is an Integer here, so it has no place for a fractional quantity, and a missing key
     * leaves null rather than 0.
     */
    @JSONField(name = "MENGE")
    private Integer MENGE;
    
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
