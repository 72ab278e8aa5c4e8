/*
 * Extends the department bean with a list of department-employee links, a list of child
 * departments of this same type, a data state, times and a memo. Because the child list holds more
 * OrgDepartReDomain objects, a department tree can nest to any depth, and code walking it must
 * stop at a null or empty child list.
 */
package com.talvibex.laser.service.ext.data.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * The platform's OrgDepartReDomain as the ext data bridges (service.ext.data) pass it through the router; the
 * built bean of that name, under the package their callers import.
 */
public class OrgDepartReDomain extends OrgDepartDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<OrgDepartempReDomain> orgDepartempReDomainList;
	private List<OrgDepartReDomain> chileOrgDepartReDomainList;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public List<OrgDepartempReDomain> getOrgDepartempReDomainList() {
		return orgDepartempReDomainList;
	}

	public void setOrgDepartempReDomainList(List<OrgDepartempReDomain> orgDepartempReDomainList) {
		this.orgDepartempReDomainList = orgDepartempReDomainList;
	}

	public List<OrgDepartReDomain> getChileOrgDepartReDomainList() {
		return chileOrgDepartReDomainList;
	}

	public void setChileOrgDepartReDomainList(List<OrgDepartReDomain> chileOrgDepartReDomainList) {
		this.chileOrgDepartReDomainList = chileOrgDepartReDomainList;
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
