/*
 * Holds one company's identifying codes, names, parent company, contact details, owning user,
 * application and tenant codes, plus a list of its employees, with a ColumnName label on each
 * persisted field. All methods are plain getters and setters with no validation, defaults or
 * derived values, so every field starts null and stays null until it is set. OrgCompanyReDomain
 * extends this class and replaces the handling of the external system code.
 */
package com.talvibex.laser.service.ext.skshu.domain.org;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class OrgCompanyDomain extends BaseDomain implements Serializable  {

	/**
	 * Fixed so that serialized instances stay readable after fields are added; changing it makes
	 * previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -1066888693279021343L;
	/**
	 * Integer wrapper rather than int, so an unset id reads as null instead of 0, and callers that
	 * unbox it must check for null first.
	 */
	@ColumnName("ID")
    private Integer companyId;
	
	@ColumnName("公司代码")
    private String companyCode;
	
	@ColumnName("公司简码")
    private String companyShortcode;
	
	@ColumnName("公司类型")
    private String companyType;
	
	/**
	 * Declared as String, so the codes 0 and 1 named in its label are held as the strings "0" and
	 * "1", not as numbers.
	 */
	@ColumnName("数据来源0用户1直接增加")
    private String companyOrgin;
	
	/**
	 * companyPcode and companyPname are separate fields, and neither setter updates the other, so
	 * callers must set both to keep the parent's code and name in step.
	 */
	@ColumnName("父公司代码")
    private String companyPcode;
	
	@ColumnName("外系统代码")
    private String companyOcode;

    @ColumnName("父公司名称")
    private String companyPname;

    @ColumnName("公司名称")
    private String companyName;

    @ColumnName("公司简称")
    private String companyShortname;

    @ColumnName("企业三证")
    private String companyCards;

    @ColumnName("营业执照")
    private String companyLicense;

    @ColumnName("公司联系人")
    private String companyContacts;

    @ColumnName("联系人手机号")
    private String companyContactsPhone;

    @ColumnName("公司法人")
    private String companyLegal;

    @ColumnName("联系电话")
    private String companyTel;

    @ColumnName("公司地址")
    private String companyAddress;

    @ColumnName("公司邮箱")
    private String companyEmail;

    @ColumnName("对应用户代码")
    private String userinfoCode;

    @ColumnName("appcode")
    private String appmanageIcode;
	
	@ColumnName("租户ID")
	private String tenantCode;


    @ColumnName("分类(自定义)")
    private String userinfoSort;    	
    	
    /**
     * Has no access modifier and no ColumnName label, unlike the fields above, so classes in this
     * package can assign it directly. It holds OrgEmployeeDomain from this package, not the
     * OrgEmployeeReDomain list that OrgCompanyReDomain adds.
     */
    List<OrgEmployeeDomain> orgEmployeeDomainList;


    
	/**
	 * OrgCompanyReDomain overrides this getter and its setter to use its own companyOcode field,
	 * so for instances of that subclass the field declared here is never read or written through
	 * these methods.
	 */
	public String getCompanyOcode() {
		return companyOcode;
	}

	public void setCompanyOcode(String companyOcode) {
		this.companyOcode = companyOcode;
	}

	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyShortcode() {
		return companyShortcode;
	}

	public void setCompanyShortcode(String companyShortcode) {
		this.companyShortcode = companyShortcode;
	}

	public String getCompanyType() {
		return companyType;
	}

	public void setCompanyType(String companyType) {
		this.companyType = companyType;
	}

	public String getCompanyOrgin() {
		return companyOrgin;
	}

	public void setCompanyOrgin(String companyOrgin) {
		this.companyOrgin = companyOrgin;
	}

	public String getCompanyPcode() {
		return companyPcode;
	}

	public void setCompanyPcode(String companyPcode) {
		this.companyPcode = companyPcode;
	}

	public String getCompanyPname() {
		return companyPname;
	}

	public void setCompanyPname(String companyPname) {
		this.companyPname = companyPname;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getCompanyCards() {
		return companyCards;
	}

	public void setCompanyCards(String companyCards) {
		this.companyCards = companyCards;
	}

	public String getCompanyLicense() {
		return companyLicense;
	}

	public void setCompanyLicense(String companyLicense) {
		this.companyLicense = companyLicense;
	}

	public String getCompanyContacts() {
		return companyContacts;
	}

	public void setCompanyContacts(String companyContacts) {
		this.companyContacts = companyContacts;
	}

	public String getCompanyContactsPhone() {
		return companyContactsPhone;
	}

	public void setCompanyContactsPhone(String companyContactsPhone) {
		this.companyContactsPhone = companyContactsPhone;
	}

	public String getCompanyLegal() {
		return companyLegal;
	}

	public void setCompanyLegal(String companyLegal) {
		this.companyLegal = companyLegal;
	}

	public String getCompanyTel() {
		return companyTel;
	}

	public void setCompanyTel(String companyTel) {
		this.companyTel = companyTel;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getCompanyEmail() {
		return companyEmail;
	}

	public void setCompanyEmail(String companyEmail) {
		this.companyEmail = companyEmail;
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
	 * Keeps the caller's list reference instead of copying it, so later edits to that list are
	 * visible through getOrgEmployeeDomainList.
	 */
	public void setOrgEmployeeDomainList(List<OrgEmployeeDomain> orgEmployeeDomainList) {
		this.orgEmployeeDomainList = orgEmployeeDomainList;
	}
}
