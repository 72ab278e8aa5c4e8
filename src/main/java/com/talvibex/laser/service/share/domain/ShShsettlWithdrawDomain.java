/*
 * Carries one withdrawal record as a plain bean that extends BaseDomain and can be serialized. It
 * holds the withdrawal amount, the withdrawing user, the paying account, the business-operation
 * details, the review time, the tenant and channel, and the settlement order entries attached to
 * it. Every field has its own getter and setter pair, and those store and return the value as
 * given, with no trimming, checking or defaults, so any field never set reads back as null. Each
 * field except the order list carries a ColumnName label giving its meaning in Chinese.
 */
package com.talvibex.laser.service.share.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ShShsettlWithdrawDomain extends BaseDomain implements Serializable{

    @ColumnName("自增列")
    private Integer shsettlWithdrawId;

    @ColumnName("提现单号")
    private String shsettlWithdrawCode;

    @ColumnName("渠道类型")
    private String  goodsClass;

    @ColumnName("提现金额")
    private BigDecimal shsettlWithdrawAmt;

    /**
     * memberBcode and memberBname name the user who withdraws, while customerNum, memberCode and
     * memberName below describe the paying side; nothing in this class keeps the two groups
     * consistent.
     */
    @ColumnName("提现用户代码")
    private String memberBcode;

    @ColumnName("提现用户名称")
    private String memberBname;

    @ColumnName("付款方账号")
    private String customerNum;

    @ColumnName("付款方代码")
    private String memberCode;

    @ColumnName("付款方账号名称")
    private String memberName;

    /**
     * shsettlCode and shsettlName are labelled as the settings code and name.
     */
    @ColumnName("设置代码")
    private String shsettlCode;

    @ColumnName("设置名称")
    private String shsettlName;

    @ColumnName("类型")
    private String shsettlWithdrawType;

    @ColumnName("产品代码")
    private String appmanageIcode;

    @ColumnName("会员代码")
    private String userCode;

    @ColumnName("会员名称")
    private String userName;

    /**
     * The five shsettlWithdrawOp fields describe one business operation (code, serial number,
     * name, amount, remark).
     */
    @ColumnName("业务代码")
    private String shsettlWithdrawOp;

    @ColumnName("业务代码流水")
    private String shsettlWithdrawOpnum;

    @ColumnName("业务名称")
    private String shsettlWithdrawOpname;

    /**
     * The operation amount is held apart from shsettlWithdrawAmt, and nothing here requires the
     * two to match.
     */
    @ColumnName("业务金额")
    private BigDecimal shsettlWithdrawOpamt;

    @ColumnName("业务备注")
    private String shsettlWithdrawOpremark;

    /**
     * Labelled as the withdrawal voucher and held as a plain String with no format check.
     */
    @ColumnName("提现凭证")
    private String shsettlWithdrawUrl;

    /**
     * Labelled as the review time; Date is mutable and the getter returns the stored instance, so
     * changing the returned object changes this record too.
     */
    @ColumnName("审核时间")
    private Date processCreate;

    @ColumnName("租户ID")
    private String tenantCode;

    @ColumnName("渠道代码")
    private String channelCode;

    @ColumnName("渠道名称")
    private String channelName;
    /**
     * memberMcode and memberMname are labelled as the owning party, and memberCcode and
     * memberCname below as the seller member.
     */
    @ColumnName("所属代码")
    private String memberMcode;

    @ColumnName("所属名称")
    private String memberMname;

    @ColumnName("销售者会员代码")
    private String memberCcode;

    @ColumnName("销售者会员名称")
    private String memberCname;

    /**
     * Settlement order entries for this withdrawal; it stays null until set, so callers cannot
     * assume an empty list.
     */
    private List<ShShsettlOrderDomain> shShsettlOrderDomainList;
	public Integer getShsettlWithdrawId() {
		return shsettlWithdrawId;
	}

	public void setShsettlWithdrawId(Integer shsettlWithdrawId) {
		this.shsettlWithdrawId = shsettlWithdrawId;
	}

	public String getShsettlWithdrawCode() {
		return shsettlWithdrawCode;
	}

	public void setShsettlWithdrawCode(String shsettlWithdrawCode) {
		this.shsettlWithdrawCode = shsettlWithdrawCode;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public BigDecimal getShsettlWithdrawAmt() {
		return shsettlWithdrawAmt;
	}

	/**
	 * Stores the reference unchanged; a null amount is accepted and later read back as null.
	 */
	public void setShsettlWithdrawAmt(BigDecimal shsettlWithdrawAmt) {
		this.shsettlWithdrawAmt = shsettlWithdrawAmt;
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

	public String getCustomerNum() {
		return customerNum;
	}

	public void setCustomerNum(String customerNum) {
		this.customerNum = customerNum;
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

	public String getShsettlCode() {
		return shsettlCode;
	}

	public void setShsettlCode(String shsettlCode) {
		this.shsettlCode = shsettlCode;
	}

	public String getShsettlName() {
		return shsettlName;
	}

	public void setShsettlName(String shsettlName) {
		this.shsettlName = shsettlName;
	}

	public String getShsettlWithdrawType() {
		return shsettlWithdrawType;
	}

	public void setShsettlWithdrawType(String shsettlWithdrawType) {
		this.shsettlWithdrawType = shsettlWithdrawType;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getShsettlWithdrawOp() {
		return shsettlWithdrawOp;
	}

	public void setShsettlWithdrawOp(String shsettlWithdrawOp) {
		this.shsettlWithdrawOp = shsettlWithdrawOp;
	}

	public String getShsettlWithdrawOpnum() {
		return shsettlWithdrawOpnum;
	}

	public void setShsettlWithdrawOpnum(String shsettlWithdrawOpnum) {
		this.shsettlWithdrawOpnum = shsettlWithdrawOpnum;
	}

	public String getShsettlWithdrawOpname() {
		return shsettlWithdrawOpname;
	}

	public void setShsettlWithdrawOpname(String shsettlWithdrawOpname) {
		this.shsettlWithdrawOpname = shsettlWithdrawOpname;
	}

	public BigDecimal getShsettlWithdrawOpamt() {
		return shsettlWithdrawOpamt;
	}

	public void setShsettlWithdrawOpamt(BigDecimal shsettlWithdrawOpamt) {
		this.shsettlWithdrawOpamt = shsettlWithdrawOpamt;
	}

	public String getShsettlWithdrawOpremark() {
		return shsettlWithdrawOpremark;
	}

	public void setShsettlWithdrawOpremark(String shsettlWithdrawOpremark) {
		this.shsettlWithdrawOpremark = shsettlWithdrawOpremark;
	}

	public String getShsettlWithdrawUrl() {
		return shsettlWithdrawUrl;
	}

	public void setShsettlWithdrawUrl(String shsettlWithdrawUrl) {
		this.shsettlWithdrawUrl = shsettlWithdrawUrl;
	}

	public Date getProcessCreate() {
		return processCreate;
	}

	/**
	 * Keeps the caller's Date object itself, so later changes the caller makes to it show through
	 * getProcessCreate.
	 */
	public void setProcessCreate(Date processCreate) {
		this.processCreate = processCreate;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public List<ShShsettlOrderDomain> getShShsettlOrderDomainList() {
		return shShsettlOrderDomainList;
	}

	/**
	 * Stores the caller's list reference without copying, so elements the caller adds or removes
	 * afterwards appear through the getter.
	 */
	public void setShShsettlOrderDomainList(List<ShShsettlOrderDomain> shShsettlOrderDomainList) {
		this.shShsettlOrderDomainList = shShsettlOrderDomainList;
	}
}
