/*
 * Holds one process entry as a mutable, serializable bean: a process code, the list code and batch
 * it refers to, a type number with free text content, the recording user, a data state and times.
 * Each field has one plain get/set pair with no checks, so entries are built and read entirely by
 * callers.
 */
package com.talvibex.laser.service.cd.model;

import java.io.Serializable;
import java.util.Date;

/**
 * One step of the virtual card process (a business on a virtual card or batch).
 */
public class CdCardvirProcess implements Serializable {

	/**
	 * Fixed at 1 so added fields do not break reading earlier serialized entries.
	 */
	private static final long serialVersionUID = 1L;

	private Integer cardvirProcessId;
	private String cardvirProcessCode;
	/**
	 * cardpvirListCode and cardpBatch share names and String type with fields of CdCardvirList;
	 * nothing here checks that a matching list record exists.
	 */
	private String cardpvirListCode;
	private String cardpBatch;
	/**
	 * busniessType is a boxed Integer with no allowed values listed here, and busniessContent is
	 * free text; both are stored exactly as given, null included.
	 */
	private Integer busniessType;
	private String busniessContent;
	private String userCode;
	private String userName;
	private String memo;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String appmanageIcode;
	private String tenantCode;

	public Integer getCardvirProcessId() {
		return cardvirProcessId;
	}

	public void setCardvirProcessId(Integer cardvirProcessId) {
		this.cardvirProcessId = cardvirProcessId;
	}

	public String getCardvirProcessCode() {
		return cardvirProcessCode;
	}

	public void setCardvirProcessCode(String cardvirProcessCode) {
		this.cardvirProcessCode = cardvirProcessCode;
	}

	public String getCardpvirListCode() {
		return cardpvirListCode;
	}

	public void setCardpvirListCode(String cardpvirListCode) {
		this.cardpvirListCode = cardpvirListCode;
	}

	public String getCardpBatch() {
		return cardpBatch;
	}

	public void setCardpBatch(String cardpBatch) {
		this.cardpBatch = cardpBatch;
	}

	public Integer getBusniessType() {
		return busniessType;
	}

	public void setBusniessType(Integer busniessType) {
		this.busniessType = busniessType;
	}

	public String getBusniessContent() {
		return busniessContent;
	}

	public void setBusniessContent(String busniessContent) {
		this.busniessContent = busniessContent;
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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * Accepts null. With no equals or hashCode override, two entries holding the same values are
	 * still unequal and count separately in hash-based collections.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
