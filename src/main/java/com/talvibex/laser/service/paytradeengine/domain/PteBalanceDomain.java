/*
 * Holds one settlement configuration: the parties (member, buyer, group, channel), how funds move
 * (outbound and inbound fund attributes, online or offline mode), when it runs (cycle plus start
 * and end times) and what it costs (fee type, value and on/off state, amount type and amount). The
 * fields are private and change only through paired getters and setters. None of those transforms,
 * validates or cross-checks a value, so callers must enforce any rules implied by the column
 * labels.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Its own fields are all String, Integer, BigDecimal or Date, each of which is Serializable, so
 * none of them blocks Java serialization of this object.
 */
public class PteBalanceDomain extends BaseDomain implements Serializable {
	/**
	 * An explicit version keeps deserialization working after compatible changes such as adding a
	 * field; removing a field or changing its type is not covered by that.
	 */
	private static final long serialVersionUID = -1093225574246260163L;
	/**
	 * Labelled as an auto-increment column; the field is a wrapper type, so it stays null until a
	 * value is assigned.
	 */
	private @ColumnName("自增列") Integer balanceId;
	    
	    /**
	     * 代码
	     */
	    private @ColumnName("代码") String balanceCode;
	    
	    /**
	     * 名称
	     */
	    private @ColumnName("名称") String balanceName;
	    
	    /**
	     * 会员代码
	     */
	    private @ColumnName("会员代码") String memberCode;
	    
	    /**
	     * 会员名称
	     */
	    private @ColumnName("会员名称") String memberName;
	    
	    /**
	     * 买家代码
	     */
	    private @ColumnName("买家代码") String memberBcode;
	    
	    /**
	     * 买家名称
	     */
	    private @ColumnName("买家名称") String memberBname;
	    
	    /**
	     * 结算类型
	     */
	    private @ColumnName("结算类型") String balanceType;
	    
	    /**
	     * 结算方式0线上1线下
	     */
	    private @ColumnName("结算方式0线上1线下") String balanceBank;
	    
	    /**
	     * 0：测试，1:生产
	     */
	    private @ColumnName("0：测试，1:生产") String routerDir;
	    
	    /**
	     * 用户代码
	     */
	    private @ColumnName("用户代码") String opuserCode;
	    
	    /**
	     * 用户名称
	     */
	    private @ColumnName("用户名称") String opuserName;
	    
	    /**
	     * 资金属性(出)
	     */
	    private @ColumnName("资金属性(出)") String fundType;
	    
	    /**
	     * 资金属性（入）
	     */
	    private @ColumnName("资金属性（入）") String fundIntype;
	    
	    /**
	     * 结算周期0实时N
	     */
	    private @ColumnName("结算周期0实时N") String balanceTime;
	    
	    /**
	     * 费用方式0固定值1比例
	     */
	    private @ColumnName("费用方式0固定值1比例") String balanceFeetype;
	    
	    /**
	     * 费用值
	     */
	    private @ColumnName("费用值") BigDecimal balanceFee;
	    
	    /**
	     * 费用状态0开启1关闭
	     */
	    private @ColumnName("费用状态0开启1关闭") Integer balanceFeestate;
	    
	    /**
	     * 费用方式0固定值1比例
	     */
	    private @ColumnName("费用方式0固定值1比例") String balanceAmounttype;
	    
	    /**
	     * 结算金额值
	     */
	    private @ColumnName("结算金额值") BigDecimal balanceAmount;
	    
	    /**
	     * 开始时间
	     */
	    private @ColumnName("开始时间") Date balanceStart;
	    
	    /**
	     * 结束时间
	     */
	    private @ColumnName("结束时间") Date balanceEnd;
	    
	    /**
	     * 租户ID
	     */
	    private @ColumnName("租户ID") String tenantCode;
	    
	    /**
	     * 合作方ID
	     */
	    private @ColumnName("合作方ID") String partnerCode;
	    
	    /**
	     * 来源APP_ID
	     */
	    private @ColumnName("来源APP_ID") String appId;
	    
	    /**
	     * 拓展信息
	     */
	    private @ColumnName("拓展信息") String balanceExtension;


		/**
		 * These five fields carry no ColumnName label, unlike the settlement fields above, and are
		 * plain Strings that start as null.
		 */
		private String	channelCode;//渠道代码
		private String channelName;//渠道名称
		private String goodsClass;//商品大类
		private String memberMcode;//集团代码
		private String memberMname;//集团名称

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

		public String getGoodsClass() {
			return goodsClass;
		}

