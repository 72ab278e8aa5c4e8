/*
 * Holds one transaction record as a serializable bean extending BaseDomain, with a getter and
 * setter for each of thirteen fields and no other logic. Setters store values unchanged, including
 * null and untrimmed text, and nothing here checks that dates, times or status codes are well
 * formed. Only txnInfoId, txnDate, txnTime, txnCode, oprId, orgCode and ipAddr carry @ColumnName
 * labels.
 */
package com.talvibex.laser.service.pos.baseinfo.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PosTxnInfoDomain extends BaseDomain implements Serializable {
	/**
	 * Serial version 1L; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	//自增列
	@ColumnName("自增列")
	private Integer txnInfoId;
	
	//清算日期
	private String acctDate;

	//交易流水号
	private String txnSeqNo;
	
	//交易日期
	@ColumnName("交易日期")
	private String txnDate;
	
	//交易时间2
	@ColumnName("交易时间2")
	private String txnTime;
	
	//相关的交易类型
	@ColumnName("相关的交易类型")
	private String txnCode;
	
	private String subTxnCode;
	
	//操作者编号2
	@ColumnName("操作者编号2")
	private String oprId;
	
	//组织机构代码2
	@ColumnName("组织机构代码2")
	private String orgCode;
	
	//操作员IP2
	@ColumnName("操作员IP2")
	private String ipAddr;
	
	//类型名称
	private String txnName;
	
	//交易状态
	private String txnSta;
	
	//错误原因描述
	private String errMsg;

	/**
	 * Boxed id that is null until set, so unboxing it before setTxnInfoId runs throws
	 * NullPointerException.
	 */
	public Integer getTxnInfoId() {
		return txnInfoId;
	}

	public void setTxnInfoId(Integer txnInfoId) {
		this.txnInfoId = txnInfoId;
	}

	public String getAcctDate() {
		return acctDate;
	}

	public void setAcctDate(String acctDate) {
		this.acctDate = acctDate;
	}

	public String getTxnSeqNo() {
		return txnSeqNo;
	}

	public void setTxnSeqNo(String txnSeqNo) {
		this.txnSeqNo = txnSeqNo;
	}

	public String getTxnDate() {
		return txnDate;
	}

	/**
	 * Stored as the given text with no format check, so any string, including an empty one, is
	 * accepted.
	 */
	public void setTxnDate(String txnDate) {
		this.txnDate = txnDate;
	}

	public String getTxnTime() {
		return txnTime;
	}

	public void setTxnTime(String txnTime) {
		this.txnTime = txnTime;
	}

	public String getTxnCode() {
		return txnCode;
	}

	public void setTxnCode(String txnCode) {
		this.txnCode = txnCode;
	}

	public String getSubTxnCode() {
		return subTxnCode;
	}

	public void setSubTxnCode(String subTxnCode) {
		this.subTxnCode = subTxnCode;
	}

	public String getOprId() {
		return oprId;
	}

	public void setOprId(String oprId) {
		this.oprId = oprId;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getIpAddr() {
		return ipAddr;
	}

	public void setIpAddr(String ipAddr) {
		this.ipAddr = ipAddr;
	}

	public String getTxnName() {
		return txnName;
	}

	public void setTxnName(String txnName) {
		this.txnName = txnName;
	}

	public String getTxnSta() {
		return txnSta;
	}

	public void setTxnSta(String txnSta) {
		this.txnSta = txnSta;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	
	
}
