/*
 * Data carrier for one customer-employee relationship row, made of a numeric id and a set of
 * String fields with getters and setters. It extends BaseDomain and implements Serializable, so
 * instances can be written with Java serialization. Every String field carries a ColumnName label,
 * mostly matching its Chinese field comment, while appmanageIcode is labelled appcode. The class
 * holds no logic: accessors store and return values exactly as given, without validation or
 * defaults.
 */
package com.talvibex.laser.service.ext.skshu.domain.ct;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 客户员工关系 领域模型
 */
public class CtCustrelEmpDomain extends BaseDomain implements Serializable {

    /**
     * Fixed so the serialized form stays compatible across rebuilds; changing it makes instances
     * serialized under the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -276691815284651743L;

    /**
     * 主键ID
     */
    private Integer custrelEmpId;

    /**
     * 客户员工关系代码
     */
    @ColumnName("客户员工关系代码")
    private String custrelEmpCode;

    /**
     * 客户代码
     */
    @ColumnName("客户代码")
    private String custrelCode;

    /**
     * 客户用户代码
     */
    @ColumnName("客户用户代码")
    private String custrelUicode;

    /**
     * 客户简称
     */
    @ColumnName("客户简称")
    private String custrelShortname;

    /**
     * 手机
     */
    @ColumnName("手机")
    private String custrelPhone;

    /**
     * 客户名称
     */
    @ColumnName("客户名称")
    private String custrelName;

    /**
     * 用户代码
     */
    @ColumnName("用户代码")
    private String userinfoCode;

    /**
     * 会员名称
     */
    @ColumnName("会员名称")
    private String userinfoCompname;

    /**
     * 操作员代码
     */
    @ColumnName("操作员代码")
    private String userCode;

    /**
     * 员工代码
     */
    @ColumnName("员工代码")
    private String employeeCode;

    /**
     * 员工名称
     */
    @ColumnName("员工名称")
    private String employeeName;

    /**
     * 应用代码
     */
    @ColumnName("appcode")
    private String appmanageIcode;

    /**
     * 公司代码
     */
    @ColumnName("公司代码")
    private String companyCode;

    /**
     * 公司简称
     */
    @ColumnName("公司简称")
    private String companyShortname;

    /**
     * 部门代码/或群组
     */
    @ColumnName("部门代码/或群组")
    private String departCode;

    /**
     * 部门名称
     */
    @ColumnName("部门名称")
    private String departName;

    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * The id is the only Integer field and the only one without a ColumnName label; it stays null
     * until set.
     */
    public Integer getCustrelEmpId() {
        return custrelEmpId;
    }

    /**
     * Stores the value as given, including null, with no check that it is positive or unique.
     */
    public void setCustrelEmpId(Integer custrelEmpId) {
        this.custrelEmpId = custrelEmpId;
    }

    /**
     * Like every String field here, this code is null until a setter runs, and empty strings are
     * kept as is.
     */
    public String getCustrelEmpCode() {
        return custrelEmpCode;
    }

    public void setCustrelEmpCode(String custrelEmpCode) {
        this.custrelEmpCode = custrelEmpCode;
    }

    public String getCustrelCode() {
        return custrelCode;
    }

    public void setCustrelCode(String custrelCode) {
        this.custrelCode = custrelCode;
    }

    /**
     * Returned exactly as stored, so callers cannot tell an unset value from an explicit null.
     */
    public String getCustrelUicode() {
        return custrelUicode;
    }

    public void setCustrelUicode(String custrelUicode) {
        this.custrelUicode = custrelUicode;
    }

    public String getCustrelShortname() {
        return custrelShortname;
    }

    public void setCustrelShortname(String custrelShortname) {
        this.custrelShortname = custrelShortname;
    }

    public String getCustrelPhone() {
        return custrelPhone;
    }

    /**
     * Accepts any string; nothing here checks the phone value's format or length.
     */
    public void setCustrelPhone(String custrelPhone) {
        this.custrelPhone = custrelPhone;
    }

    public String getCustrelName() {
        return custrelName;
    }

    public void setCustrelName(String custrelName) {
        this.custrelName = custrelName;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getUserinfoCompname() {
        return userinfoCompname;
    }

    public void setUserinfoCompname(String userinfoCompname) {
        this.userinfoCompname = userinfoCompname;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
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

    /**
     * Its ColumnName label is appcode rather than a Chinese header like the other fields, so
     * anything keyed on the labels sees this field under that name.
     */
    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    /**
     * Stores the value unchanged; there is no trimming or case handling of the code.
     */
    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyShortname() {
        return companyShortname;
    }

    public void setCompanyShortname(String companyShortname) {
        this.companyShortname = companyShortname;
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

    /**
     * Although its label and comment call it an ID, the value is a String, unlike the Integer
     * custrelEmpId.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * Last of the plain setters; like the others it overwrites the field and returns nothing, so
     * chained calls are not possible.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
