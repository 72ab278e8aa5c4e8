/*
 * Mutable transfer bean for one OAuth config detail row. Its unchecked getters and setters keep
 * each value as given and leave it null until set. OsOAuthConfigListReDomain adds audit fields on
 * top of this class, and OsOAuthConfigReDomain keeps its detail rows as a list of that subtype.
 */
package com.talvibex.laser.service.oauthserver.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Transfer bean for one OAuth config detail row.
 */
public class OsOAuthConfigListDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization version id; changing it breaks deserialization of instances serialized
	 * under the old value, including the state that subclass instances inherit from this class.
	 */
	private static final long serialVersionUID = -2817450916339041821L;

	private Integer oauthConfigListId;
	private String oauthConfigListCode;
	private String oauthConfigCode;
	private String tenantCode;
	/**
	 * The boxed Integer fields here are null until set, so unboxing one that is unset throws
	 * NullPointerException.
	 */
	private Integer oauthConfigTime;
	private String oauthConfigTokentype;
	private String oauthConfigTokenbr;
	private String oauthConfigTokenplo;

	public Integer getOauthConfigListId() {
		return oauthConfigListId;
	}

	public void setOauthConfigListId(Integer oauthConfigListId) {
		this.oauthConfigListId = oauthConfigListId;
	}

	public String getOauthConfigListCode() {
		return oauthConfigListCode;
	}

	public void setOauthConfigListCode(String oauthConfigListCode) {
		this.oauthConfigListCode = oauthConfigListCode;
	}

	public String getOauthConfigCode() {
		return oauthConfigCode;
	}

	public void setOauthConfigCode(String oauthConfigCode) {
		this.oauthConfigCode = oauthConfigCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getOauthConfigTime() {
		return oauthConfigTime;
	}

	public void setOauthConfigTime(Integer oauthConfigTime) {
		this.oauthConfigTime = oauthConfigTime;
	}

	public String getOauthConfigTokentype() {
		return oauthConfigTokentype;
	}

	public void setOauthConfigTokentype(String oauthConfigTokentype) {
		this.oauthConfigTokentype = oauthConfigTokentype;
	}

	public String getOauthConfigTokenbr() {
		return oauthConfigTokenbr;
	}

	public void setOauthConfigTokenbr(String oauthConfigTokenbr) {
		this.oauthConfigTokenbr = oauthConfigTokenbr;
	}

	public String getOauthConfigTokenplo() {
		return oauthConfigTokenplo;
	}

	public void setOauthConfigTokenplo(String oauthConfigTokenplo) {
		this.oauthConfigTokenplo = oauthConfigTokenplo;
	}
}
