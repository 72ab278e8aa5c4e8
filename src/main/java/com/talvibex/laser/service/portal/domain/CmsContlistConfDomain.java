/*
 * Holds one contlist conf record: tenant, conf and contlist codes, the conf term, type and op as
 * strings, an Integer id and dataState, and create and modified Dates. Accessors only store and
 * return fields, with nothing derived or validated; CmsContlistConfReDomain extends it unchanged.
 */
package com.talvibex.laser.service.portal.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class CmsContlistConfDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	/**
	 * contlistConfTerm, contlistConfType and contlistConfOp are all Strings, so any codes in them
	 * are text and must be compared with equals, since == compares references.
	 */
	private String contlistConfTerm;
	private String contlistConfType;
	private String contlistConfOp;
	private String contlistCode;
	/**
	 * contlistConfId and dataState are Integer, null until set; unboxing either while null throws
	 * NullPointerException.
	 */
	private Integer contlistConfId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * contlistConfCode and contlistCode are separate strings; setting one never fills or checks
	 * the other.
	 */
	private String contlistConfCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getContlistConfTerm() {
		return contlistConfTerm;
	}

	public void setContlistConfTerm(String contlistConfTerm) {
		this.contlistConfTerm = contlistConfTerm;
	}

	public String getContlistConfType() {
		return contlistConfType;
	}

	public void setContlistConfType(String contlistConfType) {
		this.contlistConfType = contlistConfType;
	}

	public String getContlistConfOp() {
		return contlistConfOp;
	}

	public void setContlistConfOp(String contlistConfOp) {
		this.contlistConfOp = contlistConfOp;
	}

	public String getContlistCode() {
		return contlistCode;
	}

	public void setContlistCode(String contlistCode) {
		this.contlistCode = contlistCode;
	}

	public Integer getContlistConfId() {
		return contlistConfId;
	}

	public void setContlistConfId(Integer contlistConfId) {
		this.contlistConfId = contlistConfId;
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

	public String getContlistConfCode() {
		return contlistConfCode;
	}

	public void setContlistConfCode(String contlistConfCode) {
		this.contlistConfCode = contlistConfCode;
	}
}
