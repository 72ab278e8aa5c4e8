/*
 * Holds one record's codes, names, brand, barcode, two quantities, a weight, a price, a weight
 * unit, state and timestamps as a mutable bean. Its accessors only store and return fields: no
 * value is derived from another, no setter validates, and every field starts null. StockDomain and
 * RsResourceGoodsDomain share several field names with it, but nothing in these classes maps one
 * to the other, so a conversion has to copy field by field.
 */
package com.talvibex.laser.service.warehouse.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** The RsSku fields as a service call passes them. */
public class RsSkuDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String channelCode;
	/**
	 * goodsSupplynum and goodsNum are separate BigDecimal values with no link kept between them;
	 * setting one leaves the other as it was.
	 */
	private BigDecimal goodsSupplynum;
	private BigDecimal goodsNum;
	/**
	 * Boxed Integer, null until set; assigning it to an int throws NullPointerException when it is
	 * null. Comparing two Integer ids with == compares references, which matches by value only in
	 * the cached range -128 to 127, so use equals.
	 */
	private Integer skuId;
	/**
	 * dataOpbillstate is text while dataState is an Integer; they are separate fields and nothing
	 * here keeps them in step.
	 */
	private String dataOpbillstate;
	private String classtreeCode;
	private String classtreeName;
	private String goodsNo;
	private String goodsCode;
	private String skuEocode;
	private String goodsEocode;
	private String spuCode;
	private String skuCode;
	private String skuName;
	private String mschannelName;
	private String memberCode;
	private String memberName;
	private String memberCcode;
	private String memberCname;
	/**
	 * goodsSenum is text rather than a number, so arithmetic needs parsing first.
	 * ParamsUtils.getBigDecimal returns null for "" and throws NumberFormatException for
	 * non-numeric text.
	 */
	private String goodsSenum;
	private String goodsPro;
	private String skuBarcode;
	private String brandCode;
	private String brandName;
	private Integer dataState;
	private String memo;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private BigDecimal goodsOneweight;
	/**
	 * A BigDecimal here, as StockDomain's pricesetNprice is, whereas OcRefundGoodsDomain keeps
	 * pricesetNprice as text, so values moving between these classes need parsing in one direction
	 * and formatting in the other.
	 */
	private BigDecimal pricesetAsprice;
	/**
	 * Free text stored beside goodsOneweight; nothing here converts the weight by it or checks
	 * that the two agree.
	 */
	private String partsnameWeightunit;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public Integer getSkuId() {
		return skuId;
	}

	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
	}

	public String getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(String dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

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

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getSkuEocode() {
		return skuEocode;
	}

	public void setSkuEocode(String skuEocode) {
		this.skuEocode = skuEocode;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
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

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getGoodsSenum() {
		return goodsSenum;
	}

	public void setGoodsSenum(String goodsSenum) {
		this.goodsSenum = goodsSenum;
	}

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * The Date is stored and returned by reference, so a caller mutating it after the call also
	 * changes this object.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}

	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}

	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}

	/**
	 * When this price is written out as text, toString may use exponent form: new
	 * BigDecimal("1E+3").toString() is "1E+3", while toPlainString() gives "1000".
	 */
	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}
}
