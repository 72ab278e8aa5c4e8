/*
 * Holds a flat record of 46 values, each private and reached through one getter and setter that
 * stores or returns the argument unchanged. Nothing is derived: goodsNum, goodsWeight, goodsAmt
 * and opstoreFee are independent BigDecimal fields, so no total is recomputed when one changes.
 * Every field is an object type and starts null. The class overrides neither equals nor hashCode,
 * so two instances with identical values are still unequal, and a HashSet keeps both.
 */
package com.talvibex.laser.service.warehouse.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** Model of a WhOpstore row (table wh_opstore). */
public class WhOpstore implements Serializable {

	/**
	 * Held at 1L so default deserialization can still read a stream after fields are added or
	 * removed: absent fields read back null and unknown ones are skipped.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Integer id, null until set; compare with equals, not ==, which is only dependable for boxed
	 * values from -128 to 127.
	 */
	private Integer opstoreId;
	private String opstoreCode;
	/**
	 * memberBcode/memberBname, memberCode/memberName, memberCcode/memberCname and, further down,
	 * memberMcode/memberMname are four independent code and name pairs; setting a code never fills
	 * the matching name, so callers must set both halves to keep them consistent.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCode;
	private String memberName;
	private String memberCcode;
	private String memberCname;
	private String opstoreRemark;
	private String storeGoodsType;
	private String storeGoodsBtype;
	private String operatorCode;
	/**
	 * The channel, area and warehouse code and name pairs are also stored separately; nothing here
	 * looks a name up from its code.
	 */
	private String channelCode;
	private String channelName;
	private String areaCode;
	private String areaName;
	private String warehouseCode;
	private String warehouseName;
	private String goodsContract;
	/**
	 * dataPic and dataPicpath are two unrelated strings; neither setter checks a format or derives
	 * one value from the other.
	 */
	private String dataPic;
	private String dataPicpath;
	private String tenantCode;
	/**
	 * opstoreOcode, opstoreNcode and opstoreOldcode (declared further down) are separate strings
	 * from opstoreCode; no method copies one into another.
	 */
	private String opstoreOcode;
	private String opstoreNcode;
	/**
	 * goodsNum, goodsWeight, goodsAmt and opstoreFee are exact BigDecimal values with no rounding
	 * applied; compare them with compareTo, since equals also weighs scale, e.g. 5.0 and 5.00 are
	 * unequal under equals yet compareTo returns 0.
	 */
	private BigDecimal goodsNum;
	private BigDecimal goodsWeight;
	private BigDecimal goodsAmt;
	private BigDecimal opstoreFee;
	/**
	 * dataState is an Integer with no range check; any value, null included, is stored.
	 */
	private Integer dataState;
	/**
	 * gmtCreate and gmtModified are plain Date fields; the setters do not stamp the current time,
	 * so the fields stay null unless a caller sets them.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String storeType;
	private String opstoreOldcode;
	/**
	 * Boolean wrapper with three states; an if on getCheckGiftGoods() unboxes it and throws
	 * NullPointerException while it is still null.
	 */
	private Boolean checkGiftGoods;
	private String memberMcode;
	private String memberMname;
	private String memo;
	/**
	 * The fields from cityName to warehouseOcode are plain strings with no length or format
	 * checks; empty and null values pass through their setters as given.
	 */
	private String cityName;
	private String departCode;
	private String departShortname;
	private String goodsReceiptArrdess;
	private String opstoreWhcode;
	private String provinceName;
	private String roadName;
	private String storeWhlocal;
	private String warehouseOcode;

	public Integer getOpstoreId() {
		return opstoreId;
	}

	public void setOpstoreId(Integer opstoreId) {
		this.opstoreId = opstoreId;
	}

	public String getOpstoreCode() {
		return opstoreCode;
	}

	public void setOpstoreCode(String opstoreCode) {
		this.opstoreCode = opstoreCode;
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

	public String getOpstoreRemark() {
		return opstoreRemark;
	}

	public void setOpstoreRemark(String opstoreRemark) {
		this.opstoreRemark = opstoreRemark;
	}

	public String getStoreGoodsType() {
		return storeGoodsType;
	}

	public void setStoreGoodsType(String storeGoodsType) {
		this.storeGoodsType = storeGoodsType;
	}

	public String getStoreGoodsBtype() {
		return storeGoodsBtype;
	}

	public void setStoreGoodsBtype(String storeGoodsBtype) {
		this.storeGoodsBtype = storeGoodsBtype;
	}

	public String getOperatorCode() {
		return operatorCode;
	}

	public void setOperatorCode(String operatorCode) {
		this.operatorCode = operatorCode;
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

	public String getDataPicpath() {
		return dataPicpath;
	}

	public void setDataPicpath(String dataPicpath) {
		this.dataPicpath = dataPicpath;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getOpstoreOcode() {
		return opstoreOcode;
	}

	public void setOpstoreOcode(String opstoreOcode) {
		this.opstoreOcode = opstoreOcode;
	}

	public String getOpstoreNcode() {
		return opstoreNcode;
	}

	public void setOpstoreNcode(String opstoreNcode) {
		this.opstoreNcode = opstoreNcode;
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

	public BigDecimal getGoodsAmt() {
		return goodsAmt;
	}

	public void setGoodsAmt(BigDecimal goodsAmt) {
		this.goodsAmt = goodsAmt;
	}

	public BigDecimal getOpstoreFee() {
		return opstoreFee;
	}

	public void setOpstoreFee(BigDecimal opstoreFee) {
		this.opstoreFee = opstoreFee;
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

	public String getStoreType() {
		return storeType;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	public String getOpstoreOldcode() {
		return opstoreOldcode;
	}

	public void setOpstoreOldcode(String opstoreOldcode) {
		this.opstoreOldcode = opstoreOldcode;
	}

	/**
	 * The get prefix, not is, is what JavaBeans tools need to find a Boolean wrapper property;
	 * is-prefixed getters are recognised only for primitive boolean.
	 */
	public Boolean getCheckGiftGoods() {
		return checkGiftGoods;
	}

	public void setCheckGiftGoods(Boolean checkGiftGoods) {
		this.checkGiftGoods = checkGiftGoods;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartShortname() {
		return departShortname;
	}

	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname;
	}

	/**
	 * JavaBeans introspection derives the property name goodsReceiptArrdess from this getter, so
	 * renaming it changes the property name that bean-based tools see.
	 */
	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	public String getOpstoreWhcode() {
		return opstoreWhcode;
	}

	public void setOpstoreWhcode(String opstoreWhcode) {
		this.opstoreWhcode = opstoreWhcode;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getRoadName() {
		return roadName;
	}

	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}

	public String getStoreWhlocal() {
		return storeWhlocal;
	}

	public void setStoreWhlocal(String storeWhlocal) {
		this.storeWhlocal = storeWhlocal;
	}

	public String getWarehouseOcode() {
		return warehouseOcode;
	}

	public void setWarehouseOcode(String warehouseOcode) {
		this.warehouseOcode = warehouseOcode;
	}
}
