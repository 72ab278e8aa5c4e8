/*
 * Holds one RsResourceGoods record's values as plain mutable state, including a typed list of
 * RsSkuDomain children and a list of RsGoodsFileDomain. Each private field has a getter that
 * returns it as stored and a setter that assigns it, with no validation or copying. Fields such as
 * goodsCode, classtreeCode, memberCode and tenantCode also appear on RsSkuDomain, but nothing here
 * pushes them into the child SKUs, so parent and children each hold their own values.
 */
package com.talvibex.laser.service.pos.domain;

import java.util.List;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.io.Serializable;
import java.util.Date;

/** The RsResourceGoods fields as a service call passes them. */
public class RsResourceGoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Unlike the List<Object> fields of the contract and refund domains, this list is typed, so
	 * the compiler checks that elements are RsSkuDomain. The setter stores the caller's list, so
	 * later additions through either reference are shared, and a null list stays null.
	 */
	private List<RsSkuDomain> rsSkuDomainList;
	private String goodsShowname;
	private String goodsProperty1;
	private String brandCode;
	private String goodsSpec;
	private String partsnameName;
	/**
	 * Stored by reference like rsSkuDomainList, and null until set.
	 */
	private List<RsGoodsFileDomain> rsGoodsFileDomainList;
	private String dataPic;

	private String goodsPro;
	private String memberCode;
	private String memberName;
	private String memberCcode;
	private String memberCname;
	private String classtreeCode;
	private String classtreeName;
	/**
	 * goodsProperty, goodsProperty1, goodsProperty2 and goodsProperty3 are four separate Strings,
	 * and no relation between them is enforced.
	 */
	private String goodsProperty2;
	private String goodsCode;
	private String goodsNo;
	private String spuCode;
	private String goodsProperty3;
	/**
	 * goodsEocode also appears as the single field of RsResourceGoodsReDomain and on RsSkuDomain;
	 * each object has its own field, and setting one does not update the others.
	 */
	private String goodsEocode;
	private String goodsProperty;
	/**
	 * An Integer, so null means unset, and unboxing a null dataState throws NullPointerException.
	 */
	private Integer dataState;
	private String memo;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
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

	public String getGoodsProperty2() {
		return goodsProperty2;
	}

	public void setGoodsProperty2(String goodsProperty2) {
		this.goodsProperty2 = goodsProperty2;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	public String getGoodsProperty3() {
		return goodsProperty3;
	}

	public void setGoodsProperty3(String goodsProperty3) {
		this.goodsProperty3 = goodsProperty3;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

	public String getGoodsProperty() {
		return goodsProperty;
	}

	public void setGoodsProperty(String goodsProperty) {
		this.goodsProperty = goodsProperty;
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

	/**
	 * goodsMinnum is declared after the other accessors but behaves like any other field: null
	 * until set and stored as given.
	 */
	private BigDecimal goodsMinnum;

	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	/**
	 * goodsOneweight is held on its own; nothing multiplies it by a count such as goodsMinnum to
	 * produce a total.
	 */
	private BigDecimal goodsOneweight;

	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}

	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}
	public List<RsSkuDomain> getRsSkuDomainList() {
		return rsSkuDomainList;
	}

	public void setRsSkuDomainList(List<RsSkuDomain> rsSkuDomainList) {
		this.rsSkuDomainList = rsSkuDomainList;
	}

	public String getGoodsShowname() {
		return goodsShowname;
	}

	public void setGoodsShowname(String goodsShowname) {
		this.goodsShowname = goodsShowname;
	}

	public String getGoodsProperty1() {
		return goodsProperty1;
	}

	public void setGoodsProperty1(String goodsProperty1) {
		this.goodsProperty1 = goodsProperty1;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getGoodsSpec() {
		return goodsSpec;
	}

	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
	}

	public String getPartsnameName() {
		return partsnameName;
	}

	public void setPartsnameName(String partsnameName) {
		this.partsnameName = partsnameName;
	}

	public List<RsGoodsFileDomain> getRsGoodsFileDomainList() {
		return rsGoodsFileDomainList;
	}

	public void setRsGoodsFileDomainList(List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		this.rsGoodsFileDomainList = rsGoodsFileDomainList;
	}

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

}
