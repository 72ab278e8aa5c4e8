/*
 * Holds one terminal record as a serializable bean. Besides terminal, merchant, type and state
 * values, it keeps several operator-id and date pairs and a last-update operator and stamp, all as
 * plain strings. Only gmtCreate and gmtModified are Date objects. Accessors store and return each
 * value as given, so fields are null until set and nothing checks their format.
 */
package com.talvibex.laser.service.pos.term.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of PosTermStore's table (the fields of PosTermStoreDomain)
 */
public class PosTermStore implements Serializable {

	/**
	 * Pinned to 1L, so serialized copies stay readable after compatible edits such as adding a
	 * field; changing a field's type still breaks them.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * termManagementId is the only Integer id here; the terminal and merchant numbers beside it
	 * are text.
	 */
	private Integer termManagementId;
	private String termNo;
	private String mechNo;
	private String termType;
	private String state;
	/**
	 * The property name follows the accessors, so frameworks that bind by name see manufaturer
	 * exactly as spelled; renaming the field or its getter changes that name.
	 */
	private String manufaturer;
	private String productCd;
	private String terminalType;
	private String batchNo;
	/**
	 * Each operator id is paired with a date string: storOprId/storDate, reciOprId/reciDate,
	 * backOprId/bankDate, invalidOprId/invalidDate and signOprId/signDate. Nothing here keeps a
	 * pair filled together.
	 */
	private String storOprId;
	private String storDate;
	private String reciOprId;
	private String reciDate;
	private String backOprId;
	private String bankDate;
	private String invalidOprId;
	private String invalidDate;
	private String signOprId;
	private String signDate;
	private String misc;
	private String lastUpdOprId;
	/**
	 * lastUpdTs is text, unlike gmtModified below, and this class does not keep the two update
	 * times in step.
	 */
	private String lastUpdTs;
	private String pinPad;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getTermManagementId() {
		return termManagementId;
	}

	public void setTermManagementId(Integer termManagementId) {
		this.termManagementId = termManagementId;
	}

	public String getTermNo() {
		return termNo;
	}

	public void setTermNo(String termNo) {
		this.termNo = termNo;
	}

	public String getMechNo() {
		return mechNo;
	}

	public void setMechNo(String mechNo) {
		this.mechNo = mechNo;
	}

	public String getTermType() {
		return termType;
	}

	public void setTermType(String termType) {
		this.termType = termType;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getManufaturer() {
		return manufaturer;
	}

	public void setManufaturer(String manufaturer) {
		this.manufaturer = manufaturer;
	}

	public String getProductCd() {
		return productCd;
	}

	public void setProductCd(String productCd) {
		this.productCd = productCd;
	}

	public String getTerminalType() {
		return terminalType;
	}

	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}

	public String getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	public String getStorOprId() {
		return storOprId;
	}

	public void setStorOprId(String storOprId) {
		this.storOprId = storOprId;
	}

	public String getStorDate() {
		return storDate;
	}

	public void setStorDate(String storDate) {
		this.storDate = storDate;
	}

	public String getReciOprId() {
		return reciOprId;
	}

	public void setReciOprId(String reciOprId) {
		this.reciOprId = reciOprId;
	}

	public String getReciDate() {
		return reciDate;
	}

	public void setReciDate(String reciDate) {
		this.reciDate = reciDate;
	}

	public String getBackOprId() {
		return backOprId;
	}

	public void setBackOprId(String backOprId) {
		this.backOprId = backOprId;
	}

	public String getBankDate() {
		return bankDate;
	}

	public void setBankDate(String bankDate) {
		this.bankDate = bankDate;
	}

	public String getInvalidOprId() {
		return invalidOprId;
	}

	public void setInvalidOprId(String invalidOprId) {
		this.invalidOprId = invalidOprId;
	}

	public String getInvalidDate() {
		return invalidDate;
	}

	public void setInvalidDate(String invalidDate) {
		this.invalidDate = invalidDate;
	}

	public String getSignOprId() {
		return signOprId;
	}

	public void setSignOprId(String signOprId) {
		this.signOprId = signOprId;
	}

	public String getSignDate() {
		return signDate;
	}

	public void setSignDate(String signDate) {
		this.signDate = signDate;
	}

	public String getMisc() {
		return misc;
	}

	public void setMisc(String misc) {
		this.misc = misc;
	}

	public String getLastUpdOprId() {
		return lastUpdOprId;
	}

	public void setLastUpdOprId(String lastUpdOprId) {
		this.lastUpdOprId = lastUpdOprId;
	}

	public String getLastUpdTs() {
		return lastUpdTs;
	}

	public void setLastUpdTs(String lastUpdTs) {
		this.lastUpdTs = lastUpdTs;
	}

	public String getPinPad() {
		return pinPad;
	}

	public void setPinPad(String pinPad) {
		this.pinPad = pinPad;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date itself, not a copy, so changing it through the result changes this
	 * record too.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the caller's Date reference, so later changes the caller makes to that object show up
	 * here.
	 */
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
