package com.talvibex.laser.service.quest.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 * Transfer object for one user's quest submission, copying template details (code, name, type,
 * area) alongside the user and member who submitted, plus the submitted values; serializable for
 * ESB transport.
 */
public class QtQuestuserDomain extends BaseDomain implements Serializable {
    /**
     * Fixed serialVersionUID keeps serialized forms compatible; change it only for an
     * intentionally incompatible field change.
     */
    private static final long serialVersionUID = 235128309203565962L;

    /**
     * Boxed surrogate id without a ColumnName annotation; null means unassigned.
     */
    private Integer questuserId;

    /**
     * 代码
     */
    @ColumnName("代码")
    private String questuserCode;

    /**
     * 模板代码
     */
    @ColumnName("模板代码")
    private String questtempCode;

    /**
     * 模板名称
     */
    @ColumnName("模板名称")
    private String questtempName;

    /**
     * 限制：0每人一条n多条
     */
    @ColumnName("限制：0每人一条n多条")
    private String questtempType;

    /**
     * 描述
     */
    @ColumnName("描述")
    private String questtempRemark;

    /**
     * 手机号码
     */
    @ColumnName("手机号码")
    private String questtempPhone;

    /**
     * 渠道代码
     */
    @ColumnName("渠道代码")
    private String channelCode;

    /**
     * 渠道名称
     */
    @ColumnName("渠道名称")
    private String channelName;

    /**
     * 产品代码
     */
    @ColumnName("产品代码")
    private String proappCode;

    /**
     * 站点代码
     */
    @ColumnName("站点代码")
    private String tginfoCode;

    /**
     * 公司代码
     */
    @ColumnName("公司代码")
    private String companyCode;

    /**
     * 发布者代码
     */
    @ColumnName("发布者代码")
    private String memberBcode;

    /**
     * 发布者名称
     */
    @ColumnName("发布者名称")
    private String memberBname;

    /**
     * 卖家代码
     */
    @ColumnName("卖家代码")
    private String memberCode;

    /**
     * 卖家名称
     */
    @ColumnName("卖家名称")
    private String memberName;

    /**
     * 操作员代码
     */
    @ColumnName("操作员代码")
    private String userCode;

    /**
     * 登录名
     */
    @ColumnName("登录名")
    private String userName;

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
     * 活动区域代码,分割
     */
    @ColumnName("活动区域代码,分割")
    private String questtempAreacode;

    /**
     * 活动区域名称,分割
     */
    @ColumnName("活动区域名称,分割")
    private String questtempAreaname;

    /**
     * Submitted values for this record, held by reference and not annotated with ColumnName.
     */
    private List<QtQuestuserValueDomain> qtQuestuserValueDomainList;

    /**

     * @return questuserId
     */
    public Integer getQuestuserId() {
        return this.questuserId;
    }

    /**
     * @param questuserId
     */
    public void setQuestuserId(Integer questuserId) {
        this.questuserId = questuserId;
    }

    /**
     * 获取 代码

     * @return questuserCode 代码
     */
    public String getQuestuserCode() {
        return this.questuserCode;
    }

    /**
     * 设置 
     * @param questuserCode 代码
     */
    public void setQuestuserCode(String questuserCode) {
        this.questuserCode = questuserCode;
    }

    /**
     * 获取 模板代码

     * @return questtempCode 模板代码
     */
    public String getQuesttempCode() {
        return this.questtempCode;
    }

    /**
     * 设置 
     * @param questtempCode 模板代码
     */
    public void setQuesttempCode(String questtempCode) {
        this.questtempCode = questtempCode;
    }

    /**
     * 获取 模板名称

     * @return questtempName 模板名称
     */
    public String getQuesttempName() {
        return this.questtempName;
    }

    /**
     * 设置 
     * @param questtempName 模板名称
     */
    public void setQuesttempName(String questtempName) {
        this.questtempName = questtempName;
    }

    /**
     * 获取 限制：0每人一条n多条

     * @return questtempType 限制：0每人一条n多条
     */
    public String getQuesttempType() {
        return this.questtempType;
    }

    /**
     * 设置 
     * @param questtempType 限制：0每人一条n多条
     */
    public void setQuesttempType(String questtempType) {
        // Copied template limit flag kept as text; nothing here keeps it in step with the template
        // if the template later changes.
        this.questtempType = questtempType;
    }

    /**
     * 获取 描述

     * @return questtempRemark 描述
     */
    public String getQuesttempRemark() {
        return this.questtempRemark;
    }

    /**
     * 设置 
     * @param questtempRemark 描述
     */
    public void setQuesttempRemark(String questtempRemark) {
        this.questtempRemark = questtempRemark;
    }

    /**
     * 获取 手机号码

     * @return questtempPhone 手机号码
     */
    public String getQuesttempPhone() {
        return this.questtempPhone;
    }

    /**
     * 设置 
     * @param questtempPhone 手机号码
     */
    public void setQuesttempPhone(String questtempPhone) {
        this.questtempPhone = questtempPhone;
    }

