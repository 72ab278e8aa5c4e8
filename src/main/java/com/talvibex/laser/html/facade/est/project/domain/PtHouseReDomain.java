/*
 * Holds one house as a page reads it: its codes and names along the project, building, unit and
 * floor chain, its prices and areas as BigDecimal, its audit dates and state code, and fields the
 * pages fill in themselves. Every getter returns its field and every setter stores the given value
 * as is, with no check, conversion or copy. The bean therefore carries data from the service
 * answer to the pages without rules of its own.
 */
package com.talvibex.laser.html.facade.est.project.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A house as the house detail reads it (pt.project.getHouseByCode): the project service's PtHouse, its areas as numbers,
 * with whether a reservation holds it (hasExistsOrder) and the built area the page works out (buildingArea).
 */
public class PtHouseReDomain implements Serializable {

	/**
	 * Fixed at 1, so Java serialization uses this value instead of one computed from the class
	 * shape. Adding a field keeps older serialized forms readable, and the new field is left null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Ids, types and states are boxed Integers, so each stays null when the answer leaves it out.
	 * Unboxing such a null into an int throws NullPointerException.
	 */
	private Integer houseId;
	private String houseCode;
	private String houseName;
	private Integer houseType;
	/**
	 * Each level of the house's place (project, building, unit and floor) is held as a code with
	 * its name beside it. Nothing here checks that a code and its name belong together.
	 */
	private String projectCode;
	private String projectName;
	private String buildingCode;
	private String buildingName;
	private String unitCode;
	private String unitName;
	private String floorCode;
	private String floorName;
	/**
	 * Prices are BigDecimal to keep exact decimals. Compare them with compareTo, because equals
	 * also compares scale and finds 2.0 and 2.00 different.
	 */
	private BigDecimal totalPrice;
	private BigDecimal minPrice;
	private BigDecimal averagePrice;
	private Integer manageUpdateNum;
	private BigDecimal totalArea;
	private BigDecimal privateArea;
	private BigDecimal publicArea;
	private BigDecimal balconyArea;
	/**
	 * The coefficient is text, not a number, so any arithmetic must parse it first. new BigDecimal
	 * throws NullPointerException on null and NumberFormatException on non-numeric text.
	 */
	private String publicCoefficient;
	private String functionalAreas;
	private String tenantCode;
	/**
	 * Date is mutable, and the getters hand out the stored instance itself, so changing a returned
	 * Date also changes this bean. The same holds for houseHandoverDate.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;
	/**
	 * A Boolean with three states: true, false, or null when not set. Writing if
	 * (getHasExistsOrder()) throws NullPointerException when the value is null.
	 */
	private Boolean hasExistsOrder;
	/**
	 * Kept apart from totalArea, privateArea and publicArea; nothing in the bean derives one area
	 * from the others.
	 */
	private BigDecimal buildingArea;

	public Integer getHouseId() {
		return houseId;
	}

	public void setHouseId(Integer houseId) {
		this.houseId = houseId;
	}

	public String getHouseCode() {
		return houseCode;
	}

	public void setHouseCode(String houseCode) {
		this.houseCode = houseCode;
	}

	public String getHouseName() {
		return houseName;
	}

	public void setHouseName(String houseName) {
		this.houseName = houseName;
	}

	public Integer getHouseType() {
		return houseType;
	}

	public void setHouseType(Integer houseType) {
		this.houseType = houseType;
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

	public String getFloorCode() {
		return floorCode;
	}

	public void setFloorCode(String floorCode) {
		this.floorCode = floorCode;
	}

	public String getFloorName() {
		return floorName;
	}

	public void setFloorName(String floorName) {
		this.floorName = floorName;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public BigDecimal getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(BigDecimal minPrice) {
		this.minPrice = minPrice;
	}

	public BigDecimal getAveragePrice() {
		return averagePrice;
	}

	public void setAveragePrice(BigDecimal averagePrice) {
		this.averagePrice = averagePrice;
	}

	public Integer getManageUpdateNum() {
		return manageUpdateNum;
	}

	public void setManageUpdateNum(Integer manageUpdateNum) {
		this.manageUpdateNum = manageUpdateNum;
	}

	public BigDecimal getTotalArea() {
		return totalArea;
	}

	public void setTotalArea(BigDecimal totalArea) {
		this.totalArea = totalArea;
	}

	public BigDecimal getPrivateArea() {
		return privateArea;
	}

	public void setPrivateArea(BigDecimal privateArea) {
		this.privateArea = privateArea;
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

	public String getPublicCoefficient() {
		return publicCoefficient;
	}

	public void setPublicCoefficient(String publicCoefficient) {
		this.publicCoefficient = publicCoefficient;
	}

	public String getFunctionalAreas() {
		return functionalAreas;
	}

	public void setFunctionalAreas(String functionalAreas) {
		this.functionalAreas = functionalAreas;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
	 * The getter is named with get rather than is, which bean introspection requires for the
	 * Boolean wrapper. Frameworks therefore see a property named hasExistsOrder.
	 */
	public Boolean getHasExistsOrder() {
		return hasExistsOrder;
	}

	public void setHasExistsOrder(Boolean hasExistsOrder) {
		this.hasExistsOrder = hasExistsOrder;
	}

	public BigDecimal getBuildingArea() {
		return buildingArea;
	}

	public void setBuildingArea(BigDecimal buildingArea) {
		this.buildingArea = buildingArea;
	}

	/** the names of its state and type the capital pages set (dictionary) */
	private String dataStateDesc;
	private String houseTypeDesc;

	public String getDataStateDesc() {
		return dataStateDesc;
	}

	public void setDataStateDesc(String dataStateDesc) {
		this.dataStateDesc = dataStateDesc;
	}

	public String getHouseTypeDesc() {
		return houseTypeDesc;
	}

	public void setHouseTypeDesc(String houseTypeDesc) {
		this.houseTypeDesc = houseTypeDesc;
	}

	/** the house's hand-over date (014's contract print reads it) */
	private Date houseHandoverDate;

	public Date getHouseHandoverDate() {
		return houseHandoverDate;
	}

	public void setHouseHandoverDate(Date houseHandoverDate) {
		this.houseHandoverDate = houseHandoverDate;
	}
}
