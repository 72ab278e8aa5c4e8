/*
 * Holds one bank payment record as a mutable bean. Every field is private and starts as null. Each
 * field is reached only through a getter and setter pair that stores or returns the value
 * unchanged, with no checks, defaults or derived values. CpBankPaymentReDomain extends it without
 * adding instance fields, so the subclass carries exactly these properties. Money uses BigDecimal,
 * times use java.util.Date, and bankpaymentId and dataState are boxed Integers, so every property
 * can be null.
 */
package com.talvibex.laser.service.chargeProvided.bankpayment.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of table cp_bank_payment; the properties its service reads and writes.
 */
public class CpBankPayment {
	/**
	 * Fields follow case-sensitive alphabetical order, with uppercase before lowercase, so bankNo
	 * comes before bankcardCode. The accessor pairs below follow the same order, so a new property
	 * belongs at its sorted place in both lists.
	 */
	private String accounts;
	/**
	 * One of five BigDecimal amounts, with bankcommissionMoney, getMoney, pendingMoney and
	 * remainMoney. This class keeps no link between them: setting amountMoney to 100 leaves
	 * remainMoney null.
	 */
	private BigDecimal amountMoney;
	private String appmanageIcode;
	private String assigned;
	private String bankNo;
	private String bankStatement;
	private String bankcardCode;
	private String bankcodeName;
	private BigDecimal bankcommissionMoney;
	private String bankpaymentCode;
	/**
	 * The only numeric identifier on the record. It is null until set, and unboxing that null into
	 * an int throws NullPointerException.
	 */
	private Integer bankpaymentId;
	/**
	 * First of five parallel String slots, numbered 1 to 5. Each slot has its own identical
	 * accessor pair and no link to the others.
	 */
	private String bankpaymentOpcode1;
	private String bankpaymentOpcode2;
	private String bankpaymentOpcode3;
	private String bankpaymentOpcode4;
	private String bankpaymentOpcode5;
	private String beneficiaryBank;
	private String beneficiaryName;
	private String beneficiaryNo;
	private String billNo;
	private String billType;
	private String businessType;
	private String channelCode;
	private String channelName;
	private String costNo;
	private String creator;
	private String customerCode;
	private String customerName;
	/**
	 * A boxed state value with no range checked here. Any Integer, or null, is accepted.
	 */
	private Integer dataState;
	/**
	 * depositNo and depositNo1 to depositNo4 are five separate Strings. Setting one never changes
	 * another.
	 */
	private String depositNo;
	private String depositNo1;
	private String depositNo2;
	private String depositNo3;
	private String depositNo4;
	private String details;
	private String erpNo;
	private String exceptionRemark;
	private String faccountId;
	private String fchannelClassifyCode;
	private String fchannelCode;
	private String fchannelPmodeCode;
	private String fundType;
	/**
	 * Because the field name starts with get, its getter is getGetModified. Anything that maps
	 * properties by bean naming sees a property called getModified.
	 */
	private Date getModified;
	/**
	 * Likewise, the getter here is getGetMoney, and the bean property name is getMoney.
	 */
	private BigDecimal getMoney;
	/**
	 * One of six Date fields, with getModified, gmtEnd, gmtModified, gmtStart and receiveModified.
	 * The class fills none of them in itself.
	 */
	private Date gmtCreate;
	private Date gmtEnd;
	private Date gmtModified;
	private Date gmtStart;
	private String goodsClass;
	private String goodsNo;
	private String goodsSide;
	private String guaranteeNo;
	private String income;
	private String memo;
	/**
	 * meno1 and memo are distinct properties, each with its own accessors. Changing memo leaves
	 * meno1 as it was.
	 */
	private String meno1;
	private String mschannelCode;
	private String mschannelName;
	private String occupy;
	private String operator;
	private String organizationalCode;
	private String organizationalName;
	private String partnerCode;
	private String paymentMethod;
	private BigDecimal pendingMoney;
	private String phone;
	private String projectNo;
	private String purpose;
	private Date receiveModified;
	private String receiveNo;
	private BigDecimal remainMoney;
	private String remitterName;
	private String tenantCode;
	/**
	 * A free String. No fixed set of values is checked on the way in.
	 */
	private String type;
	private String userCode;
	private String userName;
	private String userbankName;
	private String userbankNo;
	private String userchildNo;
	private String userinfoCode;
	private String userinfoName;
	private String useway;

	/**
	 * Like every getter here, it returns null until its setter has been called.
	 */
	public String getAccounts() {
		return accounts;
	}

	/**
	 * Stores the String as given, with no trimming. Null and empty values both pass.
	 */
	public void setAccounts(String accounts) {
		this.accounts = accounts;
	}

