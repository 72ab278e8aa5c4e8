/*
 * Represents one points journal record on top of BaseDomain. It has ten fields with plain getters
 * and setters, plus value equality, hashing and a text form built from exactly those ten fields.
 * equals and hashCode read each field through its getter in the same order, so two records match
 * only when each of the ten is equal or both null, and matching records give the same hash. Fields
 * inherited from BaseDomain play no part in any of the three methods.
 */
package com.talvibex.laser.service.cdp.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class UpmPointsJournal extends BaseDomain implements Serializable{
	private String upointsCode;//积分主键
	private String memberBcode;
	private String memberBname;
	private String memberBocode;

	/**
	 * BigDecimal, so equals below treats 5 and 5.0 as different point counts, and hashCode agrees
	 * with that.
	 */
	private BigDecimal upointsNum;	//积分数

	/**
	 * Kept as text rather than a Date, so equality is exact string equality: the same moment
	 * written in two formats does not match.
	 */
	private String gmtModified;	//最后修改时间
	private String addUpoint;	//加分规则
	private String brandName;//品牌
	private String channelName;//渠道
	private String memberMcode;//会员code
	public String getUpointsCode() {
		return upointsCode;
	}
	public String getMemberBcode() {
		return memberBcode;
	}
	public String getMemberBname() {
		return memberBname;
	}
	public String getMemberBocode() {
		return memberBocode;
	}
	public BigDecimal getUpointsNum() {
		return upointsNum;
	}
	public String getGmtModified() {
		return gmtModified;
	}
	public String getAddUpoint() {
		return addUpoint;
	}
	public String getBrandName() {
		return brandName;
	}
	public String getChannelName() {
		return channelName;
	}
	public String getMemberMcode() {
		return memberMcode;
	}
	public void setUpointsCode(final String upointsCode) {
		this.upointsCode = upointsCode;
	}
	public void setMemberBcode(final String memberBcode) {
		this.memberBcode = memberBcode;
	}
	public void setMemberBname(final String memberBname) {
		this.memberBname = memberBname;
	}
	public void setMemberBocode(final String memberBocode) {
		this.memberBocode = memberBocode;
	}
	public void setUpointsNum(final BigDecimal upointsNum) {
		this.upointsNum = upointsNum;
	}
	public void setGmtModified(final String gmtModified) {
		this.gmtModified = gmtModified;
	}
	public void setAddUpoint(final String addUpoint) {
		this.addUpoint = addUpoint;
	}
	public void setBrandName(final String brandName) {
		this.brandName = brandName;
	}
	public void setChannelName(final String channelName) {
		this.channelName = channelName;
	}
	public void setMemberMcode(final String memberMcode) {
		this.memberMcode = memberMcode;
	}
	/**
	 * Checks identity first, then type, then each field in turn, and returns false at the first
	 * field that differs. Two nulls count as equal, while a null against any value counts as
	 * different.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof UpmPointsJournal)) return false;
		final UpmPointsJournal other = (UpmPointsJournal) o;
		// Asks the other object whether it accepts this one. A subclass that overrides canEqual
		// can refuse equality with plain instances, which keeps a.equals(b) and b.equals(a) in
		// agreement.
		if (!other.canEqual((Object) this)) return false;
		final Object this$upointsCode = this.getUpointsCode();
		final Object other$upointsCode = other.getUpointsCode();
		if (this$upointsCode == null ? other$upointsCode != null : !this$upointsCode.equals(other$upointsCode))
			return false;
		final Object this$memberBcode = this.getMemberBcode();
		final Object other$memberBcode = other.getMemberBcode();
		if (this$memberBcode == null ? other$memberBcode != null : !this$memberBcode.equals(other$memberBcode))
			return false;
		final Object this$memberBname = this.getMemberBname();
		final Object other$memberBname = other.getMemberBname();
		if (this$memberBname == null ? other$memberBname != null : !this$memberBname.equals(other$memberBname))
			return false;
		final Object this$memberBocode = this.getMemberBocode();
		final Object other$memberBocode = other.getMemberBocode();
		if (this$memberBocode == null ? other$memberBocode != null : !this$memberBocode.equals(other$memberBocode))
			return false;
		final Object this$upointsNum = this.getUpointsNum();
		final Object other$upointsNum = other.getUpointsNum();
		// BigDecimal.equals also compares scale, so 1.0 and 1.00 make the two records unequal
		// here.
		if (this$upointsNum == null ? other$upointsNum != null : !this$upointsNum.equals(other$upointsNum))
			return false;
		final Object this$gmtModified = this.getGmtModified();
		final Object other$gmtModified = other.getGmtModified();
		if (this$gmtModified == null ? other$gmtModified != null : !this$gmtModified.equals(other$gmtModified))
			return false;
		final Object this$addUpoint = this.getAddUpoint();
		final Object other$addUpoint = other.getAddUpoint();
		if (this$addUpoint == null ? other$addUpoint != null : !this$addUpoint.equals(other$addUpoint)) return false;
		final Object this$brandName = this.getBrandName();
		final Object other$brandName = other.getBrandName();
		if (this$brandName == null ? other$brandName != null : !this$brandName.equals(other$brandName)) return false;
		final Object this$channelName = this.getChannelName();
		final Object other$channelName = other.getChannelName();
		if (this$channelName == null ? other$channelName != null : !this$channelName.equals(other$channelName))
			return false;
		final Object this$memberMcode = this.getMemberMcode();
		final Object other$memberMcode = other.getMemberMcode();
		if (this$memberMcode == null ? other$memberMcode != null : !this$memberMcode.equals(other$memberMcode))
			return false;
		return true;
	}
	/**
	 * Paired with equals: subclasses that add fields should override this so that base instances
	 * no longer match them.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof UpmPointsJournal;
	}
	/**
	 * Folds the same ten fields as equals into one int, so records that are equal always hash
	 * alike. Each step multiplies by 59 and adds the field's hash, or 43 for null. With every
	 * field null, the result goes 1, then 59+43=102, then 102*59+43=6061, and so on; int overflow
	 * simply wraps.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $upointsCode = this.getUpointsCode();
		result = result * PRIME + ($upointsCode == null ? 43 : $upointsCode.hashCode());
		final Object $memberBcode = this.getMemberBcode();
		result = result * PRIME + ($memberBcode == null ? 43 : $memberBcode.hashCode());
		final Object $memberBname = this.getMemberBname();
		result = result * PRIME + ($memberBname == null ? 43 : $memberBname.hashCode());
		final Object $memberBocode = this.getMemberBocode();
		result = result * PRIME + ($memberBocode == null ? 43 : $memberBocode.hashCode());
		final Object $upointsNum = this.getUpointsNum();
		result = result * PRIME + ($upointsNum == null ? 43 : $upointsNum.hashCode());
		final Object $gmtModified = this.getGmtModified();
		result = result * PRIME + ($gmtModified == null ? 43 : $gmtModified.hashCode());
		final Object $addUpoint = this.getAddUpoint();
		result = result * PRIME + ($addUpoint == null ? 43 : $addUpoint.hashCode());
		final Object $brandName = this.getBrandName();
		result = result * PRIME + ($brandName == null ? 43 : $brandName.hashCode());
		final Object $channelName = this.getChannelName();
		result = result * PRIME + ($channelName == null ? 43 : $channelName.hashCode());
		final Object $memberMcode = this.getMemberMcode();
		result = result * PRIME + ($memberMcode == null ? 43 : $memberMcode.hashCode());
		return result;
	}
	@Override
	public String toString() {
		// String concatenation prints unset fields as the text "null". BaseDomain fields are left
		// out, matching equals and hashCode.
		return "UpmPointsJournal(upointsCode=" + this.getUpointsCode() + ", memberBcode=" + this.getMemberBcode() + ", memberBname=" + this.getMemberBname() + ", memberBocode=" + this.getMemberBocode() + ", upointsNum=" + this.getUpointsNum() + ", gmtModified=" + this.getGmtModified() + ", addUpoint=" + this.getAddUpoint() + ", brandName=" + this.getBrandName() + ", channelName=" + this.getChannelName() + ", memberMcode=" + this.getMemberMcode() + ")";
	}


}
