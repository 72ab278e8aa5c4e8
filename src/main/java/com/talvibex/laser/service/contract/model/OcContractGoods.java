/*
 * Carries one contract goods line as a flat set of private fields: text codes and names for goods,
 * SKU, member, channel, warehouse and classification; BigDecimal quantities, weights, prices and
 * amounts; Integer states and flags; and two Date timestamps. Each setter stores its argument
 * unchanged and each getter returns the stored field, except isFlashSaleGoodsFlag, which maps the
 * stored Boolean to a primitive. No method computes, validates or reconciles values, so a derived
 * figure such as a line amount must be set by the caller, and a field never set reads back as
 * null.
 */
package com.talvibex.laser.service.contract.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcContractGoods {
	/**
	 * contractState is declared apart from the mostly alphabetical run below, and its accessors
	 * sit near the end of the class after isFlashSaleGoodsFlag. Like every other field, it starts
	 * null and is stored as given.
	 */
	private Integer contractState;

	/**
	 * Money, quantity and weight fields are BigDecimal and start null, which is distinct from
	 * zero. Code that sums them must handle null explicitly, because calling add on a null
	 * reference throws NullPointerException.
	 */
	private BigDecimal applyRebmoney;
	private String appmanageIcode;
	/**
	 * Code and name fields are plain strings, and nothing pairs a code with its name. Setting
	 * areaCode leaves areaName as it was.
	 */
	private String areaCode;
	private String areaName;
	private String brandCode;
	private String brandName;
	private String channelCode;
	private String channelName;
	private String classtreeCode;
	private String classtreeName;
	private String classtreeShopcode;
	private String classtreeShopname;
	/**
	 * contractBillcode has the same property name as on OcContractEdit and OcContractEditgoods.
	 * Grouping goods lines under a contract relies on callers matching these strings, for example
	 * with equals, because the beans hold no reference to each other.
	 */
	private String contractBillcode;
	/**
	 * contractGoodsAppraise is an Integer with no range check, so any value, including a negative
	 * number or null, is kept.
	 */
	private Integer contractGoodsAppraise;
	private BigDecimal contractGoodsArefnum;
	private BigDecimal contractGoodsArefweight;
	private BigDecimal contractGoodsAremoney;
	/**
	 * The three Box fields are independent. Setting contractGoodsBoxnum to 4 and
	 * contractGoodsBoxprice to 2.50 leaves contractGoodsBoxamt null or at its old value, not
	 * 10.00, until a caller sets it.
	 */
	private BigDecimal contractGoodsBoxamt;
	private BigDecimal contractGoodsBoxnum;
	private BigDecimal contractGoodsBoxprice;
	private String contractGoodsCode;
	private String contractGoodsGtype;
	/**
	 * contractGoodsId is an Integer, so compare ids with equals. == compares boxed identity and
	 * can report two equal ids above 127 as different.
	 */
	private Integer contractGoodsId;
	private BigDecimal contractGoodsInmoney;
	/**
	 * Compare stored amounts with compareTo rather than equals. BigDecimal.equals also compares
	 * scale, so 5.0 and 5.00 are unequal by equals, while compareTo returns 0 for them.
	 */
	private BigDecimal contractGoodsMoney;
	/**
	 * contractGoodsOknum and contractGoodsOknum1 are two unrelated BigDecimal slots, and neither
	 * is derived from the other. The same holds for the Refnum/Refnum1 and Sendnum/Sendnum1 pairs
	 * below.
	 */
	private BigDecimal contractGoodsOknum;
	private BigDecimal contractGoodsOknum1;
	private BigDecimal contractGoodsOkweight;
	private String contractGoodsOldcode;
	private BigDecimal contractGoodsOprice;
	private BigDecimal contractGoodsOrefnum;
	private BigDecimal contractGoodsOrefweight;
	private BigDecimal contractGoodsOremoney;
	private BigDecimal contractGoodsPefinmoney;
	private BigDecimal contractGoodsPefmoney;
	private BigDecimal contractGoodsPefprice;
	/**
	 * contractGoodsPrice, goodsNum and contractGoodsMoney are stored separately. With price 12.50
	 * and goodsNum 3, the money field still reads whatever was last set, not 37.50, so the caller
	 * must keep them consistent.
	 */
	private BigDecimal contractGoodsPrice;
	private BigDecimal contractGoodsRefnum;
	private BigDecimal contractGoodsRefnum1;
	private BigDecimal contractGoodsRefweight;
	private String contractGoodsRemark;
	private BigDecimal contractGoodsRemoney;
	private BigDecimal contractGoodsSendnum;
	private BigDecimal contractGoodsSendnum1;
	private BigDecimal contractGoodsSendweight;
	private Integer contractGoodsType;
	/**
	 * contractGoodsValue and contractGoodsValue1 are strings, while contractGoodsValueNum is a
	 * BigDecimal. No parsing or formatting links them, so a value set in one is not seen in the
	 * others.
	 */
	private String contractGoodsValue;
	private String contractGoodsValue1;
	private BigDecimal contractGoodsValueNum;
	/**
	 * dataOpbillstate and dataState are separate Integer fields. Setting one has no effect on the
	 * other, and neither is checked against a fixed set of values.
	 */
	private Integer dataOpbillstate;
	private String dataPic;
	private String dataPicpath;
	private Integer dataState;
	/**
	 * flashSaleGoodsFlag is a Boolean and can hold null, false or true. Its only reader,
	 * isFlashSaleGoodsFlag, collapses null and false to false.
	 */
	private Boolean flashSaleGoodsFlag;
	private String ginfoCode;
	/**
	 * The Date accessors share the caller's object, since neither side copies it. A Date passed to
	 * setGmtModified and later changed with setTime changes what getGmtModified returns.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private BigDecimal goodsAhnum;
	private BigDecimal goodsAhweight;
	private BigDecimal goodsCamount;
	/**
	 * goodsCamount1 is a String, although goodsCamount is a BigDecimal. Nothing converts between
	 * them, so setting goodsCamount to 10 leaves goodsCamount1 unchanged.
	 */
	private String goodsCamount1;
	private String goodsClass;
	private String goodsCode;
	private String goodsContract;
	private BigDecimal goodsCweight;
	private String goodsDay;
	private String goodsDayinfo;
	private String goodsEocode;
	/**
	 * goodsHangnum and goodsHangweight, like the similar num/weight pairs that follow, are
	 * independent BigDecimal values. No method derives a weight from a count and goodsOneweight.
	 */
	private BigDecimal goodsHangnum;
	private BigDecimal goodsHangweight;
	private String goodsMaterial;
	private BigDecimal goodsMinnum;
	private String goodsName;
	private String goodsNo;
	private BigDecimal goodsNum;
	/**
	 * goodsNum1 holds text while goodsNum holds a BigDecimal, and the two are not kept in step.
	 */
	private String goodsNum1;
	private String goodsOldcode;
	/**
	 * goodsOneweight is not multiplied by anything here. With goodsOneweight 0.5 and goodsNum 4,
	 * goodsWeight still reads its own stored value rather than 2.0.
	 */
	private BigDecimal goodsOneweight;
	private BigDecimal goodsOrdnum;
	private BigDecimal goodsOrdweight;
	private String goodsOrigin;
	private String goodsPro;
	/**
	 * goodsProperty through goodsProperty5 and goodsSpec through goodsSpec5 are numbered slots of
	 * plain text with no ordering rule. Setting goodsProperty3 does not require the lower-numbered
	 * slots to be filled.
	 */
	private String goodsProperty;
	private String goodsProperty1;
	private String goodsProperty2;
	private String goodsProperty3;
	private String goodsProperty4;
	private String goodsProperty5;
	private String goodsRemark;
	/**
	 * goodsShowname and goodsShowno are separate from goodsName and goodsNo, and none of them
	 * falls back to another when null.
	 */
	private String goodsShowname;
	private String goodsShowno;
	private String goodsSpec;
	private String goodsSpec1;
	private String goodsSpec2;
	private String goodsSpec3;
	private String goodsSpec4;
	private String goodsSpec5;
	private BigDecimal goodsSupplynum;
	private BigDecimal goodsSupplyweight;
	private BigDecimal goodsTopnum;
	private BigDecimal goodsTopweight;
	private String goodsType;
	private String goodsUnitstr;
	private BigDecimal goodsWeight;
	/**
	 * goodsWeightstr and goodsUnitstr are text beside the numeric goodsWeight. This class applies
	 * no unit to any BigDecimal field.
	 */
	private String goodsWeightstr;
	/**
	 * inventoryType and refundFlag are Integer rather than boolean or an enum, so any integer or
	 * null is accepted. Unboxing a null one into int throws NullPointerException.
	 */
	private Integer inventoryType;
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberContact;
	/**
	 * memberContactPhone and memberContactQq are kept as text with no format check. Text storage
	 * also keeps leading zeros that a numeric type would drop.
	 */
	private String memberContactPhone;
	private String memberContactQq;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	private String memo;
	private String mschannelCode;
	private String mschannelName;
	private BigDecimal paasRebmoney;
	private String packageCode;
	private String partsnameName;
	private String partsnameNumunit;
	private String partsnameNumunit1;
	private String partsnameWeightunit;
	private String pntreeCode;
	private String pntreeName;
	private BigDecimal priceTwoAmount;
	private BigDecimal pricesetAllprice;
	private BigDecimal pricesetAsprice;
	private BigDecimal pricesetBaseprice;
	/**
	 * pricesetCurrency and pricesetCurrency1 are free text. No BigDecimal price in this class
	 * carries a currency of its own, so any link between a currency and a price is only what
	 * callers keep.
	 */
	private String pricesetCurrency;
	private String pricesetCurrency1;
	private BigDecimal pricesetInsideprice;
	private BigDecimal pricesetMakeprice;
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetNprice1;
	private BigDecimal pricesetPrefprice;
	private BigDecimal pricesetRefrice;
	private String pricesetType;
	private String productareaName;
	private Integer refundFlag;
	private String skuBarcode;
	private String skuCode;
	private String skuEocode;
	private String skuName;
	private String skuNo;
	private String skuOldcode;
	private String skuShowno;
	private String spuCode;
	private String tenantCode;
	private String warehouseCode;
	private String warehouseName;
	/**
	 * erpNo is declared after the alphabetical run, and its accessors are the last members of the
	 * class.
	 */
	private String erpNo;

	/**
	 * Accessors follow the field order, which is mostly alphabetical. Each one below is a direct
	 * read or write of a single field, and isFlashSaleGoodsFlag is the only getter that transforms
	 * its field.
	 */
	public BigDecimal getApplyRebmoney() {
		return applyRebmoney;
	}

	public void setApplyRebmoney(BigDecimal applyRebmoney) {
		this.applyRebmoney = applyRebmoney;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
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

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public Integer getContractGoodsAppraise() {
		return contractGoodsAppraise;
	}

	public void setContractGoodsAppraise(Integer contractGoodsAppraise) {
		this.contractGoodsAppraise = contractGoodsAppraise;
	}

	/**
	 * contractGoodsArefnum, contractGoodsArefweight and contractGoodsAremoney sit beside the
	 * O-prefixed and unprefixed fields of similar names further down. None of these setters
	 * updates another, so totals across them are not maintained here.
	 */
	public BigDecimal getContractGoodsArefnum() {
		return contractGoodsArefnum;
	}

	public void setContractGoodsArefnum(BigDecimal contractGoodsArefnum) {
		this.contractGoodsArefnum = contractGoodsArefnum;
	}

	public BigDecimal getContractGoodsArefweight() {
		return contractGoodsArefweight;
	}

	public void setContractGoodsArefweight(BigDecimal contractGoodsArefweight) {
		this.contractGoodsArefweight = contractGoodsArefweight;
	}

	public BigDecimal getContractGoodsAremoney() {
		return contractGoodsAremoney;
	}

	public void setContractGoodsAremoney(BigDecimal contractGoodsAremoney) {
		this.contractGoodsAremoney = contractGoodsAremoney;
	}

	public BigDecimal getContractGoodsBoxamt() {
		return contractGoodsBoxamt;
	}

	public void setContractGoodsBoxamt(BigDecimal contractGoodsBoxamt) {
		this.contractGoodsBoxamt = contractGoodsBoxamt;
	}

	public BigDecimal getContractGoodsBoxnum() {
		return contractGoodsBoxnum;
	}

	public void setContractGoodsBoxnum(BigDecimal contractGoodsBoxnum) {
		this.contractGoodsBoxnum = contractGoodsBoxnum;
	}

	public BigDecimal getContractGoodsBoxprice() {
		return contractGoodsBoxprice;
	}

	public void setContractGoodsBoxprice(BigDecimal contractGoodsBoxprice) {
		this.contractGoodsBoxprice = contractGoodsBoxprice;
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

	public Integer getContractGoodsId() {
		return contractGoodsId;
	}

	public void setContractGoodsId(Integer contractGoodsId) {
		this.contractGoodsId = contractGoodsId;
	}

	/**
	 * contractGoodsInmoney and contractGoodsPefinmoney are independent of contractGoodsMoney and
	 * contractGoodsPefmoney, and the class applies no formula between any of them.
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

	public BigDecimal getContractGoodsOknum() {
		return contractGoodsOknum;
	}

	public void setContractGoodsOknum(BigDecimal contractGoodsOknum) {
		this.contractGoodsOknum = contractGoodsOknum;
	}

	public BigDecimal getContractGoodsOknum1() {
		return contractGoodsOknum1;
	}

	public void setContractGoodsOknum1(BigDecimal contractGoodsOknum1) {
		this.contractGoodsOknum1 = contractGoodsOknum1;
	}

	public BigDecimal getContractGoodsOkweight() {
		return contractGoodsOkweight;
	}

	public void setContractGoodsOkweight(BigDecimal contractGoodsOkweight) {
		this.contractGoodsOkweight = contractGoodsOkweight;
	}

	public String getContractGoodsOldcode() {
		return contractGoodsOldcode;
	}

	public void setContractGoodsOldcode(String contractGoodsOldcode) {
		this.contractGoodsOldcode = contractGoodsOldcode;
	}

	/**
	 * contractGoodsOprice is stored beside contractGoodsPrice and contractGoodsPefprice with no
	 * relation imposed. Setting contractGoodsPrice copies nothing into contractGoodsOprice.
	 */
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

	public BigDecimal getContractGoodsPefprice() {
		return contractGoodsPefprice;
	}

	public void setContractGoodsPefprice(BigDecimal contractGoodsPefprice) {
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

	public String getContractGoodsRemark() {
		return contractGoodsRemark;
	}

	public void setContractGoodsRemark(String contractGoodsRemark) {
		this.contractGoodsRemark = contractGoodsRemark;
	}

	public BigDecimal getContractGoodsRemoney() {
		return contractGoodsRemoney;
	}

	public void setContractGoodsRemoney(BigDecimal contractGoodsRemoney) {
		this.contractGoodsRemoney = contractGoodsRemoney;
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
	 * contractGoodsType is an Integer, while goodsType further down is a String. They are separate
	 * fields with no conversion between them.
	 */
	public Integer getContractGoodsType() {
		return contractGoodsType;
	}

	public void setContractGoodsType(Integer contractGoodsType) {
		this.contractGoodsType = contractGoodsType;
	}

	public String getContractGoodsValue() {
		return contractGoodsValue;
	}

	public void setContractGoodsValue(String contractGoodsValue) {
		this.contractGoodsValue = contractGoodsValue;
	}

	public String getContractGoodsValue1() {
		return contractGoodsValue1;
	}

	public void setContractGoodsValue1(String contractGoodsValue1) {
		this.contractGoodsValue1 = contractGoodsValue1;
	}

	public BigDecimal getContractGoodsValueNum() {
		return contractGoodsValueNum;
	}

	public void setContractGoodsValueNum(BigDecimal contractGoodsValueNum) {
		this.contractGoodsValueNum = contractGoodsValueNum;
	}

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * The setter takes a Boolean and stores it as given, but no getter returns that Boolean.
	 * Callers can read it back only through isFlashSaleGoodsFlag, which loses the difference
	 * between null and false.
	 */
	public void setFlashSaleGoodsFlag(Boolean flashSaleGoodsFlag) {
		this.flashSaleGoodsFlag = flashSaleGoodsFlag;
	}

	public String getGinfoCode() {
		return ginfoCode;
	}

	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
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

	/**
	 * goodsAhnum and goodsAhweight accept negative or zero values without complaint, as every
	 * BigDecimal setter here does.
	 */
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

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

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

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsContract() {
		return goodsContract;
	}

	public void setGoodsContract(String goodsContract) {
		this.goodsContract = goodsContract;
	}

	public BigDecimal getGoodsCweight() {
		return goodsCweight;
	}

	public void setGoodsCweight(BigDecimal goodsCweight) {
		this.goodsCweight = goodsCweight;
	}

	public String getGoodsDay() {
		return goodsDay;
	}

	public void setGoodsDay(String goodsDay) {
		this.goodsDay = goodsDay;
	}

	public String getGoodsDayinfo() {
		return goodsDayinfo;
	}

	public void setGoodsDayinfo(String goodsDayinfo) {
		this.goodsDayinfo = goodsDayinfo;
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

	public String getGoodsMaterial() {
		return goodsMaterial;
	}

	public void setGoodsMaterial(String goodsMaterial) {
		this.goodsMaterial = goodsMaterial;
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

	/**
	 * getGoodsNum returns the stored BigDecimal itself. BigDecimal is immutable, so unlike the
	 * Date getters, callers cannot change the bean through the returned value.
	 */
	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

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

	public String getGoodsProperty() {
		return goodsProperty;
	}

	public void setGoodsProperty(String goodsProperty) {
		this.goodsProperty = goodsProperty;
	}

	public String getGoodsProperty1() {
		return goodsProperty1;
	}

	public void setGoodsProperty1(String goodsProperty1) {
		this.goodsProperty1 = goodsProperty1;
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

	public String getGoodsProperty4() {
		return goodsProperty4;
	}

	public void setGoodsProperty4(String goodsProperty4) {
		this.goodsProperty4 = goodsProperty4;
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

	public String getGoodsSpec() {
		return goodsSpec;
	}

	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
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

	public String getGoodsSpec3() {
		return goodsSpec3;
	}

	public void setGoodsSpec3(String goodsSpec3) {
		this.goodsSpec3 = goodsSpec3;
	}

	public String getGoodsSpec4() {
		return goodsSpec4;
	}

	public void setGoodsSpec4(String goodsSpec4) {
		this.goodsSpec4 = goodsSpec4;
	}

	public String getGoodsSpec5() {
		return goodsSpec5;
	}

	public void setGoodsSpec5(String goodsSpec5) {
		this.goodsSpec5 = goodsSpec5;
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

	/**
	 * goodsTopnum and goodsMinnum are not compared with goodsNum or with each other. A goodsNum
	 * above goodsTopnum or below goodsMinnum is stored without error.
	 */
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

	public String getGoodsUnitstr() {
		return goodsUnitstr;
	}

	public void setGoodsUnitstr(String goodsUnitstr) {
		this.goodsUnitstr = goodsUnitstr;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public String getGoodsWeightstr() {
		return goodsWeightstr;
	}

	public void setGoodsWeightstr(String goodsWeightstr) {
		this.goodsWeightstr = goodsWeightstr;
	}

	public Integer getInventoryType() {
		return inventoryType;
	}

	public void setInventoryType(Integer inventoryType) {
		this.inventoryType = inventoryType;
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

	public String getMemberContact() {
		return memberContact;
	}

	public void setMemberContact(String memberContact) {
		this.memberContact = memberContact;
	}

	public String getMemberContactPhone() {
		return memberContactPhone;
	}

	public void setMemberContactPhone(String memberContactPhone) {
		this.memberContactPhone = memberContactPhone;
	}

	public String getMemberContactQq() {
		return memberContactQq;
	}

	public void setMemberContactQq(String memberContactQq) {
		this.memberContactQq = memberContactQq;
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

	/**
	 * paasRebmoney and applyRebmoney are separate BigDecimal fields. Neither setter adjusts the
	 * other or any contractGoods money field.
	 */
	public BigDecimal getPaasRebmoney() {
		return paasRebmoney;
	}

	public void setPaasRebmoney(BigDecimal paasRebmoney) {
		this.paasRebmoney = paasRebmoney;
	}

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}

	public String getPartsnameName() {
		return partsnameName;
	}

	public void setPartsnameName(String partsnameName) {
		this.partsnameName = partsnameName;
	}

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	public String getPartsnameNumunit1() {
		return partsnameNumunit1;
	}

	public void setPartsnameNumunit1(String partsnameNumunit1) {
		this.partsnameNumunit1 = partsnameNumunit1;
	}

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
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

	public BigDecimal getPriceTwoAmount() {
		return priceTwoAmount;
	}

	public void setPriceTwoAmount(BigDecimal priceTwoAmount) {
		this.priceTwoAmount = priceTwoAmount;
	}

	/**
	 * None of the pricesetAllprice through pricesetRefrice setters touches contractGoodsPrice.
	 * Setting any of them leaves the line price as it was.
	 */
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

	public BigDecimal getPricesetBaseprice() {
		return pricesetBaseprice;
	}

	public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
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

	public BigDecimal getPricesetPrefprice() {
		return pricesetPrefprice;
	}

	public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
		this.pricesetPrefprice = pricesetPrefprice;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	/**
	 * pricesetType is plain text, and no method here consults it when returning a price.
	 */
	public String getPricesetType() {
		return pricesetType;
	}

	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
	}

	public String getProductareaName() {
		return productareaName;
	}

	public void setProductareaName(String productareaName) {
		this.productareaName = productareaName;
	}

	public Integer getRefundFlag() {
		return refundFlag;
	}

	public void setRefundFlag(Integer refundFlag) {
		this.refundFlag = refundFlag;
	}

	/**
	 * SKU, SPU and goods identifiers are held side by side with no check that skuCode belongs to
	 * spuCode or goodsCode. A mismatched set is stored as given.
	 */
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

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * warehouseCode and warehouseName, like the other code/name pairs, are set one at a time. A
	 * caller that changes only the code leaves the previous name in place.
	 */
	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	/**
	 * Returns true only when the stored Boolean is TRUE. Boolean.TRUE.equals avoids the
	 * NullPointerException that unboxing a null field would throw, so an unset flag reads as
	 * false.
	 */
	public boolean isFlashSaleGoodsFlag() {
		return Boolean.TRUE.equals(flashSaleGoodsFlag);
	}

	/**
	 * Reads the contractState declared at the top of the class, which is null until
	 * setContractState is called.
	 */
	public Integer getContractState() {
		return contractState;
	}

	public void setContractState(Integer contractState) {
		this.contractState = contractState;
	}

	/**
	 * erpNo is plain text read back exactly as stored, and is null until set.
	 */
	public String getErpNo() {
		return erpNo;
	}

	public void setErpNo(String erpNo) {
		this.erpNo = erpNo;
	}
}
