/*
 * A mutable serializable JavaBean that only stores values: each private field is written by its
 * setter and read back by its getter, and nothing validates, defaults, converts or derives any
 * value. Every instance field is a reference type (Integer, String, BigDecimal or Date), so each
 * starts as null on a new instance and stays null until a setter or reflection fills it. The class
 * does not override equals, hashCode or toString, so two instances holding identical values are
 * still unequal under equals and land in different hash buckets. Because it implements
 * Serializable, the whole field set travels through Java serialization, checked against the fixed
 * version id below.
 */
package com.talvibex.laser.service.warehouse.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** Model of a WhOpstoreSku row (table wh_opstore_sku). */
public class WhOpstoreSku implements Serializable {

	/**
	 * With a fixed id, default deserialization accepts a stream written by this class even after
	 * fields are added or removed: fields missing from the stream arrive as null, and stream
	 * fields with no matching field here are dropped.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Integer rather than int, so null marks an unset id; comparing it with an int unboxes it and
	 * throws NullPointerException while it is null.
	 */
	private Integer opstoreSkuId;
	/**
	 * The code fields take any String as given, with no format, length or uniqueness check, and an
	 * empty string and null stay distinct values.
	 */
	private String opstoreSkuCode;
	private String opstoreGoodsCode;
	private String opstoreCode;
	private String opstoreOcode;
	/**
	 * Plain text that nothing here links to the BigDecimal prices below; a BigDecimal price
	 * carries no currency of its own.
	 */
	private String pricesetCurrency;
	/**
	 * The member fields come in code and name pairs (memberCcode/memberCname,
	 * memberBcode/memberBname, memberCode/memberName) that are set independently, so nothing keeps
	 * a name in step with its code.
	 */
	private String memberCcode;
	private String memberCname;
	private String memberBcode;
	private String memberBname;
	private String memberCode;
	private String memberName;
	private String goodsCode;
	private String spuCode;
	private String skuCode;
	private String skuName;
	private String skuBarcode;
	/**
	 * Null and 0 are different states here; a comparator sorting by skuSort must handle null
	 * itself, because Integer.compareTo with a null argument throws NullPointerException.
	 */
	private Integer skuSort;
	private String operatorCode;
	private String classtreeCode;
	private String classtreeName;
	private String pntreeCode;
	/**
	 * storeGoodsType is a String here but an Integer in WhStoreGoods, so copying it between the
	 * two classes needs an explicit conversion, e.g. Integer.valueOf("2") gives 2, and non-numeric
	 * text throws NumberFormatException.
	 */
	private String storeGoodsType;
	private String storeGoodsBtype;
	/**
	 * A BigDecimal keeps the scale it was built with: new BigDecimal("10.0").equals(new
	 * BigDecimal("10.00")) is false while compareTo returns 0, so compare these amounts with
	 * compareTo.
	 */
	private BigDecimal pricesetPurrice;
	private String skuNo;
	private String goodsNo;
	private String channelCode;
	private String channelName;
	private String targetChannelCode;
	private String targetChannelName;
	private String tenantCode;
	/**
	 * No quantity or weight field is derived from another: setting goodsNum to 5 leaves
	 * goodsWeight, goodsBalance and the supply fields exactly as they were, so a caller changing
	 * one must set any related value itself.
	 */
	private BigDecimal goodsNum;
	private BigDecimal goodsWeight;
	private BigDecimal goodsSnum;
	private BigDecimal goodsSweight;
	private BigDecimal goodsBalance;
	private BigDecimal goodsSupplynum;
	private BigDecimal goodsSupplyweight;
	private BigDecimal goodsMinnum;
	private BigDecimal goodsOneweight;
	/**
	 * The unit names are Strings held apart from the amounts beside them, and the amounts carry no
	 * unit, so nothing converts an amount when a unit changes.
	 */
	private String partsnameNumunit;
	private String partsnameWeightunit;
	/**
	 * Each price is its own BigDecimal, stored with no rounding or scale applied, so arithmetic
	 * between prices follows BigDecimal scale rules: 1.5 plus 2.25 gives 3.75 (scale 2), and 1.5
	 * times 2.25 gives 3.375 (scale 3).
	 */
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetMakeprice;
	private BigDecimal pricesetBaseprice;
	private BigDecimal pricesetAsprice;
	private BigDecimal pricesetRefrice;
	private BigDecimal pricesetPrefprice;
	private BigDecimal pricesetInsideprice;
	private String skuEocode;
	private String goodsName;
	private String goodsEocode;
	private String brandCode;
	private String brandName;
	private String pntreeName;
	private String partsnameName;
	private String warehouseCode;
	private String warehouseName;
	private String storeType;
	private String opstoreGoodsEocode;
	private String storeWhlocal;
	private String opstoreDir;
	/**
	 * goodsNum1 and partsnameNumunit1 are separate from goodsNum and partsnameNumunit, and setting
	 * one pair never touches the other.
	 */
	private BigDecimal goodsNum1;
	private String partsnameNumunit1;
	private String opstoreGoodsOcode;
	private String opstoreOldcode;
	private String opstoreSkuOldcode;
	/**
	 * Null until set; an expression such as dataState == 1 unboxes the Integer and throws
	 * NullPointerException on a fresh instance, so check for null first.
	 */
	private Integer dataState;
	private String goodsPro;
	private String memo;
	/**
	 * Neither timestamp is filled in automatically on construction or on any other setter call, so
	 * both stay null unless a caller sets them.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Text held next to the BigDecimal goodsWeight with no link between them, so a goodsWeight of
	 * 12.5 with a null goodsWeightstr is an ordinary state.
	 */
	private String goodsWeightstr;
	/**
	 * Separate from goodsNum and goodsSupplynum; no code here copies values between the plain and
	 * rs-prefixed amounts.
	 */
	private BigDecimal rsGoodsNum;
	private BigDecimal rsGoodsSupplynum;
	private String warehouseOcode;

