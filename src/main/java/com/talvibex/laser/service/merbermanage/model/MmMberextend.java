/*
 * Holds one extended customer record as a mutable bean covering identity and group codes, contact
 * phones, company profile, location, intent flags, audit dates and tenant codes. Callers fill it
 * through the no-argument constructor and setters and read it back through getters. Each accessor
 * touches only its own field, so calls may come in any order. Most String setters trim the input
 * and keep null as null, while the province, city, area, title, label and resource setters store
 * the text unchanged. Dates and the BigDecimal amount are held by reference, not copied.
 */
package com.talvibex.laser.service.merbermanage.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Plain data holder with no validation: every setter accepts any value, null included for
 * reference-typed fields, and no field is computed from another.
 */
public class MmMberextend{
    /**
     * Boxed Integer, so a new instance reports null here until setMbextendId runs, which keeps
     * "not yet set" apart from any numeric id, 0 included.
     */
    private Integer mbextendId;

    //用户编码
    private String mbextendCode;

    //用户组
    private String merberCode;

    //客户性别
    private String mbextendSex;

    //客户年龄
    private int mbextendAge;

    //客户出生日期
    private Date mbextendBirthDate;

    //客户职业
    private String mbextendWork;

    //联系电话
    private String mbextendPhone;

    //备用电话1
    private String mbextendPhone1;

    //备用电话2
    private String mbextendPhone2;

    //备注
    private String mbextendRemark;

    //所属渠道
    private String mbextendSource;

    //客户状态
    private Integer mbextendState;

    //企业资质
    private String mbextendOrder;

    //客户意向标识
    private String mbextendIntLevel;

    //意向操作标识
    private Integer mbextendIntOpType;

    //客户台账
    private String mbextendLedger;

    //备注给上级单位看的
    private String reportRemark;

    //传真
    private String mbextendFax;

    //意向品牌
    private String mbextendEngaged;

    //城市编码
    private String areaCode;

    //城市名称
    private String areaName;

    //资质
    private String mbextendReca;

    //经营范围
    private String mbextendScope;

    //所属行业
    private String mbextendIndustry;

    //企业性质
    private String mbextendNature;

    //营业额
    private String mbextendTurnover;

    //企业规模
    private String mbextendScale;

    //终端省
    private String mbextendProvince;

    //终端市
    private String mbextendCity;

    //终端区
    private String mbextendArea;

    //客户详细地址
    private String mbextendAddr;

    //创建时间
    private Date gmtCreate;

    //更新时间
    private Date gmtModified;

    //单据备注
    private String memo;

    //状态
    private Integer dataState;

    //应用代码
    private String appmanageIcode;

    //租户
    private String tenantCode;

    //意向简述
    private String mbextendSummary;

    // 客户授信金额
    private BigDecimal mbextendPrice;

    // 客户职称
    private String mbextendTitle;

    // 客户标签
    private String mbextendLabel;

    // 学历
    private Integer education;

    // 从业时间
    private Date employmentTime;

    // 进场时间
    private Date inductionTime;

    /**
     * 改客户资源 临时 ，长期 ，取值于 MberextendResourceTypeEnum
     */
    private String mbextendResource;

    // 构造函数
    public MmMberextend() {
    }

    public Integer getMbextendId() {
        return mbextendId;
    }

    public void setMbextendId(Integer mbextendId) {
        this.mbextendId = mbextendId;
    }

    public String getMbextendCode() {
        return mbextendCode;
    }

    /**
     * Trimming means " C001 " is stored as "C001" and a blank "   " becomes the empty string
     * rather than null; null passes through untouched.
     */
    public void setMbextendCode(String mbextendCode) {
        this.mbextendCode = mbextendCode == null ? null : mbextendCode.trim();
    }

    public String getMerberCode() {
        return merberCode;
    }

    /**
     * Same trim rule as the user code, so the stored group code never carries leading or trailing
     * whitespace.
     */
    public void setMerberCode(String merberCode) {
        this.merberCode = merberCode == null ? null : merberCode.trim();
    }

    public String getMbextendSex() {
        return mbextendSex;
    }

    public void setMbextendSex(String mbextendSex) {
        this.mbextendSex = mbextendSex == null ? null : mbextendSex.trim();
    }

    /**
     * Primitive int: an instance whose age was never set returns 0, and unlike the boxed numeric
     * fields there is no null state to mark an unknown age.
     */
    public int getMbextendAge() {
        return mbextendAge;
    }

