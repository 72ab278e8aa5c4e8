/*
 * Holds one gift record as a mutable bean: each private field is reached only through its own
 * getter and setter, and no value is validated, defaulted or computed from another. Every property
 * therefore starts as null until a caller sets it. The class has no behaviour beyond storing what
 * it is given, and instances share no state.
 */
package com.talvibex.laser.service.gt.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table gt_gift: the properties the gt service reads and writes.
 */
public class GtGift {

	/**
	 * giftStart and giftEnd are independent fields; nothing here checks that the start comes
	 * before the end, so a caller building a date window must order them itself.
	 */
	private Date giftStart;
	private Date giftEnd;
	private String giftUrl;
	private String memberCode;
	private String memberName;
	private String memberCcode;
	private String memberCname;
	/**
	 * pricesetNprice is a BigDecimal, which is immutable, so sharing one value between beans
	 * cannot change this one; BigDecimal.equals also compares scale, so 5.0 and 5.00 differ under
	 * equals but match under compareTo.
	 */
	private BigDecimal pricesetNprice;
	private String classtreeCode;
	private String giftStype;
	private String giftSnum;
	private String giftCode;
	private String tenantCode;
	private String giftOver;
	private String giftChange;
	private BigDecimal giftOnum;
	/**
	 * dataState and giftId are boxed Integers that stay null until set; reading either into an int
	 * without a null check throws NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String giftNo;
	private String appmanageIcode;
	private Integer giftId;
	private String memo;

	/**
	 * The Date getters return the stored object itself, and the setters keep the caller's
	 * instance, so calling setTime on a Date obtained here or passed in changes this bean too.
	 */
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

	/**
	 * Accepts any BigDecimal, including null, zero or negative values; no range is enforced.
	 */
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

	public Integer getGiftId() {
		return giftId;
	}

	public void setGiftId(Integer giftId) {
		this.giftId = giftId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
