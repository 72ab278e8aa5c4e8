/*
 * Holds one order as the pages build it before sending, with no superclass and no behaviour beyond
 * accessor pairs. The order's packages, each carrying its own lines, sit in packageList, so the
 * order's goods are reached through its packages rather than held here directly. Nothing here
 * checks that the order-level counts and amounts agree with its packages, and every field is null
 * until set.
 */
package com.talvibex.laser.html.facade.exchange.domian;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/** An order as the pages send it (oc.contract.saveContract): its packages with their lines, buyer, seller and amounts. */
public class OcContractDomain {

	/**
	 * The setter stores the very list it is given, not a copy, and the getter returns it. Adding
	 * or removing packages through either reference therefore changes what this order holds, and
	 * null means no list was set.
	 */
	private List<OcPackageDomain> packageList;
	private String contractRemark;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	/**
	 * Amounts are BigDecimal so decimals stay exact. Nothing sums them from the packages, so
	 * whoever fills the order must keep them in step.
	 */
	private BigDecimal contractMoney;
	/**
	 * Compare counts with compareTo: new BigDecimal("3.0").equals(new BigDecimal("3")) is false
	 * because the scales differ, while compareTo returns 0.
	 */
	private BigDecimal goodsNum;
	private String memberBcode;
	private String memberBname;
	private String goodsReceiptPhone;
	private String contractPmode;
	private String goodsSupplierName;
	private String goodsSupplierCode;
	private String tenantCode;
	private String appmanageIcode;
	/**
	 * A plain String, so any code may be stored here. Nothing limits it to the codes
	 * ContractTypeProEnum lists ("0", "2", "3").
	 */
	private String contractTypepro;
	private BigDecimal cashback;
	/**
	 * Date is mutable and kept by reference, so changing the passed Date afterwards also changes
	 * this order's value.
	 */
	private Date contractPaydate;

	public List<OcPackageDomain> getPackageList() {
		return packageList;
	}

	public void setPackageList(List<OcPackageDomain> packageList) {
		this.packageList = packageList;
	}

	public String getContractRemark() {
		return contractRemark;
	}

	public void setContractRemark(String contractRemark) {
		this.contractRemark = contractRemark;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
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

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	public String getGoodsSupplierName() {
		return goodsSupplierName;
	}

	public void setGoodsSupplierName(String goodsSupplierName) {
		this.goodsSupplierName = goodsSupplierName;
	}

	public String getGoodsSupplierCode() {
		return goodsSupplierCode;
	}

	public void setGoodsSupplierCode(String goodsSupplierCode) {
		this.goodsSupplierCode = goodsSupplierCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getContractTypepro() {
		return contractTypepro;
	}

	public void setContractTypepro(String contractTypepro) {
		this.contractTypepro = contractTypepro;
	}

	public BigDecimal getCashback() {
		return cashback;
	}

	public void setCashback(BigDecimal cashback) {
		this.cashback = cashback;
	}

	public Date getContractPaydate() {
		return contractPaydate;
	}

	public void setContractPaydate(Date contractPaydate) {
		this.contractPaydate = contractPaydate;
	}

	/** the group buy the order belongs to (its ginfo code) and the order's money at the group price */
	private String contractNbillcode;

	public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}


	/**
	 * Like contractMoney, a BigDecimal that stays null until set. Nothing here derives it from the
	 * other amounts.
	 */
	private BigDecimal contractHmoney;

	public BigDecimal getContractHmoney() {
		return contractHmoney;
	}

	public void setContractHmoney(BigDecimal contractHmoney) {
		this.contractHmoney = contractHmoney;
	}
}
