/*
 * Holds one record with contract, package, brand and settlement codes as Strings, five BigDecimal
 * amounts, two Dates, two Integers and a List of PteBalanceopPmgoodslistDomain objects. Each field
 * is read and written through its own getter and setter with no checks, defaults or derived
 * values, so all fields begin as null. The list is held by reference: whatever List is passed to
 * the setter is the same object the getter returns, and edits through either reach this record.
 */
package com.talvibex.laser.service.paytradeengine.model;

import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopPmgoodslistDomain;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PteBalanceopPmgoods {
    private String contractGoodsCode;
    private String contractBillcode;
    /**
     * orderMerAmt and orderPlatAmt are independent. Neither setter changes the other, and no sum
     * with any other amount is kept.
     */
    private BigDecimal orderMerAmt;
    private BigDecimal orderPlatAmt;
    private String contractSettlOpemo;
    private String contractSettlOpno;
    private String contractPmode;
    private Integer dataState;
    private Date gmtCreate;
    private Date gmtModified;
    /**
     * balanceopPmgoodsBillcode and contractPmgoodsBillcode are two separate String fields. Both
     * names also appear on PteBalanceopPmgoodslist, but nothing here copies values between the
     * classes.
     */
    private String balanceopPmgoodsBillcode;
    /**
     * contractSettlPmoney, contractPmgoodsRepmoney and contractPmgoodsPmoney are stored as given
     * with no rounding. None is derived from another, so any combination of values, including
     * negatives, is accepted.
     */
    private BigDecimal contractSettlPmoney;
    private BigDecimal contractPmgoodsRepmoney;
    private String contractSettlType;
    private String tenantCode;
    private String packageCode;
    private String contractPmgoodsBillcode;
    private String brandCode;
    private String brandName;
    /**
     * Declared as a String, unlike the BigDecimal amounts, so no numeric parsing or comparison
     * happens here.
     */
    private String contractSettlBlance;
    private String appmanageIcode;
    private String ginfoCode;
    /**
     * Null until set, so callers looping over it must check for null first.
     */
    private List<PteBalanceopPmgoodslistDomain> pteBalanceopPmgoodslistDomainList;
    private BigDecimal contractPmgoodsPmoney;
    private Integer balanceopPmgoodsId;

    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public BigDecimal getOrderMerAmt() {
        return orderMerAmt;
    }

    public void setOrderMerAmt(BigDecimal orderMerAmt) {
        this.orderMerAmt = orderMerAmt;
    }

    public BigDecimal getOrderPlatAmt() {
        return orderPlatAmt;
    }

    public void setOrderPlatAmt(BigDecimal orderPlatAmt) {
        this.orderPlatAmt = orderPlatAmt;
    }

    public String getContractSettlOpemo() {
        return contractSettlOpemo;
    }

    public void setContractSettlOpemo(String contractSettlOpemo) {
        this.contractSettlOpemo = contractSettlOpemo;
    }

    public String getContractSettlOpno() {
        return contractSettlOpno;
    }

    public void setContractSettlOpno(String contractSettlOpno) {
        this.contractSettlOpno = contractSettlOpno;
    }

    public String getContractPmode() {
        return contractPmode;
    }

    public void setContractPmode(String contractPmode) {
        this.contractPmode = contractPmode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * Returns the stored Date object. Because Date is mutable, changing it changes this record's
     * creation time.
     */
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

    public String getBalanceopPmgoodsBillcode() {
        return balanceopPmgoodsBillcode;
    }

    public void setBalanceopPmgoodsBillcode(String balanceopPmgoodsBillcode) {
        this.balanceopPmgoodsBillcode = balanceopPmgoodsBillcode;
    }

    /**
     * BigDecimal is immutable, so handing out this reference cannot change the stored amount.
     */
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

    public String getContractSettlType() {
        return contractSettlType;
    }

    public void setContractSettlType(String contractSettlType) {
        this.contractSettlType = contractSettlType;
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
     * Returns the list reference itself rather than a copy, so adding to it changes this record's
     * list.
     */
    public List<PteBalanceopPmgoodslistDomain> getPteBalanceopPmgoodslistDomainList() {
        return pteBalanceopPmgoodslistDomainList;
    }

    /**
     * Stores the caller's list instance without copying; passing null removes the list.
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

    /**
     * Returns null until set, and unboxing that null to int throws NullPointerException.
     */
    public Integer getBalanceopPmgoodsId() {
        return balanceopPmgoodsId;
    }

    /**
     * Accepts any Integer, including null or a negative number; no uniqueness is checked.
     */
    public void setBalanceopPmgoodsId(Integer balanceopPmgoodsId) {
        this.balanceopPmgoodsId = balanceopPmgoodsId;
    }
}
