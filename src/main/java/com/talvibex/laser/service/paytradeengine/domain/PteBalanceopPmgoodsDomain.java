/*
 * Holds the middle level of the tree as a mutable bean of nullable fields with plain accessors,
 * owned by a PteBalanceopGoodsDomain list and itself owning a list of
 * PteBalanceopPmgoodslistDomain. Several codes, such as contractGoodsCode, contractBillcode,
 * tenantCode and packageCode, repeat fields found on the parent or the children, but no code here
 * copies or compares them. No amount is computed from another, and an unset field reads back as
 * null.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Only the implicit constructor exists, so every field, the child list included, starts as null.
 */
public class PteBalanceopPmgoodsDomain {
    /**
     * Matches a parent field by name only; nothing here enforces that it equals the owning goods
     * object's value.
     */
    private String contractGoodsCode;
    /**
     * Money values are held as BigDecimal exactly as supplied, with no scale, rounding or sign
     * check applied.
     */
    private BigDecimal contractSettlPmoney;
    private BigDecimal contractPmgoodsRepmoney;
    private String contractBillcode;
    private String contractSettlType;
    private String contractSettlOpemo;
    private String contractPmode;
    private String contractSettlOpno;
    private String tenantCode;
    private String packageCode;
    private String contractPmgoodsBillcode;
    private String brandCode;
    private String brandName;
    private String balanceopPmgoodsBillcode;
    /**
     * Held as a String, unlike the BigDecimal amount fields, so nothing here parses it or does
     * arithmetic with it.
     */
    private String contractSettlBlance;
    private String appmanageIcode;
    private String ginfoCode;
    /**
     * Leaf level of the tree; the children carry their own billcode fields, and nothing here links
     * them back to this object.
     */
    private List<PteBalanceopPmgoodslistDomain> pteBalanceopPmgoodslistDomainList;
    private BigDecimal contractPmgoodsPmoney;
    /**
     * No code here relates orderPlatAmt, orderMerAmt and contractPmgoodsPmoney to one another, so
     * any check that they add up is left to callers.
     */
    private BigDecimal orderPlatAmt;
    private BigDecimal orderMerAmt;
    /**
     * Integer identifier that stays null until assigned; no generation or uniqueness check happens
     * here.
     */
    private Integer balanceopPmgoodsId;
    private Integer dataState;
    /**
     * The Date fields are mutable and shared by reference with whatever the caller passed in or
     * read out.
     */
    private Date gmtCreate;
    private Date gmtModified;

    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    public BigDecimal getContractSettlPmoney() {
        return contractSettlPmoney;
    }

    public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
        this.contractSettlPmoney = contractSettlPmoney;
    }

    public BigDecimal getContractPmgoodsRepmoney() {
        return contractPmgoodsRepmoney;
    }

    public void setContractPmgoodsRepmoney(BigDecimal contractPmgoodsRepmoney) {
        this.contractPmgoodsRepmoney = contractPmgoodsRepmoney;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getContractSettlType() {
        return contractSettlType;
    }

    public void setContractSettlType(String contractSettlType) {
        this.contractSettlType = contractSettlType;
    }

    public String getContractSettlOpemo() {
        return contractSettlOpemo;
    }

    public void setContractSettlOpemo(String contractSettlOpemo) {
        this.contractSettlOpemo = contractSettlOpemo;
    }

    public String getContractPmode() {
        return contractPmode;
    }

    public void setContractPmode(String contractPmode) {
        this.contractPmode = contractPmode;
    }

    public String getContractSettlOpno() {
        return contractSettlOpno;
    }

    public void setContractSettlOpno(String contractSettlOpno) {
        this.contractSettlOpno = contractSettlOpno;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getContractPmgoodsBillcode() {
        return contractPmgoodsBillcode;
    }

    public void setContractPmgoodsBillcode(String contractPmgoodsBillcode) {
        this.contractPmgoodsBillcode = contractPmgoodsBillcode;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBalanceopPmgoodsBillcode() {
        return balanceopPmgoodsBillcode;
    }

    public void setBalanceopPmgoodsBillcode(String balanceopPmgoodsBillcode) {
        this.balanceopPmgoodsBillcode = balanceopPmgoodsBillcode;
    }

    public String getContractSettlBlance() {
        return contractSettlBlance;
    }

    public void setContractSettlBlance(String contractSettlBlance) {
        this.contractSettlBlance = contractSettlBlance;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getGinfoCode() {
        return ginfoCode;
    }

    public void setGinfoCode(String ginfoCode) {
        this.ginfoCode = ginfoCode;
    }

    /**
     * Returns the live list rather than a copy, so edits through the result change this object.
     */
    public List<PteBalanceopPmgoodslistDomain> getPteBalanceopPmgoodslistDomainList() {
        return pteBalanceopPmgoodslistDomainList;
    }

    /**
     * Stores the caller's list reference as given, replacing any previous list without merging;
     * null is accepted.
     */
    public void setPteBalanceopPmgoodslistDomainList(List<PteBalanceopPmgoodslistDomain> pteBalanceopPmgoodslistDomainList) {
        this.pteBalanceopPmgoodslistDomainList = pteBalanceopPmgoodslistDomainList;
    }

    public BigDecimal getContractPmgoodsPmoney() {
        return contractPmgoodsPmoney;
    }

    public void setContractPmgoodsPmoney(BigDecimal contractPmgoodsPmoney) {
        this.contractPmgoodsPmoney = contractPmgoodsPmoney;
    }

    public BigDecimal getOrderPlatAmt() {
        return orderPlatAmt;
    }

    public void setOrderPlatAmt(BigDecimal orderPlatAmt) {
        this.orderPlatAmt = orderPlatAmt;
    }

    public BigDecimal getOrderMerAmt() {
        return orderMerAmt;
    }

    public void setOrderMerAmt(BigDecimal orderMerAmt) {
        this.orderMerAmt = orderMerAmt;
    }

    public Integer getBalanceopPmgoodsId() {
        return balanceopPmgoodsId;
    }

    public void setBalanceopPmgoodsId(Integer balanceopPmgoodsId) {
        this.balanceopPmgoodsId = balanceopPmgoodsId;
    }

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
}
