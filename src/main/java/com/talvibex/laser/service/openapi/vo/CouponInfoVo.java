/*
 * Holds one coupon batch's settings and counters, along with a member's code, mobile and a time
 * window, as a Serializable bean with a plain getter and setter for each field. The inline
 * comments give the codes that several numeric and string fields take; the class itself checks
 * none of them.
 */
package com.talvibex.laser.service.openapi.vo;

import java.io.Serializable;

public class CouponInfoVo implements Serializable {

	private String coupon_batch_name; //批次名称

	private String coupon_batch_code; //批次代码

	private Integer coupon_bnatch_status; //批次状态

	private Integer coupon_status; //优惠券状态 0 未生效，1已生效 2已过期

	private String batch_start_time;//批次生效时间

	private String batch_end_time; //批次结束时间

	private Integer allow_give; // 允许转赠 0 不允许，1 允许

	private Integer allow_overlying; //允许叠加使用 0.不允许 大于0 允许叠加张数

	/**
	 * A free-form string describing stacking limits, kept apart from the stack count held in
	 * allow_overlying.
	 */
	private String allow_overlying_limit;//叠加优惠券限制信息

	/**
	 * The issue, draw and use counts are independent boxed Integers. Nothing here keeps
	 * draw_number or use_number within issue_number, and each is null until set.
	 */
	private Integer issue_number; //批次发行数量

	private Integer draw_number; //批次领取数量

	private Integer use_number; //批次使用数量

	private Integer coupon_type;//批次优惠券类型 1 抵用券  2 折扣券 3 满赠券 4 代金券

	/**
	 * How coupon_value reads depends on coupon_type: with type 1 it is a face value, with type 2 a
	 * discount rate, and with type 3 it stands for the gifted goods.
	 */
	private Double coupon_value;//抵用券面值 or 满赠券赠送商品 or 打折券折扣率（折）

	private String condition_type; //使用条件类型 00 无门槛 0A 满额减

	/**
	 * Stored as text and read together with condition_type: under "00" no threshold applies, and
	 * under "0A" it holds the spend amount.
	 */
	private String condition_value;//使用条件，如满额金额

	private String issue_channel; //  可使用渠道 ALL 全渠道或具体渠道如  b001,b002

	/**
	 * issue_ranges, issue_users, issue_goods and remark start as "" rather than null, so a new
	 * instance returns "" from their getters while every other field reads null.
	 */
	private String issue_ranges = ""; // 适用门店  all 全部门店 defined 自定义门店

	private String issue_users= ""; //适用用户 all 全部用户 defined 自定义用户

	private String issue_goods=""; //适用商品s1，s2，s2，… 多个商品间用逗号隔开

	/**
	 * Kept as the serialized string; nothing in this class parses it.
	 */
	private String issue_rule; // 领取规则序列化字符串

	private String remark="";
	
	/**
	 * member_code, mobile, start_time and end_time are not batch settings, and start_time and
	 * end_time are separate from batch_start_time and batch_end_time.
	 */
	private String member_code;//会员编号

	
	private String mobile;//手机号


	private String start_time;
	
	private String end_time;

	
	/**
	 * Accessors keep the underscores, so bean tools that go by getters see the same snake_case
	 * names as the fields; for example, getCoupon_batch_name gives coupon_batch_name.
	 */
	public String getCoupon_batch_name() {
		return coupon_batch_name;
	}

	public void setCoupon_batch_name(String coupon_batch_name) {
		this.coupon_batch_name = coupon_batch_name;
	}

	public String getCoupon_batch_code() {
		return coupon_batch_code;
	}

	public void setCoupon_batch_code(String coupon_batch_code) {
		this.coupon_batch_code = coupon_batch_code;
	}

	public Integer getCoupon_bnatch_status() {
		return coupon_bnatch_status;
	}

	public void setCoupon_bnatch_status(Integer coupon_bnatch_status) {
		this.coupon_bnatch_status = coupon_bnatch_status;
	}

	public Integer getCoupon_status() {
		return coupon_status;
	}

	public void setCoupon_status(Integer coupon_status) {
		this.coupon_status = coupon_status;
	}

	public String getBatch_start_time() {
		return batch_start_time;
	}

	public void setBatch_start_time(String batch_start_time) {
		this.batch_start_time = batch_start_time;
	}

	public String getBatch_end_time() {
		return batch_end_time;
	}

	public void setBatch_end_time(String batch_end_time) {
		this.batch_end_time = batch_end_time;
	}

	public Integer getAllow_give() {
		return allow_give;
	}

	public void setAllow_give(Integer allow_give) {
		this.allow_give = allow_give;
	}

	public Integer getAllow_overlying() {
		return allow_overlying;
	}

	public void setAllow_overlying(Integer allow_overlying) {
		this.allow_overlying = allow_overlying;
	}

	public Integer getIssue_number() {
		return issue_number;
	}

	public void setIssue_number(Integer issue_number) {
		this.issue_number = issue_number;
	}

	public Integer getDraw_number() {
		return draw_number;
	}

	public void setDraw_number(Integer draw_number) {
		this.draw_number = draw_number;
	}

	public Integer getUse_number() {
		return use_number;
	}

	public void setUse_number(Integer use_number) {
		this.use_number = use_number;
	}

	public Integer getCoupon_type() {
		return coupon_type;
	}

	public void setCoupon_type(Integer coupon_type) {
		this.coupon_type = coupon_type;
	}

	public Double getCoupon_value() {
		return coupon_value;
	}

	public void setCoupon_value(Double coupon_value) {
		this.coupon_value = coupon_value;
	}

	public String getCondition_type() {
		return condition_type;
	}

	public void setCondition_type(String condition_type) {
		this.condition_type = condition_type;
	}

	public String getCondition_value() {
		return condition_value;
	}

	public void setCondition_value(String condition_value) {
		this.condition_value = condition_value;
	}

	public String getIssue_channel() {
		return issue_channel;
	}

	public void setIssue_channel(String issue_channel) {
		this.issue_channel = issue_channel;
	}

	public String getIssue_ranges() {
		return issue_ranges;
	}

	public void setIssue_ranges(String issue_ranges) {
		this.issue_ranges = issue_ranges;
	}

	public String getIssue_users() {
		return issue_users;
	}

	public void setIssue_users(String issue_users) {
		this.issue_users = issue_users;
	}

	public String getIssue_goods() {
		return issue_goods;
	}

	public void setIssue_goods(String issue_goods) {
		this.issue_goods = issue_goods;
	}

	public String getIssue_rule() {
		return issue_rule;
	}

	public void setIssue_rule(String issue_rule) {
		this.issue_rule = issue_rule;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getMember_code() {
		return member_code;
	}

	public void setMember_code(String member_code) {
		this.member_code = member_code;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	/**
	 * allow_overlying_limit has no default, so its getter returns null until set.
	 */
	public String getAllow_overlying_limit() {
		return allow_overlying_limit;
	}

	public void setAllow_overlying_limit(String allow_overlying_limit) {
		this.allow_overlying_limit = allow_overlying_limit;
	}


	
}
