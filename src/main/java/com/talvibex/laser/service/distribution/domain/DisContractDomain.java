/*
 * Holds one contract record as plain properties on a BaseDomain subclass: its parties, channel,
 * amounts, quantities, dates and states, plus attached lists of goods, settlements, properties and
 * packages. Every getter returns its field as stored, and every setter assigns its argument, with
 * no validation, defaults, rounding or derived totals. For example, setting goodsNum and
 * goodsMoney leaves contractMoney untouched. A new instance has every property null, and callers
 * can set properties in any order. Money, quantity and weight fields are mostly BigDecimal, counts
 * and states are Integer, timestamps are java.util.Date, and codes and names are String.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisContractDomain extends BaseDomain {
	/**
	 * appmanageIcode and appCode, which is declared near the end, are separate properties, and
	 * setting one does not change the other.
	 */
	private String appmanageIcode;
	/**
	 * areaCode and areaName are stored independently, so nothing guarantees that the name matches
	 * the code. The same holds for channelCode and channelName, the member code and name pairs,
	 * and mschannelCode and mschannelName.
	 */
	private String areaCode;
	private String areaName;
	/**
	 * BigDecimal.equals also compares scale, so new BigDecimal("1.0").equals(new
	 * BigDecimal("1.00")) is false while compareTo returns 0. This matters whenever cashback or
	 * any other money field here is compared.
	 */
	private BigDecimal cashback;
	private String channelCode;
	private String channelName;
	/**
	 * contractActives is a single String, and this class does not split or parse it into flags or
	 * a list.
	 */
	private String contractActives;
	/**
	 * contractAmoney, contractGmoney, contractInmoney, contractMoney and the pay amounts are
	 * independent values. No getter sums them or checks them against each other, so
	 * contractPaymoney can exceed contractMoney without complaint.
	 */
	private BigDecimal contractAmoney;
	/**
	 * contractAppraise is an Integer. As with every Integer here, null means not set, and unboxing
	 * it into an int throws NullPointerException.
	 */
	private Integer contractAppraise;
	/**
	 * contractBbillcode, contractBillcode, contractNbbillcode, contractNbillcode and
	 * contractObillcode are kept side by side as separate strings, and none is derived from
	 * another.
	 */
	private String contractBbillcode;
	private String contractBillcode;
	/**
	 * contractBlance is held as text rather than as BigDecimal, so arithmetic on it needs parsing
	 * first, and a non-numeric value is accepted as is.
	 */
	private String contractBlance;
	private String contractCommis;
	private String contractDelcode;
	/**
	 * Each Date property holds the caller's mutable object, and its getter returns that same
	 * object, so changing the object after setting changes the contract's value. No ordering
	 * between dates such as contractEffectivedate and contractValidate is checked.
	 */
	private Date contractDepositdate;
	private BigDecimal contractEarnest;
	/**
	 * contractEcflag and contractEcurl are set separately. The flag value neither requires nor
	 * clears the URL.
	 */
	private Integer contractEcflag;
	private String contractEcurl;
	private Date contractEffectivedate;
	private String contractExtinfo;
	private BigDecimal contractGmoney;
	/**
	 * contractGoodsOknum and contractGoodsOknum1 are two distinct quantities with no link between
	 * them.
	 */
	private BigDecimal contractGoodsOknum;
	private BigDecimal contractGoodsOknum1;
	private BigDecimal contractGoodsOkweight;
	/**
	 * contractId is an Integer wrapper, so an unset id reads as null rather than 0.
	 */
	private Integer contractId;
	private BigDecimal contractInmoney;
	private String contractInvoice;
	private Date contractInvoicedate;
	private String contractInvoicestr;
	/**
	 * contractInvstate, contractSendstate, contractShow, contractState and dataState are plain
	 * Integers. No allowed range is enforced, so any value, including a negative one, is stored.
	 */
	private Integer contractInvstate;
	private BigDecimal contractMoney;
	private String contractNbbillcode;
	private String contractNbillcode;
	private String contractObillcode;
	/**
	 * contractOrefnum, contractOrefweight and contractOremoney are stored as given. BigDecimal is
	 * immutable, so unlike the Date fields, a stored value cannot be changed through a reference
	 * held elsewhere.
	 */
	private BigDecimal contractOrefnum;
	private BigDecimal contractOrefweight;
	private BigDecimal contractOremoney;
	private BigDecimal contractPayamoney;
	private Date contractPaydate;
	private BigDecimal contractPaygmoney;
	private BigDecimal contractPaymoney;
	private String contractPmode;
	private String contractProperty;
	private String contractPumode;
	private String contractRemark;
	/**
	 * contractSendnum and contractSendweight are kept apart from goodsNum and goodsWeight, and
	 * nothing here recomputes them when those change.
	 */
	private BigDecimal contractSendnum;
	private Integer contractSendstate;
	private BigDecimal contractSendweight;
	private Integer contractShow;
	private Integer contractState;
	private String contractType;
	private String contractTypepro;
	private Date contractValidate;
	/**
	 * dataBmoney, dataBnum and dataBweight are separate BigDecimal values. Calling add on a null
	 * one, or passing null to add, throws NullPointerException, so callers must check for null
	 * before doing arithmetic.
	 */
	private BigDecimal dataBmoney;
	private BigDecimal dataBnum;
	private BigDecimal dataBweight;
	private Integer dataState;
	/**
	 * dataStatestr is independent text. Setting dataState does not update it, and setting it does
	 * not update dataState.
	 */
	private String dataStatestr;
	/**
	 * ddTypeCurrency is a free string. BigDecimal carries no currency, and nothing here ties the
	 * money fields to this value.
	 */
	private String ddTypeCurrency;
	private String faccountName;
	private String fchannelCode;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * gmtUse and gmtVaild are stored as given and share the caller's mutable Date object, just as
	 * gmtCreate and gmtModified do.
	 */
	private Date gmtUse;
	private Date gmtVaild;
	private BigDecimal goodsAssistweight;
	private String goodsClass;
	/**
	 * goodsDomainList is stored by reference, so the getter returns the caller's own list. Adding
	 * or removing items through it changes this contract, and a null list stays null rather than
	 * becoming empty. The same holds for ocContractSettlList, ocContractproDomainList and
	 * packageList.
	 */
	private List<DisContractGoodsDomain> goodsDomainList;
	private BigDecimal goodsLogmoney;
	private BigDecimal goodsMinnum;
	/**
	 * goodsMoney, goodsNum, goodsPmoney and goodsPinprice are independent values. For example,
	 * goodsNum 3 and goodsPinprice 10 do not make goodsMoney 30, since nothing here multiplies
	 * them.
	 */
	private BigDecimal goodsMoney;
	private BigDecimal goodsNum;
	private BigDecimal goodsOnenum;
	/**
	 * goodsPbillno and goodsPmbillno are separate bill numbers held as text.
	 */
	private String goodsPbillno;
	private BigDecimal goodsPinprice;
	private String goodsPmbillno;
	private BigDecimal goodsPmoney;
	/**
	 * goodsReceiptArrdess, goodsReceiptMem and goodsReceiptPhone keep their text exactly as given,
	 * with no format check.
	 */
	private String goodsReceiptArrdess;
	private String goodsReceiptMem;
	private String goodsReceiptPhone;
	/**
	 * goodsSupplierCode and goodsSupplierName are set independently.
	 */
	private String goodsSupplierCode;
	private String goodsSupplierName;
	private BigDecimal goodsWeight;
	/**
	 * Four member code and name pairs are held side by side. Each is a separate property, and none
	 * is filled from another.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	private String memo;
	private String mschannelCode;
	private String mschannelName;
	/**
	 * ocContractSettlList holds DisContractSettlDomain objects and is separate from
	 * goodsDomainList and packageList. Setting one list leaves the others as they were.
	 */
	private List<DisContractSettlDomain> ocContractSettlList;
	private List<DisContractproDomain> ocContractproDomainList;
	/**
	 * packageBillno is a single string kept apart from packageList, and neither is filled from the
	 * other.
	 */
	private String packageBillno;
	private List<DisPackageDomain> packageList;
	/**
	 * pricesetCurrency1 and pricesetRefrice are stored without rounding, so their scale is
	 * whatever the caller passed.
	 */
	private BigDecimal pricesetCurrency1;
	private BigDecimal pricesetRefrice;
	/**
	 * ptradeSeqno is kept as text, so leading zeros in it are preserved.
	 */
	private String ptradeSeqno;
	/**
	 * refundFlag is an Integer that is not tied to refundMoney or refundRemark, so setting the
	 * money does not set the flag.
	 */
	private Integer refundFlag;
	private BigDecimal refundMoney;
	private String refundRemark;
	private String tenantCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public BigDecimal getCashback() {
		return cashback;
	}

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

	public String getContractActives() {
		return contractActives;
	}

	public void setContractActives(String contractActives) {
		this.contractActives = contractActives;
	}

	public BigDecimal getContractAmoney() {
		return contractAmoney;
	}

	public void setContractAmoney(BigDecimal contractAmoney) {
		this.contractAmoney = contractAmoney;
	}

	public Integer getContractAppraise() {
		return contractAppraise;
	}

	public void setContractAppraise(Integer contractAppraise) {
		this.contractAppraise = contractAppraise;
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

	public String getContractBlance() {
		return contractBlance;
	}

	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance;
	}

	public String getContractCommis() {
		return contractCommis;
	}

	public void setContractCommis(String contractCommis) {
		this.contractCommis = contractCommis;
	}

	public String getContractDelcode() {
		return contractDelcode;
	}

	public void setContractDelcode(String contractDelcode) {
		this.contractDelcode = contractDelcode;
	}

	public Date getContractDepositdate() {
		return contractDepositdate;
	}

	public void setContractDepositdate(Date contractDepositdate) {
		this.contractDepositdate = contractDepositdate;
	}

	public BigDecimal getContractEarnest() {
		return contractEarnest;
	}

	public void setContractEarnest(BigDecimal contractEarnest) {
		this.contractEarnest = contractEarnest;
	}

	public Integer getContractEcflag() {
		return contractEcflag;
	}

	public void setContractEcflag(Integer contractEcflag) {
		this.contractEcflag = contractEcflag;
	}

	public String getContractEcurl() {
		return contractEcurl;
	}

	public void setContractEcurl(String contractEcurl) {
		this.contractEcurl = contractEcurl;
	}

	public Date getContractEffectivedate() {
		return contractEffectivedate;
	}

	public void setContractEffectivedate(Date contractEffectivedate) {
		this.contractEffectivedate = contractEffectivedate;
	}

	public String getContractExtinfo() {
		return contractExtinfo;
	}

	public void setContractExtinfo(String contractExtinfo) {
		this.contractExtinfo = contractExtinfo;
	}

	public BigDecimal getContractGmoney() {
		return contractGmoney;
	}

	public void setContractGmoney(BigDecimal contractGmoney) {
		this.contractGmoney = contractGmoney;
	}

	public BigDecimal getContractGoodsOknum() {
		return contractGoodsOknum;
	}

	public void setContractGoodsOknum(BigDecimal contractGoodsOknum) {
		this.contractGoodsOknum = contractGoodsOknum;
	}

	public BigDecimal getContractGoodsOknum1() {
		return contractGoodsOknum1;
	}

	public void setContractGoodsOknum1(BigDecimal contractGoodsOknum1) {
		this.contractGoodsOknum1 = contractGoodsOknum1;
	}

	public BigDecimal getContractGoodsOkweight() {
		return contractGoodsOkweight;
	}

	public void setContractGoodsOkweight(BigDecimal contractGoodsOkweight) {
		this.contractGoodsOkweight = contractGoodsOkweight;
	}

	public Integer getContractId() {
		return contractId;
	}

	public void setContractId(Integer contractId) {
		this.contractId = contractId;
	}

	public BigDecimal getContractInmoney() {
		return contractInmoney;
	}

	public void setContractInmoney(BigDecimal contractInmoney) {
		this.contractInmoney = contractInmoney;
	}

	public String getContractInvoice() {
		return contractInvoice;
	}

	public void setContractInvoice(String contractInvoice) {
		this.contractInvoice = contractInvoice;
	}

	public Date getContractInvoicedate() {
		return contractInvoicedate;
	}

	public void setContractInvoicedate(Date contractInvoicedate) {
		this.contractInvoicedate = contractInvoicedate;
	}

	public String getContractInvoicestr() {
		return contractInvoicestr;
	}

	public void setContractInvoicestr(String contractInvoicestr) {
		this.contractInvoicestr = contractInvoicestr;
	}

	public Integer getContractInvstate() {
		return contractInvstate;
	}

	public void setContractInvstate(Integer contractInvstate) {
		this.contractInvstate = contractInvstate;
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

	public BigDecimal getContractOrefnum() {
		return contractOrefnum;
	}

	public void setContractOrefnum(BigDecimal contractOrefnum) {
		this.contractOrefnum = contractOrefnum;
	}

	public BigDecimal getContractOrefweight() {
		return contractOrefweight;
	}

	public void setContractOrefweight(BigDecimal contractOrefweight) {
		this.contractOrefweight = contractOrefweight;
	}

	public BigDecimal getContractOremoney() {
		return contractOremoney;
	}

	public void setContractOremoney(BigDecimal contractOremoney) {
		this.contractOremoney = contractOremoney;
	}

	public BigDecimal getContractPayamoney() {
		return contractPayamoney;
	}

	public void setContractPayamoney(BigDecimal contractPayamoney) {
		this.contractPayamoney = contractPayamoney;
	}

	public Date getContractPaydate() {
		return contractPaydate;
	}

	public void setContractPaydate(Date contractPaydate) {
		this.contractPaydate = contractPaydate;
	}

	public BigDecimal getContractPaygmoney() {
		return contractPaygmoney;
	}

	public void setContractPaygmoney(BigDecimal contractPaygmoney) {
		this.contractPaygmoney = contractPaygmoney;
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

	public String getContractProperty() {
		return contractProperty;
	}

	public void setContractProperty(String contractProperty) {
		this.contractProperty = contractProperty;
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

	public BigDecimal getContractSendnum() {
		return contractSendnum;
	}

	public void setContractSendnum(BigDecimal contractSendnum) {
		this.contractSendnum = contractSendnum;
	}

	public Integer getContractSendstate() {
		return contractSendstate;
	}

	public void setContractSendstate(Integer contractSendstate) {
		this.contractSendstate = contractSendstate;
	}

	public BigDecimal getContractSendweight() {
		return contractSendweight;
	}

	public void setContractSendweight(BigDecimal contractSendweight) {
		this.contractSendweight = contractSendweight;
	}

	public Integer getContractShow() {
		return contractShow;
	}

	public void setContractShow(Integer contractShow) {
		this.contractShow = contractShow;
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

	public Date getContractValidate() {
		return contractValidate;
	}

	public void setContractValidate(Date contractValidate) {
		this.contractValidate = contractValidate;
	}

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public BigDecimal getDataBnum() {
		return dataBnum;
	}

	public void setDataBnum(BigDecimal dataBnum) {
		this.dataBnum = dataBnum;
	}

	public BigDecimal getDataBweight() {
		return dataBweight;
	}

	public void setDataBweight(BigDecimal dataBweight) {
		this.dataBweight = dataBweight;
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

	public Date getGmtUse() {
		return gmtUse;
	}

	public void setGmtUse(Date gmtUse) {
		this.gmtUse = gmtUse;
	}

	public Date getGmtVaild() {
		return gmtVaild;
	}

	public void setGmtVaild(Date gmtVaild) {
		this.gmtVaild = gmtVaild;
	}

	public BigDecimal getGoodsAssistweight() {
		return goodsAssistweight;
	}

	public void setGoodsAssistweight(BigDecimal goodsAssistweight) {
		this.goodsAssistweight = goodsAssistweight;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public List<DisContractGoodsDomain> getGoodsDomainList() {
		return goodsDomainList;
	}

	/**
	 * Assigns the list reference itself, so the previous list is dropped, not merged.
	 */
	public void setGoodsDomainList(List<DisContractGoodsDomain> goodsDomainList) {
		this.goodsDomainList = goodsDomainList;
	}

	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsOnenum() {
		return goodsOnenum;
	}

	public void setGoodsOnenum(BigDecimal goodsOnenum) {
		this.goodsOnenum = goodsOnenum;
	}

	public String getGoodsPbillno() {
		return goodsPbillno;
	}

	public void setGoodsPbillno(String goodsPbillno) {
		this.goodsPbillno = goodsPbillno;
	}

	public BigDecimal getGoodsPinprice() {
		return goodsPinprice;
	}

	public void setGoodsPinprice(BigDecimal goodsPinprice) {
		this.goodsPinprice = goodsPinprice;
	}

	public String getGoodsPmbillno() {
		return goodsPmbillno;
	}

	public void setGoodsPmbillno(String goodsPmbillno) {
		this.goodsPmbillno = goodsPmbillno;
	}

	public BigDecimal getGoodsPmoney() {
		return goodsPmoney;
	}

	public void setGoodsPmoney(BigDecimal goodsPmoney) {
		this.goodsPmoney = goodsPmoney;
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

	public String getGoodsSupplierCode() {
		return goodsSupplierCode;
	}

	public void setGoodsSupplierCode(String goodsSupplierCode) {
		this.goodsSupplierCode = goodsSupplierCode;
	}

	public String getGoodsSupplierName() {
		return goodsSupplierName;
	}

	public void setGoodsSupplierName(String goodsSupplierName) {
		this.goodsSupplierName = goodsSupplierName;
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

	public List<DisContractSettlDomain> getOcContractSettlList() {
		return ocContractSettlList;
	}

	public void setOcContractSettlList(List<DisContractSettlDomain> ocContractSettlList) {
		this.ocContractSettlList = ocContractSettlList;
	}

	public List<DisContractproDomain> getOcContractproDomainList() {
		return ocContractproDomainList;
	}

	public void setOcContractproDomainList(List<DisContractproDomain> ocContractproDomainList) {
		this.ocContractproDomainList = ocContractproDomainList;
	}

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	public List<DisPackageDomain> getPackageList() {
		return packageList;
	}

	public void setPackageList(List<DisPackageDomain> packageList) {
		this.packageList = packageList;
	}

	public BigDecimal getPricesetCurrency1() {
		return pricesetCurrency1;
	}

	public void setPricesetCurrency1(BigDecimal pricesetCurrency1) {
		this.pricesetCurrency1 = pricesetCurrency1;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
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
		this.refundMoney = refundMoney;
	}

	public String getRefundRemark() {
		return refundRemark;
	}

	public void setRefundRemark(String refundRemark) {
		this.refundRemark = refundRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * contractProCode, contractProName, contractProValue and contractProUnit are declared after
	 * the other accessors but work the same way. They hold one set of single values beside
	 * ocContractproDomainList and are not filled from that list.
	 */
	private String contractProCode;

	public String getContractProCode() {
		return contractProCode;
	}

	public void setContractProCode(String contractProCode) {
		this.contractProCode = contractProCode;
	}

	private String contractProName;

	public String getContractProName() {
		return contractProName;
	}

	public void setContractProName(String contractProName) {
		this.contractProName = contractProName;
	}

	private String contractProValue;

	public String getContractProValue() {
		return contractProValue;
	}

	public void setContractProValue(String contractProValue) {
		this.contractProValue = contractProValue;
	}

	private String contractProUnit;

	public String getContractProUnit() {
		return contractProUnit;
	}

	public void setContractProUnit(String contractProUnit) {
		this.contractProUnit = contractProUnit;
	}

	/**
	 * appCode is stored and returned as given, independently of appmanageIcode.
	 */
	private String appCode;

	public String getAppCode() {
		return appCode;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}
}
