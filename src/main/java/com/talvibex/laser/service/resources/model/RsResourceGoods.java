/*
 * Holds one record of goods data as plain mutable state: private fields of Integer, String, Date,
 * BigDecimal and List types, each paired with a getter that returns the stored reference and a
 * setter that assigns it without any check. No constructor is declared, so the implicit
 * no-argument one leaves every field null until a setter runs. No method reads or changes any
 * field but its own, so setters may be called in any order and a caller fills only the fields it
 * needs. The one nested structure is a list of RsGoodsFileDomain objects, held by reference next
 * to the scalar values.
 */
package com.talvibex.laser.service.resources.model;

import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;

import java.util.List;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_resource_goods; properties are its columns.
 */
public class RsResourceGoods {
	/**
	 * Boxed Integer rather than int, so an unset id stays null instead of defaulting to 0. Code
	 * that unboxes it, as in int id = goods.getGoodsId(), throws NullPointerException while it is
	 * null.
	 */
	private Integer goodsId;
	private String goodsBillbatch;
	private String spuCode;
	private String freightTemCode;
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	/**
	 * The Date fields here share one behaviour: a setter keeps the caller's Date object and the
	 * getter hands back that same object. Calling setTime on either side later therefore changes
	 * the value held in this record too.
	 */
	private Date goodsSdate;
	private Date goodsEdate;
	private Date goodsDay;
	private String goodsDayinfo;
	private String memberName;
	private String memberCcode;
	private String memberCname;
	private String goodsCode;
	private String goodsOldcode;
	/**
	 * Both of these state fields are Integer, so compare them with equals rather than ==.
	 * Integer.valueOf caches only values from -128 to 127, so two boxes holding 200 can be
	 * different objects, and == then yields false.
	 */
	private Integer dataOpbillstate;
	private Integer dataOpnextbillstate;
	private String goodsName;
	private Date goodsThdate;
	private Date goodsOdate;
	private Date goodsHdate;
	private String goodsOrigin;
	private String goodsSp;
	private String goodsPro;
	private String goodsType;
	private String pntreeCode;
	private String pntreeName;
	private String classtreeCode;
	private String classtreeName;
	private String classtreeShopcode;
	private String classtreeShopname;
	private String partsnameName;
	private String productareaName;
	private String goodsMaterial;
	private String goodsShowname;
	private String channelName;
	private String goodsShowno;
	private String goodsSpec;
	/**
	 * goodsSpec and goodsSpec1 through goodsSpec5, like the goodsProperty group below, are six
	 * independent Strings. Nothing here links them, so filling goodsSpec3 while goodsSpec1 is null
	 * is accepted. Any rule about which slots are used has to be applied outside this type.
	 */
	private String goodsSpec1;
	private String goodsSpec2;
	private String goodsSpec3;
	private String goodsSpec4;
	private String goodsSpec5;
	private String goodsProperty;
	private String goodsProperty1;
	private String goodsProperty2;
	private String goodsProperty3;
	private String goodsProperty4;
	private String goodsProperty5;
	/**
	 * Quantities, weights and prices are BigDecimal, whose equals also compares scale. For
	 * example, new BigDecimal("2.0").equals(new BigDecimal("2.00")) is false, while compareTo
	 * returns 0, so numeric tests on these fields should use compareTo.
	 */
	private BigDecimal goodsMinnum;
	private BigDecimal goodsOneweight;
	private BigDecimal goodsWeight;
	/**
	 * goodsNum and goodsWeight are stored separately, and nothing here derives one from
	 * goodsOneweight or from the other. Updating goodsNum leaves goodsWeight and goodsOneweight
	 * exactly as they were.
	 */
	private BigDecimal goodsNum;
	private BigDecimal goodsSupplynum;
	private BigDecimal goodsSupplyweight;
	private BigDecimal goodsAhnum;
	private BigDecimal goodsAhweight;
	private String brandCode;
	private String brandName;
	private BigDecimal goodsHangnum;
	private BigDecimal goodsHangweight;
	private BigDecimal goodsTopnum;
	private BigDecimal goodsTopweight;
	private BigDecimal goodsOrdnum;
	private BigDecimal goodsOrdweight;
	private String partsnameNumunit;
	private String partsnameWeightunit;
	/**
	 * The price fields from here on are independent BigDecimal values, each null until set.
	 * Arithmetic such as a.add(b) on an unset one throws NullPointerException, so callers that
	 * combine prices need a null check or a default such as BigDecimal.ZERO first.
	 */
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetMakeprice;
	private BigDecimal pricesetBaseprice;
	private String pricesetMakeshow;
	private BigDecimal pricesetAsprice;
	private String pricesetType;
	private BigDecimal pricesetRefrice;
	private BigDecimal pricesetPrefprice;
	private BigDecimal pricesetInsideprice;
	private String areaCode;
	private String areaName;
	private String mschannelName;
	private String mschannelCode;
	private String warehouseCode;
	private String warehouseName;
	private String goodsContract;
	private String dataPic;
	private String dataPicpath;
	private String memberContact;
	private String memberContactPhone;
	private String memberContactQq;
	private String tenantCode;
	private String appmanageIcode;
	private String channelCode;
	/**
	 * goodsSort is a boxed Integer. Sorting these records with
	 * Comparator.comparing(RsResourceGoods::getGoodsSort) throws NullPointerException on the first
	 * unset value, unless a null-tolerant key comparator such as
	 * Comparator.nullsFirst(Comparator.naturalOrder()) is passed as its second argument.
	 */
	private Integer goodsSort;
	private String goodsNo;
	private String ginfoCode;
	private String goodsEocode;
	private String goodsCodeOld;
	private String goodsClass;
	private BigDecimal goodsSenum;
	private BigDecimal goodsSeweight;
	private String memberBcode;
	private String memberBname;
	private Integer channelVer;
	private Integer channelTver;
	private String pricesetCurrency;
	private String pricesetCurrency1;
	private String goodsRemark;
	private String goodsWebremark;
	private String pricesetPro;
	private BigDecimal pricesetAllprice;
	private BigDecimal pricesetNprice1;
	/**
	 * Several fields ending in 1 sit beside same-named fields without the suffix, such as goodsNum
	 * and goodsNum1, or partsnameNumunit and partsnameNumunit1. Each of these is stored
	 * separately, and no setter copies or converts a value between the two members of a pair.
	 */
	private BigDecimal goodsNum1;
	private String partsnameNumunit1;
	private BigDecimal goodsSupplynum1;
	private BigDecimal goodsAhnum1;
	private BigDecimal goodsHangnum1;
	private BigDecimal goodsTopnum1;
	private BigDecimal goodsOrdnum1;
	private String goodsPp;
	private Integer goodsSale;
	private Integer goodsNew;
	private String userCode;
	private String userName;
	private String userEcode;
	private String userEname;
	private Integer businessType;
	private String supplier;
	private String customType;
	/**
	 * isCustomFee is an Integer, not a boolean, so it can hold null or any int. A test against a
	 * chosen value, written as Integer.valueOf(k).equals(getIsCustomFee()), stays false instead of
	 * throwing when the field is null.
	 */
	private Integer isCustomFee;
	private BigDecimal customFee;
	private String customSize;
	private BigDecimal goodsSale1;
	/**
	 * isChamfer and chamferFee, like isCustomFee and customFee, are unrelated as far as this code
	 * goes. Setting the flag field does not zero, require or compute the fee field, and the fee
	 * may be non-null while the flag is null.
	 */
	private Integer isChamfer;
	private BigDecimal chamferFee;
	private String saleChannel;
	private String customSkuId;
	private String changeColor;
	private String changeSize;
	private BigDecimal changeColorFee;
	private Integer isCustomSku;
	private Integer flagSearch;
	private Integer flagAddCar;
	private Integer dataState;
	/**
	 * goodsShortNum, goodsStressNum and goodsEnoughNum and their Def counterparts are six separate
	 * BigDecimal fields. Nothing here orders them or compares one with another, so any set of
	 * values, including nulls, is kept as given.
	 */
	private BigDecimal goodsShortNum;
	private BigDecimal goodsStressNum;
	private BigDecimal goodsEnoughNum;
	private BigDecimal goodsShortDefNum;
	private BigDecimal goodsStressDefNum;
	private BigDecimal goodsEnoughDefNum;
	private Integer inventoryState;
	private String classtreeFullName;
	private String freightTemName;
	/**
	 * This field name starts with a capital letter, while its accessors are getSkuNo and setSkuNo.
	 * JavaBeans introspection derives the property name skuNo from the accessors, whereas tools
	 * that read fields directly see SkuNo, so a rename must keep both views in mind.
	 */
	private String SkuNo;
	private BigDecimal pricesetChannenprice;
	/**
	 * goodsUnitstr and goodsWeightstr are plain Strings. Setting them neither parses a value into
	 * goodsNum or goodsWeight nor is produced from those fields.
	 */
	private String goodsUnitstr;
	private String goodsWeightstr;

