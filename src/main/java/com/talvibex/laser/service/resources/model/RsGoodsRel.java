/*
 * Holds a goods relation record as a wide mutable bean of strings, BigDecimal amounts, a few
 * Integer fields and two dates. Every field is private, with a getter and setter that store and
 * return the value unchanged, so no total, weight or price is ever derived here. Each amount is
 * only what a caller set. gmtCreate and gmtModified are declared after the other accessors but
 * behave like every other field.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_goods_rel; properties are its columns.
 */
public class RsGoodsRel {
	/**
	 * goodsRelId is a boxed Integer, so null marks a record without an id, and unboxing it then
	 * throws NullPointerException.
	 */
	private Integer goodsRelId;
	private String goodsRelCode;
	/**
	 * goodsCode, goodsSkuCode and skuCode are three independent Strings. Nothing here keeps
	 * goodsSkuCode equal to skuCode, so code that reads one must not assume the other holds the
	 * same value.
	 */
	private String goodsCode;
	private String goodsSkuCode;
	private String goodsRelGcode;
	private String goodsRelType;
	private String memberCode;
	private String memberName;
	private String memberCcode;
	private String memberCname;
	private String pntreeRelCode;
	private String goodsName;
	private String skuBarcode;
	private String skuCode;
	private String skuName;
	private String skuNo;
	private String skuShowno;
	/**
	 * These amounts are BigDecimal, so they keep exact decimal digits: adding new
	 * BigDecimal("0.1") three times gives 0.3 exactly, where double arithmetic gives
	 * 0.30000000000000004. Equality tests should use compareTo, because equals treats 1.0 and 1.00
	 * as different values.
	 */
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetMakeprice;
	private BigDecimal pricesetBaseprice;
	/**
	 * No amount here is computed from another. Setting goodsNum to 3 leaves goodsWeight and
	 * goodsOneweight exactly as they were, so callers must update related fields themselves.
	 */
	private BigDecimal goodsWeight;
	private BigDecimal goodsNum;
	private String goodsRelClassname;
	/**
	 * goodsRelRat is kept as passed in, with no scaling or rounding applied by this class.
	 */
	private BigDecimal goodsRelRat;
	/**
	 * These unit fields are Strings set separately from the BigDecimal amounts, so an amount and
	 * its unit can change independently. Replacing one leaves the other as it was.
	 */
	private String partsnameWeightunit;
	private String partsnameNumunit;
	private BigDecimal goodsOneweight;
	private BigDecimal goodsMinnum;
	/**
	 * Every goodsRel amount is null until set, so arithmetic such as getGoodsRelNprice().add(x)
	 * throws NullPointerException on a fresh record. Callers need a default such as
	 * BigDecimal.ZERO.
	 */
	private BigDecimal goodsRelBmakeprice;
	private BigDecimal goodsRelBnprice;
	private BigDecimal goodsRelMakeprice;
	private BigDecimal goodsRelNprice;
	private String goodsRelWeightunit;
	private String goodsRelNumunit;
	private BigDecimal goodsRelOneweight;
	/**
	 * The setters never compare goodsRelMinnum with goodsRelMaxnum or with goodsRelNum. Any range
	 * rule, for example that 5 lies between 1 and 10, is checked by callers with compareTo.
	 */
	private BigDecimal goodsRelMinnum;
	private BigDecimal goodsRelMaxnum;
	private BigDecimal goodsRelNum;
	private BigDecimal goodsRelWeight;
	/**
	 * goodsRelSort may be null, so Comparator.comparing(RsGoodsRel::getGoodsRelSort) throws
	 * NullPointerException on the first unset value unless it is wrapped with nullsFirst or
	 * nullsLast.
	 */
	private Integer goodsRelSort;
	/**
	 * dataPic and dataPicpath are independent Strings that this class neither joins, opens nor
	 * checks.
	 */
	private String dataPic;
	/**
	 * dataState is a boxed Integer, so compare it with equals. The == operator only happens to
	 * work for values from -128 to 127, which come from the Integer cache.
	 */
	private Integer dataState;
	private String dataPicpath;
	private String appmanageIcode;
	private String tenantCode;
	/**
	 * goodsClass is a plain String here, not an RsGoodsClass object, so no class record is loaded
	 * or checked when it is set.
	 */
	private String goodsClass;
	private String channelName;
	private String memberMcode;
	private String memberMname;
	private String channelCode;
	private String goodsNo;
	private String pricesetType;
	private String pricesetPro;
	/**
	 * pricesetAllprice is not summed from any other price. Setting pricesetNprice leaves it
	 * unchanged, so callers keep the two consistent.
	 */
	private BigDecimal pricesetAllprice;
	private BigDecimal pricesetNprice1;
	/**
	 * pricesetChannenprice is BigDecimal like the other prices and null until set. It has no tie
	 * to channelCode in this class.
	 */
	private BigDecimal pricesetChannenprice;
	/**
	 * goodsNum1 and partsnameNumunit1 are separate fields from goodsNum and partsnameNumunit.
	 * Setting either pair never changes the other.
	 */
	private BigDecimal goodsNum1;
	private String partsnameNumunit1;
	private String material;
	private String colour;
	/**
	 * lengthStr, wide and high are Strings, not numbers, so as text "10" sorts before "9". Numeric
	 * checks need parsing, such as new BigDecimal(wide), which throws NumberFormatException on
	 * non-numeric text and NullPointerException when the field is unset.
	 */
	private String lengthStr;
	private String wide;
	private String high;
	/**
	 * packMethod and craft are free text, stored and returned unchanged with no length or content
	 * check.
	 */
	private String packMethod;
	private String craft;

