/*
 * Holds one holiday range tied to a pointsRuleconfCode and tenant: a type plus start and end
 * values, with create and modify timestamps and a dataState, all nullable and unchecked.
 */
package com.talvibex.laser.service.cdp.domain;

import java.util.Date;

public class UpmpointsholidayrangeDomain {
	/**
	 * gmtCreate and gmtModified are Date objects stored and returned by reference, so a caller
	 * that mutates a returned Date alters this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private Integer dataState;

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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	private Integer holidayrangeId;

	public Integer getHolidayrangeId() {
		return holidayrangeId;
	}

	public void setHolidayrangeId(Integer holidayrangeId) {
		this.holidayrangeId = holidayrangeId;
	}
	private String pointsRuleconfCode;

	public String getPointsRuleconfCode() {
		return pointsRuleconfCode;
	}

	public void setPointsRuleconfCode(String pointsRuleconfCode) {
		this.pointsRuleconfCode = pointsRuleconfCode;
	}
	private String holidayrangeType;

	public String getHolidayrangeType() {
		return holidayrangeType;
	}

	public void setHolidayrangeType(String holidayrangeType) {
		this.holidayrangeType = holidayrangeType;
	}
	/**
	 * Start and end are plain Strings, not Dates, so nothing here parses them or checks that start
	 * comes before end. Compared as text they only order correctly at equal width; "9" against
	 * "10" ranks "9" as larger.
	 */
	private String holidayrangeStart;

	public String getHolidayrangeStart() {
		return holidayrangeStart;
	}

	public void setHolidayrangeStart(String holidayrangeStart) {
		this.holidayrangeStart = holidayrangeStart;
	}
	private String holidayrangeEnd;

	public String getHolidayrangeEnd() {
		return holidayrangeEnd;
	}

	public void setHolidayrangeEnd(String holidayrangeEnd) {
		this.holidayrangeEnd = holidayrangeEnd;
	}
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
