/*
 * Carries one person's entry on a work order as plain properties, sent as JSON to and from the
 * work-order service, with no logic. It is tied to its order by workOrderCode and to the person by
 * userCode, and WoWorkSolutionReDomain, used for answers, adds nothing to it.
 */
package com.talvibex.laser.html.facade.bm.workorder.domain;

import java.io.Serializable;

/**
 * One person's part in a work order (wo.workOrder.*Solution*) as the pages send it.
 */
public class WoWorkSolutionDomain implements Serializable {

	/**
	 * A fixed version keeps serialised copies loadable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	private Integer workSolutionId;
	private String workSolutionCode;
	/**
	 * Matches WoWorkOrderDomain's workOrderCode; getWorkSolutionByUserCode looks it up together
	 * with tenant and user.
	 */
	private String workOrderCode;
	/**
	 * The repository's SYS_USER value, sys, marks the solution taken from the fault's resolvent.
	 */
	private String userCode;
	private String userName;
	/**
	 * Kept as text, with no parsing here.
	 */
	private String solutionDate;
	private String solutionDesc;
	private String tenantCode;
	private Integer dataState;

	public Integer getWorkSolutionId() {
		return workSolutionId;
	}

	public void setWorkSolutionId(Integer workSolutionId) {
		this.workSolutionId = workSolutionId;
	}

	public String getWorkSolutionCode() {
		return workSolutionCode;
	}

	public void setWorkSolutionCode(String workSolutionCode) {
		this.workSolutionCode = workSolutionCode;
	}

	public String getWorkOrderCode() {
		return workOrderCode;
	}

	public void setWorkOrderCode(String workOrderCode) {
		this.workOrderCode = workOrderCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getSolutionDate() {
		return solutionDate;
	}

	public void setSolutionDate(String solutionDate) {
		this.solutionDate = solutionDate;
	}

	public String getSolutionDesc() {
		return solutionDesc;
	}

	public void setSolutionDesc(String solutionDesc) {
		this.solutionDesc = solutionDesc;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
