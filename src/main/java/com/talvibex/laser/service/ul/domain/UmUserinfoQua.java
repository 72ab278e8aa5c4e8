/*
 * Holds one qualification entry keyed by userinfoQuaKey and linked to its user-info record by
 * userinfoCode. Unlike the input types beside it, it implements Serializable directly instead of
 * extending BaseDomain.
 */
package com.talvibex.laser.service.ul.domain;

import java.io.Serializable;

/**
 * 用户资质（用户服务 um 的资质条目）：key 为资质类型，vaule 为值。
 */
public class UmUserinfoQua implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer userinfoQuaId;
	/**
	 * The link to the owning record is only this string; the object holds no reference back to a
	 * UmUserinfoDomain.
	 */
	private String userinfoCode;
	private String userinfoQuaKey;
	/**
	 * Two separate value fields with their own getters; setting one never changes the other.
	 */
	private String userinfoQuaVaule;
	private String userinfoQuaVaule1;
	private String userinfoQuaUrl2;
	private String tenantCode;

	public Integer getUserinfoQuaId() {
		return userinfoQuaId;
	}

	public void setUserinfoQuaId(Integer userinfoQuaId) {
		this.userinfoQuaId = userinfoQuaId;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoQuaKey() {
		return userinfoQuaKey;
	}

	public void setUserinfoQuaKey(String userinfoQuaKey) {
		this.userinfoQuaKey = userinfoQuaKey;
	}

	public String getUserinfoQuaVaule() {
		return userinfoQuaVaule;
	}

	public void setUserinfoQuaVaule(String userinfoQuaVaule) {
		this.userinfoQuaVaule = userinfoQuaVaule;
	}

	public String getUserinfoQuaVaule1() {
		return userinfoQuaVaule1;
	}

	public void setUserinfoQuaVaule1(String userinfoQuaVaule1) {
		this.userinfoQuaVaule1 = userinfoQuaVaule1;
	}

	public String getUserinfoQuaUrl2() {
		return userinfoQuaUrl2;
	}

	public void setUserinfoQuaUrl2(String userinfoQuaUrl2) {
		this.userinfoQuaUrl2 = userinfoQuaUrl2;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
