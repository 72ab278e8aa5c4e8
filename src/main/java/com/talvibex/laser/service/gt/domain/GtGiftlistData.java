/*
 * Carries one row of gift-package list data: the package name, price and quantity figures, card
 * states and timestamps, operation codes, and tenant, company and contract references. It is plain
 * fields with getter and setter pairs. Five setters (cardpBatch, cardpName, cardpOpcode,
 * cardpNumber, memo) trim surrounding whitespace and pass null through, while all the others store
 * the argument unchanged. Only giftName, price and number carry a @ColumnName label, and the class
 * neither extends BaseDomain nor implements Serializable.
 */
package com.talvibex.laser.service.gt.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.util.Date;

public class GtGiftlistData {
	/**
	 * Only these three fields are labelled; the labels read package name, average unit price and
	 * goods quantity.
	 */
	@ColumnName("礼包名称")
	private String                                         	giftName;
	/**
	 * Price and every count, money and margin field below are Strings, so any numeric parsing or
	 * formatting happens outside this class, and non-numeric text is stored as given.
	 */
	@ColumnName("平均单价")
	private String 													price;
	@ColumnName("商品数量")
	private String 													number;
	private String                                        	bindingNumber;
	private String                                        	partNumber;
	private String                                       	wholeNumber;
	private String                                       	cancelNumber;
	/**
	 * Goods money, goods margin and gross margin are independent strings; this class never
	 * computes one from the others.
	 */
	private String                                        	goodsMoney;
	private String                                        	goodsMargin;
	private String                                        	grossMargin;
	private String                                         	cardpNumber;
	/**
	 * The Integer state fields (activaState, cancelState, receiveState, cardpOpstate) are null
	 * until set, and unboxing a null to int throws NullPointerException.
	 */
	private Integer                                         	activaState;
	//核销时间
	private Date									verifyDate;
	//取消状态
	private Integer                                         cancelState;
	//领取状态
	private Integer                                         receiveState;
	
	private Date                                         	receiveDate;
	private String                                        	cardpPhone;
	private Integer                                         	cardpOpstate;
	/**
	 * The card's start and end dates have no ordering check between them.
	 */
	private Date						cardpStart;
	private Date						cardpEnd;
	private String                                         	cardpName;
	private String                                         	giftNo;
    private String                                        	cardpBatch;
    private Date						gmtCreate;
    private String                                         	cardpOpcode;
    private String                                         	cardpOpdes;
    private String                                        	memo;
    private String                                        	cardplistCode;
    private String                                        	tenantCode;
    private String                                        	companyName;
    
    /**
     * The contract bill code, app code and remark are plain strings stored without trimming.
     */
    private String											contractBillcode;
    private String											appmanageIcode;
    
    private String remark;
    
    public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getContractBillcode() {
		return contractBillcode;
	}
	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	public Integer getReceiveState() {
		return receiveState;
	}
	public void setReceiveState(Integer receiveState) {
		this.receiveState = receiveState;
	}     
	public Date getVerifyDate() {
		return verifyDate;
	}
	public void setVerifyDate(Date verifyDate) {
		this.verifyDate = verifyDate;
	}
	public String getGiftNo() {
		return giftNo;
	}
	public void setGiftNo(String giftNo) {
		this.giftNo = giftNo;
	}
	public Integer getCancelState() {
		return cancelState;
	}
	public void setCancelState(Integer cancelState) {
		this.cancelState = cancelState;
	}
	public String getCardpBatch() {
		return cardpBatch;
	}
	public void setCardpBatch(String cardpBatch) {
		// Trimming means setCardpBatch("  B01 ") stores "B01", and a whitespace-only value becomes
		// an empty string, not null.
		this.cardpBatch = cardpBatch == null ? null : cardpBatch.trim();
	}
	
	public String getCardpName() {
		return cardpName;
	}
	public void setCardpName(String cardpName) {
		this.cardpName = cardpName == null ? null : cardpName.trim();
	}
	public String getCardpOpcode() {
		return cardpOpcode;
	}
	public void setCardpOpcode(String cardpOpcode) {
		// The operation code is trimmed, but the operation description setter further down is not,
		// so " x " passed there keeps its spaces.
		this.cardpOpcode = cardpOpcode == null ? null : cardpOpcode.trim();
	}
	public String getCardpNumber() {
		return cardpNumber;
	}
	public void setCardpNumber(String cardpNumber) {
		this.cardpNumber = cardpNumber == null ? null : cardpNumber.trim();
	}
	public Date getCardpStart() {
		return cardpStart;
	}
	public void setCardpStart(Date cardpStart) {
		// Date setters store the caller's reference without copying, so mutating that Date
		// afterwards changes this field too.
		this.cardpStart = cardpStart;
	}
	public Date getCardpEnd() {
		return cardpEnd;
	}
	public void setCardpEnd(Date cardpEnd) {
		this.cardpEnd = cardpEnd;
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
		// The memo is trimmed the same way as the card fields, so leading and trailing blanks are
		// dropped and null stays null.
		this.memo = memo == null ? null : memo.trim();
	}
	public Integer getActivaState() {
		return activaState;
	}
	public void setActivaState(Integer activaState) {
		this.activaState = activaState;
	}
	public Date getReceiveDate() {
		return receiveDate;
	}
	public void setReceiveDate(Date receiveDate) {
		this.receiveDate = receiveDate;
	}
	public String getCardpPhone() {
		return cardpPhone;
	}
	/**
	 * Unlike the trimmed card fields, the phone is stored exactly as passed, including any
	 * surrounding spaces.
	 */
	public void setCardpPhone(String cardpPhone) {
		this.cardpPhone = cardpPhone;
	}
	public Integer getCardpOpstate() {
		return cardpOpstate;
	}
	public void setCardpOpstate(Integer cardpOpstate) {
		this.cardpOpstate = cardpOpstate;
	}
	public String getCardpOpdes() {
		return cardpOpdes;
	}
	public void setCardpOpdes(String cardpOpdes) {
		this.cardpOpdes = cardpOpdes;
	}
	 
	public String getCardplistCode() {
		return cardplistCode;
	}
	public void setCardplistCode(String cardplistCode) {
		this.cardplistCode = cardplistCode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getCompanyName() {
		return  companyName;
	}
	public String getGiftName() {
		return giftName;
	}
	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getBindingNumber() {
		return bindingNumber;
	}
	public void setBindingNumber(String bindingNumber) {
		this.bindingNumber = bindingNumber;
	}
	public String getPartNumber() {
		return partNumber;
	}
	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}
	public String getWholeNumber() {
		return wholeNumber;
	}
	public void setWholeNumber(String wholeNumber) {
		this.wholeNumber = wholeNumber;
	}
	public String getCancelNumber() {
		return cancelNumber;
	}
	public void setCancelNumber(String cancelNumber) {
		this.cancelNumber = cancelNumber;
	}
	public String getGoodsMoney() {
		return goodsMoney;
	}
	public void setGoodsMoney(String goodsMoney) {
		this.goodsMoney = goodsMoney;
	}
	public String getGoodsMargin() {
		return goodsMargin;
	}
	public void setGoodsMargin(String goodsMargin) {
		this.goodsMargin = goodsMargin;
	}
	public String getGrossMargin() {
		return grossMargin;
	}
	public void setGrossMargin(String grossMargin) {
		this.grossMargin = grossMargin;
	}
	/**
	 * The company name is stored as given, with no trimming, and null is accepted.
	 */
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	 
	
}
