/*
 * Holds one task group as a flat serializable record: its own id, code, name and remark, plus a
 * task code, the promotion and coupon-batch fields, the main/sub flag, the origin code and the
 * and/or rule, all of the same types as on the task record. All members are plain getters and
 * setters with no checks, so unset fields read as null and any setter order works. Unlike the task
 * record, it holds no nested lists.
 */
package com.talvibex.laser.service.ext.skshu.domain.pm;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Every field is a String or an Integer, and both are serializable, so Java serialization of an
 * instance needs no extra conditions.
 */
public class PmPtaskGroupDomain extends BaseDomain implements Serializable{
	    /**
	     * Fixed stream version id; changing it makes instances serialized before the change fail
	     * to deserialize.
	     */
	    private static final long serialVersionUID = -2356355141378760903L;
	    
	    
	    
	    
	/**id*/
	@ColumnName("id")
	private Integer ptaskGroupId;
	/**代码*/
	@ColumnName("代码")
	private String ptaskGroupCode;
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
	/**组*/
	@ColumnName("组")
	private String ptaskGroup;
	/**运算规则andor*/
	@ColumnName("运算规则andor")
	private String ptaskCon;
	/**0主1子*/
	@ColumnName("0主1子")
	private String promotionType;
	/**0自己发布1.渠道推送2.中间数据*/
	@ColumnName("0自己发布1.渠道推送2.中间数据")
	private Integer promotionOrgin;
	/**名称*/
	@ColumnName("名称")
	private String ptaskGroupName;
	/**说明*/
	@ColumnName("说明")
	private String ptaskGroupRemark;
	/**appcode*/
	@ColumnName("appcode")
	private String appmanageIcode;
	/**租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;
	/**
	 * An Integer id, so an unset id reads as null rather than 0.
	 */
	public Integer getPtaskGroupId() {
		return ptaskGroupId;
	}
	public void setPtaskGroupId(Integer ptaskGroupId) {
		this.ptaskGroupId = ptaskGroupId;
	}
	public String getPtaskGroupCode() {
		return ptaskGroupCode;
	}
	public void setPtaskGroupCode(String ptaskGroupCode) {
		this.ptaskGroupCode = ptaskGroupCode;
	}
	/**
	 * This task code is a field separate from the group's own code in ptaskGroupCode; setting one
	 * does not change the other.
	 */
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
	public String getPtaskGroup() {
		return ptaskGroup;
	}
	public void setPtaskGroup(String ptaskGroup) {
		this.ptaskGroup = ptaskGroup;
	}
	/**
	 * The and/or rule is stored as free text, exactly as on the task record, and is not validated
	 * here.
	 */
	public String getPtaskCon() {
		return ptaskCon;
	}
	public void setPtaskCon(String ptaskCon) {
		this.ptaskCon = ptaskCon;
	}
	/**
	 * The main/sub flag is a String here while the origin code below is an Integer, so the two
	 * codes are compared in different ways.
	 */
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
	public String getPtaskGroupName() {
		return ptaskGroupName;
	}
	public void setPtaskGroupName(String ptaskGroupName) {
		this.ptaskGroupName = ptaskGroupName;
	}
	public String getPtaskGroupRemark() {
		return ptaskGroupRemark;
	}
	public void setPtaskGroupRemark(String ptaskGroupRemark) {
		this.ptaskGroupRemark = ptaskGroupRemark;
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
	 * Stores the value as given, with no trimming or validation, so null and empty strings pass
	 * through unchanged.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
