/*
 * Row object for a member level: codes, type, member, qualification, sort and start strings, a
 * ratio and a limit, data type and value, goods class, channel, an ok flag and audit fields. It
 * has no logic; every getter returns the stored reference and every setter replaces it, so values
 * start null and nothing validates ranges or formats.
 */
package com.talvibex.laser.service.ul.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 会员等级（ul_level）：按租户+levelCode唯一。
 */
public class UlLevel implements Serializable {

	/**
	 * Fixed serialVersionUID, so serialized instances remain readable after compatible field
	 * changes; changing the number makes previously serialized rows fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed numeric id, null until assigned; compare with equals, since == on Integer only matches
	 * reliably for cached values from -128 to 127, e.g. two Integer.valueOf(200) are different
	 * objects.
	 */
	private Integer levelId;
	private String levelCode;
	private String levelType;
	private String memberCode;
	private String memberName;
	private String levelUserqua;
	/**
	 * levelSort, levelStart and levelUstart are Strings, so comparing them as text orders "10"
	 * before "9"; parse them first if a numeric order is needed.
	 */
	private String levelSort;
	private String levelStart;
	private String levelUstart;
	/**
	 * levelRatio and levelLimit are BigDecimal: equals also compares scale, so 1.0 and 1.00 differ
	 * under equals but compareTo gives 0.
	 */
	private BigDecimal levelRatio;
	private BigDecimal levelLimit;
	private String levelRemark;
	private String levelDatatype;
	private String levelDatavalue;
	private String tenantCode;
	private String goodsClass;
	private String memberMcode;
	private String memberMname;
	private String channelCode;
	private String channelName;
	/**
	 * Boxed flag with no values defined here; unboxing it while null throws NullPointerException.
	 */
	private Integer levelOk;
	/**
	 * The getters return the stored Date objects themselves, so mutating a returned Date with
	 * setTime also changes this row.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getLevelId() {
		return levelId;
	}

	public void setLevelId(Integer levelId) {
		this.levelId = levelId;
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

	public String getLevelSort() {
		return levelSort;
	}

	public void setLevelSort(String levelSort) {
		this.levelSort = levelSort;
	}

	public String getLevelStart() {
		return levelStart;
	}

	public void setLevelStart(String levelStart) {
		this.levelStart = levelStart;
	}

	public String getLevelUstart() {
		return levelUstart;
	}

	public void setLevelUstart(String levelUstart) {
		this.levelUstart = levelUstart;
	}

	public BigDecimal getLevelRatio() {
		return levelRatio;
	}

	public void setLevelRatio(BigDecimal levelRatio) {
		this.levelRatio = levelRatio;
	}

	public BigDecimal getLevelLimit() {
		return levelLimit;
	}

	public void setLevelLimit(BigDecimal levelLimit) {
		this.levelLimit = levelLimit;
	}

	public String getLevelRemark() {
		return levelRemark;
	}

	public void setLevelRemark(String levelRemark) {
		this.levelRemark = levelRemark;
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

	public Integer getLevelOk() {
		return levelOk;
	}

	public void setLevelOk(Integer levelOk) {
		this.levelOk = levelOk;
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
