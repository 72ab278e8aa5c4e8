/*
 * Holds one recruitment (招商) policy record as a mutable bean. It carries the id, code and name, an
 * enable status, start and end Dates, a policy-file URL, channel, goods-class and member
 * identifiers, the operator and modifying-operator code and name, the tenant, and a potential-fee
 * promotion ratio. Every field carries a Chinese @ColumnName label and is reached through a getter
 * and setter that store or return the value unchanged. The class itself does not tie enableStatus
 * to the dates or check that the start comes before the end.
 */
package com.talvibex.laser.service.potential.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * @ClassName: 招商政策
 */
public class PtRecruitmentPolicyDomain extends BaseDomain implements Serializable {
    /**
     * The label 自增列 means auto-increment column.
     */
    @ColumnName("自增列")
    private Integer recruitmentPolicyId;
    @ColumnName("招商政策编码")
    private String recruitmentPolicyCode;
    @ColumnName("招商政策名称")
    private String recruitmentPolicyName;
    /**
     * The label lists 0 disabled, 1 enabled and 2 expired. The field is an Integer, so null is
     * possible and no other value is rejected.
     */
    @ColumnName("启用状态0.停用1.启用2.过期")
    private  Integer enableStatus;
    /**
     * Together with recruitmentPolicyEnd, this bounds the policy period. Both are java.util.Date,
     * so each carries a full timestamp, not only a day.
     */
    @ColumnName("政策开始时间")
    private Date recruitmentPolicyStart;
    @ColumnName("政策结束时间")
    private Date recruitmentPolicyEnd;
    @ColumnName("政策文件URL")
    private String recruitmentPolicyFileUrl;
    @ColumnName("渠道编码")
    private String channelCode;
    @ColumnName("渠道名称")
    private String channelName;
    @ColumnName("商品类别")
    private String goodsClass;
    @ColumnName("会员编码")
    private String memberMcode;
    @ColumnName("会员名称")
    private String memberMname;
    @ColumnName("操作员编码")
    private String userCode;
    @ColumnName("操作员名称")
    private String userName;
    /**
     * The E pair holds the modifying operator (修改操作员). It is kept separate from userCode and
     * userName, so one update can record a different operator from the first.
     */
    @ColumnName("修改操作员编码")
    private String userEcode;
    @ColumnName("修改操作员名称")
    private String userEname;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * The label reads 意向金升职比例 (intention-fee promotion ratio). It is held as a String, so any
     * numeric parsing or format lies outside this class.
     */
    @ColumnName("意向金升职比例")
    private String potentialFeePromotion;

    public Integer getRecruitmentPolicyId() {
        return recruitmentPolicyId;
    }

    public void setRecruitmentPolicyId(Integer recruitmentPolicyId) {
        this.recruitmentPolicyId = recruitmentPolicyId;
    }

    public String getRecruitmentPolicyCode() {
        return recruitmentPolicyCode;
    }

    public void setRecruitmentPolicyCode(String recruitmentPolicyCode) {
        this.recruitmentPolicyCode = recruitmentPolicyCode;
    }

    public String getRecruitmentPolicyName() {
        return recruitmentPolicyName;
    }

    public void setRecruitmentPolicyName(String recruitmentPolicyName) {
        this.recruitmentPolicyName = recruitmentPolicyName;
    }

    public Integer getEnableStatus() {
        return enableStatus;
    }

    public void setEnableStatus(Integer enableStatus) {
        this.enableStatus = enableStatus;
    }

    public Date getRecruitmentPolicyStart() {
        return recruitmentPolicyStart;
    }

    /**
     * Stores the caller's Date object itself, not a copy. A later change to that Date through
     * either reference also changes this record, and getRecruitmentPolicyStart and the end-date
     * pair behave the same way.
     */
    public void setRecruitmentPolicyStart(Date recruitmentPolicyStart) {
        this.recruitmentPolicyStart = recruitmentPolicyStart;
    }

    public Date getRecruitmentPolicyEnd() {
        return recruitmentPolicyEnd;
    }

    public void setRecruitmentPolicyEnd(Date recruitmentPolicyEnd) {
        this.recruitmentPolicyEnd = recruitmentPolicyEnd;
    }

    public String getRecruitmentPolicyFileUrl() {
        return recruitmentPolicyFileUrl;
    }

    public void setRecruitmentPolicyFileUrl(String recruitmentPolicyFileUrl) {
        this.recruitmentPolicyFileUrl = recruitmentPolicyFileUrl;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    /**
     * Member code and name are two independent fields. Setting one does not update the other.
     */
    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserEcode() {
        return userEcode;
    }

    public void setUserEcode(String userEcode) {
        this.userEcode = userEcode;
    }

    public String getUserEname() {
        return userEname;
    }

    public void setUserEname(String userEname) {
        this.userEname = userEname;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getPotentialFeePromotion() {
        return potentialFeePromotion;
    }

    /**
     * Accepts any text, including an empty or non-numeric string, since no conversion happens
     * here.
     */
    public void setPotentialFeePromotion(String potentialFeePromotion) {
        this.potentialFeePromotion = potentialFeePromotion;
    }
}
