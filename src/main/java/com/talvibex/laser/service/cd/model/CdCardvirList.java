/*
 * Holds one cardvirlist record as a mutable, serializable bean: the widest of these models, with
 * card codes, goods and sku fields, send, provide, start and delay states, three free property
 * strings and an Integer named version. Each private field has one get/set pair and the class adds
 * no logic, so every state change, timestamp and counter must be written by the caller. Because
 * the types are boxed and Date, every field is null until set, and nothing ties one field to
 * another.
 */
package com.talvibex.laser.service.cd.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Model of CdCardvirList (the properties of CdCardvirListDomain, with its times).
 */
public class CdCardvirList implements Serializable {

	/**
	 * Fixed at 1 so streams written before fields were added still deserialize; the new fields
	 * then come back as null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so a record that has not been given an id holds null; unboxing that into an int
	 * throws NullPointerException.
	 */
	private Integer cardpvirListId;
	private String cardpvirListCode;
	/**
	 * cardpvirCode is a free String; nothing here checks that it matches the cardvirCode of any
	 * CdCardvir.
	 */
	private String cardpvirCode;
	private String cardpBatch;
	private String cardpName;
	private String cardpOptype;
	private String cardpOpcode;
	private String memberCode;
	private String memberName;
	private String cardpChange;
	private String cardpNumber;
	private String cardpType;
	private String cardpPass;
	private String cardpRtype;
	/**
	 * Start and end dates are kept apart with no ordering check, and both are returned as the
	 * stored mutable references.
	 */
	private Date cardpStart;
	private Date cardpEnd;
	private Date gmtCreate;
	private Date gmtModified;
	private String userName;
	private String userCode;
	private String memo;
	/**
	 * stateType, cancelState, validState and dataState take any Integer or null; the class names
	 * no allowed values, so their meaning is fixed only by the code that sets and reads them.
	 */
	private Integer stateType;
	private Integer cancelState;
	private Integer validState;
	private Integer dataState;
	private String appmanageIcode;
	private String tenantCode;
	private Date verifyDate;
	/**
	 * The goods, sku, contract and userinfo fields are plain strings stored on this record;
	 * nothing here keeps them in step with any other object, so each holds whatever was last set.
	 */
	private String goodsName;
	private String goodsNo;
	private String skuName;
	private String skuNo;
	private String skuCode;
	private String goodsCode;
	private String contractBillcode;
	private String userinfoName;
	private String userinfoCode;
	private String cardUrl;
	/**
	 * cardSendCreate and cardProvideCreate are kept apart from cardSendState and cardProvideState;
	 * setting a state does not stamp its time, so a caller wanting both must set both.
	 */
	private Date cardSendCreate;
	private Integer cardSendState;
	/**
	 * Shares its name and Integer type with cardOrigin in CdCardvir, but the two objects hold
	 * separate values and nothing copies one to the other.
	 */
	private Integer cardOrigin;
	private Integer cardProvideState;
	private Date cardProvideCreate;
	/**
	 * Start and delay data come in plain and Batch-suffixed pairs (cardStartState and
	 * cardStartStateBatch, cardStartMemo and cardStartMemoBatch, cardDelayMemo and
	 * cardDelayMemoBatch), each stored independently, so writing one leaves its partner unchanged.
	 */
	private Integer cardStartState;
	private Integer cardStartStateBatch;
	private String cardStartMemo;
	private String cardStartMemoBatch;
	private String cardDelayMemo;
	private String cardDelayMemoBatch;
	private Integer cardDelayStateThird;
	/**
	 * Exposed through getCardStratStateThird and setCardStratStateThird, so any JavaBeans-based
	 * binding sees the property as cardStratStateThird; renaming these accessors changes the
	 * property name that such bindings must use.
	 */
	private Integer cardStratStateThird;
	private String cardMemberThird;
	/**
	 * Three free-form strings with no format enforced; nothing here parses, splits or joins them.
	 */
	private String cardProperty;
	private String cardProperty1;
	private String cardProperty2;
	/**
	 * version is a plain Integer that this class never increments or compares; any counting on it
	 * is up to the caller.
	 */
	private Integer version;
	private String cardpRak;

	public Integer getCardpvirListId() {
		return cardpvirListId;
	}

	public void setCardpvirListId(Integer cardpvirListId) {
		this.cardpvirListId = cardpvirListId;
	}

	public String getCardpvirListCode() {
		return cardpvirListCode;
	}

	public void setCardpvirListCode(String cardpvirListCode) {
		this.cardpvirListCode = cardpvirListCode;
	}

	public String getCardpvirCode() {
		return cardpvirCode;
	}

	public void setCardpvirCode(String cardpvirCode) {
		this.cardpvirCode = cardpvirCode;
	}

	public String getCardpBatch() {
		return cardpBatch;
	}

	public void setCardpBatch(String cardpBatch) {
		this.cardpBatch = cardpBatch;
	}

	public String getCardpName() {
		return cardpName;
	}

	public void setCardpName(String cardpName) {
		this.cardpName = cardpName;
	}

	public String getCardpOptype() {
		return cardpOptype;
	}

	public void setCardpOptype(String cardpOptype) {
		this.cardpOptype = cardpOptype;
	}

	public String getCardpOpcode() {
		return cardpOpcode;
	}

