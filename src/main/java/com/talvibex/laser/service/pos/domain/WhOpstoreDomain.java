/*
 * Carries one record at the top of a three-level tree: it holds a list of WhOpstoreGoodsDomain,
 * and each of those holds a list of WhOpstoreSkuDomain. All fields are private with plain getters
 * and setters that store and return values unchanged, with no validation, defaults or derived
 * values, so every field declared here starts null until set. Fields named alike, such as
 * tenantCode, warehouseCode and the member codes, also appear on the goods and sku levels; nothing
 * here copies them down or checks that they match, so a caller filling the tree must set each
 * level itself.
 */
package com.talvibex.laser.service.pos.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/** The WhOpstore fields as a service call passes them. */
public class WhOpstoreDomain extends BaseDomain implements Serializable {

	/**
	 * Constant 1, so adding or removing fields keeps older serialized forms readable; fields
	 * absent in the stream come back null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * opstoreCode, opstoreOcode and opstoreNcode are three separate fields that nothing in this
	 * class relates to each other.
	 */
	private String companyCode;
	private String opstoreCode;
	private String opstoreOcode;
	private String warehouseCode;
	private String storeGoodsBtype;
	private String warehouseName;
	/**
	 * memberCode/memberName and memberCcode/memberCname are separate pairs; setting one pair
	 * leaves the other untouched.
	 */
	private String memberCode;
	private String memberName;
	private String memberCcode;
	private String memberCname;
	private String employeeName;
	private String whNo;
	/**
	 * tenantCode is held at header, goods and sku level alike; this setter changes only the header
	 * value.
	 */
	private String tenantCode;
	/**
	 * batchNum, and below goodsNum, skuChangeNum, goodsWeight and skuChangeWeight, are BigDecimal,
	 * so values keep exact decimal digits; compare them with compareTo, since equals also compares
	 * scale and treats 1.0 and 1.00 as different.
	 */
	private BigDecimal batchNum;
	private String opstoreNcode;
	private String storeGoodsType;
	private String whName;
	private String goodsClass;
	private String materialSupplierCode;
	/**
	 * Header goodsNum and goodsWeight are held apart from the goodsNum and goodsWeight on each
	 * goods entry; no method sums the list into them, so a total, for example two entries of 3 and
	 * 4 giving 7, must be computed and set by the caller.
	 */
	private BigDecimal goodsNum;
	private BigDecimal skuChangeNum;
	private BigDecimal goodsWeight;
	private BigDecimal skuChangeWeight;
	private String opstoreRemark;
	/**
	 * opstoreDate, gmtCreate and gmtModified are java.util.Date, which is mutable; the getters
	 * return the stored object, so changing it changes this record.
	 */
	private Date opstoreDate;
	private Date gmtCreate;
	private String goodsContract;
	/**
	 * dataPic and dataPicpath are two independent strings; neither setter updates the other.
	 */
	private String dataPic;
	private String senderCode;
	private String dataPicpath;
	private String receiverCode;
	private String opstoreAuremark;
	private String expressNo;
	private String departShortname;
	/**
	 * Receipt contact and place are split over separate strings (goodsReceiptMem,
	 * goodsReceiptPhone, provinceName, cityName, areaName, roadName, goodsReceiptArrdess); nothing
	 * here joins them into one value.
	 */
	private String goodsReceiptMem;
	private String departCode;
	private String goodsReceiptPhone;
	private String provinceName;
	private String cityName;
	private String areaName;
	private String roadName;
	private String goodsReceiptArrdess;
	private String employeeCode;
	private String opstoreDepartment;
	/**
	 * storeType, storeGoodsType and storeGoodsBtype are three separate strings with no link
	 * between them in this class.
	 */
	private String storeType;
	private String opstoreOpremark;
	/**
	 * An Integer wrapper, so it may be null; unboxing it to int without a null check throws
	 * NullPointerException.
	 */
	private Integer dataState;
	private String memo;
	private Date gmtModified;
	/**
	 * The child goods entries; starts null rather than empty, so check for null before iterating,
	 * and for Java serialization of the whole tree the list implementation a caller supplies must
	 * itself be serializable.
	 */
	private List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList;

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getOpstoreCode() {
		return opstoreCode;
	}

