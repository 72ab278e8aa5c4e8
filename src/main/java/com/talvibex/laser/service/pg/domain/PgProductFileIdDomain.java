/*
 * Carries an id, a code and a tenant code between callers as a mutable bean; each setter stores
 * its argument as given and each getter returns it, with no validation or defaults.
 */
package com.talvibex.laser.service.pg.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Transfer bean of PgProductFileId as the api codes take it.
 */
public class PgProductFileIdDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so a bean never given an id returns null here rather than 0.
	 */
	private Integer id;
	private String code;
	private String tenantCode;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
