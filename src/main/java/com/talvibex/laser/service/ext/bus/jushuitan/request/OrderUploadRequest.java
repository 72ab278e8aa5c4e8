/*
 * Describes one order for upload: shop and order ids, buyer and receiver address fields, amounts,
 * a nested payment object and a list of goods lines. Every field is a mutable property with a
 * pass-through getter and setter. Nothing here checks that pay_amount agrees with the goods lines
 * or the freight. The nested pay object and the items list are stored by reference, so filling
 * them before or after calling the setters gives the same result.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.request;

import com.talvibex.laser.service.ext.bus.jushuitan.domain.OrderGoodsDomain;
import com.talvibex.laser.service.ext.bus.jushuitan.domain.OrderPayDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 聚水潭订单上传（/open/jushuitan/orders/upload）的一张订单，biz 为其列表
 */
public class OrderUploadRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The shop id is numeric and boxed, so it can be null when not set; the other identifiers here
	 * are strings.
	 */
	private Integer shop_id;
	private String so_id;
	/**
	 * Dates such as order_date and shop_modified are plain strings; this class neither formats nor
	 * parses them.
	 */
	private String order_date;
	private String shop_status;
	private String shop_buyer_id;
	private String receiver_state;
	private String receiver_city;
	private String receiver_district;
	private String receiver_town;
	private String receiver_address;
	private String receiver_name;
	private String receiver_phone;
	private String receiver_mobile;
	/**
	 * Held as BigDecimal so a value like 99.90 keeps both decimal places exactly. Because equals
	 * treats 99.9 and 99.90 as different, compare these amounts with compareTo.
	 */
	private BigDecimal pay_amount;
	private BigDecimal freight;
	private String shop_modified;
	private String remark;
	/**
	 * A single payment object, not a list, so one order carries at most one payment record here.
	 */
	private OrderPayDomain pay;
	/**
	 * Goods lines of this order. The list is kept exactly as given, so null and an empty list are
	 * both possible and stay distinct.
	 */
	private List<OrderGoodsDomain> items;

	public Integer getShop_id() {
		return shop_id;
	}

	public void setShop_id(Integer shop_id) {
		this.shop_id = shop_id;
	}

	public String getSo_id() {
		return so_id;
	}

	public void setSo_id(String so_id) {
		this.so_id = so_id;
	}

	public String getOrder_date() {
		return order_date;
	}

	public void setOrder_date(String order_date) {
		this.order_date = order_date;
	}

	public String getShop_status() {
		return shop_status;
	}

	public void setShop_status(String shop_status) {
		this.shop_status = shop_status;
	}

	public String getShop_buyer_id() {
		return shop_buyer_id;
	}

	public void setShop_buyer_id(String shop_buyer_id) {
		this.shop_buyer_id = shop_buyer_id;
	}

	public String getReceiver_state() {
		return receiver_state;
	}

	public void setReceiver_state(String receiver_state) {
		this.receiver_state = receiver_state;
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

	public String getReceiver_town() {
		return receiver_town;
	}

	public void setReceiver_town(String receiver_town) {
		this.receiver_town = receiver_town;
	}

	public String getReceiver_address() {
		return receiver_address;
	}

	public void setReceiver_address(String receiver_address) {
		this.receiver_address = receiver_address;
	}

	public String getReceiver_name() {
		return receiver_name;
	}

	public void setReceiver_name(String receiver_name) {
		this.receiver_name = receiver_name;
	}

	public String getReceiver_phone() {
		return receiver_phone;
	}

	public void setReceiver_phone(String receiver_phone) {
		this.receiver_phone = receiver_phone;
	}

	public String getReceiver_mobile() {
		return receiver_mobile;
	}

	public void setReceiver_mobile(String receiver_mobile) {
		this.receiver_mobile = receiver_mobile;
	}

	public BigDecimal getPay_amount() {
		return pay_amount;
	}

	public void setPay_amount(BigDecimal pay_amount) {
		this.pay_amount = pay_amount;
	}

	public BigDecimal getFreight() {
		return freight;
	}

	public void setFreight(BigDecimal freight) {
		this.freight = freight;
	}

	public String getShop_modified() {
		return shop_modified;
	}

	public void setShop_modified(String shop_modified) {
		this.shop_modified = shop_modified;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public OrderPayDomain getPay() {
		return pay;
	}

	public void setPay(OrderPayDomain pay) {
		this.pay = pay;
	}

	public List<OrderGoodsDomain> getItems() {
		return items;
	}

	public void setItems(List<OrderGoodsDomain> items) {
		this.items = items;
	}
}
