/*
 * Holds one enrollment record as a mutable bean with no logic beyond storage, each private field
 * reached through its own getter and setter pair. Every String setter trims surrounding whitespace
 * before storing and passes null through unchanged, while the Integer, Long, BigDecimal and Date
 * setters keep the given value exactly as received. Two fields are declared above the accessors
 * and the rest below them. No constructor is declared, so the default no-argument one leaves every
 * field null until a setter runs.
 */
package com.talvibex.laser.service.eq.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The class overrides neither equals nor hashCode, so it inherits identity equality from Object:
 * two instances holding identical field values are still unequal, and a HashSet would keep both.
 */
public class EqAuctionEnroll {
    /**
     * Uses the Integer wrapper, so an id that was never set reads back as null; unboxing that null
     * into an int throws NullPointerException.
     */
    private Integer auctionEnrollId;
    
    /**
     * Stored at whatever scale the caller supplies; BigDecimal.equals treats 9.5 and 9.50 as
     * different while compareTo treats them as equal, so comparisons of this price should use
     * compareTo.
     */
    private BigDecimal discountedPrice;

   
    public Integer getAuctionEnrollId() {
		return auctionEnrollId;
	}

	public void setAuctionEnrollId(Integer auctionEnrollId) {
		this.auctionEnrollId = auctionEnrollId;
	}

	/**
	 * Returns the already-trimmed value, since trimming happens only on the way in through the
	 * setter.
	 */
	public String getAuctionEnrollCode() {
		return auctionEnrollCode;
	}

	public void setAuctionEnrollCode(String auctionEnrollCode) {
		// Trimming strips both ends, so " E01 " is stored as "E01". A string of only blanks
		// becomes the empty string rather than null, so a caller testing for absence must check
		// for both null and "".
		this.auctionEnrollCode = auctionEnrollCode == null ? null : auctionEnrollCode.trim();
	}

	public String getAuctionCode() {
		return auctionCode;
	}

	public void setAuctionCode(String auctionCode) {
		// Same trim rule as every other String setter here; inner spaces survive, so "A 1" stays
		// "A 1".
		this.auctionCode = auctionCode == null ? null : auctionCode.trim();
	}

	public String getAuctionName() {
		return auctionName;
	}

	public void setAuctionName(String auctionName) {
		this.auctionName = auctionName == null ? null : auctionName.trim();
	}

	public String getAuctionEnrollType() {
		return auctionEnrollType;
	}

	public void setAuctionEnrollType(String auctionEnrollType) {
		// Only surrounding whitespace is removed; letter case and content are kept, so "x" and "X"
		// stay distinct values.
		this.auctionEnrollType = auctionEnrollType == null ? null : auctionEnrollType.trim();
	}

	public String getAuctionType() {
		return auctionType;
	}

	public void setAuctionType(String auctionType) {
		this.auctionType = auctionType == null ? null : auctionType.trim();
	}

	public Date getAuctionSdate() {
		return auctionSdate;
	}

	public void setAuctionSdate(Date auctionSdate) {
		// The setter keeps the very Date object it receives, so later changes made to that object
		// through setTime also show up in getAuctionSdate.
		this.auctionSdate = auctionSdate;
	}

	public Date getAuctionEdate() {
		return auctionEdate;
	}

	public void setAuctionEdate(Date auctionEdate) {
		// Nothing compares this value with auctionSdate; any pair of dates is stored as given, in
		// either order.
		this.auctionEdate = auctionEdate;
	}

	public String getContractPricetype() {
		return contractPricetype;
	}

	public void setContractPricetype(String contractPricetype) {
		this.contractPricetype = contractPricetype == null ? null : contractPricetype.trim();
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		// Trimmed like the other codes, so " M1" and "M1" end up as the same stored value.
		this.memberCode = memberCode == null ? null : memberCode.trim();
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName == null ? null : memberName.trim();
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode == null ? null : memberCcode.trim();
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname == null ? null : memberCname.trim();
	}

	public String getMemberCareaCode() {
		return memberCareaCode;
	}

	public void setMemberCareaCode(String memberCareaCode) {
		// Null passes straight through the ternary without calling trim, so no
		// NullPointerException arises here.
		this.memberCareaCode = memberCareaCode == null ? null : memberCareaCode.trim();
	}

	public String getMemberCarea() {
		return memberCarea;
	}

	public void setMemberCarea(String memberCarea) {
		this.memberCarea = memberCarea == null ? null : memberCarea.trim();
	}

	public String getAuctionAdvantage() {
		return auctionAdvantage;
	}

	public void setAuctionAdvantage(String auctionAdvantage) {
		this.auctionAdvantage = auctionAdvantage == null ? null : auctionAdvantage.trim();
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName == null ? null : contactName.trim();
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		// Only surrounding whitespace is removed; the content and format of the number are stored
		// as given.
		this.contactPhone = contactPhone == null ? null : contactPhone.trim();
	}

	public String getMemberContactEmail() {
		return memberContactEmail;
	}

