/*
 * Gathers many values about one record on a single object: codes and names as Strings, amounts as
 * BigDecimal, timestamps as Date, and an Integer state and id. Each property is private and moves
 * only through its paired getter and setter, which store and return the value as given, with no
 * validation, rounding or defaults. Nothing here computes one amount from another, so the code
 * that fills the bean has to keep any relation between the numeric fields. equals and hashCode
 * come from Object, so two instances holding identical values are still unequal and are told apart
 * by identity in sets and map keys.
 */
package com.talvibex.laser.service.reb.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class RebUpoints {
	/**
	 * Amounts are BigDecimal to keep exact decimal digits. Compare them with compareTo, because
	 * equals also checks scale: 5.0 and 5.00 give compareTo 0 but are not equal.
	 */
	private BigDecimal beginUpointsNum;
	private String channelCode;
	private String channelName;
	/**
	 * This is a boxed state value that starts as null. Compare it with equals rather than ==,
	 * because boxed values outside -128 to 127 are not shared instances.
	 */
	private Integer dataState;
	/**
	 * Both timestamps are mutable Date objects kept by reference: the setter stores the caller's
	 * instance and the getter hands back that same instance.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsClass;
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	private String tenantCode;
	private String upointsCode;
	/**
	 * The id is null until it is set, so assigning it straight to an int throws
	 * NullPointerException on a fresh bean.
	 */
	private Integer upointsId;
	/**
	 * upointsLnum, upointsNum and upointsOnum are independent fields: setting upointsNum to 100
	 * leaves the other two exactly as they were.
	 */
	private BigDecimal upointsLnum;
	private BigDecimal upointsNum;
	private BigDecimal upointsOnum;
	private String userinfoCode;
	private String userinfoName;
	private String pointsDatacode;
	private String pointsDataname;
	private String pointsDatatype;
	private String pointsUserqua;
	private String upointsRemark;
	private String upointsType;
	private String agentNature;
	private BigDecimal annualTask;
	private BigDecimal annualTotalQuota;
	/**
	 * completionRate is stored as given and is not computed from annualTask or annualTotalQuota. A
	 * caller that changes either of those must set this too if the values should agree.
	 */
	private BigDecimal completionRate;
	/**
	 * extendField1 to extendField6 are free-form String slots whose setters accept any text,
	 * including null and empty strings.
	 */
	private String extendField1;
	private String extendField2;
	private String extendField3;
	private String extendField4;
	private String extendField5;
	private String extendField6;
	private BigDecimal extraQuota;
	/**
	 * pendingVerification and pendingVerificationLock are separate amounts: updating one never
	 * touches the other.
	 */
	private BigDecimal pendingVerification;
	private BigDecimal pendingVerificationLock;
	private String provinceCode;
	private String provinceName;
	private String regionCode;
	private String regionName;
	private String superiorCode;
	private String superiorName;

	public BigDecimal getBeginUpointsNum() {
		return beginUpointsNum;
	}

	/**
	 * Keeps the caller's BigDecimal instance as is, with no rounding and no change of scale.
	 */
	public void setBeginUpointsNum(BigDecimal beginUpointsNum) {
		this.beginUpointsNum = beginUpointsNum;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the caller's Date by reference, so later changes the caller makes to that object show
	 * up through getGmtCreate.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUpointsCode() {
		return upointsCode;
	}

	/**
	 * The code is stored without trimming or case folding, so " A1" and "A1" stay different
	 * values.
	 */
	public void setUpointsCode(String upointsCode) {
		this.upointsCode = upointsCode;
	}

	public Integer getUpointsId() {
		return upointsId;
	}

	/**
	 * Accepts null, which returns the id to its unset state.
	 */
	public void setUpointsId(Integer upointsId) {
		this.upointsId = upointsId;
	}

	public BigDecimal getUpointsLnum() {
		return upointsLnum;
	}

	public void setUpointsLnum(BigDecimal upointsLnum) {
		this.upointsLnum = upointsLnum;
	}

	public BigDecimal getUpointsNum() {
		return upointsNum;
	}

	public void setUpointsNum(BigDecimal upointsNum) {
		this.upointsNum = upointsNum;
	}

	public BigDecimal getUpointsOnum() {
		return upointsOnum;
	}

	public void setUpointsOnum(BigDecimal upointsOnum) {
		this.upointsOnum = upointsOnum;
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

	public String getPointsDatacode() {
		return pointsDatacode;
	}

	public void setPointsDatacode(String pointsDatacode) {
		this.pointsDatacode = pointsDatacode;
	}

	public String getPointsDataname() {
		return pointsDataname;
	}

	public void setPointsDataname(String pointsDataname) {
		this.pointsDataname = pointsDataname;
	}

	public String getPointsDatatype() {
		return pointsDatatype;
	}

	public void setPointsDatatype(String pointsDatatype) {
		this.pointsDatatype = pointsDatatype;
	}

	public String getPointsUserqua() {
		return pointsUserqua;
	}

	public void setPointsUserqua(String pointsUserqua) {
		this.pointsUserqua = pointsUserqua;
	}

	public String getUpointsRemark() {
		return upointsRemark;
	}

	public void setUpointsRemark(String upointsRemark) {
		this.upointsRemark = upointsRemark;
	}

	public String getUpointsType() {
		return upointsType;
	}

	public void setUpointsType(String upointsType) {
		this.upointsType = upointsType;
	}

	public String getAgentNature() {
		return agentNature;
	}

	public void setAgentNature(String agentNature) {
		this.agentNature = agentNature;
	}

	public BigDecimal getAnnualTask() {
		return annualTask;
	}

	public void setAnnualTask(BigDecimal annualTask) {
		this.annualTask = annualTask;
	}

	public BigDecimal getAnnualTotalQuota() {
		return annualTotalQuota;
	}

	public void setAnnualTotalQuota(BigDecimal annualTotalQuota) {
		this.annualTotalQuota = annualTotalQuota;
	}

	public BigDecimal getCompletionRate() {
		// Returns null until setCompletionRate is called, because no default is assigned.
		return completionRate;
	}

	public void setCompletionRate(BigDecimal completionRate) {
		this.completionRate = completionRate;
	}

	public String getExtendField1() {
		return extendField1;
	}

	public void setExtendField1(String extendField1) {
		this.extendField1 = extendField1;
	}

	public String getExtendField2() {
		return extendField2;
	}

	public void setExtendField2(String extendField2) {
		this.extendField2 = extendField2;
	}

	public String getExtendField3() {
		return extendField3;
	}

	public void setExtendField3(String extendField3) {
		this.extendField3 = extendField3;
	}

	public String getExtendField4() {
		return extendField4;
	}

	public void setExtendField4(String extendField4) {
		this.extendField4 = extendField4;
	}

	public String getExtendField5() {
		return extendField5;
	}

	public void setExtendField5(String extendField5) {
		this.extendField5 = extendField5;
	}

	public String getExtendField6() {
		return extendField6;
	}

	public void setExtendField6(String extendField6) {
		this.extendField6 = extendField6;
	}

	public BigDecimal getExtraQuota() {
		return extraQuota;
	}

	public void setExtraQuota(BigDecimal extraQuota) {
		this.extraQuota = extraQuota;
	}

	public BigDecimal getPendingVerification() {
		return pendingVerification;
	}

	public void setPendingVerification(BigDecimal pendingVerification) {
		this.pendingVerification = pendingVerification;
	}

	public BigDecimal getPendingVerificationLock() {
		return pendingVerificationLock;
	}

	public void setPendingVerificationLock(BigDecimal pendingVerificationLock) {
		this.pendingVerificationLock = pendingVerificationLock;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	/**
	 * superiorCode and superiorName are set separately, and nothing here keeps the name in step
	 * with the code.
	 */
	public String getSuperiorCode() {
		return superiorCode;
	}

	public void setSuperiorCode(String superiorCode) {
		this.superiorCode = superiorCode;
	}

	public String getSuperiorName() {
		return superiorName;
	}

	/**
	 * Like every setter in this class, it assigns the argument directly and has no other effect.
	 */
	public void setSuperiorName(String superiorName) {
		this.superiorName = superiorName;
	}
}
