/*
 * Models one address-mapping row as a bean of private fields with matching getters and setters and
 * no logic. BsAddressContrastDomain has the same business fields, without gmtCreate, gmtModified,
 * memo and dataState.
 */
package com.talvibex.laser.service.basicsetting.model;

import java.util.Date;

/**
 * 地址对照（bs_address_contrast）：渠道地址（addressThree*，上级代码与名称以 "/" 连接）对照系统地址（addressCode），contrastType 为对照类型。
 */
public class BsAddressContrast {

	/**
	 * Integer, so it reads null until set.
	 */
	private Integer addressContrastId;
	private String addressContrastCode;
	private String addressThreeCode;
	private String addressThreeName;
	private String addressThreeParentcode;
	/**
	 * Each detail string packs several values with '/' between them, so splitting "a/b/c" on '/'
	 * yields three parts.
	 */
	private String addressThreeParentcodeDetail;
	private String addressThreeParentnameDetail;
	/**
	 * The level is text, so it is compared as a string code rather than as a number.
	 */
	private String addressThreeLevel;
	private String channelCode;
	private String channelName;
	/**
	 * Held as text, so a code with a leading zero keeps it.
	 */
	private String contrastType;
	/**
	 * addressCode and addressName are separate strings from the addressThree* fields, so nothing
	 * in this class ties the system side to the channel side.
	 */
	private String addressCode;
	private String addressName;
	private String addressRemark;
	private String appmanageIcode;
	private String tenantCode;
	/**
	 * gmtCreate and gmtModified are mutable java.util.Date objects stored and returned by
	 * reference, so changing a Date obtained from a getter also changes this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Integer, so an unset state reads null, and unboxing it into an int at that point throws
	 * NullPointerException.
	 */
	private Integer dataState;

	public Integer getAddressContrastId() {
		return addressContrastId;
	}

	/**
	 * Setters accept any value, null included, and store it without checks.
	 */
	public void setAddressContrastId(Integer addressContrastId) {
		this.addressContrastId = addressContrastId;
	}

	public String getAddressContrastCode() {
		return addressContrastCode;
	}

	public void setAddressContrastCode(String addressContrastCode) {
		this.addressContrastCode = addressContrastCode;
	}

	public String getAddressThreeCode() {
		return addressThreeCode;
	}

	public void setAddressThreeCode(String addressThreeCode) {
		this.addressThreeCode = addressThreeCode;
	}

	public String getAddressThreeName() {
		return addressThreeName;
	}

	public void setAddressThreeName(String addressThreeName) {
		this.addressThreeName = addressThreeName;
	}

	public String getAddressThreeParentcode() {
		return addressThreeParentcode;
	}

	public void setAddressThreeParentcode(String addressThreeParentcode) {
		this.addressThreeParentcode = addressThreeParentcode;
	}

	public String getAddressThreeParentcodeDetail() {
		return addressThreeParentcodeDetail;
	}

	public void setAddressThreeParentcodeDetail(String addressThreeParentcodeDetail) {
		this.addressThreeParentcodeDetail = addressThreeParentcodeDetail;
	}

	public String getAddressThreeParentnameDetail() {
		return addressThreeParentnameDetail;
	}

	public void setAddressThreeParentnameDetail(String addressThreeParentnameDetail) {
		this.addressThreeParentnameDetail = addressThreeParentnameDetail;
	}

	public String getAddressThreeLevel() {
		return addressThreeLevel;
	}

	public void setAddressThreeLevel(String addressThreeLevel) {
		this.addressThreeLevel = addressThreeLevel;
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

	public String getContrastType() {
		return contrastType;
	}

	public void setContrastType(String contrastType) {
		this.contrastType = contrastType;
	}

	public String getAddressCode() {
		return addressCode;
	}

	public void setAddressCode(String addressCode) {
		this.addressCode = addressCode;
	}

	public String getAddressName() {
		return addressName;
	}

	public void setAddressName(String addressName) {
		this.addressName = addressName;
	}

	public String getAddressRemark() {
		return addressRemark;
	}

	public void setAddressRemark(String addressRemark) {
		this.addressRemark = addressRemark;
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
