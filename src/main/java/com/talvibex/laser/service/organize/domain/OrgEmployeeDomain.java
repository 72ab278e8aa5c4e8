/*
 * Holds one employee record as plain mutable state. It has some three dozen fields covering
 * identity, company, contact, position, linked operator and user codes, tenant, and channel or
 * membership attributes. Each field has a getter and setter that store and return the value
 * unchanged, and none of them validates, copies or derives anything, so every rule about which
 * fields must be set lives in the callers. Most fields carry a @ColumnName label; the goods,
 * channel, member, card and nested department and group fields carry none. Because the class
 * extends BaseDomain and is Serializable, instances can be passed wherever BaseDomain is expected.
 */
package com.talvibex.laser.service.organize.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * No field has an initializer and no constructor is declared, so every field starts as null;
 * reading a field that was never set returns null, and that includes employeeId, which is an
 * Integer rather than an int.
 */
public class OrgEmployeeDomain extends BaseDomain implements Serializable {

    /**
     * A fixed serialVersionUID keeps the serialized form compatible across recompiles; changing it
     * makes streams written with the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -8826028703284359906L;
    /**
     * 描述：主键
     */
    @ColumnName("ID")
    private Integer employeeId;

    /**
     * 描述：员工代码
     */
    @ColumnName("员工代码")
    private String employeeCode;

    /**
     * 描述：公司代码
     */
    @ColumnName("公司代码")
    private String companyCode;

    /**
     * 描述：公司简称
     */
    @ColumnName("公司简称")
    private String companyShortname;

    /**
     * 描述：员工简码
     */
    @ColumnName("员工简码")
    private String employeeShortcode;

    /**
     * 描述：员工名称
     */
    @ColumnName("员工名称")
    private String employeeName;

    /**
     * 描述：员工简称
     */
    @ColumnName("员工简称")
    private String employeeShortname;




    /**
     * 描述：数据来源0用户1直接增加
     */
    @ColumnName("数据来源0用户1直接增加")
    private String employeeOrgin;

    /**
     * 描述：部门是否分配到0未1已分配
     */
    @ColumnName("部门是否分配到0未1已分配")
    private String employeeDp;

    /**
     * 描述：群组是否分配到0未1已分配
     */
    @ColumnName("群组是否分配到0未1已分配")
    private String employeeGdp;

    /**
     * 描述：员工职称
     */
    @ColumnName("员工职称")
    private String employeeRole;
    /**
     * 描述：外代码
     */
    @ColumnName("外代码")
    private String employeeOcode;
    /**
     * 描述：等级
     */
    @ColumnName("等级")
    private String employeeLevel;
    /**
     * 描述：手机号
     */
    @ColumnName("手机号")
    private String employeePhone;
    /**
     * 描述：电话
     */
    @ColumnName("电话")
    private String employeeTel;
    /**
     * 描述：地址
     */
    @ColumnName("地址")
    private String employeeAddress;
    /**
     * 描述：邮箱
     */
    @ColumnName("邮箱")
    private String employeeEmail;
    /**
     * 描述：职位代码
     */
    @ColumnName("职位代码")
    private String positionCode;
    /**
     * 描述：职位名称
     */
    @ColumnName("职位名称")
    private String positionName;
    /**
     * 描述：当前员工对应在机构中操作员代码
     */
    @ColumnName("当前员工对应在机构中操作员代码")
    private String orgUsercode;
    /**
     * 描述：对应操作员代码
     */
    @ColumnName("对应操作员代码")
    private String userCode;
    /**
     * 描述：对应用户代码
     */
    @ColumnName("对应用户代码")
    private String userinfoCode;
    /**
     * 描述：appcode
     */
    @ColumnName("appcode")
    private String appmanageIcode;

    /**
     * 密码
     */
    @ColumnName("密码")
    private String userPwsswd;

    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * 电话是否为空
     */
    @ColumnName("电话是否为空")
    private String phoneStatus;
    /** 商品分类 */
    private String goodsClass;
    /** 渠道名称; */
    private String channelName;
    /** 渠道代码; */
    private String channelCode;
    /** 会员层级名称; */
    private String memberMname;
    /** 会员层级代码; */
    private String memberMcode;

    /**
     * Returns the password string exactly as setUserPwsswd stored it, with no transformation in
     * either direction.
     */
    public String getUserPwsswd() {
        return userPwsswd;
    }

    public void setUserPwsswd(String userPwsswd) {
        this.userPwsswd = userPwsswd;
    }

    OrgDepartempDomain orgDepartempDomain;
    /**
     * Same pattern as the field above, for an OrgGroupempDomain; only the reference is kept, so
     * later changes made to that object are seen through this employee.
     */
    OrgGroupempDomain orgGroupempDomain;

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

    /**
     * phoneStatus is a String that is set on its own; nothing here derives it from employeePhone
     * or employeeTel, so callers must keep the two consistent.
     */
    public String getPhoneStatus() {
        return phoneStatus;
    }

    public void setPhoneStatus(String phoneStatus) {
        this.phoneStatus = phoneStatus;
    }



    /**
     * Returns null for a record whose ID was never assigned, so a caller that unboxes it to int
     * must check for null first or get a NullPointerException.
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

    public void setEmployeeOrgin(String employeeOrgin) {
        this.employeeOrgin = employeeOrgin;
    }

    /**
     * The assignment flag is held as text, so a check for the assigned state must compare strings
     * such as "1", not numbers.
     */
    public String getEmployeeDp() {
        return employeeDp;
    }

    /**
     * Accepts any string, including null or values other than 0 and 1, because no check is made
     * here.
     */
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
     * Returned as set; it is a String, the same type the service methods in this document take as
     * their tenantCode argument.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public OrgDepartempDomain getOrgDepartempDomain() {
        return orgDepartempDomain;
    }

    /**
     * Replaces any earlier nested department object, and passing null clears it.
     */
    public void setOrgDepartempDomain(OrgDepartempDomain orgDepartempDomain) {
        this.orgDepartempDomain = orgDepartempDomain;
    }

    public OrgGroupempDomain getOrgGroupempDomain() {
        return orgGroupempDomain;
    }

    /**
     * Replaces any earlier nested group object, and passing null clears it.
     */
    public void setOrgGroupempDomain(OrgGroupempDomain orgGroupempDomain) {
        this.orgGroupempDomain = orgGroupempDomain;
    }

    public String employeeCardType;
    /**
     * Also public, with the same two paths for writing the card number.
     */
    public String employeeCardNum;

    public String getEmployeeCardType() {
        return employeeCardType;
    }

    public void setEmployeeCardType(String employeeCardType) {
        this.employeeCardType = employeeCardType;
    }

    public String getEmployeeCardNum() {
        return employeeCardNum;
    }

    public void setEmployeeCardNum(String employeeCardNum) {
        this.employeeCardNum = employeeCardNum;
    }


    @ColumnName("负责业务类型")
    private String businessType;
    public String getBusinessType() {
        return businessType;
    }

    /**
     * Stores the value as given; null is accepted and later returned by getBusinessType.
     */
    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }


}
