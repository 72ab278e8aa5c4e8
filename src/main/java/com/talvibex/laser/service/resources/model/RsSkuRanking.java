/*
 * Carries one rs_sku_ranking row as more than a hundred mutable properties, each a private field
 * with a plain getter and setter, grouped as SKU and goods identifiers, member and channel code
 * and name pairs, price figures, quantity and weight figures with a parallel set of 1-suffixed
 * fields, descriptive strings, and finally the ranking fields, four ext strings, dataState and the
 * timestamps. No setter validates, converts or derives anything, so each field changes only
 * through its own setter, every field starts null, and no call order is required.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_sku_ranking; properties are its columns.
 */
public class RsSkuRanking {

	/**
	 * skuId is the only id field and is boxed, so it stays null until set; auto-unboxing a null
	 * skuId into an int throws NullPointerException.
	 */
	private Integer skuId;

	private String skuCode;

	/**
	 * skuOldcode here and skuCodeOld further down are two separate fields with separate accessors;
	 * setting one never touches the other, so code that reads one after writing the other sees
	 * null or a stale value.
	 */
	private String skuOldcode;

	private String skuName;

	private String spuCode;

	private String pricesetCurrency;

	/**
	 * pricesetCurrency1 is independent of pricesetCurrency, in the same way as the other fields
	 * that end in 1; nothing copies a value between a field and its 1-suffixed twin.
	 */
	private String pricesetCurrency1;

	private String skuRemark;

	/**
	 * brandCode and brandName are set separately; changing the code leaves the old name in place,
	 * so callers update both to keep the pair consistent.
	 */
	private String brandCode;

	private String brandName;

	private String goodsName;

	private String goodsShowname;

	/**
	 * pntreeCode and pntreeName follow the same rule: two free Strings with no link enforced by
	 * this class.
	 */
	private String pntreeCode;

	private String pntreeName;

	private String goodsCode;

	private String goodsOldcode;

	/**
	 * dataOpbillstate and dataOpnextbillstate are independent Integers; neither setter reads or
	 * updates the other, and == on two equal values above 127 can be false, so compare them with
	 * equals.
	 */
	private Integer dataOpbillstate;

	private Integer dataOpnextbillstate;

	/**
	 * goodsSdate and goodsEdate are not compared by their setters, so any two Dates are stored in
	 * either order; both keep the caller's Date reference, so a later setTime on that object
	 * changes the stored value.
	 */
	private Date goodsSdate;

	private Date goodsEdate;

	private String skuShowno;

	private String goodsShowno;

	private String channelName;

	/**
	 * mschannelName pairs with mschannelCode, declared further down; as with channelName and
	 * channelCode, the class keeps no link between a code and its name.
	 */
	private String mschannelName;

	/**
	 * memberCname is declared apart from memberCcode and the two are set independently; the same
	 * holds for the memberBcode/memberBname, memberMcode/memberMname and memberCode/memberName
	 * pairs below.
	 */
	private String memberCname;

	/**
	 * goodsSenum and goodsSeweight are independent BigDecimal values; no setter derives one from
	 * the other.
	 */
	private BigDecimal goodsSenum;

	private BigDecimal goodsSeweight;

	private String memberBcode;

	private String memberBname;

	private String goodsClass;

	private String memberName;

	private String memberCode;

	private String memberMcode;

	private String memberMname;

	private String memberCcode;

	private String mschannelCode;

	/**
	 * The preset price fields are separate BigDecimals with no relation enforced between them;
	 * setPricesetNprice(new BigDecimal("10")) leaves pricesetBaseprice, pricesetMakeprice and the
	 * rest unchanged.
	 */
	private BigDecimal pricesetNprice;

	private BigDecimal pricesetMakeprice;

	private BigDecimal pricesetBaseprice;

	private BigDecimal pricesetAsprice;

	private BigDecimal pricesetRefrice;

	/**
	 * BigDecimal equality depends on scale: a price stored as 9.90 does not equal one stored as
	 * 9.9 under equals, though compareTo returns 0, so compare prices with compareTo.
	 */
	private BigDecimal pricesetPrefprice;

	private BigDecimal pricesetInsideprice;

	/**
	 * appmanageIcode and tenantCode are plain Strings with no default; an object built without
	 * them carries null for both.
	 */
	private String appmanageIcode;

	private String tenantCode;

	/**
	 * goodsMinnum is a plain stored value; no setter checks goodsNum or any other quantity against
	 * it.
	 */
	private BigDecimal goodsMinnum;

	/**
	 * goodsOneweight is not multiplied into anything: with goodsNum 3 and goodsOneweight 2,
	 * goodsWeight stays whatever was last set, and null if never set.
	 */
	private BigDecimal goodsOneweight;

