/*
 * Describes one after-sale order for upload: the shop, its own after-sale id and the order id it
 * belongs to, plus return logistics, status and question-type strings. It also holds three money
 * amounts and the returned goods lines. Each field has a getter and setter that pass the value
 * through unchanged, and the class does not check that the amounts or lines agree.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.request;

import com.talvibex.laser.service.ext.bus.jushuitan.domain.RefundGoodsDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 售后单上传（/open/aftersale/upload）的一张售后单
 */
public class RefundUploadRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer shop_id;
	/**
	 * outer_as_id and so_id are independent strings; nothing here links them or requires either
	 * one to be set.
	 */
	private String outer_as_id;
	private String so_id;
	private String type;
	private String logistics_company;
	private String l_id;
	private String shop_status;
	private String good_status;
	private String question_type;
	/**
	 * total_amount, refund and payment are three separate BigDecimal fields; none is derived from
	 * the others inside this class.
	 */
	private BigDecimal total_amount;
	private BigDecimal refund;
	private BigDecimal payment;
	/**
	 * Returned goods lines, stored by reference exactly as the caller passes them.
	 */
	private List<RefundGoodsDomain> items;

	public Integer getShop_id() {
		return shop_id;
	}

	public void setShop_id(Integer shop_id) {
		this.shop_id = shop_id;
	}

	public String getOuter_as_id() {
		return outer_as_id;
	}

	public void setOuter_as_id(String outer_as_id) {
		this.outer_as_id = outer_as_id;
	}

	public String getSo_id() {
		return so_id;
	}

	public void setSo_id(String so_id) {
		this.so_id = so_id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getLogistics_company() {
		return logistics_company;
	}

	public void setLogistics_company(String logistics_company) {
		this.logistics_company = logistics_company;
	}

	public String getL_id() {
		return l_id;
	}

	public void setL_id(String l_id) {
		this.l_id = l_id;
	}

	public String getShop_status() {
		return shop_status;
	}

	public void setShop_status(String shop_status) {
		this.shop_status = shop_status;
	}

	public String getGood_status() {
		return good_status;
	}

	public void setGood_status(String good_status) {
		this.good_status = good_status;
	}

	public String getQuestion_type() {
		return question_type;
	}

	public void setQuestion_type(String question_type) {
		this.question_type = question_type;
	}

	public BigDecimal getTotal_amount() {
		return total_amount;
	}

	public void setTotal_amount(BigDecimal total_amount) {
		this.total_amount = total_amount;
	}

	public BigDecimal getRefund() {
		return refund;
	}

	public void setRefund(BigDecimal refund) {
		this.refund = refund;
	}

	public BigDecimal getPayment() {
		return payment;
	}

	public void setPayment(BigDecimal payment) {
		this.payment = payment;
	}

	public List<RefundGoodsDomain> getItems() {
		return items;
	}

	public void setItems(List<RefundGoodsDomain> items) {
		this.items = items;
	}
}
