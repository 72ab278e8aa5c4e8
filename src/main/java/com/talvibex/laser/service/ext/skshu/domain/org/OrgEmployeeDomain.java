/*
 * Holds one employee's sync record as flat fields, each labelled through ColumnName, plus two
 * optional nested links to department and group records that carry no label. Every labelled field
 * is a String except employeeId, which is an Integer, so an unset field reads back as null rather
 * than zero or an empty string. The accessors only store and return values: no setter validates,
 * trims or derives anything, and no field is kept in step with another. The class extends
 * BaseDomain and is Serializable, so the nested link types must also be serializable for a whole
 * record to be written out.
 */
package com.talvibex.laser.service.ext.skshu.domain.org;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import com.talvibex.laser.service.organize.domain.OrgGroupempDomain;

/**
 *  员工同步
 */
public class OrgEmployeeDomain extends BaseDomain implements Serializable {

    /**
     * This fixed id keeps serialized records readable as fields are added; change it only when old
     * serialized forms should be rejected.
     */
    private static final long serialVersionUID = -8826028703284359906L;

    /**
     * employeeId is the only numeric field and is boxed, so it stays null until set.
     */
    @ColumnName("ID")
    private Integer employeeId;

    @ColumnName("员工代码")
    private String employeeCode;

    @ColumnName("公司代码")
    private String companyCode;

    @ColumnName("公司简称")
    private String companyShortname;

    @ColumnName("员工简码")
    private String employeeShortcode;

    @ColumnName("员工名称")
    private String employeeName;

    @ColumnName("员工简称")
    private String employeeShortname;

    /**
     * String flag: "0" means the record came from a user and "1" means it was added directly.
     */
    @ColumnName("数据来源0用户1直接增加")
    private String employeeOrgin;

    /**
     * String flag: "0" means not yet assigned to a department and "1" means assigned.
     */
    @ColumnName("部门是否分配到0未1已分配")
    private String employeeDp;

    /**
     * String flag for group assignment, with the same "0"/"1" meaning as employeeDp.
     */
    @ColumnName("群组是否分配到0未1已分配")
    private String employeeGdp;

    @ColumnName("员工职称")
    private String employeeRole;

    /**
     * employeeOcode is separate from employeeCode; neither setter copies into the other.
     */
    @ColumnName("外代码")
    private String employeeOcode;

    @ColumnName("等级")
    private String employeeLevel;

    @ColumnName("手机号")
    private String employeePhone;

    @ColumnName("电话")
    private String employeeTel;

    @ColumnName("地址")
    private String employeeAddress;

    @ColumnName("邮箱")
    private String employeeEmail;

    @ColumnName("职位代码")
    private String positionCode;

    @ColumnName("职位名称")
    private String positionName;

    /**
     * Operator code inside the organization, distinct from userCode and userinfoCode, which are
     * separate columns.
     */
    @ColumnName("当前员工对应在机构中操作员代码")
    private String orgUsercode;

    @ColumnName("对应操作员代码")
    private String userCode;

    @ColumnName("对应用户代码")
    private String userinfoCode;

    /**
     * The label here is "appcode" while the field is appmanageIcode, so a lookup by label and a
     * lookup by field name use different keys.
     */
    @ColumnName("appcode")
    private String appmanageIcode;

    /**
     * The password is carried as a plain String in this sync record.
     */
    @ColumnName("密码")
    private String userPwsswd;

    /**
     * The label says tenant ID, but the value is held as a String, not a number.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * The label says whether the phone is empty; it is a String set by the caller and is never
     * worked out from employeePhone here.
     */
    @ColumnName("电话是否为空")
    private String phoneStatus;

    /**
     * Optional nested department link, null unless set, with no ColumnName, so it is not mapped to
     * a column.
     */
    OrgDepartempDomain orgDepartempDomain;

    /**
     * Optional nested group link, handled the same way as orgDepartempDomain.
     */
    OrgGroupempDomain orgGroupempDomain;

    /**
     * Returns exactly the String last passed to setUserPwsswd, or null if it was never set.
     */
    public String getUserPwsswd() {
        return userPwsswd;
    }

