/*
 * Holds one received-coupon list entry as a plain mutable bean. It has a key, its own code,
 * marketing and promotion codes, coupon name, batch and number, an integer count, a validity
 * window, and user, buyer, app and tenant codes. It extends BaseDomain and is Serializable with a
 * fixed serialVersionUID. Its shared fields mirror PmUserCouponDomain, but it has no extra block
 * of discount or channel fields. Each accessor reads or overwrites one field only, so every field
 * is null until set and none depends on another.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户已领取优惠券
 */
public class PmUserCouponlistDomain extends BaseDomain implements Serializable {
	/** 序列号 */
	private static final long serialVersionUID = 2657739288334986944L;
	
    /** 主键 */ 	
	@ColumnName("主键")
	private Integer usercouponlistId;
	/** 用户优惠券编号 */ 	
	@ColumnName("用户优惠券编号")
	private String usercouponlistCode;
	/** 营销基本编号 */ 	
	@ColumnName("营销基本编号")
	private String pbCode;
	/** 营销编号 */ 	
	@ColumnName("营销编号")
	private String promotionCode;
	/** 优惠券名 */ 	
	@ColumnName("优惠券名")
	private String promotionName;
	/** 优惠券批次 */ 	
	@ColumnName("优惠券批次")
	private String couponBatch;
	/** 优惠券编号 */ 	
	@ColumnName("优惠券编号")
	private String couponNo;
	/** 优惠券数量 */ 	
	@ColumnName("优惠券数量")
	private Integer couponAmount;
	/** 优惠券开始 */ 	
	@ColumnName("优惠券开始")
	private Date couponStart;
	/** 优惠券结束 */ 	
	@ColumnName("优惠券结束")
	private Date couponEnd;
	/** 用户CODE */ 	
	@ColumnName("用户CODE")
	private String memberCode;
	/** 用户名称 */ 	
	@ColumnName("用户名称")
	private String memberName;
	/** APPCODE */ 	
	@ColumnName("APPCODE")
	private String appmanageIcode;
	/** 租户CODE */ 	
	@ColumnName("租户CODE")
	private String tenantCode;
	/** 用户CODE(买家) */ 	
	@ColumnName("用户CODE(买家)")
	private String memberBcode;
	/** 用户名称(买家) */ 	
	@ColumnName("用户名称(买家)")
	private String memberBname;
	
	
	/**
	 * 取得主键
	 */
	public Integer getUsercouponlistId() {
		return usercouponlistId;
	}	
	/**
	 * 设置主键
	 */
	public void setUsercouponlistId(Integer usercouponlistId) {
		this.usercouponlistId = usercouponlistId;
	}

	/**
	 * 取得用户优惠券编号
	 */
	public String getUsercouponlistCode() {
		return usercouponlistCode;
	}	
	/**
	 * 设置用户优惠券编号
	 */
	public void setUsercouponlistCode(String usercouponlistCode) {
		this.usercouponlistCode = usercouponlistCode;
	}

	/**
	 * 取得营销基本编号
	 */
	public String getPbCode() {
		return pbCode;
	}	
	/**
	 * 设置营销基本编号
	 */
	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
	}

	/**
	 * 取得营销编号
	 */
	public String getPromotionCode() {
		return promotionCode;
	}	
	/**
	 * 设置营销编号
	 */
	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	/**
	 * 取得优惠券名
	 */
	public String getPromotionName() {
		return promotionName;
	}	
	/**
	 * 设置优惠券名
	 */
	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	/**
	 * 取得优惠券批次
	 */
	public String getCouponBatch() {
		return couponBatch;
	}	
	/**
	 * 设置优惠券批次
	 */
	public void setCouponBatch(String couponBatch) {
		this.couponBatch = couponBatch;
	}

	/**
	 * 取得优惠券编号
	 */
	public String getCouponNo() {
		return couponNo;
	}	
	/**
	 * 设置优惠券编号
	 */
	public void setCouponNo(String couponNo) {
		this.couponNo = couponNo;
	}

	/**
	 * 取得优惠券数量
	 */
	public Integer getCouponAmount() {
		return couponAmount;
	}	
	/**
	 * 设置优惠券数量
	 */
	public void setCouponAmount(Integer couponAmount) {
		// This count is an Integer, whereas the field with the same label in PmUserCouponDomain is
		// a BigDecimal. Copying between the two needs an explicit conversion. For example,
		// BigDecimal.valueOf(3) works one way, and intValue() works the other way but drops any
		// fraction, so 2.5 becomes 2.
		this.couponAmount = couponAmount;
	}

	/**
	 * 取得优惠券开始
	 */
	public Date getCouponStart() {
		return couponStart;
	}	
	/**
	 * 设置优惠券开始
	 */
	public void setCouponStart(Date couponStart) {
		// Stores the caller's Date reference rather than a copy. Mutating that Date afterwards
		// changes what getCouponStart returns.
		this.couponStart = couponStart;
	}

	/**
	 * 取得优惠券结束
	 */
	public Date getCouponEnd() {
		return couponEnd;
	}	
	/**
	 * 设置优惠券结束
	 */
	public void setCouponEnd(Date couponEnd) {
		// The end date is independent of couponStart. No ordering check is done, and an end before
		// the start is kept as given.
		this.couponEnd = couponEnd;
	}

	/**
	 * 取得用户CODE
	 */
	public String getMemberCode() {
		return memberCode;
	}	
	/**
	 * 设置用户CODE
	 */
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	/**
	 * 取得用户名称
	 */
	public String getMemberName() {
		return memberName;
	}	
	/**
	 * 设置用户名称
	 */
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	/**
	 * 取得APPCODE
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}	
	/**
	 * 设置APPCODE
	 */
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * 取得租户CODE
	 */
	public String getTenantCode() {
		return tenantCode;
	}	
	/**
	 * 设置租户CODE
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * 取得用户CODE(买家)
	 */
	public String getMemberBcode() {
		return memberBcode;
	}	
	/**
	 * 设置用户CODE(买家)
	 */
	public void setMemberBcode(String memberBcode) {
		// The buyer code is stored apart from memberCode, so both a user and a buyer can be
		// recorded. Setting either code leaves the other, and both names, unchanged.
		this.memberBcode = memberBcode;
	}

	/**
	 * 取得用户名称(买家)
	 */
	public String getMemberBname() {
		return memberBname;
	}	
	/**
	 * 设置用户名称(买家)
	 */
	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}


}
