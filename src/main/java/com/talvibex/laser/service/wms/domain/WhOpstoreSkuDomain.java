/*
 * Holds one record at the innermost level of the WhOpstoreOpDomain to WhOpstoreGoodsDomain to
 * WhOpstoreSkuDomain nesting, as plain mutable state. It has codes and names at goods and SKU
 * level, member, warehouse, channel and brand fields, a count and a weight as BigDecimal with unit
 * strings, an Integer state and two timestamps. It owns no list, so it ends the chain. Goods-level
 * codes such as goodsNo and spuCode repeat those on the parent record, but nothing copies them
 * down, so parent and child can hold different values.
 */
package com.talvibex.laser.service.wms.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** The WhOpstoreSku fields as a service call passes them. */
public class WhOpstoreSkuDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization version shared by every instance; changing it breaks reading of data
	 * written with the current value.
	 */
	private static final long serialVersionUID = 1L;

	private String classtreeCode;
	private String classtreeName;
	/**
	 * These goods-level fields are set independently of the parent WhOpstoreGoodsDomain that holds
	 * this record in its list.
	 */
	private String goodsNo;
	private String goodsName;
	private String goodsCode;
	private String goodsEocode;
	private String spuCode;
	/**
	 * skuCode, skuNo and skuBarcode are three separate strings; no accessor derives one from
	 * another or checks that they are unique.
	 */
	private String skuCode;
	private String skuName;
	private String operatorCode;
	private String warehouseCode;
	private String warehouseName;
	private String memberCode;
	private String memberName;
	private String memberCcode;
	private String memberCname;
	private String storeType;
	/**
	 * Amounts as BigDecimal; null means unset rather than zero, so totals built from a list of
	 * these must handle nulls.
	 */
	private BigDecimal goodsNum;
	private BigDecimal goodsWeight;
	private String storeWhlocal;
	private String skuBarcode;
	private String skuNo;
	private String opstoreDir;
	/**
	 * pntreeCode and pntreeName sit alongside classtreeCode and classtreeName with no link
	 * enforced between the two pairs.
	 */
	private String pntreeCode;
	private String pntreeName;
	private String channelName;
	/**
	 * channelName and targetChannelName are independent strings, so setting one never fills in the
	 * other.
	 */
	private String targetChannelName;
	/**
	 * Unit strings are not tied to goodsNum or goodsWeight. partsnameName is a separate field as
	 * well.
	 */
	private String partsnameNumunit;
	private String partsnameWeightunit;
	private String partsnameName;
	private String storeGoodsType;
	private String brandCode;
	private String brandName;
	private String tenantCode;
	/**
	 * Boxed, so an unset state is null; unboxing it to int throws NullPointerException.
	 */
	private Integer dataState;
	private String memo;
	/**
	 * Both Date fields store and return the caller's mutable object itself, without copying.
	 */
	private Date gmtCreate;
	private Date gmtModified;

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

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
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

	public String getStoreType() {
		return storeType;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public String getStoreWhlocal() {
		return storeWhlocal;
	}

	public void setStoreWhlocal(String storeWhlocal) {
		this.storeWhlocal = storeWhlocal;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getOpstoreDir() {
		return opstoreDir;
	}

	public void setOpstoreDir(String opstoreDir) {
		this.opstoreDir = opstoreDir;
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

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getTargetChannelName() {
		return targetChannelName;
	}

	public void setTargetChannelName(String targetChannelName) {
		this.targetChannelName = targetChannelName;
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

	public String getPartsnameName() {
		return partsnameName;
	}

	public void setPartsnameName(String partsnameName) {
		this.partsnameName = partsnameName;
	}

	public String getStoreGoodsType() {
		return storeGoodsType;
	}

	public void setStoreGoodsType(String storeGoodsType) {
		this.storeGoodsType = storeGoodsType;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns null for a record whose state was never set, so a comparison with an int literal via
	 * == unboxes it and throws.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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
	 * Declared after the other accessors, but placement has no effect. It starts null like every
	 * other field and is serialized like them, since it is neither static nor transient.
	 */
	private String opstoreSkuOldcode;

	public String getOpstoreSkuOldcode() {
		return opstoreSkuOldcode;
	}

	/**
	 * Plain assignment with no check, so null or an empty string is stored as given.
	 */
	public void setOpstoreSkuOldcode(String opstoreSkuOldcode) {
		this.opstoreSkuOldcode = opstoreSkuOldcode;
	}
}
