/*
 * Describes one item inside an order as a mutable bean that is read and written only through its
 * getters and setters. All scalar values are Strings with no parsing or checks. The product_attr
 * field nests a list of Product_attr entries, which is stored and returned as the same reference.
 * This class is the element type of OrderJsonBean's order_items list, so each order line fans out
 * into these items.
 */
package com.talvibex.laser.service.adapter.taobao.enetity.orderjson;

import java.util.List;

public class Order_items {
	/**
	 * Unlike the snake_case fields, this one is camelCase, so its bean property is "specId"; input
	 * keyed as "spec_id" would not reach setSpecId through name-based mapping.
	 */
	private String specId;//商品规格id
	private String part_mjz_discount;
	private String is_sh_ship;
	private String cost;
	private String promotion_id;
	private String shop_product_id;
	private String shop_goods_id;
	private String pmt_price;
	private String score;
	private String sale_price;
	private String divide_order_fee;
	private String price;
	private String status;
	private String bn;
	private String original_str;
	/**
	 * Null until set; the setter keeps the caller's list reference rather than a copy, so later
	 * edits to that list are visible here.
	 */
	private java.util.List<Product_attr> product_attr;
	
	/**
	 * This is held as text like quantity below, so comparing sent and ordered counts needs both
	 * parsed first: as strings, "10" sorts before "9".
	 */
	private String sendnum;
	private String name;//商品名称
	private String estimate_con_time;
	private String sale_amount;
	private String item_type;
	private String amount;
	private String zhengji_status;
	/**
	 * May be null or any text; nothing here checks that it is a positive whole number.
	 */
	private String quantity;//商品购买数量
	public String getSpecId() {
		return specId;
	}
	public void setSpecId(String specId) {
		this.specId = specId;
	}
	
	public String getPart_mjz_discount() {
		return part_mjz_discount;
	}
	public void setPart_mjz_discount(String part_mjz_discount) {
		this.part_mjz_discount = part_mjz_discount;
	}
	public String getIs_sh_ship() {
		return is_sh_ship;
	}
	public void setIs_sh_ship(String is_sh_ship) {
		this.is_sh_ship = is_sh_ship;
	}
	public String getCost() {
		return cost;
	}
	public void setCost(String cost) {
		this.cost = cost;
	}
	public String getPromotion_id() {
		return promotion_id;
	}
	public void setPromotion_id(String promotion_id) {
		this.promotion_id = promotion_id;
	}
	public String getShop_product_id() {
		return shop_product_id;
	}
	public void setShop_product_id(String shop_product_id) {
		this.shop_product_id = shop_product_id;
	}
	public String getShop_goods_id() {
		return shop_goods_id;
	}
	public void setShop_goods_id(String shop_goods_id) {
		this.shop_goods_id = shop_goods_id;
	}
	public String getPmt_price() {
		return pmt_price;
	}
	public void setPmt_price(String pmt_price) {
		this.pmt_price = pmt_price;
	}
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public String getSale_price() {
		return sale_price;
	}
	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}
	public String getDivide_order_fee() {
		return divide_order_fee;
	}
	public void setDivide_order_fee(String divide_order_fee) {
		this.divide_order_fee = divide_order_fee;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getBn() {
		return bn;
	}
	public void setBn(String bn) {
		this.bn = bn;
	}
	public String getOriginal_str() {
		return original_str;
	}
	public void setOriginal_str(String original_str) {
		this.original_str = original_str;
	}
	/**
	 * Hands back the stored list itself, or null if it was never set, so callers must check for
	 * null before iterating.
	 */
	public List<Product_attr> getProduct_attr() {
		return product_attr;
	}
	public void setProduct_attr(List<Product_attr> product_attr) {
		this.product_attr = product_attr;
	}
	public String getSendnum() {
		return sendnum;
	}
	public void setSendnum(String sendnum) {
		this.sendnum = sendnum;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getEstimate_con_time() {
		return estimate_con_time;
	}
	public void setEstimate_con_time(String estimate_con_time) {
		this.estimate_con_time = estimate_con_time;
	}
	public String getSale_amount() {
		return sale_amount;
	}
	public void setSale_amount(String sale_amount) {
		this.sale_amount = sale_amount;
	}
	public String getItem_type() {
		return item_type;
	}
	public void setItem_type(String item_type) {
		this.item_type = item_type;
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
	public String getQuantity() {
		return quantity;
	}
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
	
	
	
}
