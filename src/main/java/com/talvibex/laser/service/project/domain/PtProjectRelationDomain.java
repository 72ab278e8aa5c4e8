/*
 * Holds one project relation record as a mutable bean. Each private field carries a @ColumnName
 * label, and every getter and setter reads or writes its field directly, with no checks,
 * conversion or defaults. All fields use wrapper or reference types, so any field never set stays
 * null, including the numeric and date ones. It extends BaseDomain and implements Serializable, so
 * instances fit wherever those types are accepted.
 */
package com.talvibex.laser.service.project.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PtProjectRelationDomain  extends BaseDomain implements Serializable {
	/**
	 * Serialization version; changing it makes previously serialized instances fail to deserialize
	 * with an InvalidClassException.
	 */
	private static final long serialVersionUID = 796859332765779032L;

	@ColumnName("ID")
	private Integer relationId;
	
	@ColumnName("CODE")
	private String relationCode;
	
	@ColumnName("关联代码")
	private String relationBillno;
	
	@ColumnName("关联类型")
	private String relationType;
	
	@ColumnName("关联名称")
	private String relationName;
	
	/**
	 * Tenant code of the related side, separate from tenantCode below; setting one never touches
	 * the other.
	 */
	@ColumnName("关联tenantCode")
	private String relationTenantCode;
	
	@ColumnName("省CODE")
	private String provinceCode;
	
	@ColumnName("城市CODE")
	private String cityCode;
	
	@ColumnName("地区CODE")
	private String areaCode;
	
	@ColumnName("租户ID")
	private String tenantCode;
	
	/**
	 * BigDecimal keeps the price exact. Compare values with compareTo rather than equals, because
	 * equals also compares scale: 1.0 and 1.00 are unequal under equals but compareTo returns 0.
	 */
	@ColumnName("均价")
	private BigDecimal averagePrice;
	
	/**
	 * Commission is free text whose meaning depends on commissionType. For example, "5" with type
	 * 1 is an amount of 5, and with type 2 it is 5 percent.
	 */
	@ColumnName("佣金")
	private String commission;
	
	/**
	 * Per its label, 1 means a fixed amount and 2 a percentage. Nothing here rejects other values
	 * or null.
	 */
	@ColumnName("佣金类型1-金额、2-百分比")
	private Integer commissionType;
	
	@ColumnName("介绍标签")
	private String presentLable;
	
	@ColumnName("项目联系人")
	private String customerName;
	
	@ColumnName("联系电话")
	private String customerPhone;
	
	/**
	 * The getter and setter pass the same mutable Date reference, so a caller that changes the
	 * returned Date also changes this record.
	 */
	@ColumnName("发布时间")
	private Date releaseTime;
	
	/**
	 * Nullable Integer, so code that sorts or unboxes it must handle null.
	 */
	@ColumnName("顺序")
	private Integer relationOrder;
	
	/**
	 * Per its label, 1 is housing and 2 is a shop. As with commissionType, any Integer is
	 * accepted.
	 */
	@ColumnName("房户业态1-住房、2-商铺")
	private Integer houseType;

	@ColumnName("最新动态")
	private String newDynamic;

	@ColumnName("推荐规则")
	private String recommendRule;

	@ColumnName("推荐流程")
	private String recommendStep;

	@ColumnName("卖点介绍")
	private String sellIntroduce;

	@ColumnName("产品名")
	private String productName;

	public Integer getRelationId() {
		return this.relationId;
	}

	public void setRelationId(Integer relationId) {
		this.relationId = relationId;
	}

	public String getRelationCode() {
		return this.relationCode;
	}

	public void setRelationCode(String relationCode) {
		this.relationCode = relationCode;
	}

	public String getRelationBillno() {
		return this.relationBillno;
	}

	public void setRelationBillno(String relationBillno) {
		this.relationBillno = relationBillno;
	}

	public String getRelationType() {
		return this.relationType;
	}

	public void setRelationType(String relationType) {
		this.relationType = relationType;
	}

	public String getRelationName() {
		return this.relationName;
	}

	public void setRelationName(String relationName) {
		this.relationName = relationName;
	}

	public String getRelationTenantCode() {
		return this.relationTenantCode;
	}

	public void setRelationTenantCode(String relationTenantCode) {
		this.relationTenantCode = relationTenantCode;
	}

	public String getProvinceCode() {
		return this.provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getCityCode() {
		return this.cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getAreaCode() {
		return this.areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getTenantCode() {
		return this.tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getAveragePrice() {
		return this.averagePrice;
	}

	public void setAveragePrice(BigDecimal averagePrice) {
		this.averagePrice = averagePrice;
	}

	public String getCommission() {
		return this.commission;
	}

	public void setCommission(String commission) {
		this.commission = commission;
	}

	public Integer getCommissionType() {
		return this.commissionType;
	}

	public void setCommissionType(Integer commissionType) {
		this.commissionType = commissionType;
	}

	public String getPresentLable() {
		return this.presentLable;
	}

	public void setPresentLable(String presentLable) {
		this.presentLable = presentLable;
	}

	public String getCustomerName() {
		return this.customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerPhone() {
		return this.customerPhone;
	}

	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}

	public Date getReleaseTime() {
		return this.releaseTime;
	}

	public void setReleaseTime(Date releaseTime) {
		this.releaseTime = releaseTime;
	}

	public Integer getRelationOrder() {
		return this.relationOrder;
	}

	public void setRelationOrder(Integer relationOrder) {
		this.relationOrder = relationOrder;
	}

	public Integer getHouseType() {
		return this.houseType;
	}

	public void setHouseType(Integer houseType) {
		this.houseType = houseType;
	}

	public String getNewDynamic() {
		return this.newDynamic;
	}

	public void setNewDynamic(String newDynamic) {
		this.newDynamic = newDynamic;
	}

	public String getRecommendRule() {
		return this.recommendRule;
	}

	public void setRecommendRule(String recommendRule) {
		this.recommendRule = recommendRule;
	}

	public String getRecommendStep() {
		return this.recommendStep;
	}

	public void setRecommendStep(String recommendStep) {
		this.recommendStep = recommendStep;
	}

	public String getSellIntroduce() {
		return this.sellIntroduce;
	}

	public void setSellIntroduce(String sellIntroduce) {
		this.sellIntroduce = sellIntroduce;
	}

	public String getProductName() {
		return this.productName;
	}

	/**
	 * The class declares no equals, hashCode or toString of its own, so those come from BaseDomain
	 * or Object.
	 */
	public void setProductName(String productName) {
		this.productName = productName;
	}

}
