/*
 * Holds the simple parameters of a keyword search: keyword, paging, a numeric sort code, business
 * type, tenant, class-tree code, channel code and name, and brand code. Unlike the other request
 * types here, it does not extend BaseDomain and has only plain accessors. All fields default to
 * null.
 */
package com.talvibex.laser.service.searchengine.domain;

import java.io.Serializable;

public class SearchParamDomain implements Serializable{
    private static final long serialVersionUID = 1L;

    /** 关键词 */
    private String keyword;
    
    /**
     * Page size and index are boxed Integers, so null means "not given". Unboxing a null into an
     * int throws a NullPointerException.
     */
    private Integer pageSize;

    private Integer pageIndex;

    /**
     * Sorting is a bare numeric code, and this class does not define what each number selects.
     */
    private Integer sort; //排序
    
	private String bizType;// 业务类型
	
	/**
	 * Tenant and business type match the same-named fields on SearchDomain and StoreDomain, but
	 * nothing here copies them across.
	 */
	private String tenantCode;// 租户
	
	private String classtreeCode;
	
	private String mschannelCode;
	
	private String channelName;
	
	private String brandCode;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public Integer getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	public String getBizType() {
		return bizType;
	}

	public void setBizType(String bizType) {
		this.bizType = bizType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	
    
}
