/*
 * Holds one channel configuration entry as mutable fields: the channel and channel API it belongs
 * to, a code, id, key, name, scope, show flag and type, four value slots and four auvalue slots,
 * plus state, timestamps, memo and tenant. The numbered slots are separate fields with no link
 * between them, so setting channelConfigValue leaves channelConfigValue1 to 3 untouched, and the
 * auvalue group works the same way. Every field starts null, and none is checked, defaulted or
 * derived.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisChannelConfigDomain extends BaseDomain {
	/**
	 * channelApiCode and channelCode are stored apart, and nothing ties them to each other or to
	 * channelName below, so they can disagree.
	 */
	private String channelApiCode;
	private String channelCode;
	/**
	 * First of four auvalue slots; each one is read and written on its own, so a caller that needs
	 * all of them must set each one.
	 */
	private String channelConfigAuvalue;
	private String channelConfigAuvalue1;
	private String channelConfigAuvalue2;
	private String channelConfigAuvalue3;
	private String channelConfigCode;
	private Integer channelConfigId;
	private String channelConfigKey;
	private String channelConfigName;
	/**
	 * Scope, show and type are free strings; any value, null included, is stored as given.
	 */
	private String channelConfigScope;
	private String channelConfigShow;
	private String channelConfigType;
	/**
	 * The value slots follow the same rule as the auvalue ones: four independent strings, each
	 * null until set.
	 */
	private String channelConfigValue;
	private String channelConfigValue1;
	private String channelConfigValue2;
	private String channelConfigValue3;
	/**
	 * A plain name value beside channelCode; nothing updates it when channelCode changes.
	 */
	private String channelName;
	/**
	 * Boxed Integer, so null means no state was set; unboxing it into an int before then throws a
	 * NullPointerException.
	 */
	private Integer dataState;
	/**
	 * Getters return the stored Date objects themselves, so changing one through a getter changes
	 * this bean's value too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Nothing ties the tenant to the channel codes; each is set and read on its own.
	 */
	private String tenantCode;

	public String getChannelApiCode() {
		return channelApiCode;
	}

	public void setChannelApiCode(String channelApiCode) {
		this.channelApiCode = channelApiCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelConfigAuvalue() {
		return channelConfigAuvalue;
	}

	public void setChannelConfigAuvalue(String channelConfigAuvalue) {
		this.channelConfigAuvalue = channelConfigAuvalue;
	}

	public String getChannelConfigAuvalue1() {
		return channelConfigAuvalue1;
	}

	public void setChannelConfigAuvalue1(String channelConfigAuvalue1) {
		this.channelConfigAuvalue1 = channelConfigAuvalue1;
	}

	public String getChannelConfigAuvalue2() {
		return channelConfigAuvalue2;
	}

	public void setChannelConfigAuvalue2(String channelConfigAuvalue2) {
		this.channelConfigAuvalue2 = channelConfigAuvalue2;
	}

	public String getChannelConfigAuvalue3() {
		return channelConfigAuvalue3;
	}

	public void setChannelConfigAuvalue3(String channelConfigAuvalue3) {
		this.channelConfigAuvalue3 = channelConfigAuvalue3;
	}

	public String getChannelConfigCode() {
		return channelConfigCode;
	}

	public void setChannelConfigCode(String channelConfigCode) {
		this.channelConfigCode = channelConfigCode;
	}

	public Integer getChannelConfigId() {
		return channelConfigId;
	}

	public void setChannelConfigId(Integer channelConfigId) {
		this.channelConfigId = channelConfigId;
	}

	public String getChannelConfigKey() {
		return channelConfigKey;
	}

	public void setChannelConfigKey(String channelConfigKey) {
		this.channelConfigKey = channelConfigKey;
	}

	public String getChannelConfigName() {
		return channelConfigName;
	}

	public void setChannelConfigName(String channelConfigName) {
		this.channelConfigName = channelConfigName;
	}

	public String getChannelConfigScope() {
		return channelConfigScope;
	}

	public void setChannelConfigScope(String channelConfigScope) {
		this.channelConfigScope = channelConfigScope;
	}

	public String getChannelConfigShow() {
		return channelConfigShow;
	}

	public void setChannelConfigShow(String channelConfigShow) {
		this.channelConfigShow = channelConfigShow;
	}

	public String getChannelConfigType() {
		return channelConfigType;
	}

	public void setChannelConfigType(String channelConfigType) {
		this.channelConfigType = channelConfigType;
	}

	public String getChannelConfigValue() {
		return channelConfigValue;
	}

	public void setChannelConfigValue(String channelConfigValue) {
		this.channelConfigValue = channelConfigValue;
	}

	public String getChannelConfigValue1() {
		return channelConfigValue1;
	}

	public void setChannelConfigValue1(String channelConfigValue1) {
		this.channelConfigValue1 = channelConfigValue1;
	}

	public String getChannelConfigValue2() {
		return channelConfigValue2;
	}

	public void setChannelConfigValue2(String channelConfigValue2) {
		this.channelConfigValue2 = channelConfigValue2;
	}

	public String getChannelConfigValue3() {
		return channelConfigValue3;
	}

	public void setChannelConfigValue3(String channelConfigValue3) {
		this.channelConfigValue3 = channelConfigValue3;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
