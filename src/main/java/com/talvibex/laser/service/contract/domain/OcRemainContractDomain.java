/*
 * Holds the header of a goods-retention order (留货单) as twenty-one private fields with plain
 * getters and setters and no checks. The fields cover customer and merged-customer identity,
 * retention place and start date, quantity and amount totals, channel, member, submitter, audit
 * names and tenant. Each field has a @ColumnName label repeating its Javadoc. The totals are
 * stored values, not computed from OcRemainContractGoodsDomain lines, even though those lines
 * share the remainContractCode field name and label. Keeping the totals in step with the lines
 * therefore falls to whoever sets them.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Like the other esb domain classes shown here, it implements Serializable without a declared
 * serialVersionUID. Any change to its members therefore changes the computed stream version.
 */
public class OcRemainContractDomain extends BaseDomain implements Serializable {
    /**
     * 自增列
     */
    @ColumnName(value = "自增列")
    private Integer remainContractId;

    /**
     * 留货单编号
     */
    @ColumnName(value = "留货单编号")
    private String remainContractCode;

    /**
     * 留货开始日期
     */
    @ColumnName(value = "留货开始日期")
    private Date remainDate;

    /**
     * 客户编码
     */
    @ColumnName(value = "客户编码")
    private String userinfoCode;

    /**
     * 客户名称
     */
    @ColumnName(value = "客户名称")
    private String userinfoCompname;

    /**
     * 合并客户编码
     */
    @ColumnName(value = "合并客户编码")
    private String userinfoParentCode;

    /**
     * 合并客户名称
     */
    @ColumnName(value = "合并客户名称")
    private String userinfoParentName;

    /**
     * 留货地
     */
    @ColumnName(value = "留货地")
    private String remainGoodsAddress;

    /**
     * 总数量
     */
    @ColumnName(value = "总数量")
    private BigDecimal totalQty;

    /**
     * 总留货数量
     */
    @ColumnName(value = "总留货数量")
    private BigDecimal totalRemainGoodsQty;

    /**
     * 总已发数量
     */
    @ColumnName(value = "总已发数量")
    private BigDecimal totalSentGoodsQty;

    /**
     * 总出厂金额
     */
    @ColumnName(value = "总出厂金额")
    private BigDecimal totalLeaveFactoryAmnt;

    /**
     * 分销渠道代码
     */
    @ColumnName(value = "分销渠道代码")
    private String channelCode;

    /**
     * 分销渠道名称
     */
    @ColumnName(value = "分销渠道名称")
    private String channelName;

    /**
     * 会员代码
     */
    @ColumnName(value = "会员代码")
    private String memberCode;

    /**
     * 会员名称
     */
    @ColumnName(value = "会员名称")
    private String memberName;

    /**
     * 提交人
     */
    @ColumnName(value = "提交人")
    private String commiter;

    /**
     * 提交时间
     */
    @ColumnName(value = "提交时间")
    private Date gmtCommit;

    /**
     * 创建人
     */
    @ColumnName(value = "创建人")
    private String creater;

    /**
     * 修改人
     */
    @ColumnName(value = "修改人")
    private String modifier;

    /**
     * 租户ID
     */
    @ColumnName(value = "租户ID")
    private String tenantCode;

    public Integer getRemainContractId() {
        return remainContractId;
    }

    public void setRemainContractId(Integer remainContractId) {
        this.remainContractId = remainContractId;
    }

    public String getRemainContractCode() {
        return remainContractCode;
    }

    public void setRemainContractCode(String remainContractCode) {
        this.remainContractCode = remainContractCode;
    }

    /**
     * Returns the very Date object held in the field, not a copy. java.util.Date is mutable, so
     * calling setTime on the result also moves this header's start date.
     */
    public Date getRemainDate() {
        return remainDate;
    }

    /**
     * Keeps the caller's Date reference rather than copying it. Later changes the caller makes to
     * that object show up through getRemainDate.
     */
    public void setRemainDate(Date remainDate) {
        this.remainDate = remainDate;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getUserinfoCompname() {
        return userinfoCompname;
    }

    public void setUserinfoCompname(String userinfoCompname) {
        this.userinfoCompname = userinfoCompname;
    }

    public String getUserinfoParentCode() {
        return userinfoParentCode;
    }

    public void setUserinfoParentCode(String userinfoParentCode) {
        this.userinfoParentCode = userinfoParentCode;
    }

    public String getUserinfoParentName() {
        return userinfoParentName;
    }

    public void setUserinfoParentName(String userinfoParentName) {
        this.userinfoParentName = userinfoParentName;
    }

    public String getRemainGoodsAddress() {
        return remainGoodsAddress;
    }

    public void setRemainGoodsAddress(String remainGoodsAddress) {
        this.remainGoodsAddress = remainGoodsAddress;
    }

    /**
     * totalQty, totalRemainGoodsQty and totalSentGoodsQty are separate BigDecimal fields with no
     * relation enforced. For example, setting totalSentGoodsQty to 40 leaves totalRemainGoodsQty
     * unchanged.
     */
    public BigDecimal getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(BigDecimal totalQty) {
        this.totalQty = totalQty;
    }

    public BigDecimal getTotalRemainGoodsQty() {
        return totalRemainGoodsQty;
    }

    public void setTotalRemainGoodsQty(BigDecimal totalRemainGoodsQty) {
        this.totalRemainGoodsQty = totalRemainGoodsQty;
    }

    public BigDecimal getTotalSentGoodsQty() {
        return totalSentGoodsQty;
    }

    public void setTotalSentGoodsQty(BigDecimal totalSentGoodsQty) {
        this.totalSentGoodsQty = totalSentGoodsQty;
    }

    /**
     * The amount total keeps whatever scale the caller supplies, because no rounding is applied on
     * set or get.
     */
    public BigDecimal getTotalLeaveFactoryAmnt() {
        return totalLeaveFactoryAmnt;
    }

    public void setTotalLeaveFactoryAmnt(BigDecimal totalLeaveFactoryAmnt) {
        this.totalLeaveFactoryAmnt = totalLeaveFactoryAmnt;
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

    public String getCommiter() {
        return commiter;
    }

    public void setCommiter(String commiter) {
        this.commiter = commiter;
    }

    /**
     * Like getRemainDate, this hands out the held mutable Date instance directly, so changes to
     * the returned object alter gmtCommit.
     */
    public Date getGmtCommit() {
        return gmtCommit;
    }

    public void setGmtCommit(Date gmtCommit) {
        this.gmtCommit = gmtCommit;
    }

    /**
     * creater and modifier are bare name strings with no timestamp fields of their own in this
     * class. Only the commit step has a time recorded, in gmtCommit next to commiter.
     */
    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    /**
     * Starts as null like every other field here, because no default or constructor sets it.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
