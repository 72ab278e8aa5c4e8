/*
 * Carries the editable fields of one SKU record as a plain serializable bean: its codes, three
 * price values, supply and hang quantities and weights, minimum order quantity, unit weight, unit
 * names and tenant. State lives only in the private fields. Most fields carry a ColumnName label
 * naming the column they map to, but skuId, goodsWeight, goodsHangnum and goodsHangweight carry
 * none. The accessors only read and write fields, so no value is checked, defaulted or converted,
 * and any field never set stays null.
 */
package com.talvibex.laser.service.adapter.webshop.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class EditSkuDomain extends BaseDomain implements Serializable{

	/**
	 * Fixed so serialized instances stay readable across builds; changing it makes Java reject
	 * streams written with the old value.
	 */
	private static final long serialVersionUID = 1419707200085672472L;
	/**
	 * Integer wrapper with no label; it stays null until setSkuId is called.
	 */
	private Integer skuId;
	@ColumnName(value = "SKU代码")
    private String skuCode;
    @ColumnName(value = "商品代码")
    private String goodsCode;
    /**
     * Labelled the same as goodsCode, so wherever only the label is read the two fields cannot be
     * told apart and the field name must be used.
     */
    @ColumnName(value = "商品代码")
    private String goodsEocode;
    /**
     * Prices and quantities use BigDecimal so decimal amounts such as 12.30 keep their exact
     * digits and scale instead of the rounding a double would give.
     */
    @ColumnName(value = "当前价/挂牌价")
    private BigDecimal pricesetNprice;
    @ColumnName(value = "销售考核价")
    private BigDecimal pricesetAsprice;
    @ColumnName(value = "销售定价/一口价")
    private BigDecimal pricesetMakeprice;
    @ColumnName(value = "可供数量")
    private BigDecimal goodsSupplynum;
    @ColumnName(value = "可供重量")
    private BigDecimal goodsSupplyweight;
    /**
     * These three fields have no ColumnName label, unlike their supply counterparts above.
     */
    private BigDecimal goodsWeight;
    private BigDecimal goodsHangnum;
    private BigDecimal goodsHangweight;
    @ColumnName(value = "租户ID")
    private String tenantCode;
    @ColumnName(value = "数量")
    private BigDecimal goodsNum;
    /**
     * Nothing here compares goodsMinnum with goodsNum or goodsSupplynum; any such rule must be
     * applied by the caller.
     */
    @ColumnName(value = "最小起定量")
    private BigDecimal goodsMinnum;
    @ColumnName(value = "单重")
    private BigDecimal goodsOneweight;
    /**
     * Unit names are plain strings kept apart from the numeric quantity and weight fields; the
     * bean does not tie a unit to any value.
     */
    @ColumnName(value = "数量单位")
    private String partsnameNumunit;
    @ColumnName(value = "重量单位")
    private String partsnameWeightunit;
    
    
	public String getGoodsEocode() {
		return goodsEocode;
	}
	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}
	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}
	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}
	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}
	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}
	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}
	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}
	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}
	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}
	public BigDecimal getGoodsHangnum() {
		return goodsHangnum;
	}
	public void setGoodsHangnum(BigDecimal goodsHangnum) {
		this.goodsHangnum = goodsHangnum;
	}
	public BigDecimal getGoodsHangweight() {
		return goodsHangweight;
	}
	public void setGoodsHangweight(BigDecimal goodsHangweight) {
		this.goodsHangweight = goodsHangweight;
	}
	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}
	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	/**
	 * Static accessor that returns the serialization constant and reads no instance state.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	public Integer getSkuId() {
		return skuId;
	}
	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
	}
	public String getSkuCode() {
		return skuCode;
	}
	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}
	public String getGoodsCode() {
		return goodsCode;
	}
	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}
	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}
	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}
	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}
	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}
	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}
	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}
	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}
	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}
	public BigDecimal getGoodsSupplyweight() {
		return goodsSupplyweight;
	}
	public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
		this.goodsSupplyweight = goodsSupplyweight;
	}
	public BigDecimal getGoodsNum() {
		return goodsNum;
	}
	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	
    
}
