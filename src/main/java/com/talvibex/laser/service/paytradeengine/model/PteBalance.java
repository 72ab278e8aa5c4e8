package com.talvibex.laser.service.paytradeengine.model;

import java.math.BigDecimal;
import java.util.Date;

public class PteBalance {
    private Integer balanceFeestate;
    private String balanceFeetype;
    private BigDecimal balanceFee;
    private String balanceAmounttype;
    private BigDecimal balanceAmount;
    private String balanceBank;
    private String balanceType;
    private Integer dataState;
    private Date gmtCreate;
    private Date gmtModified;
    private String balanceCode;
    private String tenantCode;
    private Date balanceStart;
    private Date balanceEnd;

    public Integer getBalanceFeestate() {
        return balanceFeestate;
    }

    public void setBalanceFeestate(Integer balanceFeestate) {
        this.balanceFeestate = balanceFeestate;
    }

    public String getBalanceFeetype() {
        return balanceFeetype;
    }

    public void setBalanceFeetype(String balanceFeetype) {
        this.balanceFeetype = balanceFeetype;
    }

    public BigDecimal getBalanceFee() {
        return balanceFee;
    }

    public void setBalanceFee(BigDecimal balanceFee) {
        this.balanceFee = balanceFee;
    }

    public String getBalanceAmounttype() {
        return balanceAmounttype;
    }

    public void setBalanceAmounttype(String balanceAmounttype) {
        this.balanceAmounttype = balanceAmounttype;
    }

    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(BigDecimal balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getBalanceBank() {
        return balanceBank;
    }

    public void setBalanceBank(String balanceBank) {
        this.balanceBank = balanceBank;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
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

    public String getBalanceCode() {
        return balanceCode;
    }

    public void setBalanceCode(String balanceCode) {
        this.balanceCode = balanceCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Date getBalanceStart() {
        return balanceStart;
    }

    public void setBalanceStart(Date balanceStart) {
        this.balanceStart = balanceStart;
    }

    public Date getBalanceEnd() {
        return balanceEnd;
    }

    public void setBalanceEnd(Date balanceEnd) {
        this.balanceEnd = balanceEnd;
    }
}
