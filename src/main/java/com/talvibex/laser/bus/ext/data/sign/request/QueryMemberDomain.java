/*
 * Carries one member-list query: a tenant code, the open api's GetMemberListFilter, and a page
 * number and size. It only stores values; nothing here checks or defaults them, so an unset field
 * stays null.
 */
package com.talvibex.laser.bus.ext.data.sign.request;

import java.io.Serializable;

/**
 * 企业成员列表查询请求对象: the tenant, the open api's member filter and paging.
 */
public class QueryMemberDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private com.fasc.open.api.v5_1.req.org.GetMemberListFilter listFilter;
	/**
	 * pageNo and pageSize are Integer, so null (not set) is distinct from 0, and no range such as
	 * a positive page is enforced here.
	 */
	private Integer pageNo;
	private Integer pageSize;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public com.fasc.open.api.v5_1.req.org.GetMemberListFilter getListFilter() {
		return listFilter;
	}

	public void setListFilter(com.fasc.open.api.v5_1.req.org.GetMemberListFilter listFilter) {
		this.listFilter = listFilter;
	}

	public Integer getPageNo() {
		return pageNo;
	}

	public void setPageNo(Integer pageNo) {
		this.pageNo = pageNo;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

}
