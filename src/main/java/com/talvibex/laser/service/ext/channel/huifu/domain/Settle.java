/*
 * Plain data holder for one settlement-account record: merchant number, account holder and number,
 * bank and branch, location, amount, certificate details and a list of paying banks. Every field
 * is written and read only through its own setter and getter, and nothing is checked, converted or
 * derived in between. All values except the bank list are strings, so amounts and dates keep
 * whatever text the caller supplied.
 */
package com.talvibex.laser.service.ext.channel.huifu.domain;

import java.util.List;
import java.util.Map;

/**
 * A mutable bean with no constructor logic, so any field that is never set stays null.
 */
public class Settle {
	// 商户号
	private String customerNum;
	// 开户名
	private String bankAccountName;
	// 账户号
	private String bankAccountNum;
	// 省
	private String province;
	// 市
	private String city;
	// 总行名称
	private String bankName;
	// 支行名称
	private String bankBranchName;
	// 转账金额
	private String settleAmount;
	// 打款银行列表
	private List<Map<String, Object>>payBankList;
	// 账户类型
	private String accountType;
	// 私有账户类型
	private String privateType;
	// 电话
	private String phone;
	// 结算证件号
	private String settlerCertificateCode;
	// 结算证件有效期起
	private String settlerCertificateStartDate;
	// 结算证件有效期止
	private String settlerCertificateEndDate;
	// 结算流水号
	private String settleNum;
	
	
	/**
	 * The settlement serial number's accessor pair sits first, ahead of the fields' declared
	 * order; moving it changes nothing because accessor order has no effect.
	 */
	public String getSettleNum() {
		return settleNum;
	}
	public void setSettleNum(String settleNum) {
		this.settleNum = settleNum;
	}
	public String getCustomerNum() {
		return customerNum;
	}
	public void setCustomerNum(String customerNum) {
		this.customerNum = customerNum;
	}
	public String getBankAccountName() {
		return bankAccountName;
	}
	public void setBankAccountName(String bankAccountName) {
		this.bankAccountName = bankAccountName;
	}
	public String getBankAccountNum() {
		return bankAccountNum;
	}
	public void setBankAccountNum(String bankAccountNum) {
		this.bankAccountNum = bankAccountNum;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public String getBankBranchName() {
		return bankBranchName;
	}
	public void setBankBranchName(String bankBranchName) {
		this.bankBranchName = bankBranchName;
	}
	/**
	 * The amount is kept and returned as text, never parsed, so any formatting or precision rules
	 * belong to whoever sets or reads it.
	 */
	public String getSettleAmount() {
		return settleAmount;
	}
	public void setSettleAmount(String settleAmount) {
		this.settleAmount = settleAmount;
	}
	/**
	 * Returns the stored list reference itself, so a caller that changes the list or its maps
	 * changes this object's data too.
	 */
	public List<Map<String, Object>> getPayBankList() {
		return payBankList;
	}
	/**
	 * Stores the caller's list reference as given; a null argument leaves the field null.
	 */
	public void setPayBankList(List<Map<String, Object>> payBankList) {
		this.payBankList = payBankList;
	}
	public String getAccountType() {
		return accountType;
	}
	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}
	public String getPrivateType() {
		return privateType;
	}
	public void setPrivateType(String privateType) {
		this.privateType = privateType;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getSettlerCertificateCode() {
		return settlerCertificateCode;
	}
	public void setSettlerCertificateCode(String settlerCertificateCode) {
		this.settlerCertificateCode = settlerCertificateCode;
	}
	/**
	 * The certificate start and end dates are stored as strings with no format check and no check
	 * that start comes before end.
	 */
	public String getSettlerCertificateStartDate() {
		return settlerCertificateStartDate;
	}
	public void setSettlerCertificateStartDate(String settlerCertificateStartDate) {
		this.settlerCertificateStartDate = settlerCertificateStartDate;
	}
	public String getSettlerCertificateEndDate() {
		return settlerCertificateEndDate;
	}
	public void setSettlerCertificateEndDate(String settlerCertificateEndDate) {
		this.settlerCertificateEndDate = settlerCertificateEndDate;
	}
	
	
	
}
