/*
 * Holds one promotion discount record: several BigDecimal amounts and bounds, an Integer type and
 * sort, identifying codes, and a list of PmPromotionDiscountlist rows. The list, like every other
 * field, is stored by reference through its setter and handed back unchanged by its getter, so the
 * bean and its caller share one List object. Both this class and PmPromotionDiscountlist carry
 * ppdCode, promotionCode and discSort fields, but nothing here keeps them matching.
 */
package com.talvibex.laser.service.pm.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmPromotionDiscount {
	private String appmanageIcode;
	private Integer dataState;
	private BigDecimal discAmount;
	/**
	 * discStart and discEnd are independent BigDecimals, and no code here checks that one is below
	 * the other or that either is set.
	 */
	private BigDecimal discEnd;
	private BigDecimal discEnum;
	private String discName;
	private BigDecimal discSnium;
	private Integer discSort;
	private BigDecimal discStart;
	/**
	 * discType is a boxed Integer; this class gives no meaning to its values and accepts any of
	 * them, including null.
	 */
	private Integer discType;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String memberName;
	/**
	 * This starts as null rather than as an empty list, so callers that iterate over it must check
	 * for null first.
	 */
	private List<PmPromotionDiscountlist> pmPromotionDiscountlistList;
	private String ppdCode;
	private Integer ppdId;
	private String promotionCode;
	private String tenantCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public BigDecimal getDiscAmount() {
		return discAmount;
	}

	public void setDiscAmount(BigDecimal discAmount) {
		this.discAmount = discAmount;
	}

	public BigDecimal getDiscEnd() {
		return discEnd;
	}

	public void setDiscEnd(BigDecimal discEnd) {
		this.discEnd = discEnd;
	}

	public BigDecimal getDiscEnum() {
		return discEnum;
	}

	public void setDiscEnum(BigDecimal discEnum) {
		this.discEnum = discEnum;
	}

	public String getDiscName() {
		return discName;
	}

	public void setDiscName(String discName) {
		this.discName = discName;
	}

	public BigDecimal getDiscSnium() {
		return discSnium;
	}

	public void setDiscSnium(BigDecimal discSnium) {
		this.discSnium = discSnium;
	}

	public Integer getDiscSort() {
		return discSort;
	}

	public void setDiscSort(Integer discSort) {
		this.discSort = discSort;
	}

	public BigDecimal getDiscStart() {
		return discStart;
	}

	public void setDiscStart(BigDecimal discStart) {
		this.discStart = discStart;
	}

	public Integer getDiscType() {
		return discType;
	}

	public void setDiscType(Integer discType) {
		this.discType = discType;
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

	/**
	 * Returns the stored List itself, so adding or removing rows through the returned list changes
	 * what this bean holds.
	 */
	public List<PmPromotionDiscountlist> getPmPromotionDiscountlistList() {
		return pmPromotionDiscountlistList;
	}

	/**
	 * Keeps the caller's List reference without copying it, so later changes the caller makes to
	 * that list are seen here.
	 */
	public void setPmPromotionDiscountlistList(List<PmPromotionDiscountlist> pmPromotionDiscountlistList) {
		this.pmPromotionDiscountlistList = pmPromotionDiscountlistList;
	}

	public String getPpdCode() {
		return ppdCode;
	}

	public void setPpdCode(String ppdCode) {
		this.ppdCode = ppdCode;
	}

	public Integer getPpdId() {
		return ppdId;
	}

	public void setPpdId(Integer ppdId) {
		this.ppdId = ppdId;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
