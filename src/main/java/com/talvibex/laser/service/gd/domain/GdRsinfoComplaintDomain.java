/*
 * Carries one complaint against a supply-demand entry as a serializable object built on
 * BaseDomain, with a ColumnName label on every field. It holds the parties, review details,
 * evidence links, status and tenant, and each accessor only reads or assigns its field with no
 * checks, trimming or copying. No field has an initial value, so a new instance reads null
 * everywhere until set, and any setter will store null.
 */
package com.talvibex.laser.service.gd.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * ClassName:GdRsinfoComplaintDomain
 */
public class GdRsinfoComplaintDomain extends BaseDomain implements Serializable {

    /**
     * Integer id matching the parameter type of GdRsinfoComplaintMapper's deleteByPrimaryKey and
     * selectByPrimaryKey; it stays null until assigned.
     */
    @ColumnName("自增列")
    private Integer rsinfoComplaintId;

    /**
     * String code separate from the numeric id, so a record can be identified either way.
     */
    @ColumnName("批号")
    private String rsinfoComplaintCode;

    @ColumnName("供求编号")
    private String rsinfoCode;

    /**
     * The member fields come in code-and-name pairs for three parties told apart by one letter: B
     * for the publisher, no letter for the seller, C for the supplier, going by their labels.
     */
    @ColumnName("发布人代码")
    private String memberBcode;

    @ColumnName("发布人名称")
    private String memberBname;

    /**
     * Submitter and reviewer each keep a code and a name; nothing here ties the two together, so
     * updating one without the other leaves them out of step.
     */
    @ColumnName("提交人代码")
    private String createCode;

    @ColumnName("提交人名称")
    private String createName;

    @ColumnName("审核人代码")
    private String auditCode;

    @ColumnName("审核人名称")
    private String auditName;

    /**
     * taxInclusive is a String holding 1 or 2 per its label, so compare it as text, not as a
     * number like complaintStatus.
     */
    @ColumnName("含税1：是,2否")
    private String taxInclusive;

    @ColumnName("投诉原因")
    private String complaintReason;

    /**
     * Evidence and audit links are plain strings with no format check in this class.
     */
    @ColumnName("投诉凭证url")
    private String complaintUrl;

    @ColumnName("联系人")
    private String complaintContactName;

    /**
     * The phone number is a String, so leading zeros and separators survive unchanged.
     */
    @ColumnName("联系电话")
    private String complaintContactPhone;

    /**
     * Integer status with 0, 1 and 2 per its label; being boxed it can also be null, which matches
     * none of them, and unboxing a null read throws.
     */
    @ColumnName("状态0-待处理1-审核通过2-审核拒绝")
    private Integer complaintStatus;

    @ColumnName("处理凭证url")
    private String auditUrl;

    /**
     * Five spare string columns with no meaning assigned in this class; their use is up to
     * callers.
     */
    @ColumnName("冗余字段1")
    private String rsinfoComplaintRdd1;

    @ColumnName("冗余字段2")
    private String rsinfoComplaintRdd2;

    @ColumnName("冗余字段3")
    private String rsinfoComplaintRdd3;

    @ColumnName("冗余字段4")
    private String rsinfoComplaintRdd4;

    @ColumnName("冗余字段5")
    private String rsinfoComplaintRdd5;

    @ColumnName("卖家代码")
    private String memberCode;

    @ColumnName("卖家名称")
    private String memberName;

    @ColumnName("供应商代码")
    private String memberCcode;

    @ColumnName("供应商名称")
    private String memberCname;

    @ColumnName("销售渠道代码")
    private String channelCode;

    @ColumnName("渠道名称")
    private String channelName;

    /**
     * Tenant code is a String despite the ID label, so it can hold non-numeric values.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Free-text remark and audit basis are unbounded Strings here; no length limit is applied.
     */
    @ColumnName("投诉说明")
    private String complaintRemark;

    @ColumnName("处理依据")
    private String auditMsg;

    /**
     * Returns the boxed id, so comparing two ids with == tests identity; for example two separate
     * Integer values of 1000 are not ==, while equals compares their values.
     */
    public Integer getRsinfoComplaintId() {
        return rsinfoComplaintId;
    }

