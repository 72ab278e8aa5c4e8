/*
 * Carries one growth-value record as input: upoints id and code, level and level-list identity,
 * three decimal amounts, a date, a type number, member, channel, goods class and tenant. Every
 * field is null until its setter runs, and no getter or setter checks or converts anything.
 */
package com.talvibex.laser.service.ul.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 用户成长值（当前等级）：新增/修改的入参。
 */
public class UlLevelUpointsDomain extends BaseDomain implements Serializable {

	/**
	 * Explicit serialVersionUID keeps serialized instances readable after compatible field edits;
	 * changing the number makes previously serialized objects fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private Integer levelUpointsId;
	/**
	 * A string code held beside the numeric levelUpointsId; nothing in this class ties one to the
	 * other.
	 */
	private String levelUpointsCode;
	private String levelType;
	private String levelUserqua;
	private String levelDatatype;
	private String levelDatavalue;
	private String levelCode;
	/**
	 * levelListCode, levelListName and levelListLevel have the same names and types as the fields
	 * of UlLevelList, so a level-list row's values fit here without conversion.
	 */
	private String levelListCode;
	private String levelListName;
	private Integer levelListLevel;
	/**
	 * The three amounts are BigDecimal, so compare them with compareTo rather than equals: new
	 * BigDecimal("10.0").equals(new BigDecimal("10.00")) is false because the scales differ, while
	 * compareTo returns 0.
	 */
	private BigDecimal levelLnum;
	private BigDecimal levelNum;
	private BigDecimal levelOnum;
	/**
	 * Typed as Date despite its name; the getter hands back the stored Date itself, so a caller
	 * that mutates it changes this object too.
	 */
	private Date levelUpointsState;
	/**
	 * Boxed Integer, so unboxing it while null, as in int t = getUpointsType(), throws
	 * NullPointerException.
	 */
	private Integer upointsType;
	private String memberCode;
	private String memberName;
	private String memberMcode;
	private String memberMname;
	private String channelCode;
	private String channelName;
	private String goodsClass;
	/**
	 * A plain string with no default; the class never copies it from or checks it against any
	 * other field.
	 */
	private String tenantCode;

	public Integer getLevelUpointsId() {
		return levelUpointsId;
	}

	public void setLevelUpointsId(Integer levelUpointsId) {
		this.levelUpointsId = levelUpointsId;
	}

	public String getLevelUpointsCode() {
		return levelUpointsCode;
	}

	public void setLevelUpointsCode(String levelUpointsCode) {
		this.levelUpointsCode = levelUpointsCode;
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

	public String getLevelListName() {
		return levelListName;
	}

	public void setLevelListName(String levelListName) {
		this.levelListName = levelListName;
	}

	public Integer getLevelListLevel() {
		return levelListLevel;
	}

	public void setLevelListLevel(Integer levelListLevel) {
		this.levelListLevel = levelListLevel;
	}

	public BigDecimal getLevelLnum() {
		return levelLnum;
	}

	public void setLevelLnum(BigDecimal levelLnum) {
		this.levelLnum = levelLnum;
	}

	public BigDecimal getLevelNum() {
		return levelNum;
	}

	public void setLevelNum(BigDecimal levelNum) {
		this.levelNum = levelNum;
	}

	public BigDecimal getLevelOnum() {
		return levelOnum;
	}

	public void setLevelOnum(BigDecimal levelOnum) {
		this.levelOnum = levelOnum;
	}

	public Date getLevelUpointsState() {
		return levelUpointsState;
	}

	public void setLevelUpointsState(Date levelUpointsState) {
		this.levelUpointsState = levelUpointsState;
	}

	public Integer getUpointsType() {
		return upointsType;
	}

	public void setUpointsType(Integer upointsType) {
		this.upointsType = upointsType;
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
