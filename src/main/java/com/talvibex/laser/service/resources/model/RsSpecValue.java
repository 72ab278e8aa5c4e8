/*
 * Plain data holder for one rs_spec_value row, read and written only through getters and setters
 * that store and return values as given. Besides its own id and code it carries spuCode,
 * specGroupCode, specCode and tenantCode, which are also properties of the other row classes here.
 * No setter checks its input, so null or empty values pass straight through.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_spec_value; properties are its columns.
 */
public class RsSpecValue {
	/**
	 * Integer rather than int, so an unset id is null, and unboxing it to int before it is set
	 * throws NullPointerException.
	 */
	private Integer specValueId;
	private String specValueCode;
	private String spuCode;
	private String specGroupCode;
	private String specCode;
	private String specName;
	/**
	 * specValueValue is a free string; no type or format is enforced here, whatever specValueType
	 * holds.
	 */
	private String specValueValue;
	private String specValueType;
	private String specValueFlag;
	private String specValueBillno;
	private String appmanageIcode;
	private String tenantCode;
	/**
	 * specOptionNum and specOptionNum1 are strings, not numbers, so comparing them compares text:
	 * "10" sorts before "9".
	 */
	private String specOptionNum;
	private String specOptionNum1;
	/**
	 * dataState is an Integer, so it may be null as well as any int value; this class gives no
	 * meaning to its values.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getSpecValueId() {
		return specValueId;
	}

	public void setSpecValueId(Integer specValueId) {
		this.specValueId = specValueId;
	}

	public String getSpecValueCode() {
		return specValueCode;
	}

	public void setSpecValueCode(String specValueCode) {
		this.specValueCode = specValueCode;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	public String getSpecGroupCode() {
		return specGroupCode;
	}

	public void setSpecGroupCode(String specGroupCode) {
		this.specGroupCode = specGroupCode;
	}

	public String getSpecCode() {
		return specCode;
	}

	public void setSpecCode(String specCode) {
		this.specCode = specCode;
	}

	public String getSpecName() {
		return specName;
	}

	public void setSpecName(String specName) {
		this.specName = specName;
	}

	public String getSpecValueValue() {
		return specValueValue;
	}

	public void setSpecValueValue(String specValueValue) {
		this.specValueValue = specValueValue;
	}

	public String getSpecValueType() {
		return specValueType;
	}

	public void setSpecValueType(String specValueType) {
		this.specValueType = specValueType;
	}

	public String getSpecValueFlag() {
		return specValueFlag;
	}

	public void setSpecValueFlag(String specValueFlag) {
		this.specValueFlag = specValueFlag;
	}

	public String getSpecValueBillno() {
		return specValueBillno;
	}

	public void setSpecValueBillno(String specValueBillno) {
		this.specValueBillno = specValueBillno;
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

	public String getSpecOptionNum() {
		return specOptionNum;
	}

	public void setSpecOptionNum(String specOptionNum) {
		this.specOptionNum = specOptionNum;
	}

	public String getSpecOptionNum1() {
		return specOptionNum1;
	}

	public void setSpecOptionNum1(String specOptionNum1) {
		this.specOptionNum1 = specOptionNum1;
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

	/**
	 * Stores the caller's Date reference, not a copy, and getGmtCreate returns that same object;
	 * the same applies to gmtModified.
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
