/*
 * Serializable bean for one relation record: identifiers and a bill number, type and name, a
 * second tenant code, region codes, price and commission fields, customer contact text, release
 * time, ordering, and several free-text descriptions, plus audit fields and project code and name.
 * Every accessor only reads or overwrites its field. No value is derived, checked or defaulted, so
 * a fresh instance is all null. PtProjectRelationService returns this type from its lookups and
 * takes the matching domain type for writes.
 */
package com.talvibex.laser.service.project.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * PtProjectRelation: row of the project service's table (properties of PtProjectRelationDomain plus the row's own dates, memo and state).
 */
public class PtProjectRelation implements Serializable {

	/**
	 * Fixed at 1L, so adding fields keeps old streams readable, while renaming or removing a field
	 * drops its value from them.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Integer key taken by getProjectRelation, deleteProjectRelation and
	 * updateProjectRelationState in the service. It sits beside relationCode and relationBillno,
	 * and nothing here ties the three together.
	 */
	private Integer relationId;
	private String relationCode;
	private String relationBillno;
	private String relationType;
	private String relationName;
	/**
	 * A second tenant code beside tenantCode; both are plain Strings set independently, with no
	 * rule relating them.
	 */
	private String relationTenantCode;
	/**
	 * provinceCode, cityCode and areaCode are independent Strings; no check that the city lies in
	 * the province or the area lies in the city.
	 */
	private String provinceCode;
	private String cityCode;
	private String areaCode;
	private String tenantCode;
	/**
	 * BigDecimal keeps exact decimals. Compare with compareTo, because equals also weighs scale,
	 * so 9.5 and 9.50 differ under equals.
	 */
	private BigDecimal averagePrice;
	/**
	 * Held as a String with no numeric format enforced, while commissionType is an Integer. How
	 * the two are read together is not settled by this class.
	 */
	private String commission;
	private Integer commissionType;
	private String presentLable;
	/**
	 * Customer name and phone are free text with no format or length check.
	 */
	private String customerName;
	private String customerPhone;
	/**
	 * Mutable Date; the getter returns the stored instance, so changes made to it by callers show
	 * up here.
	 */
	private Date releaseTime;
	/**
	 * Integer wrapper that stays null until set. Any comparison that unboxes it must handle null
	 * first, or it throws NullPointerException.
	 */
	private Integer relationOrder;
	/**
	 * Shares its name and Integer type with PtHouse.houseType, but nothing in either class links
	 * the two values.
	 */
	private Integer houseType;
	/**
	 * These descriptive fields, through productName, are unbounded Strings stored as passed.
	 */
	private String newDynamic;
	private String recommendRule;
	private String recommendStep;
	private String sellIntroduce;
	private String productName;
	/**
	 * Audit fields follow the business fields here; declaration order has no effect on the
	 * accessors.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getRelationId() {
		return relationId;
	}

	public void setRelationId(Integer relationId) {
		this.relationId = relationId;
	}

	public String getRelationCode() {
		return relationCode;
	}

	public void setRelationCode(String relationCode) {
		this.relationCode = relationCode;
	}

	public String getRelationBillno() {
		return relationBillno;
	}

	public void setRelationBillno(String relationBillno) {
		this.relationBillno = relationBillno;
	}

	public String getRelationType() {
		return relationType;
	}

	public void setRelationType(String relationType) {
		this.relationType = relationType;
	}

	public String getRelationName() {
		return relationName;
	}

	public void setRelationName(String relationName) {
		this.relationName = relationName;
	}

	public String getRelationTenantCode() {
		return relationTenantCode;
	}

	public void setRelationTenantCode(String relationTenantCode) {
		this.relationTenantCode = relationTenantCode;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getAveragePrice() {
		return averagePrice;
	}

	public void setAveragePrice(BigDecimal averagePrice) {
		this.averagePrice = averagePrice;
	}

	public String getCommission() {
		return commission;
	}

	public void setCommission(String commission) {
		this.commission = commission;
	}

	public Integer getCommissionType() {
		return commissionType;
	}

	public void setCommissionType(Integer commissionType) {
		this.commissionType = commissionType;
	}

	public String getPresentLable() {
		return presentLable;
	}

	public void setPresentLable(String presentLable) {
		this.presentLable = presentLable;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerPhone() {
		return customerPhone;
	}

	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}

	public Date getReleaseTime() {
		return releaseTime;
	}

	public void setReleaseTime(Date releaseTime) {
		this.releaseTime = releaseTime;
	}

	public Integer getRelationOrder() {
		return relationOrder;
	}

	public void setRelationOrder(Integer relationOrder) {
		this.relationOrder = relationOrder;
	}

	public Integer getHouseType() {
		return houseType;
	}

	public void setHouseType(Integer houseType) {
		this.houseType = houseType;
	}

	public String getNewDynamic() {
		return newDynamic;
	}

	public void setNewDynamic(String newDynamic) {
		this.newDynamic = newDynamic;
	}

	public String getRecommendRule() {
		return recommendRule;
	}

	public void setRecommendRule(String recommendRule) {
		this.recommendRule = recommendRule;
	}

	public String getRecommendStep() {
		return recommendStep;
	}

	public void setRecommendStep(String recommendStep) {
		this.recommendStep = recommendStep;
	}

	public String getSellIntroduce() {
		return sellIntroduce;
	}

	public void setSellIntroduce(String sellIntroduce) {
		this.sellIntroduce = sellIntroduce;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	/**
	 * Project code and name are stored separately and can disagree unless set together.
	 */
	private String projectCode;
	private String projectName;

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
}