	public void setCardpOpcode(String cardpOpcode) {
		this.cardpOpcode = cardpOpcode;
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

	public String getCardpChange() {
		return cardpChange;
	}

	public void setCardpChange(String cardpChange) {
		this.cardpChange = cardpChange;
	}

	public String getCardpNumber() {
		return cardpNumber;
	}

	public void setCardpNumber(String cardpNumber) {
		this.cardpNumber = cardpNumber;
	}

	public String getCardpType() {
		return cardpType;
	}

	public void setCardpType(String cardpType) {
		this.cardpType = cardpType;
	}

	public String getCardpPass() {
		return cardpPass;
	}

	public void setCardpPass(String cardpPass) {
		this.cardpPass = cardpPass;
	}

	public String getCardpRtype() {
		return cardpRtype;
	}

	public void setCardpRtype(String cardpRtype) {
		this.cardpRtype = cardpRtype;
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

	/**
	 * Returns the stored Date itself, so mutating the result also changes this bean's gmtCreate.
	 */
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getStateType() {
		return stateType;
	}

	public void setStateType(Integer stateType) {
		this.stateType = stateType;
	}

	public Integer getCancelState() {
		return cancelState;
	}

	public void setCancelState(Integer cancelState) {
		this.cancelState = cancelState;
	}

	public Integer getValidState() {
		return validState;
	}

	public void setValidState(Integer validState) {
		this.validState = validState;
	}

	public Integer getDataState() {
		return dataState;
	}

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

	public Date getVerifyDate() {
		return verifyDate;
	}

	public void setVerifyDate(Date verifyDate) {
		this.verifyDate = verifyDate;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getUserinfoName() {
		return userinfoName;
	}

	public void setUserinfoName(String userinfoName) {
		this.userinfoName = userinfoName;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getCardUrl() {
		return cardUrl;
	}

	public void setCardUrl(String cardUrl) {
		this.cardUrl = cardUrl;
	}

	public Date getCardSendCreate() {
		return cardSendCreate;
	}

	public void setCardSendCreate(Date cardSendCreate) {
		this.cardSendCreate = cardSendCreate;
	}

	public Integer getCardSendState() {
		return cardSendState;
	}

	public void setCardSendState(Integer cardSendState) {
		this.cardSendState = cardSendState;
	}

	public Integer getCardOrigin() {
		return cardOrigin;
	}

	public void setCardOrigin(Integer cardOrigin) {
		this.cardOrigin = cardOrigin;
	}

	public Integer getCardProvideState() {
		return cardProvideState;
	}

	public void setCardProvideState(Integer cardProvideState) {
		this.cardProvideState = cardProvideState;
	}

	public Date getCardProvideCreate() {
		return cardProvideCreate;
	}

	public void setCardProvideCreate(Date cardProvideCreate) {
		this.cardProvideCreate = cardProvideCreate;
	}

	public Integer getCardStartState() {
		return cardStartState;
	}

	public void setCardStartState(Integer cardStartState) {
		this.cardStartState = cardStartState;
	}

	public Integer getCardStartStateBatch() {
		return cardStartStateBatch;
	}

	public void setCardStartStateBatch(Integer cardStartStateBatch) {
		this.cardStartStateBatch = cardStartStateBatch;
	}

	public String getCardStartMemo() {
		return cardStartMemo;
	}

	public void setCardStartMemo(String cardStartMemo) {
		this.cardStartMemo = cardStartMemo;
	}

	public String getCardStartMemoBatch() {
		return cardStartMemoBatch;
	}

	public void setCardStartMemoBatch(String cardStartMemoBatch) {
		this.cardStartMemoBatch = cardStartMemoBatch;
	}

	public String getCardDelayMemo() {
		return cardDelayMemo;
	}

	public void setCardDelayMemo(String cardDelayMemo) {
		this.cardDelayMemo = cardDelayMemo;
	}

	public String getCardDelayMemoBatch() {
		return cardDelayMemoBatch;
	}

	public void setCardDelayMemoBatch(String cardDelayMemoBatch) {
		this.cardDelayMemoBatch = cardDelayMemoBatch;
	}

	public Integer getCardDelayStateThird() {
		return cardDelayStateThird;
	}

	public void setCardDelayStateThird(Integer cardDelayStateThird) {
		this.cardDelayStateThird = cardDelayStateThird;
	}

	public Integer getCardStratStateThird() {
		return cardStratStateThird;
	}

	public void setCardStratStateThird(Integer cardStratStateThird) {
		this.cardStratStateThird = cardStratStateThird;
	}

	public String getCardMemberThird() {
		return cardMemberThird;
	}

	public void setCardMemberThird(String cardMemberThird) {
		this.cardMemberThird = cardMemberThird;
	}

	public String getCardProperty() {
		return cardProperty;
	}

	public void setCardProperty(String cardProperty) {
		this.cardProperty = cardProperty;
	}

	public String getCardProperty1() {
		return cardProperty1;
	}

	public void setCardProperty1(String cardProperty1) {
		this.cardProperty1 = cardProperty1;
	}

	public String getCardProperty2() {
		return cardProperty2;
	}

	public void setCardProperty2(String cardProperty2) {
		this.cardProperty2 = cardProperty2;
	}

	/**
	 * Returns null for a bean whose version was never set, so arithmetic such as getVersion() + 1
	 * throws NullPointerException on unboxing.
	 */
	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public String getCardpRak() {
		return cardpRak;
	}

	/**
	 * Overwrites with no check, including null. Without an equals or hashCode override, beans
	 * compare by identity, so two loaded copies of the same record are unequal.
	 */
	public void setCardpRak(String cardpRak) {
		this.cardpRak = cardpRak;
	}
}
