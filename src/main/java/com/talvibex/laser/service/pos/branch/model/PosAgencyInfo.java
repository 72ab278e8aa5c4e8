/*
 * Holds one agency record as a plain mutable bean: identifiers, transaction and region codes,
 * profit-share calculation and cycle settings, collection and payment account details, settlement
 * and clearing settings, ten spare extension slots, audit stamps, and two separate state values.
 * Every String setter trims leading and trailing whitespace and passes null through unchanged,
 * while the Integer and Date setters store the argument as given. Getters return the stored values
 * with no further work. Nothing is validated or defaulted, so a new instance has every field null.
 * AgencyInfoService returns this type from its single lookups and inside its paged query result.
 */
package com.talvibex.laser.service.pos.branch.model;

import java.util.Date;

public class PosAgencyInfo {
    /**
     * Numeric key, separate from the text agenId; AgencyInfoService gets, deletes and changes
     * state by this value, and has a separate lookup by agenId.
     */
    private Integer agencyInfoId;		//机构信息ID

    private String agenId;		//机构编号

    private String agenName;		//机构名称

    private String agenType;		//机构级别

    private String tranType;		//交易类型

    private String cardHome;		//商户地区

    private String agenRegBody;		//注册机构

    private String agenMechCalType;		//分润计算方式

    private String agenCalType;

    private String agenCalPrinCycle;		//分润周期

    private String agenCalPrinMode;		//交易分润周期

    private String agenCalHandCycle;		//终端租金分润周期

    private String agenCalHandMode;		//终端租金分润周期

    private String agenCalLubCycle;		//润滑油返利分润周期

    private String agenCalLubMode;		//润滑油返利分润周期

    /**
     * Ratio values are kept as text with no numeric parsing, so " 0.5 " is stored as "0.5" and a
     * value such as "abc" is accepted unchanged.
     */
    private String agenBrandRatio;		//品牌扣率加价

    private String agenMisRatio;		//MIS扣率比例调整

    private String agenBankNum;		//机构部门或者行内编号

    private String agenEntryMode;		//入账模式

    private String bankName;		//银行名称

    /**
     * Collection and payment accounts are separate name/number pairs; nothing here ties a name to
     * its number or checks one against the other.
     */
    private String agenIncomeAccountName;		//机构收款帐户名

    private String agenIncomeAccount;		//机构收款帐号

    private String agenExpensesAccountName;		//机构付款账户名称

    private String agenExpensesAccount;		//机构付款账户

    /**
     * The settlement day is held as trimmed text, not as a Date, and no format is checked.
     */
    private String agenSettlementDate;		//代理商结算日

    private String agenClearDetail;		//清算明细模式

    private String agenPaymentSystem;		//代理商内部清算号

    /**
     * All ten extension slots behave alike: trimmed text with no meaning enforced by this class.
     */
    private String extensionField1;		//扩展字段1

    private String extensionField2;		//扩展字段2

    private String extensionField3;		//扩展字段3

    private String extensionField4;		//扩展字段4

    private String extensionField5;		//扩展字段5

    private String extensionField6;		//扩展字段6

    private String extensionField7;		//扩展字段7

    private String extensionField8;		//扩展字段8

    private String extensionField9;		//扩展字段9

    private String extensionField10;		//扩展字段10

    /**
     * Text status, distinct from the Integer dataState below; each has its own setter and nothing
     * keeps the two in step.
     */
    private String statue;		//状态

    private String creOprId;		//创建人ID

    /**
     * Creation and update times exist twice, as trimmed text in creOprDate and upOprDate and as
     * Date in gmtCreate and gmtModified; no setter derives one from the other.
     */
    private String creOprDate;		//创建时间

    private String upOprId;		//修改人ID

    private String upOprDate;		//修改时间

    private Date gmtCreate;		//创建时间

    private Date gmtModified;		//修改时间

    private String memo;		//备注

    /**
     * Integer state with no trimming or default; AgencyInfoService.updateAgencyInfoState takes a
     * new and an old value of it alongside agencyInfoId.
     */
    private Integer dataState;

	public Integer getAgencyInfoId() {
		return agencyInfoId;
	}

	public void setAgencyInfoId(Integer agencyInfoId) {
		// Stored as given with no check, so null and negative ids are both accepted.
		this.agencyInfoId = agencyInfoId;
	}

	public String getAgenId() {
		// A value read back after a String setter is the trimmed form, not the string the caller
		// passed in.
		return agenId;
	}

	public void setAgenId(String agenId) {
		// For example "  A01 " is stored as "A01", but a blank "   " becomes "" rather than null,
		// so a check for an absent value has to test both null and empty.
		this.agenId = agenId == null ? null : agenId.trim();
	}

