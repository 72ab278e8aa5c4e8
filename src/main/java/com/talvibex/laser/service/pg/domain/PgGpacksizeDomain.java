/*
 * Carries three values (an Integer id, a code and a tenant code), each private and reached through
 * a getter and setter that neither validate nor default, so unset fields read as null and an unset
 * id cannot be unboxed safely.
 */
package com.talvibex.laser.service.pg.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Transfer bean of PgGpacksize as the api codes take it.
 */
public class PgGpacksizeDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer gpacksizeId;
	private String gpacksizeCode;
	private String tenantCode;

	public Integer getGpacksizeId() {
		return gpacksizeId;
	}

	public void setGpacksizeId(Integer gpacksizeId) {
		this.gpacksizeId = gpacksizeId;
	}

	public String getGpacksizeCode() {
		return gpacksizeCode;
	}

	public void setGpacksizeCode(String gpacksizeCode) {
		this.gpacksizeCode = gpacksizeCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
