/*
 * Holds one file entry's properties as plain fields behind getters and setters, with no logic,
 * validation or defaults. CtCustclueDomain keeps a List of this type and both classes have a
 * custclueCode property, but this class holds no reference back. Every value is null until set. It
 * extends BaseDomain and is Serializable, which lets it sit inside CtCustclueDomain's serialized
 * list.
 */
package com.talvibex.laser.service.customer.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * Bean of the customer service; the properties its callers get and set.
 */
public class CtCustcluefileDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed at 1L. Changing it makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Boxed id; null when unset, and unboxing it then throws NullPointerException.
	 */
	private Integer custcluefileId;
	private String custcluefileCode;
	/**
	 * Only a string copy of the code. Nothing keeps it equal to the custclueCode of the
	 * CtCustclueDomain whose list holds this entry.
	 */
	private String custclueCode;
	private String custcluefileType;
	private String custcluefileName;
	private String custcluefileInfo;
	/**
	 * custcluefileUrl, custcluefileUrl2 and custcluefileUrl1 are unchecked strings. No format is
	 * validated and none is derived from another.
	 */
	private String custcluefileUrl;
	private String custcluefileUrl2;
	private String custcluefileUrl1;
	/**
	 * The three opcode fields are independent strings with separate accessors.
	 */
	private String custcluefileOpcode;
	private String custcluefileOpcode1;
	private String custcluefileOpcode2;
	private String memo;
	/**
	 * Mutable Dates; getters return the stored instance, and setters keep the caller's reference.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Boxed Integer state, null until set.
	 */
	private Integer dataState;
	private String appmanageIcode;
	private String tenantCode;

	public Integer getCustcluefileId() {
		return custcluefileId;
	}

	/**
	 * Accepts any value, null included, and overwrites the previous one.
	 */
	public void setCustcluefileId(Integer custcluefileId) {
		this.custcluefileId = custcluefileId;
	}

	public String getCustcluefileCode() {
		return custcluefileCode;
	}

	public void setCustcluefileCode(String custcluefileCode) {
		this.custcluefileCode = custcluefileCode;
	}

	public String getCustclueCode() {
		return custclueCode;
	}

	public void setCustclueCode(String custclueCode) {
		this.custclueCode = custclueCode;
	}

	public String getCustcluefileType() {
		return custcluefileType;
	}

	public void setCustcluefileType(String custcluefileType) {
		this.custcluefileType = custcluefileType;
	}

	public String getCustcluefileName() {
		return custcluefileName;
	}

	public void setCustcluefileName(String custcluefileName) {
		this.custcluefileName = custcluefileName;
	}

	public String getCustcluefileInfo() {
		return custcluefileInfo;
	}

	public void setCustcluefileInfo(String custcluefileInfo) {
		this.custcluefileInfo = custcluefileInfo;
	}

	public String getCustcluefileUrl() {
		return custcluefileUrl;
	}

	public void setCustcluefileUrl(String custcluefileUrl) {
		this.custcluefileUrl = custcluefileUrl;
	}

	public String getCustcluefileUrl2() {
		return custcluefileUrl2;
	}

	public void setCustcluefileUrl2(String custcluefileUrl2) {
		this.custcluefileUrl2 = custcluefileUrl2;
	}

	public String getCustcluefileUrl1() {
		return custcluefileUrl1;
	}

	public void setCustcluefileUrl1(String custcluefileUrl1) {
		this.custcluefileUrl1 = custcluefileUrl1;
	}

	public String getCustcluefileOpcode() {
		return custcluefileOpcode;
	}

	public void setCustcluefileOpcode(String custcluefileOpcode) {
		this.custcluefileOpcode = custcluefileOpcode;
	}

	public String getCustcluefileOpcode1() {
		return custcluefileOpcode1;
	}

	public void setCustcluefileOpcode1(String custcluefileOpcode1) {
		this.custcluefileOpcode1 = custcluefileOpcode1;
	}

	public String getCustcluefileOpcode2() {
		return custcluefileOpcode2;
	}

	public void setCustcluefileOpcode2(String custcluefileOpcode2) {
		this.custcluefileOpcode2 = custcluefileOpcode2;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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
