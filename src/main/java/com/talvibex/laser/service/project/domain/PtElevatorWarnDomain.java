/*
 * Holds one elevator alarm record: the elevator it concerns, where the alarm came from, the person
 * handling it with their code, name and phone, the tenant, and the alarm text. Every accessor only
 * reads or writes its own field with no checks or conversions, so null and empty values pass
 * through unchanged. Each field carries a @ColumnName label.
 */
package com.talvibex.laser.service.project.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Usable wherever a BaseDomain is expected, and serializable with standard Java serialization.
 */
public class PtElevatorWarnDomain extends BaseDomain implements Serializable {
	/**
	 * Changing this value makes instances serialized under the old one fail to deserialize.
	 */
	private static final long serialVersionUID = 5565973938487082375L;
	
	/**
	 * ID:ELEVATOR_WARN_ID
	 */
	@ColumnName("ID")
	private Integer elevatorWarnId;

	/**
	 * 电梯报警记录CODE:ELEVATOR_WARN_CODE
	 */
	@ColumnName("电梯报警记录CODE")
	private String elevatorWarnCode;

	/**
	 * 电梯设备号:ELEVATOR_CODE
	 */
	@ColumnName("电梯设备号")
	private String elevatorCode;

	/**
	 * 报警地址:WARN_ADDRESS
	 */
	@ColumnName("报警地址")
	private String warnAddress;

	/**
	 * 报警处理人CODE:WARNER_CODE
	 */
	@ColumnName("报警处理人CODE")
	private String warnerCode;

	/**
	 * 报警处理人姓名:WARNER_NAME
	 */
	@ColumnName("报警处理人姓名")
	private String warnerName;

	/**
	 * 报警处理人电话:WARNER_PHONE
	 */
	@ColumnName("报警处理人电话")
	private String warnerPhone;

	/**
	 * 租户ID:TENANT_CODE
	 */
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * 报警内容:WARN_CONTENT
	 */
	@ColumnName("报警内容")
	private String warnContent;

	/**
	 * 获取 ID:ELEVATOR_WARN_ID
	 */
	public Integer getElevatorWarnId() {
		// A boxed Integer, so this returns null until an id is set, and unboxing it then throws
		// NullPointerException.
		return elevatorWarnId;
	}

	/**
	 * 设置 ID:ELEVATOR_WARN_ID
	 */
	public void setElevatorWarnId(Integer elevatorWarnId) {
		this.elevatorWarnId = elevatorWarnId;
	}

	/**
	 * 获取 电梯报警记录CODE:ELEVATOR_WARN_CODE
	 */
	public String getElevatorWarnCode() {
		return elevatorWarnCode;
	}

	/**
	 * 设置 电梯报警记录CODE:ELEVATOR_WARN_CODE
	 */
	public void setElevatorWarnCode(String elevatorWarnCode) {
		this.elevatorWarnCode = elevatorWarnCode;
	}

	/**
	 * 获取 电梯设备号:ELEVATOR_CODE
	 */
	public String getElevatorCode() {
		// The alarm points to its elevator only through an equal code string; nothing here checks
		// that such an elevator exists.
		return elevatorCode;
	}

	/**
	 * 设置 电梯设备号:ELEVATOR_CODE
	 */
	public void setElevatorCode(String elevatorCode) {
		this.elevatorCode = elevatorCode;
	}

	/**
	 * 获取 报警地址:WARN_ADDRESS
	 */
	public String getWarnAddress() {
		return warnAddress;
	}

	/**
	 * 设置 报警地址:WARN_ADDRESS
	 */
	public void setWarnAddress(String warnAddress) {
		this.warnAddress = warnAddress;
	}

	/**
	 * 获取 报警处理人CODE:WARNER_CODE
	 */
	public String getWarnerCode() {
		// The handler's code, name and phone are stored independently, so updating one leaves the
		// others as they were.
		return warnerCode;
	}

	/**
	 * 设置 报警处理人CODE:WARNER_CODE
	 */
	public void setWarnerCode(String warnerCode) {
		this.warnerCode = warnerCode;
	}

	/**
	 * 获取 报警处理人姓名:WARNER_NAME
	 */
	public String getWarnerName() {
		return warnerName;
	}

	/**
	 * 设置 报警处理人姓名:WARNER_NAME
	 */
	public void setWarnerName(String warnerName) {
		this.warnerName = warnerName;
	}

	/**
	 * 获取 报警处理人电话:WARNER_PHONE
	 */
	public String getWarnerPhone() {
		return warnerPhone;
	}

	/**
	 * 设置 报警处理人电话:WARNER_PHONE
	 */
	public void setWarnerPhone(String warnerPhone) {
		this.warnerPhone = warnerPhone;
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
	 * 获取 报警内容:WARN_CONTENT
	 */
	public String getWarnContent() {
		// The alarm content is free text, stored untrimmed with no length limit enforced here.
		return warnContent;
	}

	/**
	 * 设置 报警内容:WARN_CONTENT
	 */
	public void setWarnContent(String warnContent) {
		this.warnContent = warnContent;
	}

}
