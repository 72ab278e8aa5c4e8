/*
 * Holds one user coupon record as a plain mutable bean. It carries the coupon's identity: key,
 * code, batch, number, and the marketing and promotion codes. It also holds remaining and total
 * amounts, a validity window, an order code, several member, user and buyer code/name pairs, and a
 * block of discount, channel and range details. It extends BaseDomain and is Serializable with a
 * fixed serialVersionUID. Every accessor only reads or overwrites its own field, so fields are
 * independent and null until set. Any consistency between them, such as start before end or a type
 * matching its amount, is left to callers.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 用户优惠券
 */
public class PmUserCouponDomain extends BaseDomain implements Serializable {
	/** 序列号 */
	private static final long serialVersionUID = -1295381957373020343L;
	
    /** 主键 */ 	
	@ColumnName("主键")
	private Integer usercouponId;
	/** 用户优惠券编号 */ 	
	@ColumnName("用户优惠券编号")
	private String usercouponCode;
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
	/** 订单CODE */ 	
	@ColumnName("订单CODE")
	private String contractBillcode;
	/** 优惠券剩余次数 */ 	
	@ColumnName("优惠券剩余次数")
	private Integer couponOddamount;
	/** 优惠券数量 */ 	
	@ColumnName("优惠券数量")
	private BigDecimal couponAmount;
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
	public Integer getUsercouponId() {
		return usercouponId;
	}	
	/**
	 * 设置主键
	 */
	public void setUsercouponId(Integer usercouponId) {
		this.usercouponId = usercouponId;
	}

	/**
	 * 取得用户优惠券编号
	 */
	public String getUsercouponCode() {
		return usercouponCode;
	}	
	/**
	 * 设置用户优惠券编号
	 */
	public void setUsercouponCode(String usercouponCode) {
		this.usercouponCode = usercouponCode;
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
	 * 取得优惠券剩余次数
	 */
	public Integer getCouponOddamount() {
		return couponOddamount;
	}	
	/**
	 * 设置优惠券剩余次数
	 */
	public void setCouponOddamount(Integer couponOddamount) {
		// The remaining-uses count is an Integer while couponAmount below is a BigDecimal. This
		// setter accepts any Integer, so a negative value or null is stored unchanged.
		this.couponOddamount = couponOddamount;
	}

	/**
	 * 取得优惠券数量
	 */
	public BigDecimal getCouponAmount() {
		return couponAmount;
	}	
	/**
	 * 设置优惠券数量
	 */
	public void setCouponAmount(BigDecimal couponAmount) {
		// The BigDecimal is stored with the caller's scale. For example, 5 and 5.00 stay unequal
		// under equals, though compareTo treats them as the same amount.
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
		// The caller's Date object is kept, not a copy, so later changes to that object show
		// through getCouponStart.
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
		// Nothing ties this value to couponStart. An end earlier than the start is stored without
		// complaint, and the same reference sharing applies.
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
		// The buyer code is kept apart from memberCode, so one record can name both a user and a
		// buyer. Neither setter touches the other pair.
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
	/**
	 * The order code field is declared with the annotated ones above, but its accessors sit here.
	 * They behave the same as the rest.
	 */
	public String getContractBillcode() {
		return contractBillcode;
	}
	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	private String usercouponOcode;

	public String getUsercouponOcode() {
		return usercouponOcode;
	}

	public void setUsercouponOcode(String usercouponOcode) {
		this.usercouponOcode = usercouponOcode;
	}

	private String usercouponOrgin;

	public String getUsercouponOrgin() {
		return usercouponOrgin;
	}

	public void setUsercouponOrgin(String usercouponOrgin) {
		this.usercouponOrgin = usercouponOrgin;
	}

	private String pbName;

	public String getPbName() {
		return pbName;
	}

	public void setPbName(String pbName) {
		this.pbName = pbName;
	}

	private String pbLogo;

	public String getPbLogo() {
		return pbLogo;
	}

	public void setPbLogo(String pbLogo) {
		this.pbLogo = pbLogo;
	}

	/**
	 * Integer form, stored separately from the String field promotionDisstr below. Setting one
	 * never updates the other, so a caller wanting both must set both.
	 */
	private Integer promotionDis;

	public Integer getPromotionDis() {
		return promotionDis;
	}

	public void setPromotionDis(Integer promotionDis) {
		this.promotionDis = promotionDis;
	}

	private String promotionDisstr;

	public String getPromotionDisstr() {
		return promotionDisstr;
	}

	public void setPromotionDisstr(String promotionDisstr) {
		this.promotionDisstr = promotionDisstr;
	}

	/**
	 * userCode and userName form a pair separate from memberCode/memberName and
	 * memberBcode/memberBname. Nothing links these pairs, so each must be filled on its own.
	 */
	private String userCode;

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	private String userName;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	private String proappCode;

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	/**
	 * The discount details live in independent fields. Nothing here checks that discAmount,
	 * discName, discStart or discEnd fit the discType value.
	 */
	private Integer discType;

	public Integer getDiscType() {
		return discType;
	}

	public void setDiscType(Integer discType) {
		this.discType = discType;
	}

	private BigDecimal discAmount;

	public BigDecimal getDiscAmount() {
		return discAmount;
	}

	public void setDiscAmount(BigDecimal discAmount) {
		this.discAmount = discAmount;
	}

	private String discName;

	public String getDiscName() {
		return discName;
	}

	public void setDiscName(String discName) {
		this.discName = discName;
	}

	/**
	 * Unlike couponStart and couponEnd, discStart and discEnd are BigDecimal rather than Date, so
	 * they hold numbers, not moments in time. The two are not compared with each other.
	 */
	private BigDecimal discStart;

	public BigDecimal getDiscStart() {
		return discStart;
	}

	public void setDiscStart(BigDecimal discStart) {
		this.discStart = discStart;
	}

	private BigDecimal discEnd;

	public BigDecimal getDiscEnd() {
		return discEnd;
	}

	public void setDiscEnd(BigDecimal discEnd) {
		this.discEnd = discEnd;
	}

	private String channelCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	private String channelName;

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	private String drawCouponPlayCouponCode;

	public String getDrawCouponPlayCouponCode() {
		return drawCouponPlayCouponCode;
	}

	public void setDrawCouponPlayCouponCode(String drawCouponPlayCouponCode) {
		this.drawCouponPlayCouponCode = drawCouponPlayCouponCode;
	}

	/**
	 * Integer, while usercouponOrgin above is a String. Both are stored as given, and neither
	 * setter converts to or copies into the other.
	 */
	private Integer promotionOrgin;

	public Integer getPromotionOrgin() {
		return promotionOrgin;
	}

	public void setPromotionOrgin(Integer promotionOrgin) {
		this.promotionOrgin = promotionOrgin;
	}

	private Integer couponType;

	public Integer getCouponType() {
		return couponType;
	}

	public void setCouponType(Integer couponType) {
		this.couponType = couponType;
	}

	private String goodsClass;

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	private String promotionRemark;

	public String getPromotionRemark() {
		return promotionRemark;
	}

	public void setPromotionRemark(String promotionRemark) {
		this.promotionRemark = promotionRemark;
	}

	private Integer rangeType;

	public Integer getRangeType() {
		return rangeType;
	}

	public void setRangeType(Integer rangeType) {
		this.rangeType = rangeType;
	}

	/**
	 * A further code/name pair besides the member, buyer and user pairs. Like them it is stored as
	 * is, with no link to the other codes.
	 */
	private String memberMcode;

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	private String memberMname;

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}
}
