/*
 * Row object holding one ledger entry: the rule and operation behind it, a direction string, a
 * decimal amount, operator and remark strings, three member code-name pairs, channel, goods class,
 * tenant and audit fields. It carries no behaviour, so any check on direction, amount or codes
 * must happen in the code that fills or reads it; every field is null until set.
 */
package com.talvibex.laser.service.ul.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 成长值流水（待清算）（ul_level_clear）：按租户+levelClearCode唯一。
 */
public class UlLevelClear implements Serializable {

	/**
	 * Explicit serialVersionUID; keep it unchanged across compatible field edits so stored
	 * serialized rows still load.
	 */
	private static final long serialVersionUID = 1L;

	private Integer levelClearId;
	private String levelClearCode;
	private String levelType;
	private String levelUserqua;
	private String levelDatatype;
	/**
	 * levelRuleApi and levelRuleCode are independent strings; nothing here checks that they refer
	 * to the same rule.
	 */
	private String levelRuleApi;
	private String levelRuleCode;
	private String levelOpType;
	/**
	 * Direction is a String kept apart from the amount, so this class does nothing to keep the
	 * amount's sign and the direction consistent.
	 */
	private String levelClearDirection;
	/**
	 * BigDecimal keeps exact decimals; when summing entries use BigDecimal.add rather than
	 * doubles, e.g. new BigDecimal("0.1").add(new BigDecimal("0.2")) gives 0.3, while 0.1 + 0.2 as
	 * doubles gives 0.30000000000000004.
	 */
	private BigDecimal levelClearNum;
	/**
	 * levelClearOpcode, levelClearOpmark and levelClearRemark are free strings stored exactly as
	 * given.
	 */
	private String levelClearOpcode;
	private String levelClearOpmark;
	private String levelClearRemark;
	private String levelListExcode;
	private String levelListExname;
	/**
	 * memberCcode/memberCname sit beside memberCode/memberName and memberMcode/memberMname as
	 * three separate code-name pairs; each code and name is set independently, so they can
	 * disagree.
	 */
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	private String memberMcode;
	private String memberMname;
	private String channelCode;
	private String channelName;
	private String goodsClass;
	private String tenantCode;
	/**
	 * getGmtCreate and getGmtModified return the stored Date objects, not copies, so changing a
	 * returned Date alters this row.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Boxed Integer with no values defined here; unboxing it while null throws
	 * NullPointerException.
	 */
	private Integer dataState;

	public Integer getLevelClearId() {
		return levelClearId;
	}

	public void setLevelClearId(Integer levelClearId) {
		this.levelClearId = levelClearId;
	}

	public String getLevelClearCode() {
		return levelClearCode;
	}

	public void setLevelClearCode(String levelClearCode) {
		this.levelClearCode = levelClearCode;
	}

	public String getLevelType() {
		return levelType;
	}

	public void setLevelType(String levelType) {
		this.levelType = levelType;
	}

	public String getLevelUserqua() {
		return levelUserqua;
	}

	public void setLevelUserqua(String levelUserqua) {
		this.levelUserqua = levelUserqua;
	}

	public String getLevelDatatype() {
		return levelDatatype;
	}

	public void setLevelDatatype(String levelDatatype) {
		this.levelDatatype = levelDatatype;
	}

	public String getLevelRuleApi() {
		return levelRuleApi;
	}

	public void setLevelRuleApi(String levelRuleApi) {
		this.levelRuleApi = levelRuleApi;
	}

	public String getLevelRuleCode() {
		return levelRuleCode;
	}

	public void setLevelRuleCode(String levelRuleCode) {
		this.levelRuleCode = levelRuleCode;
	}

	public String getLevelOpType() {
		return levelOpType;
	}

	public void setLevelOpType(String levelOpType) {
		this.levelOpType = levelOpType;
	}

	public String getLevelClearDirection() {
		return levelClearDirection;
	}

	public void setLevelClearDirection(String levelClearDirection) {
		this.levelClearDirection = levelClearDirection;
	}

	public BigDecimal getLevelClearNum() {
		return levelClearNum;
	}

	public void setLevelClearNum(BigDecimal levelClearNum) {
		this.levelClearNum = levelClearNum;
	}

	public String getLevelClearOpcode() {
		return levelClearOpcode;
	}

	public void setLevelClearOpcode(String levelClearOpcode) {
		this.levelClearOpcode = levelClearOpcode;
	}

	public String getLevelClearOpmark() {
		return levelClearOpmark;
	}

	public void setLevelClearOpmark(String levelClearOpmark) {
		this.levelClearOpmark = levelClearOpmark;
	}

	public String getLevelClearRemark() {
		return levelClearRemark;
	}

	public void setLevelClearRemark(String levelClearRemark) {
		this.levelClearRemark = levelClearRemark;
	}

	public String getLevelListExcode() {
		return levelListExcode;
	}

	public void setLevelListExcode(String levelListExcode) {
		this.levelListExcode = levelListExcode;
	}

	public String getLevelListExname() {
		return levelListExname;
	}

	public void setLevelListExname(String levelListExname) {
		this.levelListExname = levelListExname;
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
