/*
 * Carries sku search results as loosely typed maps keyed by field name, with a count held apart
 * from the list, so total need not equal skuList's size.
 */
package com.talvibex.laser.service.searchengine.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The answer of a sku search: the skus found and their total.
 */
public class SkuSearchRespDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Long, so it stays null until set.
	 */
	private Long total;
	private List<Map<String, Object>> skuList;

	public Long getTotal() {
		return total;
	}

	public void setTotal(Long total) {
		this.total = total;
	}

	public List<Map<String, Object>> getSkuList() {
		return skuList;
	}

	public void setSkuList(List<Map<String, Object>> skuList) {
		this.skuList = skuList;
	}

}
