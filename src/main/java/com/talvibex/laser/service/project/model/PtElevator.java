/*
 * Carries one elevator record as a mutable serializable bean with forty-two fields. They cover
 * identity codes, type and capacity, an exact-decimal rated velocity, location strings, linked
 * company and property codes with names, check and repair dates, and code, name and phone strings
 * with a count. Every field has a plain getter and setter with no checks or derived values, so
 * related fields such as a count and its code string, or previous and next dates, can disagree
 * unless callers keep them in step. The project name is declared after the accessors and works
 * like the rest.
 */
package com.talvibex.laser.service.project.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * PtElevator: row of the project service's table (properties of PtElevatorDomain plus the row's own dates, memo and state).
 */
public class PtElevator implements Serializable {

	/**
	 * Stays 1L so streams written before fields were added still deserialize; changing it breaks
	 * them.
	 */
	private static final long serialVersionUID = 1L;

	private Integer elevatorId;
	private String elevatorCode;
	private Integer elevatorType;
	/**
	 * Boxed Integer with no unit or range enforced; null when unset.
	 */
	private Integer bearingCapacity;
	/**
	 * BigDecimal keeps the decimal exactly as given, scale included: 1.5 and 1.50 are stored as
	 * different scales, since nothing here rounds or normalizes.
	 */
	private BigDecimal ratedVelocity;
	private String elevatorUsed;
	private String driverMethod;
	private String manufacturer;
	/**
	 * The setter keeps the caller's Date and the getter returns it, so mutating either copy
	 * changes this record.
	 */
	private Date useDate;
	private String tenantCode;
	private String unitCode;
	/**
	 * Longitude and latitude are held as text, so no numeric or range check happens; any string is
	 * stored as is.
	 */
	private String signLong;
	private String signLat;
	private String projectCode;
	/**
	 * getTeminalCode and setTeminalCode give the bean property the name teminalCode; renaming only
	 * the field, getter or setter changes or splits that property for name-based mapping.
	 */
	private String teminalCode;
	private String elevatorName;
	private String elevatorBrandCode;
	private String useCompanyCode;
	private String useCompanyName;
	private String repairCompanyCode;
	private String repairCompanyName;
	private String manufacturerName;
	private String identificationCode;
	private String registerCode;
	private String innerCode;
	/**
	 * Separate from gmtCreate; nothing here links the two dates.
	 */
	private Date createdDate;
	/**
	 * No check orders the previous and next check or repair dates; any pair is accepted.
	 */
	private Date nextCheckDate;
	private Date previousRepairDate;
	private Date nextRepairDate;
	private String propertyCode;
	private String propertyName;
	/**
	 * Plural values held in single strings; nothing here splits, joins or counts them.
	 */
	private String badCodes;
	private String warnCodes;
	private String warnNames;
	private String warnPhones;
	/**
	 * Set independently of badCodes, so the count and the codes string can disagree.
	 */
	private Integer badNum;
	/**
	 * Declared apart from nextCheckDate, and has no ordering check against it.
	 */
	private Date previousCheckDate;
	private String collectionDeviceCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Boxed, so an unset state reads null, not 0.
	 */
	private Integer dataState;

	public Integer getElevatorId() {
		return elevatorId;
	}

	public void setElevatorId(Integer elevatorId) {
		this.elevatorId = elevatorId;
	}

	public String getElevatorCode() {
		return elevatorCode;
	}

	public void setElevatorCode(String elevatorCode) {
		this.elevatorCode = elevatorCode;
	}

	public Integer getElevatorType() {
		return elevatorType;
	}

	public void setElevatorType(Integer elevatorType) {
		this.elevatorType = elevatorType;
	}

	public Integer getBearingCapacity() {
		return bearingCapacity;
	}

	public void setBearingCapacity(Integer bearingCapacity) {
		this.bearingCapacity = bearingCapacity;
	}

	/**
	 * BigDecimal is immutable, so returning the stored reference is harmless, unlike the Date
	 * getters.
	 */
	public BigDecimal getRatedVelocity() {
		return ratedVelocity;
	}

	public void setRatedVelocity(BigDecimal ratedVelocity) {
		this.ratedVelocity = ratedVelocity;
	}

	public String getElevatorUsed() {
		return elevatorUsed;
	}

