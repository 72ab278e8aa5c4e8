/*
 * Carries a spec's name, group code, default text and tenant between service calls, along with
 * state, memo and timestamps. It has no specCode field, although RsSpec and RsSpecValueDomain both
 * carry one.
 */
package com.talvibex.laser.service.wdp.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/** The RsSpec fields as a service call passes them. */
public class RsSpecDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String specName;
	private String specGroupCode;
	/**
	 * specDefault is a String, not a Boolean, so whatever it means depends on the text the caller
	 * stores. Nothing here restricts that text.
	 */
	private String specDefault;
	private String tenantCode;
	/**
	 * This starts as null, and unboxing it throws NullPointerException while it is unset.
	 */
	private Integer dataState;
	private String memo;
	private Date gmtCreate;
	private Date gmtModified;

	public String getSpecName() {
		return specName;
	}

	public void setSpecName(String specName) {
		this.specName = specName;
	}

	public String getSpecGroupCode() {
		return specGroupCode;
	}

	public void setSpecGroupCode(String specGroupCode) {
		this.specGroupCode = specGroupCode;
	}

	public String getSpecDefault() {
		return specDefault;
	}

	public void setSpecDefault(String specDefault) {
		this.specDefault = specDefault;
	}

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
}
