/*
 * Holds one department's codes, names, owning company code, parent department, contact details,
 * owning user, application and tenant codes, plus a list of its employees, with ColumnName labels
 * on the persisted fields. Its fields mirror those of OrgCompanyDomain under a depart prefix, and
 * companyCode is the only link to a company. Nothing here checks that this code matches any
 * company record, and every method only reads or replaces one field.
 */
package com.talvibex.laser.service.ext.skshu.domain.org;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class OrgDepartDomain extends BaseDomain implements Serializable  {

	/**
	 * Fixed so that serialized instances stay readable after fields are added; changing it breaks
	 * deserialization of instances serialized earlier.
	 */
	private static final long serialVersionUID = 2366566819082786046L;
	/**
	 * Integer wrapper, so an unset id reads as null rather than 0 and must be checked before
	 * unboxing.
	 */
	@ColumnName("ID")
	private Integer departId;
	
	@ColumnName("部门代码")
	private String departCode;
	
	@ColumnName("外系统代码")
	private String departOcode;
	
	/**
	 * A plain string reference to a company's code; assigning it creates no link to any
	 * OrgCompanyDomain object, so the caller must keep the two consistent.
	 */
	@ColumnName("公司代码")
	private String companyCode;
	
	@ColumnName("部门简码")
	private String departShortcode;
	
	@ColumnName("部门名称")
	private String departName;
	
	@ColumnName("部门简称")
	private String departShortname;
	
	/**
	 * departPcode and departPname are independent fields, and setting the code does not fill the
	 * name, so callers must set both together when building a department tree from these records.
	 */
	@ColumnName("父部门代码")
	private String departPcode;
	
	@ColumnName("父部门名称")
	private String departPname;
	
	/**
	 * Declared as String, so the codes 0 and 1 named in its label are held as "0" and "1", not as
	 * numbers.
	 */
	@ColumnName("数据来源0用户1直接增加")
	private String departOrgin;
	
	@ColumnName("部门联系人")
	private String departContacts;
	
	@ColumnName("联系人手机号")
	private String departContactsPhone;
	
	@ColumnName("联系电话")
	private String departTel;
	
	@ColumnName("部门地址")
	private String departAddress;
	
	@ColumnName("部门邮箱")
	private String departEmail;
	
	@ColumnName("对应用户代码")
	private String userinfoCode;
	
	@ColumnName("appcode")
	private String appmanageIcode;
	
	@ColumnName("租户ID")
	private String tenantCode;
	
	@ColumnName("分类(自定义)")
	private String userinfoSort;    	
	    	
	/**
	 * Package-visible and unlabelled, unlike the fields above; it holds OrgEmployeeDomain from
	 * this package, and code in this package may assign it without the setter.
	 */
	List<OrgEmployeeDomain> orgEmployeeDomainList;


	
	public String getDepartOcode() {
		return departOcode;
	}

	public void setDepartOcode(String departOcode) {
		this.departOcode = departOcode;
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

	public String getUserinfoSort() {
		return userinfoSort;
	}

	public void setUserinfoSort(String userinfoSort) {
		this.userinfoSort = userinfoSort;
	}

	public List<OrgEmployeeDomain> getOrgEmployeeDomainList() {
		return orgEmployeeDomainList;
	}

	/**
	 * Stores the given reference as is, so the caller and this object share one list, and a null
	 * argument leaves the field null.
	 */
	public void setOrgEmployeeDomainList(List<OrgEmployeeDomain> orgEmployeeDomainList) {
		this.orgEmployeeDomainList = orgEmployeeDomainList;
	}
}
