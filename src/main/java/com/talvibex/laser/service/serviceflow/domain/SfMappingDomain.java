/*
 * Holds the ten properties of one mapping as a request object, with the same names and types as
 * SfMapping. A copy by property name therefore matches every field, and the accessors read and
 * write without checks.
 */
package com.talvibex.laser.service.serviceflow.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * 映射关系 (input of sf.serviceflow.saveMapping / updateMapping; the properties of SfMapping).
 */
public class SfMappingDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so it is null until set; this class never fills it.
	 */
	private Integer mappingId;
	private String mappingSystem;
	/**
	 * The four mapping strings are stored as given. Nothing here checks that mappingLocal and
	 * mappingOutside are both present, or that a pair of type and system is unique.
	 */
	private String mappingType;
	private String mappingLocal;
	private String mappingOutside;
	private String memo;
	private Integer dataState;
	/**
	 * The getters return the stored Date instance, so a caller that alters it alters this object.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public Integer getMappingId() {
		return mappingId;
	}

	public void setMappingId(Integer mappingId) {
		this.mappingId = mappingId;
	}

	public String getMappingSystem() {
		return mappingSystem;
	}

	public void setMappingSystem(String mappingSystem) {
		this.mappingSystem = mappingSystem;
	}

	public String getMappingType() {
		return mappingType;
	}

	public void setMappingType(String mappingType) {
		this.mappingType = mappingType;
	}

	public String getMappingLocal() {
		return mappingLocal;
	}

	public void setMappingLocal(String mappingLocal) {
		this.mappingLocal = mappingLocal;
	}

	public String getMappingOutside() {
		return mappingOutside;
	}

	public void setMappingOutside(String mappingOutside) {
		this.mappingOutside = mappingOutside;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
