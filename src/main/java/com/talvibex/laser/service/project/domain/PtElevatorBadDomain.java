/*
 * Holds one elevator fault record as a flat set of nullable fields: the elevator and floor it
 * concerns, the fault code and its text, the owning project and tenant, the device address, and
 * the speed, direction and business type recorded for the fault. Every accessor only reads or
 * writes its own field, with no checks, defaults or conversions, so any value, null included, goes
 * in and comes back out unchanged. Each field carries a @ColumnName label naming it for readers of
 * that annotation.
 */
package com.talvibex.laser.service.project.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * As a BaseDomain subtype that is also Serializable, an instance can be passed wherever a
 * BaseDomain is expected and written with Java serialization; all of its state lives in the
 * private fields below.
 */
public class PtElevatorBadDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed serialization version; changing it makes streams written with the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 7257513883460571917L;

	/**
	 * ID:ELEVATOR_BAD_ID
	 */
	@ColumnName("ID")
	private Integer elevatorBadId;

	/**
	 * 电梯故障记录CODE:ELEVATOR_BAD_CODE
	 */
	@ColumnName("电梯故障记录CODE")
	private String elevatorBadCode;

	/**
	 * 电梯设备号:ELEVATOR_CODE
	 */
	@ColumnName("电梯设备号")
	private String elevatorCode;

	/**
	 * 楼层编号:FLOOR_CODE
	 */
	@ColumnName("楼层编号")
	private String floorCode;

	/**
	 * 错误类型:BAD_CODE
	 */
	@ColumnName("错误类型")
	private String badCode;

	/**
	 * 错误原因/描述:BAD_DESC
	 */
	@ColumnName("错误原因/描述")
	private String badDesc;

	/**
	 * 关联代码:PROJECT_CODE
	 */
	@ColumnName("关联代码")
	private String projectCode;

	/**
	 * 租户ID:TENANT_CODE
	 */
	@ColumnName("租户ID")
	private String tenantCode;
	/**
	 * 设备地址:ELEVATOR_ADDRESS
	 */
	@ColumnName("设备地址")
	private String elevatorAddress;
	
	/**
	 * 故障时运行速度:BAD_RUN_VELOCITY
	 */
	@ColumnName("故障时运行速度")
	private BigDecimal badRunVelocity;
	
	/**
	 * 故障时运行方向 0-未知、1-上、2-下:BAD_RUN_DIRECTION
	 */
	@ColumnName("故障时运行方向 0-未知、1-上、2-下")
	private Integer badRunDirection;
	
	/**
	 * 业务类型(1-故障维修、2-正常维护、3-年检):BAD_TYPE
	 */
	@ColumnName("业务类型(1-故障维修、2-正常维护、3-年检)")
	private Integer badType;


	/**
	 * 获取 ID:ELEVATOR_BAD_ID
	 */
	public Integer getElevatorBadId() {
		// The id is a boxed Integer, so this returns null until a value is set, and unboxing it to
		// int at that point throws NullPointerException.
		return elevatorBadId;
	}

	/**
	 * 设置 ID:ELEVATOR_BAD_ID
	 */
	public void setElevatorBadId(Integer elevatorBadId) {
		this.elevatorBadId = elevatorBadId;
	}

	/**
	 * 获取 电梯故障记录CODE:ELEVATOR_BAD_CODE
	 */
	public String getElevatorBadCode() {
		return elevatorBadCode;
	}

	/**
	 * 设置 电梯故障记录CODE:ELEVATOR_BAD_CODE
	 */
	public void setElevatorBadCode(String elevatorBadCode) {
		this.elevatorBadCode = elevatorBadCode;
	}

	/**
	 * 获取 电梯设备号:ELEVATOR_CODE
	 */
	public String getElevatorCode() {
		// The link to an elevator is only an equal string value; nothing here checks that an
		// elevator with this code exists.
		return elevatorCode;
	}

	/**
	 * 设置 电梯设备号:ELEVATOR_CODE
	 */
	public void setElevatorCode(String elevatorCode) {
		this.elevatorCode = elevatorCode;
	}

	/**
	 * 获取 楼层编号:FLOOR_CODE
	 */
	public String getFloorCode() {
		return floorCode;
	}

	/**
	 * 设置 楼层编号:FLOOR_CODE
	 */
	public void setFloorCode(String floorCode) {
		this.floorCode = floorCode;
	}

	/**
	 * 获取 错误类型:BAD_CODE
	 */
	public String getBadCode() {
		return badCode;
	}

	/**
	 * 设置 错误类型:BAD_CODE
	 */
	public void setBadCode(String badCode) {
		this.badCode = badCode;
	}

	/**
	 * 获取 错误原因/描述:BAD_DESC
	 */
	public String getBadDesc() {
		return badDesc;
	}

	/**
	 * 设置 错误原因/描述:BAD_DESC
	 */
	public void setBadDesc(String badDesc) {
		this.badDesc = badDesc;
	}

	/**
	 * 获取 关联代码:PROJECT_CODE
	 */
	public String getProjectCode() {
		return projectCode;
	}

	/**
	 * 设置 关联代码:PROJECT_CODE
	 */
	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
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
	 * 获取 设备地址:ELEVATOR_ADDRESS
	 */
	public String getElevatorAddress() {
		return elevatorAddress;
	}

	/**
	 * 设置 设备地址:ELEVATOR_ADDRESS
	 */
	public void setElevatorAddress(String elevatorAddress) {
		this.elevatorAddress = elevatorAddress;
	}

	/**
	 * 获取 故障时运行速度:BAD_RUN_VELOCITY
	 */
	public BigDecimal getBadRunVelocity() {
		// BigDecimal keeps the speed's exact digits; equals also compares scale, so 1.0 and 1.00
		// are unequal under equals while compareTo returns 0.
		return badRunVelocity;
	}

	/**
	 * 设置 故障时运行速度:BAD_RUN_VELOCITY
	 */
	public void setBadRunVelocity(BigDecimal badRunVelocity) {
		this.badRunVelocity = badRunVelocity;
	}

	/**
	 * 获取 故障时运行方向 0-未知、1-上、2-下:BAD_RUN_DIRECTION
	 */
	public Integer getBadRunDirection() {
		return badRunDirection;
	}

	/**
	 * 设置 故障时运行方向 0-未知、1-上、2-下:BAD_RUN_DIRECTION
	 */
	public void setBadRunDirection(Integer badRunDirection) {
		// Stored as given: nothing rejects 5 or null, and null stays distinct from 0.
		this.badRunDirection = badRunDirection;
	}

	/**
	 * 获取 业务类型(1-故障维修、2-正常维护、3-年检):BAD_TYPE
	 */
	public Integer getBadType() {
		return badType;
	}

	/**
	 * 设置 业务类型(1-故障维修、2-正常维护、3-年检):BAD_TYPE
	 */
	public void setBadType(Integer badType) {
		// Same as the direction: an unchecked Integer, so a reader may find values outside the
		// three listed.
		this.badType = badType;
	}
}
