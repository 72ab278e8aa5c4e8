/*
 * Holds one goods record as plain mutable properties. Every field starts null, each setter stores
 * the given value or reference as it is, and each getter hands back that same value, so the class
 * does no checking, defaulting or copying. The goods-level fields sit beside three child lists.
 * One of them carries RsSkuDomain records that hold their own RsGoodsFileDomain lists, forming a
 * goods, sku and file tree.
 */
package com.talvibex.laser.service.adapter.haoji.domain;

/**
 * A goods pulled from the product center, as the goods save takes it.
 */
public class RsResourceGoodsDomain {

	/**
	 * All the String fields down to dataPic may be null or empty, since no setter trims or
	 * validates them.
	 */
	private String tenantCode;
	private String goodsCode;
	private String goodsShowno;
	private String goodsNo;
	private String goodsName;
	private String goodsSpec;
	private String goodsRemark;
	private String goodsOrigin;
	private String goodsPro;
	private String goodsType;
	/**
	 * A java.util.Date is mutable and is stored by reference, so changing the caller's Date after
	 * setGoodsHdate also changes this goods.
	 */
	private java.util.Date goodsHdate;
	private String brandCode;
	private String brandName;
	private String classtreeCode;
	private String classtreeName;
	private String pntreeCode;
	private String pntreeName;
	private String freightTemCode;
	private String memberCode;
	private String memberCcode;
	private String memberName;
	private String memberCname;
	private String partsnameNumunit;
	private String partsnameWeightunit;
	private String dataPic;
	/**
	 * BigDecimal.equals also compares scale, so 1.5 and 1.50 differ under it. Compare these three
	 * amounts with compareTo, which treats them as equal.
	 */
	private java.math.BigDecimal goodsOneweight;
	private java.math.BigDecimal goodsWeight;
	private java.math.BigDecimal pricesetNprice;
	/**
	 * These boxed Integers stay null until set, and unboxing an unset one into an int throws
	 * NullPointerException.
	 */
	private Integer dataOpbillstate;
	private Integer dataState;
	/**
	 * This RsSkuDomain is the class in this package, not the warehouse domain type of the same
	 * name that GoodsBean pairs.
	 */
	private java.util.List<RsSkuDomain> rsSkuDomainList;
	/**
	 * Each list stays null, not empty, until it is set, so code that iterates over it must check
	 * for null first.
	 */
	private java.util.List<RsGoodsFileDomain> rsGoodsFileDomainList;
	private java.util.List<RsSpecValueDomain> rsSpecValueDomainList;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	/**
	 * goodsCode, goodsShowno and goodsNo are separate fields, and setting one never fills the
	 * others.
	 */
	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsShowno() {
		return goodsShowno;
	}

	public void setGoodsShowno(String goodsShowno) {
		this.goodsShowno = goodsShowno;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsSpec() {
		return goodsSpec;
	}

	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
	}

	public String getGoodsRemark() {
		return goodsRemark;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}

	public String getGoodsOrigin() {
		return goodsOrigin;
	}

	public void setGoodsOrigin(String goodsOrigin) {
		this.goodsOrigin = goodsOrigin;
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

	/**
	 * Returns the stored Date itself, so a caller that modifies it changes this record.
	 */
	public java.util.Date getGoodsHdate() {
		return goodsHdate;
	}

	public void setGoodsHdate(java.util.Date goodsHdate) {
		this.goodsHdate = goodsHdate;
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

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}

	public String getFreightTemCode() {
		return freightTemCode;
	}

	public void setFreightTemCode(String freightTemCode) {
		this.freightTemCode = freightTemCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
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

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

	public java.math.BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}

	/**
	 * Null is accepted and stored, and no scale or sign check is made.
	 */
	public void setGoodsOneweight(java.math.BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}

	public java.math.BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(java.math.BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	/**
	 * Returns the stored BigDecimal unchanged; because BigDecimal is immutable, it can be shared
	 * without copying.
	 */
	public java.math.BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(java.math.BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Any Integer is accepted, including negative numbers and null, because the class defines no
	 * allowed range.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the same list object that was set earlier, so adding or removing skus through it
	 * alters this goods.
	 */
	public java.util.List<RsSkuDomain> getRsSkuDomainList() {
		return rsSkuDomainList;
	}

	/**
	 * Keeps the caller's list rather than a copy, so later changes to that list show up here too.
	 */
	public void setRsSkuDomainList(java.util.List<RsSkuDomain> rsSkuDomainList) {
		this.rsSkuDomainList = rsSkuDomainList;
	}

	public java.util.List<RsGoodsFileDomain> getRsGoodsFileDomainList() {
		return rsGoodsFileDomainList;
	}

	/**
	 * Shares the list in the same way as the sku list: the stored list is the caller's own
	 * instance.
	 */
	public void setRsGoodsFileDomainList(java.util.List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		this.rsGoodsFileDomainList = rsGoodsFileDomainList;
	}

	public java.util.List<RsSpecValueDomain> getRsSpecValueDomainList() {
		return rsSpecValueDomainList;
	}

	public void setRsSpecValueDomainList(java.util.List<RsSpecValueDomain> rsSpecValueDomainList) {
		this.rsSpecValueDomainList = rsSpecValueDomainList;
	}

}
