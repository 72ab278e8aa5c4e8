/*
 * Carries one task-list record between service callers and the project service as a plain mutable
 * bean. Every value is a String or Integer field reached through a matching getter and setter,
 * with no checks and no derived values. Most fields carry a @ColumnName label, but the id does
 * not, and several fields share one label, so anything reading those labels must tell the fields
 * apart by field name. Nothing here links the codes to the project, task or employee records they
 * refer to, so callers must fill them consistently.
 */
package com.talvibex.laser.service.project.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 任务列表
 * 
 */
public class ProProjectTasklistDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed serialization version. Changing it makes instances written by an older build fail to
	 * deserialize, so keep it unless the field layout is meant to break compatibility.
	 */
	private static final long serialVersionUID = 3254815696903429779L;
    /** 任务列表ID */
    private Integer projectTasklistId;

    /** 任务列表键 */
    @ColumnName("代码")
    private String projectTasklistCode;

    /** 项目任务编码 */
    @ColumnName("代码")
    private String projectTaskCode;

    /** 项目任务名 */
    @ColumnName("任务名称")
    private String projectTaskName;

    /** 项目编码 */
    @ColumnName("代码")
    private String projectCode;

    /** 任务列表的描述 */
    @ColumnName("描述")
    private String projectTasklistDes;

    /** 附件1 */
    @ColumnName("附件")
    private String projectTasklistFile;

    /** 附件2 */
    @ColumnName("附件")
    private String projectTasklistFile1;

    /** 附件3 */
    @ColumnName("附件")
    private String projectTasklistFile2;

    /** 附件4 */
    @ColumnName("附件")
    private String projectTasklistFile3;

    /** 附件5 */
    @ColumnName("附件")
    private String projectTasklistFile4;

    /** 项目名称 */
    @ColumnName("项目名称")
    private String projectName;

    /** 接受任务员工代码 */
    @ColumnName("接受任务员工代码")
    private String employeeCode;

    /** 员工名称 */
    @ColumnName("员工名称")
    private String employeeName;
    
    //appcode
  	@ColumnName("appcode")
  	private String appmanageIcode;
  	
  	//租户ID
  		@ColumnName("租户ID")
  	private String tenantCode;
  	
    public Integer getProjectTasklistId() {
        return this.projectTasklistId;
    }

    public void setProjectTasklistId(Integer projectTasklistId) {
        this.projectTasklistId = projectTasklistId;
    }

    /**
     * This code, the task code and the project code below all carry the same column label, so only
     * the field name distinguishes them wherever the label is used for mapping.
     */
    public String getProjectTasklistCode() {
        return this.projectTasklistCode;
    }

    public void setProjectTasklistCode(String projectTasklistCode) {
        this.projectTasklistCode = projectTasklistCode;
    }

    public String getProjectTaskCode() {
        return this.projectTaskCode;
    }

    public void setProjectTaskCode(String projectTaskCode) {
        this.projectTaskCode = projectTaskCode;
    }

    public String getProjectTaskName() {
        return this.projectTaskName;
    }

    public void setProjectTaskName(String projectTaskName) {
        this.projectTaskName = projectTaskName;
    }

    public String getProjectCode() {
        return this.projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectTasklistDes() {
        return this.projectTasklistDes;
    }

    public void setProjectTasklistDes(String projectTasklistDes) {
        this.projectTasklistDes = projectTasklistDes;
    }

    /**
     * The five attachment slots are independent strings with the same label, and nothing orders or
     * compacts them. A caller can leave a gap, such as slot 1 empty while slot 3 is set.
     */
    public String getProjectTasklistFile() {
        return this.projectTasklistFile;
    }

    public void setProjectTasklistFile(String projectTasklistFile) {
        this.projectTasklistFile = projectTasklistFile;
    }

    public String getProjectTasklistFile1() {
        return this.projectTasklistFile1;
    }

    public void setProjectTasklistFile1(String projectTasklistFile1) {
        this.projectTasklistFile1 = projectTasklistFile1;
    }

    public String getProjectTasklistFile2() {
        return this.projectTasklistFile2;
    }

    public void setProjectTasklistFile2(String projectTasklistFile2) {
        this.projectTasklistFile2 = projectTasklistFile2;
    }

    public String getProjectTasklistFile3() {
        return this.projectTasklistFile3;
    }

    public void setProjectTasklistFile3(String projectTasklistFile3) {
        this.projectTasklistFile3 = projectTasklistFile3;
    }

    public String getProjectTasklistFile4() {
        return this.projectTasklistFile4;
    }

    public void setProjectTasklistFile4(String projectTasklistFile4) {
        this.projectTasklistFile4 = projectTasklistFile4;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Employee code and name are stored separately and never kept in sync, so setting one leaves
     * the other as it was.
     */
    public String getEmployeeCode() {
        return this.employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getEmployeeName() {
        return this.employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

	/**
	 * The app and tenant codes scope the record, but nothing here fills them in, so a caller that
	 * omits them sends null.
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