	public Integer getGoodsId() {
		return goodsId;
	}

	/**
	 * Stores the given id as is, including null. No check prevents replacing an id that is already
	 * set, so calling this twice keeps only the second value.
	 */
	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsBillbatch() {
		return goodsBillbatch;
	}

	public void setGoodsBillbatch(String goodsBillbatch) {
		this.goodsBillbatch = goodsBillbatch;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	public String getFreightTemCode() {
		return freightTemCode;
	}

	public void setFreightTemCode(String freightTemCode) {
		this.freightTemCode = freightTemCode;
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

	/**
	 * Returns the stored Date itself, not a copy. A caller that needs to adjust it without
	 * touching this record should work on new Date(getGoodsSdate().getTime()) after checking for
	 * null.
	 */
	public Date getGoodsSdate() {
		return goodsSdate;
	}

	/**
	 * Keeps a reference to the caller's Date. Mutating that object afterwards changes this field;
	 * if the same instance is also passed to setGoodsEdate, both fields change together.
	 */
	public void setGoodsSdate(Date goodsSdate) {
		this.goodsSdate = goodsSdate;
	}

	public Date getGoodsEdate() {
		return goodsEdate;
	}

	public void setGoodsEdate(Date goodsEdate) {
		this.goodsEdate = goodsEdate;
	}

	public Date getGoodsDay() {
		return goodsDay;
	}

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

	/**
	 * Accepts any Integer, including null and negative values. No range is enforced here, so any
	 * limit on allowed states has to be checked by the caller before this runs.
	 */
	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public Integer getDataOpnextbillstate() {
		return dataOpnextbillstate;
	}

	public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
		this.dataOpnextbillstate = dataOpnextbillstate;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public Date getGoodsThdate() {
		return goodsThdate;
	}

	public void setGoodsThdate(Date goodsThdate) {
		this.goodsThdate = goodsThdate;
	}

	public Date getGoodsOdate() {
		return goodsOdate;
	}

	public void setGoodsOdate(Date goodsOdate) {
		this.goodsOdate = goodsOdate;
	}

	public Date getGoodsHdate() {
		return goodsHdate;
	}

	public void setGoodsHdate(Date goodsHdate) {
		this.goodsHdate = goodsHdate;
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

	public String getGoodsShowname() {
		return goodsShowname;
	}

	public void setGoodsShowname(String goodsShowname) {
		this.goodsShowname = goodsShowname;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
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

	/**
	 * Stores the BigDecimal with its scale unchanged. For example, new BigDecimal("5") and new
	 * BigDecimal("5.000") print as 5 and 5.000 and differ under equals, though compareTo treats
	 * them as equal.
	 */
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

	/**
	 * No validation occurs, so zero, negative amounts and null are all kept exactly as given.
	 */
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

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	/**
	 * Assigns the reference directly. Because BigDecimal is immutable, sharing one instance
	 * between several records or fields cannot let one of them change behind the others.
	 */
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

	public String getPricesetMakeshow() {
		return pricesetMakeshow;
	}

	public void setPricesetMakeshow(String pricesetMakeshow) {
		this.pricesetMakeshow = pricesetMakeshow;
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

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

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

	public String getMemberContactQq() {
		return memberContactQq;
	}

	public void setMemberContactQq(String memberContactQq) {
		this.memberContactQq = memberContactQq;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Integer getGoodsSort() {
		return goodsSort;
	}

	/**
	 * Null is accepted and kept, which leaves the sort value unset rather than 0.
	 */
	public void setGoodsSort(Integer goodsSort) {
		this.goodsSort = goodsSort;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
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

	public String getGoodsCodeOld() {
		return goodsCodeOld;
	}

	public void setGoodsCodeOld(String goodsCodeOld) {
		this.goodsCodeOld = goodsCodeOld;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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

	public String getGoodsRemark() {
		return goodsRemark;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}

	public String getGoodsWebremark() {
		return goodsWebremark;
	}

	public void setGoodsWebremark(String goodsWebremark) {
		this.goodsWebremark = goodsWebremark;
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

	public BigDecimal getGoodsNum1() {
		return goodsNum1;
	}

	/**
	 * Changes only goodsNum1; goodsNum keeps its previous value. Code that reads either field must
	 * not assume the other was updated in the same call.
	 */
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

	public String getGoodsPp() {
		return goodsPp;
	}

	public void setGoodsPp(String goodsPp) {
		this.goodsPp = goodsPp;
	}

	public Integer getGoodsSale() {
		return goodsSale;
	}

	public void setGoodsSale(Integer goodsSale) {
		this.goodsSale = goodsSale;
	}

	public Integer getGoodsNew() {
		return goodsNew;
	}

	public void setGoodsNew(Integer goodsNew) {
		this.goodsNew = goodsNew;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserEcode() {
		return userEcode;
	}

	public void setUserEcode(String userEcode) {
		this.userEcode = userEcode;
	}

	public String getUserEname() {
		return userEname;
	}

	public void setUserEname(String userEname) {
		this.userEname = userEname;
	}

	public Integer getBusinessType() {
		return businessType;
	}

	public void setBusinessType(Integer businessType) {
		this.businessType = businessType;
	}

	public String getSupplier() {
		return supplier;
	}

	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}

	public String getCustomType() {
		return customType;
	}

	public void setCustomType(String customType) {
		this.customType = customType;
	}

	public Integer getIsCustomFee() {
		return isCustomFee;
	}

	/**
	 * Stores the value as given. Unboxing it later with int f = getIsCustomFee() throws
	 * NullPointerException if this was called with null or was never called.
	 */
	public void setIsCustomFee(Integer isCustomFee) {
		this.isCustomFee = isCustomFee;
	}

	public BigDecimal getCustomFee() {
		return customFee;
	}

	public void setCustomFee(BigDecimal customFee) {
		this.customFee = customFee;
	}

	public String getCustomSize() {
		return customSize;
	}

	public void setCustomSize(String customSize) {
		this.customSize = customSize;
	}

	public BigDecimal getGoodsSale1() {
		return goodsSale1;
	}

	public void setGoodsSale1(BigDecimal goodsSale1) {
		this.goodsSale1 = goodsSale1;
	}

	public Integer getIsChamfer() {
		return isChamfer;
	}

	/**
	 * Any int is stored, not just two states, because the field is an Integer with no check on its
	 * value.
	 */
	public void setIsChamfer(Integer isChamfer) {
		this.isChamfer = isChamfer;
	}

	public BigDecimal getChamferFee() {
		return chamferFee;
	}

	public void setChamferFee(BigDecimal chamferFee) {
		this.chamferFee = chamferFee;
	}

	public String getSaleChannel() {
		return saleChannel;
	}

	public void setSaleChannel(String saleChannel) {
		this.saleChannel = saleChannel;
	}

	public String getCustomSkuId() {
		return customSkuId;
	}

	public void setCustomSkuId(String customSkuId) {
		this.customSkuId = customSkuId;
	}

	public String getChangeColor() {
		return changeColor;
	}

	public void setChangeColor(String changeColor) {
		this.changeColor = changeColor;
	}

	public String getChangeSize() {
		return changeSize;
	}

	public void setChangeSize(String changeSize) {
		this.changeSize = changeSize;
	}

	public BigDecimal getChangeColorFee() {
		return changeColorFee;
	}

	public void setChangeColorFee(BigDecimal changeColorFee) {
		this.changeColorFee = changeColorFee;
	}

	public Integer getIsCustomSku() {
		return isCustomSku;
	}

	public void setIsCustomSku(Integer isCustomSku) {
		this.isCustomSku = isCustomSku;
	}

	public Integer getFlagSearch() {
		return flagSearch;
	}

	public void setFlagSearch(Integer flagSearch) {
		this.flagSearch = flagSearch;
	}

	public Integer getFlagAddCar() {
		return flagAddCar;
	}

	public void setFlagAddCar(Integer flagAddCar) {
		this.flagAddCar = flagAddCar;
	}

	/**
	 * Returns the boxed value, which may be null. Passing it to a switch statement unboxes it, and
	 * in that case throws NullPointerException.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public BigDecimal getGoodsShortNum() {
		return goodsShortNum;
	}

	public void setGoodsShortNum(BigDecimal goodsShortNum) {
		this.goodsShortNum = goodsShortNum;
	}

	public BigDecimal getGoodsStressNum() {
		return goodsStressNum;
	}

	public void setGoodsStressNum(BigDecimal goodsStressNum) {
		this.goodsStressNum = goodsStressNum;
	}

	public BigDecimal getGoodsEnoughNum() {
		return goodsEnoughNum;
	}

	public void setGoodsEnoughNum(BigDecimal goodsEnoughNum) {
		this.goodsEnoughNum = goodsEnoughNum;
	}

	public BigDecimal getGoodsShortDefNum() {
		return goodsShortDefNum;
	}

	public void setGoodsShortDefNum(BigDecimal goodsShortDefNum) {
		this.goodsShortDefNum = goodsShortDefNum;
	}

	public BigDecimal getGoodsStressDefNum() {
		return goodsStressDefNum;
	}

	public void setGoodsStressDefNum(BigDecimal goodsStressDefNum) {
		this.goodsStressDefNum = goodsStressDefNum;
	}

	public BigDecimal getGoodsEnoughDefNum() {
		return goodsEnoughDefNum;
	}

	public void setGoodsEnoughDefNum(BigDecimal goodsEnoughDefNum) {
		this.goodsEnoughDefNum = goodsEnoughDefNum;
	}

	public Integer getInventoryState() {
		return inventoryState;
	}

	public void setInventoryState(Integer inventoryState) {
		this.inventoryState = inventoryState;
	}

	public String getClasstreeFullName() {
		return classtreeFullName;
	}

	public void setClasstreeFullName(String classtreeFullName) {
		this.classtreeFullName = classtreeFullName;
	}

	public String getFreightTemName() {
		return freightTemName;
	}

	public void setFreightTemName(String freightTemName) {
		this.freightTemName = freightTemName;
	}

	public String getSkuNo() {
		return SkuNo;
	}

	/**
	 * The parameter shadows the field SkuNo, so the this qualifier is what makes the assignment
	 * reach the field. Without it, the parameter would only be assigned to itself.
	 */
	public void setSkuNo(String SkuNo) {
		this.SkuNo = SkuNo;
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


	/**
	 * gmtCreate and gmtModified are declared after the other accessors but behave like the rest.
	 * They are Date references held as given, null until set, and never filled in by this class.
	 */
	private Date gmtCreate;

	private Date gmtModified;

	/**
	 * The only collection field. It starts null rather than empty, so code that iterates
	 * getRsGoodsFileDomainList() without a null check throws NullPointerException on a record
	 * whose list was never set.
	 */
	private List<RsGoodsFileDomain> rsGoodsFileDomainList;

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Nothing sets this automatically; a caller that wants a creation time must pass one, for
	 * example new Date().
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		// Independent of gmtCreate; no check keeps gmtModified at or after gmtCreate.
		this.gmtModified = gmtModified;
	}

	/**
	 * Returns the stored list itself, so adding to or removing from the result changes what this
	 * record holds. If the list given to the setter was unmodifiable, such changes throw
	 * UnsupportedOperationException.
	 */
	public List<RsGoodsFileDomain> getRsGoodsFileDomainList() {
		return rsGoodsFileDomainList;
	}

	/**
	 * Keeps the caller's list by reference, so later changes the caller makes to that list are
	 * visible through the getter. Pass new ArrayList<>(list) when the two should stay independent.
	 */
	public void setRsGoodsFileDomainList(List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		this.rsGoodsFileDomainList = rsGoodsFileDomainList;
	}
}
