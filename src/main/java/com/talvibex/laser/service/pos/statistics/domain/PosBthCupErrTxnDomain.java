/*
 * Holds one 银联差错交易 record as a serializable domain object made only of fields and getter/setter
 * pairs. Each field carries a @ColumnName label, and every value except the Integer id is a
 * String, so amounts and times pass through as text with no parsing or checks. The fields match
 * PosBthCupErrTxn, except that the model also has memo, dataState, gmtCreate and gmtModified.
 */
package com.talvibex.laser.service.pos.statistics.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 银联差错交易(PosBthCupErrTxn)
 */
public class PosBthCupErrTxnDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L, so serialized instances stay readable while the field layout remains
	 * compatible; changing the value makes earlier serialized forms fail to load.
	 */
	private static final long serialVersionUID = 1L;

	@ColumnName("自增列")
	private Integer bthCupErrTxnId;

	@ColumnName("机构代码")
	private String instId;

	@ColumnName("交易代码")
	private String txnNum;

	@ColumnName("商户号")
	private String cardAccptrId;

	@ColumnName("终端号")
	private String cardAccptrTermnlId;

	@ColumnName("卡号")
	private String primaryAcctNum;

	/**
	 * Held as a String; no numeric format or unit is enforced here, so every caller must agree on
	 * how the amount is written.
	 */
	@ColumnName("交易金额")
	private String amtTrans;

	@ColumnName("系统流水号")
	private String sysSeqNum;

	/**
	 * Stored as text in whatever layout the caller supplies; nothing here parses or checks it.
	 */
	@ColumnName("交易时间")
	private String transmsnDateTime;

	@ColumnName("应答码")
	private String respCode;

	@ColumnName("差错类型")
	private String errType;

	@ColumnName("差错说明")
	private String errDsp;

	/**
	 * Has no default and is null unless set.
	 */
	@ColumnName("租户代码")
	private String tenantCode;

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
}
