/*
 * Carries one recharge record as a serializable data holder. Each instance field is private and
 * exposed only through a getter that returns the stored value unchanged and a setter that
 * overwrites it, with no validation, defaults or derived values. Most fields carry a ColumnName
 * label, while rechargeId and memo carry none, and several labels repeat across fields. Money is
 * held as BigDecimal, timestamps as mutable Date objects shared by reference, and states as
 * nullable Integer wrappers, so callers handle null, range and consistency checks.
 */
package com.talvibex.laser.service.chargeProvided.recharge.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * No constructor is declared and no field has an initializer, so a new instance has every field of
 * this class null until its setters are called.
 */
public class CpRechargeDomain extends BaseDomain implements Serializable{
	/**
	 * Fixed stream identifier: changing it makes previously serialized instances fail to
	 * deserialize with InvalidClassException. Adding or removing fields while it stays the same
	 * keeps the stream compatible, with missing values read back as null.
	 */
	private static final long serialVersionUID = 6692861132672823052L;

	/** 主键ID **/
	private Integer rechargeId;
	/** 流水号 **/
	@ColumnName("流水号")
	private String rechargeCode;
	/** 用户代码 **/
	@ColumnName("用户代码")
	private String userCode;
	/** 用户名称 **/
	@ColumnName("用户名称")
	private String userName;
	/** 用户代码 **/
	@ColumnName("用户代码")
	private String userinfoCode;
	/** 用户名称 **/
	@ColumnName("用户名称")
	private String userinfoName;
	/** 审核人代码 **/
	@ColumnName("审核人代码")
	private String rechargeUcode;
	/** 审核人名称 **/
	@ColumnName("审核人名称")
	private String rechargeUname;
	/** 充值对方名称 **/
	@ColumnName("充值对方名称")
	private String rechargeName;
	/** 充值模式(线上/线下) **/
	@ColumnName("充值模式(线上/线下)")
	private String rechargeMode;
	/** 充值类型 **/
	@ColumnName("充值类型")
	private String rechargeType;
	/** 凭证地址 **/
	@ColumnName("凭证地址")
	private String rechargeUrl;
	/** 凭证号码 **/
	@ColumnName("凭证号码")
	private String rechargeOpcode;
	/** 充值类别(个人/企业) **/
	@ColumnName("充值类别(个人/企业)")
	private String rechargeCategory;
	/** 充值金额 **/
	@ColumnName("充值金额")
	private BigDecimal rechargeMoney;
	/** 充值说明 **/
	@ColumnName("充值说明")
	private String rechargeRemark;
	/** 充值状态 **/
	@ColumnName("充值状态")
	private Integer rechargeState;
	/** 合作方ID **/
	@ColumnName("合作方ID")
	private String partnerCode;
	/** 租户ID **/
	@ColumnName("租户ID")
	private String tenantCode;
	/** 应用编码 **/
	@ColumnName("appcode")
	private String appmanageIcode;
	/** 支付渠道编码 **/
	@ColumnName("支付渠道编码")
	private String fchannelCode;
	/** 渠道分类编码 **/
	@ColumnName("渠道分类编码")
	private String fchannelClassifyCode;
	/** 参与账户ID **/
	@ColumnName("参与账户ID")
	private String faccountId;
	/** 渠道编码WEBAPPWAP **/
	@ColumnName("渠道编码WEBAPPWAP")
	private String fchannelPmodeCode;
	/** 资金属性 **/
	@ColumnName("资金属性")
	private String fundType;
	/** 用户充值账号 **/
	@ColumnName("用户充值账号")
	private String userbankNo;
	/** 用户充值账户名 **/
	@ColumnName("用户充值账户名")
	private String userbankName;
	/** 银行名称 **/
	@ColumnName("银行名称")
	private String bankcodeName;
	/** 银行对应的CODE **/
	@ColumnName("银行对应的CODE")
	private String bankcardCode;
	/** 创建时间 **/
	@ColumnName("创建时间")
	private Date gmtCreate;
	/** 修改时间 **/
	@ColumnName("修改时间")
	private Date gmtModified;
	/** 状态 **/
	@ColumnName("状态")
	private Integer dataState;
	/** 扩展字段 **/
	private String memo;
	/**
	 * BigDecimal equals also compares scale, so 10.0 and 10.00 are unequal while compareTo treats
	 * them as equal; use compareTo when matching amounts. This class computes nothing linking
	 * amountMoney to rechargeMoney, the bank commission or the fees.
	 */
	@ColumnName("总金额")
	private BigDecimal amountMoney;
	@ColumnName("银行手续费")
	private BigDecimal bankcommissionMoney;
	/**
	 * rechargeFee and the three numbered fees after it share one identical label, so the label
	 * alone cannot tell which of the four a value belongs to; only the field name separates them.
	 */
	@ColumnName("费用")
	private BigDecimal rechargeFee;
	@ColumnName("费用")
	private BigDecimal rechargeFee1;
	@ColumnName("费用")
	private BigDecimal rechargeFee2;
	@ColumnName("费用")
	private BigDecimal rechargeFee3;
	/**
	 * The currency is a free-form String stored apart from the amounts. No amount field records
	 * its own currency, and nothing checks the value.
	 */
	@ColumnName("币种")
	private String ddTypeCurrency;
	@ColumnName("组织名称")
	private String organizationalName;
	@ColumnName("组织编码")
	private String organizationalCode;
	/****第三方数据 *******/
	@ColumnName("收款单号")//第三方凭证号
	private String receipt;
	@ColumnName("来款单号")//第三方单号
	private String receiveNo;
	
