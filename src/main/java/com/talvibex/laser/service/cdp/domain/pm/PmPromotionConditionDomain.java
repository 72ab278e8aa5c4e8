/*
 * Describes one condition of a promotion: the threshold kind and unit, the threshold amount, how
 * the result is expressed and its size, the cap flag, the per-occasion counts, and seller, app and
 * tenant codes. Unlike the other pm beans, it extends the BaseDomain from the suppercore package,
 * so its inherited members differ from theirs. Every accessor only reads or assigns; nothing here
 * computes a discount or validates a code.
 */
package com.talvibex.laser.service.cdp.domain.pm;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PmPromotionConditionDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization id; changing it stops earlier serialized instances from deserializing.
	 */
	private static final long serialVersionUID = 4194807942829827064L;

	@ColumnName("主键")
	private Integer ppcId;

	@ColumnName("营销条件编号")
	private String ppcCode;

	/**
	 * Links this condition to a promotion by code only; nothing here checks that the promotion
	 * exists.
	 */
	@ColumnName("营销编号")
	private String promotionCode;

	/**
	 * The codes in the ColumnName text are not enforced; a value outside them, or null, is stored
	 * as given.
	 */
	@ColumnName("条件类型(满-0第-1最高-2最低-3)")
	private Integer condType;
	
	@ColumnName("条件约束(金额-0件数-1人数-2点击-3价格-4)")
	private Integer condConstraint;
	
    @ColumnName("条件附加(仅第几件-0第几件起每件-1)")
	private Integer condAdditional; 
	
    /**
     * Its unit follows condConstraint: with constraint 0 a condAmount of 100 reads as an amount of
     * 100, with constraint 1 as 100 pieces, so the two must be set together.
     */
    @ColumnName("条件数目(根据条件约束)")
	private BigDecimal condAmount;
    
    /**
     * Decides how condResultAmount is read: with type 0, a result of 20 is a sum of 20; with type
     * 1, it is a discount figure.
     */
    @ColumnName("结果数目类型(金额-0 折扣-1)")
   	private Integer condResultAmountType;
       
    @ColumnName("结果数目")
   	private BigDecimal condResultAmount;

    /**
     * Stored as a boxed Integer; null means neither listed code, so callers must treat it
     * explicitly.
     */
    @ColumnName("上不封顶(封顶-0不封顶-1)")
   	private Integer condLimit;

	@ColumnName("单次总张数")
	private Integer condOnceNums;

	/**
	 * Kept apart from condOnceNums; nothing here ties the usable count to the total count.
	 */
	@ColumnName("单次可使用总张数(不封顶-1)")
	private Integer condOnceUsenums;
    
	@ColumnName("卖家CODE")
	private String memberCode;

	@ColumnName("卖家名称")
	private String memberName;

	@ColumnName("APPCODE")
	private String appmanageIcode;

	@ColumnName("租户CODE")
	private String tenantCode;

	/**
	 * Accessors only read or assign; unboxing any null Integer field into an int throws
	 * NullPointerException.
	 */
	public Integer getCondOnceNums() {
		return condOnceNums;
	}

	public void setCondOnceNums(Integer condOnceNums) {
		this.condOnceNums = condOnceNums;
	}

	public Integer getCondOnceUsenums() {
		return condOnceUsenums;
	}

	public void setCondOnceUsenums(Integer condOnceUsenums) {
		this.condOnceUsenums = condOnceUsenums;
	}

	public Integer getPpcId() {
		return ppcId;
	}

	public void setPpcId(Integer ppcId) {
		this.ppcId = ppcId;
	}

	public String getPpcCode() {
		return ppcCode;
	}

	public void setPpcCode(String ppcCode) {
		this.ppcCode = ppcCode;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public Integer getCondType() {
		return condType;
	}

	public void setCondType(Integer condType) {
		this.condType = condType;
	}

	public Integer getCondConstraint() {
		return condConstraint;
	}

	public void setCondConstraint(Integer condConstraint) {
		this.condConstraint = condConstraint;
	}

	public Integer getCondAdditional() {
		return condAdditional;
	}

	public void setCondAdditional(Integer condAdditional) {
		this.condAdditional = condAdditional;
	}

	public BigDecimal getCondAmount() {
		return condAmount;
	}

	public void setCondAmount(BigDecimal condAmount) {
		this.condAmount = condAmount;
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

	public Integer getCondResultAmountType() {
		return condResultAmountType;
	}

	public void setCondResultAmountType(Integer condResultAmountType) {
		this.condResultAmountType = condResultAmountType;
	}

	public BigDecimal getCondResultAmount() {
		return condResultAmount;
	}

	public void setCondResultAmount(BigDecimal condResultAmount) {
		this.condResultAmount = condResultAmount;
	}

	public Integer getCondLimit() {
		return condLimit;
	}

	/**
	 * Assignment only; the cap flag is not checked against condResultAmount or any other field.
	 */
	public void setCondLimit(Integer condLimit) {
		this.condLimit = condLimit;
	}

}
