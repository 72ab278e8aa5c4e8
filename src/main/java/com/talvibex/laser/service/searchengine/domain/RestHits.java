package com.talvibex.laser.service.searchengine.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 * The "hits" part of a search answer: the total and the hits.
 */
public class RestHits extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer total;
	private List<DataHits> hits;

	public Integer getTotal() {
		return total;
	}

	/** The total as a number, or as the {"value": n, "relation": ...} object newer clusters answer. */
	public void setTotal(Object total) {
		if (total instanceof java.util.Map) {
			total = ((java.util.Map<?, ?>) total).get("value");
		}
		this.total = null == total ? null : Integer.valueOf(String.valueOf(total));
	}

	public List<DataHits> getHits() {
		return hits;
	}

	public void setHits(List<DataHits> hits) {
		this.hits = hits;
	}

}