	/**
	 * Ten numbered business-code fields carry the same label and are split into two runs around
	 * receiveModified and remitterName. Each is an independent slot, and no order or filling rule
	 * is enforced here.
	 */
	@ColumnName("业务代码")//第三方业务代码
	private String rechargeOpcode1;
	@ColumnName("业务代码")//第三方业务代码
	private String rechargeOpcode2;
	@ColumnName("业务代码")//第三方业务代码
	private String rechargeOpcode3;
	@ColumnName("业务代码")//第三方业务代码
	private String rechargeOpcode4;
	@ColumnName("业务代码")//第三方业务代码
	private String rechargeOpcode5;
	@ColumnName("业务代码")//第三方业务代码
	private String rechargeOpcode6;
	
	/**
	 * Stored separately from gmtCreate and gmtModified, and no setter here copies one into
	 * another.
	 */
	@ColumnName("收款日期")
	private Date receiveModified;
	
	@ColumnName("汇款人")
	private String remitterName;
	
	/**
	 * Continues the numbered business-code slots begun with rechargeOpcode1, under the same shared
	 * label.
	 */
	@ColumnName("业务代码")//第三方业务代码
	private String rechargeOpcode7;
	@ColumnName("业务代码")//第三方业务代码
	private String rechargeOpcode8;
	@ColumnName("业务代码")//第三方业务代码
	private String rechargeOpcode9;
	@ColumnName("业务代码")//第三方业务代码
	private String rechargeOpcode10;
	
	/**
	 * channelCode, fchannelCode and mschannelCode are three separate fields. Setting one leaves
	 * the others untouched, and nothing keeps them consistent.
	 */
	@ColumnName("分销渠道代码")
	private String channelCode;
	@ColumnName("分销渠道名称")
	private String channelName;
	@ColumnName("资源类别")
	private String goodsClass;
	@ColumnName("频道代码")
	private String mschannelCode;
	@ColumnName("频道名称")
	private String mschannelName;
	
	
	
	
	
	
	
    /**
     * BigDecimal is immutable, so handing out the stored reference lets no caller change this
     * object's amount.
     */
    public BigDecimal getAmountMoney() {
		return amountMoney;
	}

	public void setAmountMoney(BigDecimal amountMoney) {
		this.amountMoney = amountMoney;
	}

	public BigDecimal getBankcommissionMoney() {
		return bankcommissionMoney;
	}

	public void setBankcommissionMoney(BigDecimal bankcommissionMoney) {
		this.bankcommissionMoney = bankcommissionMoney;
	}

	/**
	 * Returns null until setRechargeFee is called, so a BigDecimal.add over the fees without a
	 * null check throws NullPointerException on a record that never had a fee set.
	 */
	public BigDecimal getRechargeFee() {
		return rechargeFee;
	}

	public void setRechargeFee(BigDecimal rechargeFee) {
		this.rechargeFee = rechargeFee;
	}

	public BigDecimal getRechargeFee1() {
		return rechargeFee1;
	}

	public void setRechargeFee1(BigDecimal rechargeFee1) {
		this.rechargeFee1 = rechargeFee1;
	}

	public BigDecimal getRechargeFee2() {
		return rechargeFee2;
	}

	public void setRechargeFee2(BigDecimal rechargeFee2) {
		this.rechargeFee2 = rechargeFee2;
	}

	public BigDecimal getRechargeFee3() {
		return rechargeFee3;
	}

	public void setRechargeFee3(BigDecimal rechargeFee3) {
		this.rechargeFee3 = rechargeFee3;
	}

	public String getDdTypeCurrency() {
		return ddTypeCurrency;
	}

	public void setDdTypeCurrency(String ddTypeCurrency) {
		this.ddTypeCurrency = ddTypeCurrency;
	}

	public String getOrganizationalName() {
		return organizationalName;
	}

	public void setOrganizationalName(String organizationalName) {
		this.organizationalName = organizationalName;
	}

	public String getOrganizationalCode() {
		return organizationalCode;
	}

