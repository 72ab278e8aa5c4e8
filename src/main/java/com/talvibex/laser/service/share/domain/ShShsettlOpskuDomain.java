/*
 * Holds one shsettl opsku record: six private fields with plain getter and setter pairs and no
 * other logic, so any property may be null and setters may run in any order.
 * ShShsettlOpskuReDomain extends it unchanged.
 */
package com.talvibex.laser.service.share.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class ShShsettlOpskuDomain extends BaseDomain {
	private Integer dataState;
	/**
	 * Both Date fields are shared by reference with callers, so changing a returned Date changes
	 * this bean's value.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * The code string and the Integer id are kept apart; the bean does not tie one to the other,
	 * so a caller may set either alone.
	 */
	private String shsettlOpskuCode;
	private Integer shsettlOpskuId;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getShsettlOpskuCode() {
		return shsettlOpskuCode;
	}

	public void setShsettlOpskuCode(String shsettlOpskuCode) {
		this.shsettlOpskuCode = shsettlOpskuCode;
	}

	public Integer getShsettlOpskuId() {
		return shsettlOpskuId;
	}

	public void setShsettlOpskuId(Integer shsettlOpskuId) {
		this.shsettlOpskuId = shsettlOpskuId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
