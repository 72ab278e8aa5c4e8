/*
 * Holds one department record as a plain serializable bean. It carries an identity (departId,
 * departCode), company and parent-department links, contact details, tenant and user codes, and
 * five sales-related fields. Most fields carry a @ColumnName label string, and BaseDomain ties the
 * class into the shared transformer layer. Every accessor just reads or writes its field without
 * checks, so any value may be null until set, and callers own all validation.
 */
package com.talvibex.laser.service.saleforecast.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Implements Serializable directly as well as extending BaseDomain, so every field added here must
 * also be serializable; today all of them are String or Integer.
 */
public class OrgDepartDomain  extends BaseDomain implements  Serializable{

	/**
	 * Fixed version stamp for Java serialization; changing it makes instances serialized under the
	 * old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 2366566819082786046L;
	
	 /**
     * ID
     */
    @ColumnName("ID")
    private Integer departId;
    
    /**
     * 部门代码
     */
    @ColumnName("部门代码")
    private String departCode;
    
    /**
     * 外系统代码
     */
    @ColumnName("外系统代码")
    private String  departOcode;
    
    /**
     * 公司代码
     */
    @ColumnName("公司代码")
    private String companyCode;

    /**
     * 部门简码
     */
    @ColumnName("部门简码")
    private String departShortcode;

    /**
     * 部门名称
     */
    @ColumnName("部门名称")
    private String departName;

    /**
     * 部门简称
     */
    @ColumnName("部门简称")
    private String departShortname;

    /**
     * 父部门代码
     */
    @ColumnName("父部门代码")
    private String departPcode;

    /**
     * 父部门名称
     */
    @ColumnName("父部门名称")
    private String departPname;

    /**
     * 数据来源0用户1直接增加
     */
    @ColumnName("数据来源0用户1直接增加")
    private String departOrgin;

    /**
     * 部门联系人
     */
    @ColumnName("部门联系人")
    private String departContacts;

    /**
     * 联系人手机号
     */
    @ColumnName("联系人手机号")
    private String departContactsPhone;

    /**
     * 联系电话
     */
    @ColumnName("联系电话")
    private String departTel;

    /**
     * 部门地址
     */
    @ColumnName("部门地址")
    private String departAddress;

    /**
     * 部门邮箱
     */
    @ColumnName("部门邮箱")
    private String departEmail;

    /**
     * 对应用户代码
     */
    @ColumnName("对应用户代码")
    private String userinfoCode;

    /**
     * appcode
     */
    @ColumnName("appcode")
    private String appmanageIcode;

    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;
    
    /**
     * 分类(自定义)
     */
    @ColumnName("分类(自定义)")
    private String userinfoSort;
    
    /**
     * 公司名称
     */
    @ColumnName("公司名称")
    private String companyName;
    
    private  String goodsClass;//商品分类 
    private String channelName;//渠道名称
    private String channelCode;// 渠道编码
    private String memberMname;//会员名称
    private String memberMcode;//会员编码
    
	

	/**
	 * Accessors for departOcode sit apart from the other department fields. Like every accessor
	 * here, they neither validate nor transform the value.
	 */
	public String getDepartOcode() {
		return departOcode;
	}

	public void setDepartOcode(String departOcode) {
		this.departOcode = departOcode;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * departId is an Integer rather than an int, so an unset record reports null, not zero;
	 * unboxing it without a check throws NullPointerException.
	 */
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

	/**
	 * Per its label, this is the parent department's code. Nothing here checks it against any
	 * departCode or stops a department naming itself as parent.
	 */
	public void setDepartPcode(String departPcode) {
		this.departPcode = departPcode;
	}

	public String getDepartPname() {
		return departPname;
	}

	public void setDepartPname(String departPname) {
		this.departPname = departPname;
	}

	/**
	 * departOrgin is a String, so the 0 and 1 source values named in its label are held as text
	 * and must be compared as "0" and "1".
	 */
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

	/**
	 * The field is named appmanageIcode but its label is appcode, so search for both names when
	 * tracing where this value comes from.
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * The label calls this the tenant ID, yet it is held as a String code, unlike the Integer
	 * departId.
	 */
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
    
    
}
