/*
 * Holds one imported row as plain nullable properties with no logic of its own. Each setter stores
 * the value exactly as given and each getter returns it, so any parsing, rounding or checking of a
 * sheet's cells has to happen before the value is set.
 */
package com.talvibex.laser.html.project.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One house of a sales-control or elevator Excel import, as BuildingCon reads it from a sheet's row and sends the sheet's rows
 * to pt.project.insertInitBatchBuilding (the project service's BuildingBatchDomain): its building, unit, floor and house,
 * areas and prices, the import type and the project and tenant it goes to.
 */
public class BuildingBatchBean implements Serializable {

	/**
	 * Fixed at 1L, so Java serialization treats added or removed fields as compatible; a field
	 * missing from the stream is left null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * An Integer code the importer sets. This class accepts any value, including null.
	 */
	private Integer impType;
	/**
	 * projectCode and tenantCode name where the row is imported to; they are plain strings, and no
	 * format is checked here.
	 */
	private String projectCode;
	private String tenantCode;
	private String buildingName;
	private String unitName;
	private String floorName;
	private String houseName;
	private String houseType;
	/**
	 * Areas and prices are BigDecimal, so values such as 89.37 keep their exact decimal digits. No
	 * setter here rounds, scales or relates them to one another, and any of them may be null.
	 */
	private BigDecimal privateArea;
	private BigDecimal publicCoefficient;
	private BigDecimal publicArea;
	private BigDecimal balconyArea;
	private BigDecimal totalArea;
	private BigDecimal averagePrice;
	private BigDecimal totalPrice;
	/**
	 * Only minPrice is an Integer, so it holds whole numbers only, for example 12000, unlike the
	 * BigDecimal prices above.
	 */
	private Integer minPrice;
	private String functionalAreas;
	private String comment;

	/**
	 * Each accessor below only reads or writes its field, with no checks or defaults.
	 */
	public Integer getImpType() {
		return impType;
	}

	public void setImpType(Integer impType) {
		this.impType = impType;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getFloorName() {
		return floorName;
	}

	public void setFloorName(String floorName) {
		this.floorName = floorName;
	}

	public String getHouseName() {
		return houseName;
	}

	public void setHouseName(String houseName) {
		this.houseName = houseName;
	}

	public String getHouseType() {
		return houseType;
	}

	public void setHouseType(String houseType) {
		this.houseType = houseType;
	}

	public BigDecimal getPrivateArea() {
		return privateArea;
	}

	public void setPrivateArea(BigDecimal privateArea) {
		this.privateArea = privateArea;
	}

	public BigDecimal getPublicCoefficient() {
		return publicCoefficient;
	}

	public void setPublicCoefficient(BigDecimal publicCoefficient) {
		this.publicCoefficient = publicCoefficient;
	}

	public BigDecimal getPublicArea() {
		return publicArea;
	}

	public void setPublicArea(BigDecimal publicArea) {
		this.publicArea = publicArea;
	}

	public BigDecimal getBalconyArea() {
		return balconyArea;
	}

	public void setBalconyArea(BigDecimal balconyArea) {
		this.balconyArea = balconyArea;
	}

	public BigDecimal getTotalArea() {
		return totalArea;
	}

	public void setTotalArea(BigDecimal totalArea) {
		this.totalArea = totalArea;
	}

	public BigDecimal getAveragePrice() {
		return averagePrice;
	}

	public void setAveragePrice(BigDecimal averagePrice) {
		this.averagePrice = averagePrice;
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

	public String getFunctionalAreas() {
		return functionalAreas;
	}

	public void setFunctionalAreas(String functionalAreas) {
		this.functionalAreas = functionalAreas;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
