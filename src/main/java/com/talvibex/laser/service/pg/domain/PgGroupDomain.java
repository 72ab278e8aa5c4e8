/*
 * Describes one group: its id and code, a condition amount and code, customer, project, retailer
 * and user names, a title and level, three totals, and a list of PgGgoodsDomain items. Every
 * accessor only reads or replaces a field. The totals are stored as given and never computed from
 * the goods list here, so they change only when their own setters are called.
 */
package com.talvibex.laser.service.pg.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Transfer bean of PgGroup as the api codes take it.
 */
public class PgGroupDomain extends BaseDomain implements Serializable {

	/**
	 * Serializing a group also writes the goods list; its PgGgoodsDomain elements are
	 * Serializable, but the List object itself must also be a serializable type, or writing fails
	 * with NotSerializableException.
	 */
	private static final long serialVersionUID = 1L;

	private Integer groupId;
	private String groupCode;
	/**
	 * BigDecimal keeps the scale it is given: 100.00 and 100 are unequal by equals and equal by
	 * compareTo, so compare amounts with compareTo.
	 */
	private BigDecimal conditionAmount;
	private String conditionCode;
	private String customerName;
	private String groupLevel;
	private String groupTitle;
	/**
	 * Holds the list reference passed to the setter, not a copy; adding to a list obtained from
	 * the getter changes this group, and the field stays null, not empty, until set.
	 */
	private List<PgGgoodsDomain> pgGgoodsDomainList;
	private String projectName;
	private String retailerName;
	/**
	 * A Long while sumRate and sumSize are BigDecimal, so it holds whole numbers only; like them
	 * it is null until its setter runs.
	 */
	private Long sumClass;
	private BigDecimal sumRate;
	private BigDecimal sumSize;
	private String tenantCode;
	private String userCode;
	private String userName;

	public Integer getGroupId() {
		return groupId;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public BigDecimal getConditionAmount() {
		return conditionAmount;
	}

	public void setConditionAmount(BigDecimal conditionAmount) {
		this.conditionAmount = conditionAmount;
	}

	public String getConditionCode() {
		return conditionCode;
	}

	public void setConditionCode(String conditionCode) {
		this.conditionCode = conditionCode;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getGroupLevel() {
		return groupLevel;
	}

	public void setGroupLevel(String groupLevel) {
		this.groupLevel = groupLevel;
	}

	public String getGroupTitle() {
		return groupTitle;
	}

	public void setGroupTitle(String groupTitle) {
		this.groupTitle = groupTitle;
	}

	public List<PgGgoodsDomain> getPgGgoodsDomainList() {
		return pgGgoodsDomainList;
	}

	public void setPgGgoodsDomainList(List<PgGgoodsDomain> pgGgoodsDomainList) {
		this.pgGgoodsDomainList = pgGgoodsDomainList;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getRetailerName() {
		return retailerName;
	}

	public void setRetailerName(String retailerName) {
		this.retailerName = retailerName;
	}

	public Long getSumClass() {
		return sumClass;
	}

	public void setSumClass(Long sumClass) {
		this.sumClass = sumClass;
	}

	public BigDecimal getSumRate() {
		return sumRate;
	}

	public void setSumRate(BigDecimal sumRate) {
		this.sumRate = sumRate;
	}

	public BigDecimal getSumSize() {
		return sumSize;
	}

	public void setSumSize(BigDecimal sumSize) {
		this.sumSize = sumSize;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
}