	public void setElevatorUsed(String elevatorUsed) {
		this.elevatorUsed = elevatorUsed;
	}

	public String getDriverMethod() {
		return driverMethod;
	}

	public void setDriverMethod(String driverMethod) {
		this.driverMethod = driverMethod;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public Date getUseDate() {
		return useDate;
	}

	public void setUseDate(Date useDate) {
		this.useDate = useDate;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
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

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getTeminalCode() {
		return teminalCode;
	}

	public void setTeminalCode(String teminalCode) {
		this.teminalCode = teminalCode;
	}

	public String getElevatorName() {
		return elevatorName;
	}

	public void setElevatorName(String elevatorName) {
		this.elevatorName = elevatorName;
	}

	public String getElevatorBrandCode() {
		return elevatorBrandCode;
	}

	public void setElevatorBrandCode(String elevatorBrandCode) {
		this.elevatorBrandCode = elevatorBrandCode;
	}

	public String getUseCompanyCode() {
		return useCompanyCode;
	}

	public void setUseCompanyCode(String useCompanyCode) {
		this.useCompanyCode = useCompanyCode;
	}

	public String getUseCompanyName() {
		return useCompanyName;
	}

	public void setUseCompanyName(String useCompanyName) {
		this.useCompanyName = useCompanyName;
	}

	public String getRepairCompanyCode() {
		return repairCompanyCode;
	}

	public void setRepairCompanyCode(String repairCompanyCode) {
		this.repairCompanyCode = repairCompanyCode;
	}

	public String getRepairCompanyName() {
		return repairCompanyName;
	}

	public void setRepairCompanyName(String repairCompanyName) {
		this.repairCompanyName = repairCompanyName;
	}

	public String getManufacturerName() {
		return manufacturerName;
	}

	public void setManufacturerName(String manufacturerName) {
		this.manufacturerName = manufacturerName;
	}

	public String getIdentificationCode() {
		return identificationCode;
	}

	public void setIdentificationCode(String identificationCode) {
		this.identificationCode = identificationCode;
	}

	public String getRegisterCode() {
		return registerCode;
	}

	public void setRegisterCode(String registerCode) {
		this.registerCode = registerCode;
	}

	public String getInnerCode() {
		return innerCode;
	}

	public void setInnerCode(String innerCode) {
		this.innerCode = innerCode;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public Date getNextCheckDate() {
		return nextCheckDate;
	}

	public void setNextCheckDate(Date nextCheckDate) {
		this.nextCheckDate = nextCheckDate;
	}

	public Date getPreviousRepairDate() {
		return previousRepairDate;
	}

	public void setPreviousRepairDate(Date previousRepairDate) {
		this.previousRepairDate = previousRepairDate;
	}

	public Date getNextRepairDate() {
		return nextRepairDate;
	}

	public void setNextRepairDate(Date nextRepairDate) {
		this.nextRepairDate = nextRepairDate;
	}

	public String getPropertyCode() {
		return propertyCode;
	}

	public void setPropertyCode(String propertyCode) {
		this.propertyCode = propertyCode;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public String getBadCodes() {
		return badCodes;
	}

	public void setBadCodes(String badCodes) {
		this.badCodes = badCodes;
	}

	public String getWarnCodes() {
		return warnCodes;
	}

	public void setWarnCodes(String warnCodes) {
		this.warnCodes = warnCodes;
	}

	public String getWarnNames() {
		return warnNames;
	}

	public void setWarnNames(String warnNames) {
		this.warnNames = warnNames;
	}

	public String getWarnPhones() {
		return warnPhones;
	}

	public void setWarnPhones(String warnPhones) {
		this.warnPhones = warnPhones;
	}

	public Integer getBadNum() {
		return badNum;
	}

	public void setBadNum(Integer badNum) {
		this.badNum = badNum;
	}

	public Date getPreviousCheckDate() {
		return previousCheckDate;
	}

	public void setPreviousCheckDate(Date previousCheckDate) {
		this.previousCheckDate = previousCheckDate;
	}

	public String getCollectionDeviceCode() {
		return collectionDeviceCode;
	}

	public void setCollectionDeviceCode(String collectionDeviceCode) {
		this.collectionDeviceCode = collectionDeviceCode;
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
	 * Held beside projectCode with nothing tying the two together.
	 */
	private String projectName;

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
}
