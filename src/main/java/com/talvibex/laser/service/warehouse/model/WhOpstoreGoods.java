/*
 * Holds 52 values of one record as private fields with one getter and setter each, and computes
 * nothing from them. Many fields share names and types with WhOpstore, among them opstoreCode,
 * storeType, operatorCode, the warehouse, channel and member fields, storeGoodsType,
 * storeGoodsBtype, areaName and warehouseOcode, but no method copies values between the two
 * classes or checks that they agree. Quantities, weights and a price are BigDecimal, while
 * goodsMinnum and goodsOneweight are Strings, so the two groups need different handling in
 * arithmetic. The class keeps Object's equals and hashCode, so equal field values do not make two
 * instances equal.
 */
package com.talvibex.laser.service.warehouse.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** Model of a WhOpstoreGoods row (table wh_opstore_goods). */
public class WhOpstoreGoods implements Serializable {

	/**
	 * Deserialization succeeds only when the stream carries this same 1L; a different number
	 * raises InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * opstoreGoodsCode and opstoreCode are separate strings; opstoreCode has the same name and
	 * type as the code on WhOpstore, but nothing here checks that a matching WhOpstore exists.
	 */
	private String opstoreGoodsCode;
	private String tenantCode;
	private String opstoreCode;
	/**
	 * goodsSpec and goodsSpec5 (declared further down) are independent text fields; setting one
	 * leaves the other unchanged.
	 */
	private String goodsSpec;
	private String storeType;
	private String operatorCode;
	/**
	 * warehouseCode/warehouseName, pntreeCode/pntreeName, brandCode/brandName, the member and
	 * channel pairs, and classtreeCode/classtreeName are stored as separate code and name strings;
	 * no setter derives a name from its code, so both halves must be set together.
	 */
	private String warehouseCode;
	private String warehouseName;
	/**
	 * goodsNo, goodsCode, spuCode and goodsEocode are four distinct String fields; nothing here
	 * ties them together or enforces uniqueness.
	 */
	private String goodsNo;
	private String goodsName;
	private String pntreeCode;
	private String pntreeName;
	private String brandCode;
	private String brandName;
	private String goodsCode;
	private String spuCode;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	private String channelCode;
	private String channelName;
	/**
	 * partsnameNumunit, partsnameWeightunit and partsnameNumunit1 are plain strings stored apart
	 * from goodsNum, goodsWeight and goodsNum1; no method in this class reads them together.
	 */
	private String partsnameNumunit;
	private String partsnameWeightunit;
	/**
	 * goodsMinnum and goodsOneweight are Strings, not BigDecimal, so arithmetic on them needs a
	 * parse such as new BigDecimal("0.5"), which throws NumberFormatException on empty or
	 * non-numeric text and NullPointerException on null.
	 */
	private String goodsMinnum;
	private String goodsOneweight;
	private String goodsEocode;
	private String classtreeCode;
	private String classtreeName;
	/**
	 * Integer id, null until set; compare ids with equals, since == on boxed values is only
	 * dependable inside -128 to 127.
	 */
	private Integer opstoreGoodsId;
	/**
	 * Exact BigDecimal quantity with no scale or rounding imposed; compare with compareTo, because
	 * equals treats 3.0 and 3.00 as different while compareTo returns 0.
	 */
	private BigDecimal goodsNum;
	/**
	 * opstoreDir is free text; no set of allowed values is checked.
	 */
	private String opstoreDir;
	private String storeGoodsType;
	private String memberBcode;
	private String storeGoodsBtype;
	private String areaName;
	private String goodsSpec5;
	/**
	 * goodsProperty and goodsProperty1 to goodsProperty3 are four independent strings; none is
	 * built from the others.
	 */
	private String goodsProperty;
	/**
	 * goodsWeight holds an exact decimal that no setter rounds; a caller that divides it must
	 * choose a scale, since BigDecimal.divide without a MathContext throws ArithmeticException on
	 * a non-terminating result such as 10 divided by 3.
	 */
	private BigDecimal goodsWeight;
	private String memo;
	/**
	 * goodsNum1 is a second BigDecimal quantity kept apart from goodsNum; setting one never
	 * updates the other.
	 */
	private BigDecimal goodsNum1;
	private String goodsProperty1;
	private String goodsProperty2;
	private String goodsProperty3;
	/**
	 * goodsSupplynum and goodsSupplyweight are further BigDecimal values stored as given; nothing
	 * here compares them with goodsNum or goodsWeight.
	 */
	private BigDecimal goodsSupplynum;
	private BigDecimal goodsSupplyweight;
	private String partsnameNumunit1;
	/**
	 * pricesetPurrice is a BigDecimal stored without rounding or sign checks, so zero or negative
	 * prices pass through the setter.
	 */
	private BigDecimal pricesetPurrice;
	/**
	 * warehouseOcode has the same name and type as the field on WhOpstore but is set independently
	 * of warehouseCode and of any WhOpstore instance.
	 */
	private String warehouseOcode;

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

	public String getOpstoreGoodsCode() {
		return opstoreGoodsCode;
	}

	public void setOpstoreGoodsCode(String opstoreGoodsCode) {
		this.opstoreGoodsCode = opstoreGoodsCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getOpstoreCode() {
		return opstoreCode;
	}

	public void setOpstoreCode(String opstoreCode) {
		this.opstoreCode = opstoreCode;
	}

	public String getGoodsSpec() {
		return goodsSpec;
	}

	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
	}

	public String getStoreType() {
		return storeType;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	public String getOperatorCode() {
		return operatorCode;
	}

	public void setOperatorCode(String operatorCode) {
		this.operatorCode = operatorCode;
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

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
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

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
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

	public String getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(String goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	public String getGoodsOneweight() {
		return goodsOneweight;
	}

	public void setGoodsOneweight(String goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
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

	public Integer getOpstoreGoodsId() {
		return opstoreGoodsId;
	}

	public void setOpstoreGoodsId(Integer opstoreGoodsId) {
		this.opstoreGoodsId = opstoreGoodsId;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getOpstoreDir() {
		return opstoreDir;
	}

	public void setOpstoreDir(String opstoreDir) {
		this.opstoreDir = opstoreDir;
	}

	public String getStoreGoodsType() {
		return storeGoodsType;
	}

	public void setStoreGoodsType(String storeGoodsType) {
		this.storeGoodsType = storeGoodsType;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getStoreGoodsBtype() {
		return storeGoodsBtype;
	}

	public void setStoreGoodsBtype(String storeGoodsBtype) {
		this.storeGoodsBtype = storeGoodsBtype;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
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

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public BigDecimal getGoodsNum1() {
		return goodsNum1;
	}

	public void setGoodsNum1(BigDecimal goodsNum1) {
		this.goodsNum1 = goodsNum1;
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

	public String getPartsnameNumunit1() {
		return partsnameNumunit1;
	}

	public void setPartsnameNumunit1(String partsnameNumunit1) {
		this.partsnameNumunit1 = partsnameNumunit1;
	}

	/**
	 * JavaBeans introspection derives the property name pricesetPurrice from this getter, so
	 * renaming it changes the property name that bean-based tools see.
	 */
	public BigDecimal getPricesetPurrice() {
		return pricesetPurrice;
	}

	public void setPricesetPurrice(BigDecimal pricesetPurrice) {
		this.pricesetPurrice = pricesetPurrice;
	}

	public String getWarehouseOcode() {
		return warehouseOcode;
	}

	public void setWarehouseOcode(String warehouseOcode) {
		this.warehouseOcode = warehouseOcode;
	}
}
