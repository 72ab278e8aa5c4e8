/*
 * Holds one record's values as a mutable bean: quantities, weights and money as BigDecimal, states
 * and types as Integer, codes and names as String. Every getter returns its field and every setter
 * stores the argument unchanged; no amount is computed from another, so a caller that changes
 * goodsNum must also set any money or weight that depends on it. Fields are declared in three
 * blocks separated by accessors, which Java and default serialization both accept since fields are
 * matched by name. Equality is Object identity.
 */
package com.talvibex.laser.service.sendgoods.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgSendgoodsGoods implements Serializable {

	/**
	 * Declared before serialVersionUID; the position has no effect, and both fields start null
	 * like the rest.
	 */
	private String goodsCode;
	private String goodsName;

	/**
	 * Left at 1, so a stream that lacks some of these fields still reads back, with the missing
	 * ones null; changing it makes every such stream fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String contractGoodsCode;
	/**
	 * BigDecimal keeps scale, so compare quantities with compareTo: new
	 * BigDecimal("2.0").equals(new BigDecimal("2.00")) is false, while compareTo returns 0.
	 */
	private BigDecimal goodsNum;
	/**
	 * memberContact and memberContactPhone are unrelated Strings; neither is checked for format
	 * here.
	 */
	private String memberContact;
	private String memberContactQq;
	private String sendgoodsGoodsCode;
	/**
	 * warehouseCode and warehouseName are set separately, so a code can travel with a stale or
	 * null name.
	 */
	private String warehouseCode;
	/**
	 * skuCode, skuNo and skuBarcode are independent Strings; setting one leaves the others
	 * unchanged.
	 */
	private String skuCode;
	private String skuNo;
	private String mschannelCode;
	private String goodsProperty1;
	/**
	 * No check ties price to money: setting goodsNum 3 and contractGoodsPrice 2.50 leaves
	 * contractGoodsMoney unchanged, not 7.50, until setContractGoodsMoney runs.
	 */
	private BigDecimal contractGoodsPrice;
	/**
	 * Integer flag separate from the String contractGoodsGtype declared further down; setting one
	 * never changes the other.
	 */
	private Integer contractGoodsType;
	private Integer sendgoodsGoodsId;
	private String tenantCode;
	private Integer dataState;
	private String memo;
	/**
	 * Date is mutable and stored by reference, so changes to the Date a caller passed in, or to
	 * the one returned, alter this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Only a String: nothing here checks that it matches any other record's contractBillcode.
	 */
	private String contractBillcode;
	private BigDecimal contractGoodsMoney;
	/**
	 * Like the other BigDecimal fields, null until set; arithmetic such as
	 * getContractGoodsRefnum().add(x) throws NullPointerException on a fresh instance.
	 */
	private BigDecimal contractGoodsRefnum;
	private BigDecimal contractGoodsRefweight;
	private BigDecimal contractGoodsRemoney;
	/**
	 * Held separately from sendgoodsGoodsCamount; neither is derived from the other or from
	 * goodsNum.
	 */
	private BigDecimal goodsCamount;
	private BigDecimal goodsCweight;
	/**
	 * No weight is derived here: with goodsNum 4 and goodsOneweight 0.5, goodsWeight stays
	 * whatever was last set rather than 2.0.
	 */
	private BigDecimal goodsOneweight;
	private BigDecimal sendgoodsGoodsCamount;
	private String sendgoodsCode;
	private String warehouseName;
	private String skuBarcode;
	/**
	 * Another money amount kept apart from contractGoodsMoney and contractGoodsRemoney; none is
	 * derived from the others.
	 */
	private BigDecimal contractGoodsInmoney;
	private BigDecimal goodsWeight;
	/**
	 * Another price held apart from contractGoodsPrice; the two may differ and nothing here
	 * reconciles them.
	 */
	private BigDecimal pricesetNprice;
	/**
	 * memberCcode/memberCname and memberCode/memberName are separate pairs, and each code is set
	 * apart from its name, so they can disagree.
	 */
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	/**
	 * Kept apart from goodsCweight and goodsWeight; no setter updates more than its own field.
	 */
	private BigDecimal sendgoodsGoodsCweight;

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getMemberContact() {
		return memberContact;
	}

	public void setMemberContact(String memberContact) {
		this.memberContact = memberContact;
	}

	public String getMemberContactQq() {
		return memberContactQq;
	}

	public void setMemberContactQq(String memberContactQq) {
		this.memberContactQq = memberContactQq;
	}

	public String getSendgoodsGoodsCode() {
		return sendgoodsGoodsCode;
	}

	public void setSendgoodsGoodsCode(String sendgoodsGoodsCode) {
		this.sendgoodsGoodsCode = sendgoodsGoodsCode;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getGoodsProperty1() {
		return goodsProperty1;
	}

	public void setGoodsProperty1(String goodsProperty1) {
		this.goodsProperty1 = goodsProperty1;
	}

	/**
	 * BigDecimal is immutable, so handing out this reference cannot let a caller change the stored
	 * price, unlike the Date getters.
	 */
	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public Integer getSendgoodsGoodsId() {
		return sendgoodsGoodsId;
	}

	public void setSendgoodsGoodsId(Integer sendgoodsGoodsId) {
		this.sendgoodsGoodsId = sendgoodsGoodsId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	/**
	 * Returns the stored money as set; it is never recomputed from price and quantity, so it can
	 * be stale after setGoodsNum.
	 */
	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public BigDecimal getContractGoodsRefnum() {
		return contractGoodsRefnum;
	}

	public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
		this.contractGoodsRefnum = contractGoodsRefnum;
	}

	public BigDecimal getContractGoodsRefweight() {
		return contractGoodsRefweight;
	}

	public void setContractGoodsRefweight(BigDecimal contractGoodsRefweight) {
		this.contractGoodsRefweight = contractGoodsRefweight;
	}

	public BigDecimal getContractGoodsRemoney() {
		return contractGoodsRemoney;
	}

	public void setContractGoodsRemoney(BigDecimal contractGoodsRemoney) {
		this.contractGoodsRemoney = contractGoodsRemoney;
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

	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}

	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}

	public BigDecimal getSendgoodsGoodsCamount() {
		return sendgoodsGoodsCamount;
	}

	public void setSendgoodsGoodsCamount(BigDecimal sendgoodsGoodsCamount) {
		this.sendgoodsGoodsCamount = sendgoodsGoodsCamount;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public BigDecimal getContractGoodsInmoney() {
		return contractGoodsInmoney;
	}

	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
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

	public BigDecimal getSendgoodsGoodsCweight() {
		return sendgoodsGoodsCweight;
	}

	public void setSendgoodsGoodsCweight(BigDecimal sendgoodsGoodsCweight) {
		this.sendgoodsGoodsCweight = sendgoodsGoodsCweight;
	}


	/**
	 * Accessors for the two fields declared first sit here, after the others; order among members
	 * has no effect on behaviour.
	 */
	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public Integer getContractGoodsType() {
		return contractGoodsType;
	}

	public void setContractGoodsType(Integer contractGoodsType) {
		this.contractGoodsType = contractGoodsType;
	}

	// read and set by 544_yankon's SAP link (invoice and delivery date of a line)
	private String memberBcode;
	private String memberBname;
	/**
	 * contractInvcode and contractInvoice are two separate Strings; this class does not keep them
	 * consistent.
	 */
	private String contractInvcode;
	private String contractInvoice;
	/**
	 * Integer, so null and 0 are different: an unset state reads as null, and unboxing it throws
	 * NullPointerException.
	 */
	private Integer contractInvstate;
	private String goodsSpec4;
	/**
	 * Boxed like the other states; comparisons should use equals or a null-checked intValue.
	 */
	private Integer dataOpbillstate;
	private String contractNbbillcode;
	private String goodsMaterial;
	private String goodsContract;
	/**
	 * goodsNo is independent of goodsCode and skuNo; setting one leaves the others as they were.
	 */
	private String goodsNo;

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

	public String getContractInvcode() {
		return contractInvcode;
	}

	public void setContractInvcode(String contractInvcode) {
		this.contractInvcode = contractInvcode;
	}

	public String getContractInvoice() {
		return contractInvoice;
	}

	public void setContractInvoice(String contractInvoice) {
		this.contractInvoice = contractInvoice;
	}

	public Integer getContractInvstate() {
		return contractInvstate;
	}

	public void setContractInvstate(Integer contractInvstate) {
		this.contractInvstate = contractInvstate;
	}

	public String getGoodsSpec4() {
		return goodsSpec4;
	}

	public void setGoodsSpec4(String goodsSpec4) {
		this.goodsSpec4 = goodsSpec4;
	}

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public String getContractNbbillcode() {
		return contractNbbillcode;
	}

	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}

	public String getGoodsMaterial() {
		return goodsMaterial;
	}

	public void setGoodsMaterial(String goodsMaterial) {
		this.goodsMaterial = goodsMaterial;
	}

	public String getGoodsContract() {
		return goodsContract;
	}

	public void setGoodsContract(String goodsContract) {
		this.goodsContract = goodsContract;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	// read and set by 543/544_yankon's SAP link (factory, warehouse, line numbers and unit of a line; gift type, appraisal and refund amounts)
	private String goodsProperty2;
	/**
	 * goodsProperty1 through goodsProperty3 are separate Strings with no ordering rule; a null in
	 * one says nothing about the others.
	 */
	private String goodsProperty3;
	private String goodsSpec1;
	private String goodsSpec2;
	private String goodsSpec3;
	private String partsnameNumunit;
	/**
	 * A String, unlike the Integer contractGoodsType, so a value such as "1" here and 1 there are
	 * never compared or synced by this class.
	 */
	private String contractGoodsGtype;
	private Integer contractGoodsAppraise;
	/**
	 * goodsAhnum and goodsAhweight are stored independently, as are goodsTopnum and
	 * goodsTopweight; no check against goodsNum is applied.
	 */
	private BigDecimal goodsAhnum;
	private BigDecimal goodsAhweight;
	private String goodsEocode;
	private String goodsPro;
	/**
	 * Free text with no length limit applied here.
	 */
	private String goodsRemark;
	private String goodsShowname;
	private String goodsSpec5;
	/**
	 * Any BigDecimal, including a negative one, is accepted.
	 */
	private BigDecimal goodsTopnum;
	private BigDecimal goodsTopweight;
	private String memberContactPhone;
	private String partsnameWeightunit;
	/**
	 * Integer flag with no allowed range enforced; null, 0 and any other value are all stored as
	 * given.
	 */
	private Integer refundFlag;
	/**
	 * Set apart from sendgoodsGoodsCode; changing the code does not move its previous value here.
	 */
	private String sendgoodsGoodsOldcode;
	/**
	 * skuName is independent of skuCode, so changing one does not update the other.
	 */
	private String skuName;

	public String getGoodsProperty2() {
		return goodsProperty2;
	}

	public void setGoodsProperty2(String goodsProperty2) {
		this.goodsProperty2 = goodsProperty2;
	}

	public String getGoodsProperty3() {
		return goodsProperty3;
	}

	public void setGoodsProperty3(String goodsProperty3) {
		this.goodsProperty3 = goodsProperty3;
	}

	public String getGoodsSpec1() {
		return goodsSpec1;
	}

	public void setGoodsSpec1(String goodsSpec1) {
		this.goodsSpec1 = goodsSpec1;
	}

	public String getGoodsSpec2() {
		return goodsSpec2;
	}

	public void setGoodsSpec2(String goodsSpec2) {
		this.goodsSpec2 = goodsSpec2;
	}

	public String getGoodsSpec3() {
		return goodsSpec3;
	}

	public void setGoodsSpec3(String goodsSpec3) {
		this.goodsSpec3 = goodsSpec3;
	}

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	public Integer getContractGoodsAppraise() {
		return contractGoodsAppraise;
	}

	public void setContractGoodsAppraise(Integer contractGoodsAppraise) {
		this.contractGoodsAppraise = contractGoodsAppraise;
	}

	public BigDecimal getGoodsAhnum() {
		return goodsAhnum;
	}

	public void setGoodsAhnum(BigDecimal goodsAhnum) {
		this.goodsAhnum = goodsAhnum;
	}

	public BigDecimal getGoodsAhweight() {
		return goodsAhweight;
	}

	public void setGoodsAhweight(BigDecimal goodsAhweight) {
		this.goodsAhweight = goodsAhweight;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	public String getGoodsRemark() {
		return goodsRemark;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}

	public String getGoodsShowname() {
		return goodsShowname;
	}

	public void setGoodsShowname(String goodsShowname) {
		this.goodsShowname = goodsShowname;
	}

	public String getGoodsSpec5() {
		return goodsSpec5;
	}

	public void setGoodsSpec5(String goodsSpec5) {
		this.goodsSpec5 = goodsSpec5;
	}

	/**
	 * Returns null on a fresh instance, so callers adding or comparing it need a null check.
	 */
	public BigDecimal getGoodsTopnum() {
		return goodsTopnum;
	}

	public void setGoodsTopnum(BigDecimal goodsTopnum) {
		this.goodsTopnum = goodsTopnum;
	}

	public BigDecimal getGoodsTopweight() {
		return goodsTopweight;
	}

	public void setGoodsTopweight(BigDecimal goodsTopweight) {
		this.goodsTopweight = goodsTopweight;
	}

	public String getMemberContactPhone() {
		return memberContactPhone;
	}

	public void setMemberContactPhone(String memberContactPhone) {
		this.memberContactPhone = memberContactPhone;
	}

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	public Integer getRefundFlag() {
		return refundFlag;
	}

	public void setRefundFlag(Integer refundFlag) {
		this.refundFlag = refundFlag;
	}

	public String getSendgoodsGoodsOldcode() {
		return sendgoodsGoodsOldcode;
	}

	public void setSendgoodsGoodsOldcode(String sendgoodsGoodsOldcode) {
		this.sendgoodsGoodsOldcode = sendgoodsGoodsOldcode;
	}

	public String getSkuName() {
		return skuName;
	}

	/**
	 * Like every other setter, it stores the value without trimming, so " abc" and "abc" are kept
	 * as different names.
	 */
	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}
}
