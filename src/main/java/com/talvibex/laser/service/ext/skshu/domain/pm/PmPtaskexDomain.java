/*
 * Carries one promotion task record as plain mutable properties. These are task, promotion and
 * coupon-batch codes; a main-or-sub type flag and an origin code; source, user and buyer member
 * identities; the distribution channel; three task counts; and app and tenant codes. Each getter
 * returns exactly what its matching setter last stored, or null before any set, and nothing checks
 * or relates values across fields.
 */
package com.talvibex.laser.service.ext.skshu.domain.pm;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PmPtaskexDomain extends BaseDomain implements Serializable{
	
	/**
	 * Fixed serialization version, separate from the one in PmPtaskexBean. Changing it stops
	 * instances serialized earlier from deserializing.
	 */
	private static final long serialVersionUID = -1763237699360802962L;
	
	/**
	 * The only field here without a ColumnName label. As an Integer it is null until set, so
	 * unboxing it to int before a value is assigned throws NullPointerException.
	 */
	private Integer  ptaskexId;
	/**
	 * ptaskexCode and ptaskCode are both labelled 代码, as are userCode and proappCode, so four
	 * fields share one label and only their Java names tell them apart.
	 */
	@ColumnName("代码")
	private String ptaskexCode;
	@ColumnName("代码")
	private String ptaskCode;
	@ColumnName("营销基本编号")
	private String pbCode;
	@ColumnName("营销编号")
	private String promotionCode;
	@ColumnName("营销活动名字")
	private String promotionName;
	@ColumnName("优惠券批次")
	private String couponBatchCode;
	/**
	 * The label reads 0 main, 1 sub, but the field is a String, so the values are "0" and "1".
	 * Compare with "0".equals(promotionType), not against an integer; nothing here rejects other
	 * strings.
	 */
	@ColumnName("0主1子")
	private String promotionType;
	/**
	 * The label lists 0 published by self, 1 pushed by channel and 2 intermediate data. Unlike
	 * promotionType this flag is an Integer, and its setter accepts any value, including null or
	 * 3.
	 */
	@ColumnName("0自己发布1.渠道推送2.中间数据")
	private Integer promotionOrgin;
	@ColumnName("来源用户CODE")
	private String memberMcode;
	@ColumnName("来源用户名称")
	private String memberMname;
	@ColumnName("用户CODE")
	private String memberCode;
	@ColumnName("用户名称")
	private String memberName;
	@ColumnName("代码")
	private String userCode;
	@ColumnName("登录名")
	private String userName;
	@ColumnName("代码")
	private String proappCode;
	@ColumnName("分销渠道代码")
	private String channelCode;
	
	@ColumnName("分销渠道名称")
	private String channelName;
	@ColumnName("用户CODE(买家)")
	private String memberBcode;
	@ColumnName("用户名称(买家)")
	private String memberBname;
	
	/**
	 * Total, minimum-to-execute and executed counts, according to their labels. They are
	 * independent Integers: no code here keeps the executed count within the total or at or above
	 * the minimum, and any of them may be null.
	 */
	@ColumnName("任务数量")
	private Integer ptaskexNum;
	@ColumnName("任务最小执行数量")
	private Integer  ptaskexEnum;
	@ColumnName("任务执行数量")
	private Integer  ptaskexSnum;
	@ColumnName("appcode")
	private String appmanageIcode;
	@ColumnName("租户ID")
	private String tenantCode;
	public Integer getPtaskexId() {
		return ptaskexId;
	}
	public void setPtaskexId(Integer ptaskexId) {
		this.ptaskexId = ptaskexId;
	}
	public String getPtaskexCode() {
		return ptaskexCode;
	}
	public void setPtaskexCode(String ptaskexCode) {
		this.ptaskexCode = ptaskexCode;
	}
	public String getPtaskCode() {
		return ptaskCode;
	}
	public void setPtaskCode(String ptaskCode) {
		this.ptaskCode = ptaskCode;
	}
	public String getPbCode() {
		return pbCode;
	}
	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
	}
	public String getPromotionCode() {
		return promotionCode;
	}
	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}
	public String getPromotionName() {
		return promotionName;
	}
	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}
	public String getCouponBatchCode() {
		return couponBatchCode;
	}
	public void setCouponBatchCode(String couponBatchCode) {
		this.couponBatchCode = couponBatchCode;
	}
	public String getPromotionType() {
		return promotionType;
	}
	public void setPromotionType(String promotionType) {
		this.promotionType = promotionType;
	}
	public Integer getPromotionOrgin() {
		return promotionOrgin;
	}
	public void setPromotionOrgin(Integer promotionOrgin) {
		this.promotionOrgin = promotionOrgin;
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
	public String getProappCode() {
		return proappCode;
	}
	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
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
	
	public Integer getPtaskexNum() {
		return ptaskexNum;
	}
	public void setPtaskexNum(Integer ptaskexNum) {
		this.ptaskexNum = ptaskexNum;
	}
	public Integer getPtaskexEnum() {
		return ptaskexEnum;
	}
	public void setPtaskexEnum(Integer ptaskexEnum) {
		this.ptaskexEnum = ptaskexEnum;
	}
	public Integer getPtaskexSnum() {
		return ptaskexSnum;
	}
	public void setPtaskexSnum(Integer ptaskexSnum) {
		this.ptaskexSnum = ptaskexSnum;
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
	 * Like every setter in this class, it stores the argument unchanged, so a null or empty tenant
	 * code is kept as given.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	

}
