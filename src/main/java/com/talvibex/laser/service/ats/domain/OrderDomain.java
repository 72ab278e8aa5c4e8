/*
 * Gathers order-level values: channel, contract and member codes and names, BigDecimal amounts,
 * receipt contact strings, and four lists. These are packageList of PackageDomain, skuIdList and
 * giftSkuIdList of SkuDomain, and shoppingGoodsIdList of Integer. Like the other beans here, it
 * only stores and returns what callers give it, with null as the default for every field. It
 * shares many field names with OcContractDomain, but it is a separate type, and nothing in it
 * converts one into the other.
 */
package com.talvibex.laser.service.ats.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.List;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class OrderDomain extends BaseDomain {
	private String channelCode;
	private String channelName;
	/**
	 * contractMoney sits beside contractAmoney, contractGmoney and contractInmoney; all four are
	 * independent fields, and none is derived from another or from packageList.
	 */
	private BigDecimal contractAmoney;
	private String contractBlance;
	private BigDecimal contractGmoney;
	private BigDecimal contractInmoney;
	private BigDecimal contractMoney;
	/**
	 * The three bill code strings are separate fields; setting one leaves the other two as they
	 * were.
	 */
	private String contractNbbillcode;
	private String contractNbillcode;
	private String contractObillcode;
	private String contractPmode;
	private String contractType;
	/**
	 * Boxed Integer, null until set, and unboxing it while null throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * This list holds SkuDomain objects, not bare ids; it is kept by reference and is null until
	 * set.
	 */
	private List<SkuDomain> giftSkuIdList;
	/**
	 * goodsReceiptMem and goodsReceiptPhone are plain strings with no format check here.
	 */
	private String goodsReceiptMem;
	private String goodsReceiptPhone;
	private String goodsSupplierName;
	/**
	 * goodsWeight is set directly and is not totalled from packageList.
	 */
	private BigDecimal goodsWeight;
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	/**
	 * The list holds PackageDomain, not the OcPackageDomain used by OcContractDomain, and Java
	 * generics make a List of one not assignable to a List of the other, so the two shapes cannot
	 * share package lists directly.
	 */
	private List<PackageDomain> packageList;
	private String packageMode;
	/**
	 * Holds Integer ids as given: duplicates are kept, because nothing here filters the list, and
	 * the order is whatever the caller built.
	 */
	private List<Integer> shoppingGoodsIdList;
	/**
	 * Like giftSkuIdList it holds SkuDomain objects; the two lists are independent, so the same
	 * SkuDomain may appear in both.
	 */
	private List<SkuDomain> skuIdList;
	private String tenantCode;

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

	public BigDecimal getContractAmoney() {
		return contractAmoney;
	}

	public void setContractAmoney(BigDecimal contractAmoney) {
		this.contractAmoney = contractAmoney;
	}

	public String getContractBlance() {
		return contractBlance;
	}

	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance;
	}

	public BigDecimal getContractGmoney() {
		return contractGmoney;
	}

	public void setContractGmoney(BigDecimal contractGmoney) {
		this.contractGmoney = contractGmoney;
	}

	public BigDecimal getContractInmoney() {
		return contractInmoney;
	}

	public void setContractInmoney(BigDecimal contractInmoney) {
		this.contractInmoney = contractInmoney;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public String getContractNbbillcode() {
		return contractNbbillcode;
	}

	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}

	public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}

	public String getContractObillcode() {
		return contractObillcode;
	}

	public void setContractObillcode(String contractObillcode) {
		this.contractObillcode = contractObillcode;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public List<SkuDomain> getGiftSkuIdList() {
		return giftSkuIdList;
	}

	public void setGiftSkuIdList(List<SkuDomain> giftSkuIdList) {
		this.giftSkuIdList = giftSkuIdList;
	}

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	public String getGoodsSupplierName() {
		return goodsSupplierName;
	}

	public void setGoodsSupplierName(String goodsSupplierName) {
		this.goodsSupplierName = goodsSupplierName;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public List<PackageDomain> getPackageList() {
		return packageList;
	}

	public void setPackageList(List<PackageDomain> packageList) {
		this.packageList = packageList;
	}

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

	public List<Integer> getShoppingGoodsIdList() {
		return shoppingGoodsIdList;
	}

	/**
	 * Stores the caller's list object, so changes the caller makes afterwards are seen through
	 * getShoppingGoodsIdList.
	 */
	public void setShoppingGoodsIdList(List<Integer> shoppingGoodsIdList) {
		this.shoppingGoodsIdList = shoppingGoodsIdList;
	}

	/**
	 * Returns the stored list itself, or null if it was never set, so callers should check for
	 * null before iterating.
	 */
	public List<SkuDomain> getSkuIdList() {
		return skuIdList;
	}

	public void setSkuIdList(List<SkuDomain> skuIdList) {
		this.skuIdList = skuIdList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