	public String getAgenName() {
		return agenName;
	}

	public void setAgenName(String agenName) {
		this.agenName = agenName == null ? null : agenName.trim();
	}

	public String getAgenType() {
		return agenType;
	}

	public void setAgenType(String agenType) {
		this.agenType = agenType == null ? null : agenType.trim();
	}

	public String getTranType() {
		return tranType;
	}

	public void setTranType(String tranType) {
		this.tranType = tranType == null ? null : tranType.trim();
	}

	public String getCardHome() {
		return cardHome;
	}

	public void setCardHome(String cardHome) {
		this.cardHome = cardHome == null ? null : cardHome.trim();
	}

	public String getAgenRegBody() {
		return agenRegBody;
	}

	public void setAgenRegBody(String agenRegBody) {
		this.agenRegBody = agenRegBody == null ? null : agenRegBody.trim();
	}

	public String getAgenMechCalType() {
		return agenMechCalType;
	}

	public void setAgenMechCalType(String agenMechCalType) {
		this.agenMechCalType = agenMechCalType == null ? null : agenMechCalType.trim();
	}

	public String getAgenCalType() {
		return agenCalType;
	}

	public void setAgenCalType(String agenCalType) {
		this.agenCalType = agenCalType == null ? null : agenCalType.trim();
	}

	public String getAgenCalPrinCycle() {
		return agenCalPrinCycle;
	}

	public void setAgenCalPrinCycle(String agenCalPrinCycle) {
		this.agenCalPrinCycle = agenCalPrinCycle == null ? null : agenCalPrinCycle.trim();
	}

	public String getAgenCalPrinMode() {
		return agenCalPrinMode;
	}

	public void setAgenCalPrinMode(String agenCalPrinMode) {
		this.agenCalPrinMode = agenCalPrinMode == null ? null : agenCalPrinMode.trim();
	}

	public String getAgenCalHandCycle() {
		return agenCalHandCycle;
	}

	public void setAgenCalHandCycle(String agenCalHandCycle) {
		this.agenCalHandCycle = agenCalHandCycle == null ? null : agenCalHandCycle.trim();
	}

	public String getAgenCalHandMode() {
		return agenCalHandMode;
	}

	public void setAgenCalHandMode(String agenCalHandMode) {
		this.agenCalHandMode = agenCalHandMode == null ? null : agenCalHandMode.trim();
	}

	public String getAgenCalLubCycle() {
		return agenCalLubCycle;
	}

	public void setAgenCalLubCycle(String agenCalLubCycle) {
		this.agenCalLubCycle = agenCalLubCycle == null ? null : agenCalLubCycle.trim();
	}

	public String getAgenCalLubMode() {
		return agenCalLubMode;
	}

	public void setAgenCalLubMode(String agenCalLubMode) {
		this.agenCalLubMode = agenCalLubMode == null ? null : agenCalLubMode.trim();
	}

	public String getAgenBrandRatio() {
		return agenBrandRatio;
	}

	public void setAgenBrandRatio(String agenBrandRatio) {
		this.agenBrandRatio = agenBrandRatio == null ? null : agenBrandRatio.trim();
	}

	public String getAgenMisRatio() {
		return agenMisRatio;
	}

	public void setAgenMisRatio(String agenMisRatio) {
		this.agenMisRatio = agenMisRatio == null ? null : agenMisRatio.trim();
	}

	public String getAgenBankNum() {
		return agenBankNum;
	}

	public void setAgenBankNum(String agenBankNum) {
		this.agenBankNum = agenBankNum == null ? null : agenBankNum.trim();
	}

	public String getAgenEntryMode() {
		return agenEntryMode;
	}

	public void setAgenEntryMode(String agenEntryMode) {
		this.agenEntryMode = agenEntryMode == null ? null : agenEntryMode.trim();
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName == null ? null : bankName.trim();
	}

	public String getAgenIncomeAccountName() {
		return agenIncomeAccountName;
	}

	public void setAgenIncomeAccountName(String agenIncomeAccountName) {
		this.agenIncomeAccountName = agenIncomeAccountName == null ? null : agenIncomeAccountName.trim();
	}

	public String getAgenIncomeAccount() {
		return agenIncomeAccount;
	}

	public void setAgenIncomeAccount(String agenIncomeAccount) {
		// trim removes only leading and trailing characters at or below the space character, so
		// inner spaces in an account number such as "6222 0001" are kept.
		this.agenIncomeAccount = agenIncomeAccount == null ? null : agenIncomeAccount.trim();
	}

	public String getAgenExpensesAccountName() {
		return agenExpensesAccountName;
	}

