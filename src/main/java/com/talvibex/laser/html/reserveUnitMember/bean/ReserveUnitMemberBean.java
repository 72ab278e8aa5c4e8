/*
 * Holds one reserve unit-member record as plain properties with getters and setters and no checks
 * of its own, so any field can be null. In ReserveUnitMemberCon's addSave and editSave, Spring
 * fills it from request parameters through the setters. The controller then serializes it to JSON
 * under estReserveUnitMemberDomain.
 */
package com.talvibex.laser.html.reserveUnitMember.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

/**
 * <p>
 * <p>
 * 预留单位与人员对应关系
 * </p>
 * 类'ReserveUnitMemberBean'
 */
public class ReserveUnitMemberBean extends HtmlInBean implements Serializable {

    /**
     * Fixed serial version: changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 2984770079944064576L;

    /**
     * 主键
     */
    private Integer reserveUnitMemberId;

    /**
     * 预留单位与人员对应关系编码
     */
    private String reserveUnitMemberCode;

    /**
     * 预留单位编码
     */
    private String reserveUnitCode;

    /**
     * 预留人员姓名
     */
    private String memberName;

    /**
     * 预留人员电话
     */
    private String memberPhone;

    /**
     * 预留人员性别
     */
    private String memberSex;

    /**
     * 预留人员身份证号码
     */
    private String identityCardNumber;

    /**
     * 预留人员地址
     */
    private String memberAddr;

    /**
     * 楼盘项目编码
     */
    private String projectCode;

    /**
     * 预留对象分类
     */
    private Integer memberType;



    /**
     * Boxed Integer, so an id absent from the request stays null rather than becoming 0.
     */
    public Integer getReserveUnitMemberId() {
        return reserveUnitMemberId;
    }

    public void setReserveUnitMemberId(Integer reserveUnitMemberId) {
        this.reserveUnitMemberId = reserveUnitMemberId;
    }

    public String getReserveUnitMemberCode() {
        return reserveUnitMemberCode;
    }

    public void setReserveUnitMemberCode(String reserveUnitMemberCode) {
        this.reserveUnitMemberCode = reserveUnitMemberCode;
    }

    public String getReserveUnitCode() {
        return reserveUnitCode;
    }

    public void setReserveUnitCode(String reserveUnitCode) {
        this.reserveUnitCode = reserveUnitCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getMemberSex() {
        return memberSex;
    }

    public void setMemberSex(String memberSex) {
        this.memberSex = memberSex;
    }

    /**
     * Kept as a String like the phone, so leading zeros and letters survive and no format check is
     * made here.
     */
    public String getIdentityCardNumber() {
        return identityCardNumber;
    }

    public void setIdentityCardNumber(String identityCardNumber) {
        this.identityCardNumber = identityCardNumber;
    }

    public String getMemberAddr() {
        return memberAddr;
    }

    public void setMemberAddr(String memberAddr) {
        this.memberAddr = memberAddr;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    /**
     * memberType and membership are Integers, so a request value that is not a number cannot be
     * bound to them as text.
     */
    public Integer getMemberType() {
        return memberType;
    }

    public void setMemberType(Integer memberType) {
        this.memberType = memberType;
    }

    /**
     * The membership field is declared below its accessors; Java allows methods to use fields
     * declared later, so the order has no effect.
     */
    public Integer getMembership() {
        return membership;
    }

    public void setMembership(Integer membership) {
        this.membership = membership;
    }

    /**
     * 用户成员资格
     */
    private Integer membership;


    /**
     * tenantCode is likewise declared after its accessors; StatisticsBean carries a property of
     * the same name and type.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * 租户码
     */
    private String tenantCode;

}
