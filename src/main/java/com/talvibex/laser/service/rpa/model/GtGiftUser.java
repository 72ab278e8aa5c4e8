/*
 * Holds one gift-distribution user record as a mutable bean with a no-argument constructor,
 * private fields that start out null, and one getter and setter per field. Each accessor stores or
 * returns the reference unchanged. No method validates, converts or links one field to another, so
 * any rule about codes, counts, amounts or the start and end window is up to the code that fills
 * and reads the record.
 */
package com.talvibex.laser.service.rpa.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Unlike MnsMnslistDomain it neither implements Serializable nor overrides equals or hashCode, so
 * two instances with identical field values compare unequal, and Java serialization of an instance
 * throws NotSerializableException.
 */
public class GtGiftUser {
    /**
     * 主键
     */
    private Integer giftUserId;

    /**
     * 派送用户编号
     */
    private String giftUserCode;

    /**
     * 派送编号
     */
    private String giftCode;

    /**
     * 派送名称
     */
    private String giftName;

    /**
     * 派送发放对象编号
     */
    private String giftSendCode;

    /**
     * 派送发放对象名称
     */
    private String giftSendName;

    /**
     * 派送对象种类
     */
    private String giftUserType;

    /**
     * 拓展类型
     */
    private String giftCtype;

    /**
     * Stored as free text; no URL parsing or format check happens in the setter.
     */
    private String giftUrl;

    /**
     * 是否可改
     */
    private String giftChange;

    /**
     * 每批发放次数
     */
    private BigDecimal giftCnum;

    /**
     * 已发放次数
     */
    private BigDecimal giftUserCnum;

    /**
     * 已发放总金额
     */
    private BigDecimal giftUserCamt;

    /**
     * memberCode and memberName have no description here; they sit beside the
     * memberCcode/memberCname and memberBcode/memberBname pairs, and nothing in this class relates
     * the pairs to each other.
     */
    private String memberCode;

    private String memberName;

    /**
     * 主体编号
     */
    private String memberCcode;

    /**
     * 主体名称
     */
    private String memberCname;

    /**
     * 商品派送每份克重
     */
    private BigDecimal goodsOneweight;

    /**
     * 已发放克重
     */
    private BigDecimal giftUserWeight;

    /**
     * 已发放数量
     */
    private BigDecimal giftUserNum;

    /**
     * 可派送开始时间
     */
    private Date giftUserStart;

    /**
     * 可派送截止时间
     */
    private Date giftUserEnd;

    /**
     * 供应商编号
     */
    private String memberBcode;

    /**
     * 供应商名称
     */
    private String memberBname;

    /**
     * 联系人
     */
    private String employeeName;

    /**
     * 联系人电话
     */
    private String giftUserPhone;

    /**
     * 部门编号
     */
    private String departCode;

    /**
     * 员工编号
     */
    private String employeeCode;

    /**
     * 公司编号
     */
    private String companyCode;

    /**
     * 公司简称
     */
    private String companyShortname;

    /**
     * 创建时间
     */
    private Date gmtCreate;

    /**
     * 修改时间
     */
    private Date gmtModified;

    /**
     * 描述
     */
    private String memo;

    /**
     * 数据状态
     */
    private Integer dataState;

    /**
     * 验证状态
     */
    private Integer validState;

    /**
     * appmanageIcode and tenantCode carry no description; tenantCode also appears in
     * MnsMnslistDomain, but nothing here links the two classes.
     */
    private String appmanageIcode;

    private String tenantCode;

    /**
     * 上报状态
     */
    private Integer sendState;

    /**
     * Returns null until set, because the field is an Integer wrapper; unboxing that null into an
     * int throws NullPointerException.
     */
    public Integer getGiftUserId() {
        return giftUserId;
    }

    public void setGiftUserId(Integer giftUserId) {
        this.giftUserId = giftUserId;
    }

    public String getGiftUserCode() {
        return giftUserCode;
    }

    public void setGiftUserCode(String giftUserCode) {
        this.giftUserCode = giftUserCode;
    }

