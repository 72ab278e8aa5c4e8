/*
 * Holds one record's values as private fields that callers reach only through matching getter and
 * setter pairs, with no checks, defaults or derived values. Each setter stores the given reference
 * directly and each getter hands it back, so callers and the instance share the same Date objects.
 */
package com.talvibex.laser.service.recruit.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * RecSupplierLableDomain: the properties its callers get and set.
 */
public class RecSupplierLableDomain extends BaseDomain implements Serializable {

	/**
	 * Java serialization compares this fixed value when reading a stream, so changing it makes
	 * data serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private Integer supplierlableId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String supplierlableCode;
	private String tenantCode;

	public Integer getSupplierlableId() {
		return supplierlableId;
	}

	public void setSupplierlableId(Integer supplierlableId) {
		this.supplierlableId = supplierlableId;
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

	public String getSupplierlableCode() {
		return supplierlableCode;
	}

	public void setSupplierlableCode(String supplierlableCode) {
		this.supplierlableCode = supplierlableCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
