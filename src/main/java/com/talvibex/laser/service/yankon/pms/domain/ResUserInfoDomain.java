/*
 * Carries one customer record as plain mutable properties, each with a getter and setter and no
 * other logic. No value is validated, trimmed or defaulted, so an unset field reads as null and a
 * getter returns exactly what its setter last stored.
 */
package com.talvibex.laser.service.yankon.pms.domain;

/**
 * A customer as 544's pmsTiming.resUserInfo answers the PMS side, which no part holds; its properties are
 * those the job sets.
 */
public class ResUserInfoDomain {
    //用户id
    private String custCode;
    //用户名称
    private String custName;
    //客户状态
    private Integer custState;
    //销售组织
    private String orgCode;
    //组织名称
    private String orgName;
    //渠道
    private String channelCode;
    //渠道名称
    private String channelName;
    //客户渠道
    private String subChannelCode;
    //客户渠道名称
    private String subChannelName;
    //区域名称
    private String areaName;
    //省级名称
    private String provName;
    //经销商编号
    private String busiMemCode;
    //经销商名称
    private String busiMemName;
    //客户类型
    private String custType;
    //公司地址
    private String comAddress;
    //联系人
    private String conPerson;
    //联系人电话
    private String conPhone;
    //登陆账号
    private String userCode;

    /**
     * custCode and userCode are separate fields, and setting one never fills the other, so a
     * caller needing both must set both.
     */
    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    /**
     * custState is a boxed Integer, so unboxing an unset state into an int throws
     * NullPointerException.
     */
    public Integer getCustState() {
        return custState;
    }

    public void setCustState(Integer custState) {
        this.custState = custState;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * subChannelCode is independent of channelCode, and nothing here links a sub-channel to its
     * channel.
     */
    public String getSubChannelCode() {
        return subChannelCode;
    }

    public void setSubChannelCode(String subChannelCode) {
        this.subChannelCode = subChannelCode;
    }

    public String getSubChannelName() {
        return subChannelName;
    }

    public void setSubChannelName(String subChannelName) {
        this.subChannelName = subChannelName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getProvName() {
        return provName;
    }

    public void setProvName(String provName) {
        this.provName = provName;
    }

    /**
     * busiMemCode and busiMemName are set separately, so they can disagree if only one is updated.
     */
    public String getBusiMemCode() {
        return busiMemCode;
    }

    public void setBusiMemCode(String busiMemCode) {
        this.busiMemCode = busiMemCode;
    }

    public String getBusiMemName() {
        return busiMemName;
    }

    public void setBusiMemName(String busiMemName) {
        this.busiMemName = busiMemName;
    }

    /**
     * custType is text here but Integer in ResGoodsPriceDomain, so a value such as 1 must be
     * converted to or from "1" when the two are matched.
     */
    public String getCustType() {
        return custType;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public String getComAddress() {
        return comAddress;
    }

    public void setComAddress(String comAddress) {
        this.comAddress = comAddress;
    }

    public String getConPerson() {
        return conPerson;
    }

    public void setConPerson(String conPerson) {
        this.conPerson = conPerson;
    }

    public String getConPhone() {
        return conPhone;
    }

    /**
     * conPhone is text, so leading zeros and a plus sign are kept as given.
     */
    public void setConPhone(String conPhone) {
        this.conPhone = conPhone;
    }

    public String getUserCode() {
        return userCode;
    }

    /**
     * userCode is stored as given, with no blank check.
     */
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
