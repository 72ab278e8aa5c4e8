/*
 * Carries a single contract history record as a mutable bean. It holds identifying codes and
 * display names, money and quantity amounts as BigDecimal, several dates, integer flags and
 * states, and a list of goods history records attached to the contract. Callers fill it through
 * setters and read it back through getters. No method computes, derives or checks one value from
 * another field, so keeping related amounts consistent is up to the caller. Every String setter
 * trims surrounding whitespace and lets null through, while the BigDecimal, Date, Integer and List
 * setters keep the given reference exactly as passed.
 */
package com.talvibex.laser.service.contract.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Declares no constructor, so only the implicit no-argument one exists and every field starts as
 * null. It overrides neither equals nor hashCode, so two instances with identical field values
 * compare unequal and count as different keys in sets or maps.
 */
public class OcContractHistory{

	/**
	 * Integer rather than int, so an unset key stays null; unboxing it into an int while it is
	 * still null throws NullPointerException.
	 */
	private Integer	contractId			;
	private String	contractBillcode	;
	private String	contractBbillcode	;
	private String	contractNbillcode	;
	private String	contractNbbillcode	;
	private String	contractObillcode	;
	private String	memberCode			;
	private String	memberMcode			;
	private String	memberMname			;
	private String	memberName			;
	private String	memberBcode			;
	private String	memberBname			;
	private String	memberGname			;
	private String	memberGcode			;
	private String	contractDelcode		;
	private String	contractUserurl		;
	private String	mschannelCode		;
	private String	mschannelName		;
	private String	memberCcode			;
	private String	memberCname			;
	private String	contractProperty;
	private String	custrelCode			;
	private String	companyCode			;
	private String	companyShortname	;
	private String	departCode			;
	private String	departShortname		;
	private String	employeeCode		;
	private String	employeeName		;
	private String	channelCode			;
	private String	channelName			;
	private String	contractType		;
	private String	contractTypepro		;
	/**
	 * Held as a String, not a BigDecimal, so its setter trims it like any code and applies no
	 * numeric parsing or check.
	 */
	private String	contractBlance		;
	private String	contractPmode		;
	private String	contractPumode		;
	/**
	 * Amounts and quantities from here on are BigDecimal, and no scale or rounding is applied
	 * anywhere in this class, so the scale the caller passes is kept. BigDecimal.equals treats 1.0
	 * and 1.00 as different values; compare them with compareTo, which returns 0 for that pair.
	 */
	private BigDecimal	goodsNum			;
	private BigDecimal	goodsWeight			;
	private BigDecimal	goodsAssistweight	;
	private BigDecimal	pricesetRefrice		;
	private BigDecimal	contractGmoney		;
	private BigDecimal	contractPaygmoney	;
	private BigDecimal	contractAmoney		;
	private BigDecimal	contractPayamoney	;
	private BigDecimal	contractEarnest		;
	private BigDecimal	contractPaymoney	;
	/**
	 * java.util.Date is mutable, and the setter stores the caller's object while the getter hands
	 * the same object back. Calling setTime on either reference changes the date held by this
	 * record.
	 */
	private Date	contractPaydate		;
	private BigDecimal	contractInmoney		;
	private BigDecimal	contractMoney		;
	private BigDecimal	goodsMoney			;
	private String	ddTypeCurrency		;
	private BigDecimal	dataBnum			;
	private BigDecimal	dataBweight			;
	private BigDecimal	dataBmoney			;
	private BigDecimal	goodsPinprice		;
	private String	goodsPbillno		;
	private BigDecimal	goodsPmoney			;
	private String	goodsPmbillno		;
	private String	areaName			;
	private String	contractRemark		;
	private BigDecimal	goodsMinnum			;
	private BigDecimal	goodsOnenum			;
	private Date	contractEffectivedate	;
	private Date	contractDepositdate		;
	private Date	contractInvoicedate	;
	private Date	contractValidate	;
	/**
	 * Flags and states such as this one are nullable Integer with no default, so a record read
	 * back before a value is assigned reports null rather than 0.
	 */
	private Integer	contractShow		;
	private String	contractEcurl		;
	private Integer	contractEcflag		;
	private Integer	contractInvstate	;
	private String	areaCode			;
	private String	contractInvoice		;
	private BigDecimal	goodsLogmoney		;
	private String	goodsReceiptPhone	;
	private String	goodsReceiptArrdess	;
	private String	goodsReceiptMem		;
	private Date	gmtCreate			;
	private Date	gmtModified			;
	private String	memo				;
	private String	dataStatestr		;
	private Integer	dataState			;
	private String	appmanageIcode		;
	private String	tenantCode			;
	private String	ptradeSeqno			;
	private String  goodsSupplierCode; 
	private String  goodsSupplierName; 
	private String  fchannelCode; 
	private String  faccountName;
	private BigDecimal  cashback;
	private Integer contractAppraise;
	private BigDecimal contractSendnum;
	private BigDecimal contractSendweight;
	private Integer     refundFlag;
	private BigDecimal 	refundMoney;
	private Integer     contractState;
	private String		userCode;    	//申领人 编码
	private String		userName;    	//申领人名称
	private String		goodsClass;			//商品分类
	private String 		pricesetCurrency; //实际报价币种
	private String 		pricesetCurrency1; //报价币种
	private BigDecimal	contractOremoney; // 出款金额
	private BigDecimal  contractOrefnum;  // 销售退货数量
	private BigDecimal  contractOrefweight;// 销售退货重量
	