	/**
	 * Every accessor pair below works the same way: the getter returns the field as stored,
	 * possibly null, and the setter overwrites it without a check, so repeated calls simply leave
	 * the last value.
	 */
	public Integer getOpstoreSkuId() {
		return opstoreSkuId;
	}

	public void setOpstoreSkuId(Integer opstoreSkuId) {
		this.opstoreSkuId = opstoreSkuId;
	}

	public String getOpstoreSkuCode() {
		return opstoreSkuCode;
	}

	public void setOpstoreSkuCode(String opstoreSkuCode) {
		this.opstoreSkuCode = opstoreSkuCode;
	}

	public String getOpstoreGoodsCode() {
		return opstoreGoodsCode;
	}

	public void setOpstoreGoodsCode(String opstoreGoodsCode) {
		this.opstoreGoodsCode = opstoreGoodsCode;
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

	public String getPricesetCurrency() {
		return pricesetCurrency;
	}

	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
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

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public Integer getSkuSort() {
		return skuSort;
	}

	public void setSkuSort(Integer skuSort) {
		this.skuSort = skuSort;
	}

	public String getOperatorCode() {
		return operatorCode;
	}

	public void setOperatorCode(String operatorCode) {
		this.operatorCode = operatorCode;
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

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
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

	public BigDecimal getPricesetPurrice() {
		return pricesetPurrice;
	}

	public void setPricesetPurrice(BigDecimal pricesetPurrice) {
		this.pricesetPurrice = pricesetPurrice;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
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

	public String getTargetChannelCode() {
		return targetChannelCode;
	}

	public void setTargetChannelCode(String targetChannelCode) {
		this.targetChannelCode = targetChannelCode;
	}

	public String getTargetChannelName() {
		return targetChannelName;
	}

	public void setTargetChannelName(String targetChannelName) {
		this.targetChannelName = targetChannelName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the stored BigDecimal itself; BigDecimal is immutable, so a caller cannot alter this
	 * object's quantity through the returned value.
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

	public BigDecimal getGoodsSnum() {
		return goodsSnum;
	}

	public void setGoodsSnum(BigDecimal goodsSnum) {
		this.goodsSnum = goodsSnum;
	}

	public BigDecimal getGoodsSweight() {
		return goodsSweight;
	}

	public void setGoodsSweight(BigDecimal goodsSweight) {
		this.goodsSweight = goodsSweight;
	}

	public BigDecimal getGoodsBalance() {
		return goodsBalance;
	}

	public void setGoodsBalance(BigDecimal goodsBalance) {
		this.goodsBalance = goodsBalance;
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

	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}

	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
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

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}

	public BigDecimal getPricesetBaseprice() {
		return pricesetBaseprice;
	}

	public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
	}

	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}

	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public BigDecimal getPricesetPrefprice() {
		return pricesetPrefprice;
	}

	public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
		this.pricesetPrefprice = pricesetPrefprice;
	}

