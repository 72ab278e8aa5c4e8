/*
 * Holds one summary row per referrer: identity fields plus accumulated counts and money totals,
 * all in a plain mutable bean with getters and setters. The caller supplies every total. No method
 * sums, checks or recomputes any value, so the total fields can disagree with their parts if only
 * some are set. Unset fields stay null rather than zero, which matters to any code that adds or
 * formats them.
 */
package com.talvibex.laser.service.action.model;

import java.math.BigDecimal;

/**
 * <p> 用户汇总报表
 */
public class UserReport {

    //企业名称
    private String memberMname;

    private String memberMcode;

    //拉新人
    private String memberDname;

    //拉新人
    private String memberDcode;

    //拉新人
    private String userinfoPhone;

    //累计分享次数
    private  Integer userShareNum;
    //累计拉新人数
    private  Long userInviteNum;
    //累计获得积分数量
    private BigDecimal upointsNum;
    //累计拉新用户订单数
    private  Integer userOrderNum;
    //累计拉新用户订单金额
    private  BigDecimal userOrderMoney;

    //累计拉新用户线下订单数
    private  Integer  userOrderNumOffline;
    //累计拉新用户线下订单金额
    private BigDecimal userOrderMoneyOffline;
    //计算拉新人一级受益金额
    private  BigDecimal userOrderMoney1;
    //计算拉新人一级二级受益金额
    private  BigDecimal userOrderMoney2;

    /**
     * userOrderTotalMoney is not derived from userOrderMoney1 or userOrderMoney2 here. For
     * example, setting those to 10 and 5 leaves this field null until setUserOrderTotalMoney is
     * called with 15 or any other value.
     */
    private BigDecimal userOrderTotalMoney;
    //计算拉新人一级线下受益金额
    private  BigDecimal userOrderMoney1Offline;
    //计算拉新人二级受益金额
    private  BigDecimal userOrderMoney2Offline;

    /**
     * The offline total follows the same rule: it is set on its own and never computed from
     * userOrderMoney1Offline and userOrderMoney2Offline.
     */
    private BigDecimal userOrderTotalMoneyOffline;

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberDname() {
        return memberDname;
    }

    public void setMemberDname(String memberDname) {
        this.memberDname = memberDname;
    }

    public String getMemberDcode() {
        return memberDcode;
    }

    public void setMemberDcode(String memberDcode) {
        this.memberDcode = memberDcode;
    }

    public String getUserinfoPhone() {
        return userinfoPhone;
    }

    public void setUserinfoPhone(String userinfoPhone) {
        this.userinfoPhone = userinfoPhone;
    }

    /**
     * userShareNum is an Integer, so it tops out at 2,147,483,647, while userInviteNum below is a
     * Long. A count carried between the two may need a range check.
     */
    public Integer getUserShareNum() {
        return userShareNum;
    }

    public void setUserShareNum(Integer userShareNum) {
        this.userShareNum = userShareNum;
    }

    public Long getUserInviteNum() {
        return userInviteNum;
    }

    public void setUserInviteNum(Long userInviteNum) {
        this.userInviteNum = userInviteNum;
    }

    /**
     * upointsNum is a BigDecimal rather than an integer type, so fractional point totals can be
     * held without rounding.
     */
    public BigDecimal getUpointsNum() {
        return upointsNum;
    }

    public void setUpointsNum(BigDecimal upointsNum) {
        this.upointsNum = upointsNum;
    }

    public Integer getUserOrderNum() {
        return userOrderNum;
    }

    public void setUserOrderNum(Integer userOrderNum) {
        this.userOrderNum = userOrderNum;
    }

    /**
     * Adding this to another total with BigDecimal.add throws NullPointerException when either was
     * never set, so callers need a null-to-zero step first.
     */
    public BigDecimal getUserOrderMoney() {
        return userOrderMoney;
    }

    public void setUserOrderMoney(BigDecimal userOrderMoney) {
        this.userOrderMoney = userOrderMoney;
    }

    public Integer getUserOrderNumOffline() {
        return userOrderNumOffline;
    }

    public void setUserOrderNumOffline(Integer userOrderNumOffline) {
        this.userOrderNumOffline = userOrderNumOffline;
    }

    /**
     * Online and offline totals live in separate fields; nothing here adds the offline amount into
     * userOrderMoney.
     */
    public BigDecimal getUserOrderMoneyOffline() {
        return userOrderMoneyOffline;
    }

    public void setUserOrderMoneyOffline(BigDecimal userOrderMoneyOffline) {
        this.userOrderMoneyOffline = userOrderMoneyOffline;
    }

    public BigDecimal getUserOrderMoney1() {
        return userOrderMoney1;
    }

    public void setUserOrderMoney1(BigDecimal userOrderMoney1) {
        this.userOrderMoney1 = userOrderMoney1;
    }

    public BigDecimal getUserOrderMoney2() {
        return userOrderMoney2;
    }

    public void setUserOrderMoney2(BigDecimal userOrderMoney2) {
        this.userOrderMoney2 = userOrderMoney2;
    }

    public BigDecimal getUserOrderTotalMoney() {
        return userOrderTotalMoney;
    }

    public void setUserOrderTotalMoney(BigDecimal userOrderTotalMoney) {
        this.userOrderTotalMoney = userOrderTotalMoney;
    }

    public BigDecimal getUserOrderMoney1Offline() {
        return userOrderMoney1Offline;
    }

    public void setUserOrderMoney1Offline(BigDecimal userOrderMoney1Offline) {
        this.userOrderMoney1Offline = userOrderMoney1Offline;
    }

    public BigDecimal getUserOrderMoney2Offline() {
        return userOrderMoney2Offline;
    }

    public void setUserOrderMoney2Offline(BigDecimal userOrderMoney2Offline) {
        this.userOrderMoney2Offline = userOrderMoney2Offline;
    }

    public BigDecimal getUserOrderTotalMoneyOffline() {
        return userOrderTotalMoneyOffline;
    }

    public void setUserOrderTotalMoneyOffline(BigDecimal userOrderTotalMoneyOffline) {
        this.userOrderTotalMoneyOffline = userOrderTotalMoneyOffline;
    }
}
