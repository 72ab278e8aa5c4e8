/*
 * Plain mutable record of eight fields with getters and setters, not Serializable and extending
 * nothing. Nothing here validates or defaults any field, so all start null.
 */
package com.talvibex.laser.service.producestaticfile.model;

import java.util.Date;

public class PfsHtmldata {

	private String htmldataCode;
	private String htmldataType;
	/**
	 * htmldataType and htmldataRepolicy are free-form strings. This class enforces no allowed
	 * values.
	 */
	private String htmldataRepolicy;
	/**
	 * Boxed Integer, null when unset. Compare it with equals, not ==.
	 */
	private Integer dataState;
	/**
	 * Both timestamps are shared by reference through their accessors, not copied.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	/**
	 * Boxed Integer that stays null until set, so unboxing it unchecked throws
	 * NullPointerException.
	 */
	private Integer htmldataId;

	public String getHtmldataCode() {
		return htmldataCode;
	}

	public void setHtmldataCode(String htmldataCode) {
		this.htmldataCode = htmldataCode;
	}

	public String getHtmldataType() {
		return htmldataType;
	}

	public void setHtmldataType(String htmldataType) {
		this.htmldataType = htmldataType;
	}

	public String getHtmldataRepolicy() {
		return htmldataRepolicy;
	}

	public void setHtmldataRepolicy(String htmldataRepolicy) {
		this.htmldataRepolicy = htmldataRepolicy;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getHtmldataId() {
		return htmldataId;
	}

	public void setHtmldataId(Integer htmldataId) {
		this.htmldataId = htmldataId;
	}
}
