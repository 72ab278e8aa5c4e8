/*
 * Plain data holder for one rs_spec_relation row. Each private field is read and written only
 * through its getter and setter, with no checks, defaults or derived values, so every property is
 * null until it is set. It holds specCode, specRelationCode, spuCode and tenantCode as strings,
 * alongside an Integer id and state.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_spec_relation; properties are its columns.
 */
public class RsSpecRelation {
	private String specCode;
	private Integer specRelationId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String specRelationCode;
	private String tenantCode;

	public Integer getSpecRelationId() {
		return specRelationId;
	}

	public void setSpecRelationId(Integer specRelationId) {
		this.specRelationId = specRelationId;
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

	/**
	 * The setter keeps the caller's Date object itself, so changing that Date later also changes
	 * this row's value; gmtModified works the same way.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getSpecRelationCode() {
		return specRelationCode;
	}

	public void setSpecRelationCode(String specRelationCode) {
		this.specRelationCode = specRelationCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getSpecCode() {
		return specCode;
	}

	public void setSpecCode(String specCode) {
		this.specCode = specCode;
	}

	/**
	 * spuCode is declared after the other accessors but is an ordinary property like the rest;
	 * field order has no effect on behaviour.
	 */
	private String spuCode;

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}
}
