/*
 * Carries one task-list record as a mutable bean. Each private field has a plain getter and setter
 * that store and return the value unchanged, with no validation, defaults or derived values. Most
 * fields carry a ColumnName annotation whose text is a Chinese label for the field, and that label
 * is the only description attached to it. The class extends BaseDomain and implements
 * Serializable, so its declared fields also make up its serialized form. The fields cover
 * promotion, member, user, channel, task definition and operation data, and the operation fields
 * come in numbered copies.
 */
package com.talvibex.laser.service.ext.skshu.domain.pm;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every field starts
 * as null until a setter runs.
 */
public class PmPtasklistDomain extends BaseDomain implements Serializable  {

	/**
	 * Fixed serial version. Changing it, or changing a field type incompatibly, makes previously
	 * serialized instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -7247952902466639329L;

	    /**
	     * The only field without a ColumnName label. As a boxed Integer it stays null until set
	     * rather than defaulting to zero.
	     */
	    private Integer ptasklistId;

	    /**
	     * The label 代码 ("code") is shared by ptasklistCode, ptaskCode, userCode and proappCode, so
	     * the label alone does not tell these four fields apart; only the field name does.
	     */
	    @ColumnName("代码" )
	    private String ptasklistCode;

	    @ColumnName("代码" )
	    private String ptaskCode;

	    /**
	     * Labelled as a marketing base number. It is kept separate from promotionCode, which is
	     * labelled as the marketing number.
	     */
	    @ColumnName("营销基本编号" )
	    private String pbCode;

	    @ColumnName("营销编号" )
	    private String promotionCode;

	    @ColumnName("营销活动名字" )
	    private String promotionName;

	    @ColumnName("优惠券批次" )
	    private String couponBatchCode;

	    /**
	     * Stored as a String even though the label gives numeric codes: "0" for main and "1" for
	     * sub. Comparisons must therefore use the string forms, not the numbers.
	     */
	    @ColumnName("0主1子" )
	    private String promotionType;

	    /**
	     * Unlike promotionType, this is an Integer; the label lists 0 for self-published, 1 for
	     * channel push and 2 for intermediate data. Because it may be null, unboxing it without a
	     * check throws NullPointerException.
	     */
	    @ColumnName("0自己发布1.渠道推送2.中间数据" )
	    private Integer promotionOrgin;

	    /**
	     * This pair is labelled as the source user, the memberCode pair as the user, and the
	     * memberBcode pair as the buyer. The three pairs are independent fields, and nothing here
	     * keeps a code and its name in step.
	     */
	    @ColumnName("来源用户CODE" )
	    private String memberMcode;

	    @ColumnName("来源用户名称" )
	    private String memberMname;

	    @ColumnName("用户CODE" )
	    private String memberCode;

	    @ColumnName("用户名称" )
	    private String memberName;

	    @ColumnName("代码" )
	    private String userCode;

	    @ColumnName("登录名" )
	    private String userName;

	    @ColumnName("代码" )
	    private String proappCode;

	    @ColumnName("分销渠道代码" )
	    private String channelCode;

	    @ColumnName("分销渠道名称" )
	    private String channelName;

	    @ColumnName("用户CODE(买家)" )
	    private String memberBcode;

	    @ColumnName("用户名称(买家)" )
	    private String memberBname;

	    @ColumnName("级" )
	    private String ptaskLevel;

	    @ColumnName("组" )
	    private String ptaskGroup;

	    @ColumnName("分类" )
	    private String ptaskSort;

	    @ColumnName("名称" )
	    private String ptaskName;

	    @ColumnName("说明" )
	    private String ptaskRemark;

	    /**
	     * Plain String. The label gives order and registration as example types, but no set of
	     * allowed values is enforced here.
	     */
	    @ColumnName("业务类型（订单、注册）" )
	    private String ptaskType;

	    /**
	     * Labelled as the and/or evaluation rule. It is stored as free text with no check that it
	     * holds either value.
	     */
	    @ColumnName("运算规则andor" )
	    private String ptaskCon;

	    /**
	     * Opcode with no suffix and Opcode1 to Opcode3 all share the label 业务代码 ("business code").
	     * The same four-slot pattern repeats for Opname and Num, and within this class only the
	     * shared suffix ties the members of a slot together.
	     */
	    @ColumnName("业务代码" )
	    private String ptasklistOpcode;

	    @ColumnName("业务代码" )
	    private String ptasklistOpcode1;

	    @ColumnName("业务代码" )
	    private String ptasklistOpcode2;

	    @ColumnName("业务代码" )
	    private String ptasklistOpcode3;

	    /**
	     * Declared in the order Opname, Opname2, Opname3, Opname1, and Num follows the same order.
	     * The suffix, not the declaration position, identifies the slot.
	     */
	    @ColumnName("业务说明" )
	    private String ptasklistOpname;

	    @ColumnName("业务说明" )
	    private String ptasklistOpname2;

	    @ColumnName("业务说明" )
	    private String ptasklistOpname3;

