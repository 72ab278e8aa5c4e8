/*
 * Mutable bean for one forecast summary row: its codes, period fields, status, a total quantity,
 * and separate audit, platform push, ERP push and rejection trails, followed by the shared owner
 * and tenant fields. Every field is a boxed or reference type that starts null, and the getters
 * and setters only read and write them with no validation or derived values. Status and count
 * fields are plain Integers, so any movement between states is driven by callers outside this
 * class. It inherits identity equals and hashCode from Object.
 */
package com.talvibex.laser.service.potential.model;

import java.math.BigDecimal;
import java.util.Date;
import java.io.Serializable;

/** Model of a PtForecastDemandSummary row (table pt_forecast_demand_summary). */
public class PtForecastDemandSummary implements Serializable {

	/**
	 * Pinned to 1L so adding a field keeps older serialized summaries readable, the new field
	 * coming back null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer forecastSummaryId;
	/**
	 * Same name and type as the field in PtForecastDemandMaterial and PtForecastDemandUser;
	 * nothing here enforces uniqueness or a match between them.
	 */
	private String forecastSummaryCode;
	/**
	 * A second String code beside forecastSummaryCode; the class gives it no rule or link of its
	 * own.
	 */
	private String forecastSummaryPcode;
	private Integer fsDataType;
	private Integer fsStatus;
	private Date fsDate;
	private Integer fsSalesCenter;
	/**
	 * fsYear and fsMonth are separate Integers with no range check, so month 0 or 13 is stored as
	 * given, and fsDate is not kept in step with them.
	 */
	private Integer fsYear;
	private Integer fsMonth;
	private Integer fsForecastType;
	private Integer fsIsOnlineStock;
	private String fsRemark;
	/**
	 * Stored as set; no code here sums material quantities into it, and BigDecimal equals compares
	 * scale, so use compareTo to test 10 against 10.00.
	 */
	private BigDecimal fsTotalQty;
	private String fsCreator;
	private Date fsCreateTime;
	/**
	 * The audit trio of auditor, time and remark is written by three independent setters, so any
	 * subset of them may be filled.
	 */
	private String fsAuditor;
	private Date fsAuditTime;
	private String fsAuditRemark;
	private String fsPlatformPushUser;
	private Date fsPlatformPushTime;
	private Integer fsPlatformPushStatus;
	/**
	 * Counts are boxed and start null, not 0; getFsPlatformPushCount() + 1 on a fresh object
	 * throws NullPointerException, so null must be checked before arithmetic.
	 */
	private Integer fsPlatformPushCount;
	/**
	 * No ordering check ties this to fsPlatformPushTime; either may be set without the other.
	 */
	private Date fsPlatformReturnTime;
	private String fsRejectUser;
	private Date fsRejectTime;
	/**
	 * Reject user, time and reason are independent fields, none cleared when a push or audit field
	 * changes.
	 */
	private String fsRejectReason;
	private String fsErpPushUser;
	private Date fsErpPushTime;
	/**
	 * The ERP push group mirrors the platform group with its own status and count but has no
	 * return time field.
	 */
	private Integer fsErpPushStatus;
	private Integer fsErpPushCount;
	/**
	 * The owner, tenant, state and timestamp fields below repeat with identical names and types in
	 * the other three model classes.
	 */
	private String channelCode;
	private String channelName;
	private String goodsClass;
	private String memberMcode;
	private String memberMname;
	private String userCode;
	private String userName;
	private String userEcode;
	private String userEname;
	private String tenantCode;
	private Integer dataState;
	/**
	 * gmtCreate and gmtModified are not set by this class; they stay null until a caller assigns
	 * them.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getForecastSummaryId() {
		return forecastSummaryId;
	}

	public void setForecastSummaryId(Integer forecastSummaryId) {
		this.forecastSummaryId = forecastSummaryId;
	}

	public String getForecastSummaryCode() {
		return forecastSummaryCode;
	}

	public void setForecastSummaryCode(String forecastSummaryCode) {
		this.forecastSummaryCode = forecastSummaryCode;
	}

	public String getForecastSummaryPcode() {
		return forecastSummaryPcode;
	}

	public void setForecastSummaryPcode(String forecastSummaryPcode) {
		this.forecastSummaryPcode = forecastSummaryPcode;
	}

	public Integer getFsDataType() {
		return fsDataType;
	}

	public void setFsDataType(Integer fsDataType) {
		this.fsDataType = fsDataType;
	}

	public Integer getFsStatus() {
		return fsStatus;
	}

	public void setFsStatus(Integer fsStatus) {
		// Any Integer is accepted, null included; no status values are defined in this code.
		this.fsStatus = fsStatus;
	}

	public Date getFsDate() {
		return fsDate;
	}

	public void setFsDate(Date fsDate) {
		// Keeps the caller's Date instance, so later mutation of that object is visible through
		// getFsDate.
		this.fsDate = fsDate;
	}

	public Integer getFsSalesCenter() {
		return fsSalesCenter;
	}

	public void setFsSalesCenter(Integer fsSalesCenter) {
		this.fsSalesCenter = fsSalesCenter;
	}

	public Integer getFsYear() {
		return fsYear;
	}

	public void setFsYear(Integer fsYear) {
		this.fsYear = fsYear;
	}

	public Integer getFsMonth() {
		return fsMonth;
	}

	public void setFsMonth(Integer fsMonth) {
		this.fsMonth = fsMonth;
	}

	public Integer getFsForecastType() {
		return fsForecastType;
	}

	public void setFsForecastType(Integer fsForecastType) {
		this.fsForecastType = fsForecastType;
	}

	public Integer getFsIsOnlineStock() {
		return fsIsOnlineStock;
	}

	public void setFsIsOnlineStock(Integer fsIsOnlineStock) {
		this.fsIsOnlineStock = fsIsOnlineStock;
	}

	public String getFsRemark() {
		return fsRemark;
	}

	public void setFsRemark(String fsRemark) {
		this.fsRemark = fsRemark;
	}

	public BigDecimal getFsTotalQty() {
		return fsTotalQty;
	}

	public void setFsTotalQty(BigDecimal fsTotalQty) {
		this.fsTotalQty = fsTotalQty;
	}

	public String getFsCreator() {
		return fsCreator;
	}

	public void setFsCreator(String fsCreator) {
		this.fsCreator = fsCreator;
	}

	public Date getFsCreateTime() {
		return fsCreateTime;
	}

	public void setFsCreateTime(Date fsCreateTime) {
		this.fsCreateTime = fsCreateTime;
	}

	public String getFsAuditor() {
		return fsAuditor;
	}

	public void setFsAuditor(String fsAuditor) {
		this.fsAuditor = fsAuditor;
	}

	public Date getFsAuditTime() {
		return fsAuditTime;
	}

	public void setFsAuditTime(Date fsAuditTime) {
		this.fsAuditTime = fsAuditTime;
	}

	public String getFsAuditRemark() {
		return fsAuditRemark;
	}

	public void setFsAuditRemark(String fsAuditRemark) {
		this.fsAuditRemark = fsAuditRemark;
	}

	public String getFsPlatformPushUser() {
		return fsPlatformPushUser;
	}

	public void setFsPlatformPushUser(String fsPlatformPushUser) {
		this.fsPlatformPushUser = fsPlatformPushUser;
	}

	public Date getFsPlatformPushTime() {
		return fsPlatformPushTime;
	}

	public void setFsPlatformPushTime(Date fsPlatformPushTime) {
		this.fsPlatformPushTime = fsPlatformPushTime;
	}

	public Integer getFsPlatformPushStatus() {
		return fsPlatformPushStatus;
	}

	public void setFsPlatformPushStatus(Integer fsPlatformPushStatus) {
		this.fsPlatformPushStatus = fsPlatformPushStatus;
	}

	public Integer getFsPlatformPushCount() {
		return fsPlatformPushCount;
	}

	public void setFsPlatformPushCount(Integer fsPlatformPushCount) {
		// Accepts any Integer, including negatives and null; the setter does not compare with the
		// previous count.
		this.fsPlatformPushCount = fsPlatformPushCount;
	}

	public Date getFsPlatformReturnTime() {
		return fsPlatformReturnTime;
	}

	public void setFsPlatformReturnTime(Date fsPlatformReturnTime) {
		this.fsPlatformReturnTime = fsPlatformReturnTime;
	}

	public String getFsRejectUser() {
		return fsRejectUser;
	}

	public void setFsRejectUser(String fsRejectUser) {
		this.fsRejectUser = fsRejectUser;
	}

	public Date getFsRejectTime() {
		return fsRejectTime;
	}

	public void setFsRejectTime(Date fsRejectTime) {
		this.fsRejectTime = fsRejectTime;
	}

	public String getFsRejectReason() {
		return fsRejectReason;
	}

	public void setFsRejectReason(String fsRejectReason) {
		this.fsRejectReason = fsRejectReason;
	}

	public String getFsErpPushUser() {
		return fsErpPushUser;
	}

	public void setFsErpPushUser(String fsErpPushUser) {
		this.fsErpPushUser = fsErpPushUser;
	}

	public Date getFsErpPushTime() {
		return fsErpPushTime;
	}

	public void setFsErpPushTime(Date fsErpPushTime) {
		this.fsErpPushTime = fsErpPushTime;
	}

	public Integer getFsErpPushStatus() {
		return fsErpPushStatus;
	}

	public void setFsErpPushStatus(Integer fsErpPushStatus) {
		this.fsErpPushStatus = fsErpPushStatus;
	}

	public Integer getFsErpPushCount() {
		return fsErpPushCount;
	}

	public void setFsErpPushCount(Integer fsErpPushCount) {
		this.fsErpPushCount = fsErpPushCount;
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserEcode() {
		return userEcode;
	}

	public void setUserEcode(String userEcode) {
		this.userEcode = userEcode;
	}

	public String getUserEname() {
		return userEname;
	}

	public void setUserEname(String userEname) {
		this.userEname = userEname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
