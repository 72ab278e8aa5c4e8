/*
 * Holds one pg_cclasstree row as a mutable bean: an Integer id, an Integer cclasstreeNum, six
 * Strings besides memo, two audit dates and a data state; each accessor simply stores or returns
 * its value.
 */
package com.talvibex.laser.service.pg.model;

import java.util.Date;

/**
 * Row of pg_cclasstree, unique per tenantCode + cclasstreeCode.
 */
public class PgCclasstree {

	private Integer cclasstreeId;
	private String cclasstreeCode;
	/**
	 * cclasstreeBrand and cclasstreeName are plain text with no length or format check here.
	 */
	private String cclasstreeBrand;
	private String cclasstreeName;
	/**
	 * cclasstreeNum is boxed, so null and negative values are both accepted; any range rule lives
	 * in the callers.
	 */
	private Integer cclasstreeNum;
	/**
	 * conditionCode is stored as text only; no matching pg_condition row is looked up or required
	 * by this class.
	 */
	private String conditionCode;
	private String tenantCode;
	private String userCode;
	/**
	 * gmtCreate and gmtModified hold the caller's Date objects, not copies, and are never filled
	 * in by this class.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getCclasstreeId() {
		return cclasstreeId;
	}

	public void setCclasstreeId(Integer cclasstreeId) {
		this.cclasstreeId = cclasstreeId;
	}

	public String getCclasstreeCode() {
		return cclasstreeCode;
	}

	public void setCclasstreeCode(String cclasstreeCode) {
		this.cclasstreeCode = cclasstreeCode;
	}

	public String getCclasstreeBrand() {
		return cclasstreeBrand;
	}

	public void setCclasstreeBrand(String cclasstreeBrand) {
		this.cclasstreeBrand = cclasstreeBrand;
	}

	public String getCclasstreeName() {
		return cclasstreeName;
	}

	public void setCclasstreeName(String cclasstreeName) {
		this.cclasstreeName = cclasstreeName;
	}

	public Integer getCclasstreeNum() {
		return cclasstreeNum;
	}

	public void setCclasstreeNum(Integer cclasstreeNum) {
		this.cclasstreeNum = cclasstreeNum;
	}

	public String getConditionCode() {
		return conditionCode;
	}

	public void setConditionCode(String conditionCode) {
		this.conditionCode = conditionCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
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
}
