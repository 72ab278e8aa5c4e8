/*
 * Holds one coupon row of a draw-coupon play session as a mutable bean. It carries its own id and
 * code, the session's drawCouponPlayId/Code, the activity's drawCouponId/Code, the promotion it
 * issues, three counts, audit and tenant fields, and five unlabelled fields. Every accessor is a
 * plain get or set of one field with no checks, so any field may be null and nothing validates
 * ranges or keeps the counts consistent. Instances are collected in the list held by
 * PmActivityDrawCouponPlayDomain, whose id and code fields share these names and types. It
 * implements Serializable, and Integer, String and BigDecimal all serialize.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PmActivityDrawCouponPlayCouponDomain extends BaseDomain implements Serializable {
	/**
	 * Labelled 主键ID (primary key ID); it is an Integer rather than an int, so an unset id reads as
	 * null, not 0.
	 */
	@ColumnName("主键ID")
	private Integer drawCouponPlayCouponId;

	@ColumnName("主键CODE")
	private String drawCouponPlayCouponCode;

	/**
	 * Session link: the id and code of the owning play session, matching the
	 * drawCouponPlayId/drawCouponPlayCode pair of PmActivityDrawCouponPlayDomain by name and type.
	 */
	@ColumnName("场次ID")
	private Integer drawCouponPlayId;

	@ColumnName("场次CODE")
	private String drawCouponPlayCode;
	/**
	 * Activity link, labelled 活动主键 (activity primary key); together with drawCouponCode below it
	 * names the draw-coupon activity.
	 */
	@ColumnName("活动主键")
	private Integer drawCouponId;

	@ColumnName("活动CODE")
	private String drawCouponCode;
	
	/**
	 * Promotion issued by this row: its id, its code and a name labelled 礼券名称 (coupon name).
	 */
	@ColumnName("营销活动ID")
	private Integer promotionId;

	@ColumnName("营销活动CODE")
	private String promotionCode;

	@ColumnName("礼券名称")
	private String promotionName;

	/**
	 * Three counts labelled coupon quantity, quantity already claimed and remaining quantity. Each
	 * is set on its own and no method here derives remainderNum from the other two, so any
	 * consistency between them is kept by the caller, not by this class.
	 */
	@ColumnName("礼卷数量")
	private Integer couponOnceNums;

	@ColumnName("已领取数量")
	private Integer couponOnceNumd;
	
	@ColumnName("剩余数量")
	private Integer remainderNum;
	
	/**
	 * Audit fields labelled creating user and modifying user, held as plain strings.
	 */
	@ColumnName("新增人")
	private String gmtCreatePer;

	@ColumnName("修改人")
	private String gmtModifiedPer;

    @ColumnName("租户CODE")
    private String tenantCode;
    
    /**
     * discStart, discEnd and discAmount carry no ColumnName annotation, unlike the fields above.
     * Because they are BigDecimal, compare them with compareTo, since equals also compares scale
     * (2.0 is not equal to 2.00).
     */
    private BigDecimal discStart;
    
    private BigDecimal discEnd;
	private BigDecimal discAmount;
	
	/**
	 * discType and rangeType are unlabelled Integer codes; no constants or checks here restrict
	 * their values.
	 */
	private Integer discType;
	private Integer rangeType;
	
	/**
	 * Accessors for the unlabelled fields come first; each one returns or overwrites its field
	 * directly.
	 */
	public Integer getRangeType() {
		return rangeType;
	}

	public void setRangeType(Integer rangeType) {
		this.rangeType = rangeType;
	}

	public BigDecimal getDiscEnd() {
		return discEnd;
	}

	public void setDiscEnd(BigDecimal discEnd) {
		this.discEnd = discEnd;
	}

	public BigDecimal getDiscAmount() {
		return discAmount;
	}

	public void setDiscAmount(BigDecimal discAmount) {
		this.discAmount = discAmount;
	}

	public Integer getDiscType() {
		return discType;
	}

	public void setDiscType(Integer discType) {
		this.discType = discType;
	}

	public BigDecimal getDiscStart() {
		return discStart;
	}

	public void setDiscStart(BigDecimal discStart) {
		this.discStart = discStart;
	}

	public Integer getDrawCouponPlayCouponId() {
		return drawCouponPlayCouponId;
	}

	public void setDrawCouponPlayCouponId(Integer drawCouponPlayCouponId) {
		this.drawCouponPlayCouponId = drawCouponPlayCouponId;
	}

	public String getDrawCouponPlayCouponCode() {
		return drawCouponPlayCouponCode;
	}

	public void setDrawCouponPlayCouponCode(String drawCouponPlayCouponCode) {
		this.drawCouponPlayCouponCode = drawCouponPlayCouponCode;
	}

	public Integer getDrawCouponPlayId() {
		return drawCouponPlayId;
	}

	public void setDrawCouponPlayId(Integer drawCouponPlayId) {
		this.drawCouponPlayId = drawCouponPlayId;
	}

	public String getDrawCouponPlayCode() {
		return drawCouponPlayCode;
	}

	public void setDrawCouponPlayCode(String drawCouponPlayCode) {
		this.drawCouponPlayCode = drawCouponPlayCode;
	}

	public Integer getDrawCouponId() {
		return drawCouponId;
	}

	public void setDrawCouponId(Integer drawCouponId) {
		this.drawCouponId = drawCouponId;
	}

	public String getDrawCouponCode() {
		return drawCouponCode;
	}

	public void setDrawCouponCode(String drawCouponCode) {
		this.drawCouponCode = drawCouponCode;
	}

	public Integer getPromotionId() {
		return promotionId;
	}

	public void setPromotionId(Integer promotionId) {
		this.promotionId = promotionId;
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

	/**
	 * Returns the coupon quantity as stored; it is null when never set, so unboxing it into an int
	 * throws NullPointerException.
	 */
	public Integer getCouponOnceNums() {
		return couponOnceNums;
	}

	public void setCouponOnceNums(Integer couponOnceNums) {
		this.couponOnceNums = couponOnceNums;
	}

	public Integer getCouponOnceNumd() {
		return couponOnceNumd;
	}

	public void setCouponOnceNumd(Integer couponOnceNumd) {
		this.couponOnceNumd = couponOnceNumd;
	}

	public Integer getRemainderNum() {
		return remainderNum;
	}

	/**
	 * Stores the remaining count as given, including null or a negative value; nothing clamps it
	 * to the range between zero and couponOnceNums.
	 */
	public void setRemainderNum(Integer remainderNum) {
		this.remainderNum = remainderNum;
	}

	public String getGmtCreatePer() {
		return gmtCreatePer;
	}

	public void setGmtCreatePer(String gmtCreatePer) {
		this.gmtCreatePer = gmtCreatePer;
	}

	public String getGmtModifiedPer() {
		return gmtModifiedPer;
	}

	public void setGmtModifiedPer(String gmtModifiedPer) {
		this.gmtModifiedPer = gmtModifiedPer;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	 
	 
}
