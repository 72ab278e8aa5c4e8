/*
 * Holds one department-employee link for synchronisation: the employee's department, company,
 * position, operator and user codes, app code, tenant and a password. Each field carries a Chinese
 * column label through @ColumnName. Each field is exposed by a getter and setter pair that stores
 * and returns the value unchanged. The class extends BaseDomain and is Serializable, so keeping
 * serialVersionUID fixed lets earlier serialized instances still load.
 */
package com.talvibex.laser.service.ext.skshu.domain.org;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 *  部门员工信息同步
 */
public class OrgDepartempDomain extends BaseDomain implements Serializable{

    private static final long serialVersionUID = 8281380200257409824L;

    /**
     * The record ID is the only non-String field, so it is null rather than 0 when unset.
     */
    @ColumnName("ID")
    private Integer departempId;

    @ColumnName("部门员工代码")
    private String departempCode;

    @ColumnName("部门代码")
    private String departCode;

    @ColumnName("部门名称")
    private String departName;

    @ColumnName("公司代码")
    private String companyCode;

    @ColumnName("员工代码")
    private String employeeCode;

    /**
     * Labelled as the password; the value is stored and returned exactly as given, with no
     * encoding in this class, and its accessors sit ahead of the remaining fields.
     */
    @ColumnName("密码")
    private String userPwsswd;

    public String getUserPwsswd() {
        return userPwsswd;
    }

    public void setUserPwsswd(String userPwsswd) {
        this.userPwsswd = userPwsswd;
    }

    @ColumnName("员工名称")
    private String employeeName;

    @ColumnName("职位代码")
    private String positionCode;

    @ColumnName("职位名称")
    private String positionName;

    /**
     * Labelled as the operator code this employee has within the department, which is separate
     * from the user code held in userinfoCode.
     */
    @ColumnName("当前员工对应在部门中操作员代码")
    private String orgUsercode;

    @ColumnName("对应用户代码")
    private String userinfoCode;

    @ColumnName("appcode")
    private String appmanageIcode;

    /**
     * Labelled as the tenant ID but held as a String code, unlike the Integer departempId.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Labelled 0 for non-supervisor and 1 for supervisor, but held as a String, so callers compare
     * the text "0" or "1"; nothing here rejects other values.
     */
    @ColumnName("是否主管0非主管1主管")
    private String positionSort;

    public Integer getDepartempId() {
        return departempId;
    }

    public void setDepartempId(Integer departempId) {
        this.departempId = departempId;
    }

    public String getDepartempCode() {
        return departempCode;
    }

    public void setDepartempCode(String departempCode) {
        this.departempCode = departempCode;
    }

    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getOrgUsercode() {
        return orgUsercode;
    }

    public void setOrgUsercode(String orgUsercode) {
        this.orgUsercode = orgUsercode;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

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

    public String getPositionSort() {
        return positionSort;
    }

    public void setPositionSort(String positionSort) {
        this.positionSort = positionSort;
    }
}
