/*
 * Plain holder for one user-info record with company, parent, corporate and tenant fields plus an
 * attached list of qualification entries. The list is stored and returned as the same reference,
 * so this object shares it with whoever set or read it.
 */
package com.talvibex.laser.service.ul.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.List;

/**
 * 用户信息（用户服务 um 的会员/企业信息），等级初始化时的入参。
 */
public class UmUserinfoDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer userinfoId;
	private String userinfoCode;
	private String userinfoCompname;
	private String userinfoQuality;
	/**
	 * Parent code and name are separate fields that are never kept in step: setting one leaves the
	 * other as it was.
	 */
	private String userinfoParentCode;
	private String userinfoParentName;
	private String userinfoCoid;
	private String userinfoCorp;
	private String companyCode;
	private String tenantCode;
	/**
	 * Null until set, not an empty list, so check for null before iterating; each entry carries
	 * its own userinfoCode and tenantCode and nothing here ensures they match this record's.
	 */
	private List<UmUserinfoQua> umUserinfoQuaList;

	public Integer getUserinfoId() {
		return userinfoId;
	}

	public void setUserinfoId(Integer userinfoId) {
		this.userinfoId = userinfoId;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}

	public String getUserinfoParentName() {
		return userinfoParentName;
	}

	public void setUserinfoParentName(String userinfoParentName) {
		this.userinfoParentName = userinfoParentName;
	}

	public String getUserinfoCoid() {
		return userinfoCoid;
	}

	public void setUserinfoCoid(String userinfoCoid) {
		this.userinfoCoid = userinfoCoid;
	}

	public String getUserinfoCorp() {
		return userinfoCorp;
	}

	public void setUserinfoCorp(String userinfoCorp) {
		this.userinfoCorp = userinfoCorp;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<UmUserinfoQua> getUmUserinfoQuaList() {
		return umUserinfoQuaList;
	}

	public void setUmUserinfoQuaList(List<UmUserinfoQua> umUserinfoQuaList) {
		// Stores the caller's list without copying, so adding to that list afterwards also changes
		// what this object returns.
		this.umUserinfoQuaList = umUserinfoQuaList;
	}
}
