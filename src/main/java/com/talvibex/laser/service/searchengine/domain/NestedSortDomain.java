package com.talvibex.laser.service.searchengine.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 * A sort on fields of a nested object: the nested path, the filters on it and the sorts.
 */
public class NestedSortDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String nestenPath; // nested path
	private List<AccurateQueryDomain> accurateQueryDomainList; // filters on the nested object
	private List<SortDomain> sortDomainList;

	public String getNestenPath() {
		return nestenPath;
	}

	public void setNestenPath(String nestenPath) {
		this.nestenPath = nestenPath;
	}

	public List<AccurateQueryDomain> getAccurateQueryDomainList() {
		return accurateQueryDomainList;
	}

	public void setAccurateQueryDomainList(List<AccurateQueryDomain> accurateQueryDomainList) {
		this.accurateQueryDomainList = accurateQueryDomainList;
	}

	public List<SortDomain> getSortDomainList() {
		return sortDomainList;
	}

	public void setSortDomainList(List<SortDomain> sortDomainList) {
		this.sortDomainList = sortDomainList;
	}

}
