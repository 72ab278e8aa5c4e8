/*
 * Carries a replenishment order as twenty-eight single-value properties plus an item list, on top
 * of BaseDomain, with only getters and setters. Numbers and flags are boxed Integer or Long, so
 * each can be null. Timestamps are mutable Date objects and items is a List, and both are stored
 * and returned by reference. The ReplenishmentItemDomain objects held in items are separate from
 * the order's own fields, so the order's replenishmentCode is never copied into them.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;
import java.util.List;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class ReplenishmentOrderDomain extends BaseDomain {
	private Long id;
	private String replenishmentCode;
	private Long reportId;
	private String reportCode;
	/**
	 * replenishType, isPriced, status and dataOwnerType are Integer rather than int, so an unset
	 * value is null. Unboxing it, as in if (status == 1), throws NullPointerException.
	 */
	private Integer replenishType;
	private String reportName;
	/**
	 * isPriced is an Integer rather than a boolean, so it can hold null or any int value, not only
	 * two states.
	 */
	private Integer isPriced;
	private String contractUnit;
	private String landingModeCode;
	private String customerName;
	private String customerCode;
	private String applicantCode;
	private String applicantName;
	/**
	 * appliedAt and the other Date fields are mutable. The getter hands out the stored object, so
	 * calling setTime on the result changes this order too.
	 */
	private Date appliedAt;
	private String submitterCode;
	private String submitterName;
	private Date submittedAt;
	private String approverCode;
	private String approverName;
	private Date approvedAt;
	private Integer status;
	private String remark;
	private String attachmentUrls;
	private Date createdAt;
	private Date updatedAt;
	private Integer dataOwnerType;
	private String dataOwnerCode;
	/**
	 * version is an Integer like the flags above. Comparing two Integer values with == checks
	 * identity, which matches reliably only inside the cached range -128 to 127, so use equals.
	 */
	private Integer version;
	/**
	 * items starts as null, not as an empty list, so iterating before setItems runs, or after it
	 * was given null, throws NullPointerException.
	 */
	private List<ReplenishmentItemDomain> items;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getReplenishmentCode() {
		return replenishmentCode;
	}

	public void setReplenishmentCode(String replenishmentCode) {
		this.replenishmentCode = replenishmentCode;
	}

	public Long getReportId() {
		return reportId;
	}

	public void setReportId(Long reportId) {
		this.reportId = reportId;
	}

	public String getReportCode() {
		return reportCode;
	}

	public void setReportCode(String reportCode) {
		this.reportCode = reportCode;
	}

	public Integer getReplenishType() {
		return replenishType;
	}

	public void setReplenishType(Integer replenishType) {
		this.replenishType = replenishType;
	}

	public String getReportName() {
		return reportName;
	}

	public void setReportName(String reportName) {
		this.reportName = reportName;
	}

	public Integer getIsPriced() {
		return isPriced;
	}

	public void setIsPriced(Integer isPriced) {
		this.isPriced = isPriced;
	}

	public String getContractUnit() {
		return contractUnit;
	}

	public void setContractUnit(String contractUnit) {
		this.contractUnit = contractUnit;
	}

	public String getLandingModeCode() {
		return landingModeCode;
	}

	public void setLandingModeCode(String landingModeCode) {
		this.landingModeCode = landingModeCode;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	public String getApplicantCode() {
		return applicantCode;
	}

	public void setApplicantCode(String applicantCode) {
		this.applicantCode = applicantCode;
	}

	public String getApplicantName() {
		return applicantName;
	}

	public void setApplicantName(String applicantName) {
		this.applicantName = applicantName;
	}

	public Date getAppliedAt() {
		return appliedAt;
	}

	public void setAppliedAt(Date appliedAt) {
		this.appliedAt = appliedAt;
	}

	public String getSubmitterCode() {
		return submitterCode;
	}

	public void setSubmitterCode(String submitterCode) {
		this.submitterCode = submitterCode;
	}

	public String getSubmitterName() {
		return submitterName;
	}

	public void setSubmitterName(String submitterName) {
		this.submitterName = submitterName;
	}

	public Date getSubmittedAt() {
		return submittedAt;
	}

	public void setSubmittedAt(Date submittedAt) {
		this.submittedAt = submittedAt;
	}

	public String getApproverCode() {
		return approverCode;
	}

	public void setApproverCode(String approverCode) {
		this.approverCode = approverCode;
	}

	public String getApproverName() {
		return approverName;
	}

	public void setApproverName(String approverName) {
		this.approverName = approverName;
	}

	public Date getApprovedAt() {
		return approvedAt;
	}

	public void setApprovedAt(Date approvedAt) {
		this.approvedAt = approvedAt;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getAttachmentUrls() {
		return attachmentUrls;
	}

	public void setAttachmentUrls(String attachmentUrls) {
		this.attachmentUrls = attachmentUrls;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	/**
	 * updatedAt changes only through its setter; nothing here refreshes it when other fields
	 * change.
	 */
	public Date getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
	}

	public Integer getDataOwnerType() {
		return dataOwnerType;
	}

	public void setDataOwnerType(Integer dataOwnerType) {
		this.dataOwnerType = dataOwnerType;
	}

	public String getDataOwnerCode() {
		return dataOwnerCode;
	}

	public void setDataOwnerCode(String dataOwnerCode) {
		this.dataOwnerCode = dataOwnerCode;
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	/**
	 * Returns the stored list itself, so adding to or removing from it changes this order's items.
	 */
	public List<ReplenishmentItemDomain> getItems() {
		return items;
	}

	/**
	 * Keeps the caller's list without copying it, so later changes the caller makes to that list
	 * show up here. Passing null clears the items.
	 */
	public void setItems(List<ReplenishmentItemDomain> items) {
		this.items = items;
	}
}