	/**
	 * Returns the stored instance. BigDecimal cannot be changed, so no caller can alter this
	 * record through the returned value.
	 */
	public BigDecimal getAmountMoney() {
		return amountMoney;
	}

	/**
	 * Applies no scale or rounding. Storing 5 and 5.00 keeps them distinct: compareTo gives 0, but
	 * equals gives false because the scales differ.
	 */
	public void setAmountMoney(BigDecimal amountMoney) {
		this.amountMoney = amountMoney;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getAssigned() {
		return assigned;
	}

	public void setAssigned(String assigned) {
		this.assigned = assigned;
	}

	public String getBankNo() {
		return bankNo;
	}

	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}

	public String getBankStatement() {
		return bankStatement;
	}

	public void setBankStatement(String bankStatement) {
		this.bankStatement = bankStatement;
	}

	public String getBankcardCode() {
		return bankcardCode;
	}

	public void setBankcardCode(String bankcardCode) {
		this.bankcardCode = bankcardCode;
	}

	public String getBankcodeName() {
		return bankcodeName;
	}

	public void setBankcodeName(String bankcodeName) {
		this.bankcodeName = bankcodeName;
	}

	public BigDecimal getBankcommissionMoney() {
		return bankcommissionMoney;
	}

	public void setBankcommissionMoney(BigDecimal bankcommissionMoney) {
		this.bankcommissionMoney = bankcommissionMoney;
	}

	public String getBankpaymentCode() {
		return bankpaymentCode;
	}

	public void setBankpaymentCode(String bankpaymentCode) {
		this.bankpaymentCode = bankpaymentCode;
	}

	/**
	 * Returns the boxed value as stored. Code that assigns it to an int must handle null first.
	 */
	public Integer getBankpaymentId() {
		return bankpaymentId;
	}

	/**
	 * Accepts null, which clears the identifier again.
	 */
	public void setBankpaymentId(Integer bankpaymentId) {
		this.bankpaymentId = bankpaymentId;
	}

	public String getBankpaymentOpcode1() {
		return bankpaymentOpcode1;
	}

	public void setBankpaymentOpcode1(String bankpaymentOpcode1) {
		this.bankpaymentOpcode1 = bankpaymentOpcode1;
	}

	public String getBankpaymentOpcode2() {
		return bankpaymentOpcode2;
	}

	public void setBankpaymentOpcode2(String bankpaymentOpcode2) {
		this.bankpaymentOpcode2 = bankpaymentOpcode2;
	}

	public String getBankpaymentOpcode3() {
		return bankpaymentOpcode3;
	}

	public void setBankpaymentOpcode3(String bankpaymentOpcode3) {
		this.bankpaymentOpcode3 = bankpaymentOpcode3;
	}

	public String getBankpaymentOpcode4() {
		return bankpaymentOpcode4;
	}

	public void setBankpaymentOpcode4(String bankpaymentOpcode4) {
		this.bankpaymentOpcode4 = bankpaymentOpcode4;
	}

	public String getBankpaymentOpcode5() {
		return bankpaymentOpcode5;
	}

	public void setBankpaymentOpcode5(String bankpaymentOpcode5) {
		this.bankpaymentOpcode5 = bankpaymentOpcode5;
	}

	public String getBeneficiaryBank() {
		return beneficiaryBank;
	}

	public void setBeneficiaryBank(String beneficiaryBank) {
		this.beneficiaryBank = beneficiaryBank;
	}

	public String getBeneficiaryName() {
		return beneficiaryName;
	}

	public void setBeneficiaryName(String beneficiaryName) {
		this.beneficiaryName = beneficiaryName;
	}

	public String getBeneficiaryNo() {
		return beneficiaryNo;
	}

