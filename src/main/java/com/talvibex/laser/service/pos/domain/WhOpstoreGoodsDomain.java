/*
 * Carries one entry in the middle of the tree: it sits in a WhOpstoreDomain list and holds its own
 * list of WhOpstoreSkuDomain. It is a mutable bean of private fields with plain getters and
 * setters that store and return values unchanged, so every field declared here starts null and
 * nothing is checked, derived or copied between levels. Fields sharing names with the header and
 * sku levels, such as goodsCode, warehouseCode, tenantCode and the member pairs, are stored
 * independently here.
 */
package com.talvibex.laser.service.pos.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/** The WhOpstoreGoods fields as a service call passes them. */
public class WhOpstoreGoodsDomain extends BaseDomain implements Serializable {

	/**
	 * Constant 1, so serialized forms stay compatible when fields are added or removed; fields
	 * missing from a stream read back as null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * pricesetPurrice is a BigDecimal declared apart from the other fields, with its getter and
	 * setter at the end of the class; that placement has no effect on behaviour.
	 */
	private BigDecimal pricesetPurrice;

	/**
	 * goodsEocode, goodsNo, goodsCode and opstoreGoodsCode are four separate strings; none is
	 * derived from another.
	 */
	private String goodsEocode;
	private String goodsNo;
	/**
	 * goodsNum and goodsWeight are BigDecimal; use compareTo rather than equals to compare
	 * amounts, since equals also compares scale, so 5.0 against 5.00 is not equal.
	 */
	private BigDecimal goodsNum;
	private BigDecimal goodsWeight;
	private String classtreeCode;
	private String classtreeName;
	/**
	 * goodsSpec1 to goodsSpec5 are separate strings declared apart from each other; each getter
	 * and setter pair touches only its own field.
	 */
	private String goodsSpec5;
	private String goodsCode;
	private String spuCode;
	/**
	 * goodsProperty and goodsProperty1 to goodsProperty5 are six independent strings.
	 */
	private String goodsProperty;
	private String warehouseCode;
	private String warehouseName;
	/**
	 * memberCode/memberName and memberCcode/memberCname are separate pairs, set independently.
	 */
	private String memberCode;
	private String memberName;
	private String memberCcode;
	private String memberCname;
	private String storeType;
	private String goodsProperty1;
	private String goodsProperty2;
	private String goodsProperty3;
	private String goodsProperty4;
	private String goodsProperty5;
	private String channelName;
	private String opstoreDir;
	private String goodsName;
	/**
	 * partsnameNumunit and partsnameWeightunit are strings; no code here applies them to goodsNum
	 * or goodsWeight.
	 */
	private String partsnameNumunit;
	private String partsnameWeightunit;
	private String dataPic;
	private String dataPicpath;
	private String storeGoodsType;
	private String brandCode;
	private String brandName;
	/**
	 * tenantCode here is independent of the header's tenantCode; setting one does not set the
	 * other.
	 */
	private String tenantCode;
	private String opstoreGoodsCode;
	private String goodsSpec1;
	private String goodsSpec2;
	private String goodsSpec4;
	private String goodsSpec3;
	/**
	 * Integer wrapper; may be null, and unboxing null to int throws NullPointerException.
	 */
	private Integer dataState;
	private String memo;
	/**
	 * gmtCreate and gmtModified are mutable Date objects shared with callers through the getters
	 * and setters, with no copy taken.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Child sku entries; starts null rather than empty, and Java serialization of this goods entry
	 * also writes this list and each sku in it.
	 */
	private List<WhOpstoreSkuDomain> whOpstoreSkuDomainList;

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	/**
	 * Returns the stored value only; with sku entries of 2 and 3, this still returns whatever was
	 * last set, or null, and never 5 unless the caller stores the sum.
	 */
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

	public String getGoodsSpec5() {
		return goodsSpec5;
	}

	public void setGoodsSpec5(String goodsSpec5) {
		this.goodsSpec5 = goodsSpec5;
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

	public String getGoodsProperty() {
		return goodsProperty;
	}

	public void setGoodsProperty(String goodsProperty) {
		this.goodsProperty = goodsProperty;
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

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getOpstoreDir() {
		return opstoreDir;
	}

	public void setOpstoreDir(String opstoreDir) {
		this.opstoreDir = opstoreDir;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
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

	public String getOpstoreGoodsCode() {
		return opstoreGoodsCode;
	}

	public void setOpstoreGoodsCode(String opstoreGoodsCode) {
		this.opstoreGoodsCode = opstoreGoodsCode;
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

	public String getGoodsSpec4() {
		return goodsSpec4;
	}

	public void setGoodsSpec4(String goodsSpec4) {
		this.goodsSpec4 = goodsSpec4;
	}

	public String getGoodsSpec3() {
		return goodsSpec3;
	}

	public void setGoodsSpec3(String goodsSpec3) {
		this.goodsSpec3 = goodsSpec3;
	}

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
	 * Returns the stored list itself, so changes made through the result alter this entry.
	 */
	public List<WhOpstoreSkuDomain> getWhOpstoreSkuDomainList() {
		return whOpstoreSkuDomainList;
	}

	/**
	 * Keeps the caller's reference; null removes the children entirely rather than emptying them.
	 */
	public void setWhOpstoreSkuDomainList(List<WhOpstoreSkuDomain> whOpstoreSkuDomainList) {
		this.whOpstoreSkuDomainList = whOpstoreSkuDomainList;
	}
	/**
	 * Behaves like the other accessors: the stored BigDecimal is returned as is, or null if never
	 * set.
	 */
	public BigDecimal getPricesetPurrice() {
		return pricesetPurrice;
	}

	public void setPricesetPurrice(BigDecimal pricesetPurrice) {
		this.pricesetPurrice = pricesetPurrice;
	}

}
