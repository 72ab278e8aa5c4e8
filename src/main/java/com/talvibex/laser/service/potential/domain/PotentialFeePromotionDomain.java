/*
 * Pairs two BigDecimal amounts, each with a @ColumnName label, in a serializable bean whose
 * accessors only store and return them.
 */
package com.talvibex.laser.service.potential.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

public class PotentialFeePromotionDomain implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/** 意向金 */
    @ColumnName("意向金")
    private java.math.BigDecimal potentialFee;
    /** 赠送金额 */
    @ColumnName("赠送金额")
    private java.math.BigDecimal giftFee;
    
	public java.math.BigDecimal getPotentialFee() {
		return potentialFee;
	}
	public void setPotentialFee(java.math.BigDecimal potentialFee) {
		// The amounts are independent: setting one never changes the other, and either may stay
		// null.
		this.potentialFee = potentialFee;
	}
	public java.math.BigDecimal getGiftFee() {
		return giftFee;
	}
	public void setGiftFee(java.math.BigDecimal giftFee) {
		this.giftFee = giftFee;
	}
    
    
}
