/*
 * Holds one record's eighteen values in private fields, each with a getter and setter and nothing
 * computed between them. It has the same fields as SksSourceProd, with prodsmallcode in place of
 * prodcode and memo placed after it. createdate stays plain text, separate from the Date fields,
 * and equality falls back to object identity because equals and hashCode are not overridden.
 */
package com.talvibex.laser.service.ext.skshu.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A row of table sks_source_prodsmall: SksSourceProdsmallDomain's fields with the state, times and memo the service sets.
 */
public class SksSourceProdsmall implements Serializable {

	/**
	 * An explicit serialization version, so field changes do not by themselves break reading
	 * earlier streams.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String throwtype;
	private String province;
	private String sellflag;
	private String deptid;
	private String custid;
	/**
	 * Text with no format check; any string, empty or null, is kept as given.
	 */
	private String createdate;
	private String requestid;
	private String prodid;
	/**
	 * Independent of the Integer dataState below; neither is computed from the other.
	 */
	private String state;
	/**
	 * Null until set, so unboxing it to an int without a check throws NullPointerException.
	 */
	private Integer rn;
	private String applydept;
	private String tenantCode;
	private String prodsmallcode;
	private String memo;
	private Integer dataState;
	/**
	 * The setter stores the caller's Date object and the getter returns it unchanged, so both
	 * sides share one mutable value.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getThrowtype() {
		return throwtype;
	}

	public void setThrowtype(String throwtype) {
		this.throwtype = throwtype;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getSellflag() {
		return sellflag;
	}

	public void setSellflag(String sellflag) {
		this.sellflag = sellflag;
	}

	public String getDeptid() {
		return deptid;
	}

	public void setDeptid(String deptid) {
		this.deptid = deptid;
	}

	public String getCustid() {
		return custid;
	}

	public void setCustid(String custid) {
		this.custid = custid;
	}

	public String getCreatedate() {
		return createdate;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}

	public String getRequestid() {
		return requestid;
	}

	public void setRequestid(String requestid) {
		this.requestid = requestid;
	}

	public String getProdid() {
		return prodid;
	}

	public void setProdid(String prodid) {
		this.prodid = prodid;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public Integer getRn() {
		return rn;
	}

	public void setRn(Integer rn) {
		this.rn = rn;
	}

	public String getApplydept() {
		return applydept;
	}

	public void setApplydept(String applydept) {
		this.applydept = applydept;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getProdsmallcode() {
		return prodsmallcode;
	}

	public void setProdsmallcode(String prodsmallcode) {
		this.prodsmallcode = prodsmallcode;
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
