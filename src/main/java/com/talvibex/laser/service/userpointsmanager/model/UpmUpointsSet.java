package com.talvibex.laser.service.userpointsmanager.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class UpmUpointsSet {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String upointsListDirection;
	private BigDecimal upointsListNum;
	private String upointsSetCode;
	private Date upointsSetDate;
	private Integer upointsSetId;
	private BigDecimal upointsSetNum;
	private Integer upointsSetState;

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

	public String getUpointsListDirection() {
		return upointsListDirection;
	}

	public void setUpointsListDirection(String upointsListDirection) {
		this.upointsListDirection = upointsListDirection;
	}

	public BigDecimal getUpointsListNum() {
		return upointsListNum;
	}

	public void setUpointsListNum(BigDecimal upointsListNum) {
		this.upointsListNum = upointsListNum;
	}

	public String getUpointsSetCode() {
		return upointsSetCode;
	}

	public void setUpointsSetCode(String upointsSetCode) {
		this.upointsSetCode = upointsSetCode;
	}

	public Date getUpointsSetDate() {
		return upointsSetDate;
	}

	public void setUpointsSetDate(Date upointsSetDate) {
		this.upointsSetDate = upointsSetDate;
	}

	public Integer getUpointsSetId() {
		return upointsSetId;
	}

	public void setUpointsSetId(Integer upointsSetId) {
		this.upointsSetId = upointsSetId;
	}

	public BigDecimal getUpointsSetNum() {
		return upointsSetNum;
	}

	public void setUpointsSetNum(BigDecimal upointsSetNum) {
		this.upointsSetNum = upointsSetNum;
	}

	public Integer getUpointsSetState() {
		return upointsSetState;
	}

	public void setUpointsSetState(Integer upointsSetState) {
		this.upointsSetState = upointsSetState;
	}
}