    /**
     * 获取 渠道代码

     * @return channelCode 渠道代码
     */
    public String getChannelCode() {
        return this.channelCode;
    }

    /**
     * 设置 
     * @param channelCode 渠道代码
     */
    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * 获取 渠道名称

     * @return channelName 渠道名称
     */
    public String getChannelName() {
        return this.channelName;
    }

    /**
     * 设置 
     * @param channelName 渠道名称
     */
    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * 获取 产品代码

     * @return proappCode 产品代码
     */
    public String getProappCode() {
        return this.proappCode;
    }

    /**
     * 设置 
     * @param proappCode 产品代码
     */
    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    /**
     * 获取 站点代码

     * @return tginfoCode 站点代码
     */
    public String getTginfoCode() {
        return this.tginfoCode;
    }

    /**
     * 设置 
     * @param tginfoCode 站点代码
     */
    public void setTginfoCode(String tginfoCode) {
        this.tginfoCode = tginfoCode;
    }

    /**
     * 获取 公司代码

     * @return companyCode 公司代码
     */
    public String getCompanyCode() {
        return this.companyCode;
    }

    /**
     * 设置 
     * @param companyCode 公司代码
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * 获取 发布者代码

     * @return memberBcode 发布者代码
     */
    public String getMemberBcode() {
        return this.memberBcode;
    }

    /**
     * 设置 
     * @param memberBcode 发布者代码
     */
    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    /**
     * 获取 发布者名称

     * @return memberBname 发布者名称
     */
    public String getMemberBname() {
        return this.memberBname;
    }

    /**
     * 设置 
     * @param memberBname 发布者名称
     */
    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    /**
     * 获取 卖家代码

     * @return memberCode 卖家代码
     */
    public String getMemberCode() {
        return this.memberCode;
    }

    /**
     * 设置 
     * @param memberCode 卖家代码
     */
    public void setMemberCode(String memberCode) {
        // Stored independently of memberBcode; this class does not relate the two member codes.
        this.memberCode = memberCode;
    }

    /**
     * 获取 卖家名称

     * @return memberName 卖家名称
     */
    public String getMemberName() {
        return this.memberName;
    }

    /**
     * 设置 
     * @param memberName 卖家名称
     */
    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * 获取 操作员代码

     * @return userCode 操作员代码
     */
    public String getUserCode() {
        return this.userCode;
    }

    /**
     * 设置 
     * @param userCode 操作员代码
     */
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * 获取 登录名

     * @return userName 登录名
     */
    public String getUserName() {
        return this.userName;
    }

    /**
     * 设置 
     * @param userName 登录名
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 获取 appcode

     * @return appmanageIcode appcode
     */
    public String getAppmanageIcode() {
        return this.appmanageIcode;
    }

    /**
     * 设置 
     * @param appmanageIcode appcode
     */
    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     * 获取 租户ID

     * @return tenantCode 租户ID
     */
    public String getTenantCode() {
        return this.tenantCode;
    }

    /**
     * 设置 
     * @param tenantCode 租户ID
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * 获取 活动区域代码,分割

     * @return questtempAreacode 活动区域代码,分割
     */
    public String getQuesttempAreacode() {
        return this.questtempAreacode;
    }

    /**
     * 设置 
     * @param questtempAreacode 活动区域代码,分割
     */
    public void setQuesttempAreacode(String questtempAreacode) {
        // Comma-joined codes in one string; splitting and aligning them with the names field is
        // left to callers.
        this.questtempAreacode = questtempAreacode;
    }

    /**
     * 获取 活动区域名称,分割

     * @return questtempAreaname 活动区域名称,分割
     */
    public String getQuesttempAreaname() {
        return this.questtempAreaname;
    }

    /**
     * 设置 
     * @param questtempAreaname 活动区域名称,分割
     */
    public void setQuesttempAreaname(String questtempAreaname) {
        // Comma-joined names expected to align by position with the codes field; counts are not
        // checked.
        this.questtempAreaname = questtempAreaname;
    }

    public List<QtQuestuserValueDomain> getQtQuestuserValueDomainList() {
        // Returns the live list rather than a copy.
        return qtQuestuserValueDomainList;
    }

    public void setQtQuestuserValueDomainList(List<QtQuestuserValueDomain> qtQuestuserValueDomainList) {
        // Keeps the caller's list reference; null is allowed and differs from empty.
        this.qtQuestuserValueDomainList = qtQuestuserValueDomainList;
    }

    /** The template's tick type ("0": the template's count moves with the user's answers). */
    private String questtempTickType;
    /** How much one answer adds to the template's count. */
    private Integer questtempTickNum;

    public String getQuesttempTickType() {
        return questtempTickType;
    }

    public void setQuesttempTickType(String questtempTickType) {
        this.questtempTickType = questtempTickType;
    }

    public Integer getQuesttempTickNum() {
        return questtempTickNum;
    }

    public void setQuesttempTickNum(Integer questtempTickNum) {
        this.questtempTickNum = questtempTickNum;
    }
}