	public void setOrganizationalCode(String organizationalCode) {
		this.organizationalCode = organizationalCode;
	}

	public String getReceipt() {
		return receipt;
	}

	public void setReceipt(String receipt) {
		this.receipt = receipt;
	}

	public String getReceiveNo() {
		return receiveNo;
	}

	public void setReceiveNo(String receiveNo) {
		this.receiveNo = receiveNo;
	}

	public String getRechargeOpcode1() {
		return rechargeOpcode1;
	}

	public void setRechargeOpcode1(String rechargeOpcode1) {
		this.rechargeOpcode1 = rechargeOpcode1;
	}

	public String getRechargeOpcode2() {
		return rechargeOpcode2;
	}

	public void setRechargeOpcode2(String rechargeOpcode2) {
		this.rechargeOpcode2 = rechargeOpcode2;
	}

	public String getRechargeOpcode3() {
		return rechargeOpcode3;
	}

	public void setRechargeOpcode3(String rechargeOpcode3) {
		this.rechargeOpcode3 = rechargeOpcode3;
	}

	public String getRechargeOpcode4() {
		return rechargeOpcode4;
	}

	public void setRechargeOpcode4(String rechargeOpcode4) {
		this.rechargeOpcode4 = rechargeOpcode4;
	}

	public String getRechargeOpcode5() {
		return rechargeOpcode5;
	}

	public void setRechargeOpcode5(String rechargeOpcode5) {
		this.rechargeOpcode5 = rechargeOpcode5;
	}

	public String getRechargeOpcode6() {
		return rechargeOpcode6;
	}

	public void setRechargeOpcode6(String rechargeOpcode6) {
		this.rechargeOpcode6 = rechargeOpcode6;
	}

	/**
	 * Returns the stored Date object itself, not a copy, so a caller that calls setTime on it
	 * changes this record's receive date.
	 */
	public Date getReceiveModified() {
		return receiveModified;
	}

	/**
	 * Keeps the caller's Date reference, so later changes the caller makes to that Date show up
	 * here too.
	 */
	public void setReceiveModified(Date receiveModified) {
		this.receiveModified = receiveModified;
	}

	public String getRemitterName() {
		return remitterName;
	}

	public void setRemitterName(String remitterName) {
		this.remitterName = remitterName;
	}

	public String getRechargeOpcode7() {
		return rechargeOpcode7;
	}

	public void setRechargeOpcode7(String rechargeOpcode7) {
		this.rechargeOpcode7 = rechargeOpcode7;
	}

	public String getRechargeOpcode8() {
		return rechargeOpcode8;
	}

	public void setRechargeOpcode8(String rechargeOpcode8) {
		this.rechargeOpcode8 = rechargeOpcode8;
	}

	public String getRechargeOpcode9() {
		return rechargeOpcode9;
	}

	public void setRechargeOpcode9(String rechargeOpcode9) {
		this.rechargeOpcode9 = rechargeOpcode9;
	}

	public String getRechargeOpcode10() {
		return rechargeOpcode10;
	}

