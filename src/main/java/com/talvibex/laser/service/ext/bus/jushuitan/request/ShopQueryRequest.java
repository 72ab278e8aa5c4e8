/*
 * Holds a shop query filter: a list of numeric shop ids plus a paging index and size.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.request;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺查询（/open/shops/query）的条件
 */
public class ShopQueryRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The ids are boxed Integers, and the paging values may be null; the class sets no default
	 * page or size.
	 */
	private List<Integer> shop_ids;
	private Integer page_index;
	private Integer page_size;

	public List<Integer> getShop_ids() {
		return shop_ids;
	}

	public void setShop_ids(List<Integer> shop_ids) {
		this.shop_ids = shop_ids;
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
