/*
 * Holds one terminal sign-in record as a serializable bean whose accessors store and return each
 * value as given, with no checks or defaults. Most values, flags and times included, are kept as
 * text. Unlike the sibling rows, both timestamps here are strings rather than Date objects, so any
 * date handling falls to the caller.
 */
package com.talvibex.laser.service.pos.term.model;

import java.io.Serializable;

/**
 * Row of PosTermSignInf's table (the fields of PosTermSignInfDomain)
 */
public class PosTermSignInf implements Serializable {

	/**
	 * Pinned to 1L, so serialized copies stay readable after compatible edits such as adding a
	 * field; changing a field's type still breaks them.
	 */
	private static final long serialVersionUID = 1L;

	private Integer signInfId;
	private String instId;
	private String instName;
	private String mchtId;
	private String termId;
	/**
	 * signedFlag is free text; nothing here limits it to particular values.
	 */
	private String signedFlag;
	private String signTime;
	private String termidValid;
	private String batchno;
	private String termParam;
	private String downStatus;
	private String respCode;
	/**
	 * errCount is a Double, so a value read back may carry a fractional part or be null;
	 * arithmetic on it needs a null check before unboxing.
	 */
	private Double errCount;
	private String evidNum;
	private Integer dataState;
	/**
	 * Stored as a string, so ordering or comparing creation times depends on the text format the
	 * writer used.
	 */
	private String gmtCreate;
	private String gmtModified;

	public Integer getSignInfId() {
		return signInfId;
	}

	public void setSignInfId(Integer signInfId) {
		this.signInfId = signInfId;
	}

	public String getInstId() {
		return instId;
	}

	public void setInstId(String instId) {
		this.instId = instId;
	}

	public String getInstName() {
		return instName;
	}

	public void setInstName(String instName) {
		this.instName = instName;
	}

	public String getMchtId() {
		return mchtId;
	}

	public void setMchtId(String mchtId) {
		this.mchtId = mchtId;
	}

	public String getTermId() {
		return termId;
	}

	public void setTermId(String termId) {
		this.termId = termId;
	}

	public String getSignedFlag() {
		return signedFlag;
	}

	public void setSignedFlag(String signedFlag) {
		this.signedFlag = signedFlag;
	}

	public String getSignTime() {
		return signTime;
	}

	public void setSignTime(String signTime) {
		this.signTime = signTime;
	}

	public String getTermidValid() {
		return termidValid;
	}

	public void setTermidValid(String termidValid) {
		this.termidValid = termidValid;
	}

	public String getBatchno() {
		return batchno;
	}

	public void setBatchno(String batchno) {
		this.batchno = batchno;
	}

	public String getTermParam() {
		return termParam;
	}

	public void setTermParam(String termParam) {
		this.termParam = termParam;
	}

	public String getDownStatus() {
		return downStatus;
	}

	public void setDownStatus(String downStatus) {
		this.downStatus = downStatus;
	}

	public String getRespCode() {
		return respCode;
	}

	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}

	public Double getErrCount() {
		return errCount;
	}

	public void setErrCount(Double errCount) {
		this.errCount = errCount;
	}

	public String getEvidNum() {
		return evidNum;
	}

	public void setEvidNum(String evidNum) {
		this.evidNum = evidNum;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(String gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(String gmtModified) {
		this.gmtModified = gmtModified;
	}

}
