/*
 * Mutable, serializable bean for one service, identified by ocserviceId and ocserviceCode, that
 * carries its configuration items as a list of OcsOcserviceConfDomain. Getters and setters pass
 * values straight through, so the list and dates are shared with callers and may be null.
 */
package com.talvibex.laser.service.oncustomerservice.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * OcsOcserviceDomain: the properties its callers get and set.
 */
public class OcsOcserviceDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	/**
	 * The stored list is the caller's own reference; the getter returns it unchanged, so edits
	 * through either side change this bean, and nothing here checks that each item's ocserviceCode
	 * matches this service.
	 */
	private List<OcsOcserviceConfDomain> ocsOcserviceConfDomainList;
	private Integer ocserviceId;
	private String ocserviceCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<OcsOcserviceConfDomain> getOcsOcserviceConfDomainList() {
		return ocsOcserviceConfDomainList;
	}

	public void setOcsOcserviceConfDomainList(List<OcsOcserviceConfDomain> ocsOcserviceConfDomainList) {
		this.ocsOcserviceConfDomainList = ocsOcserviceConfDomainList;
	}

	public Integer getOcserviceId() {
		return ocserviceId;
	}

	public void setOcserviceId(Integer ocserviceId) {
		this.ocserviceId = ocserviceId;
	}

	public String getOcserviceCode() {
		return ocserviceCode;
	}

	public void setOcserviceCode(String ocserviceCode) {
		this.ocserviceCode = ocserviceCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
