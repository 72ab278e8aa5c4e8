/*
 * Carries one agency (institution) record as a flat bean covering identity, card-organization and
 * connection type, settlement rules, bank accounts, extension slots, review status and audit
 * stamps. Each field has a @ColumnName annotation with a Chinese description and is reached
 * through a matching getter and setter that store and return the value unchanged. Apart from the
 * Integer key, every value is kept as a String, so dates, ratios, cycles and flags are neither
 * parsed nor checked here. It extends BaseDomain and is Serializable, so instances can be
 * serialized as a whole.
 */
package com.talvibex.laser.service.pos.branch.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PosAgencyInfoDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed stream version id: keeping it lets serialized instances still load after fields are
	 * added, while changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 7862090888539771436L;
	
	/**
	 * Numeric key, labeled as an auto-increment column; the only instance field not typed String,
	 * and the type the mapper's primary-key methods take.
	 */
	@ColumnName(value="自增列")
    private Integer agencyInfoId;
	
	/**
	 * Institution number as text; a second, business-level way to find a record, separate from the
	 * numeric key above.
	 */
	@ColumnName(value="机构号")
    private String agenId;
	
	@ColumnName(value="机构名称")
    private String agenName;

	@ColumnName(value="机构类型")
    private String agenType;
	
	/**
	 * Transaction connection type, kept as an opaque code string; this class places no limit on
	 * the allowed values.
	 */
	@ColumnName(value="交易联接类型")
    private String tranType;
	
	/**
	 * Card organization the institution belongs to, per its label.
	 */
	@ColumnName(value="归属卡组织")
    private String cardHome;


	@ColumnName(value="机构所属地区")
    private String agenRegBody;

	/**
	 * Clearing method for the merchants under this institution, as opposed to agenCalType below,
	 * which is the institution's own clearing method.
	 */
	@ColumnName(value="机构所辖商户清算方式")
    private String agenMechCalType;
	
	@ColumnName(value="机构清算方式")
    private String agenCalType;
	
	/**
	 * Principal, handling-fee and profit-share settlement each get a cycle field and a mode field
	 * in this and the next five fields; each pair is set independently.
	 */
	@ColumnName(value="机构本金清算周期")
    private String agenCalPrinCycle;
	
	@ColumnName(value="机构本金清算模式")
    private String agenCalPrinMode;
	
	@ColumnName(value="机构手续费清算周期")
    private String agenCalHandCycle;
	
	@ColumnName(value="机构手续费清算模式")
    private String agenCalHandMode;
	
	@ColumnName(value="机构分润清算周期")
    private String agenCalLubCycle;
	
	@ColumnName(value="机构分润清算模式")
    private String agenCalLubMode;
	
	/**
	 * Brand service fee share borne by the institution; held as a String, so a value such as 0.5
	 * or 50% is stored as typed with no range or numeric check.
	 */
	@ColumnName(value="机构品牌服务费承担比例")
    private String agenBrandRatio;
	
	/**
	 * Error-fee share borne by the institution, stored in the same unchecked way as the brand
	 * ratio.
	 */
	@ColumnName(value="机构差错费承担比例")
    private String agenMisRatio;

	/**
	 * Institution number of the opening bank; bankName below holds that bank's name separately.
	 */
	@ColumnName(value="机构开户行机构号")
    private String agenBankNum;
	
	/**
	 * Mode for posting entries into and out of the institution's accounts.
	 */
	@ColumnName(value="机构出入账模式")
    private String agenEntryMode;
	
	@ColumnName(value="开户行名称")
    private String bankName;

	/**
	 * Income and expense accounts are each split into a holder-name field and an account-number
	 * field, so both must be set to describe one account.
	 */
	@ColumnName(value="机构收入账号开户名")
    private String agenIncomeAccountName;

	@ColumnName(value="机构收入账号")
    private String agenIncomeAccount;
	
	@ColumnName(value="机构支出账号开户名")
    private String agenExpensesAccountName;

	@ColumnName(value="机构支出账号")
    private String agenExpensesAccount;
	
	/**
	 * Current settlement date as free text; no date format is enforced, so any comparison or
	 * parsing depends on what callers write here.
	 */
	@ColumnName(value="机构当前清算日期")
    private String agenSettlementDate;

	/**
	 * Whether the clearing detail has been generated, held as a String rather than a boolean, so
	 * null, empty or any code value can appear.
	 */
	@ColumnName(value="机构清分明细是否生成")
    private String agenClearDetail;
	
	/**
	 * Institution's bank code in the payment system.
	 */
	@ColumnName(value="机构支付系统行号")
    private String agenPaymentSystem;

	/**
	 * First of ten generic extension slots; this class gives them no meaning, so any use must be
	 * agreed on by the code that reads them.
	 */
	@ColumnName(value="扩展字段1")
    private String extensionField1;
	
	@ColumnName(value="扩展字段22")
    private String extensionField2;
	
	@ColumnName(value="扩展字段32")
    private String extensionField3;
	
	@ColumnName(value="扩展字段42")
    private String extensionField4;
	
	@ColumnName(value="扩展字段52")
    private String extensionField5;
	
	@ColumnName(value="扩展字段62")
    private String extensionField6;
	
	@ColumnName(value="扩展字段72")
    private String extensionField7;
	
	@ColumnName(value="扩展字段82")
    private String extensionField8;
	
	@ColumnName(value="扩展字段92")
    private String extensionField9;
	
	@ColumnName(value="扩展字段102")
    private String extensionField10;
	
	/**
	 * Review status per its label; the property is named statue in the field and in both
	 * accessors, so any name-based mapping must use that name.
	 */
	@ColumnName(value="审核状态")
    private String statue;

    /**
     * Audit stamps for who created and last changed the record and when; the times are Strings,
     * and nothing in this class fills them in.
     */
    @ColumnName(value="添加信息的人")
    private String creOprId;
    
    @ColumnName(value="添加的时间")
    private String creOprDate;
    
    @ColumnName(value="修改信息的人")
    private String upOprId;
    
    @ColumnName(value="修改时间")
    private String upOprDate;    
    

	/**
	 * The accessors below read and write the fields above with no validation, trimming, defaulting
	 * or copying, so a setter stores null or any string exactly as given.
	 */
	public Integer getAgencyInfoId() {
		return agencyInfoId;
	}
	public void setAgencyInfoId(Integer agencyInfoId) {
		this.agencyInfoId = agencyInfoId;
	}
	public String getAgenId() {
		return agenId;
	}
	public void setAgenId(String agenId) {
		this.agenId = agenId;
	}
	public String getAgenName() {
		return agenName;
	}
	public void setAgenName(String agenName) {
		this.agenName = agenName;
	}
	public String getAgenType() {
		return agenType;
	}
	public void setAgenType(String agenType) {
		this.agenType = agenType;
	}
	public String getTranType() {
		return tranType;
	}
	public void setTranType(String tranType) {
		this.tranType = tranType;
	}
	public String getCardHome() {
		return cardHome;
	}
	public void setCardHome(String cardHome) {
		this.cardHome = cardHome;
	}
	public String getAgenRegBody() {
		return agenRegBody;
	}
	public void setAgenRegBody(String agenRegBody) {
		this.agenRegBody = agenRegBody;
	}
	public String getAgenMechCalType() {
		return agenMechCalType;
	}
	public void setAgenMechCalType(String agenMechCalType) {
		this.agenMechCalType = agenMechCalType;
	}
	public String getAgenCalType() {
		return agenCalType;
	}
	public void setAgenCalType(String agenCalType) {
		this.agenCalType = agenCalType;
	}
	public String getAgenCalPrinCycle() {
		return agenCalPrinCycle;
	}
	public void setAgenCalPrinCycle(String agenCalPrinCycle) {
		this.agenCalPrinCycle = agenCalPrinCycle;
	}
	public String getAgenCalPrinMode() {
		return agenCalPrinMode;
	}
	public void setAgenCalPrinMode(String agenCalPrinMode) {
		this.agenCalPrinMode = agenCalPrinMode;
	}
	public String getAgenCalHandCycle() {
		return agenCalHandCycle;
	}
	public void setAgenCalHandCycle(String agenCalHandCycle) {
		this.agenCalHandCycle = agenCalHandCycle;
	}
	public String getAgenCalHandMode() {
		return agenCalHandMode;
	}
	public void setAgenCalHandMode(String agenCalHandMode) {
		this.agenCalHandMode = agenCalHandMode;
	}
	public String getAgenCalLubCycle() {
		return agenCalLubCycle;
	}
	public void setAgenCalLubCycle(String agenCalLubCycle) {
		this.agenCalLubCycle = agenCalLubCycle;
	}
	public String getAgenCalLubMode() {
		return agenCalLubMode;
	}
	public void setAgenCalLubMode(String agenCalLubMode) {
		this.agenCalLubMode = agenCalLubMode;
	}
	public String getAgenBrandRatio() {
		return agenBrandRatio;
	}
	public void setAgenBrandRatio(String agenBrandRatio) {
		this.agenBrandRatio = agenBrandRatio;
	}
	public String getAgenMisRatio() {
		return agenMisRatio;
	}
	public void setAgenMisRatio(String agenMisRatio) {
		this.agenMisRatio = agenMisRatio;
	}
	public String getAgenBankNum() {
		return agenBankNum;
	}
	public void setAgenBankNum(String agenBankNum) {
		this.agenBankNum = agenBankNum;
	}
	public String getAgenEntryMode() {
		return agenEntryMode;
	}
	public void setAgenEntryMode(String agenEntryMode) {
		this.agenEntryMode = agenEntryMode;
	}
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public String getAgenIncomeAccountName() {
		return agenIncomeAccountName;
	}
	public void setAgenIncomeAccountName(String agenIncomeAccountName) {
		this.agenIncomeAccountName = agenIncomeAccountName;
	}
	public String getAgenIncomeAccount() {
		return agenIncomeAccount;
	}
	public void setAgenIncomeAccount(String agenIncomeAccount) {
		this.agenIncomeAccount = agenIncomeAccount;
	}
	public String getAgenExpensesAccountName() {
		return agenExpensesAccountName;
	}
	public void setAgenExpensesAccountName(String agenExpensesAccountName) {
		this.agenExpensesAccountName = agenExpensesAccountName;
	}
	public String getAgenExpensesAccount() {
		return agenExpensesAccount;
	}
	public void setAgenExpensesAccount(String agenExpensesAccount) {
		this.agenExpensesAccount = agenExpensesAccount;
	}
	public String getAgenSettlementDate() {
		return agenSettlementDate;
	}
	public void setAgenSettlementDate(String agenSettlementDate) {
		this.agenSettlementDate = agenSettlementDate;
	}
	public String getAgenClearDetail() {
		return agenClearDetail;
	}
	public void setAgenClearDetail(String agenClearDetail) {
		this.agenClearDetail = agenClearDetail;
	}
	public String getAgenPaymentSystem() {
		return agenPaymentSystem;
	}
	public void setAgenPaymentSystem(String agenPaymentSystem) {
		this.agenPaymentSystem = agenPaymentSystem;
	}
	public String getExtensionField1() {
		return extensionField1;
	}
	public void setExtensionField1(String extensionField1) {
		this.extensionField1 = extensionField1;
	}
	public String getExtensionField2() {
		return extensionField2;
	}
	public void setExtensionField2(String extensionField2) {
		this.extensionField2 = extensionField2;
	}
	public String getExtensionField3() {
		return extensionField3;
	}
	public void setExtensionField3(String extensionField3) {
		this.extensionField3 = extensionField3;
	}
	public String getExtensionField4() {
		return extensionField4;
	}
	public void setExtensionField4(String extensionField4) {
		this.extensionField4 = extensionField4;
	}
	public String getExtensionField5() {
		return extensionField5;
	}
	public void setExtensionField5(String extensionField5) {
		this.extensionField5 = extensionField5;
	}
	public String getExtensionField6() {
		return extensionField6;
	}
	public void setExtensionField6(String extensionField6) {
		this.extensionField6 = extensionField6;
	}
	public String getExtensionField7() {
		return extensionField7;
	}
	public void setExtensionField7(String extensionField7) {
		this.extensionField7 = extensionField7;
	}
	public String getExtensionField8() {
		return extensionField8;
	}
	public void setExtensionField8(String extensionField8) {
		this.extensionField8 = extensionField8;
	}
	public String getExtensionField9() {
		return extensionField9;
	}
	public void setExtensionField9(String extensionField9) {
		this.extensionField9 = extensionField9;
	}
	public String getExtensionField10() {
		return extensionField10;
	}
	public void setExtensionField10(String extensionField10) {
		this.extensionField10 = extensionField10;
	}
	/**
	 * Returns the review status as last set, or null if it was never set.
	 */
	public String getStatue() {
		return statue;
	}
	public void setStatue(String statue) {
		this.statue = statue;
	}
	public String getCreOprId() {
		return creOprId;
	}
	public void setCreOprId(String creOprId) {
		this.creOprId = creOprId;
	}
	public String getCreOprDate() {
		return creOprDate;
	}
	public void setCreOprDate(String creOprDate) {
		this.creOprDate = creOprDate;
	}
	public String getUpOprId() {
		return upOprId;
	}
	public void setUpOprId(String upOprId) {
		this.upOprId = upOprId;
	}
	/**
	 * Last-modification time, returned exactly as last set; null until set.
	 */
	public String getUpOprDate() {
		return upOprDate;
	}
	public void setUpOprDate(String upOprDate) {
		this.upOprDate = upOprDate;
	}
    
}
