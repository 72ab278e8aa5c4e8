/*
 * Holds a small mutable record with no logic. Each private field has a getter and setter that
 * store and return the value unchanged. Every field is null on a new instance, because there are
 * no initializers and only the implicit constructor exists.
 */
package com.talvibex.laser.service.reb.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class RebPointsuser {
	private String channelCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * A boxed Integer, whereas RebPoints keeps goodsClass as a String; nothing here converts
	 * between the two. Unboxing a null value to int throws NullPointerException.
	 */
	private Integer pointsGoodsClass;
	/**
	 * pointsRatio keeps its scale; compare with compareTo, since equals treats 0.5 and 0.50 as
	 * different.
	 */
	private BigDecimal pointsRatio;
	private String pointsuserCode;
	private Integer pointsuserId;
	private String tenantCode;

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

	public Integer getPointsGoodsClass() {
		return pointsGoodsClass;
	}

	public void setPointsGoodsClass(Integer pointsGoodsClass) {
		this.pointsGoodsClass = pointsGoodsClass;
	}

	public BigDecimal getPointsRatio() {
		return pointsRatio;
	}

	public void setPointsRatio(BigDecimal pointsRatio) {
		this.pointsRatio = pointsRatio;
	}

	public String getPointsuserCode() {
		return pointsuserCode;
	}

	public void setPointsuserCode(String pointsuserCode) {
		this.pointsuserCode = pointsuserCode;
	}

	public Integer getPointsuserId() {
		return pointsuserId;
	}

	public void setPointsuserId(Integer pointsuserId) {
		this.pointsuserId = pointsuserId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
