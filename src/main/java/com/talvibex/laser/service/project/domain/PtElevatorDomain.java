/*
 * Holds the descriptive record of a single elevator: identity codes and names, model, capacity and
 * rated speed, the companies that use, maintain and manage it, location, inspection and
 * maintenance dates, alarm contacts, a fault count and linked collection devices. Every accessor
 * only reads or writes its own field, with no validation, defaults or derived values, so fields
 * may be null and nothing keeps related fields consistent with one another. Fields other than the
 * internal id carry a @ColumnName label. Lists such as alarm codes or device codes are kept as
 * single delimited strings; splitting them is up to callers.
 */
package com.talvibex.laser.service.project.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Usable wherever a BaseDomain is expected, and serializable with standard Java serialization; all
 * state is in the private fields.
 */
public class PtElevatorDomain extends BaseDomain implements Serializable {
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -6292021276603827431L;
	private Integer elevatorId;
	/**
	 * 电梯编号:ELEVATOR_CODE
	 */
	@ColumnName("电梯编号")
	private String elevatorCode;
	/**
	 * 电梯型号:ELEVATOR_TYPE
	 */
	@ColumnName("电梯型号")
	private Integer elevatorType;
	/**
	 * 承载量(kg):BEARING_CAPACITY
	 */
	@ColumnName("承载量(kg)")
	private Integer bearingCapacity;
	/**
	 * 额定速度(m/s):RATED_VELOCITY
	 */
	@ColumnName("额定速度(m/s)")
	private BigDecimal ratedVelocity;
	/**
	 * 电梯用途:ELEVATOR_USED
	 */
	@ColumnName("电梯用途")
	private String elevatorUsed;
	/**
	 * 驱动方式:DRIVER_METHOD
	 */
	@ColumnName("驱动方式")
	private String driverMethod;
	/**
	 * 制造商:MANUFACTURER
	 */
	@ColumnName("制造商")
	private String manufacturer;
	/**
	 * 投用日期:USE_DATE
	 */
	@ColumnName("投用日期")
	private Date useDate;
	/**
	 * 租户ID:TENANT_CODE
	 */
	@ColumnName("租户ID")
	private String tenantCode;
	/**
	 * 单元CODE:UNIT_CODE
	 */
	@ColumnName("单元CODE")
	private String unitCode;
	/**
	 * 经度:SIGN_LONG
	 */
	@ColumnName("经度")
	private String signLong;
	/**
	 * 纬度:SIGN_LAT
	 */
	@ColumnName("纬度")
	private String signLat;
	/**
	 * 项目代码:PROJECT_CODE
	 */
	@ColumnName("项目代码")
	private String projectCode;
	/**
	 * 终端设备CODE:TEMINAL_CODE
	 */
	@ColumnName("终端设备CODE")
	private String teminalCode;
	/**
	 * 电梯名称:ELEVATOR_NAME
	 */
	@ColumnName("电梯名称")
	private String elevatorName;
	/**
	 * 电梯品牌:ELEVATOR_BRAND_CODE
	 */
	@ColumnName("电梯品牌")
	private String elevatorBrandCode;
	/**
	 * 使用单位代码:USE_COMPANY_CODE
	 */
	@ColumnName("使用单位代码")
	private String useCompanyCode;
	/**
	 * 使用单位名称:USE_COMPANY_NAME
	 */
	@ColumnName("使用单位名称")
	private String useCompanyName;
	/**
	 * 维保公司代码:REPAIR_COMPANY_CODE
	 */
	@ColumnName("维保公司代码")
	private String repairCompanyCode;
	/**
	 * 维保公司名称:REPAIR_COMPANY_NAME
	 */
	@ColumnName("维保公司名称")
	private String repairCompanyName;
	/**
	 * 制造单位名称:MANUFACTURER_NAME
	 */
	@ColumnName("制造单位名称")
	private String manufacturerName;
	/**
	 * 识别码:IDENTIFICATION_CODE
	 */
	@ColumnName("识别码")
	private String identificationCode;
	/**
	 * 注册编号:REGISTER_CODE
	 */
	@ColumnName("注册编号")
	private String registerCode;
	/**
	 * 内部编号:INNER_CODE
	 */
	@ColumnName("内部编号")
	private String innerCode;
	/**
	 * 制造日期:CREATED_DATE
	 */
	@ColumnName("制造日期")
	private Date createdDate;

	/**
	 * 下次年检日期:NEXT_CHECK_DATE
	 */
	@ColumnName("下次年检日期")
	private Date nextCheckDate;