	/**
	 * partsnameNumunit and partsnameWeightunit are Strings stored as given; no numeric field
	 * refers to them, and the class never converts between units.
	 */
	private String partsnameNumunit;

	private String partsnameWeightunit;

	private BigDecimal goodsWeight;

	/**
	 * goodsNum with goodsWeight, and likewise goodsSupplynum, goodsAhnum, goodsHangnum,
	 * goodsOrdnum and goodsTopnum with their weight fields, are separate BigDecimals that start
	 * null; calling add on an unset one, as in getGoodsNum().add(BigDecimal.ONE), throws
	 * NullPointerException.
	 */
	private BigDecimal goodsNum;

	private BigDecimal goodsSupplynum;

	private BigDecimal goodsSupplyweight;

	private BigDecimal goodsAhnum;

	private BigDecimal goodsAhweight;

	private BigDecimal goodsHangnum;

	private BigDecimal goodsHangweight;

	private BigDecimal goodsOrdnum;

	private BigDecimal goodsOrdweight;

	/**
	 * The classtree code, shop code, name and shop name are four separate Strings; changing
	 * classtreeCode leaves classtreeName as it was.
	 */
	private String classtreeCode;

	private String classtreeShopcode;

	private String classtreeName;

	private String classtreeShopname;

	private String ginfoCode;

	private String goodsEocode;

	/**
	 * skuOdate and skuHdate keep the Date objects passed in rather than copies, unlike the
	 * BigDecimal fields, whose immutability means a shared reference cannot change the stored
	 * number.
	 */
	private Date skuOdate;

	private Date skuHdate;

	/**
	 * goodsSalesvolume is stored as set; nothing in the class accumulates it from goodsOrdnum or
	 * any other count.
	 */
	private BigDecimal goodsSalesvolume;

	/**
	 * skuBarcode and externalBarcode, declared near the end, are independent Strings; the class
	 * neither checks their format nor keeps them equal.
	 */
	private String skuBarcode;

	private BigDecimal goodsTopnum;

	private BigDecimal goodsTopweight;

	/**
	 * saleChannel is a String separate from channelCode and mschannelCode; setting it changes
	 * neither.
	 */
	private String saleChannel;

	private String goodsOrigin;

	private String goodsSp;

	/**
	 * skuNo and goodsNo are kept as Strings, so a leading zero such as 007 is preserved, which an
	 * Integer field would drop.
	 */
	private String skuNo;

	private String goodsNo;

	/**
	 * skuSort is an Integer that may be null, so sorting with
	 * Comparator.comparing(RsSkuRanking::getSkuSort) throws NullPointerException when it compares
	 * an unset value; set values order numerically, so 10 sorts after 9.
	 */
	private Integer skuSort;

	private String channelCode;

	/**
	 * skuEocode and goodsEocode are separate Strings, as are skuShowno and goodsShowno; a
	 * SKU-level value is never filled from its goods-level counterpart.
	 */
	private String skuEocode;

	private String skuCodeOld;

	/**
	 * goodsPro and goodsType, like pricesetPro and pricesetType, are Strings stored verbatim; the
	 * class defines no allowed values for them.
	 */
	private String goodsPro;

	private String goodsType;

	private String dataPic;

	private String freightTemCode;

	/**
	 * channelVer and channelTver are independent Integers; no setter increments or compares them.
	 */
	private Integer channelVer;

	private Integer channelTver;

	private String pricesetPro;

	private String pricesetType;

	/**
	 * pricesetAllprice is not computed from pricesetNprice and a quantity; with pricesetNprice 5
	 * and goodsNum 4 it still holds only what setPricesetAllprice last stored.
	 */
	private BigDecimal pricesetAllprice;

	private BigDecimal pricesetNprice1;

	private BigDecimal goodsSenum1;

	private BigDecimal goodsNum1;

	private String partsnameNumunit1;

	private BigDecimal goodsSupplynum1;

	private BigDecimal goodsAhnum1;

	private BigDecimal goodsHangnum1;

	private BigDecimal goodsTopnum1;

	private BigDecimal goodsOrdnum1;

	/**
	 * pricesetChannenprice has its own accessors and is not derived from pricesetNprice or
	 * pricesetNprice1.
	 */
	private BigDecimal pricesetChannenprice;

	/**
	 * goodsUnitstr and goodsWeightstr are Strings kept apart from the numeric fields:
	 * setGoodsNum(new BigDecimal("5")) leaves goodsUnitstr unchanged.
	 */
	private String goodsUnitstr;

	private String goodsWeightstr;

	private String goodsPp;

