/*
 * Describes one condition attached to a resource-sending API. It holds its own id and code,
 * tenant, data state, times and memo, then the ressendApiCode of the API it belongs to, plus a
 * type, a term and an op string. The ressendApiCode here has the same name and type as the field
 * in RsRessendApiDomain. No member computes or checks anything, and each getter returns the field
 * as last set, or null if it was never set.
 */
package com.talvibex.laser.service.resources.domain;

import java.util.Date;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 资源发送API条件, as callers pass it.
 */
public class RsRessendApiconfDomain extends BaseDomain implements Serializable {

	/**
	 * The id is fixed at 1, so an older serialized bean still reads back after a field is added,
	 * with that field null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer ressendApiconfId;

	private String ressendApiconfCode;

	private String tenantCode;

	private Integer dataState;

	private Date gmtCreate;

	/**
	 * gmtCreate and gmtModified are set independently, and nothing here keeps gmtModified at or
	 * after gmtCreate. Both setters keep the caller's Date object rather than a copy.
	 */
	private Date gmtModified;

	private String memo;

	/**
	 * Holds the code exactly as given; nothing here checks that an RsRessendApiDomain with this
	 * code exists.
	 */
	private String ressendApiCode;

	private String ressendApiconfType;

	private String ressendApiconfTerm;

	/**
	 * Type, term and op are all free Strings, and any value, including null or empty, is stored
	 * unchanged.
	 */
	private String ressendApiconfOp;

	public Integer getRessendApiconfId() {
		return ressendApiconfId;
	}

	public void setRessendApiconfId(Integer ressendApiconfId) {
		this.ressendApiconfId = ressendApiconfId;
	}

	public String getRessendApiconfCode() {
		return ressendApiconfCode;
	}

	public void setRessendApiconfCode(String ressendApiconfCode) {
		this.ressendApiconfCode = ressendApiconfCode;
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

	public String getRessendApiCode() {
		return ressendApiCode;
	}

	public void setRessendApiCode(String ressendApiCode) {
		this.ressendApiCode = ressendApiCode;
	}

	public String getRessendApiconfType() {
		return ressendApiconfType;
	}

	public void setRessendApiconfType(String ressendApiconfType) {
		this.ressendApiconfType = ressendApiconfType;
	}

	public String getRessendApiconfTerm() {
		return ressendApiconfTerm;
	}

	public void setRessendApiconfTerm(String ressendApiconfTerm) {
		this.ressendApiconfTerm = ressendApiconfTerm;
	}

	public String getRessendApiconfOp() {
		return ressendApiconfOp;
	}

	public void setRessendApiconfOp(String ressendApiconfOp) {
		this.ressendApiconfOp = ressendApiconfOp;
	}
}
