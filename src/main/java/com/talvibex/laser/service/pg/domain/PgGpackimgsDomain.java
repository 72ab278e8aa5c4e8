/*
 * Holds an Integer id, a code string and a tenant code for one PgGpackimgs record; each getter
 * returns its field as stored and each setter overwrites it without checks, so any of the three
 * may be null.
 */
package com.talvibex.laser.service.pg.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Transfer bean of PgGpackimgs as the api codes take it.
 */
public class PgGpackimgsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer gpackimgsId;
	private String gpackimgsCode;
	private String tenantCode;

	public Integer getGpackimgsId() {
		return gpackimgsId;
	}

	public void setGpackimgsId(Integer gpackimgsId) {
		this.gpackimgsId = gpackimgsId;
	}

	public String getGpackimgsCode() {
		return gpackimgsCode;
	}

	public void setGpackimgsCode(String gpackimgsCode) {
		this.gpackimgsCode = gpackimgsCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
