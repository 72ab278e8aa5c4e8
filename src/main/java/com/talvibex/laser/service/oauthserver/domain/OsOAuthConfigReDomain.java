/*
 * Extends OsOAuthConfigDomain with audit fields and a list of OsOAuthConfigListReDomain detail
 * rows, all behind plain getters and setters with no checks.
 */
package com.talvibex.laser.service.oauthserver.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * OsOAuthConfigDomain as returned by queries and kept in the cache (OsOAuthConfig_Key_new-...): adds the audit fields and the detail rows.
 */
public class OsOAuthConfigReDomain extends OsOAuthConfigDomain implements Serializable {

	private static final long serialVersionUID = 3562071948312457615L;

	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;
	/**
	 * Null until set. The setter keeps the caller's list and the getter returns that same list, so
	 * adding to or clearing it elsewhere changes this bean; callers must treat null and an empty
	 * list as different cases.
	 */
	private List<OsOAuthConfigListReDomain> osOAuthConfigListReDomainList;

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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public List<OsOAuthConfigListReDomain> getOsOAuthConfigListReDomainList() {
		return osOAuthConfigListReDomainList;
	}

	public void setOsOAuthConfigListReDomainList(List<OsOAuthConfigListReDomain> osOAuthConfigListReDomainList) {
		this.osOAuthConfigListReDomainList = osOAuthConfigListReDomainList;
	}
}
