/*
 * Receives one pushed shipment as a mutable bean whose accessors pass values through. Beyond the
 * fields named above, it also carries a numeric o_id and an lc_id string.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.requestin;

import java.io.Serializable;
import java.util.List;

/**
 * 聚水潭推送的发货：线上单号 so_id、物流单号、物流公司及其商品
 */
public class OrderMessageRequestIn implements Serializable {

	private static final long serialVersionUID = 1L;

	private String so_id;
	/**
	 * o_id is a boxed Integer while so_id is a String, so the two ids cannot be compared directly.
	 */
	private Integer o_id;
	private String l_id;
	private String lc_id;
	private String logistics_company;
	/**
	 * Shipped lines, kept by reference; null and an empty list stay distinct.
	 */
	private List<OrderMessageRequestInItem> items;

	public String getSo_id() {
		return so_id;
	}

	public void setSo_id(String so_id) {
		this.so_id = so_id;
	}

	public Integer getO_id() {
		return o_id;
	}

	public void setO_id(Integer o_id) {
		this.o_id = o_id;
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

	public List<OrderMessageRequestInItem> getItems() {
		return items;
	}

	public void setItems(List<OrderMessageRequestInItem> items) {
		this.items = items;
	}
}