	public void setMemberContactEmail(String memberContactEmail) {
		// Stored after trimming alone; nothing checks the shape of the address.
		this.memberContactEmail = memberContactEmail == null ? null : memberContactEmail.trim();
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode == null ? null : memberBcode.trim();
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname == null ? null : memberBname.trim();
	}

	public String getAuctionSupplierCode() {
		return auctionSupplierCode;
	}

	public void setAuctionSupplierCode(String auctionSupplierCode) {
		this.auctionSupplierCode = auctionSupplierCode == null ? null : auctionSupplierCode.trim();
	}

	public String getAuctionSupplierName() {
		return auctionSupplierName;
	}

	public void setAuctionSupplierName(String auctionSupplierName) {
		this.auctionSupplierName = auctionSupplierName == null ? null : auctionSupplierName.trim();
	}

	public Integer getAuctionruleDptype() {
		return auctionruleDptype;
	}

	public void setAuctionruleDptype(Integer auctionruleDptype) {
		// Kept as Integer, so null stays distinct from zero for a caller reading it back.
		this.auctionruleDptype = auctionruleDptype;
	}

	public Integer getAuctionruleDp() {
		return auctionruleDp;
	}

	public void setAuctionruleDp(Integer auctionruleDp) {
		this.auctionruleDp = auctionruleDp;
	}

	public Long getAuctionruleDpnum() {
		return auctionruleDpnum;
	}

	public void setAuctionruleDpnum(Long auctionruleDpnum) {
		// This one is a Long while auctionEnrollDpnum is a BigDecimal; moving a value between the
		// two needs an explicit conversion such as BigDecimal.valueOf.
		this.auctionruleDpnum = auctionruleDpnum;
	}

	public BigDecimal getAuctionEnrollDpnum() {
		return auctionEnrollDpnum;
	}

	public void setAuctionEnrollDpnum(BigDecimal auctionEnrollDpnum) {
		// Stored at the caller's scale, like every other BigDecimal field in the class.
		this.auctionEnrollDpnum = auctionEnrollDpnum;
	}

	public String getAuctionEnrollRemark() {
		return auctionEnrollRemark;
	}

	public void setAuctionEnrollRemark(String auctionEnrollRemark) {
		this.auctionEnrollRemark = auctionEnrollRemark == null ? null : auctionEnrollRemark.trim();
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName == null ? null : channelName.trim();
	}

	public String getAuctionQutinfo() {
		return auctionQutinfo;
	}

	public void setAuctionQutinfo(String auctionQutinfo) {
		this.auctionQutinfo = auctionQutinfo == null ? null : auctionQutinfo.trim();
	}

	public Integer getAuctionEnrollQstate() {
		return auctionEnrollQstate;
	}

	public void setAuctionEnrollQstate(Integer auctionEnrollQstate) {
		// Null until set; unboxing an unset value into an int throws NullPointerException.
		this.auctionEnrollQstate = auctionEnrollQstate;
	}

	public Integer getAuctionEnrollDstate() {
		return auctionEnrollDstate;
	}

	public void setAuctionEnrollDstate(Integer auctionEnrollDstate) {
		// Like the Qstate field, it holds any Integer, with no range check in the setter.
		this.auctionEnrollDstate = auctionEnrollDstate;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode == null ? null : userCode.trim();
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName == null ? null : userName.trim();
	}

	public String getAuctionAuremark() {
		return auctionAuremark;
	}

	public void setAuctionAuremark(String auctionAuremark) {
		this.auctionAuremark = auctionAuremark == null ? null : auctionAuremark.trim();
	}

	public Date getAuctionAudit() {
		return auctionAudit;
	}

	public void setAuctionAudit(Date auctionAudit) {
		// Same reference-keeping rule as the other Date setters.
		this.auctionAudit = auctionAudit;
	}

	public Integer getAuctionPtype() {
		return auctionPtype;
	}

	public void setAuctionPtype(Integer auctionPtype) {
		this.auctionPtype = auctionPtype;
	}

	public String getAuctionPriceType() {
		return auctionPriceType;
	}

	public void setAuctionPriceType(String auctionPriceType) {
		this.auctionPriceType = auctionPriceType == null ? null : auctionPriceType.trim();
	}

	public String getAuctionPriceName() {
		return auctionPriceName;
	}

	public void setAuctionPriceName(String auctionPriceName) {
		this.auctionPriceName = auctionPriceName == null ? null : auctionPriceName.trim();
	}

	public BigDecimal getAuctionPriceNum() {
		return auctionPriceNum;
	}

	public void setAuctionPriceNum(BigDecimal auctionPriceNum) {
		// The price fields are independent: setting one never recalculates or updates another, so
		// a caller changing one must set any related field itself.
		this.auctionPriceNum = auctionPriceNum;
	}

	public BigDecimal getAuctionPriceNow() {
		return auctionPriceNow;
	}

	public void setAuctionPriceNow(BigDecimal auctionPriceNow) {
		this.auctionPriceNow = auctionPriceNow;
	}

	public BigDecimal getAuctionPriceAmount() {
		return auctionPriceAmount;
	}

