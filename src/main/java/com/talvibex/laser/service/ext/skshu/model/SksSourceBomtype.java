/*
 * Carries one record's eighteen values as private fields, exposed through matching getter and
 * setter pairs, with nothing computed, checked or defaulted in between. Serializable lets the
 * object travel over Java object streams. Because equals and hashCode are not overridden, two
 * instances with the same id still count as different keys in a HashMap or HashSet.
 */
package com.talvibex.laser.service.ext.skshu.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A row of table sks_source_bomtype: SksSourceBomtypeDomain's fields with the state, times and memo the service sets.
 */
public class SksSourceBomtype implements Serializable {

	/**
	 * An explicit constant keeps the serialized identity steady. Without it the JVM derives one
	 * from the class shape, and adding a field would make old streams fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String requestid;
	private String typecode;
	private String typename;
	private String typeleve;
	private String prodlevel;
	private String prodbrand;
	private String prodkind;
	private String uptype;
	private String showname;
	private String orgunit;
	/**
	 * An Integer, not an int, so it reads as null when never set; any caller that unboxes it must
	 * check for null first.
	 */
	private Integer rn;
	private String tenantCode;
	private String bomtypecode;
	private Integer dataState;
	/**
	 * The setter stores the caller's Date object itself and the getter returns that same object,
	 * so a later setTime on either side also changes this record.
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

	public String getRequestid() {
		return requestid;
	}

	public void setRequestid(String requestid) {
		this.requestid = requestid;
	}

	public String getTypecode() {
		return typecode;
	}

	public void setTypecode(String typecode) {
		this.typecode = typecode;
	}

	public String getTypename() {
		return typename;
	}

	public void setTypename(String typename) {
		this.typename = typename;
	}

	public String getTypeleve() {
		return typeleve;
	}

	public void setTypeleve(String typeleve) {
		this.typeleve = typeleve;
	}

	public String getProdlevel() {
		return prodlevel;
	}

	public void setProdlevel(String prodlevel) {
		this.prodlevel = prodlevel;
	}

	public String getProdbrand() {
		return prodbrand;
	}

	public void setProdbrand(String prodbrand) {
		this.prodbrand = prodbrand;
	}

	public String getProdkind() {
		return prodkind;
	}

	public void setProdkind(String prodkind) {
		this.prodkind = prodkind;
	}

	public String getUptype() {
		return uptype;
	}

	public void setUptype(String uptype) {
		this.uptype = uptype;
	}

	public String getShowname() {
		return showname;
	}

	public void setShowname(String showname) {
		this.showname = showname;
	}

	public String getOrgunit() {
		return orgunit;
	}

	public void setOrgunit(String orgunit) {
		this.orgunit = orgunit;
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

	public String getBomtypecode() {
		return bomtypecode;
	}

	public void setBomtypecode(String bomtypecode) {
		this.bomtypecode = bomtypecode;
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