    public String getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftSendCode() {
        return giftSendCode;
    }

    public void setGiftSendCode(String giftSendCode) {
        this.giftSendCode = giftSendCode;
    }

    public String getGiftSendName() {
        return giftSendName;
    }

    public void setGiftSendName(String giftSendName) {
        this.giftSendName = giftSendName;
    }

    public String getGiftUserType() {
        return giftUserType;
    }

    public void setGiftUserType(String giftUserType) {
        this.giftUserType = giftUserType;
    }

    public String getGiftCtype() {
        return giftCtype;
    }

    public void setGiftCtype(String giftCtype) {
        this.giftCtype = giftCtype;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getGiftChange() {
        return giftChange;
    }

    public void setGiftChange(String giftChange) {
        this.giftChange = giftChange;
    }

    public BigDecimal getGiftCnum() {
        return giftCnum;
    }

    /**
     * The counts are BigDecimal, so compare them with compareTo rather than equals: new
     * BigDecimal("3") and new BigDecimal("3.0") give compareTo 0 but equals false, because equals
     * also checks scale.
     */
    public void setGiftCnum(BigDecimal giftCnum) {
        this.giftCnum = giftCnum;
    }

    public BigDecimal getGiftUserCnum() {
        return giftUserCnum;
    }

    public void setGiftUserCnum(BigDecimal giftUserCnum) {
        this.giftUserCnum = giftUserCnum;
    }

    public BigDecimal getGiftUserCamt() {
        return giftUserCamt;
    }

    /**
     * BigDecimal is immutable, so keeping the caller's instance is harmless; arithmetic such as
     * add returns a new object, which must be stored back through this setter to change the total.
     */
    public void setGiftUserCamt(BigDecimal giftUserCamt) {
        this.giftUserCamt = giftUserCamt;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public BigDecimal getGoodsOneweight() {
        return goodsOneweight;
    }

    /**
     * No unit or scale is imposed, so the value keeps whatever scale the caller gave it; for
     * example, 0.500 stays 0.500 rather than becoming 0.5.
     */
    public void setGoodsOneweight(BigDecimal goodsOneweight) {
        this.goodsOneweight = goodsOneweight;
    }

    public BigDecimal getGiftUserWeight() {
        return giftUserWeight;
    }

    public void setGiftUserWeight(BigDecimal giftUserWeight) {
        this.giftUserWeight = giftUserWeight;
    }

    public BigDecimal getGiftUserNum() {
        return giftUserNum;
    }

    public void setGiftUserNum(BigDecimal giftUserNum) {
        this.giftUserNum = giftUserNum;
    }

    /**
     * Date is mutable and this getter returns the stored instance itself, so calling setTime on
     * the result also changes this record's start.
     */
    public Date getGiftUserStart() {
        return giftUserStart;
    }

    public void setGiftUserStart(Date giftUserStart) {
        this.giftUserStart = giftUserStart;
    }

    public Date getGiftUserEnd() {
        return giftUserEnd;
    }

    /**
     * Stores the caller's Date without copying it and without checking it against giftUserStart,
     * so an end before the start, or a null end, is kept as given.
     */
    public void setGiftUserEnd(Date giftUserEnd) {
        this.giftUserEnd = giftUserEnd;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getGiftUserPhone() {
        return giftUserPhone;
    }

    public void setGiftUserPhone(String giftUserPhone) {
        this.giftUserPhone = giftUserPhone;
    }

    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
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

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Nothing in this class fills the creation or modification time automatically; both stay null
     * unless a caller sets them.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * Any Integer, including null, is accepted; the meaning of each state code is not defined in
     * this class.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Integer getValidState() {
        return validState;
    }

    public void setValidState(Integer validState) {
        this.validState = validState;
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

    public Integer getSendState() {
        return sendState;
    }

    /**
     * Like the other state fields, this has no range check and allows null.
     */
    public void setSendState(Integer sendState) {
        this.sendState = sendState;
    }
}
