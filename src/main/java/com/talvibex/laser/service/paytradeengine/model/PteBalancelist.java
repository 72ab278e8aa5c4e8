package com.talvibex.laser.service.paytradeengine.model;

import java.math.BigDecimal;
import java.util.Date;

public class PteBalancelist {
    private Integer dataState;
    private Date gmtCreate;
    private Date gmtModified;
    private String balancelistCode;
    private String tenantCode;
    private String balanceTime;
    private Date gmtPaySubmit;
    private String memberCode;
    private String memberName;
    private String businessOrderno;
    private BigDecimal balanceopAmount;
    private String memberBcode;
    private String memberBname;
    private Integer balancelistId;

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

    public String getBalancelistCode() {
        return balancelistCode;
    }

    public void setBalancelistCode(String balancelistCode) {
        this.balancelistCode = balancelistCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getBalanceTime() {
        return balanceTime;
    }

    public void setBalanceTime(String balanceTime) {
        this.balanceTime = balanceTime;
    }

    public Date getGmtPaySubmit() {
        return gmtPaySubmit;
    }

    public void setGmtPaySubmit(Date gmtPaySubmit) {
        this.gmtPaySubmit = gmtPaySubmit;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    public BigDecimal getBalanceopAmount() {
        return balanceopAmount;
    }

    public void setBalanceopAmount(BigDecimal balanceopAmount) {
        this.balanceopAmount = balanceopAmount;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public Integer getBalancelistId() {
        return balancelistId;
    }

    public void setBalancelistId(Integer balancelistId) {
        this.balancelistId = balancelistId;
    }
}
