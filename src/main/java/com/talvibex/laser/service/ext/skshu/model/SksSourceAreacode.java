/*
 * Holds one record's values in private fields, each read and written only through its own getter
 * and setter pair, with no validation, defaults or logic between them. Because it implements
 * Serializable, the whole object, including its Date fields, can be written to and read back from
 * a Java object stream.
 */
package com.talvibex.laser.service.ext.skshu.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A row of table sks_source_areacode: SksSourceAreacodeDomain's fields with the state, times and memo the service sets.
 */
public class SksSourceAreacode implements Serializable {

	/**
	 * Fixed at 1 so Java serialization accepts streams written before or after a field change.
	 * Fields missing from an older stream come back null.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String objname;
	private String pid;
	private String requestid;
	private String tenantCode;
	private String areacode;
	/**
	 * Stays null until set, so unboxing it to an int before a setDataState call throws
	 * NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getObjname() {
		return objname;
	}

	public void setObjname(String objname) {
		this.objname = objname;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getRequestid() {
		return requestid;
	}

	public void setRequestid(String requestid) {
		this.requestid = requestid;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getAreacode() {
		return areacode;
	}

	public void setAreacode(String areacode) {
		this.areacode = areacode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