	public void setRechargeOpcode10(String rechargeOpcode10) {
		this.rechargeOpcode10 = rechargeOpcode10;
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	/**
	 * Nullable wrapper: unboxing the result into an int, for example in a switch or an arithmetic
	 * comparison, throws NullPointerException when dataState was never set.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Returns the stored Date by reference, so mutating the result changes the creation time held
	 * by this record.
	 */
	public Date getGmtCreate() {
				return gmtCreate;
			}
	
			public void setGmtCreate(Date gmtCreate) {
				this.gmtCreate = gmtCreate;
			}
	
			public Date getGmtModified() {
				return gmtModified;
			}
	
			/**
			 * gmtModified changes only through this call. None of the other setters touch it, so
			 * callers that track modification time must set it themselves.
			 */
			public void setGmtModified(Date gmtModified) {
				this.gmtModified = gmtModified;
			}
	
    /**
     * Null until set; rechargeId is one of the two fields without a ColumnName label.
     */
    public Integer getRechargeId() {
				return rechargeId;
			}
	
			public void setRechargeId(Integer rechargeId) {
				this.rechargeId = rechargeId;
			}
	
			public String getRechargeCode() {
				return rechargeCode;
			}
	
			/**
			 * Stores the code as given, with no trimming, format check or uniqueness check.
			 */
			public void setRechargeCode(String rechargeCode) {
				this.rechargeCode = rechargeCode;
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
	
			/**
			 * userinfoCode and userCode carry the same label but are separate fields; setting one
			 * leaves the other unchanged.
			 */
			public String getUserinfoCode() {
				return userinfoCode;
			}
	
			public void setUserinfoCode(String userinfoCode) {
				this.userinfoCode = userinfoCode;
			}
	
			public String getUserinfoName() {
				return userinfoName;
			}
	
			public void setUserinfoName(String userinfoName) {
				this.userinfoName = userinfoName;
			}
	
			public String getRechargeUcode() {
				return rechargeUcode;
			}
	
			public void setRechargeUcode(String rechargeUcode) {
				this.rechargeUcode = rechargeUcode;
			}
	
			public String getRechargeUname() {
				return rechargeUname;
			}
	
			public void setRechargeUname(String rechargeUname) {
				this.rechargeUname = rechargeUname;
			}
	
			public String getRechargeName() {
				return rechargeName;
			}
	
			public void setRechargeName(String rechargeName) {
				this.rechargeName = rechargeName;
			}
	
			public String getRechargeMode() {
				return rechargeMode;
			}
	
			public void setRechargeMode(String rechargeMode) {
				this.rechargeMode = rechargeMode;
			}
	
			public String getRechargeType() {
				return rechargeType;
			}
	
			public void setRechargeType(String rechargeType) {
				this.rechargeType = rechargeType;
			}
	
			public String getRechargeUrl() {
				return rechargeUrl;
			}
	
			public void setRechargeUrl(String rechargeUrl) {
				this.rechargeUrl = rechargeUrl;
			}
	
			public String getRechargeOpcode() {
				return rechargeOpcode;
			}
	
			public void setRechargeOpcode(String rechargeOpcode) {
				this.rechargeOpcode = rechargeOpcode;
			}
	
			public String getRechargeCategory() {
				return rechargeCategory;
			}
	
			public void setRechargeCategory(String rechargeCategory) {
				this.rechargeCategory = rechargeCategory;
			}
	
			public BigDecimal getRechargeMoney() {
				return rechargeMoney;
			}
	
			/**
			 * Accepts null, zero or negative amounts and keeps the caller's scale. For example,
			 * 100 and 100.00 stay distinct under equals.
			 */
			public void setRechargeMoney(BigDecimal rechargeMoney) {
				this.rechargeMoney = rechargeMoney;
			}
	
			public String getRechargeRemark() {
				return rechargeRemark;
			}
	
			public void setRechargeRemark(String rechargeRemark) {
				this.rechargeRemark = rechargeRemark;
			}
	
			/**
			 * Any Integer is accepted, including null. No set of allowed states is checked here,
			 * so the meaning of each number rests with the code that reads it.
			 */
			public Integer getRechargeState() {
				return rechargeState;
			}
	
			public void setRechargeState(Integer rechargeState) {
				this.rechargeState = rechargeState;
			}
	
			public String getPartnerCode() {
				return partnerCode;
			}
	
			public void setPartnerCode(String partnerCode) {
				this.partnerCode = partnerCode;
			}
	
			public String getTenantCode() {
				return tenantCode;
			}
	
			public void setTenantCode(String tenantCode) {
				this.tenantCode = tenantCode;
			}
	
			public String getAppmanageIcode() {
				return appmanageIcode;
			}
	
			public void setAppmanageIcode(String appmanageIcode) {
				this.appmanageIcode = appmanageIcode;
			}
	
			public String getFchannelCode() {
				return fchannelCode;
			}
	
			public void setFchannelCode(String fchannelCode) {
				this.fchannelCode = fchannelCode;
			}
	
			public String getFchannelClassifyCode() {
				return fchannelClassifyCode;
			}
	
			public void setFchannelClassifyCode(String fchannelClassifyCode) {
				this.fchannelClassifyCode = fchannelClassifyCode;
			}
	
			public String getFaccountId() {
				return faccountId;
			}
	
			public void setFaccountId(String faccountId) {
				this.faccountId = faccountId;
			}
	
			public String getFchannelPmodeCode() {
				return fchannelPmodeCode;
			}
	
			public void setFchannelPmodeCode(String fchannelPmodeCode) {
				this.fchannelPmodeCode = fchannelPmodeCode;
			}
	
			public String getFundType() {
				return fundType;
			}
	
			public void setFundType(String fundType) {
				this.fundType = fundType;
			}
	
			public String getUserbankNo() {
				return userbankNo;
			}
	
			public void setUserbankNo(String userbankNo) {
				this.userbankNo = userbankNo;
			}
	
			public String getUserbankName() {
				return userbankName;
			}
	
			public void setUserbankName(String userbankName) {
				this.userbankName = userbankName;
			}
	
			public String getBankcodeName() {
				return bankcodeName;
			}
	
			public void setBankcodeName(String bankcodeName) {
				this.bankcodeName = bankcodeName;
			}
	
			public String getBankcardCode() {
				return bankcardCode;
			}
	
			/**
			 * Like every setter in this class, stores the argument unchanged with no null or
			 * format check, so bankcardCode and bankcodeName can disagree without any error.
			 */
			public void setBankcardCode(String bankcardCode) {
				this.bankcardCode = bankcardCode;
			}


}