	/**
	 * 上次维保日期:PREVIOUS_REPAIR_DATE
	 */
	@ColumnName("上次维保日期")
	private Date previousRepairDate;
	/**
	 * 下次维保日期:NEXT_REPAIR_DATE
	 */
	@ColumnName("下次维保日期")
	private Date nextRepairDate;
	/**
	 * 物业公司代码:PROPERTY_CODE
	 */
	@ColumnName("物业公司代码")
	private String propertyCode;
	/**
	 * 物业公司名称:PROPERTY_NAME
	 */
	@ColumnName("物业公司名称")
	private String propertyName;
	/**
	 * 报警类型代码(逗号分隔):BAD_CODES
	 */
	@ColumnName("报警类型代码(逗号分隔)")
	private String badCodes;
	/**
	 * 报警人CODE:WARN_CODES
	 */
	@ColumnName("报警人CODE")
	private String warnCodes;
	/**
	 * 报警人:WARN_NAMES
	 */
	@ColumnName("报警人")
	private String warnNames;
	/**
	 * 报警人电话:WARN_PHONES
	 */
	@ColumnName("报警人电话")
	private String warnPhones;
	/**
	 * 故障次数:BAD_NUM
	 */
	@ColumnName("故障次数")
	private Integer badNum;

	/**
	 * 上次年检日期:PREVIOUS_CHECK_DATE
	 */
	@ColumnName("上次年检日期")
	private Date previousCheckDate;
	
	/**
	 *信息采集设备CODE(多个|分隔):COLLECTION_DEVICE_CODE
	 */
	@ColumnName("信息采集设备CODE(多个|分隔)")
	private String collectionDeviceCode;

	public Integer getElevatorId() {
		// elevatorId is the only field in this class with no @ColumnName label, so anything that
		// gathers fields by that annotation will not see it.
		return elevatorId;
	}

	public void setElevatorId(Integer elevatorId) {
		this.elevatorId = elevatorId;
	}

	/**
	 * 获取 维保公司名称:REPAIR_COMPANY_NAME
	 */
	public String getRepairCompanyName() {
		return repairCompanyName;
	}

	/**
	 * 设置 维保公司名称:REPAIR_COMPANY_NAME
	 */
	public void setRepairCompanyName(String repairCompanyName) {
		this.repairCompanyName = repairCompanyName;
	}

	/**
	 * 获取 电梯编号:ELEVATOR_CODE
	 */
	public String getElevatorCode() {
		// Fault and alarm records refer to an elevator only by an equal elevatorCode string;
		// nothing here enforces uniqueness or that the referring records exist.
		return elevatorCode;
	}

	/**
	 * 设置 电梯编号:ELEVATOR_CODE
	 */
	public void setElevatorCode(String elevatorCode) {
		this.elevatorCode = elevatorCode;
	}

	/**
	 * 获取 电梯型号:ELEVATOR_TYPE
	 */
	public Integer getElevatorType() {
		// The model is a boxed Integer code, not text; null means it was never set, not 0.
		return elevatorType;
	}

	/**
	 * 设置 电梯型号:ELEVATOR_TYPE
	 */
	public void setElevatorType(Integer elevatorType) {
		this.elevatorType = elevatorType;
	}

	/**
	 * 获取 承载量(kg):BEARING_CAPACITY
	 */
	public Integer getBearingCapacity() {
		// Capacity is a whole number with no range check, so 0, negative values or null are all
		// stored as given.
		return bearingCapacity;
	}

	/**
	 * 设置 承载量(kg):BEARING_CAPACITY
	 */
	public void setBearingCapacity(Integer bearingCapacity) {
		this.bearingCapacity = bearingCapacity;
	}

	/**
	 * 获取 电梯用途:ELEVATOR_USED
	 */
	public String getElevatorUsed() {
		return elevatorUsed;
	}

	/**
	 * 设置 电梯用途:ELEVATOR_USED
	 */
	public void setElevatorUsed(String elevatorUsed) {
		this.elevatorUsed = elevatorUsed;
	}

	/**
	 * 获取 驱动方式:DRIVER_METHOD
	 */
	public String getDriverMethod() {
		return driverMethod;
	}

	/**
	 * 设置 驱动方式:DRIVER_METHOD
	 */
	public void setDriverMethod(String driverMethod) {
		this.driverMethod = driverMethod;
	}

	/**
	 * 获取 制造商:MANUFACTURER
	 */
	public String getManufacturer() {
		return manufacturer;
	}

	/**
	 * 设置 制造商:MANUFACTURER
	 */
	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	/**
	 * 获取 投用日期:USE_DATE
	 */
	public Date getUseDate() {
		// Date is mutable and this returns the stored reference itself, so calling setTime on the
		// result changes this record too; the same holds for every Date getter and setter in this
		// class.
		return useDate;
	}

