/*
 * Carries one record's values between callers of the contract service as a mutable bean. Each
 * private field is read through a getter that returns the stored reference and written through a
 * setter that stores its argument unchanged. With no declared constructor, the implicit
 * no-argument one leaves every property null. No method validates input, derives one property from
 * another or synchronizes access, so callers decide which fields are filled and when.
 */
package com.talvibex.laser.service.contract.model;

import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcRecflowPprocess {
	private String contractBbillcode;
	/**
	 * Separate from contractBbillcode just above, despite the near-identical name: each has its
	 * own accessor pair, and writing one leaves the other unchanged.
	 */
	private String contractBillcode;
	/**
	 * A Boolean wrapper that is null until set, so auto-unboxing getEndFlag() into a boolean, as
	 * in an if condition, throws NullPointerException on an unset bean.
	 */
	private Boolean endFlag;
	private String recflowName;
	private String recflowPprocessCon;
	private Integer recflowPprocessId;
	/**
	 * setRecflowPprocessTime keeps the caller's own Date object, and java.util.Date is mutable, so
	 * later changes to that object show through the getter.
	 */
	private Date recflowPprocessTime;
	private String recflowPserviceCode;
	private String refundCode;
	/**
	 * refundCode, refundCtrlSeqno and the recflow codes below reuse property names of
	 * OcRefundCtrl; nothing here links the two beans, so callers copy any matching values.
	 */
	private String refundCtrlSeqno;
	private String userCode;
	private String userName;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String recflowCode;
	private String recflowNodeCode;
	private String recflowPprocessCode;
	private String tenantCode;
	/**
	 * Independent of dataState: setDataState does not move the previous value here, so a caller
	 * that needs both sets each one.
	 */
	private Integer oldDataState;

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

	public String getRecflowCode() {
		return recflowCode;
	}

	public void setRecflowCode(String recflowCode) {
		this.recflowCode = recflowCode;
	}

	public String getRecflowNodeCode() {
		return recflowNodeCode;
	}

	public void setRecflowNodeCode(String recflowNodeCode) {
		this.recflowNodeCode = recflowNodeCode;
	}

	public String getRecflowPprocessCode() {
		return recflowPprocessCode;
	}

	public void setRecflowPprocessCode(String recflowPprocessCode) {
		this.recflowPprocessCode = recflowPprocessCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public Boolean getEndFlag() {
		return endFlag;
	}

	public void setEndFlag(Boolean endFlag) {
		this.endFlag = endFlag;
	}

	public String getRecflowName() {
		return recflowName;
	}

	public void setRecflowName(String recflowName) {
		this.recflowName = recflowName;
	}

	public String getRecflowPprocessCon() {
		return recflowPprocessCon;
	}

	public void setRecflowPprocessCon(String recflowPprocessCon) {
		this.recflowPprocessCon = recflowPprocessCon;
	}

	public Integer getRecflowPprocessId() {
		return recflowPprocessId;
	}

	public void setRecflowPprocessId(Integer recflowPprocessId) {
		this.recflowPprocessId = recflowPprocessId;
	}

	public Date getRecflowPprocessTime() {
		return recflowPprocessTime;
	}

	public void setRecflowPprocessTime(Date recflowPprocessTime) {
		this.recflowPprocessTime = recflowPprocessTime;
	}

	public String getRecflowPserviceCode() {
		return recflowPserviceCode;
	}

	public void setRecflowPserviceCode(String recflowPserviceCode) {
		this.recflowPserviceCode = recflowPserviceCode;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public String getRefundCtrlSeqno() {
		return refundCtrlSeqno;
	}

	public void setRefundCtrlSeqno(String refundCtrlSeqno) {
		this.refundCtrlSeqno = refundCtrlSeqno;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Integer getOldDataState() {
		return oldDataState;
	}

	public void setOldDataState(Integer oldDataState) {
		this.oldDataState = oldDataState;
	}
}
