/*
 * Holds one goods line of a contract order: its own code, the corderCode and contractBillcode of
 * its order, goods and SKU codes and names, a quantity and three amounts, member code-name pairs,
 * the tenant, a state and timestamps. Each getter returns its field and each setter overwrites it,
 * with no checks and no derived values.
 */
package com.talvibex.laser.service.contractorder.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Model of the contract order service (table co_corder_goods); the properties its callers get and set.
 */
public class CoCorderGoods {
	private Integer corderGoodsId;
	private String corderGoodsCode;
	/**
	 * Same name and type as CoCorder.corderCode; the class holds no reference to a CoCorder
	 * object, so this value is the line's only tie to its order.
	 */
	private String corderCode;
	private String contractBillcode;
	/**
	 * Code of the contract goods entry, kept alongside goodsCode and skuCode; none of the three is
	 * derived from another.
	 */
	private String contractGoodsCode;
	private String goodsCode;
	private String goodsName;
	private String skuCode;
	private String skuName;
	/**
	 * Quantity as BigDecimal, so fractional amounts such as 1.5 can be stored, unlike an integer
	 * count.
	 */
	private BigDecimal goodsNum;
	private BigDecimal pricesetBaseprice;
	private BigDecimal contractGoodsPrice;
	/**
	 * Nothing here multiplies goodsNum by contractGoodsPrice, so a line with 2 units at 10.50
	 * holds 21.00 only if a caller sets it. BigDecimal keeps scale, so 21.0 and 21.00 are not
	 * equal under equals.
	 */
	private BigDecimal contractGoodsMoney;
	private String memberCode;
	private String memberName;
	/**
	 * Only the plain and C member pairs appear here, while CoCorder and CoCorderSettl also carry a
	 * B pair.
	 */
	private String memberCcode;
	private String memberCname;
	private String tenantCode;
	private String memo;
	private Integer dataState;
	/**
	 * Timestamps are stored by reference, so a Date mutated after it is set changes this line too.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getCorderGoodsId() {
		return corderGoodsId;
	}

	public void setCorderGoodsId(Integer corderGoodsId) {
		this.corderGoodsId = corderGoodsId;
	}

	public String getCorderGoodsCode() {
		return corderGoodsCode;
	}

	public void setCorderGoodsCode(String corderGoodsCode) {
		this.corderGoodsCode = corderGoodsCode;
	}

	public String getCorderCode() {
		return corderCode;
	}

	public void setCorderCode(String corderCode) {
		this.corderCode = corderCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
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

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getPricesetBaseprice() {
		return pricesetBaseprice;
	}

	public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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
