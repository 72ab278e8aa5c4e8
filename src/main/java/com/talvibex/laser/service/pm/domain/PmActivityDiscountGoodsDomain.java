/*
 * Describes one goods entry of a discount activity, the element type of the goods list in
 * PmActivityDiscountDomain, linked to its parent by activityDiscountCode, with counts and audit
 * fields.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmActivityDiscountGoodsDomain extends BaseDomain {
	/**
	 * activityDiscountCode and activityDiscountName duplicate the parent's fields; changing the
	 * parent later does not update entries already built.
	 */
	private String activityDiscountCode;
	private String activityDiscountGoodsCode;
	private Integer activityDiscountGoodsId;
	private String activityDiscountName;
	/**
	 * dataState is a nullable Integer, so check it before unboxing or compare with equals, since
	 * == on two Integer objects compares identity.
	 */
	private Integer dataState;
	/**
	 * getGmtCreate returns the stored Date object, so changing it in place changes this entry.
	 */
	private Date gmtCreate;
	private String gmtCreatePer;
	/**
	 * Unlike PmActivityDiscountDomain, this class has gmtModified but no gmtModifiedPer field.
	 */
	private Date gmtModified;
	/**
	 * goodsMpnum and goodsOrdnum are BigDecimal while goodsOrdnumMax, goodsOrdnumRemainder and
	 * goodsOrdnumTotle are Strings, so comparing them needs a parse first, as in
	 * getGoodsOrdnum().compareTo(new BigDecimal(getGoodsOrdnumMax())), which throws
	 * NumberFormatException on non-numeric text.
	 */
	private BigDecimal goodsMpnum;
	private BigDecimal goodsOrdnum;
	private String goodsOrdnumMax;
	private String goodsOrdnumRemainder;
	private String goodsOrdnumTotle;
	/**
	 * Kept apart from the parent's tenantCode; nothing here checks that the two match.
	 */
	private String tenantCode;

	public String getActivityDiscountCode() {
		return activityDiscountCode;
	}

	public void setActivityDiscountCode(String activityDiscountCode) {
		this.activityDiscountCode = activityDiscountCode;
	}

	public String getActivityDiscountGoodsCode() {
		return activityDiscountGoodsCode;
	}

	public void setActivityDiscountGoodsCode(String activityDiscountGoodsCode) {
		this.activityDiscountGoodsCode = activityDiscountGoodsCode;
	}

	public Integer getActivityDiscountGoodsId() {
		return activityDiscountGoodsId;
	}

	public void setActivityDiscountGoodsId(Integer activityDiscountGoodsId) {
		this.activityDiscountGoodsId = activityDiscountGoodsId;
	}

	public String getActivityDiscountName() {
		return activityDiscountName;
	}

	public void setActivityDiscountName(String activityDiscountName) {
		this.activityDiscountName = activityDiscountName;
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

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getGmtCreatePer() {
		return gmtCreatePer;
	}

	public void setGmtCreatePer(String gmtCreatePer) {
		this.gmtCreatePer = gmtCreatePer;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public BigDecimal getGoodsMpnum() {
		return goodsMpnum;
	}

	public void setGoodsMpnum(BigDecimal goodsMpnum) {
		this.goodsMpnum = goodsMpnum;
	}

	public BigDecimal getGoodsOrdnum() {
		return goodsOrdnum;
	}

	public void setGoodsOrdnum(BigDecimal goodsOrdnum) {
		this.goodsOrdnum = goodsOrdnum;
	}

	public String getGoodsOrdnumMax() {
		return goodsOrdnumMax;
	}

	public void setGoodsOrdnumMax(String goodsOrdnumMax) {
		this.goodsOrdnumMax = goodsOrdnumMax;
	}

	public String getGoodsOrdnumRemainder() {
		return goodsOrdnumRemainder;
	}

	public void setGoodsOrdnumRemainder(String goodsOrdnumRemainder) {
		this.goodsOrdnumRemainder = goodsOrdnumRemainder;
	}

	public String getGoodsOrdnumTotle() {
		return goodsOrdnumTotle;
	}

	public void setGoodsOrdnumTotle(String goodsOrdnumTotle) {
		this.goodsOrdnumTotle = goodsOrdnumTotle;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
