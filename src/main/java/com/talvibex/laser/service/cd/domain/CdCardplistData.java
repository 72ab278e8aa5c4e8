/*
 * Holds one card line's data: its number and code, claim, receive, cancel and processing states,
 * dates, phone, processing result and tenant. It has no annotations and is not Serializable. The
 * setters for cardpBatch, cardpName, cardpOpcode, cardpNumber and memo trim outer whitespace and
 * keep null as null; every other setter stores the value unchanged.
 */
package com.talvibex.laser.service.cd.domain;

import java.util.Date;

public class CdCardplistData {

	/**
	 * Trimmed on set, so "  A100 " is stored as "A100".
	 */
	private String cardpNumber;
	//是否认领(0否1是)
	private Integer activaState;
	//审核时间
	private Date verifyDate;
	//作废状态
	private Integer cancelState;
	//是否领取(0没有入库1打印2领取)
	private Integer receiveState;
	//领取时间
	private Date receiveDate;
	//手机号
	private String cardpPhone;
	//处理状态(0初始1删除2失败)
	private Integer cardpOpstate;
	//开始时间
	private Date cardpStart;
	//结束时间
	private Date cardpEnd;
	//名称
	private String cardpName;
	//编号
	private String giftNo;
	//批次
	private String cardpBatch;
	//处理时间
	private Date gmtCreate;
	/**
	 * Trimmed on set in the same way as the card number.
	 */
	private String cardpOpcode;
	//处理结果
	private String cardpOpdes;
	//备注
	private String memo;
	/**
	 * Unlike cardpNumber, this code is stored untrimmed, so surrounding spaces remain part of it.
	 */
	private String cardplistCode;
	//租户代码
	private String tenantCode;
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
		// trim leaves null as null, but a blank string like "   " becomes "" rather than null, so
		// callers checking for a missing batch must test for both.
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
	 * Stored as given: spaces or separators in the phone text are kept.
	 */
	public void setCardpPhone(String cardpPhone) {
		this.cardpPhone = cardpPhone;
	}
	public Integer getCardpOpstate() {
		return cardpOpstate;
	}
	/**
	 * The Integer codes 0, 1 and 2 follow the field comment; any other value, or null, is stored
	 * without complaint.
	 */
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
	
	
}
