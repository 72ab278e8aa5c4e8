/*
 * Plain data holder for one rs_store_rule row, the widest of these classes. It holds SKU and goods
 * identity, three BigDecimal price fields, a quantity, classtree codes, two SKU dates, user and
 * audit text, and province, city and area codes and names. Every getter returns the stored value
 * and every setter overwrites it with no check, so a new instance has all properties null, and
 * values such as prices may be stored as negative, zero or null. No field is computed from
 * another.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_store_rule; properties are its columns.
 */
public class RsStoreRule {

	/**
	 * ruleId is an Integer, so it reads as null until set, and unboxing it before then throws
	 * NullPointerException.
	 */
	private Integer ruleId;

	private String ruleCode;

	private String skuCode;

	private String skuName;

	private String goodsCode;

	private String goodsName;

	/**
	 * dataOpbillstate, skuSort and dataState are Integer fields and each may be null, so a
	 * comparator over skuSort meets null for rows where it was never set.
	 */
	private Integer dataOpbillstate;

	/**
	 * The three prices are separate BigDecimal values; none is derived from or checked against
	 * another, so a pricesetPrefprice above pricesetNprice is stored as given.
	 */
	private BigDecimal pricesetNprice;

	private BigDecimal pricesetPrefprice;

	/**
	 * Compare prices with compareTo rather than equals, since BigDecimal equals also compares
	 * scale: 9.9 and 9.90 are not equal under equals.
	 */
	private BigDecimal pricesetInsideprice;

	private String ruleRemark;

	private String tenantCode;

	/**
	 * goodsNum here is a BigDecimal like the goodsNum of RsStoreGoods and RsStoreSku, so
	 * fractional quantities such as 1.5 can be held.
	 */
	private BigDecimal goodsNum;

	private String classtreeCode;

	private String classtreeShopcode;

	/**
	 * skuOdate and skuHdate are independent Date fields; nothing orders them, so skuHdate may be
	 * earlier than skuOdate.
	 */
	private Date skuOdate;

	private Date skuHdate;

	private String skuBarcode;

	private String skuNo;

	private String goodsNo;

	private Integer skuSort;

	private String goodsPro;

	private String goodsType;

	/**
	 * dataPic is a plain string field; the class does not read or check its content.
	 */
	private String dataPic;

	private String userCode;

	private String userName;

	/**
	 * auditReasons is stored as given; this class sets no length limit on it.
	 */
	private String auditReasons;

	/**
	 * Province, city and area each have a code and a name kept as two unrelated strings, so
	 * changing a code here leaves the matching name as it was.
	 */
	private String provincName;

	private String provinceCode;

	private String cityName;

	private String cityCode;

	private String areaCode;

	private String areaName;

	private Integer dataState;

	private Date gmtCreate;

	private Date gmtModified;

	public Integer getRuleId() {
		return ruleId;
	}

	public void setRuleId(Integer ruleId) {
		this.ruleId = ruleId;
	}

	public String getRuleCode() {
		return ruleCode;
	}

	public void setRuleCode(String ruleCode) {
		this.ruleCode = ruleCode;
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

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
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

	public String getRuleRemark() {
		return ruleRemark;
	}

	public void setRuleRemark(String ruleRemark) {
		this.ruleRemark = ruleRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeShopcode() {
		return classtreeShopcode;
	}

	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}

	public Date getSkuOdate() {
		return skuOdate;
	}

	/**
	 * The setter keeps the caller's Date itself, so later edits to that object change skuOdate;
	 * skuHdate, gmtCreate and gmtModified behave the same way.
	 */
	public void setSkuOdate(Date skuOdate) {
		this.skuOdate = skuOdate;
	}

	public Date getSkuHdate() {
		return skuHdate;
	}

	public void setSkuHdate(Date skuHdate) {
		this.skuHdate = skuHdate;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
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

	public Integer getSkuSort() {
		return skuSort;
	}

	public void setSkuSort(Integer skuSort) {
		this.skuSort = skuSort;
	}

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAuditReasons() {
		return auditReasons;
	}

	public void setAuditReasons(String auditReasons) {
		this.auditReasons = auditReasons;
	}

	public String getProvincName() {
		return provincName;
	}

	public void setProvincName(String provincName) {
		this.provincName = provincName;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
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
}
