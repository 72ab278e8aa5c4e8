/*
 * Holds one address-mapping record as it moves between service layers: a channel's own address
 * (code, name, parent, '/'-joined ancestor paths, level) beside the system address it maps to,
 * plus the channel, the mapping type, and app and tenant codes. The class is a plain bean, and
 * each private field has a getter and a setter that store and return the value as given, with no
 * checks. Its fields match, by name and type, the business fields of BsAddressContrast, which adds
 * creation and modification dates, memo and dataState.
 */
package com.talvibex.laser.service.basicsetting.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 地址对照（bs_address_contrast）：渠道（三方）的一个地址对照系统地址，按渠道与对照类型区分。
 */
public class BsAddressContrastDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization version; instances serialized under one value cannot be read back by a
	 * build that declares a different one.
	 */
	private static final long serialVersionUID = 5318230371938470411L;

	/**
	 * An Integer rather than an int, so a record whose id was never set reads null, not 0.
	 */
	@ColumnName("自增列")
	private Integer addressContrastId;

	@ColumnName("地址对照表代码")
	private String addressContrastCode;

	@ColumnName("三方地址code")
	private String addressThreeCode;

	@ColumnName("三方地址名称")
	private String addressThreeName;

	/**
	 * A single parent code, whereas the two detail fields below pack several codes or names into
	 * one string split by '/'; a value such as "A/B" splits into two entries.
	 */
	@ColumnName("三方地址父级code")
	private String addressThreeParentcode;

	@ColumnName("父级Code详情使用/分割")
	private String addressThreeParentcodeDetail;

	@ColumnName("父级名称详情使用/分割")
	private String addressThreeParentnameDetail;

	/**
	 * Kept as text, so levels are compared as string codes such as "103", not as numbers.
	 */
	@ColumnName("级别：101-省(直辖市)；102-市(直辖市)；103-区县；104-街道村镇")
	private String addressThreeLevel;

	@ColumnName("渠道代码")
	private String channelCode;

	@ColumnName("渠道名称")
	private String channelName;

	/**
	 * Also text, so a type code such as "01" keeps its leading zero.
	 */
	@ColumnName("省份对照类型01//鑫方胜")
	private String contrastType;

	@ColumnName("系统地址代码")
	private String addressCode;

	@ColumnName("系统地址名称")
	private String addressName;

	@ColumnName("备注")
	private String addressRemark;

	@ColumnName("appcode")
	private String appmanageIcode;

	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * None of the accessors below trim, validate or copy, so a null or blank string set here reads
	 * back unchanged.
	 */
	public Integer getAddressContrastId() {
		return addressContrastId;
	}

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
}
