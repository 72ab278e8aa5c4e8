/*
 * Holds one report record: its identity and type, customer and contract details, location, the two
 * contract parties, pricing and purchase details, the manager and region, a series of workflow
 * stamps, audit fields and a list of item lines. Every property is a private field behind a getter
 * that returns it unchanged and a setter that stores its argument without checks. No field is
 * derived from another, and no status change fills any timestamp. Fields are wrapper or object
 * types and read as null until set, and the item list is held by reference rather than copied.
 */
package com.talvibex.laser.service.contract.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class ProjectReport {
	/**
	 * A Long wrapper, so an unsaved report can hold a null id. Compare two ids with equals, since
	 * == on Long objects outside -128 to 127 compares references.
	 */
	private Long id;
	private String reportCode;
	private String reportName;
	/**
	 * An Integer with no allowed values listed or checked here; any number, or null, is stored as
	 * given.
	 */
	private Integer reportType;
	/**
	 * A Boolean wrapper read through getIsStrategicSingle, so bean introspection names the
	 * property isStrategicSingle. A null value unboxed in an if test throws NullPointerException,
	 * so test it with Boolean.TRUE.equals.
	 */
	private Boolean isStrategicSingle;
	/**
	 * The numeric reference and the report number are separate fields; setting one does not look
	 * up or update the other.
	 */
	private Long strategicRefId;
	private String strategicReportNo;
	/**
	 * Customer name, project customer name and customerCode are three unlinked fields; setting the
	 * code does not fill either name.
	 */
	private String customerName;
	private String projectCustomerName;
	private String contractUnit;
	/**
	 * Date values are stored as the caller's own objects, so a later setTime on such an object
	 * changes this report's value too.
	 */
	private Date estShipDate;
	private String category;
	private String categoryMain;
	private String categorySub;
	/**
	 * Start and end are independent fields; nothing here compares contractEnd with contractStart.
	 */
	private Date contractStart;
	private Date contractEnd;
	/**
	 * Each location level is stored as a code plus a name field. The bean never fills a name from
	 * its code, so the two can disagree if a caller sets only one.
	 */
	private String province;
	private String provinceName;
	private String city;
	private String cityName;
	private String district;
	private String districtName;
	private String town;
	private String townName;
	private String addressDetail;
	/**
	 * Party A and party B each keep a name, a contact and a phone as free text, with no format
	 * check.
	 */
	private String partyAName;
	private String partyAContact;
	private String partyAPhone;
	private String partyBName;
	private String partyBContact;
	private String partyBPhone;
	private String signSubject;
	/**
	 * BigDecimal keeps the caller's scale. equals treats 1.0 and 1.00 as different, so compare
	 * fees with compareTo, which returns 0 for that pair.
	 */
	private BigDecimal reportFee;
	/**
	 * A free-text String with no set of values enforced here.
	 */
	private String landingMode;
	/**
	 * Unlike isStrategicSingle and isDeleted, this flag and the other is-prefixed flags below are
	 * Integers. Callers therefore test numbers, not Boolean values, and null means unset.
	 */
	private Integer isPriced;
	/**
	 * Kept as a single String; no splitting into separate brands happens here.
	 */
	private String competitorBrands;
	private String coopItems;
	private String purchaseMode;
	private String remark;
	private String customerCode;
	/**
	 * The flag and secondaryDealerCode are independent fields; nothing clears the dealer code when
	 * the flag changes.
	 */
	private Integer isSecondaryDealer;
	private String secondaryDealerCode;
	private String refuseReason;
	/**
	 * The manager's name and code and the region's code and name are four independent Strings,
	 * with no lookup between them.
	 */
	private String pmName;
	private String pmCode;
	private String pmRegionCode;
	private String pmRegionName;
	/**
	 * A plain Integer with no transition rules kept here, so any value can replace any other.
	 * Setting it does not fill any of the time fields below.
	 */
	private Integer status;
	/**
	 * All attachment addresses share one String; no splitting happens here.
	 */
	private String attachmentUrls;
	private String industryNature;
	private Integer isPushCredit;
	/**
	 * A String, unlike the Integer status field above, so its values are compared as text with
	 * equals.
	 */
	private String crmPushStatus;
	/**
	 * An Integer with no unit or range stated or checked here; null means not set.
	 */
	private Integer expiryReminder;
	private Integer isRemote;
	/**
	 * Each workflow role below is stored as a code, a name and a time. These are three fields that
	 * change only through their own setters.
	 */
	private String creatorCode;
	private String creatorName;
	/**
	 * Separate from createTime further down; the two are set through different setters and can
	 * hold different values.
	 */
	private Date createReportTime;
	private String submitterCode;
	private String submitterName;
	private Date submitTime;
	private String auditorCode;
	private String auditorName;
	private Date auditTime;
	private String confirmerCode;
	private String confirmerName;
	private Date confirmTime;
	private String followerCode;
	private String followerName;
	private Date followTime;
	private String bidderCode;
	private String bidderName;
	private Date bidTime;
	private String sampleSubmitterCode;
	private String sampleSubmitterName;
	private Date sampleSubmitTime;
	/**
	 * A time field with no matching code or name field.
	 */
	private Date failTime;
	/**
	 * These audit fields are separate from the creator fields and createReportTime above; nothing
	 * here keeps the two sets in step.
	 */
	private String createdBy;
	private String updatedBy;
	private Date createTime;
	private Date updateTime;
	/**
	 * A Boolean wrapper read by getIsDeleted, where null is a third state besides true and false.
	 * Unboxing an unset value in a test throws NullPointerException.
	 */
	private Boolean isDeleted;
	/**
	 * The owner's type and code are stored separately, with no check that they match.
	 */
	private Integer dataOwnerType;
	private String dataOwnerCode;
	/**
	 * Holds ProjectReportItem lines and is null until setItems is called; no empty list is created
	 * by default.
	 */
	private List<ProjectReportItem> items;

	public Long getId() {
		return id;
	}

	/**
	 * Stores the id as given; nothing stops an id from being replaced after it has been set.
	 */
	public void setId(Long id) {
		this.id = id;
	}

	public String getReportCode() {
		return reportCode;
	}

	public void setReportCode(String reportCode) {
		this.reportCode = reportCode;
	}

	public String getReportName() {
		return reportName;
	}

	public void setReportName(String reportName) {
		this.reportName = reportName;
	}

	public Integer getReportType() {
		return reportType;
	}

	public void setReportType(Integer reportType) {
		this.reportType = reportType;
	}

	public Boolean getIsStrategicSingle() {
		return isStrategicSingle;
	}

	public void setIsStrategicSingle(Boolean isStrategicSingle) {
		this.isStrategicSingle = isStrategicSingle;
	}

	public Long getStrategicRefId() {
		return strategicRefId;
	}

	public void setStrategicRefId(Long strategicRefId) {
		this.strategicRefId = strategicRefId;
	}

	public String getStrategicReportNo() {
		return strategicReportNo;
	}

	public void setStrategicReportNo(String strategicReportNo) {
		this.strategicReportNo = strategicReportNo;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getProjectCustomerName() {
		return projectCustomerName;
	}

	public void setProjectCustomerName(String projectCustomerName) {
		this.projectCustomerName = projectCustomerName;
	}

	public String getContractUnit() {
		return contractUnit;
	}

	public void setContractUnit(String contractUnit) {
		this.contractUnit = contractUnit;
	}

	public Date getEstShipDate() {
		return estShipDate;
	}

	public void setEstShipDate(Date estShipDate) {
		this.estShipDate = estShipDate;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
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

	public Date getContractStart() {
		return contractStart;
	}

	public void setContractStart(Date contractStart) {
		this.contractStart = contractStart;
	}

	public Date getContractEnd() {
		return contractEnd;
	}

	public void setContractEnd(Date contractEnd) {
		this.contractEnd = contractEnd;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getDistrictName() {
		return districtName;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public String getTown() {
		return town;
	}

	public void setTown(String town) {
		this.town = town;
	}

	public String getTownName() {
		return townName;
	}

	public void setTownName(String townName) {
		this.townName = townName;
	}

	public String getAddressDetail() {
		return addressDetail;
	}

	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}

	public String getPartyAName() {
		return partyAName;
	}

	public void setPartyAName(String partyAName) {
		this.partyAName = partyAName;
	}

	public String getPartyAContact() {
		return partyAContact;
	}

	public void setPartyAContact(String partyAContact) {
		this.partyAContact = partyAContact;
	}

	public String getPartyAPhone() {
		return partyAPhone;
	}

	public void setPartyAPhone(String partyAPhone) {
		this.partyAPhone = partyAPhone;
	}

	public String getPartyBName() {
		return partyBName;
	}

	public void setPartyBName(String partyBName) {
		this.partyBName = partyBName;
	}

	public String getPartyBContact() {
		return partyBContact;
	}

	public void setPartyBContact(String partyBContact) {
		this.partyBContact = partyBContact;
	}

	public String getPartyBPhone() {
		return partyBPhone;
	}

	public void setPartyBPhone(String partyBPhone) {
		this.partyBPhone = partyBPhone;
	}

	public String getSignSubject() {
		return signSubject;
	}

	public void setSignSubject(String signSubject) {
		this.signSubject = signSubject;
	}

	public BigDecimal getReportFee() {
		return reportFee;
	}

	public void setReportFee(BigDecimal reportFee) {
		this.reportFee = reportFee;
	}

	public String getLandingMode() {
		return landingMode;
	}

	public void setLandingMode(String landingMode) {
		this.landingMode = landingMode;
	}

	public Integer getIsPriced() {
		return isPriced;
	}

	public void setIsPriced(Integer isPriced) {
		this.isPriced = isPriced;
	}

	public String getCompetitorBrands() {
		return competitorBrands;
	}

	public void setCompetitorBrands(String competitorBrands) {
		this.competitorBrands = competitorBrands;
	}

	public String getCoopItems() {
		return coopItems;
	}

	public void setCoopItems(String coopItems) {
		this.coopItems = coopItems;
	}

	public String getPurchaseMode() {
		return purchaseMode;
	}

	public void setPurchaseMode(String purchaseMode) {
		this.purchaseMode = purchaseMode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	public Integer getIsSecondaryDealer() {
		return isSecondaryDealer;
	}

	public void setIsSecondaryDealer(Integer isSecondaryDealer) {
		this.isSecondaryDealer = isSecondaryDealer;
	}

	public String getSecondaryDealerCode() {
		return secondaryDealerCode;
	}

	public void setSecondaryDealerCode(String secondaryDealerCode) {
		this.secondaryDealerCode = secondaryDealerCode;
	}

	public String getRefuseReason() {
		return refuseReason;
	}

	public void setRefuseReason(String refuseReason) {
		this.refuseReason = refuseReason;
	}

	public String getPmName() {
		return pmName;
	}

	public void setPmName(String pmName) {
		this.pmName = pmName;
	}

	public String getPmCode() {
		return pmCode;
	}

	public void setPmCode(String pmCode) {
		this.pmCode = pmCode;
	}

	public String getPmRegionCode() {
		return pmRegionCode;
	}

	public void setPmRegionCode(String pmRegionCode) {
		this.pmRegionCode = pmRegionCode;
	}

	public String getPmRegionName() {
		return pmRegionName;
	}

	public void setPmRegionName(String pmRegionName) {
		this.pmRegionName = pmRegionName;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getAttachmentUrls() {
		return attachmentUrls;
	}

	public void setAttachmentUrls(String attachmentUrls) {
		this.attachmentUrls = attachmentUrls;
	}

	public String getIndustryNature() {
		return industryNature;
	}

	public void setIndustryNature(String industryNature) {
		this.industryNature = industryNature;
	}

	public Integer getIsPushCredit() {
		return isPushCredit;
	}

	public void setIsPushCredit(Integer isPushCredit) {
		this.isPushCredit = isPushCredit;
	}

	public String getCrmPushStatus() {
		return crmPushStatus;
	}

	public void setCrmPushStatus(String crmPushStatus) {
		this.crmPushStatus = crmPushStatus;
	}

	public Integer getExpiryReminder() {
		return expiryReminder;
	}

	public void setExpiryReminder(Integer expiryReminder) {
		this.expiryReminder = expiryReminder;
	}

	public Integer getIsRemote() {
		return isRemote;
	}

	public void setIsRemote(Integer isRemote) {
		this.isRemote = isRemote;
	}

	public String getCreatorCode() {
		return creatorCode;
	}

	public void setCreatorCode(String creatorCode) {
		this.creatorCode = creatorCode;
	}

	public String getCreatorName() {
		return creatorName;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	public Date getCreateReportTime() {
		return createReportTime;
	}

	public void setCreateReportTime(Date createReportTime) {
		this.createReportTime = createReportTime;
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

	public Date getSubmitTime() {
		return submitTime;
	}

	public void setSubmitTime(Date submitTime) {
		this.submitTime = submitTime;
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

	public String getConfirmerCode() {
		return confirmerCode;
	}

	public void setConfirmerCode(String confirmerCode) {
		this.confirmerCode = confirmerCode;
	}

	public String getConfirmerName() {
		return confirmerName;
	}

	public void setConfirmerName(String confirmerName) {
		this.confirmerName = confirmerName;
	}

	public Date getConfirmTime() {
		return confirmTime;
	}

	public void setConfirmTime(Date confirmTime) {
		this.confirmTime = confirmTime;
	}

	public String getFollowerCode() {
		return followerCode;
	}

	public void setFollowerCode(String followerCode) {
		this.followerCode = followerCode;
	}

	public String getFollowerName() {
		return followerName;
	}

	public void setFollowerName(String followerName) {
		this.followerName = followerName;
	}

	public Date getFollowTime() {
		return followTime;
	}

	public void setFollowTime(Date followTime) {
		this.followTime = followTime;
	}

	public String getBidderCode() {
		return bidderCode;
	}

	public void setBidderCode(String bidderCode) {
		this.bidderCode = bidderCode;
	}

	public String getBidderName() {
		return bidderName;
	}

	public void setBidderName(String bidderName) {
		this.bidderName = bidderName;
	}

	public Date getBidTime() {
		return bidTime;
	}

	public void setBidTime(Date bidTime) {
		this.bidTime = bidTime;
	}

	public String getSampleSubmitterCode() {
		return sampleSubmitterCode;
	}

	public void setSampleSubmitterCode(String sampleSubmitterCode) {
		this.sampleSubmitterCode = sampleSubmitterCode;
	}

	public String getSampleSubmitterName() {
		return sampleSubmitterName;
	}

	public void setSampleSubmitterName(String sampleSubmitterName) {
		this.sampleSubmitterName = sampleSubmitterName;
	}

	public Date getSampleSubmitTime() {
		return sampleSubmitTime;
	}

	public void setSampleSubmitTime(Date sampleSubmitTime) {
		this.sampleSubmitTime = sampleSubmitTime;
	}

	public Date getFailTime() {
		return failTime;
	}

	public void setFailTime(Date failTime) {
		this.failTime = failTime;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public String getUpdatedBy() {
		return updatedBy;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public Boolean getIsDeleted() {
		return isDeleted;
	}

	/**
	 * Setting true changes only this field; the report's other fields and its items stay as they
	 * are.
	 */
	public void setIsDeleted(Boolean isDeleted) {
		this.isDeleted = isDeleted;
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

	/**
	 * Returns the stored list, not a copy, so changes made through it alter this report's lines.
	 */
	public List<ProjectReportItem> getItems() {
		return items;
	}

	/**
	 * Stores the caller's list itself, so adding to or removing from that list afterwards also
	 * changes what getItems returns; passing null clears the lines.
	 */
	public void setItems(List<ProjectReportItem> items) {
		this.items = items;
	}
}
