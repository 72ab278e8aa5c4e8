/*
 * Holds one goods record as plain properties with no logic. Every property starts null, and
 * setters store values unchanged. KingdeeServiceImpl.queryERPGoods builds one of these for each
 * Kingdee material row it imports, then serializes the collected list to JSON and sends it to
 * rs.resourceGoods.saveGoods in a single call.
 */
package com.talvibex.laser.service.jindie.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the Kingdee bridge; the properties its callers get and set.
 */
public class RsResourceGoodsDomain extends BaseDomain {
	/**
	 * queryERPGoods sets this to 5 on every imported good.
	 */
	private Integer dataState;
	private String goodsName;
	/**
	 * Left null on import when the barcode column is null or an empty string.
	 */
	private String goodsNo;
	/**
	 * Set to "0" on import, while goodsType is set to "00".
	 */
	private String goodsOrigin;
	/**
	 * On import, goodsProperty2 and goodsProperty5 both get the sale unit number and
	 * goodsProperty3 gets the store unit number, each resolved by makeUnit. A row whose unit
	 * lookup comes back blank is not imported.
	 */
	private String goodsProperty2;
	private String goodsProperty3;
	private String goodsProperty5;
	/**
	 * Filled with the material's FSPECIFICATION text on import.
	 */
	private String goodsRemark;
	/**
	 * Holds the material number. Together with tenantCode and memberBcode it forms the key
	 * queryERPGoods checks before importing, so a good whose three values already exist is
	 * skipped.
	 */
	private String goodsSpec1;
	/**
	 * Stock quantity kept as text. It is the first FBASEQTY value returned for the material in its
	 * using org, or "0" when no inventory row comes back.
	 */
	private String goodsSpec2;
	private String goodsType;
	/**
	 * memberBcode and memberBname take the FNumber and FNAME of the first supplier row found for
	 * the material's using org.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCode;
	private String memberName;
	/**
	 * Receives the material's FCREATEDATE column as text on import.
	 */
	private String partsnameName;
	/**
	 * pricesetAsprice and pricesetMakeprice both get the same sale price, parsed with new
	 * BigDecimal from its text. A non-numeric value throws NumberFormatException there.
	 */
	private BigDecimal pricesetAsprice;
	private BigDecimal pricesetMakeprice;
	/**
	 * Set to one fixed value on every import.
	 */
	private String spuCode;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getGoodsOrigin() {
		return goodsOrigin;
	}

	public void setGoodsOrigin(String goodsOrigin) {
		this.goodsOrigin = goodsOrigin;
	}

	public String getGoodsProperty2() {
		return goodsProperty2;
	}

	public void setGoodsProperty2(String goodsProperty2) {
		this.goodsProperty2 = goodsProperty2;
	}

	public String getGoodsProperty3() {
		return goodsProperty3;
	}

	public void setGoodsProperty3(String goodsProperty3) {
		this.goodsProperty3 = goodsProperty3;
	}

	public String getGoodsProperty5() {
		return goodsProperty5;
	}

	public void setGoodsProperty5(String goodsProperty5) {
		this.goodsProperty5 = goodsProperty5;
	}

	public String getGoodsRemark() {
		return goodsRemark;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}

	public String getGoodsSpec1() {
		return goodsSpec1;
	}

	public void setGoodsSpec1(String goodsSpec1) {
		this.goodsSpec1 = goodsSpec1;
	}

	public String getGoodsSpec2() {
		return goodsSpec2;
	}

	public void setGoodsSpec2(String goodsSpec2) {
		this.goodsSpec2 = goodsSpec2;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getPartsnameName() {
		return partsnameName;
	}

	public void setPartsnameName(String partsnameName) {
		this.partsnameName = partsnameName;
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

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
