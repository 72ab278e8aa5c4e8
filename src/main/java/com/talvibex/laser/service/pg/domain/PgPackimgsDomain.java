/*
 * Holds one packimgs record's Integer id, code and tenant code in private fields, each exposed by
 * a getter and setter that pass the value through unchanged and leave unset fields null.
 */
package com.talvibex.laser.service.pg.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Transfer bean of PgPackimgs as the api codes take it.
 */
public class PgPackimgsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer packimgsId;
	private String packimgsCode;
	private String tenantCode;

	public Integer getPackimgsId() {
		return packimgsId;
	}

	public void setPackimgsId(Integer packimgsId) {
		this.packimgsId = packimgsId;
	}

	public String getPackimgsCode() {
		return packimgsCode;
	}

	public void setPackimgsCode(String packimgsCode) {
		this.packimgsCode = packimgsCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
