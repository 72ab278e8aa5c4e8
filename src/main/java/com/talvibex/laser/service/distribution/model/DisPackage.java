/*
 * Holds one package record through getter and setter pairs: member, area and warehouse codes and
 * names, BigDecimal money, count and weight totals, and a list of contract goods lines. The totals
 * and the list are stored independently, so adding or removing lines does not change goodsMoney,
 * goodsNum or goodsWeight. The code that fills the bean decides whether they agree. No field is
 * validated or given a default; each starts as null.
 */
package com.talvibex.laser.service.distribution.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisPackage {
	private String areaCode;
	private String areaName;
	private String contractBillcode;
	/**
	 * The getter returns the same List the setter received, not a copy. Adding to
	 * getContractGoodsList() changes the bean's list and that of any other holder. On a new bean
	 * it returns null, so getContractGoodsList().add(x) throws NullPointerException until a list
	 * is set.
	 */
	private List<DisContractGoods> contractGoodsList;
	private String contractPumode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * BigDecimal equals compares scale as well as value, so new BigDecimal("10.0").equals(new
	 * BigDecimal("10.00")) is false. compareTo gives 0 for that pair, which is the check that
	 * treats them as the same amount.
	 */
	private BigDecimal goodsMoney;
	/**
	 * goodsNum is a BigDecimal rather than an integer type, so a fractional count such as 2.5 is
	 * stored exactly as given.
	 */
	private BigDecimal goodsNum;
	private String goodsPmbillno;
	private BigDecimal goodsPmoney;
	private BigDecimal goodsWeight;
	/**
	 * memberBcode/memberBname, memberCcode/memberCname and memberCode/memberName are six separate
	 * fields. Setting a code never fills or clears the name beside it.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	/**
	 * Equals is not overridden and stays Object's identity check. Two DisPackage objects with the
	 * same packageBillno or packageCode are therefore unequal, and a HashSet keeps both.
	 */
	private String packageBillno;
	private String packageCode;
	/**
	 * Integer key, null until set, so a new bean reads null here rather than 0.
	 */
	private Integer packageId;
	private String packageMode;
	private String packageName;
	private String tenantCode;
	private String warehouseCode;
	private String warehouseName;
	private String appCode;
	private String channelCode;
	private BigDecimal goodsInmoney;
	/**
	 * packageState and packageType are free Strings. No set of allowed values is enforced here, so
	 * any text, an empty string or null is accepted.
	 */
	private String packageState;
	private String packageType;
	/**
	 * Another BigDecimal kept apart from goodsMoney, goodsPmoney and goodsInmoney. No method here
	 * derives any one of them from another.
	 */
	private BigDecimal pricesetRefrice;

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

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public List<DisContractGoods> getContractGoodsList() {
		return contractGoodsList;
	}

	public void setContractGoodsList(List<DisContractGoods> contractGoodsList) {
		this.contractGoodsList = contractGoodsList;
	}

	public String getContractPumode() {
		return contractPumode;
	}

	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
	}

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

	public String getGoodsPmbillno() {
		return goodsPmbillno;
	}

	public void setGoodsPmbillno(String goodsPmbillno) {
		this.goodsPmbillno = goodsPmbillno;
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

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}

	public Integer getPackageId() {
		return packageId;
	}

	public void setPackageId(Integer packageId) {
		this.packageId = packageId;
	}

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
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

	public String getAppCode() {
		return appCode;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public BigDecimal getGoodsInmoney() {
		return goodsInmoney;
	}

	public void setGoodsInmoney(BigDecimal goodsInmoney) {
		this.goodsInmoney = goodsInmoney;
	}

	public String getPackageState() {
		return packageState;
	}

	public void setPackageState(String packageState) {
		this.packageState = packageState;
	}

	public String getPackageType() {
		return packageType;
	}

	public void setPackageType(String packageType) {
		this.packageType = packageType;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}
}
