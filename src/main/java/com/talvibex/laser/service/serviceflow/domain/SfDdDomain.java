/*
 * Carries the nine properties of one dictionary entry as a request object. The fields match SfDd
 * by name and type, so a copy by property name fills every field in either direction; the class
 * adds only the BaseDomain base type.
 */
package com.talvibex.laser.service.serviceflow.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * 数据字典 (input of sf.serviceflow.saveDd / updateDd; the properties of SfDd).
 */
public class SfDdDomain extends BaseDomain implements Serializable {

	/**
	 * A fixed version ID, so serialized instances stay readable after compatible changes to the
	 * class.
	 */
	private static final long serialVersionUID = 1L;

	private Integer ddId;
	private String ddTable;
	private String ddColumn;
	private String ddCode;
	private String ddValue;
	private String memo;
	/**
	 * Boxed, so a request that leaves the state out carries null rather than 0.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private String tenantCode;

	public Integer getDdId() {
		return ddId;
	}

	public void setDdId(Integer ddId) {
		this.ddId = ddId;
	}

	public String getDdTable() {
		return ddTable;
	}

	public void setDdTable(String ddTable) {
		this.ddTable = ddTable;
	}

	public String getDdColumn() {
		return ddColumn;
	}

	public void setDdColumn(String ddColumn) {
		this.ddColumn = ddColumn;
	}

	public String getDdCode() {
		return ddCode;
	}

	public void setDdCode(String ddCode) {
		this.ddCode = ddCode;
	}

	public String getDdValue() {
		return ddValue;
	}

	public void setDdValue(String ddValue) {
		this.ddValue = ddValue;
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

	/**
	 * Hands out the stored Date itself, so a caller that changes it changes this object too.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
