/*
 * Serializable transfer bean on top of BaseDomain that holds the id and code of a user-region
 * entry plus its region, tenant and user codes. Each accessor simply reads or writes its field.
 */
package com.talvibex.laser.service.ifb.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Transfer bean of IfbUserRegion as the api codes take it.
 */
public class IfbUserRegionDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * usreId and usreCode match the same-named fields of the IfbUserRegion row; its audit fields
	 * come in IfbUserRegionReDomain instead.
	 */
	private Integer usreId;
	private String usreCode;
	private String regionCode;
	private String tenantCode;
	private String userCode;

	public Integer getUsreId() {
		return usreId;
	}

	public void setUsreId(Integer usreId) {
		this.usreId = usreId;
	}

	public String getUsreCode() {
		return usreCode;
	}

	public void setUsreCode(String usreCode) {
		this.usreCode = usreCode;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
}
