/*
 * Holds one SKU's upload fields as a serializable bean with snake_case names. Its getters and
 * setters keep those names as the bean property names.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 普通商品上传的一个 SKU
 */
public class GoodsUploadDomain implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible edits to the
	 * class, such as adding a field.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Under JavaBeans naming, getSku_id becomes the property sku_id, and the same holds for every
	 * accessor here. A binder that works through the accessors therefore reads and writes these
	 * snake_case names unchanged.
	 */
	private String sku_id;
	private String i_id;
	private String brand;
	private String vc_name;
	private String name;
	private String pic;
	/**
	 * The three prices are BigDecimal with no scale set here. Compare them with compareTo, because
	 * equals treats 1.0 and 1.00 as different.
	 */
	private BigDecimal s_price;
	private BigDecimal c_price;
	private BigDecimal market_price;
	/**
	 * This is a Boolean object, so null, true and false are three distinct states. A null value
	 * throws NullPointerException if unboxed to boolean.
	 */
	private Boolean stock_disabled;

	public String getSku_id() {
		return sku_id;
	}

	public void setSku_id(String sku_id) {
		this.sku_id = sku_id;
	}

	public String getI_id() {
		return i_id;
	}

	public void setI_id(String i_id) {
		this.i_id = i_id;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getVc_name() {
		return vc_name;
	}

	public void setVc_name(String vc_name) {
		this.vc_name = vc_name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public BigDecimal getS_price() {
		return s_price;
	}

	public void setS_price(BigDecimal s_price) {
		this.s_price = s_price;
	}

	public BigDecimal getC_price() {
		return c_price;
	}

	public void setC_price(BigDecimal c_price) {
		this.c_price = c_price;
	}

	public BigDecimal getMarket_price() {
		return market_price;
	}

	public void setMarket_price(BigDecimal market_price) {
		this.market_price = market_price;
	}

	/**
	 * The getter uses get, not is: JavaBeans recognizes is only for primitive boolean, so get
	 * keeps this a readable property for a Boolean object.
	 */
	public Boolean getStock_disabled() {
		return stock_disabled;
	}

	public void setStock_disabled(Boolean stock_disabled) {
		this.stock_disabled = stock_disabled;
	}
}
