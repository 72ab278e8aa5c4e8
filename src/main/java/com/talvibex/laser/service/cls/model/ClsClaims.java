/*
 * Holds one claims row as a flat mutable bean of 99 private fields of types String, BigDecimal,
 * Integer and Date. Each field has a getter that returns it and a setter that overwrites it. The
 * default constructor leaves every field null. No method checks, converts or relates one field to
 * another, so none of the BigDecimal money fields is recomputed from the others here. The class
 * implements no interface and overrides no Object method, so equality is identity and toString
 * shows no field values.
 */
package com.talvibex.laser.service.cls.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of the claims service; the properties its callers get and set.
 */
public class ClsClaims {
	/**
	 * Boxed Integer, so the id is null until a caller sets it, and unboxing it before then throws
	 * NullPointerException.
	 */
	private Integer claimsId;
	/**
	 * claimsCode, claimsNcode and claimsOcode are independent Strings; setting one leaves the
	 * other two as they were.
	 */
	private String claimsCode;
	private String claimsNcode;
	private String claimsOcode;
	private String claimsType;
	private String claimsUsertype;
	/**
	 * No scale or rounding is applied on the way in. Compare with compareTo, since
	 * BigDecimal.equals finds 10.0 and 10.00 unequal.
	 */
	private BigDecimal claimsMoney;
	private String claimsClass;
	private String claimsPumode;
	private BigDecimal claimsPmmoney;
	private String claimsOptype;
	private String claimsOpcode;
	/**
	 * These five contract bill codes are separate Strings. The first four have the same names and
	 * type as fields in ClsClaimsproDomain, while contractObillcode has no field of that name
	 * there.
	 */
	private String contractBillcode;
	private String contractBbillcode;
	private String contractNbillcode;
	private String contractNbbillcode;
	private String contractObillcode;
	private String custrelCode;
	private String companyCode;
	private String companyShortname;
	private String departCode;
	private String departShortname;
	private String employeeCode;
	private String employeeName;
	/**
	 * claimsAmoney, claimsumoney, claimsPmoney and claimsPaypmoney are each set on their own.
	 * Nothing here sums them or checks one against another, so keeping them consistent is the
	 * caller's job.
	 */
	private BigDecimal claimsAmoney;
	/**
	 * Its accessors are getClaimsumoney and setClaimsumoney, so JavaBeans introspection names the
	 * property claimsumoney. Name-based lookups must use that exact spelling.
	 */
	private BigDecimal claimsumoney;
	private BigDecimal claimsPmoney;
	private BigDecimal claimsPaypmoney;
	private String memberMcode;
	private String memberMname;
	private String ptradeSeqno;
	/**
	 * memberCode through memberCname have the same names and String type as in
	 * ClsClaimsSettlDomain. The M and G member pairs have no fields of those names there.
	 */
	private String memberCode;
	private String memberName;
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String memberGcode;
	private String memberGname;
	private String userCode;
	private String userName;
	private String contractType;
	private String contractTypepro;
	private String contractPmode;
	/**
	 * Boxed Integer with no allowed values defined here, so null and any number are accepted.
	 */
	private Integer refundInvstate;
	/**
	 * Mutable Date held by reference, so the caller's later changes to it show up in this row.
	 */
	private Date refundDate;
	private Integer contractState;
	/**
	 * BigDecimal rather than an integer type, so fractional quantities such as 2.5 are stored
	 * unchanged.
	 */
	private BigDecimal goodsNum;
	private String contractPumode;
	private BigDecimal goodsWeight;
	private String channelCode;
	private String channelName;
	private BigDecimal contractMoney;
	/**
	 * pricesetCurrency, pricesetCurrency1 and ddTypeCurrency are three unrelated Strings; none is
	 * filled from another.
	 */
	private String pricesetCurrency;
	private String pricesetCurrency1;
	private String ddTypeCurrency;
	private String contractRemark;
	private BigDecimal goodsLogmoney;
	private BigDecimal contractPaymoney;
	private Date refundCreate;
	private Integer dataOpnextbillstate;
	/**
	 * A String kept apart from the Integer dataState field; setting either leaves the other
	 * unchanged, so they can disagree.
	 */
	private String dataStatestr;
	private String appmanageIcode;
	private String tenantCode;
	private String addressCode;
	private String claimsMeo;
	private String claimsEx;
	/**
	 * Stored as given with no default, so it stays null until a caller sets it.
	 */
	private Date claimsAudate;
	private String claimsUex;
	private String claimsUcode;
	private String claimsUname;
	private String packageCode;
	private String packageName;
	private String packageBillno;
	private String packageMode;
	private String claimsMem;
	private String claimsArrdesscode;
	private String claimsArrdess;
	private String claimsZip;
	/**
	 * claimsPhone, claimsTel and claimsEmail are free Strings with no format checks.
	 */
	private String claimsPhone;
	private String claimsTel;
	private String claimsEmail;
	private String claimsPake;
	private String claimsPakedes;
	/**
	 * The claimsReceipt and goodsReceipt triples are independent, so filling one set does not fill
	 * the other.
	 */
	private String claimsReceiptMem;
	private String claimsReceiptArrdess;
	private String claimsReceiptPhone;
	private String goodsReceiptMem;
	private String goodsReceiptArrdess;
	private String goodsReceiptPhone;
	/**
	 * BigDecimal accepted as given, whether null, zero or negative.
	 */
	private BigDecimal cashback;
	private String fchannelCode;
	private String faccountName;
	private String mschannelCode;
	private String mschannelName;
	private String goodsClass;
	/**
	 * Boxed Integer, so reading it into an int while unset throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * Not filled automatically on construction; it remains null until set.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getClaimsId() {
		return claimsId;
	}

	public void setClaimsId(Integer claimsId) {
		this.claimsId = claimsId;
	}

	public String getClaimsCode() {
		return claimsCode;
	}

	public void setClaimsCode(String claimsCode) {
		this.claimsCode = claimsCode;
	}

	public String getClaimsNcode() {
		return claimsNcode;
	}

	public void setClaimsNcode(String claimsNcode) {
		this.claimsNcode = claimsNcode;
	}

	public String getClaimsOcode() {
		return claimsOcode;
	}

	public void setClaimsOcode(String claimsOcode) {
		this.claimsOcode = claimsOcode;
	}

	public String getClaimsType() {
		return claimsType;
	}

	public void setClaimsType(String claimsType) {
		this.claimsType = claimsType;
	}

	public String getClaimsUsertype() {
		return claimsUsertype;
	}

	public void setClaimsUsertype(String claimsUsertype) {
		this.claimsUsertype = claimsUsertype;
	}

	/**
	 * Returns null for an unset amount, so a call such as getClaimsMoney().add(x) fails with
	 * NullPointerException.
	 */
	public BigDecimal getClaimsMoney() {
		return claimsMoney;
	}

