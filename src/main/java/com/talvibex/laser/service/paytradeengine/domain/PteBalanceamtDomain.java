/*
 * Carries one settlement amount record for a partner and member in one currency. It holds a
 * settlement rate and a settlement amount, five numbered remaining-fee and remaining-amount slots,
 * and five numbered cumulative fee and amount slots, each family with an unnumbered counterpart.
 * Money values are BigDecimal, and each field changes only through its own setter. No value is
 * ever recomputed from the others inside the class, so numbered slots and their counterparts stay
 * consistent only if callers keep them so. A start time, an end time, a date string and a time
 * string carry no ColumnName label.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The remaining fees are declared in the order 5, 4, 3, 1, 2, and the other families run 5 down to
 * 1, with the accessors following suit; the order has no effect on behaviour, so look fields up by
 * name.
 */
public class PteBalanceamtDomain extends BaseDomain implements Serializable {
	    /**
	     * 自增列
	     */
	    private  @ColumnName("自增列") Integer balanceamtId;
	    
	    /**
	     * 结算单号
	     */
	    private  @ColumnName("结算单号") String balanceamtCode;
	    
	    /**
	     * 供应商id
	     */
	    private  @ColumnName("供应商id") String partnerCode;
	    
	    /**
	     * 会员代码
	     */
	    private  @ColumnName("会员代码") String memberCode;
	    
	    /**
	     * 会员名称
	     */
	    private  @ColumnName("会员名称") String memberName;
	    
	    /**
	     * 币种
	     */
	    private  @ColumnName("币种") String orderCurrency;
	    
	    /**
	     * 剩余待结算费用
	     */
	    private  @ColumnName("剩余待结算费用") BigDecimal balanceFee5;

	    
	    /**
	     * 剩余待结算费用
	     */
	    private  @ColumnName("剩余待结算费用") BigDecimal balanceFee4;

	    
	    /**
	     * 剩余待结算费用
	     */
	    private  @ColumnName("剩余待结算费用") BigDecimal balanceFee3;

	    
	    /**
	     * 剩余待结算费用
	     */
	    private  @ColumnName("剩余待结算费用") BigDecimal balanceFee1;

	    
	    /**
	     * 剩余待结算费用
	     */
	    private  @ColumnName("剩余待结算费用") BigDecimal balanceFee2;

	    
	    /**
	     * 结算费率
	     */
	    private  @ColumnName("结算费率") BigDecimal balanceFee;

	    
	    /**
	     * 剩余结算金额
	     */
	    private  @ColumnName("剩余结算金额") BigDecimal balanceAmount5;
	    

	    /**
	     * 剩余结算金额
	     */
	    private  @ColumnName("剩余结算金额") BigDecimal balanceAmount4;

	    /**
	     * 剩余结算金额
	     */
	    private  @ColumnName("剩余结算金额") BigDecimal balanceAmount3;

	    /**
	     * 剩余结算金额
	     */
	    private  @ColumnName("剩余结算金额") BigDecimal balanceAmount2;

	    /**
	     * 剩余结算金额
	     */
	    private  @ColumnName("剩余结算金额") BigDecimal balanceAmount1;

	    
	    /**
	     * 结算金额
	     */
	    private  @ColumnName("结算金额") BigDecimal balanceAmount;

	    
	    /**
	     * 累计费用
	     */
	    private  @ColumnName("累计费用") BigDecimal balanceAllfee5;

	    
	    /**
	     * 累计费用
	     */
	    private  @ColumnName("累计费用") BigDecimal balanceAllfee4;

	    
	    /**
	     * 累计费用
	     */
	    private  @ColumnName("累计费用") BigDecimal balanceAllfee3;

	    
	    /**
	     * 累计费用
	     */
	    private  @ColumnName("累计费用") BigDecimal balanceAllfee2;

	    
	    /**
	     * 累计费用
	     */
	    private  @ColumnName("累计费用") BigDecimal balanceAllfee1;

	    
	    /**
	     * 累计费用
	     */
	    private  @ColumnName("累计费用") BigDecimal balanceAllfee;

	    
	    /**
	     * 累计结算金额
	     */
	    private  @ColumnName("累计结算金额") BigDecimal balanceAllamount5;

	    
	    /**
	     * 累计结算金额
	     */
	    private  @ColumnName("累计结算金额") BigDecimal balanceAllamount4;


	    /**
	     * 累计结算金额
	     */
	    private  @ColumnName("累计结算金额") BigDecimal balanceAllamount3;


	    /**
	     * 累计结算金额
	     */
	    private  @ColumnName("累计结算金额") BigDecimal balanceAllamount2;


	    /**
	     * 累计结算金额
	     */
	    private  @ColumnName("累计结算金额") BigDecimal balanceAllamount1;


