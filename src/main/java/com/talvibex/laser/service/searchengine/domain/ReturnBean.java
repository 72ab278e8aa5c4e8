package com.talvibex.laser.service.searchengine.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * One page of a search: the hits (their source fields and score), the total count, page and rows, and the term aggregations ("key|[count]" lists by aggregation name).
 */
public class ReturnBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Map<String, Object>> sourcelist; // hits
	private Integer count; // total hits
	private Integer page;
	private Integer row; // rows per page
	private Map<String, Object> aggregations;

	public List<Map<String, Object>> getSourcelist() {
		return sourcelist;
	}

	public void setSourcelist(List<Map<String, Object>> sourcelist) {
		this.sourcelist = sourcelist;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getRow() {
		return row;
	}

	public void setRow(Integer row) {
		this.row = row;
	}

	public Map<String, Object> getAggregations() {
		return aggregations;
	}

	public void setAggregations(Map<String, Object> aggregations) {
		this.aggregations = aggregations;
	}

}
