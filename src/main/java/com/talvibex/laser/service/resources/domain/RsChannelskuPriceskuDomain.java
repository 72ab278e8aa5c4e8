/*
 * Holds one SKU-level record that links a channel publish setting to goods and SKU codes, together
 * with a type code, two version numbers and tenant and app identifiers. It is a plain data holder
 * whose getters and setters store and return values unchanged, with no validation, so each field
 * is null until set. It extends BaseDomain and is Serializable, so the serialVersionUID ties
 * serialized forms to this field layout.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class RsChannelskuPriceskuDomain extends BaseDomain implements Serializable{
	/**
	 * Changing this value breaks deserialization of instances serialized with the current value.
	 */
	private static final long serialVersionUID = 5531543761588136531L;
	private Integer channelskuPriceskuId;
	@ColumnName("代码")
    private String channelskuPriceskuCode;
	/**
	 * The label lists the codes 0 and 1; it is stored as a free String with no range check.
	 */
	@ColumnName("类型0sku库存1销售设置爱库存")
    private String channelskuPriceType;
	@ColumnName("渠道商品发布设置代码")
    private String dpriceCode;
	@ColumnName("外系统")
    private String dpriceOcode;
	@ColumnName("商品代码")
    private String goodsCode;
	@ColumnName("关联SKU代码")
    private String skuCode;
	/**
	 * Shares the label 代码 with channelskuPriceskuCode and channlGoodsCode, so only the field names
	 * tell these three codes apart.
	 */
	@ColumnName("代码")
    private String channlSkuCode;
	@ColumnName("代码")
    private String channlGoodsCode;
	/**
	 * channelVer and channelTver are separate counters, the second labeled for third-party sync;
	 * neither is updated or compared here.
	 */
	@ColumnName("版本号")
	private Integer channelVer;
	@ColumnName("三方同步版本号")
	private Integer channelTver;
	@ColumnName("appcode")
	private String appmanageIcode;
	@ColumnName("租户ID")
	private String tenantCode;
	
	
	
	
	
	public Integer getChannelskuPriceskuId() {
		return channelskuPriceskuId;
	}
	public void setChannelskuPriceskuId(Integer channelskuPriceskuId) {
		this.channelskuPriceskuId = channelskuPriceskuId;
	}
	public String getChannelskuPriceskuCode() {
		return channelskuPriceskuCode;
	}
	public void setChannelskuPriceskuCode(String channelskuPriceskuCode) {
		this.channelskuPriceskuCode = channelskuPriceskuCode;
	}
	public String getChannelskuPriceType() {
		return channelskuPriceType;
	}
	public void setChannelskuPriceType(String channelskuPriceType) {
		this.channelskuPriceType = channelskuPriceType;
	}
	public String getDpriceCode() {
		return dpriceCode;
	}
	public void setDpriceCode(String dpriceCode) {
		this.dpriceCode = dpriceCode;
	}
	public String getDpriceOcode() {
		return dpriceOcode;
	}
	public void setDpriceOcode(String dpriceOcode) {
		this.dpriceOcode = dpriceOcode;
	}
	public String getGoodsCode() {
		return goodsCode;
	}
	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}
	public String getSkuCode() {
		return skuCode;
	}
	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}
	public String getChannlSkuCode() {
		return channlSkuCode;
	}
	public void setChannlSkuCode(String channlSkuCode) {
		this.channlSkuCode = channlSkuCode;
	}
	public String getChannlGoodsCode() {
		return channlGoodsCode;
	}
	public void setChannlGoodsCode(String channlGoodsCode) {
		this.channlGoodsCode = channlGoodsCode;
	}
	public Integer getChannelVer() {
		return channelVer;
	}
	public void setChannelVer(Integer channelVer) {
		this.channelVer = channelVer;
	}
	/**
	 * May return null; unbox it only after a null check.
	 */
	public Integer getChannelTver() {
		return channelTver;
	}
	public void setChannelTver(Integer channelTver) {
		this.channelTver = channelTver;
	}
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
}
