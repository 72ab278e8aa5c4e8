/*
 * Describes one order in a query reply: numeric and string order ids, a status string, tracking
 * and carrier fields, and the goods lines, each held as set.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.response;

import java.io.Serializable;
import java.util.List;

/**
 * 订单查询应答的一张订单
 */
public class OrdersOutQueryDatas implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * o_id is a boxed Integer and so_id a String, so the two ids differ in type and cannot be
	 * compared directly.
	 */
	private Integer o_id;
	private String so_id;
	private String status;
	private String l_id;
	private String lc_id;
	private String logistics_company;
	/**
	 * Goods lines for this order, kept by reference; null and an empty list stay distinct.
	 */
	private List<OrderOutQueryGoods> items;

	public Integer getO_id() {
		return o_id;
	}

	public void setO_id(Integer o_id) {
		this.o_id = o_id;
	}

	public String getSo_id() {
		return so_id;
	}

	public void setSo_id(String so_id) {
		this.so_id = so_id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getL_id() {
		return l_id;
	}

	public void setL_id(String l_id) {
		this.l_id = l_id;
	}

	public String getLc_id() {
		return lc_id;
	}

	public void setLc_id(String lc_id) {
		this.lc_id = lc_id;
	}

	public String getLogistics_company() {
		return logistics_company;
	}

	public void setLogistics_company(String logistics_company) {
		this.logistics_company = logistics_company;
	}

	public List<OrderOutQueryGoods> getItems() {
		return items;
	}

	public void setItems(List<OrderOutQueryGoods> items) {
		this.items = items;
	}
}