	public void setClaimsMoney(BigDecimal claimsMoney) {
		this.claimsMoney = claimsMoney;
	}

	public String getClaimsClass() {
		return claimsClass;
	}

	public void setClaimsClass(String claimsClass) {
		this.claimsClass = claimsClass;
	}

	public String getClaimsPumode() {
		return claimsPumode;
	}

	public void setClaimsPumode(String claimsPumode) {
		this.claimsPumode = claimsPumode;
	}

	public BigDecimal getClaimsPmmoney() {
		return claimsPmmoney;
	}

	public void setClaimsPmmoney(BigDecimal claimsPmmoney) {
		this.claimsPmmoney = claimsPmmoney;
	}

	public String getClaimsOptype() {
		return claimsOptype;
	}

	public void setClaimsOptype(String claimsOptype) {
		this.claimsOptype = claimsOptype;
	}

	public String getClaimsOpcode() {
		return claimsOpcode;
	}

	public void setClaimsOpcode(String claimsOpcode) {
		this.claimsOpcode = claimsOpcode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}

	public String getContractNbbillcode() {
		return contractNbbillcode;
	}

	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}

	public String getContractObillcode() {
		return contractObillcode;
	}

	public void setContractObillcode(String contractObillcode) {
		this.contractObillcode = contractObillcode;
	}

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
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

	public BigDecimal getClaimsAmoney() {
		return claimsAmoney;
	}

	public void setClaimsAmoney(BigDecimal claimsAmoney) {
		this.claimsAmoney = claimsAmoney;
	}

	public BigDecimal getClaimsumoney() {
		return claimsumoney;
	}

	/**
	 * Overwrites the amount alone; the other claims money fields keep their earlier values.
	 */
	public void setClaimsumoney(BigDecimal claimsumoney) {
		this.claimsumoney = claimsumoney;
	}

	public BigDecimal getClaimsPmoney() {
		return claimsPmoney;
	}

	public void setClaimsPmoney(BigDecimal claimsPmoney) {
		this.claimsPmoney = claimsPmoney;
	}

	public BigDecimal getClaimsPaypmoney() {
		return claimsPaypmoney;
	}

	public void setClaimsPaypmoney(BigDecimal claimsPaypmoney) {
		this.claimsPaypmoney = claimsPaypmoney;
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

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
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

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	/**
	 * Returns the boxed value, which may be null, so guard before unboxing.
	 */
	public Integer getRefundInvstate() {
		return refundInvstate;
	}

	public void setRefundInvstate(Integer refundInvstate) {
		this.refundInvstate = refundInvstate;
	}

	/**
	 * Hands back the stored Date instance, so calling setTime on the result changes this row's
	 * refund date.
	 */
	public Date getRefundDate() {
		return refundDate;
	}

	public void setRefundDate(Date refundDate) {
		this.refundDate = refundDate;
	}

	public Integer getContractState() {
		return contractState;
	}

	public void setContractState(Integer contractState) {
		this.contractState = contractState;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getContractPumode() {
		return contractPumode;
	}

	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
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

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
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

	/**
	 * JavaBeans decapitalisation maps this getter to the property ddTypeCurrency, which matches
	 * the field name.
	 */
	public String getDdTypeCurrency() {
		return ddTypeCurrency;
	}

	public void setDdTypeCurrency(String ddTypeCurrency) {
		this.ddTypeCurrency = ddTypeCurrency;
	}

	public String getContractRemark() {
		return contractRemark;
	}

	public void setContractRemark(String contractRemark) {
		this.contractRemark = contractRemark;
	}

	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

	public BigDecimal getContractPaymoney() {
		return contractPaymoney;
	}

	public void setContractPaymoney(BigDecimal contractPaymoney) {
		this.contractPaymoney = contractPaymoney;
	}

	public Date getRefundCreate() {
		return refundCreate;
	}

	public void setRefundCreate(Date refundCreate) {
		this.refundCreate = refundCreate;
	}

	public Integer getDataOpnextbillstate() {
		return dataOpnextbillstate;
	}

	public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
		this.dataOpnextbillstate = dataOpnextbillstate;
	}

	public String getDataStatestr() {
		return dataStatestr;
	}

	public void setDataStatestr(String dataStatestr) {
		this.dataStatestr = dataStatestr;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getAddressCode() {
		return addressCode;
	}

	public void setAddressCode(String addressCode) {
		this.addressCode = addressCode;
	}

	public String getClaimsMeo() {
		return claimsMeo;
	}

	public void setClaimsMeo(String claimsMeo) {
		this.claimsMeo = claimsMeo;
	}

	public String getClaimsEx() {
		return claimsEx;
	}

	public void setClaimsEx(String claimsEx) {
		this.claimsEx = claimsEx;
	}

	public Date getClaimsAudate() {
		return claimsAudate;
	}

	public void setClaimsAudate(Date claimsAudate) {
		this.claimsAudate = claimsAudate;
	}

	public String getClaimsUex() {
		return claimsUex;
	}

	public void setClaimsUex(String claimsUex) {
		this.claimsUex = claimsUex;
	}

	public String getClaimsUcode() {
		return claimsUcode;
	}

	public void setClaimsUcode(String claimsUcode) {
		this.claimsUcode = claimsUcode;
	}

	public String getClaimsUname() {
		return claimsUname;
	}

	public void setClaimsUname(String claimsUname) {
		this.claimsUname = claimsUname;
	}

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

	public String getClaimsMem() {
		return claimsMem;
	}

	public void setClaimsMem(String claimsMem) {
		this.claimsMem = claimsMem;
	}

	public String getClaimsArrdesscode() {
		return claimsArrdesscode;
	}

	public void setClaimsArrdesscode(String claimsArrdesscode) {
		this.claimsArrdesscode = claimsArrdesscode;
	}

	public String getClaimsArrdess() {
		return claimsArrdess;
	}

	public void setClaimsArrdess(String claimsArrdess) {
		this.claimsArrdess = claimsArrdess;
	}

	public String getClaimsZip() {
		return claimsZip;
	}

	public void setClaimsZip(String claimsZip) {
		this.claimsZip = claimsZip;
	}

	public String getClaimsPhone() {
		return claimsPhone;
	}

	public void setClaimsPhone(String claimsPhone) {
		this.claimsPhone = claimsPhone;
	}

	public String getClaimsTel() {
		return claimsTel;
	}

	public void setClaimsTel(String claimsTel) {
		this.claimsTel = claimsTel;
	}

	public String getClaimsEmail() {
		return claimsEmail;
	}

	public void setClaimsEmail(String claimsEmail) {
		this.claimsEmail = claimsEmail;
	}

	public String getClaimsPake() {
		return claimsPake;
	}

	public void setClaimsPake(String claimsPake) {
		this.claimsPake = claimsPake;
	}

	public String getClaimsPakedes() {
		return claimsPakedes;
	}

	public void setClaimsPakedes(String claimsPakedes) {
		this.claimsPakedes = claimsPakedes;
	}

	public String getClaimsReceiptMem() {
		return claimsReceiptMem;
	}

	public void setClaimsReceiptMem(String claimsReceiptMem) {
		this.claimsReceiptMem = claimsReceiptMem;
	}

	public String getClaimsReceiptArrdess() {
		return claimsReceiptArrdess;
	}

	public void setClaimsReceiptArrdess(String claimsReceiptArrdess) {
		this.claimsReceiptArrdess = claimsReceiptArrdess;
	}

	public String getClaimsReceiptPhone() {
		return claimsReceiptPhone;
	}

	public void setClaimsReceiptPhone(String claimsReceiptPhone) {
		this.claimsReceiptPhone = claimsReceiptPhone;
	}

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	public BigDecimal getCashback() {
		return cashback;
	}

	/**
	 * Stores the reference as passed, with no sign or scale check.
	 */
	public void setCashback(BigDecimal cashback) {
		this.cashback = cashback;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getFaccountName() {
		return faccountName;
	}

	public void setFaccountName(String faccountName) {
		this.faccountName = faccountName;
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the caller's Date object; pass a copy if that object will be reused or modified.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	/**
	 * Nothing in this class calls this when other fields change, so the value changes only when a
	 * caller sets it.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

}
