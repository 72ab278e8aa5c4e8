/*
 * Holds one project record as a mutable Serializable bean: its code, the data domain code it
 * belongs to, its name, its creator code and its tenant. Setters store values as given except
 * setTenantCode, which trims.
 */
package com.talvibex.laser.service.pattem.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class DpDataProjectDomainBean extends BaseDomain implements Serializable {
	/**
	 * Fixed serial version. Changing it breaks deserialization of instances serialized earlier.
	 */
	private static final long serialVersionUID = -2514764411028145710L;
    
	private Integer dataProjectId;
	
	@ColumnName("项目code")
    private String dataProjectCode;
	
	@ColumnName("数据项目CODE")
    private String dataDomainCode;
	
	@ColumnName("项目名称")
    private String dataProjectName;
	
	@ColumnName("项目创始人")
    private String createUserCode;
	
	public String getCreateUserCode() {
		return createUserCode;
	}

	public void setCreateUserCode(String createUserCode) {
		this.createUserCode = createUserCode;
	}

	public Integer getDataProjectId() {
		return dataProjectId;
	}

	public void setDataProjectId(Integer dataProjectId) {
		this.dataProjectId = dataProjectId;
	}

	public String getDataProjectCode() {
		return dataProjectCode;
	}

	public void setDataProjectCode(String dataProjectCode) {
		this.dataProjectCode = dataProjectCode;
	}

	public String getDataDomainCode() {
		return dataDomainCode;
	}

	public void setDataDomainCode(String dataDomainCode) {
		this.dataDomainCode = dataDomainCode;
	}

	public String getDataProjectName() {
		return dataProjectName;
	}

	public void setDataProjectName(String dataProjectName) {
		this.dataProjectName = dataProjectName;
	}

	/**
	 * Declared among the accessors; where a field is declared does not change how Java resolves
	 * it.
	 */
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// Trims whitespace, so " T01 " becomes "T01". Null stays null.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}
	
	
}
