/*
 * Extends UmUserinfoChannelDomain with member, employee and sales-summary fields, so one object
 * can carry a user's profile data, membership card, points and level, job and department details,
 * order totals, a customer count and several attached objects. Each instance field is private with
 * its own getter and setter that store and return the value or reference directly, without
 * validation, so nulls pass through and mutable objects such as Date and List stay shared with the
 * caller. Counts use Long and points, growth value and transaction amount use BigDecimal, so none
 * of them is limited to int range. Most scalar fields carry a ColumnName caption; departPname,
 * strJson, brandName and the attached objects carry none.
 */
package com.talvibex.laser.service.openapi.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.cdp.model.CdpUserInfoTxtend;
import com.talvibex.laser.service.cdp.model.um.MemberImportDomain;
import com.talvibex.laser.service.cdp.domain.UmUserinfoChannelDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoQuaReDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class UmUserinfoChannelReDomain extends UmUserinfoChannelDomain implements Serializable {
    /**
     * Fixed serialization version; deserializing bytes written under a different value fails with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 7758755857188411010L;
    /**
     * 创建时间
     */
    @ColumnName("创建时间")
    private Date gmtCreate;
    /**
     * 修改时间
     */
    @ColumnName("修改时间")
    private Date gmtModified;
    /**
     * 备注
     */
    @ColumnName("备注")
    private String memo;
    /**
     * 状态
     */
    @ColumnName("状态")
    private Integer dataState;

    /**
     * Kept as a String, so leading zeros and a leading plus sign survive; no phone format is
     * checked.
     */
    @ColumnName("用户手机号")
    private String userinfoPhone;
    @ColumnName("会员状态")
    private String memberState;

    @ColumnName("会员卡号")
    private String usercard;
    /**
     * 性别 1：男 2：女
     */
    @ColumnName("性别 1：男 2：女 ")
    private String usersex;
    /**
     * 积分
     */
    @ColumnName("积分")
    private BigDecimal userintegral;
    /**
     * 导购名称
     */
    @ColumnName("导购名称")
    private String userguide;
    /**
     * 导邀请码
     */
    @ColumnName("导邀请码")
    private String userinvitation;
    /**
     * 所属门店
     */
    @ColumnName("所属门店")
    private String userstore;
    /**
     * 会员等级
     */
    @ColumnName("会员等级")
    private String userlevel;
    /**
     * 会员成长值
     */
    @ColumnName("会员成长值")
    private BigDecimal userlevelNum;

    /**
     * Job status, title and date are all free-form strings; jobDate is not a Date, so no parsing
     * or time zone handling applies to it.
     */
    @ColumnName("在职状态")
    private String jobStatus;
    @ColumnName("职位名称")
    private String jobTitle;
    @ColumnName("工作时间")
    private String jobDate;
    @ColumnName("部门名称")
    private String departName;
    /**
     * Unlike departName above it, this field has no ColumnName caption.
     */
    private String departPname;
    @ColumnName("工号")
    private String userCacode;
    /**
     * Long rather than Integer, so a count above 2,147,483,647 still fits; null means the value
     * was never filled.
     */
    @ColumnName("订单数")
    private Long orderNum;
    /**
     * BigDecimal keeps amounts exact: new BigDecimal("0.1").add(new BigDecimal("0.2")) gives
     * exactly 0.3, which double arithmetic does not.
     */
    @ColumnName("成交额")
    private BigDecimal orderPrice;
    /**
     * Holds JSON as raw text; nothing in this class parses or validates it.
     */
    private String strJson;
    @ColumnName("客户数")
    private Long userCount;
    /**
     * Qualification records attached to this user; the list is kept by reference, not copied.
     */
    private List<UmUserinfoQuaReDomain> umUserinfoQuaList;
    private MemberImportDomain umUserinfoMemberDomain;
    private CdpUserInfoTxtend cdpUserInfoTxtend;
    private String brandName;

    public BigDecimal getUserlevelNum() {
        return userlevelNum;
    }

    public void setUserlevelNum(BigDecimal userlevelNum) {
        this.userlevelNum = userlevelNum;
    }

    public String getDepartPname() {
        return departPname;
    }

    public void setDepartPname(String departPname) {
        this.departPname = departPname;
    }

    public Long getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Long orderNum) {
        this.orderNum = orderNum;
    }

    public String getStrJson() {
        return strJson;
    }

    public void setStrJson(String strJson) {
        this.strJson = strJson;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public Long getUserCount() {
        return userCount;
    }

    public void setUserCount(Long userCount) {
        this.userCount = userCount;
    }

    public String getUserCacode() {
        return userCacode;
    }

    public void setUserCacode(String userCacode) {
        this.userCacode = userCacode;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getJobDate() {
        return jobDate;
    }

    public void setJobDate(String jobDate) {
        this.jobDate = jobDate;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(String jobStatus) {
        this.jobStatus = jobStatus;
    }

    public String getUserinfoPhone() {
        return userinfoPhone;
    }

    public void setUserinfoPhone(String userinfoPhone) {
        this.userinfoPhone = userinfoPhone;
    }

    public String getMemberState() {
        return memberState;
    }

    public void setMemberState(String memberState) {
        this.memberState = memberState;
    }

    /**
     * Returns the stored Date object itself; because Date is mutable, calling setTime on the
     * result changes this record's creation time too.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object show up
     * here.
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

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getUsercard() {
        return usercard;
    }

    public void setUsercard(String usercard) {
        this.usercard = usercard;
    }

    public String getUsersex() {
        return usersex;
    }

    public void setUsersex(String usersex) {
        this.usersex = usersex;
    }

    public BigDecimal getUserintegral() {
        return userintegral;
    }

    public void setUserintegral(BigDecimal userintegral) {
        this.userintegral = userintegral;
    }

    public String getUserguide() {
        return userguide;
    }

    public void setUserguide(String userguide) {
        this.userguide = userguide;
    }

    public String getUserinvitation() {
        return userinvitation;
    }

    public void setUserinvitation(String userinvitation) {
        this.userinvitation = userinvitation;
    }

    public String getUserstore() {
        return userstore;
    }

    public void setUserstore(String userstore) {
        this.userstore = userstore;
    }

    public String getUserlevel() {
        return userlevel;
    }

    public void setUserlevel(String userlevel) {
        this.userlevel = userlevel;
    }

    /**
     * Returns the list reference held, not a copy, so adding or removing items through it changes
     * this object; it is null if never set.
     */
    public List<UmUserinfoQuaReDomain> getUmUserinfoQuaList() {
        return umUserinfoQuaList;
    }

    /**
     * Stores the given list as is; passing null clears it, and an empty list stays empty rather
     * than becoming null.
     */
    public void setUmUserinfoQuaList(List<UmUserinfoQuaReDomain> umUserinfoQuaList) {
        this.umUserinfoQuaList = umUserinfoQuaList;
    }

    public MemberImportDomain getUmUserinfoMemberDomain() {
        return umUserinfoMemberDomain;
    }

    public void setUmUserinfoMemberDomain(MemberImportDomain umUserinfoMemberDomain) {
        this.umUserinfoMemberDomain = umUserinfoMemberDomain;
    }

    public CdpUserInfoTxtend getCdpUserInfoTxtend() {
        return cdpUserInfoTxtend;
    }

    public void setCdpUserInfoTxtend(CdpUserInfoTxtend cdpUserInfoTxtend) {
        this.cdpUserInfoTxtend = cdpUserInfoTxtend;
    }

    /**
     * Brand name has no ColumnName caption, unlike most scalar fields here.
     */
    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }


}
