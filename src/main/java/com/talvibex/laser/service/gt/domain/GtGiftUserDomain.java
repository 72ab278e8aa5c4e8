/*
 * Holds one user's gift entitlement as a plain data record, with no behaviour beyond getters and
 * setters that read and write one field each. The fields cover identity codes, coded type and
 * state flags, quantity, amount and weight figures as BigDecimal, a validity window as two Dates,
 * the owning member, employee and company codes, tenant and app codes, and up to three external
 * codes. A list of GtGiftUserrelDomain objects can hang off the record. No constructor sets
 * defaults and no setter validates, so every field is null until a caller sets it. Rules between
 * fields, such as a start before an end, are left to callers.
 */
package com.talvibex.laser.service.gt.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 用户领取奖励，领取凭证
 */
public class GtGiftUserDomain extends BaseDomain implements Serializable {
    /**
     * Fixed serial version for Java serialization; instances serialized earlier will fail to
     * deserialize if this value changes, even when the fields still match.
     */
    private static final long serialVersionUID = -7236917431433438732L;
    private Integer giftUserId;
    //代码
    @ColumnName("代码")
    private String giftUserCode;
    //礼品代码
    @ColumnName("代码")
    private String giftCode;
    //礼品发送指定代码
    @ColumnName("发送代码")
    private String giftSendCode;
    //礼品发送指定名称
    @ColumnName("发送名目")
    private String giftSendName;
    //手机号
    @ColumnName("手机号")
    private String giftUserPhone;
    //名称
    @ColumnName("名称")
    private String giftName;
    //类型：0企业1员工
    @ColumnName("类型0企业1员工")
    private String giftUserType;
    //兑换类型：0一次1多次
    @ColumnName("兑换类型0一次1多次")
    private String giftCtype;
    /**
     * Labelled with the picture column name; it is a plain String and the setter does no format
     * check.
     */
    @ColumnName("图片")
    private String giftUrl;
    //兑换方式：0按金额1按数量
    @ColumnName("兑换方式0按金额1按数量")
    private String giftChange;
    //数量/金额
    @ColumnName("数量/金额")
    private BigDecimal giftCnum;
    //兑换数量
    @ColumnName("兑换数量")
    private BigDecimal giftUserCnum;
    //兑换金额
    @ColumnName("兑换金额")
    private BigDecimal giftUserCamt;
    //创建用户代码
    @ColumnName("创建用户代码")
    private String memberCode;
    /**
     * Has no line comment, but its label pairs it with memberCode as the name of the creating
     * user.
     */
    @ColumnName("创建用户名称")
    private String memberName;
    //供应商代码
    @ColumnName("供应商代码")
    private String memberCcode;
    //供应商名称
    @ColumnName("供应商名称")
    private String memberCname;
    //单重
    @ColumnName("单重")
    private BigDecimal goodsOneweight;
    //发放重量
    @ColumnName("发放重量")
    private BigDecimal giftUserWeight;
    //发放数量
    @ColumnName("发放数量")
    private BigDecimal giftUserNum;
    //礼品开始时间
    @ColumnName("礼品开始时间")
    private Date giftUserStart;
    //礼品结束时间
    @ColumnName("礼品结束时间")
    private Date giftUserEnd;
    //所属用户
    @ColumnName("所属用户代码")
    private String memberBcode;
    //所属用户
    @ColumnName("所属用户名称")
    private String memberBname;
    //员工名称
    @ColumnName("员工名称")
    private String employeeName;
    //部门代码
    @ColumnName("部门代码")
    private String departCode;
    //员工代码
    @ColumnName("员工代码")
    private String employeeCode;
    //公司代码
    @ColumnName("公司代码")
    private String companyCode;
    //公司简称
    @ColumnName("公司简称")
    private String companyShortname;
    //有效期（正常/已过期）
    @ColumnName("有效期0正常1已过期")
    private Integer validState;
    //应用代码
    @ColumnName("appcode")
    private String appmanageIcode;
    //租户ID
    @ColumnName("租户ID")
    private String tenantCode;
    //发放类型(0平台发放1(企业)买的2卡券领取)
    @ColumnName("发放类型0平台发放1(企业)买的2卡券领取")
    private Integer sendState;
    //用户外系统代码
    @ColumnName("用户外系统代码")
    private String giftUserOcode;

    //用户外系统代码1
    @ColumnName("用户外系统代码1")
    private String giftUserOcode1;

    //用户外系统代码2
    @ColumnName("用户外系统代码2")
    private String giftUserOcode2;
    // 生效处理方式(根据开始结束时间，分钟或日期。0根据开始结束时间1延后多少分钟2固定日期3立即)
    @ColumnName("生效处理方式0根据开始结束时间1延后多少分钟2固定日期3立即")
    private String giftStype;
    //生效处理方式分钟或日期
    @ColumnName("生效处理方式分钟或日期")
    private String giftSnum;

