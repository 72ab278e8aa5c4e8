/*
 * Row holder for table ba_balancea_filelist: fourteen private fields with getters and setters and
 * no logic. It holds every field of BaBalanceaFilelistDomain plus dataState, gmtCreate,
 * gmtModified and memo.
 */
package com.talvibex.laser.service.balanceaccount.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of table ba_balancea_filelist; the properties its service reads and writes.
 */
public class BaBalanceaFilelist {
	/**
	 * One of three Date fields here, with the gmt pair. Each accessor passes the same mutable
	 * object, so copying with new Date(getTime()) keeps a caller's value separate.
	 */
	private Date balanceaFileTime;
	/**
	 * BigDecimal amount. To sum many lines, start from BigDecimal.ZERO and add; a null amount in
	 * the chain throws NullPointerException.
	 */
	private BigDecimal balanceaFilelistAmount;
	private Integer balanceaFilelistId;
	/**
	 * No, Opno and Seqno are three separate String identifiers kept side by side; nothing in this
	 * class ties their values together.
	 */
	private String balanceaFilelistNo;
	private String balanceaFilelistOpno;
	private String balanceaFilelistSeqno;
	/**
	 * A String state, while dataState beside it is an Integer, so the two cannot be compared or
	 * assigned without conversion.
	 */
	private String balanceaFilelistState;
	/**
	 * Boxed Integer, null on a new object until set.
	 */
	private Integer dataState;
	private String dicPayType;
	private String fchannelCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;

	public Date getBalanceaFileTime() {
		return balanceaFileTime;
	}

	public void setBalanceaFileTime(Date balanceaFileTime) {
		this.balanceaFileTime = balanceaFileTime;
	}

	public BigDecimal getBalanceaFilelistAmount() {
		return balanceaFilelistAmount;
	}

	public void setBalanceaFilelistAmount(BigDecimal balanceaFilelistAmount) {
		this.balanceaFilelistAmount = balanceaFilelistAmount;
	}

	public Integer getBalanceaFilelistId() {
		return balanceaFilelistId;
	}

	public void setBalanceaFilelistId(Integer balanceaFilelistId) {
		this.balanceaFilelistId = balanceaFilelistId;
	}

	public String getBalanceaFilelistNo() {
		return balanceaFilelistNo;
	}

	public void setBalanceaFilelistNo(String balanceaFilelistNo) {
		this.balanceaFilelistNo = balanceaFilelistNo;
	}

	public String getBalanceaFilelistOpno() {
		return balanceaFilelistOpno;
	}

	public void setBalanceaFilelistOpno(String balanceaFilelistOpno) {
		this.balanceaFilelistOpno = balanceaFilelistOpno;
	}

	public String getBalanceaFilelistSeqno() {
		return balanceaFilelistSeqno;
	}

	public void setBalanceaFilelistSeqno(String balanceaFilelistSeqno) {
		this.balanceaFilelistSeqno = balanceaFilelistSeqno;
	}

	public String getBalanceaFilelistState() {
		return balanceaFilelistState;
	}

	public void setBalanceaFilelistState(String balanceaFilelistState) {
		this.balanceaFilelistState = balanceaFilelistState;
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
