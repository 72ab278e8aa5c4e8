package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.List;

public class UmGroupDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String groupCode;
	private Integer groupId;
	private String memberCode;
	private String tenantCode;
	private List<UmGroupListDomain> umGroupListDomainList;
	private List<UmGroupMemDomain> umGroupMemDomainList;

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public Integer getGroupId() {
		return groupId;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<UmGroupListDomain> getUmGroupListDomainList() {
		return umGroupListDomainList;
	}

	public void setUmGroupListDomainList(List<UmGroupListDomain> umGroupListDomainList) {
		this.umGroupListDomainList = umGroupListDomainList;
	}

	public List<UmGroupMemDomain> getUmGroupMemDomainList() {
		return umGroupMemDomainList;
	}

	public void setUmGroupMemDomainList(List<UmGroupMemDomain> umGroupMemDomainList) {
		this.umGroupMemDomainList = umGroupMemDomainList;
	}
}