	public void setOpstoreCode(String opstoreCode) {
		this.opstoreCode = opstoreCode;
	}

	public String getOpstoreOcode() {
		return opstoreOcode;
	}

	public void setOpstoreOcode(String opstoreOcode) {
		this.opstoreOcode = opstoreOcode;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getStoreGoodsBtype() {
		return storeGoodsBtype;
	}

	public void setStoreGoodsBtype(String storeGoodsBtype) {
		this.storeGoodsBtype = storeGoodsBtype;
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

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getWhNo() {
		return whNo;
	}

	public void setWhNo(String whNo) {
		this.whNo = whNo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getBatchNum() {
		return batchNum;
	}

	public void setBatchNum(BigDecimal batchNum) {
		this.batchNum = batchNum;
	}

	public String getOpstoreNcode() {
		return opstoreNcode;
	}

	public void setOpstoreNcode(String opstoreNcode) {
		this.opstoreNcode = opstoreNcode;
	}

	public String getStoreGoodsType() {
		return storeGoodsType;
	}

	public void setStoreGoodsType(String storeGoodsType) {
		this.storeGoodsType = storeGoodsType;
	}

	public String getWhName() {
		return whName;
	}

	public void setWhName(String whName) {
		this.whName = whName;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMaterialSupplierCode() {
		return materialSupplierCode;
	}

	public void setMaterialSupplierCode(String materialSupplierCode) {
		this.materialSupplierCode = materialSupplierCode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getSkuChangeNum() {
		return skuChangeNum;
	}

	public void setSkuChangeNum(BigDecimal skuChangeNum) {
		this.skuChangeNum = skuChangeNum;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public BigDecimal getSkuChangeWeight() {
		return skuChangeWeight;
	}

	public void setSkuChangeWeight(BigDecimal skuChangeWeight) {
		this.skuChangeWeight = skuChangeWeight;
	}

	public String getOpstoreRemark() {
		return opstoreRemark;
	}

	public void setOpstoreRemark(String opstoreRemark) {
		this.opstoreRemark = opstoreRemark;
	}

	public Date getOpstoreDate() {
		return opstoreDate;
	}

	public void setOpstoreDate(Date opstoreDate) {
		this.opstoreDate = opstoreDate;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getGoodsContract() {
		return goodsContract;
	}

	public void setGoodsContract(String goodsContract) {
		this.goodsContract = goodsContract;
	}

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

	public String getSenderCode() {
		return senderCode;
	}

	public void setSenderCode(String senderCode) {
		this.senderCode = senderCode;
	}

	public String getDataPicpath() {
		return dataPicpath;
	}

	public void setDataPicpath(String dataPicpath) {
		this.dataPicpath = dataPicpath;
	}

	public String getReceiverCode() {
		return receiverCode;
	}

	public void setReceiverCode(String receiverCode) {
		this.receiverCode = receiverCode;
	}

	public String getOpstoreAuremark() {
		return opstoreAuremark;
	}

	public void setOpstoreAuremark(String opstoreAuremark) {
		this.opstoreAuremark = opstoreAuremark;
	}

	public String getExpressNo() {
		return expressNo;
	}

	public void setExpressNo(String expressNo) {
		this.expressNo = expressNo;
	}

	public String getDepartShortname() {
		return departShortname;
	}

	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname;
	}

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getRoadName() {
		return roadName;
	}

	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getOpstoreDepartment() {
		return opstoreDepartment;
	}

	public void setOpstoreDepartment(String opstoreDepartment) {
		this.opstoreDepartment = opstoreDepartment;
	}

	public String getStoreType() {
		return storeType;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	public String getOpstoreOpremark() {
		return opstoreOpremark;
	}

	public void setOpstoreOpremark(String opstoreOpremark) {
		this.opstoreOpremark = opstoreOpremark;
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

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing entries through the result
	 * changes this record.
	 */
	public List<WhOpstoreGoodsDomain> getWhOpstoreGoodsDomainList() {
		return whOpstoreGoodsDomainList;
	}

	/**
	 * Stores the given reference as is; later changes by the caller to that list show up here, and
	 * passing null clears it.
	 */
	public void setWhOpstoreGoodsDomainList(List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList) {
		this.whOpstoreGoodsDomainList = whOpstoreGoodsDomainList;
	}




}
