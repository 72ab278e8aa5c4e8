/*
 * Row holder for table ba_balancea_clear: sixteen private fields with getters and setters that
 * store and return values unchanged. It has every field of BaBalanceaClearDomain plus dataState,
 * gmtCreate, gmtModified and memo, which that domain class lacks.
 */
package com.talvibex.laser.service.balanceaccount.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of table ba_balancea_clear; the properties its service reads and writes.
 */
public class BaBalanceaClear {
	private Integer balanceaClearCallstate;
	private Integer balanceaClearId;
	/**
	 * Can hold an Integer such as BaBalanceaOnStateEnum.ON_ACCOUNT_1.getCode(), which is 1.
	 * Comparing two boxed Integers with == tests identity, so equals is the reliable check.
	 */
	private Integer balanceaClearOnstate;
	private String balanceaClearSeqno;
	/**
	 * BaBalanceaStateEnum.FINISH.getCode() yields 1 and NOTSTARTED yields 0; null means neither
	 * has been set.
	 */
	private Integer balanceaClearState;
	private String balanceaClearType;
	private String clearOrderSeqno;
	private Integer dataState;
	private String dicPayType;
	/**
	 * Named fchannelClassifyCode here but fchannelCode on the balancea, file and filelist classes,
	 * so code that matches clear rows to those classes has to map one name to the other.
	 */
	private String fchannelClassifyCode;
	/**
	 * The getters return the stored Date object itself, not a copy.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * BigDecimal amount, so sums built with BigDecimal.add keep exact cents: 12.30 + 0.70 gives
	 * 13.00 with scale 2.
	 */
	private BigDecimal orderAmount;
	private String orderBankseq;
	private String tenantCode;

	public Integer getBalanceaClearCallstate() {
		return balanceaClearCallstate;
	}

	public void setBalanceaClearCallstate(Integer balanceaClearCallstate) {
		this.balanceaClearCallstate = balanceaClearCallstate;
	}

	public Integer getBalanceaClearId() {
		return balanceaClearId;
	}

	public void setBalanceaClearId(Integer balanceaClearId) {
		this.balanceaClearId = balanceaClearId;
	}

	public Integer getBalanceaClearOnstate() {
		return balanceaClearOnstate;
	}

	public void setBalanceaClearOnstate(Integer balanceaClearOnstate) {
		this.balanceaClearOnstate = balanceaClearOnstate;
	}

	public String getBalanceaClearSeqno() {
		return balanceaClearSeqno;
	}

	public void setBalanceaClearSeqno(String balanceaClearSeqno) {
		this.balanceaClearSeqno = balanceaClearSeqno;
	}

	public Integer getBalanceaClearState() {
		return balanceaClearState;
	}

	public void setBalanceaClearState(Integer balanceaClearState) {
		this.balanceaClearState = balanceaClearState;
	}

	public String getBalanceaClearType() {
		return balanceaClearType;
	}

	public void setBalanceaClearType(String balanceaClearType) {
		this.balanceaClearType = balanceaClearType;
	}

	public String getClearOrderSeqno() {
		return clearOrderSeqno;
	}

	public void setClearOrderSeqno(String clearOrderSeqno) {
		this.clearOrderSeqno = clearOrderSeqno;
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

	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}

	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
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

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getOrderBankseq() {
		return orderBankseq;
	}

	public void setOrderBankseq(String orderBankseq) {
		this.orderBankseq = orderBankseq;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
