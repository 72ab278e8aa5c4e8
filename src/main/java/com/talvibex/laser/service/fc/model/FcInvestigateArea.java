/*
 * Holds one area record: its id, code and name, an amount, two free-text strings for data and
 * info, and investigateFeetempCode, the property name that FcInvestigateFeetemp uses for its own
 * code. Accessors store and return values unchanged. Any link to a fee template, and the meaning
 * of the data and info strings, are handled outside this class.
 */
package com.talvibex.laser.service.fc.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of table fc_investigate_area; the properties its service reads and writes.
 */
public class FcInvestigateArea {
	private String appmanageIcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * A BigDecimal keeps the exact decimal value. A null amount stays null rather than becoming
	 * zero, so callers that add up areas must handle null.
	 */
	private BigDecimal investigateAreaAmt;
	private String investigateAreaCode;
	/**
	 * investigateAreaData and investigateAreaInfo are plain Strings; this class parses or checks
	 * no format in them.
	 */
	private String investigateAreaData;
	private Integer investigateAreaId;
	private String investigateAreaInfo;
	private String investigateAreaName;
	/**
	 * Matches FcInvestigateFeetemp.investigateFeetempCode by name; no lookup or existence check
	 * happens here.
	 */
	private String investigateFeetempCode;
	private String memo;
	/**
	 * The tenant code is stored as given; nothing here compares it with the tenant of the linked
	 * fee template.
	 */
	private String tenantCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public BigDecimal getInvestigateAreaAmt() {
		return investigateAreaAmt;
	}

	public void setInvestigateAreaAmt(BigDecimal investigateAreaAmt) {
		this.investigateAreaAmt = investigateAreaAmt;
	}

	public String getInvestigateAreaCode() {
		return investigateAreaCode;
	}

	public void setInvestigateAreaCode(String investigateAreaCode) {
		this.investigateAreaCode = investigateAreaCode;
	}

	public String getInvestigateAreaData() {
		return investigateAreaData;
	}

	public void setInvestigateAreaData(String investigateAreaData) {
		this.investigateAreaData = investigateAreaData;
	}

	public Integer getInvestigateAreaId() {
		return investigateAreaId;
	}

	public void setInvestigateAreaId(Integer investigateAreaId) {
		this.investigateAreaId = investigateAreaId;
	}

	public String getInvestigateAreaInfo() {
		return investigateAreaInfo;
	}

	public void setInvestigateAreaInfo(String investigateAreaInfo) {
		this.investigateAreaInfo = investigateAreaInfo;
	}

	public String getInvestigateAreaName() {
		return investigateAreaName;
	}

	public void setInvestigateAreaName(String investigateAreaName) {
		this.investigateAreaName = investigateAreaName;
	}

	public String getInvestigateFeetempCode() {
		return investigateFeetempCode;
	}

	public void setInvestigateFeetempCode(String investigateFeetempCode) {
		this.investigateFeetempCode = investigateFeetempCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