	public void setBeneficiaryNo(String beneficiaryNo) {
		this.beneficiaryNo = beneficiaryNo;
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public String getBillType() {
		return billType;
	}

	public void setBillType(String billType) {
		this.billType = billType;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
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

	public String getCostNo() {
		return costNo;
	}

	public void setCostNo(String costNo) {
		this.costNo = costNo;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/**
	 * Returns the boxed state unchanged. A record never set returns null, not 0.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDepositNo() {
		return depositNo;
	}

	public void setDepositNo(String depositNo) {
		this.depositNo = depositNo;
	}

	public String getDepositNo1() {
		return depositNo1;
	}

	public void setDepositNo1(String depositNo1) {
		this.depositNo1 = depositNo1;
	}

	public String getDepositNo2() {
		return depositNo2;
	}

	public void setDepositNo2(String depositNo2) {
		this.depositNo2 = depositNo2;
	}

	public String getDepositNo3() {
		return depositNo3;
	}

	public void setDepositNo3(String depositNo3) {
		this.depositNo3 = depositNo3;
	}

	public String getDepositNo4() {
		return depositNo4;
	}

	public void setDepositNo4(String depositNo4) {
		this.depositNo4 = depositNo4;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public String getErpNo() {
		return erpNo;
	}

	public void setErpNo(String erpNo) {
		this.erpNo = erpNo;
	}

	public String getExceptionRemark() {
		return exceptionRemark;
	}

	public void setExceptionRemark(String exceptionRemark) {
		this.exceptionRemark = exceptionRemark;
	}

	public String getFaccountId() {
		return faccountId;
	}

	public void setFaccountId(String faccountId) {
		this.faccountId = faccountId;
	}

	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}

	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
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
	 * Returns the stored Date itself, not a copy. Calling setTime on the result changes this
	 * record.
	 */
	public Date getGetModified() {
		return getModified;
	}

	/**
	 * Keeps the caller's Date reference, so later changes the caller makes to that Date show up
	 * here.
	 */
	public void setGetModified(Date getModified) {
		this.getModified = getModified;
	}

	/**
	 * Bean naming turns the getMoney field into this getGetMoney getter.
	 */
	public BigDecimal getGetMoney() {
		return getMoney;
	}

	public void setGetMoney(BigDecimal getMoney) {
		this.getMoney = getMoney;
	}

	/**
	 * Shares the stored Date in the same way as getGetModified. The other Date getters behave
	 * alike.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtEnd() {
		return gmtEnd;
	}

	public void setGmtEnd(Date gmtEnd) {
		this.gmtEnd = gmtEnd;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public Date getGmtStart() {
		return gmtStart;
	}

	public void setGmtStart(Date gmtStart) {
		this.gmtStart = gmtStart;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getGoodsSide() {
		return goodsSide;
	}

	public void setGoodsSide(String goodsSide) {
		this.goodsSide = goodsSide;
	}

	public String getGuaranteeNo() {
		return guaranteeNo;
	}

	public void setGuaranteeNo(String guaranteeNo) {
		this.guaranteeNo = guaranteeNo;
	}

	public String getIncome() {
		return income;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Reads meno1 only and never falls back to memo.
	 */
	public String getMeno1() {
		return meno1;
	}

	public void setMeno1(String meno1) {
		this.meno1 = meno1;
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

	public String getOccupy() {
		return occupy;
	}

	public void setOccupy(String occupy) {
		this.occupy = occupy;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getOrganizationalCode() {
		return organizationalCode;
	}

	public void setOrganizationalCode(String organizationalCode) {
		this.organizationalCode = organizationalCode;
	}

	public String getOrganizationalName() {
		return organizationalName;
	}

	public void setOrganizationalName(String organizationalName) {
		this.organizationalName = organizationalName;
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public BigDecimal getPendingMoney() {
		return pendingMoney;
	}

	public void setPendingMoney(BigDecimal pendingMoney) {
		this.pendingMoney = pendingMoney;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getProjectNo() {
		return projectNo;
	}

	public void setProjectNo(String projectNo) {
		this.projectNo = projectNo;
	}

	public String getPurpose() {
		return purpose;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public Date getReceiveModified() {
		return receiveModified;
	}

	public void setReceiveModified(Date receiveModified) {
		this.receiveModified = receiveModified;
	}

	public String getReceiveNo() {
		return receiveNo;
	}

	public void setReceiveNo(String receiveNo) {
		this.receiveNo = receiveNo;
	}

	public BigDecimal getRemainMoney() {
		return remainMoney;
	}

	public void setRemainMoney(BigDecimal remainMoney) {
		this.remainMoney = remainMoney;
	}

	public String getRemitterName() {
		return remitterName;
	}

	public void setRemitterName(String remitterName) {
		this.remitterName = remitterName;
	}

	/**
	 * Returns the tenant code as stored. The class itself sets no value for it.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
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

	public String getUserbankName() {
		return userbankName;
	}

	public void setUserbankName(String userbankName) {
		this.userbankName = userbankName;
	}

	public String getUserbankNo() {
		return userbankNo;
	}

	public void setUserbankNo(String userbankNo) {
		this.userbankNo = userbankNo;
	}

	public String getUserchildNo() {
		return userchildNo;
	}

	public void setUserchildNo(String userchildNo) {
		this.userchildNo = userchildNo;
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

	/**
	 * The last accessor pair, kept at the end because useway sorts after every other name.
	 */
	public String getUseway() {
		return useway;
	}

	/**
	 * Stores the value as given, with no check, like every setter above.
	 */
	public void setUseway(String useway) {
		this.useway = useway;
	}
}
