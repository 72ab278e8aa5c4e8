/*
 * Carries one wide, flat record as a mutable JavaBean: billcodes; member, channel, company,
 * department, employee and warehouse codes and names; quantities and amounts as BigDecimal; dates;
 * Integer state and flag fields; twelve numbered ext-value strings; and a set of short string
 * properties. Callers fill it through the setters and read it through the getters. No method
 * validates, converts, defaults or derives anything, so each getter returns exactly the reference
 * last set. All fields start null except freeFlag, a primitive boolean that starts false. Its
 * billcode, tenant, state, timestamp, memo and sendgoodsCode properties match SgContractpro by
 * name and type, so values can be copied between the two field by field.
 */
package com.talvibex.laser.service.sendgoods.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgOccontract implements Serializable {

	/**
	 * Fixed at 1L, so a stream written before fields were added or removed still reads: missing
	 * fields come back null (false for freeFlag), and fields in the stream that the class lacks
	 * are dropped. Every field type here is Serializable. A new field of a type that is not would
	 * make writing the object throw NotSerializableException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Integer rather than int, so a bean whose id was never set reads back null instead of 0.
	 * Callers must check for null before unboxing it.
	 */
	private Integer contractId;
	/**
	 * The first four billcode strings share names and types with SgContractpro, and
	 * contractObillcode is held only here. Nothing links any of them, so changing one leaves the
	 * others untouched.
	 */
	private String contractBillcode;
	private String contractBbillcode;
	private String contractNbillcode;
	private String contractNbbillcode;
	private String contractObillcode;
	/**
	 * Code and name travel as separate strings, both here and in the other member, channel and
	 * supplier code/name pairs. Setting a code never looks up or updates its name, so a caller
	 * that changes one must set the other itself.
	 */
	private String memberCode;
	private String memberName;
	private String memberBcode;
	private String businessOrderno;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String mschannelCode;
	private String mschannelName;
	private String contractProperty;
	private String channelCode;
	private String channelName;
	private String contractType;
	private String contractTypepro;
	private String contractBlance;
	private String contractPmode;
	private String contractPumode;
	/**
	 * The quantities, weights and amounts held as BigDecimal here and below keep exact decimal
	 * digits. Compare them with compareTo, not equals, because equals also compares scale: new
	 * BigDecimal("2.0").equals(new BigDecimal("2.00")) is false, while compareTo returns 0.
	 */
	private BigDecimal goodsNum;
	private BigDecimal goodsWeight;
	private BigDecimal goodsAssistweight;
	private BigDecimal pricesetRefrice;
	private BigDecimal contractGmoney;
	private BigDecimal contractPaygmoney;
	private BigDecimal contractAmoney;
	private BigDecimal contractPayamoney;
	private BigDecimal contractEarnest;
	private BigDecimal contractPaymoney;
	/**
	 * Each Date field is a mutable object kept by reference. Its setter stores the caller's
	 * instance and its getter returns that same instance, so a setTime on either side changes what
	 * this bean holds.
	 */
	private Date contractPaydate;
	private BigDecimal contractInmoney;
	private BigDecimal contractMoney;
	/**
	 * A currency code kept as a String next to the BigDecimal amounts. Nothing here ties any
	 * amount to it, or to pricesetCurrency and pricesetCurrency1 below, so each amount's unit is
	 * left to the callers.
	 */
	private String ddTypeCurrency;
	private BigDecimal dataBnum;
	private BigDecimal dataBweight;
	private BigDecimal dataBmoney;
	private BigDecimal goodsPinprice;
	private String goodsPbillno;
	private BigDecimal goodsPmoney;
	private String goodsPmbillno;
	private String areaName;
	private String contractRemark;
	private BigDecimal goodsMinnum;
	private BigDecimal goodsOnenum;
	/**
	 * Four more Date fields, each null until set. No method orders or checks them against one
	 * another, so, for example, a contractValidate earlier than contractEffectivedate is stored as
	 * given.
	 */
	private Date contractEffectivedate;
	private Date contractDepositdate;
	private Date contractInvoicedate;
	private Date contractValidate;
	private String contractInvoice;
	private BigDecimal goodsLogmoney;
	private String goodsReceiptPhone;
	private String goodsReceiptArrdess;
	private String goodsReceiptMem;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * dataState is an Integer, while orderDataState, callDataState and dataStatestr further down
	 * are Strings. The class keeps no link between them, so setting dataState leaves dataStatestr
	 * as it was.
	 */
	private Integer dataState;
	private String appmanageIcode;
	private String tenantCode;
	private String ptradeSeqno;
	private String goodsSupplierCode;
	private String goodsSupplierName;
	private String fchannelCode;
	private String faccountName;
	private BigDecimal cashback;
	/**
	 * This field and the other Integer state and flag fields (contractState, contractInvstate,
	 * refundFlag, the two remind flags, shoppingGoodsFlag, contractShow and contractEcflag) are
	 * null until set. A test such as getRefundFlag() == 1 unboxes the value and throws
	 * NullPointerException on a bean where it was never set.
	 */
	private Integer contractAppraise;
	private BigDecimal refundMoney;
	private Integer contractState;
	private BigDecimal contractSendnum;
	private BigDecimal contractSendweight;
	private Integer contractInvstate;
	private String areaCode;
	private String contractEcurl;
	private Integer refundFlag;
	/**
	 * Two currency strings with the same base name; each setter writes only its own field, so the
	 * two can hold different values.
	 */
	private String pricesetCurrency;
	private String pricesetCurrency1;
	private Integer orderPayRemindFlag;
	private Integer orderAutoSignRemindFlag;
	private Integer shoppingGoodsFlag;
	private Integer contractShow;
	private Integer contractEcflag;
	private BigDecimal goodsMoney;
	private String companyShortname;
	private String companyCode;
	private String contractDelcode;
	private String contractUserurl;
	private String custrelCode;
	private String departCode;
	private String departShortname;
	private String employeeName;
	private String employeeCode;
	private String userName;
	private String userCode;
	private String warehouseCode;
	private String warehouseName;
	private String isAn;
	private BigDecimal contractOremoney;
	private BigDecimal contractOrefnum;
	private BigDecimal contractOrefweight;
	private String goodsClass;
	private String memberMcode;
	private String memberMname;
	private String memberGname;
	private String memberGcode;
	/**
	 * Twelve free string slots, contractExtValue and contractExtValue1 through contractExtValue11,
	 * each with its own getter and setter. None is parsed or checked here, so whatever format a
	 * caller puts in one is returned unchanged.
	 */
	private String contractExtValue;
	private String contractExtValue1;
	private String contractExtValue2;
	private String contractExtValue3;
	private String contractExtValue4;
	private String contractExtValue5;
	private String contractExtValue6;
	private String contractExtValue7;
	private String contractExtValue8;
	private String contractExtValue9;
	private String contractExtValue10;
	private String contractExtValue11;
	/**
	 * A String, not a boolean, so any text a caller sets is returned as is. No method here reads
	 * it, and every setter works the same whatever it holds.
	 */
	private String lockOrder;
	/**
	 * Kept apart from the other amounts, as is contractOkMoney below. No getter computes either
	 * one from other fields, so each reads back only what was last set.
	 */
	private BigDecimal twoAllMoney;
	/**
	 * A primitive boolean, unlike the wrapper types around it. It starts false and cannot be null,
	 * so an unset flag cannot be told apart from one set to false.
	 */
	private boolean freeFlag;
	private String orderDataState;
	private String callDataState;
	private String dataStatestr;
	private String contractCtrlSeqno;
	private BigDecimal contractOkMoney;
	/**
	 * A Boolean wrapper, so it holds three states: TRUE, FALSE, and null when never set.
	 */
	private Boolean newCreateFlag;
	/**
	 * An Integer like the flag fields above, so it is null until set and must be null-checked
	 * before unboxing.
	 */
	private Integer existFlashSaleGoods;
	/**
	 * The string properties from pmpay to oaflag hold values exactly as set. None is parsed into a
	 * number or flag here, so text such as "12.50" set on freight stays text and is never summed
	 * with the BigDecimal fields.
	 */
	private String pmpay;
	private String coppay;
	private String urpay;
	private String intpay;
	private String blance;
	private String pmode;
	private String freight;
	private String ninvpro;
	private String invp;
	private String ref;
	private String reg;
	private String oaflag;
	/**
	 * Also present in SgContractpro with the same name and type. Nothing here keeps the two in
	 * step, so copying the value between them is up to the caller.
	 */
	private String sendgoodsCode;

	public Integer getContractId() {
		return contractId;
	}

	public void setContractId(Integer contractId) {
		this.contractId = contractId;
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

	public String getBusinessOrderno() {
		return businessOrderno;
	}

	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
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

	public String getContractProperty() {
		return contractProperty;
	}

	public void setContractProperty(String contractProperty) {
		this.contractProperty = contractProperty;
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

	public String getContractBlance() {
		return contractBlance;
	}

	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance;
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

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	/**
	 * Stores the given BigDecimal as is, with no rounding or change of scale. BigDecimal is
	 * immutable, so sharing the instance with the caller cannot let the stored quantity change
	 * later.
	 */
	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public BigDecimal getGoodsAssistweight() {
		return goodsAssistweight;
	}

	public void setGoodsAssistweight(BigDecimal goodsAssistweight) {
		this.goodsAssistweight = goodsAssistweight;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	/**
	 * Returns the stored amount or null. Callers that sum amounts, as in a.add(b), must handle
	 * null first, since BigDecimal.add(null) throws NullPointerException.
	 */
	public BigDecimal getContractGmoney() {
		return contractGmoney;
	}

	public void setContractGmoney(BigDecimal contractGmoney) {
		this.contractGmoney = contractGmoney;
	}

	public BigDecimal getContractPaygmoney() {
		return contractPaygmoney;
	}

	public void setContractPaygmoney(BigDecimal contractPaygmoney) {
		this.contractPaygmoney = contractPaygmoney;
	}

	public BigDecimal getContractAmoney() {
		return contractAmoney;
	}

	public void setContractAmoney(BigDecimal contractAmoney) {
		this.contractAmoney = contractAmoney;
	}

	public BigDecimal getContractPayamoney() {
		return contractPayamoney;
	}

	public void setContractPayamoney(BigDecimal contractPayamoney) {
		this.contractPayamoney = contractPayamoney;
	}

	public BigDecimal getContractEarnest() {
		return contractEarnest;
	}

	public void setContractEarnest(BigDecimal contractEarnest) {
		this.contractEarnest = contractEarnest;
	}

	public BigDecimal getContractPaymoney() {
		return contractPaymoney;
	}

	public void setContractPaymoney(BigDecimal contractPaymoney) {
		this.contractPaymoney = contractPaymoney;
	}

	public Date getContractPaydate() {
		return contractPaydate;
	}

	/**
	 * Keeps the caller's Date instance. A caller that reuses one Date for several beans and then
	 * changes it changes all of their paydates at once.
	 */
	public void setContractPaydate(Date contractPaydate) {
		this.contractPaydate = contractPaydate;
	}

	public BigDecimal getContractInmoney() {
		return contractInmoney;
	}

	public void setContractInmoney(BigDecimal contractInmoney) {
		this.contractInmoney = contractInmoney;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public String getDdTypeCurrency() {
		return ddTypeCurrency;
	}

	public void setDdTypeCurrency(String ddTypeCurrency) {
		this.ddTypeCurrency = ddTypeCurrency;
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

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public BigDecimal getGoodsPinprice() {
		return goodsPinprice;
	}

	public void setGoodsPinprice(BigDecimal goodsPinprice) {
		this.goodsPinprice = goodsPinprice;
	}

	public String getGoodsPbillno() {
		return goodsPbillno;
	}

	public void setGoodsPbillno(String goodsPbillno) {
		this.goodsPbillno = goodsPbillno;
	}

	public BigDecimal getGoodsPmoney() {
		return goodsPmoney;
	}

	public void setGoodsPmoney(BigDecimal goodsPmoney) {
		this.goodsPmoney = goodsPmoney;
	}

	public String getGoodsPmbillno() {
		return goodsPmbillno;
	}

	public void setGoodsPmbillno(String goodsPmbillno) {
		this.goodsPmbillno = goodsPmbillno;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getContractRemark() {
		return contractRemark;
	}

	public void setContractRemark(String contractRemark) {
		this.contractRemark = contractRemark;
	}

	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	public BigDecimal getGoodsOnenum() {
		return goodsOnenum;
	}

	public void setGoodsOnenum(BigDecimal goodsOnenum) {
		this.goodsOnenum = goodsOnenum;
	}

	public Date getContractEffectivedate() {
		return contractEffectivedate;
	}

	public void setContractEffectivedate(Date contractEffectivedate) {
		this.contractEffectivedate = contractEffectivedate;
	}

	public Date getContractDepositdate() {
		return contractDepositdate;
	}

	public void setContractDepositdate(Date contractDepositdate) {
		this.contractDepositdate = contractDepositdate;
	}

	public Date getContractInvoicedate() {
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

	public String getContractInvoice() {
		return contractInvoice;
	}

	public void setContractInvoice(String contractInvoice) {
		this.contractInvoice = contractInvoice;
	}

	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Only writes the Integer. It checks no range and does not update orderDataState,
	 * callDataState or dataStatestr.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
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

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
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

	public BigDecimal getCashback() {
		return cashback;
	}

	public void setCashback(BigDecimal cashback) {
		this.cashback = cashback;
	}

	public Integer getContractAppraise() {
		return contractAppraise;
	}

	public void setContractAppraise(Integer contractAppraise) {
		this.contractAppraise = contractAppraise;
	}

	public BigDecimal getRefundMoney() {
		return refundMoney;
	}

	public void setRefundMoney(BigDecimal refundMoney) {
		this.refundMoney = refundMoney;
	}

	/**
	 * Returns the stored Integer, which may be null. Compare it with equals or Objects.equals,
	 * because == on two Integer objects compares references outside the cached range:
	 * Integer.valueOf(200) == Integer.valueOf(200) is false, while the same test with 100 is true
	 * because of the Integer cache.
	 */
	public Integer getContractState() {
		return contractState;
	}

	public void setContractState(Integer contractState) {
		this.contractState = contractState;
	}

	public BigDecimal getContractSendnum() {
		return contractSendnum;
	}

	public void setContractSendnum(BigDecimal contractSendnum) {
		this.contractSendnum = contractSendnum;
	}

	public BigDecimal getContractSendweight() {
		return contractSendweight;
	}

	public void setContractSendweight(BigDecimal contractSendweight) {
		this.contractSendweight = contractSendweight;
	}

	public Integer getContractInvstate() {
		return contractInvstate;
	}

	public void setContractInvstate(Integer contractInvstate) {
		this.contractInvstate = contractInvstate;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getContractEcurl() {
		return contractEcurl;
	}

	public void setContractEcurl(String contractEcurl) {
		this.contractEcurl = contractEcurl;
	}

	public Integer getRefundFlag() {
		return refundFlag;
	}

	public void setRefundFlag(Integer refundFlag) {
		this.refundFlag = refundFlag;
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

	public Integer getOrderPayRemindFlag() {
		return orderPayRemindFlag;
	}

	public void setOrderPayRemindFlag(Integer orderPayRemindFlag) {
		this.orderPayRemindFlag = orderPayRemindFlag;
	}

	public Integer getOrderAutoSignRemindFlag() {
		return orderAutoSignRemindFlag;
	}

	public void setOrderAutoSignRemindFlag(Integer orderAutoSignRemindFlag) {
		this.orderAutoSignRemindFlag = orderAutoSignRemindFlag;
	}

	public Integer getShoppingGoodsFlag() {
		return shoppingGoodsFlag;
	}

	public void setShoppingGoodsFlag(Integer shoppingGoodsFlag) {
		this.shoppingGoodsFlag = shoppingGoodsFlag;
	}

	public Integer getContractShow() {
		return contractShow;
	}

	public void setContractShow(Integer contractShow) {
		this.contractShow = contractShow;
	}

	public Integer getContractEcflag() {
		return contractEcflag;
	}

	public void setContractEcflag(Integer contractEcflag) {
		this.contractEcflag = contractEcflag;
	}

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getContractDelcode() {
		return contractDelcode;
	}

	public void setContractDelcode(String contractDelcode) {
		this.contractDelcode = contractDelcode;
	}

	public String getContractUserurl() {
		return contractUserurl;
	}

	public void setContractUserurl(String contractUserurl) {
		this.contractUserurl = contractUserurl;
	}

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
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

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	/**
	 * Bean introspection takes the property name isAn from the get prefix of this method. The
	 * field is a String, so the is prefix that bean rules reserve for boolean getters does not
	 * apply.
	 */
	public String getIsAn() {
		return isAn;
	}

	public void setIsAn(String isAn) {
		this.isAn = isAn;
	}

	public BigDecimal getContractOremoney() {
		return contractOremoney;
	}

	public void setContractOremoney(BigDecimal contractOremoney) {
		this.contractOremoney = contractOremoney;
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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

	public String getMemberGname() {
		return memberGname;
	}

	public void setMemberGname(String memberGname) {
		this.memberGname = memberGname;
	}

	public String getMemberGcode() {
		return memberGcode;
	}

	public void setMemberGcode(String memberGcode) {
		this.memberGcode = memberGcode;
	}

	public String getContractExtValue() {
		return contractExtValue;
	}

	public void setContractExtValue(String contractExtValue) {
		this.contractExtValue = contractExtValue;
	}

	public String getContractExtValue1() {
		return contractExtValue1;
	}

	public void setContractExtValue1(String contractExtValue1) {
		this.contractExtValue1 = contractExtValue1;
	}

	public String getContractExtValue2() {
		return contractExtValue2;
	}

	public void setContractExtValue2(String contractExtValue2) {
		this.contractExtValue2 = contractExtValue2;
	}

	public String getContractExtValue3() {
		return contractExtValue3;
	}

	public void setContractExtValue3(String contractExtValue3) {
		this.contractExtValue3 = contractExtValue3;
	}

	public String getContractExtValue4() {
		return contractExtValue4;
	}

	public void setContractExtValue4(String contractExtValue4) {
		this.contractExtValue4 = contractExtValue4;
	}

	public String getContractExtValue5() {
		return contractExtValue5;
	}

	public void setContractExtValue5(String contractExtValue5) {
		this.contractExtValue5 = contractExtValue5;
	}

	public String getContractExtValue6() {
		return contractExtValue6;
	}

	public void setContractExtValue6(String contractExtValue6) {
		this.contractExtValue6 = contractExtValue6;
	}

	public String getContractExtValue7() {
		return contractExtValue7;
	}

	public void setContractExtValue7(String contractExtValue7) {
		this.contractExtValue7 = contractExtValue7;
	}

	public String getContractExtValue8() {
		return contractExtValue8;
	}

	public void setContractExtValue8(String contractExtValue8) {
		this.contractExtValue8 = contractExtValue8;
	}

	public String getContractExtValue9() {
		return contractExtValue9;
	}

	public void setContractExtValue9(String contractExtValue9) {
		this.contractExtValue9 = contractExtValue9;
	}

	public String getContractExtValue10() {
		return contractExtValue10;
	}

	public void setContractExtValue10(String contractExtValue10) {
		this.contractExtValue10 = contractExtValue10;
	}

	public String getContractExtValue11() {
		return contractExtValue11;
	}

	public void setContractExtValue11(String contractExtValue11) {
		this.contractExtValue11 = contractExtValue11;
	}

	public String getLockOrder() {
		return lockOrder;
	}

	public void setLockOrder(String lockOrder) {
		this.lockOrder = lockOrder;
	}

	public BigDecimal getTwoAllMoney() {
		return twoAllMoney;
	}

	public void setTwoAllMoney(BigDecimal twoAllMoney) {
		this.twoAllMoney = twoAllMoney;
	}

	/**
	 * Uses the is prefix, which JavaBeans introspection accepts for a primitive boolean. It
	 * returns the primitive directly, false on a fresh bean, so there is no null case to handle.
	 */
	public boolean isFreeFlag() {
		return freeFlag;
	}

	/**
	 * Takes a primitive boolean, so passing a null Boolean unboxes it and throws
	 * NullPointerException before this method runs.
	 */
	public void setFreeFlag(boolean freeFlag) {
		this.freeFlag = freeFlag;
	}

	public String getOrderDataState() {
		return orderDataState;
	}

	public void setOrderDataState(String orderDataState) {
		this.orderDataState = orderDataState;
	}

	public String getCallDataState() {
		return callDataState;
	}

	public void setCallDataState(String callDataState) {
		this.callDataState = callDataState;
	}

	public String getDataStatestr() {
		return dataStatestr;
	}

	public void setDataStatestr(String dataStatestr) {
		this.dataStatestr = dataStatestr;
	}

	public String getContractCtrlSeqno() {
		return contractCtrlSeqno;
	}

	public void setContractCtrlSeqno(String contractCtrlSeqno) {
		this.contractCtrlSeqno = contractCtrlSeqno;
	}

	public BigDecimal getContractOkMoney() {
		return contractOkMoney;
	}

	public void setContractOkMoney(BigDecimal contractOkMoney) {
		this.contractOkMoney = contractOkMoney;
	}

	/**
	 * Uses the get prefix because the field is a Boolean wrapper, not a primitive. Writing if
	 * (bean.getNewCreateFlag()) throws NullPointerException when the flag was never set, while
	 * Boolean.TRUE.equals(bean.getNewCreateFlag()) treats null as false.
	 */
	public Boolean getNewCreateFlag() {
		return newCreateFlag;
	}

	/**
	 * Accepts null, which returns the flag to its unset state; all three values are kept exactly
	 * as given.
	 */
	public void setNewCreateFlag(Boolean newCreateFlag) {
		this.newCreateFlag = newCreateFlag;
	}

	public Integer getExistFlashSaleGoods() {
		return existFlashSaleGoods;
	}

	public void setExistFlashSaleGoods(Integer existFlashSaleGoods) {
		this.existFlashSaleGoods = existFlashSaleGoods;
	}

	public String getPmpay() {
		return pmpay;
	}

	public void setPmpay(String pmpay) {
		this.pmpay = pmpay;
	}

	public String getCoppay() {
		return coppay;
	}

	public void setCoppay(String coppay) {
		this.coppay = coppay;
	}

	public String getUrpay() {
		return urpay;
	}

	public void setUrpay(String urpay) {
		this.urpay = urpay;
	}

	public String getIntpay() {
		return intpay;
	}

	public void setIntpay(String intpay) {
		this.intpay = intpay;
	}

	public String getBlance() {
		return blance;
	}

	public void setBlance(String blance) {
		this.blance = blance;
	}

	public String getPmode() {
		return pmode;
	}

	public void setPmode(String pmode) {
		this.pmode = pmode;
	}

	public String getFreight() {
		return freight;
	}

	public void setFreight(String freight) {
		this.freight = freight;
	}

	public String getNinvpro() {
		return ninvpro;
	}

	public void setNinvpro(String ninvpro) {
		this.ninvpro = ninvpro;
	}

	public String getInvp() {
		return invp;
	}

	public void setInvp(String invp) {
		this.invp = invp;
	}

	public String getRef() {
		return ref;
	}

	public void setRef(String ref) {
		this.ref = ref;
	}

	public String getReg() {
		return reg;
	}

	public void setReg(String reg) {
		this.reg = reg;
	}

	public String getOaflag() {
		return oaflag;
	}

	public void setOaflag(String oaflag) {
		this.oaflag = oaflag;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}
}