	/**
	 * 设置 投用日期:USE_DATE
	 */
	public void setUseDate(Date useDate) {
		this.useDate = useDate;
	}

	/**
	 * 获取 租户ID:TENANT_CODE
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * 设置 租户ID:TENANT_CODE
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * 获取 单元CODE:UNIT_CODE
	 */
	public String getUnitCode() {
		return unitCode;
	}

	/**
	 * 设置 单元CODE:UNIT_CODE
	 */
	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	/**
	 * 获取 经度:SIGN_LONG
	 */
	public String getSignLong() {
		// Longitude and latitude are strings, so no number parsing or precision loss happens here,
		// and comparisons are textual: "120.5" and "120.50" are different values.
		return signLong;
	}

	/**
	 * 设置 经度:SIGN_LONG
	 */
	public void setSignLong(String signLong) {
		this.signLong = signLong;
	}

	/**
	 * 获取 纬度:SIGN_LAT
	 */
	public String getSignLat() {
		return signLat;
	}

	/**
	 * 设置 纬度:SIGN_LAT
	 */
	public void setSignLat(String signLat) {
		this.signLat = signLat;
	}

	/**
	 * 获取 项目代码:PROJECT_CODE
	 */
	public String getProjectCode() {
		return projectCode;
	}

	/**
	 * 设置 项目代码:PROJECT_CODE
	 */
	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	/**
	 * 获取 额定速度:RATED_VELOCITY
	 */
	public BigDecimal getRatedVelocity() {
		// BigDecimal keeps exact digits; equals also compares scale, so 1.5 and 1.50 differ under
		// equals while compareTo returns 0.
		return ratedVelocity;
	}

	/**
	 * 设置 额定速度:RATED_VELOCITY
	 */
	public void setRatedVelocity(BigDecimal ratedVelocity) {
		this.ratedVelocity = ratedVelocity;
	}

	/**
	 * 获取 终端设备CODE:TEMINAL_CODE
	 */
	public String getTeminalCode() {
		return teminalCode;
	}

	/**
	 * 设置 终端设备CODE:TEMINAL_CODE
	 */
	public void setTeminalCode(String teminalCode) {
		this.teminalCode = teminalCode;
	}

	/**
	 * 获取 电梯名称:ELEVATOR_NAME
	 */
	public String getElevatorName() {
		return elevatorName;
	}

	/**
	 * 设置 电梯名称:ELEVATOR_NAME
	 */
	public void setElevatorName(String elevatorName) {
		this.elevatorName = elevatorName;
	}

	/**
	 * 获取 电梯品牌:ELEVATOR_BRAND_CODE
	 */
	public String getElevatorBrandCode() {
		return elevatorBrandCode;
	}

	/**
	 * 设置 电梯品牌:ELEVATOR_BRAND_CODE
	 */
	public void setElevatorBrandCode(String elevatorBrandCode) {
		this.elevatorBrandCode = elevatorBrandCode;
	}

	/**
	 * 获取 使用单位代码:USE_COMPANY_CODE
	 */
	public String getUseCompanyCode() {
		return useCompanyCode;
	}

	/**
	 * 设置 使用单位代码:USE_COMPANY_CODE
	 */
	public void setUseCompanyCode(String useCompanyCode) {
		this.useCompanyCode = useCompanyCode;
	}

	/**
	 * 获取 使用单位名称:USE_COMPANY_NAME
	 */
	public String getUseCompanyName() {
		// Each code and name pair, for the using, maintenance and property companies alike, is
		// stored independently, so setting a code never updates its name or the reverse.
		return useCompanyName;
	}

	/**
	 * 设置 使用单位名称:USE_COMPANY_NAME
	 */
	public void setUseCompanyName(String useCompanyName) {
		this.useCompanyName = useCompanyName;
	}

	/**
	 * 获取 维保公司代码:REPAIR_COMPANY_CODE
	 */
	public String getRepairCompanyCode() {
		return repairCompanyCode;
	}

	/**
	 * 设置 维保公司代码:REPAIR_COMPANY_CODE
	 */
	public void setRepairCompanyCode(String repairCompanyCode) {
		this.repairCompanyCode = repairCompanyCode;
	}

	/**
	 * 获取 制造单位名称:MANUFACTURER_NAME
	 */
	public String getManufacturerName() {
		return manufacturerName;
	}