	    /**
	     * 累计结算金额
	     */
	    private  @ColumnName("累计结算金额") BigDecimal balanceAllamount;

	    
	    /**
	     * 来源APP_ID
	     */
	    private  @ColumnName("来源APP_ID") String appId;

	    
	    /**
	     * Start time with no ColumnName label; it is read and written only through its plain
	     * accessors and has no link to balanceDate or balanceTime.
	     */
	    private Date gmtStart;

	    private Date gmtEnd;

	    /**
	     * A date held as a String rather than a Date, so its format is whatever the caller
	     * supplies; nothing here parses or checks it.
	     */
	    private String balanceDate;
	    
	    /**
	     * A time held as a String beside balanceDate; the two are separate fields, so a caller
	     * that needs one moment must combine them itself.
	     */
	    private String balanceTime;

	    /**
	     * 租户ID
	     */
	    private  @ColumnName("租户ID") String tenantCode;

		public Date getGmtStart() {
			return gmtStart;
		}

		/**
		 * Stores the caller's Date reference, not a copy, so a later setTime on that object
		 * changes this value too.
		 */
		public void setGmtStart(Date gmtStart) {
			this.gmtStart = gmtStart;
		}

		public Date getGmtEnd() {
			return gmtEnd;
		}

		public void setGmtEnd(Date gmtEnd) {
			this.gmtEnd = gmtEnd;
		}

		public String getBalanceDate() {
			return balanceDate;
		}

		public void setBalanceDate(String balanceDate) {
			this.balanceDate = balanceDate;
		}

		public String getBalanceTime() {
			return balanceTime;
		}

		public void setBalanceTime(String balanceTime) {
			this.balanceTime = balanceTime;
		}

		public Integer getBalanceamtId() {
			return balanceamtId;
		}

		public void setBalanceamtId(Integer balanceamtId) {
			this.balanceamtId = balanceamtId;
		}

		public String getBalanceamtCode() {
			return balanceamtCode;
		}

		public void setBalanceamtCode(String balanceamtCode) {
			this.balanceamtCode = balanceamtCode;
		}

		public String getPartnerCode() {
			return partnerCode;
		}

