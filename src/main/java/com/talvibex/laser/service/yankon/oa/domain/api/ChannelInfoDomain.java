/*
 * Carries one salesperson's channel assignment: organization, channel and sub-channel codes,
 * province and county codes, salesperson and area-person code and name, payee account and a credit
 * rule. Fields are plain private values with matching getters and setters that store input
 * unchanged, and unlike the warehouse class no field carries a ColumnName label. No
 * serialVersionUID is declared, so Java derives one from the class structure, and adding or
 * removing a field makes older serialized instances fail to deserialize.
 */
package com.talvibex.laser.service.yankon.oa.domain.api;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * @描述业务员
 */
public class ChannelInfoDomain extends BaseDomain implements Serializable {

    /**    
     * 组织代码
     */
    private String orgCode;
    /**    
     * 渠道代码
     */
    private String channelCode;
    /**    
     * 子渠道代码	
     */
    private String subChanCode;
    /**    
     * 县(区)
     */
    private String areaCode;
    /**    
     * 省（直辖市）
     */
    private String provCode;

    /**    
     * 业务代码（员）
     */
    private String busiMemCode;

    /**    
     * 业务名称（员）
     */
    private String busiMemName;

    /**    
     * 区域名称（员）
     */
    private String areaMemName;


    /**    
     * 区域代码（员）
     */
    private String areaMemCode;


    /**    
     * 收款方账号
     */
    private String recoAccount;

    /**    
     * 授信规则
     */
    private Integer payType;

    /**
     * The getter and setter pairs are not in field declaration order, but since each touches only
     * its own field, their order has no effect.
     */
    public String getBusiMemName() {
        return busiMemName;
    }

    public void setBusiMemName(String busiMemName) {
        this.busiMemName = busiMemName;
    }

    public String getAreaMemName() {
        return areaMemName;
    }

    public void setAreaMemName(String areaMemName) {
        this.areaMemName = areaMemName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getSubChanCode() {
        return subChanCode;
    }

    public void setSubChanCode(String subChanCode) {
        this.subChanCode = subChanCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getProvCode() {
        return provCode;
    }

    public void setProvCode(String provCode) {
        this.provCode = provCode;
    }

    public String getBusiMemCode() {
        return busiMemCode;
    }

    public void setBusiMemCode(String busiMemCode) {
        this.busiMemCode = busiMemCode;
    }

    public String getAreaMemCode() {
        return areaMemCode;
    }

    public void setAreaMemCode(String areaMemCode) {
        this.areaMemCode = areaMemCode;
    }

	/**
	 * The payee account is kept as a String, so leading zeros in an account number are preserved.
	 */
	public String getRecoAccount() {
		return recoAccount;
	}

	public void setRecoAccount(String recoAccount) {
		this.recoAccount = recoAccount;
	}

    /**
     * payType is an Integer, so it is null until set, and unboxing it into an int while it is null
     * throws NullPointerException.
     */
    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }
}
