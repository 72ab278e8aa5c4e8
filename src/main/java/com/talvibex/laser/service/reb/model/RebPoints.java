package com.talvibex.laser.service.reb.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class RebPoints {
	private String channelCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String pointsCode;
	private String pointsDatatype;
	private Integer pointsDatenum;
	private String pointsDatetype;
	private Date pointsEstartdate;
	private String pointsGoodsScope;
	private Integer pointsId;
	private BigDecimal pointsRatio;
	private Date pointsStartdate;
	private String pointsUstart;
	private String tenantCode;
	private String upointsType;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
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

	public String getPointsCode() {
		return pointsCode;
	}

	public void setPointsCode(String pointsCode) {
		this.pointsCode = pointsCode;
	}

	public String getPointsDatatype() {
		return pointsDatatype;
	}

	public void setPointsDatatype(String pointsDatatype) {
		this.pointsDatatype = pointsDatatype;
	}

	public Integer getPointsDatenum() {
		return pointsDatenum;
	}

	public void setPointsDatenum(Integer pointsDatenum) {
		this.pointsDatenum = pointsDatenum;
	}

	public String getPointsDatetype() {
		return pointsDatetype;
	}

	public void setPointsDatetype(String pointsDatetype) {
		this.pointsDatetype = pointsDatetype;
	}

	public Date getPointsEstartdate() {
		return pointsEstartdate;
	}

	public void setPointsEstartdate(Date pointsEstartdate) {
		this.pointsEstartdate = pointsEstartdate;
	}

	public String getPointsGoodsScope() {
		return pointsGoodsScope;
	}

	public void setPointsGoodsScope(String pointsGoodsScope) {
		this.pointsGoodsScope = pointsGoodsScope;
	}

	public Integer getPointsId() {
		return pointsId;
	}

	public void setPointsId(Integer pointsId) {
		this.pointsId = pointsId;
	}

	public BigDecimal getPointsRatio() {
		return pointsRatio;
	}

	public void setPointsRatio(BigDecimal pointsRatio) {
		this.pointsRatio = pointsRatio;
	}

	public Date getPointsStartdate() {
		return pointsStartdate;
	}

	public void setPointsStartdate(Date pointsStartdate) {
		this.pointsStartdate = pointsStartdate;
	}

	public String getPointsUstart() {
		return pointsUstart;
	}

	public void setPointsUstart(String pointsUstart) {
		this.pointsUstart = pointsUstart;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUpointsType() {
		return upointsType;
	}

	public void setUpointsType(String upointsType) {
		this.upointsType = upointsType;
	}
}
