/*
 * Mutable transfer bean for one OAuth right, with getters and setters that store values unchecked;
 * OsOAuthRightsReDomainBean adds audit fields. oauthTokenId has the same name and Integer type as
 * the field in OsOAuthTokenReDomainBean. oauthRightsForeignId is a String, so the two ids are not
 * interchangeable.
 */
package com.talvibex.laser.service.oauthserver.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Transfer bean for an OAuth right.
 */
public class OsOAuthRightsDomainBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 4426098533017342785L;

	private Integer oauthRightsId;
	private Integer oauthTokenId;
	private String oauthRightsForeignId;
	/**
	 * A boxed Integer that stays null until set. No range or set of allowed values is enforced
	 * here, and unboxing it while unset throws NullPointerException.
	 */
	private Integer oauthRightsType;
	private String oauthRightsRemark;
	private String tenantCode;

	public Integer getOauthRightsId() {
		return oauthRightsId;
	}

	public void setOauthRightsId(Integer oauthRightsId) {
		this.oauthRightsId = oauthRightsId;
	}

	public Integer getOauthTokenId() {
		return oauthTokenId;
	}

	public void setOauthTokenId(Integer oauthTokenId) {
		this.oauthTokenId = oauthTokenId;
	}

	public String getOauthRightsForeignId() {
		return oauthRightsForeignId;
	}

	public void setOauthRightsForeignId(String oauthRightsForeignId) {
		this.oauthRightsForeignId = oauthRightsForeignId;
	}

	public Integer getOauthRightsType() {
		return oauthRightsType;
	}

	public void setOauthRightsType(Integer oauthRightsType) {
		this.oauthRightsType = oauthRightsType;
	}

	public String getOauthRightsRemark() {
		return oauthRightsRemark;
	}

	public void setOauthRightsRemark(String oauthRightsRemark) {
		this.oauthRightsRemark = oauthRightsRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
