/*
 * Carries one goods record as eighty-five private fields over BaseDomain, each exposed through a
 * matching getter and setter and nothing else. The num, weight and price fields are BigDecimal,
 * dataOpbillstate and dataState are Integer, and every other field is a String; all of them start
 * null. No method reads another field, so no value is derived from another. A caller that changes
 * goodsNum, for example, must update any related weight itself. Getters return exactly what was
 * last set, so a round trip through the bean never rounds or trims a value.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class RsResourceGoodsReDomain extends BaseDomain {
	/**
	 * The code and name pairs that follow (area, brand, channel, classtree, member, pntree,
	 * warehouse and others) are independent fields; setting a code leaves its name untouched.
	 */
	private String appmanageIcode;
	private String areaCode;
	private String areaName;
	private String brandCode;
	private String brandName;
	private String channelCode;
	private String channelName;
	/**
	 * classtreeCode and classtreeShopcode, with their names, form two code and name pairs that
	 * this class never compares.
	 */
	private String classtreeCode;
	private String classtreeName;
	private String classtreeShopcode;
	private String classtreeShopname;
	/**
	 * dataOpbillstate and dataState are the only Integer fields. Unboxing either while it is null,
	 * as in int s = getDataState(), throws NullPointerException.
	 */
	private Integer dataOpbillstate;
	/**
	 * dataPic and dataPicpath are stored as given; no path joining or format check happens here.
	 */
	private String dataPic;
	private String dataPicpath;
	private Integer dataState;
	/**
	 * ginfoCode is one of several separate identifiers, alongside goodsCode, goodsNo,
	 * goodsOldcode, goodsEocode, skuNo and spuCode. No uniqueness check or cross-check between
	 * them is done here.
	 */
	private String ginfoCode;
	/**
	 * goodsAhnum and goodsAhweight start a run of BigDecimal num and weight pairs (Ah, Hang, Ord,
	 * Supply, Top), and each member of a pair is set on its own.
	 */
	private BigDecimal goodsAhnum;
	private BigDecimal goodsAhweight;
	private String goodsClass;
	private String goodsCode;
	private String goodsContract;
	private String goodsEocode;
	/**
	 * Nothing here keeps goodsHangnum within goodsNum or any other bound; a caller may store a
	 * larger value, a negative value or null.
	 */
	private BigDecimal goodsHangnum;
	private BigDecimal goodsHangweight;
	private String goodsMaterial;
	/**
	 * goodsMinnum is a plain BigDecimal with no link to goodsNum. For example, goodsMinnum 5 with
	 * goodsNum 2 is stored without complaint.
	 */
	private BigDecimal goodsMinnum;
	private String goodsName;
	private String goodsNo;
	/**
	 * goodsNum and goodsWeight are not tied together. Setting goodsNum to 3 while goodsOneweight
	 * is 2.5 leaves goodsWeight unchanged rather than making it 7.5, so a caller that wants that
	 * product must compute and set it.
	 */
	private BigDecimal goodsNum;
	private String goodsOldcode;
	private BigDecimal goodsOneweight;
	/**
	 * goodsOrdnum and goodsOrdweight are set separately; setting one leaves the other null if it
	 * was never set.
	 */
	private BigDecimal goodsOrdnum;
	private BigDecimal goodsOrdweight;
	private String goodsOrigin;
	private String goodsPro;
	private String goodsProperty;
	/**
	 * goodsProperty1 to goodsProperty5 are five separate String slots beside goodsProperty, and
	 * none is derived from or checked against another.
	 */
	private String goodsProperty1;
	private String goodsProperty2;
	private String goodsProperty3;
	private String goodsProperty4;
	private String goodsProperty5;
	private String goodsRemark;
	private String goodsShowname;
	private String goodsShowno;
	private String goodsSpec;
	/**
	 * goodsSpec1 to goodsSpec5 likewise sit beside goodsSpec as independent strings.
	 */
	private String goodsSpec1;
	private String goodsSpec2;
	private String goodsSpec3;
	private String goodsSpec4;
	private String goodsSpec5;
	/**
	 * goodsSupplynum and goodsSupplyweight follow the same pattern as the other num and weight
	 * pairs.
	 */
	private BigDecimal goodsSupplynum;
	private BigDecimal goodsSupplyweight;
	/**
	 * goodsTopnum and goodsTopweight carry no cap of their own, and nothing compares them with
	 * goodsNum.
	 */
	private BigDecimal goodsTopnum;
	private BigDecimal goodsTopweight;
	private String goodsType;
	/**
	 * goodsWeight keeps whatever scale it is given: 2.500 and 2.5 are different under equals but
	 * give 0 from compareTo.
	 */
	private BigDecimal goodsWeight;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberContact;
	/**
	 * memberContactPhone and memberContactQq are free strings; no format or length is enforced.
	 */
	private String memberContactPhone;
	private String memberContactQq;
	private String memberName;
	private String memo;
	/**
	 * mschannelCode and mschannelName sit beside channelCode and channelName as a second,
	 * unrelated pair, and setting one pair does not touch the other.
	 */
	private String mschannelCode;
	private String mschannelName;
	private String partsnameName;
	/**
	 * partsnameNumunit and partsnameWeightunit are plain strings; setting them converts none of
	 * the BigDecimal quantities.
	 */
	private String partsnameNumunit;
	private String partsnameWeightunit;
	private String pntreeCode;
	private String pntreeName;
	/**
	 * The seven priceset BigDecimal fields are stored separately, with no ordering enforced among
	 * them, so pricesetNprice may be higher or lower than pricesetBaseprice.
	 */
	private BigDecimal pricesetAsprice;
	private BigDecimal pricesetBaseprice;
	private BigDecimal pricesetInsideprice;
	private BigDecimal pricesetMakeprice;
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetPrefprice;
	/**
	 * pricesetRefrice is spelled as shown and its getter and setter follow that spelling, so bean
	 * tools that map by property name see pricesetRefrice.
	 */
	private BigDecimal pricesetRefrice;
	/**
	 * pricesetType is a String, not one of the BigDecimal price fields, so it holds no amount.
	 */
	private String pricesetType;
	private String productareaName;
	/**
	 * skuNo and spuCode are separate strings, and neither is checked against goodsCode or goodsNo.
	 */
	private String skuNo;
	private String spuCode;
	/**
	 * tenantCode is stored as given; this class does no scoping or filtering by it.
	 */
	private String tenantCode;
	/**
	 * warehouseCode and warehouseName are the last pair; as with the others, setting one leaves
	 * the other as it was.
	 */
	private String warehouseCode;
	private String warehouseName;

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

	/**
	 * Returns the Integer as stored. Two separately boxed 1000 values may differ under == even
	 * though they are equal under equals.
	 */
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

	/**
	 * Accepts any Integer, including null or values outside any expected set; no rules about state
	 * are applied.
	 */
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

	public String getGoodsContract() {
		return goodsContract;
	}

	public void setGoodsContract(String goodsContract) {
		this.goodsContract = goodsContract;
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
	 * Returns the stored BigDecimal or null, so summing goodsNum over a list of these beans needs
	 * a null guard before each add.
	 */
	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	/**
	 * Stores the BigDecimal reference directly. BigDecimal is immutable, so the stored amount
	 * cannot change unless this setter runs again.
	 */
	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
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

	/**
	 * Setting goodsOneweight does not recompute goodsWeight or any other field.
	 */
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

	/**
	 * Returns goodsSupplynum unchanged; no default of zero is substituted when it is null.
	 */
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

	/**
	 * Accepts zero, negative and null weights alike; this setter performs no range check.
	 */
	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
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

	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}

	/**
	 * Stores the price as given, with its scale: 19.9 stays 19.9 and is not rounded to two places.
	 */
	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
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

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	/**
	 * Returns pricesetPrefprice as stored. Compare it with another price using compareTo, because
	 * 10 and 10.00 are unequal under equals.
	 */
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

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	/**
	 * Returns the tenant string exactly as set, or null if it was never set.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns warehouseCode only; warehouseName must be read through its own getter.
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

	/**
	 * This is the last setter of the bean; like every other setter here, it only assigns the field
	 * and returns nothing.
	 */
	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}
}
