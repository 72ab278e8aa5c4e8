/*
 * Holds one recharge record as a plain mutable bean: every field is private and reached only
 * through a matching getter and setter that store or return the value unchanged, with no
 * validation, defaults or derived values. It extends BaseDomain and is Serializable, and most
 * fields carry a @ColumnName label; rechargeId, goodsClass, channelName, channelCode, memberMname
 * and memberMcode have none. Amounts are BigDecimal, the id and state are Integer, and every other
 * field is a String, so any of them is null until set.
 */
package com.talvibex.laser.service.chargeProvided.recharge.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Every field type here (String, Integer, BigDecimal) is itself Serializable, so an instance
 * serializes as a whole; a field of any other type added later must also be Serializable, or
 * serialization fails with NotSerializableException.
 */
public class CpRechargeDomain extends BaseDomain implements Serializable {

	private Integer rechargeId;//充值Id
	
	@ColumnName("流水号")
	private String rechargeCode;//CP_RECHARGE_CODE
	
	@ColumnName("用户代码")
	private String userCode;//CP_USER_CODE
	
	@ColumnName("用户名称")
	private String userName;//CP_USER_NAME
	
	/**
	 * userinfoCode carries the same label as userCode, and userinfoName the same as userName, so
	 * the label alone cannot tell either pair apart; only the field names, column comments and
	 * accessors differ.
	 */
	@ColumnName("用户代码")
	private String userinfoCode;//CP_USERINFO_CODE
	
	@ColumnName("用户名称")
	private String userinfoName;//CP_USERINFO_NAME  
	
	@ColumnName("审核人代码")
	private String rechargeUcode;//CP_RECHARGE_UCODE  
	
	@ColumnName("审核人名称")
	private String rechargeUname;//CP_RECHARGE_UNAME  
	
	@ColumnName("充值对方名称")
	private String rechargeName;//CP_RECHARGE_NAME
	
	/**
	 * rechargeMode is a String, and CpConstants holds the RECHARGE_MODE values "0" and "1" as
	 * Strings too, so compare them with equals, since == on Strings tests identity.
	 */
	@ColumnName("充值模式(线上/线下)")
	private String rechargeMode;//CP_RECHARGE_MODE
	
	@ColumnName("充值类型")
	private String rechargeType;//CP_RECHARGE_TYPE
	
	@ColumnName("凭证地址")
	private String rechargeUrl;//CP_RECHARGE_URL
	
	@ColumnName("凭证号码")
	private String rechargeOpcode;//CP_RECHARGE_OPCODE
	
	@ColumnName("充值类别(个人/企业)")
	private String rechargeCategory;//CP_RECHARGE_CATEGORY
	
	/**
	 * BigDecimal equality depends on scale: new BigDecimal("10.0").equals(new BigDecimal("10.00"))
	 * is false while compareTo returns 0, so compare this and the other amounts with compareTo.
	 */
	@ColumnName("充值金额")
	private BigDecimal rechargeMoney;//CP_RECHARGE_MONEY
	
	@ColumnName("充值说明")
	private String rechargeRemark;//CP_RECHARGE_REMARK
	
	/**
	 * rechargeState is a boxed Integer that starts null; a check such as getRechargeState() == 2
	 * unboxes it and throws NullPointerException until a value has been set.
	 */
	@ColumnName("充值状态")
	private Integer rechargeState;//CP_RECHARGE_STATE
	
	@ColumnName("合作方ID")
	private String partnerCode;//CP_PARTNER_CODE
	
	/**
	 * CpConstants.CP_TENANT holds a default tenant code, but nothing in this class applies it, so
	 * tenantCode stays null unless a caller sets it.
	 */
	@ColumnName("租户ID")
	private String tenantCode;


	@ColumnName("appcode")
	private String appmanageIcode;

	private String goodsClass;

	private String channelName;

	private String channelCode;

    private String memberMname;

    private String memberMcode;
	
	@ColumnName("支付渠道编码")
	private String fchannelCode;
	
	@ColumnName("渠道分类编码")
	private String fchannelClassifyCode;
	
	@ColumnName("参与账户ID")
	private String faccountId;
	
	@ColumnName("渠道编码WEBAPPWAP")
	private String fchannelPmodeCode;
	

