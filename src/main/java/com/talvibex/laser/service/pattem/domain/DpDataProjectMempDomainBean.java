/*
 * Holds one project member as a mutable Serializable bean. The member belongs to a project through
 * dataProjectCode and carries its own code, name, type, role code and tenant. Values pass through
 * the setters unchanged, except that setTenantCode trims.
 */
package com.talvibex.laser.service.pattem.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**项目成员
 * */
public class DpDataProjectMempDomainBean  extends BaseDomain implements Serializable {
	
	/**
	 * Fixed serial version. Changing it breaks deserialization of instances serialized earlier.
	 */
	private static final long serialVersionUID = 5243664864639813727L;

	/**
	 * Labelled as an auto-increment key. The bean assigns nothing itself, so the field stays null
	 * until setDataProMempId is called.
	 */
	@ColumnName("主键自增列")
	private Integer dataProMempId;
	
	@ColumnName("项目编号")
	private String  dataProjectCode;
	
	@ColumnName("项目成员名称")
	private String  dataProMempName;
	
	@ColumnName("项目成员类别")
	private String  dataProMempType;
	
	/**
	 * Holds a role code string, which the bean does not resolve or validate.
	 */
	@ColumnName("角色code")
	private String  dataProMempRole;
	
	@ColumnName("项目成员代码")
	private String  dataProMempCode;

	private String tenantCode;

	public Integer getDataProMempId() {
		return dataProMempId;
	}



	public String getDataProMempRole() {
		return dataProMempRole;
	}

	public void setDataProMempRole(String dataProMempRole) {
		this.dataProMempRole = dataProMempRole;
	}

	public void setDataProMempId(Integer dataProMempId) {
		this.dataProMempId = dataProMempId;
	}

	public String getDataProjectCode() {
		return dataProjectCode;
	}

	public void setDataProjectCode(String dataProjectCode) {
		this.dataProjectCode = dataProjectCode;
	}

	public String getDataProMempName() {
		return dataProMempName;
	}

	public void setDataProMempName(String dataProMempName) {
		this.dataProMempName = dataProMempName;
	}

	public String getDataProMempType() {
		return dataProMempType;
	}

	public void setDataProMempType(String dataProMempType) {
		this.dataProMempType = dataProMempType;
	}

	public String getDataProMempCode() {
		return dataProMempCode;
	}

	public void setDataProMempCode(String dataProMempCode) {
		this.dataProMempCode = dataProMempCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// Trims whitespace, so " T01 " becomes "T01". Null stays null instead of throwing.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}
	
	

}
