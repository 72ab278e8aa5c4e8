/*
 * Extends the SKU bean with the descriptive, classification, member, channel, unit, weight and
 * extra price fields of a goods listing, so one object carries both the inherited SKU identity,
 * quantities and prices and this detail. Like its parent it only stores values: each setter keeps
 * what it is given, each getter returns it, and every field starts as null. skuId, skuCode,
 * goodsNum and goodsSupplynum are reached through the parent's accessors, while goodsSupplyweight
 * lives here, so a quantity and its matching weight can sit at different levels of the hierarchy.
 */
package com.talvibex.laser.service.contract.domain;

import java.math.BigDecimal;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class RsSkuReDomain extends RsSkuDomain {
	/**
	 * String codes and names are stored exactly as passed, with no trimming, length check or case
	 * change. An empty string therefore stays distinct from null.
	 */
	private String appmanageIcode;
	private String brandCode;
	private String brandName;
	private String channelCode;
	private String channelName;
	private String classtreeCode;
	private String classtreeName;
	private String classtreeShopcode;
	private String classtreeShopname;
	private String dataPic;
	/**
	 * dataState is a nullable Integer separate from the parent's dataOpbillstate, so setting one
	 * leaves the other unchanged.
	 */
	private Integer dataState;
	private String ginfoCode;
	/**
	 * The count and weight pairs (Ahnum/Ahweight, Hangnum/Hangweight, Ordnum/Ordweight,
	 * Topnum/Topweight) are independent fields. Nothing here derives a weight from a count or from
	 * goodsOneweight, so a caller that changes one value must update its partner itself.
	 */
	private BigDecimal goodsAhnum;
	private BigDecimal goodsAhweight;
	private String goodsClass;
	private String goodsCode;
	private String goodsEocode;
	private BigDecimal goodsHangnum;
	private BigDecimal goodsHangweight;
	/**
	 * Accepts any BigDecimal, including zero or a negative value, because the setter does no range
	 * check and does not compare it with goodsTopnum.
	 */
	private BigDecimal goodsMinnum;
	private String goodsName;
	private String goodsNo;
	private String goodsOldcode;
	/**
	 * Stored on its own; a caller that needs a total multiplies it by a count. For example, 3
	 * units at 2.5 gives 7.5, and BigDecimal.multiply gives that result scale 1, the sum of the
	 * operands' scales 0 and 1.
	 */
	private BigDecimal goodsOneweight;
	private BigDecimal goodsOrdnum;
	private BigDecimal goodsOrdweight;
	private String goodsOrigin;
	private String goodsPro;
	private String goodsShowname;
	private String goodsShowno;
	/**
	 * Weight counterpart of the inherited goodsSupplynum; the two are set through separate setters
	 * declared on different classes of the hierarchy.
	 */
	private BigDecimal goodsSupplyweight;
	private BigDecimal goodsTopnum;
	private BigDecimal goodsTopweight;
	private String goodsType;
	private BigDecimal goodsWeight;
	/**
	 * The four member code/name pairs (B, C, M and plain) are separate fields. A code and its name
	 * are not linked, so setting memberCode leaves memberName as it was.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	private String memo;
	/**
	 * mschannelCode and mschannelName are independent of channelCode and channelName above; the
	 * class keeps no relation between the two channel pairs.
	 */
	private String mschannelCode;
	private String mschannelName;
	/**
	 * Unit labels are plain strings kept beside the amounts. The BigDecimal amounts carry no unit
	 * of their own, so a quantity read without partsnameNumunit or partsnameWeightunit has no unit
	 * attached.
	 */
	private String partsnameNumunit;
	private String partsnameWeightunit;
	/**
	 * Four more prices join the three inherited ones (pricesetAsprice, pricesetNprice,
	 * pricesetRefrice). None is derived from another, and each may be null independently.
	 */
	private BigDecimal pricesetBaseprice;
	private BigDecimal pricesetInsideprice;
	private BigDecimal pricesetMakeprice;
	private BigDecimal pricesetPrefprice;
	/**
	 * Several SKU identifiers (barcode, Eocode, name, number, old code, show number) sit beside
	 * the inherited skuCode and skuId. No accessor checks that they all refer to the same item.
	 */
	private String skuBarcode;
	private String skuEocode;
	private String skuName;
	private String skuNo;
	private String skuOldcode;
	private String skuShowno;
	private String spuCode;

	/**
	 * Getters return the field as is, so a caller may receive null for any property that was never
	 * set.
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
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

	public String getClasstreeShopcode() {
		return classtreeShopcode;
	}

	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}

	public String getClasstreeShopname() {
		return classtreeShopname;
	}

	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

	/**
	 * Returns the Integer box. Compare states with equals, or unbox after a null check, because ==
	 * on two Integer objects outside the cached range -128 to 127 compares identity rather than
	 * value.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getGinfoCode() {
		return ginfoCode;
	}

	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
	}

	public BigDecimal getGoodsAhnum() {
		return goodsAhnum;
	}

	public void setGoodsAhnum(BigDecimal goodsAhnum) {
		this.goodsAhnum = goodsAhnum;
	}

	public BigDecimal getGoodsAhweight() {
		return goodsAhweight;
	}

	public void setGoodsAhweight(BigDecimal goodsAhweight) {
		this.goodsAhweight = goodsAhweight;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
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

	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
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

	public String getGoodsOldcode() {
		return goodsOldcode;
	}

	public void setGoodsOldcode(String goodsOldcode) {
		this.goodsOldcode = goodsOldcode;
	}

	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}

	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}

	public BigDecimal getGoodsOrdnum() {
		return goodsOrdnum;
	}

	public void setGoodsOrdnum(BigDecimal goodsOrdnum) {
		this.goodsOrdnum = goodsOrdnum;
	}

	public BigDecimal getGoodsOrdweight() {
		return goodsOrdweight;
	}

	public void setGoodsOrdweight(BigDecimal goodsOrdweight) {
		this.goodsOrdweight = goodsOrdweight;
	}

	public String getGoodsOrigin() {
		return goodsOrigin;
	}

	public void setGoodsOrigin(String goodsOrigin) {
		this.goodsOrigin = goodsOrigin;
	}

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	public String getGoodsShowname() {
		return goodsShowname;
	}

	public void setGoodsShowname(String goodsShowname) {
		this.goodsShowname = goodsShowname;
	}

	public String getGoodsShowno() {
		return goodsShowno;
	}

	public void setGoodsShowno(String goodsShowno) {
		this.goodsShowno = goodsShowno;
	}

	public BigDecimal getGoodsSupplyweight() {
		return goodsSupplyweight;
	}

	public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
		this.goodsSupplyweight = goodsSupplyweight;
	}

	public BigDecimal getGoodsTopnum() {
		return goodsTopnum;
	}

	public void setGoodsTopnum(BigDecimal goodsTopnum) {
		this.goodsTopnum = goodsTopnum;
	}

	public BigDecimal getGoodsTopweight() {
		return goodsTopweight;
	}

	public void setGoodsTopweight(BigDecimal goodsTopweight) {
		this.goodsTopweight = goodsTopweight;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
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

	public BigDecimal getPricesetBaseprice() {
		return pricesetBaseprice;
	}

	public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
	}

	public BigDecimal getPricesetInsideprice() {
		return pricesetInsideprice;
	}

	public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
		this.pricesetInsideprice = pricesetInsideprice;
	}

	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}

	public BigDecimal getPricesetPrefprice() {
		return pricesetPrefprice;
	}

	public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
		this.pricesetPrefprice = pricesetPrefprice;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public String getSkuEocode() {
		return skuEocode;
	}

	public void setSkuEocode(String skuEocode) {
		this.skuEocode = skuEocode;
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

	public String getSkuOldcode() {
		return skuOldcode;
	}

	public void setSkuOldcode(String skuOldcode) {
		this.skuOldcode = skuOldcode;
	}

	public String getSkuShowno() {
		return skuShowno;
	}

	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
	}

	public String getSpuCode() {
		return spuCode;
	}

	/**
	 * As with every setter here, the last call wins and passing null clears the value.
	 */
	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}
}