		public void setPartnerCode(String partnerCode) {
			this.partnerCode = partnerCode;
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

		public String getOrderCurrency() {
			return orderCurrency;
		}

		public void setOrderCurrency(String orderCurrency) {
			this.orderCurrency = orderCurrency;
		}

		/**
		 * The five remaining-fee slots all carry the same ColumnName text, so the label cannot
		 * tell them apart; only the numeric suffix in the field and accessor names does.
		 */
		public BigDecimal getBalanceFee5() {
			return balanceFee5;
		}

		public void setBalanceFee5(BigDecimal balanceFee5) {
			this.balanceFee5 = balanceFee5;
		}

		public BigDecimal getBalanceFee4() {
			return balanceFee4;
		}

		public void setBalanceFee4(BigDecimal balanceFee4) {
			this.balanceFee4 = balanceFee4;
		}

		public BigDecimal getBalanceFee3() {
			return balanceFee3;
		}

		public void setBalanceFee3(BigDecimal balanceFee3) {
			this.balanceFee3 = balanceFee3;
		}

		public BigDecimal getBalanceFee1() {
			return balanceFee1;
		}

		public void setBalanceFee1(BigDecimal balanceFee1) {
			this.balanceFee1 = balanceFee1;
		}

		public BigDecimal getBalanceFee2() {
			return balanceFee2;
		}

		public void setBalanceFee2(BigDecimal balanceFee2) {
			this.balanceFee2 = balanceFee2;
		}

		public BigDecimal getBalanceFee() {
			return balanceFee;
		}

		/**
		 * Labelled as the settlement rate, unlike the numbered fee slots, which share the
		 * remaining-fee label. A rate such as 0.006 and a fee amount have the same BigDecimal
		 * type, so mixing them up still compiles.
		 */
		public void setBalanceFee(BigDecimal balanceFee) {
			this.balanceFee = balanceFee;
		}

		/**
		 * Remaining-amount slots 1 to 5 share one label. With BigDecimal, 100 and 100.00 differ
		 * under equals but are equal under compareTo, so use compareTo when checking a slot
		 * against zero or another amount.
		 */
		public BigDecimal getBalanceAmount5() {
			return balanceAmount5;
		}

		public void setBalanceAmount5(BigDecimal balanceAmount5) {
			this.balanceAmount5 = balanceAmount5;
		}

		public BigDecimal getBalanceAmount4() {
			return balanceAmount4;
		}

		public void setBalanceAmount4(BigDecimal balanceAmount4) {
			this.balanceAmount4 = balanceAmount4;
		}

		public BigDecimal getBalanceAmount3() {
			return balanceAmount3;
		}

		public void setBalanceAmount3(BigDecimal balanceAmount3) {
			this.balanceAmount3 = balanceAmount3;
		}

		public BigDecimal getBalanceAmount2() {
			return balanceAmount2;
		}

		public void setBalanceAmount2(BigDecimal balanceAmount2) {
			this.balanceAmount2 = balanceAmount2;
		}

		public BigDecimal getBalanceAmount1() {
			return balanceAmount1;
		}

		public void setBalanceAmount1(BigDecimal balanceAmount1) {
			this.balanceAmount1 = balanceAmount1;
		}

		public BigDecimal getBalanceAmount() {
			return balanceAmount;
		}

		/**
		 * Setting the settlement amount leaves every remaining and cumulative field untouched;
		 * after setBalanceAmount(new BigDecimal("500")), balanceAllamount still holds its prior
		 * value, or null if it was never set.
		 */
		public void setBalanceAmount(BigDecimal balanceAmount) {
			this.balanceAmount = balanceAmount;
		}

		/**
		 * Cumulative fee slots return null until set, because BigDecimal fields start as null;
		 * summing them with add() throws NullPointerException on any unset slot.
		 */
		public BigDecimal getBalanceAllfee5() {
			return balanceAllfee5;
		}

		public void setBalanceAllfee5(BigDecimal balanceAllfee5) {
			this.balanceAllfee5 = balanceAllfee5;
		}

		public BigDecimal getBalanceAllfee4() {
			return balanceAllfee4;
		}

		public void setBalanceAllfee4(BigDecimal balanceAllfee4) {
			this.balanceAllfee4 = balanceAllfee4;
		}

		public BigDecimal getBalanceAllfee3() {
			return balanceAllfee3;
		}

		public void setBalanceAllfee3(BigDecimal balanceAllfee3) {
			this.balanceAllfee3 = balanceAllfee3;
		}

		public BigDecimal getBalanceAllfee2() {
			return balanceAllfee2;
		}

		public void setBalanceAllfee2(BigDecimal balanceAllfee2) {
			this.balanceAllfee2 = balanceAllfee2;
		}

		public BigDecimal getBalanceAllfee1() {
			return balanceAllfee1;
		}

		public void setBalanceAllfee1(BigDecimal balanceAllfee1) {
			this.balanceAllfee1 = balanceAllfee1;
		}

		public BigDecimal getBalanceAllfee() {
			return balanceAllfee;
		}

		/**
		 * The unnumbered cumulative fee is stored on its own and is not derived from the numbered
		 * slots. If slots one to three hold 10, 20 and 30, this still returns whatever was last
		 * passed here, not 60.
		 */
		public void setBalanceAllfee(BigDecimal balanceAllfee) {
			this.balanceAllfee = balanceAllfee;
		}

		public BigDecimal getBalanceAllamount5() {
			return balanceAllamount5;
		}

		public void setBalanceAllamount5(BigDecimal balanceAllamount5) {
			this.balanceAllamount5 = balanceAllamount5;
		}

		public BigDecimal getBalanceAllamount4() {
			return balanceAllamount4;
		}

		public void setBalanceAllamount4(BigDecimal balanceAllamount4) {
			this.balanceAllamount4 = balanceAllamount4;
		}

		public BigDecimal getBalanceAllamount3() {
			return balanceAllamount3;
		}

		public void setBalanceAllamount3(BigDecimal balanceAllamount3) {
			this.balanceAllamount3 = balanceAllamount3;
		}

		public BigDecimal getBalanceAllamount2() {
			return balanceAllamount2;
		}

		public void setBalanceAllamount2(BigDecimal balanceAllamount2) {
			this.balanceAllamount2 = balanceAllamount2;
		}

		public BigDecimal getBalanceAllamount1() {
			return balanceAllamount1;
		}

		public void setBalanceAllamount1(BigDecimal balanceAllamount1) {
			this.balanceAllamount1 = balanceAllamount1;
		}

		public BigDecimal getBalanceAllamount() {
			return balanceAllamount;
		}

		/**
		 * Like the cumulative fee, this value is never derived from balanceAllamount1 to
		 * balanceAllamount5 here.
		 */
		public void setBalanceAllamount(BigDecimal balanceAllamount) {
			this.balanceAllamount = balanceAllamount;
		}

		public String getAppId() {
			return appId;
		}

		public void setAppId(String appId) {
			this.appId = appId;
		}

		public String getTenantCode() {
			return tenantCode;
		}

		/**
		 * The tenant code is a free String; nothing ties it to partnerCode or memberCode.
		 */
		public void setTenantCode(String tenantCode) {
			this.tenantCode = tenantCode;
		}
}
