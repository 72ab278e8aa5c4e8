/*
 * Holds one cardvir record as a mutable, serializable bean of private fields with one get/set pair
 * each, and no behaviour beyond storing and returning values. Besides codes, names and states it
 * carries a group of prices as BigDecimal, six separate URL strings and several dates. Nothing is
 * computed, converted or checked: prices are not derived from each other, dates are not ordered
 * and states are not limited to any range. Any field reads null until its setter runs.
 */
package com.talvibex.laser.service.cd.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Model of CdCardvir (the properties of CdCardvirDomain, with its times).
 */
public class CdCardvir implements Serializable {

	/**
	 * Kept at 1 so serialized instances stay readable after fields are added; changing a field's
	 * type, for example turning cardpMakeprice from String into BigDecimal, would make older
	 * streams fail to load.
	 */
	private static final long serialVersionUID = 1L;

	private Integer cardvirId;
	private String cardvirCode;
	private String cardvirName;
	private String cardpBatch;
	private String cardpOptype;
	private String cardpOpcode;
	private String memberCode;
	private String memberName;
	private String cardpChange;
	/**
	 * cardpCnum is a BigDecimal, so it keeps exact decimal digits with no floating-point rounding;
	 * its scale is whatever the caller supplied.
	 */
	private BigDecimal cardpCnum;
	private String spuCode;
	private String brandCode;
	private String brandName;
	private String classtreeCode;
	private String classtreeName;
	private String pntreeCode;
	private String pntreeName;
	/**
	 * Each price field is an independent BigDecimal; none is derived from another, so setting one
	 * never updates the rest. Compare them with compareTo, not equals: new
	 * BigDecimal("10.0").equals(new BigDecimal("10.00")) is false because equals also checks
	 * scale, while compareTo returns 0.
	 */
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetMakeprice;
	/**
	 * cardpMakeprice is held as a String, unlike the BigDecimal pricesetMakeprice above it; this
	 * class does no parsing or conversion between the two, so numeric use of this value needs its
	 * own parse.
	 */
	private String cardpMakeprice;
	private BigDecimal pricesetBaseprice;
	private String pricesetMakeshow;
	private BigDecimal pricesetAsprice;
	private String pricesetType;
	private BigDecimal pricesetRefrice;
	private BigDecimal pricesetPrefprice;
	private BigDecimal pricesetInsideprice;
	/**
	 * The six URLs are separate fields rather than a list, so a seventh would need a new field
	 * plus its getter and setter; null or empty slots are kept exactly as set.
	 */
	private String cardpUrl;
	private String cardpUrl1;
	private String cardpUrl2;
	private String cardpUrl3;
	private String cardpUrl4;
	private String cardpUrl5;
	private String cardpRemark;
	/**
	 * cardpStart and cardpEnd are stored independently, with no check that start comes before end
	 * or that either is present.
	 */
	private Date cardpStart;
	private Date cardpEnd;
	/**
	 * Neither timestamp is filled in by this class; both remain null until a caller sets them.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String userName;
	private String userCode;
	private String memo;
	/**
	 * cancelState, validState and dataState accept any Integer or null; no allowed values are
	 * defined here, so a change to their meaning must be made where they are written and read.
	 */
	private Integer cancelState;
	private Integer validState;
	private Integer dataState;
	private String appmanageIcode;
	private String tenantCode;
	private Date verifyDate;
	private String cardpOpdes;
	private String cardpOpdes1;
	/**
	 * cardpOpdate is a separate Date with no link to gmtModified; setting one leaves the other as
	 * it was.
	 */
	private Date cardpOpdate;
	/**
	 * cardOrigin is a boxed Integer with no fixed set of values here and reads null until set.
	 */
	private Integer cardOrigin;

	public Integer getCardvirId() {
		return cardvirId;
	}

	public void setCardvirId(Integer cardvirId) {
		this.cardvirId = cardvirId;
	}

	public String getCardvirCode() {
		return cardvirCode;
	}

	public void setCardvirCode(String cardvirCode) {
		this.cardvirCode = cardvirCode;
	}

	public String getCardvirName() {
		return cardvirName;
	}

	public void setCardvirName(String cardvirName) {
		this.cardvirName = cardvirName;
	}

	public String getCardpBatch() {
		return cardpBatch;
	}

	public void setCardpBatch(String cardpBatch) {
		this.cardpBatch = cardpBatch;
	}

	public String getCardpOptype() {
		return cardpOptype;
	}

