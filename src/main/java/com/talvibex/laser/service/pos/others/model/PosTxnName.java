/*
 * A plain bean for one PosTxnName row whose setters store every value as given, with no trimming
 * or checks; unlike PosNo, it is not Serializable.
 */
package com.talvibex.laser.service.pos.others.model;

import java.util.Date;

/**
 * 交易类型（pos_txn_name）：交易代码 txnNum、名称、描述、借贷标志。
 */
public class PosTxnName {

	private Integer txnNameId;
	private String txnNum;
	private String txnName;
	private String txnDsp;
	/**
	 * dcFlag is kept as a String, and this class gives its values no meaning and does not check
	 * them.
	 */
	private String dcFlag;
	/**
	 * tenantCode is stored untrimmed, so " T1" and "T1" are different values.
	 */
	private String tenantCode;
	private String memo;
	private Integer dataState;
	/**
	 * Dates are stored by reference, not copied.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getTxnNameId() {
		return txnNameId;
	}

	public void setTxnNameId(Integer txnNameId) {
		this.txnNameId = txnNameId;
	}

	public String getTxnNum() {
		return txnNum;
	}

	/**
	 * txnNum is stored untrimmed, unlike the ids in the key model classes, so surrounding spaces
	 * stay part of the code.
	 */
	public void setTxnNum(String txnNum) {
		this.txnNum = txnNum;
	}

	public String getTxnName() {
		return txnName;
	}

	public void setTxnName(String txnName) {
		this.txnName = txnName;
	}

	public String getTxnDsp() {
		return txnDsp;
	}

	public void setTxnDsp(String txnDsp) {
		this.txnDsp = txnDsp;
	}

	public String getDcFlag() {
		return dcFlag;
	}

	public void setDcFlag(String dcFlag) {
		this.dcFlag = dcFlag;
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
