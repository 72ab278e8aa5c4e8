/*
 * Carries one level-detail configuration row as a mutable bean over BaseDomain. It holds
 * configuration and level codes, two Integer numbers, type and data codes, a sort value, and
 * member, channel, goods-class and tenant identifiers. Each accessor reads or writes its field
 * directly, with no validation and no value derived from another field. The fields declare no
 * initializers, so each starts null until set.
 */
package com.talvibex.laser.service.ul.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 等级明细配置：新增/修改的入参。
 */
public class UlLevelListconfDomain extends BaseDomain implements Serializable {

	/**
	 * The serialization id is fixed, and every field type declared here is Serializable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The id is an Integer and is null until assigned. Auto-unboxing a null value throws
	 * NullPointerException.
	 */
	private Integer levelListconfId;
	private String levelListconfCode;
	private String levelCode;
	private String levelListCode;
	/**
	 * levelListLevel and levelListStart are Integers, so either can be null. Arithmetic or an int
	 * comparison on them after unboxing needs a null check first.
	 */
	private Integer levelListLevel;
	private Integer levelListStart;
	private String levelType;
	private String levelUserqua;
	/**
	 * levelDatatype and levelDatavalue are both Strings. The value is stored unparsed whatever the
	 * type code holds, so a numeric value such as "100" is still text here.
	 */
	private String levelDatatype;
	private String levelDatavalue;
	/**
	 * levelSort is a String. Ordering it with String.compareTo is character by character, so "10"
	 * sorts before "9" unless it is parsed first.
	 */
	private String levelSort;
	/**
	 * The member code/name pairs are independent fields. Setting a code does not fill in its name.
	 */
	private String memberCode;
	private String memberName;
	private String memberMcode;
	private String memberMname;
	/**
	 * Channel, goods class and tenant are stored as given, with no check that they agree with one
	 * another.
	 */
	private String channelCode;
	private String channelName;
	private String goodsClass;
	private String tenantCode;

	public Integer getLevelListconfId() {
		return levelListconfId;
	}

	public void setLevelListconfId(Integer levelListconfId) {
		this.levelListconfId = levelListconfId;
	}

	public String getLevelListconfCode() {
		return levelListconfCode;
	}

	public void setLevelListconfCode(String levelListconfCode) {
		this.levelListconfCode = levelListconfCode;
	}

	public String getLevelCode() {
		return levelCode;
	}

	public void setLevelCode(String levelCode) {
		this.levelCode = levelCode;
	}

	public String getLevelListCode() {
		return levelListCode;
	}

	public void setLevelListCode(String levelListCode) {
		this.levelListCode = levelListCode;
	}

	public Integer getLevelListLevel() {
		return levelListLevel;
	}

	public void setLevelListLevel(Integer levelListLevel) {
		this.levelListLevel = levelListLevel;
	}

	public Integer getLevelListStart() {
		return levelListStart;
	}

	public void setLevelListStart(Integer levelListStart) {
		this.levelListStart = levelListStart;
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

	public String getLevelSort() {
		return levelSort;
	}

	public void setLevelSort(String levelSort) {
		this.levelSort = levelSort;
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
