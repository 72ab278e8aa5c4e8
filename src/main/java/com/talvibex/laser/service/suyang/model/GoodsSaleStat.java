/*
 * Holds one per-SKU sales row, with an amount and a count, as a serializable bean of private
 * fields with pass-through getters and setters. Nothing is validated or derived. All fields are
 * object types that read as null until set.
 */
package com.talvibex.laser.service.suyang.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 商品销售统计: one row of table goods_sale_stat.
 */
public class GoodsSaleStat implements Serializable {

	/**
	 * Constant version number for Java serialization, checked on deserialization regardless of
	 * which fields exist.
	 */
	private static final long serialVersionUID = 1L;

	private Integer goodssalestatid;
	/**
	 * Opaque String, stored and returned as given.
	 */
	private String dt;
	private String tenantcode;
	private String skucode;
	private String goodsname;
	/**
	 * Both the amount and the count are Strings. Callers must parse them before any arithmetic.
	 * Dividing amount by count, for instance, needs two conversions and a guard against a zero or
	 * missing count.
	 */
	private String saleamt;
	private String salecount;
	private Date gmtcreate;
	private Date gmtmodified;
	private Integer datastate;
	private String goodssalestatcode;

	public Integer getGoodssalestatid() {
		return goodssalestatid;
	}

	public void setGoodssalestatid(Integer goodssalestatid) {
		this.goodssalestatid = goodssalestatid;
	}

	public String getDt() {
		return dt;
	}

	public void setDt(String dt) {
		this.dt = dt;
	}

	public String getTenantcode() {
		return tenantcode;
	}

	public void setTenantcode(String tenantcode) {
		this.tenantcode = tenantcode;
	}

	public String getSkucode() {
		return skucode;
	}

	public void setSkucode(String skucode) {
		this.skucode = skucode;
	}

	public String getGoodsname() {
		return goodsname;
	}

	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}

	public String getSaleamt() {
		return saleamt;
	}

	public void setSaleamt(String saleamt) {
		this.saleamt = saleamt;
	}

	public String getSalecount() {
		return salecount;
	}

	public void setSalecount(String salecount) {
		this.salecount = salecount;
	}

	/**
	 * The stored Date object is returned directly, not copied, so changes made by the caller show
	 * up here.
	 */
	public Date getGmtcreate() {
		return gmtcreate;
	}

	public void setGmtcreate(Date gmtcreate) {
		this.gmtcreate = gmtcreate;
	}

	public Date getGmtmodified() {
		return gmtmodified;
	}

	public void setGmtmodified(Date gmtmodified) {
		this.gmtmodified = gmtmodified;
	}

	public Integer getDatastate() {
		return datastate;
	}

	public void setDatastate(Integer datastate) {
		this.datastate = datastate;
	}

	public String getGoodssalestatcode() {
		return goodssalestatcode;
	}

	public void setGoodssalestatcode(String goodssalestatcode) {
		this.goodssalestatcode = goodssalestatcode;
	}
}
