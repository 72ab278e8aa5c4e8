/*
 * Carries the data of one goods record and its SKU as a plain bean. It is a flat set of nullable
 * fields, each with a getter and a setter, plus three lists of nested domains for shop, file and
 * buy entries. No method reads another field or checks a value, so every rule on which fields must
 * be filled, and how they must agree, lives with the callers. The accessors hand back the stored
 * objects themselves, so a Date or List read from the bean is shared with whoever set it.
 */
package com.talvibex.laser.service.resources.domain;

import java.util.List;

import java.util.Date;

import java.math.BigDecimal;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class EditSkuDomain extends BaseDomain implements Serializable {

	/**
	 * Kept at 1L. Changing it makes objects serialized before the change fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/** 268_jdvop: the JD goods' reference price, brand, material, seller and unit it sets */
	private BigDecimal pricesetRefrice;

	/**
	 * Brand code and brand name are separate strings with no link kept between them. Setting one
	 * leaves the other as it was, so a caller changing the brand must set both.
	 */
	private String brandCode;

	private String brandName;

	private String goodsMaterial;

	/**
	 * The member fields come in pairs: memberCode with memberName, memberCcode with memberCname,
	 * and memberMcode with memberMname. The bean never fills a name from its code, so the caller
	 * fills each pair.
	 */
	private String memberName;

	private String memberCname;

	private String memberMcode;

	private String memberMname;

	/**
	 * A nullable unit string. partsnameName further down is a separate field and is not derived
	 * from it.
	 */
	private String partsnameNumunit;

	private String productareaName;


	/**
	 * Every field starts as null. A bean built with the no-argument constructor and only partly
	 * filled returns null from every getter whose setter was never called.
	 */
	private String ginfoCode;

	private String classtreeShopcode;

	/**
	 * Stored by reference: the setter keeps the caller's list and the getter returns that same
	 * list, so adding to the returned list changes this bean. The field is null until set, so
	 * readers need a null check before iterating.
	 */
	private List<RsGoodsShopDomain> rsGoodsShopDomainList;

	private String classtreeShopname;

	private String goodsPro;

	private String saleChannel;

	/**
	 * Date is mutable and both accessors pass the same instance, so calling setTime on a returned
	 * value also changes this bean. Copy the Date first where the bean must not change.
	 */
	private Date goodsSdate;

	/**
	 * No order between goodsSdate and goodsEdate is enforced; any pair of dates is stored as
	 * given.
	 */
	private Date goodsEdate;

	/**
	 * These are held apart from the goods-level dates above. Setting skuOdate or skuHdate does not
	 * change goodsSdate or goodsEdate.
	 */
	private Date skuOdate;

	private Date skuHdate;

	/**
	 * Quantities and weights are BigDecimal and may be null. BigDecimal.equals also compares
	 * scale, so 5 and 5.00 are not equal there, while compareTo returns 0 for them.
	 */
	private BigDecimal goodsSupplynum;

	/**
	 * Not linked to goodsSupplynum or goodsHangnum; the bean keeps no sum or limit across these
	 * counts.
	 */
	private BigDecimal goodsNum;

	private BigDecimal goodsSupplyweight;

	private BigDecimal goodsWeight;

	/**
	 * The prices are separate nullable BigDecimal fields, and none is computed from another here,
	 * so changing one price leaves the rest as set. BigDecimal is immutable, so a caller cannot
	 * alter a stored price through the returned object.
	 */
	private BigDecimal pricesetNprice;

	private BigDecimal pricesetMakeprice;

	private BigDecimal pricesetAsprice;

	private BigDecimal pricesetPrefprice;

	private String spuCode;

	private String pntreeCode;

	private String goodsType;

	private String pricesetType;

	/**
	 * goodsTopnum and goodsMinnum are stored as given. The bean neither compares the two nor
	 * checks that either is positive.
	 */
	private BigDecimal goodsTopnum;

	private BigDecimal goodsMinnum;

	private String goodsRemark;

	private String goodsWebremark;

	private String goodsName;

	/**
	 * Integer rather than int, so it can be null. Unboxing a null into an int, as in a comparison
	 * with <, throws NullPointerException.
	 */
	private Integer goodsSort;

	private String goodsDayinfo;

	/**
	 * Independent of goodsWeight and goodsWeightstr; the bean derives none of these from the
	 * others.
	 */
	private BigDecimal goodsOneweight;

	private String pricesetMakeshow;

	/**
	 * The tenant code travels with the bean as a plain string, and the bean does not check it
	 * against anything.
	 */
	private String tenantCode;

	/**
	 * Holds goods-level file entries. rsSkuFileDomainList further down is a second list of the
	 * same element type; the two are set and read separately and never merged here.
	 */
	private List<RsGoodsFileDomain> rsGoodsFileDomainList;

	private String dataPic;

	/**
	 * Integer, so an unset id reads as null rather than 0.
	 */
	private Integer skuId;

	private String skuNo;

	private String skuCode;

	private String goodsCode;

	private BigDecimal pricesetInsideprice;

	private BigDecimal pricesetBaseprice;

	private BigDecimal goodsHangnum;

	private BigDecimal goodsHangweight;

	/**
	 * Same element type as rsGoodsFileDomainList but a separate reference. Passing one list to
	 * both setters makes the two fields share it, so a change through either shows in both.
	 */
	private List<RsGoodsFileDomain> rsSkuFileDomainList;

	private String memberCode;

	private String memberCcode;

	private String channelCode;

	private String goodsEocode;

	/**
	 * Stored as a String, so leading zeros in a barcode are kept exactly as given.
	 */
	private String skuBarcode;

	/**
	 * Named only type. It is a separate field from goodsType and pricesetType, and none of the
	 * three is set from another.
	 */
	private String type;

	private String dgoodsPic;

	/**
	 * goodsSpec and goodsSpec1 to goodsSpec5 are six independent strings. The bean neither splits
	 * goodsSpec into the numbered fields nor joins them back.
	 */
	private String goodsSpec;

	private String goodsSpec1;

	private String goodsSpec2;

	private String goodsSpec3;

	private String goodsSpec4;

	private String goodsSpec5;

	/**
	 * goodsProperty and goodsProperty1 to goodsProperty5 are likewise six independent strings,
	 * with no splitting or joining done here.
	 */
	private String goodsProperty;

	private String goodsProperty1;

	private String goodsProperty2;

	private String goodsProperty3;

	private String goodsProperty4;

	private String goodsProperty5;

	/**
	 * These string forms sit beside the numeric fields. Nothing keeps goodsWeightstr in step with
	 * goodsWeight, so setting one does not update the other.
	 */
	private String goodsUnitstr;

	private String goodsWeightstr;

	private String warehouseCode;

	private String warehouseName;

	/**
	 * Boolean, so it has three states: true, false, and null when never set. Writing if
	 * (getGoodsEdit()) throws NullPointerException on null, while
	 * Boolean.TRUE.equals(getGoodsEdit()) treats null as false.
	 */
	private Boolean goodsEdit;

	private String partsnameName;

	private String classtreeCode;

	private String areaCode;

	private String classtreeName;

	/**
	 * The same three-state Boolean as goodsEdit, set independently of it.
	 */
	private Boolean skuEdit;

	private String goodsNo;

	/**
	 * Shared by reference like the other lists, and null until set.
	 */
	private List<RsGoodsBuyDomain> rsGoodsBuyDomainList;

	public String getGinfoCode() {
		return ginfoCode;
	}

	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
	}

	public String getClasstreeShopcode() {
		return classtreeShopcode;
	}

	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}

	public List<RsGoodsShopDomain> getRsGoodsShopDomainList() {
		return rsGoodsShopDomainList;
	}

	public void setRsGoodsShopDomainList(List<RsGoodsShopDomain> rsGoodsShopDomainList) {
		this.rsGoodsShopDomainList = rsGoodsShopDomainList;
	}

	public String getClasstreeShopname() {
		return classtreeShopname;
	}

	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	public String getSaleChannel() {
		return saleChannel;
	}

	public void setSaleChannel(String saleChannel) {
		this.saleChannel = saleChannel;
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

	public BigDecimal getGoodsSupplyweight() {
		return goodsSupplyweight;
	}

	public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
		this.goodsSupplyweight = goodsSupplyweight;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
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

	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}

	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}

	public BigDecimal getPricesetPrefprice() {
		return pricesetPrefprice;
	}

	public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
		this.pricesetPrefprice = pricesetPrefprice;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getPricesetType() {
		return pricesetType;
	}

	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
	}

	public BigDecimal getGoodsTopnum() {
		return goodsTopnum;
	}

	public void setGoodsTopnum(BigDecimal goodsTopnum) {
		this.goodsTopnum = goodsTopnum;
	}

	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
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

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public Integer getGoodsSort() {
		return goodsSort;
	}

	public void setGoodsSort(Integer goodsSort) {
		this.goodsSort = goodsSort;
	}

	public String getGoodsDayinfo() {
		return goodsDayinfo;
	}

	public void setGoodsDayinfo(String goodsDayinfo) {
		this.goodsDayinfo = goodsDayinfo;
	}

	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}

	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}

	public String getPricesetMakeshow() {
		return pricesetMakeshow;
	}

	public void setPricesetMakeshow(String pricesetMakeshow) {
		this.pricesetMakeshow = pricesetMakeshow;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<RsGoodsFileDomain> getRsGoodsFileDomainList() {
		return rsGoodsFileDomainList;
	}

	public void setRsGoodsFileDomainList(List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		this.rsGoodsFileDomainList = rsGoodsFileDomainList;
	}

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

	public Integer getSkuId() {
		return skuId;
	}

	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public BigDecimal getPricesetInsideprice() {
		return pricesetInsideprice;
	}

	public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
		this.pricesetInsideprice = pricesetInsideprice;
	}

	public BigDecimal getPricesetBaseprice() {
		return pricesetBaseprice;
	}

	public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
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

	public List<RsGoodsFileDomain> getRsSkuFileDomainList() {
		return rsSkuFileDomainList;
	}

	public void setRsSkuFileDomainList(List<RsGoodsFileDomain> rsSkuFileDomainList) {
		this.rsSkuFileDomainList = rsSkuFileDomainList;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDgoodsPic() {
		return dgoodsPic;
	}

	public void setDgoodsPic(String dgoodsPic) {
		this.dgoodsPic = dgoodsPic;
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

	public Boolean getGoodsEdit() {
		return goodsEdit;
	}

	public void setGoodsEdit(Boolean goodsEdit) {
		this.goodsEdit = goodsEdit;
	}

	public String getPartsnameName() {
		return partsnameName;
	}

	public void setPartsnameName(String partsnameName) {
		this.partsnameName = partsnameName;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public Boolean getSkuEdit() {
		return skuEdit;
	}

	public void setSkuEdit(Boolean skuEdit) {
		this.skuEdit = skuEdit;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public List<RsGoodsBuyDomain> getRsGoodsBuyDomainList() {
		return rsGoodsBuyDomainList;
	}

	public void setRsGoodsBuyDomainList(List<RsGoodsBuyDomain> rsGoodsBuyDomainList) {
		this.rsGoodsBuyDomainList = rsGoodsBuyDomainList;
	}
	/**
	 * Returns the value given to setPricesetRefrice, or null. Bean tools that work from accessor
	 * names see this property as pricesetRefrice, spelled as the getter has it.
	 */
	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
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

	public String getGoodsMaterial() {
		return goodsMaterial;
	}

	public void setGoodsMaterial(String goodsMaterial) {
		this.goodsMaterial = goodsMaterial;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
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

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	public String getProductareaName() {
		return productareaName;
	}

	public void setProductareaName(String productareaName) {
		this.productareaName = productareaName;
	}
}
