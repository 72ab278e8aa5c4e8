/*
 * Carries one rule definition as a mutable bean over BaseDomain. It holds rule and level codes,
 * type and data codes, an API code with two String companions, a String number, a BigDecimal
 * ratio, a type and a direction, two bounds each split into an Integer type and a BigDecimal
 * value, and member, channel, goods-class and tenant identifiers. Each accessor is a direct read
 * or write with no validation. The class computes nothing, so applying the ratio or bounds is left
 * to whatever uses the bean.
 */
package com.talvibex.laser.service.ul.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 成长值规则：新增/修改的入参。
 */
public class UlLevelRuleDomain extends BaseDomain implements Serializable {

	/**
	 * The serialization id is fixed, and every field type here is Serializable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The id is an Integer that stays null until set. Unboxing null into an int throws
	 * NullPointerException.
	 */
	private Integer levelRuleId;
	private String levelRuleCode;
	private String levelRuleName;
	private String levelCode;
	private String levelType;
	private String levelUserqua;
	/**
	 * levelDatatype and levelDatavalue are both Strings. The data value is kept as text whatever
	 * the type code says.
	 */
	private String levelDatatype;
	private String levelDatavalue;
	private String levelRuleApi;
	/**
	 * levelRuleApinum, levelRuleApivalue and levelRuleNum are Strings, so a numeric-looking value
	 * such as "3" arrives unparsed. Anything that counts or compares with them must parse it
	 * first, and "03" and "3" remain different strings.
	 */
	private String levelRuleApinum;
	private String levelRuleApivalue;
	private String levelRuleNum;
	/**
	 * The ratio is an exact BigDecimal. If it is applied with BigDecimal.multiply, the result
	 * scale is the sum of the operand scales. For example, 199.90 × 0.5 gives 99.950, with scale 2
	 * + 1 = 3. No rounding happens in this class.
	 */
	private BigDecimal levelRuleRatio;
	/**
	 * levelRuleType and levelRuleDir are free Strings and are stored as given.
	 */
	private String levelRuleType;
	private String levelRuleDir;
	/**
	 * Each bound is split into an Integer type code and a BigDecimal value. The two are set
	 * separately and never checked together, so a bound value can be present with a null type, or
	 * a type with a null value.
	 */
	private Integer levelRuleMintype;
	private BigDecimal levelRuleMin;
	private Integer levelRuleMaxtype;
	private BigDecimal levelRuleMax;
	private String levelRuleRemark;
	/**
	 * The member code/name pairs, channel, goods class and tenant are independent Strings. Setting
	 * one never fills another.
	 */
	private String memberCode;
	private String memberName;
	private String memberMcode;
	private String memberMname;
	private String channelCode;
	private String channelName;
	private String goodsClass;
	private String tenantCode;

	public Integer getLevelRuleId() {
		return levelRuleId;
	}

	public void setLevelRuleId(Integer levelRuleId) {
		this.levelRuleId = levelRuleId;
	}

	public String getLevelRuleCode() {
		return levelRuleCode;
	}

	public void setLevelRuleCode(String levelRuleCode) {
		this.levelRuleCode = levelRuleCode;
	}

	public String getLevelRuleName() {
		return levelRuleName;
	}

	public void setLevelRuleName(String levelRuleName) {
		this.levelRuleName = levelRuleName;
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

	public String getLevelDatavalue() {
		return levelDatavalue;
	}

	public void setLevelDatavalue(String levelDatavalue) {
		this.levelDatavalue = levelDatavalue;
	}

	public String getLevelRuleApi() {
		return levelRuleApi;
	}

	public void setLevelRuleApi(String levelRuleApi) {
		this.levelRuleApi = levelRuleApi;
	}

	public String getLevelRuleApinum() {
		return levelRuleApinum;
	}

	public void setLevelRuleApinum(String levelRuleApinum) {
		this.levelRuleApinum = levelRuleApinum;
	}

	public String getLevelRuleApivalue() {
		return levelRuleApivalue;
	}

	public void setLevelRuleApivalue(String levelRuleApivalue) {
		this.levelRuleApivalue = levelRuleApivalue;
	}

	public String getLevelRuleNum() {
		return levelRuleNum;
	}

	public void setLevelRuleNum(String levelRuleNum) {
		this.levelRuleNum = levelRuleNum;
	}

	public BigDecimal getLevelRuleRatio() {
		return levelRuleRatio;
	}

	public void setLevelRuleRatio(BigDecimal levelRuleRatio) {
		this.levelRuleRatio = levelRuleRatio;
	}

	public String getLevelRuleType() {
		return levelRuleType;
	}

	public void setLevelRuleType(String levelRuleType) {
		this.levelRuleType = levelRuleType;
	}

	public String getLevelRuleDir() {
		return levelRuleDir;
	}

	public void setLevelRuleDir(String levelRuleDir) {
		this.levelRuleDir = levelRuleDir;
	}

	public Integer getLevelRuleMintype() {
		return levelRuleMintype;
	}

	public void setLevelRuleMintype(Integer levelRuleMintype) {
		this.levelRuleMintype = levelRuleMintype;
	}

	public BigDecimal getLevelRuleMin() {
		return levelRuleMin;
	}

	public void setLevelRuleMin(BigDecimal levelRuleMin) {
		this.levelRuleMin = levelRuleMin;
	}

	public Integer getLevelRuleMaxtype() {
		return levelRuleMaxtype;
	}

	public void setLevelRuleMaxtype(Integer levelRuleMaxtype) {
		this.levelRuleMaxtype = levelRuleMaxtype;
	}

	public BigDecimal getLevelRuleMax() {
		return levelRuleMax;
	}

	public void setLevelRuleMax(BigDecimal levelRuleMax) {
		this.levelRuleMax = levelRuleMax;
	}

	public String getLevelRuleRemark() {
		return levelRuleRemark;
	}

	public void setLevelRuleRemark(String levelRuleRemark) {
		this.levelRuleRemark = levelRuleRemark;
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
