/*
 * Holds one gift-user redeem record as plain mutable properties: the gift and its redemption
 * rules, the quantity, amount and weight values, the creating, supplier, issuing and receiving
 * parties, and tenant and app codes. Every field except the id carries a @ColumnName label. Each
 * field is reached only through a getter and setter pair that reads or writes it directly, with no
 * checks or conversion. The class extends BaseDomain and implements Serializable, and every field
 * type declared here (String, BigDecimal, Date, Integer) is itself serializable.
 */
package com.talvibex.laser.service.gt.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class GtGiftUserRedeemDomain extends BaseDomain implements Serializable {

	private Integer giftUserRedeemId;
	@ColumnName("代码")
	private String giftUserRedeemCode;//代码
	@ColumnName("代码")
	private String giftCode;//代码
	@ColumnName("名称")
	private String giftName;//名称
	@ColumnName("礼包用户代码")
	private String giftUserCode;//礼包用户代码
	/**
	 * Per its label, "2" marks an enterprise and "1" an employee; the codes are held as strings,
	 * so they must be compared as strings, not numbers.
	 */
	@ColumnName("类型2企业1员工")
	private String giftUserlistType;
	@ColumnName("兑换类型0一次1多次")
	private String giftCtype;//兑换类型0一次1多次
	@ColumnName("兑换方式0按金额1按数量")
	private String giftChange;//兑换方式0按金额1按数量
	/**
	 * How giftCnum is read depends on giftChange: with giftChange "1" (by quantity), a value of 5
	 * means five items; with "0" (by amount), it means an amount of 5.
	 */
	@ColumnName("数量/金额")
	private BigDecimal giftCnum;//兑换数量或兑换金额
	/**
	 * The redeemed quantity and redeemed amount are stored beside giftCnum, and nothing in this
	 * class keeps them consistent with giftCnum or giftChange.
	 */
	@ColumnName("兑换数量")
	private BigDecimal giftUserCnum;
	@ColumnName("兑换金额")
	private BigDecimal giftUserCamt;
	
	/**
	 * The valid period is two independent Dates with no ordering check, so an end before the start
	 * is accepted.
	 */
	@ColumnName("礼品开始时间")
	private Date giftUserStart;
	@ColumnName("礼品结束时间")
	private Date giftUserEnd;
	@ColumnName("创建用户代码")
	private String memberCode;//用户代码
	@ColumnName("创建用户名称")
	private String memberName;//用户名称
	@ColumnName("供应商代码")
	private String memberCcode;//供应商代码
	@ColumnName("供应商名称")
	private String memberCname;//供应商名称
	/**
	 * Unit weight, issued weight and issued quantity are set separately, and giftUserWeight is not
	 * derived here. A unit weight of 0.5 and a quantity of 4 give a weight of 2 only if the caller
	 * sets 2.
	 */
	@ColumnName("单重")
	private BigDecimal goodsOneweight;//单重
	@ColumnName("发放重量")
	private BigDecimal giftUserWeight;
	@ColumnName("发放数量")
	private BigDecimal giftUserNum;
	@ColumnName("发放用户代码")
	private String memberScode;//发放用户代码
	@ColumnName("发放用户名称")
	private String memberSname;//发放用户名称
	@ColumnName("接受用户代码")
	private String memberBcode;//接受用户代码
	@ColumnName("接受用户名称")
	private String memberBname;//接受用户名称
	@ColumnName("接受员工名称")
	private String employeeName;//接受员工名称
	@ColumnName("接受部门代码")
	private String departCode;//接受部门代码
	@ColumnName("接受员工代码")
	private String employeeCode;//接受员工代码
	@ColumnName("手机号")
	private String giftUserPhone;//手机号
	@ColumnName("接受公司代码")
	private String companyCode;//接受公司代码
	@ColumnName("接受公司简称")
	private String companyShortname;//接受公司简称
	
	/**
	 * Three external-system user codes sit side by side, each under its own label, and none of
	 * them is required.
	 */
	@ColumnName("用户外系统代码")
	private String giftUserOcode;//用户外系统代码
	@ColumnName("用户外系统代码1")
	private String giftUserOcode1;//用户外系统代码
	@ColumnName("用户外系统代码2")
	private String giftUserOcode2;//用户外系统代码
	/**
	 * Either timestamp may be null, and the class does not require one to be set before the other.
	 */
	@ColumnName("礼品领取")
	private Date					giftReceive;
	@ColumnName("礼品兑换")
	private Date					giftRedeem;

	
	/**
	 * These fields are labelled appcode and tenant ID.
	 */
	@ColumnName("appcode")
	private String appmanageIcode;
	@ColumnName("租户ID")
	private String tenantCode;//租户ID
	
	/**
	 * Because dataState is an Integer with no default, it is null until set, and unboxing it to
	 * int before then throws NullPointerException.
	 */
	@ColumnName("状态")
	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Integer getGiftUserRedeemId() {
		return giftUserRedeemId;
	}

	public void setGiftUserRedeemId(Integer giftUserRedeemId) {
		this.giftUserRedeemId = giftUserRedeemId;
	}

	public String getGiftUserRedeemCode() {
		return giftUserRedeemCode;
	}

	public void setGiftUserRedeemCode(String giftUserRedeemCode) {
		this.giftUserRedeemCode = giftUserRedeemCode;
	}

	public String getGiftCode() {
		return giftCode;
	}

	public void setGiftCode(String giftCode) {
		this.giftCode = giftCode;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public String getGiftUserCode() {
		return giftUserCode;
	}

	public void setGiftUserCode(String giftUserCode) {
		this.giftUserCode = giftUserCode;
	}

	public String getGiftUserlistType() {
		return giftUserlistType;
	}

	public void setGiftUserlistType(String giftUserlistType) {
		this.giftUserlistType = giftUserlistType;
	}

	public String getGiftCtype() {
		return giftCtype;
	}

	public void setGiftCtype(String giftCtype) {
		this.giftCtype = giftCtype;
	}

	public String getGiftChange() {
		return giftChange;
	}

	public void setGiftChange(String giftChange) {
		this.giftChange = giftChange;
	}

	public BigDecimal getGiftCnum() {
		return giftCnum;
	}

	public void setGiftCnum(BigDecimal giftCnum) {
		this.giftCnum = giftCnum;
	}

	public BigDecimal getGiftUserCnum() {
		return giftUserCnum;
	}

	public void setGiftUserCnum(BigDecimal giftUserCnum) {
		this.giftUserCnum = giftUserCnum;
	}

	public BigDecimal getGiftUserCamt() {
		return giftUserCamt;
	}

	public void setGiftUserCamt(BigDecimal giftUserCamt) {
		this.giftUserCamt = giftUserCamt;
	}

	public Date getGiftUserStart() {
		return giftUserStart;
	}

	/**
	 * Date setters keep the caller's reference without copying it, so later changes to that Date
	 * object show through the getter.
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

	public BigDecimal getGiftUserNum() {
		return giftUserNum;
	}

	public void setGiftUserNum(BigDecimal giftUserNum) {
		this.giftUserNum = giftUserNum;
	}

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

	public String getGiftUserPhone() {
		return giftUserPhone;
	}

	public void setGiftUserPhone(String giftUserPhone) {
		this.giftUserPhone = giftUserPhone;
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

	public String getGiftUserOcode() {
		return giftUserOcode;
	}

	public void setGiftUserOcode(String giftUserOcode) {
		this.giftUserOcode = giftUserOcode;
	}

	public String getGiftUserOcode1() {
		return giftUserOcode1;
	}

	public void setGiftUserOcode1(String giftUserOcode1) {
		this.giftUserOcode1 = giftUserOcode1;
	}

	public String getGiftUserOcode2() {
		return giftUserOcode2;
	}

	public void setGiftUserOcode2(String giftUserOcode2) {
		this.giftUserOcode2 = giftUserOcode2;
	}

	public Date getGiftReceive() {
		return giftReceive;
	}

	public void setGiftReceive(Date giftReceive) {
		this.giftReceive = giftReceive;
	}

	public Date getGiftRedeem() {
		return giftRedeem;
	}

	public void setGiftRedeem(Date giftRedeem) {
		this.giftRedeem = giftRedeem;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * Like every setter here, this accepts null or an empty string and stores it unchanged.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	
}
