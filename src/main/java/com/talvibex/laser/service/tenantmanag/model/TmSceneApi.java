/*
 * Carries one record of twenty-one fields as a mutable, serializable bean. Its data fields come in
 * two parallel sets, from dataCallcon/dataCallcon2 through dataParam/dataParam2. Each is a
 * separate string with no fallback from the second set to the first, and all are stored and
 * returned exactly as set. No field is validated or derived.
 */
package com.talvibex.laser.service.tenantmanag.model;

import java.io.Serializable;
import java.util.Date;

public class TmSceneApi implements Serializable {

	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value fail
	 * to load.
	 */
	private static final long serialVersionUID = 996394768362889519L;

	private Integer sceneApiId;
	private String sceneApiCode;
	private String dataCallcon;
	private String dataCallcon2;
	private String dataCalltype;
	private String dataCalltype2;
	/**
	 * URL kept as a plain string; nothing here checks its form or encodes it.
	 */
	private String dataCallurl;
	private String dataCallurl2;
	private String dataCom;
	private String dataCom2;
	private String dataFlag;
	private String dataFlag2;
	/**
	 * Parameter text stored verbatim; the class neither parses it nor merges it with dataParam2.
	 */
	private String dataParam;
	private String dataParam2;
	private Integer dataState;
	/**
	 * Not stamped here; holds whatever Date was passed, and the getter returns that same object.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private String memo;
	/**
	 * Has the same name and type as TmScene's sceneCode; nothing here checks that such a scene
	 * exists.
	 */
	private String sceneCode;
	/**
	 * Integer order, nullable, so sorting that unboxes it must handle null; it is independent of
	 * TmScene's sceneOrder.
	 */
	private Integer sceneApiOrder;

	public Integer getSceneApiId() {
		return sceneApiId;
	}

	public void setSceneApiId(Integer sceneApiId) {
		this.sceneApiId = sceneApiId;
	}

	public String getSceneApiCode() {
		return sceneApiCode;
	}

	public void setSceneApiCode(String sceneApiCode) {
		this.sceneApiCode = sceneApiCode;
	}

	public String getDataCallcon() {
		return dataCallcon;
	}

	public void setDataCallcon(String dataCallcon) {
		this.dataCallcon = dataCallcon;
	}

	public String getDataCallcon2() {
		return dataCallcon2;
	}

	public void setDataCallcon2(String dataCallcon2) {
		this.dataCallcon2 = dataCallcon2;
	}

	public String getDataCalltype() {
		return dataCalltype;
	}

	public void setDataCalltype(String dataCalltype) {
		this.dataCalltype = dataCalltype;
	}

	public String getDataCalltype2() {
		return dataCalltype2;
	}

	public void setDataCalltype2(String dataCalltype2) {
		this.dataCalltype2 = dataCalltype2;
	}

	public String getDataCallurl() {
		return dataCallurl;
	}

	public void setDataCallurl(String dataCallurl) {
		this.dataCallurl = dataCallurl;
	}

	/**
	 * Returns only the second URL; it does not fall back to dataCallurl when this one is null.
	 */
	public String getDataCallurl2() {
		return dataCallurl2;
	}

	public void setDataCallurl2(String dataCallurl2) {
		this.dataCallurl2 = dataCallurl2;
	}

	public String getDataCom() {
		return dataCom;
	}

	public void setDataCom(String dataCom) {
		this.dataCom = dataCom;
	}

	public String getDataCom2() {
		return dataCom2;
	}

	public void setDataCom2(String dataCom2) {
		this.dataCom2 = dataCom2;
	}

	public String getDataFlag() {
		return dataFlag;
	}

	public void setDataFlag(String dataFlag) {
		this.dataFlag = dataFlag;
	}

	public String getDataFlag2() {
		return dataFlag2;
	}

	public void setDataFlag2(String dataFlag2) {
		this.dataFlag2 = dataFlag2;
	}

	public String getDataParam() {
		return dataParam;
	}

	public void setDataParam(String dataParam) {
		this.dataParam = dataParam;
	}

	public String getDataParam2() {
		return dataParam2;
	}

	public void setDataParam2(String dataParam2) {
		this.dataParam2 = dataParam2;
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

	public String getSceneCode() {
		return sceneCode;
	}

	public void setSceneCode(String sceneCode) {
		this.sceneCode = sceneCode;
	}

	public Integer getSceneApiOrder() {
		return sceneApiOrder;
	}

	public void setSceneApiOrder(Integer sceneApiOrder) {
		this.sceneApiOrder = sceneApiOrder;
	}
}
