/*
 * Carries eighteen properties of one record: two boxed integers, twelve strings and four dates.
 * Each getter returns the stored reference and each setter replaces it, with no checks, defaults
 * or rules that tie one field to another.
 */
package com.talvibex.laser.service.wa.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * WaWaiteruserItDomain: the properties its callers get and set.
 */
public class WaWaiteruserItDomain extends BaseDomain implements Serializable {

	/**
	 * The id is fixed at 1, so Java serialization treats older streams as compatible after
	 * compatible field changes. Fields missing from a stream keep their defaults.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The id is boxed, so it can be null. Callers that unbox it must check for null first.
	 */
	private Integer waiteruserId;
	private String waiteruserItCode;
	private String waiteruserCode;
	/**
	 * The sort value is a String, so any ordering on it is lexical: "10" sorts before "9".
	 */
	private String waiteruserItSort;
	private String waiteruserItType;
	private String waiteruserItValue;
	/**
	 * The start and end fields and their Startt and Endt counterparts are all plain strings.
	 * Nothing parses them or checks that a start comes before its end.
	 */
	private String waiteruserItStart;
	private String waiteruserItEnd;
	private String waiteruserItStartt;
	private String waiteruserItEndt;
	/**
	 * The four Date fields are mutable java.util.Date objects shared with callers through the
	 * accessors, so changing a returned Date changes this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private Date gmtUse;
	private Date gmtVaild;
	private String memo;
	/**
	 * The data state is a boxed Integer, so null is distinct from every state number, and unboxing
	 * null throws NullPointerException.
	 */
	private Integer dataState;
	private String appmanageIcode;
	/**
	 * The tenant code is stored as given. No accessor here checks it against any other field.
	 */
	private String tenantCode;

	public Integer getWaiteruserId() {
		return waiteruserId;
	}

	public void setWaiteruserId(Integer waiteruserId) {
		this.waiteruserId = waiteruserId;
	}

	public String getWaiteruserItCode() {
		return waiteruserItCode;
	}

	public void setWaiteruserItCode(String waiteruserItCode) {
		this.waiteruserItCode = waiteruserItCode;
	}

	public String getWaiteruserCode() {
		return waiteruserCode;
	}

	public void setWaiteruserCode(String waiteruserCode) {
		this.waiteruserCode = waiteruserCode;
	}

	public String getWaiteruserItSort() {
		return waiteruserItSort;
	}

	public void setWaiteruserItSort(String waiteruserItSort) {
		this.waiteruserItSort = waiteruserItSort;
	}

	public String getWaiteruserItType() {
		return waiteruserItType;
	}

	public void setWaiteruserItType(String waiteruserItType) {
		this.waiteruserItType = waiteruserItType;
	}

	public String getWaiteruserItValue() {
		return waiteruserItValue;
	}

	public void setWaiteruserItValue(String waiteruserItValue) {
		this.waiteruserItValue = waiteruserItValue;
	}

	public String getWaiteruserItStart() {
		return waiteruserItStart;
	}

	public void setWaiteruserItStart(String waiteruserItStart) {
		this.waiteruserItStart = waiteruserItStart;
	}

	public String getWaiteruserItEnd() {
		return waiteruserItEnd;
	}

	public void setWaiteruserItEnd(String waiteruserItEnd) {
		this.waiteruserItEnd = waiteruserItEnd;
	}

	public String getWaiteruserItStartt() {
		return waiteruserItStartt;
	}

	public void setWaiteruserItStartt(String waiteruserItStartt) {
		this.waiteruserItStartt = waiteruserItStartt;
	}

	public String getWaiteruserItEndt() {
		return waiteruserItEndt;
	}

	public void setWaiteruserItEndt(String waiteruserItEndt) {
		this.waiteruserItEndt = waiteruserItEndt;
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

	public Date getGmtUse() {
		return gmtUse;
	}

	public void setGmtUse(Date gmtUse) {
		this.gmtUse = gmtUse;
	}

	public Date getGmtVaild() {
		return gmtVaild;
	}

	public void setGmtVaild(Date gmtVaild) {
		this.gmtVaild = gmtVaild;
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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
