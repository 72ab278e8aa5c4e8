/*
 * Holds one promotion task as a plain serializable record: scalar fields labelled with
 * @ColumnName, plus two unlabelled lists holding the task's condition records and reward records.
 * Every method is a bare getter or setter with no checks or conversion, so an instance can be
 * filled in any order and any field left unset reads as null. Values are stored and returned as
 * the same references, so dates and lists stay shared with whoever passed them in or read them
 * out.
 */
package com.talvibex.laser.service.ext.skshu.domain.pm;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import com.talvibex.laser.service.pm.domain.PmPtaskDiscountDomain;

/**
 * Implements Serializable, so Java serialization of an instance succeeds only if both list fields
 * hold serializable list implementations whose elements are serializable too.
 */
public class PmPtaskDomain extends BaseDomain implements Serializable{
	    /**
	     * Fixed stream version id; changing it makes instances serialized before the change fail
	     * to deserialize with InvalidClassException.
	     */
	    private static final long serialVersionUID = 1273938654012347995L;
	 	
	    
	    
	/**id*/
	@ColumnName("id")
	private Integer ptaskId;
	/**代码*/
	@ColumnName("代码")
	private String ptaskCode;
	/**营销基本编号*/
	@ColumnName("营销基本编号")
	private String pbCode;
	/**营销编号*/
	@ColumnName("营销编号")
	private String promotionCode;
	/**营销活动名字*/
	@ColumnName("营销活动名字")
	private String promotionName;
	/**优惠券批次*/
	@ColumnName("优惠券批次")
	private String couponBatchCode;
	/**0主1子*/
	@ColumnName("0主1子")
	private String promotionType;
	/**0自己发布1.渠道推送2.中间数据*/
	@ColumnName("0自己发布1.渠道推送2.中间数据")
	private Integer promotionOrgin;
	/**级*/
	@ColumnName("级")
	private String ptaskLevel;
	/**组*/
	@ColumnName("组")
	private String ptaskGroup;
	/**分类*/
	@ColumnName("分类")
	private String ptaskSort;
	/**名称*/
	@ColumnName("名称")
	private String ptaskName;
	/**说明*/
	@ColumnName("说明")
	private String ptaskRemark;
	/**业务类型（订单、注册）*/
	@ColumnName("业务类型（订单、注册）")
	private String ptaskType;
	/**运算规则andor*/
	@ColumnName("运算规则andor")
	private String ptaskCon;
	/**url*/
	@ColumnName("url")
	private String ptaskUrl;
	/**url*/
	@ColumnName("url")
	private String ptaskUrl2;
	/**url*/
	@ColumnName("url")
	private String ptaskUrl3;
	/**url*/
	@ColumnName("url")
	private String ptaskUrl1;
	/**任务数量*/
	@ColumnName("任务数量")
	private Integer ptaskNum;
	/**任务执行数量*/
	@ColumnName("任务执行数量")
	private Integer ptaskEnum;
	/**开始时间*/
	@ColumnName("开始时间")
	private Date ptaskSdate;
	/**结束时间*/
	@ColumnName("结束时间")
	private Date ptaskEdate;
	/**任务限制类型总量/按天/按月/按年*/
	@ColumnName("任务限制类型总量/按天/按月/按年")
	private String ptaskStarttype;
	/**任务限制开始数量*/
	@ColumnName("任务限制开始数量")
	private Integer ptaskStnum;
	/**任务限制结束数量*/
	@ColumnName("任务限制结束数量")
	private Integer ptaskEtnum;
	/**appcode*/
	@ColumnName("appcode")
	private String appmanageIcode;
	/**租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;
	
	/*任务一个任务多个条件*/
	private List<PmPtaskConfigDomain>pmPtaskConfigDomainList;
	/*任务一个多个奖励*/
	private List<PmPtaskDiscountDomain>pmPtaskDiscountDomainList;

