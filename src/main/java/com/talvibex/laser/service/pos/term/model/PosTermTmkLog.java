/*
 * Holds one PosTermTmkLog row as a serializable bean with a batch number, terminal and merchant
 * numbers, a state, and operator/date pairs for request, check, print and last update, plus a
 * print count. Accessors store and return values as given. Every date except gmtCreate and
 * gmtModified is a string, and nothing here checks them.
 */
package com.talvibex.laser.service.pos.term.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of PosTermTmkLog's table (the fields of PosTermTmkLogDomain)
 */
public class PosTermTmkLog implements Serializable {

	/**
	 * Pinned to 1L, so serialized copies stay readable after compatible edits such as adding a
	 * field.
	 */
	private static final long serialVersionUID = 1L;

	private Integer termTmkLogId;
	private String batchNo;
	private String termIdId;
	private String mchnNo;
	private String termBranch;
	/**
	 * state is free text; no set of allowed values is enforced here.
	 */
	private String state;
	private String reqOpr;
	private String reqDate;
	private String chkOpr;
	private String chkDate;
	private String misc;
	private String recUpdOpr;
	/**
	 * recUpdTs pairs with recUpdOpr as the last update, held as text separately from the
	 * gmtModified Date.
	 */
	private String recUpdTs;
	private String prtDate;
	private String prtOpr;
	/**
	 * prtCount is an Integer that stays null until set, so incrementing it needs a null check
	 * first. Nothing here keeps it in step with prtDate or prtOpr.
	 */
	private Integer prtCount;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getTermTmkLogId() {
		return termTmkLogId;
	}

	public void setTermTmkLogId(Integer termTmkLogId) {
		this.termTmkLogId = termTmkLogId;
	}

	public String getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	public String getTermIdId() {
		return termIdId;
	}

	public void setTermIdId(String termIdId) {
		this.termIdId = termIdId;
	}

	public String getMchnNo() {
		return mchnNo;
	}

	public void setMchnNo(String mchnNo) {
		this.mchnNo = mchnNo;
	}

	public String getTermBranch() {
		return termBranch;
	}

	public void setTermBranch(String termBranch) {
		this.termBranch = termBranch;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getReqOpr() {
		return reqOpr;
	}

	public void setReqOpr(String reqOpr) {
		this.reqOpr = reqOpr;
	}

	public String getReqDate() {
		return reqDate;
	}

	public void setReqDate(String reqDate) {
		this.reqDate = reqDate;
	}

	public String getChkOpr() {
		return chkOpr;
	}

	public void setChkOpr(String chkOpr) {
		this.chkOpr = chkOpr;
	}

	public String getChkDate() {
		return chkDate;
	}

	public void setChkDate(String chkDate) {
		this.chkDate = chkDate;
	}

	public String getMisc() {
		return misc;
	}

	public void setMisc(String misc) {
		this.misc = misc;
	}

	public String getRecUpdOpr() {
		return recUpdOpr;
	}

	public void setRecUpdOpr(String recUpdOpr) {
		this.recUpdOpr = recUpdOpr;
	}

	public String getRecUpdTs() {
		return recUpdTs;
	}

	public void setRecUpdTs(String recUpdTs) {
		this.recUpdTs = recUpdTs;
	}

	public String getPrtDate() {
		return prtDate;
	}

	public void setPrtDate(String prtDate) {
		this.prtDate = prtDate;
	}

	public String getPrtOpr() {
		return prtOpr;
	}

	public void setPrtOpr(String prtOpr) {
		this.prtOpr = prtOpr;
	}

	/**
	 * Returns null when no count was set, so unboxing it straight to int throws
	 * NullPointerException.
	 */
	public Integer getPrtCount() {
		return prtCount;
	}

	public void setPrtCount(Integer prtCount) {
		this.prtCount = prtCount;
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