	    @ColumnName("业务说明" )
	    private String ptasklistOpname1;

	    /**
	     * java.util.Date is mutable, and the getter returns the stored instance itself. A caller
	     * that modifies the returned Date therefore changes this object's value too.
	     */
	    @ColumnName("业务时间" )
	    private Date ptasklistOpdate;

	    /**
	     * No rounding or scale is applied, so a quantity keeps the scale it arrives with. For
	     * example, 1 and 1.00 stay distinct: equals on them returns false, while compareTo treats
	     * them as equal.
	     */
	    @ColumnName("业务数量" )
	    private BigDecimal ptasklistNum;

	    @ColumnName("业务数量" )
	    private BigDecimal ptasklistNum2;

	    @ColumnName("业务数量" )
	    private BigDecimal ptasklistNum3;

	    @ColumnName("业务数量" )
	    private BigDecimal ptasklistNum1;

	    @ColumnName("appcode" )
	    private String appmanageIcode;

	    /**
	     * Labelled as the tenant ID but typed as String, so IDs are compared as text.
	     */
	    @ColumnName("租户ID" )
	    private String tenantCode;

		/**
		 * The accessors below hold no logic. Each getter returns its field as stored, possibly
		 * null, and each setter overwrites the field with its argument, null included.
		 */
		public Integer getPtasklistId() {
			return ptasklistId;
		}

		public void setPtasklistId(Integer ptasklistId) {
			this.ptasklistId = ptasklistId;
		}

		public String getPtasklistCode() {
			return ptasklistCode;
		}

		public void setPtasklistCode(String ptasklistCode) {
			this.ptasklistCode = ptasklistCode;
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

		public void setPtaskCon(String ptaskCon) {
			this.ptaskCon = ptaskCon;
		}

		public String getPtasklistOpcode() {
			return ptasklistOpcode;
		}

		public void setPtasklistOpcode(String ptasklistOpcode) {
			this.ptasklistOpcode = ptasklistOpcode;
		}

		public String getPtasklistOpcode1() {
			return ptasklistOpcode1;
		}

		public void setPtasklistOpcode1(String ptasklistOpcode1) {
			this.ptasklistOpcode1 = ptasklistOpcode1;
		}

		public String getPtasklistOpcode2() {
			return ptasklistOpcode2;
		}

		public void setPtasklistOpcode2(String ptasklistOpcode2) {
			this.ptasklistOpcode2 = ptasklistOpcode2;
		}

		public String getPtasklistOpcode3() {
			return ptasklistOpcode3;
		}

		public void setPtasklistOpcode3(String ptasklistOpcode3) {
			this.ptasklistOpcode3 = ptasklistOpcode3;
		}

		public String getPtasklistOpname() {
			return ptasklistOpname;
		}

		public void setPtasklistOpname(String ptasklistOpname) {
			this.ptasklistOpname = ptasklistOpname;
		}

		public String getPtasklistOpname2() {
			return ptasklistOpname2;
		}

		public void setPtasklistOpname2(String ptasklistOpname2) {
			this.ptasklistOpname2 = ptasklistOpname2;
		}

		public String getPtasklistOpname3() {
			return ptasklistOpname3;
		}

		public void setPtasklistOpname3(String ptasklistOpname3) {
			this.ptasklistOpname3 = ptasklistOpname3;
		}

		public String getPtasklistOpname1() {
			return ptasklistOpname1;
		}

		public void setPtasklistOpname1(String ptasklistOpname1) {
			this.ptasklistOpname1 = ptasklistOpname1;
		}

		public Date getPtasklistOpdate() {
			return ptasklistOpdate;
		}

		/**
		 * Stores the caller's Date reference rather than a copy, so later changes the caller makes
		 * to that Date show through here.
		 */
		public void setPtasklistOpdate(Date ptasklistOpdate) {
			this.ptasklistOpdate = ptasklistOpdate;
		}

		public BigDecimal getPtasklistNum() {
			return ptasklistNum;
		}

		public void setPtasklistNum(BigDecimal ptasklistNum) {
			this.ptasklistNum = ptasklistNum;
		}

		public BigDecimal getPtasklistNum2() {
			return ptasklistNum2;
		}

		public void setPtasklistNum2(BigDecimal ptasklistNum2) {
			this.ptasklistNum2 = ptasklistNum2;
		}

		public BigDecimal getPtasklistNum3() {
			return ptasklistNum3;
		}

		public void setPtasklistNum3(BigDecimal ptasklistNum3) {
			this.ptasklistNum3 = ptasklistNum3;
		}

		public BigDecimal getPtasklistNum1() {
			return ptasklistNum1;
		}

		public void setPtasklistNum1(BigDecimal ptasklistNum1) {
			this.ptasklistNum1 = ptasklistNum1;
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
		 * This class defines no equals, hashCode or toString. Any such behaviour comes from
		 * BaseDomain or Object.
		 */
		public void setTenantCode(String tenantCode) {
			this.tenantCode = tenantCode;
		}
	    
	
	}
