/*
 * Holds one discount entry of a promotion task together with its list of PmPtaskDiscountlistDomain
 * rows. It shares the names promotionCode, ptaskCode, appmanageIcode and tenantCode with PmPtask.
 * It has only getters and setters, fields start null, and equality is by identity.
 */
package com.talvibex.laser.service.pm.model;

import com.talvibex.laser.service.pm.domain.PmPtaskDiscountlistDomain;
import java.util.Date;
import java.util.List;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmPtaskDiscount {
	private String appmanageIcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * The list reference is kept as given, not copied. Adding rows to that list after
	 * setPmPtaskDiscountlistDomainList also changes what getPmPtaskDiscountlistDomainList returns,
	 * and the list is null until set.
	 */
	private List<PmPtaskDiscountlistDomain> pmPtaskDiscountlistDomainList;
	private String promotionCode;
	private String ptaskCode;
	/**
	 * The same name appears in PmPtaskDiscountlist, where each row carries ptaskDiscountCode
	 * beside its own ptaskDiscountlistCode. Filling that field in a row is left to the caller.
	 */
	private String ptaskDiscountCode;
	/**
	 * Integer id, null until set. Compare it with equals, because == on boxed values above 127
	 * compares references.
	 */
	private Integer ptaskDiscountId;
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

	public List<PmPtaskDiscountlistDomain> getPmPtaskDiscountlistDomainList() {
		return pmPtaskDiscountlistDomainList;
	}

	public void setPmPtaskDiscountlistDomainList(List<PmPtaskDiscountlistDomain> pmPtaskDiscountlistDomainList) {
		this.pmPtaskDiscountlistDomainList = pmPtaskDiscountlistDomainList;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getPtaskCode() {
		return ptaskCode;
	}

	public void setPtaskCode(String ptaskCode) {
		this.ptaskCode = ptaskCode;
	}

	public String getPtaskDiscountCode() {
		return ptaskDiscountCode;
	}

	public void setPtaskDiscountCode(String ptaskDiscountCode) {
		this.ptaskDiscountCode = ptaskDiscountCode;
	}

	public Integer getPtaskDiscountId() {
		return ptaskDiscountId;
	}

	public void setPtaskDiscountId(Integer ptaskDiscountId) {
		this.ptaskDiscountId = ptaskDiscountId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