	public Integer getGoodsRelId() {
		return goodsRelId;
	}

	public void setGoodsRelId(Integer goodsRelId) {
		this.goodsRelId = goodsRelId;
	}

	public String getGoodsRelCode() {
		return goodsRelCode;
	}

	public void setGoodsRelCode(String goodsRelCode) {
		this.goodsRelCode = goodsRelCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsSkuCode() {
		return goodsSkuCode;
	}

	public void setGoodsSkuCode(String goodsSkuCode) {
		this.goodsSkuCode = goodsSkuCode;
	}

	public String getGoodsRelGcode() {
		return goodsRelGcode;
	}

	public void setGoodsRelGcode(String goodsRelGcode) {
		this.goodsRelGcode = goodsRelGcode;
	}

	public String getGoodsRelType() {
		return goodsRelType;
	}

	public void setGoodsRelType(String goodsRelType) {
		this.goodsRelType = goodsRelType;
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

	public String getPntreeRelCode() {
		return pntreeRelCode;
	}

	public void setPntreeRelCode(String pntreeRelCode) {
		this.pntreeRelCode = pntreeRelCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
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

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuShowno() {
		return skuShowno;
	}

	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}

	public BigDecimal getPricesetBaseprice() {
		return pricesetBaseprice;
	}

	public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getGoodsRelClassname() {
		return goodsRelClassname;
	}

	public void setGoodsRelClassname(String goodsRelClassname) {
		this.goodsRelClassname = goodsRelClassname;
	}

	public BigDecimal getGoodsRelRat() {
		return goodsRelRat;
	}

	public void setGoodsRelRat(BigDecimal goodsRelRat) {
		this.goodsRelRat = goodsRelRat;
	}

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}

	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}

	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	public BigDecimal getGoodsRelBmakeprice() {
		return goodsRelBmakeprice;
	}

	public void setGoodsRelBmakeprice(BigDecimal goodsRelBmakeprice) {
		this.goodsRelBmakeprice = goodsRelBmakeprice;
	}

	public BigDecimal getGoodsRelBnprice() {
		return goodsRelBnprice;
	}

	public void setGoodsRelBnprice(BigDecimal goodsRelBnprice) {
		this.goodsRelBnprice = goodsRelBnprice;
	}

	public BigDecimal getGoodsRelMakeprice() {
		return goodsRelMakeprice;
	}

	public void setGoodsRelMakeprice(BigDecimal goodsRelMakeprice) {
		this.goodsRelMakeprice = goodsRelMakeprice;
	}

	public BigDecimal getGoodsRelNprice() {
		return goodsRelNprice;
	}

	public void setGoodsRelNprice(BigDecimal goodsRelNprice) {
		this.goodsRelNprice = goodsRelNprice;
	}

	public String getGoodsRelWeightunit() {
		return goodsRelWeightunit;
	}

	public void setGoodsRelWeightunit(String goodsRelWeightunit) {
		this.goodsRelWeightunit = goodsRelWeightunit;
	}