	/**
	 * Declared with the fully qualified type name while the accessors use the simple name; both
	 * refer to the same class in this package. The list starts as null, not empty, so code that
	 * iterates it must check for null first.
	 */
	private List<com.talvibex.laser.service.contract.model.OcContractGoodsHistory> ocContractGoodsHistoryList;
	
	public Integer getContractId() {
		// Getters return the field with no default or conversion, so any field never set comes
		// back as null.
		return contractId;
	}
	public void setContractId(Integer contractId) {
		this.contractId = contractId;
	}
	public String getContractBillcode(){
		return contractBillcode;
	}
	public void setContractBillcode(String contractBillcode) {
		// Trims leading and trailing whitespace, so " C001 " is stored as "C001". A string of only
		// spaces becomes the empty string, not null. A null argument is stored as null without
		// calling trim, which would otherwise throw NullPointerException.
		this.contractBillcode = contractBillcode == null ? null : contractBillcode.trim();
	}
	public String getContractBbillcode(){
		return contractBbillcode;
	}
	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode == null ? null : contractBbillcode.trim();
	}
	public String getContractNbillcode(){
		return contractNbillcode;
	}
	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode == null ? null : contractNbillcode.trim();
	}
	public String getContractNbbillcode(){
		return contractNbbillcode;
	}
	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode == null ? null : contractNbbillcode.trim();
	}
	public String getContractObillcode(){
		return contractObillcode;
	}
	public void setContractObillcode(String contractObillcode) {
		this.contractObillcode = contractObillcode == null ? null : contractObillcode.trim();
	}
	public String getMemberCode(){
		return memberCode;
	}
	public void setMemberCode(String memberCode) {
		// Trims the same way as the other code setters, so " M1" set here reads back as "M1";
		// comparisons against a stored code should use the trimmed form.
		this.memberCode = memberCode == null ? null : memberCode.trim();
	}
	public String getMemberMcode(){
		return memberMcode;
	}
	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode == null ? null : memberMcode.trim();
	}
	public String getMemberMname(){
		return memberMname;
	}
	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname == null ? null : memberMname.trim();
	}
	public String getMemberName(){
		return memberName;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName == null ? null : memberName.trim();
	}
	public String getMemberBcode(){
		return memberBcode;
	}
	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode == null ? null : memberBcode.trim();
	}
	public String getMemberBname(){
		return memberBname;
	}
	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname == null ? null : memberBname.trim();
	}
	public String getMemberGname(){
		return memberGname;
	}
	public void setMemberGname(String memberGname) {
		this.memberGname = memberGname == null ? null : memberGname.trim();
	}
	public String getMemberGcode(){
		return memberGcode;
	}
	public void setMemberGcode(String memberGcode) {
		this.memberGcode = memberGcode == null ? null : memberGcode.trim();
	}
	public String getContractDelcode(){
		return contractDelcode;
	}
	public void setContractDelcode(String contractDelcode) {
		this.contractDelcode = contractDelcode == null ? null : contractDelcode.trim();
	}
	public String getContractUserurl(){
		return contractUserurl;
	}
	public void setContractUserurl(String contractUserurl) {
		this.contractUserurl = contractUserurl == null ? null : contractUserurl.trim();
	}
	public String getMschannelCode(){
		return mschannelCode;
	}
	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode == null ? null : mschannelCode.trim();
	}
	public String getMschannelName(){
		return mschannelName;
	}
	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName == null ? null : mschannelName.trim();
	}
	public String getMemberCcode(){
		return memberCcode;
	}
	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode == null ? null : memberCcode.trim();
	}
	public String getMemberCname(){
		return memberCname;
	}
	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname == null ? null : memberCname.trim();
	}
	public String getContractProperty() {
		return contractProperty;
	}
	public void setContractProperty(String contractProperty) {
		this.contractProperty = contractProperty == null ? null : contractProperty.trim();
	}
	public String getCustrelCode(){
		return custrelCode;
	}
	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode == null ? null : custrelCode.trim();
	}
	public String getCompanyCode(){
		return companyCode;
	}
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode == null ? null : companyCode.trim();
	}
	public String getCompanyShortname(){
		return companyShortname;
	}
	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname == null ? null : companyShortname.trim();
	}
	public String getDepartCode(){
		return departCode;
	}
	public void setDepartCode(String departCode) {
		this.departCode = departCode == null ? null : departCode.trim();
	}
	public String getDepartShortname(){
		return departShortname;
	}
	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname == null ? null : departShortname.trim();
	}
	public String getEmployeeCode(){
		return employeeCode;
	}
	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode == null ? null : employeeCode.trim();
	}
	public String getEmployeeName(){
		return employeeName;
	}
	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName == null ? null : employeeName.trim();
	}
	public String getChannelCode(){
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode == null ? null : channelCode.trim();
	}
	public String getChannelName(){
		return channelName;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName == null ? null : channelName.trim();
	}
	public String getContractType(){
		return contractType;
	}
	public void setContractType(String contractType) {
		// No check against any set of allowed values is made; any string, including an empty one,
		// is stored after trimming.
		this.contractType = contractType == null ? null : contractType.trim();
	}
	public String getContractTypepro(){
		return contractTypepro;
	}
	public void setContractTypepro(String contractTypepro) {
		this.contractTypepro = contractTypepro == null ? null : contractTypepro.trim();
	}
	public String getContractBlance(){
		return contractBlance;
	}
	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance == null ? null : contractBlance.trim();
	}
	public String getContractPmode(){
		return contractPmode;
	}
	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode == null ? null : contractPmode.trim();
	}
	public String getContractPumode(){
		return contractPumode;
	}
	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode == null ? null : contractPumode.trim();
	}
	public BigDecimal getGoodsNum(){
		return goodsNum;
	}
	public void setGoodsNum(BigDecimal goodsNum) {
		// Unlike the String setters, the numeric setters store the value untouched: no trimming,
		// rounding, sign or range check, so negative, zero or null amounts are all accepted.
		this.goodsNum = goodsNum;
	}
	public BigDecimal getGoodsWeight(){
		return goodsWeight;
	}
	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}
	public BigDecimal getGoodsAssistweight(){
		return goodsAssistweight;
	}
	public void setGoodsAssistweight(BigDecimal goodsAssistweight) {
		this.goodsAssistweight = goodsAssistweight;
	}
	public BigDecimal getPricesetRefrice(){
		return pricesetRefrice;
	}
	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}
	public BigDecimal getContractGmoney(){
		return contractGmoney;
	}
	public void setContractGmoney(BigDecimal contractGmoney) {
		this.contractGmoney = contractGmoney;
	}
	public BigDecimal getContractPaygmoney(){
		return contractPaygmoney;
	}
	public void setContractPaygmoney(BigDecimal contractPaygmoney) {
		this.contractPaygmoney = contractPaygmoney;
	}
	public BigDecimal getContractAmoney(){
		return contractAmoney;
	}
	public void setContractAmoney(BigDecimal contractAmoney) {
		this.contractAmoney = contractAmoney;
	}
	public BigDecimal getContractPayamoney(){
		return contractPayamoney;
	}
	public void setContractPayamoney(BigDecimal contractPayamoney) {
		this.contractPayamoney = contractPayamoney;
	}
	public BigDecimal getContractEarnest(){
		return contractEarnest;
	}
	public void setContractEarnest(BigDecimal contractEarnest) {
		this.contractEarnest = contractEarnest;
	}
	public BigDecimal getContractPaymoney(){
		return contractPaymoney;
	}
	/**
	 * Not related to contractMoney, contractInmoney or the other amounts by any code here; setting
	 * it leaves them unchanged.
	 */
	public void setContractPaymoney(BigDecimal contractPaymoney) {
		this.contractPaymoney = contractPaymoney;
	}
	public Date getContractPaydate(){
		return contractPaydate;
	}
	public void setContractPaydate(Date contractPaydate) {
		this.contractPaydate = contractPaydate;
	}
	public BigDecimal getContractInmoney(){
		return contractInmoney;
	}
	public void setContractInmoney(BigDecimal contractInmoney) {
		this.contractInmoney = contractInmoney;
	}
	public BigDecimal getContractMoney(){
		return contractMoney;
	}
	/**
	 * Not computed from goodsMoney, contractGmoney or any other field; it holds exactly what was
	 * last set, so a caller changing the goods must update it as well.
	 */
	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}
	public BigDecimal getGoodsMoney(){
		return goodsMoney;
	}
	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}
	public String getDdTypeCurrency(){
		return ddTypeCurrency;
	}
	public void setDdTypeCurrency(String ddTypeCurrency) {
		// Trim only removes whitespace at the two ends and does not change case, so "x" and "X"
		// are stored as different values.
		this.ddTypeCurrency = ddTypeCurrency == null ? null : ddTypeCurrency.trim();
	}
	public BigDecimal getDataBnum(){
		return dataBnum;
	}
	public void setDataBnum(BigDecimal dataBnum) {
		this.dataBnum = dataBnum;
	}
	public BigDecimal getDataBweight(){
		return dataBweight;
	}
	public void setDataBweight(BigDecimal dataBweight) {
		this.dataBweight = dataBweight;
	}
	public BigDecimal getDataBmoney(){
		return dataBmoney;
	}
	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}
	public BigDecimal getGoodsPinprice(){
		return goodsPinprice;
	}
	public void setGoodsPinprice(BigDecimal goodsPinprice) {
		this.goodsPinprice = goodsPinprice;
	}
	public String getGoodsPbillno(){
		return goodsPbillno;
	}
	public void setGoodsPbillno(String goodsPbillno) {
		this.goodsPbillno = goodsPbillno == null ? null : goodsPbillno.trim();
	}
	public BigDecimal getGoodsPmoney(){
		return goodsPmoney;
	}
	public void setGoodsPmoney(BigDecimal goodsPmoney) {
		this.goodsPmoney = goodsPmoney;
	}
	public String getGoodsPmbillno(){
		return goodsPmbillno;
	}
	public void setGoodsPmbillno(String goodsPmbillno) {
		this.goodsPmbillno = goodsPmbillno == null ? null : goodsPmbillno.trim();
	}
	public String getAreaName(){
		return areaName;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName == null ? null : areaName.trim();
	}
	public String getContractRemark(){
		return contractRemark;
	}
	public void setContractRemark(String contractRemark) {
		// Free text is trimmed too, so spaces typed at either end are dropped. Whitespace inside
		// the text, including line breaks between words, is kept, because String.trim only strips
		// characters up to U+0020 at the start and end.
		this.contractRemark = contractRemark == null ? null : contractRemark.trim();
	}
	public BigDecimal getGoodsMinnum(){
		return goodsMinnum;
	}
	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}
	public BigDecimal getGoodsOnenum(){
		return goodsOnenum;
	}
	public void setGoodsOnenum(BigDecimal goodsOnenum) {
		this.goodsOnenum = goodsOnenum;
	}
	public Date getContractEffectivedate(){
		return contractEffectivedate;
	}
	public void setContractEffectivedate(Date contractEffectivedate) {
		this.contractEffectivedate = contractEffectivedate;
	}
	public Date getContractDepositdate(){
		return contractDepositdate;
	}
	public void setContractDepositdate(Date contractDepositdate) {
		this.contractDepositdate = contractDepositdate;
	}
	public Date getContractInvoicedate(){
		return contractInvoicedate;
	}
	public void setContractInvoicedate(Date contractInvoicedate) {
		this.contractInvoicedate = contractInvoicedate;
	}
	public Date getContractValidate() {
		return contractValidate;
	}
	public void setContractValidate(Date contractValidate) {
		this.contractValidate = contractValidate;
	}
	public Integer getContractShow(){
		return contractShow;
	}
	public void setContractShow(Integer contractShow) {
		this.contractShow = contractShow;
	}
	public String getContractEcurl(){
		return contractEcurl;
	}
	public void setContractEcurl(String contractEcurl) {
		this.contractEcurl = contractEcurl == null ? null : contractEcurl.trim();
	}
	public Integer getContractEcflag(){
		return contractEcflag;
	}
	public void setContractEcflag(Integer contractEcflag) {
		// Accepts any Integer, including null or a value outside whatever set the flag uses;
		// nothing here restricts its range.
		this.contractEcflag = contractEcflag;
	}
	public Integer getContractInvstate(){
		return contractInvstate;
	}
	public void setContractInvstate(Integer contractInvstate) {
		this.contractInvstate = contractInvstate;
	}
	public String getAreaCode(){
		return areaCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode == null ? null : areaCode.trim();
	}
	public String getContractInvoice(){
		return contractInvoice;
	}
	public void setContractInvoice(String contractInvoice) {
		this.contractInvoice = contractInvoice == null ? null : contractInvoice.trim();
	}
	public BigDecimal getGoodsLogmoney(){
		return goodsLogmoney;
	}
	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}
	public String getGoodsReceiptPhone(){
		return goodsReceiptPhone;
	}
	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone == null ? null : goodsReceiptPhone.trim();
	}
	public String getGoodsReceiptArrdess(){
		return goodsReceiptArrdess;
	}
	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess == null ? null : goodsReceiptArrdess.trim();
	}
	public String getGoodsReceiptMem(){
		return goodsReceiptMem;
	}
	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem == null ? null : goodsReceiptMem.trim();
	}
	/**
	 * Returns the stored Date object itself, so a caller that modifies it alters this record's
	 * creation time as well.
	 */
	public Date getGmtCreate(){
		return gmtCreate;
	}
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
	public Date getGmtModified(){
		return gmtModified;
	}
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
	public String getMemo(){
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo == null ? null : memo.trim();
	}
	public String getDataStatestr(){
		return dataStatestr;
	}
	public void setDataStatestr(String dataStatestr) {
		this.dataStatestr = dataStatestr == null ? null : dataStatestr.trim();
	}
	public Integer getDataState(){
		return dataState;
	}
	public void setDataState(Integer dataState) {
		// Stored as given, with no link to dataStatestr; setting one does not update the other, so
		// the two can disagree unless the caller sets both.
		this.dataState = dataState;
	}
	public String getAppmanageIcode(){
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
	}
	public String getTenantCode(){
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}
	public String getPtradeSeqno() {
		return ptradeSeqno;
	}
	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno == null ? null : ptradeSeqno.trim();
	}
	public String getGoodsSupplierCode() {
		return goodsSupplierCode;
	}
	public void setGoodsSupplierCode(String goodsSupplierCode) {
		this.goodsSupplierCode = goodsSupplierCode == null ? null : goodsSupplierCode.trim();
	}
	public String getGoodsSupplierName() {
		return goodsSupplierName;
	}
	public void setGoodsSupplierName(String goodsSupplierName) {
		this.goodsSupplierName = goodsSupplierName == null ? null : goodsSupplierName.trim();
	}
	public String getFchannelCode() {
		return fchannelCode;
	}
	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode == null ? null : fchannelCode.trim();
	}
	public String getFaccountName() {
		return faccountName;
	}
	public void setFaccountName(String faccountName) {
		this.faccountName = faccountName == null ? null : faccountName.trim();
	}
	public BigDecimal getCashback() {
		return cashback;
	}
	public void setCashback(BigDecimal cashback) {
		// Stored as given, so a negative cashback or one with more decimal places than the
		// currency uses is not rejected here.
		this.cashback = cashback;
	}
	public Integer getContractAppraise() {
		return contractAppraise;
	}
	public void setContractAppraise(Integer contractAppraise) {
		this.contractAppraise = contractAppraise;
	}
	public BigDecimal getContractSendnum() {
		return contractSendnum;
	}
	public void setContractSendnum(BigDecimal contractSendnum) {
		// No relation to goodsNum is enforced; the sent quantity can be set larger than the goods
		// quantity and the bean still holds both values.
		this.contractSendnum = contractSendnum;
	}
	public BigDecimal getContractSendweight() {
		return contractSendweight;
	}
	public void setContractSendweight(BigDecimal contractSendweight) {
		this.contractSendweight = contractSendweight;
	}
	public Integer getRefundFlag() {
		return refundFlag;
	}
	public void setRefundFlag(Integer refundFlag) {
		this.refundFlag = refundFlag;
	}

	public BigDecimal getRefundMoney() {
		return refundMoney;
	}
	public void setRefundMoney(BigDecimal refundMoney) {
		// Not tied to refundFlag: setting an amount does not set the flag, and the flag can be set
		// while refundMoney stays null, so readers must check each one separately.
		this.refundMoney = refundMoney;
	}
	
	public Integer getContractState() {
		return contractState;
	}
	public void setContractState(Integer contractState) {
		// Any Integer is accepted, and no transition order between states is enforced; a record
		// can be moved from any state to any other by a single call.
		this.contractState = contractState;
	}
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		// Trimmed like the other codes, so an all-space user code ends up as the empty string,
		// which a null check alone will not catch.
		this.userCode = userCode == null ? null : userCode.trim();
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName == null ? null : userName.trim();;
	}
	public String getGoodsClass() {
		return goodsClass;
	}
	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass == null ? null : goodsClass.trim();;
	}
	
	public String getPricesetCurrency() {
		return pricesetCurrency;
	}
	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency == null ? null : pricesetCurrency.trim();;
	}
	public String getPricesetCurrency1() {
		return pricesetCurrency1;
	}
	public void setPricesetCurrency1(String pricesetCurrency1) {
		// Kept independent of pricesetCurrency; setting one never copies into or clears the other,
		// so the two currency codes may differ or one may stay null.
		this.pricesetCurrency1 = pricesetCurrency1 == null ? null : pricesetCurrency1.trim();;
	}
	public BigDecimal getContractOremoney() {
		return contractOremoney;
	}
	public void setContractOremoney(BigDecimal contractOremoney) {
		// Kept separately from refundMoney and the other amounts; nothing here derives one from
		// another, so a caller that changes one must update the rest itself.
		this.contractOremoney = contractOremoney;
	}
	public BigDecimal getContractOrefnum() {
		return contractOrefnum;
	}
	public void setContractOrefnum(BigDecimal contractOrefnum) {
		// Not subtracted from goodsNum or contractSendnum anywhere in this class; each quantity
		// holds only what its own setter received.
		this.contractOrefnum = contractOrefnum;
	}
	public BigDecimal getContractOrefweight() {
		return contractOrefweight;
	}
	public void setContractOrefweight(BigDecimal contractOrefweight) {
		this.contractOrefweight = contractOrefweight;
	}
	/**
	 * Returns the held list itself rather than a copy, so adding or removing entries through the
	 * returned reference changes this record's goods. The result is null until
	 * setOcContractGoodsHistoryList is called with a list.
	 */
	public List<OcContractGoodsHistory> getOcContractGoodsHistoryList() {
		return ocContractGoodsHistoryList;
	}
	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show up
	 * here too. Passing null clears the goods, and an empty list is kept as empty rather than
	 * turned into null.
	 */
	public void setOcContractGoodsHistoryList(List<OcContractGoodsHistory> ocContractGoodsHistoryList) {
		this.ocContractGoodsHistoryList = ocContractGoodsHistoryList;
	}


}