    /**
     * Accepts any int, negatives included; no range check is applied.
     */
    public void setMbextendAge(int mbextendAge) {
        this.mbextendAge = mbextendAge;
    }

    public Date getMbextendBirthDate() {
        return mbextendBirthDate;
    }

    /**
     * Keeps the caller's Date object itself, so a later setTime on that object also changes this
     * record's birth date.
     */
    public void setMbextendBirthDate(Date mbextendBirthDate) {
        this.mbextendBirthDate = mbextendBirthDate;
    }

    public String getMbextendWork() {
        return mbextendWork;
    }

    public void setMbextendWork(String mbextendWork) {
        this.mbextendWork = mbextendWork == null ? null : mbextendWork.trim();
    }

    public String getMbextendPhone() {
        return mbextendPhone;
    }

    public void setMbextendPhone(String mbextendPhone) {
        // Only outer whitespace is removed; spaces or dashes inside the number stay as typed.
        this.mbextendPhone = mbextendPhone == null ? null : mbextendPhone.trim();
    }

    public String getMbextendPhone1() {
        return mbextendPhone1;
    }

    public void setMbextendPhone1(String mbextendPhone1) {
        this.mbextendPhone1 = mbextendPhone1 == null ? null : mbextendPhone1.trim();
    }

    public String getMbextendPhone2() {
        return mbextendPhone2;
    }

    public void setMbextendPhone2(String mbextendPhone2) {
        this.mbextendPhone2 = mbextendPhone2 == null ? null : mbextendPhone2.trim();
    }

    public String getMbextendRemark() {
        return mbextendRemark;
    }

    public void setMbextendRemark(String mbextendRemark) {
        this.mbextendRemark = mbextendRemark == null ? null : mbextendRemark.trim();
    }

    public String getMbextendSource() {
        return mbextendSource;
    }

    public void setMbextendSource(String mbextendSource) {
        this.mbextendSource = mbextendSource == null ? null : mbextendSource.trim();
    }

    public Integer getMbextendState() {
        return mbextendState;
    }

    /**
     * Customer state is stored as a raw Integer; this class defines no allowed values and accepts
     * null.
     */
    public void setMbextendState(Integer mbextendState) {
        this.mbextendState = mbextendState;
    }

    public String getMbextendOrder() {
        return mbextendOrder;
    }

    public void setMbextendOrder(String mbextendOrder) {
        this.mbextendOrder = mbextendOrder == null ? null : mbextendOrder.trim();
    }

    public String getMbextendIntLevel() {
        return mbextendIntLevel;
    }

    public void setMbextendIntLevel(String mbextendIntLevel) {
        this.mbextendIntLevel = mbextendIntLevel == null ? null : mbextendIntLevel.trim();
    }

    public String getMbextendLedger() {
        return mbextendLedger;
    }

    public void setMbextendLedger(String mbextendLedger) {
        this.mbextendLedger = mbextendLedger == null ? null : mbextendLedger.trim();
    }

    public String getReportRemark() {
        return reportRemark;
    }

    public void setReportRemark(String reportRemark) {
        this.reportRemark = reportRemark == null ? null : reportRemark.trim();
    }

    public String getMbextendFax() {
        return mbextendFax;
    }

    public void setMbextendFax(String mbextendFax) {
        this.mbextendFax = mbextendFax == null ? null : mbextendFax.trim();
    }

    public String getMbextendEngaged() {
        return mbextendEngaged;
    }

    public void setMbextendEngaged(String mbextendEngaged) {
        this.mbextendEngaged = mbextendEngaged == null ? null : mbextendEngaged.trim();
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode == null ? null : areaCode.trim();
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName == null ? null : areaName.trim();
    }

    public String getMbextendReca() {
        return mbextendReca;
    }

    public void setMbextendReca(String mbextendReca) {
        this.mbextendReca = mbextendReca == null ? null : mbextendReca.trim();
    }

    public String getMbextendScope() {
        return mbextendScope;
    }

    public void setMbextendScope(String mbextendScope) {
        this.mbextendScope = mbextendScope == null ? null : mbextendScope.trim();
    }

    public String getMbextendIndustry() {
        return mbextendIndustry;
    }

    public void setMbextendIndustry(String mbextendIndustry) {
        this.mbextendIndustry = mbextendIndustry == null ? null : mbextendIndustry.trim();
    }

    public String getMbextendNature() {
        return mbextendNature;
    }

    public void setMbextendNature(String mbextendNature) {
        this.mbextendNature = mbextendNature == null ? null : mbextendNature.trim();
    }

