/*
 * Holds one warner record as a mutable bean extending BaseDomain. Each field carries a @ColumnName
 * label, and each accessor reads or writes its field directly with no checks, so unset fields stay
 * null.
 */
package com.talvibex.laser.service.project.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PtWarnerDomain  extends BaseDomain implements Serializable {
	/**
	 * Serialization version; changing it makes earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -8359957525584365225L;

	@ColumnName("ID")
	private Integer warnerId;
	
	@ColumnName("代码")
	private String warnerCode;
	
	/**
	 * Identifies the reporting user by code; name and phone below are stored alongside as plain
	 * copies, with nothing keeping them in step.
	 */
	@ColumnName("报警人代码")
	private String warnerUserCode;
	
	@ColumnName("报警人姓名")
	private String warnerUserName;
	
	@ColumnName("报警人电话")
	private String warnerUserPhone;

	/**电梯告警CODE*/
	@ColumnName("电梯告警CODE")
	private String elevatorWarnCode;

	/**
	 * Free text; no set of allowed values is enforced here.
	 */
	@ColumnName("报警人类型")
	private String warnerType;
	
	
	/**
	 * 租户ID
	 */
	@ColumnName("租户ID")
	private String tenantCode;
	
	public Integer getWarnerId() {
		return warnerId;
	}

	public void setWarnerId(Integer warnerId) {
		this.warnerId = warnerId;
	}

	public String getWarnerCode() {
		return warnerCode;
	}

	public void setWarnerCode(String warnerCode) {
		this.warnerCode = warnerCode;
	}

	public String getWarnerUserCode() {
		return warnerUserCode;
	}

	public void setWarnerUserCode(String warnerUserCode) {
		this.warnerUserCode = warnerUserCode;
	}

	public String getWarnerUserName() {
		return warnerUserName;
	}

	public void setWarnerUserName(String warnerUserName) {
		this.warnerUserName = warnerUserName;
	}

	public String getWarnerUserPhone() {
		return warnerUserPhone;
	}

	public void setWarnerUserPhone(String warnerUserPhone) {
		this.warnerUserPhone = warnerUserPhone;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Links this warner to an elevator alarm only by code; no object reference is held.
	 */
	public String getElevatorWarnCode() {
		return elevatorWarnCode;
	}

	public void setElevatorWarnCode(String elevatorWarnCode) {
		this.elevatorWarnCode = elevatorWarnCode;
	}

	public String getWarnerType() {
		return warnerType;
	}

	public void setWarnerType(String warnerType) {
		this.warnerType = warnerType;
	}
}
