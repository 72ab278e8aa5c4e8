/*
 * Holds one send-goods record: contract and bill codes, member codes and names, money, weight and
 * count amounts as BigDecimal, several Date stamps, status numbers as Integer, and package,
 * warehouse and receipt details as strings. It is a mutable bean made only of getter and setter
 * pairs: every field starts null, setters store any value, null included, without checks, and
 * getters return exactly what was stored. Amounts such as goodsMoney or contractMoney are never
 * worked out from other fields, so a caller must set each one. Several field names match those in
 * SgOccontractSettl and SgOccontractpro, but nothing here copies values between them.
 */
package com.talvibex.laser.service.sendgoods.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgSendgoods implements Serializable {

	/**
	 * Held fixed, so Java serialization still reads a stream that lacks some of these fields,
	 * leaving those fields null, instead of rejecting it for a changed class shape.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Integer wrapper, so null until set; code that unboxes it to int must check for null first or
	 * it throws NullPointerException. No set of allowed states is enforced here.
	 */
	private Integer dataState;
	private String sendgoodsCode;
	/**
	 * sendgoodsId and sendgoodsCode are independent: setting one never fills or checks the other,
	 * so a record can carry either, both or neither.
	 */
	private Integer sendgoodsId;
	private String tenantCode;
	private String memberBcode;
	private String memberCode;
	private String contractBillcode;
	/**
	 * Money amounts are BigDecimal so decimal values stay exact, but they start null: adding up
	 * several records means treating null as zero first, since BigDecimal.add(null) throws
	 * NullPointerException.
	 */
	private BigDecimal refundMoney;
	/**
	 * Compare amounts with compareTo, not equals: new BigDecimal("5.0").equals(new
	 * BigDecimal("5.00")) is false because the scales differ, while compareTo returns 0.
	 */
	private BigDecimal dataBmoney;
	private String contractNbillcode;
	/**
	 * Another Integer status with no range check; any value, or null, is kept as given, and the
	 * same holds for sendgoodsInvstate below.
	 */
	private Integer dataOpnextbillstate;
	/**
	 * Like every Date field here, the setter keeps the caller's own object and the getter returns
	 * that same object, so calling setTime on it later, on either side, changes this record as
	 * well.
	 */
	private Date sendgoodsGetdate;
	private Date sendgoodsGddate;
	private Date sendgoodsVaildate;
	private Date sendgoodsSddate;
	private Integer sendgoodsInvstate;
	private String goodsClass;
	private String sendgoodsRemark;
	private Date gmtUse;
	private String contractBbillcode;
	private String packageBillno;
	private String packageName;
	private String packageMode;
	private String memberBname;
	private String fchannelCode;
	private String faccountName;
	private String contractCurrencyChar;
	private String provinceCode;
	private String contractPmode;
	/**
	 * pricesetCurrency1 and pricesetCurrency, declared two lines below, are separate strings;
	 * neither setter updates the other.
	 */
	private String pricesetCurrency1;
	/**
	 * Its accessors sit near the end of the class, away from this declaration; the order of
	 * members has no effect on behavior.
	 */
	private BigDecimal goodsLogmoney;
	private String pricesetCurrency;
	private String areaName;
	private Date gmtCreate;
	private String memo;
	private Date gmtModified;
	/**
	 * contractSendnum and contractSendweight are stored, not derived: they are never compared with
	 * or computed from goodsNum, goodsWeight, dataBnum or dataBweight.
	 */
	private BigDecimal contractSendnum;
	private BigDecimal contractSendweight;
	/**
	 * An Integer, not a boolean, so it can hold any whole number or null; this class gives no
	 * meaning to its values.
	 */
	private Integer sendgoodsPrint;
	private String contractType;
	private String appmanageIcode;
	private String channelCode;
	private BigDecimal dataBweight;
	private BigDecimal dataBnum;
	private String sendgoodsCtrlSeqno;
	private String memberName;
	private BigDecimal goodsWeight;
	private BigDecimal goodsMoney;
	/**
	 * Despite its name this is an Integer, not a java.util.Date like the gmt and sendgoods date
	 * fields, so it cannot take a Date and holds whatever whole number, or null, is set.
	 */
	private Integer date;
	/**
	 * A String, so any text is stored; unlike contractMoney it has no numeric type, and nothing
	 * here parses it.
	 */
	private String contractBlance;
	private String contractNbbillcode;
	/**
	 * contractMoney, goodsMoney and contractInmoney are separate inputs; the class never sums
	 * goodsMoney into contractMoney or checks one against another.
	 */
	private BigDecimal contractMoney;
	private String memberCcode;
	private String memberCname;
	private String goodsSupplierCode;
	private String goodsSupplierName;
	private BigDecimal goodsNum;
	private String mschannelCode;
	private String contractObillcode;
	private String userCode;
	private String userName;
	private String departCode;
	/**
	 * Free-text receipt and delivery fields; no length or format is checked, and an empty string
	 * and null are stored as two different values.
	 */
	private String goodsReceiptArrdess;
	private String warehouseCode;
	private String warehouseName;
	private String addressMap;
	/**
	 * An Integer wrapper with no range check, null until set.
	 */
	private Integer contractAppraise;
	private BigDecimal contractInmoney;
	private String contractPumode;
	private String goodsReceiptMem;
	private String goodsReceiptPhone;
	private String packageRemark;
	private String roadName;
	/**
	 * Kept apart from sendgoodsGetdate, sendgoodsGddate, sendgoodsVaildate and sendgoodsSddate; no
	 * order between these dates is enforced, so one may be earlier than another or missing.
	 */
	private Date sendgoodsOkdate;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public Integer getSendgoodsId() {
		return sendgoodsId;
	}

	public void setSendgoodsId(Integer sendgoodsId) {
		this.sendgoodsId = sendgoodsId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public BigDecimal getRefundMoney() {
		return refundMoney;
	}

	public void setRefundMoney(BigDecimal refundMoney) {
		this.refundMoney = refundMoney;
	}

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}

	public Integer getDataOpnextbillstate() {
		return dataOpnextbillstate;
	}

	public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
		this.dataOpnextbillstate = dataOpnextbillstate;
	}

	public Date getSendgoodsGetdate() {
		return sendgoodsGetdate;
	}

	public void setSendgoodsGetdate(Date sendgoodsGetdate) {
		this.sendgoodsGetdate = sendgoodsGetdate;
	}

	public Date getSendgoodsGddate() {
		return sendgoodsGddate;
	}

	public void setSendgoodsGddate(Date sendgoodsGddate) {
		this.sendgoodsGddate = sendgoodsGddate;
	}

	public Date getSendgoodsVaildate() {
		return sendgoodsVaildate;
	}

	public void setSendgoodsVaildate(Date sendgoodsVaildate) {
		this.sendgoodsVaildate = sendgoodsVaildate;
	}

	public Date getSendgoodsSddate() {
		return sendgoodsSddate;
	}

	public void setSendgoodsSddate(Date sendgoodsSddate) {
		this.sendgoodsSddate = sendgoodsSddate;
	}

	public Integer getSendgoodsInvstate() {
		return sendgoodsInvstate;
	}

	public void setSendgoodsInvstate(Integer sendgoodsInvstate) {
		this.sendgoodsInvstate = sendgoodsInvstate;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getSendgoodsRemark() {
		return sendgoodsRemark;
	}

	public void setSendgoodsRemark(String sendgoodsRemark) {
		this.sendgoodsRemark = sendgoodsRemark;
	}

	public Date getGmtUse() {
		return gmtUse;
	}

	public void setGmtUse(Date gmtUse) {
		this.gmtUse = gmtUse;
	}

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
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

	public String getContractCurrencyChar() {
		return contractCurrencyChar;
	}

	public void setContractCurrencyChar(String contractCurrencyChar) {
		this.contractCurrencyChar = contractCurrencyChar;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	public String getPricesetCurrency1() {
		return pricesetCurrency1;
	}

	public void setPricesetCurrency1(String pricesetCurrency1) {
		this.pricesetCurrency1 = pricesetCurrency1;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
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

	public Integer getSendgoodsPrint() {
		return sendgoodsPrint;
	}

	public void setSendgoodsPrint(Integer sendgoodsPrint) {
		this.sendgoodsPrint = sendgoodsPrint;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public BigDecimal getDataBweight() {
		return dataBweight;
	}

	public void setDataBweight(BigDecimal dataBweight) {
		this.dataBweight = dataBweight;
	}

	public BigDecimal getDataBnum() {
		return dataBnum;
	}

	public void setDataBnum(BigDecimal dataBnum) {
		this.dataBnum = dataBnum;
	}

	public String getSendgoodsCtrlSeqno() {
		return sendgoodsCtrlSeqno;
	}

	public void setSendgoodsCtrlSeqno(String sendgoodsCtrlSeqno) {
		this.sendgoodsCtrlSeqno = sendgoodsCtrlSeqno;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	/**
	 * Returns the Integer as stored; assigning the result to an int when it is null throws
	 * NullPointerException.
	 */
	public Integer getDate() {
		return date;
	}

	public void setDate(Integer date) {
		this.date = date;
	}

	public String getContractBlance() {
		return contractBlance;
	}

	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance;
	}

	public String getContractNbbillcode() {
		return contractNbbillcode;
	}

	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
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

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getContractObillcode() {
		return contractObillcode;
	}

	public void setContractObillcode(String contractObillcode) {
		this.contractObillcode = contractObillcode;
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

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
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


	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

	public String getPricesetCurrency() {
		return pricesetCurrency;
	}

	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
	}

	public String getAddressMap() {
		return addressMap;
	}

	public void setAddressMap(String addressMap) {
		this.addressMap = addressMap;
	}

	public Integer getContractAppraise() {
		return contractAppraise;
	}

	public void setContractAppraise(Integer contractAppraise) {
		this.contractAppraise = contractAppraise;
	}

	public BigDecimal getContractInmoney() {
		return contractInmoney;
	}

	public void setContractInmoney(BigDecimal contractInmoney) {
		this.contractInmoney = contractInmoney;
	}

	public String getContractPumode() {
		return contractPumode;
	}

	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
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

	public String getPackageRemark() {
		return packageRemark;
	}

	public void setPackageRemark(String packageRemark) {
		this.packageRemark = packageRemark;
	}

	public String getRoadName() {
		return roadName;
	}

	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}

	public Date getSendgoodsOkdate() {
		return sendgoodsOkdate;
	}

	/**
	 * Stores the argument as given; passing null clears the date, and no other setter touches this
	 * field.
	 */
	public void setSendgoodsOkdate(Date sendgoodsOkdate) {
		this.sendgoodsOkdate = sendgoodsOkdate;
	}
}