	public BigDecimal getPricesetInsideprice() {
		return pricesetInsideprice;
	}

	public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
		this.pricesetInsideprice = pricesetInsideprice;
	}

	public String getSkuEocode() {
		return skuEocode;
	}

	public void setSkuEocode(String skuEocode) {
		this.skuEocode = skuEocode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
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

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}

	public String getPartsnameName() {
		return partsnameName;
	}

	public void setPartsnameName(String partsnameName) {
		this.partsnameName = partsnameName;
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

	public String getStoreType() {
		return storeType;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	public String getOpstoreGoodsEocode() {
		return opstoreGoodsEocode;
	}

	public void setOpstoreGoodsEocode(String opstoreGoodsEocode) {
		this.opstoreGoodsEocode = opstoreGoodsEocode;
	}

	public String getStoreWhlocal() {
		return storeWhlocal;
	}

	public void setStoreWhlocal(String storeWhlocal) {
		this.storeWhlocal = storeWhlocal;
	}

	public String getOpstoreDir() {
		return opstoreDir;
	}

	public void setOpstoreDir(String opstoreDir) {
		this.opstoreDir = opstoreDir;
	}

	public BigDecimal getGoodsNum1() {
		return goodsNum1;
	}

	public void setGoodsNum1(BigDecimal goodsNum1) {
		this.goodsNum1 = goodsNum1;
	}

	public String getPartsnameNumunit1() {
		return partsnameNumunit1;
	}

	public void setPartsnameNumunit1(String partsnameNumunit1) {
		this.partsnameNumunit1 = partsnameNumunit1;
	}

	public String getOpstoreGoodsOcode() {
		return opstoreGoodsOcode;
	}

	public void setOpstoreGoodsOcode(String opstoreGoodsOcode) {
		this.opstoreGoodsOcode = opstoreGoodsOcode;
	}

	public String getOpstoreOldcode() {
		return opstoreOldcode;
	}

	public void setOpstoreOldcode(String opstoreOldcode) {
		this.opstoreOldcode = opstoreOldcode;
	}

	public String getOpstoreSkuOldcode() {
		return opstoreSkuOldcode;
	}

	public void setOpstoreSkuOldcode(String opstoreSkuOldcode) {
		this.opstoreSkuOldcode = opstoreSkuOldcode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Returns the stored Date object, not a copy; calling setTime on the result changes this
	 * instance's creation time too.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the caller's Date object, so any later change the caller makes to that Date shows
	 * through here.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	/**
	 * Only this setter changes gmtModified; the other setters leave it untouched.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getGoodsWeightstr() {
		return goodsWeightstr;
	}

	public void setGoodsWeightstr(String goodsWeightstr) {
		this.goodsWeightstr = goodsWeightstr;
	}

	public BigDecimal getRsGoodsNum() {
		return rsGoodsNum;
	}

	public void setRsGoodsNum(BigDecimal rsGoodsNum) {
		this.rsGoodsNum = rsGoodsNum;
	}

	public BigDecimal getRsGoodsSupplynum() {
		return rsGoodsSupplynum;
	}

	public void setRsGoodsSupplynum(BigDecimal rsGoodsSupplynum) {
		this.rsGoodsSupplynum = rsGoodsSupplynum;
	}

	public String getWarehouseOcode() {
		return warehouseOcode;
	}

	/**
	 * warehouseOcode and warehouseCode are separate fields, so setting either one leaves the other
	 * unchanged.
	 */
	public void setWarehouseOcode(String warehouseOcode) {
		this.warehouseOcode = warehouseOcode;
	}
}
