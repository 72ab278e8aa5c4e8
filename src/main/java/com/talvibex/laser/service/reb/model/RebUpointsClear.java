/*
 * Carries one record made up of amounts, codes, names and dates, all in private fields exposed
 * through plain getter and setter pairs. Several fields come in numbered series: amounts 1 to 4,
 * dates 1 to 3 and opcodes 1 to 4. These sit beside an unnumbered field of the same kind, and
 * nothing here sums them, orders them or ties them together. Setters store exactly what they
 * receive, null included, and getters return that same reference, so mutable Dates are shared with
 * the caller. Object's equals and hashCode apply, so identity decides equality.
 */
package com.talvibex.laser.service.reb.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class RebUpointsClear {
	/**
	 * balanceAmount is an exact decimal. Use compareTo for numeric comparison, because equals
	 * would treat 10.0 and 10.00 as different.
	 */
	private BigDecimal balanceAmount;
	private String channelCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String pointsRuleApi;
	private String tenantCode;
	private String upointsClearCode;
	/**
	 * The direction is a free String. No allowed set of values is enforced here, so any text,
	 * including null, is stored.
	 */
	private String upointsClearDirection;
	private Integer upointsClearId;
	/**
	 * The main amount is independent of upointsClearNum1 to upointsClearNum4: setting it to 50
	 * changes none of them, and they are not added into it.
	 */
	private BigDecimal upointsClearNum;
	private String upointsClearOpcode;
	private String upointsClearOpmark;
	private String upointsClearRemark;
	private String upointsType;
	private String channelName;
	private String classtreeCode;
	private String classtreeName;
	private String classtreeShopcode;
	private String classtreeShopname;
	private String goodsClass;
	private String goodsName;
	private String memberCcode;
	private String memberCname;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	private String memjobCode;
	private String pointsRuleCode;
	private String pointsUserqua;
	private String skuNo;
	/**
	 * upointsClearDate and its numbered variants 1 to 3 are four separate Date fields with no
	 * ordering kept between them, so Date2 may lie before Date1.
	 */
	private Date upointsClearDate;
	private Date upointsClearDate1;
	private Date upointsClearDate2;
	private Date upointsClearDate3;
	/**
	 * Each numbered amount has its own getter and setter, and leaving one unset simply returns
	 * null for it.
	 */
	private BigDecimal upointsClearNum1;
	private BigDecimal upointsClearNum2;
	private BigDecimal upointsClearNum3;
	private BigDecimal upointsClearNum4;
	/**
	 * The numbered opcodes sit beside upointsClearOpcode and upointsClearOpmark as independent
	 * Strings; nothing pairs opcode N with amount N in code.
	 */
	private String upointsClearOpcode1;
	private String upointsClearOpcode2;
	private String upointsClearOpcode3;
	private String upointsClearOpcode4;
	private String upointsListExcode;
	private String upointsListExname;
	private String upointsOpType;
	private String userinfoCode;

	/**
	 * Returns the stored BigDecimal, or null if it was never set. Arithmetic on it such as add
	 * must handle that null first.
	 */
	public BigDecimal getBalanceAmount() {
		return balanceAmount;
	}

	public void setBalanceAmount(BigDecimal balanceAmount) {
		this.balanceAmount = balanceAmount;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * This is a boxed Integer, so a null argument is accepted and later unboxing into an int would
	 * throw NullPointerException.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getPointsRuleApi() {
		return pointsRuleApi;
	}

	public void setPointsRuleApi(String pointsRuleApi) {
		this.pointsRuleApi = pointsRuleApi;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUpointsClearCode() {
		return upointsClearCode;
	}

	public void setUpointsClearCode(String upointsClearCode) {
		this.upointsClearCode = upointsClearCode;
	}

	public String getUpointsClearDirection() {
		return upointsClearDirection;
	}

	public void setUpointsClearDirection(String upointsClearDirection) {
		this.upointsClearDirection = upointsClearDirection;
	}

	/**
	 * Returns the boxed id, which is null on a new bean, so an int receiver needs a null check
	 * first.
	 */
	public Integer getUpointsClearId() {
		return upointsClearId;
	}

	public void setUpointsClearId(Integer upointsClearId) {
		this.upointsClearId = upointsClearId;
	}

	public BigDecimal getUpointsClearNum() {
		return upointsClearNum;
	}

	public void setUpointsClearNum(BigDecimal upointsClearNum) {
		this.upointsClearNum = upointsClearNum;
	}

	public String getUpointsClearOpcode() {
		return upointsClearOpcode;
	}

	public void setUpointsClearOpcode(String upointsClearOpcode) {
		this.upointsClearOpcode = upointsClearOpcode;
	}

	public String getUpointsClearOpmark() {
		return upointsClearOpmark;
	}

	public void setUpointsClearOpmark(String upointsClearOpmark) {
		this.upointsClearOpmark = upointsClearOpmark;
	}

	public String getUpointsClearRemark() {
		return upointsClearRemark;
	}

	public void setUpointsClearRemark(String upointsClearRemark) {
		this.upointsClearRemark = upointsClearRemark;
	}

	public String getUpointsType() {
		return upointsType;
	}

	public void setUpointsType(String upointsType) {
		this.upointsType = upointsType;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getClasstreeShopcode() {
		return classtreeShopcode;
	}

	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}

	public String getClasstreeShopname() {
		return classtreeShopname;
	}

	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemjobCode() {
		return memjobCode;
	}

	public void setMemjobCode(String memjobCode) {
		this.memjobCode = memjobCode;
	}

	public String getPointsRuleCode() {
		return pointsRuleCode;
	}

	public void setPointsRuleCode(String pointsRuleCode) {
		this.pointsRuleCode = pointsRuleCode;
	}

	public String getPointsUserqua() {
		return pointsUserqua;
	}

	public void setPointsUserqua(String pointsUserqua) {
		this.pointsUserqua = pointsUserqua;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	/**
	 * Returns the same Date object that was stored, so setTime on the result also changes this
	 * bean's value.
	 */
	public Date getUpointsClearDate() {
		return upointsClearDate;
	}

	public void setUpointsClearDate(Date upointsClearDate) {
		this.upointsClearDate = upointsClearDate;
	}

	public Date getUpointsClearDate1() {
		return upointsClearDate1;
	}

	/**
	 * Stores the caller's Date by reference with no copy, so later changes made through the
	 * caller's handle show here.
	 */
	public void setUpointsClearDate1(Date upointsClearDate1) {
		this.upointsClearDate1 = upointsClearDate1;
	}

	public Date getUpointsClearDate2() {
		return upointsClearDate2;
	}

	public void setUpointsClearDate2(Date upointsClearDate2) {
		this.upointsClearDate2 = upointsClearDate2;
	}

	public Date getUpointsClearDate3() {
		return upointsClearDate3;
	}

	public void setUpointsClearDate3(Date upointsClearDate3) {
		this.upointsClearDate3 = upointsClearDate3;
	}

	public BigDecimal getUpointsClearNum1() {
		return upointsClearNum1;
	}

	public void setUpointsClearNum1(BigDecimal upointsClearNum1) {
		this.upointsClearNum1 = upointsClearNum1;
	}

	public BigDecimal getUpointsClearNum2() {
		return upointsClearNum2;
	}

	public void setUpointsClearNum2(BigDecimal upointsClearNum2) {
		this.upointsClearNum2 = upointsClearNum2;
	}

	public BigDecimal getUpointsClearNum3() {
		return upointsClearNum3;
	}

	public void setUpointsClearNum3(BigDecimal upointsClearNum3) {
		this.upointsClearNum3 = upointsClearNum3;
	}

	/**
	 * Returns only the fourth numbered amount, which stays null if it was never set, whatever the
	 * other amounts hold.
	 */
	public BigDecimal getUpointsClearNum4() {
		return upointsClearNum4;
	}

	public void setUpointsClearNum4(BigDecimal upointsClearNum4) {
		this.upointsClearNum4 = upointsClearNum4;
	}

	public String getUpointsClearOpcode1() {
		return upointsClearOpcode1;
	}

	public void setUpointsClearOpcode1(String upointsClearOpcode1) {
		this.upointsClearOpcode1 = upointsClearOpcode1;
	}

	public String getUpointsClearOpcode2() {
		return upointsClearOpcode2;
	}

	public void setUpointsClearOpcode2(String upointsClearOpcode2) {
		this.upointsClearOpcode2 = upointsClearOpcode2;
	}

	public String getUpointsClearOpcode3() {
		return upointsClearOpcode3;
	}

	public void setUpointsClearOpcode3(String upointsClearOpcode3) {
		this.upointsClearOpcode3 = upointsClearOpcode3;
	}

	public String getUpointsClearOpcode4() {
		return upointsClearOpcode4;
	}

	public void setUpointsClearOpcode4(String upointsClearOpcode4) {
		this.upointsClearOpcode4 = upointsClearOpcode4;
	}

	/**
	 * upointsListExcode and upointsListExname are set separately and are not checked against each
	 * other.
	 */
	public String getUpointsListExcode() {
		return upointsListExcode;
	}

	public void setUpointsListExcode(String upointsListExcode) {
		this.upointsListExcode = upointsListExcode;
	}

	public String getUpointsListExname() {
		return upointsListExname;
	}

	public void setUpointsListExname(String upointsListExname) {
		this.upointsListExname = upointsListExname;
	}

	public String getUpointsOpType() {
		return upointsOpType;
	}

	public void setUpointsOpType(String upointsOpType) {
		this.upointsOpType = upointsOpType;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	/**
	 * Stores the code as given, without trimming or checks, and changes no other field.
	 */
	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
}
