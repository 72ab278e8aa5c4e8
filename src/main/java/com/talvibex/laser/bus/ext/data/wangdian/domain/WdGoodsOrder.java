/*
 * Carries one goods line as a mutable bean with no logic: values go in through setters and come
 * back unchanged through getters. The snake_case accessors give bean properties named exactly like
 * the fields, for example getRefund_status exposes refund_status, so renaming a field or accessor
 * changes the name any name-based mapper sees.
 */
package com.talvibex.laser.bus.ext.data.wangdian.domain;

import java.math.BigDecimal;

import java.io.Serializable;

/**
 * A line (order_list item) of a Wangdian ERP trade or refund as pushed (trade_push.php, sales_refund_push.php); names as the api has them.
 */
public class WdGoodsOrder implements Serializable {

	private static final long serialVersionUID = 1L;

	private String oid;
	/**
	 * num is a BigDecimal, so fractional quantities are allowed; nothing here links it to price or
	 * to the amount fields.
	 */
	private BigDecimal num;
	private BigDecimal price;
	/**
	 * status and refund_status are boxed and null until set; their code values are not checked
	 * here.
	 */
	private Integer status;
	private Integer refund_status;
	private String goods_id;
	private String spec_id;
	private String spec_no;
	private String goods_name;
	/**
	 * discount, adjust_amount and share_discount are stored as given; this class computes no line
	 * total from them.
	 */
	private BigDecimal discount;
	private BigDecimal adjust_amount;
	private BigDecimal share_discount;

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public BigDecimal getNum() {
		return num;
	}

	public void setNum(BigDecimal num) {
		this.num = num;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getRefund_status() {
		return refund_status;
	}

	public void setRefund_status(Integer refund_status) {
		this.refund_status = refund_status;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public String getSpec_id() {
		return spec_id;
	}

	public void setSpec_id(String spec_id) {
		this.spec_id = spec_id;
	}

	public String getSpec_no() {
		return spec_no;
	}

	public void setSpec_no(String spec_no) {
		this.spec_no = spec_no;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	public BigDecimal getAdjust_amount() {
		return adjust_amount;
	}

	public void setAdjust_amount(BigDecimal adjust_amount) {
		this.adjust_amount = adjust_amount;
	}

	public BigDecimal getShare_discount() {
		return share_discount;
	}

	public void setShare_discount(BigDecimal share_discount) {
		this.share_discount = share_discount;
	}

}
