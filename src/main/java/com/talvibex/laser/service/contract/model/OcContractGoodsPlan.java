/*
 * Carries one contract goods line as a plain mutable bean of String codes and names, BigDecimal
 * quantities, prices and amounts, Integer states and flags, and Date timestamps. Its methods are
 * getters and setters that each read or assign one field without checks, so a new instance starts
 * with every field null, and null can be set back at any time. No value is computed from another,
 * so amounts stay whatever callers last set even when the quantities or prices beside them change.
 * equals and hashCode are not overridden, so instances compare by identity.
 */
package com.talvibex.laser.service.contract.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcContractGoodsPlan {
	/**
	 * Integer rather than int, so it is null until set, and assigning getContractGoodsId() to an
	 * int before then throws NullPointerException. The same holds for the other Integer fields
	 * further down. Fields are neither volatile nor guarded by locks, so an instance shared
	 * between threads needs outside synchronization.
	 */
	private Integer contractGoodsId;
	/**
	 * These codes are independent Strings. Nothing here checks that they are non-null, non-empty
	 * or consistent with one another, and an empty string and null stay distinct values.
	 */
	private String contractGoodsCode;
	private String contractBillcode;
	private String packageCode;
	/**
	 * The sku fields and the goods fields further down (goodsCode, goodsName, goodsNo) are stored
	 * separately, and setting one never fills in its counterpart.
	 */
	private String skuCode;
	private String skuBarcode;
	private String skuName;
	private String goodsOldcode;
	private String skuOldcode;
	private String spuCode;
	/**
	 * Member codes and names here and later (memberBcode, memberBname, the contact fields) are set
	 * one by one. A caller that changes a code must also set the matching name if both are read
	 * back together.
	 */
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	/**
	 * A mutable java.util.Date held by reference. setGoodsDay keeps the caller's object and
	 * getGoodsDay hands that same object back, so calling setTime on either side changes the
	 * stored value. gmtCreate and gmtModified are shared the same way.
	 */
	private Date goodsDay;
	/**
	 * A String kept beside goodsDay; neither is derived from the other, so they can disagree.
	 */
	private String goodsDayinfo;
	private String memberName;
	private String memberCcode;
	private String memberCname;
	private String goodsShowno;
	private String skuShowno;
	private String goodsNo;
	private String skuNo;
	private String contractGoodsOldcode;
	/**
	 * An Integer, while contractGoodsGtype on the next line is a String. The two are separate
	 * fields with no conversion between them.
	 */
	private Integer contractGoodsType;
	private String contractGoodsGtype;
	private String skuEocode;
	private String goodsEocode;
	private String memberBcode;
	private String memberBname;
	/**
	 * Two channel code and name pairs, mschannel and channel, sit side by side with no link
	 * between them.
	 */
	private String mschannelCode;
	private String mschannelName;
	private String channelCode;
	private String channelName;
	private String goodsCode;
	private String goodsName;
	private String goodsShowname;
	/**
	 * BigDecimal fields hold exact decimal values that carry their own scale. equals treats 2.0
	 * and 2.00 as different, while compareTo treats them as equal, so quantities or money read
	 * from this bean should be compared with compareTo.
	 */
	private BigDecimal goodsCamount;
	private BigDecimal goodsCweight;
	private String goodsOrigin;
	private String goodsPro;
	private String goodsType;
	private String classtreeCode;
	private String classtreeShopcode;
	private String classtreeName;
	private String classtreeShopname;
	/**
	 * Box count, box price and box amount are stored as given. None is recomputed when another
	 * changes, so keeping the three consistent is up to the caller.
	 */
	private BigDecimal contractGoodsBoxnum;
	private BigDecimal contractGoodsBoxprice;
	private BigDecimal contractGoodsBoxamt;
	private String pntreeCode;
	private String pntreeName;
	private String partsnameName;
	private String productareaName;
	private String goodsMaterial;
	/**
	 * goodsSpec and goodsSpec1 to goodsSpec5 are six separate String slots, not an array. Code
	 * that walks them must call each getter by name, and a further slot needs its own field,
	 * getter and setter.
	 */
	private String goodsSpec;
	private String goodsSpec1;
	private String goodsSpec2;
	private String goodsSpec3;
	private String goodsSpec4;
	private String goodsSpec5;
	/**
	 * The same six-slot layout as the goodsSpec fields, with the same rule: each slot is read and
	 * written alone.
	 */
	private String goodsProperty;
	private String goodsProperty1;
	private String goodsProperty2;
	private String goodsProperty3;
	private String goodsProperty4;
	private String goodsProperty5;
	private BigDecimal goodsMinnum;
	/**
	 * From here the quantities mostly come in num and weight pairs (supply, Ah, hang, top, ord).
	 * The class does not convert between a count and a weight, and either half of a pair may be
	 * null while the other is set.
	 */
	private BigDecimal goodsOneweight;
	private BigDecimal goodsWeight;
	private BigDecimal goodsNum;
	private BigDecimal goodsSupplynum;
	private BigDecimal goodsSupplyweight;
	private BigDecimal goodsAhnum;
	private BigDecimal goodsAhweight;
	private BigDecimal goodsHangnum;
	private BigDecimal goodsHangweight;
	private BigDecimal goodsTopnum;
	private BigDecimal goodsTopweight;
	private BigDecimal goodsOrdnum;
	private BigDecimal goodsOrdweight;
	/**
	 * Unit labels are plain Strings kept apart from the BigDecimal amounts. Nothing binds a unit
	 * to a number, so any conversion happens outside this class.
	 */
	private String partsnameNumunit;
	private String partsnameWeightunit;
	/**
	 * The price and money fields from here through pricesetInsideprice are independent
	 * BigDecimals. None is computed from goodsNum or from another price here, so a caller that
	 * changes a quantity must also reset any amount it expects to match.
	 */
	private BigDecimal contractGoodsPrice;
	private BigDecimal contractGoodsMoney;
	private BigDecimal contractGoodsInmoney;
	private BigDecimal contractGoodsPefinmoney;
	private BigDecimal contractGoodsPefmoney;
	private BigDecimal contractGoodsPefprice;
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetMakeprice;
	private BigDecimal pricesetBaseprice;
	private BigDecimal pricesetAsprice;
	/**
	 * The only String among the preset price fields; no code here ties it to the BigDecimal prices
	 * around it.
	 */
	private String pricesetType;
	private BigDecimal pricesetRefrice;
	private BigDecimal pricesetPrefprice;
	private BigDecimal pricesetInsideprice;
	/**
	 * The send and ref count and weight fields follow the same rule as the other pairs: each is
	 * set on its own and may be null while its partner holds a value.
	 */
	private BigDecimal contractGoodsSendnum;
	private BigDecimal contractGoodsSendweight;
	private BigDecimal contractGoodsRefweight;
	private BigDecimal contractGoodsRefnum;
	/**
	 * Warehouse and area are each stored as separate code and name Strings. Changing warehouseCode
	 * leaves warehouseName as it was.
	 */
	private String warehouseName;
	private String areaName;
	private String areaCode;
	private String warehouseCode;
	private String goodsContract;
	private String dataPic;
	private String dataPicpath;
	/**
	 * Contact fields are free Strings; the class applies no format or length check to any of them.
	 */
	private String memberContact;
	private String memberContactPhone;
	/**
	 * An Integer like dataState, so comparing it with an int literal unboxes it and throws
	 * NullPointerException while it is null.
	 */
	private Integer dataOpbillstate;
	private String memberContactQq;
	/**
	 * String forms held separately from the BigDecimal goodsWeight and goodsNum. The class neither
	 * formats the numbers into these Strings nor parses them back.
	 */
	private String goodsUnitstr;
	private String goodsWeightstr;
	private String ginfoCode;
	private String appmanageIcode;
	private Integer contractGoodsAppraise;
	private String contractGoodsRemark;
	private String tenantCode;
	/**
	 * Being an Integer, it has null as a third state until a caller sets it. A test such as
	 * refundFlag == 1 unboxes it and throws NullPointerException on a fresh instance.
	 */
	private Integer refundFlag;
	private String goodsClass;
	/**
	 * Two currency Strings kept side by side; neither is filled in from the other.
	 */
	private String pricesetCurrency;
	private String pricesetCurrency1;
	private String brandCode;
	private String brandName;
	private BigDecimal pricesetAllprice;
	private BigDecimal pricesetNprice1;
	/**
	 * The fields from contractGoodsOprice through contractGoodsRemoney come in similarly named
	 * variants, such as Orefnum, Arefnum and the earlier contractGoodsRefnum. Each is its own
	 * value, so updating one leaves the others unchanged.
	 */
	private BigDecimal contractGoodsOprice;
	private BigDecimal contractGoodsOremoney;
	private BigDecimal contractGoodsOrefnum;
	private BigDecimal contractGoodsArefnum;
	private BigDecimal contractGoodsArefweight;
	private BigDecimal contractGoodsOrefweight;
	private BigDecimal contractGoodsAremoney;
	private BigDecimal contractGoodsRemoney;
	/**
	 * These fields ending in 1 sit beside goodsNum, goodsCamount, partsnameNumunit,
	 * contractGoodsSendnum, contractGoodsRefnum and contractGoodsOknum. The class copies nothing
	 * between a field and its 1 variant.
	 */
	private BigDecimal goodsNum1;
	private BigDecimal goodsCamount1;
	private String partsnameNumunit1;
	private BigDecimal contractGoodsSendnum1;
	private BigDecimal contractGoodsRefnum1;
	private BigDecimal contractGoodsOknum1;
	private BigDecimal contractGoodsOknum;
	private BigDecimal contractGoodsOkweight;
	private String inventoryType;
	private String contractPlanCode;
	/**
	 * The user-prefixed fields run parallel to goodsNo, skuNo, goodsName and skuName, but they are
	 * separate storage, and setting either side leaves the other untouched.
	 */
	private String userGoodsNo;
	private String userSkuNo;
	private String userGoodsName;
	private String userSkuName;
	private String userSkuRemark;
	/**
	 * Three warehouse code slots and three name slots, numbered by suffix rather than held in a
	 * list. Each code and name is set independently.
	 */
	private String userWarehouseCode;
	private String userWarehouseCode1;
	private String userWarehouseCode2;
	private String userWarehouseName;
	private String userWarehouseName1;
	private String userWarehouseName2;
	private BigDecimal userGoodsNum;
	private BigDecimal userGoodsVolume;
	/**
	 * The plan quantities are stored apart from userGoodsNum and userGoodsVolume. Nothing compares
	 * or limits one against the other.
	 */
	private BigDecimal userGoodsNumPlan;
	private BigDecimal userGoodsVolumePlan;
	private String goodsRemark;
	/**
	 * Neither timestamp is set automatically. Both stay null until a caller assigns them, and no
	 * other setter touches gmtModified, so changing a field does not update it.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private Integer dataState;
	private String memo;

	public Integer getContractGoodsId() {
		return contractGoodsId;
	}

	/**
	 * Passing null clears the stored value; no setter in this class rejects null or any other
	 * input.
	 */
	public void setContractGoodsId(Integer contractGoodsId) {
		this.contractGoodsId = contractGoodsId;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getGoodsOldcode() {
		return goodsOldcode;
	}

	public void setGoodsOldcode(String goodsOldcode) {
		this.goodsOldcode = goodsOldcode;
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

	public Date getGoodsDay() {
		return goodsDay;
	}

	/**
	 * Stores the reference as passed, so the caller and this bean then share one Date object.
	 */
	public void setGoodsDay(Date goodsDay) {
		this.goodsDay = goodsDay;
	}

	public String getGoodsDayinfo() {
		return goodsDayinfo;
	}

	public void setGoodsDayinfo(String goodsDayinfo) {
		this.goodsDayinfo = goodsDayinfo;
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

	public String getGoodsShowno() {
		return goodsShowno;
	}

	public void setGoodsShowno(String goodsShowno) {
		this.goodsShowno = goodsShowno;
	}

	public String getSkuShowno() {
		return skuShowno;
	}

	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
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

	public String getContractGoodsOldcode() {
		return contractGoodsOldcode;
	}

	public void setContractGoodsOldcode(String contractGoodsOldcode) {
		this.contractGoodsOldcode = contractGoodsOldcode;
	}

	public Integer getContractGoodsType() {
		return contractGoodsType;
	}

	public void setContractGoodsType(Integer contractGoodsType) {
		this.contractGoodsType = contractGoodsType;
	}

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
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

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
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

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public BigDecimal getGoodsCweight() {
		return goodsCweight;
	}

	public void setGoodsCweight(BigDecimal goodsCweight) {
		this.goodsCweight = goodsCweight;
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

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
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

	public BigDecimal getContractGoodsBoxamt() {
		return contractGoodsBoxamt;
	}

	public void setContractGoodsBoxamt(BigDecimal contractGoodsBoxamt) {
		this.contractGoodsBoxamt = contractGoodsBoxamt;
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

	public String getPartsnameName() {
		return partsnameName;
	}

	public void setPartsnameName(String partsnameName) {
		this.partsnameName = partsnameName;
	}

	public String getProductareaName() {
		return productareaName;
	}

	public void setProductareaName(String productareaName) {
		this.productareaName = productareaName;
	}

	public String getGoodsMaterial() {
		return goodsMaterial;
	}

	public void setGoodsMaterial(String goodsMaterial) {
		this.goodsMaterial = goodsMaterial;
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

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public BigDecimal getContractGoodsInmoney() {
		return contractGoodsInmoney;
	}

	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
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

	public String getPricesetType() {
		return pricesetType;
	}

	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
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

	public BigDecimal getContractGoodsSendnum() {
		return contractGoodsSendnum;
	}

	public void setContractGoodsSendnum(BigDecimal contractGoodsSendnum) {
		this.contractGoodsSendnum = contractGoodsSendnum;
	}

	public BigDecimal getContractGoodsSendweight() {
		return contractGoodsSendweight;
	}

	public void setContractGoodsSendweight(BigDecimal contractGoodsSendweight) {
		this.contractGoodsSendweight = contractGoodsSendweight;
	}

	public BigDecimal getContractGoodsRefweight() {
		return contractGoodsRefweight;
	}

	public void setContractGoodsRefweight(BigDecimal contractGoodsRefweight) {
		this.contractGoodsRefweight = contractGoodsRefweight;
	}

	public BigDecimal getContractGoodsRefnum() {
		return contractGoodsRefnum;
	}

	public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
		this.contractGoodsRefnum = contractGoodsRefnum;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getGoodsContract() {
		return goodsContract;
	}

	public void setGoodsContract(String goodsContract) {
		this.goodsContract = goodsContract;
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

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	/**
	 * Accessor names follow the get/set pattern with the field name capitalized. Under JavaBeans
	 * introspection this property is therefore memberContactQq, and renaming an accessor changes
	 * the reported property name.
	 */
	public String getMemberContactQq() {
		return memberContactQq;
	}

	public void setMemberContactQq(String memberContactQq) {
		this.memberContactQq = memberContactQq;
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

	public String getGinfoCode() {
		return ginfoCode;
	}

	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Integer getContractGoodsAppraise() {
		return contractGoodsAppraise;
	}

	public void setContractGoodsAppraise(Integer contractGoodsAppraise) {
		this.contractGoodsAppraise = contractGoodsAppraise;
	}

	public String getContractGoodsRemark() {
		return contractGoodsRemark;
	}

	public void setContractGoodsRemark(String contractGoodsRemark) {
		this.contractGoodsRemark = contractGoodsRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getRefundFlag() {
		return refundFlag;
	}

	public void setRefundFlag(Integer refundFlag) {
		this.refundFlag = refundFlag;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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

	public BigDecimal getContractGoodsOprice() {
		return contractGoodsOprice;
	}

	public void setContractGoodsOprice(BigDecimal contractGoodsOprice) {
		this.contractGoodsOprice = contractGoodsOprice;
	}

	public BigDecimal getContractGoodsOremoney() {
		return contractGoodsOremoney;
	}

	public void setContractGoodsOremoney(BigDecimal contractGoodsOremoney) {
		this.contractGoodsOremoney = contractGoodsOremoney;
	}

	public BigDecimal getContractGoodsOrefnum() {
		return contractGoodsOrefnum;
	}

	public void setContractGoodsOrefnum(BigDecimal contractGoodsOrefnum) {
		this.contractGoodsOrefnum = contractGoodsOrefnum;
	}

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

	public BigDecimal getContractGoodsOrefweight() {
		return contractGoodsOrefweight;
	}

	public void setContractGoodsOrefweight(BigDecimal contractGoodsOrefweight) {
		this.contractGoodsOrefweight = contractGoodsOrefweight;
	}

	public BigDecimal getContractGoodsAremoney() {
		return contractGoodsAremoney;
	}

	public void setContractGoodsAremoney(BigDecimal contractGoodsAremoney) {
		this.contractGoodsAremoney = contractGoodsAremoney;
	}

	public BigDecimal getContractGoodsRemoney() {
		return contractGoodsRemoney;
	}

	public void setContractGoodsRemoney(BigDecimal contractGoodsRemoney) {
		this.contractGoodsRemoney = contractGoodsRemoney;
	}

	public BigDecimal getGoodsNum1() {
		return goodsNum1;
	}

	public void setGoodsNum1(BigDecimal goodsNum1) {
		this.goodsNum1 = goodsNum1;
	}

	public BigDecimal getGoodsCamount1() {
		return goodsCamount1;
	}

	public void setGoodsCamount1(BigDecimal goodsCamount1) {
		this.goodsCamount1 = goodsCamount1;
	}

	public String getPartsnameNumunit1() {
		return partsnameNumunit1;
	}

	public void setPartsnameNumunit1(String partsnameNumunit1) {
		this.partsnameNumunit1 = partsnameNumunit1;
	}

	public BigDecimal getContractGoodsSendnum1() {
		return contractGoodsSendnum1;
	}

	public void setContractGoodsSendnum1(BigDecimal contractGoodsSendnum1) {
		this.contractGoodsSendnum1 = contractGoodsSendnum1;
	}

	public BigDecimal getContractGoodsRefnum1() {
		return contractGoodsRefnum1;
	}

	public void setContractGoodsRefnum1(BigDecimal contractGoodsRefnum1) {
		this.contractGoodsRefnum1 = contractGoodsRefnum1;
	}

	public BigDecimal getContractGoodsOknum1() {
		return contractGoodsOknum1;
	}

	public void setContractGoodsOknum1(BigDecimal contractGoodsOknum1) {
		this.contractGoodsOknum1 = contractGoodsOknum1;
	}

	public BigDecimal getContractGoodsOknum() {
		return contractGoodsOknum;
	}

	public void setContractGoodsOknum(BigDecimal contractGoodsOknum) {
		this.contractGoodsOknum = contractGoodsOknum;
	}

	public BigDecimal getContractGoodsOkweight() {
		return contractGoodsOkweight;
	}

	public void setContractGoodsOkweight(BigDecimal contractGoodsOkweight) {
		this.contractGoodsOkweight = contractGoodsOkweight;
	}

	public String getInventoryType() {
		return inventoryType;
	}

	public void setInventoryType(String inventoryType) {
		this.inventoryType = inventoryType;
	}

	public String getContractPlanCode() {
		return contractPlanCode;
	}

	public void setContractPlanCode(String contractPlanCode) {
		this.contractPlanCode = contractPlanCode;
	}

	public String getUserGoodsNo() {
		return userGoodsNo;
	}

	public void setUserGoodsNo(String userGoodsNo) {
		this.userGoodsNo = userGoodsNo;
	}

	public String getUserSkuNo() {
		return userSkuNo;
	}

	public void setUserSkuNo(String userSkuNo) {
		this.userSkuNo = userSkuNo;
	}

	public String getUserGoodsName() {
		return userGoodsName;
	}

	public void setUserGoodsName(String userGoodsName) {
		this.userGoodsName = userGoodsName;
	}

	public String getUserSkuName() {
		return userSkuName;
	}

	public void setUserSkuName(String userSkuName) {
		this.userSkuName = userSkuName;
	}

	public String getUserSkuRemark() {
		return userSkuRemark;
	}

	public void setUserSkuRemark(String userSkuRemark) {
		this.userSkuRemark = userSkuRemark;
	}

	public String getUserWarehouseCode() {
		return userWarehouseCode;
	}

	public void setUserWarehouseCode(String userWarehouseCode) {
		this.userWarehouseCode = userWarehouseCode;
	}

	public String getUserWarehouseCode1() {
		return userWarehouseCode1;
	}

	public void setUserWarehouseCode1(String userWarehouseCode1) {
		this.userWarehouseCode1 = userWarehouseCode1;
	}

	public String getUserWarehouseCode2() {
		return userWarehouseCode2;
	}

	public void setUserWarehouseCode2(String userWarehouseCode2) {
		this.userWarehouseCode2 = userWarehouseCode2;
	}

	public String getUserWarehouseName() {
		return userWarehouseName;
	}

	public void setUserWarehouseName(String userWarehouseName) {
		this.userWarehouseName = userWarehouseName;
	}

	public String getUserWarehouseName1() {
		return userWarehouseName1;
	}

	public void setUserWarehouseName1(String userWarehouseName1) {
		this.userWarehouseName1 = userWarehouseName1;
	}

	public String getUserWarehouseName2() {
		return userWarehouseName2;
	}

	public void setUserWarehouseName2(String userWarehouseName2) {
		this.userWarehouseName2 = userWarehouseName2;
	}

	public BigDecimal getUserGoodsNum() {
		return userGoodsNum;
	}

	public void setUserGoodsNum(BigDecimal userGoodsNum) {
		this.userGoodsNum = userGoodsNum;
	}

	public BigDecimal getUserGoodsVolume() {
		return userGoodsVolume;
	}

	public void setUserGoodsVolume(BigDecimal userGoodsVolume) {
		this.userGoodsVolume = userGoodsVolume;
	}

	public BigDecimal getUserGoodsNumPlan() {
		return userGoodsNumPlan;
	}

	public void setUserGoodsNumPlan(BigDecimal userGoodsNumPlan) {
		this.userGoodsNumPlan = userGoodsNumPlan;
	}

	public BigDecimal getUserGoodsVolumePlan() {
		return userGoodsVolumePlan;
	}

	public void setUserGoodsVolumePlan(BigDecimal userGoodsVolumePlan) {
		this.userGoodsVolumePlan = userGoodsVolumePlan;
	}

	public String getGoodsRemark() {
		return goodsRemark;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * The same reference sharing as setGoodsDay: the Date passed in is the one later returned.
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

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Accepts any Integer, including null. No range or set of allowed states is enforced here.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	/**
	 * The last free-text field, stored as given with no trimming, length limit or null check.
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}
}
