/*
 * Holds one tmscene api record: its own id and code, the sceneApiCode, sceneCode, tenantCode and
 * tmsceneCode reference strings, an order number, state, memo and timestamps. Accessors read or
 * replace each field directly with no checks. The class extends BaseDomain.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class TmTmsceneApiDomain extends BaseDomain {

	private static final long serialVersionUID = 783821223146952657L;

	/**
	 * Integer id, null until assigned.
	 */
	private Integer tmsceneApiId;
	private String tmsceneApiCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * The four code strings are independent; no setter checks that they refer to existing records
	 * or agree with each other.
	 */
	private String sceneApiCode;
	private String sceneCode;
	private String tenantCode;
	private String tmsceneCode;
	private String memo;
	/**
	 * Boxed Integer, so it is null when unset. Sorting by natural ordering throws
	 * NullPointerException on null, so use Comparator.nullsFirst or nullsLast.
	 */
	private Integer sceneApiOrder;

	public Integer getTmsceneApiId() {
		return tmsceneApiId;
	}

	public void setTmsceneApiId(Integer tmsceneApiId) {
		this.tmsceneApiId = tmsceneApiId;
	}

	public String getTmsceneApiCode() {
		return tmsceneApiCode;
	}

	public void setTmsceneApiCode(String tmsceneApiCode) {
		this.tmsceneApiCode = tmsceneApiCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date itself, not a copy.
	 */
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

	public String getSceneApiCode() {
		return sceneApiCode;
	}

	public void setSceneApiCode(String sceneApiCode) {
		this.sceneApiCode = sceneApiCode;
	}

	public String getSceneCode() {
		return sceneCode;
	}

	public void setSceneCode(String sceneCode) {
		this.sceneCode = sceneCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getTmsceneCode() {
		return tmsceneCode;
	}

	public void setTmsceneCode(String tmsceneCode) {
		this.tmsceneCode = tmsceneCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getSceneApiOrder() {
		return sceneApiOrder;
	}

	public void setSceneApiOrder(Integer sceneApiOrder) {
		this.sceneApiOrder = sceneApiOrder;
	}
}
