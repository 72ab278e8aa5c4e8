/*
 * Carries one row of customer settlement data mapped from JSON by Jackson, with each field bound
 * to its upper-case key through @JsonProperty. It extends BaseDomain and is Serializable but
 * declares no serialVersionUID, so Java derives one from the class shape, and that value changes
 * when members change.
 */
package com.talvibex.laser.service.yankon.sap.domain.api;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * SAP客户结算情况查询信息
 */
public class ChargeAccountDomain extends BaseDomain implements Serializable{

    /**
     * The annotation keeps the key exactly as BUKRS; without it, Jackson's default naming taken
     * from getBUKRS would yield a lower-case key.
     */
    @JsonProperty("BUKRS")
    private String BUKRS;
    @JsonProperty("GJAHR")
    private Integer GJAHR;
    @JsonProperty("MONAT")
    private Integer MONAT;
    @JsonProperty("BELNR")
    private String BELNR;
    @JsonProperty("PRCTR")
    private String PRCTR;
    @JsonProperty("IDENT")
    private Integer IDENT;
    /**
     * BigDecimal keeps the amount's decimal digits exact instead of rounding through binary
     * floating point.
     */
    @JsonProperty("DMBTR")
    private BigDecimal DMBTR;
    @JsonProperty("PSWSL")
    private String PSWSL;
    @JsonProperty("KUNNR")
    private String KUNNR;
    public String getBUKRS() {
        return BUKRS;
    }
    /**
     * The parameter name differs in case from the field, so the bare assignment targets the field
     * without needing this.
     */
    public void setBUKRS(String bUKRS) {
        BUKRS = bUKRS;
    }
    public Integer getGJAHR() {
        return GJAHR;
    }
    public void setGJAHR(Integer gJAHR) {
        GJAHR = gJAHR;
    }
    public Integer getMONAT() {
        return MONAT;
    }
    public void setMONAT(Integer mONAT) {
        MONAT = mONAT;
    }
    public String getBELNR() {
        return BELNR;
    }
    public void setBELNR(String bELNR) {
        BELNR = bELNR;
    }
    public String getPRCTR() {
        return PRCTR;
    }
    public void setPRCTR(String pRCTR) {
        PRCTR = pRCTR;
    }
    public Integer getIDENT() {
        return IDENT;
    }
    public void setIDENT(Integer iDENT) {
        IDENT = iDENT;
    }
    public BigDecimal getDMBTR() {
        return DMBTR;
    }
    public void setDMBTR(BigDecimal dMBTR) {
        DMBTR = dMBTR;
    }
    public String getPSWSL() {
        return PSWSL;
    }
    public void setPSWSL(String pSWSL) {
        PSWSL = pSWSL;
    }
    public String getKUNNR() {
        return KUNNR;
    }
    public void setKUNNR(String kUNNR) {
        KUNNR = kUNNR;
    }

}
