/*
 * Carries one employee's data as mutable state: identity and contact strings, company, position
 * and user codes, sync status, and attached department, department-employee and group records. It
 * extends the suppercore BaseDomain, a different base from the one OcContractproDomain uses, and
 * is Serializable. Every scalar instance field carries a @ColumnName label; the three lists and
 * the two single link objects carry none. No method derives or checks anything: each accessor
 * stores or returns its field as given, so keeping related fields consistent is left to callers.
 */
package com.talvibex.laser.service.ext.data.pingan.service.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.ext.data.domain.OrgDepartDomain;
import com.talvibex.laser.service.ext.data.domain.OrgDepartempDomain;
import com.talvibex.laser.service.ext.data.domain.OrgGroupDomain;
import com.talvibex.laser.service.ext.data.domain.OrgGroupempDomain;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class OrgEmployeeDomain extends BaseDomain implements Serializable{

    /**
     * Fixed serialVersionUID ties the serialized form to this number; altering it breaks
     * deserialization of instances written before the change.
     */
    private static final long serialVersionUID = -6840294090636272461L;

    /**
     * Boxed Integer, so the id is null until assigned rather than zero.
     */
    @ColumnName("ID")
    private Integer employeeId;
    
    /**
     * employeeCode, employeeShortcode, employeeName and employeeShortname are independent Strings;
     * none is derived from another, so each must be set on its own.
     */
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
     * Per its label this flag uses codes 0 and 1, held as a String, so comparisons must use the
     * text "0" and "1" rather than numbers.
     */
    @ColumnName("数据来源0用户1直接增加")
    private String employeeOrgin;

    /**
     * Assignment flag with the same 0/1 text convention; nothing in this class updates it when
     * orgdepartList or orgdepartempList changes.
     */
    @ColumnName("部门是否分配到0未1已分配")
    private String employeeDp;

    /**
     * Group counterpart of employeeDp; it is likewise independent of orggroupList and
     * orgGroupempDomain.
     */
    @ColumnName("群组是否分配到0未1已分配")
    private String employeeGdp;
    
    @ColumnName("员工职称")
    private String  employeeRole;
    
    @ColumnName("外代码")
    private String employeeOcode;
    
    /**
     * Level is held as a String, so ordering levels numerically needs parsing outside this class.
     */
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
     * userCode, userinfoCode and orgUsercode are three separate Strings with no link enforced
     * between them, so setting one never fills another.
     */
    @ColumnName("对应操作员代码")
    private String userCode;
    
    @ColumnName("对应用户代码")
    private String userinfoCode;

    /**
     * appmanageIcode and tenantCode repeat the same labels used in OcContractproDomain; here too
     * they are unchecked Strings.
     */
    @ColumnName("appcode")
    private String appmanageIcode;
    
    @ColumnName("租户ID")
    private String tenantCode;

    @ColumnName("密码")
    private String userPwsswd;

    /**
     * employeeState and employeeMessage form a pair set by callers; this class does not keep them
     * in step.
     */
    @ColumnName("同步状态")
    private String employeeState;

    @ColumnName("同步信息")
    private String employeeMessage;

    /**
     * The lists are null until a setter runs, and setters keep the caller's reference rather than
     * copying, so changes made to that list afterwards show through the getters.
     */
    private List<OrgDepartDomain> orgdepartList;

    private List<OrgDepartempDomain> orgdepartempList;

    private List<OrgGroupDomain> orggroupList;

    @ColumnName("当前员工对应在机构中操作员代码")
    private String orgUsercode;

    /**
     * These two fields have no access modifier, so other classes in this package can read or write
     * them without the accessors.
     */
    OrgDepartempDomain orgDepartempDomain;

    OrgGroupempDomain orgGroupempDomain;

    /**
     * phoneStatus is stored separately from employeePhone and employeeTel; it is not recomputed
     * when either changes.
     */
    @ColumnName("电话是否为空")
    private String phoneStatus;

    /**
     * departCode and departName are plain Strings independent of orgdepartList, so they can
     * disagree with the attached department records unless callers set both.
     */
    @ColumnName("部门代码")
    private String departCode;

    @ColumnName("部门名称")
    private String departName;

    /**
     * Sync status accessors; like every accessor in this class they accept null and do no
     * checking.
     */
    public String getEmployeeState() {
        return employeeState;
    }

    public void setEmployeeState(String employeeState) {
        this.employeeState = employeeState;
    }

    public String getEmployeeMessage() {
        return employeeMessage;
    }

    public void setEmployeeMessage(String employeeMessage) {
        this.employeeMessage = employeeMessage;
    }


    public String getUserPwsswd() {
        return userPwsswd;
    }

    public void setUserPwsswd(String userPwsswd) {
        this.userPwsswd = userPwsswd;
    }

    public String getOrgUsercode() {
        return orgUsercode;
    }

    public void setOrgUsercode(String orgUsercode) {
        this.orgUsercode = orgUsercode;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * employee's list.
     */
    public List<OrgDepartDomain> getOrgdepartList() {
        return orgdepartList;
    }

    public void setOrgdepartList(List<OrgDepartDomain> orgdepartList) {
        this.orgdepartList = orgdepartList;
    }

    public List<OrgGroupDomain> getOrggroupList() {
        return orggroupList;
    }

    public void setOrggroupList(List<OrgGroupDomain> orggroupList) {
        this.orggroupList = orggroupList;
    }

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

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }


    /**
     * Public accessors for the package-private link objects, giving code outside the package the
     * same access.
     */
    public OrgDepartempDomain getOrgDepartempDomain() {
        return orgDepartempDomain;
    }

    public void setOrgDepartempDomain(OrgDepartempDomain orgDepartempDomain) {
        this.orgDepartempDomain = orgDepartempDomain;
    }

    public OrgGroupempDomain getOrgGroupempDomain() {
        return orgGroupempDomain;
    }

    public void setOrgGroupempDomain(OrgGroupempDomain orgGroupempDomain) {
        this.orgGroupempDomain = orgGroupempDomain;
    }

    public String getEmployeeOrgin() {
        return employeeOrgin;
    }

    public void setEmployeeOrgin(String employeeOrgin) {
        this.employeeOrgin = employeeOrgin;
    }

    public String getEmployeeDp() {
        return employeeDp;
    }

    public void setEmployeeDp(String employeeDp) {
        this.employeeDp = employeeDp;
    }

    public String getEmployeeGdp() {
        return employeeGdp;
    }

    public void setEmployeeGdp(String employeeGdp) {
        this.employeeGdp = employeeGdp;
    }

    public String getPhoneStatus() {
        return phoneStatus;
    }

    public void setPhoneStatus(String phoneStatus) {
        this.phoneStatus = phoneStatus;
    }

    /**
     * Accessors for orgdepartempList sit apart from the other list accessors but follow the same
     * reference-sharing behavior.
     */
    public List<OrgDepartempDomain> getOrgdepartempList() {
        return orgdepartempList;
    }

    public void setOrgdepartempList(List<OrgDepartempDomain> orgdepartempList) {
        this.orgdepartempList = orgdepartempList;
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
}
