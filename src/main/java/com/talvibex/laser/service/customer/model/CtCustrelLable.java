/*
 * Mutable bean for one CtCustrelLable record: tenant, data state, two audit dates, a code with a
 * parent code, a name, a property name and value pair, a type, tmpExtend2 and an integer id. Each
 * field is reached only through its own getter and setter pair, and no method reads or changes
 * more than one field.
 */
package com.talvibex.laser.service.customer.model;

import java.util.Date;

/**
 * Row of the customer service; the properties its callers get and set.
 */
public class CtCustrelLable {
	/**
	 * Every field starts null, including the Integer ones. A caller reading dataState,
	 * custrelLableType or custrelLableId before they are set gets null rather than 0, and unboxing
	 * that value throws a NullPointerException.
	 */
	private String tenantCode;
	private Integer dataState;
	/**
	 * The date accessors hand out and keep the very Date instance given, because Date is mutable
	 * and only the reference is stored. Changing that Date later also changes this bean's value.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String custrelLableCode;
	/**
	 * Nothing in this class ties custrelLableCodeParent to custrelLableCode, so no check, default
	 * or link between them is made here.
	 */
	private String custrelLableCodeParent;
	private String custrelLableName;
	/**
	 * The property name and value are two independent strings, so setting one never sets or clears
	 * the other.
	 */
	private String custrelLablePropertyName;
	private String custrelLablePropertyValue;
	private Integer custrelLableType;
	private String tmpExtend2;
	private Integer custrelLableId;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getCustrelLableCode() {
		return custrelLableCode;
	}

	public void setCustrelLableCode(String custrelLableCode) {
		this.custrelLableCode = custrelLableCode;
	}

	public String getCustrelLableCodeParent() {
		return custrelLableCodeParent;
	}

	public void setCustrelLableCodeParent(String custrelLableCodeParent) {
		this.custrelLableCodeParent = custrelLableCodeParent;
	}

	public String getCustrelLableName() {
		return custrelLableName;
	}

	public void setCustrelLableName(String custrelLableName) {
		this.custrelLableName = custrelLableName;
	}

	public String getCustrelLablePropertyName() {
		return custrelLablePropertyName;
	}

	public void setCustrelLablePropertyName(String custrelLablePropertyName) {
		this.custrelLablePropertyName = custrelLablePropertyName;
	}

	public String getCustrelLablePropertyValue() {
		return custrelLablePropertyValue;
	}

	public void setCustrelLablePropertyValue(String custrelLablePropertyValue) {
		this.custrelLablePropertyValue = custrelLablePropertyValue;
	}

	public Integer getCustrelLableType() {
		return custrelLableType;
	}

	public void setCustrelLableType(Integer custrelLableType) {
		this.custrelLableType = custrelLableType;
	}

	public String getTmpExtend2() {
		return tmpExtend2;
	}

	public void setTmpExtend2(String tmpExtend2) {
		this.tmpExtend2 = tmpExtend2;
	}

	public Integer getCustrelLableId() {
		return custrelLableId;
	}

	public void setCustrelLableId(Integer custrelLableId) {
		this.custrelLableId = custrelLableId;
	}

}