	public void setCardpOptype(String cardpOptype) {
		this.cardpOptype = cardpOptype;
	}

	public String getCardpOpcode() {
		return cardpOpcode;
	}

	public void setCardpOpcode(String cardpOpcode) {
		this.cardpOpcode = cardpOpcode;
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

	public String getCardpChange() {
		return cardpChange;
	}

	public void setCardpChange(String cardpChange) {
		this.cardpChange = cardpChange;
	}

	public BigDecimal getCardpCnum() {
		return cardpCnum;
	}

	public void setCardpCnum(BigDecimal cardpCnum) {
		this.cardpCnum = cardpCnum;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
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

	public String getCardpMakeprice() {
		return cardpMakeprice;
	}

	public void setCardpMakeprice(String cardpMakeprice) {
		this.cardpMakeprice = cardpMakeprice;
	}

	public BigDecimal getPricesetBaseprice() {
		return pricesetBaseprice;
	}

	public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
	}

	public String getPricesetMakeshow() {
		return pricesetMakeshow;
	}

	public void setPricesetMakeshow(String pricesetMakeshow) {
		this.pricesetMakeshow = pricesetMakeshow;
	}

	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}

	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}

	public String getPricesetType() {
		return pricesetType;
	}

	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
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

	public String getCardpUrl() {
		return cardpUrl;
	}

	public void setCardpUrl(String cardpUrl) {
		this.cardpUrl = cardpUrl;
	}

	public String getCardpUrl1() {
		return cardpUrl1;
	}

	public void setCardpUrl1(String cardpUrl1) {
		this.cardpUrl1 = cardpUrl1;
	}

	public String getCardpUrl2() {
		return cardpUrl2;
	}

	public void setCardpUrl2(String cardpUrl2) {
		this.cardpUrl2 = cardpUrl2;
	}

	public String getCardpUrl3() {
		return cardpUrl3;
	}

	public void setCardpUrl3(String cardpUrl3) {
		this.cardpUrl3 = cardpUrl3;
	}

	public String getCardpUrl4() {
		return cardpUrl4;
	}

	public void setCardpUrl4(String cardpUrl4) {
		this.cardpUrl4 = cardpUrl4;
	}

	public String getCardpUrl5() {
		return cardpUrl5;
	}

	public void setCardpUrl5(String cardpUrl5) {
		this.cardpUrl5 = cardpUrl5;
	}

	public String getCardpRemark() {
		return cardpRemark;
	}

	public void setCardpRemark(String cardpRemark) {
		this.cardpRemark = cardpRemark;
	}

	/**
	 * Returns the stored Date reference, so a caller that mutates the result changes this bean's
	 * cardpStart too.
	 */
	public Date getCardpStart() {
		return cardpStart;
	}

	/**
	 * Stores the given reference without copying; later changes to that Date object show up
	 * through getCardpStart.
	 */
	public void setCardpStart(Date cardpStart) {
		this.cardpStart = cardpStart;
	}

	public Date getCardpEnd() {
		return cardpEnd;
	}

	public void setCardpEnd(Date cardpEnd) {
		this.cardpEnd = cardpEnd;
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

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getCancelState() {
		return cancelState;
	}

	public void setCancelState(Integer cancelState) {
		this.cancelState = cancelState;
	}

	public Integer getValidState() {
		return validState;
	}

	public void setValidState(Integer validState) {
		this.validState = validState;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Date getVerifyDate() {
		return verifyDate;
	}

	public void setVerifyDate(Date verifyDate) {
		this.verifyDate = verifyDate;
	}

	public String getCardpOpdes() {
		return cardpOpdes;
	}

	public void setCardpOpdes(String cardpOpdes) {
		this.cardpOpdes = cardpOpdes;
	}

	public String getCardpOpdes1() {
		return cardpOpdes1;
	}

	public void setCardpOpdes1(String cardpOpdes1) {
		this.cardpOpdes1 = cardpOpdes1;
	}

	public Date getCardpOpdate() {
		return cardpOpdate;
	}

	public void setCardpOpdate(Date cardpOpdate) {
		this.cardpOpdate = cardpOpdate;
	}

	public Integer getCardOrigin() {
		return cardOrigin;
	}

	/**
	 * Accepts null like every setter here. The class has no equals or hashCode of its own, so
	 * beans compare by identity, and two beans with the same cardvirCode are still distinct in a
	 * HashSet.
	 */
	public void setCardOrigin(Integer cardOrigin) {
		this.cardOrigin = cardOrigin;
	}
}
