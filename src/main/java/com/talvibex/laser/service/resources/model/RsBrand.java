/*
 * Holds one brand record: numeric id, brand code, number, old number, name and logo, the channel
 * and member it belongs to with their names, an appmanageIcode, tenant and data state, and create
 * and modified times. The accessors follow a different order from the fields, with the brandEocode
 * and brandLogo pairs last, which has no effect on behaviour. Each accessor only reads or writes
 * its field, so nothing is trimmed, defaulted or validated.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_brand; properties are its columns.
 */
public class RsBrand {
	/**
	 * Read and written only through getBrandEocode and setBrandEocode near the end of the class.
	 */
	private String brandEocode;
	/**
	 * Integer rather than int, so it can be null until set.
	 */
	private Integer brandId;
	private String brandCode;
	private String brandName;
	private Integer dataState;
	/**
	 * gmtCreate and gmtModified hold mutable Date objects that the getters hand out as stored, so
	 * changing a returned Date alters this object.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private String brandNo;
	private String channelCode;
	private String memberCode;
	private String appmanageIcode;
	private String channelName;
	private String memberName;
	private String brandOldno;
	private String brandLogo;

	public Integer getBrandId() {
		return brandId;
	}

	public void setBrandId(Integer brandId) {
		this.brandId = brandId;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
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

	public String getBrandNo() {
		return brandNo;
	}

	public void setBrandNo(String brandNo) {
		this.brandNo = brandNo;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getBrandOldno() {
		return brandOldno;
	}

	public void setBrandOldno(String brandOldno) {
		this.brandOldno = brandOldno;
	}

	public String getBrandEocode() {
		return brandEocode;
	}

	public void setBrandEocode(String brandEocode) {
		this.brandEocode = brandEocode;
	}

	public String getBrandLogo() {
		return brandLogo;
	}

	public void setBrandLogo(String brandLogo) {
		this.brandLogo = brandLogo;
	}
}
