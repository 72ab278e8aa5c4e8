/*
 * Holds an unbinding address as three string codes and an Integer id. Each setter stores its
 * argument unchanged and each getter returns it, with no checks, so null and empty values pass
 * straight through. UmUnbindingAddressReDomain adds state, time and memo fields on top of this
 * type.
 */
package com.talvibex.laser.service.ext.skshu.domain.um;

import java.io.Serializable;

/**
 * UmUnbindingAddress as the service takes it (the properties its callers set and read).
 */
public class UmUnbindingAddressDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String appmanageIcode;
	private String tenantCode;
	private String unbindingAddressCode;
	/**
	 * Boxed Integer, so an unset id reads as null rather than 0.
	 */
	private Integer unbindingAddressId;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUnbindingAddressCode() {
		return unbindingAddressCode;
	}

	public void setUnbindingAddressCode(String unbindingAddressCode) {
		this.unbindingAddressCode = unbindingAddressCode;
	}

	public Integer getUnbindingAddressId() {
		return unbindingAddressId;
	}

	public void setUnbindingAddressId(Integer unbindingAddressId) {
		this.unbindingAddressId = unbindingAddressId;
	}
}
