/*
 * Holds one refund record as mutable properties: refund codes, dates, amounts and contact details,
 * the contract, member, company, department, employee, region and warehouse it names, receipt
 * fields, and a list of OcRefundGoodsDomain entries. Each getter returns its field exactly as
 * stored and each setter overwrites it. Every property is therefore null until set, and no value
 * is checked, converted or derived from another. The refund amounts, the contract amounts and the
 * goods list are all set separately, and nothing here keeps them consistent.
 */
package com.talvibex.laser.service.sendgoods.domain;

import java.util.List;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class OcRefundDomain extends BaseDomain implements Serializable {

	/**
	 * The goods list is stored by reference. The getter returns the same list passed to the
	 * setter, so changes made through either side show up in both, and an unset list is null
	 * rather than empty.
	 */
	private List<OcRefundGoodsDomain> ocRefundGoodsDomainList;
	/**
	 * warehouseCode and warehouseName are declared ahead of the other fields but behave like them;
	 * declaration order does not affect the accessors or default serialization.
	 */
	private String warehouseCode;
	private String warehouseName;

	/**
	 * With a fixed UID, older serialized refunds still load after fields are added, and the added
	 * fields come back null. Writing succeeds only if the stored list and every
	 * OcRefundGoodsDomain in it are serializable.
	 */
	private static final long serialVersionUID = 1L;

	private String addressCode;
	private String appmanageIcode;
	/**
	 * cashback is a BigDecimal amount held apart from the refund money fields; nothing here adds
	 * it to or subtracts it from them.
	 */
	private BigDecimal cashback;
	private String channelCode;
	private String channelName;
	private String companyCode;
	private String companyShortname;
	/**
	 * The five contract bill codes are separate Strings; setting one never fills or checks
	 * another.
	 */
	private String contractBbillcode;
	private String contractBillcode;
	/**
	 * contractMoney and contractPaymoney are stored independently of refundMoney and the other
	 * refund amounts, and no relation between them is enforced.
	 */
	private BigDecimal contractMoney;
	private String contractNbbillcode;
	private String contractNbillcode;
	private String contractObillcode;
	private BigDecimal contractPaymoney;
	private String contractPmode;
	private String contractPumode;
	private String contractRemark;
	/**
	 * contractState, dataState, dataOpnextbillstate, refundId and refundInvstate are boxed
	 * Integers. Each is null until set, and unboxing an unset one throws a NullPointerException.
	 */
	private Integer contractState;
	private String contractType;
	private String contractTypepro;
	private String custrelCode;
	private Integer dataOpnextbillstate;
	private Integer dataState;
	/**
	 * dataStatestr is a separate String and is not derived from dataState, so the two can disagree
	 * unless the caller sets both.
	 */
	private String dataStatestr;
	/**
	 * ddTypeCurrency, pricesetCurrency and pricesetCurrency1 are plain Strings; no amount in this
	 * class is tied to any of them.
	 */
	private String ddTypeCurrency;
	/**
	 * departCode, employeeCode, companyCode and their name fields hold codes and names as given,
	 * with no lookup between a code and its name.
	 */
	private String departCode;
	private String departShortname;
	private String employeeCode;
	private String employeeName;
	/**
	 * faccountName and fchannelCode are stored separately from channelCode and channelName;
	 * setting one pair does not change the other.
	 */
	private String faccountName;
	private String fchannelCode;
	/**
	 * All Date fields, including refundAudate, refundCreate and refundDate, are kept by reference.
	 * A caller that mutates a Date it passed in or got back changes this record too, and no
	 * ordering among the dates is checked.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsClass;
	/**
	 * goodsLogmoney, goodsNum and goodsWeight are BigDecimal totals set directly; none is
	 * recomputed from the goods list.
	 */
	private BigDecimal goodsLogmoney;
	private BigDecimal goodsNum;
	/**
	 * Three address groups exist (goodsReceipt fields, refundReceipt fields, and refundArrdess
	 * with refundArrdesscode), each stored on its own; setting one does not copy into another.
	 */
	private String goodsReceiptArrdess;
	private String goodsReceiptMem;
	private String goodsReceiptPhone;
	private BigDecimal goodsWeight;
	/**
	 * Each member code and name pair is two independent fields, so a code can be set without its
	 * name, and nothing here looks one up from the other.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberGcode;
	private String memberGname;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	private String memo;
	private String merchantNote;
	/**
	 * packageBillno, packageCode, packageMode and packageName are plain Strings with no reference
	 * to an OcPackageDomain; keeping them in step with a package is up to the caller.
	 */
	private String packageBillno;
	private String packageCode;
	private String packageMode;
	private String packageName;
	private String pricesetCurrency;
	private String pricesetCurrency1;
	private String provincialRegionCode;
	private String provincialRegionName;
	private String ptradeSeqno;
	/**
	 * refundAmoney, refundMoney, refundPaypmoney, refundPmmoney, refundPmoney and refundUmoney are
	 * independent BigDecimals, and none is a sum of the others here. BigDecimal.equals compares
	 * scale, so use compareTo to test amounts such as 10.0 and 10.00 for equality.
	 */
	private BigDecimal refundAmoney;
	private String refundArrdess;
	private String refundArrdesscode;
	private Date refundAudate;
	private String refundClass;
	private String refundCode;
	private Date refundCreate;
	/**
	 * refundCtrlSeqno and ptradeSeqno are plain Strings; this class neither generates nor checks
	 * any sequence number.
	 */
	private String refundCtrlSeqno;
	private Date refundDate;
	/**
	 * refundEmail, refundPhone, refundTel and refundZip are free text with no format check.
	 */
	private String refundEmail;
	private String refundEx;
	private Integer refundId;
	private Integer refundInvstate;
	private String refundMem;
	private String refundMeo;
	private BigDecimal refundMoney;
	private String refundNcode;
	private String refundOcode;
	private String refundPake;
	private String refundPakedes;
	private BigDecimal refundPaypmoney;
	private String refundPhone;
	private BigDecimal refundPmmoney;
	private BigDecimal refundPmoney;
	private String refundPumode;
	private String refundReceiptArrdess;
	private String refundReceiptMem;
	private String refundReceiptPhone;
	private String refundTel;
	/**
	 * refundType, refundClass and refundUsertype are Strings, so checks on them compare text, and
	 * any value is accepted.
	 */
	private String refundType;
	private String refundUcode;
	private String refundUex;
	private BigDecimal refundUmoney;
	private String refundUname;
	private String refundUsertype;
	private String refundZip;
	/**
	 * regionCode with regionName and provincialRegionCode with provincialRegionName are separate
	 * pairs, and no link between them is enforced here.
	 */
	private String regionCode;
	private String regionName;
	/**
	 * tenantCode and appmanageIcode are stored as given; nothing here checks that the refund and
	 * its goods share them.
	 */
	private String tenantCode;

	/**
	 * addressCode is not linked to refundArrdesscode or the receipt fields; this getter returns
	 * only its own stored value.
	 */
	public String getAddressCode() {
		return addressCode;
	}

	public void setAddressCode(String addressCode) {
		this.addressCode = addressCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public BigDecimal getCashback() {
		return cashback;
	}

	/**
	 * Stores the amount as given, negative and null included; no sign or scale check is made.
	 */
	public void setCashback(BigDecimal cashback) {
		this.cashback = cashback;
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

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public String getContractNbbillcode() {
		return contractNbbillcode;
	}

	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}

	public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}

	public String getContractObillcode() {
		return contractObillcode;
	}

	public void setContractObillcode(String contractObillcode) {
		this.contractObillcode = contractObillcode;
	}

	public BigDecimal getContractPaymoney() {
		return contractPaymoney;
	}

	public void setContractPaymoney(BigDecimal contractPaymoney) {
		this.contractPaymoney = contractPaymoney;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	public String getContractPumode() {
		return contractPumode;
	}

	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
	}

	public String getContractRemark() {
		return contractRemark;
	}

	public void setContractRemark(String contractRemark) {
		this.contractRemark = contractRemark;
	}

	public Integer getContractState() {
		return contractState;
	}

	public void setContractState(Integer contractState) {
		this.contractState = contractState;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public String getContractTypepro() {
		return contractTypepro;
	}

	public void setContractTypepro(String contractTypepro) {
		this.contractTypepro = contractTypepro;
	}

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	public Integer getDataOpnextbillstate() {
		return dataOpnextbillstate;
	}

	public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
		this.dataOpnextbillstate = dataOpnextbillstate;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDataStatestr() {
		return dataStatestr;
	}

	public void setDataStatestr(String dataStatestr) {
		this.dataStatestr = dataStatestr;
	}

	public String getDdTypeCurrency() {
		return ddTypeCurrency;
	}

	public void setDdTypeCurrency(String ddTypeCurrency) {
		this.ddTypeCurrency = ddTypeCurrency;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartShortname() {
		return departShortname;
	}

	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getFaccountName() {
		return faccountName;
	}

	public void setFaccountName(String faccountName) {
		this.faccountName = faccountName;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	/**
	 * Any BigDecimal is accepted, zero and negative included, with no check against the goods list
	 * or its quantities.
	 */
	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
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

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberGcode() {
		return memberGcode;
	}

	public void setMemberGcode(String memberGcode) {
		this.memberGcode = memberGcode;
	}

	public String getMemberGname() {
		return memberGname;
	}

	public void setMemberGname(String memberGname) {
		this.memberGname = memberGname;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * merchantNote, memo, refundMem, refundMeo and contractRemark are separate free-text fields;
	 * setting one leaves the others untouched.
	 */
	public String getMerchantNote() {
		return merchantNote;
	}

	public void setMerchantNote(String merchantNote) {
		this.merchantNote = merchantNote;
	}

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPricesetCurrency() {
		return pricesetCurrency;
	}

	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
	}

	public String getPricesetCurrency1() {
		return pricesetCurrency1;
	}

	public void setPricesetCurrency1(String pricesetCurrency1) {
		this.pricesetCurrency1 = pricesetCurrency1;
	}

	public String getProvincialRegionCode() {
		return provincialRegionCode;
	}

	public void setProvincialRegionCode(String provincialRegionCode) {
		this.provincialRegionCode = provincialRegionCode;
	}

	public String getProvincialRegionName() {
		return provincialRegionName;
	}

	public void setProvincialRegionName(String provincialRegionName) {
		this.provincialRegionName = provincialRegionName;
	}

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}

	public BigDecimal getRefundAmoney() {
		return refundAmoney;
	}

	public void setRefundAmoney(BigDecimal refundAmoney) {
		this.refundAmoney = refundAmoney;
	}

	public String getRefundArrdess() {
		return refundArrdess;
	}

	public void setRefundArrdess(String refundArrdess) {
		this.refundArrdess = refundArrdess;
	}

	public String getRefundArrdesscode() {
		return refundArrdesscode;
	}

	public void setRefundArrdesscode(String refundArrdesscode) {
		this.refundArrdesscode = refundArrdesscode;
	}

	public Date getRefundAudate() {
		return refundAudate;
	}

	public void setRefundAudate(Date refundAudate) {
		this.refundAudate = refundAudate;
	}

	public String getRefundClass() {
		return refundClass;
	}

	public void setRefundClass(String refundClass) {
		this.refundClass = refundClass;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public Date getRefundCreate() {
		return refundCreate;
	}

	/**
	 * refundCreate is separate from gmtCreate; setting one leaves the other unchanged.
	 */
	public void setRefundCreate(Date refundCreate) {
		this.refundCreate = refundCreate;
	}

	public String getRefundCtrlSeqno() {
		return refundCtrlSeqno;
	}

	public void setRefundCtrlSeqno(String refundCtrlSeqno) {
		this.refundCtrlSeqno = refundCtrlSeqno;
	}

	/**
	 * Returns the stored Date itself, so calling setTime on the result changes this refund's date.
	 */
	public Date getRefundDate() {
		return refundDate;
	}

	public void setRefundDate(Date refundDate) {
		this.refundDate = refundDate;
	}

	public String getRefundEmail() {
		return refundEmail;
	}

	public void setRefundEmail(String refundEmail) {
		this.refundEmail = refundEmail;
	}

	public String getRefundEx() {
		return refundEx;
	}

	public void setRefundEx(String refundEx) {
		this.refundEx = refundEx;
	}

	/**
	 * Returns null for a refund whose id was never set, so callers that need an int must check
	 * first.
	 */
	public Integer getRefundId() {
		return refundId;
	}

	public void setRefundId(Integer refundId) {
		this.refundId = refundId;
	}

	public Integer getRefundInvstate() {
		return refundInvstate;
	}

	public void setRefundInvstate(Integer refundInvstate) {
		this.refundInvstate = refundInvstate;
	}

	public String getRefundMem() {
		return refundMem;
	}

	public void setRefundMem(String refundMem) {
		this.refundMem = refundMem;
	}

	public String getRefundMeo() {
		return refundMeo;
	}

	public void setRefundMeo(String refundMeo) {
		this.refundMeo = refundMeo;
	}

	/**
	 * Returns the stored BigDecimal reference. BigDecimal is immutable, so sharing it cannot
	 * change this record, unlike the Date fields.
	 */
	public BigDecimal getRefundMoney() {
		return refundMoney;
	}

	public void setRefundMoney(BigDecimal refundMoney) {
		this.refundMoney = refundMoney;
	}

	/**
	 * refundNcode, refundOcode and refundCode are three unrelated fields as far as this class
	 * goes; none is derived from another.
	 */
	public String getRefundNcode() {
		return refundNcode;
	}

	public void setRefundNcode(String refundNcode) {
		this.refundNcode = refundNcode;
	}

	public String getRefundOcode() {
		return refundOcode;
	}

	public void setRefundOcode(String refundOcode) {
		this.refundOcode = refundOcode;
	}

	public String getRefundPake() {
		return refundPake;
	}

	public void setRefundPake(String refundPake) {
		this.refundPake = refundPake;
	}

	public String getRefundPakedes() {
		return refundPakedes;
	}

	public void setRefundPakedes(String refundPakedes) {
		this.refundPakedes = refundPakedes;
	}

	public BigDecimal getRefundPaypmoney() {
		return refundPaypmoney;
	}

	public void setRefundPaypmoney(BigDecimal refundPaypmoney) {
		this.refundPaypmoney = refundPaypmoney;
	}

	public String getRefundPhone() {
		return refundPhone;
	}

	public void setRefundPhone(String refundPhone) {
		this.refundPhone = refundPhone;
	}

	public BigDecimal getRefundPmmoney() {
		return refundPmmoney;
	}

	public void setRefundPmmoney(BigDecimal refundPmmoney) {
		this.refundPmmoney = refundPmmoney;
	}

	public BigDecimal getRefundPmoney() {
		return refundPmoney;
	}

	public void setRefundPmoney(BigDecimal refundPmoney) {
		this.refundPmoney = refundPmoney;
	}

	public String getRefundPumode() {
		return refundPumode;
	}

	/**
	 * refundPumode is stored apart from contractPumode and contractPmode; setting it changes
	 * neither.
	 */
	public void setRefundPumode(String refundPumode) {
		this.refundPumode = refundPumode;
	}

	public String getRefundReceiptArrdess() {
		return refundReceiptArrdess;
	}

	public void setRefundReceiptArrdess(String refundReceiptArrdess) {
		this.refundReceiptArrdess = refundReceiptArrdess;
	}

	public String getRefundReceiptMem() {
		return refundReceiptMem;
	}

	public void setRefundReceiptMem(String refundReceiptMem) {
		this.refundReceiptMem = refundReceiptMem;
	}

	public String getRefundReceiptPhone() {
		return refundReceiptPhone;
	}

	public void setRefundReceiptPhone(String refundReceiptPhone) {
		this.refundReceiptPhone = refundReceiptPhone;
	}

	public String getRefundTel() {
		return refundTel;
	}

	public void setRefundTel(String refundTel) {
		this.refundTel = refundTel;
	}

	public String getRefundType() {
		return refundType;
	}

	public void setRefundType(String refundType) {
		this.refundType = refundType;
	}

	public String getRefundUcode() {
		return refundUcode;
	}

	public void setRefundUcode(String refundUcode) {
		this.refundUcode = refundUcode;
	}

	public String getRefundUex() {
		return refundUex;
	}

	public void setRefundUex(String refundUex) {
		this.refundUex = refundUex;
	}

	public BigDecimal getRefundUmoney() {
		return refundUmoney;
	}

	public void setRefundUmoney(BigDecimal refundUmoney) {
		this.refundUmoney = refundUmoney;
	}

	public String getRefundUname() {
		return refundUname;
	}

	public void setRefundUname(String refundUname) {
		this.refundUname = refundUname;
	}

	public String getRefundUsertype() {
		return refundUsertype;
	}

	public void setRefundUsertype(String refundUsertype) {
		this.refundUsertype = refundUsertype;
	}

	public String getRefundZip() {
		return refundZip;
	}

	public void setRefundZip(String refundZip) {
		this.refundZip = refundZip;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}


	/**
	 * Returns the stored list itself, or null if it was never set, so iterate only after a null
	 * check.
	 */
	public List<OcRefundGoodsDomain> getOcRefundGoodsDomainList() {
		return ocRefundGoodsDomainList;
	}

	/**
	 * Takes the caller's list without copying it, replacing any earlier list; the caller and this
	 * refund then share it.
	 */
	public void setOcRefundGoodsDomainList(List<OcRefundGoodsDomain> ocRefundGoodsDomainList) {
		this.ocRefundGoodsDomainList = ocRefundGoodsDomainList;
	}

	/**
	 * The warehouse accessors sit after the list accessors but work like all the others: a plain
	 * read and a plain overwrite.
	 */
	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	/**
	 * Overwrites the name without touching warehouseCode, so changing the warehouse means calling
	 * both setters.
	 */
	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}
}
