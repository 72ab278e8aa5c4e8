/*
 * Carries one record's values in plain private fields that are read and written through getter and
 * setter pairs; no method validates, converts or relates one field to another. The fields sit in
 * two groups, the second declared after the first group's accessors. Java allows this because
 * member order has no effect on access, and every field starts as null.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_properties; properties are its columns.
 */
public class RsProperties {
	/**
	 * Boxed Integer, so an unset id is null rather than 0, and unboxing it into an int while null
	 * throws NullPointerException.
	 */
	private Integer propertiesId;
	private String propertiesCode;
	private String propertiesName;
	private String pntreeCode;
	private String propertiesType;
	private String appmanageIcode;
	private String tenantCode;
	private String channelCode;
	private String channelName;

	public Integer getPropertiesId() {
		return propertiesId;
	}

	public void setPropertiesId(Integer propertiesId) {
		this.propertiesId = propertiesId;
	}

	public String getPropertiesCode() {
		return propertiesCode;
	}

	public void setPropertiesCode(String propertiesCode) {
		this.propertiesCode = propertiesCode;
	}

	public String getPropertiesName() {
		return propertiesName;
	}

	public void setPropertiesName(String propertiesName) {
		this.propertiesName = propertiesName;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getPropertiesType() {
		return propertiesType;
	}

	public void setPropertiesType(String propertiesType) {
		this.propertiesType = propertiesType;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}


	/**
	 * These two Integer fields have no range defined here, so any Integer, including null or a
	 * negative number, is stored as given. A test such as priceCanBeChange == 1 auto-unboxes the
	 * field and throws when it is null.
	 */
	private Integer priceCanBeChange;

	private Integer dataState;

	/**
	 * gmtCreate and gmtModified are never set by this class and stay null until setGmtCreate or
	 * setGmtModified is called. Their getters return the same mutable Date object that is stored.
	 */
	private Date gmtCreate;

	private Date gmtModified;
	private Integer isPriceItem;
	private String remark;
	private String userEname;
	private String userName;

	public Integer getPriceCanBeChange() {
		return priceCanBeChange;
	}

	public void setPriceCanBeChange(Integer priceCanBeChange) {
		this.priceCanBeChange = priceCanBeChange;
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

	public Integer getIsPriceItem() {
		return isPriceItem;
	}

	public void setIsPriceItem(Integer isPriceItem) {
		this.isPriceItem = isPriceItem;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getUserEname() {
		return userEname;
	}

	public void setUserEname(String userEname) {
		this.userEname = userEname;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