	/**
	 * 设置 制造单位名称:MANUFACTURER_NAME
	 */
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
		// The identification, register and inner codes are three separate free strings, none
		// checked for format or uniqueness.
		this.innerCode = innerCode;
	}

	/**
	 * 获取 制造日期:CREATED_DATE
	 */
	public Date getCreatedDate() {
		return createdDate;
	}

	/**
	 * 设置 制造日期:CREATED_DATE
	 */
	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	/**
	 * 获取 下次年检日期:NEXT_CHECK_DATE
	 */
	public Date getNextCheckDate() {
		// The previous and next inspection and maintenance dates are not ordered by anything here;
		// a next date earlier than its previous one is stored without complaint.
		return nextCheckDate;
	}

	/**
	 * 设置 下次年检日期:NEXT_CHECK_DATE
	 */
	public void setNextCheckDate(Date nextCheckDate) {
		this.nextCheckDate = nextCheckDate;
	}

	/**
	 * 获取 上次维保日期:PREVIOUS_REPAIR_DATE
	 */
	public Date getPreviousRepairDate() {
		return previousRepairDate;
	}

	/**
	 * 设置 上次维保日期:PREVIOUS_REPAIR_DATE
	 */
	public void setPreviousRepairDate(Date previousRepairDate) {
		this.previousRepairDate = previousRepairDate;
	}

	/**
	 * 获取 下次维保日期:NEXT_REPAIR_DATE
	 */
	public Date getNextRepairDate() {
		return nextRepairDate;
	}

	/**
	 * 设置 下次维保日期:NEXT_REPAIR_DATE
	 */
	public void setNextRepairDate(Date nextRepairDate) {
		this.nextRepairDate = nextRepairDate;
	}

	/**
	 * 获取 物业公司代码:PROPERTY_CODE
	 */
	public String getPropertyCode() {
		return propertyCode;
	}

	/**
	 * 设置 物业公司代码:PROPERTY_CODE
	 */
	public void setPropertyCode(String propertyCode) {
		this.propertyCode = propertyCode;
	}

	/**
	 * 获取 物业公司名称:PROPERTY_NAME
	 */
	public String getPropertyName() {
		return propertyName;
	}

	/**
	 * 设置 物业公司名称:PROPERTY_NAME
	 */
	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	/**
	 * 获取 报警类型代码(逗号分隔):BAD_CODES
	 */
	public String getBadCodes() {
		// The alarm codes stay one string; for example, "A,B" needs split(",") to give A and B,
		// and an empty string still yields one empty element.
		return badCodes;
	}

	/**
	 * 设置 报警类型代码(逗号分隔):BAD_CODES
	 */
	public void setBadCodes(String badCodes) {
		this.badCodes = badCodes;
	}

	/**
	 * 获取 报警人CODE:WARN_CODES
	 */
	public String getWarnCodes() {
		// Codes, names and phones of the alarm contacts are three independent strings; changing
		// one leaves the other two untouched, and keeping them in agreement is up to the caller.
		return warnCodes;
	}

	/**
	 * 设置 报警人CODE:WARN_CODES
	 */
	public void setWarnCodes(String warnCodes) {
		this.warnCodes = warnCodes;
	}

	/**
	 * 获取 报警人:WARN_NAMES
	 */
	public String getWarnNames() {
		return warnNames;
	}

	/**
	 * 设置 报警人:WARN_NAMES
	 */
	public void setWarnNames(String warnNames) {
		this.warnNames = warnNames;
	}

	/**
	 * 获取 报警人电话:WARN_PHONES
	 */
	public String getWarnPhones() {
		return warnPhones;
	}

	/**
	 * 设置 报警人电话:WARN_PHONES
	 */
	public void setWarnPhones(String warnPhones) {
		this.warnPhones = warnPhones;
	}

	/**
	 * 获取 故障次数:BAD_NUM
	 */
	public Integer getBadNum() {
		// The fault count is only stored, never incremented here, and null is distinct from 0.
		return badNum;
	}

	/**
	 * 设置 故障次数:BAD_NUM
	 */
	public void setBadNum(Integer badNum) {
		this.badNum = badNum;
	}

	/**
	 * 获取 上次年检日期:PREVIOUS_CHECK_DATE
	 *
	 * @return PREVIOUS_CHECK_DATE 上次年检日期
	 */
	public Date getPreviousCheckDate() {
		return previousCheckDate;
	}

	/**
	 * 设置 上次年检日期:PREVIOUS_CHECK_DATE
	 *
	 * @param previousCheckDate 上次年检日期
	 */
	public void setPreviousCheckDate(Date previousCheckDate) {
		this.previousCheckDate = previousCheckDate;
	}

	public String getCollectionDeviceCode() {
		// This field holds several codes as one string; String.split takes a regular expression,
		// where a bare "|" matches the empty string, so splitting on a literal pipe needs "\\|".
		return collectionDeviceCode;
	}

	public void setCollectionDeviceCode(String collectionDeviceCode) {
		this.collectionDeviceCode = collectionDeviceCode;
	}
}
