/*
 * Holds one house record as a mutable bean: the row's audit dates, memo and state, the codes and
 * names that place the house under a tenant, project, building, unit and floor, and its prices and
 * areas. Nothing is computed here. Each getter returns its field unchanged and each setter
 * overwrites it, so a new instance has every field null until a caller fills it in. The class is
 * Serializable with a fixed serialVersionUID, so instances can be written out and read back.
 */
package com.talvibex.laser.service.project.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * PtHouse: row of the project service's table (properties of PtHouseDomain plus the row's own dates, memo and state).
 */
public class PtHouse implements Serializable {

	/**
	 * Kept at 1L so a stream written before a field was added still deserializes, with the added
	 * field arriving as null. Changing this value makes previously serialized instances
	 * unreadable, and renaming a field silently drops its value from old streams.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Both audit dates are java.util.Date, which is mutable. The getters hand back the stored
	 * object itself, so a caller that changes the returned Date also changes this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * A wrapper Integer, so null (unset) is distinct from every numeric state. Unboxing it into an
	 * int while it is null throws NullPointerException.
	 */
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
	private String houseCode;
	/**
	 * Prices are BigDecimal to keep exact decimals. Compare them with compareTo, because equals
	 * also checks scale, so 100.0 and 100.00 are not equal under equals.
	 */
	private BigDecimal totalPrice;

	public String getHouseCode() {
		return houseCode;
	}

	public void setHouseCode(String houseCode) {
		this.houseCode = houseCode;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}
	private Integer houseType;
	private String houseName;
	/**
	 * The code and name pairs here (building, unit, floor and project) are set independently. A
	 * code and its name can therefore disagree unless the caller sets both together.
	 */
	private String buildingCode;
	private String buildingName;
	private String tenantCode;
	/**
	 * minPrice and averagePrice are stored exactly as given. Nothing in this class derives one
	 * price from another, or checks minPrice against totalPrice.
	 */
	private BigDecimal minPrice;
	private Integer manageUpdateNum;
	private String floorCode;
	/**
	 * Integer id kept alongside the string houseCode; no link between the two is enforced here.
	 */
	private Integer houseId;
	private BigDecimal averagePrice;
	/**
	 * The area figures and publicCoefficient are Strings, not numbers, and no format is checked.
	 * Arithmetic needs parsing first, for example new BigDecimal(getTotalArea()), which throws
	 * NumberFormatException on non-numeric text and NullPointerException when the field is unset.
	 */
	private String balconyArea;
	private String floorName;
	private String functionalAreas;
	private String privateArea;
	private String publicArea;
	private String publicCoefficient;
	private String totalArea;
	private String unitCode;
	private String unitName;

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

	public String getBuildingCode() {
		return buildingCode;
	}

	public void setBuildingCode(String buildingCode) {
		this.buildingCode = buildingCode;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(BigDecimal minPrice) {
		this.minPrice = minPrice;
	}

	public Integer getManageUpdateNum() {
		return manageUpdateNum;
	}

	public void setManageUpdateNum(Integer manageUpdateNum) {
		this.manageUpdateNum = manageUpdateNum;
	}

	public String getFloorCode() {
		return floorCode;
	}

	public void setFloorCode(String floorCode) {
		this.floorCode = floorCode;
	}

	public Integer getHouseId() {
		return houseId;
	}

	public void setHouseId(Integer houseId) {
		this.houseId = houseId;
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

	public String getFloorName() {
		return floorName;
	}

	public void setFloorName(String floorName) {
		this.floorName = floorName;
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

	public String getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}
	private String projectCode;
	private String projectName;
	/**
	 * A mutable Date like the audit dates; its getter exposes the stored instance rather than a
	 * copy.
	 */
	private Date houseHandoverDate;

	public Date getHouseHandoverDate() {
		return houseHandoverDate;
	}

	public void setHouseHandoverDate(Date houseHandoverDate) {
		this.houseHandoverDate = houseHandoverDate;
	}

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
