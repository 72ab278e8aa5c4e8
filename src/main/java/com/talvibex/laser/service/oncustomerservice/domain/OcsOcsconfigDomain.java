/*
 * Mutable, serializable bean for one ocsconfig entry that names a service two ways: by the
 * ocserviceCode String and by a whole OcsOcservice model object. Nothing here keeps the two
 * consistent, so setting ocsOcservice does not fill ocserviceCode, nor the other way round.
 * Getters and setters pass values straight through.
 */
package com.talvibex.laser.service.oncustomerservice.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import com.talvibex.laser.service.oncustomerservice.model.OcsOcservice;
import java.io.Serializable;
import java.util.Date;

/**
 * OcsOcsconfigDomain: the properties its callers get and set.
 */
public class OcsOcsconfigDomain extends BaseDomain implements Serializable {

	/**
	 * Explicit, so the serialization id stays 1 across field changes.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private Integer ocsconfigId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String ocsconfigCode;
	private String ocserviceCode;
	/**
	 * Holds the caller's OcsOcservice instance itself, so changes made to it elsewhere show
	 * through this bean.
	 */
	private OcsOcservice ocsOcservice;
	private String memo;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getOcsconfigId() {
		return ocsconfigId;
	}

	public void setOcsconfigId(Integer ocsconfigId) {
		this.ocsconfigId = ocsconfigId;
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

	public String getOcsconfigCode() {
		return ocsconfigCode;
	}

	public void setOcsconfigCode(String ocsconfigCode) {
		this.ocsconfigCode = ocsconfigCode;
	}

	public String getOcserviceCode() {
		return ocserviceCode;
	}

	public void setOcserviceCode(String ocserviceCode) {
		this.ocserviceCode = ocserviceCode;
	}

	public OcsOcservice getOcsOcservice() {
		return ocsOcservice;
	}

	public void setOcsOcservice(OcsOcservice ocsOcservice) {
		this.ocsOcservice = ocsOcservice;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
