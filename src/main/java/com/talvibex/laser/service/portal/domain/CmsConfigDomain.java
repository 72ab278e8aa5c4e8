/*
 * Holds one configuration record of page settings: an Integer id, create and modified Dates, and
 * strings for several URLs, a customer phone, a coupon description and a page colour. Each setter
 * stores its argument unchanged and each getter returns it. Nothing is parsed, trimmed or checked,
 * so a URL or colour may be any string, empty or null.
 */
package com.talvibex.laser.service.portal.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class CmsConfigDomain extends BaseDomain implements Serializable {

	/**
	 * Kept at 1L so that added fields do not stop older serialized instances from being read; such
	 * fields come back null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Integer, so null until an id is set; unboxing that null into int throws
	 * NullPointerException.
	 */
	private Integer configId;
	private String configPartnerUrl;
	private String configCustomerUrl;
	private String configLogoUrl;
	private String configActivityUrl;
	private String configAgreementUrl;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Stored as a String, so leading zeros and a plus sign are kept; no phone format is enforced
	 * here.
	 */
	private String configCustomerPhone;
	/**
	 * The Backgroud spelling here and on packageBackgroudUrl is repeated in the accessor names,
	 * and bean property names come from those accessors, so correcting it changes the property
	 * name seen by anything that binds by name.
	 */
	private String configCouponBackgroudUrl;
	private String configCouponDesc;
	private String packageBackgroudUrl;
	private String configRegisterButtonUrl;
	/**
	 * Free text; no colour syntax is checked, so any string is kept as given.
	 */
	private String configPageColor;
	private String configCouponCoverUrl;
	private String packageCoverUrl;
	/**
	 * configRegisterBottomUrl and configCouponBottomUrl are independent of the button and cover
	 * URLs; none is derived from another.
	 */
	private String configRegisterBottomUrl;
	private String configCouponBottomUrl;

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
		this.configPartnerUrl = configPartnerUrl;
	}

	public String getConfigCustomerUrl() {
		return configCustomerUrl;
	}

	public void setConfigCustomerUrl(String configCustomerUrl) {
		this.configCustomerUrl = configCustomerUrl;
	}

	public String getConfigLogoUrl() {
		return configLogoUrl;
	}

	public void setConfigLogoUrl(String configLogoUrl) {
		this.configLogoUrl = configLogoUrl;
	}

	public String getConfigActivityUrl() {
		return configActivityUrl;
	}

	public void setConfigActivityUrl(String configActivityUrl) {
		this.configActivityUrl = configActivityUrl;
	}

	public String getConfigAgreementUrl() {
		return configAgreementUrl;
	}

	public void setConfigAgreementUrl(String configAgreementUrl) {
		this.configAgreementUrl = configAgreementUrl;
	}

	/**
	 * Returns the stored Date instance, not a copy, so changes made through this reference alter
	 * the record.
	 */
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
		this.configCustomerPhone = configCustomerPhone;
	}

	public String getConfigCouponBackgroudUrl() {
		return configCouponBackgroudUrl;
	}

	public void setConfigCouponBackgroudUrl(String configCouponBackgroudUrl) {
		this.configCouponBackgroudUrl = configCouponBackgroudUrl;
	}

	public String getConfigCouponDesc() {
		return configCouponDesc;
	}

	public void setConfigCouponDesc(String configCouponDesc) {
		this.configCouponDesc = configCouponDesc;
	}

	public String getPackageBackgroudUrl() {
		return packageBackgroudUrl;
	}

	public void setPackageBackgroudUrl(String packageBackgroudUrl) {
		this.packageBackgroudUrl = packageBackgroudUrl;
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
}
