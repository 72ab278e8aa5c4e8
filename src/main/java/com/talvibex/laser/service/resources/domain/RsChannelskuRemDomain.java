/*
 * Holds one remark record for a SKU or goods item, made up of identifying codes, a type code, two
 * version numbers, tenant and app identifiers, and two remark texts. Getters and setters pass
 * values through unchanged, with no validation, so every field is null until set. It extends
 * BaseDomain and is Serializable, with a fixed serialVersionUID tied to this field layout.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * CONTENT:备注记录对象。
 */
public class RsChannelskuRemDomain extends BaseDomain implements Serializable{
	/**
	 * Changing this identifier makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1260650073525422502L;
	private Integer channelskuRemId;
	@ColumnName("代码")
    private String channelskuRemCode;
	/**
	 * The label lists 0 for SKU and 1 for GOODS; the String is stored with no check, and this
	 * class does not make skuCode or goodsCode depend on it.
	 */
	@ColumnName("类型0sku1GOODS")
    private String channelskuRemType;
	@ColumnName("商品代码")
    private String goodsCode;
	@ColumnName("关联SKU代码")
    private String skuCode;
	@ColumnName("代码")
    private String channlSkuCode;
	@ColumnName("代码")
    private String channlGoodsCode;
	@ColumnName("版本号")
	private Integer channelVer;
	@ColumnName("三方同步版本号")
	private Integer channelTver;
	@ColumnName("appcode")
	private String appmanageIcode;
	@ColumnName("租户ID")
	private String tenantCode;
	/**
	 * goodsRemark and goodsWebremark share the label 资源描述, so only the field names tell the two
	 * texts apart; this class limits neither their length nor their content.
	 */
	@ColumnName("资源描述")
	private String goodsRemark;
	@ColumnName("资源描述")
	private String goodsWebremark;
	
	
	
	public Integer getChannelskuRemId() {
		return channelskuRemId;
	}
	public void setChannelskuRemId(Integer channelskuRemId) {
		this.channelskuRemId = channelskuRemId;
	}
	public String getChannelskuRemCode() {
		return channelskuRemCode;
	}
	public void setChannelskuRemCode(String channelskuRemCode) {
		this.channelskuRemCode = channelskuRemCode;
	}
	public String getChannelskuRemType() {
		return channelskuRemType;
	}
	public void setChannelskuRemType(String channelskuRemType) {
		this.channelskuRemType = channelskuRemType;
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
	/**
	 * Returns the remark exactly as set, or null if it was never set; no trimming or escaping is
	 * done.
	 */
	public String getGoodsRemark() {
		return goodsRemark;
	}
	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}
	public String getGoodsWebremark() {
		return goodsWebremark;
	}
	public void setGoodsWebremark(String goodsWebremark) {
		this.goodsWebremark = goodsWebremark;
	}
	
}
