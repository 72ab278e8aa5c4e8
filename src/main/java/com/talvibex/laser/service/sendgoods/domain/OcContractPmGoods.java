/*
 * Holds one record of contract goods data as plain mutable properties and adds no logic of its
 * own. Callers fill it through the setters and read it back through the getters, and nothing is
 * computed, checked or derived in between. No instance field has an initialiser, so each one reads
 * as null until its setter is called, and readers must allow for absent values. The object shares
 * no state beyond its own fields and needs no particular order of calls. Because it implements
 * Serializable, the whole object can be written and read with Java's built-in object
 * serialization.
 */
package com.talvibex.laser.service.sendgoods.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class OcContractPmGoods implements Serializable {

	/**
	 * With a fixed serialVersionUID the JVM does not compute one from the class shape. A field can
	 * then be added or removed without making older serialized copies unreadable: fields absent
	 * from the stream come back as null, and fields in the stream but no longer declared are
	 * skipped. Changing this number makes every earlier serialized copy fail to load with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Every instance field is private, starts as null and is reached only through its own getter
	 * and setter pair. The class does not override equals or hashCode, so two instances holding
	 * identical values are still unequal under equals, and a HashSet or HashMap keyed on them
	 * tells them apart by identity alone.
	 */
	private String appmanageIcode;
	private String brandCode;
	private String brandName;
	private String channelCode;
	private String channelName;
	private String classtreeCode;
	private String classtreeShopcode;
	private String contractBillcode;
	private String contractGoodsCode;
	private String contractGoodsGtype;
	/**
	 * The BigDecimal fields carry whatever scale the caller passed in, because no rounding or
	 * scaling happens here. BigDecimal.equals treats 5.0 and 5.00 as different values while
	 * compareTo returns 0 for them, so compare these amounts with compareTo.
	 */
	private BigDecimal contractGoodsInmoney;
	private BigDecimal contractGoodsMoney;
	private String contractGoodsOldcode;
	private BigDecimal contractGoodsOprice;
	private BigDecimal contractGoodsOrefnum;
	private BigDecimal contractGoodsOrefweight;
	private BigDecimal contractGoodsOremoney;
	private BigDecimal contractGoodsPefinmoney;
	private BigDecimal contractGoodsPefmoney;
	/**
	 * This field is a String, although the neighbouring price and money fields are BigDecimal. Any
	 * arithmetic needs the caller to parse it first, for example with new BigDecimal(text), which
	 * throws NumberFormatException on text that is not a number and NullPointerException while the
	 * field is unset.
	 */
	private String contractGoodsPefprice;
	private BigDecimal contractGoodsPrice;
	private BigDecimal contractGoodsRefnum;
	/**
	 * The suffixed fields such as contractGoodsRefnum1 and contractGoodsSendnum1 are stored
	 * independently of their unsuffixed counterparts. Setting one never updates the other, so
	 * callers that need them to agree must set both.
	 */
	private BigDecimal contractGoodsRefnum1;
	private BigDecimal contractGoodsRefweight;
	private BigDecimal contractGoodsSendnum;
	private BigDecimal contractGoodsSendnum1;
	private BigDecimal contractGoodsSendweight;
	/**
	 * This field is an Integer wrapper rather than an int, so it can be null. Unboxing it into an
	 * int, as in int t = getContractGoodsType(), throws NullPointerException while it is unset.
	 */
	private Integer contractGoodsType;
	private String contractPmgoodsBillcode;
	/**
	 * Compare these ids with equals, not ==. Integer values from -128 to 127 come from a shared
	 * cache, so == happens to hold for 100 and 100 but usually fails for 1000 and 1000.
	 */
	private Integer contractPmgoodsId;
	private BigDecimal contractPmgoodsPmoney;
	private BigDecimal contractPmgoodsRepmoney;
	private String contractPmode;
	private String contractSettlBlance;
	private BigDecimal contractSettlGmoney;
	private String contractSettlOpemo;
	private String contractSettlOpno;
	private String contractSettlOpno1;
	private String contractSettlOpno2;
	private BigDecimal contractSettlPmoney;
	private String contractSettlType;
	private String dataPic;
	private String dataPicpath;
	/**
	 * This Integer has the same null and unboxing rule as contractGoodsType.
	 */
	private Integer dataState;
	private String ginfoCode;
	/**
	 * Date is mutable, and the accessors below store and return the very instance they are given.
	 * A later setTime on that object changes the value held here as well.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * The amount and the weight are held as BigDecimal, but goodsCamount1 just below is a String.
	 * The two amount fields are not linked, so writing one leaves the other as it was.
	 */
	private BigDecimal goodsCamount;
	private String goodsCamount1;
	private String goodsClass;
	private BigDecimal goodsCweight;
	private String goodsNo;
	private String goodsNum1;
	private String goodsOldcode;
	private String goodsPro;
	private String goodsShowname;
	private String goodsType;
	private String goodsUnitstr;
	private String goodsWeightstr;
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	private String packageCode;
	private String partsnameNumunit1;
	/**
	 * The four price fields are independent values. pricesetAllprice is not computed from the
	 * others, so callers that need a total must set it themselves.
	 */
	private BigDecimal pricesetAllprice;
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetNprice1;
	private BigDecimal pricesetRefrice;
	private String skuBarcode;
	private String skuCode;
	private String skuName;
	private String skuNo;
	private String skuOldcode;
	private String spuCode;
	private String tenantCode;

	/**
	 * Each getter returns the field as stored: null if its setter was never called, otherwise the
	 * last value set.
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	/**
	 * Each setter stores its argument without validation, so null, empty or duplicate values are
	 * accepted and the last call wins.
	 */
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

	public String getClasstreeShopcode() {
		return classtreeShopcode;
	}

	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	/**
	 * Returns the stored reference. That is harmless for BigDecimal, which is immutable, unlike
	 * the Date fields.
	 */
	public BigDecimal getContractGoodsInmoney() {
		return contractGoodsInmoney;
	}

	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public String getContractGoodsOldcode() {
		return contractGoodsOldcode;
	}

	public void setContractGoodsOldcode(String contractGoodsOldcode) {
		this.contractGoodsOldcode = contractGoodsOldcode;
	}

	public BigDecimal getContractGoodsOprice() {
		return contractGoodsOprice;
	}

	public void setContractGoodsOprice(BigDecimal contractGoodsOprice) {
		this.contractGoodsOprice = contractGoodsOprice;
	}

	public BigDecimal getContractGoodsOrefnum() {
		return contractGoodsOrefnum;
	}

	public void setContractGoodsOrefnum(BigDecimal contractGoodsOrefnum) {
		this.contractGoodsOrefnum = contractGoodsOrefnum;
	}

	public BigDecimal getContractGoodsOrefweight() {
		return contractGoodsOrefweight;
	}

	public void setContractGoodsOrefweight(BigDecimal contractGoodsOrefweight) {
		this.contractGoodsOrefweight = contractGoodsOrefweight;
	}

	public BigDecimal getContractGoodsOremoney() {
		return contractGoodsOremoney;
	}

	public void setContractGoodsOremoney(BigDecimal contractGoodsOremoney) {
		this.contractGoodsOremoney = contractGoodsOremoney;
	}

	public BigDecimal getContractGoodsPefinmoney() {
		return contractGoodsPefinmoney;
	}

	public void setContractGoodsPefinmoney(BigDecimal contractGoodsPefinmoney) {
		this.contractGoodsPefinmoney = contractGoodsPefinmoney;
	}

	public BigDecimal getContractGoodsPefmoney() {
		return contractGoodsPefmoney;
	}

	public void setContractGoodsPefmoney(BigDecimal contractGoodsPefmoney) {
		this.contractGoodsPefmoney = contractGoodsPefmoney;
	}

	/**
	 * Returns the raw text given to the setter. It is not trimmed or parsed, so callers must
	 * handle null or non-numeric text.
	 */
	public String getContractGoodsPefprice() {
		return contractGoodsPefprice;
	}

	/**
	 * Stores any String, including one that is not a number. The format is checked only later, by
	 * whoever parses it.
	 */
	public void setContractGoodsPefprice(String contractGoodsPefprice) {
		this.contractGoodsPefprice = contractGoodsPefprice;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public BigDecimal getContractGoodsRefnum() {
		return contractGoodsRefnum;
	}

	public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
		this.contractGoodsRefnum = contractGoodsRefnum;
	}

	public BigDecimal getContractGoodsRefnum1() {
		return contractGoodsRefnum1;
	}

	public void setContractGoodsRefnum1(BigDecimal contractGoodsRefnum1) {
		this.contractGoodsRefnum1 = contractGoodsRefnum1;
	}

	public BigDecimal getContractGoodsRefweight() {
		return contractGoodsRefweight;
	}

	public void setContractGoodsRefweight(BigDecimal contractGoodsRefweight) {
		this.contractGoodsRefweight = contractGoodsRefweight;
	}

	public BigDecimal getContractGoodsSendnum() {
		return contractGoodsSendnum;
	}

	public void setContractGoodsSendnum(BigDecimal contractGoodsSendnum) {
		this.contractGoodsSendnum = contractGoodsSendnum;
	}

	public BigDecimal getContractGoodsSendnum1() {
		return contractGoodsSendnum1;
	}

	public void setContractGoodsSendnum1(BigDecimal contractGoodsSendnum1) {
		this.contractGoodsSendnum1 = contractGoodsSendnum1;
	}

	public BigDecimal getContractGoodsSendweight() {
		return contractGoodsSendweight;
	}

	public void setContractGoodsSendweight(BigDecimal contractGoodsSendweight) {
		this.contractGoodsSendweight = contractGoodsSendweight;
	}

	/**
	 * May return null. Guard before unboxing or switching on the value, because a switch on a null
	 * Integer throws NullPointerException.
	 */
	public Integer getContractGoodsType() {
		return contractGoodsType;
	}

	public void setContractGoodsType(Integer contractGoodsType) {
		this.contractGoodsType = contractGoodsType;
	}

	public String getContractPmgoodsBillcode() {
		return contractPmgoodsBillcode;
	}

	public void setContractPmgoodsBillcode(String contractPmgoodsBillcode) {
		this.contractPmgoodsBillcode = contractPmgoodsBillcode;
	}

	public Integer getContractPmgoodsId() {
		return contractPmgoodsId;
	}

	/**
	 * Replaces the id without checking for duplicates across instances. Two objects can hold the
	 * same id and still differ in every other field.
	 */
	public void setContractPmgoodsId(Integer contractPmgoodsId) {
		this.contractPmgoodsId = contractPmgoodsId;
	}

	public BigDecimal getContractPmgoodsPmoney() {
		return contractPmgoodsPmoney;
	}

	public void setContractPmgoodsPmoney(BigDecimal contractPmgoodsPmoney) {
		this.contractPmgoodsPmoney = contractPmgoodsPmoney;
	}

	public BigDecimal getContractPmgoodsRepmoney() {
		return contractPmgoodsRepmoney;
	}

	public void setContractPmgoodsRepmoney(BigDecimal contractPmgoodsRepmoney) {
		this.contractPmgoodsRepmoney = contractPmgoodsRepmoney;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	public String getContractSettlBlance() {
		return contractSettlBlance;
	}

	public void setContractSettlBlance(String contractSettlBlance) {
		this.contractSettlBlance = contractSettlBlance;
	}

	public BigDecimal getContractSettlGmoney() {
		return contractSettlGmoney;
	}

	public void setContractSettlGmoney(BigDecimal contractSettlGmoney) {
		this.contractSettlGmoney = contractSettlGmoney;
	}

	public String getContractSettlOpemo() {
		return contractSettlOpemo;
	}

	public void setContractSettlOpemo(String contractSettlOpemo) {
		this.contractSettlOpemo = contractSettlOpemo;
	}

	public String getContractSettlOpno() {
		return contractSettlOpno;
	}

	public void setContractSettlOpno(String contractSettlOpno) {
		this.contractSettlOpno = contractSettlOpno;
	}

	public String getContractSettlOpno1() {
		return contractSettlOpno1;
	}

	public void setContractSettlOpno1(String contractSettlOpno1) {
		this.contractSettlOpno1 = contractSettlOpno1;
	}

	public String getContractSettlOpno2() {
		return contractSettlOpno2;
	}

	public void setContractSettlOpno2(String contractSettlOpno2) {
		this.contractSettlOpno2 = contractSettlOpno2;
	}

	public BigDecimal getContractSettlPmoney() {
		return contractSettlPmoney;
	}

	public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
		this.contractSettlPmoney = contractSettlPmoney;
	}

	public String getContractSettlType() {
		return contractSettlType;
	}

	public void setContractSettlType(String contractSettlType) {
		this.contractSettlType = contractSettlType;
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

	/**
	 * Returns the Integer wrapper, so null stays distinguishable from any real state number.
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

	/**
	 * Returns the same Date object held in the field, not a copy. A caller that changes the result
	 * also changes this record.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the caller's Date object itself. If the caller changes it afterwards, for example with
	 * setTime, the stored creation time changes with it.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	/**
	 * Same sharing as setGmtCreate. Holding gmtCreate and gmtModified in one Date instance makes
	 * both fields change together.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	/**
	 * Returns the String form held separately from getGoodsCamount. It is not derived from the
	 * BigDecimal value and may disagree with it or be null.
	 */
	public String getGoodsCamount1() {
		return goodsCamount1;
	}

	public void setGoodsCamount1(String goodsCamount1) {
		this.goodsCamount1 = goodsCamount1;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	/**
	 * The weight comes back with the scale it was set with. Use compareTo rather than equals when
	 * checking it against another weight.
	 */
	public BigDecimal getGoodsCweight() {
		return goodsCweight;
	}

	public void setGoodsCweight(BigDecimal goodsCweight) {
		this.goodsCweight = goodsCweight;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	/**
	 * Returns text, not a number. A count kept here must be parsed by the caller before any
	 * arithmetic.
	 */
	public String getGoodsNum1() {
		return goodsNum1;
	}

	public void setGoodsNum1(String goodsNum1) {
		this.goodsNum1 = goodsNum1;
	}

	public String getGoodsOldcode() {
		return goodsOldcode;
	}

	public void setGoodsOldcode(String goodsOldcode) {
		this.goodsOldcode = goodsOldcode;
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

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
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

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}

	public String getPartsnameNumunit1() {
		return partsnameNumunit1;
	}

	public void setPartsnameNumunit1(String partsnameNumunit1) {
		this.partsnameNumunit1 = partsnameNumunit1;
	}

	public BigDecimal getPricesetAllprice() {
		return pricesetAllprice;
	}

	/**
	 * Stores the total as given. No check ties it to pricesetNprice or pricesetRefrice, so an
	 * inconsistent total is kept as it is.
	 */
	public void setPricesetAllprice(BigDecimal pricesetAllprice) {
		this.pricesetAllprice = pricesetAllprice;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getPricesetNprice1() {
		return pricesetNprice1;
	}

	public void setPricesetNprice1(BigDecimal pricesetNprice1) {
		this.pricesetNprice1 = pricesetNprice1;
	}

	/**
	 * Returns null until setPricesetRefrice is called. Like the other BigDecimal getters it never
	 * substitutes zero.
	 */
	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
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

	public String getSkuOldcode() {
		return skuOldcode;
	}

	public void setSkuOldcode(String skuOldcode) {
		this.skuOldcode = skuOldcode;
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

	/**
	 * The last setter in the class. Like the others it accepts null, and null leaves the field as
	 * if it had never been set.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
