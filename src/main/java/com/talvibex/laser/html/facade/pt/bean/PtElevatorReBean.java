/*
 * Carries one elevator between the pages and the project service: its identity and codes, capacity
 * and speed, the companies and property tied to it, its location as longitude and latitude text,
 * check and repair dates, fault and alarm summaries, and its project's names. It has only fields
 * with getters and setters and no logic. ElevatorRepository reads it back from getElevatorByCode
 * and queryElevatorPage. It also sends the whole bean as JSON under ptElevatorDomain in
 * saveElevator and in both update methods, so any field set here goes into those requests.
 */
package com.talvibex.laser.html.facade.pt.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * An elevator as the pages read it (pt.project.getElevatorByCode): the project service's PtElevator's properties,
 * its check and upkeep dates as the pages' text (ElevatorWorkOrderCon reads and sets them as strings), with
 * the province, city and area names of its project that the alarm settings list fills in, and its project's area
 * code, which the elevator app sets.
 */
public class PtElevatorReBean implements Serializable {

	/**
	 * Fixed so that compatible field changes keep older serialized instances readable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Declared apart from the other fields, with its accessors at the end of the class; that
	 * placement has no effect.
	 */
	private String areaCode;

	/**
	 * elevatorId is the number that ElevatorRepository.updateElevatorState takes, while
	 * elevatorCode together with tenantCode is what getElevatorByCode looks up by.
	 */
	private Integer elevatorId;
	private String elevatorCode;
	private Integer elevatorType;
	/**
	 * A whole number; nothing here states its unit.
	 */
	private Integer bearingCapacity;
	/**
	 * BigDecimal keeps the rated speed exact, unlike a double.
	 */
	private BigDecimal ratedVelocity;
	private String elevatorUsed;
	private String driverMethod;
	private String manufacturer;
	/**
	 * useDate is a Date while the check and repair dates below are text, so the pages read it as a
	 * date value and those as strings.
	 */
	private Date useDate;
	private String tenantCode;
	private String unitCode;
	/**
	 * Longitude and latitude are text, so no numeric range is checked here.
	 */
	private String signLong;
	private String signLat;
	private String projectCode;
	/**
	 * The property is spelled teminalCode; renaming the field and its accessors changes the bean
	 * property name that any by-name mapping relies on.
	 */
	private String teminalCode;
	private String elevatorName;
	private String elevatorBrandCode;
	private String useCompanyCode;
	private String useCompanyName;
	/**
	 * The repair company, like the use company, comes as a code plus a name, each kept as set;
	 * nothing keeps the pair in step.
	 */
	private String repairCompanyCode;
	private String repairCompanyName;
	private String manufacturerName;
	private String identificationCode;
	private String registerCode;
	private String innerCode;
	/**
	 * createdDate and gmtCreate are separate Dates; this class never sets one from the other.
	 */
	private Date createdDate;
	/**
	 * No date format is enforced on these texts; a caller may set any string or null.
	 */
	private String nextCheckDate;
	private String previousRepairDate;
	private String nextRepairDate;
	private String propertyCode;
	private String propertyName;
	/**
	 * badCodes, warnCodes, warnNames and warnPhones are one String each. Any list inside them is
	 * joined by whoever sets it, and this class neither splits nor checks them.
	 */
	private String badCodes;
	private String warnCodes;
	private String warnNames;
	private String warnPhones;
	/**
	 * An Integer, so an unset count is null rather than 0, and a caller adding to it has to handle
	 * null.
	 */
	private Integer badNum;
	/**
	 * The previous check date is text like the other check and repair dates, even though it is
	 * declared apart from them.
	 */
	private String previousCheckDate;
	private String collectionDeviceCode;
	/**
	 * gmtCreate and gmtModified stay Dates here, unlike PtElevatorBadReDomain, which holds
	 * gmtCreate as text.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * dataState is the state that ElevatorRepository.updateElevatorState changes by elevatorId.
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

	public String getNextCheckDate() {
		return nextCheckDate;
	}

	public void setNextCheckDate(String nextCheckDate) {
		this.nextCheckDate = nextCheckDate;
	}

	public String getPreviousRepairDate() {
		return previousRepairDate;
	}

	public void setPreviousRepairDate(String previousRepairDate) {
		this.previousRepairDate = previousRepairDate;
	}

	public String getNextRepairDate() {
		return nextRepairDate;
	}

	public void setNextRepairDate(String nextRepairDate) {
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

	public String getPreviousCheckDate() {
		return previousCheckDate;
	}

	public void setPreviousCheckDate(String previousCheckDate) {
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
	 * projectName and pcaName are declared among the accessors; field position has no effect in
	 * Java.
	 */
	private String projectName;

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	private String pcaName;

	public String getPcaName() {
		return pcaName;
	}

	public void setPcaName(String pcaName) {
		this.pcaName = pcaName;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
}
