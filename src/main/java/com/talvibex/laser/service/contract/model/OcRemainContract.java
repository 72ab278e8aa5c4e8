/*
 * Bundles the values of one record, including several BigDecimal totals and audit strings, into
 * private fields reached through getters and setters that only assign and return. Nothing is
 * validated or derived, so every field is null until set, and the totals never update one another.
 * Date fields are held by reference, so a caller mutating a Date it passed in or received changes
 * the stored value too. Object identity governs equality, since equals and hashCode are not
 * overridden.
 */
package com.talvibex.laser.service.contract.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcRemainContract {
	/**
	 * This is a boxed Integer, so it is null until set, and unboxing it before then throws
	 * NullPointerException.
	 */
	private Integer remainContractId;
	private String remainContractCode;
	/**
	 * The caller's Date object is kept itself, not a copy.
	 */
	private Date remainDate;
	private String userinfoCode;
	private String userinfoCompname;
	private String userinfoParentCode;
	private String userinfoParentName;
	private String remainGoodsAddress;
	/**
	 * The three quantity totals are independent fields. For example, setting this to 10 and the
	 * sent total to 4 leaves the remain total at its last set value, or null if it was never set,
	 * rather than 6.
	 */
	private BigDecimal totalQty;
	private BigDecimal totalRemainGoodsQty;
	private BigDecimal totalSentGoodsQty;
	/**
	 * Whatever the caller passes is stored without rounding or scale change. For instance, 100.5
	 * and 100.50 are kept with different scales, so compare them with compareTo, not equals.
	 */
	private BigDecimal totalLeaveFactoryAmnt;
	private String channelCode;
	private String channelName;
	private String memberCode;
	private String memberName;
	/**
	 * This holds any String given. The class never fills it in, so it is null unless a caller sets
	 * it.
	 */
	private String commiter;
	/**
	 * This Date is shared with the caller like the other timestamps. Copy it before mutating if
	 * the record must stay unchanged.
	 */
	private Date gmtCommit;
	private String creater;
	private String modifier;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * This is a boxed Integer with no allowed-value check, so null and any int are stored as
	 * given.
	 */
	private Integer dataState;
	/**
	 * No length or content limit is applied here. Any limit is up to the code that stores the
	 * record.
	 */
	private String memo;

	public Integer getRemainContractId() {
		return remainContractId;
	}

	public void setRemainContractId(Integer remainContractId) {
		this.remainContractId = remainContractId;
	}

	public String getRemainContractCode() {
		return remainContractCode;
	}

	public void setRemainContractCode(String remainContractCode) {
		this.remainContractCode = remainContractCode;
	}

	public Date getRemainDate() {
		return remainDate;
	}

	public void setRemainDate(Date remainDate) {
		this.remainDate = remainDate;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}

	public String getUserinfoParentName() {
		return userinfoParentName;
	}

	public void setUserinfoParentName(String userinfoParentName) {
		this.userinfoParentName = userinfoParentName;
	}

	public String getRemainGoodsAddress() {
		return remainGoodsAddress;
	}

	public void setRemainGoodsAddress(String remainGoodsAddress) {
		this.remainGoodsAddress = remainGoodsAddress;
	}

	public BigDecimal getTotalQty() {
		return totalQty;
	}

	public void setTotalQty(BigDecimal totalQty) {
		this.totalQty = totalQty;
	}

	public BigDecimal getTotalRemainGoodsQty() {
		return totalRemainGoodsQty;
	}

	public void setTotalRemainGoodsQty(BigDecimal totalRemainGoodsQty) {
		this.totalRemainGoodsQty = totalRemainGoodsQty;
	}

	public BigDecimal getTotalSentGoodsQty() {
		return totalSentGoodsQty;
	}

	public void setTotalSentGoodsQty(BigDecimal totalSentGoodsQty) {
		this.totalSentGoodsQty = totalSentGoodsQty;
	}

	public BigDecimal getTotalLeaveFactoryAmnt() {
		return totalLeaveFactoryAmnt;
	}

	public void setTotalLeaveFactoryAmnt(BigDecimal totalLeaveFactoryAmnt) {
		this.totalLeaveFactoryAmnt = totalLeaveFactoryAmnt;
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

	public String getCommiter() {
		return commiter;
	}

	public void setCommiter(String commiter) {
		this.commiter = commiter;
	}

	public Date getGmtCommit() {
		return gmtCommit;
	}

	public void setGmtCommit(Date gmtCommit) {
		this.gmtCommit = gmtCommit;
	}

	public String getCreater() {
		return creater;
	}

	public void setCreater(String creater) {
		this.creater = creater;
	}

	public String getModifier() {
		return modifier;
	}

	public void setModifier(String modifier) {
		this.modifier = modifier;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
}
