/*
 * Row holder for table ba_balancea_file: twelve private fields with plain accessors. It has the
 * eight fields of BaBalanceaFileDomain plus dataState, gmtCreate, gmtModified and memo.
 */
package com.talvibex.laser.service.balanceaccount.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of table ba_balancea_file; the properties its service reads and writes.
 */
public class BaBalanceaFile {
	/**
	 * Exact decimal. When checking it against BaBalancea.balanceaAmount, compareTo treats 5.0 and
	 * 5.00 as equal, while equals does not.
	 */
	private BigDecimal balanceaFileAmount;
	private Integer balanceaFileId;
	/**
	 * Boxed Integer, null until set; unboxing a null into an int throws NullPointerException.
	 */
	private Integer balanceaFileNum;
	private String balanceaFileSeqno;
	/**
	 * A String, like BaBalancea.balanceaTime, but BaBalanceaFilelist.balanceaFileTime is a Date,
	 * so the field name matches across these classes while the type does not.
	 */
	private String balanceaFileTime;
	private Integer dataState;
	private String dicPayType;
	private String fchannelCode;
	/**
	 * The stored Date instance is returned and accepted as is, so a caller's later change to it
	 * shows up here.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;

	public BigDecimal getBalanceaFileAmount() {
		return balanceaFileAmount;
	}

	public void setBalanceaFileAmount(BigDecimal balanceaFileAmount) {
		this.balanceaFileAmount = balanceaFileAmount;
	}

	public Integer getBalanceaFileId() {
		return balanceaFileId;
	}

	public void setBalanceaFileId(Integer balanceaFileId) {
		this.balanceaFileId = balanceaFileId;
	}

	public Integer getBalanceaFileNum() {
		return balanceaFileNum;
	}

	public void setBalanceaFileNum(Integer balanceaFileNum) {
		this.balanceaFileNum = balanceaFileNum;
	}

	public String getBalanceaFileSeqno() {
		return balanceaFileSeqno;
	}

	public void setBalanceaFileSeqno(String balanceaFileSeqno) {
		this.balanceaFileSeqno = balanceaFileSeqno;
	}

	public String getBalanceaFileTime() {
		return balanceaFileTime;
	}

	public void setBalanceaFileTime(String balanceaFileTime) {
		this.balanceaFileTime = balanceaFileTime;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDicPayType() {
		return dicPayType;
	}

	public void setDicPayType(String dicPayType) {
		this.dicPayType = dicPayType;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
