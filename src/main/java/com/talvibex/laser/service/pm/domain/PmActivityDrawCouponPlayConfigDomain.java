/*
 * Describes one play configuration linked to a PmActivityDrawCouponDomain by drawCouponCode, with
 * a play type, begin and end times held as Strings, a state and audit fields.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmActivityDrawCouponPlayConfigDomain extends BaseDomain {
	/**
	 * beginTime and endTime are Strings, so nothing here parses them or checks that begin comes
	 * before end; compareTo on the text compares characters, not times, so "9:00" sorts after
	 * "10:00".
	 */
	private String beginTime;
	private Integer dataState;
	private String drawCouponCode;
	private String drawCouponPlayConfigCode;
	/**
	 * drawCouponPlayConfigId is an Integer, null until set, separate from the String
	 * drawCouponPlayConfigCode; neither setter derives one from the other.
	 */
	private Integer drawCouponPlayConfigId;
	/**
	 * drawCouponPlayType and dataState are nullable Integers; a switch on getDrawCouponPlayType()
	 * throws NullPointerException when it is unset.
	 */
	private Integer drawCouponPlayType;
	private String endTime;
	private Date gmtCreate;
	private String gmtCreatePer;
	/**
	 * Like PmActivityDiscountGoodsDomain, this class records gmtCreatePer but has no field for who
	 * last modified it.
	 */
	private Date gmtModified;
	private String tenantCode;

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDrawCouponCode() {
		return drawCouponCode;
	}

	public void setDrawCouponCode(String drawCouponCode) {
		this.drawCouponCode = drawCouponCode;
	}

	public String getDrawCouponPlayConfigCode() {
		return drawCouponPlayConfigCode;
	}

	public void setDrawCouponPlayConfigCode(String drawCouponPlayConfigCode) {
		this.drawCouponPlayConfigCode = drawCouponPlayConfigCode;
	}

	public Integer getDrawCouponPlayConfigId() {
		return drawCouponPlayConfigId;
	}

	public void setDrawCouponPlayConfigId(Integer drawCouponPlayConfigId) {
		this.drawCouponPlayConfigId = drawCouponPlayConfigId;
	}

	public Integer getDrawCouponPlayType() {
		return drawCouponPlayType;
	}

	public void setDrawCouponPlayType(Integer drawCouponPlayType) {
		this.drawCouponPlayType = drawCouponPlayType;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getGmtCreatePer() {
		return gmtCreatePer;
	}

	public void setGmtCreatePer(String gmtCreatePer) {
		this.gmtCreatePer = gmtCreatePer;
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
