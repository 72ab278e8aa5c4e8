/*
 * Carries one rule-count row as a mutable bean over BaseDomain. It holds rule, level and type
 * codes, a String value, a BigDecimal count, and member, channel, goods-class and tenant
 * identifiers. Accessors read and write the fields directly, so the count changes only when a
 * caller sets a new BigDecimal; the bean has no increment of its own.
 */
package com.talvibex.laser.service.ul.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 规则计数（按会员、规则、日期累计）：新增/修改的入参。
 */
public class UlLevelRulenumDomain extends BaseDomain implements Serializable {

	/**
	 * The serialization id is fixed, and every field type declared here is Serializable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The id is an Integer, null until assigned. Auto-unboxing a null value throws
	 * NullPointerException.
	 */
	private Integer levelRulenumId;
	private String levelRulenumCode;
	private String levelRuleCode;
	private String levelCode;
	private String levelType;
	/**
	 * levelRulenumValue is text and is stored unparsed.
	 */
	private String levelRulenumValue;
	/**
	 * The count is a BigDecimal, so an addition keeps the larger operand scale. For example, 2
	 * plus 1 gives 3, but 2.0 plus 1 gives 3.0, and those two results are not equals, though
	 * compareTo treats them as the same.
	 */
	private BigDecimal levelRulenumNum;
	/**
	 * The three member code/name pairs are independent fields; a code set here does not fill its
	 * name.
	 */
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	private String memberMcode;
	private String memberMname;
	/**
	 * Channel, goods class and tenant are stored as given, with no cross-checking.
	 */
	private String channelCode;
	private String channelName;
	private String goodsClass;
	private String tenantCode;

	public Integer getLevelRulenumId() {
		return levelRulenumId;
	}

	public void setLevelRulenumId(Integer levelRulenumId) {
		this.levelRulenumId = levelRulenumId;
	}

	public String getLevelRulenumCode() {
		return levelRulenumCode;
	}

	public void setLevelRulenumCode(String levelRulenumCode) {
		this.levelRulenumCode = levelRulenumCode;
	}

	public String getLevelRuleCode() {
		return levelRuleCode;
	}

	public void setLevelRuleCode(String levelRuleCode) {
		this.levelRuleCode = levelRuleCode;
	}

	public String getLevelCode() {
		return levelCode;
	}

	public void setLevelCode(String levelCode) {
		this.levelCode = levelCode;
	}

	public String getLevelType() {
		return levelType;
	}

	public void setLevelType(String levelType) {
		this.levelType = levelType;
	}

	public String getLevelRulenumValue() {
		return levelRulenumValue;
	}

	public void setLevelRulenumValue(String levelRulenumValue) {
		this.levelRulenumValue = levelRulenumValue;
	}

	public BigDecimal getLevelRulenumNum() {
		return levelRulenumNum;
	}

	public void setLevelRulenumNum(BigDecimal levelRulenumNum) {
		this.levelRulenumNum = levelRulenumNum;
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
}
