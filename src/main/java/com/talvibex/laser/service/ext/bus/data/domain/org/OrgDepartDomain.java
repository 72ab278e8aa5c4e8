/*
 * Carries one department record between this service and the remote org service. DepartService
 * builds it from a save request and sends it as JSON for a save or update. The same type is also
 * the element type decoded from page queries. Each field has a ColumnName label giving its display
 * name. The class is a plain bean with no logic beyond field access.
 */
package com.talvibex.laser.service.ext.bus.data.domain.org;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 对象功能:部门信息
 */
public class OrgDepartDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialization version, so serialized forms stay compatible until it is changed.
     */
    private static final long serialVersionUID = -2872183348645787741L;
    /**
     * Record id: saveOrUpdateDepart copies it from the found record before an update and leaves it
     * null on a first save.
     */
    @ColumnName("ID") private Integer departId;

    /**
     * On update this is taken from the stored record, while the request's own departCode goes into
     * departShortcode instead.
     */
    @ColumnName("部门代码") private String departCode;

    /**
     * Set from SysConstant.CompanyCode on every save or update built by DepartService.
     */
    @ColumnName("公司代码") private String companyCode;

    /**
     * Lookup key: getByShortCode matches on it exactly, and saveOrUpdateDepart fills it from the
     * request's departCode.
     */
    @ColumnName("部门简码") private String departShortcode;

    @ColumnName("部门名称") private String departName;// 部门名称

    @ColumnName("部门简称") private String departShortname;// 部门简称

    /**
     * Parent links are held by code and name as two separate strings, and nothing here checks that
     * they agree.
     */
    @ColumnName("父部门代码") private String departPcode;// 父部门代码

    @ColumnName("父部门名称") private String departPname;// 父部门名称

    /**
     * Its column label gives the source as 0 for a user entry and 1 for a direct add, and it is
     * stored as a String.
     */
    @ColumnName("数据来源0用户1直接增加") private String departOrgin;// 数据来源

    @ColumnName("部门联系人") private String departContacts;

    @ColumnName("联系人手机号") private String departContactsPhone;

    @ColumnName("联系电话") private String departTel;

    @ColumnName("部门地址") private String departAddress;

    @ColumnName("部门邮箱") private String departEmail;

    @ColumnName("对应用户代码") private String userinfoCode;

    @ColumnName("appcode") private String appmanageIcode;

    /**
     * getByShortCode filters on this field, using SysConstant.CompanyTenantCode as the value.
     */
    @ColumnName("租户ID") private String tenantCode;

    /**
     * Free-form category, per its column label.
     */
    @ColumnName("分类(自定义)") private String userinfoSort;

    /**
     * These accessors only read or write their field, with no checks or defaults, so null values
     * pass through unchanged.
     */
    public String getUserinfoSort() {
        return userinfoSort;
    }

    public void setUserinfoSort(String userinfoSort) {
        this.userinfoSort = userinfoSort;
    }

    public Integer getDepartId() {
        return departId;
    }

    public void setDepartId(Integer departId) {
        this.departId = departId;
    }

    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getDepartShortcode() {
        return departShortcode;
    }

    public void setDepartShortcode(String departShortcode) {
        this.departShortcode = departShortcode;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getDepartShortname() {
        return departShortname;
    }

    public void setDepartShortname(String departShortname) {
        this.departShortname = departShortname;
    }

    public String getDepartContacts() {
        return departContacts;
    }

    public void setDepartContacts(String departContacts) {
        this.departContacts = departContacts;
    }

    public String getDepartContactsPhone() {
        return departContactsPhone;
    }

    public void setDepartContactsPhone(String departContactsPhone) {
        this.departContactsPhone = departContactsPhone;
    }

    public String getDepartTel() {
        return departTel;
    }

    public void setDepartTel(String departTel) {
        this.departTel = departTel;
    }

    public String getDepartAddress() {
        return departAddress;
    }

    public void setDepartAddress(String departAddress) {
        this.departAddress = departAddress;
    }

    public String getDepartEmail() {
        return departEmail;
    }

    public void setDepartEmail(String departEmail) {
        this.departEmail = departEmail;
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

    public String getDepartPcode() {
        return departPcode;
    }

    public void setDepartPcode(String departPcode) {
        this.departPcode = departPcode;
    }

    public String getDepartPname() {
        return departPname;
    }

    public void setDepartPname(String departPname) {
        this.departPname = departPname;
    }

    public String getDepartOrgin() {
        return departOrgin;
    }

    public void setDepartOrgin(String departOrgin) {
        this.departOrgin = departOrgin;
    }


}
