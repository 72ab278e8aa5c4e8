/*
 * Describes one points ledger entry: whose account it is booked on, which rule and business
 * operation caused it, the amount and direction of the change, and before-and-after snapshots of
 * locked points, balance and used points. All fields go through plain getters and setters. Nothing
 * here computes the after values from the before values or checks that they agree, so whatever
 * fills the object must set both sides. It extends BaseDomain and is Serializable, and every field
 * but the id has a ColumnName label.
 */
package com.talvibex.laser.service.mid.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it for any serialized copies already stored or sent.
 */
public class MidUpointsListDomain extends BaseDomain implements Serializable {
	private Integer upointsListId;
	@ColumnName("代码")
	private String upointsListCode;
	@ColumnName("积分用户代码")
	private String memberCode;
	@ColumnName("积分用户名称")
	private String memberName;
	@ColumnName("2公司1个人")
	private Integer userinfoType;
	@ColumnName("规则代码")
	private String pointsRuleCode;
	@ColumnName("规则说明")
	private String pointsRuleName;
	@ColumnName("业务号码")
	private String upointsListOpcode;
	/**
	 * The three Bf fields snapshot locked points, balance and used points before the entry; they
	 * pair one-to-one with the three Af fields further down.
	 */
	@ColumnName("流水前锁定积分")
	private BigDecimal upointsBflnum;
	@ColumnName("流水前积分余额")
	private BigDecimal upointsBfnum;
	@ColumnName("流水前已使用积分")
	private BigDecimal upointsBfonum;
	/**
	 * Ccode and Cname name the member who originally supplied the points, which is separate from
	 * memberCode, the account the entry is booked on.
	 */
	@ColumnName("积分原始提供用户代码")
	private String memberCcode;
	@ColumnName("积分原始提供用户名称")
	private String memberCname;
	@ColumnName("相关用户代码")
	private String upointsListExcode;
	@ColumnName("相关用户名称")
	private String upointsListExname;
	@ColumnName("描述")
	private String upointsListRemark;
	@ColumnName("相关业务方")
	private String upointsListOpmem;
	/**
	 * Kept as a String, so the codes in its label (0 add, 1 cancel, 2 direct use, 3 lock, 4
	 * release, 5 release then use, 6 cancel use, 7 grant) must be compared as text, for example
	 * "3".equals(direction), not against the number 3.
	 */
	@ColumnName("方向0:增加1:取消2：直接使用3：锁4：释5：释使用6：取消使用7：发放")
	private String upointsListDirection;
	/**
	 * The amount is a BigDecimal whose equals also compares scale, so 20.0 and 20.00 are not
	 * equal; use compareTo when matching it against the snapshot fields.
	 */
	@ColumnName("积分")
	private BigDecimal upointsListNum;
	@ColumnName("业务说明")
	private String upointsListOpmark;
	@ColumnName("流水后锁定积分")
	private BigDecimal upointsAflnum;
	@ColumnName("流水后积分余额")
	private BigDecimal upointsAfnum;
	@ColumnName("流水后已使用积分")
	private BigDecimal upointsAfonum;
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * Distribution channel code and name have their own getters and setters like the other fields;
	 * no code here ties either of them to memberCode or tenantCode.
	 */
	@ColumnName("分销渠道代码")
	private String channelCode;
	@ColumnName("分销渠道名称")
	private String channelName;

	public Integer getUpointsListId() {
		return upointsListId;
	}

	public void setUpointsListId(Integer upointsListId) {
		this.upointsListId = upointsListId;
	}

	public String getUpointsListCode() {
		return upointsListCode;
	}

	public void setUpointsListCode(String upointsListCode) {
		this.upointsListCode = upointsListCode;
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

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getPointsRuleCode() {
		return pointsRuleCode;
	}

	public void setPointsRuleCode(String pointsRuleCode) {
		this.pointsRuleCode = pointsRuleCode;
	}

	public String getPointsRuleName() {
		return pointsRuleName;
	}

	public void setPointsRuleName(String pointsRuleName) {
		this.pointsRuleName = pointsRuleName;
	}

	public String getUpointsListOpcode() {
		return upointsListOpcode;
	}

	public void setUpointsListOpcode(String upointsListOpcode) {
		this.upointsListOpcode = upointsListOpcode;
	}

	public BigDecimal getUpointsBflnum() {
		return upointsBflnum;
	}

	public void setUpointsBflnum(BigDecimal upointsBflnum) {
		this.upointsBflnum = upointsBflnum;
	}

	public BigDecimal getUpointsBfnum() {
		return upointsBfnum;
	}

	public void setUpointsBfnum(BigDecimal upointsBfnum) {
		this.upointsBfnum = upointsBfnum;
	}

	public BigDecimal getUpointsBfonum() {
		return upointsBfonum;
	}

	public void setUpointsBfonum(BigDecimal upointsBfonum) {
		this.upointsBfonum = upointsBfonum;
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

	public String getUpointsListRemark() {
		return upointsListRemark;
	}

	public void setUpointsListRemark(String upointsListRemark) {
		this.upointsListRemark = upointsListRemark;
	}

	public String getUpointsListOpmem() {
		return upointsListOpmem;
	}

	public void setUpointsListOpmem(String upointsListOpmem) {
		this.upointsListOpmem = upointsListOpmem;
	}

	/**
	 * Returns the raw direction text, which is null if the setter was never called, so callers
	 * matching codes should put the literal first.
	 */
	public String getUpointsListDirection() {
		return upointsListDirection;
	}

	public void setUpointsListDirection(String upointsListDirection) {
		this.upointsListDirection = upointsListDirection;
	}

	public BigDecimal getUpointsListNum() {
		return upointsListNum;
	}

	public void setUpointsListNum(BigDecimal upointsListNum) {
		this.upointsListNum = upointsListNum;
	}

	public String getUpointsListOpmark() {
		return upointsListOpmark;
	}

	public void setUpointsListOpmark(String upointsListOpmark) {
		this.upointsListOpmark = upointsListOpmark;
	}

	public BigDecimal getUpointsAflnum() {
		return upointsAflnum;
	}

	public void setUpointsAflnum(BigDecimal upointsAflnum) {
		this.upointsAflnum = upointsAflnum;
	}

	public BigDecimal getUpointsAfnum() {
		return upointsAfnum;
	}

	public void setUpointsAfnum(BigDecimal upointsAfnum) {
		this.upointsAfnum = upointsAfnum;
	}

	public BigDecimal getUpointsAfonum() {
		return upointsAfonum;
	}

	public void setUpointsAfonum(BigDecimal upointsAfonum) {
		this.upointsAfonum = upointsAfonum;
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
}