	public String getGoodsRelNumunit() {
		return goodsRelNumunit;
	}

	public void setGoodsRelNumunit(String goodsRelNumunit) {
		this.goodsRelNumunit = goodsRelNumunit;
	}

	public BigDecimal getGoodsRelOneweight() {
		return goodsRelOneweight;
	}

	public void setGoodsRelOneweight(BigDecimal goodsRelOneweight) {
		this.goodsRelOneweight = goodsRelOneweight;
	}

	public BigDecimal getGoodsRelMinnum() {
		return goodsRelMinnum;
	}

	public void setGoodsRelMinnum(BigDecimal goodsRelMinnum) {
		this.goodsRelMinnum = goodsRelMinnum;
	}

	public BigDecimal getGoodsRelMaxnum() {
		return goodsRelMaxnum;
	}

	public void setGoodsRelMaxnum(BigDecimal goodsRelMaxnum) {
		this.goodsRelMaxnum = goodsRelMaxnum;
	}

	public BigDecimal getGoodsRelNum() {
		return goodsRelNum;
	}

	public void setGoodsRelNum(BigDecimal goodsRelNum) {
		this.goodsRelNum = goodsRelNum;
	}

	public BigDecimal getGoodsRelWeight() {
		return goodsRelWeight;
	}

	public void setGoodsRelWeight(BigDecimal goodsRelWeight) {
		this.goodsRelWeight = goodsRelWeight;
	}

	public Integer getGoodsRelSort() {
		return goodsRelSort;
	}

	public void setGoodsRelSort(Integer goodsRelSort) {
		this.goodsRelSort = goodsRelSort;
	}

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDataPicpath() {
		return dataPicpath;
	}

	public void setDataPicpath(String dataPicpath) {
		this.dataPicpath = dataPicpath;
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getPricesetType() {
		return pricesetType;
	}

	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
	}

	public String getPricesetPro() {
		return pricesetPro;
	}

	public void setPricesetPro(String pricesetPro) {
		this.pricesetPro = pricesetPro;
	}

	public BigDecimal getPricesetAllprice() {
		return pricesetAllprice;
	}

	public void setPricesetAllprice(BigDecimal pricesetAllprice) {
		this.pricesetAllprice = pricesetAllprice;
	}

	public BigDecimal getPricesetNprice1() {
		return pricesetNprice1;
	}

	public void setPricesetNprice1(BigDecimal pricesetNprice1) {
		this.pricesetNprice1 = pricesetNprice1;
	}

	public BigDecimal getPricesetChannenprice() {
		return pricesetChannenprice;
	}

	public void setPricesetChannenprice(BigDecimal pricesetChannenprice) {
		this.pricesetChannenprice = pricesetChannenprice;
	}

	public BigDecimal getGoodsNum1() {
		return goodsNum1;
	}

	public void setGoodsNum1(BigDecimal goodsNum1) {
		this.goodsNum1 = goodsNum1;
	}

	public String getPartsnameNumunit1() {
		return partsnameNumunit1;
	}

	public void setPartsnameNumunit1(String partsnameNumunit1) {
		this.partsnameNumunit1 = partsnameNumunit1;
	}

	public String getMaterial() {
		return material;
	}

	public void setMaterial(String material) {
		this.material = material;
	}

	public String getColour() {
		return colour;
	}

	public void setColour(String colour) {
		this.colour = colour;
	}

	public String getLengthStr() {
		return lengthStr;
	}

	public void setLengthStr(String lengthStr) {
		this.lengthStr = lengthStr;
	}

	public String getWide() {
		return wide;
	}

	public void setWide(String wide) {
		this.wide = wide;
	}

	public String getHigh() {
		return high;
	}

	public void setHigh(String high) {
		this.high = high;
	}

	public String getPackMethod() {
		return packMethod;
	}

	public void setPackMethod(String packMethod) {
		this.packMethod = packMethod;
	}

	public String getCraft() {
		return craft;
	}

	public void setCraft(String craft) {
		this.craft = craft;
	}

	/**
	 * These Dates are stored and returned by reference, so a caller that calls setTime on one it
	 * passed in or read out changes this record's timestamp directly.
	 */
	private Date gmtCreate;
	private Date gmtModified;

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

}