    public String getMbextendTurnover() {
        return mbextendTurnover;
    }

    public void setMbextendTurnover(String mbextendTurnover) {
        this.mbextendTurnover = mbextendTurnover == null ? null : mbextendTurnover.trim();
    }

    public String getMbextendScale() {
        return mbextendScale;
    }

    public void setMbextendScale(String mbextendScale) {
        this.mbextendScale = mbextendScale == null ? null : mbextendScale.trim();
    }

    public String getMbextendProvince() {
        return mbextendProvince;
    }

    /**
     * Unlike the area code and address setters, this stores the text exactly as passed, so " X "
     * keeps its spaces.
     */
    public void setMbextendProvince(String mbextendProvince) {
        this.mbextendProvince = mbextendProvince;
    }

    public String getMbextendCity() {
        return mbextendCity;
    }

    /**
     * Also stored untrimmed, so comparing it with a trimmed value can fail on surrounding
     * whitespace alone.
     */
    public void setMbextendCity(String mbextendCity) {
        this.mbextendCity = mbextendCity;
    }

    public String getMbextendArea() {
        return mbextendArea;
    }

    /**
     * Third untrimmed location setter; province, city and area all keep their input verbatim.
     */
    public void setMbextendArea(String mbextendArea) {
        this.mbextendArea = mbextendArea;
    }

    public String getMbextendAddr() {
        return mbextendAddr;
    }

    public void setMbextendAddr(String mbextendAddr) {
        // The detailed address is trimmed, so among the location texts only areaCode, areaName and
        // this one are normalised.
        this.mbextendAddr = mbextendAddr == null ? null : mbextendAddr.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Creation time is never filled automatically; it stays null until a caller sets it, and the
     * passed Date is kept by reference.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    /**
     * No other setter touches the modification time, so changing any field leaves this value as it
     * was.
     */
    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * Record status as a raw Integer, separate from mbextendState; neither setter checks or
     * updates the other.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Tenant and application codes are both trimmed, so "t1 " and "t1" are equal once stored.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public String getMbextendSummary() {
        return mbextendSummary;
    }

    public void setMbextendSummary(String mbextendSummary) {
        this.mbextendSummary = mbextendSummary == null ? null : mbextendSummary.trim();
    }

    public BigDecimal getMbextendPrice() {
        return mbextendPrice;
    }

    /**
     * The BigDecimal is kept as passed, scale included, so amounts set as 100 and 100.00 stay
     * unequal under equals.
     */
    public void setMbextendPrice(BigDecimal mbextendPrice) {
        this.mbextendPrice = mbextendPrice;
    }

    public String getMbextendTitle() {
        return mbextendTitle;
    }

    /**
     * Title is stored verbatim, without the trim most text setters apply.
     */
    public void setMbextendTitle(String mbextendTitle) {
        this.mbextendTitle = mbextendTitle;
    }

    public String getMbextendLabel() {
        return mbextendLabel;
    }

    /**
     * Label is likewise kept verbatim, whitespace included.
     */
    public void setMbextendLabel(String mbextendLabel) {
        this.mbextendLabel = mbextendLabel;
    }

    public Date getEmploymentTime() {
        return employmentTime;
    }

    /**
     * Employment and induction times are independent Dates; nothing orders one before the other or
     * derives either from the birth date.
     */
    public void setEmploymentTime(Date employmentTime) {
        this.employmentTime = employmentTime;
    }

    public Date getInductionTime() {
        return inductionTime;
    }

    public void setInductionTime(Date inductionTime) {
        this.inductionTime = inductionTime;
    }

    public Integer getEducation() {
        return education;
    }

    /**
     * Education is a boxed Integer with no range defined here; null means it was never set.
     */
    public void setEducation(Integer education) {
        this.education = education;
    }

    /**
     * Getter for the intent operation type; its setter sits at the end of the class, after the
     * resource accessors.
     */
    public Integer getMbextendIntOpType() {
        return mbextendIntOpType;
    }

    public String getMbextendResource() {
        return mbextendResource;
    }

    /**
     * Accepts any string, with no trim and no check against the enum codes; storing
     * RESOURCE_TYPE_TEMP.getCode() yields "temp".
     */
    public void setMbextendResource(String mbextendResource) {
        this.mbextendResource = mbextendResource;
    }

    /**
     * Boxed Integer, so null is accepted and kept as the intent operation type.
     */
    public void setMbextendIntOpType(Integer mbextendIntOpType) {
        this.mbextendIntOpType = mbextendIntOpType;
    }
}
