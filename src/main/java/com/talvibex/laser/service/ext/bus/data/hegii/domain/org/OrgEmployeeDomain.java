/*
 * Holds one employee record as a plain serializable bean: most fields carry a ColumnName label
 * that ties them to a named column, and paired getters and setters read and write each field with
 * no checks or conversion. It extends BaseDomain and adds a list of OrgDepartDomain entries and an
 * integer dataState, neither of which has a column label. Code, contact and flag values are all
 * kept as strings, while the id and dataState are Integer objects.
 */
package com.talvibex.laser.service.ext.bus.data.hegii.domain.org;

import com.talvibex.laser.service.ext.bus.data.domain.org.OrgDepartDomain;
import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class OrgEmployeeDomain extends BaseDomain implements Serializable {

	/**
	 * Java serialization compares this value when reading a stream, so changing it makes
	 * previously written instances fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -6840294090636272461L;

	/**
	 * An Integer rather than int, so an unset id stays null; callers that unbox it must check for
	 * null first.
	 */
	@ColumnName(value = "ID")
	private Integer employeeId;

	@ColumnName(value = "员工代码")
	private String employeeCode;

	/**
	 * The company code and the company short name are stored independently; setting one never
	 * fills in the other.
	 */
	@ColumnName(value = "公司代码")
	private String companyCode;

	@ColumnName(value = "公司简称")
	private String companyShortname;

	@ColumnName(value = "员工简码")
	private String employeeShortcode;

	@ColumnName(value = "员工名称")
	private String employeeName;

	@ColumnName(value = "员工简称")
	private String employeeShortname;

    /**
     * Holds "0" for data that came from a user or "1" for a direct add, per the column label;
     * stored as a String, so compare with "0"/"1", not numbers.
     */
    @ColumnName(value = "数据来源0用户1直接增加")
    private String employeeOrgin;

    /**
     * "0" means not yet assigned to a department and "1" means assigned; kept as a String flag
     * like employeeOrgin.
     */
    @ColumnName(value = "部门是否分配0未1已分配")
    private String employeeDp;

    /**
     * Same "0"/"1" convention as employeeDp, but for group assignment.
     */
    @ColumnName(value = "群组是否分配0未1已分配")
    private String  employeeGdp;

	@ColumnName(value = "员工职称")
	private String employeeRole;

	/**
	 * Labelled as an outer code and kept separate from employeeCode and employeeShortcode; no
	 * accessor derives one from another.
	 */
	@ColumnName(value = "外代码")
	private String employeeOcode;

	@ColumnName(value = "等级")
	private String employeeLevel;

	/**
	 * The mobile number lives here, while the column labelled as telephone uses employeeTel below;
	 * both are unvalidated strings.
	 */
	@ColumnName(value = "手机号")
	private String employeePhone;

    @ColumnName(value = "电话")
    private String employeeTel;

    @ColumnName(value = "地址")
    private String employeeAddress;

	@ColumnName(value = "邮箱")
	private String employeeEmail;

    @ColumnName(value = "职位代码")
	private String positionCode;

	@ColumnName(value = "职位名称")
	private String positionName;

	/**
	 * userCode and userinfoCode map to two different columns, operator code and user code, and
	 * orgUsercode further down is a third, organisation-specific operator code.
	 */
	@ColumnName(value = "对应操作员代码")
	private String userCode;

	@ColumnName(value = "对应用户代码")
	private String userinfoCode;

    /**
     * The column label "appcode" does not match the field name, so a search for the column name
     * will not find this field.
     */
    @ColumnName(value = "appcode")
    private String appmanageIcode;

    /**
     * Labelled as a tenant ID but typed as a String, so tenant values are compared as text, not
     * numbers.
     */
    @ColumnName(value = "租户ID")
    private String tenantCode;

    /**
     * Maps to the column labelled as the password; the field name is spelled userPwsswd, so
     * getter, setter and JSON key all use that spelling.
     */
    @ColumnName(value = "密码")
    private String userPwsswd;

    /**
     * Returns the stored value exactly as set; nothing in this class masks or transforms it.
     */
    public String getUserPwsswd() {
        return userPwsswd;
    }

    public void setUserPwsswd(String userPwsswd) {
        this.userPwsswd = userPwsswd;
    }

    /**
     * These accessors for orgUsercode appear above the field they use.
     */
    public String getOrgUsercode() {
        return orgUsercode;
    }

    public void setOrgUsercode(String orgUsercode) {
        this.orgUsercode = orgUsercode;
    }

    /**
     * The declaration sits below its accessors; field order does not affect Java behaviour, only
     * where a reader finds it.
     */
    @ColumnName(value = "当前员工对应在机构中操作员代码")
    private String orgUsercode;

	/**
	 * The setter keeps the reference it is given and the getter hands back that same reference, so
	 * changes to the list made outside this object show up here.
	 */
	public List<OrgDepartDomain> getOrgdepartList() {
        return orgdepartList;
    }

    public void setOrgdepartList(List<OrgDepartDomain> orgdepartList) {
        this.orgdepartList = orgdepartList;
    }

    /**
     * Has no ColumnName label, unlike the column-mapped fields above, and stays null until the
     * setter is called.
     */
    private List<OrgDepartDomain> orgdepartList;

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
     * The accessor names keep the field's "Orgin" spelling, so bean property lookups must use
     * employeeOrgin.
     */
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

	/**
	 * Accessors placed before the phoneStatus field declaration, like orgUsercode.
	 */
	public String getPhoneStatus() {
		return phoneStatus;
	}

	public void setPhoneStatus(String phoneStatus) {
		this.phoneStatus = phoneStatus;
	}

	/**
	 * String flag telling whether the phone is empty; its values are not checked anywhere here.
	 */
	@ColumnName(value = "电话是否为空")
	private  String phoneStatus;//电话是否为空

    /**
     * An Integer without a column label; it stays null until set, so unboxing it unchecked can
     * throw a NullPointerException.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

	/**
	 * Declared last and not annotated, so it is set only through setDataState.
	 */
	private Integer dataState;


}
