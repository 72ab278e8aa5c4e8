/*
 * Holds the filter for an order query: a list of order ids, a modified-time window given as two
 * strings, a status string and paging values, all stored as given.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.request;

import java.io.Serializable;
import java.util.List;

/**
 * 订单查询（/open/orders/single/query）的条件
 */
public class OrdersOutQueryRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Kept by reference, so the caller's list is the one that gets read later.
	 */
	private List<String> so_ids;
	private String modified_begin;
	private String modified_end;
	private String status;
	/**
	 * Paging values are boxed Integers, so an unset page index or size stays null instead of 0.
	 */
	private Integer page_index;
	private Integer page_size;

	public List<String> getSo_ids() {
		return so_ids;
	}

	public void setSo_ids(List<String> so_ids) {
		this.so_ids = so_ids;
	}

	public String getModified_begin() {
		return modified_begin;
	}

	public void setModified_begin(String modified_begin) {
		this.modified_begin = modified_begin;
	}

	public String getModified_end() {
		return modified_end;
	}

	public void setModified_end(String modified_end) {
		this.modified_end = modified_end;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Integer getPage_index() {
		return page_index;
	}

	public void setPage_index(Integer page_index) {
		this.page_index = page_index;
	}

	public Integer getPage_size() {
		return page_size;
	}

	public void setPage_size(Integer page_size) {
		this.page_size = page_size;
	}
}
