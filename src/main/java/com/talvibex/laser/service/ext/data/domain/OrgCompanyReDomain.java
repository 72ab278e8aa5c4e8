/*
 * Extends the company bean with department and employee lists of the Re types, a data state,
 * create and modify times, and a memo, all as plain fields with pass-through accessors. Its
 * employee list is a field of its own, separate from the inherited orgEmployeeDomainList, so
 * filling one leaves the other as it was.
 */
package com.talvibex.laser.service.ext.data.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * The platform's OrgCompanyReDomain as the ext data bridges (service.ext.data) pass it through the router; the
 * built bean of that name, under the package their callers import.
 */
public class OrgCompanyReDomain extends OrgCompanyDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<OrgDepartReDomain> orgDepartReDomainList;
	private List<OrgEmployeeReDomain> orgEmployeeReDomainList;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public List<OrgDepartReDomain> getOrgDepartReDomainList() {
		return orgDepartReDomainList;
	}

	public void setOrgDepartReDomainList(List<OrgDepartReDomain> orgDepartReDomainList) {
		this.orgDepartReDomainList = orgDepartReDomainList;
	}

	public List<OrgEmployeeReDomain> getOrgEmployeeReDomainList() {
		return orgEmployeeReDomainList;
	}

	public void setOrgEmployeeReDomainList(List<OrgEmployeeReDomain> orgEmployeeReDomainList) {
		this.orgEmployeeReDomainList = orgEmployeeReDomainList;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the held Date itself. Date is mutable, so calling setTime on the result also changes
	 * this record's create time.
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
