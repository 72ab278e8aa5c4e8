/*
 * Links a war, identified by appwarIcode, to an application, identified by appmanageIcode,
 * together with a type and a tenant code. The bean stores these values as given and checks neither
 * link.
 */
package com.talvibex.laser.service.esb.appmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 应用部署包含的接口包（jar）（入参）
 */
public class AmAppwarJarDomain extends BaseDomain implements Serializable {

	/**
	 * Serialization identifier; keep it unchanged so that stored instances still deserialize.
	 */
	private static final long serialVersionUID = 2375149951352949774L;

	private Integer appwarJarId;
	private String appwarIcode;
	private String appmanageIcode;
	private String appwarJarType;
	/**
	 * appwarJarCoe and appwarJarType are plain Strings that are accepted as set, null or empty
	 * included.
	 */
	private String appwarJarCoe;
	private String tenantCode;

	public Integer getAppwarJarId() {
		return appwarJarId;
	}

	public void setAppwarJarId(Integer appwarJarId) {
		this.appwarJarId = appwarJarId;
	}

	public String getAppwarIcode() {
		return appwarIcode;
	}

	public void setAppwarIcode(String appwarIcode) {
		this.appwarIcode = appwarIcode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getAppwarJarType() {
		return appwarJarType;
	}

	public void setAppwarJarType(String appwarJarType) {
		this.appwarJarType = appwarJarType;
	}

	public String getAppwarJarCoe() {
		return appwarJarCoe;
	}

	public void setAppwarJarCoe(String appwarJarCoe) {
		this.appwarJarCoe = appwarJarCoe;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
