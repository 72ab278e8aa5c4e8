package com.talvibex.laser.service.suppercore.es;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * One query to the search engine (es.searchengine.find): business type, tenant, paging, exact
 * and range conditions, sort, and the text conditions (field to text); the engine reads it as its
 * own search domain, property by property.
 */
public class SearchDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	private String bizType;
	private String tenantCode;
	private Map<String, Object> pageMap;
	private List<AccurateQueryDomain> accurateQueryList;
	private List<RangeDomain> rangeList;
	private SortDomain sortDomain;
	private Map<String, Object> boolMap;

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
	public Map<String, Object> getPageMap() {
		return pageMap;
	}
	public void setPageMap(Map<String, Object> pageMap) {
		this.pageMap = pageMap;
	}
	public List<AccurateQueryDomain> getAccurateQueryList() {
		return accurateQueryList;
	}
	public void setAccurateQueryList(List<AccurateQueryDomain> accurateQueryList) {
		this.accurateQueryList = accurateQueryList;
	}
	public List<RangeDomain> getRangeList() {
		return rangeList;
	}
	public void setRangeList(List<RangeDomain> rangeList) {
		this.rangeList = rangeList;
	}
	public SortDomain getSortDomain() {
		return sortDomain;
	}
	public void setSortDomain(SortDomain sortDomain) {
		this.sortDomain = sortDomain;
	}
	public Map<String, Object> getBoolMap() {
		return boolMap;
	}
	public void setBoolMap(Map<String, Object> boolMap) {
		this.boolMap = boolMap;
	}
}
