/*
 * Plain getter/setter bean for one staff row. staffSynchronous loads the existing rows into a map
 * keyed by staff code. It then fills each field from one V_qy_user row, updating a matched staff
 * through editStaff and building a new one for insertStaff.
 */
package com.talvibex.laser.service.ims.model;

/**
 * A cdp staff member (cdp_staff) as the staff sync writes it from the HR view: phone, post, entry date,
 * store list, role (isType/dataState 1 on the job, 2 left)
 */
public class CdpStaff {

	private Integer staffId;
	private String staffCode;
	private String staffName;
	private String staffPhone;
	private String phone;
	/**
	 * staffSynchronous always sets sex to 1, whatever the source row holds.
	 */
	private Integer sex;
	private String staffGw;
	/**
	 * Holds the source Z2_date text unchanged; the field name keeps its underscore, so the
	 * accessors are getSaff_date and setSaff_date.
	 */
	private String saff_date;
	private String deptId;
	private String deptName;
	/**
	 * Any status other than "在职" gives 2, not only a departure, and dataState gets the same value;
	 * a null status throws in the sync before this is set.
	 */
	private Integer isType;
	/**
	 * The sync sets 2 and then 1, so a synced staff always holds 1.
	 */
	private Integer isZz;
	/**
	 * Filled from the pwd setting under ims.cdp-staff, and reused as the password of the platform
	 * user created for a new staff.
	 */
	private String pwd;
	private String userCode;
	private String userOCode;
	/**
	 * roleId and roleName are set together from the role map. A new staff starts with both as ""
	 * when its post maps to no role.
	 */
	private String roleId;
	private String roleName;
	/**
	 * A JSON array of brand records, "[]" when none match; an existing staff whose role gets no
	 * list keeps its stored value.
	 */
	private String orgList;
	private Integer dataState;
	private String tenantCode;

	public Integer getStaffId() {
		return staffId;
	}

	public void setStaffId(Integer staffId) {
		this.staffId = staffId;
	}

	public String getStaffCode() {
		return staffCode;
	}

	public void setStaffCode(String staffCode) {
		this.staffCode = staffCode;
	}

	public String getStaffName() {
		return staffName;
	}

	public void setStaffName(String staffName) {
		this.staffName = staffName;
	}

	public String getStaffPhone() {
		return staffPhone;
	}

	public void setStaffPhone(String staffPhone) {
		this.staffPhone = staffPhone;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public Integer getSex() {
		return sex;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public String getStaffGw() {
		return staffGw;
	}

	public void setStaffGw(String staffGw) {
		this.staffGw = staffGw;
	}

	public String getSaff_date() {
		return saff_date;
	}

	public void setSaff_date(String saff_date) {
		this.saff_date = saff_date;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public Integer getIsType() {
		return isType;
	}

	public void setIsType(Integer isType) {
		this.isType = isType;
	}

	public Integer getIsZz() {
		return isZz;
	}

	public void setIsZz(Integer isZz) {
		this.isZz = isZz;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserOCode() {
		return userOCode;
	}

	public void setUserOCode(String userOCode) {
		this.userOCode = userOCode;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getOrgList() {
		return orgList;
	}

	public void setOrgList(String orgList) {
		this.orgList = orgList;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
