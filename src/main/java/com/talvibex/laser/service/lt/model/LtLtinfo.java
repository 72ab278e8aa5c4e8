/*
 * Plain record of one LtLtinfo row whose thirteen properties match LtLtinfoDomain's declared ones
 * by name and type, so values can be copied property by property between them. It also holds two
 * lists of domain beans, LtLtInfoUserDomain and LtLtinfoGoodsDomain. Getters and setters store and
 * return what they are given, with no checks or defaults, so every property is null until set.
 */
package com.talvibex.laser.service.lt.model;

import com.talvibex.laser.service.lt.domain.LtLtInfoUserDomain;
import com.talvibex.laser.service.lt.domain.LtLtinfoGoodsDomain;
import java.util.Date;
import java.util.List;

/**
 * Bean of the lottery service; the properties its callers get and set.
 */
public class LtLtinfo {
	private String appmanageIcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Both lists stay null until set; nothing here creates them, so callers must null-check before
	 * iterating or adding.
	 */
	private List<LtLtInfoUserDomain> ltLtInfoUserDomainList;
	private List<LtLtinfoGoodsDomain> ltLtinfoGoodsDomainList;
	private String ltinfoCode;
	private Date ltinfoEnd;
	private Integer ltinfoId;
	private Date ltinfoStart;
	private String memberCode;
	private String memo;
	private String tenantCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public List<LtLtInfoUserDomain> getLtLtInfoUserDomainList() {
		return ltLtInfoUserDomainList;
	}

	/**
	 * Stores the caller's list itself rather than a copy, so later changes to that list show
	 * through this record.
	 */
	public void setLtLtInfoUserDomainList(List<LtLtInfoUserDomain> ltLtInfoUserDomainList) {
		this.ltLtInfoUserDomainList = ltLtInfoUserDomainList;
	}

	public List<LtLtinfoGoodsDomain> getLtLtinfoGoodsDomainList() {
		return ltLtinfoGoodsDomainList;
	}

	public void setLtLtinfoGoodsDomainList(List<LtLtinfoGoodsDomain> ltLtinfoGoodsDomainList) {
		this.ltLtinfoGoodsDomainList = ltLtinfoGoodsDomainList;
	}

	public String getLtinfoCode() {
		return ltinfoCode;
	}

	public void setLtinfoCode(String ltinfoCode) {
		this.ltinfoCode = ltinfoCode;
	}

	/**
	 * Returns the stored Date itself, so in-place changes alter this record; ltinfoStart and
	 * ltinfoEnd are set independently, with no link between them.
	 */
	public Date getLtinfoEnd() {
		return ltinfoEnd;
	}

	public void setLtinfoEnd(Date ltinfoEnd) {
		this.ltinfoEnd = ltinfoEnd;
	}

	public Integer getLtinfoId() {
		return ltinfoId;
	}

	public void setLtinfoId(Integer ltinfoId) {
		this.ltinfoId = ltinfoId;
	}

	public Date getLtinfoStart() {
		return ltinfoStart;
	}

	public void setLtinfoStart(Date ltinfoStart) {
		this.ltinfoStart = ltinfoStart;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
