/*
 * Holds one row of recharge data with its state, note, retry count and timestamps, as plain fields
 * with getters and setters. It has no logic of its own. The Date setters store the given
 * reference, so changing a Date after setting it also changes this object.
 */
package com.talvibex.laser.service.yankon.sap.model;

import java.math.BigDecimal;
import java.util.Date;

public class CpRechargeAsynchronize {

	/**
	 * A primitive int, so an unset id reads as 0 rather than null.
	 */
	private int asynchronizeId;
	private String rechargeCode;
	private String rechargeOpcode;
	private String bankcodeName;
	/**
	 * BigDecimal keeps the recharge amount exact.
	 */
	private BigDecimal rechargeMoney;
	private String userbankNo;
	/**
	 * State held as a bare int; this class attaches no meaning to any value and defaults to 0.
	 */
	private int dataState;
	private String memo;
	private Date gmtCreate;
	private Date gmtModified;
	
	private String tenantCode;
	
    /**
     * Also a primitive int starting at 0; nothing here increments it, so any counting happens in
     * callers.
     */
    private int checkNum;
    
    
    public int getCheckNum() {
		return checkNum;
	}
	public void setCheckNum(int checkNum) {
		this.checkNum = checkNum;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getUserbankNo() {
		return userbankNo;
	}
	public void setUserbankNo(String userbankNo) {
		this.userbankNo = userbankNo;
	}
	public int getAsynchronizeId() {
		return asynchronizeId;
	}
	public void setAsynchronizeId(int asynchronizeId) {
		this.asynchronizeId = asynchronizeId;
	}
	public String getRechargeCode() {
		return rechargeCode;
	}
	public void setRechargeCode(String rechargeCode) {
		this.rechargeCode = rechargeCode;
	}
	public String getRechargeOpcode() {
		return rechargeOpcode;
	}
	public void setRechargeOpcode(String rechargeOpcode) {
		this.rechargeOpcode = rechargeOpcode;
	}
	public String getBankcodeName() {
		return bankcodeName;
	}
	public void setBankcodeName(String bankcodeName) {
		this.bankcodeName = bankcodeName;
	}
	public BigDecimal getRechargeMoney() {
		return rechargeMoney;
	}
	public void setRechargeMoney(BigDecimal rechargeMoney) {
		this.rechargeMoney = rechargeMoney;
	}
	public int getDataState() {
		return dataState;
	}
	public void setDataState(int dataState) {
		this.dataState = dataState;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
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
