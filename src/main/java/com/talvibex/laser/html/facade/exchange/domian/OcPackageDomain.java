/*
 * Holds one package of an order with its receipt, member, warehouse, channel, express and money
 * fields, both as the pages fill it before sending and as they read it back. It keeps two separate
 * line lists, contractGoodsList for order lines and shoppingGoodsList for cart lines. Nothing ties
 * one list to the other or to the package's totals. Like the order it belongs to, it has no
 * superclass and no logic: each field is a private value behind a plain getter and setter, and is
 * null until set.
 */
package com.talvibex.laser.html.facade.exchange.domian;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * A package of an order as the pages send and read it (oc.contract.*, oc.contract.updatePackage): the order service's
 * OcPackageDomain with its lines as the pages' OcContractGoodsDomain, and a cart package's lines.
 */
public class OcPackageDomain {

	private String appmanageIcode;
	/**
	 * Code and name pairs (area, channel, express, warehouse) are separate fields set
	 * independently. Nothing here looks a name up from its code, so both must be set.
	 */
	private String areaCode;
	private String areaName;
	private String channelCode;
	private String channelName;
	private String contractBillcode;
	/**
	 * Stored and returned by reference, not copied: the caller's list becomes the package's list,
	 * so later changes to it show here. Null and an empty list are kept as given, and they are not
	 * the same.
	 */
	private List<OcContractGoodsDomain> contractGoodsList;
	/**
	 * Kept apart from contractGoodsList, and setting one leaves the other untouched. A package may
	 * therefore hold either list, both or neither.
	 */
	private List<OcShoppingGoodsDomain> shoppingGoodsList;
	/**
	 * These BigDecimal amounts are set by whoever fills the package and are never computed here.
	 * Null means unset, not zero, so check for null before adding them, since BigDecimal.add(null)
	 * throws NullPointerException.
	 */
	private BigDecimal contractGoodsOprice;
	private BigDecimal contractGoodsOrefnum;
	private BigDecimal contractGoodsOrefweight;
	private BigDecimal contractGoodsOremoney;
	private String contractPumode;
	private String contractType;
	/**
	 * A per-package copy of the order kind, held as a free String like OcContractDomain's field.
	 * Nothing here keeps the two in step.
	 */
	private String contractTypepro;
	/**
	 * Integer, not int, so it can be null. Unboxing an unset value, as in int s = getDataState(),
	 * throws NullPointerException.
	 */
	private Integer dataState;
	private String expressCode;
	private String expressName;
	/**
	 * Dates are mutable and held by reference, so a Date changed after the setter call also
	 * changes the package's value.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private Date gmtUse;
	private Date gmtVaild;
	private BigDecimal goodsInmoney;
	private BigDecimal goodsMoney;
	private BigDecimal goodsNum;
	private BigDecimal goodsPacgemoney;
	private String goodsPmbillno;
	private BigDecimal goodsPmoney;
	private String goodsReceiptArrdess;
	private String goodsReceiptMem;
	private String goodsReceiptPhone;
	private BigDecimal goodsWeight;
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	/**
	 * Several identifiers (packageId, packageCode, packageBillno, contractBillcode) live side by
	 * side, and nothing here keeps them consistent.
	 */
	private String packageBillno;
	private String packageCode;
	/**
	 * Held as text, unlike the BigDecimal amounts, so it must be parsed, e.g. with new
	 * BigDecimal(getPackageFare()), before any arithmetic. That parse throws on null or
	 * non-numeric text.
	 */
	private String packageFare;
	/**
	 * An Integer id, null until set. Compare two ids with equals: == on Integer compares
	 * references and only agrees inside the Integer cache (-128 to 127 by default), so two boxed
	 * 1000s can differ by ==.
	 */
	private Integer packageId;
	private String packageMode;
	private String packageName;
	private String packageRemark;
	/**
	 * Integer like dataState, so an unset type is null rather than 0.
	 */
	private Integer packageType;
	/**
	 * Count and weight each have their own unit field, and nothing here converts between them.
	 */
	private String partsnameNumunit;
	private String partsnameWeightunit;
	/**
	 * Kept as one BigDecimal on the package, and nothing here derives it from the lines.
	 */
	private BigDecimal pricesetRefrice;
	private String tenantCode;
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

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public List<OcContractGoodsDomain> getContractGoodsList() {
		return contractGoodsList;
	}

	public void setContractGoodsList(List<OcContractGoodsDomain> contractGoodsList) {
		this.contractGoodsList = contractGoodsList;
	}

	public BigDecimal getContractGoodsOprice() {
		return contractGoodsOprice;
	}

	public void setContractGoodsOprice(BigDecimal contractGoodsOprice) {
		this.contractGoodsOprice = contractGoodsOprice;
	}

	public BigDecimal getContractGoodsOrefnum() {
		return contractGoodsOrefnum;
	}

	public void setContractGoodsOrefnum(BigDecimal contractGoodsOrefnum) {
		this.contractGoodsOrefnum = contractGoodsOrefnum;
	}

	public BigDecimal getContractGoodsOrefweight() {
		return contractGoodsOrefweight;
	}

	public void setContractGoodsOrefweight(BigDecimal contractGoodsOrefweight) {
		this.contractGoodsOrefweight = contractGoodsOrefweight;
	}

	public BigDecimal getContractGoodsOremoney() {
		return contractGoodsOremoney;
	}

	public void setContractGoodsOremoney(BigDecimal contractGoodsOremoney) {
		this.contractGoodsOremoney = contractGoodsOremoney;
	}

	public String getContractPumode() {
		return contractPumode;
	}

	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public String getContractTypepro() {
		return contractTypepro;
	}

	public void setContractTypepro(String contractTypepro) {
		this.contractTypepro = contractTypepro;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getExpressCode() {
		return expressCode;
	}

	public void setExpressCode(String expressCode) {
		this.expressCode = expressCode;
	}

	public String getExpressName() {
		return expressName;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName;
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

	public Date getGmtUse() {
		return gmtUse;
	}

	public void setGmtUse(Date gmtUse) {
		this.gmtUse = gmtUse;
	}

	public Date getGmtVaild() {
		return gmtVaild;
	}

	public void setGmtVaild(Date gmtVaild) {
		this.gmtVaild = gmtVaild;
	}

	public BigDecimal getGoodsInmoney() {
		return goodsInmoney;
	}

	public void setGoodsInmoney(BigDecimal goodsInmoney) {
		this.goodsInmoney = goodsInmoney;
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

	public BigDecimal getGoodsPacgemoney() {
		return goodsPacgemoney;
	}

	public void setGoodsPacgemoney(BigDecimal goodsPacgemoney) {
		this.goodsPacgemoney = goodsPacgemoney;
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

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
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

	public String getPackageFare() {
		return packageFare;
	}

	public void setPackageFare(String packageFare) {
		this.packageFare = packageFare;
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

	public String getPackageRemark() {
		return packageRemark;
	}

	public void setPackageRemark(String packageRemark) {
		this.packageRemark = packageRemark;
	}

	public Integer getPackageType() {
		return packageType;
	}

	public void setPackageType(Integer packageType) {
		this.packageType = packageType;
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

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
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
	 * Placed after the other accessors but works like them: it returns the stored list itself, so
	 * edits through the returned list change the package.
	 */
	public List<OcShoppingGoodsDomain> getShoppingGoodsList() {
		return shoppingGoodsList;
	}

	public void setShoppingGoodsList(List<OcShoppingGoodsDomain> shoppingGoodsList) {
		this.shoppingGoodsList = shoppingGoodsList;
	}
}