    public void setRsinfoComplaintId(Integer rsinfoComplaintId) {
        this.rsinfoComplaintId = rsinfoComplaintId;
    }

    public String getRsinfoComplaintCode() {
        return rsinfoComplaintCode;
    }

    public void setRsinfoComplaintCode(String rsinfoComplaintCode) {
        this.rsinfoComplaintCode = rsinfoComplaintCode;
    }

    public String getRsinfoCode() {
        return rsinfoCode;
    }

    public void setRsinfoCode(String rsinfoCode) {
        this.rsinfoCode = rsinfoCode;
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

    public String getCreateCode() {
        return createCode;
    }

    public void setCreateCode(String createCode) {
        this.createCode = createCode;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getAuditCode() {
        return auditCode;
    }

    public void setAuditCode(String auditCode) {
        this.auditCode = auditCode;
    }

    public String getAuditName() {
        return auditName;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }

    public String getTaxInclusive() {
        return taxInclusive;
    }

    public void setTaxInclusive(String taxInclusive) {
        this.taxInclusive = taxInclusive;
    }

    public String getComplaintReason() {
        return complaintReason;
    }

    public void setComplaintReason(String complaintReason) {
        this.complaintReason = complaintReason;
    }

    public String getComplaintUrl() {
        return complaintUrl;
    }

    public void setComplaintUrl(String complaintUrl) {
        this.complaintUrl = complaintUrl;
    }

    public String getComplaintContactName() {
        return complaintContactName;
    }

    public void setComplaintContactName(String complaintContactName) {
        this.complaintContactName = complaintContactName;
    }

    public String getComplaintContactPhone() {
        return complaintContactPhone;
    }

    public void setComplaintContactPhone(String complaintContactPhone) {
        this.complaintContactPhone = complaintContactPhone;
    }

    public Integer getComplaintStatus() {
        return complaintStatus;
    }

    /**
     * Stores any Integer, including values outside 0 to 2 or null; no range check happens here.
     */
    public void setComplaintStatus(Integer complaintStatus) {
        this.complaintStatus = complaintStatus;
    }

    public String getAuditUrl() {
        return auditUrl;
    }

    public void setAuditUrl(String auditUrl) {
        this.auditUrl = auditUrl;
    }

    public String getRsinfoComplaintRdd1() {
        return rsinfoComplaintRdd1;
    }

    public void setRsinfoComplaintRdd1(String rsinfoComplaintRdd1) {
        this.rsinfoComplaintRdd1 = rsinfoComplaintRdd1;
    }

    public String getRsinfoComplaintRdd2() {
        return rsinfoComplaintRdd2;
    }

    public void setRsinfoComplaintRdd2(String rsinfoComplaintRdd2) {
        this.rsinfoComplaintRdd2 = rsinfoComplaintRdd2;
    }

    public String getRsinfoComplaintRdd3() {
        return rsinfoComplaintRdd3;
    }

    public void setRsinfoComplaintRdd3(String rsinfoComplaintRdd3) {
        this.rsinfoComplaintRdd3 = rsinfoComplaintRdd3;
    }

    public String getRsinfoComplaintRdd4() {
        return rsinfoComplaintRdd4;
    }

    public void setRsinfoComplaintRdd4(String rsinfoComplaintRdd4) {
        this.rsinfoComplaintRdd4 = rsinfoComplaintRdd4;
    }

    public String getRsinfoComplaintRdd5() {
        return rsinfoComplaintRdd5;
    }

    public void setRsinfoComplaintRdd5(String rsinfoComplaintRdd5) {
        this.rsinfoComplaintRdd5 = rsinfoComplaintRdd5;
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

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * Assigns the tenant code as given; no tenant scoping is applied by this class.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getComplaintRemark() {
        return complaintRemark;
    }

    public void setComplaintRemark(String complaintRemark) {
        this.complaintRemark = complaintRemark;
    }

    public String getAuditMsg() {
        return auditMsg;
    }

    /**
     * Like every other setter it assigns the reference as passed, so the caller's String becomes
     * the stored value.
     */
    public void setAuditMsg(String auditMsg) {
        this.auditMsg = auditMsg;
    }
}
