/*
 * Links one employee to one group as a flat bean: it pairs employeeCode and orgUsercode with
 * groupCode, and carries companyCode and tenantCode, with a getter and setter per field and no
 * checks.
 */
package com.talvibex.laser.service.ext.data.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * The platform's OrgGroupempDomain as the ext data bridges (service.ext.data) pass it through the router; the
 * built bean of that name, under the package their callers import.
 */
public class OrgGroupempDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Integer wrapper, so null means no id yet; unboxing a null into an int throws
	 * NullPointerException.
	 */
	private Integer groupempId;
	private String groupempCode;
	private String tenantCode;
	/**
	 * Nothing here ties these codes together, so a row whose codes match nothing elsewhere is
	 * still held as given.
	 */
	private String employeeCode;
	private String orgUsercode;
	private String companyCode;
	private String groupCode;

	public Integer getGroupempId() {
		return groupempId;
	}

	public void setGroupempId(Integer groupempId) {
		this.groupempId = groupempId;
	}

	public String getGroupempCode() {
		return groupempCode;
	}

	public void setGroupempCode(String groupempCode) {
		this.groupempCode = groupempCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getOrgUsercode() {
		return orgUsercode;
	}

	public void setOrgUsercode(String orgUsercode) {
		this.orgUsercode = orgUsercode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

}
