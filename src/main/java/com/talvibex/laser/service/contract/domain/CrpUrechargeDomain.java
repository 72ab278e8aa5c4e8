/*
 * Holds one recharge or consumption quota record for a contract as a flat set of fields, with
 * plain getters and setters and no logic of its own. Most fields carry a ColumnName label with a
 * Chinese column caption, and several fields share one label: ten use 业务说明 and five use 凭证图片. No
 * field has a default and no setter checks its input, so every value is null until set and nothing
 * here enforces how the amounts or dates relate. No serialVersionUID is declared, so Java derives
 * one from the class shape; adding or removing a field changes it and breaks reading data
 * serialized before the change.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 
 * 合同扩张书CrpUrechargeDomain 充值或消费的额度
 *
 */
@SuppressWarnings("serial")
public class CrpUrechargeDomain extends BaseDomain implements Serializable{
	/** 充值ID */
	private Integer urechargeId;
	/** 流水号 */
	@ColumnName("流水号")
	private String urechargeCode;//流水号
	/** 操作员编码 */
	@ColumnName("操作员代码")
	private String userCode;//操作员代码
	
	/**
	 * Operator name, labelled 操作员名称. It sits beside userCode, and nothing here keeps the two in
	 * step.
	 */
	@ColumnName("操作员名称")
	private String userName;//操作员名称
	/** 用户信息编码 */
	@ColumnName("对应用户代码")
	private String userinfoCode;//对应用户代码
	
	/**
	 * Name of the corresponding user, labelled 对应用户名称, paired with userinfoCode. The two are set
	 * separately and never cross-checked.
	 */
	@ColumnName("对应用户名称")
	private String userinfoName;//对应用户名称
	/** 名称 */
	@ColumnName("名称")
	private String rechargeName;//名称
	/** 模式 */
	@ColumnName("模式(0线上/1线下)")
	private String rechargeMode;//模式
	/** 类型 */
	@ColumnName("类型04")
	private String rechargeType;//类型
	/** 类别 */
	@ColumnName("类别(1个人/2企业)")
	private String rechargeCategory;//类别
	/** 周期 */
	@ColumnName("账期")
	private Integer rechargePeriod;//周期
	/** 额度度说明 */
	@ColumnName("业务说明")
	private String rechargeName1;//额度度说明
	/** 额度度说明 */
	@ColumnName("业务说明")
	private String rechargeName2;//额度度说明
	/** 额度度说明 */
	@ColumnName("业务说明")
	private String rechargeName3;//额度度说明
	/** 额度度说明 */
	@ColumnName("业务说明")
	private String rechargeName4;//额度度说明
	/** 额度度说明 */
	@ColumnName("业务说明")
	private String rechargeName5;//额度度说明
	/** 额度度说明 */
	@ColumnName("业务说明")
	private String rechargeName6;//额度度说明
	/** 额度度说明 */
	@ColumnName("业务说明")
	private String rechargeName7;//额度度说明
	/** 额度度说明 */
	@ColumnName("业务说明")
	private String rechargeName8;//额度度说明
	/** 额度度说明 */
	@ColumnName("业务说明")
	private String rechargeName9;//额度度说明
	/** 额度度说明 */
	@ColumnName("业务说明")
	private String rechargeName10;//额度度说明
	/** 总额度 */
	@ColumnName("总额度")
	private BigDecimal rechargeAllmoney;//总额度
	/** 剩余额度 */
	@ColumnName("剩余额度")
	private BigDecimal rechargeSmoney;//剩余额度
	/** 充值 */
	@ColumnName("凭证图片")
	private String rechargeUrl;//充值
	/** 充值 */
	@ColumnName("凭证图片")
	private String rechargeUrl2;//充值
	/** 充值 */
	@ColumnName("凭证图片")
	private String rechargeUrl3;//充值
	/** 充值 */
	@ColumnName("凭证图片")
	private String rechargeUrl4;//充值
	/** 充值 */
	@ColumnName("凭证图片")
	private String rechargeUrl1;//充值
	/** 充值 */
	@ColumnName("凭证代码")
	private String rechargeOpcode;//充值
	/** 说明 */
	@ColumnName("说明")
	private String rechargeRemark;//说明
	/** 状态 */
	@ColumnName("状态")
	private Integer rechargeState;//状态
	/** 合作方id */
	@ColumnName("合作方ID")
	private String partnerCode;//合作方id
	/** 租户id */
	@ColumnName("租户ID")
	private String tenantCode;//租户id
	/** appcode */
	@ColumnName("appcode")
	private String appmanageIcode;//appcode
	/** 支付渠道编码 */
	@ColumnName("支付渠道编码")
	private String fchannelCode;//支付方式
	/**
	 * Channel classification code, labelled 渠道分类编码. It is held next to fchannelCode as a separate
	 * value, and neither is derived from the other.
	 */
	@ColumnName("渠道分类编码")
	private String fchannelClassifyCode;//渠道分类编码
	/** 参与账户ID */
	@ColumnName("参与账户ID")
	private String faccountId;//参与账户ID