    public void setUserPwsswd(String userPwsswd) {
        this.userPwsswd = userPwsswd;
    }

    public String getPhoneStatus() {
        return phoneStatus;
    }

    public void setPhoneStatus(String phoneStatus) {
        this.phoneStatus = phoneStatus;
    }

    /**
     * May return null; assigning the result to an int unboxes it and throws NullPointerException.
     */
    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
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

    public String getEmployeeShortcode() {
        return employeeShortcode;
    }

    public void setEmployeeShortcode(String employeeShortcode) {
        this.employeeShortcode = employeeShortcode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeeShortname() {
        return employeeShortname;
    }

    public void setEmployeeShortname(String employeeShortname) {
        this.employeeShortname = employeeShortname;
    }

    public String getEmployeeOrgin() {
        return employeeOrgin;
    }

    /**
     * Any String is accepted, including null or values other than "0" and "1".
     */
    public void setEmployeeOrgin(String employeeOrgin) {
        this.employeeOrgin = employeeOrgin;
    }

    public String getEmployeeDp() {
        return employeeDp;
    }

    /**
     * Like setEmployeeOrgin, this stores any String; it does not check that orgDepartempDomain is
     * set when the flag is "1".
     */
    public void setEmployeeDp(String employeeDp) {
        this.employeeDp = employeeDp;
    }

    public String getEmployeeGdp() {
        return employeeGdp;
    }

    /**
     * Stores any String and does not check the flag against orgGroupempDomain, so the flag and the
     * link can disagree.
     */
    public void setEmployeeGdp(String employeeGdp) {
        this.employeeGdp = employeeGdp;
    }

    public String getEmployeeRole() {
        return employeeRole;
    }

    public void setEmployeeRole(String employeeRole) {
        this.employeeRole = employeeRole;
    }

    public String getEmployeeOcode() {
        return employeeOcode;
    }

    public void setEmployeeOcode(String employeeOcode) {
        this.employeeOcode = employeeOcode;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    public void setEmployeeLevel(String employeeLevel) {
        this.employeeLevel = employeeLevel;
    }

    public String getEmployeePhone() {
        return employeePhone;
    }

    /**
     * Setting the phone leaves phoneStatus unchanged, so a caller that changes or clears the phone
     * must update phoneStatus too.
     */
    public void setEmployeePhone(String employeePhone) {
        this.employeePhone = employeePhone;
    }

    public String getEmployeeTel() {
        return employeeTel;
    }

    public void setEmployeeTel(String employeeTel) {
        this.employeeTel = employeeTel;
    }

    public String getEmployeeAddress() {
        return employeeAddress;
    }

    public void setEmployeeAddress(String employeeAddress) {
        this.employeeAddress = employeeAddress;
    }

    public String getEmployeeEmail() {
        return employeeEmail;
    }

    public void setEmployeeEmail(String employeeEmail) {
        this.employeeEmail = employeeEmail;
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

    /**
     * orgUsercode, userCode and userinfoCode are three independent fields; setting one never fills
     * the others.
     */
    public void setOrgUsercode(String orgUsercode) {
        this.orgUsercode = orgUsercode;
    }


    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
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

    /**
     * Returns the held object itself, so edits through it change this employee record.
     */
    public OrgDepartempDomain getOrgDepartempDomain() {
        return orgDepartempDomain;
    }

    /**
     * Stores the caller's reference, so later edits to that object show up in this record; passing
     * null removes the link.
     */
    public void setOrgDepartempDomain(OrgDepartempDomain orgDepartempDomain) {
        this.orgDepartempDomain = orgDepartempDomain;
    }

    /**
     * Returns the held object itself, or null when no group link was set, so callers must
     * null-check before reading from it.
     */
    public OrgGroupempDomain getOrgGroupempDomain() {
        return orgGroupempDomain;
    }

    /**
     * Keeps the given reference as is; setting it does not change employeeGdp, so the flag has to
     * be set separately.
     */
    public void setOrgGroupempDomain(OrgGroupempDomain orgGroupempDomain) {
        this.orgGroupempDomain = orgGroupempDomain;
    }
}
