/*
 * Holds one record's eleven values in private fields behind plain getter and setter pairs, with no
 * validation or derived values. pid and id are independent strings: nothing checks that pid names
 * another record. Instances compare by identity, since equals and hashCode are inherited from
 * Object.
 */
package com.talvibex.laser.service.ext.skshu.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A row of table sks_source_orgunit: SksSourceOrgunitDomain's fields with the state, times and memo the service sets.
 */
public class SksSourceOrgunit implements Serializable {

	/**
	 * A fixed serialization version, so adding fields later does not make earlier streams fail to
	 * load.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String pid;
	private String objname;
	private String requestid;
	/**
	 * Null until set; unboxing it unchecked throws NullPointerException.
	 */
	private Integer rn;
	private String tenantCode;
	private String orgunitcode;
	private Integer dataState;
	/**
	 * The setter keeps the caller's Date object, so later mutation of that object also changes
	 * this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getObjname() {
		return objname;
	}

	public void setObjname(String objname) {
		this.objname = objname;
	}

	public String getRequestid() {
		return requestid;
	}

	public void setRequestid(String requestid) {
		this.requestid = requestid;
	}

	public Integer getRn() {
		return rn;
	}

	public void setRn(Integer rn) {
		this.rn = rn;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getOrgunitcode() {
		return orgunitcode;
	}

	public void setOrgunitcode(String orgunitcode) {
		this.orgunitcode = orgunitcode;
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
