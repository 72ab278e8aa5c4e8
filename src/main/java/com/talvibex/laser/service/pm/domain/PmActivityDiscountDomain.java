/*
 * Describes one discount activity: its code, name, type and state, its time window as two Dates,
 * amounts and purchase limits as BigDecimals, audit fields, and the list of
 * PmActivityDiscountGoodsDomain goods it covers. Each goods entry repeats activityDiscountCode and
 * activityDiscountName, and nothing here copies them down, so parent and goods agree only if
 * whoever builds them sets both. All fields are null until set, and no setter checks ranges such
 * as a non-negative amount.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmActivityDiscountDomain extends BaseDomain {
	/**
	 * Date is mutable and the getter returns the stored object itself, so a caller that calls
	 * setTime on it moves this activity's start; pass new Date(d.getTime()) to keep the two apart.
	 */
	private Date activityBeginTime;
	/**
	 * compareTo treats 0 and 0.00 as equal, while equals does not, so test amounts with compareTo.
	 */
	private BigDecimal activityDiscountAmount;
	private String activityDiscountCode;
	private Integer activityDiscountId;
	private String activityDiscountName;
	/**
	 * activityDiscountType, dataState and useCoupon are Integers that may be null, so a switch on
	 * one or an unboxing such as int t = getActivityDiscountType() throws NullPointerException
	 * when unset.
	 */
	private Integer activityDiscountType;
	/**
	 * Nothing ties activityEndTime to activityBeginTime, so a window whose end precedes its start
	 * is stored as given.
	 */
	private Date activityEndTime;
	private Integer dataState;
	private BigDecimal discountNum;
	private String freightTemCode;
	private String freightTemName;
	/**
	 * gmtCreate and gmtModified are set only by callers; this class stamps no time on its own.
	 */
	private Date gmtCreate;
	private String gmtCreatePer;
	private Date gmtModified;
	private String gmtModifiedPer;
	private String memo;
	/**
	 * Held by reference with no copy in the getter or setter, so adding through the returned list
	 * changes this object, and an unset list is null rather than empty.
	 */
	private List<PmActivityDiscountGoodsDomain> pmActivityDiscountGoodsList;
	/**
	 * The four purchaseDiscountNum fields are independent BigDecimals; no code here computes
	 * purchaseDiscountNumRemainder from purchaseDiscountNumTotle or purchaseDiscountNumOnce, so
	 * they stay consistent only if set together.
	 */
	private BigDecimal purchaseDiscountNum;
	private BigDecimal purchaseDiscountNumOnce;
	private BigDecimal purchaseDiscountNumRemainder;
	private BigDecimal purchaseDiscountNumTotle;
	private String tenantCode;
	private Integer useCoupon;

	public Date getActivityBeginTime() {
		return activityBeginTime;
	}

	public void setActivityBeginTime(Date activityBeginTime) {
		this.activityBeginTime = activityBeginTime;
	}

	public BigDecimal getActivityDiscountAmount() {
		return activityDiscountAmount;
	}

	public void setActivityDiscountAmount(BigDecimal activityDiscountAmount) {
		this.activityDiscountAmount = activityDiscountAmount;
	}

	public String getActivityDiscountCode() {
		return activityDiscountCode;
	}

	public void setActivityDiscountCode(String activityDiscountCode) {
		this.activityDiscountCode = activityDiscountCode;
	}

	public Integer getActivityDiscountId() {
		return activityDiscountId;
	}

	public void setActivityDiscountId(Integer activityDiscountId) {
		this.activityDiscountId = activityDiscountId;
	}

	public String getActivityDiscountName() {
		return activityDiscountName;
	}

	public void setActivityDiscountName(String activityDiscountName) {
		this.activityDiscountName = activityDiscountName;
	}

	public Integer getActivityDiscountType() {
		return activityDiscountType;
	}

	public void setActivityDiscountType(Integer activityDiscountType) {
		this.activityDiscountType = activityDiscountType;
	}

	public Date getActivityEndTime() {
		return activityEndTime;
	}

	public void setActivityEndTime(Date activityEndTime) {
		this.activityEndTime = activityEndTime;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public BigDecimal getDiscountNum() {
		return discountNum;
	}

	public void setDiscountNum(BigDecimal discountNum) {
		this.discountNum = discountNum;
	}

	public String getFreightTemCode() {
		return freightTemCode;
	}

	public void setFreightTemCode(String freightTemCode) {
		this.freightTemCode = freightTemCode;
	}

	public String getFreightTemName() {
		return freightTemName;
	}

	public void setFreightTemName(String freightTemName) {
		this.freightTemName = freightTemName;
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

	public String getGmtModifiedPer() {
		return gmtModifiedPer;
	}

	public void setGmtModifiedPer(String gmtModifiedPer) {
		this.gmtModifiedPer = gmtModifiedPer;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public List<PmActivityDiscountGoodsDomain> getPmActivityDiscountGoodsList() {
		return pmActivityDiscountGoodsList;
	}

	public void setPmActivityDiscountGoodsList(List<PmActivityDiscountGoodsDomain> pmActivityDiscountGoodsList) {
		this.pmActivityDiscountGoodsList = pmActivityDiscountGoodsList;
	}

	public BigDecimal getPurchaseDiscountNum() {
		return purchaseDiscountNum;
	}

	public void setPurchaseDiscountNum(BigDecimal purchaseDiscountNum) {
		this.purchaseDiscountNum = purchaseDiscountNum;
	}

	public BigDecimal getPurchaseDiscountNumOnce() {
		return purchaseDiscountNumOnce;
	}

	public void setPurchaseDiscountNumOnce(BigDecimal purchaseDiscountNumOnce) {
		this.purchaseDiscountNumOnce = purchaseDiscountNumOnce;
	}

	public BigDecimal getPurchaseDiscountNumRemainder() {
		return purchaseDiscountNumRemainder;
	}

	public void setPurchaseDiscountNumRemainder(BigDecimal purchaseDiscountNumRemainder) {
		this.purchaseDiscountNumRemainder = purchaseDiscountNumRemainder;
	}

	public BigDecimal getPurchaseDiscountNumTotle() {
		return purchaseDiscountNumTotle;
	}

	public void setPurchaseDiscountNumTotle(BigDecimal purchaseDiscountNumTotle) {
		this.purchaseDiscountNumTotle = purchaseDiscountNumTotle;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getUseCoupon() {
		return useCoupon;
	}

	public void setUseCoupon(Integer useCoupon) {
		this.useCoupon = useCoupon;
	}
}
