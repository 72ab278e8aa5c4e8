/*
 * Holds one person attached to a purchase reservation or a report: name, phone, sex, ID card
 * number, address, project, member type and standing, and tenant, each through a plain getter and
 * setter with no checks. Both EstReportDomain and EstReserveUnitDomain keep lists of this type,
 * and reserveUnitCode is the field that names the reservation, though nothing here sets or
 * verifies it.
 */
package com.talvibex.laser.service.estate.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class EstReserveUnitMemberDomain extends BaseDomain implements Serializable {
	
	/**
	 * Fixed serialization version, so instances held in the serialized lists of report and
	 * reservation records stay readable as long as this value is unchanged.
	 */
	private static final long serialVersionUID = -4725530288988882387L;

	private Integer reserveUnitMemberId;

	private String reserveUnitMemberCode;

	@ColumnName("购房储备信息")
	private String reserveUnitCode;

	@ColumnName("客户名称")
	private String memberName;

	@ColumnName("手机")
	private String memberPhone;

	/**
	 * Stored as free text, not a code, so any String is accepted.
	 */
	@ColumnName("客户性别")
	private String memberSex;

	/**
	 * Kept as a String, which preserves leading zeros and non-digit characters; no length or
	 * checksum is verified.
	 */
	@ColumnName("身份证号")
	private String identityCardNumber;

	@ColumnName("客户住址")
	private String memberAddr;

    @ColumnName("相关号码")
	private String opBillno;


    @ColumnName("项目代码")
	private String projectCode;

	/**
	 * memberType and membership are Integer codes with no range check; both may be null.
	 */
	@ColumnName("客户类型")
	private Integer memberType;

	@ColumnName("客户地位")
	private Integer membership;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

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

    public String getOpBillno() {
        return opBillno;
    }

    public void setOpBillno(String opBillno) {
        this.opBillno = opBillno;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public Integer getMemberType() {
        return memberType;
    }

    public void setMemberType(Integer memberType) {
        this.memberType = memberType;
    }

    public Integer getMembership() {
        return membership;
    }

    public void setMembership(Integer membership) {
        this.membership = membership;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
