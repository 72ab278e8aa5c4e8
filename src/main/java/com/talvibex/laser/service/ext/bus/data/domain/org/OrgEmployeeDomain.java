/*
 * Carries one employee record as private fields: an Integer id and otherwise Strings, each behind
 * a plain getter and setter with no checks, defaults or conversion. Most fields carry a
 * @ColumnName label; employeeType and the teacher fields do not, so code that picks fields by that
 * annotation will not see them. No method reads another field, so the setters can be called in any
 * order, and every field stays null until set. OrgDepartempDomain and OrgGroupempDomain objects
 * hang off the record as package-private fields beside their accessors.
 */
package com.talvibex.laser.service.ext.bus.data.domain.org;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartempDomain;
import com.talvibex.laser.service.organize.domain.OrgGroupempDomain;

import java.io.Serializable;

/**
 * Because it implements Serializable and no field is transient, every field here, including the
 * two nested domain objects, is part of the serialized form.
 */
public class OrgEmployeeDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed so serialized instances stay readable after compatible edits to the class; changing it
	 * makes previously serialized forms fail to load.
	 */
	private static final long serialVersionUID = -8826028703284359906L;
	/**
	 * 员工ID
	 */
	@ColumnName(value="ID")
	private Integer employeeId;

	/**
	 * 员工代码
	 */
	@ColumnName(value="员工代码")
	private String employeeCode;

	/**
	 * 公司代码
	 */
	@ColumnName(value="公司代码")
	private String companyCode;

	/**
	 * 公司简称
	 */
	@ColumnName(value="公司简称")
	private String companyShortname;

	/**
	 * 员工简码
	 */
	@ColumnName(value="员工简码")
	private String employeeShortcode;

	/**
	 * 员工名称
	 */
	@ColumnName(value="员工名称")
	private String employeeName;

	/**
	 * 员工简称
	 */
	@ColumnName(value="员工简称")
	private String employeeShortname;

	/**
	 * 数据来源0用户1直接增加
	 */
	@ColumnName(value="数据来源0用户1直接增加")
	private String employeeOrgin;

	/**
	 * 部门是否分配到0未1已分配
	 */
	@ColumnName(value="部门是否分配到0未1已分配")
	private String employeeDp;

	/**
	 * 群组是否分配到0未1已分配
	 */
	@ColumnName(value="群组是否分配到0未1已分配")
	private String employeeGdp;

	/**
	 * 员工职称
	 */
	@ColumnName(value="员工职称")
	private String employeeRole;

	/**
	 * 外代码
	 */
	@ColumnName(value="外代码")
	private String employeeOcode;

	/**
	 * 等级
	 */
	@ColumnName(value="等级")
	private String employeeLevel;

	/**
	 * 手机号
	 */
	@ColumnName(value="手机号")
	private String employeePhone;

	/**
	 * 电话
	 */
	@ColumnName(value="电话")
	private String employeeTel;

	/**
	 * 地址
	 */
	@ColumnName(value="地址")
	private String employeeAddress;

	/**
	 * 邮箱
	 */
	@ColumnName(value="邮箱")
	private String employeeEmail;

	/**
	 * 职位代码
	 */
	@ColumnName(value="职位代码")
	private String positionCode;

	/**
	 * 职位名称
	 */
	@ColumnName(value="职位名称")
	private String positionName;

	/**
	 * 当前员工对应在机构中操作员代码
	 */
	@ColumnName(value="当前员工对应在机构中操作员代码")
	private String orgUsercode;

	/**
	 * 对应操作员代码
	 */
	@ColumnName(value="对应操作员代码")
	private String userCode;

	/**
	 * 对应用户代码
	 */
	@ColumnName(value="对应用户代码")
	private String userinfoCode;

	/**
	 * appcode
	 */
	@ColumnName(value="appcode")
	private String appmanageIcode;
	/**
	 * 密码
	 */
	@ColumnName(value="密码")
	private String userPwsswd;
	
	/**
	 * 租户ID
	 */
	@ColumnName(value="租户ID")
	private String tenantCode;
	/**
	 * 电话是否为空
	 */
	@ColumnName(value="电话是否为空")
	private String phoneStatus;
	/**
	 * 员工类别
	 */
	private String employeeType;
	
	/**
	 * 老师code
	 */
	private String teacherCode;
	/**
	 * 老师名称
	 */
	private String teacherName;
	
	/**
	 * Returns the password value exactly as it was set; nothing in this class transforms or masks
	 * it.
	 */
	public String getUserPwsswd() {
		return userPwsswd;
	}

	public void setUserPwsswd(String userPwsswd) {
		this.userPwsswd = userPwsswd;
	}

	public String getTeacherCode() {
		return teacherCode;
	}

	public void setTeacherCode(String teacherCode) {
		this.teacherCode = teacherCode;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	/**
	 * teacherPhone is declared after these accessors, which Java allows because methods may use a
	 * field declared later in the class.
	 */
	public String getTeacherPhone() {
		return teacherPhone;
	}

	public void setTeacherPhone(String teacherPhone) {
		this.teacherPhone = teacherPhone;
	}

	/**
	 * 老师手机号
	 */
	private String teacherPhone;

	public String getEmployeeType() {
		return employeeType;
	}

	public void setEmployeeType(String employeeType) {
		this.employeeType = employeeType;
	}

	/**
	 * Nothing keeps phoneStatus in step with employeePhone or employeeTel; setting a phone leaves
	 * this flag unchanged.
	 */
	public String getPhoneStatus() {
		return phoneStatus;
	}

	public void setPhoneStatus(String phoneStatus) {
		this.phoneStatus = phoneStatus;
	}

	/**
	 * Boxed Integer that returns null until set; unboxing it into an int at that point throws
	 * NullPointerException.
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

	/**
	 * The origin and assignment flags are Strings, so they compare as text, not as numbers.
	 */
	public String getEmployeeOrgin() {
		return employeeOrgin;
	}

	public void setEmployeeOrgin(String employeeOrgin) {
		this.employeeOrgin = employeeOrgin;
	}

	/**
	 * employeeDp and orgDepartempDomain are set separately; assigning one does not change the
	 * other, and the same holds for employeeGdp and orgGroupempDomain.
	 */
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

	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	/**
	 * orgUsercode, userCode and userinfoCode are three independent values; setting one never fills
	 * in the others.
	 */
	public String getOrgUsercode() {
		return orgUsercode;
	}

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

	/**
	 * Held as a String even though its label names an ID, unlike the Integer employeeId.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the nested object by reference, so changes made to it show through this record as
	 * well.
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

	OrgDepartempDomain orgDepartempDomain;
	
	/**
	 * Same access as the department link: reachable directly from this package and unlabelled.
	 */
	OrgGroupempDomain orgGroupempDomain;

}
