/*
 * Carries one gift record between callers as a serializable bean: validity dates, member and price
 * fields, codes, and three nested lists of file, rel and spec beans. It holds values only. It does
 * not check that giftStart precedes giftEnd, that a price is positive, or that any list is
 * non-null. The nested lists are kept as the very references the caller set, so callers share them
 * with this bean.
 */
package com.talvibex.laser.service.gt.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Bean passed through the router; its properties are those its callers get and set.
 */
public class GtGiftDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1, so Java serialization still accepts older forms after a field change; fields it
	 * lacks are left null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Stored by reference like every Date here; nothing compares it with giftEnd.
	 */
	private Date giftStart;
	/**
	 * May be null or earlier than giftStart, since the setter accepts any Date.
	 */
	private Date giftEnd;
	/**
	 * Free String; no format check takes place here.
	 */
	private String giftUrl;
	private String memberCode;
	private String memberName;
	private String memberCcode;
	private String memberCname;
	/**
	 * BigDecimal, where equals compares scale as well: 10.0 and 10.00 are unequal by equals, so
	 * compare prices with compareTo.
	 */
	private BigDecimal pricesetNprice;
	private String classtreeCode;
	private String giftStype;
	/**
	 * Held as a String, so any arithmetic with it needs parsing first.
	 */
	private String giftSnum;
	private String giftCode;
	private String tenantCode;
	private String giftOver;
	private String giftChange;
	/**
	 * BigDecimal and nullable; sums need BigDecimal.add, not operators.
	 */
	private BigDecimal giftOnum;
	/**
	 * Nullable Integer; unboxing it while unset throws NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String giftNo;
	private String appmanageIcode;
	/**
	 * Null until set; the getter returns this same list, so a caller's later edits to it change
	 * this bean.
	 */
	private List<GtGiftFileDomain> gtGiftFileDomainList;
	/**
	 * Nullable id; compare with equals, since == on Integer objects is only dependable inside -128
	 * to 127.
	 */
	private Integer giftId;
	/**
	 * Like the file list, kept by reference and null until set.
	 */
	private List<GtGiftRelDomain> gtGiftRelDomainList;
	/**
	 * Kept by reference as well; callers iterating it must handle null.
	 */
	private List<GtGiftSpecDomain> gtGiftSpecDomainList;
	private String memo;

	public Date getGiftStart() {
		return giftStart;
	}

	public void setGiftStart(Date giftStart) {
		this.giftStart = giftStart;
	}

	public Date getGiftEnd() {
		return giftEnd;
	}

	public void setGiftEnd(Date giftEnd) {
		this.giftEnd = giftEnd;
	}

	public String getGiftUrl() {
		return giftUrl;
	}

	public void setGiftUrl(String giftUrl) {
		this.giftUrl = giftUrl;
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

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getGiftStype() {
		return giftStype;
	}

	public void setGiftStype(String giftStype) {
		this.giftStype = giftStype;
	}

	public String getGiftSnum() {
		return giftSnum;
	}

	public void setGiftSnum(String giftSnum) {
		this.giftSnum = giftSnum;
	}

	public String getGiftCode() {
		return giftCode;
	}

	public void setGiftCode(String giftCode) {
		this.giftCode = giftCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGiftOver() {
		return giftOver;
	}

	public void setGiftOver(String giftOver) {
		this.giftOver = giftOver;
	}

	public String getGiftChange() {
		return giftChange;
	}

	public void setGiftChange(String giftChange) {
		this.giftChange = giftChange;
	}

	public BigDecimal getGiftOnum() {
		return giftOnum;
	}

	public void setGiftOnum(BigDecimal giftOnum) {
		this.giftOnum = giftOnum;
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

	public String getGiftNo() {
		return giftNo;
	}

	public void setGiftNo(String giftNo) {
		this.giftNo = giftNo;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * Returns the stored list itself, neither copied nor replaced by an empty list when null.
	 */
	public List<GtGiftFileDomain> getGtGiftFileDomainList() {
		return gtGiftFileDomainList;
	}

	public void setGtGiftFileDomainList(List<GtGiftFileDomain> gtGiftFileDomainList) {
		this.gtGiftFileDomainList = gtGiftFileDomainList;
	}

	public Integer getGiftId() {
		return giftId;
	}

	public void setGiftId(Integer giftId) {
		this.giftId = giftId;
	}

	public List<GtGiftRelDomain> getGtGiftRelDomainList() {
		return gtGiftRelDomainList;
	}

	public void setGtGiftRelDomainList(List<GtGiftRelDomain> gtGiftRelDomainList) {
		this.gtGiftRelDomainList = gtGiftRelDomainList;
	}

	public List<GtGiftSpecDomain> getGtGiftSpecDomainList() {
		return gtGiftSpecDomainList;
	}

	public void setGtGiftSpecDomainList(List<GtGiftSpecDomain> gtGiftSpecDomainList) {
		this.gtGiftSpecDomainList = gtGiftSpecDomainList;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
