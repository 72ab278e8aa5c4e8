/*
 * Holds one building unit's record as mutable bean state: the common gmtCreate, gmtModified, memo
 * and dataState fields, then an import type, tenant and project codes, location strings, unit
 * naming, and area and price values. Every accessor is a plain field read or write with no checks
 * or conversion, so any field may be null until set, and whatever the caller stores comes back
 * unchanged. Prices use BigDecimal while areas, coordinates and the public coefficient are kept as
 * String, so no arithmetic or parsing happens here. The class extends BaseDomain and is
 * Serializable with a fixed version id.
 */
package com.talvibex.laser.service.project.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * BuildingBatchDomain: as the project service's callers pass it.
 */
public class BuildingBatchDomain extends BaseDomain implements Serializable {

	/**
	 * The id stays 1L when fields are added or removed, so Java serialization treats old and new
	 * layouts as compatible: fields missing from a stream are left at their defaults and unknown
	 * ones are dropped.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Date is mutable and the getter hands back the stored instance itself, so changing the
	 * returned Date changes this object too; gmtModified behaves the same way.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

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
	 * Boxed Integer, so an unset value reads as null and unboxing it into an int throws
	 * NullPointerException; houseType and minPrice behave the same way.
	 */
	private Integer impType;
	private String tenantCode;
	private Integer houseType;
	private String houseName;
	private String unitName;
	/**
	 * Coordinates are kept as text, not numbers; a value such as "120.15" is stored and returned
	 * exactly as written, with no range or format check.
	 */
	private String signLong;
	private String signLat;
	private String floorName;
	/**
	 * BigDecimal keeps the scale it was given, so 100.5 and 100.50 come back as set; minPrice, by
	 * contrast, is a whole-number Integer.
	 */
	private BigDecimal averagePrice;
	/**
	 * The area values and publicCoefficient are plain strings, so "12.5" and "12.50" stay distinct
	 * and no sum of the parts is checked against totalArea.
	 */
	private String balconyArea;
	private String functionalAreas;
	private String privateArea;
	private String publicArea;
	private String publicCoefficient;
	private String totalArea;
	private BigDecimal totalPrice;
	private Integer minPrice;
	private String buildingName;
	private String projectCode;

	public Integer getImpType() {
		return impType;
	}

	public void setImpType(Integer impType) {
		this.impType = impType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getHouseType() {
		return houseType;
	}

	public void setHouseType(Integer houseType) {
		this.houseType = houseType;
	}

	public String getHouseName() {
		return houseName;
	}

	public void setHouseName(String houseName) {
		this.houseName = houseName;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getSignLong() {
		return signLong;
	}

	public void setSignLong(String signLong) {
		this.signLong = signLong;
	}

	public String getSignLat() {
		return signLat;
	}

	public void setSignLat(String signLat) {
		this.signLat = signLat;
	}

	public String getFloorName() {
		return floorName;
	}

	public void setFloorName(String floorName) {
		this.floorName = floorName;
	}

	public BigDecimal getAveragePrice() {
		return averagePrice;
	}

	public void setAveragePrice(BigDecimal averagePrice) {
		this.averagePrice = averagePrice;
	}

	public String getBalconyArea() {
		return balconyArea;
	}

	public void setBalconyArea(String balconyArea) {
		this.balconyArea = balconyArea;
	}

	public String getFunctionalAreas() {
		return functionalAreas;
	}

	public void setFunctionalAreas(String functionalAreas) {
		this.functionalAreas = functionalAreas;
	}

	public String getPrivateArea() {
		return privateArea;
	}

	public void setPrivateArea(String privateArea) {
		this.privateArea = privateArea;
	}

	public String getPublicArea() {
		return publicArea;
	}

	public void setPublicArea(String publicArea) {
		this.publicArea = publicArea;
	}

	public String getPublicCoefficient() {
		return publicCoefficient;
	}

	public void setPublicCoefficient(String publicCoefficient) {
		this.publicCoefficient = publicCoefficient;
	}

	public String getTotalArea() {
		return totalArea;
	}

	public void setTotalArea(String totalArea) {
		this.totalArea = totalArea;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public Integer getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(Integer minPrice) {
		this.minPrice = minPrice;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}
}
