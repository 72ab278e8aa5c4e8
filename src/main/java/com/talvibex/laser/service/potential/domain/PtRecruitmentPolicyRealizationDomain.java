/*
 * Holds one realization (兑现) record of a recruitment policy. It carries an approval status, the
 * policy code and name it refers to, the potential customer or customer, the store and its
 * decoration-acceptance code, a potential-fee code and amount, and the subsidy granted. Money
 * values are BigDecimal while statuses and forms are Integer codes, and all of them are nullable.
 * The subsidy fields work as a group: subsidyForm picks coupon (1) or funds (2) per its label,
 * subsidyAmount holds the amount for either form, and the coupon code and name are labelled for
 * the coupon form. The channel, goods-class, member, operator and tenant fields have the same
 * names and labels as in PtRecruitmentPolicyDomain.
 */
package com.talvibex.laser.service.potential.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 *
 * @ClassName: 招商政策兑现
 */
public class PtRecruitmentPolicyRealizationDomain extends BaseDomain implements Serializable {
    /**
     * The label 自增列 means auto-increment column.
     */
    @ColumnName("自增列")
    private Integer recruitmentPrId;
    @ColumnName("招商政策兑现编码")
    private  String   recruitmentPrCode;
    /**
     * The label reads 0 not reviewed, 1 passed and 2 rejected. No transition rule is enforced
     * here, so a setter call can move from any value to any other.
     */
    @ColumnName("审核状态0.未审核1.已通过2.已拒绝")
    private Integer approvalStatus;
    /**
     * The policy name is stored next to the code as its own field. It does not change when the
     * policy record changes unless setRecruitmentPolicyName is called again.
     */
    @ColumnName("招商政策编码")
    private String recruitmentPolicyCode;
    @ColumnName("招商政策名称")
    private String recruitmentPolicyName;
    /**
     * The label 潜客/客户 means this code may identify either a potential customer or a customer.
     * Nothing in the record says which.
     */
    @ColumnName("潜客/客户代码")
    private String userinfoCode;
    @ColumnName("潜客/客户名称")
    private String userinfoName;
    @ColumnName("店铺编码")
    private String storeCode;
    /**
     * The decoration-acceptance code is a separate reference from storeCode. Each one is set on
     * its own.
     */
    @ColumnName("装修验收编码")
    private String storeDecorationAcceptanceCode;
    @ColumnName("店铺名称")
    private String storeName;
    @ColumnName("潜客费用编码")
    private  String potentialFeeCode;
    /**
     * BigDecimal keeps exact decimal amounts. Compare amounts with compareTo rather than equals,
     * since equals treats 1.0 and 1.00 as different because their scales differ.
     */
    @ColumnName("潜客费用")
    private  BigDecimal potentialFeeAmt;
    /**
     * The gift subsidy quota (赠送货补额度) is a separate value from subsidyAmount. Nothing here derives
     * one from the other.
     */
    @ColumnName("赠送货补额度")
    private  BigDecimal giftSubsidyAmount;
    /**
     * The label gives 1 for subsidy coupon and 2 for subsidy funds. Any other value, or null, is
     * stored unchanged.
     */
    @ColumnName("补贴形式1.货补券2.货补资金")
    private  Integer subsidyForm;
    /**
     * One field serves both forms, per its label 货补金额/货补券金额. With subsidyForm 2 it reads as the
     * fund amount, and with subsidyForm 1 as the coupon amount.
     */
    @ColumnName("货补金额/货补券金额")
    private  BigDecimal subsidyAmount;
    /**
     * The coupon code and name are labelled for the coupon form. Nothing here clears them when
     * subsidyForm is set to 2.
     */
    @ColumnName("货补券编码")
    private String subsidyCouponCode;
    @ColumnName("货补券名称")
    private String subsidyCouponName;
    /**
     * The attachment location is kept as a plain String with no URL parsing, so a malformed value
     * is stored as given.
     */
    @ColumnName("附件URL")
    private String attachmentUrl;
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
    /**
     * userCode and userName label the operator, and userEcode and userEname label the modifying
     * operator. Each of the four is set independently.
     */
    @ColumnName("操作员编码")
    private String userCode;
    @ColumnName("操作员名称")
    private String userName;
    @ColumnName("修改操作员编码")
    private String userEcode;
    @ColumnName("修改操作员名称")
    private String userEname;
    /**
     * The tenant code is a String with no default. It is null until set.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getRecruitmentPrId() {
        return recruitmentPrId;
    }

    public void setRecruitmentPrId(Integer recruitmentPrId) {
        this.recruitmentPrId = recruitmentPrId;
    }

    public String getRecruitmentPrCode() {
        return recruitmentPrCode;
    }

    public void setRecruitmentPrCode(String recruitmentPrCode) {
        this.recruitmentPrCode = recruitmentPrCode;
    }

    public Integer getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(Integer approvalStatus) {
        this.approvalStatus = approvalStatus;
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

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getUserinfoName() {
        return userinfoName;
    }

    public void setUserinfoName(String userinfoName) {
        this.userinfoName = userinfoName;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreDecorationAcceptanceCode() {
        return storeDecorationAcceptanceCode;
    }

    public void setStoreDecorationAcceptanceCode(String storeDecorationAcceptanceCode) {
        this.storeDecorationAcceptanceCode = storeDecorationAcceptanceCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getPotentialFeeCode() {
        return potentialFeeCode;
    }

    public void setPotentialFeeCode(String potentialFeeCode) {
        this.potentialFeeCode = potentialFeeCode;
    }

    public BigDecimal getPotentialFeeAmt() {
        return potentialFeeAmt;
    }

    /**
     * Keeps the caller's BigDecimal reference. Because BigDecimal is immutable, the caller cannot
     * later change the amount held here.
     */
    public void setPotentialFeeAmt(BigDecimal potentialFeeAmt) {
        this.potentialFeeAmt = potentialFeeAmt;
    }

    public BigDecimal getGiftSubsidyAmount() {
        return giftSubsidyAmount;
    }

    public void setGiftSubsidyAmount(BigDecimal giftSubsidyAmount) {
        this.giftSubsidyAmount = giftSubsidyAmount;
    }

    public Integer getSubsidyForm() {
        return subsidyForm;
    }

    /**
     * Changing the form does not touch subsidyAmount, the coupon code or the coupon name. Keep
     * them consistent by setting them together.
     */
    public void setSubsidyForm(Integer subsidyForm) {
        this.subsidyForm = subsidyForm;
    }

    public BigDecimal getSubsidyAmount() {
        return subsidyAmount;
    }

    /**
     * Stores the value as given. A negative or zero amount is not rejected here.
     */
    public void setSubsidyAmount(BigDecimal subsidyAmount) {
        this.subsidyAmount = subsidyAmount;
    }

    public String getSubsidyCouponCode() {
        return subsidyCouponCode;
    }

    public void setSubsidyCouponCode(String subsidyCouponCode) {
        this.subsidyCouponCode = subsidyCouponCode;
    }

    public String getSubsidyCouponName() {
        return subsidyCouponName;
    }

    public void setSubsidyCouponName(String subsidyCouponName) {
        this.subsidyCouponName = subsidyCouponName;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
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

    /**
     * This is the last of the pass-through setters. It stores the tenant code with no checks.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
