/*
 * Stores sixty-two independent columns of one channel goods relation record. These are its own id
 * and codes, the related goods and sku identity, member and channel codes, and a block of
 * BigDecimal quantities, weights and prices with String unit fields beside them. Every accessor is
 * a plain read or write, so no field is derived from another, and a caller who changes one value
 * must set any related ones itself. Each field starts as null, and the memo field declared last
 * works like the rest.
 */
package com.talvibex.laser.service.resources.domain;

import java.util.Date;

import java.math.BigDecimal;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsChannelgoodsRelDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L. Changing it makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, so null means no id has been set, and unboxing it then throws
	 * NullPointerException.
	 */
	private Integer channelgoodsRelId;
	private String channelgoodsRelCode;
	private String pntreeRelCode;
	private String channelgoodsCode;
	private String channelskuCode;
	private String goodsRelType;
	private String goodsRelClassname;
	private String goodsRelClass;
	/**
	 * An Integer, so sorting beans with
	 * Comparator.comparing(RsChannelgoodsRelDomain::getGoodsRelSort) throws NullPointerException
	 * at the first null. Wrapping the key comparator with
	 * Comparator.nullsLast(Comparator.naturalOrder()) avoids that.
	 */
	private Integer goodsRelSort;
	/**
	 * This and the other BigDecimal fields keep the scale they were given. equals treats 1.0 and
	 * 1.00 as different while compareTo returns 0, so compare amounts with compareTo.
	 */
	private BigDecimal goodsRelWeight;
	private BigDecimal goodsRelRat;
	/**
	 * goodsRelMinnum and goodsRelMaxnum are stored separately with no check between them. Nothing
	 * here stops a minimum above the maximum or a goodsRelNum outside that pair, so callers that
	 * rely on the range must test it.
	 */
	private BigDecimal goodsRelNum;
	private BigDecimal goodsRelMinnum;
	private BigDecimal goodsRelMaxnum;
	private BigDecimal goodsRelOneweight;
	/**
	 * The unit strings sit beside the numbers but are not linked to them. setGoodsRelNum leaves
	 * goodsRelNumunit as it was, and no conversion happens when either one changes.
	 */
	private String goodsRelNumunit;
	private String goodsRelWeightunit;
	/**
	 * Prices are stored at whatever scale the caller passes and nothing rounds them. 9.999 stays
	 * 9.999 until a caller applies something like setScale(2, RoundingMode.HALF_UP), which gives
	 * 10.00.
	 */
	private BigDecimal goodsRelNprice;
	private BigDecimal goodsRelMakeprice;
	private BigDecimal goodsRelBnprice;
	private BigDecimal goodsRelBmakeprice;
	/**
	 * goodsMinnum and goodsOneweight are separate from goodsRelMinnum and goodsRelOneweight. Each
	 * has its own setter, and writing one leaves the other untouched.
	 */
	private BigDecimal goodsMinnum;
	private BigDecimal goodsOneweight;
	private String partsnameNumunit;
	private String partsnameWeightunit;
	private String goodsCode;
	private String memberCode;
	private String memberName;
	/**
	 * memberCcode and memberCname, like memberMcode and memberMname below, are kept apart from
	 * memberCode and memberName. No setter keeps a code and the name beside it in step.
	 */
	private String memberCcode;
	private String memberCname;
	private String goodsClass;
	private String channelName;
	private String memberMcode;
	private String memberMname;
	private String channelCode;
	private String goodsName;
	private String goodsRelGcode;
	private String skuCode;
	private String skuName;
	private String goodsNo;
	private String skuNo;
	private String skuShowno;
	private String skuBarcode;
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetMakeprice;
	private BigDecimal pricesetBaseprice;
	private String pricesetType;
	private BigDecimal goodsWeight;
	private BigDecimal goodsNum;
	/**
	 * Not computed here. With pricesetNprice set to 12.50 and goodsNum to 4, this field still
	 * reads null until setPricesetAllprice is called, because no accessor derives one field from
	 * others.
	 */
	private BigDecimal pricesetAllprice;
	/**
	 * pricesetNprice1, goodsNum1 and partsnameNumunit1 are fields of their own, not aliases of
	 * pricesetNprice, goodsNum and partsnameNumunit. Setting either member of such a pair leaves
	 * the other unchanged.
	 */
	private BigDecimal pricesetNprice1;
	private BigDecimal pricesetChannenprice;
	private BigDecimal goodsNum1;
	private String partsnameNumunit1;
	/**
	 * dataPic and dataPicpath are two independent Strings and neither is built from the other. If
	 * both are meant to agree, the caller must update both.
	 */
	private String dataPic;
	private String dataPicpath;
	/**
	 * The setter stores the given Date reference and the getter returns it unchanged. Mutating
	 * that object through setTime anywhere alters this bean too, and gmtModified behaves the same
	 * way.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Boxed and null until set, so a check such as getDataState() == 0 throws NullPointerException
	 * on an unset bean.
	 */
	private Integer dataState;
	private String appmanageIcode;
	private String tenantCode;

	public Integer getChannelgoodsRelId() {
		return channelgoodsRelId;
	}

	public void setChannelgoodsRelId(Integer channelgoodsRelId) {
		this.channelgoodsRelId = channelgoodsRelId;
	}

	public String getChannelgoodsRelCode() {
		return channelgoodsRelCode;
	}

	public void setChannelgoodsRelCode(String channelgoodsRelCode) {
		this.channelgoodsRelCode = channelgoodsRelCode;
	}

	public String getPntreeRelCode() {
		return pntreeRelCode;
	}

	public void setPntreeRelCode(String pntreeRelCode) {
		this.pntreeRelCode = pntreeRelCode;
	}

	public String getChannelgoodsCode() {
		return channelgoodsCode;
	}

	public void setChannelgoodsCode(String channelgoodsCode) {
		this.channelgoodsCode = channelgoodsCode;
	}

	public String getChannelskuCode() {
		return channelskuCode;
	}

	public void setChannelskuCode(String channelskuCode) {
		this.channelskuCode = channelskuCode;
	}

	public String getGoodsRelType() {
		return goodsRelType;
	}

	public void setGoodsRelType(String goodsRelType) {
		this.goodsRelType = goodsRelType;
	}

	public String getGoodsRelClassname() {
		return goodsRelClassname;
	}

	public void setGoodsRelClassname(String goodsRelClassname) {
		this.goodsRelClassname = goodsRelClassname;
	}

	public String getGoodsRelClass() {
		return goodsRelClass;
	}

	public void setGoodsRelClass(String goodsRelClass) {
		this.goodsRelClass = goodsRelClass;
	}

	public Integer getGoodsRelSort() {
		return goodsRelSort;
	}

	public void setGoodsRelSort(Integer goodsRelSort) {
		this.goodsRelSort = goodsRelSort;
	}

	public BigDecimal getGoodsRelWeight() {
		return goodsRelWeight;
	}

	public void setGoodsRelWeight(BigDecimal goodsRelWeight) {
		this.goodsRelWeight = goodsRelWeight;
	}

	public BigDecimal getGoodsRelRat() {
		return goodsRelRat;
	}

	public void setGoodsRelRat(BigDecimal goodsRelRat) {
		this.goodsRelRat = goodsRelRat;
	}

	public BigDecimal getGoodsRelNum() {
		return goodsRelNum;
	}

	public void setGoodsRelNum(BigDecimal goodsRelNum) {
		this.goodsRelNum = goodsRelNum;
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

	public BigDecimal getGoodsRelOneweight() {
		return goodsRelOneweight;
	}

	public void setGoodsRelOneweight(BigDecimal goodsRelOneweight) {
		this.goodsRelOneweight = goodsRelOneweight;
	}

	public String getGoodsRelNumunit() {
		return goodsRelNumunit;
	}

	public void setGoodsRelNumunit(String goodsRelNumunit) {
		this.goodsRelNumunit = goodsRelNumunit;
	}

	public String getGoodsRelWeightunit() {
		return goodsRelWeightunit;
	}

	public void setGoodsRelWeightunit(String goodsRelWeightunit) {
		this.goodsRelWeightunit = goodsRelWeightunit;
	}

	public BigDecimal getGoodsRelNprice() {
		return goodsRelNprice;
	}

	public void setGoodsRelNprice(BigDecimal goodsRelNprice) {
		this.goodsRelNprice = goodsRelNprice;
	}

	public BigDecimal getGoodsRelMakeprice() {
		return goodsRelMakeprice;
	}

	public void setGoodsRelMakeprice(BigDecimal goodsRelMakeprice) {
		this.goodsRelMakeprice = goodsRelMakeprice;
	}

	public BigDecimal getGoodsRelBnprice() {
		return goodsRelBnprice;
	}

	public void setGoodsRelBnprice(BigDecimal goodsRelBnprice) {
		this.goodsRelBnprice = goodsRelBnprice;
	}

	public BigDecimal getGoodsRelBmakeprice() {
		return goodsRelBmakeprice;
	}

	public void setGoodsRelBmakeprice(BigDecimal goodsRelBmakeprice) {
		this.goodsRelBmakeprice = goodsRelBmakeprice;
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

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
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

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsRelGcode() {
		return goodsRelGcode;
	}

	public void setGoodsRelGcode(String goodsRelGcode) {
		this.goodsRelGcode = goodsRelGcode;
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

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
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

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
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

	public String getPricesetType() {
		return pricesetType;
	}

	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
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

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

	public String getDataPicpath() {
		return dataPicpath;
	}

	public void setDataPicpath(String dataPicpath) {
		this.dataPicpath = dataPicpath;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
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
	 * Declared after the accessors but otherwise like every other field. Default Java
	 * serialization matches fields by name, so its position does not change the serialized form.
	 */
	private String memo;

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
