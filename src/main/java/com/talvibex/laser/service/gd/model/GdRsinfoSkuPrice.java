/*
 * Holds one price entry: a BigDecimal price on a data date for an SKU code and a channel code,
 * along with state, timestamps, tenant, id and memo. Every accessor passes its value through
 * unchanged and unchecked.
 */
package com.talvibex.laser.service.gd.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table gd_rsinfo_sku_price: the properties the gd service reads and writes.
 */
public class GdRsinfoSkuPrice {

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String rsinfoSkuPriceCode;
	private String tenantCode;
	/**
	 * rsinfoSkuCode and channelCode use the same names as the fields in GdRsinfoSku that they can
	 * be matched against; this class does not enforce any such link.
	 */
	private String rsinfoSkuCode;
	private String channelCode;
	/**
	 * price is a BigDecimal, so amounts keep their exact decimal digits; BigDecimal.equals treats
	 * 2.5 and 2.50 as different, while compareTo treats them as equal.
	 */
	private BigDecimal price;
	/**
	 * dataDate is a separate field from gmtCreate and gmtModified, and like them it is stored by
	 * reference.
	 */
	private Date dataDate;
	private Integer rsinfoSkuPriceId;
	private String memo;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getRsinfoSkuPriceCode() {
		return rsinfoSkuPriceCode;
	}

	public void setRsinfoSkuPriceCode(String rsinfoSkuPriceCode) {
		this.rsinfoSkuPriceCode = rsinfoSkuPriceCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getRsinfoSkuCode() {
		return rsinfoSkuCode;
	}

	public void setRsinfoSkuCode(String rsinfoSkuCode) {
		this.rsinfoSkuCode = rsinfoSkuCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public Date getDataDate() {
		return dataDate;
	}

	public void setDataDate(Date dataDate) {
		this.dataDate = dataDate;
	}

	public Integer getRsinfoSkuPriceId() {
		return rsinfoSkuPriceId;
	}

	public void setRsinfoSkuPriceId(Integer rsinfoSkuPriceId) {
		this.rsinfoSkuPriceId = rsinfoSkuPriceId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
