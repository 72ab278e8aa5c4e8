/*
 * Groups the header of one send-goods record with its goods lines: thirty-one String properties, a
 * BigDecimal contractMoney, and a list of SgSendgoodsGoodsDomain items from the sendgoods domain
 * package. Every accessor reads or writes its field directly, with no validation, copying or
 * defaults, so all properties start null and independent of each other. Callers fill the header
 * fields and attach the line list in any order; nothing here keeps header values consistent with
 * the lines.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.domian;

import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;

import java.math.BigDecimal;
import java.util.List;

/**
 * SgSendgoodsDomain as the channel reads it from the platform services, with the properties it gets and sets.
 */
public class SgSendgoodsDomain {

	private String areaName;
	private String cityCode;
	private String contractBillcode;
	/**
	 * contractBlance is a String while contractMoney just below is a BigDecimal, so the two cannot
	 * be compared or summed until this one is parsed.
	 */
	private String contractBlance;
	/**
	 * BigDecimal keeps exact decimal values, but its equals also compares scale (2.5 and 2.50 are
	 * unequal), so use compareTo for value checks; the field is null unless set.
	 */
	private BigDecimal contractMoney;
	private String contractNbillcode;
	private String contractObillcode;
	private String contractPmode;
	private String contractPumode;
	private String departCode;
	private String employeeName;
	private String faccountName;
	private String fchannelCode;
	/**
	 * goodsMoney and packageFare are Strings, unlike contractMoney; no format is enforced, and
	 * nothing in this class keeps goodsMoney in step with the entries of
	 * sgSendgoodsGoodsDomainList.
	 */
	private String goodsMoney;
	/**
	 * Bean-style property mapping goes by the accessor name getGoodsReceiptArrdess, so a source or
	 * target property must carry exactly the name goodsReceiptArrdess to be copied.
	 */
	private String goodsReceiptArrdess;
	private String goodsReceiptMem;
	private String goodsReceiptPhone;
	private String goodsSupplierCode;
	private String goodsSupplierName;
	private String memberBname;
	private String memberMcode;
	private String memberMname;
	private String mschannelName;
	private String packageFare;
	private String packageName;
	private String pricesetCurrency1;
	/**
	 * provinceCode, provinceName, cityCode, areaName, roadCode and roadName are stored separately,
	 * so setting a code never updates a matching name; callers keep each pair consistent
	 * themselves.
	 */
	private String provinceCode;
	private String provinceName;
	private String roadCode;
	private String roadName;
	private String sendgoodsCode;
	private String sendgoodsRuleCode;
	/**
	 * The setter keeps the caller's list object and the getter returns that same object, so adding
	 * to or removing from it through either reference changes what this bean holds; it is null
	 * until set, so check for null before iterating.
	 */
	private List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList;

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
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

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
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

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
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

	public String getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(String goodsMoney) {
		this.goodsMoney = goodsMoney;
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

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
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

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	public String getPackageFare() {
		return packageFare;
	}

	public void setPackageFare(String packageFare) {
		this.packageFare = packageFare;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPricesetCurrency1() {
		return pricesetCurrency1;
	}

	public void setPricesetCurrency1(String pricesetCurrency1) {
		this.pricesetCurrency1 = pricesetCurrency1;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getRoadCode() {
		return roadCode;
	}

	public void setRoadCode(String roadCode) {
		this.roadCode = roadCode;
	}

	public String getRoadName() {
		return roadName;
	}

	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public String getSendgoodsRuleCode() {
		return sendgoodsRuleCode;
	}

	public void setSendgoodsRuleCode(String sendgoodsRuleCode) {
		this.sendgoodsRuleCode = sendgoodsRuleCode;
	}

	public List<SgSendgoodsGoodsDomain> getSgSendgoodsGoodsDomainList() {
		return sgSendgoodsGoodsDomainList;
	}

	/**
	 * Passing null clears the lines; passing an unmodifiable list makes later add calls on the
	 * list returned by getSgSendgoodsGoodsDomainList throw UnsupportedOperationException.
	 */
	public void setSgSendgoodsGoodsDomainList(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
		this.sgSendgoodsGoodsDomainList = sgSendgoodsGoodsDomainList;
	}
}