	public void setAgenExpensesAccountName(String agenExpensesAccountName) {
		this.agenExpensesAccountName = agenExpensesAccountName == null ? null : agenExpensesAccountName.trim();
	}

	public String getAgenExpensesAccount() {
		return agenExpensesAccount;
	}

	public void setAgenExpensesAccount(String agenExpensesAccount) {
		this.agenExpensesAccount = agenExpensesAccount == null ? null : agenExpensesAccount.trim();
	}

	public String getAgenSettlementDate() {
		return agenSettlementDate;
	}

	public void setAgenSettlementDate(String agenSettlementDate) {
		this.agenSettlementDate = agenSettlementDate == null ? null : agenSettlementDate.trim();
	}

	public String getAgenClearDetail() {
		return agenClearDetail;
	}

	public void setAgenClearDetail(String agenClearDetail) {
		this.agenClearDetail = agenClearDetail == null ? null : agenClearDetail.trim();
	}

	public String getAgenPaymentSystem() {
		return agenPaymentSystem;
	}

	public void setAgenPaymentSystem(String agenPaymentSystem) {
		this.agenPaymentSystem = agenPaymentSystem == null ? null : agenPaymentSystem.trim();
	}

	public String getExtensionField1() {
		return extensionField1;
	}

	public void setExtensionField1(String extensionField1) {
		this.extensionField1 = extensionField1 == null ? null : extensionField1.trim();
	}

	public String getExtensionField2() {
		return extensionField2;
	}

	public void setExtensionField2(String extensionField2) {
		this.extensionField2 = extensionField2 == null ? null : extensionField2.trim();
	}

	public String getExtensionField3() {
		return extensionField3;
	}

	public void setExtensionField3(String extensionField3) {
		this.extensionField3 = extensionField3 == null ? null : extensionField3.trim();
	}

	public String getExtensionField4() {
		return extensionField4;
	}

	public void setExtensionField4(String extensionField4) {
		this.extensionField4 = extensionField4 == null ? null : extensionField4.trim();
	}

	public String getExtensionField5() {
		return extensionField5;
	}

	public void setExtensionField5(String extensionField5) {
		this.extensionField5 = extensionField5 == null ? null : extensionField5.trim();
	}

	public String getExtensionField6() {
		return extensionField6;
	}

	public void setExtensionField6(String extensionField6) {
		this.extensionField6 = extensionField6 == null ? null : extensionField6.trim();
	}

	public String getExtensionField7() {
		return extensionField7;
	}

	public void setExtensionField7(String extensionField7) {
		this.extensionField7 = extensionField7 == null ? null : extensionField7.trim();
	}

	public String getExtensionField8() {
		return extensionField8;
	}

	public void setExtensionField8(String extensionField8) {
		this.extensionField8 = extensionField8 == null ? null : extensionField8.trim();
	}

	public String getExtensionField9() {
		return extensionField9;
	}

	public void setExtensionField9(String extensionField9) {
		this.extensionField9 = extensionField9 == null ? null : extensionField9.trim();
	}

	public String getExtensionField10() {
		return extensionField10;
	}

	public void setExtensionField10(String extensionField10) {
		this.extensionField10 = extensionField10 == null ? null : extensionField10.trim();
	}

	public String getStatue() {
		return statue;
	}

	public void setStatue(String statue) {
		// Status arrives as text and is only trimmed; no set of allowed values is enforced here.
		this.statue = statue == null ? null : statue.trim();
	}

	public String getCreOprId() {
		return creOprId;
	}

	public void setCreOprId(String creOprId) {
		this.creOprId = creOprId == null ? null : creOprId.trim();
	}

	public String getCreOprDate() {
		return creOprDate;
	}

	public void setCreOprDate(String creOprDate) {
		this.creOprDate = creOprDate == null ? null : creOprDate.trim();
	}

	public String getUpOprId() {
		return upOprId;
	}

	public void setUpOprId(String upOprId) {
		this.upOprId = upOprId == null ? null : upOprId.trim();
	}

	public String getUpOprDate() {
		return upOprDate;
	}

	public void setUpOprDate(String upOprDate) {
		this.upOprDate = upOprDate == null ? null : upOprDate.trim();
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		// Stores the caller's Date reference directly, and getGmtCreate returns that same object,
		// so changing that Date afterwards changes this record's value.
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		// The memo is trimmed like the other text fields, so leading indentation or trailing
		// newlines in a note are dropped.
		this.memo = memo == null ? null : memo.trim();
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		// Unlike the String setters, null and any integer are stored exactly as given, with no
		// range check.
		this.dataState = dataState;
	}
}
