/*
 * Plain mutable record with a getter and setter per field and no logic. Every property is null
 * until set, and the setters store what they are given without checks. The only link to
 * SpScontract is the shared field names scontractCode and memberCode, held as plain strings. The
 * class keeps no reference to an SpScontract object.
 */
package com.talvibex.laser.service.salesplan.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of the sales plan service; the properties its callers get and set.
 */
public class SpScontractGoods {
	private String scontractGoodsCode;
	/**
	 * Boxed Integer, so null and 0 are distinct. Unboxing an unset value throws
	 * NullPointerException.
	 */
	private Integer dataState;
	/**
	 * The Date getters hand back the stored object, so changing a returned Date alters this record
	 * too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private Integer scontractGoodsId;
	/**
	 * The BigDecimal fields goodsSupplynum, goodsNum, scontractGoodsOrernum and pricesetNprice
	 * keep any scale they are given. BigDecimal.equals treats 2.0 and 2.00 as unequal, so compare
	 * them with compareTo. Nothing here derives one of these values from another.
	 */
	private BigDecimal goodsSupplynum;
	private String scontractCode;
	private String goodsCode;
	private BigDecimal goodsNum;
	private BigDecimal scontractGoodsOrernum;
	/**
	 * Boxed Integer with no range check, so null, zero and negative values are all stored as
	 * given.
	 */
	private Integer contractGoodsAppraise;
	private String ginfoCode;
	private String goodsName;
	private String goodsNo;
	private String goodsSpec;
	/**
	 * goodsSpec and goodsSpec5 are separate strings, and setting one leaves the other untouched.
	 */
	private String goodsSpec5;
	/**
	 * memberBcode, memberCcode and memberCode are independent strings. Nothing keeps them
	 * consistent with one another or with memberCname.
	 */
	private String memberBcode;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String mschannelCode;
	private String mschannelName;
	/**
	 * Shares its name and BigDecimal type with RsResourceGoodsDomain.pricesetNprice, so a copy by
	 * property name carries the value across unchanged.
	 */
	private BigDecimal pricesetNprice;
	/**
	 * Free text, with no length limit enforced here.
	 */
	private String scontractGoodsRemark;

	public String getScontractGoodsCode() {
		return scontractGoodsCode;
	}

	public void setScontractGoodsCode(String scontractGoodsCode) {
		this.scontractGoodsCode = scontractGoodsCode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getScontractGoodsId() {
		return scontractGoodsId;
	}

	public void setScontractGoodsId(Integer scontractGoodsId) {
		this.scontractGoodsId = scontractGoodsId;
	}

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}

	public String getScontractCode() {
		return scontractCode;
	}

	public void setScontractCode(String scontractCode) {
		this.scontractCode = scontractCode;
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

	public BigDecimal getScontractGoodsOrernum() {
		return scontractGoodsOrernum;
	}

	public void setScontractGoodsOrernum(BigDecimal scontractGoodsOrernum) {
		this.scontractGoodsOrernum = scontractGoodsOrernum;
	}

	public Integer getContractGoodsAppraise() {
		return contractGoodsAppraise;
	}

	public void setContractGoodsAppraise(Integer contractGoodsAppraise) {
		this.contractGoodsAppraise = contractGoodsAppraise;
	}

	public String getGinfoCode() {
		return ginfoCode;
	}

	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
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

	public String getGoodsSpec() {
		return goodsSpec;
	}

	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
	}

	public String getGoodsSpec5() {
		return goodsSpec5;
	}

	public void setGoodsSpec5(String goodsSpec5) {
		this.goodsSpec5 = goodsSpec5;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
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

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public String getScontractGoodsRemark() {
		return scontractGoodsRemark;
	}

	public void setScontractGoodsRemark(String scontractGoodsRemark) {
		this.scontractGoodsRemark = scontractGoodsRemark;
	}
}
