/*
 * Holds one product-visit statistics record as a mutable bean of private fields with plain getters
 * and setters, with no validation or derived values; most fields carry a @ColumnName label, while
 * the Integer id and the code field carry none.
 */
package com.talvibex.laser.service.suyang.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class GoodsVisitStatDomain extends BaseDomain implements Serializable {
	private Integer goodsvisitstatid;
	/**
	 * The date is kept as a String, so its format is whatever the caller supplies; nothing here
	 * parses or checks it.
	 */
	@ColumnName("日期")
	private String dt;
	@ColumnName("租户Id")
	private String tenantcode;
	@ColumnName("商品Code")
	private String skucode;
	@ColumnName("商品名称")
	private String goodsname;
	/**
	 * The visitor count and the conversion rate are both Strings, so callers must parse them
	 * before any arithmetic; a null or non-numeric value passes through unchanged.
	 */
	@ColumnName("访客数")
	private String uv;
	@ColumnName("单品转化率")
	private String uv2salerate;
	@ColumnName("创建时间")
	private Date gmtcreate;
	@ColumnName("修改时间")
	private Date gmtmodified;
	@ColumnName("状态")
	private Integer datastate;
	
	/**
	 * Unlabelled String code, separate from the Integer id; the setter stores it as given,
	 * including null.
	 */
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
