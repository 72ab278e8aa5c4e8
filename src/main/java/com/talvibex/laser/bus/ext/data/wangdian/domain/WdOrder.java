/*
 * Holds one trade header and its goods lines as a mutable bean with no validation or derived
 * values. Each setter stores its argument and each getter returns it unchanged; order_list keeps
 * the caller's list reference, so the trade and its caller share one list. The snake_case
 * accessors give bean properties named exactly like the fields, so any name-based mapper binds by
 * those names and a rename changes them.
 */
package com.talvibex.laser.bus.ext.data.wangdian.domain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import java.io.Serializable;

/**
 * A trade (trade_list item) of the Wangdian ERP as pushed by trade_push.php; names as the api has them.
 */
public class WdOrder implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tid;
	/**
	 * trade_status and delivery_term are boxed Integers left null until set; unboxing a null one
	 * into an int throws NullPointerException, and their codes are not checked here.
	 */
	private Integer trade_status;
	private Integer delivery_term;
	/**
	 * java.util.Date is mutable and the setter and getter pass the same object, so changing a
	 * returned Date changes this trade's time too.
	 */
	private Date trade_time;
	private String buyer_nick;
	private String receiver_province;
	private String receiver_city;
	private String receiver_district;
	private String receiver_address;
	private String receiver_mobile;
	private String buyer_message;
	private String receiver_name;
	/**
	 * post_amount, cod_amount, other_amount and paid are stored independently; nothing here adds
	 * them up or checks paid against the line totals.
	 */
	private BigDecimal post_amount;
	private BigDecimal cod_amount;
	private BigDecimal other_amount;
	private BigDecimal paid;
	/**
	 * pay_status is a String, unlike the Integer status fields, so compare it with equals rather
	 * than ==.
	 */
	private String pay_status;
	/**
	 * Null until set, so a trade with no lines may hold either null or an empty list; readers must
	 * check both.
	 */
	private List<WdGoodsOrder> order_list;

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public Integer getTrade_status() {
		return trade_status;
	}

	public void setTrade_status(Integer trade_status) {
		this.trade_status = trade_status;
	}

	public Integer getDelivery_term() {
		return delivery_term;
	}

	public void setDelivery_term(Integer delivery_term) {
		this.delivery_term = delivery_term;
	}

	public Date getTrade_time() {
		return trade_time;
	}

	public void setTrade_time(Date trade_time) {
		this.trade_time = trade_time;
	}

	public String getBuyer_nick() {
		return buyer_nick;
	}

	public void setBuyer_nick(String buyer_nick) {
		this.buyer_nick = buyer_nick;
	}

	public String getReceiver_province() {
		return receiver_province;
	}

	public void setReceiver_province(String receiver_province) {
		this.receiver_province = receiver_province;
	}

	public String getReceiver_city() {
		return receiver_city;
	}

	public void setReceiver_city(String receiver_city) {
		this.receiver_city = receiver_city;
	}

	public String getReceiver_district() {
		return receiver_district;
	}

	public void setReceiver_district(String receiver_district) {
		this.receiver_district = receiver_district;
	}

	public String getReceiver_address() {
		return receiver_address;
	}

	public void setReceiver_address(String receiver_address) {
		this.receiver_address = receiver_address;
	}

	public String getReceiver_mobile() {
		return receiver_mobile;
	}

	public void setReceiver_mobile(String receiver_mobile) {
		this.receiver_mobile = receiver_mobile;
	}

	public String getBuyer_message() {
		return buyer_message;
	}

	public void setBuyer_message(String buyer_message) {
		this.buyer_message = buyer_message;
	}

	public String getReceiver_name() {
		return receiver_name;
	}

	public void setReceiver_name(String receiver_name) {
		this.receiver_name = receiver_name;
	}

	public BigDecimal getPost_amount() {
		return post_amount;
	}

	public void setPost_amount(BigDecimal post_amount) {
		this.post_amount = post_amount;
	}

	public BigDecimal getCod_amount() {
		return cod_amount;
	}

	public void setCod_amount(BigDecimal cod_amount) {
		this.cod_amount = cod_amount;
	}

	public BigDecimal getOther_amount() {
		return other_amount;
	}

	public void setOther_amount(BigDecimal other_amount) {
		this.other_amount = other_amount;
	}

	public BigDecimal getPaid() {
		return paid;
	}

	public void setPaid(BigDecimal paid) {
		this.paid = paid;
	}

	public String getPay_status() {
		return pay_status;
	}

	public void setPay_status(String pay_status) {
		this.pay_status = pay_status;
	}

	public List<WdGoodsOrder> getOrder_list() {
		return order_list;
	}

	public void setOrder_list(List<WdGoodsOrder> order_list) {
		this.order_list = order_list;
	}

}
