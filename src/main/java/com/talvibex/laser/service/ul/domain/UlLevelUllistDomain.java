/*
 * Carries one growth-value detail row as a mutable bean over BaseDomain. It holds identifying and
 * rule codes, member and channel identifiers, operation fields, one BigDecimal amount with a
 * direction string, and two sets of three BigDecimal figures. Every accessor reads or writes its
 * field directly, and no value is computed from another. The two sets of three figures and the
 * amount therefore stay consistent only if the caller sets them consistently. The fields declare
 * no initializers, so each starts null.
 */
package com.talvibex.laser.service.ul.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 成长值明细（ul_level_ullist）：新增/修改的入参。
 */
public class UlLevelUllistDomain extends BaseDomain implements Serializable {

	/**
	 * The serialization id is fixed, and every field type here is Serializable, so instances can
	 * be written with default Java serialization.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The id is an Integer and stays null until assigned. Unboxing null into an int throws
	 * NullPointerException.
	 */
	private Integer levelListId;
	private String levelListCode;
	private String levelType;
	/**
	 * levelDatatype and levelDatavalue are both Strings, and the value is stored unparsed.
	 */
	private String levelDatatype;
	private String levelDatavalue;
	private String memberCode;
	private String memberName;
	private String levelUserqua;
	/**
	 * levelClearCode holds only a code String and no reference to any clearing object, so the link
	 * is by matching text.
	 */
	private String levelClearCode;
	private String levelOpType;
	/**
	 * The rule code, rule name and rule API are separate Strings. Setting the code does not fill
	 * in the name.
	 */
	private String levelRuleCode;
	private String levelRuleName;
	private String levelRuleApi;
	/**
	 * levelBflnum, levelBfnum and levelBfonum are three independent BigDecimal fields.
	 * levelAflnum, levelAfnum and levelAfonum below form a second set of three. No method here
	 * relates either set to levelListNum, so any arithmetic between them happens outside this
	 * class.
	 */
	private BigDecimal levelBflnum;
	private BigDecimal levelBfnum;
	private BigDecimal levelBfonum;
	private String channelCode;
	/**
	 * proappCode is a plain String, stored as given.
	 */
	private String proappCode;
	/**
	 * The member code/name pairs are independent fields; setting a code never fills its name.
	 */
	private String memberCcode;
	private String memberCname;
	private String levelListExcode;
	private String levelListExname;
	private String levelListRemark;
	/**
	 * levelListOpmem, levelListOpcode and levelListOpmark are separate Strings and are not checked
	 * against one another.
	 */
	private String levelListOpmem;
	private String levelListOpcode;
	/**
	 * The direction is a free String, while the amount below is a BigDecimal. The class never
	 * derives one from the other, so a direction and an amount sign are whatever the caller set.
	 */
	private String levelListDirection;
	/**
	 * BigDecimal subtract and add keep the larger operand scale. For example, 100.00 minus 30
	 * gives 70.00. Equality through equals also compares scale, so 70.00 and 70 are not equals,
	 * though compareTo returns 0 for them.
	 */
	private BigDecimal levelListNum;
	private String levelListOpmark;
	private BigDecimal levelAflnum;
	private BigDecimal levelAfnum;
	private BigDecimal levelAfonum;
	/**
	 * Tenant, goods class, member Mcode/Mname and channel name are plain Strings, stored as given.
	 */
	private String tenantCode;
	private String goodsClass;
	private String memberMcode;
	private String memberMname;
	private String channelName;

	public Integer getLevelListId() {
		return levelListId;
	}

	public void setLevelListId(Integer levelListId) {
		this.levelListId = levelListId;
	}

	public String getLevelListCode() {
		return levelListCode;
	}

	public void setLevelListCode(String levelListCode) {
		this.levelListCode = levelListCode;
	}

	public String getLevelType() {
		return levelType;
	}

	public void setLevelType(String levelType) {
		this.levelType = levelType;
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

	public String getLevelUserqua() {
		return levelUserqua;
	}

	public void setLevelUserqua(String levelUserqua) {
		this.levelUserqua = levelUserqua;
	}

	public String getLevelClearCode() {
		return levelClearCode;
	}

	public void setLevelClearCode(String levelClearCode) {
		this.levelClearCode = levelClearCode;
	}

	public String getLevelOpType() {
		return levelOpType;
	}

	public void setLevelOpType(String levelOpType) {
		this.levelOpType = levelOpType;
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

	public String getLevelRuleApi() {
		return levelRuleApi;
	}

	public void setLevelRuleApi(String levelRuleApi) {
		this.levelRuleApi = levelRuleApi;
	}

	public BigDecimal getLevelBflnum() {
		return levelBflnum;
	}

	public void setLevelBflnum(BigDecimal levelBflnum) {
		this.levelBflnum = levelBflnum;
	}

	public BigDecimal getLevelBfnum() {
		return levelBfnum;
	}

	public void setLevelBfnum(BigDecimal levelBfnum) {
		this.levelBfnum = levelBfnum;
	}

	public BigDecimal getLevelBfonum() {
		return levelBfonum;
	}

	public void setLevelBfonum(BigDecimal levelBfonum) {
		this.levelBfonum = levelBfonum;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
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

	public String getLevelListRemark() {
		return levelListRemark;
	}

	public void setLevelListRemark(String levelListRemark) {
		this.levelListRemark = levelListRemark;
	}

	public String getLevelListOpmem() {
		return levelListOpmem;
	}

	public void setLevelListOpmem(String levelListOpmem) {
		this.levelListOpmem = levelListOpmem;
	}

	public String getLevelListOpcode() {
		return levelListOpcode;
	}

	public void setLevelListOpcode(String levelListOpcode) {
		this.levelListOpcode = levelListOpcode;
	}

	public String getLevelListDirection() {
		return levelListDirection;
	}

	public void setLevelListDirection(String levelListDirection) {
		this.levelListDirection = levelListDirection;
	}

	public BigDecimal getLevelListNum() {
		return levelListNum;
	}

	public void setLevelListNum(BigDecimal levelListNum) {
		this.levelListNum = levelListNum;
	}

	public String getLevelListOpmark() {
		return levelListOpmark;
	}

	public void setLevelListOpmark(String levelListOpmark) {
		this.levelListOpmark = levelListOpmark;
	}

	public BigDecimal getLevelAflnum() {
		return levelAflnum;
	}

	public void setLevelAflnum(BigDecimal levelAflnum) {
		this.levelAflnum = levelAflnum;
	}

	public BigDecimal getLevelAfnum() {
		return levelAfnum;
	}

	public void setLevelAfnum(BigDecimal levelAfnum) {
		this.levelAfnum = levelAfnum;
	}

	public BigDecimal getLevelAfonum() {
		return levelAfonum;
	}

	public void setLevelAfonum(BigDecimal levelAfonum) {
		this.levelAfonum = levelAfonum;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
}
