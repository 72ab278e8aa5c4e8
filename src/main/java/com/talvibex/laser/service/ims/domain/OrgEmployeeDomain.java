/*
 * Mutable, serializable holder for one employee record: company, organisation, position, user and
 * tenant codes, contact details, a login password and a list of department objects. Each field has
 * a getter and a setter that read or assign it directly, with no validation, conversion or
 * defaulting, so a getter returns exactly the reference last set, or null. Only orgUsercode
 * carries a ColumnName label. The class defines no equals or hashCode, so two instances are equal
 * only when they are the same object.
 */
package com.talvibex.laser.service.ims.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.List;

public class OrgEmployeeDomain implements Serializable{
	

	/**
	 * Fixed so that the serialized form matches across recompiles; changing it makes bytes written
	 * under the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -6840294090636272461L;
    ///员工ID
	private Integer employeeId;
	///员工编码
	private String employeeCode;
	///关联主表的企业ID
	private String companyCode;
	///关联主表的企业缩写
	private String companyShortname;
	private String employeeShortcode;
	///员工姓名
	private String employeeName;
    ///员工缩写
    private String employeeShortname;
    ///员工对用烟酒员工编码
    private String employeeOrgin;
    ///员工配送大区，香烟字段
    private String employeeDp;
    ///员工配送片区，香烟字段
    private String employeeGdp;
    ///员工职务
    private String employeeRole;
    ///员工所属机构编码
    private String employeeOcode;
    ///员工所属机构级别
    private String employeeLevel;
    ///联系固定电话
    private String employeePhone;
    ///联系电话,登录时账号
    private String employeeTel;
    ///员工地址
    private String employeeAddress;
    ///邮箱
    private String employeeEmail;
    ///职位编码
    private String positionCode;
    ///职位名称
    private String positionName;
    ///用户名称
    private String userCode;
    ///平台对应的用户信息名称（姓名账号）
    private String userinfoCode;
    ///APP信息唯一编码
    private String appmanageIcode;
    ///租户信息表的唯一编码
    private String tenantCode;
    ///登录密码
    private String userPwsswd;

    
	///子表
	private List<OrgDepartDomain> orgdepartList;
	
	///当前员工对应在机构中操作员代码
	@ColumnName("当前员工对应在机构中操作员代码")
	private String orgUsercode;
	/**
	 * Held as free text; nothing in this class limits the values it may take.
	 */
	private String phoneStatus;
	


	/**
	 * Returns the same String that setUserPwsswd stored, with no transformation in either
	 * direction.
	 */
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
	 * Returns the list reference itself, not a copy, so a caller that adds or removes entries
	 * changes this employee's state; it is null until setOrgdepartList is called.
	 */
	public List<OrgDepartDomain> getOrgdepartList() {
		return orgdepartList;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show
	 * through this object, and passing null clears it.
	 */
	public void setOrgdepartList(List<OrgDepartDomain> orgdepartList) {
		this.orgdepartList = orgdepartList;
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
}
