/*
 * Holds one page of an order query reply: its paging values, a total count, a has-next flag and
 * the order lists.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.response;

import java.io.Serializable;
import java.util.List;

/**
 * 订单查询应答的数据
 */
public class OrdersOutQueryData implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer page_index;
	private Integer page_size;
	private Integer data_count;
	/**
	 * A primitive boolean, so a reply without it reads as false, the same as a last page.
	 */
	private boolean has_next;
	/**
	 * datas and orders are two separate lists of the same type. Neither getter falls back to the
	 * other, so a reader must check whichever one the reply actually filled.
	 */
	private List<OrdersOutQueryDatas> datas;
	private List<OrdersOutQueryDatas> orders;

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

	public Integer getData_count() {
		return data_count;
	}

	public void setData_count(Integer data_count) {
		this.data_count = data_count;
	}

	public boolean isHas_next() {
		return has_next;
	}

	public void setHas_next(boolean has_next) {
		this.has_next = has_next;
	}

	public List<OrdersOutQueryDatas> getDatas() {
		return datas;
	}

	public void setDatas(List<OrdersOutQueryDatas> datas) {
		this.datas = datas;
	}

	public List<OrdersOutQueryDatas> getOrders() {
		return orders;
	}

	public void setOrders(List<OrdersOutQueryDatas> orders) {
		this.orders = orders;
	}
}
