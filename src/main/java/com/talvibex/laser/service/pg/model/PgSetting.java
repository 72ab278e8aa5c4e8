/*
 * Plain mutable holder for one pg_setting record with direct getters and setters and no logic of
 * its own. PgSettingServiceImpl copies it to and from PgSettingDomain with
 * BeanUtils.copyAllPropertys, and on a new row fills dataState, gmtCreate, gmtModified and a blank
 * settingCode itself.
 */
package com.talvibex.laser.service.pg.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of pg_setting, unique per tenantCode + settingCode.
 */
public class PgSetting {

	private Integer settingId;
	private String settingCode;
	private String settingAkdb;
	private String settingOrderRule;
	/**
	 * The only numeric setting value is a BigDecimal, so a rate such as 0.15 keeps its exact
	 * decimal digits instead of binary rounding; the other settings are Strings.
	 */
	private BigDecimal settingProfitRate;
	private String settingPspnf;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Left null by this class; createPgSetting in the service sets it to 0 on a new row when it is
	 * unset.
	 */
	private Integer dataState;

	public Integer getSettingId() {
		return settingId;
	}

	public void setSettingId(Integer settingId) {
		this.settingId = settingId;
	}

	public String getSettingCode() {
		return settingCode;
	}

	public void setSettingCode(String settingCode) {
		this.settingCode = settingCode;
	}

	public String getSettingAkdb() {
		return settingAkdb;
	}

	public void setSettingAkdb(String settingAkdb) {
		this.settingAkdb = settingAkdb;
	}

	public String getSettingOrderRule() {
		return settingOrderRule;
	}

	public void setSettingOrderRule(String settingOrderRule) {
		this.settingOrderRule = settingOrderRule;
	}

	public BigDecimal getSettingProfitRate() {
		return settingProfitRate;
	}

	public void setSettingProfitRate(BigDecimal settingProfitRate) {
		this.settingProfitRate = settingProfitRate;
	}

	public String getSettingPspnf() {
		return settingPspnf;
	}

	public void setSettingPspnf(String settingPspnf) {
		this.settingPspnf = settingPspnf;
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
