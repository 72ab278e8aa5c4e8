/*
 * Holds fifteen values as private fields, each paired with a getter and setter that only assign
 * and return. It carries a dpriceCode String with the same name as the code field in PteDprice but
 * holds no reference to that class, so any link between the two comes from matching the strings
 * outside this class. Fields start as null and nothing is validated.
 */
package com.talvibex.laser.service.paytradeengine.model;

import java.math.BigDecimal;
import java.util.Date;

public class PteDpriceConf {
    private Integer dataState;
    private Date gmtCreate;
    private Date gmtModified;
    private String dpriceConfCode;
    private String tenantCode;
    /**
     * Held as a String even though the class also has BigDecimal price fields; no parsing or
     * conversion between them happens here.
     */
    private String dpriceConfValue;
    private String dpriceConfPro;
    /**
     * BigDecimal keeps its scale as given; equals treats 2.5 and 2.50 as different, so price
     * comparisons should use compareTo.
     */
    private BigDecimal dpriceConfPrice;
    private BigDecimal dpriceConfMprice;
    /**
     * Independent of dpriceConfPrice; the class never substitutes one for the other when either is
     * null.
     */
    private BigDecimal dpriceConfPricedef;
    private BigDecimal dpriceConfMpricedef;
    private String dpriceConfTerm;
    /**
     * Set separately from dpriceConfCode, with no check that ties it to an existing PteDprice
     * record.
     */
    private String dpriceCode;
    private String dpriceConfType;
    /**
     * Boxed Integer, null until setDpriceConfId is called; unboxing it while unset throws
     * NullPointerException.
     */
    private Integer dpriceConfId;

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getDpriceConfCode() {
        return dpriceConfCode;
    }

    public void setDpriceConfCode(String dpriceConfCode) {
        this.dpriceConfCode = dpriceConfCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getDpriceConfValue() {
        return dpriceConfValue;
    }

    public void setDpriceConfValue(String dpriceConfValue) {
        this.dpriceConfValue = dpriceConfValue;
    }

    public String getDpriceConfPro() {
        return dpriceConfPro;
    }

    public void setDpriceConfPro(String dpriceConfPro) {
        this.dpriceConfPro = dpriceConfPro;
    }

    public BigDecimal getDpriceConfPrice() {
        return dpriceConfPrice;
    }

    /**
     * Accepts null and negative values alike. The reference is kept, and since BigDecimal is
     * immutable, the stored value cannot change afterwards.
     */
    public void setDpriceConfPrice(BigDecimal dpriceConfPrice) {
        this.dpriceConfPrice = dpriceConfPrice;
    }

    public BigDecimal getDpriceConfMprice() {
        return dpriceConfMprice;
    }

    public void setDpriceConfMprice(BigDecimal dpriceConfMprice) {
        this.dpriceConfMprice = dpriceConfMprice;
    }

    public BigDecimal getDpriceConfPricedef() {
        return dpriceConfPricedef;
    }

    public void setDpriceConfPricedef(BigDecimal dpriceConfPricedef) {
        this.dpriceConfPricedef = dpriceConfPricedef;
    }

    public BigDecimal getDpriceConfMpricedef() {
        return dpriceConfMpricedef;
    }

    public void setDpriceConfMpricedef(BigDecimal dpriceConfMpricedef) {
        this.dpriceConfMpricedef = dpriceConfMpricedef;
    }

    public String getDpriceConfTerm() {
        return dpriceConfTerm;
    }

    public void setDpriceConfTerm(String dpriceConfTerm) {
        this.dpriceConfTerm = dpriceConfTerm;
    }

    public String getDpriceCode() {
        return dpriceCode;
    }

    public void setDpriceCode(String dpriceCode) {
        this.dpriceCode = dpriceCode;
    }

    public String getDpriceConfType() {
        return dpriceConfType;
    }

    public void setDpriceConfType(String dpriceConfType) {
        this.dpriceConfType = dpriceConfType;
    }

    public Integer getDpriceConfId() {
        return dpriceConfId;
    }

    public void setDpriceConfId(Integer dpriceConfId) {
        this.dpriceConfId = dpriceConfId;
    }
}
