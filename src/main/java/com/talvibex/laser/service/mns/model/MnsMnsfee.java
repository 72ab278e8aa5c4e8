/*
 * Carries a fee record as a mutable bean: private fields, public getters and setters that store
 * and return values unchanged, and no validation, defaults or overridden equals. Its mnsfeeCode
 * and mnschannelType fields share names with MnsMnsfeeChannel, MnsMnsmemfee, MnsMnsmemlist and
 * MnsMnsmemre, but nothing in this class ties those objects together.
 */
package com.talvibex.laser.service.mns.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 消息资费（mns_mnsfee）。
 */
public class MnsMnsfee {

	private Integer mnsfeeId;
	private String mnsfeeCode;
	private Integer mnschannelType;
	/**
	 * mnsfeeType is a String here and in the member fee types, while mnschannelType is an Integer;
	 * the two cannot be swapped without conversion.
	 */
	private String mnsfeeType;
	private String mnsfeeName;
	/**
	 * mnsfeeUrl, mnsfeeUrl1 and mnsfeeUrl2 are three independent strings with no format check;
	 * setting one leaves the others unchanged.
	 */
	private String mnsfeeUrl;
	private String mnsfeeUrl1;
	private String mnsfeeUrl2;
	private String mnsfeeCyc;
	/**
	 * The number, amount and price are BigDecimal, which keeps exact decimal values;
	 * BigDecimal.equals also compares scale, so 1.0 and 1.00 are unequal there while compareTo
	 * returns 0 for them.
	 */
	private BigDecimal mnsfeeNum;
	private BigDecimal mnsfeeAmt;
	private BigDecimal mnsfeePrice;
	private String mnsfeeDes;
	/**
	 * dataTenant and dataTenantname are stored separately from tenantCode; nothing here derives
	 * one from another.
	 */
	private String dataTenant;
	private String dataTenantname;
	private String tenantCode;
	/**
	 * Dates are held by reference, so mutating a returned Date alters this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getMnsfeeId() {
		return mnsfeeId;
	}

	public void setMnsfeeId(Integer mnsfeeId) {
		this.mnsfeeId = mnsfeeId;
	}

	public String getMnsfeeCode() {
		return mnsfeeCode;
	}

	public void setMnsfeeCode(String mnsfeeCode) {
		this.mnsfeeCode = mnsfeeCode;
	}

	public Integer getMnschannelType() {
		return mnschannelType;
	}

	public void setMnschannelType(Integer mnschannelType) {
		this.mnschannelType = mnschannelType;
	}

	public String getMnsfeeType() {
		return mnsfeeType;
	}

	public void setMnsfeeType(String mnsfeeType) {
		this.mnsfeeType = mnsfeeType;
	}

	public String getMnsfeeName() {
		return mnsfeeName;
	}

	public void setMnsfeeName(String mnsfeeName) {
		this.mnsfeeName = mnsfeeName;
	}

	public String getMnsfeeUrl() {
		return mnsfeeUrl;
	}

	public void setMnsfeeUrl(String mnsfeeUrl) {
		this.mnsfeeUrl = mnsfeeUrl;
	}

	public String getMnsfeeUrl1() {
		return mnsfeeUrl1;
	}

	public void setMnsfeeUrl1(String mnsfeeUrl1) {
		this.mnsfeeUrl1 = mnsfeeUrl1;
	}

	public String getMnsfeeUrl2() {
		return mnsfeeUrl2;
	}

	public void setMnsfeeUrl2(String mnsfeeUrl2) {
		this.mnsfeeUrl2 = mnsfeeUrl2;
	}

	public String getMnsfeeCyc() {
		return mnsfeeCyc;
	}

	public void setMnsfeeCyc(String mnsfeeCyc) {
		this.mnsfeeCyc = mnsfeeCyc;
	}

	public BigDecimal getMnsfeeNum() {
		return mnsfeeNum;
	}

	public void setMnsfeeNum(BigDecimal mnsfeeNum) {
		this.mnsfeeNum = mnsfeeNum;
	}

	public BigDecimal getMnsfeeAmt() {
		return mnsfeeAmt;
	}

	public void setMnsfeeAmt(BigDecimal mnsfeeAmt) {
		this.mnsfeeAmt = mnsfeeAmt;
	}

	public BigDecimal getMnsfeePrice() {
		return mnsfeePrice;
	}

	public void setMnsfeePrice(BigDecimal mnsfeePrice) {
		this.mnsfeePrice = mnsfeePrice;
	}

	public String getMnsfeeDes() {
		return mnsfeeDes;
	}

	public void setMnsfeeDes(String mnsfeeDes) {
		this.mnsfeeDes = mnsfeeDes;
	}

	public String getDataTenant() {
		return dataTenant;
	}

	public void setDataTenant(String dataTenant) {
		this.dataTenant = dataTenant;
	}

	public String getDataTenantname() {
		return dataTenantname;
	}

	public void setDataTenantname(String dataTenantname) {
		this.dataTenantname = dataTenantname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
