/*
 * Carries fifty-one properties of one contract as a plain mutable bean. Each private field has a
 * getter that returns it and a setter that overwrites it, with no validation, defaults, derived
 * values or links between fields. Every field is a reference type, so each starts as null until
 * its setter runs. The class does not override equals or hashCode, so two instances holding
 * identical values are still unequal under equals and hash as separate keys.
 */
package com.talvibex.laser.service.contract.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class EngineeringContract {
	/**
	 * engineeringContractId and engineeringContractCode are stored independently, and so are
	 * engineeringContractPid and engineeringContractPcode; setting one member of a pair never
	 * changes the other, so callers must keep each pair consistent themselves.
	 */
	private Long engineeringContractId;
	private String engineeringContractCode;
	private Long engineeringContractPid;
	private String engineeringContractPcode;
	/**
	 * signType and reportType are Integer, not int, so they can be null; unboxing a null from
	 * getSignType or getReportType into an int throws NullPointerException.
	 */
	private Integer signType;
	private Integer reportType;
	/**
	 * Text fields from here on are stored exactly as passed, with no trimming, length limit or
	 * format check, and an empty string stays distinct from null.
	 */
	private String contractSubject;
	private String landingMode;
	private String categoryMain;
	private String categorySub;
	private String reportCategory;
	private String marketOrganize;
	private String marketDepartmentCode;
	private String marketDepartmentName;
	private String principal;
	private String customerCode;
	private String customerName;
	private String contractName;
	private String contractCode;
	private String reportName;
	private String reportCode;
	/**
	 * projectReportId is a nullable Long kept separately from reportName and reportCode; nothing
	 * here checks that they describe the same thing.
	 */
	private Long projectReportId;
	/**
	 * Nothing checks the order of contractStart and contractEnd, so an end before the start is
	 * stored without complaint.
	 */
	private Date contractStart;
	private Date contractEnd;
	/**
	 * presaleContractAmount keeps whatever scale the caller gives; compare amounts with compareTo,
	 * because BigDecimal.equals treats 5.0 and 5.00 as different values.
	 */
	private BigDecimal presaleContractAmount;
	private String collectionTerm;
	private String memo;
	private String channelCode;
	private String channelName;
	private String tenantCode;
	/**
	 * dataState is a nullable Integer with no allowed range enforced here; any value, including
	 * negatives, is accepted.
	 */
	private Integer dataState;
	private String auditorCode;
	private String auditorName;
	/**
	 * auditTime is independent of the auditor fields, so it may be set while auditorCode and
	 * auditorName stay null, or the other way round.
	 */
	private Date auditTime;
	private String auditRemark;
	private String userName;
	private String userCode;
	private String userEname;
	private String userEcode;
	/**
	 * ad1 to ad6 are String while ad7 to ad9 are BigDecimal, so numeric data can only go into the
	 * last three without being turned into text.
	 */
	private String ad1;
	private String ad2;
	private String ad3;
	private String ad4;
	private String ad5;
	private String ad6;
	private BigDecimal ad7;
	private BigDecimal ad8;
	private BigDecimal ad9;
	private String attachment;
	/**
	 * gmtCreate and gmtModified are never filled in automatically, and nothing keeps gmtModified
	 * at or after gmtCreate.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	/**
	 * Returns the stored value unchanged, which is null if setEngineeringContractId was never
	 * called.
	 */
	public Long getEngineeringContractId() {
		return engineeringContractId;
	}

	public void setEngineeringContractId(Long engineeringContractId) {
		this.engineeringContractId = engineeringContractId;
	}

	public String getEngineeringContractCode() {
		return engineeringContractCode;
	}

	public void setEngineeringContractCode(String engineeringContractCode) {
		this.engineeringContractCode = engineeringContractCode;
	}

	public Long getEngineeringContractPid() {
		return engineeringContractPid;
	}

	public void setEngineeringContractPid(Long engineeringContractPid) {
		this.engineeringContractPid = engineeringContractPid;
	}

	public String getEngineeringContractPcode() {
		return engineeringContractPcode;
	}

	public void setEngineeringContractPcode(String engineeringContractPcode) {
		this.engineeringContractPcode = engineeringContractPcode;
	}

	public Integer getSignType() {
		return signType;
	}

	public void setSignType(Integer signType) {
		this.signType = signType;
	}

	public Integer getReportType() {
		return reportType;
	}

	public void setReportType(Integer reportType) {
		this.reportType = reportType;
	}

	public String getContractSubject() {
		return contractSubject;
	}

	public void setContractSubject(String contractSubject) {
		this.contractSubject = contractSubject;
	}

	public String getLandingMode() {
		return landingMode;
	}

	public void setLandingMode(String landingMode) {
		this.landingMode = landingMode;
	}

	public String getCategoryMain() {
		return categoryMain;
	}

	public void setCategoryMain(String categoryMain) {
		this.categoryMain = categoryMain;
	}

	public String getCategorySub() {
		return categorySub;
	}

	public void setCategorySub(String categorySub) {
		this.categorySub = categorySub;
	}

	public String getReportCategory() {
		return reportCategory;
	}

	public void setReportCategory(String reportCategory) {
		this.reportCategory = reportCategory;
	}

	public String getMarketOrganize() {
		return marketOrganize;
	}

	public void setMarketOrganize(String marketOrganize) {
		this.marketOrganize = marketOrganize;
	}

	public String getMarketDepartmentCode() {
		return marketDepartmentCode;
	}

	public void setMarketDepartmentCode(String marketDepartmentCode) {
		this.marketDepartmentCode = marketDepartmentCode;
	}

	public String getMarketDepartmentName() {
		return marketDepartmentName;
	}

	public void setMarketDepartmentName(String marketDepartmentName) {
		this.marketDepartmentName = marketDepartmentName;
	}

	public String getPrincipal() {
		return principal;
	}

	public void setPrincipal(String principal) {
		this.principal = principal;
	}

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getContractName() {
		return contractName;
	}

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}

	public String getContractCode() {
		return contractCode;
	}

	public void setContractCode(String contractCode) {
		this.contractCode = contractCode;
	}

	public String getReportName() {
		return reportName;
	}

	public void setReportName(String reportName) {
		this.reportName = reportName;
	}

	public String getReportCode() {
		return reportCode;
	}

	public void setReportCode(String reportCode) {
		this.reportCode = reportCode;
	}

	public Long getProjectReportId() {
		return projectReportId;
	}

	public void setProjectReportId(Long projectReportId) {
		this.projectReportId = projectReportId;
	}

	public Date getContractStart() {
		return contractStart;
	}

	/**
	 * Stores the caller's Date object itself, not a copy, so later changes made through that
	 * reference also change what getContractStart returns.
	 */
	public void setContractStart(Date contractStart) {
		this.contractStart = contractStart;
	}

	/**
	 * Hands out the stored Date itself, so a caller that mutates the result alters this bean's
	 * contractEnd.
	 */
	public Date getContractEnd() {
		return contractEnd;
	}

	public void setContractEnd(Date contractEnd) {
		this.contractEnd = contractEnd;
	}

	public BigDecimal getPresaleContractAmount() {
		return presaleContractAmount;
	}

	/**
	 * Accepts any BigDecimal, including null, zero or a negative amount, and applies no rounding.
	 */
	public void setPresaleContractAmount(BigDecimal presaleContractAmount) {
		this.presaleContractAmount = presaleContractAmount;
	}

	public String getCollectionTerm() {
		return collectionTerm;
	}

	public void setCollectionTerm(String collectionTerm) {
		this.collectionTerm = collectionTerm;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Overwrites dataState with no check against the previous value, so any state change, in any
	 * order, is allowed.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getAuditorCode() {
		return auditorCode;
	}

	public void setAuditorCode(String auditorCode) {
		this.auditorCode = auditorCode;
	}

	public String getAuditorName() {
		return auditorName;
	}

	public void setAuditorName(String auditorName) {
		this.auditorName = auditorName;
	}

	public Date getAuditTime() {
		return auditTime;
	}

	public void setAuditTime(Date auditTime) {
		this.auditTime = auditTime;
	}

	public String getAuditRemark() {
		return auditRemark;
	}

	public void setAuditRemark(String auditRemark) {
		this.auditRemark = auditRemark;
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

	public String getUserEname() {
		return userEname;
	}

	public void setUserEname(String userEname) {
		this.userEname = userEname;
	}

	public String getUserEcode() {
		return userEcode;
	}

	public void setUserEcode(String userEcode) {
		this.userEcode = userEcode;
	}

	public String getAd1() {
		return ad1;
	}

	public void setAd1(String ad1) {
		this.ad1 = ad1;
	}

	public String getAd2() {
		return ad2;
	}

	public void setAd2(String ad2) {
		this.ad2 = ad2;
	}

	public String getAd3() {
		return ad3;
	}

	public void setAd3(String ad3) {
		this.ad3 = ad3;
	}

	public String getAd4() {
		return ad4;
	}

	public void setAd4(String ad4) {
		this.ad4 = ad4;
	}

	public String getAd5() {
		return ad5;
	}

	public void setAd5(String ad5) {
		this.ad5 = ad5;
	}

	public String getAd6() {
		return ad6;
	}

	public void setAd6(String ad6) {
		this.ad6 = ad6;
	}

	public BigDecimal getAd7() {
		return ad7;
	}

	/**
	 * Stores the value as given; passing null clears ad7, and the scale is left as the caller set
	 * it.
	 */
	public void setAd7(BigDecimal ad7) {
		this.ad7 = ad7;
	}

	public BigDecimal getAd8() {
		return ad8;
	}

	public void setAd8(BigDecimal ad8) {
		this.ad8 = ad8;
	}

	public BigDecimal getAd9() {
		return ad9;
	}

	public void setAd9(BigDecimal ad9) {
		this.ad9 = ad9;
	}

	public String getAttachment() {
		return attachment;
	}

	public void setAttachment(String attachment) {
		this.attachment = attachment;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Shares the passed Date reference in the same way as setContractStart.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	/**
	 * Like every setter here, this does not touch gmtCreate or any other field.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
}
