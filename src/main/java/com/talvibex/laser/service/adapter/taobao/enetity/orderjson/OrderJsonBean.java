/*
 * Carries one order line as a mutable bean whose field names are the snake_case keys, so a
 * bean-based mapper can fill it property by property through the setters. Every value except the
 * oversold flag is a String, which leaves number and date parsing to callers. The nested
 * order_items list holds the line's Order_items entries, and each of those carries its own list of
 * product attributes. No method validates or derives anything; each getter returns the stored
 * reference as it was set.
 */
package com.talvibex.laser.service.adapter.taobao.enetity.orderjson;

import java.util.List;

public class OrderJsonBean {
	/**
	 * Weight, prices, discounts, score and amounts are all strings here, so "12.50" and "" both
	 * pass unchecked; a caller that compares or sums them must parse them first.
	 */
	private String weight;
	private String is_sh_ship;
	private String obj_alias;
	private String logistics_company;
	private String obj_type;
	private String part_mjz_discount;
	private String pmt_price;
	private String order_attr;
	private String logistics_code;
	private String score;
	private String shop_goods_id;
	private String price;
	private String bn;// 商品编码

	private String oid;
	/**
	 * The setter keeps the caller's list reference without copying it, so changes made through the
	 * getter's result show up in this bean; the field stays null until it is set.
	 */
	private java.util.List<Order_items> order_items;
	private String sale_price;
	private String et_shop_name;
	private String divide_order_fee;
	private String name;// 商品名称
	private String store_code;
	/**
	 * This is a primitive boolean, so it is false until set and can never be null, unlike every
	 * other field; an absent value and an explicit false look the same.
	 */
	private boolean is_oversold;
	private String source_status;
	private String estimate_con_time;

	private String amount;
	private String zhengji_status;
	private String pic_path;
	private String quantity;// 商品购买数量

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	/**
	 * Under JavaBeans naming, getIs_sh_ship maps to the property "is_sh_ship": "Is_sh_ship" has a
	 * lowercase second letter, so only its first letter is lowered.
	 */
	public String getIs_sh_ship() {
		return is_sh_ship;
	}

	public void setIs_sh_ship(String is_sh_ship) {
		this.is_sh_ship = is_sh_ship;
	}

	public String getObj_alias() {
		return obj_alias;
	}

	public void setObj_alias(String obj_alias) {
		this.obj_alias = obj_alias;
	}

	public String getLogistics_company() {
		return logistics_company;
	}

	public void setLogistics_company(String logistics_company) {
		this.logistics_company = logistics_company;
	}

	public String getObj_type() {
		return obj_type;
	}

	public void setObj_type(String obj_type) {
		this.obj_type = obj_type;
	}

	public String getPart_mjz_discount() {
		return part_mjz_discount;
	}

	public void setPart_mjz_discount(String part_mjz_discount) {
		this.part_mjz_discount = part_mjz_discount;
	}

	public String getPmt_price() {
		return pmt_price;
	}

	public void setPmt_price(String pmt_price) {
		this.pmt_price = pmt_price;
	}

	public String getOrder_attr() {
		return order_attr;
	}

	public void setOrder_attr(String order_attr) {
		this.order_attr = order_attr;
	}

	public String getLogistics_code() {
		return logistics_code;
	}

	public void setLogistics_code(String logistics_code) {
		this.logistics_code = logistics_code;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getShop_goods_id() {
		return shop_goods_id;
	}

	public void setShop_goods_id(String shop_goods_id) {
		this.shop_goods_id = shop_goods_id;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getBn() {
		return bn;
	}

	public void setBn(String bn) {
		this.bn = bn;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	/**
	 * Returns the stored list itself, or null if it was never set, so callers must check for null
	 * before iterating.
	 */
	public List<Order_items> getOrder_items() {
		return order_items;
	}

	public void setOrder_items(List<Order_items> order_items) {
		this.order_items = order_items;
	}

	public String getSale_price() {
		return sale_price;
	}

	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

	public String getEt_shop_name() {
		return et_shop_name;
	}

	public void setEt_shop_name(String et_shop_name) {
		this.et_shop_name = et_shop_name;
	}

	public String getDivide_order_fee() {
		return divide_order_fee;
	}

	public void setDivide_order_fee(String divide_order_fee) {
		this.divide_order_fee = divide_order_fee;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStore_code() {
		return store_code;
	}

	public void setStore_code(String store_code) {
		this.store_code = store_code;
	}

	/**
	 * This is-getter, paired with setIs_oversold, exposes a property named "is_oversold": the "is"
	 * prefix is stripped from isIs_oversold, leaving "Is_oversold", and its first letter is then
	 * lowered.
	 */
	public boolean isIs_oversold() {
		return is_oversold;
	}

	public void setIs_oversold(boolean is_oversold) {
		this.is_oversold = is_oversold;
	}

	public String getSource_status() {
		return source_status;
	}

	public void setSource_status(String source_status) {
		this.source_status = source_status;
	}

	public String getEstimate_con_time() {
		return estimate_con_time;
	}

	public void setEstimate_con_time(String estimate_con_time) {
		this.estimate_con_time = estimate_con_time;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getZhengji_status() {
		return zhengji_status;
	}

	public void setZhengji_status(String zhengji_status) {
		this.zhengji_status = zhengji_status;
	}

	public String getPic_path() {
		return pic_path;
	}

	public void setPic_path(String pic_path) {
		this.pic_path = pic_path;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
}
