/*
 * Gathers one returned-goods line's values in a single mutable bean. It holds contract and refund
 * codes, goods, SKU and package identifiers, member and contact fields, and quantities, weights,
 * prices and money as BigDecimal. Further fields are declared lower down, between accessors. Each
 * getter returns the stored reference and each setter stores its argument with no check or
 * conversion. No property is computed from another, so a caller filling this bean sets amounts,
 * quantities and their matching codes itself.
 */
package com.talvibex.laser.service.contract.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcRefundGoods {
	private String contractBillcode;
	/**
	 * contractBillcode and contractGoodsCode are stored side by side with no check that the goods
	 * code belongs to that contract.
	 */
	private String contractGoodsCode;
	/**
	 * contractGoodsRefnum1 and contractGoodsSendnum1 are independent BigDecimal fields; neither
	 * setter updates refundGoodsNum or any other quantity on this bean.
	 */
	private BigDecimal contractGoodsRefnum1;
	private BigDecimal contractGoodsSendnum1;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * goodsCamount and goodsCweight are separate from goodsNum and goodsWeight, declared lower
	 * down; each pair is set independently.
	 */
	private BigDecimal goodsCamount;
	private BigDecimal goodsCweight;
	/**
	 * goodsName is plain text set by the caller, not looked up from contractGoodsCode.
	 */
	private String goodsName;
	private String memberBcode;
	private String refundCode;
	/**
	 * refundGoodsAmt is not derived from refundGoodsNum and refundGoodsPrice. Setting the number
	 * to 2 and the price to 10.00 on a new bean leaves the amount null rather than 20.00, so the
	 * caller sets it.
	 */
	private BigDecimal refundGoodsAmt;
	private String refundGoodsCode;
	private Integer refundGoodsId;
	/**
	 * BigDecimal.equals also compares scale, so a quantity of 2 and one of 2.00 are not equal
	 * here, although compareTo returns 0 for them.
	 */
	private BigDecimal refundGoodsNum;
	/**
	 * refundGoodsType is an Integer with no allowed values checked. It is null until set, so a
	 * switch on it unboxes the value and throws NullPointerException when it is unset.
	 */
	private Integer refundGoodsType;
	/**
	 * refundGoodsWeight is stored apart from goodsWeight and goodsCweight, with no total or
	 * conversion between them.
	 */
	private BigDecimal refundGoodsWeight;
	private String tenantCode;
	private String warehouseCode;
	/**
	 * contractGoodsBoxprice and contractGoodsPefmoney are BigDecimal values kept as given; this
	 * class sets no rounding or scale, so callers choose the scale.
	 */
	private BigDecimal contractGoodsBoxprice;
	private String contractGoodsGtype;
	private BigDecimal contractGoodsPefmoney;
	private BigDecimal goodsNum;
	private BigDecimal goodsWeight;
	/**
	 * memberBcode, memberCcode and memberCode are three distinct strings, and memberName and
	 * memberCname lower down are kept separately too; setting a code never fills a name.
	 */
	private String memberCcode;
	private String memberCode;
	private String packageCode;
	private String packageName;
	private String refundGoodsAremark;
	/**
	 * The address, email and phone strings are stored as passed, with no format check, so
	 * malformed or empty values reach whoever reads the bean.
	 */
	private String refundGoodsArrdess;
	private String refundGoodsEmail;
	private String refundGoodsMem;
	/**
	 * refundGoodsOcode and refundGoodsOldcode are separate from refundGoodsOpcode and goodsOldcode
	 * lower down; the names are alike but the values are independent.
	 */
	private String refundGoodsOcode;
	private String refundGoodsOldcode;
	private String refundGoodsPhone;
	/**
	 * refundGoodsPrice sits apart from pricesetNprice and pricesetRefrice, declared later, and
	 * nothing here chooses between them.
	 */
	private BigDecimal refundGoodsPrice;
	private String skuNo;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public BigDecimal getContractGoodsRefnum1() {
		return contractGoodsRefnum1;
	}

	public void setContractGoodsRefnum1(BigDecimal contractGoodsRefnum1) {
		this.contractGoodsRefnum1 = contractGoodsRefnum1;
	}

	public BigDecimal getContractGoodsSendnum1() {
		return contractGoodsSendnum1;
	}

	public void setContractGoodsSendnum1(BigDecimal contractGoodsSendnum1) {
		this.contractGoodsSendnum1 = contractGoodsSendnum1;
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

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public BigDecimal getGoodsCweight() {
		return goodsCweight;
	}

	public void setGoodsCweight(BigDecimal goodsCweight) {
		this.goodsCweight = goodsCweight;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public BigDecimal getRefundGoodsAmt() {
		return refundGoodsAmt;
	}

	public void setRefundGoodsAmt(BigDecimal refundGoodsAmt) {
		this.refundGoodsAmt = refundGoodsAmt;
	}

	public String getRefundGoodsCode() {
		return refundGoodsCode;
	}

	public void setRefundGoodsCode(String refundGoodsCode) {
		this.refundGoodsCode = refundGoodsCode;
	}

	public Integer getRefundGoodsId() {
		return refundGoodsId;
	}

	public void setRefundGoodsId(Integer refundGoodsId) {
		this.refundGoodsId = refundGoodsId;
	}

	public BigDecimal getRefundGoodsNum() {
		return refundGoodsNum;
	}

	public void setRefundGoodsNum(BigDecimal refundGoodsNum) {
		this.refundGoodsNum = refundGoodsNum;
	}

	public Integer getRefundGoodsType() {
		return refundGoodsType;
	}

	public void setRefundGoodsType(Integer refundGoodsType) {
		this.refundGoodsType = refundGoodsType;
	}

	public BigDecimal getRefundGoodsWeight() {
		return refundGoodsWeight;
	}

	public void setRefundGoodsWeight(BigDecimal refundGoodsWeight) {
		this.refundGoodsWeight = refundGoodsWeight;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public BigDecimal getContractGoodsBoxprice() {
		return contractGoodsBoxprice;
	}

	public void setContractGoodsBoxprice(BigDecimal contractGoodsBoxprice) {
		this.contractGoodsBoxprice = contractGoodsBoxprice;
	}

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	public BigDecimal getContractGoodsPefmoney() {
		return contractGoodsPefmoney;
	}

	public void setContractGoodsPefmoney(BigDecimal contractGoodsPefmoney) {
		this.contractGoodsPefmoney = contractGoodsPefmoney;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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

	public String getRefundGoodsAremark() {
		return refundGoodsAremark;
	}

	public void setRefundGoodsAremark(String refundGoodsAremark) {
		this.refundGoodsAremark = refundGoodsAremark;
	}

	public String getRefundGoodsArrdess() {
		return refundGoodsArrdess;
	}

	public void setRefundGoodsArrdess(String refundGoodsArrdess) {
		this.refundGoodsArrdess = refundGoodsArrdess;
	}

	public String getRefundGoodsEmail() {
		return refundGoodsEmail;
	}

	public void setRefundGoodsEmail(String refundGoodsEmail) {
		this.refundGoodsEmail = refundGoodsEmail;
	}

	public String getRefundGoodsMem() {
		return refundGoodsMem;
	}

	public void setRefundGoodsMem(String refundGoodsMem) {
		this.refundGoodsMem = refundGoodsMem;
	}

	public String getRefundGoodsOcode() {
		return refundGoodsOcode;
	}

	public void setRefundGoodsOcode(String refundGoodsOcode) {
		this.refundGoodsOcode = refundGoodsOcode;
	}

	public String getRefundGoodsOldcode() {
		return refundGoodsOldcode;
	}

	public void setRefundGoodsOldcode(String refundGoodsOldcode) {
		this.refundGoodsOldcode = refundGoodsOldcode;
	}

	public String getRefundGoodsPhone() {
		return refundGoodsPhone;
	}

	public void setRefundGoodsPhone(String refundGoodsPhone) {
		this.refundGoodsPhone = refundGoodsPhone;
	}

	public BigDecimal getRefundGoodsPrice() {
		return refundGoodsPrice;
	}

	public void setRefundGoodsPrice(BigDecimal refundGoodsPrice) {
		this.refundGoodsPrice = refundGoodsPrice;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	/** the SKU's outside code (298_xfs sends it as the refund's skuNo) */
	private String skuEocode;

	/**
	 * skuEocode is kept separate from skuNo and skuShowno, so setting one leaves the others null
	 * on a new bean.
	 */
	public String getSkuEocode() {
		return skuEocode;
	}

	public void setSkuEocode(String skuEocode) {
		this.skuEocode = skuEocode;
	}

	// 266_service (jdoms): the returned goods' warehouse, goods and member names its refund stock-in copies
	private String warehouseName;

	/**
	 * warehouseName is not looked up from warehouseCode; the caller sets both.
	 */
	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	/**
	 * goodsNo and goodsEocode are plain strings with no tie to goodsShowno or goodsOldcode, and
	 * all of them are set independently.
	 */
	private String goodsNo;

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	private String goodsEocode;

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

	/**
	 * partsnameNumunit and partsnameWeightunit are free text only; no quantity or weight on this
	 * bean is converted by them.
	 */
	private String partsnameNumunit;

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	private String partsnameWeightunit;

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	private String memberName;

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	/**
	 * The fields from here on are declared after earlier accessors. None has an initializer, so
	 * their placement has no effect and each starts null like the rest.
	 */
	private String memberCname;
	/**
	 * applyRebmoney and contractGoodsMoney are BigDecimal money values stored untouched. A null
	 * from the getter means the value was never set, not zero, and passing it to BigDecimal.add
	 * throws NullPointerException.
	 */
	private BigDecimal applyRebmoney;
	private BigDecimal contractGoodsMoney;
	/**
	 * goodsAhnum and goodsOrdnum are two more quantities, with no relation kept to goodsNum or
	 * refundGoodsNum.
	 */
	private BigDecimal goodsAhnum;
	/**
	 * goodsDay holds the caller's mutable Date object itself, so changes to that object after
	 * setGoodsDay show through getGoodsDay.
	 */
	private Date goodsDay;
	private String goodsOldcode;
	private BigDecimal goodsOrdnum;
	/**
	 * The numbered goodsProperty and goodsSpec slots are separate fields. Only properties 1, 4 and
	 * 5 and specs 1 and 5 exist, so there is no getter for, say, goodsProperty2.
	 */
	private String goodsProperty1;
	private String goodsProperty4;
	private String goodsProperty5;
	private String goodsShowno;
	private String goodsSpec1;
	private String goodsSpec5;
	/**
	 * The member contact strings, including memberContactQq, are kept as given with no format
	 * check.
	 */
	private String memberContact;
	private String memberContactPhone;
	private String memberContactQq;
	/**
	 * mschannelName is not derived from mschannelCode; both come from the caller.
	 */
	private String mschannelCode;
	private String mschannelName;
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetRefrice;
	/**
	 * pricesetType is a String, so any value is accepted, and nothing here picks pricesetNprice or
	 * pricesetRefrice by it.
	 */
	private String pricesetType;
	/**
	 * refundEx is a plain String stored as given, with no parsing of its content.
	 */
	private String refundEx;
	/**
	 * refundGoodsArrdesscode is a separate field from the free-text refundGoodsArrdess above, and
	 * setting one does not fill the other.
	 */
	private String refundGoodsArrdesscode;
	/**
	 * refundGoodsNum1 is independent of refundGoodsNum: setting one to 3 leaves the other at its
	 * own value, which is null on a new bean.
	 */
	private BigDecimal refundGoodsNum1;
	private String refundGoodsOpcode;
	/**
	 * skuName is set apart from skuNo and goodsName, and no lookup fills it.
	 */
	private String skuName;
	private String skuShowno;

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public BigDecimal getApplyRebmoney() {
		return applyRebmoney;
	}

	public void setApplyRebmoney(BigDecimal applyRebmoney) {
		this.applyRebmoney = applyRebmoney;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public BigDecimal getGoodsAhnum() {
		return goodsAhnum;
	}

	public void setGoodsAhnum(BigDecimal goodsAhnum) {
		this.goodsAhnum = goodsAhnum;
	}

	public Date getGoodsDay() {
		return goodsDay;
	}

	public void setGoodsDay(Date goodsDay) {
		this.goodsDay = goodsDay;
	}

	public String getGoodsOldcode() {
		return goodsOldcode;
	}

	public void setGoodsOldcode(String goodsOldcode) {
		this.goodsOldcode = goodsOldcode;
	}

	public BigDecimal getGoodsOrdnum() {
		return goodsOrdnum;
	}

	public void setGoodsOrdnum(BigDecimal goodsOrdnum) {
		this.goodsOrdnum = goodsOrdnum;
	}

	public String getGoodsProperty1() {
		return goodsProperty1;
	}

	public void setGoodsProperty1(String goodsProperty1) {
		this.goodsProperty1 = goodsProperty1;
	}

	public String getGoodsProperty4() {
		return goodsProperty4;
	}

	public void setGoodsProperty4(String goodsProperty4) {
		this.goodsProperty4 = goodsProperty4;
	}

	public String getGoodsProperty5() {
		return goodsProperty5;
	}

	public void setGoodsProperty5(String goodsProperty5) {
		this.goodsProperty5 = goodsProperty5;
	}

	public String getGoodsShowno() {
		return goodsShowno;
	}

	public void setGoodsShowno(String goodsShowno) {
		this.goodsShowno = goodsShowno;
	}

	public String getGoodsSpec1() {
		return goodsSpec1;
	}

	public void setGoodsSpec1(String goodsSpec1) {
		this.goodsSpec1 = goodsSpec1;
	}

	public String getGoodsSpec5() {
		return goodsSpec5;
	}

	public void setGoodsSpec5(String goodsSpec5) {
		this.goodsSpec5 = goodsSpec5;
	}

	public String getMemberContact() {
		return memberContact;
	}

	public void setMemberContact(String memberContact) {
		this.memberContact = memberContact;
	}

	public String getMemberContactPhone() {
		return memberContactPhone;
	}

	public void setMemberContactPhone(String memberContactPhone) {
		this.memberContactPhone = memberContactPhone;
	}

	public String getMemberContactQq() {
		return memberContactQq;
	}

	public void setMemberContactQq(String memberContactQq) {
		this.memberContactQq = memberContactQq;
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

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public String getPricesetType() {
		return pricesetType;
	}

	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
	}

	public String getRefundEx() {
		return refundEx;
	}

	public void setRefundEx(String refundEx) {
		this.refundEx = refundEx;
	}

	public String getRefundGoodsArrdesscode() {
		return refundGoodsArrdesscode;
	}

	public void setRefundGoodsArrdesscode(String refundGoodsArrdesscode) {
		this.refundGoodsArrdesscode = refundGoodsArrdesscode;
	}

	public BigDecimal getRefundGoodsNum1() {
		return refundGoodsNum1;
	}

	public void setRefundGoodsNum1(BigDecimal refundGoodsNum1) {
		this.refundGoodsNum1 = refundGoodsNum1;
	}

	public String getRefundGoodsOpcode() {
		return refundGoodsOpcode;
	}

	public void setRefundGoodsOpcode(String refundGoodsOpcode) {
		this.refundGoodsOpcode = refundGoodsOpcode;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getSkuShowno() {
		return skuShowno;
	}

	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
	}
}