	public void setAuctionPriceAmount(BigDecimal auctionPriceAmount) {
		// No arithmetic happens here; the amount is whatever BigDecimal the caller passed, null
		// included.
		this.auctionPriceAmount = auctionPriceAmount;
	}

	public BigDecimal getAuctionPriceOld() {
		return auctionPriceOld;
	}

	public void setAuctionPriceOld(BigDecimal auctionPriceOld) {
		// Accepts null, which then reads back as null rather than zero.
		this.auctionPriceOld = auctionPriceOld;
	}

	public String getAuctionPriceRemark() {
		return auctionPriceRemark;
	}

	public void setAuctionPriceRemark(String auctionPriceRemark) {
		this.auctionPriceRemark = auctionPriceRemark == null ? null : auctionPriceRemark.trim();
	}

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone == null ? null : goodsReceiptPhone.trim();
	}

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		// The field name is used exactly as spelled by both accessors, so a rename has to cover
		// the field, the getter and the setter together.
		this.goodsReceiptArrdess = goodsReceiptArrdess == null ? null : goodsReceiptArrdess.trim();
	}

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem == null ? null : goodsReceiptMem.trim();
	}

	public Integer getAuctionEnrollMsg() {
		return auctionEnrollMsg;
	}

	public void setAuctionEnrollMsg(Integer auctionEnrollMsg) {
		this.auctionEnrollMsg = auctionEnrollMsg;
	}

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		// Integer wrapper, so null is kept apart from any numeric state.
		this.dataOpbillstate = dataOpbillstate;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		// Not filled in automatically; the value stays null unless a caller sets it.
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		// Like gmtCreate, this is set only when a caller passes a value; no code in this class
		// refreshes it on change.
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		// Trim rule applies, so a memo of only blanks becomes "".
		this.memo = memo == null ? null : memo.trim();
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode == null ? null : mschannelCode.trim();
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName == null ? null : mschannelName.trim();
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		// Integer wrapper; null and zero remain distinguishable.
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// Trimmed like the other codes, so values that differ only in surrounding spaces end up
		// equal once stored.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode == null ? null : channelCode.trim();
	}

	public Date getAuctionEnrollSenddate() {
		return auctionEnrollSenddate;
	}

	public void setAuctionEnrollSenddate(Date auctionEnrollSenddate) {
		// Stores the caller's Date reference unchanged.
		this.auctionEnrollSenddate = auctionEnrollSenddate;
	}

	public BigDecimal getDiscountedPrice() {
		return discountedPrice;
	}

	public void setDiscountedPrice(BigDecimal discountedPrice) {
		// Any BigDecimal is accepted, including negative values or null.
		this.discountedPrice = discountedPrice;
	}

	/**
	 * Declared after the accessors that use it; Java resolves field names across the whole class
	 * body, so the methods above compile whatever order the declarations take.
	 */
	private String auctionEnrollCode;

    private String auctionCode;

    private String auctionName;

    private String auctionEnrollType;

    private String auctionType;

    /**
     * Mutable Date held by reference; see setAuctionSdate.
     */
    private Date auctionSdate;

    private Date auctionEdate;

    private String contractPricetype;

    private String memberCode;

    private String memberName;

    private String memberCcode;

    private String memberCname;

    private String memberCareaCode;

    private String memberCarea;

    private String auctionAdvantage;

    private String contactName;

    private String contactPhone;

    private String memberContactEmail;

    private String memberBcode;

    private String memberBname;

    private String auctionSupplierCode;

    private String auctionSupplierName;

    /**
     * The rule fields mix Integer, Integer and Long types.
     */
    private Integer auctionruleDptype;

    private Integer auctionruleDp;

    /**
     * A Long, unlike the BigDecimal auctionEnrollDpnum two fields below.
     */
    private Long auctionruleDpnum;

    /**
     * A BigDecimal, so fractional values are kept exactly rather than rounded as a double would
     * be.
     */
    private BigDecimal auctionEnrollDpnum;

    private String auctionEnrollRemark;

    private String channelName;

    private String auctionQutinfo;

    private Integer auctionEnrollQstate;

    private Integer auctionEnrollDstate;

    private String userCode;

    private String userName;

    private String auctionAuremark;

    private Date auctionAudit;

    private Integer auctionPtype;

    private String auctionPriceType;

    private String auctionPriceName;

    /**
     * Stored at the caller's scale, like every BigDecimal price field.
     */
    private BigDecimal auctionPriceNum;

    private BigDecimal auctionPriceNow;

    private BigDecimal auctionPriceAmount;

    private BigDecimal auctionPriceOld;

    private String auctionPriceRemark;

    private String goodsReceiptPhone;

    private String goodsReceiptArrdess;

    private String goodsReceiptMem;

    private Integer auctionEnrollMsg;

    private Integer dataOpbillstate;

    /**
     * Null until a caller sets it.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private String mschannelCode;

    private String mschannelName;

    private Integer dataState;

    private String tenantCode;

    private String appmanageIcode;

    private String channelCode;

    /**
     * Last field of the class; like every other Date field it has no default and stays null until
     * setAuctionEnrollSenddate runs.
     */
    private Date auctionEnrollSenddate;

   
}