	@ColumnName("资金属性")
	private String fundType;//FUND_TYPE
	
	@ColumnName("用户充值账号")
	private String userbankNo;//CP_USERBANK_NO
	
	@ColumnName("用户充值账户名")
	private String userbankName;//CP_USERBANK_NAME
	
	@ColumnName("银行名称")
	private String bankcodeName;//CP_BANKCODE_NAME
	
	@ColumnName("银行对应的CODE")
	private String bankcardCode;//CP_BANKCARD_CODE
	
	/**
	 * amountMoney, bankcommissionMoney and the fees are set independently, and no accessor
	 * computes or checks a total, so amountMoney keeps whatever the caller set, whatever
	 * rechargeMoney and the fees hold.
	 */
	@ColumnName("总金额")
	private BigDecimal amountMoney;//AMOUNT_MOMEY
	
	@ColumnName("银行手续费")
	private BigDecimal bankcommissionMoney;//BANKCOMMISSION_MOMEY
	

	
	/**
	 * rechargeFee and rechargeFee1 to rechargeFee3 all share one fee label, so a label lookup
	 * cannot distinguish the four; only their field names and column comments do.
	 */
	@ColumnName("费用")
	private BigDecimal rechargeFee;//CP_RECHARGE_FEE
	
	
	
	@ColumnName("费用")
	private BigDecimal rechargeFee1;//CP_RECHARGE_FEE1
	

	

	@ColumnName("费用")
	private BigDecimal rechargeFee2;//CP_RECHARGE_FEE2
	

	



	@ColumnName("费用")
	private BigDecimal rechargeFee3;//CP_RECHARGE_FEE3
	

	@ColumnName("币种")
	private String ddTypeCurrency;//DD_TYPE_CURRENCY
	

	@ColumnName("组织名称")
	private String companyName;//COMPANY_NAME
	
	@ColumnName("组织编码")
	private String companyCode;//COMPANY_CODE
	
	@ColumnName("收款单号")
	private String receipt;//RECEIPT
	
	@ColumnName("来款单号")
	private String receiveNo;//RECEIVE_NO

	/**
	 * rechargeOpcode1 to rechargeOpcode6 likewise share one label, and it differs from the label
	 * on rechargeOpcode.
	 */
	@ColumnName("业务代码")
	private String rechargeOpcode1;//CP_RECHARGE_OPCODE1



	@ColumnName("业务代码")
	private String rechargeOpcode2;//CP_RECHARGE_OPCODE2



	@ColumnName("业务代码")
	private String rechargeOpcode3;//CP_RECHARGE_OPCODE3



	@ColumnName("业务代码")
	private String rechargeOpcode4;//CP_RECHARGE_OPCODE4



	@ColumnName("业务代码")
	private String rechargeOpcode5;//CP_RECHARGE_OPCODE5



	@ColumnName("业务代码")
	private String rechargeOpcode6;//CP_RECHARGE_OPCODE6







	/**
	 * Each accessor below stores or returns the reference as given, with no null, trim or range
	 * check, so a negative amount or an empty code passes through unchanged.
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

	/**
	 * The getter returns the stored BigDecimal itself; since BigDecimal is immutable, a caller
	 * cannot alter this record through it and can only replace the value through the setter.
	 */
	public BigDecimal getRechargeMoney() {
		return rechargeMoney;
	}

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
	 * CpConstants defines two numeric sets, ChargeStatus_ and DATA_STATE_, both spanning 0 to 4,
	 * so a stored state number alone does not show which set it was taken from.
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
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

	public void setBankcardCode(String bankcardCode) {
		this.bankcardCode = bankcardCode;
	}

	/**
	 * These setters accept any BigDecimal, including negative values or values of differing scale;
	 * arithmetic across fields should use add and subtract, with setScale where a fixed number of
	 * decimals is needed.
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
	 * The four fee accessor pairs are separate, so setting one fee leaves the other three
	 * untouched.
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

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * receipt and receiveNo are distinct fields with different labels, and setting one never fills
	 * the other.
	 */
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

	/**
	 * Each numbered opcode accessor reads and writes only its own field, so rechargeOpcode and
	 * rechargeOpcode1 to rechargeOpcode6 hold seven independent values.
	 */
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

}
