/*
 * Carries one row of promotion task data as plain mutable properties with no logic. These cover
 * promotion, base and coupon-batch codes; source, user and buyer member identities; the
 * distribution channel; several numbered groups of business code, description, type and quantity;
 * and tenant and app codes. Each getter returns exactly what its matching setter last stored, or
 * null before any set, and no method reads or changes another field, so properties can be set in
 * any order. Most fields carry a ColumnName label, some labels repeat across fields and some
 * fields carry none.
 */
package com.talvibex.laser.service.ext.skshu.domain.pm;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PmPtaskexBean extends BaseDomain implements Serializable{
	
	/**
	 * Fixed stream version for Java serialization. Changing it makes instances serialized earlier
	 * fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -7247952902466639329L;
	/**
	 * Has no access modifier, so code in the same package can read and assign it directly as well
	 * as through the accessors. It is not transient, so serializing this bean also serializes the
	 * referenced PmCheckBean whenever it is non-null, and that object must then itself be
	 * Serializable.
	 */
	PmCheckBean pmCheckBean;
	@ColumnName("营销基本编号")
    private String pbCode;
	@ColumnName("营销编号")
    private String promotionCode;
	@ColumnName("优惠券批次")
    private String couponBatchCode;
    /**
     * Carries no ColumnName label, unlike the fields on either side of it.
     */
    private String promotionInType;
	@ColumnName("来源用户CODE")
    private String memberMcode;
	@ColumnName("来源用户名称")
    private String memberMname;
	@ColumnName("用户CODE")
    private String memberCode;
	@ColumnName("用户名称")
    private String memberName;
	/**
	 * Labelled 代码, the same label proappCode carries, so the label alone does not tell these two
	 * fields apart.
	 */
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
	 * The unsuffixed code shares the label 业务代码 with ptasklistOpcode1, 2 and 3. Likewise, all four
	 * descriptions share 业务说明 and all four quantities share 业务数量, so only the Java field name
	 * distinguishes the numbered groups.
	 */
	@ColumnName("业务代码")
    private String ptasklistOpcode;
	
	
    /**
     * The ptasklistOptype fields, unsuffixed and 1 to 5, carry no ColumnName label. Each is a
     * separate String that nothing here ties to the code or description with the same suffix.
     */
    private String ptasklistOptype;

	private String ptasklistOptype1;
	private String ptasklistOptype2;
	private String ptasklistOptype3;
	private String ptasklistOptype4;
	
	private String ptasklistOptype5;
	
    /**
     * The fourth and fifth business code and description have no ColumnName labels and no matching
     * quantity, because ptasklistNum stops at the third group.
     */
    private String ptasklistOpcode4;
	private String ptasklistOpcode5;
	private String ptasklistOpname4;
	private String ptasklistOpname5;
	
    
    @ColumnName("业务代码")
    private String ptasklistOpcode1;
    @ColumnName("业务代码")
    private String ptasklistOpcode2;
    @ColumnName("业务代码")
    private String ptasklistOpcode3;
	@ColumnName("业务说明")
    private String ptasklistOpname;
	@ColumnName("业务说明")
    private String ptasklistOpname2;
	@ColumnName("业务说明")
    private String ptasklistOpname3;
	@ColumnName("业务说明")
    private String ptasklistOpname1;
	@ColumnName("业务时间")
    private Date ptasklistOpdate;
	/**
	 * BigDecimal quantities are null until set. BigDecimal.equals also compares scale, so 5.0 and
	 * 5.00 are unequal by equals but compareTo returns 0 for them; use compareTo when comparing
	 * these amounts by value.
	 */
	@ColumnName("业务数量")
    private BigDecimal ptasklistNum;
	@ColumnName("业务数量")
    private BigDecimal ptasklistNum2;
	@ColumnName("业务数量")
    private BigDecimal ptasklistNum3;
	@ColumnName("业务数量")
    private BigDecimal ptasklistNum1;
	@ColumnName("appcode")
	private String appmanageIcode;
	@ColumnName("租户ID")
	private String tenantCode;
	
	public PmCheckBean getPmCheckBean() {
		return pmCheckBean;
	}
	/**
	 * Stores the reference as given; a null argument simply clears the link.
	 */
	public void setPmCheckBean(PmCheckBean pmCheckBean) {
		this.pmCheckBean = pmCheckBean;
	}
	
	
    public String getPromotionInType() {
		return promotionInType;
	}
	public void setPromotionInType(String promotionInType) {
		this.promotionInType = promotionInType;
	}
	 public String getPtasklistOptype() {
			return ptasklistOptype;
		}
		public void setPtasklistOptype(String ptasklistOptype) {
			this.ptasklistOptype = ptasklistOptype;
		}
		public String getPtasklistOptype1() {
			return ptasklistOptype1;
		}
		public void setPtasklistOptype1(String ptasklistOptype1) {
			this.ptasklistOptype1 = ptasklistOptype1;
		}
		public String getPtasklistOptype2() {
			return ptasklistOptype2;
		}
		public void setPtasklistOptype2(String ptasklistOptype2) {
			this.ptasklistOptype2 = ptasklistOptype2;
		}
		public String getPtasklistOptype3() {
			return ptasklistOptype3;
		}
		public void setPtasklistOptype3(String ptasklistOptype3) {
			this.ptasklistOptype3 = ptasklistOptype3;
		}
		public String getPtasklistOptype4() {
			return ptasklistOptype4;
		}
		public void setPtasklistOptype4(String ptasklistOptype4) {
			this.ptasklistOptype4 = ptasklistOptype4;
		}
		
	public String getPtasklistOptype5() {
			return ptasklistOptype5;
		}
		public void setPtasklistOptype5(String ptasklistOptype5) {
			this.ptasklistOptype5 = ptasklistOptype5;
		}
		public String getPtasklistOpcode4() {
		return ptasklistOpcode4;
	}
	public void setPtasklistOpcode4(String ptasklistOpcode4) {
		this.ptasklistOpcode4 = ptasklistOpcode4;
	}
	public String getPtasklistOpcode5() {
		return ptasklistOpcode5;
	}
	public void setPtasklistOpcode5(String ptasklistOpcode5) {
		this.ptasklistOpcode5 = ptasklistOpcode5;
	}
	public String getPtasklistOpname4() {
		return ptasklistOpname4;
	}
	public void setPtasklistOpname4(String ptasklistOpname4) {
		this.ptasklistOpname4 = ptasklistOpname4;
	}
	public String getPtasklistOpname5() {
		return ptasklistOpname5;
	}
	public void setPtasklistOpname5(String ptasklistOpname5) {
		this.ptasklistOpname5 = ptasklistOpname5;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
	public String getCouponBatchCode() {
		return couponBatchCode;
	}
	public void setCouponBatchCode(String couponBatchCode) {
		this.couponBatchCode = couponBatchCode;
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
	 * Keeps the caller's Date object itself, and the getter hands back that same object. Calling
	 * setTime on a Date after passing it in, or on one obtained from getPtasklistOpdate, therefore
	 * changes the date this bean holds; pass new Date(original.getTime()) where that sharing is
	 * unwanted.
	 */
	public void setPtasklistOpdate(Date ptasklistOpdate) {
		this.ptasklistOpdate = ptasklistOpdate;
	}
	public BigDecimal getPtasklistNum() {
		return ptasklistNum;
	}
	/**
	 * No copy is needed here because BigDecimal is immutable; a null argument leaves the quantity
	 * unset.
	 */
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
	/**
	 * Like every other setter here, it performs no validation, so empty strings and null are
	 * stored as they are.
	 */
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	

}
