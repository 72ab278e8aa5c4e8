/*
 * Carries the extended customer fields that belong to one member, linked to it by merberCode, when
 * an extension is added or changed. It is a Serializable BaseDomain bean of private fields with
 * getters and setters that only assign. MmMberextendReDomain extends it without adding fields, so
 * a field added here also appears in batch-save items. Most fields are boxed or reference types
 * that can be null. The age is the exception: it is a primitive int.
 */
package com.talvibex.laser.service.merbermanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 客户信息扩展的新增、修改参数（属性同 MmMberextend）。
 */
public class MmMberextendDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed version id for Java serialization; changing it breaks reading data serialized under
	 * the old value.
	 */
	private static final long serialVersionUID = 762220382573720990L;

	/**
	 * Integer key that may be null; unboxing a null into an int throws NullPointerException.
	 */
	private Integer mbextendId;
	private String mbextendCode;
	/**
	 * Ties the extension to its member by code text only; no member object is held.
	 */
	private String merberCode;
	private String mbextendSex;
	/**
	 * A primitive int, so it defaults to 0 and can never be null; a request that omits the age
	 * reads the same as one that sends 0.
	 */
	private int mbextendAge;
	/**
	 * Age and birth date are kept apart, and nothing here derives one from the other. They can
	 * disagree, for example an age of 0 next to any birth date.
	 */
	private Date mbextendBirthDate;
	private String mbextendWork;
	/**
	 * The three phone fields are independent Strings; none is checked here for format or for
	 * repeats across the three.
	 */
	private String mbextendPhone;
	private String mbextendPhone1;
	private String mbextendPhone2;
	private String mbextendRemark;
	private String mbextendSource;
	/**
	 * An Integer state kept apart from dataState; either may be null.
	 */
	private Integer mbextendState;
	private String mbextendOrder;
	private String mbextendIntLevel;
	private Integer mbextendIntOpType;
	private String mbextendLedger;
	private String reportRemark;
	private String mbextendFax;
	private String mbextendEngaged;
	/**
	 * Area code and name sit beside the mbextendProvince, mbextendCity and mbextendArea fields;
	 * nothing here keeps the two sets consistent.
	 */
	private String areaCode;
	private String areaName;
	private String mbextendReca;
	private String mbextendScope;
	private String mbextendIndustry;
	private String mbextendNature;
	private String mbextendTurnover;
	private String mbextendScale;
	private String mbextendProvince;
	private String mbextendCity;
	private String mbextendArea;
	private String mbextendAddr;
	private String memo;
	private Integer dataState;
	private String appmanageIcode;
	private String tenantCode;
	private String mbextendSummary;
	/**
	 * BigDecimal holds exact decimal values. Its equals also compares scale, so 1.0 and 1.00 are
	 * not equal, while compareTo returns 0 for them.
	 */
	private BigDecimal mbextendPrice;
	private String mbextendTitle;
	private String mbextendLabel;
	/**
	 * Integer code that may be null; the class sets no range for it.
	 */
	private Integer education;
	/**
	 * Both times are mutable java.util.Date objects held by reference. The getters return that
	 * same object, so changing it outside changes this bean.
	 */
	private Date employmentTime;
	private Date inductionTime;
	private String mbextendResource;

	public Integer getMbextendId() {
		return mbextendId;
	}

	public void setMbextendId(Integer mbextendId) {
		this.mbextendId = mbextendId;
	}

	public String getMbextendCode() {
		return mbextendCode;
	}

	public void setMbextendCode(String mbextendCode) {
		this.mbextendCode = mbextendCode;
	}

	public String getMerberCode() {
		return merberCode;
	}

	public void setMerberCode(String merberCode) {
		this.merberCode = merberCode;
	}

	public String getMbextendSex() {
		return mbextendSex;
	}

	public void setMbextendSex(String mbextendSex) {
		this.mbextendSex = mbextendSex;
	}

	/**
	 * Returns 0 when no age was ever set.
	 */
	public int getMbextendAge() {
		return mbextendAge;
	}

	/**
	 * Takes an int, so a caller passing a null Integer gets a NullPointerException from unboxing
	 * before the call.
	 */
	public void setMbextendAge(int mbextendAge) {
		this.mbextendAge = mbextendAge;
	}

	/**
	 * Returns the stored Date itself, not a copy.
	 */
	public Date getMbextendBirthDate() {
		return mbextendBirthDate;
	}

	/**
	 * Keeps the caller's Date object, so later changes the caller makes to it show up here.
	 */
	public void setMbextendBirthDate(Date mbextendBirthDate) {
		this.mbextendBirthDate = mbextendBirthDate;
	}

	public String getMbextendWork() {
		return mbextendWork;
	}

	public void setMbextendWork(String mbextendWork) {
		this.mbextendWork = mbextendWork;
	}

	public String getMbextendPhone() {
		return mbextendPhone;
	}

	public void setMbextendPhone(String mbextendPhone) {
		this.mbextendPhone = mbextendPhone;
	}

	public String getMbextendPhone1() {
		return mbextendPhone1;
	}

	public void setMbextendPhone1(String mbextendPhone1) {
		this.mbextendPhone1 = mbextendPhone1;
	}

	public String getMbextendPhone2() {
		return mbextendPhone2;
	}

	public void setMbextendPhone2(String mbextendPhone2) {
		this.mbextendPhone2 = mbextendPhone2;
	}

	public String getMbextendRemark() {
		return mbextendRemark;
	}

	public void setMbextendRemark(String mbextendRemark) {
		this.mbextendRemark = mbextendRemark;
	}

	public String getMbextendSource() {
		return mbextendSource;
	}

	public void setMbextendSource(String mbextendSource) {
		this.mbextendSource = mbextendSource;
	}

	public Integer getMbextendState() {
		return mbextendState;
	}

	/**
	 * Accepts null; unboxing the stored value into an int later throws NullPointerException.
	 */
	public void setMbextendState(Integer mbextendState) {
		this.mbextendState = mbextendState;
	}

	public String getMbextendOrder() {
		return mbextendOrder;
	}

	public void setMbextendOrder(String mbextendOrder) {
		this.mbextendOrder = mbextendOrder;
	}

	public String getMbextendIntLevel() {
		return mbextendIntLevel;
	}

	public void setMbextendIntLevel(String mbextendIntLevel) {
		this.mbextendIntLevel = mbextendIntLevel;
	}

	public Integer getMbextendIntOpType() {
		return mbextendIntOpType;
	}

	public void setMbextendIntOpType(Integer mbextendIntOpType) {
		this.mbextendIntOpType = mbextendIntOpType;
	}

	public String getMbextendLedger() {
		return mbextendLedger;
	}

	public void setMbextendLedger(String mbextendLedger) {
		this.mbextendLedger = mbextendLedger;
	}

	public String getReportRemark() {
		return reportRemark;
	}

	public void setReportRemark(String reportRemark) {
		this.reportRemark = reportRemark;
	}

	public String getMbextendFax() {
		return mbextendFax;
	}

	public void setMbextendFax(String mbextendFax) {
		this.mbextendFax = mbextendFax;
	}

	public String getMbextendEngaged() {
		return mbextendEngaged;
	}

	public void setMbextendEngaged(String mbextendEngaged) {
		this.mbextendEngaged = mbextendEngaged;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getMbextendReca() {
		return mbextendReca;
	}

	public void setMbextendReca(String mbextendReca) {
		this.mbextendReca = mbextendReca;
	}

	public String getMbextendScope() {
		return mbextendScope;
	}

	public void setMbextendScope(String mbextendScope) {
		this.mbextendScope = mbextendScope;
	}

	public String getMbextendIndustry() {
		return mbextendIndustry;
	}

	public void setMbextendIndustry(String mbextendIndustry) {
		this.mbextendIndustry = mbextendIndustry;
	}

	public String getMbextendNature() {
		return mbextendNature;
	}

	public void setMbextendNature(String mbextendNature) {
		this.mbextendNature = mbextendNature;
	}

	public String getMbextendTurnover() {
		return mbextendTurnover;
	}

	public void setMbextendTurnover(String mbextendTurnover) {
		this.mbextendTurnover = mbextendTurnover;
	}

	public String getMbextendScale() {
		return mbextendScale;
	}

	public void setMbextendScale(String mbextendScale) {
		this.mbextendScale = mbextendScale;
	}

	public String getMbextendProvince() {
		return mbextendProvince;
	}

	public void setMbextendProvince(String mbextendProvince) {
		this.mbextendProvince = mbextendProvince;
	}

	public String getMbextendCity() {
		return mbextendCity;
	}

	public void setMbextendCity(String mbextendCity) {
		this.mbextendCity = mbextendCity;
	}

	public String getMbextendArea() {
		return mbextendArea;
	}

	public void setMbextendArea(String mbextendArea) {
		this.mbextendArea = mbextendArea;
	}

	public String getMbextendAddr() {
		return mbextendAddr;
	}

	public void setMbextendAddr(String mbextendAddr) {
		this.mbextendAddr = mbextendAddr;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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

	public String getMbextendSummary() {
		return mbextendSummary;
	}

	public void setMbextendSummary(String mbextendSummary) {
		this.mbextendSummary = mbextendSummary;
	}

	/**
	 * May return null; callers doing arithmetic with it must check first.
	 */
	public BigDecimal getMbextendPrice() {
		return mbextendPrice;
	}

	/**
	 * Stores the value with its scale as given; no rounding is applied.
	 */
	public void setMbextendPrice(BigDecimal mbextendPrice) {
		this.mbextendPrice = mbextendPrice;
	}

	public String getMbextendTitle() {
		return mbextendTitle;
	}

	public void setMbextendTitle(String mbextendTitle) {
		this.mbextendTitle = mbextendTitle;
	}

	public String getMbextendLabel() {
		return mbextendLabel;
	}

	public void setMbextendLabel(String mbextendLabel) {
		this.mbextendLabel = mbextendLabel;
	}

	public Integer getEducation() {
		return education;
	}

	public void setEducation(Integer education) {
		this.education = education;
	}

	public Date getEmploymentTime() {
		return employmentTime;
	}

	public void setEmploymentTime(Date employmentTime) {
		this.employmentTime = employmentTime;
	}

	public Date getInductionTime() {
		return inductionTime;
	}

	/**
	 * Kept by reference like the employment time; no order between the two dates is enforced.
	 */
	public void setInductionTime(Date inductionTime) {
		this.inductionTime = inductionTime;
	}

	public String getMbextendResource() {
		return mbextendResource;
	}

	/**
	 * Like every other setter here, it only assigns, with no check or conversion.
	 */
	public void setMbextendResource(String mbextendResource) {
		this.mbextendResource = mbextendResource;
	}
}
