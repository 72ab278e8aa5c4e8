/*
 * Carries one config value across the service boundary. Besides the table fields it holds bizType,
 * which PcPConfigValue lacks, while it lacks that model's gmtCreate, gmtModified and memo. A
 * property-by-property copy therefore drops bizType going to the model and leaves the audit fields
 * unset coming back.
 */
package com.talvibex.laser.service.pconfig.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 个性化配置值的传输对象；bizType "0" 不需要审核和确认，"1" 支持审核和确认（不是表列）。
 */
public class PcPConfigValueDomainBean extends BaseDomain implements Serializable {

	/**
	 * An explicit value keeps serialized forms readable across compatible class changes.
	 */
	private static final long serialVersionUID = -1071908973266848916L;

	private Integer pconfigvalueId;
	private String pconfigsetKey;
	private String pconfigsetScope;
	private String pconfigsetType;
	/**
	 * Active and pending values travel side by side, so one bean can hold both.
	 */
	private String pconfigvalueValue;
	private String pconfigvalueValueEdit;
	private String pconfigsetIsauth;
	private String pconfigsetIsconfirm;
	private String userCode;
	private String appmanageAppkey;
	private String tenantCode;
	/**
	 * Holds one of the PConfigConstants codes; for example -1, DEFAULT_STATE_INIT, marks a value
	 * whose audit or confirmation was refused.
	 */
	private Integer dataState;
	/**
	 * Compare with equals: "0" == bizType can be false even for equal text, since == tests the
	 * identity of String objects.
	 */
	private String bizType;

	public Integer getPconfigvalueId() {
		return pconfigvalueId;
	}

	public void setPconfigvalueId(Integer pconfigvalueId) {
		this.pconfigvalueId = pconfigvalueId;
	}

	public String getPconfigsetKey() {
		return pconfigsetKey;
	}

	public void setPconfigsetKey(String pconfigsetKey) {
		this.pconfigsetKey = pconfigsetKey;
	}

	public String getPconfigsetScope() {
		return pconfigsetScope;
	}

	public void setPconfigsetScope(String pconfigsetScope) {
		this.pconfigsetScope = pconfigsetScope;
	}

	public String getPconfigsetType() {
		return pconfigsetType;
	}

	public void setPconfigsetType(String pconfigsetType) {
		this.pconfigsetType = pconfigsetType;
	}

	public String getPconfigvalueValue() {
		return pconfigvalueValue;
	}

	public void setPconfigvalueValue(String pconfigvalueValue) {
		this.pconfigvalueValue = pconfigvalueValue;
	}

	public String getPconfigvalueValueEdit() {
		return pconfigvalueValueEdit;
	}

	public void setPconfigvalueValueEdit(String pconfigvalueValueEdit) {
		this.pconfigvalueValueEdit = pconfigvalueValueEdit;
	}

	public String getPconfigsetIsauth() {
		return pconfigsetIsauth;
	}

	public void setPconfigsetIsauth(String pconfigsetIsauth) {
		this.pconfigsetIsauth = pconfigsetIsauth;
	}

	public String getPconfigsetIsconfirm() {
		return pconfigsetIsconfirm;
	}

	public void setPconfigsetIsconfirm(String pconfigsetIsconfirm) {
		this.pconfigsetIsconfirm = pconfigsetIsconfirm;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getAppmanageAppkey() {
		return appmanageAppkey;
	}

	public void setAppmanageAppkey(String appmanageAppkey) {
		this.appmanageAppkey = appmanageAppkey;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getBizType() {
		return bizType;
	}

	public void setBizType(String bizType) {
		this.bizType = bizType;
	}
}