	/**
	 * countsLimit and countsLimitDate are set separately and never checked against each other; an
	 * unset countsLimit is null, not 0, so unboxing it throws NullPointerException.
	 */
	private Integer countsLimit;

	private Date countsLimitDate;

	private String externalBarcode;

	/**
	 * rankingName and rankingCode are independent Strings; two objects may share a rankingCode,
	 * since nothing here enforces uniqueness.
	 */
	private String rankingName;

	private String rankingCode;

	/**
	 * rankingPosition is a boxed Integer with no range check: zero, negative and duplicate
	 * positions across objects are all accepted, and null means not set.
	 */
	private Integer rankingPosition;

	/**
	 * ext1 to ext4 are free-form Strings with no meaning assigned by this class; each is stored
	 * and returned exactly as given.
	 */
	private String ext1;

	private String ext2;

	private String ext3;

	private String ext4;

	/**
	 * dataState, gmtCreate and gmtModified close the field list as in the other model classes
	 * here; the setters do not stamp gmtModified when any other field changes.
	 */
	private Integer dataState;

	private Date gmtCreate;

	private Date gmtModified;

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

	public String getSkuOldcode() {
		return skuOldcode;
	}

	public void setSkuOldcode(String skuOldcode) {
		this.skuOldcode = skuOldcode;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	public String getPricesetCurrency() {
		return pricesetCurrency;
	}

	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
	}

	public String getPricesetCurrency1() {
		return pricesetCurrency1;
	}

	public void setPricesetCurrency1(String pricesetCurrency1) {
		this.pricesetCurrency1 = pricesetCurrency1;
	}

	public String getSkuRemark() {
		return skuRemark;
	}

	public void setSkuRemark(String skuRemark) {
		this.skuRemark = skuRemark;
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

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsShowname() {
		return goodsShowname;
	}

	public void setGoodsShowname(String goodsShowname) {
		this.goodsShowname = goodsShowname;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsOldcode() {
		return goodsOldcode;
	}

	public void setGoodsOldcode(String goodsOldcode) {
		this.goodsOldcode = goodsOldcode;
	}

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public Integer getDataOpnextbillstate() {
		return dataOpnextbillstate;
	}

	public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
		this.dataOpnextbillstate = dataOpnextbillstate;
	}

	public Date getGoodsSdate() {
		return goodsSdate;
	}

	public void setGoodsSdate(Date goodsSdate) {
		this.goodsSdate = goodsSdate;
	}

	public Date getGoodsEdate() {
		return goodsEdate;
	}

	public void setGoodsEdate(Date goodsEdate) {
		this.goodsEdate = goodsEdate;
	}

	public String getSkuShowno() {
		return skuShowno;
	}

	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
	}

	public String getGoodsShowno() {
		return goodsShowno;
	}

	public void setGoodsShowno(String goodsShowno) {
		this.goodsShowno = goodsShowno;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public BigDecimal getGoodsSenum() {
		return goodsSenum;
	}

	public void setGoodsSenum(BigDecimal goodsSenum) {
		this.goodsSenum = goodsSenum;
	}

	public BigDecimal getGoodsSeweight() {
		return goodsSeweight;
	}

	public void setGoodsSeweight(BigDecimal goodsSeweight) {
		this.goodsSeweight = goodsSeweight;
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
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

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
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

	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}

	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public BigDecimal getPricesetPrefprice() {
		return pricesetPrefprice;
	}

	public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
		this.pricesetPrefprice = pricesetPrefprice;
	}

	public BigDecimal getPricesetInsideprice() {
		return pricesetInsideprice;
	}

