/*
 * Moves one WhDgnumList row between service calls as a mutable bean extending BaseDomain. It holds
 * an integer type, a term and value string pair, an empty flag, its own code and Integer id, a
 * dgnumCode of the same name and type as in WhDgnumDomain, a tenant code, state, memo and
 * timestamps. The accessors apply no checks. WhDgnumListReDomain extends it without adding fields.
 */
package com.talvibex.laser.service.warehouse.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/** The WhDgnumList fields as a service call passes them. */
public class WhDgnumListDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer dgnumListType;
	private String dgnumListTerm;
	private String dgnumListValue;
	/**
	 * Boxed Boolean, so it has three states: true, false, and null when unset. A condition such as
	 * if (getEmpty()) throws a NullPointerException on null. Its getter is named getEmpty rather
	 * than isEmpty.
	 */
	private Boolean empty;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String dgnumListCode;
	private String tenantCode;
	/**
	 * Stored as given; nothing here checks it against any WhDgnumDomain code.
	 */
	private String dgnumCode;
	private Integer dgnumListId;
	private String memo;

	public Integer getDgnumListType() {
		return dgnumListType;
	}

	public void setDgnumListType(Integer dgnumListType) {
		this.dgnumListType = dgnumListType;
	}

	public String getDgnumListTerm() {
		return dgnumListTerm;
	}

	public void setDgnumListTerm(String dgnumListTerm) {
		this.dgnumListTerm = dgnumListTerm;
	}

	public String getDgnumListValue() {
		return dgnumListValue;
	}

	public void setDgnumListValue(String dgnumListValue) {
		this.dgnumListValue = dgnumListValue;
	}

	public Boolean getEmpty() {
		return empty;
	}

	public void setEmpty(Boolean empty) {
		this.empty = empty;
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

	public String getDgnumListCode() {
		return dgnumListCode;
	}

	public void setDgnumListCode(String dgnumListCode) {
		this.dgnumListCode = dgnumListCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getDgnumCode() {
		return dgnumCode;
	}

	public void setDgnumCode(String dgnumCode) {
		this.dgnumCode = dgnumCode;
	}

	public Integer getDgnumListId() {
		return dgnumListId;
	}

	public void setDgnumListId(Integer dgnumListId) {
		this.dgnumListId = dgnumListId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
