/*
 * Holds one entry's properties with the same field set as CtCustcluefileDomain under a custcluepro
 * prefix: type, name, info, three URLs, three opcodes, dates, state and codes. Each field is
 * plain, with a getter and setter and no logic. CtCustclueDomain keeps a List of this type, and
 * this class holds only a custclueCode string in the other direction. Values are null until set.
 * It extends BaseDomain and is Serializable.
 */
package com.talvibex.laser.service.customer.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * Bean of the customer service; the properties its callers get and set.
 */
public class CtCustclueproDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed at 1L. Changing it makes previously serialized instances fail to load.
	 */
	private static final long serialVersionUID = 1L;
	private String custclueproType;
	private String custclueproName;
	/**
	 * Boxed id; null when unset, and unboxing it then throws NullPointerException.
	 */
	private Integer custclueproId;
	private String custclueproCode;
	/**
	 * Not kept in step with any parent object; it is whatever string the caller sets.
	 */
	private String custclueCode;
	private String custclueproInfo;
	/**
	 * The three URL strings are unchecked and independent; setting one leaves the others
	 * unchanged.
	 */
	private String custclueproUrl;
	private String custclueproUrl2;
	private String custclueproUrl1;
	/**
	 * The three opcode fields are separate strings with their own accessors.
	 */
	private String custclueproOpcode;
	private String custclueproOpcode1;
	private String custclueproOpcode2;
	/**
	 * Mutable Dates shared by reference through both getters and setters.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Boxed Integer state; no allowed values are enforced here.
	 */
	private Integer dataState;
	/**
	 * Stored as given, with no default and no check against the owning CtCustclueDomain's
	 * appmanageIcode.
	 */
	private String appmanageIcode;
	private String tenantCode;

	public String getCustclueproType() {
		return custclueproType;
	}

	public void setCustclueproType(String custclueproType) {
		this.custclueproType = custclueproType;
	}

	public String getCustclueproName() {
		return custclueproName;
	}

	public void setCustclueproName(String custclueproName) {
		this.custclueproName = custclueproName;
	}

	public Integer getCustclueproId() {
		return custclueproId;
	}

	public void setCustclueproId(Integer custclueproId) {
		this.custclueproId = custclueproId;
	}

	public String getCustclueproCode() {
		return custclueproCode;
	}

	public void setCustclueproCode(String custclueproCode) {
		this.custclueproCode = custclueproCode;
	}

	public String getCustclueCode() {
		return custclueCode;
	}

	public void setCustclueCode(String custclueCode) {
		this.custclueCode = custclueCode;
	}

	public String getCustclueproInfo() {
		return custclueproInfo;
	}

	public void setCustclueproInfo(String custclueproInfo) {
		this.custclueproInfo = custclueproInfo;
	}

	public String getCustclueproUrl() {
		return custclueproUrl;
	}

	public void setCustclueproUrl(String custclueproUrl) {
		this.custclueproUrl = custclueproUrl;
	}

	public String getCustclueproUrl2() {
		return custclueproUrl2;
	}

	public void setCustclueproUrl2(String custclueproUrl2) {
		this.custclueproUrl2 = custclueproUrl2;
	}

	public String getCustclueproUrl1() {
		return custclueproUrl1;
	}

	public void setCustclueproUrl1(String custclueproUrl1) {
		this.custclueproUrl1 = custclueproUrl1;
	}

	public String getCustclueproOpcode() {
		return custclueproOpcode;
	}

	public void setCustclueproOpcode(String custclueproOpcode) {
		this.custclueproOpcode = custclueproOpcode;
	}

	public String getCustclueproOpcode1() {
		return custclueproOpcode1;
	}

	public void setCustclueproOpcode1(String custclueproOpcode1) {
		this.custclueproOpcode1 = custclueproOpcode1;
	}

	public String getCustclueproOpcode2() {
		return custclueproOpcode2;
	}

	public void setCustclueproOpcode2(String custclueproOpcode2) {
		this.custclueproOpcode2 = custclueproOpcode2;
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