	public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
		this.pricesetInsideprice = pricesetInsideprice;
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

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeShopcode() {
		return classtreeShopcode;
	}

	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getClasstreeShopname() {
		return classtreeShopname;
	}

	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}

	public String getGinfoCode() {
		return ginfoCode;
	}

	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

	public Date getSkuOdate() {
		return skuOdate;
	}

	public void setSkuOdate(Date skuOdate) {
		this.skuOdate = skuOdate;
	}

	public Date getSkuHdate() {
		return skuHdate;
	}

	public void setSkuHdate(Date skuHdate) {
		this.skuHdate = skuHdate;
	}

	public BigDecimal getGoodsSalesvolume() {
		return goodsSalesvolume;
	}

	public void setGoodsSalesvolume(BigDecimal goodsSalesvolume) {
		this.goodsSalesvolume = goodsSalesvolume;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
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

	public String getSaleChannel() {
		return saleChannel;
	}

	public void setSaleChannel(String saleChannel) {
		this.saleChannel = saleChannel;
	}

	public String getGoodsOrigin() {
		return goodsOrigin;
	}

	public void setGoodsOrigin(String goodsOrigin) {
		this.goodsOrigin = goodsOrigin;
	}

	public String getGoodsSp() {
		return goodsSp;
	}

	public void setGoodsSp(String goodsSp) {
		this.goodsSp = goodsSp;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public Integer getSkuSort() {
		return skuSort;
	}

	public void setSkuSort(Integer skuSort) {
		this.skuSort = skuSort;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getSkuEocode() {
		return skuEocode;
	}

	public void setSkuEocode(String skuEocode) {
		this.skuEocode = skuEocode;
	}

	public String getSkuCodeOld() {
		return skuCodeOld;
	}

	public void setSkuCodeOld(String skuCodeOld) {
		this.skuCodeOld = skuCodeOld;
	}

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

	public String getFreightTemCode() {
		return freightTemCode;
	}

	public void setFreightTemCode(String freightTemCode) {
		this.freightTemCode = freightTemCode;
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

	public String getPricesetPro() {
		return pricesetPro;
	}

	public void setPricesetPro(String pricesetPro) {
		this.pricesetPro = pricesetPro;
	}

	public String getPricesetType() {
		return pricesetType;
	}

	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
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

	public BigDecimal getGoodsSenum1() {
		return goodsSenum1;
	}

	public void setGoodsSenum1(BigDecimal goodsSenum1) {
		this.goodsSenum1 = goodsSenum1;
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

	public BigDecimal getGoodsSupplynum1() {
		return goodsSupplynum1;
	}

	public void setGoodsSupplynum1(BigDecimal goodsSupplynum1) {
		this.goodsSupplynum1 = goodsSupplynum1;
	}

	public BigDecimal getGoodsAhnum1() {
		return goodsAhnum1;
	}

	public void setGoodsAhnum1(BigDecimal goodsAhnum1) {
		this.goodsAhnum1 = goodsAhnum1;
	}

	public BigDecimal getGoodsHangnum1() {
		return goodsHangnum1;
	}

	public void setGoodsHangnum1(BigDecimal goodsHangnum1) {
		this.goodsHangnum1 = goodsHangnum1;
	}

	public BigDecimal getGoodsTopnum1() {
		return goodsTopnum1;
	}

	public void setGoodsTopnum1(BigDecimal goodsTopnum1) {
		this.goodsTopnum1 = goodsTopnum1;
	}

	public BigDecimal getGoodsOrdnum1() {
		return goodsOrdnum1;
	}

	public void setGoodsOrdnum1(BigDecimal goodsOrdnum1) {
		this.goodsOrdnum1 = goodsOrdnum1;
	}

	public BigDecimal getPricesetChannenprice() {
		return pricesetChannenprice;
	}

	public void setPricesetChannenprice(BigDecimal pricesetChannenprice) {
		this.pricesetChannenprice = pricesetChannenprice;
	}

	public String getGoodsUnitstr() {
		return goodsUnitstr;
	}

	public void setGoodsUnitstr(String goodsUnitstr) {
		this.goodsUnitstr = goodsUnitstr;
	}

	public String getGoodsWeightstr() {
		return goodsWeightstr;
	}

	public void setGoodsWeightstr(String goodsWeightstr) {
		this.goodsWeightstr = goodsWeightstr;
	}

	public String getGoodsPp() {
		return goodsPp;
	}

	public void setGoodsPp(String goodsPp) {
		this.goodsPp = goodsPp;
	}

	public Integer getCountsLimit() {
		return countsLimit;
	}

	public void setCountsLimit(Integer countsLimit) {
		this.countsLimit = countsLimit;
	}

	public Date getCountsLimitDate() {
		return countsLimitDate;
	}

	public void setCountsLimitDate(Date countsLimitDate) {
		this.countsLimitDate = countsLimitDate;
	}

	public String getExternalBarcode() {
		return externalBarcode;
	}

	public void setExternalBarcode(String externalBarcode) {
		this.externalBarcode = externalBarcode;
	}

	public String getRankingName() {
		return rankingName;
	}

	public void setRankingName(String rankingName) {
		this.rankingName = rankingName;
	}

	public String getRankingCode() {
		return rankingCode;
	}

	public void setRankingCode(String rankingCode) {
		this.rankingCode = rankingCode;
	}

	public Integer getRankingPosition() {
		return rankingPosition;
	}

	public void setRankingPosition(Integer rankingPosition) {
		this.rankingPosition = rankingPosition;
	}

	public String getExt1() {
		return ext1;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	public String getExt2() {
		return ext2;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	public String getExt3() {
		return ext3;
	}

	public void setExt3(String ext3) {
		this.ext3 = ext3;
	}

	public String getExt4() {
		return ext4;
	}

	public void setExt4(String ext4) {
		this.ext4 = ext4;
	}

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
}