	/**
	 * Channel code whose label ends in WEBAPPWAP. It is a free String, and no check limits it to
	 * particular values.
	 */
	@ColumnName("渠道编码WEBAPPWAP")
	private String fchannelPmodeCode;

	/** 资金属性 */
	@ColumnName("资金属性")
	private String fundType;//资金属性

	/** 用户充值账号 */
	@ColumnName("用户充值账号")
	private String userbankNo;//用户充值账号
	
	/** 用户充值账户名 */
	@ColumnName("用户充值账户名")
	private String userbankName;//用户充值账户名
	
	/** 平台银行对应的名称 */
	@ColumnName("平台银行对应的名称")
	private String bankcodeName;//平台银行对应的名称
	
	/** 平台银行对应的CODE */
	@ColumnName("平台银行对应的CODE")
	private String bankcardCode;//平台银行对应的CODE

	
	/**
	 * Used quota, labelled 已使用额度. Like the other amounts it is null until set, so callers adding
	 * or comparing amounts must handle null. Nothing here derives the remaining quota from the
	 * total and used amounts.
	 */
	@ColumnName("已使用额度")
	private BigDecimal rechargeUmoney;
	/**
	 * Repaid quota, labelled 已还款额度, stored independently of the used and remaining amounts.
	 */
	@ColumnName("已还款额度")
	private BigDecimal rechargeBmoney;


	/**
	 * Start time, labelled 开始时间. No check keeps it before rechargeEnd.
	 */
	@ColumnName("开始时间")
	private Date rechargeStart;
	/**
	 * End time, labelled 结束时间. The setter stores the caller's Date object itself, so mutating that
	 * object later changes this field too.
	 */
	@ColumnName("结束时间")
	private Date rechargeEnd;

	/**
	 * Channel operations user code, labelled 渠道运营用户代码, kept apart from userCode and userinfoCode.
	 */
	@ColumnName("渠道运营用户代码")
	private String memberCode;


	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public Date getRechargeStart() {
		return rechargeStart;
	}

	public void setRechargeStart(Date rechargeStart) {
		this.rechargeStart = rechargeStart;
	}

	public Date getRechargeEnd() {
		return rechargeEnd;
	}

	public void setRechargeEnd(Date rechargeEnd) {
		this.rechargeEnd = rechargeEnd;
	}

	public BigDecimal getRechargeUmoney() {
		return rechargeUmoney;
	}

	public void setRechargeUmoney(BigDecimal rechargeUmoney) {
		this.rechargeUmoney = rechargeUmoney;
	}

	public BigDecimal getRechargeBmoney() {
		return rechargeBmoney;
	}

	public void setRechargeBmoney(BigDecimal rechargeBmoney) {
		this.rechargeBmoney = rechargeBmoney;
	}

