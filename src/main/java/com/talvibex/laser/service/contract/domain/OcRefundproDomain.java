/*
 * Carries one key/value property together with its own id, bill code, tenant code, state and two
 * Date stamps. Getters return fields as stored and setters overwrite them with no checks, so all
 * properties start null; OcRefundproReDomain extends it without adding members.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcRefundproDomain extends BaseDomain {
	private String contractproBillcode;
	/**
	 * An Integer wrapper, so an unset id reads back as null rather than 0.
	 */
	private Integer contractproId;
	private Integer dataState;
	/**
	 * The Date is stored by reference, so later changes to the caller's object show through
	 * getGmtCreate.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public String getContractproBillcode() {
		return contractproBillcode;
	}

	public void setContractproBillcode(String contractproBillcode) {
		this.contractproBillcode = contractproBillcode;
	}

	public Integer getContractproId() {
		return contractproId;
	}

	public void setContractproId(Integer contractproId) {
		this.contractproId = contractproId;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/** the property's key ("address" ...) */
	private String contractproKey;

	public String getContractproKey() {
		return contractproKey;
	}

	public void setContractproKey(String contractproKey) {
		this.contractproKey = contractproKey;
	}

	/** its value */
	private String contractproValue;

	public String getContractproValue() {
		return contractproValue;
	}

	/**
	 * Stores the value as given, with no length or null check; it is matched to contractproKey
	 * only by sitting in the same bean.
	 */
	public void setContractproValue(String contractproValue) {
		this.contractproValue = contractproValue;
	}
}
