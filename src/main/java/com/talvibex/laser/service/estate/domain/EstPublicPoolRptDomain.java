/*
 * Associates a report code and its project code with a public pool for a tenant, with its own
 * database id and code. Both the id and the code are left null by the four-argument constructor
 * and must be set separately.
 */
package com.talvibex.laser.service.estate.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class EstPublicPoolRptDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 395079827037614267L;

    //  数据库主键
    private Integer publicPoolRptId;
    
    //  CODE
    @ColumnName("CODE")
    private String publicPoolRptCode;
    
    //  池子关联CODE
    @ColumnName("池子关联CODE")
    private String publicPoolCode;
    
    //  报备CODE
    @ColumnName("报备CODE")
    private String reportCode;
    
    //  项目code
    @ColumnName("项目code")
    private String projectCode;
    
    //  租户ID
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * This is kept because declaring the four-argument constructor removes Java's implicit no-arg
     * constructor.
     */
    public EstPublicPoolRptDomain() {}
    
    /**
     * The arguments are copied straight into fields without checks; publicPoolRptId and
     * publicPoolRptCode remain null.
     */
    public EstPublicPoolRptDomain(String publicPoolCode, String reportCode, String projectCode,String tenantCode) {
    	this.publicPoolCode = publicPoolCode;
    	this.reportCode = reportCode;
    	this.projectCode = projectCode;
    	this.tenantCode = tenantCode;
    }
    
    public Integer getPublicPoolRptId() {
        return publicPoolRptId;
    }

    public void setPublicPoolRptId(Integer publicPoolRptId) {
        this.publicPoolRptId = publicPoolRptId;
    }

	public String getPublicPoolRptCode() {
		return publicPoolRptCode;
	}

	public void setPublicPoolRptCode(String publicPoolRptCode) {
		this.publicPoolRptCode = publicPoolRptCode;
	}

	public String getPublicPoolCode() {
		return publicPoolCode;
	}

	/**
	 * Although named publicPoolCode, its column label reads as a pool link code, so check which
	 * code callers actually store here.
	 */
	public void setPublicPoolCode(String publicPoolCode) {
		this.publicPoolCode = publicPoolCode;
	}

	public String getReportCode() {
		return reportCode;
	}

	public void setReportCode(String reportCode) {
		this.reportCode = reportCode;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
