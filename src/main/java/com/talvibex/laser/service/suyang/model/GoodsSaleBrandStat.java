/*
 * Carries one brand-level sales row as a serializable bean, with the record's own id and code
 * alongside the brand's code and name. Every field is private with a getter that returns it and a
 * setter that replaces it. No value is computed or checked. The field names are all lower case,
 * unlike the camel-case ranking beans above.
 */
package com.talvibex.laser.service.suyang.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 品牌销售统计: one row of table goods_sale_brand_stat.
 */
public class GoodsSaleBrandStat implements Serializable {

	/**
	 * Fixed serialization version. Deserialization checks this literal, not the actual field
	 * layout.
	 */
	private static final long serialVersionUID = 1L;

	private Integer goodssalebrandstatid;
	/**
	 * Stored as a free-form String with no format applied or checked.
	 */
	private String dt;
	private String tenantcode;
	private String brandcode;
	private String brandname;
	/**
	 * The amount, share and trend figures are all Strings. Nothing here parses them or keeps the
	 * shares summing to any total, so callers must convert and check them.
	 */
	private String saleamt;
	private String salepercent;
	private String saletrend;
	private Date gmtcreate;
	private Date gmtmodified;
	private Integer datastate;
	private String goodssalebrandstatcode;

	public Integer getGoodssalebrandstatid() {
		return goodssalebrandstatid;
	}

	public void setGoodssalebrandstatid(Integer goodssalebrandstatid) {
		this.goodssalebrandstatid = goodssalebrandstatid;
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

	public String getBrandcode() {
		return brandcode;
	}

	public void setBrandcode(String brandcode) {
		this.brandcode = brandcode;
	}

	public String getBrandname() {
		return brandname;
	}

	public void setBrandname(String brandname) {
		this.brandname = brandname;
	}

	public String getSaleamt() {
		return saleamt;
	}

	public void setSaleamt(String saleamt) {
		this.saleamt = saleamt;
	}

	public String getSalepercent() {
		return salepercent;
	}

	public void setSalepercent(String salepercent) {
		this.salepercent = salepercent;
	}

	public String getSaletrend() {
		return saletrend;
	}

	public void setSaletrend(String saletrend) {
		this.saletrend = saletrend;
	}

	/**
	 * Returns the held Date itself, so a caller changing it also changes this object.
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

	public String getGoodssalebrandstatcode() {
		return goodssalebrandstatcode;
	}

	public void setGoodssalebrandstatcode(String goodssalebrandstatcode) {
		this.goodssalebrandstatcode = goodssalebrandstatcode;
	}
}
