/*
 * Carries one sublist record holding both a corderSubCode and a corderCode, the same-named
 * properties found on CoCorderSubDomain, plus tenant, memo, state and timestamp properties. It has
 * getters and setters only and stores each value as given, so every property is null until set.
 */
package com.talvibex.laser.service.contractorder.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the contract order service; the properties its callers get and set.
 */
public class CoCorderSublistDomain extends BaseDomain {

	private static final long serialVersionUID = 1L;
	/**
	 * corderSublistId is a boxed Integer and stays null, not 0, until set.
	 */
	private Integer corderSublistId;
	private String corderSublistCode;
	/**
	 * corderSubCode and corderCode are set separately; nothing here checks that the two belong to
	 * the same order.
	 */
	private String corderSubCode;
	private String corderCode;
	private String tenantCode;
	private String memo;
	private Integer dataState;
	/**
	 * The Date getters and setters pass the same mutable instance, so changing a returned Date
	 * changes this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getCorderSublistId() {
		return corderSublistId;
	}

	public void setCorderSublistId(Integer corderSublistId) {
		this.corderSublistId = corderSublistId;
	}

	public String getCorderSublistCode() {
		return corderSublistCode;
	}

	public void setCorderSublistCode(String corderSublistCode) {
		this.corderSublistCode = corderSublistCode;
	}

	public String getCorderSubCode() {
		return corderSubCode;
	}

	public void setCorderSubCode(String corderSubCode) {
		this.corderSubCode = corderSubCode;
	}

	public String getCorderCode() {
		return corderCode;
	}

	public void setCorderCode(String corderCode) {
		this.corderCode = corderCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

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

}
