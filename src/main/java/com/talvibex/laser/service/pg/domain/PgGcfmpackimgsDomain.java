/*
 * Carries one pack image record of a condition between the api layer and the services, as id,
 * code, condition code and owner codes; PgConditionDomain nests a list of these, and
 * PgGcfmpackimgsReDomain adds audit fields.
 */
package com.talvibex.laser.service.pg.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Transfer bean of PgGcfmpackimgs as the api codes take it.
 */
public class PgGcfmpackimgsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer gcfmpackimgsId;
	private String gcfmpackimgsCode;
	/**
	 * Nothing here checks that it matches the code of the PgConditionDomain whose list holds this
	 * bean.
	 */
	private String conditionCode;
	private String tenantCode;
	private String userCode;

	public Integer getGcfmpackimgsId() {
		return gcfmpackimgsId;
	}

	public void setGcfmpackimgsId(Integer gcfmpackimgsId) {
		this.gcfmpackimgsId = gcfmpackimgsId;
	}

	public String getGcfmpackimgsCode() {
		return gcfmpackimgsCode;
	}

	public void setGcfmpackimgsCode(String gcfmpackimgsCode) {
		this.gcfmpackimgsCode = gcfmpackimgsCode;
	}

	public String getConditionCode() {
		return conditionCode;
	}

	public void setConditionCode(String conditionCode) {
		this.conditionCode = conditionCode;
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