    //状态
    @ColumnName("状态")
    private Integer dataState;

    private List<GtGiftUserrelDomain> gtGiftUserrelDomainList;

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this object's contents.
     */
    public List<GtGiftUserrelDomain> getGtGiftUserrelDomainList() {
        return gtGiftUserrelDomainList;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up here; null is accepted.
     */
    public void setGtGiftUserrelDomainList(List<GtGiftUserrelDomain> gtGiftUserrelDomainList) {
        this.gtGiftUserrelDomainList = gtGiftUserrelDomainList;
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

    public String getGiftUserPhone() {
        return giftUserPhone;
    }

    public void setGiftUserPhone(String giftUserPhone) {
        this.giftUserPhone = giftUserPhone;
    }

    /**
     * The result may be null; unboxing it straight into an int throws NullPointerException, so
     * check for null or compare with equals.
     */
    public Integer getValidState() {
        return validState;
    }

    public void setValidState(Integer validState) {
        this.validState = validState;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * Integer flag with three documented values (0, 1, 2); nothing restricts it to them, and a
     * null result must be checked before unboxing.
     */
    public Integer getSendState() {
        return sendState;
    }

    public void setSendState(Integer sendState) {
        this.sendState = sendState;
    }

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


    /**
     * The 0/1 type is held as a String, so callers must compare with "0" or "1" by equals;
     * comparing against an int or with == will not match reliably.
     */
    public String getGiftUserType() {
        return giftUserType;
    }

    public void setGiftUserType(String giftUserType) {
        this.giftUserType = giftUserType;
    }


    /**
     * Also a String flag ("0" once, "1" many times per its label); the setter accepts any text, so
     * out-of-range values pass through unchanged.
     */
    public String getGiftCtype() {
        return giftCtype;
    }

    public void setGiftCtype(String giftCtype) {
        this.giftCtype = giftCtype;
    }


    /**
     * Nothing here ties this flag to giftCnum; the setter accepts any string, so whether giftCnum
     * is read as an amount or a count is kept consistent only by callers.
     */
    public String getGiftChange() {
        return giftChange;
    }

    public void setGiftChange(String giftChange) {
        this.giftChange = giftChange;
    }


    /**
     * Compare BigDecimal results with compareTo rather than equals, because equals also compares
     * scale: 2.0 and 2.00 are not equal under equals.
     */
    public BigDecimal getGiftCnum() {
        return giftCnum;
    }

    public void setGiftCnum(BigDecimal giftCnum) {
        this.giftCnum = giftCnum;
    }


    /**
     * Redeemed count; no check keeps it within giftCnum, so a caller can set a value larger than
     * the allotted total.
     */
    public BigDecimal getGiftUserCnum() {
        return giftUserCnum;
    }

    public void setGiftUserCnum(BigDecimal giftUserCnum) {
        this.giftUserCnum = giftUserCnum;
    }


    /**
     * Redeemed amount, kept separately from giftUserCnum; both may be set at once, and which one
     * matters follows the giftChange flag.
     */
    public BigDecimal getGiftUserCamt() {
        return giftUserCamt;
    }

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
     * Returns the stored Date object, which is mutable; calling setTime on the result changes this
     * record's start time too.
     */
    public Date getGiftUserStart() {
        return giftUserStart;
    }

    /**
     * Stores the given Date reference without copying and without checking that it falls before
     * giftUserEnd.
     */
    public void setGiftUserStart(Date giftUserStart) {
        this.giftUserStart = giftUserStart;
    }


    /**
     * Like the start date, the returned Date is shared with this record, and null means no end
     * time was set.
     */
    public Date getGiftUserEnd() {
        return giftUserEnd;
    }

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

    public String getGiftUserOcode() {
        return giftUserOcode;
    }

    public void setGiftUserOcode(String giftUserOcode) {
        this.giftUserOcode = giftUserOcode;
    }


    public String getGiftUserOcode1() {
        return giftUserOcode1;
    }

    public void setGiftUserOcode1(String giftUserOcode1) {
        this.giftUserOcode1 = giftUserOcode1;
    }

    public String getGiftUserOcode2() {
        return giftUserOcode2;
    }

    public void setGiftUserOcode2(String giftUserOcode2) {
        this.giftUserOcode2 = giftUserOcode2;
    }

    /**
     * Effect-handling mode held as a String code ("0" to "3" per its label); it decides how
     * giftSnum should be read.
     */
    public String getGiftStype() {
        return giftStype;
    }

    public void setGiftStype(String giftStype) {
        this.giftStype = giftStype;
    }

    /**
     * A single String that holds either a minute count or a date depending on giftStype, so
     * callers must parse it according to that mode; no parsing happens here.
     */
    public String getGiftSnum() {
        return giftSnum;
    }

    public void setGiftSnum(String giftSnum) {
        this.giftSnum = giftSnum;
    }
}
