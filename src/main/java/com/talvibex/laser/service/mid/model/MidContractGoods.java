/*
 * Holds one MidContractGoods record as a mutable JavaBean. Each private field has a public getter
 * that returns it unchanged and a public setter that stores its argument unchanged. There are no
 * defaults, no validation and no derived values, so every field is null until a caller sets it.
 * Equality and hashing are inherited from Object, so two instances with identical field values
 * still compare unequal.
 */
package com.talvibex.laser.service.mid.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * MidContractGoods: the properties its callers get and set.
 */
public class MidContractGoods implements Serializable {

	/**
	 * Fixed at 1 for Java serialization. Adding a field keeps previously serialized instances
	 * readable. Removing a field or changing a field's type makes older serialized data fail to
	 * deserialize or lose values.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer rather than int, so it stays null until set. Passing it where an int is
	 * expected then throws NullPointerException.
	 */
	private Integer contractGoodsId;
	private String contractGoodsCode;
	private String contractBillcode;
	private String skuCode;
	private String skuName;
	private String goodsName;
	/**
	 * The commission, rate and price values are BigDecimal. BigDecimal.equals treats 1.0 and 1.00
	 * as different because their scales differ, while compareTo returns 0 for that pair, so
	 * compare these fields with compareTo.
	 */
	private BigDecimal commission;
	private BigDecimal commissionRate;
	private BigDecimal pricesetNprice;
	private BigDecimal contractGoodsPrice;
	private BigDecimal goodsCamount;
	private String contractGoodsGtype;
	private String contractGoodsRemark;
	private String tenantCode;
	private String brandCode;
	private String brandName;
	private String classtreeCode;
	private String classtreeName;
	private String classtreeShopcode;
	private String classtreeShopname;
	private BigDecimal upointsListNum;
	/**
	 * Also a boxed Integer, null by default. No range is enforced, so any integer, negative ones
	 * included, is stored as given.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getContractGoodsId() {
		return contractGoodsId;
	}

	public void setContractGoodsId(Integer contractGoodsId) {
		this.contractGoodsId = contractGoodsId;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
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

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public BigDecimal getCommission() {
		return commission;
	}

	public void setCommission(BigDecimal commission) {
		this.commission = commission;
	}

	public BigDecimal getCommissionRate() {
		return commissionRate;
	}

	public void setCommissionRate(BigDecimal commissionRate) {
		this.commissionRate = commissionRate;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	/**
	 * Accepts null, zero and negative values alike; nothing here checks the amount against any
	 * other field.
	 */
	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	public String getContractGoodsRemark() {
		return contractGoodsRemark;
	}

	public void setContractGoodsRemark(String contractGoodsRemark) {
		this.contractGoodsRemark = contractGoodsRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getClasstreeShopcode() {
		return classtreeShopcode;
	}

	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}

	public String getClasstreeShopname() {
		return classtreeShopname;
	}

	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}

	public BigDecimal getUpointsListNum() {
		return upointsListNum;
	}

	public void setUpointsListNum(BigDecimal upointsListNum) {
		this.upointsListNum = upointsListNum;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date object itself, not a copy. A caller that calls setTime on the result
	 * changes this instance's gmtCreate as well.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the caller's Date reference. Later changes the caller makes to that same Date object
	 * show up through getGmtCreate.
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

	public String getMemo() {
		return memo;
	}

	/**
	 * Stores any string, including null or an empty one, without trimming or length checks.
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}
}
