/*
 * Holds thirty-five share-service properties as a mutable bean, one getter and setter pair per
 * private field. There is no declared constructor, validation or derived value, so a new instance
 * starts with every field null and then holds exactly what was last set. Strings, Integers,
 * BigDecimals and Dates are kept as the references given, with nothing copied or normalised, and
 * no method reads one field to compute another.
 */
package com.talvibex.laser.service.share.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class ShShsettlList {
	/**
	 * Each String field here accepts null or empty text unchanged; no trimming or format check
	 * happens on set.
	 */
	private String appmanageIcode;
	private String channelCode;
	private String channelName;
	/**
	 * Integer rather than int, so null stands for a value never set, and unboxing it into an int
	 * would throw NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsClass;
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	private String memberScode;
	private String memberSname;
	private String memo;
	private String shsettlCode;
	/**
	 * BigDecimal keeps the scale it was given: an amount set as 12.50 is returned as 12.50, and
	 * BigDecimal.equals treats it as unequal to 12.5, so compare such amounts with compareTo.
	 */
	private BigDecimal shsettlListAmt;
	private String shsettlListCode;
	/**
	 * Integer identifier kept as a plain property; the bean neither generates it nor checks that
	 * it is unique.
	 */
	private Integer shsettlListId;
	/**
	 * No range is enforced, so the setter accepts any Integer, including null or a negative value.
	 */
	private Integer shsettlListLevel;
	private String shsettlName;
	private String shsettlOplistCode;
	private String shsettlOplistOp;
	/**
	 * Stored alongside the other BigDecimal fields with no link between them; the bean never sums
	 * or multiplies any of them.
	 */
	private BigDecimal shsettlOplistOpamt;
	private String shsettlOplistOpname;
	private String shsettlOplistOpnum;
	private String shsettlOplistOpremark;
	/**
	 * Accepted as given with no bounds or rounding; the setter would store 0.06, 6 or a negative
	 * value alike.
	 */
	private BigDecimal shsettlRate;
	private BigDecimal shsettlTaxrate;
	private String shsettlType;
	/**
	 * Distinct from dataState; the bean keeps both Integer fields independently and never sets one
	 * from the other.
	 */
	private Integer status;
	private String tenantCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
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
		// The Date reference is kept, not copied, so mutating the passed object after this call
		// also changes the bean's value.
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		// Nothing here updates this field when other setters run; it changes only through this
		// setter.
		this.gmtModified = gmtModified;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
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

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberScode() {
		return memberScode;
	}

	public void setMemberScode(String memberScode) {
		this.memberScode = memberScode;
	}

	public String getMemberSname() {
		return memberSname;
	}

	public void setMemberSname(String memberSname) {
		this.memberSname = memberSname;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getShsettlCode() {
		return shsettlCode;
	}

	public void setShsettlCode(String shsettlCode) {
		this.shsettlCode = shsettlCode;
	}

	public BigDecimal getShsettlListAmt() {
		// Returns the stored reference; BigDecimal is immutable, so a caller cannot alter the
		// bean's value through it.
		return shsettlListAmt;
	}

	public void setShsettlListAmt(BigDecimal shsettlListAmt) {
		this.shsettlListAmt = shsettlListAmt;
	}

	public String getShsettlListCode() {
		return shsettlListCode;
	}

	public void setShsettlListCode(String shsettlListCode) {
		this.shsettlListCode = shsettlListCode;
	}

	public Integer getShsettlListId() {
		return shsettlListId;
	}

	public void setShsettlListId(Integer shsettlListId) {
		this.shsettlListId = shsettlListId;
	}

	public Integer getShsettlListLevel() {
		return shsettlListLevel;
	}

	public void setShsettlListLevel(Integer shsettlListLevel) {
		this.shsettlListLevel = shsettlListLevel;
	}

	public String getShsettlName() {
		return shsettlName;
	}

	public void setShsettlName(String shsettlName) {
		this.shsettlName = shsettlName;
	}

	public String getShsettlOplistCode() {
		return shsettlOplistCode;
	}

	public void setShsettlOplistCode(String shsettlOplistCode) {
		this.shsettlOplistCode = shsettlOplistCode;
	}

	public String getShsettlOplistOp() {
		return shsettlOplistOp;
	}

	public void setShsettlOplistOp(String shsettlOplistOp) {
		this.shsettlOplistOp = shsettlOplistOp;
	}

	public BigDecimal getShsettlOplistOpamt() {
		return shsettlOplistOpamt;
	}

	public void setShsettlOplistOpamt(BigDecimal shsettlOplistOpamt) {
		this.shsettlOplistOpamt = shsettlOplistOpamt;
	}

	public String getShsettlOplistOpname() {
		return shsettlOplistOpname;
	}

	public void setShsettlOplistOpname(String shsettlOplistOpname) {
		this.shsettlOplistOpname = shsettlOplistOpname;
	}

	public String getShsettlOplistOpnum() {
		return shsettlOplistOpnum;
	}

	public void setShsettlOplistOpnum(String shsettlOplistOpnum) {
		this.shsettlOplistOpnum = shsettlOplistOpnum;
	}

	public String getShsettlOplistOpremark() {
		return shsettlOplistOpremark;
	}

	public void setShsettlOplistOpremark(String shsettlOplistOpremark) {
		this.shsettlOplistOpremark = shsettlOplistOpremark;
	}

	public BigDecimal getShsettlRate() {
		return shsettlRate;
	}

	public void setShsettlRate(BigDecimal shsettlRate) {
		this.shsettlRate = shsettlRate;
	}

	public BigDecimal getShsettlTaxrate() {
		return shsettlTaxrate;
	}

	public void setShsettlTaxrate(BigDecimal shsettlTaxrate) {
		this.shsettlTaxrate = shsettlTaxrate;
	}

	public String getShsettlType() {
		return shsettlType;
	}

	public void setShsettlType(String shsettlType) {
		this.shsettlType = shsettlType;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// Like the other setters, this overwrites the previous value, so calling it twice keeps
		// only the second value.
		this.tenantCode = tenantCode;
	}
}
