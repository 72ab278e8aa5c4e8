/*
 * Carries one spec value between service calls: a group code, spec code and spec name, the value
 * text with its type and flag, the tenant, and state, memo and timestamps. It shares specGroupCode
 * and specName with RsSpecDomain but not specCode, which RsSpecDomain lacks. Matching a value to
 * an RsSpecDomain can therefore only go through those two shared fields.
 */
package com.talvibex.laser.service.wdp.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/** The RsSpecValue fields as a service call passes them. */
public class RsSpecValueDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String specGroupCode;
	private String specCode;
	private String specName;
	private String tenantCode;
	/**
	 * The value, type and flag are all Strings. Nothing here checks the value against the type or
	 * limits the flag to any particular text.
	 */
	private String specValueValue;
	private String specValueType;
	private String specValueFlag;
	/**
	 * This boxed Integer starts as null, and unboxing it throws NullPointerException while it is
	 * unset.
	 */
	private Integer dataState;
	private String memo;
	private Date gmtCreate;
	private Date gmtModified;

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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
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

	/**
	 * The caller's Date object is kept, not copied, so changing it later also changes this value's
	 * create time.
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
