/*
 * Plain model for one row of pos_bth_cup_err_txn, with a private field and a getter/setter pair
 * per column and no behaviour. It has the same business fields as PosBthCupErrTxnDomain plus memo,
 * dataState, gmtCreate and gmtModified, and unlike the domain it neither extends BaseDomain nor
 * implements Serializable. Amounts, times and codes are plain strings; only the id and dataState
 * are Integer, and the two gmt fields are java.util.Date.
 */
package com.talvibex.laser.service.pos.statistics.model;

import java.util.Date;

/**
 * 银联差错交易（pos_bth_cup_err_txn）：对账中与银联不符的一笔交易及其差错说明。
 */
public class PosBthCupErrTxn {

	/**
	 * Boxed, so a new instance has a null id until one is assigned.
	 */
	private Integer bthCupErrTxnId;
	private String instId;
	private String txnNum;
	private String cardAccptrId;
	private String cardAccptrTermnlId;
	private String primaryAcctNum;
	/**
	 * Text, not a number; this class does no arithmetic and no range check on it.
	 */
	private String amtTrans;
	private String sysSeqNum;
	private String transmsnDateTime;
	private String respCode;
	private String errType;
	private String errDsp;
	private String tenantCode;
	/**
	 * memo has no counterpart in PosBthCupErrTxnDomain, and neither do the three fields after it.
	 */
	private String memo;
	/**
	 * No values are defined here for this state; the class stores whatever Integer it is given,
	 * including null.
	 */
	private Integer dataState;
	/**
	 * The Date is stored and returned as the same object with no copy, so changing a returned Date
	 * changes this record's value.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getBthCupErrTxnId() {
		return bthCupErrTxnId;
	}

	public void setBthCupErrTxnId(Integer bthCupErrTxnId) {
		this.bthCupErrTxnId = bthCupErrTxnId;
	}

	public String getInstId() {
		return instId;
	}

	public void setInstId(String instId) {
		this.instId = instId;
	}

	public String getTxnNum() {
		return txnNum;
	}

	public void setTxnNum(String txnNum) {
		this.txnNum = txnNum;
	}

	public String getCardAccptrId() {
		return cardAccptrId;
	}

	public void setCardAccptrId(String cardAccptrId) {
		this.cardAccptrId = cardAccptrId;
	}

	public String getCardAccptrTermnlId() {
		return cardAccptrTermnlId;
	}

	public void setCardAccptrTermnlId(String cardAccptrTermnlId) {
		this.cardAccptrTermnlId = cardAccptrTermnlId;
	}

	public String getPrimaryAcctNum() {
		return primaryAcctNum;
	}

	public void setPrimaryAcctNum(String primaryAcctNum) {
		this.primaryAcctNum = primaryAcctNum;
	}

	public String getAmtTrans() {
		return amtTrans;
	}

	public void setAmtTrans(String amtTrans) {
		this.amtTrans = amtTrans;
	}

	public String getSysSeqNum() {
		return sysSeqNum;
	}

	public void setSysSeqNum(String sysSeqNum) {
		this.sysSeqNum = sysSeqNum;
	}

	public String getTransmsnDateTime() {
		return transmsnDateTime;
	}

	public void setTransmsnDateTime(String transmsnDateTime) {
		this.transmsnDateTime = transmsnDateTime;
	}

	public String getRespCode() {
		return respCode;
	}

	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}

	public String getErrType() {
		return errType;
	}

	public void setErrType(String errType) {
		this.errType = errType;
	}

	public String getErrDsp() {
		return errDsp;
	}

	public void setErrDsp(String errDsp) {
		this.errDsp = errDsp;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
