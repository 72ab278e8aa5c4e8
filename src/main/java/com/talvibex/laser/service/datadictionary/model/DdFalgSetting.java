/*
 * Plain mutable bean holding one system-setting row, with only fields, getters and setters and no
 * checks, so the service that fills it decides the defaults, the identity and what reaches the
 * cache.
 */
package com.talvibex.laser.service.datadictionary.model;

import java.util.Date;

/**
 * 系统变量（dd_falg_setting）：按租户+类型+代码区分的一项设置，值在 flagSettingInfo；
 * 启用的（dataState 0）设置缓存在 "DdFalgSetting-key" 下，字段为 tenantCode-flagSettingType-flagSettingCode。
 */
public class DdFalgSetting {

	/** ID */
	private Integer flagSettingId;
	/** 代码 */
	private String flagSettingCode;
	/** 范围，一般按模块名 */
	private String flagSettingScope;
	/** 类型 */
	private String flagSettingType;
	/** 渠道代码 */
	private String channelCode;
	/** 渠道名称 */
	private String channelName;
	/** 资源类别 */
	private String goodsClass;
	/** 说明（设置的值） */
	private String flagSettingInfo;
	/** 附加属性 */
	private String flagSettingPro;
	/** 附加属性 */
	private String flagSettingPro1;
	/** 附加属性 */
	private String flagSettingPro2;
	/** 物权用户代码 */
	private String memberMcode;
	/** 物权用户名称 */
	private String memberMname;
	/** 租户代码 */
	private String tenantCode;
	/** 创建时间 */
	private Date gmtCreate;
	/** 修改时间 */
	private Date gmtModified;
	/** 备注 */
	private String memo;
	/** 状态 */
	private Integer dataState;

	/**
	 * The service clears this on new and copied settings before insert so the database assigns it,
	 * and it is the key for updates, state changes and deletes.
	 */
	public Integer getFlagSettingId() {
		return flagSettingId;
	}

	public void setFlagSettingId(Integer flagSettingId) {
		this.flagSettingId = flagSettingId;
	}

	public String getFlagSettingCode() {
		return flagSettingCode;
	}

	public void setFlagSettingCode(String flagSettingCode) {
		this.flagSettingCode = flagSettingCode;
	}

	public String getFlagSettingScope() {
		return flagSettingScope;
	}

	public void setFlagSettingScope(String flagSettingScope) {
		this.flagSettingScope = flagSettingScope;
	}

	/**
	 * Tenant, type and code together form the cache field tenant-type-code; a blank part keeps the
	 * setting out of the cache.
	 */
	public String getFlagSettingType() {
		return flagSettingType;
	}

	public void setFlagSettingType(String flagSettingType) {
		this.flagSettingType = flagSettingType;
	}

	public String getChannelCode() {
		return channelCode;
	}

	/**
	 * Any non-blank channel also keeps the setting out of the cache, and channel copies are told
	 * apart by type, code and channel.
	 */
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	/**
	 * This is the cached value; a null value with state 0 removes the field instead of storing it.
	 */
	public String getFlagSettingInfo() {
		return flagSettingInfo;
	}

	public void setFlagSettingInfo(String flagSettingInfo) {
		this.flagSettingInfo = flagSettingInfo;
	}

	public String getFlagSettingPro() {
		return flagSettingPro;
	}

	public void setFlagSettingPro(String flagSettingPro) {
		this.flagSettingPro = flagSettingPro;
	}

	public String getFlagSettingPro1() {
		return flagSettingPro1;
	}

	public void setFlagSettingPro1(String flagSettingPro1) {
		this.flagSettingPro1 = flagSettingPro1;
	}

	public String getFlagSettingPro2() {
		return flagSettingPro2;
	}

	public void setFlagSettingPro2(String flagSettingPro2) {
		this.flagSettingPro2 = flagSettingPro2;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * The tenant 00000000 holds the defaults that other tenants copy.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * The service fills a null create time from database time and sets the modified time on each
	 * insert and full update.
	 */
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

	/**
	 * Only 0 counts as enabled for caching and cache rebuilds; new settings without a state get 0.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