		public void setGoodsClass(String goodsClass) {
			this.goodsClass = goodsClass;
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

		public Integer getBalanceId() {
			return balanceId;
		}

		public void setBalanceId(Integer balanceId) {
			this.balanceId = balanceId;
		}

		public String getBalanceCode() {
			return balanceCode;
		}

		public void setBalanceCode(String balanceCode) {
			this.balanceCode = balanceCode;
		}

		public String getBalanceName() {
			return balanceName;
		}

		public void setBalanceName(String balanceName) {
			this.balanceName = balanceName;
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

		public String getBalanceType() {
			return balanceType;
		}

		public void setBalanceType(String balanceType) {
			this.balanceType = balanceType;
		}

		public String getBalanceBank() {
			return balanceBank;
		}

		/**
		 * The label describes 0 as online and 1 as offline; the value is a String, so compare with
		 * "0".equals(...) rather than against an int, and any other text is accepted unchanged.
		 */
		public void setBalanceBank(String balanceBank) {
			this.balanceBank = balanceBank;
		}

		public String getRouterDir() {
			return routerDir;
		}

		/**
		 * The label gives 0 for test and 1 for production; any other String, including null, is
		 * stored as is.
		 */
		public void setRouterDir(String routerDir) {
			this.routerDir = routerDir;
		}

		public String getOpuserCode() {
			return opuserCode;
		}

		public void setOpuserCode(String opuserCode) {
			this.opuserCode = opuserCode;
		}

		public String getOpuserName() {
			return opuserName;
		}

		public void setOpuserName(String opuserName) {
			this.opuserName = opuserName;
		}

		public String getFundType() {
			return fundType;
		}

		public void setFundType(String fundType) {
			this.fundType = fundType;
		}

		public String getFundIntype() {
			return fundIntype;
		}

		public void setFundIntype(String fundIntype) {
			this.fundIntype = fundIntype;
		}

		public String getBalanceTime() {
			return balanceTime;
		}

		/**
		 * The label describes the cycle as 0 for real time or a number N; the number stays text
		 * here, so a value like "7" must be parsed by whoever reads it.
		 */
		public void setBalanceTime(String balanceTime) {
			this.balanceTime = balanceTime;
		}

		public String getBalanceFeetype() {
			return balanceFeetype;
		}

		/**
		 * Per its label, 0 means the fee is a fixed value and 1 means it is a ratio; this selector
		 * and balanceFee are set independently, so setting one never updates the other.
		 */
		public void setBalanceFeetype(String balanceFeetype) {
			this.balanceFeetype = balanceFeetype;
		}

		public BigDecimal getBalanceFee() {
			return balanceFee;
		}

		/**
		 * BigDecimal keeps scale: 0.5 and 0.50 are equal by compareTo but not by equals, so
		 * compare fee values with compareTo.
		 */
		public void setBalanceFee(BigDecimal balanceFee) {
			this.balanceFee = balanceFee;
		}

		/**
		 * May return null; unboxing it into an int, as in a comparison with 0, throws
		 * NullPointerException when no state was set.
		 */
		public Integer getBalanceFeestate() {
			return balanceFeestate;
		}

		public void setBalanceFeestate(Integer balanceFeestate) {
			this.balanceFeestate = balanceFeestate;
		}

		public String getBalanceAmounttype() {
			return balanceAmounttype;
		}

		/**
		 * Its ColumnName text is the same as the fee type's, so the label alone cannot tell these
		 * two selectors apart; match on the field name instead.
		 */
		public void setBalanceAmounttype(String balanceAmounttype) {
			this.balanceAmounttype = balanceAmounttype;
		}

		public BigDecimal getBalanceAmount() {
			return balanceAmount;
		}

		public void setBalanceAmount(BigDecimal balanceAmount) {
			this.balanceAmount = balanceAmount;
		}

		public Date getBalanceStart() {
			return balanceStart;
		}

		/**
		 * Keeps the caller's Date object, not a copy, so changing that Date later also moves this
		 * start time; nothing checks it against balanceEnd.
		 */
		public void setBalanceStart(Date balanceStart) {
			this.balanceStart = balanceStart;
		}

		public Date getBalanceEnd() {
			return balanceEnd;
		}

		public void setBalanceEnd(Date balanceEnd) {
			this.balanceEnd = balanceEnd;
		}

		public String getTenantCode() {
			return tenantCode;
		}

		public void setTenantCode(String tenantCode) {
			this.tenantCode = tenantCode;
		}

		public String getPartnerCode() {
			return partnerCode;
		}

		public void setPartnerCode(String partnerCode) {
			this.partnerCode = partnerCode;
		}

		public String getAppId() {
			return appId;
		}

		public void setAppId(String appId) {
			this.appId = appId;
		}

		public String getBalanceExtension() {
			return balanceExtension;
		}

		public void setBalanceExtension(String balanceExtension) {
			this.balanceExtension = balanceExtension;
		}
}
