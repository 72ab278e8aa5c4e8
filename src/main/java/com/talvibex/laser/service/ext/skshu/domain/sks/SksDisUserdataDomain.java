/*
 * A serializable bean of four nullable properties with an Integer id and no requestid, unlike
 * several siblings; getters and setters pass values through unchanged.
 */
package com.talvibex.laser.service.ext.skshu.domain.sks;

import java.io.Serializable;

/**
 * SksDisUserdata as the service takes it (the properties its callers set and read).
 */
public class SksDisUserdataDomain implements Serializable {

	/**
	 * Fixed at 1 so serialized copies survive field changes; added fields then read as null and
	 * removed ones are skipped.
	 */
	private static final long serialVersionUID = 1L;

	private Integer id;
	private String appmanageIcode;
	private String dataCode;
	private String tenantCode;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getDataCode() {
		return dataCode;
	}

	public void setDataCode(String dataCode) {
		this.dataCode = dataCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
