/*
 * Describes one AtSingleAuctionGoods entry, the element type that AtSingleAuctionGinfo holds in
 * its atSingleAuctionGoodsDomain list. Besides its own code and Integer id, it carries an auction
 * code and an auctionGinfoCode. It also holds goods, sku, classtree and warehouse identifiers, six
 * generic property strings, and price and weight values. The getters and setters move values in
 * and out unchanged, and the class holds no reference back to any AtSingleAuctionGinfo. It can be
 * matched to its Ginfo only by comparing auctionGinfoCode strings, and no code here sets or checks
 * that match.
 */
package com.talvibex.laser.service.ats.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class AtSingleAuctionGoods implements Serializable {
	/**
	 * Fixed at 1L. Because AtSingleAuctionGinfo serializes lists of this type, changing the value
	 * breaks reading of previously stored Ginfo objects as well.
	 */
	private static final long serialVersionUID = 1L;
	private String auctionCode;
	/**
	 * A plain string copy of the owning record's code. Changing the Ginfo's auctionGinfoCode does
	 * not update this field.
	 */
	private String auctionGinfoCode;
	private String auctionGoodsCode;
	private Integer auctionGoodsId;
	/**
	 * classtree, classtreeCode and classtreeName are three independent strings, and no method
	 * derives one from another.
	 */
	private String classtree;
	private String classtreeCode;
	private String classtreeName;
	private String dataPic;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsCode;
	private String goodsEocode;
	private String goodsName;
	private String goodsNo;
	/**
	 * goodsProperty4 and goodsProperty5 are separate fields from property4 and property5. Setting
	 * one pair leaves the other untouched, so a caller must set the pair its readers use.
	 */
	private String goodsProperty4;
	private String goodsProperty5;
	private String goodsRemark;
	/**
	 * goodsSupplyweight shares its name and type with the field in AtSingleAuctionGinfo, but
	 * nothing sums these per-goods values into the Ginfo total or checks them against it.
	 */
	private BigDecimal goodsSupplyweight;
	private String memo;
	private String partsnameWeightunit;
	private BigDecimal pricesetNprice;
	/**
	 * property1 through property6 are untyped strings with no defaults. Each reads back null until
	 * set, and no method interprets their contents.
	 */
	private String property1;
	private String property2;
	private String property3;
	private String property4;
	private String property5;
	private String property6;
	private String skuCode;
	private String skuNo;
	private String tenantCode;
	private String warehouseCode;
	private String warehouseName;

	public String getAuctionCode() {
		return auctionCode;
	}

	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}

	public String getAuctionGinfoCode() {
		return auctionGinfoCode;
	}

	public void setAuctionGinfoCode(String auctionGinfoCode) {
		this.auctionGinfoCode = auctionGinfoCode;
	}

	public String getAuctionGoodsCode() {
		return auctionGoodsCode;
	}

	public void setAuctionGoodsCode(String auctionGoodsCode) {
		this.auctionGoodsCode = auctionGoodsCode;
	}

	public Integer getAuctionGoodsId() {
		return auctionGoodsId;
	}

	/**
	 * Integer id, so null until assigned; auto-unboxing the getter's result into an int while it
	 * is null throws NullPointerException.
	 */
	public void setAuctionGoodsId(Integer auctionGoodsId) {
		this.auctionGoodsId = auctionGoodsId;
	}

	public String getClasstree() {
		return classtree;
	}

	public void setClasstree(String classtree) {
		this.classtree = classtree;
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

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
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

	/**
	 * Stores the caller's Date object by reference; mutating it afterwards changes gmtCreate here
	 * too, and the getter exposes the same object.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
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

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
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

	public String getGoodsRemark() {
		return goodsRemark;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}

	public BigDecimal getGoodsSupplyweight() {
		return goodsSupplyweight;
	}

	public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
		this.goodsSupplyweight = goodsSupplyweight;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	/**
	 * An independent price per goods entry. AtSingleAuctionGinfo.pricesetNprice is not computed
	 * from it, and the two may hold different values.
	 */
	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public String getProperty1() {
		return property1;
	}

	public void setProperty1(String property1) {
		this.property1 = property1;
	}

	public String getProperty2() {
		return property2;
	}

	public void setProperty2(String property2) {
		this.property2 = property2;
	}

	public String getProperty3() {
		return property3;
	}

	public void setProperty3(String property3) {
		this.property3 = property3;
	}

	public String getProperty4() {
		return property4;
	}

	public void setProperty4(String property4) {
		this.property4 = property4;
	}

	public String getProperty5() {
		return property5;
	}

	public void setProperty5(String property5) {
		this.property5 = property5;
	}

	public String getProperty6() {
		return property6;
	}

	public void setProperty6(String property6) {
		this.property6 = property6;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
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
}
