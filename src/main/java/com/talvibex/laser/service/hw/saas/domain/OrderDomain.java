/*
 * Collects the data for placing an order: receipt contact, phone and address, contract settings
 * held as String codes, an effective date, an area code and a list of PackageDomain entries.
 * packageMode and the shopping-goods and SKU id lists appear both here and on each PackageDomain.
 * Nothing in these classes copies or reconciles them between the order and its packages, so a
 * caller that fills one level must fill the other itself if both are read.
 */
package com.talvibex.laser.service.hw.saas.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class OrderDomain extends BaseDomain {

	private static final long serialVersionUID = 669988488515585261L;

	private String areaCode;
	/**
	 * Held as a String, not a number, so any amount it carries must be parsed before arithmetic.
	 */
	private String contractBlance;
	/**
	 * java.util.Date is mutable and the accessors pass the same object in and out, so changing a
	 * Date returned by the getter changes this order's value too.
	 */
	private Date contractEffectivedate;
	private String contractNbbillcode;
	private String contractNbillcode;
	private String contractPmode;
	private String contractPumode;
	private String contractType;
	private String goodsReceiptArrdess;
	private String goodsReceiptMem;
	private String goodsReceiptPhone;
	/**
	 * Null until set; each PackageDomain has its own id lists and packageMode, which may differ
	 * from the order-level ones here.
	 */
	private List<PackageDomain> packageList;
	private String packageMode;
	/**
	 * Lists of boxed Integer ids: duplicates and null elements are kept exactly as given, and both
	 * setters store the list reference without copying.
	 */
	private List<Integer> shoppingGoodsIdList;
	private List<Integer> skuIdList;

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getContractBlance() {
		return contractBlance;
	}

	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance;
	}

	public Date getContractEffectivedate() {
		return contractEffectivedate;
	}

	public void setContractEffectivedate(Date contractEffectivedate) {
		this.contractEffectivedate = contractEffectivedate;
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

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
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

	public List<PackageDomain> getPackageList() {
		return packageList;
	}

	public void setPackageList(List<PackageDomain> packageList) {
		this.packageList = packageList;
	}

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

	public List<Integer> getShoppingGoodsIdList() {
		return shoppingGoodsIdList;
	}

	public void setShoppingGoodsIdList(List<Integer> shoppingGoodsIdList) {
		this.shoppingGoodsIdList = shoppingGoodsIdList;
	}

	public List<Integer> getSkuIdList() {
		return skuIdList;
	}

	public void setSkuIdList(List<Integer> skuIdList) {
		this.skuIdList = skuIdList;
	}
}
