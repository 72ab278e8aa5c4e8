/*
 * Carries one store bill as a flat set of header fields plus two lists of goods lines: one of
 * WhOpstoreGoodsDomain and one of its subclass WhOpstoreGoodsReDomain. A bill nests goods lines,
 * and each goods line nests its SKU rows, so the whole bill travels as one tree. Every field
 * starts as null, and each setter stores the value it is given without any check, so the caller
 * decides which fields are filled. The class has no equals or hashCode, so two bills with the same
 * values still count as different objects.
 */
package com.talvibex.laser.service.sap.domian;

import java.math.BigDecimal;
import java.util.List;

/**
 * 出入库单 sent to and received from SAP (STO, deliveries, postings)
 */
public class WhOpstoreDomain {

	private String channelName;
	private String companyCode;
	private String dataPic;
	private String dataPicpath;
	private String goodsClass;
	/**
	 * Quantity and weight are BigDecimal, so fractional amounts keep their exact decimal digits.
	 * The header totals are stored as given, and nothing here sums them from the goods lines.
	 */
	private BigDecimal goodsNum;
	private BigDecimal goodsWeight;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	/**
	 * The four bill code fields are independent of each other, and none is derived from another
	 * here.
	 */
	private String opstoreCode;
	private String opstoreNcode;
	private String opstoreOldcode;
	private String opstoreOcode;
	private String storeGoodsBtype;
	private String storeGoodsType;
	private String tenantCode;
	private String warehouseCode;
	private String warehouseName;
	/**
	 * The two goods lists are held side by side and are filled independently, so filling one
	 * leaves the other null.
	 */
	private List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList;
	private List<WhOpstoreGoodsReDomain> whOpstoreGoodsReDomainList;

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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

	public String getOpstoreCode() {
		return opstoreCode;
	}

	public void setOpstoreCode(String opstoreCode) {
		this.opstoreCode = opstoreCode;
	}

	public String getOpstoreNcode() {
		return opstoreNcode;
	}

	public void setOpstoreNcode(String opstoreNcode) {
		this.opstoreNcode = opstoreNcode;
	}

	public String getOpstoreOldcode() {
		return opstoreOldcode;
	}

	public void setOpstoreOldcode(String opstoreOldcode) {
		this.opstoreOldcode = opstoreOldcode;
	}

	public String getOpstoreOcode() {
		return opstoreOcode;
	}

	public void setOpstoreOcode(String opstoreOcode) {
		this.opstoreOcode = opstoreOcode;
	}

	public String getStoreGoodsBtype() {
		return storeGoodsBtype;
	}

	public void setStoreGoodsBtype(String storeGoodsBtype) {
		this.storeGoodsBtype = storeGoodsBtype;
	}

	public String getStoreGoodsType() {
		return storeGoodsType;
	}

	public void setStoreGoodsType(String storeGoodsType) {
		this.storeGoodsType = storeGoodsType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	/**
	 * Returns the held list itself, so adding to or removing from it changes this bill.
	 */
	public List<WhOpstoreGoodsDomain> getWhOpstoreGoodsDomainList() {
		return whOpstoreGoodsDomainList;
	}

	/**
	 * Keeps the caller's list by reference, so later changes to that list show through this bill.
	 */
	public void setWhOpstoreGoodsDomainList(List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList) {
		this.whOpstoreGoodsDomainList = whOpstoreGoodsDomainList;
	}

	public List<WhOpstoreGoodsReDomain> getWhOpstoreGoodsReDomainList() {
		return whOpstoreGoodsReDomainList;
	}

	/**
	 * As with the other list, the reference is kept as given, and a null argument makes the getter
	 * return null.
	 */
	public void setWhOpstoreGoodsReDomainList(List<WhOpstoreGoodsReDomain> whOpstoreGoodsReDomainList) {
		this.whOpstoreGoodsReDomainList = whOpstoreGoodsReDomainList;
	}
}
