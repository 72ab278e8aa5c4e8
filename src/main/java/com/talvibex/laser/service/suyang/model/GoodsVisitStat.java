/*
 * Holds one per-SKU visit row, a visitor figure and a visitor-to-sale rate, as a serializable
 * bean. Private fields are exposed through getters and setters that neither check nor convert
 * anything. All fields start as null.
 */
package com.talvibex.laser.service.suyang.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 商品访问统计: one row of table goods_visit_stat.
 */
public class GoodsVisitStat implements Serializable {

	/**
	 * Literal serialization version, checked by Java when an instance is read back and unaffected
	 * by field changes.
	 */
	private static final long serialVersionUID = 1L;

	private Integer goodsvisitstatid;
	/**
	 * Kept as an unparsed String.
	 */
	private String dt;
	private String tenantcode;
	private String skucode;
	private String goodsname;
	/**
	 * The visitor count and the rate are Strings. Nothing here checks that the rate is consistent
	 * with the count, and callers must parse both before any calculation.
	 */
	private String uv;
	private String uv2salerate;
	private Date gmtcreate;
	private Date gmtmodified;
	/**
	 * Boxed Integer that may be null. Unboxing it unset throws a NullPointerException.
	 */
	private Integer datastate;
	private String goodsvisitstatcode;

	public Integer getGoodsvisitstatid() {
		return goodsvisitstatid;
	}

	public void setGoodsvisitstatid(Integer goodsvisitstatid) {
		this.goodsvisitstatid = goodsvisitstatid;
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

	public String getUv() {
		return uv;
	}

	public void setUv(String uv) {
		this.uv = uv;
	}

	public String getUv2salerate() {
		return uv2salerate;
	}

	public void setUv2salerate(String uv2salerate) {
		this.uv2salerate = uv2salerate;
	}

	public Date getGmtcreate() {
		return gmtcreate;
	}

	public void setGmtcreate(Date gmtcreate) {
		this.gmtcreate = gmtcreate;
	}

	/**
	 * Returns the Date instance held by this object, not a copy.
	 */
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

	public String getGoodsvisitstatcode() {
		return goodsvisitstatcode;
	}

	public void setGoodsvisitstatcode(String goodsvisitstatcode) {
		this.goodsvisitstatcode = goodsvisitstatcode;
	}
}
