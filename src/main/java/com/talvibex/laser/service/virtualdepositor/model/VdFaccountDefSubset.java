/*
 * A Serializable bean for one subset record under a definition, with plain getters and setters and
 * no logic. Its link to a definition is the faccountDefCode String alone. Each field starts null
 * and is stored as given.
 */
package com.talvibex.laser.service.virtualdepositor.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class VdFaccountDefSubset implements Serializable {

	/**
	 * Must stay 1L for instances serialized earlier to deserialize. A different value causes
	 * InvalidClassException on read.
	 */
	private static final long serialVersionUID = 1L;

	private String currencyCode;
	private Integer dataState;
	/**
	 * The bean holds faccountDefCode as a String, not a VdFaccountDef reference. Matching a subset
	 * to its definition is done by comparing this value, and nothing here checks that such a
	 * definition exists.
	 */
	private String faccountDefCode;
	private String faccountDefSubsetCode;
	private Integer faccountDefSubsetId;
	/**
	 * faccountDirection, faccountTitileCode, currencyCode and fundType are free Strings stored
	 * without checks. They are not copied from the linked definition.
	 */
	private String faccountDirection;
	private String faccountTitileCode;
	private String fundType;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getFaccountDefCode() {
		return faccountDefCode;
	}

	public void setFaccountDefCode(String faccountDefCode) {
		this.faccountDefCode = faccountDefCode;
	}

	public String getFaccountDefSubsetCode() {
		return faccountDefSubsetCode;
	}

	public void setFaccountDefSubsetCode(String faccountDefSubsetCode) {
		this.faccountDefSubsetCode = faccountDefSubsetCode;
	}

	public Integer getFaccountDefSubsetId() {
		return faccountDefSubsetId;
	}

	public void setFaccountDefSubsetId(Integer faccountDefSubsetId) {
		this.faccountDefSubsetId = faccountDefSubsetId;
	}

	public String getFaccountDirection() {
		return faccountDirection;
	}

	public void setFaccountDirection(String faccountDirection) {
		this.faccountDirection = faccountDirection;
	}

	public String getFaccountTitileCode() {
		return faccountTitileCode;
	}

	public void setFaccountTitileCode(String faccountTitileCode) {
		this.faccountTitileCode = faccountTitileCode;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
