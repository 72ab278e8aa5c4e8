/*
 * Holds one service definition as mutable properties. Each getter returns its field as stored and
 * each setter replaces it, with no parsing or checks. The class is Serializable with a fixed
 * serialVersionUID, and because equals and hashCode are not overridden, instances compare by
 * identity.
 */
package com.talvibex.laser.service.sendgoods.model;

import java.io.Serializable;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgCflowPservice implements Serializable {

	/**
	 * Kept at 1 so that serialized instances stay readable as long as the set of fields stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String cflowPserviceItemCn;
	/**
	 * The call type, call address, parameter and flag fields are opaque Strings; the bean neither
	 * parses nor validates them, so a malformed value is stored unchanged.
	 */
	private String dataCalltype;
	private String dataCallurl;
	private String dataCom;
	private String dataFlag;
	private String dataParam;
	private String cflowPserviceCode;
	/**
	 * Integer, so it is null until set, and unboxing a null id throws NullPointerException.
	 */
	private Integer cflowPserviceId;
	/**
	 * There is no default state, so a new instance returns null here, not 0.
	 */
	private Integer dataState;
	/**
	 * Date objects are returned as stored, so a caller that changes one changes this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private String memo;

	public String getCflowPserviceItemCn() {
		return cflowPserviceItemCn;
	}

	public void setCflowPserviceItemCn(String cflowPserviceItemCn) {
		this.cflowPserviceItemCn = cflowPserviceItemCn;
	}

	public String getDataCalltype() {
		return dataCalltype;
	}

	public void setDataCalltype(String dataCalltype) {
		this.dataCalltype = dataCalltype;
	}

	public String getDataCallurl() {
		return dataCallurl;
	}

	public void setDataCallurl(String dataCallurl) {
		this.dataCallurl = dataCallurl;
	}

	public String getDataCom() {
		return dataCom;
	}

	public void setDataCom(String dataCom) {
		this.dataCom = dataCom;
	}

	public String getDataFlag() {
		return dataFlag;
	}

	public void setDataFlag(String dataFlag) {
		this.dataFlag = dataFlag;
	}

	public String getDataParam() {
		return dataParam;
	}

	public void setDataParam(String dataParam) {
		this.dataParam = dataParam;
	}

	public String getCflowPserviceCode() {
		return cflowPserviceCode;
	}

	public void setCflowPserviceCode(String cflowPserviceCode) {
		this.cflowPserviceCode = cflowPserviceCode;
	}

	public Integer getCflowPserviceId() {
		return cflowPserviceId;
	}

	public void setCflowPserviceId(Integer cflowPserviceId) {
		this.cflowPserviceId = cflowPserviceId;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
