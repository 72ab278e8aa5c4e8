/*
 * Holds one public-pool record as a mutable, serializable JavaBean. It has a no-argument
 * constructor, a three-argument constructor for name, type and tenant, and a getter and setter per
 * field that pass values through unchanged. A publicPoolCount property, declared after the
 * dataState accessors, is stored like the rest and never computed here.
 */
package com.talvibex.laser.service.estate.model;

import com.talvibex.laser.service.estate.domain.EstPublicPoolDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * EstPublicPool: row of the estate service's table (properties of EstPublicPoolDomain plus the row's own dates, memo and state).
 */
public class EstPublicPool implements Serializable {

	/**
	 * Fixed at 1L, so Java serialization accepts older streams. Fields missing from them read back
	 * as null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Leaves every field null. Declaring the three-argument constructor stops Java from supplying
	 * a default one, so this constructor keeps new EstPublicPool() working.
	 */
	public EstPublicPool() {
	}

	/**
	 * Sets only the name, type and tenant. Id, code, dates, memo, dataState and publicPoolCount
	 * stay null. The fields declared below have no initializers, so their position after the
	 * constructor cannot overwrite these assignments.
	 */
	public EstPublicPool(String publicPoolName, Integer publicPoolType, String tenantCode) {
		this.publicPoolName = publicPoolName;
		this.publicPoolType = publicPoolType;
		this.tenantCode = tenantCode;
	}

	private Integer publicPoolId;
	private String publicPoolCode;
	private String publicPoolName;
	private Integer publicPoolType;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getPublicPoolId() {
		return publicPoolId;
	}

	public void setPublicPoolId(Integer publicPoolId) {
		this.publicPoolId = publicPoolId;
	}

	public String getPublicPoolCode() {
		return publicPoolCode;
	}

	public void setPublicPoolCode(String publicPoolCode) {
		this.publicPoolCode = publicPoolCode;
	}

	public String getPublicPoolName() {
		return publicPoolName;
	}

	public void setPublicPoolName(String publicPoolName) {
		this.publicPoolName = publicPoolName;
	}

	public Integer getPublicPoolType() {
		return publicPoolType;
	}

	public void setPublicPoolType(Integer publicPoolType) {
		this.publicPoolType = publicPoolType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	/**
	 * A stored number, not a count this class keeps. It stays null until setPublicPoolCount is
	 * called.
	 */
	private Integer publicPoolCount;

	public Integer getPublicPoolCount() {
		return publicPoolCount;
	}

	public void setPublicPoolCount(Integer publicPoolCount) {
		this.publicPoolCount = publicPoolCount;
	}
}
