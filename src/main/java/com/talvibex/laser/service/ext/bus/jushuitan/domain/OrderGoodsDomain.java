/*
 * Holds one goods line of an uploaded order as a plain mutable bean. Each private field has a
 * matching getter and setter that store and return the value unchanged, with no checks or
 * defaults. Getter names such as getSku_id follow the JavaBeans rule, so bean-based tools see the
 * properties under their snake_case field names, for example sku_id and outer_oi_id.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单上传的商品明细
 */
public class OrderGoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String sku_id;
	private String shop_sku_id;
	/**
	 * Amounts are BigDecimal so decimal money stays exact. Note that equals also compares scale:
	 * 1.0 and 1.00 are unequal under equals, while compareTo treats them as equal.
	 */
	private BigDecimal amount;
	private BigDecimal base_price;
	/**
	 * Integer rather than int, so an unset quantity reads back as null, not 0.
	 */
	private Integer qty;
	private String name;
	private String outer_oi_id;
	private String pic;
	private String remark;

	public String getSku_id() {
		return sku_id;
	}

	public void setSku_id(String sku_id) {
		this.sku_id = sku_id;
	}

	public String getShop_sku_id() {
		return shop_sku_id;
	}

	public void setShop_sku_id(String shop_sku_id) {
		this.shop_sku_id = shop_sku_id;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getBase_price() {
		return base_price;
	}

	public void setBase_price(BigDecimal base_price) {
		this.base_price = base_price;
	}

	public Integer getQty() {
		return qty;
	}

	public void setQty(Integer qty) {
		this.qty = qty;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOuter_oi_id() {
		return outer_oi_id;
	}

	public void setOuter_oi_id(String outer_oi_id) {
		this.outer_oi_id = outer_oi_id;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
