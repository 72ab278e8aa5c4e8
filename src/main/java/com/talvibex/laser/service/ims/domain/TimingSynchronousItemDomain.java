/*
 * Holds one received line item: an id, a numeric type, text quantity and amounts, and nested
 * product and alias objects that stay null until set.
 */
package com.talvibex.laser.service.ims.domain;

/**
 * 描述 POS订单明细 (type 16 and 64 are gifts; amounts are text as received)
 */
public class TimingSynchronousItemDomain {

	private Integer id;
	/**
	 * Compare type with equals, because == on boxed Integers is reliable only inside the cached
	 * range of -128 to 127.
	 */
	private Integer type;
	/**
	 * The quantity and both amounts are Strings and must be parsed, for example into BigDecimal,
	 * before any arithmetic.
	 */
	private String qty;
	private String tot_amt_actual;
	private String tot_amt_list;
	/**
	 * Check the nested objects for null before reading through them.
	 */
	private TimingSynchronousProductDomain product;
	private TimingSynchronousProductAliasDomain productAlias;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	public String getTot_amt_actual() {
		return tot_amt_actual;
	}

	public void setTot_amt_actual(String tot_amt_actual) {
		this.tot_amt_actual = tot_amt_actual;
	}

	public String getTot_amt_list() {
		return tot_amt_list;
	}

	public void setTot_amt_list(String tot_amt_list) {
		this.tot_amt_list = tot_amt_list;
	}

	public TimingSynchronousProductDomain getProduct() {
		return product;
	}

	public void setProduct(TimingSynchronousProductDomain product) {
		this.product = product;
	}

	public TimingSynchronousProductAliasDomain getProductAlias() {
		return productAlias;
	}

	public void setProductAlias(TimingSynchronousProductAliasDomain productAlias) {
		this.productAlias = productAlias;
	}

}
