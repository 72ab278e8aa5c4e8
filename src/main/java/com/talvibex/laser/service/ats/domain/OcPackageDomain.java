/*
 * Groups goods lines into a package: a contractGoodsList of OcContractGoodsDomain plus
 * package-level totals, member fields, packageCode, packageFare and warehouseName, and
 * OcContractDomain holds these packages in its packageList. goodsMoney, goodsNum, goodsPmoney and
 * goodsWeight are fields set directly, not sums over contractGoodsList. Two lines with goodsNum 2
 * and 3 leave this package's goodsNum null until a caller sets 5.
 */
package com.talvibex.laser.service.ats.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.List;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class OcPackageDomain extends BaseDomain {
	/**
	 * Kept by reference: items added to the returned list become part of this package, and the
	 * list is null until setContractGoodsList runs.
	 */
	private List<OcContractGoodsDomain> contractGoodsList;
	/**
	 * Each total is stored as given; changing a line in contractGoodsList does not update it.
	 */
	private BigDecimal goodsMoney;
	private BigDecimal goodsNum;
	private BigDecimal goodsPmoney;
	private BigDecimal goodsWeight;
	private String memberBcode;
	private String memberBname;
	private String memberCode;
	private String memberName;
	/**
	 * This packageCode and the packageCode in each OcContractGoodsDomain are separate fields;
	 * nothing keeps them equal.
	 */
	private String packageCode;
	/**
	 * packageFare is a String, unlike the BigDecimal totals above it, so it takes part in no
	 * numeric comparison here.
	 */
	private String packageFare;
	private BigDecimal pricesetRefrice;
	private String warehouseName;

	public List<OcContractGoodsDomain> getContractGoodsList() {
		return contractGoodsList;
	}

	/**
	 * Stores the caller's list object itself, so later edits the caller makes to that list show
	 * through getContractGoodsList.
	 */
	public void setContractGoodsList(List<OcContractGoodsDomain> contractGoodsList) {
		this.contractGoodsList = contractGoodsList;
	}

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsPmoney() {
		return goodsPmoney;
	}

	public void setGoodsPmoney(BigDecimal goodsPmoney) {
		this.goodsPmoney = goodsPmoney;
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

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}

	public String getPackageFare() {
		return packageFare;
	}

	public void setPackageFare(String packageFare) {
		this.packageFare = packageFare;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}
}
