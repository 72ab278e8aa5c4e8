/*
 * Holds one send API record as mutable fields with pass-through accessors; nothing here validates,
 * converts or derives any value, and unset fields read as null.
 */
package com.talvibex.laser.service.potential.model;

import java.util.Date;
import java.io.Serializable;

/** Model of a PtPotentialSendApi row (table pt_potential_send_api). */
public class PtPotentialSendApi implements Serializable {

	/**
	 * Fixed at 1 to keep Java-serialized instances readable while it stays unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer id, null before it is assigned.
	 */
	private Integer potentialsendApiId;
	private String potentialsendApiCode;
	private String potentialsendApiType;
	/**
	 * A separate field from potentialsendApiCode; the two are stored and set independently.
	 */
	private String potentialsendApiApicode;
	private String potentialsendApiName;
	/**
	 * Member code and name are independent; updating one leaves the other as it was.
	 */
	private String memberCode;
	private String memberName;
	/**
	 * dataCalltype, dataCallver and dataFlag are all plain strings, so any ordering or numeric
	 * meaning must be parsed by the caller; compared as text, "10" sorts before "9".
	 */
	private String dataCalltype;
	private String dataCallver;
	private String dataFlag;
	private String tenantCode;
	/**
	 * Held as raw text; this class never parses or checks its content.
	 */
	private String dataParam;
	private String dataCom;
	private Integer dataState;
	/**
	 * Both timestamps are mutable Date objects shared by reference with callers through the
	 * accessors.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getPotentialsendApiId() {
		return potentialsendApiId;
	}

	public void setPotentialsendApiId(Integer potentialsendApiId) {
		this.potentialsendApiId = potentialsendApiId;
	}

	public String getPotentialsendApiCode() {
		return potentialsendApiCode;
	}

	public void setPotentialsendApiCode(String potentialsendApiCode) {
		this.potentialsendApiCode = potentialsendApiCode;
	}

	public String getPotentialsendApiType() {
		return potentialsendApiType;
	}

	public void setPotentialsendApiType(String potentialsendApiType) {
		this.potentialsendApiType = potentialsendApiType;
	}

	public String getPotentialsendApiApicode() {
		return potentialsendApiApicode;
	}

	public void setPotentialsendApiApicode(String potentialsendApiApicode) {
		this.potentialsendApiApicode = potentialsendApiApicode;
	}

	public String getPotentialsendApiName() {
		return potentialsendApiName;
	}

	public void setPotentialsendApiName(String potentialsendApiName) {
		this.potentialsendApiName = potentialsendApiName;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getDataCalltype() {
		return dataCalltype;
	}

	public void setDataCalltype(String dataCalltype) {
		this.dataCalltype = dataCalltype;
	}

	public String getDataCallver() {
		return dataCallver;
	}

	public void setDataCallver(String dataCallver) {
		this.dataCallver = dataCallver;
	}

	public String getDataFlag() {
		return dataFlag;
	}

	public void setDataFlag(String dataFlag) {
		this.dataFlag = dataFlag;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getDataParam() {
		return dataParam;
	}

	public void setDataParam(String dataParam) {
		this.dataParam = dataParam;
	}

	public String getDataCom() {
		return dataCom;
	}

	public void setDataCom(String dataCom) {
		this.dataCom = dataCom;
	}

	/**
	 * Integer state, so null is possible and must be handled before unboxing.
	 */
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

	/**
	 * Returns the memo exactly as stored, possibly null.
	 */
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
