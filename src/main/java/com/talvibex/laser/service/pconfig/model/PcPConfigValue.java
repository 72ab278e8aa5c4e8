/*
 * Holds one config-value row, read and written through PcPConfigValueMapper with pconfigvalueId as
 * its key. Next to the active and pending values it keeps dataState, which holds one of the
 * PConfigConstants codes, and the Isauth and Isconfirm flags as Strings. The Date getters return
 * the stored objects, not copies.
 */
package com.talvibex.laser.service.pconfig.model;

import java.util.Date;

/**
 * 个性化配置值（pc_p_config_value）：一个用户/应用在某配置项（pconfigsetKey、pconfigsetScope、pconfigsetType）上的值；pconfigvalueValue 为生效值，pconfigvalueValueEdit 为待审核/确认的中间值。
 */
public class PcPConfigValue {

	/**
	 * Primary key: the Integer that PcPConfigValueMapper's selectByPrimaryKey and
	 * deleteByPrimaryKey take.
	 */
	private Integer pconfigvalueId;
	private String pconfigsetKey;
	private String pconfigsetScope;
	private String pconfigsetType;
	private String pconfigvalueValue;
	private String pconfigvalueValueEdit;
	/**
	 * These flags sit on the value row as Strings too, so a value carries them itself apart from
	 * its item.
	 */
	private String pconfigsetIsauth;
	private String pconfigsetIsconfirm;
	private String userCode;
	private String appmanageAppkey;
	private String tenantCode;
	/**
	 * gmtCreate and gmtModified are stored and returned as the same Date objects, so mutating one
	 * outside changes this row object.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Integer, so a freshly built row has null here until set, not DEFAULT_STATE (0).
	 */
	private Integer dataState;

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
