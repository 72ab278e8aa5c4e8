/*
 * Plain mutable carrier of one SKU edit, with a getter and setter per property and no logic, so
 * every field is null until set. goodsCode, classtreeCode, classtreeName, goodsPro, tenantCode and
 * the five price fields share their names and types with RsResourceGoodsDomain. Those values
 * therefore move between the two classes by property name without conversion.
 */
package com.talvibex.laser.service.sap.domian;

import java.math.BigDecimal;

/**
 * SKU edit sent to rs.resource.sendUpdateSkuEdit for SAP's goods
 */
public class EditSkuDomain {

	private String classtreeCode;
	private String classtreeName;
	private String goodsCode;
	/**
	 * Boolean wrapper with three states: true, false, and null when never set. Testing it directly
	 * in an if while it is null throws NullPointerException.
	 */
	private Boolean goodsEdit;
	private String goodsPro;
	/**
	 * The weight is kept as a String rather than a number, so no parsing or unit check happens
	 * here.
	 */
	private String goodsWeightstr;
	/**
	 * The five BigDecimal prices keep any scale they are given, and nothing here derives one from
	 * another. equals treats 5.0 and 5.00 as unequal, so compare with compareTo.
	 */
	private BigDecimal pricesetAllprice;
	private BigDecimal pricesetAsprice;
	private BigDecimal pricesetChannenprice;
	private BigDecimal pricesetMakeprice;
	private BigDecimal pricesetNprice1;
	private String skuCode;
	/**
	 * The same three-state Boolean as goodsEdit. The two flags are independent, and nothing here
	 * ties one to the other.
	 */
	private Boolean skuEdit;
	/**
	 * Boxed Integer id, null until assigned, so it can be told apart from an id of 0.
	 */
	private Integer skuId;
	private String tenantCode;

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public Boolean getGoodsEdit() {
		return goodsEdit;
	}

	public void setGoodsEdit(Boolean goodsEdit) {
		this.goodsEdit = goodsEdit;
	}

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	public String getGoodsWeightstr() {
		return goodsWeightstr;
	}

	public void setGoodsWeightstr(String goodsWeightstr) {
		this.goodsWeightstr = goodsWeightstr;
	}

	public BigDecimal getPricesetAllprice() {
		return pricesetAllprice;
	}

	public void setPricesetAllprice(BigDecimal pricesetAllprice) {
		this.pricesetAllprice = pricesetAllprice;
	}

	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}

	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}

	public BigDecimal getPricesetChannenprice() {
		return pricesetChannenprice;
	}

	public void setPricesetChannenprice(BigDecimal pricesetChannenprice) {
		this.pricesetChannenprice = pricesetChannenprice;
	}

	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}

	public BigDecimal getPricesetNprice1() {
		return pricesetNprice1;
	}

	public void setPricesetNprice1(BigDecimal pricesetNprice1) {
		this.pricesetNprice1 = pricesetNprice1;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public Boolean getSkuEdit() {
		return skuEdit;
	}

	public void setSkuEdit(Boolean skuEdit) {
		this.skuEdit = skuEdit;
	}

	public Integer getSkuId() {
		return skuId;
	}

	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
