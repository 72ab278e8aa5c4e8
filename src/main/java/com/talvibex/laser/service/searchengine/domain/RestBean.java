package com.talvibex.laser.service.searchengine.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Map;

/**
 * A search answer read from its JSON ("hits" with total and the hit list, "aggregations").
 */
public class RestBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private RestHits hits;
	private Map<String, Object> aggregations;

	public RestHits getHits() {
		return hits;
	}

	public void setHits(RestHits hits) {
		this.hits = hits;
	}

	public Map<String, Object> getAggregations() {
		return aggregations;
	}

	public void setAggregations(Map<String, Object> aggregations) {
		this.aggregations = aggregations;
	}

}
