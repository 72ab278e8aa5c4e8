/*
 * Holds one entry of a gift distribution list: which gift went out, under what listing name, in
 * what weight and quantity, and who sent it and who received it. Unlike GtGiftUserDomain, it
 * records both sides of the transfer: a sending member (memberScode and memberSname) and a
 * receiving member with its employee, department and company codes. It has no child list and no
 * logic; each accessor reads or writes one field, and every field is null until set.
 */
package com.talvibex.laser.service.gt.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 用户获得名单
 */
public class GtGiftUserlistDomain extends BaseDomain implements Serializable {
    /**
     * Fixed serial version; changing it stops previously serialized instances from deserializing.
     */
    private static final long serialVersionUID = -765834651169916795L;

    private Integer giftUserlistId;
    //用户代码
    @ColumnName("代码")
    private String giftUserlistCode;
    //礼品代码
    @ColumnName("代码")
    private String giftCode;
    //发放名目
    @ColumnName("发放名目")
    private String giftUserlistName;
    //名称
    @ColumnName("名称")
    private String giftName;
    //类型：0企业1员工
    @ColumnName("类型0企业1员工")
    private String giftUserlistType;
    //礼品开始时间
    @ColumnName("礼品开始时间")
    private Date giftUserStart;
    //礼品结束时间
    @ColumnName("礼品结束时间")
    private Date giftUserEnd;
    //卖家代码
    @ColumnName("卖家代码")
    private String memberCode;
    //名称
    @ColumnName("卖家名称")
    private String memberName;
    //供应商代码
    @ColumnName("供应商代码")
    private String memberCcode;
    //名称
    @ColumnName("供应商名称")
    private String memberCname;
    //单重
    @ColumnName("单重")
    private BigDecimal goodsOneweight;
    //发放重量
    @ColumnName("发放重量")
    private BigDecimal giftUserWeight;
    //发放数量
    @ColumnName("发放数量")
    private BigDecimal giftUserNum;
    //发放用户代码
    @ColumnName("发放用户代码")
    private String memberScode;
    //发放用户名称
    @ColumnName("发放用户名称")
    private String memberSname;
    //接受用户代码
    @ColumnName("接受用户代码")
    private String memberBcode;
    //名称
    @ColumnName("接受用户名称")
    private String memberBname;
    //员工名称
    @ColumnName("接受员工名称")
    private String employeeName;
    //接受部门代码
    @ColumnName("接受部门代码")
    private String departCode;
    //接受员工代码
    @ColumnName("接受员工代码")
    private String employeeCode;
    //接受公司代码
    @ColumnName("接受公司代码")
    private String companyCode;
    //接受公司简称
    @ColumnName("接受公司简称")
    private String companyShortname;
    //appcode
    @ColumnName("appcode")
    private String appmanageIcode;
    //租户ID
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Integer key that may be null; check for null before unboxing it into an int.
     */
    public Integer getGiftUserlistId() {
        return giftUserlistId;
    }

    public void setGiftUserlistId(Integer giftUserlistId) {
        this.giftUserlistId = giftUserlistId;
    }


    public String getGiftUserlistCode() {
        return giftUserlistCode;
    }

    public void setGiftUserlistCode(String giftUserlistCode) {
        this.giftUserlistCode = giftUserlistCode;
    }


    public String getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }


    public String getGiftUserlistName() {
        return giftUserlistName;
    }

    public void setGiftUserlistName(String giftUserlistName) {
        this.giftUserlistName = giftUserlistName;
    }


    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }


    /**
     * The 0/1 receiver type is a String, so compare it with "0" or "1" by equals; the setter
     * accepts any value.
     */
    public String getGiftUserlistType() {
        return giftUserlistType;
    }

    public void setGiftUserlistType(String giftUserlistType) {
        this.giftUserlistType = giftUserlistType;
    }


    /**
     * Returns the stored mutable Date, so changes made to the result alter this entry's start
     * time.
     */
    public Date getGiftUserStart() {
        return giftUserStart;
    }

    /**
     * Stores the reference without copying it, and does no ordering check against giftUserEnd.
     */
    public void setGiftUserStart(Date giftUserStart) {
        this.giftUserStart = giftUserStart;
    }


    public Date getGiftUserEnd() {
        return giftUserEnd;
    }

    public void setGiftUserEnd(Date giftUserEnd) {
        this.giftUserEnd = giftUserEnd;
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


    public BigDecimal getGoodsOneweight() {
        return goodsOneweight;
    }

    public void setGoodsOneweight(BigDecimal goodsOneweight) {
        this.goodsOneweight = goodsOneweight;
    }


    public BigDecimal getGiftUserWeight() {
        return giftUserWeight;
    }

    public void setGiftUserWeight(BigDecimal giftUserWeight) {
        this.giftUserWeight = giftUserWeight;
    }


    /**
     * BigDecimal quantity; use compareTo for numeric equality, because equals treats 5 and 5.0 as
     * different.
     */
    public BigDecimal getGiftUserNum() {
        return giftUserNum;
    }

    public void setGiftUserNum(BigDecimal giftUserNum) {
        this.giftUserNum = giftUserNum;
    }


    /**
     * Sender side of the transfer; the matching receiver is memberBcode, and no check stops the
     * two codes from being the same.
     */
    public String getMemberScode() {
        return memberScode;
    }

    public void setMemberScode(String memberScode) {
        this.memberScode = memberScode;
    }


    public String getMemberSname() {
        return memberSname;
    }

    public void setMemberSname(String memberSname) {
        this.memberSname = memberSname;
    }


    /**
     * Receiver code; the employee, department and company fields below describe this receiving
     * side.
     */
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


    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }


    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }


    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }


    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }


    public String getCompanyShortname() {
        return companyShortname;
    }

    public void setCompanyShortname(String companyShortname) {
        this.companyShortname = companyShortname;
    }


    /**
     * App code kept as a plain String; it is labelled "appcode" like the matching field in
     * GtGiftUserDomain.
     */
    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }


    /**
     * Tenant code with no default; it stays null unless a caller sets it.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }


}