	/**
	 * Record id, labelled 充值ID only in its Javadoc. Unlike most fields it has no ColumnName label.
	 */
	public Integer getUrechargeId() {
		return urechargeId;
	}
	public void setUrechargeId(Integer urechargeId) {
		this.urechargeId = urechargeId;
	}
	public String getUrechargeCode() {
		return urechargeCode;
	}
	public void setUrechargeCode(String urechargeCode) {
		this.urechargeCode = urechargeCode;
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

	public String getRechargeName() {
		return rechargeName;
	}
	public void setRechargeName(String rechargeName) {
		this.rechargeName = rechargeName;
	}
	/**
	 * The label documents 0 for online and 1 for offline, but the value is a String, so compare it
	 * with "0" or "1" rather than numbers. Any other text is accepted.
	 */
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
	/**
	 * The label documents 1 for individual and 2 for enterprise. These are again String values,
	 * with no check.
	 */
	public String getRechargeCategory() {
		return rechargeCategory;
	}
	public void setRechargeCategory(String rechargeCategory) {
		this.rechargeCategory = rechargeCategory;
	}
	/**
	 * Billing period, labelled 账期, held as an Integer. Unboxing a null result into an int throws
	 * NullPointerException.
	 */
	public Integer getRechargePeriod() {
		return rechargePeriod;
	}
	public void setRechargePeriod(Integer rechargePeriod) {
		this.rechargePeriod = rechargePeriod;
	}
	/**
	 * First of ten description slots, rechargeName1 to rechargeName10. Each has its own accessor
	 * pair and all share the label 业务说明, so the label alone does not tell them apart.
	 */
	public String getRechargeName1() {
		return rechargeName1;
	}
	public void setRechargeName1(String rechargeName1) {
		this.rechargeName1 = rechargeName1;
	}
	public String getRechargeName2() {
		return rechargeName2;
	}
	public void setRechargeName2(String rechargeName2) {
		this.rechargeName2 = rechargeName2;
	}
	public String getRechargeName3() {
		return rechargeName3;
	}
	public void setRechargeName3(String rechargeName3) {
		this.rechargeName3 = rechargeName3;
	}
	public String getRechargeName4() {
		return rechargeName4;
	}
	public void setRechargeName4(String rechargeName4) {
		this.rechargeName4 = rechargeName4;
	}
	public String getRechargeName5() {
		return rechargeName5;
	}
	public void setRechargeName5(String rechargeName5) {
		this.rechargeName5 = rechargeName5;
	}
	public String getRechargeName6() {
		return rechargeName6;
	}
	public void setRechargeName6(String rechargeName6) {
		this.rechargeName6 = rechargeName6;
	}
	public String getRechargeName7() {
		return rechargeName7;
	}
	public void setRechargeName7(String rechargeName7) {
		this.rechargeName7 = rechargeName7;
	}
	public String getRechargeName8() {
		return rechargeName8;
	}
	public void setRechargeName8(String rechargeName8) {
		this.rechargeName8 = rechargeName8;
	}
	public String getRechargeName9() {
		return rechargeName9;
	}
	public void setRechargeName9(String rechargeName9) {
		this.rechargeName9 = rechargeName9;
	}
	public String getRechargeName10() {
		return rechargeName10;
	}
	public void setRechargeName10(String rechargeName10) {
		this.rechargeName10 = rechargeName10;
	}
	/**
	 * Total quota. BigDecimal equals also compares scale, so 100 and 100.00 differ under equals,
	 * while compareTo treats them as equal.
	 */
	public BigDecimal getRechargeAllmoney() {
		return rechargeAllmoney;
	}
	public void setRechargeAllmoney(BigDecimal rechargeAllmoney) {
		this.rechargeAllmoney = rechargeAllmoney;
	}
	public BigDecimal getRechargeSmoney() {
		return rechargeSmoney;
	}
	public void setRechargeSmoney(BigDecimal rechargeSmoney) {
		this.rechargeSmoney = rechargeSmoney;
	}
	/**
	 * The voucher image slots are rechargeUrl plus rechargeUrl1 to rechargeUrl4, five fields all
	 * labelled 凭证图片. The unsuffixed one is a separate field from rechargeUrl1.
	 */
	public String getRechargeUrl() {
		return rechargeUrl;
	}
	public void setRechargeUrl(String rechargeUrl) {
		this.rechargeUrl = rechargeUrl;
	}
	public String getRechargeUrl2() {
		return rechargeUrl2;
	}
	public void setRechargeUrl2(String rechargeUrl2) {
		this.rechargeUrl2 = rechargeUrl2;
	}
	public String getRechargeUrl3() {
		return rechargeUrl3;
	}
	public void setRechargeUrl3(String rechargeUrl3) {
		this.rechargeUrl3 = rechargeUrl3;
	}
	public String getRechargeUrl4() {
		return rechargeUrl4;
	}
	public void setRechargeUrl4(String rechargeUrl4) {
		this.rechargeUrl4 = rechargeUrl4;
	}
	public String getRechargeUrl1() {
		return rechargeUrl1;
	}
	public void setRechargeUrl1(String rechargeUrl1) {
		this.rechargeUrl1 = rechargeUrl1;
	}
	/**
	 * Labelled 凭证代码 (voucher code) and kept apart from the image fields.
	 */
	public String getRechargeOpcode() {
		return rechargeOpcode;
	}
	public void setRechargeOpcode(String rechargeOpcode) {
		this.rechargeOpcode = rechargeOpcode;
	}
	public String getRechargeRemark() {
		return rechargeRemark;
	}
	public void setRechargeRemark(String rechargeRemark) {
		this.rechargeRemark = rechargeRemark;
	}
	/**
	 * Status, held as an Integer. It is null until set, so unboxing it throws
	 * NullPointerException.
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

	/**
	 * User's recharge account number, kept as a String so that leading zeros survive.
	 */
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

	/**
	 * The name and the code of the platform bank are two separate fields. Setting one does not
	 * update the other.
	 */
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
}