	/**
	 * The id is an Integer rather than an int, so an id that was never set reads as null instead
	 * of 0, and callers can tell a missing id from a real 0.
	 */
	public Integer getPtaskId() {
		return ptaskId;
	}
	public void setPtaskId(Integer ptaskId) {
		this.ptaskId = ptaskId;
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
	/**
	 * The main/sub flag is taken as a String, so the 0 and 1 codes in its label are stored and
	 * compared as text, and any other string is accepted too.
	 */
	public void setPromotionType(String promotionType) {
		this.promotionType = promotionType;
	}
	public Integer getPromotionOrgin() {
		return promotionOrgin;
	}
	/**
	 * Unlike promotionType, this origin code is an Integer; its label lists 0, 1 and 2, but the
	 * setter stores any value, null included.
	 */
	public void setPromotionOrgin(Integer promotionOrgin) {
		this.promotionOrgin = promotionOrgin;
	}
	public String getPtaskLevel() {
		return ptaskLevel;
	}
	public void setPtaskLevel(String ptaskLevel) {
		this.ptaskLevel = ptaskLevel;
	}
	public String getPtaskGroup() {
		return ptaskGroup;
	}
	public void setPtaskGroup(String ptaskGroup) {
		this.ptaskGroup = ptaskGroup;
	}
	public String getPtaskSort() {
		return ptaskSort;
	}
	public void setPtaskSort(String ptaskSort) {
		this.ptaskSort = ptaskSort;
	}
	public String getPtaskName() {
		return ptaskName;
	}
	public void setPtaskName(String ptaskName) {
		this.ptaskName = ptaskName;
	}
	public String getPtaskRemark() {
		return ptaskRemark;
	}
	public void setPtaskRemark(String ptaskRemark) {
		this.ptaskRemark = ptaskRemark;
	}
	public String getPtaskType() {
		return ptaskType;
	}
	public void setPtaskType(String ptaskType) {
		this.ptaskType = ptaskType;
	}
	public String getPtaskCon() {
		return ptaskCon;
	}
	/**
	 * The and/or rule is kept as free text and is not checked here.
	 */
	public void setPtaskCon(String ptaskCon) {
		this.ptaskCon = ptaskCon;
	}
	public String getPtaskUrl() {
		return ptaskUrl;
	}
	public void setPtaskUrl(String ptaskUrl) {
		this.ptaskUrl = ptaskUrl;
	}
	public String getPtaskUrl2() {
		return ptaskUrl2;
	}
	public void setPtaskUrl2(String ptaskUrl2) {
		this.ptaskUrl2 = ptaskUrl2;
	}
	public String getPtaskUrl3() {
		return ptaskUrl3;
	}
	public void setPtaskUrl3(String ptaskUrl3) {
		this.ptaskUrl3 = ptaskUrl3;
	}
	public String getPtaskUrl1() {
		return ptaskUrl1;
	}
	public void setPtaskUrl1(String ptaskUrl1) {
		this.ptaskUrl1 = ptaskUrl1;
	}
	public Integer getPtaskNum() {
		return ptaskNum;
	}
	/**
	 * Neither this count nor the executed count in ptaskEnum is bounded or compared here, so
	 * callers cannot assume the executed count stays within this one.
	 */
	public void setPtaskNum(Integer ptaskNum) {
		this.ptaskNum = ptaskNum;
	}
	public Integer getPtaskEnum() {
		return ptaskEnum;
	}
	public void setPtaskEnum(Integer ptaskEnum) {
		this.ptaskEnum = ptaskEnum;
	}
	public Date getPtaskSdate() {
		return ptaskSdate;
	}
	/**
	 * Keeps the caller's own Date object; java.util.Date is mutable, so changing that object later
	 * also changes this task's start. The end-date setter works the same way, and nothing checks
	 * that the start comes before the end.
	 */
	public void setPtaskSdate(Date ptaskSdate) {
		this.ptaskSdate = ptaskSdate;
	}
	public Date getPtaskEdate() {
		return ptaskEdate;
	}
	public void setPtaskEdate(Date ptaskEdate) {
		this.ptaskEdate = ptaskEdate;
	}
	public String getPtaskStarttype() {
		return ptaskStarttype;
	}
	public void setPtaskStarttype(String ptaskStarttype) {
		this.ptaskStarttype = ptaskStarttype;
	}
	public Integer getPtaskStnum() {
		return ptaskStnum;
	}
	/**
	 * The start and end limit counts are separate Integers with no check that the start count is
	 * below the end count.
	 */
	public void setPtaskStnum(Integer ptaskStnum) {
		this.ptaskStnum = ptaskStnum;
	}
	public Integer getPtaskEtnum() {
		return ptaskEtnum;
	}
	public void setPtaskEtnum(Integer ptaskEtnum) {
		this.ptaskEtnum = ptaskEtnum;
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
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public List<PmPtaskConfigDomain> getPmPtaskConfigDomainList() {
		return pmPtaskConfigDomainList;
	}
	/**
	 * Stores the list reference itself, so later changes the caller makes to that list show up
	 * here; null is kept as given, so readers of the getter must handle it.
	 */
	public void setPmPtaskConfigDomainList(List<PmPtaskConfigDomain> pmPtaskConfigDomainList) {
		this.pmPtaskConfigDomainList = pmPtaskConfigDomainList;
	}
	/**
	 * Returns the live list, or null until it is set; the reward element type is imported from
	 * another package, while the condition type sits in this package.
	 */
	public List<PmPtaskDiscountDomain> getPmPtaskDiscountDomainList() {
		return pmPtaskDiscountDomainList;
	}
	public void setPmPtaskDiscountDomainList(List<PmPtaskDiscountDomain> pmPtaskDiscountDomainList) {
		this.pmPtaskDiscountDomainList = pmPtaskDiscountDomainList;
	}
	
}
