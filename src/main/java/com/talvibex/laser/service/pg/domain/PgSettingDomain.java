/*
 * Carries one setting as a mutable bean: a boxed id, five String fields and one BigDecimal rate.
 * Every setter stores its argument as given and every getter returns it, so no value here is
 * defaulted, validated or derived.
 */
package com.talvibex.laser.service.pg.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Transfer bean of PgSetting as the api codes take it.
 */
public class PgSettingDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer settingId;
	private String settingCode;
	/**
	 * settingAkdb, settingOrderRule and settingPspnf are free text to this class; no allowed set
	 * of values is enforced here.
	 */
	private String settingAkdb;
	private String settingOrderRule;
	/**
	 * BigDecimal keeps the rate exact, but its equals also compares scale: 0.1 and 0.10 are not
	 * equal by equals, while compareTo returns 0 for them.
	 */
	private BigDecimal settingProfitRate;
	private String settingPspnf;
	private String tenantCode;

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
}
