/*
 * Holds one portal configuration record as plain fields with getters and setters: a set of URL
 * strings, a customer phone, a coupon description, a page color and create and modify timestamps.
 * Setters for the partner, customer, logo, activity, agreement and coupon-background URLs, the
 * phone, the coupon description and packageBackgroudUrl trim surrounding whitespace and keep null
 * as null. Setters for the register button, page color, coupon cover, package cover and the two
 * bottom URLs store the value as given. CmsConfigServiceImpl fills an instance from a domain
 * object when saving, stamps its timestamps and returns it from getConfig.
 */
package com.talvibex.laser.service.portal.model;

import java.util.Date;

public class CmsConfig {
	/**
	 * Key of the record; CmsConfigServiceImpl.saveConfig updates by key when the incoming domain
	 * carries an id, and inserts a new row otherwise.
	 */
	private Integer configId;
	private String configPartnerUrl;
	private String configCustomerUrl;
	private String configLogoUrl;
	private String configActivityUrl;
	private String configAgreementUrl;
	/**
	 * Stamped by saveConfig only on the insert path, while gmtModified is stamped on every save;
	 * both setters keep the caller's Date reference rather than a copy.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String configCustomerPhone;
	private String configCouponBackgroudUrl;
	private String configCouponDesc;
	private String packageBackgroudUrl;

	/**
	 * Unlike the earlier string fields, these six keep any leading and trailing whitespace,
	 * because their setters assign the value unchanged.
	 */
	private String configRegisterButtonUrl;
	private String configPageColor;
	private String configCouponCoverUrl;
	private String packageCoverUrl;
	private String configRegisterBottomUrl;
	private String configCouponBottomUrl;

	public String getConfigRegisterBottomUrl() {
		return configRegisterBottomUrl;
	}

	public void setConfigRegisterBottomUrl(String configRegisterBottomUrl) {
		this.configRegisterBottomUrl = configRegisterBottomUrl;
	}

	public String getConfigCouponBottomUrl() {
		return configCouponBottomUrl;
	}

	public void setConfigCouponBottomUrl(String configCouponBottomUrl) {
		this.configCouponBottomUrl = configCouponBottomUrl;
	}

	public String getConfigRegisterButtonUrl() {
		return configRegisterButtonUrl;
	}

	public void setConfigRegisterButtonUrl(String configRegisterButtonUrl) {
		this.configRegisterButtonUrl = configRegisterButtonUrl;
	}

	public String getConfigPageColor() {
		return configPageColor;
	}

	public void setConfigPageColor(String configPageColor) {
		this.configPageColor = configPageColor;
	}

	public String getConfigCouponCoverUrl() {
		return configCouponCoverUrl;
	}

	public void setConfigCouponCoverUrl(String configCouponCoverUrl) {
		this.configCouponCoverUrl = configCouponCoverUrl;
	}

	public String getPackageCoverUrl() {
		return packageCoverUrl;
	}

	public void setPackageCoverUrl(String packageCoverUrl) {
		this.packageCoverUrl = packageCoverUrl;
	}

	public Integer getConfigId() {
		return configId;
	}

	public void setConfigId(Integer configId) {
		this.configId = configId;
	}

	public String getConfigPartnerUrl() {
		return configPartnerUrl;
	}

	public void setConfigPartnerUrl(String configPartnerUrl) {
		// Null stays null; any other value is trimmed, so "  abc " is stored as "abc" and a blank
		// string becomes an empty string, not null.
		this.configPartnerUrl = configPartnerUrl == null ? null : configPartnerUrl.trim();
	}

	public String getConfigCustomerUrl() {
		return configCustomerUrl;
	}

	public void setConfigCustomerUrl(String configCustomerUrl) {
		this.configCustomerUrl = configCustomerUrl == null ? null : configCustomerUrl.trim();
	}

	public String getConfigLogoUrl() {
		return configLogoUrl;
	}

	public void setConfigLogoUrl(String configLogoUrl) {
		this.configLogoUrl = configLogoUrl == null ? null : configLogoUrl.trim();
	}

	public String getConfigActivityUrl() {
		return configActivityUrl;
	}

	public void setConfigActivityUrl(String configActivityUrl) {
		this.configActivityUrl = configActivityUrl == null ? null : configActivityUrl.trim();
	}

	public String getConfigAgreementUrl() {
		return configAgreementUrl;
	}

	public void setConfigAgreementUrl(String configAgreementUrl) {
		this.configAgreementUrl = configAgreementUrl == null ? null : configAgreementUrl.trim();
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

	public String getConfigCustomerPhone() {
		return configCustomerPhone;
	}

	public void setConfigCustomerPhone(String configCustomerPhone) {
		// The phone is trimmed like the URLs but not otherwise normalized, so inner spaces or
		// dashes are kept.
		this.configCustomerPhone = configCustomerPhone == null ? null : configCustomerPhone.trim();
	}

	public String getConfigCouponBackgroudUrl() {
		return configCouponBackgroudUrl;
	}

	public void setConfigCouponBackgroudUrl(String configCouponBackgroudUrl) {
		this.configCouponBackgroudUrl = configCouponBackgroudUrl == null ? null : configCouponBackgroudUrl.trim();
	}

	public String getConfigCouponDesc() {
		return configCouponDesc;
	}

	public void setConfigCouponDesc(String configCouponDesc) {
		// Trimming applies to the description text as well, so leading indentation and trailing
		// newlines are dropped while inner line breaks remain.
		this.configCouponDesc = configCouponDesc == null ? null : configCouponDesc.trim();
	}

	public String getPackageBackgroudUrl() {
		return packageBackgroudUrl;
	}

	public void setPackageBackgroudUrl(String packageBackgroudUrl) {
		this.packageBackgroudUrl = packageBackgroudUrl == null ? null : packageBackgroudUrl.trim();
	}
}
