/*
 * Carries one InvInvlistGoods line as private fields, each exposed through a getter that returns
 * it and a setter that overwrites it, with nothing computed from the other fields. Money and count
 * values are BigDecimal, codes and properties are Strings, and the type, state and id are boxed
 * Integers, so every field is null on a new instance. The last six fields are declared after the
 * first block of accessors; since none has an initializer, their position has no effect on
 * behavior.
 */
package com.talvibex.laser.service.invoice.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the invoice service; the properties its callers get and set.
 */
public class InvInvlistGoods {
	/**
	 * Boxed Integer; no range of valid values is enforced, so any int or null is accepted.
	 */
	private Integer contractGoodsGtype;
	/**
	 * The BigDecimal money fields are not cross-checked: contractGoodsMoney is stored apart from
	 * contractGoodsPrice and goodsNum, so setting price 2.50 and num 4 does not make the money
	 * 10.00.
	 */
	private BigDecimal contractGoodsInmoney;
	private BigDecimal contractGoodsMoney;
	private BigDecimal contractGoodsPrice;
	/**
	 * Compare these BigDecimal values with compareTo, not equals, because equals also compares
	 * scale: 1.0 and 1.00 are unequal by equals but compareTo returns 0.
	 */
	private BigDecimal contractGoodsRefnum;
	private BigDecimal contractGoodsRemoney;
	private Integer dataState;
	/**
	 * Dates are stored by reference; changing the passed Date later changes this line's timestamp
	 * too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsCode;
	/**
	 * As a BigDecimal, goodsNum can hold fractional values such as 0.5; null means it was never
	 * set.
	 */
	private BigDecimal goodsNum;
	private String goodsOldcode;
	private String goodsPro;
	private String goodsProperty1;
	private String goodsProperty2;
	private String goodsSpec5;
	private String invlistBatchcode;
	private String invlistCode;
	private String invlistGoodsCode;
	/**
	 * Boxed id, null on a fresh bean; unboxing it before it is set throws NullPointerException.
	 */
	private Integer invlistGoodsId;
	private String invlistOpcode;
	private String memo;
	private String skuCode;
	/**
	 * tenantCode is stored as given, with no check that it agrees with any other record's tenant.
	 */
	private String tenantCode;

	public Integer getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(Integer contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	public BigDecimal getContractGoodsInmoney() {
		return contractGoodsInmoney;
	}

	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public BigDecimal getContractGoodsRefnum() {
		return contractGoodsRefnum;
	}

	public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
		this.contractGoodsRefnum = contractGoodsRefnum;
	}

	public BigDecimal getContractGoodsRemoney() {
		return contractGoodsRemoney;
	}

	public void setContractGoodsRemoney(BigDecimal contractGoodsRemoney) {
		this.contractGoodsRemoney = contractGoodsRemoney;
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

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getGoodsOldcode() {
		return goodsOldcode;
	}

	public void setGoodsOldcode(String goodsOldcode) {
		this.goodsOldcode = goodsOldcode;
	}

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	public String getGoodsProperty1() {
		return goodsProperty1;
	}

	public void setGoodsProperty1(String goodsProperty1) {
		this.goodsProperty1 = goodsProperty1;
	}

	public String getGoodsProperty2() {
		return goodsProperty2;
	}

	public void setGoodsProperty2(String goodsProperty2) {
		this.goodsProperty2 = goodsProperty2;
	}

	public String getGoodsSpec5() {
		return goodsSpec5;
	}

	public void setGoodsSpec5(String goodsSpec5) {
		this.goodsSpec5 = goodsSpec5;
	}

	public String getInvlistBatchcode() {
		return invlistBatchcode;
	}

	public void setInvlistBatchcode(String invlistBatchcode) {
		this.invlistBatchcode = invlistBatchcode;
	}

	public String getInvlistCode() {
		return invlistCode;
	}

	public void setInvlistCode(String invlistCode) {
		this.invlistCode = invlistCode;
	}

	public String getInvlistGoodsCode() {
		return invlistGoodsCode;
	}

	public void setInvlistGoodsCode(String invlistGoodsCode) {
		this.invlistGoodsCode = invlistGoodsCode;
	}

	public Integer getInvlistGoodsId() {
		return invlistGoodsId;
	}

	public void setInvlistGoodsId(Integer invlistGoodsId) {
		this.invlistGoodsId = invlistGoodsId;
	}

	public String getInvlistOpcode() {
		return invlistOpcode;
	}

	public void setInvlistOpcode(String invlistOpcode) {
		this.invlistOpcode = invlistOpcode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/** the buying member's code (177_erp's Aisino invoice reads it off the goods lines it is given, to find the buyer's title) */
	private String memberBcode;

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	/**
	 * Plain String kept alongside memberBcode; the two are set separately and never compared here.
	 */
	private String memberCcode;

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	private String goodsName;

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	private String goodsSpec;

	public String getGoodsSpec() {
		return goodsSpec;
	}

	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
	}

	/**
	 * goodsCamount is another BigDecimal with no link to goodsNum or the money fields, so each
	 * must be set on its own.
	 */
	private BigDecimal goodsCamount;

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	/**
	 * Like goodsProperty1 and goodsProperty2, this is a free String with no format enforced.
	 */
	private String goodsProperty5;

	public String getGoodsProperty5() {
		return goodsProperty5;
	}

	public void setGoodsProperty5(String goodsProperty5) {
		this.goodsProperty5 = goodsProperty5;
	}
}
